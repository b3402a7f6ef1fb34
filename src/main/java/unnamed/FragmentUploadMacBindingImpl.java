/*
 * Maps the eleven id-tagged views of the fragment_upload_mac layout into slots 1 to 11 and passes
 * them, cast to the types the superclass expects, to FragmentUploadMacBinding, then requests a
 * first pass. Nothing is bound to data: no variable is accepted and no observable is watched. Each
 * pass only resets the flag that invalidateAll sets.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.fragment_upload_mac. The views are found by the ids named after the fields of FragmentUploadMacBinding.
 */
public class FragmentUploadMacBindingImpl extends FragmentUploadMacBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot order must follow the superclass constructor's parameter order: three buttons, two
    // ConstraintLayouts, the Group, the Guideline, the image, the list and two texts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstButton, 1);
    sViewsWithIds.put(R.id.secondButton, 2);
    sViewsWithIds.put(R.id.thirdButton, 3);
    sViewsWithIds.put(R.id.firstLayout, 4);
    sViewsWithIds.put(R.id.secondLayout, 5);
    sViewsWithIds.put(R.id.group, 6);
    sViewsWithIds.put(R.id.guideline, 7);
    sViewsWithIds.put(R.id.imageView, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.titleText, 10);
    sViewsWithIds.put(R.id.subtitleText, 11);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentUploadMacBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the highest slot, 11, plus one, so bindings[11] exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentUploadMacBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The Group and Guideline slots are cast like any other view, so their ids must belong to
    // those ConstraintLayout helper types in the layout.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (Group) bindings[6], (Guideline) bindings[7], (ImageView) bindings[8], (RecyclerView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules the pass rather than running it here, so hasPendingBindings reports
    // true until executeBindings has zeroed the flags.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
