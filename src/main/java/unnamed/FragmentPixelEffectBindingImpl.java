/*
 * Connects the pixel-effect layout to a PixelEffectControlViewModel: four seek bars, twelve value
 * texts and seven on/off button pairs show the values of the view model's observable fields. Each
 * observed field owns a slot and a bit in mDirtyFlags. onFieldChange sets that bit, setViewModel
 * and invalidateAll set a rebind bit, and the library then calls executeBindings. That pass takes
 * and clears the flags under the lock, reads only the fields whose bit or a rebind bit is set,
 * registers them for later callbacks and pushes their values to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import soldafen.nginx.image_compound_button.ImageCompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.ColorBlockView;
import soldafen.nginx.annularlight.viewmodel.PixelEffectControlViewModel;

/**
 * Binding for R.layout.fragment_pixel_effect. The views are found by the ids named after the fields of
 * FragmentPixelEffectBinding; the bars, value texts and two-way choices follow PixelEffectControlViewModel.
 */
public class FragmentPixelEffectBindingImpl extends FragmentPixelEffectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its index in the array that mapBindings fills. Indices 1 to 53 must
    // match the argument order of the parent constructor, and indices 54 to 65 hold the text views
    // that are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBackgroundBrightnessAdd, 1);
    sViewsWithIds.put(R.id.btnBackgroundBrightnessSub, 2);
    sViewsWithIds.put(R.id.btnColorBrightnessAdd, 3);
    sViewsWithIds.put(R.id.btnColorBrightnessSub, 4);
    sViewsWithIds.put(R.id.btnDirectionOff, 5);
    sViewsWithIds.put(R.id.btnDirectionOn, 6);
    sViewsWithIds.put(R.id.btnFireBackgroundColor, 7);
    sViewsWithIds.put(R.id.btnFireBrightnessAdd, 8);
    sViewsWithIds.put(R.id.btnFireBrightnessSub, 9);
    sViewsWithIds.put(R.id.btnFireColor, 10);
    sViewsWithIds.put(R.id.btnMovementOff, 11);
    sViewsWithIds.put(R.id.btnMovementOn, 12);
    sViewsWithIds.put(R.id.btnOperatingModeOff, 13);
    sViewsWithIds.put(R.id.btnOperatingModeOn, 14);
    sViewsWithIds.put(R.id.btnOrientationOff, 15);
    sViewsWithIds.put(R.id.btnOrientationOn, 16);
    sViewsWithIds.put(R.id.btnPause, 17);
    sViewsWithIds.put(R.id.btnPlay, 18);
    sViewsWithIds.put(R.id.btnReplacementNumberAdd, 19);
    sViewsWithIds.put(R.id.btnReplacementNumberSub, 20);
    sViewsWithIds.put(R.id.btnSectionTypeOff, 21);
    sViewsWithIds.put(R.id.btnSectionTypeOn, 22);
    sViewsWithIds.put(R.id.btnSpeedAdd, 23);
    sViewsWithIds.put(R.id.btnSpeedSub, 24);
    sViewsWithIds.put(R.id.btnStop, 25);
    sViewsWithIds.put(R.id.btnTransitionOff, 26);
    sViewsWithIds.put(R.id.btnTransitionOn, 27);
    sViewsWithIds.put(R.id.btnViewAll, 28);
    sViewsWithIds.put(R.id.btnWayOff, 29);
    sViewsWithIds.put(R.id.btnWayOn, 30);
    sViewsWithIds.put(R.id.colorListView, 31);
    sViewsWithIds.put(R.id.effectTypeSelector, 32);
    sViewsWithIds.put(R.id.layoutBackgroundBrightness, 33);
    sViewsWithIds.put(R.id.layoutColorBrightness, 34);
    sViewsWithIds.put(R.id.layoutColorList, 35);
    sViewsWithIds.put(R.id.layoutDirection, 36);
    sViewsWithIds.put(R.id.layoutFireBrightness, 37);
    sViewsWithIds.put(R.id.layoutFireColor, 38);
    sViewsWithIds.put(R.id.layoutLightOff, 39);
    sViewsWithIds.put(R.id.layoutMovement, 40);
    sViewsWithIds.put(R.id.layoutOperatingMode, 41);
    sViewsWithIds.put(R.id.layoutOrientation, 42);
    sViewsWithIds.put(R.id.layoutReplacementNumber, 43);
    sViewsWithIds.put(R.id.layoutSectionType, 44);
    sViewsWithIds.put(R.id.layoutSpeed, 45);
    sViewsWithIds.put(R.id.layoutTransition, 46);
    sViewsWithIds.put(R.id.layoutWay, 47);
    sViewsWithIds.put(R.id.seekBarBackgroundBrightness, 48);
    sViewsWithIds.put(R.id.seekBarColorBrightness, 49);
    sViewsWithIds.put(R.id.seekBarFireBrightness, 50);
    sViewsWithIds.put(R.id.seekBarReplacementNumber, 51);
    sViewsWithIds.put(R.id.seekBarSpeed, 52);
    sViewsWithIds.put(R.id.tvViewAll, 53);
  }

  // Local field ids of the observed view-model fields; bit (1 << id) marks one changed. Each two-way
  // choice has its flag and its text from CHOICE + 2 * choice: way, direction, transition, movement,
  // orientation, section type, operating mode.
  private static final int COLOR_BRIGHTNESS = 0, COLOR_BRIGHTNESS_STRING = 1, BACKGROUND_BRIGHTNESS = 2,
      BACKGROUND_BRIGHTNESS_STRING = 3, REPLACEMENT_NUMBER = 4, REPLACEMENT_NUMBER_STRING = 5, SPEED = 6, SPEED_STRING = 7,
      FIRE_BRIGHTNESS_STRING = 8, CHOICE = 9;
  // 0x80_0000 view model replaced, 0x100_0000 full rebind: every view is bound again.
  private static final long REBIND = 0x1800000L;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to the full-rebind
   * bit. Every read and write happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  /**
   * With null, every bound view shows an empty value: the bars are at 0, the texts are null and
   * every Off button is checked, because safeUnbox turns null into 0 and false.
   */
  @Nullable
  private PixelEffectControlViewModel mViewModel;

  // Bound by expression only, from index 54: the colour brightness, background brightness,
  // replacement number, speed and fire brightness texts, then the text of each two-way choice.
  @NonNull
  private final TextView[] mboundViews = new TextView[12];

  public FragmentPixelEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 66 entries so that the 53 id-matched views and the 12 bound text views, up to
    // index 65, all fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
  }

  private FragmentPixelEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares 23 observed-field slots, 0 to 22; the last choice, operating mode, uses flag slot 9
    // + 2 * 6 = 21 and text slot 22.
    super(bindingComponent, root, 23, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (ImageCompoundButton) bindings[5], (ImageCompoundButton) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (ImageCompoundButton) bindings[11], (ImageCompoundButton) bindings[12], (ImageCompoundButton) bindings[13], (ImageCompoundButton) bindings[14], (ImageCompoundButton) bindings[15], (ImageCompoundButton) bindings[16], (ImageCompoundButton) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (ImageCompoundButton) bindings[21], (ImageCompoundButton) bindings[22], (View) bindings[23], (View) bindings[24], (View) bindings[25], (ImageCompoundButton) bindings[26], (ImageCompoundButton) bindings[27], (View) bindings[28], (ImageCompoundButton) bindings[29], (ImageCompoundButton) bindings[30], (ColorBlockView) bindings[31], (HorizontalChooseViewPage) bindings[32], (View) bindings[33], (View) bindings[34], (View) bindings[35], (View) bindings[36], (View) bindings[37], (View) bindings[38], (View) bindings[39], (View) bindings[40], (View) bindings[41], (View) bindings[42], (View) bindings[43], (View) bindings[44], (View) bindings[45], (View) bindings[46], (View) bindings[47], (SeekBar) bindings[48], (SeekBar) bindings[49], (RangeSeekBar) bindings[50], (SeekBar) bindings[51], (SeekBar) bindings[52], (View) bindings[53]);
    for (int i = 0; i < mboundViews.length; i++) {
      // Indices 54 to 65 must each hold a TextView in this order; a null or other view fails at
      // this cast or at setTag.
      mboundViews[i] = (TextView) bindings[54 + i];
      // Clears the tag this view was matched by once it has been captured.
      mboundViews[i].setTag(null);
    }
    // Tags the root with this binding so the library can find the existing binding for that view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit and drops any pending field bits, since a full rebind covers
      // them.
      mDirtyFlags = 0x1000000L;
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
    // Only the viewModel variable is accepted; any other id returns false. A value that is not a
    // PixelEffectControlViewModel fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((PixelEffectControlViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable PixelEffectControlViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // dirty() treats this bit like a full rebind, so the next pass re-reads and re-registers
      // every field of the new model.
      mDirtyFlags |= 0x800000L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  // A whole-value change of a registered field marks its slot.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: a change in slot 6 sets bit 0x40, so the next pass updates only the speed bar.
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
    // updateRegistration moves the slot's listener to this field, which drops the listener on a
    // field of an earlier model; with null it clears the slot.
    updateRegistration(slot, field);
    return field != null ? field.get() : null;
  }

  private static boolean dirty(long dirtyFlags, int slot) {
    // Example: slot 4 tests the mask 0x1800010, so flags 0x10 or 0x800000 pass and flags 0x40 does
    // not.
    return (dirtyFlags & (REBIND | 1L << slot)) != 0;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags in one locked step means a change that arrives during the
      // pass sets a fresh bit and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PixelEffectControlViewModel vm = mViewModel;
    if (dirty(dirtyFlags, COLOR_BRIGHTNESS)) {
      SeekBarBindingAdapter.setProgress(seekBarColorBrightness, safeUnbox(read(COLOR_BRIGHTNESS, vm != null ? vm.getMColorBrightness() : null)));
    }
    if (dirty(dirtyFlags, BACKGROUND_BRIGHTNESS)) {
      SeekBarBindingAdapter.setProgress(seekBarBackgroundBrightness, safeUnbox(read(BACKGROUND_BRIGHTNESS, vm != null ? vm.getMBackgroundBrightness() : null)));
    }
    if (dirty(dirtyFlags, REPLACEMENT_NUMBER)) {
      SeekBarBindingAdapter.setProgress(seekBarReplacementNumber, safeUnbox(read(REPLACEMENT_NUMBER, vm != null ? vm.getMReplacementNumber() : null)));
    }
    if (dirty(dirtyFlags, SPEED)) {
      SeekBarBindingAdapter.setProgress(seekBarSpeed, safeUnbox(read(SPEED, vm != null ? vm.getMSpeed() : null)));
    }
    // Texts have their own slots, so a number and its text can be updated in different passes;
    // these five texts go to mboundViews 0 to 4.
    bindText(dirtyFlags, COLOR_BRIGHTNESS_STRING, vm != null ? vm.getMColorBrightnessString() : null, 0);
    bindText(dirtyFlags, BACKGROUND_BRIGHTNESS_STRING, vm != null ? vm.getMBackgroundBrightnessString() : null, 1);
    bindText(dirtyFlags, REPLACEMENT_NUMBER_STRING, vm != null ? vm.getMReplacementNumberString() : null, 2);
    bindText(dirtyFlags, SPEED_STRING, vm != null ? vm.getMSpeedString() : null, 3);
    bindText(dirtyFlags, FIRE_BRIGHTNESS_STRING, vm != null ? vm.getMFireBrightnessString() : null, 4);
    // Choices 0 to 6 use slots 9 to 22 and text views 5 to 11, and the first button passed is the
    // one checked while the flag holds.
    bindChoice(dirtyFlags, 0, vm != null ? vm.isOneWay() : null, vm != null ? vm.getMWayString() : null, btnWayOn, btnWayOff);
    bindChoice(dirtyFlags, 1, vm != null ? vm.isLeft() : null, vm != null ? vm.getMDirectionString() : null, btnDirectionOn, btnDirectionOff);
    bindChoice(dirtyFlags, 2, vm != null ? vm.isSmooth() : null, vm != null ? vm.getMTransitionString() : null, btnTransitionOn, btnTransitionOff);
    bindChoice(dirtyFlags, 3, vm != null ? vm.isRebound() : null, vm != null ? vm.getMMovementString() : null, btnMovementOn, btnMovementOff);
    bindChoice(dirtyFlags, 4, vm != null ? vm.isHorizontal() : null, vm != null ? vm.getMOrientationString() : null, btnOrientationOn, btnOrientationOff);
    bindChoice(dirtyFlags, 5, vm != null ? vm.isFullSpectrum() : null, vm != null ? vm.getMSectionType() : null, btnSectionTypeOn, btnSectionTypeOff);
    bindChoice(dirtyFlags, 6, vm != null ? vm.isBrightness() : null, vm != null ? vm.getMOperatingMode() : null, btnOperatingModeOn, btnOperatingModeOff);
  }

  private void bindText(long dirtyFlags, int slot, @Nullable ObservableField<String> text, int view) {
    if (dirty(dirtyFlags, slot)) {
      TextViewBindingAdapter.setText(mboundViews[view], read(slot, text));
    }
  }

  // A two-way choice: the first button is checked while the flag holds, the second while it does
  // not, and the text names the choice.
  private void bindChoice(long dirtyFlags, int choice, @Nullable ObservableField<Boolean> flag, @Nullable ObservableField<String> text,
      ImageCompoundButton on, ImageCompoundButton off) {
    // Example: choice 2, transition, uses flag slot 13, text slot 14 and text view 7.
    int slot = CHOICE + 2 * choice;
    if (dirty(dirtyFlags, slot)) {
      // A null model or flag unboxes to false, which checks the Off button.
      boolean value = safeUnbox(read(slot, flag));
      on.setChecked(value);
      off.setChecked(!value);
    }
    // The text is checked on its own, so a change that affects only the text leaves the buttons
    // untouched.
    bindText(dirtyFlags, slot + 1, text, 5 + choice);
  }
}
