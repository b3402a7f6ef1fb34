/*
 * Declares the views of the Pixel12 effect layout as public final, non-null fields, together with
 * the one bindable variable, a Pixel12EffectControlViewModel. A concrete subclass supplies every
 * view through the protected constructor, which stores each in its field exactly once, and
 * implements setViewModel to write mViewModel. Fields are grouped by view class rather than by
 * position on screen. Several names do not match their class (btnStart is a ConstraintLayout,
 * btnStop an ImageView, btnViewAll a LinearLayout), so code using them must go by the declared
 * type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView;
import soldafen.nginx.annularlight.viewmodel.Pixel12EffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding of R.layout.fragment_pixel_12_effect: its views in the order the binding constructor takes them.
 */
public abstract class FragmentPixel12EffectBinding extends ViewDataBinding {
  /**
   * Fifteen ConstraintLayout containers come first, matching the first fifteen constructor
   * parameters after the local field count.
   */
  @NonNull
  public final ConstraintLayout layoutBgBrightness;

  @NonNull
  public final ConstraintLayout layoutColorBrightness;

  @NonNull
  public final ConstraintLayout layoutColorNumber;

  @NonNull
  public final ConstraintLayout layoutDirection;

  @NonNull
  public final ConstraintLayout layoutFireBrightness;

  @NonNull
  public final ConstraintLayout layoutFireColor;

  @NonNull
  public final ConstraintLayout layoutBrightnessSat;

  /**
   * Sits in the ConstraintLayout group with the rows beside it, so it is the eighth view argument.
   */
  @NonNull
  public final ConstraintLayout view0;

  @NonNull
  public final ConstraintLayout layoutRunStyle;

  @NonNull
  public final ConstraintLayout layoutFireDirection;

  /**
   * A ConstraintLayout rather than a button class, so anything set through this field uses View
   * and ConstraintLayout methods only.
   */
  @NonNull
  public final ConstraintLayout btnStart;

  @NonNull
  public final ConstraintLayout layoutSectionType;

  @NonNull
  public final ConstraintLayout layoutSpeed;

  @NonNull
  public final ConstraintLayout layoutRunCurve;

  @NonNull
  public final ConstraintLayout layoutRunWay;

  @NonNull
  public final Pixel12ColorBlockView colorBlockView;

  /**
   * A Guideline is a zero-size, invisible ConstraintLayout helper that other views are constrained
   * against; it is held here like any other view.
   */
  @NonNull
  public final Guideline guideLineCenter;

  /**
   * Ten ImageButtons in plus/minus pairs, named after the five sliders further down: bgBrightness,
   * brightness, colorNumber, fireBrightness and speed.
   */
  @NonNull
  public final ImageButton bgBrightnessPlus;

  @NonNull
  public final ImageButton bgBrightnessMinus;

  @NonNull
  public final ImageButton brightnessPlus;

  @NonNull
  public final ImageButton brightnessMinus;

  @NonNull
  public final ImageButton colorNumberPlus;

  @NonNull
  public final ImageButton colorNumberMinus;

  @NonNull
  public final ImageButton fireBrightnessPlus;

  @NonNull
  public final ImageButton fireBrightnessMinus;

  @NonNull
  public final ImageButton speedPlus;

  @NonNull
  public final ImageButton speedMinus;

  /**
   * Fifteen ImageCompoundButton fields from the image_compound_button package; the constructor
   * takes them in this same order.
   */
  @NonNull
  public final ImageCompoundButton btnAllSegment;

  @NonNull
  public final ImageCompoundButton btnHorizontal;

  @NonNull
  public final ImageCompoundButton btnLeft;

  @NonNull
  public final ImageCompoundButton btnIntensity;

  @NonNull
  public final ImageCompoundButton btnOneWay;

  @NonNull
  public final ImageCompoundButton btnPause;

  @NonNull
  public final ImageCompoundButton btnQuick;

  @NonNull
  public final ImageCompoundButton btnRebound;

  @NonNull
  public final ImageCompoundButton btnRight;

  @NonNull
  public final ImageCompoundButton btnSaturation;

  @NonNull
  public final ImageCompoundButton btnSegmentation;

  @NonNull
  public final ImageCompoundButton btnSmooth;

  @NonNull
  public final ImageCompoundButton btnThrough;

  @NonNull
  public final ImageCompoundButton btnTwoWay;

  @NonNull
  public final ImageCompoundButton btnVertical;

  /**
   * Three ImageViews: ivPlay, btnStop and btnViewAllIcon; btnStop therefore offers ImageView
   * methods, not button ones.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final ImageView btnViewAllIcon;

  /**
   * Ten LinearLayout containers, including btnViewAll, which pairs by name with btnViewAllIcon and
   * tvViewAll.
   */
  @NonNull
  public final LinearLayout layoutColorBlock;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDirectionLayout;

  @NonNull
  public final LinearLayout llLightSatLayout;

  @NonNull
  public final LinearLayout llMovementLayout;

  @NonNull
  public final LinearLayout llOrientationLayout;

  @NonNull
  public final LinearLayout llSegmentLayout;

  @NonNull
  public final LinearLayout llTransitionLayout;

  @NonNull
  public final LinearLayout btnViewAll;

  @NonNull
  public final LinearLayout llWayLayout;

  /**
   * Typed as MaskLayer, so its own methods can be reached without a cast.
   */
  @NonNull
  public final MaskLayer powerOffMask;

  /**
   * Four plain SeekBars and one RangeSeekBar, each typed so callers need no cast to reach its
   * class's API.
   */
  @NonNull
  public final SeekBar bgBrightnessSeekBar;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar colorNumberSeekBar;

  /**
   * Typed as the app's RangeSeekBar, not android.widget.SeekBar like the other four sliders; code
   * reaching it through this field uses RangeSeekBar's API.
   */
  @NonNull
  public final RangeSeekBar fireBrightnessSeekBar;

  @NonNull
  public final SeekBar speedSeekBar;

  /**
   * Eighteen TextViews, mostly tv-prefixed labels; colorBlockHint is also a TextView, though it
   * lacks the prefix.
   */
  @NonNull
  public final TextView tvBgBrightness;

  @NonNull
  public final TextView tvColorBrightness;

  @NonNull
  public final TextView colorBlockHint;

  @NonNull
  public final TextView tvColorEditTip;

  @NonNull
  public final TextView tvColorNumber;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvFireBackgroundColor;

  @NonNull
  public final TextView tvFireBrightness;

  @NonNull
  public final TextView tvFireColor;

  @NonNull
  public final TextView tvFireColorEditTip;

  @NonNull
  public final TextView tvBrightnessSat;

  @NonNull
  public final TextView tvRunStyle;

  @NonNull
  public final TextView tvFireDirection;

  @NonNull
  public final TextView tvSectionType;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvRunCurve;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvRunWay;

  /**
   * fireBgColorView and fireColorView are plain Views, so only View methods such as
   * setBackgroundColor reach them through these fields.
   */
  @NonNull
  public final View fireBgColorView;

  @NonNull
  public final View fireColorView;

  /**
   * HorizontalChooseViewPage comes from a library under com.zenratro and is the only field of that
   * class.
   */
  @NonNull
  public final HorizontalChooseViewPage viewPager;

  /**
   * A plain View, and the last of the 83 views the constructor takes.
   */
  @NonNull
  public final View viewPlaceholder;

  @Bindable
  protected Pixel12EffectControlViewModel mViewModel;

  /**
   * Takes 83 views, grouped by class in the same order as the field declarations. Arguments of the
   * same class can be swapped without a compile error, so the subclass must pass each view in its
   * declared place.
   */
  protected FragmentPixel12EffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutBgBrightness,
      ConstraintLayout layoutColorBrightness,
      ConstraintLayout layoutColorNumber,
      ConstraintLayout layoutDirection,
      ConstraintLayout layoutFireBrightness,
      ConstraintLayout layoutFireColor,
      ConstraintLayout layoutBrightnessSat,
      ConstraintLayout view0,
      ConstraintLayout layoutRunStyle,
      ConstraintLayout layoutFireDirection,
      ConstraintLayout btnStart,
      ConstraintLayout layoutSectionType,
      ConstraintLayout layoutSpeed,
      ConstraintLayout layoutRunCurve,
      ConstraintLayout layoutRunWay,
      Pixel12ColorBlockView colorBlockView,
      Guideline guideLineCenter,
      ImageButton bgBrightnessPlus,
      ImageButton bgBrightnessMinus,
      ImageButton brightnessPlus,
      ImageButton brightnessMinus,
      ImageButton colorNumberPlus,
      ImageButton colorNumberMinus,
      ImageButton fireBrightnessPlus,
      ImageButton fireBrightnessMinus,
      ImageButton speedPlus,
      ImageButton speedMinus,
      ImageCompoundButton btnAllSegment,
      ImageCompoundButton btnHorizontal,
      ImageCompoundButton btnLeft,
      ImageCompoundButton btnIntensity,
      ImageCompoundButton btnOneWay,
      ImageCompoundButton btnPause,
      ImageCompoundButton btnQuick,
      ImageCompoundButton btnRebound,
      ImageCompoundButton btnRight,
      ImageCompoundButton btnSaturation,
      ImageCompoundButton btnSegmentation,
      ImageCompoundButton btnSmooth,
      ImageCompoundButton btnThrough,
      ImageCompoundButton btnTwoWay,
      ImageCompoundButton btnVertical,
      ImageView ivPlay,
      ImageView btnStop,
      ImageView btnViewAllIcon,
      LinearLayout layoutColorBlock,
      LinearLayout llContent,
      LinearLayout llDirectionLayout,
      LinearLayout llLightSatLayout,
      LinearLayout llMovementLayout,
      LinearLayout llOrientationLayout,
      LinearLayout llSegmentLayout,
      LinearLayout llTransitionLayout,
      LinearLayout btnViewAll,
      LinearLayout llWayLayout,
      MaskLayer powerOffMask,
      SeekBar bgBrightnessSeekBar,
      SeekBar brightnessSeekBar,
      SeekBar colorNumberSeekBar,
      RangeSeekBar fireBrightnessSeekBar,
      SeekBar speedSeekBar,
      TextView tvBgBrightness,
      TextView tvColorBrightness,
      TextView colorBlockHint,
      TextView tvColorEditTip,
      TextView tvColorNumber,
      TextView tvDirection,
      TextView tvFireBackgroundColor,
      TextView tvFireBrightness,
      TextView tvFireColor,
      TextView tvFireColorEditTip,
      TextView tvBrightnessSat,
      TextView tvRunStyle,
      TextView tvFireDirection,
      TextView tvSectionType,
      TextView tvSpeed,
      TextView tvRunCurve,
      TextView tvViewAll,
      TextView tvRunWay,
      View fireBgColorView,
      View fireColorView,
      HorizontalChooseViewPage viewPager,
      View viewPlaceholder) {
    // Java requires the super call first; ViewDataBinding receives the binding component, the root
    // and the number of observed local fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so these assignments are the only writes, and after construction every
    // field keeps the view it got here.
    this.layoutBgBrightness = layoutBgBrightness;
    this.layoutColorBrightness = layoutColorBrightness;
    this.layoutColorNumber = layoutColorNumber;
    this.layoutDirection = layoutDirection;
    this.layoutFireBrightness = layoutFireBrightness;
    this.layoutFireColor = layoutFireColor;
    this.layoutBrightnessSat = layoutBrightnessSat;
    this.view0 = view0;
    this.layoutRunStyle = layoutRunStyle;
    this.layoutFireDirection = layoutFireDirection;
    this.btnStart = btnStart;
    this.layoutSectionType = layoutSectionType;
    this.layoutSpeed = layoutSpeed;
    this.layoutRunCurve = layoutRunCurve;
    this.layoutRunWay = layoutRunWay;
    this.colorBlockView = colorBlockView;
    this.guideLineCenter = guideLineCenter;
    this.bgBrightnessPlus = bgBrightnessPlus;
    this.bgBrightnessMinus = bgBrightnessMinus;
    this.brightnessPlus = brightnessPlus;
    this.brightnessMinus = brightnessMinus;
    this.colorNumberPlus = colorNumberPlus;
    this.colorNumberMinus = colorNumberMinus;
    this.fireBrightnessPlus = fireBrightnessPlus;
    this.fireBrightnessMinus = fireBrightnessMinus;
    this.speedPlus = speedPlus;
    this.speedMinus = speedMinus;
    this.btnAllSegment = btnAllSegment;
    this.btnHorizontal = btnHorizontal;
    this.btnLeft = btnLeft;
    this.btnIntensity = btnIntensity;
    this.btnOneWay = btnOneWay;
    this.btnPause = btnPause;
    this.btnQuick = btnQuick;
    this.btnRebound = btnRebound;
    this.btnRight = btnRight;
    this.btnSaturation = btnSaturation;
    this.btnSegmentation = btnSegmentation;
    this.btnSmooth = btnSmooth;
    this.btnThrough = btnThrough;
    this.btnTwoWay = btnTwoWay;
    this.btnVertical = btnVertical;
    this.ivPlay = ivPlay;
    this.btnStop = btnStop;
    this.btnViewAllIcon = btnViewAllIcon;
    this.layoutColorBlock = layoutColorBlock;
    this.llContent = llContent;
    this.llDirectionLayout = llDirectionLayout;
    this.llLightSatLayout = llLightSatLayout;
    this.llMovementLayout = llMovementLayout;
    this.llOrientationLayout = llOrientationLayout;
    this.llSegmentLayout = llSegmentLayout;
    this.llTransitionLayout = llTransitionLayout;
    this.btnViewAll = btnViewAll;
    this.llWayLayout = llWayLayout;
    this.powerOffMask = powerOffMask;
    this.bgBrightnessSeekBar = bgBrightnessSeekBar;
    this.brightnessSeekBar = brightnessSeekBar;
    this.colorNumberSeekBar = colorNumberSeekBar;
    this.fireBrightnessSeekBar = fireBrightnessSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.tvBgBrightness = tvBgBrightness;
    this.tvColorBrightness = tvColorBrightness;
    this.colorBlockHint = colorBlockHint;
    this.tvColorEditTip = tvColorEditTip;
    this.tvColorNumber = tvColorNumber;
    this.tvDirection = tvDirection;
    this.tvFireBackgroundColor = tvFireBackgroundColor;
    this.tvFireBrightness = tvFireBrightness;
    this.tvFireColor = tvFireColor;
    this.tvFireColorEditTip = tvFireColorEditTip;
    this.tvBrightnessSat = tvBrightnessSat;
    this.tvRunStyle = tvRunStyle;
    this.tvFireDirection = tvFireDirection;
    this.tvSectionType = tvSectionType;
    this.tvSpeed = tvSpeed;
    this.tvRunCurve = tvRunCurve;
    this.tvViewAll = tvViewAll;
    this.tvRunWay = tvRunWay;
    this.fireBgColorView = fireBgColorView;
    this.fireColorView = fireColorView;
    this.viewPager = viewPager;
    this.viewPlaceholder = viewPlaceholder;
  }

  public abstract void setViewModel(@Nullable Pixel12EffectControlViewModel value);
}
