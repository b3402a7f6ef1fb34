/*
 * Holds the views of a timelapse screen: setting rows for frame time, number of shots and shutter
 * speed, a pair of direction buttons, fixed-point switches, countdown and progress texts, and the
 * idle, setting, start and running containers, plus a view model slot. A concrete subclass passes
 * the thirty views in constructor order and implements setViewModel. Static methods inflate the
 * layout or wrap an existing view through the default binding component. The view fields are fixed
 * once constructed; only the view model changes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GMTimelapseViewModel;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding of R.layout.fragment_gm_timelapse: the views its screens use, set once in the constructor.
 */
public abstract class FragmentGmTimelapseBinding extends ViewDataBinding {
  @NonNull
  public final TextView angleText;

  @NonNull
  public final View controlButton;

  @NonNull
  public final TextView countDownDayText;

  @NonNull
  public final View countDownLayout;

  @NonNull
  public final TextView countDownTimeText;

  @NonNull
  public final View fixedPointContent;

  @NonNull
  public final View fixedPointCountDownLayout;

  @NonNull
  public final TextView fixedPointShotsText;

  /**
   * Typed with the switch library's own class, so its state methods can be used without a cast;
   * swapping the widget in the layout means changing this type and the matching constructor
   * parameter.
   */
  @NonNull
  public final AwesomeSwitch fixedPointSwitch;

  @NonNull
  public final View fixedPointTitle;

  @NonNull
  public final View frameTimeLayout;

  @NonNull
  public final TextView frameTimeText;

  /**
   * idleLayout, settingLayout, startLayout and runningLayout are containers typed as plain View;
   * whichever of them is shown or hidden is decided by the code that drives this screen.
   */
  @NonNull
  public final View idleLayout;

  /**
   * The direction buttons are CompoundButton, so their checked state can be read or set directly;
   * any exclusion between left and right is set outside this class.
   */
  @NonNull
  public final CompoundButton leftDirectionButton;

  @NonNull
  public final TextView nextCountDownText;

  @NonNull
  public final View numOfShotsLayout;

  @NonNull
  public final TextView numOfShotsText;

  /**
   * pauseButton is a TextView, while stopButton and controlButton are plain View; none of them is
   * typed as Button.
   */
  @NonNull
  public final TextView pauseButton;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CompoundButton rightDirectionButton;

  @NonNull
  public final AwesomeSwitch runningFixedPointSwitch;

  @NonNull
  public final View runningLayout;

  @NonNull
  public final View settingLayout;

  @NonNull
  public final TextView shotsProgressText;

  @NonNull
  public final TextView shutterCountDownText;

  @NonNull
  public final View shutterSpeedLayout;

  @NonNull
  public final TextView shutterSpeedText;

  @NonNull
  public final View startLayout;

  @NonNull
  public final View stopButton;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected GMTimelapseViewModel mViewModel;

  /**
   * Takes thirty views in alphabetical order of their ids. Long runs of TextView and View
   * parameters mean a misordered call can compile and wire the wrong views.
   */
  protected FragmentGmTimelapseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView angleText,
      View controlButton,
      TextView countDownDayText,
      View countDownLayout,
      TextView countDownTimeText,
      View fixedPointContent,
      View fixedPointCountDownLayout,
      TextView fixedPointShotsText,
      AwesomeSwitch fixedPointSwitch,
      View fixedPointTitle,
      View frameTimeLayout,
      TextView frameTimeText,
      View idleLayout,
      CompoundButton leftDirectionButton,
      TextView nextCountDownText,
      View numOfShotsLayout,
      TextView numOfShotsText,
      TextView pauseButton,
      TextView progressText,
      CompoundButton rightDirectionButton,
      AwesomeSwitch runningFixedPointSwitch,
      View runningLayout,
      View settingLayout,
      TextView shotsProgressText,
      TextView shutterCountDownText,
      View shutterSpeedLayout,
      TextView shutterSpeedText,
      View startLayout,
      View stopButton,
      TextView totalTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.angleText = angleText;
    this.controlButton = controlButton;
    this.countDownDayText = countDownDayText;
    this.countDownLayout = countDownLayout;
    this.countDownTimeText = countDownTimeText;
    this.fixedPointContent = fixedPointContent;
    this.fixedPointCountDownLayout = fixedPointCountDownLayout;
    this.fixedPointShotsText = fixedPointShotsText;
    this.fixedPointSwitch = fixedPointSwitch;
    this.fixedPointTitle = fixedPointTitle;
    this.frameTimeLayout = frameTimeLayout;
    this.frameTimeText = frameTimeText;
    this.idleLayout = idleLayout;
    this.leftDirectionButton = leftDirectionButton;
    this.nextCountDownText = nextCountDownText;
    this.numOfShotsLayout = numOfShotsLayout;
    this.numOfShotsText = numOfShotsText;
    this.pauseButton = pauseButton;
    this.progressText = progressText;
    this.rightDirectionButton = rightDirectionButton;
    this.runningFixedPointSwitch = runningFixedPointSwitch;
    this.runningLayout = runningLayout;
    this.settingLayout = settingLayout;
    this.shotsProgressText = shotsProgressText;
    this.shutterCountDownText = shutterCountDownText;
    this.shutterSpeedLayout = shutterSpeedLayout;
    this.shutterSpeedText = shutterSpeedText;
    this.startLayout = startLayout;
    this.stopButton = stopButton;
    this.totalTimeText = totalTimeText;
  }

  /**
   * Left abstract: the subclass decides whether a new view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable GMTimelapseViewModel viewModel);

  /**
   * Inflates with the default DataBindingComponent; attachToRoot decides whether the new root is
   * added to root.
   */
  @NonNull
  public static FragmentGmTimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gm_timelapse, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGmTimelapseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gm_timelapse, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_gm_timelapse; the cast assumes the view came from
   * that layout.
   */
  public static FragmentGmTimelapseBinding bind(@NonNull View view) {
    return (FragmentGmTimelapseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gm_timelapse);
  }
}
