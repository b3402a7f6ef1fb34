/*
 * Holds the adjust-light layout's views, fixed once in the constructor: ten mode buttons (auto,
 * one to eight, all), the brr and cct round seek bars, the collect, connect and name texts, and
 * the main LinearLayout. It also holds the view model that the subclass sets through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.BRRRoundSeekBar;
import soldafen.nginx.annularlight.ui.CCTRoundSeekBar;
import soldafen.nginx.annularlight.viewmodel.AdjustLightViewModel;

/**
 * Binding of R.layout.fragment_adjustlight: its views in the order the binding constructor takes them.
 */
public abstract class AdjustLightBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView autoButton;

  @NonNull
  public final TextView oneButton;

  @NonNull
  public final TextView twoButton;

  @NonNull
  public final TextView threeButton;

  @NonNull
  public final TextView fourButton;

  @NonNull
  public final TextView fiveButton;

  @NonNull
  public final TextView sixButton;

  @NonNull
  public final TextView sevenButton;

  @NonNull
  public final TextView eightButton;

  @NonNull
  public final TextView allButton;

  @NonNull
  public final BRRRoundSeekBar brr;

  @NonNull
  public final CCTRoundSeekBar cct;

  @NonNull
  public final TextView collectButton;

  @NonNull
  public final TextView connect;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView name;

  @Bindable
  protected AdjustLightViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass casts its binding slots.
   * Swapping two TextView arguments still compiles but wires the wrong views.
   */
  protected AdjustLightBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoButton,
      TextView oneButton,
      TextView twoButton,
      TextView threeButton,
      TextView fourButton,
      TextView fiveButton,
      TextView sixButton,
      TextView sevenButton,
      TextView eightButton,
      TextView allButton,
      BRRRoundSeekBar brr,
      CCTRoundSeekBar cct,
      TextView collectButton,
      TextView connect,
      LinearLayout llMain,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoButton = autoButton;
    this.oneButton = oneButton;
    this.twoButton = twoButton;
    this.threeButton = threeButton;
    this.fourButton = fourButton;
    this.fiveButton = fiveButton;
    this.sixButton = sixButton;
    this.sevenButton = sevenButton;
    this.eightButton = eightButton;
    this.allButton = allButton;
    this.brr = brr;
    this.cct = cct;
    this.collectButton = collectButton;
    this.connect = connect;
    this.llMain = llMain;
    this.name = name;
  }

  /**
   * Takes null. What a new model rebinds is left to the subclass.
   */
  public abstract void setViewModel(@Nullable AdjustLightViewModel value);
}
