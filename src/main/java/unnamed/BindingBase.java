package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.GMRealtimeViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding of R.layout.fragment_gm_realtime: its views in the order the binding constructor takes them.
 */
public abstract class BindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout angleLayout;

  @NonNull
  public final ConstraintLayout loopTimesLayout;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final CirCleGradientProgressView progressView;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final ImageCompoundButton leftButton;

  @NonNull
  public final ImageCompoundButton rightButton;

  @NonNull
  public final ImageView ivHourTriangleDown;

  @NonNull
  public final ImageView ivHourTriangleUp;

  @NonNull
  public final ImageView loopTimesButton;

  @NonNull
  public final ImageView ivMinTriangleDown;

  @NonNull
  public final ImageView ivMinTriangleUp;

  @NonNull
  public final ImageView pauseLoading;

  @NonNull
  public final ImageView ivSecondTriangleDown;

  @NonNull
  public final ImageView ivSecondTriangleUp;

  @NonNull
  public final LinearLayout directionLayout;

  @NonNull
  public final LinearLayout stopLoading;

  @NonNull
  public final ProgressBar pauseButton;

  @NonNull
  public final ProgressBar stopButton;

  @NonNull
  public final TextView pauseText;

  @NonNull
  public final TextView tvClockwise;

  @NonNull
  public final TextView tvCountDownTitle;

  @NonNull
  public final TextView tvHourTitle;

  @NonNull
  public final TextView tvLeftColon;

  @NonNull
  public final TextView loopTimesText;

  @NonNull
  public final TextView tvLoopTimesValue;

  @NonNull
  public final TextView tvMinTitle;

  @NonNull
  public final TextView angleText;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView tvRightColon;

  @NonNull
  public final TextView runningLayout;

  @NonNull
  public final TextView tvRunningModeTitle;

  @NonNull
  public final TextView ivRunningModeArrow;

  @NonNull
  public final TextView tvRunningTimeTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final View viewAnticlockwiseLine;

  @NonNull
  public final View viewClockwiseLine;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final WheelPicker secondPicker;

  @Bindable
  protected GMRealtimeViewModel mViewModel;

  protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout angleLayout,
      ConstraintLayout loopTimesLayout,
      ConstraintLayout modeLayout,
      ConstraintLayout timeLayout,
      CirCleGradientProgressView progressView,
      Guideline guideLineCenter,
      ImageCompoundButton leftButton,
      ImageCompoundButton rightButton,
      ImageView ivHourTriangleDown,
      ImageView ivHourTriangleUp,
      ImageView loopTimesButton,
      ImageView ivMinTriangleDown,
      ImageView ivMinTriangleUp,
      ImageView pauseLoading,
      ImageView ivSecondTriangleDown,
      ImageView ivSecondTriangleUp,
      LinearLayout directionLayout,
      LinearLayout stopLoading,
      ProgressBar pauseButton,
      ProgressBar stopButton,
      TextView pauseText,
      TextView tvClockwise,
      TextView tvCountDownTitle,
      TextView tvHourTitle,
      TextView tvLeftColon,
      TextView loopTimesText,
      TextView tvLoopTimesValue,
      TextView tvMinTitle,
      TextView angleText,
      TextView modeText,
      TextView tvRightColon,
      TextView runningLayout,
      TextView tvRunningModeTitle,
      TextView ivRunningModeArrow,
      TextView tvRunningTimeTitle,
      TextView tvSecondTitle,
      TextView stopText,
      View viewAnticlockwiseLine,
      View viewClockwiseLine,
      WheelPicker hourPicker,
      WheelPicker minutePicker,
      WheelPicker secondPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.angleLayout = angleLayout;
    this.loopTimesLayout = loopTimesLayout;
    this.modeLayout = modeLayout;
    this.timeLayout = timeLayout;
    this.progressView = progressView;
    this.guideLineCenter = guideLineCenter;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.ivHourTriangleDown = ivHourTriangleDown;
    this.ivHourTriangleUp = ivHourTriangleUp;
    this.loopTimesButton = loopTimesButton;
    this.ivMinTriangleDown = ivMinTriangleDown;
    this.ivMinTriangleUp = ivMinTriangleUp;
    this.pauseLoading = pauseLoading;
    this.ivSecondTriangleDown = ivSecondTriangleDown;
    this.ivSecondTriangleUp = ivSecondTriangleUp;
    this.directionLayout = directionLayout;
    this.stopLoading = stopLoading;
    this.pauseButton = pauseButton;
    this.stopButton = stopButton;
    this.pauseText = pauseText;
    this.tvClockwise = tvClockwise;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvHourTitle = tvHourTitle;
    this.tvLeftColon = tvLeftColon;
    this.loopTimesText = loopTimesText;
    this.tvLoopTimesValue = tvLoopTimesValue;
    this.tvMinTitle = tvMinTitle;
    this.angleText = angleText;
    this.modeText = modeText;
    this.tvRightColon = tvRightColon;
    this.runningLayout = runningLayout;
    this.tvRunningModeTitle = tvRunningModeTitle;
    this.ivRunningModeArrow = ivRunningModeArrow;
    this.tvRunningTimeTitle = tvRunningTimeTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.stopText = stopText;
    this.viewAnticlockwiseLine = viewAnticlockwiseLine;
    this.viewClockwiseLine = viewClockwiseLine;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
  }

  public abstract void setViewModel(@Nullable GMRealtimeViewModel value);
}
