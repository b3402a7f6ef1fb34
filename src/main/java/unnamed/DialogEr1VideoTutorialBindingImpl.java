/*
 * Views of dialog_er1_video_tutorial, a ConstraintLayout, one ImageView and fifteen TextViews, are
 * found once and given to the DialogEr1VideoTutorialBinding parent as typed references. The public
 * constructor has mapBindings fill an array from the id table, the private one casts slot by slot,
 * tags the root and calls invalidateAll. The only mutable state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, always under
 * synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.dialog_er1_video_tutorial. The views are found by the ids named after the fields of DialogEr1VideoTutorialBinding.
 */
public class DialogEr1VideoTutorialBindingImpl extends DialogEr1VideoTutorialBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 (constraintLayout) to 17 (textView15); slot 0 is left for the root view, so
    // a new id takes slot 18.
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.textView3, 5);
    sViewsWithIds.put(R.id.textView4, 6);
    sViewsWithIds.put(R.id.textView5, 7);
    sViewsWithIds.put(R.id.textView6, 8);
    sViewsWithIds.put(R.id.textView7, 9);
    sViewsWithIds.put(R.id.textView8, 10);
    sViewsWithIds.put(R.id.textView9, 11);
    sViewsWithIds.put(R.id.textView10, 12);
    sViewsWithIds.put(R.id.textView11, 13);
    sViewsWithIds.put(R.id.textView12, 14);
    sViewsWithIds.put(R.id.textView13, 15);
    sViewsWithIds.put(R.id.textView14, 16);
    sViewsWithIds.put(R.id.textView15, 17);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogEr1VideoTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the root plus the seventeen ids; adding an id means raising this count and adding a
    // cast below, or its slot is out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private DialogEr1VideoTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must follow the slot numbers: bindings[3] through bindings[17] are
    // textView to textView15, fifteen TextViews in all, and a view of another type under any of
    // those ids throws ClassCastException here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Writing 1 under the lock keeps the flag consistent with hasPendingBindings and
      // executeBindings on other threads.
      mDirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released, so the flag is already set when the pass
    // runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Starting at -1 and being set to 1 in the constructor, the flag stays nonzero until
      // executeBindings clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout defines no variables, so each id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields were registered, so no change can arrive to be handled.
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
