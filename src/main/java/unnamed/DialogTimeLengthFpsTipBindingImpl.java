/*
 * Collects ten views of the dialog_time_length_fps_tip layout into the fields of
 * DialogTimeLengthFpsTipBinding: a constraint layout, five guide lines, an image and three text
 * views. mapBindings fills an 11-slot array using the static id table. The private constructor
 * casts slots 1 to 10 into the superclass constructor. invalidateAll marks a pass as pending and
 * schedules it. executeBindings clears the mark, since the layout binds no expression.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.dialog_time_length_fps_tip. The views are found by the ids named after the fields of DialogTimeLengthFpsTipBinding.
 */
public class DialogTimeLengthFpsTipBindingImpl extends DialogTimeLengthFpsTipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 6 hold the five guide lines in order. For example, guideline3 lands in slot 4 and
    // is the third Guideline argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.guideline1, 2);
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.guideline3, 4);
    sViewsWithIds.put(R.id.guideline4, 5);
    sViewsWithIds.put(R.id.guideline5, 6);
    sViewsWithIds.put(R.id.imageView, 7);
    sViewsWithIds.put(R.id.textView1, 8);
    sViewsWithIds.put(R.id.textView2, 9);
    sViewsWithIds.put(R.id.textView3, 10);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogTimeLengthFpsTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots cover indices up to 10. Slot 0 is not passed on.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogTimeLengthFpsTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the table's slot numbers and the superclass parameter order. A mismatched
    // view type throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    setRootTag(root);
    // Runs after setRootTag, so the first pass is scheduled only once the root carries this
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The scheduled pass is what later calls executeBindings and clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until the first pass, and again after each invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered (local field count 0), so no field change ever marks this
    // binding dirty.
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
