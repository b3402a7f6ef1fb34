/*
 * Gives the code for the AB layout typed, final references to its views, plus a bindable slot for
 * its view model. The constructor takes the views already found and copies each parameter into the
 * field of the same name. It then fills two fields that are not parameters. etPauseTime is looked
 * up by id under the root, and runLoopText is a second name for the editTimeValue view. Because of
 * that alias, text or listeners set through runLoopText land on the same edit field that
 * editTimeValue names.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200ABViewModel;

/**
 * Binding of R.layout.fragment_dl200_ab: its views in the order the binding constructor takes them.
 */
public abstract class FragmentDl200abBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editTimeValue;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView directionAToB;

  @NonNull
  public final ImageView directionBToA;

  @NonNull
  public final ImageView runningOverlay;

  @NonNull
  public final ImageView ivDirectionLeft;

  @NonNull
  public final ImageView adjustForward;

  @NonNull
  public final ImageView adjustBackward;

  @NonNull
  public final ImageView setPointA;

  @NonNull
  public final ImageView setPointB;

  @NonNull
  public final ImageView arrowGif;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final LinearLayout llAbDirection;

  @NonNull
  public final LinearLayout cycleLayout;

  @NonNull
  public final LinearLayout pointSetLayout;

  @NonNull
  public final LinearLayout llRunAndReset;

  @NonNull
  public final RelativeLayout llSpeed;

  @NonNull
  public final ProgressBar progressbarAbort;

  @NonNull
  public final RelativeLayout pointAdjustLayout;

  @NonNull
  public final RelativeLayout view4;

  @NonNull
  public final RelativeLayout rlMovementMode;

  @NonNull
  public final RelativeLayout runningLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView stopButton;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView confirmPoint;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView runModeText;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final View view3;

  /** The pause time typed for the ends of a looping run (shown while looping). */
  @NonNull
  public final AppCompatEditText etPauseTime;

  /** The fragment's name for the loop value (editTimeValue), which a tap toggles. */
  @NonNull
  public final TextView runLoopText;

  @Bindable
  protected DL200ABViewModel viewModel;

  /**
   * The parameter order must match the order the concrete binding passes the views. Many
   * parameters share a type, including eight ImageViews, seven TextViews and five RelativeLayouts.
   * A swap between two of the same type compiles, but it silently binds each field to the other
   * view.
   */
  protected FragmentDl200abBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editTimeValue,
      LinearLayout inputLayout,
      ImageView directionAToB,
      ImageView directionBToA,
      ImageView runningOverlay,
      ImageView ivDirectionLeft,
      ImageView adjustForward,
      ImageView adjustBackward,
      ImageView setPointA,
      ImageView setPointB,
      ImageView arrowGif,
      ImageView startButton,
      AppCompatTextView label,
      LinearLayout llAbDirection,
      LinearLayout cycleLayout,
      LinearLayout pointSetLayout,
      LinearLayout llRunAndReset,
      RelativeLayout llSpeed,
      ProgressBar progressbarAbort,
      RelativeLayout pointAdjustLayout,
      RelativeLayout view4,
      RelativeLayout rlMovementMode,
      RelativeLayout runningLayout,
      ScrollView scrollView,
      SeekBar speedSeekBar,
      TextView stopButton,
      TextView view5,
      TextView view1,
      TextView confirmPoint,
      TextView resetButton,
      TextView runModeText,
      TextView tvSpeed,
      View view3) {
    // The base class is set up first with the root view and the number of observed fields. Only
    // then are the final fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTimeValue = editTimeValue;
    this.inputLayout = inputLayout;
    this.directionAToB = directionAToB;
    this.directionBToA = directionBToA;
    this.runningOverlay = runningOverlay;
    this.ivDirectionLeft = ivDirectionLeft;
    this.adjustForward = adjustForward;
    this.adjustBackward = adjustBackward;
    this.setPointA = setPointA;
    this.setPointB = setPointB;
    this.arrowGif = arrowGif;
    this.startButton = startButton;
    this.label = label;
    this.llAbDirection = llAbDirection;
    this.cycleLayout = cycleLayout;
    this.pointSetLayout = pointSetLayout;
    this.llRunAndReset = llRunAndReset;
    this.llSpeed = llSpeed;
    this.progressbarAbort = progressbarAbort;
    this.pointAdjustLayout = pointAdjustLayout;
    this.view4 = view4;
    this.rlMovementMode = rlMovementMode;
    this.runningLayout = runningLayout;
    this.scrollView = scrollView;
    this.speedSeekBar = speedSeekBar;
    this.stopButton = stopButton;
    this.view5 = view5;
    this.view1 = view1;
    this.confirmPoint = confirmPoint;
    this.resetButton = resetButton;
    this.runModeText = runModeText;
    this.tvSpeed = tvSpeed;
    this.view3 = view3;
    // This view is looked up after the parameters are stored. No parameter supplies it, so the
    // result depends on the inflated layout holding a view with this id.
    this.etPauseTime = _root.findViewById(R.id.et_pause_time);
    // No separate view is created here: this is the same object as editTimeValue. A click listener
    // set through one field replaces one set through the other, and text changes show in both.
    this.runLoopText = editTimeValue;
  }

  /**
   * Abstract: the concrete binding decides how the model reaches the views. The annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable DL200ABViewModel value);
}
