/*
 * Exposes the eighteen views of the RGBW layout as final fields filled in one pass by the
 * protected constructor, including a MaskLayer and four plain View colour swatches. A concrete
 * binding locates the views and calls this constructor in parameter order. The parent
 * ViewDataBinding constructor first takes the component, root and local field count. The
 * RGBWViewModel is later stored through the abstract setViewModel into the @Bindable mViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.RGBWViewModel;

/**
 * Binding of R.layout.fragment_rgbw: its views in the order the binding constructor takes them.
 */
public abstract class FragmentRgbwBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout decimalBrightnessLayout;

  @NonNull
  public final ConstraintLayout lightOffCover;

  @NonNull
  public final ImageButton brightnessAdd;

  @NonNull
  public final ImageButton decimalBrightnessAdd;

  @NonNull
  public final ImageButton brightnessReduce;

  @NonNull
  public final ImageButton decimalBrightnessReduce;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final MaskLayer maskLayer;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar decimalBrightnessSeekBar;

  @NonNull
  public final AppCompatTextView brightnessText;

  @NonNull
  public final AppCompatTextView decimalBrightnessText;

  @NonNull
  public final AppCompatTextView colorNameText;

  /**
   * Typed as plain View, so only View methods are available through these four fields without a
   * cast.
   */
  @NonNull
  public final View colorBlue;

  @NonNull
  public final View colorGreen;

  @NonNull
  public final View colorRed;

  @NonNull
  public final View colorWarm;

  /**
   * Protected so the concrete subclass can write it; this class never reads it and it starts as
   * null.
   */
  @Bindable
  protected RGBWViewModel mViewModel;

  /**
   * Paired fields share types, so swapping brightnessSeekBar with decimalBrightnessSeekBar, or the
   * matching add and reduce buttons, compiles and wires the wrong control. The parameter order
   * must match the concrete binding's arguments.
   */
  protected FragmentRgbwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout decimalBrightnessLayout,
      ConstraintLayout lightOffCover,
      ImageButton brightnessAdd,
      ImageButton decimalBrightnessAdd,
      ImageButton brightnessReduce,
      ImageButton decimalBrightnessReduce,
      LinearLayout brightnessLayout,
      LinearLayout llColor,
      MaskLayer maskLayer,
      SeekBar brightnessSeekBar,
      SeekBar decimalBrightnessSeekBar,
      AppCompatTextView brightnessText,
      AppCompatTextView decimalBrightnessText,
      AppCompatTextView colorNameText,
      View colorBlue,
      View colorGreen,
      View colorRed,
      View colorWarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decimalBrightnessLayout = decimalBrightnessLayout;
    this.lightOffCover = lightOffCover;
    this.brightnessAdd = brightnessAdd;
    this.decimalBrightnessAdd = decimalBrightnessAdd;
    this.brightnessReduce = brightnessReduce;
    this.decimalBrightnessReduce = decimalBrightnessReduce;
    this.brightnessLayout = brightnessLayout;
    this.llColor = llColor;
    this.maskLayer = maskLayer;
    this.brightnessSeekBar = brightnessSeekBar;
    this.decimalBrightnessSeekBar = decimalBrightnessSeekBar;
    this.brightnessText = brightnessText;
    this.decimalBrightnessText = decimalBrightnessText;
    this.colorNameText = colorNameText;
    this.colorBlue = colorBlue;
    this.colorGreen = colorGreen;
    this.colorRed = colorRed;
    this.colorWarm = colorWarm;
  }

  /**
   * Implementations receive a nullable model, so code reading mViewModel must handle null.
   */
  public abstract void setViewModel(@Nullable RGBWViewModel value);
}
