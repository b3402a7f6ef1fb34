/*
 * Builds the shutter speed screen's binding by finding fourteen views through the id table and
 * passing them to ActivityShutterSpeedBinding in constructor order. The layout has no variables
 * and no watched fields, so setVariable and onFieldChange always decline. Binding passes only
 * clear the dirty flags that invalidateAll sets and hasPendingBindings reads under the object's
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.er1.ThreeLevelWheelView;

/**
 * Binding for R.layout.activity_shutter_speed. The views are found by the ids named after the fields of ActivityShutterSpeedBinding.
 */
public class ActivityShutterSpeedBindingImpl extends ActivityShutterSpeedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 14 follow the superclass constructor's parameter order, and the private
    // constructor reads them back by the same numbers.
    sViewsWithIds.put(R.id.bModeSeparator, 1);
    sViewsWithIds.put(R.id.bModeTitle, 2);
    sViewsWithIds.put(R.id.btnConfirm, 3);
    sViewsWithIds.put(R.id.clTitleLayout, 4);
    sViewsWithIds.put(R.id.ivBack, 5);
    sViewsWithIds.put(R.id.ivHelp, 6);
    sViewsWithIds.put(R.id.mModeImage, 7);
    sViewsWithIds.put(R.id.mModeTips, 8);
    sViewsWithIds.put(R.id.mModeTitle, 9);
    sViewsWithIds.put(R.id.rbModeB, 10);
    sViewsWithIds.put(R.id.rbModeM, 11);
    sViewsWithIds.put(R.id.rgShutterMode, 12);
    sViewsWithIds.put(R.id.tvBModeTips, 13);
    sViewsWithIds.put(R.id.wheelPicker, 14);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityShutterSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 15 covers slots 0 to 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityShutterSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the layout's view type for its slot. A CompoundButton or RadioGroup
    // mismatch throws a ClassCastException, while the plain View slots accept any view.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (CompoundButton) bindings[10], (CompoundButton) bindings[11], (RadioGroup) bindings[12], (TextView) bindings[13], (ThreeLevelWheelView) bindings[14]);
    setRootTag(root);
    // This runs after setRootTag, so the root is tagged before the first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning replaces all bits with the single full-pass bit.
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
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is no registration slot to report a change.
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
