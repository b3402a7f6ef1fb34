/*
 * Data-binding base for the R360 control screen. It declares the screen's views, two nested
 * bindings for the table and tape panels, and a bindable view model. The constructor copies each
 * argument into the field of the same name. It also stores the adjust panel's tape power image a
 * second time, under tapeSwitchButton. A concrete subclass supplies the views in constructor order
 * and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView;
import soldafen.nginx.annularlight.ui.view.ImageWithGlowEffectView;
import soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView;
import soldafen.nginx.annularlight.viewmodel.R360ControlViewModel;

/**
 * Binding of R.layout.fragment_r360_control: its views in the order the binding constructor takes them.
 */
public abstract class R360ControlBinding extends ViewDataBinding {
  /**
   * Tape brightness, tape mode and table speed all use the same circle progress-and-image view
   * type; only the field name tells them apart.
   */
  @NonNull
  public final CircleProgressAndImageView tapeBrightnessProgress;

  @NonNull
  public final CircleProgressAndImageView tapeModeImage;

  @NonNull
  public final CircleProgressAndImageView tableSpeedImage;

  @NonNull
  public final ConstraintLayout tapeLightsEntry;

  @NonNull
  public final ConstraintLayout turntableEntry;

  @NonNull
  public final FrameLayout flControlContainer;

  @NonNull
  public final ImageView tapeSwitchIcon;

  @NonNull
  public final ImageView tapeOffMask;

  @NonNull
  public final ImageView ivTapeLightsPower;

  @NonNull
  public final ImageView tableDirectionImage;

  @NonNull
  public final ImageView relationLightControl;

  @NonNull
  public final ImageView relationLightRemove;

  @NonNull
  public final ImageView relationLightImage;

  @NonNull
  public final ImageView relationLightPower;

  @NonNull
  public final ImageView relationLightChange;

  /**
   * deviceImage and tapeGlowImage share the tape glow view type but are separate views.
   */
  @NonNull
  public final ImageWithTapeGlowView deviceImage;

  @NonNull
  public final ImageView collapseButton;

  /**
   * The only ImageButton among these views; the back control ivBack is a plain ImageView, so code
   * that handles both can only rely on ImageView methods.
   */
  @NonNull
  public final ImageButton settingButton;

  @NonNull
  public final ImageWithGlowEffectView tableGlowImage;

  @NonNull
  public final ImageView tablePlayButton;

  @NonNull
  public final ImageWithTapeGlowView tapeGlowImage;

  @NonNull
  public final ImageView ivBack;

  /**
   * A separate view from ivTapeLightsPower, and the one that the alias tapeSwitchButton refers to.
   */
  @NonNull
  public final ImageView ivTapeLightsPowerAlt;

  /** The fragment's name for the adjust panel's tape power image (ivTapeLightsPowerAlt). */
  @NonNull
  public final ImageView tapeSwitchButton;

  /**
   * Bindings of included layouts rather than views; their own fields reach each panel's controls,
   * as R360ControlTapeBinding shows for tapeLayout.
   */
  @NonNull
  public final R360ControlTableBinding tableLayout;

  @NonNull
  public final R360ControlTapeBinding tapeLayout;

  @NonNull
  public final LinearLayout relationLightLayout;

  @NonNull
  public final LinearLayout entryLayout;

  @NonNull
  public final RelativeLayout expandedLayout;

  @NonNull
  public final RelativeLayout addRelationLight;

  @NonNull
  public final RelativeLayout adjustLayout;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Typed as a plain View, as is deviceInfoLayout, so callers that need a layout subclass's
   * methods must cast.
   */
  @NonNull
  public final View deviceLayout;

  @NonNull
  public final TextView tableDurationText;

  @NonNull
  public final TextView tapeOffText;

  @NonNull
  public final TextView tapeBrightnessText;

  @NonNull
  public final TextView tvHsiScene;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tableSpeedText;

  @NonNull
  public final TextView tapeModeText;

  @NonNull
  public final View deviceInfoLayout;

  @Bindable
  protected R360ControlViewModel viewModel;

  /**
   * Parameters are positional and many share a type, such as the runs of ImageView and TextView. A
   * swapped pair in a subclass's super call therefore still compiles and wires the wrong view to a
   * field.
   */
  protected R360ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressAndImageView tapeBrightnessProgress,
      CircleProgressAndImageView tapeModeImage,
      CircleProgressAndImageView tableSpeedImage,
      ConstraintLayout tapeLightsEntry,
      ConstraintLayout turntableEntry,
      FrameLayout flControlContainer,
      ImageView tapeSwitchIcon,
      ImageView tapeOffMask,
      ImageView ivTapeLightsPower,
      ImageView tableDirectionImage,
      ImageView relationLightControl,
      ImageView relationLightRemove,
      ImageView relationLightImage,
      ImageView relationLightPower,
      ImageView relationLightChange,
      ImageWithTapeGlowView deviceImage,
      ImageView collapseButton,
      ImageButton settingButton,
      ImageWithGlowEffectView tableGlowImage,
      ImageView tablePlayButton,
      ImageWithTapeGlowView tapeGlowImage,
      ImageView ivBack,
      ImageView ivTapeLightsPowerAlt,
      R360ControlTableBinding tableLayout,
      R360ControlTapeBinding tapeLayout,
      LinearLayout relationLightLayout,
      LinearLayout entryLayout,
      RelativeLayout expandedLayout,
      RelativeLayout addRelationLight,
      RelativeLayout adjustLayout,
      RelativeLayout titleBar,
      View deviceLayout,
      TextView tableDurationText,
      TextView tapeOffText,
      TextView tapeBrightnessText,
      TextView tvHsiScene,
      TextView deviceNameText,
      TextView tvRunTime,
      TextView tableSpeedText,
      TextView tapeModeText,
      View deviceInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tapeBrightnessProgress = tapeBrightnessProgress;
    this.tapeModeImage = tapeModeImage;
    this.tableSpeedImage = tableSpeedImage;
    this.tapeLightsEntry = tapeLightsEntry;
    this.turntableEntry = turntableEntry;
    this.flControlContainer = flControlContainer;
    this.tapeSwitchIcon = tapeSwitchIcon;
    this.tapeOffMask = tapeOffMask;
    this.ivTapeLightsPower = ivTapeLightsPower;
    this.tableDirectionImage = tableDirectionImage;
    this.relationLightControl = relationLightControl;
    this.relationLightRemove = relationLightRemove;
    this.relationLightImage = relationLightImage;
    this.relationLightPower = relationLightPower;
    this.relationLightChange = relationLightChange;
    this.deviceImage = deviceImage;
    this.collapseButton = collapseButton;
    this.settingButton = settingButton;
    this.tableGlowImage = tableGlowImage;
    this.tablePlayButton = tablePlayButton;
    this.tapeGlowImage = tapeGlowImage;
    this.ivBack = ivBack;
    this.ivTapeLightsPowerAlt = ivTapeLightsPowerAlt;
    // An alias, not a new view: tapeSwitchButton and ivTapeLightsPowerAlt are the same object. A
    // listener or visibility change made through one shows through the other.
    this.tapeSwitchButton = ivTapeLightsPowerAlt;
    this.tableLayout = tableLayout;
    this.tapeLayout = tapeLayout;
    this.relationLightLayout = relationLightLayout;
    this.entryLayout = entryLayout;
    this.expandedLayout = expandedLayout;
    this.addRelationLight = addRelationLight;
    this.adjustLayout = adjustLayout;
    this.titleBar = titleBar;
    this.deviceLayout = deviceLayout;
    this.tableDurationText = tableDurationText;
    this.tapeOffText = tapeOffText;
    this.tapeBrightnessText = tapeBrightnessText;
    this.tvHsiScene = tvHsiScene;
    this.deviceNameText = deviceNameText;
    this.tvRunTime = tvRunTime;
    this.tableSpeedText = tableSpeedText;
    this.tapeModeText = tapeModeText;
    this.deviceInfoLayout = deviceInfoLayout;
  }

  /**
   * Declared here so code holding only this base type can set the model without knowing the
   * concrete binding class.
   */
  public abstract void setViewModel(@Nullable R360ControlViewModel value);
}
