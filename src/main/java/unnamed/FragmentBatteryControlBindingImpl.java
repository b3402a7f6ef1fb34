/*
 * Keeps the battery control screen in step with its view model. It shows the battery level,
 * remaining, temperature, input power and command texts, six ports each with an on/off switch, V/A
 * and W readings and a warning icon, and the USB-C charge icons and two limit bars. Every observed
 * field owns one bit of mDirtyFlags: onFieldChange sets that bit, while setViewModel and
 * invalidateAll set one of two rebind bits. executeBindings takes and clears the flags under the
 * lock, then read registers and fetches only the fields whose own bit or a rebind bit is set, so a
 * single changed field updates just its view. bindPort repeats the same steps for each port from a
 * fixed slot layout.
 */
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.view.CircleProgressView;
import soldafen.nginx.annularlight.ui.view.BlinkTextView;
import soldafen.nginx.annularlight.viewmodel.BatteryMainContrlViewModel;

/**
 * Binding for R.layout.fragment_battery_control. The views are found by the ids named after the fields of
 * FragmentBatteryControlBinding; the battery texts, each port's switch and readings and the two USB-C limit bars follow
 * BatteryMainContrlViewModel.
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
    // Index 57 sits after the 18 expression-only views at 39 to 56, which are not in this table.
    sViewsWithIds.put(R.id.toolbar, 57);
  }

  // Local field ids of the observed view-model fields; bit (1 << id) marks one changed. Each port
  // (C1, C2, A, DC8, DC12, D-Tap) has four slots from PORT + 4 * port: state, V/A, W, disconnect cause.
  private static final int BATTERY_NUM = 0, REMAINDER = 1, BATTERY_TEMP = 2, INPUT_POWER = 3, COMMAND_INFO = 4, PORT = 5,
      C1_CHARGE_STATE = 29, C1_LIMIT = 30, C2_CHARGE_STATE = 31, C2_LIMIT = 32, NULL_STR = 33;
  // 0x4_0000_0000 view model replaced, 0x8_0000_0000 full rebind: every view is bound again.
  private static final long REBIND = 0xc00000000L;

  /**
   * All bits are set at first, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the flags to the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  // Bound by expression only, three a port from index 39: its switch, its V/A and its W.
  @NonNull
  private final TextView[] mboundViews = new TextView[18];

  public FragmentBatteryControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 58 slots: index 0, the ids at 1 to 38, the port views at 39 to 56 and the toolbar at 57.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
  }

  private FragmentBatteryControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 34 is the number of local field slots, ids 0 to 33 up to NULL_STR, so every slot constant
    // fits and the rebind bits 34 and 35 never clash with a field.
    super(bindingComponent, root, 34, (ImageView) bindings[1], (TextView) bindings[2], (ImageButton) bindings[3], (CircleProgressView) bindings[4], (EditText) bindings[5], (ImageButton) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22], (LinearLayout) bindings[23], (SeekBar) bindings[24], (SeekBar) bindings[25], (LinearLayout) bindings[26], (BlinkTextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (LinearLayout) bindings[57]);
    // The array is filled before invalidateAll so the first pass finds every port view. Index i
    // holds binding 39 + i; for example, port A's switch at mboundViews[6] is bindings[45].
    for (int i = 0; i < mboundViews.length; i++) {
      mboundViews[i] = (TextView) bindings[39 + i];
      mboundViews[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the flags rather than adding to them: the rebind bit alone makes dirty()
      // true for every slot.
      mDirtyFlags = 0x800000000L;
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
    // Bit 34 makes the next pass read every field from the new view model and register each slot
    // on that model's fields; flags already set are kept.
    this.viewModel = value;
    synchronized (this) {
      mDirtyFlags |= 0x400000000L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  // A whole-value change of a registered field marks its slot.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change reported for the whole value (BR._all), as ObservableField.set sends, marks
    // the slot; any other property id is ignored and false is returned.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      // localFieldId is the slot given to read. For example, a change of port C2's W field, in
      // slot 5 + 4 * 1 + 2 = 11, sets bit 0x800.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  // Registers the field in its slot and reads it; a null view model or field reads null.
  private <T> T read(int slot, @Nullable ObservableField<T> field) {
    // Registering on every read keeps the slot listening to whichever field object the current
    // view model holds.
    updateRegistration(slot, field);
    return field != null ? field.get() : null;
  }

  private static boolean dirty(long dirtyFlags, int slot) {
    // True when either rebind bit or the slot's own bit is set; for example, with flags 0x2000
    // only slot 13, port A's state, counts as dirty.
    return (dirtyFlags & (REBIND | 1L << slot)) != 0;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing in one locked step means a change arriving during the pass sets fresh
      // bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BatteryMainContrlViewModel vm = viewModel;
    // the level blinks at "0"; before the first report it reads as viewModel.nullStr
    if (dirty(dirtyFlags, BATTERY_NUM) || dirty(dirtyFlags, NULL_STR)) {
      // Both fields are read whenever either is dirty, since the text depends on both: level 57
      // shows "57", while a null or negative level shows nullStr.
      Integer level = read(BATTERY_NUM, vm != null ? vm.batteryNum : null);
      String nullStr = read(NULL_STR, vm != null ? vm.nullStr : null);
      TextViewBindingAdapter.setText(blinkStatusText, level != null && level >= 0 ? String.valueOf(level) : nullStr);
    }
    if (dirty(dirtyFlags, REMAINDER)) {
      TextViewBindingAdapter.setText(valueSat, read(REMAINDER, vm != null ? vm.getRemainderStr() : null));
    }
    if (dirty(dirtyFlags, BATTERY_TEMP)) {
      TextViewBindingAdapter.setText(labelHue, read(BATTERY_TEMP, vm != null ? vm.batteryTemp : null));
    }
    if (dirty(dirtyFlags, INPUT_POWER)) {
      TextViewBindingAdapter.setText(valueLum, read(INPUT_POWER, vm != null ? vm.inputPower : null));
    }
    if (dirty(dirtyFlags, COMMAND_INFO)) {
      TextViewBindingAdapter.setText(labelSat, read(COMMAND_INFO, vm != null ? vm.getCommandInfo : null));
    }
    // Port indices 0 to 5 fix both the slots (5 to 28) and the switch and reading views
    // (mboundViews 0 to 17), so this order must match the slot order given with the constants.
    bindPort(dirtyFlags, 0, vm != null ? vm.c1State : null, vm != null ? vm.c1VAValue : null, vm != null ? vm.c1PValue : null, vm != null ? vm.c1DisconnectCause : null, iconLock, vm != null ? vm.getOnUSBC1Control() : null);
    bindPort(dirtyFlags, 1, vm != null ? vm.c2State : null, vm != null ? vm.c2VAValue : null, vm != null ? vm.c2PValue : null, vm != null ? vm.c2DisconnectCause : null, iconTimer, vm != null ? vm.getOnUSBC2Control() : null);
    bindPort(dirtyFlags, 2, vm != null ? vm.aState : null, vm != null ? vm.aVAValue : null, vm != null ? vm.aPValue : null, vm != null ? vm.aDisconnectCause : null, iconDown, vm != null ? vm.getOnUSBAControl() : null);
    bindPort(dirtyFlags, 3, vm != null ? vm.dc8vState : null, vm != null ? vm.dc8vVAValue : null, vm != null ? vm.dc8vPValue : null, vm != null ? vm.dc8vDisconnectCause : null, iconPower, vm != null ? vm.getOnDc8vControl() : null);
    bindPort(dirtyFlags, 4, vm != null ? vm.dc12vState : null, vm != null ? vm.dc12vVAValue : null, vm != null ? vm.dc12vPValue : null, vm != null ? vm.dc12vDisconnectCause : null, iconMenu, vm != null ? vm.getOnDc12vControl() : null);
    bindPort(dirtyFlags, 5, vm != null ? vm.dpDtapState : null, vm != null ? vm.dpDtapVAValue : null, vm != null ? vm.dpDtapPValue : null, vm != null ? vm.dpDtapDisconnectCause : null, iconSettings, vm != null ? vm.getOnDpDtapControl() : null);
    // the USB-C ports also take a charge (charge state 1) and have a power limit, an index into usbCPArray
    if (dirty(dirtyFlags, C1_CHARGE_STATE)) {
      Integer charge = read(C1_CHARGE_STATE, vm != null ? vm.c1ChargeState : null);
      // Any charge state other than 1, including null, hides the icon.
      iconMode.setVisibility(charge != null && charge == 1 ? View.VISIBLE : View.GONE);
    }
    if (dirty(dirtyFlags, C2_CHARGE_STATE)) {
      Integer charge = read(C2_CHARGE_STATE, vm != null ? vm.c2ChargeState : null);
      iconBrightness.setVisibility(charge != null && charge == 1 ? View.VISIBLE : View.GONE);
    }
    if (dirty(dirtyFlags, C1_LIMIT)) {
      // safeUnbox turns a null progress into 0, so the bar sits at its start until the view model
      // reports a limit.
      SeekBarBindingAdapter.setProgress(brightnessSeekBar, safeUnbox(read(C1_LIMIT, vm != null ? vm.c1LimitPowerProgress : null)));
    }
    if (dirty(dirtyFlags, C2_LIMIT)) {
      SeekBarBindingAdapter.setProgress(speedSeekBar, safeUnbox(read(C2_LIMIT, vm != null ? vm.c2LimitPowerProgress : null)));
    }
  }

  // One port: its switch reads on while the state is 1 and runs the port's command, its V/A and W,
  // and its warning shows while a disconnect cause stands.
  private void bindPort(long dirtyFlags, int port, @Nullable ObservableField<Integer> state, @Nullable ObservableField<String> vaValue,
      @Nullable ObservableField<String> pValue, @Nullable ObservableField<Integer> disconnectCause, View warning, @Nullable BindingCommand<?> control) {
    // For example, port 3 (DC8) uses slots 17 to 20 and views mboundViews[9] to mboundViews[11].
    int slot = PORT + 4 * port;
    TextView switchView = mboundViews[3 * port];
    if (dirty(dirtyFlags, slot)) {
      Integer value = read(slot, state);
      boolean on = value != null && value == 1;
      switchView.setSelected(on);
      // The selected state and the label change together, so the switch never shows as on with an
      // off label.
      TextViewBindingAdapter.setText(switchView, switchView.getResources().getString(on ? R.string.battery_port_on : R.string.battery_port_off));
    }
    if (dirty(dirtyFlags, slot + 1)) {
      TextViewBindingAdapter.setText(mboundViews[3 * port + 1], read(slot + 1, vaValue));
    }
    if (dirty(dirtyFlags, slot + 2)) {
      TextViewBindingAdapter.setText(mboundViews[3 * port + 2], read(slot + 2, pValue));
    }
    if (dirty(dirtyFlags, slot + 3)) {
      Integer cause = read(slot + 3, disconnectCause);
      // Any nonzero cause shows the warning; 0 or null hides it.
      warning.setVisibility(cause != null && cause != 0 ? View.VISIBLE : View.GONE);
    }
    // The click command is not observed: it is fetched from the view model on each pass but only
    // attached on a rebind, after invalidateAll or setViewModel.
    if ((dirtyFlags & REBIND) != 0) {
      BindingAdapters.onClickCommand(switchView, control, false);
    }
  }
}
