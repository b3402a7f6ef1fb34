/*
 * Abstract binding for the DMX colour-editing layout. It holds final references to the views,
 * offers static factories to inflate the layout or bind an inflated view, and has a bindable view
 * model slot filled through setViewModel. The views fall into repeating groups. Brightness, cct,
 * gm, hue and sat each have a minus view, a plus view, a SeekBar and a TextView. Six colour items,
 * numbered 0 to 5, each pair a RoundTextView with an icon view of the same number. The constructor
 * copies each parameter into the field of the same name.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorEditViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

/**
 * Binding of R.layout.fragment_dmx_edit_color: the views its screens use, set once in the constructor.
 */
public abstract class FragmentDmxEditColorBinding extends ViewDataBinding {
  @NonNull
  public final DMXBlockView blockView;

  @NonNull
  public final View blockViewBackground;

  @NonNull
  public final View brightnessMinus;

  @NonNull
  public final View brightnessPlus;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final View cctMinus;

  @NonNull
  public final View cctPlus;

  @NonNull
  public final SeekBar cctSeekBar;

  @NonNull
  public final TextView cctText;

  /**
   * colorItem0 to colorItem5 share their number suffixes with colorItemIcon0 to colorItemIcon5
   * further down. The two runs are stored in the same order.
   */
  @NonNull
  public final RoundTextView colorItem0;

  @NonNull
  public final RoundTextView colorItem1;

  @NonNull
  public final RoundTextView colorItem2;

  @NonNull
  public final RoundTextView colorItem3;

  @NonNull
  public final RoundTextView colorItem4;

  @NonNull
  public final RoundTextView colorItem5;

  @NonNull
  public final View colorItemIcon0;

  @NonNull
  public final View colorItemIcon1;

  @NonNull
  public final View colorItemIcon2;

  @NonNull
  public final View colorItemIcon3;

  @NonNull
  public final View colorItemIcon4;

  @NonNull
  public final View colorItemIcon5;

  @NonNull
  public final CustomTabLayout colorModeTab;

  @NonNull
  public final View dragArea;

  @NonNull
  public final View gmMinus;

  @NonNull
  public final View gmPlus;

  @NonNull
  public final SeekBar gmSeekBar;

  @NonNull
  public final TextView gmText;

  @NonNull
  public final View hueMinus;

  @NonNull
  public final View huePlus;

  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final TextView hueText;

  @NonNull
  public final View satMinus;

  @NonNull
  public final View satPlus;

  @NonNull
  public final SeekBar satSeekBar;

  @NonNull
  public final TextView satText;

  @NonNull
  public final View titleLayout;

  @Bindable
  protected NWDMXColorEditViewModel mViewModel;

  /**
   * The parameter order must match the order the concrete binding passes the views. Most
   * parameters share a type: plain View, SeekBar, TextView or RoundTextView. A wrong order
   * therefore compiles but binds, for example, hueSeekBar to the sat bar, and the screen's code
   * would then act on the wrong control.
   */
  protected FragmentDmxEditColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DMXBlockView blockView,
      View blockViewBackground,
      View brightnessMinus,
      View brightnessPlus,
      SeekBar brightnessSeekBar,
      TextView brightnessText,
      View cctMinus,
      View cctPlus,
      SeekBar cctSeekBar,
      TextView cctText,
      RoundTextView colorItem0,
      RoundTextView colorItem1,
      RoundTextView colorItem2,
      RoundTextView colorItem3,
      RoundTextView colorItem4,
      RoundTextView colorItem5,
      View colorItemIcon0,
      View colorItemIcon1,
      View colorItemIcon2,
      View colorItemIcon3,
      View colorItemIcon4,
      View colorItemIcon5,
      CustomTabLayout colorModeTab,
      View dragArea,
      View gmMinus,
      View gmPlus,
      SeekBar gmSeekBar,
      TextView gmText,
      View hueMinus,
      View huePlus,
      SeekBar hueSeekBar,
      TextView hueText,
      View satMinus,
      View satPlus,
      SeekBar satSeekBar,
      TextView satText,
      View titleLayout) {
    // The base class is set up first with the root view and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.blockViewBackground = blockViewBackground;
    this.brightnessMinus = brightnessMinus;
    this.brightnessPlus = brightnessPlus;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessText = brightnessText;
    this.cctMinus = cctMinus;
    this.cctPlus = cctPlus;
    this.cctSeekBar = cctSeekBar;
    this.cctText = cctText;
    this.colorItem0 = colorItem0;
    this.colorItem1 = colorItem1;
    this.colorItem2 = colorItem2;
    this.colorItem3 = colorItem3;
    this.colorItem4 = colorItem4;
    this.colorItem5 = colorItem5;
    this.colorItemIcon0 = colorItemIcon0;
    this.colorItemIcon1 = colorItemIcon1;
    this.colorItemIcon2 = colorItemIcon2;
    this.colorItemIcon3 = colorItemIcon3;
    this.colorItemIcon4 = colorItemIcon4;
    this.colorItemIcon5 = colorItemIcon5;
    this.colorModeTab = colorModeTab;
    this.dragArea = dragArea;
    this.gmMinus = gmMinus;
    this.gmPlus = gmPlus;
    this.gmSeekBar = gmSeekBar;
    this.gmText = gmText;
    this.hueMinus = hueMinus;
    this.huePlus = huePlus;
    this.hueSeekBar = hueSeekBar;
    this.hueText = hueText;
    this.satMinus = satMinus;
    this.satPlus = satPlus;
    this.satSeekBar = satSeekBar;
    this.satText = satText;
    this.titleLayout = titleLayout;
  }

  /**
   * This follows LayoutInflater's meaning. With attachToRoot true, the layout is added to root.
   * With false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static FragmentDmxEditColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx_edit_color, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentDmxEditColorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dmx_edit_color, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding created for the fragment_dmx_edit_color id is of this type.
   */
  public static FragmentDmxEditColorBinding bind(@NonNull View view) {
    return (FragmentDmxEditColorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dmx_edit_color);
  }

  /**
   * Abstract: the concrete binding decides how the model reaches the views. The annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable NWDMXColorEditViewModel value);
}
