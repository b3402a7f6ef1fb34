/*
 * Holds typed references to the views of the M30 control screen, plus the bound
 * M30ControlViewModel, as the abstract base of a data binding. A subclass passes the views to the
 * protected constructor, which stores each one in a public final field, so the references never
 * change afterwards. Screens read the fields directly and assign the model through setViewModel.
 * The views are containers (ConstraintLayout and LinearLayout), image views, text views and a
 * single seek bar.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.M30ControlViewModel;

/**
 * Binding of R.layout.fragment_m30_control: its views in the order the binding constructor takes them.
 */
public abstract class M30ControlBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout clCct;

  @NonNull
  public final ConstraintLayout llSpectrumAdjust;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clInt;

  @NonNull
  public final ConstraintLayout clPocket;

  /**
   * The white-adjustment controls use different types: plus and minus are image views, while
   * btnWhite10, btnWhite50 and btnWhite100 further down are LinearLayout containers.
   */
  @NonNull
  public final AppCompatImageView btnWhitePlus;

  @NonNull
  public final AppCompatImageView btnWhiteMinus;

  @NonNull
  public final AppCompatImageView btnOnOff;

  @NonNull
  public final AppCompatImageView btnSetting;

  /**
   * Three triangle images, declared in the same cold, natural, warm order as the llCctCold,
   * llCctNatural and llCctWarm rows below.
   */
  @NonNull
  public final AppCompatImageView ivTriangleCold;

  @NonNull
  public final AppCompatImageView ivTriangleNatural;

  @NonNull
  public final AppCompatImageView ivTriangleWarm;

  @NonNull
  public final LinearLayout llCctAdjust;

  @NonNull
  public final LinearLayout llCctCold;

  @NonNull
  public final LinearLayout llCctNatural;

  @NonNull
  public final LinearLayout llCctWarm;

  /**
   * Declared in the order 100, 10, 50, which is also the order the constructor takes them. That
   * order does not follow the numbers in the names.
   */
  @NonNull
  public final LinearLayout btnWhite100;

  @NonNull
  public final LinearLayout btnWhite10;

  @NonNull
  public final LinearLayout btnWhite50;

  @NonNull
  public final LinearLayout btnPocket1;

  @NonNull
  public final LinearLayout btnPocket0;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The only seek bar in the binding.
   */
  @NonNull
  public final AppCompatSeekBar seekbarCct;

  @NonNull
  public final AppCompatTextView tv4Describe;

  @NonNull
  public final AppCompatTextView tv4pDescribe;

  @NonNull
  public final AppCompatTextView tvBrightness;

  @NonNull
  public final AppCompatTextView tvCct;

  @NonNull
  public final AppCompatTextView tvScope;

  @NonNull
  public final AppCompatTextView tvSpectrumNumText;

  @Bindable
  protected M30ControlViewModel viewModel;

  /**
   * Parameters arrive in the same order the fields are declared. Swapping two parameters of the
   * same type, such as two LinearLayouts, would still compile but would connect the wrong view to
   * a field.
   */
  protected M30ControlBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack,
      ConstraintLayout clCct,
      ConstraintLayout llSpectrumAdjust,
      ConstraintLayout clControl,
      ConstraintLayout clInt,
      ConstraintLayout clPocket,
      AppCompatImageView btnWhitePlus,
      AppCompatImageView btnWhiteMinus,
      AppCompatImageView btnOnOff,
      AppCompatImageView btnSetting,
      AppCompatImageView ivTriangleCold,
      AppCompatImageView ivTriangleNatural,
      AppCompatImageView ivTriangleWarm,
      LinearLayout llCctAdjust,
      LinearLayout llCctCold,
      LinearLayout llCctNatural,
      LinearLayout llCctWarm,
      LinearLayout btnWhite100,
      LinearLayout btnWhite10,
      LinearLayout btnWhite50,
      LinearLayout btnPocket1,
      LinearLayout btnPocket0,
      AppCompatTextView tvName,
      AppCompatSeekBar seekbarCct,
      AppCompatTextView tv4Describe,
      AppCompatTextView tv4pDescribe,
      AppCompatTextView tvBrightness,
      AppCompatTextView tvCct,
      AppCompatTextView tvScope,
      AppCompatTextView tvSpectrumNumText) {
    // The base class receives the binding component, the root view and the number of observed
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.clCct = clCct;
    this.llSpectrumAdjust = llSpectrumAdjust;
    this.clControl = clControl;
    this.clInt = clInt;
    this.clPocket = clPocket;
    this.btnWhitePlus = btnWhitePlus;
    this.btnWhiteMinus = btnWhiteMinus;
    this.btnOnOff = btnOnOff;
    this.btnSetting = btnSetting;
    this.ivTriangleCold = ivTriangleCold;
    this.ivTriangleNatural = ivTriangleNatural;
    this.ivTriangleWarm = ivTriangleWarm;
    this.llCctAdjust = llCctAdjust;
    this.llCctCold = llCctCold;
    this.llCctNatural = llCctNatural;
    this.llCctWarm = llCctWarm;
    this.btnWhite100 = btnWhite100;
    this.btnWhite10 = btnWhite10;
    this.btnWhite50 = btnWhite50;
    this.btnPocket1 = btnPocket1;
    this.btnPocket0 = btnPocket0;
    this.tvName = tvName;
    this.seekbarCct = seekbarCct;
    this.tv4Describe = tv4Describe;
    this.tv4pDescribe = tv4pDescribe;
    this.tvBrightness = tvBrightness;
    this.tvCct = tvCct;
    this.tvScope = tvScope;
    this.tvSpectrumNumText = tvSpectrumNumText;
  }

  /**
   * Abstract so that each concrete binding decides what storing the model does to its views; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable M30ControlViewModel value);
}
