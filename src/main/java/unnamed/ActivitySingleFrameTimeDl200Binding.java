/*
 * Builds the single-frame time screen's binding by finding seven views through the id table and
 * passing them to ActivitySingleFrameTimeBinding in constructor order. The layout has no variables
 * and no watched fields, so setVariable and onFieldChange always decline. Binding passes only
 * clear the dirty flags that invalidateAll sets and hasPendingBindings reads under the object's
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.er1.ThreeLevelWheelView;

/**
 * Binding for R.layout.activity_single_frame_time_dl200. The views are found by the ids named after the fields of ActivitySingleFrameTimeBinding.
 */
public class ActivitySingleFrameTimeDl200Binding extends ActivitySingleFrameTimeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 follow the superclass constructor's parameter order, not the order of the views
    // in the layout.
    sViewsWithIds.put(R.id.confirmButton, 1);
    sViewsWithIds.put(R.id.backImage, 2);
    sViewsWithIds.put(R.id.rootLayout, 3);
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.descriptionView, 5);
    sViewsWithIds.put(R.id.deleteView, 6);
    sViewsWithIds.put(R.id.wheelView, 7);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivitySingleFrameTimeDl200Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 covers slots 0 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySingleFrameTimeDl200Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts expect an AppCompatButton, an ImageView, a RelativeLayout, three TextViews and a
    // ThreeLevelWheelView. A layout view of another type throws a ClassCastException here.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ThreeLevelWheelView) bindings[7]);
    setRootTag(root);
    // This runs after setRootTag, so the root is tagged before the first pass is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning replaces any earlier bits with the single full-pass bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This stays true from invalidateAll until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable is registered that could report a change.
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
