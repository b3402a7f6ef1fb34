/*
 * Keeps the fragment_rgbcw bars and value texts in step with an RGBCWViewModel. setViewModel and
 * invalidateAll set high dirty bits. Each observed ObservableField, once read, is registered in
 * its own slot, so a later change sets bit 1 << slot through onFieldChange. executeBindings takes
 * and clears the flags under the lock, then refreshes only the views whose slot bit or a rebind
 * bit is set, reading and re-registering fields as it goes. Bars receive unboxed integers, and
 * text views receive the string fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RGBCWViewModel;

/**
 * Binding for R.layout.fragment_rgbcw. The views are found by the ids named after the fields of FragmentRgbcwBinding; the
 * channel bars and value texts follow RGBCWViewModel.
 */
public class FragmentRgbcwBindingImpl extends FragmentRgbcwBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The order matches the superclass constructor's arguments. For example, ll_int_100 at 1 is
    // the first View, seekbar_rgbcw_control_blue at 18 is the first SeekBar, and
    // tv_rgbcw_control_cold_num at 25 is the only TextView among them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_int_100, 1);
    sViewsWithIds.put(R.id.ll_int_1000, 2);
    sViewsWithIds.put(R.id.btn_rgbcw_control_blue_add, 3);
    sViewsWithIds.put(R.id.btn_rgbcw_control_blue_less, 4);
    sViewsWithIds.put(R.id.btn_rgbcw_control_int_add, 5);
    sViewsWithIds.put(R.id.btn_rgbcw_control_int_unit_add, 6);
    sViewsWithIds.put(R.id.btn_rgbcw_control_int_less, 7);
    sViewsWithIds.put(R.id.btn_rgbcw_control_int_unit_less, 8);
    sViewsWithIds.put(R.id.btn_rgbcw_control_cold_add, 9);
    sViewsWithIds.put(R.id.btn_rgbcw_control_cold_less, 10);
    sViewsWithIds.put(R.id.btn_rgbcw_control_green_add, 11);
    sViewsWithIds.put(R.id.btn_rgbcw_control_green_less, 12);
    sViewsWithIds.put(R.id.btn_rgbcw_control_red_add, 13);
    sViewsWithIds.put(R.id.btn_rgbcw_control_red_less, 14);
    sViewsWithIds.put(R.id.btn_rgbcw_control_warm_add, 15);
    sViewsWithIds.put(R.id.btn_rgbcw_control_warm_less, 16);
    sViewsWithIds.put(R.id.mask_layer, 17);
    sViewsWithIds.put(R.id.seekbar_rgbcw_control_blue, 18);
    sViewsWithIds.put(R.id.seekbar_rgbcw_control_int, 19);
    sViewsWithIds.put(R.id.seekbar_rgbcw_control_int_unit, 20);
    sViewsWithIds.put(R.id.seekbar_rgbcw_control_cold, 21);
    sViewsWithIds.put(R.id.seekbar_rgbcw_control_green, 22);
    sViewsWithIds.put(R.id.seekbar_rgbcw_control_red, 23);
    sViewsWithIds.put(R.id.seekbar_rgbcw_control_warm, 24);
    sViewsWithIds.put(R.id.tv_rgbcw_control_cold_num, 25);
    sViewsWithIds.put(R.id.hidden_view, 26);
    sViewsWithIds.put(R.id.view_panel, 27);
  }

  // Local field ids of the observed view-model fields; bit (1 << id) marks one changed.
  private static final int BRIGHTNESS = 0, DECIMAL_BRIGHTNESS = 1, RED = 2, GREEN = 3, BLUE = 4, COLD = 5, WARM = 6,
      BRIGHTNESS_STRING = 7, RED_STRING = 8, GREEN_STRING = 9, BLUE_STRING = 10, COLD_STRING = 11, WARM_STRING = 12,
      TEMPERATURE = 13;
  // 0x4000 view model replaced, 0x8000 full rebind: every view is bound again.
  private static final long REBIND = 0xc000L;

  /**
   * Starts as all ones, so every slot and both rebind bits read dirty before the first pass. Each
   * pass resets it to 0 at its start.
   */
  private long mDirtyFlags = -1L;

  /**
   * Read once per pass; when it is null, bars get 0 and texts get null.
   */
  @Nullable
  private RGBCWViewModel mViewModel;

  // Bound by expression only: the brightness, red, green, blue and warm value texts and the light's
  // temperature (the cold value is tvRgbcwControlColdNum, hidden with the cold channel).
  @NonNull
  private final TextView mboundView28;
  @NonNull
  private final TextView mboundView29;
  @NonNull
  private final TextView mboundView30;
  @NonNull
  private final TextView mboundView31;
  @NonNull
  private final TextView mboundView32;
  @NonNull
  private final TextView mboundView33;

  /**
   * 34 slots: ids map to 1 through 27, and the six expression views fill 28 through 33.
   */
  public FragmentRgbcwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private FragmentRgbcwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 14 is the number of registration slots, one for each observed field id from 0 to 13. The
    // casts must match the view classes in fragment_rgbcw.
    super(bindingComponent, root, 14, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (SeekBar) bindings[18], (SeekBar) bindings[19], (SeekBar) bindings[20], (SeekBar) bindings[21], (SeekBar) bindings[22], (SeekBar) bindings[23], (SeekBar) bindings[24], (TextView) bindings[25], (View) bindings[26], (View) bindings[27]);
    this.mboundView28 = (TextView) bindings[28];
    // The tag that marked this view for mapBindings has served its purpose, so it is cleared.
    this.mboundView28.setTag(null);
    this.mboundView29 = (TextView) bindings[29];
    this.mboundView29.setTag(null);
    this.mboundView30 = (TextView) bindings[30];
    this.mboundView30.setTag(null);
    this.mboundView31 = (TextView) bindings[31];
    this.mboundView31.setTag(null);
    this.mboundView32 = (TextView) bindings[32];
    this.mboundView32.setTag(null);
    this.mboundView33 = (TextView) bindings[33];
    this.mboundView33.setTag(null);
    setRootTag(root);
    // Queues the first full pass, which registers every observed field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the pending bits rather than adding to them. The full-rebind bit alone already
      // makes every dirty check true.
      mDirtyFlags = 0x8000L;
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
      setViewModel((RGBCWViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * The new model's fields are not registered here; the pass scheduled below reads and registers
   * them. Bit 0x4000 makes that pass refresh every view.
   */
  public void setViewModel(@Nullable RGBCWViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4000L;
    }
    // Tells listeners of this binding that its viewModel property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  // A whole-value change of a registered field marks its slot.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // ObservableField.set notifies with BR._all, so only that id marks a slot; any other property
    // id is ignored. For example, a change of mRed, registered in slot 2, sets bit 0x4.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  // Registers the field in its slot and reads it; a null view model or field reads null.
  private <T> T read(int slot, @Nullable ObservableField<T> field) {
    // Registering a different object in a slot drops the listener on the previous one, so a new
    // view model's fields take over the old fields' slots.
    updateRegistration(slot, field);
    return field != null ? field.get() : null;
  }

  /**
   * True if a rebind bit or the slot's own bit is set. With flags 0x4, only RED (slot 2) passes,
   * while 0x4000 or 0x8000 lets every slot pass.
   */
  private static boolean dirty(long dirtyFlags, int slot) {
    return (dirtyFlags & (REBIND | 1L << slot)) != 0;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing under the lock means a field change arriving during the pass sets a
    // fresh bit and schedules another pass, rather than being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every update in this pass uses the same view model.
    RGBCWViewModel vm = mViewModel;
    // Both bars depend on both fields, so either bit refreshes both bars and re-registers both
    // fields.
    if (dirty(dirtyFlags, BRIGHTNESS) || dirty(dirtyFlags, DECIMAL_BRIGHTNESS)) {
      // safeUnbox turns a null value, null field or null view model into 0.
      int brightness = safeUnbox(read(BRIGHTNESS, vm != null ? vm.mBrightness : null));
      int decimal = safeUnbox(read(DECIMAL_BRIGHTNESS, vm != null ? vm.mDecimalBrightness : null));
      SeekBarBindingAdapter.setProgress(seekbarRgbcwControlInt, brightness);
      // the fine bar counts tenths: 45 and 7 read 457
      SeekBarBindingAdapter.setProgress(seekbarRgbcwControlIntUnit, brightness * 10 + decimal);
    }
    if (dirty(dirtyFlags, RED)) {
      SeekBarBindingAdapter.setProgress(seekbarRgbcwControlRed, safeUnbox(read(RED, vm != null ? vm.mRed : null)));
    }
    if (dirty(dirtyFlags, GREEN)) {
      SeekBarBindingAdapter.setProgress(seekbarRgbcwControlGreen, safeUnbox(read(GREEN, vm != null ? vm.mGreen : null)));
    }
    if (dirty(dirtyFlags, BLUE)) {
      SeekBarBindingAdapter.setProgress(seekbarRgbcwControlBlue, safeUnbox(read(BLUE, vm != null ? vm.mBlue : null)));
    }
    if (dirty(dirtyFlags, COLD)) {
      SeekBarBindingAdapter.setProgress(seekbarRgbcwControlCold, safeUnbox(read(COLD, vm != null ? vm.mCold : null)));
    }
    if (dirty(dirtyFlags, WARM)) {
      SeekBarBindingAdapter.setProgress(seekbarRgbcwControlWarm, safeUnbox(read(WARM, vm != null ? vm.mWarm : null)));
    }
    if (dirty(dirtyFlags, BRIGHTNESS_STRING)) {
      // A change in one string field touches only its own text view and leaves the bars as they
      // are.
      TextViewBindingAdapter.setText(mboundView28, read(BRIGHTNESS_STRING, vm != null ? vm.mBrightnessString : null));
    }
    if (dirty(dirtyFlags, RED_STRING)) {
      TextViewBindingAdapter.setText(mboundView29, read(RED_STRING, vm != null ? vm.mRedString : null));
    }
    if (dirty(dirtyFlags, GREEN_STRING)) {
      TextViewBindingAdapter.setText(mboundView30, read(GREEN_STRING, vm != null ? vm.mGreenString : null));
    }
    if (dirty(dirtyFlags, BLUE_STRING)) {
      TextViewBindingAdapter.setText(mboundView31, read(BLUE_STRING, vm != null ? vm.mBlueString : null));
    }
    if (dirty(dirtyFlags, COLD_STRING)) {
      TextViewBindingAdapter.setText(tvRgbcwControlColdNum, read(COLD_STRING, vm != null ? vm.mColdString : null));
    }
    if (dirty(dirtyFlags, WARM_STRING)) {
      TextViewBindingAdapter.setText(mboundView32, read(WARM_STRING, vm != null ? vm.mWarmString : null));
    }
    if (dirty(dirtyFlags, TEMPERATURE)) {
      TextViewBindingAdapter.setText(mboundView33, read(TEMPERATURE, vm != null ? vm.mTemperature : null));
    }
  }
}
