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
  public final AppCompatImageView clControl;

  @NonNull
  public final ConstraintLayout btnWhite10;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnPocket1;

  @NonNull
  public final ConstraintLayout btnWhite100;

  @NonNull
  public final ConstraintLayout llCctWarm;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatImageView llCctNatural;

  @NonNull
  public final AppCompatImageView llCctCold;

  @NonNull
  public final AppCompatImageView btnPocket0;

  @NonNull
  public final AppCompatImageView btnWhite50;

  @NonNull
  public final AppCompatImageView btnOnOff;

  @NonNull
  public final AppCompatImageView btnWhiteMinus;

  @NonNull
  public final LinearLayout btnWhitePlus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekbarCct;

  @NonNull
  public final LinearLayout ivTriangleWarm;

  @NonNull
  public final LinearLayout ivTriangleNatural;

  @NonNull
  public final LinearLayout ivTriangleCold;

  @NonNull
  public final LinearLayout llSpectrumAdjust;

  @NonNull
  public final LinearLayout view8;

  @NonNull
  public final LinearLayout view27;

  @NonNull
  public final LinearLayout view26;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatSeekBar view22;

  @NonNull
  public final AppCompatTextView tvSpectrumNumText;

  @NonNull
  public final AppCompatTextView tvScope;

  @NonNull
  public final AppCompatTextView view6;

  @NonNull
  public final AppCompatTextView view11;

  @NonNull
  public final AppCompatTextView view24;

  @NonNull
  public final AppCompatTextView view19;

  @Bindable
  protected M30ControlViewModel viewModel;

  protected M30ControlBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clControl,
      ConstraintLayout btnWhite10,
      ConstraintLayout btnBack,
      ConstraintLayout btnPocket1,
      ConstraintLayout btnWhite100,
      ConstraintLayout llCctWarm,
      AppCompatImageView btnSetting,
      AppCompatImageView llCctNatural,
      AppCompatImageView llCctCold,
      AppCompatImageView btnPocket0,
      AppCompatImageView btnWhite50,
      AppCompatImageView btnOnOff,
      AppCompatImageView btnWhiteMinus,
      LinearLayout btnWhitePlus,
      androidx.appcompat.widget.AppCompatSeekBar seekbarCct,
      LinearLayout ivTriangleWarm,
      LinearLayout ivTriangleNatural,
      LinearLayout ivTriangleCold,
      LinearLayout llSpectrumAdjust,
      LinearLayout view8,
      LinearLayout view27,
      LinearLayout view26,
      AppCompatTextView tvName,
      AppCompatSeekBar view22,
      AppCompatTextView tvSpectrumNumText,
      AppCompatTextView tvScope,
      AppCompatTextView view6,
      AppCompatTextView view11,
      AppCompatTextView view24,
      AppCompatTextView view19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clControl = clControl;
    this.btnWhite10 = btnWhite10;
    this.btnBack = btnBack;
    this.btnPocket1 = btnPocket1;
    this.btnWhite100 = btnWhite100;
    this.llCctWarm = llCctWarm;
    this.btnSetting = btnSetting;
    this.llCctNatural = llCctNatural;
    this.llCctCold = llCctCold;
    this.btnPocket0 = btnPocket0;
    this.btnWhite50 = btnWhite50;
    this.btnOnOff = btnOnOff;
    this.btnWhiteMinus = btnWhiteMinus;
    this.btnWhitePlus = btnWhitePlus;
    this.seekbarCct = seekbarCct;
    this.ivTriangleWarm = ivTriangleWarm;
    this.ivTriangleNatural = ivTriangleNatural;
    this.ivTriangleCold = ivTriangleCold;
    this.llSpectrumAdjust = llSpectrumAdjust;
    this.view8 = view8;
    this.view27 = view27;
    this.view26 = view26;
    this.tvName = tvName;
    this.view22 = view22;
    this.tvSpectrumNumText = tvSpectrumNumText;
    this.tvScope = tvScope;
    this.view6 = view6;
    this.view11 = view11;
    this.view24 = view24;
    this.view19 = view19;
  }

  public abstract void setViewModel(@Nullable M30ControlViewModel value);
}
