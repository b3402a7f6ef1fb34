/*
 * Finds the DMX group screen's fifteen views by id and passes them to ActivityDmxGroupBinding's
 * constructor in field order. Several ids differ from their field names, so the id-to-slot table
 * is the only link between them. back fills backButton, tv_group_a to tv_group_g fill groupA to
 * groupG, and control_setting fills settingButton. No variable or expression is bound, and each
 * pass only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.activity_dmx_group. The views are found by the ids named after the fields of ActivityDmxGroupBinding.
 */
public class ActivityDmxGroupBindingImpl extends ActivityDmxGroupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 15 follow the parent constructor's parameter order. Renumbering an id here moves
   * its view into another field, or fails the cast if the types differ.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.deviceNameText, 2);
    sViewsWithIds.put(R.id.dmxFragmentButton, 3);
    sViewsWithIds.put(R.id.tv_group_a, 4);
    sViewsWithIds.put(R.id.tv_group_b, 5);
    sViewsWithIds.put(R.id.tv_group_c, 6);
    sViewsWithIds.put(R.id.tv_group_d, 7);
    sViewsWithIds.put(R.id.tv_group_e, 8);
    sViewsWithIds.put(R.id.tv_group_f, 9);
    sViewsWithIds.put(R.id.tv_group_g, 10);
    sViewsWithIds.put(R.id.hundredsPicker, 11);
    sViewsWithIds.put(R.id.onesPicker, 12);
    sViewsWithIds.put(R.id.control_setting, 13);
    sViewsWithIds.put(R.id.statusBarView, 14);
    sViewsWithIds.put(R.id.tensPicker, 15);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityDmxGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots cover indexes 0 to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityDmxGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 11, 12 and 15 are cast to WheelPicker and slot 2 to TextView, while the other slots
    // accept any View.
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (WheelPicker) bindings[11], (WheelPicker) bindings[12], (View) bindings[13], (View) bindings[14], (WheelPicker) bindings[15]);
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
    // This layout declares no variable, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as an observable field, so no change arrives here to mark a flag.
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
