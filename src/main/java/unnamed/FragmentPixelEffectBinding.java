/*
 * Holds typed references to the views of the pixel-effect layout and offers ways to obtain them. A
 * concrete subclass finds each view in the inflated tree and passes it to the protected
 * constructor, which stores it in a final field that never changes afterwards. The static inflate
 * methods build the layout through the data-binding library and return that subclass. bind wraps a
 * view tree that is already inflated. Screens then reach the buttons, containers, seek bars and
 * on/off button pairs through the public fields, with no lookups by id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import soldafen.nginx.image_compound_button.ImageCompoundButton;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.ColorBlockView;

/**
 * Binding of R.layout.fragment_pixel_effect: the views its screens use, set once in the constructor.
 */
public abstract class FragmentPixelEffectBinding extends ViewDataBinding {
  /**
   * Plus and minus buttons come in pairs for background brightness, colour brightness, fire
   * brightness, replacement number and speed, and each pair has a matching seek bar field further
   * down.
   */
  @NonNull
  public final View btnBackgroundBrightnessAdd;

  @NonNull
  public final View btnBackgroundBrightnessSub;

  @NonNull
  public final View btnColorBrightnessAdd;

  @NonNull
  public final View btnColorBrightnessSub;

  /**
   * The Off and On buttons of each two-way setting are ImageCompoundButton, so they hold a checked
   * state; FragmentPixelEffectBindingImpl keeps each pair checked in opposition, On while the
   * view-model flag is true.
   */
  @NonNull
  public final ImageCompoundButton btnDirectionOff;

  @NonNull
  public final ImageCompoundButton btnDirectionOn;

  @NonNull
  public final View btnFireBackgroundColor;

  @NonNull
  public final View btnFireBrightnessAdd;

  @NonNull
  public final View btnFireBrightnessSub;

  @NonNull
  public final View btnFireColor;

  @NonNull
  public final ImageCompoundButton btnMovementOff;

  @NonNull
  public final ImageCompoundButton btnMovementOn;

  @NonNull
  public final ImageCompoundButton btnOperatingModeOff;

  @NonNull
  public final ImageCompoundButton btnOperatingModeOn;

  @NonNull
  public final ImageCompoundButton btnOrientationOff;

  @NonNull
  public final ImageCompoundButton btnOrientationOn;

  /**
   * btnPause is a checkable ImageCompoundButton, while btnPlay and btnStop are plain View.
   */
  @NonNull
  public final ImageCompoundButton btnPause;

  @NonNull
  public final View btnPlay;

  @NonNull
  public final View btnReplacementNumberAdd;

  @NonNull
  public final View btnReplacementNumberSub;

  @NonNull
  public final ImageCompoundButton btnSectionTypeOff;

  @NonNull
  public final ImageCompoundButton btnSectionTypeOn;

  @NonNull
  public final View btnSpeedAdd;

  @NonNull
  public final View btnSpeedSub;

  @NonNull
  public final View btnStop;

  @NonNull
  public final ImageCompoundButton btnTransitionOff;

  @NonNull
  public final ImageCompoundButton btnTransitionOn;

  @NonNull
  public final View btnViewAll;

  @NonNull
  public final ImageCompoundButton btnWayOff;

  @NonNull
  public final ImageCompoundButton btnWayOn;

  @NonNull
  public final ColorBlockView colorListView;

  @NonNull
  public final HorizontalChooseViewPage effectTypeSelector;

  /**
   * The layout containers are held as plain View, so a caller that needs a container-specific
   * method must cast.
   */
  @NonNull
  public final View layoutBackgroundBrightness;

  @NonNull
  public final View layoutColorBrightness;

  @NonNull
  public final View layoutColorList;

  @NonNull
  public final View layoutDirection;

  @NonNull
  public final View layoutFireBrightness;

  @NonNull
  public final View layoutFireColor;

  @NonNull
  public final View layoutLightOff;

  @NonNull
  public final View layoutMovement;

  @NonNull
  public final View layoutOperatingMode;

  @NonNull
  public final View layoutOrientation;

  @NonNull
  public final View layoutReplacementNumber;

  @NonNull
  public final View layoutSectionType;

  @NonNull
  public final View layoutSpeed;

  @NonNull
  public final View layoutTransition;

  @NonNull
  public final View layoutWay;

  /**
   * Four settings use a plain SeekBar, whose progress FragmentPixelEffectBindingImpl sets from the
   * view model; fire brightness uses RangeSeekBar instead.
   */
  @NonNull
  public final SeekBar seekBarBackgroundBrightness;

  @NonNull
  public final SeekBar seekBarColorBrightness;

  @NonNull
  public final RangeSeekBar seekBarFireBrightness;

  @NonNull
  public final SeekBar seekBarReplacementNumber;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final View tvViewAll;

  /**
   * The view parameters arrive in alphabetical field order, and FragmentPixelEffectBindingImpl
   * passes them from indices 1 to 53 of its bindings array in that same order. Adding or
   * reordering a view therefore means changing both this list and the subclass's id table.
   * _localFieldCount sizes the slots for observed fields; the subclass passes 23.
   */
  protected FragmentPixelEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBackgroundBrightnessAdd,
      View btnBackgroundBrightnessSub,
      View btnColorBrightnessAdd,
      View btnColorBrightnessSub,
      ImageCompoundButton btnDirectionOff,
      ImageCompoundButton btnDirectionOn,
      View btnFireBackgroundColor,
      View btnFireBrightnessAdd,
      View btnFireBrightnessSub,
      View btnFireColor,
      ImageCompoundButton btnMovementOff,
      ImageCompoundButton btnMovementOn,
      ImageCompoundButton btnOperatingModeOff,
      ImageCompoundButton btnOperatingModeOn,
      ImageCompoundButton btnOrientationOff,
      ImageCompoundButton btnOrientationOn,
      ImageCompoundButton btnPause,
      View btnPlay,
      View btnReplacementNumberAdd,
      View btnReplacementNumberSub,
      ImageCompoundButton btnSectionTypeOff,
      ImageCompoundButton btnSectionTypeOn,
      View btnSpeedAdd,
      View btnSpeedSub,
      View btnStop,
      ImageCompoundButton btnTransitionOff,
      ImageCompoundButton btnTransitionOn,
      View btnViewAll,
      ImageCompoundButton btnWayOff,
      ImageCompoundButton btnWayOn,
      ColorBlockView colorListView,
      HorizontalChooseViewPage effectTypeSelector,
      View layoutBackgroundBrightness,
      View layoutColorBrightness,
      View layoutColorList,
      View layoutDirection,
      View layoutFireBrightness,
      View layoutFireColor,
      View layoutLightOff,
      View layoutMovement,
      View layoutOperatingMode,
      View layoutOrientation,
      View layoutReplacementNumber,
      View layoutSectionType,
      View layoutSpeed,
      View layoutTransition,
      View layoutWay,
      SeekBar seekBarBackgroundBrightness,
      SeekBar seekBarColorBrightness,
      RangeSeekBar seekBarFireBrightness,
      SeekBar seekBarReplacementNumber,
      SeekBar seekBarSpeed,
      View tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and, being final, cannot be replaced, so a new view
    // tree needs a new binding object.
    this.btnBackgroundBrightnessAdd = btnBackgroundBrightnessAdd;
    this.btnBackgroundBrightnessSub = btnBackgroundBrightnessSub;
    this.btnColorBrightnessAdd = btnColorBrightnessAdd;
    this.btnColorBrightnessSub = btnColorBrightnessSub;
    this.btnDirectionOff = btnDirectionOff;
    this.btnDirectionOn = btnDirectionOn;
    this.btnFireBackgroundColor = btnFireBackgroundColor;
    this.btnFireBrightnessAdd = btnFireBrightnessAdd;
    this.btnFireBrightnessSub = btnFireBrightnessSub;
    this.btnFireColor = btnFireColor;
    this.btnMovementOff = btnMovementOff;
    this.btnMovementOn = btnMovementOn;
    this.btnOperatingModeOff = btnOperatingModeOff;
    this.btnOperatingModeOn = btnOperatingModeOn;
    this.btnOrientationOff = btnOrientationOff;
    this.btnOrientationOn = btnOrientationOn;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnReplacementNumberAdd = btnReplacementNumberAdd;
    this.btnReplacementNumberSub = btnReplacementNumberSub;
    this.btnSectionTypeOff = btnSectionTypeOff;
    this.btnSectionTypeOn = btnSectionTypeOn;
    this.btnSpeedAdd = btnSpeedAdd;
    this.btnSpeedSub = btnSpeedSub;
    this.btnStop = btnStop;
    this.btnTransitionOff = btnTransitionOff;
    this.btnTransitionOn = btnTransitionOn;
    this.btnViewAll = btnViewAll;
    this.btnWayOff = btnWayOff;
    this.btnWayOn = btnWayOn;
    this.colorListView = colorListView;
    this.effectTypeSelector = effectTypeSelector;
    this.layoutBackgroundBrightness = layoutBackgroundBrightness;
    this.layoutColorBrightness = layoutColorBrightness;
    this.layoutColorList = layoutColorList;
    this.layoutDirection = layoutDirection;
    this.layoutFireBrightness = layoutFireBrightness;
    this.layoutFireColor = layoutFireColor;
    this.layoutLightOff = layoutLightOff;
    this.layoutMovement = layoutMovement;
    this.layoutOperatingMode = layoutOperatingMode;
    this.layoutOrientation = layoutOrientation;
    this.layoutReplacementNumber = layoutReplacementNumber;
    this.layoutSectionType = layoutSectionType;
    this.layoutSpeed = layoutSpeed;
    this.layoutTransition = layoutTransition;
    this.layoutWay = layoutWay;
    this.seekBarBackgroundBrightness = seekBarBackgroundBrightness;
    this.seekBarColorBrightness = seekBarColorBrightness;
    this.seekBarFireBrightness = seekBarFireBrightness;
    this.seekBarReplacementNumber = seekBarReplacementNumber;
    this.seekBarSpeed = seekBarSpeed;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Inflates a new view tree for the layout and returns its binding. With attachToRoot true the
   * tree is added to root; otherwise root only supplies layout parameters. The default
   * DataBindingComponent from DataBindingUtil is used.
   */
  @NonNull
  public static FragmentPixelEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pixel_effect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root view has no
   * parent layout parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentPixelEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pixel_effect, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a binding for a view that is already the root of an inflated fragment_pixel_effect tree
   * and casts the result to this type.
   */
  public static FragmentPixelEffectBinding bind(@NonNull View view) {
    return (FragmentPixelEffectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pixel_effect);
  }
}
