/*
 * Data-binding class for the tape control panel layout, with its controls grouped by feature.
 * Brightness, hue and saturation each get a seek bar, a text view and add and reduce views. HSI
 * and scene each have a tab view and a layout view, and option buttons sit in five radio groups:
 * gradient, radial and three marquee groups. Fields are assigned once from the constructor; the
 * static methods inflate the layout or wrap an inflated root. The R360 control binding holds one
 * as tapeLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;

/**
 * Binding of R.layout.fragment_r360_control_tape: the views its screens use, set once in the constructor.
 */
public abstract class R360ControlTapeBinding extends ViewDataBinding {
  /**
   * The add and reduce controls are typed View, so the layout may use any clickable view for them;
   * only the seek bars and texts have specific types.
   */
  @NonNull
  public final View brightnessAdd;

  @NonNull
  public final View brightnessReduce;

  /**
   * This class sets no range or progress on any seek bar; it only holds the reference for callers.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView brightnessText;

  /**
   * The only custom view type in this binding; its behaviour lives in DIYColorBlockView itself.
   */
  @NonNull
  public final DIYColorBlockView colorBlockView;

  /**
   * hsiLayout and hsiTab pair with sceneLayout and sceneTab; which panel is visible is decided by
   * callers, not by this class.
   */
  @NonNull
  public final View hsiLayout;

  @NonNull
  public final View hsiTab;

  @NonNull
  public final View hueAdd;

  @NonNull
  public final View hueReduce;

  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final TextView hueText;

  /**
   * Options are typed CompoundButton, which gives checked state and change listeners without a
   * cast.
   */
  @NonNull
  public final CompoundButton rbGradientBlue;

  @NonNull
  public final CompoundButton rbGradientGreen;

  @NonNull
  public final CompoundButton rbGradientPurple;

  @NonNull
  public final CompoundButton rbGradientRed;

  @NonNull
  public final CompoundButton rbGradientWhite;

  @NonNull
  public final CompoundButton rbGradientYellow;

  /**
   * The marquee options are spread over three radio groups. This class doesn't record which group
   * holds which button, so that has to be read from the layout.
   */
  @NonNull
  public final CompoundButton rbMarqueeBlue;

  @NonNull
  public final CompoundButton rbMarqueeBlueGreen;

  @NonNull
  public final CompoundButton rbMarqueeColorfulCenter;

  @NonNull
  public final CompoundButton rbMarqueeColorfulFuzzy;

  @NonNull
  public final CompoundButton rbMarqueeColorfulLinear;

  @NonNull
  public final CompoundButton rbMarqueeColorfulMix;

  @NonNull
  public final CompoundButton rbMarqueeGreen;

  @NonNull
  public final CompoundButton rbMarqueeHalfCircleGradient;

  @NonNull
  public final CompoundButton rbMarqueePurple;

  @NonNull
  public final CompoundButton rbMarqueeRadialGradient;

  @NonNull
  public final CompoundButton rbMarqueeRed;

  @NonNull
  public final CompoundButton rbMarqueeRedGreen;

  @NonNull
  public final CompoundButton rbMarqueeRedGreenBlue;

  @NonNull
  public final CompoundButton rbMarqueeWhite;

  @NonNull
  public final CompoundButton rbMarqueeYellow;

  @NonNull
  public final CompoundButton rbMarqueeYellowBlue;

  @NonNull
  public final CompoundButton rbMarqueeYellowGreenPurple;

  @NonNull
  public final CompoundButton rbMarqueeYellowPurple;

  @NonNull
  public final CompoundButton rbRadialBlue;

  @NonNull
  public final CompoundButton rbRadialGreen;

  @NonNull
  public final CompoundButton rbRadialPurple;

  @NonNull
  public final CompoundButton rbRadialRed;

  @NonNull
  public final CompoundButton rbRadialWhite;

  @NonNull
  public final CompoundButton rbRadialYellow;

  /**
   * A RadioGroup keeps only one checked button among its own children. An option in one group and
   * an option in another, say a gradient and a radial one, can therefore both be checked unless
   * callers clear one.
   */
  @NonNull
  public final RadioGroup rpGradient;

  @NonNull
  public final RadioGroup rpMarquee1;

  @NonNull
  public final RadioGroup rpMarquee2;

  @NonNull
  public final RadioGroup rpMarquee3;

  @NonNull
  public final RadioGroup rpRadial;

  @NonNull
  public final View satAdd;

  @NonNull
  public final View satReduce;

  @NonNull
  public final SeekBar satSeekBar;

  @NonNull
  public final TextView satText;

  @NonNull
  public final View sceneLayout;

  @NonNull
  public final View sceneTab;

  /**
   * Typed as a plain View; callers reach only View methods on it without a cast.
   */
  @NonNull
  public final View tapePanel;

  /**
   * Each argument maps to the field of its own name. The long run of CompoundButton parameters
   * means a swapped pair in a subclass's super call compiles and wires the wrong option.
   */
  protected R360ControlTapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View brightnessAdd,
      View brightnessReduce,
      SeekBar brightnessSeekBar,
      TextView brightnessText,
      DIYColorBlockView colorBlockView,
      View hsiLayout,
      View hsiTab,
      View hueAdd,
      View hueReduce,
      SeekBar hueSeekBar,
      TextView hueText,
      CompoundButton rbGradientBlue,
      CompoundButton rbGradientGreen,
      CompoundButton rbGradientPurple,
      CompoundButton rbGradientRed,
      CompoundButton rbGradientWhite,
      CompoundButton rbGradientYellow,
      CompoundButton rbMarqueeBlue,
      CompoundButton rbMarqueeBlueGreen,
      CompoundButton rbMarqueeColorfulCenter,
      CompoundButton rbMarqueeColorfulFuzzy,
      CompoundButton rbMarqueeColorfulLinear,
      CompoundButton rbMarqueeColorfulMix,
      CompoundButton rbMarqueeGreen,
      CompoundButton rbMarqueeHalfCircleGradient,
      CompoundButton rbMarqueePurple,
      CompoundButton rbMarqueeRadialGradient,
      CompoundButton rbMarqueeRed,
      CompoundButton rbMarqueeRedGreen,
      CompoundButton rbMarqueeRedGreenBlue,
      CompoundButton rbMarqueeWhite,
      CompoundButton rbMarqueeYellow,
      CompoundButton rbMarqueeYellowBlue,
      CompoundButton rbMarqueeYellowGreenPurple,
      CompoundButton rbMarqueeYellowPurple,
      CompoundButton rbRadialBlue,
      CompoundButton rbRadialGreen,
      CompoundButton rbRadialPurple,
      CompoundButton rbRadialRed,
      CompoundButton rbRadialWhite,
      CompoundButton rbRadialYellow,
      RadioGroup rpGradient,
      RadioGroup rpMarquee1,
      RadioGroup rpMarquee2,
      RadioGroup rpMarquee3,
      RadioGroup rpRadial,
      View satAdd,
      View satReduce,
      SeekBar satSeekBar,
      TextView satText,
      View sceneLayout,
      View sceneTab,
      View tapePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessAdd = brightnessAdd;
    this.brightnessReduce = brightnessReduce;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessText = brightnessText;
    this.colorBlockView = colorBlockView;
    this.hsiLayout = hsiLayout;
    this.hsiTab = hsiTab;
    this.hueAdd = hueAdd;
    this.hueReduce = hueReduce;
    this.hueSeekBar = hueSeekBar;
    this.hueText = hueText;
    this.rbGradientBlue = rbGradientBlue;
    this.rbGradientGreen = rbGradientGreen;
    this.rbGradientPurple = rbGradientPurple;
    this.rbGradientRed = rbGradientRed;
    this.rbGradientWhite = rbGradientWhite;
    this.rbGradientYellow = rbGradientYellow;
    this.rbMarqueeBlue = rbMarqueeBlue;
    this.rbMarqueeBlueGreen = rbMarqueeBlueGreen;
    this.rbMarqueeColorfulCenter = rbMarqueeColorfulCenter;
    this.rbMarqueeColorfulFuzzy = rbMarqueeColorfulFuzzy;
    this.rbMarqueeColorfulLinear = rbMarqueeColorfulLinear;
    this.rbMarqueeColorfulMix = rbMarqueeColorfulMix;
    this.rbMarqueeGreen = rbMarqueeGreen;
    this.rbMarqueeHalfCircleGradient = rbMarqueeHalfCircleGradient;
    this.rbMarqueePurple = rbMarqueePurple;
    this.rbMarqueeRadialGradient = rbMarqueeRadialGradient;
    this.rbMarqueeRed = rbMarqueeRed;
    this.rbMarqueeRedGreen = rbMarqueeRedGreen;
    this.rbMarqueeRedGreenBlue = rbMarqueeRedGreenBlue;
    this.rbMarqueeWhite = rbMarqueeWhite;
    this.rbMarqueeYellow = rbMarqueeYellow;
    this.rbMarqueeYellowBlue = rbMarqueeYellowBlue;
    this.rbMarqueeYellowGreenPurple = rbMarqueeYellowGreenPurple;
    this.rbMarqueeYellowPurple = rbMarqueeYellowPurple;
    this.rbRadialBlue = rbRadialBlue;
    this.rbRadialGreen = rbRadialGreen;
    this.rbRadialPurple = rbRadialPurple;
    this.rbRadialRed = rbRadialRed;
    this.rbRadialWhite = rbRadialWhite;
    this.rbRadialYellow = rbRadialYellow;
    this.rpGradient = rpGradient;
    this.rpMarquee1 = rpMarquee1;
    this.rpMarquee2 = rpMarquee2;
    this.rpMarquee3 = rpMarquee3;
    this.rpRadial = rpRadial;
    this.satAdd = satAdd;
    this.satReduce = satReduce;
    this.satSeekBar = satSeekBar;
    this.satText = satText;
    this.sceneLayout = sceneLayout;
    this.sceneTab = sceneTab;
    this.tapePanel = tapePanel;
  }

  @NonNull
  public static R360ControlTapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component; with attachToRoot true the tree is added to
    // root immediately.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_r360_control_tape, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static R360ControlTapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate: the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_r360_control_tape, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static R360ControlTapeBinding bind(@NonNull View view) {
    // Wraps the root of this layout when it was inflated elsewhere; the binding returned is cast
    // to this type.
    return (R360ControlTapeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_r360_control_tape);
  }
}
