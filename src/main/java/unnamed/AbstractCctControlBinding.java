/*
 * Holds the views of the fragment_cct layout as final fields, along with the bindable
 * CctContrlViewModel variable. A subclass finds the views and passes them to the constructor,
 * which stores each one in the field of the same name. setViewModel is abstract here and is
 * implemented by that subclass. Callers reach the add and subtract buttons, radio buttons and
 * groups, layouts, seek bars, mode buttons and text views through these fields instead of looking
 * each up by id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.GetIntView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;
import soldafen.nginx.annularlight.viewmodel.CctContrlViewModel;

/**
 * Binding of R.layout.fragment_cct: its views in the order the binding constructor takes them.
 */
public abstract class AbstractCctControlBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a view reference stays the same for
   * the life of the binding.
   */
  @NonNull
  public final ImageButton cctAddButton;

  @NonNull
  public final ImageButton cctSubButton;

  @NonNull
  public final ImageButton gmAddButton;

  @NonNull
  public final ImageButton gmSubButton;

  @NonNull
  public final ImageButton intAddButton;

  @NonNull
  public final ImageButton intSubButton;

  @NonNull
  public final ImageButton intFineAddButton;

  @NonNull
  public final ImageButton intFineSubButton;

  /**
   * btnFanSwitch is typed as TextView, so callers use it through TextView methods.
   */
  @NonNull
  public final TextView btnFanSwitch;

  @NonNull
  public final ConstraintLayout cctRangeLayout;

  @NonNull
  public final ConstraintLayout dimmingCurveLayout;

  @NonNull
  public final LinearLayout controlIntName;

  /**
   * gestureView has the app's own GetIntView type, so callers reach that class's methods without a
   * cast.
   */
  @NonNull
  public final GetIntView gestureView;

  @NonNull
  public final LinearLayout ringLightPresetLayout;

  @NonNull
  public final LinearLayout cctControlView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout gmTitleLayout;

  @NonNull
  public final LinearLayout cctLayout;

  @NonNull
  public final LinearLayout gmLayout;

  @NonNull
  public final LinearLayout gestureLayout;

  @NonNull
  public final LinearLayout llInt;

  @NonNull
  public final LinearLayout intLayout;

  @NonNull
  public final LinearLayout intFineLayout;

  @NonNull
  public final LinearLayout sliderLayout;

  /**
   * The three CCT radio buttons and the four dimmer buttons are declared apart from the two
   * RadioGroups. The layout decides which group holds which button.
   */
  @NonNull
  public final RadioButton cct5500Button;

  @NonNull
  public final RadioButton dimmerExponentialButton;

  @NonNull
  public final RadioButton dimmerLinearButton;

  @NonNull
  public final RadioButton dimmerLogarithmicButton;

  @NonNull
  public final RadioButton cct4300Button;

  @NonNull
  public final RadioButton dimmerSigmoidButton;

  @NonNull
  public final RadioButton cct3200Button;

  /**
   * The two RadioGroups give callers the group-level check state for the dimming curve and the
   * ring-light presets.
   */
  @NonNull
  public final RadioGroup dimmingCurveGroup;

  @NonNull
  public final RadioGroup ringLightPresetGroup;

  @NonNull
  public final RelativeLayout rlCircleBig;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final RelativeLayout sceneLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * cctSeekBar is typed AppCompatSeekBar, while the gm, int and intFine bars are plain SeekBar.
   */
  @NonNull
  public final AppCompatSeekBar cctSeekBar;

  @NonNull
  public final SeekBar gmSeekBar;

  @NonNull
  public final SeekBar intSeekBar;

  @NonNull
  public final SeekBar intFineSeekBar;

  /**
   * The two mode buttons use the app's SelectableTextView type.
   */
  @NonNull
  public final SelectableTextView gestureModeButton;

  @NonNull
  public final SelectableTextView sliderModeButton;

  /**
   * The text views come last in the parameter list, in the same order as these declarations.
   */
  @NonNull
  public final TextView cctText;

  @NonNull
  public final TextView gestureCctText;

  @NonNull
  public final TextView gmText;

  @NonNull
  public final TextView gmValueText;

  @NonNull
  public final TextView tvCctControlGmUnit;

  @NonNull
  public final TextView cctValueText;

  @NonNull
  public final TextView lightnessText;

  @NonNull
  public final TextView gestureLightnessText;

  @NonNull
  public final TextView fontTitleText;

  @NonNull
  public final TextView dimmingCurveText;

  @NonNull
  public final TextView intValueText;

  @Bindable
  protected CctContrlViewModel viewModel;

  /**
   * This parameter order is the contract with the subclass that builds the binding. The views it
   * passes must follow the same order, or they land in the wrong fields, and a type mismatch fails
   * at the cast.
   */
  protected AbstractCctControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cctAddButton,
      ImageButton cctSubButton,
      ImageButton gmAddButton,
      ImageButton gmSubButton,
      ImageButton intAddButton,
      ImageButton intSubButton,
      ImageButton intFineAddButton,
      ImageButton intFineSubButton,
      TextView btnFanSwitch,
      ConstraintLayout cctRangeLayout,
      ConstraintLayout dimmingCurveLayout,
      LinearLayout controlIntName,
      GetIntView gestureView,
      LinearLayout ringLightPresetLayout,
      LinearLayout cctControlView,
      LinearLayout bottomLayout,
      LinearLayout gmTitleLayout,
      LinearLayout cctLayout,
      LinearLayout gmLayout,
      LinearLayout gestureLayout,
      LinearLayout llInt,
      LinearLayout intLayout,
      LinearLayout intFineLayout,
      LinearLayout sliderLayout,
      RadioButton cct5500Button,
      RadioButton dimmerExponentialButton,
      RadioButton dimmerLinearButton,
      RadioButton dimmerLogarithmicButton,
      RadioButton cct4300Button,
      RadioButton dimmerSigmoidButton,
      RadioButton cct3200Button,
      RadioGroup dimmingCurveGroup,
      RadioGroup ringLightPresetGroup,
      RelativeLayout rlCircleBig,
      RelativeLayout optionLayout,
      RelativeLayout sceneLayout,
      RelativeLayout rootLayout,
      AppCompatSeekBar cctSeekBar,
      SeekBar gmSeekBar,
      SeekBar intSeekBar,
      SeekBar intFineSeekBar,
      SelectableTextView gestureModeButton,
      SelectableTextView sliderModeButton,
      TextView cctText,
      TextView gestureCctText,
      TextView gmText,
      TextView gmValueText,
      TextView tvCctControlGmUnit,
      TextView cctValueText,
      TextView lightnessText,
      TextView gestureLightnessText,
      TextView fontTitleText,
      TextView dimmingCurveText,
      TextView intValueText) {
    // The root view and local field count go to ViewDataBinding before any view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.cctAddButton = cctAddButton;
    this.cctSubButton = cctSubButton;
    this.gmAddButton = gmAddButton;
    this.gmSubButton = gmSubButton;
    this.intAddButton = intAddButton;
    this.intSubButton = intSubButton;
    this.intFineAddButton = intFineAddButton;
    this.intFineSubButton = intFineSubButton;
    this.btnFanSwitch = btnFanSwitch;
    this.cctRangeLayout = cctRangeLayout;
    this.dimmingCurveLayout = dimmingCurveLayout;
    this.controlIntName = controlIntName;
    this.gestureView = gestureView;
    this.ringLightPresetLayout = ringLightPresetLayout;
    this.cctControlView = cctControlView;
    this.bottomLayout = bottomLayout;
    this.gmTitleLayout = gmTitleLayout;
    this.cctLayout = cctLayout;
    this.gmLayout = gmLayout;
    this.gestureLayout = gestureLayout;
    this.llInt = llInt;
    this.intLayout = intLayout;
    this.intFineLayout = intFineLayout;
    this.sliderLayout = sliderLayout;
    this.cct5500Button = cct5500Button;
    this.dimmerExponentialButton = dimmerExponentialButton;
    this.dimmerLinearButton = dimmerLinearButton;
    this.dimmerLogarithmicButton = dimmerLogarithmicButton;
    this.cct4300Button = cct4300Button;
    this.dimmerSigmoidButton = dimmerSigmoidButton;
    this.cct3200Button = cct3200Button;
    this.dimmingCurveGroup = dimmingCurveGroup;
    this.ringLightPresetGroup = ringLightPresetGroup;
    this.rlCircleBig = rlCircleBig;
    this.optionLayout = optionLayout;
    this.sceneLayout = sceneLayout;
    this.rootLayout = rootLayout;
    this.cctSeekBar = cctSeekBar;
    this.gmSeekBar = gmSeekBar;
    this.intSeekBar = intSeekBar;
    this.intFineSeekBar = intFineSeekBar;
    this.gestureModeButton = gestureModeButton;
    this.sliderModeButton = sliderModeButton;
    this.cctText = cctText;
    this.gestureCctText = gestureCctText;
    this.gmText = gmText;
    this.gmValueText = gmValueText;
    this.tvCctControlGmUnit = tvCctControlGmUnit;
    this.cctValueText = cctValueText;
    this.lightnessText = lightnessText;
    this.gestureLightnessText = gestureLightnessText;
    this.fontTitleText = fontTitleText;
    this.dimmingCurveText = dimmingCurveText;
    this.intValueText = intValueText;
  }

  /**
   * Implemented by a subclass, which stores the model for its binding code.
   */
  public abstract void setViewModel(@Nullable CctContrlViewModel value);
}
