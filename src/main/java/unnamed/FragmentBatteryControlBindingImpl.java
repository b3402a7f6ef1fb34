package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.view.CircleProgressView;
import soldafen.nginx.annularlight.ui.view.BlinkTextView;
import soldafen.nginx.annularlight.viewmodel.BatteryMainContrlViewModel;

/**
 * Binding for R.layout.fragment_battery_control. The views are found by the ids named after the fields of FragmentBatteryControlBinding.
 */
public class FragmentBatteryControlBindingImpl extends FragmentBatteryControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backIcon, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.powerButton, 3);
    sViewsWithIds.put(R.id.batteryProgress, 4);
    sViewsWithIds.put(R.id.inputField, 5);
    sViewsWithIds.put(R.id.resetButton, 6);
    sViewsWithIds.put(R.id.iconMode, 7);
    sViewsWithIds.put(R.id.iconBrightness, 8);
    sViewsWithIds.put(R.id.iconColor, 9);
    sViewsWithIds.put(R.id.iconSpeed, 10);
    sViewsWithIds.put(R.id.iconPlay, 11);
    sViewsWithIds.put(R.id.iconPause, 12);
    sViewsWithIds.put(R.id.iconStop, 13);
    sViewsWithIds.put(R.id.iconLeft, 14);
    sViewsWithIds.put(R.id.iconRight, 15);
    sViewsWithIds.put(R.id.iconUp, 16);
    sViewsWithIds.put(R.id.iconDown, 17);
    sViewsWithIds.put(R.id.iconLock, 18);
    sViewsWithIds.put(R.id.iconTimer, 19);
    sViewsWithIds.put(R.id.iconMenu, 20);
    sViewsWithIds.put(R.id.iconPower, 21);
    sViewsWithIds.put(R.id.iconSettings, 22);
    sViewsWithIds.put(R.id.panelTop, 23);
    sViewsWithIds.put(R.id.brightnessSeekBar, 24);
    sViewsWithIds.put(R.id.speedSeekBar, 25);
    sViewsWithIds.put(R.id.panelBottom, 26);
    sViewsWithIds.put(R.id.blinkStatusText, 27);
    sViewsWithIds.put(R.id.labelHue, 28);
    sViewsWithIds.put(R.id.labelSat, 29);
    sViewsWithIds.put(R.id.labelLum, 30);
    sViewsWithIds.put(R.id.labelCct, 31);
    sViewsWithIds.put(R.id.valueHue, 32);
    sViewsWithIds.put(R.id.valueSat, 33);
    sViewsWithIds.put(R.id.valueLum, 34);
    sViewsWithIds.put(R.id.valueCct, 35);
    sViewsWithIds.put(R.id.valueTime, 36);
    sViewsWithIds.put(R.id.valueMode, 37);
    sViewsWithIds.put(R.id.valueStatus, 38);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentBatteryControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  private FragmentBatteryControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageButton) bindings[3], (CircleProgressView) bindings[4], (EditText) bindings[5], (ImageButton) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22], (LinearLayout) bindings[23], (SeekBar) bindings[24], (SeekBar) bindings[25], (LinearLayout) bindings[26], (BlinkTextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38]);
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
      setViewModel((BatteryMainContrlViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable BatteryMainContrlViewModel value) {
    this.viewModel = value;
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
