package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import soldafen.nginx.image_compound_button.ImageCompoundButton;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.ColorBlockView;

/**
 * Binding for R.layout.fragment_pixel_effect. The views are found by the ids named after the fields of FragmentPixelEffectBinding.
 */
public class FragmentPixelEffectBindingImpl extends FragmentPixelEffectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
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

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentPixelEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }

  private FragmentPixelEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (ImageCompoundButton) bindings[5], (ImageCompoundButton) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (ImageCompoundButton) bindings[11], (ImageCompoundButton) bindings[12], (ImageCompoundButton) bindings[13], (ImageCompoundButton) bindings[14], (ImageCompoundButton) bindings[15], (ImageCompoundButton) bindings[16], (ImageCompoundButton) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (ImageCompoundButton) bindings[21], (ImageCompoundButton) bindings[22], (View) bindings[23], (View) bindings[24], (View) bindings[25], (ImageCompoundButton) bindings[26], (ImageCompoundButton) bindings[27], (View) bindings[28], (ImageCompoundButton) bindings[29], (ImageCompoundButton) bindings[30], (ColorBlockView) bindings[31], (HorizontalChooseViewPage) bindings[32], (View) bindings[33], (View) bindings[34], (View) bindings[35], (View) bindings[36], (View) bindings[37], (View) bindings[38], (View) bindings[39], (View) bindings[40], (View) bindings[41], (View) bindings[42], (View) bindings[43], (View) bindings[44], (View) bindings[45], (View) bindings[46], (View) bindings[47], (SeekBar) bindings[48], (SeekBar) bindings[49], (RangeSeekBar) bindings[50], (SeekBar) bindings[51], (SeekBar) bindings[52], (View) bindings[53]);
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
