/*
 * Binds the batch control layout to BatchControlBinding's eight view fields: two constraint
 * layouts, an image, a mask layer, a recycler view, a switch and two texts. It declares no
 * variables and no expressions. After construction, the only work is the pass scheduled by
 * invalidateAll, and that pass just clears the dirty flags.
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
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding for R.layout.activity_batch_control. The views are found by the ids named after the fields of BatchControlBinding.
 */
public class ActivityBatchControlBinding extends BatchControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers 1 to 8 are the array indexes the private constructor casts, listed in the
   * parent's field order.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.maskLayer, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.switchView, 5);
    sViewsWithIds.put(R.id.panelLayout, 6);
    sViewsWithIds.put(R.id.titleText, 7);
    sViewsWithIds.put(R.id.subtitleText, 8);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityBatchControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots cover indexes 0 to 8, the highest being the subtitle's.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityBatchControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout: slot 5 must be an AwesomeSwitch and slot
    // 3 a MaskLayer. Otherwise building the binding throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (MaskLayer) bindings[3], (RecyclerView) bindings[4], (AwesomeSwitch) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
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
    // Returns false for every id because this layout declares no variables, so a caller setting
    // viewModel is told it was not accepted.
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
