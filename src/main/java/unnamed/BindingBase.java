/*
 * An abstract data-binding class that keeps one final reference per view of the realtime page,
 * plus the view model its expressions read. A subclass hands every view to the protected
 * constructor. That constructor first passes the binding component, the root and the
 * observed-field count up to ViewDataBinding, then stores each view. Callers reach the views
 * through these fields and attach the model with setViewModel.
 */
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

  /**
   * Hour, minute and second each have an up and a down triangle. These pairs share a type, so only
   * the constructor's argument order keeps them apart.
   */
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
  public final ImageView ivRunningModeArrow;

  @NonNull
  public final ImageView ivSecondTriangleDown;

  @NonNull
  public final ImageView ivSecondTriangleUp;

  @NonNull
  public final LinearLayout pauseButton;

  @NonNull
  public final LinearLayout stopButton;

  @NonNull
  public final ProgressBar pauseLoading;

  @NonNull
  public final ProgressBar stopLoading;

  @NonNull
  public final TextView tvAnticlockwise;

  @NonNull
  public final TextView tvClockwise;

  @NonNull
  public final TextView runningLayout;

  @NonNull
  public final TextView tvHourTitle;

  @NonNull
  public final TextView tvLeftColon;

  @NonNull
  public final TextView tvLoopTimesTitle;

  @NonNull
  public final TextView loopTimesText;

  @NonNull
  public final TextView tvMinTitle;

  @NonNull
  public final TextView angleText;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRightColon;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvRunningModeTitle;

  @NonNull
  public final TextView tvRunningModeValue;

  @NonNull
  public final TextView tvRunningTimeTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvStop;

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

  @NonNull
  public final LinearLayout directionLayout;

  @Bindable
  protected GMRealtimeViewModel mViewModel;

  /**
   * Every parameter after _localFieldCount is copied into the field of the same name. Many
   * neighbours share a type (seventeen TextViews, eight ImageViews, three WheelPickers), so a call
   * that swaps two of them still compiles but wires each field to the wrong view. Keep this list
   * and the caller's order in step when a view is added or removed.
   */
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
      ImageView ivRunningModeArrow,
      ImageView ivSecondTriangleDown,
      ImageView ivSecondTriangleUp,
      LinearLayout pauseButton,
      LinearLayout stopButton,
      ProgressBar pauseLoading,
      ProgressBar stopLoading,
      TextView tvAnticlockwise,
      TextView tvClockwise,
      TextView runningLayout,
      TextView tvHourTitle,
      TextView tvLeftColon,
      TextView tvLoopTimesTitle,
      TextView loopTimesText,
      TextView tvMinTitle,
      TextView angleText,
      TextView tvPause,
      TextView tvRightColon,
      TextView tvRunning,
      TextView tvRunningModeTitle,
      TextView tvRunningModeValue,
      TextView tvRunningTimeTitle,
      TextView tvSecondTitle,
      TextView tvStop,
      View viewAnticlockwiseLine,
      View viewClockwiseLine,
      WheelPicker hourPicker,
      WheelPicker minutePicker,
      WheelPicker secondPicker) {
    // ViewDataBinding must be initialised before any field is set. It keeps the root and sets up
    // change tracking for _localFieldCount observable fields.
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
    this.ivRunningModeArrow = ivRunningModeArrow;
    this.ivSecondTriangleDown = ivSecondTriangleDown;
    this.ivSecondTriangleUp = ivSecondTriangleUp;
    this.pauseButton = pauseButton;
    this.stopButton = stopButton;
    this.pauseLoading = pauseLoading;
    this.stopLoading = stopLoading;
    this.tvAnticlockwise = tvAnticlockwise;
    this.tvClockwise = tvClockwise;
    this.runningLayout = runningLayout;
    this.tvHourTitle = tvHourTitle;
    this.tvLeftColon = tvLeftColon;
    this.tvLoopTimesTitle = tvLoopTimesTitle;
    this.loopTimesText = loopTimesText;
    this.tvMinTitle = tvMinTitle;
    this.angleText = angleText;
    this.tvPause = tvPause;
    this.tvRightColon = tvRightColon;
    this.tvRunning = tvRunning;
    this.tvRunningModeTitle = tvRunningModeTitle;
    this.tvRunningModeValue = tvRunningModeValue;
    this.tvRunningTimeTitle = tvRunningTimeTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvStop = tvStop;
    this.viewAnticlockwiseLine = viewAnticlockwiseLine;
    this.viewClockwiseLine = viewClockwiseLine;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
    // the direction choices stand in a container that no expression binds
    this.directionLayout = _root.findViewById(soldafen.nginx.annularlight.R.id.ll_direction);
  }

  public abstract void setViewModel(@Nullable GMRealtimeViewModel value);
}
