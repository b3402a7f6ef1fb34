/*
 * Binds the battery management layout and shows the view model's battery health data in three of
 * its text views. The view model's observable health info and placeholder string are registered as
 * local fields 0 and 1. A change to either marks a flag in onFieldChange, and the base class then
 * schedules executeBindings, which rereads both fields and rewrites text1 to text3.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.BatteryHealthInfo;
import soldafen.nginx.annularlight.viewmodel.BatteryManageViewModel;

/**
 * Binding for R.layout.activity_battery_manage. The views are found by the ids named after the fields of ActivityBatteryManageBinding.
 */
public class ActivityBatteryManageBindingImpl extends ActivityBatteryManageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView1, 1);
    sViewsWithIds.put(R.id.imageView2, 2);
    sViewsWithIds.put(R.id.layout1, 3);
    sViewsWithIds.put(R.id.layout2, 4);
    sViewsWithIds.put(R.id.layout3, 5);
    sViewsWithIds.put(R.id.layout4, 6);
    sViewsWithIds.put(R.id.text1, 7);
    sViewsWithIds.put(R.id.text2, 8);
    sViewsWithIds.put(R.id.text3, 9);
    sViewsWithIds.put(R.id.text4, 10);
  }

  // Bit 0x1 is the full rebind set by invalidateAll; 0x2 and 0x4 a change of the view model's
  // health info (local field 0) and "--" text (local field 1).
  private long mDirtyFlags = -1L;

  public ActivityBatteryManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityBatteryManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 tells the base class to keep two observable registrations, matching local field ids 0
    // and 1 in executeBindings.
    super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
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
    if (BR.viewModel == variableId) {
      setViewModel((BatteryManageViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable BatteryManageViewModel value) {
    // Storing the model schedules no pass. The texts pick it up on the next pass caused by
    // invalidateAll or by a registered field change.
    this.viewModel = value;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object notifications mark a flag; ObservableField.set sends these as BR._all. Any
    // other property id is ignored.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      // Shifting by the local field id keeps one bit per field: field 0 gives 0x2 and field 1
      // gives 0x4. Returning true makes the base class request a rebind.
      mDirtyFlags |= 0x2L << localFieldId;
    }
    return true;
  }

  // Shows the battery's health state, charge count and discharge count; "--" until the battery has reported them.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // With no view model nothing is registered or written, so the texts keep what they last
    // showed.
    if (viewModel == null) {
      return;
    }
    // Registering on every pass keeps the listeners on whichever fields the current view model
    // holds.
    updateRegistration(0, viewModel.getMBatteryHealthInfo());
    updateRegistration(1, viewModel.getNullStr());
    BatteryHealthInfo info = viewModel.getMBatteryHealthInfo().get();
    // A null info or a score below 0 selects the placeholder for all three texts, even when the
    // counts are set. Score 87 with 12 charges gives "87" and "12", while score -1 gives the
    // placeholder in each.
    boolean known = info != null && info.getHealthScore() >= 0;
    String none = viewModel.getNullStr().get();
    text1.setText(known ? String.valueOf(info.getHealthScore()) : none);
    text2.setText(known ? String.valueOf(info.getChargeTimes()) : none);
    text3.setText(known ? String.valueOf(info.getDischargeTimes()) : none);
  }
}
