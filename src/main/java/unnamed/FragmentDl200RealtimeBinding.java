/*
 * Holds typed, final references to every view of the realtime layout, plus a bindable slot for its
 * view model. The views include a circular progress view, the direction images, the abort and
 * pause progress bars, the running and settings panels, the time texts and three wheel pickers.
 * The constructor receives the views already found and copies each parameter into the field of the
 * same name. The view model comes afterwards through setViewModel, and nothing in this class reads
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.DL200RealtimeViewModel;

/**
 * Binding of R.layout.fragment_dl200_realtime: its views in the order the binding constructor takes them.
 */
public abstract class FragmentDl200RealtimeBinding extends ViewDataBinding {
  @NonNull
  public final CirCleGradientProgressView circleProgress;

  @NonNull
  public final ImageView ivDirectionLeft;

  @NonNull
  public final ImageView ivDirectionRight;

  @NonNull
  public final ImageView rlAbort;

  @NonNull
  public final LinearLayout llRunTime;

  @NonNull
  public final ProgressBar progressbarAbort;

  @NonNull
  public final ProgressBar progressbarPause;

  @NonNull
  public final RelativeLayout tvRunning;

  @NonNull
  public final RelativeLayout rlRealtimeSettings;

  @NonNull
  public final RelativeLayout rlRealtimeRunning;

  @NonNull
  public final TextView tvAbort;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView ivChangeRunMode;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRunLength;

  @NonNull
  public final TextView tvTimeDays;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final TextView tvChangeRunMode;

  @NonNull
  public final WheelPicker wpTimeHValue;

  @NonNull
  public final WheelPicker wpTimeMinValue;

  @NonNull
  public final WheelPicker wpTimeSValue;

  @Bindable
  protected DL200RealtimeViewModel viewModel;

  /**
   * The parameters must arrive in exactly the order the concrete binding passes them. Many share a
   * type, including nine TextViews, three RelativeLayouts and three WheelPickers. Swapping two of
   * the same type still compiles, but each field would then hold the other view, and code using
   * the field would act on the wrong part of the screen.
   */
  protected FragmentDl200RealtimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirCleGradientProgressView circleProgress,
      ImageView ivDirectionLeft,
      ImageView ivDirectionRight,
      ImageView rlAbort,
      LinearLayout llRunTime,
      ProgressBar progressbarAbort,
      ProgressBar progressbarPause,
      RelativeLayout tvRunning,
      RelativeLayout rlRealtimeSettings,
      RelativeLayout rlRealtimeRunning,
      TextView tvAbort,
      TextView tvLeft,
      TextView ivChangeRunMode,
      TextView tvPause,
      TextView tvRight,
      TextView tvRunLength,
      TextView tvTimeDays,
      TextView tvTimeRemaining,
      TextView tvChangeRunMode,
      WheelPicker wpTimeHValue,
      WheelPicker wpTimeMinValue,
      WheelPicker wpTimeSValue) {
    // The base class is set up first with the root view and the number of observed fields. The
    // field assignments below depend on nothing it does.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.ivDirectionLeft = ivDirectionLeft;
    this.ivDirectionRight = ivDirectionRight;
    this.rlAbort = rlAbort;
    this.llRunTime = llRunTime;
    this.progressbarAbort = progressbarAbort;
    this.progressbarPause = progressbarPause;
    this.tvRunning = tvRunning;
    this.rlRealtimeSettings = rlRealtimeSettings;
    this.rlRealtimeRunning = rlRealtimeRunning;
    this.tvAbort = tvAbort;
    this.tvLeft = tvLeft;
    this.ivChangeRunMode = ivChangeRunMode;
    this.tvPause = tvPause;
    this.tvRight = tvRight;
    this.tvRunLength = tvRunLength;
    this.tvTimeDays = tvTimeDays;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvChangeRunMode = tvChangeRunMode;
    this.wpTimeHValue = wpTimeHValue;
    this.wpTimeMinValue = wpTimeMinValue;
    this.wpTimeSValue = wpTimeSValue;
  }

  /**
   * Abstract: the concrete binding decides how the model reaches the views. The annotation allows
   * null, which leaves the slot empty.
   */
  public abstract void setViewModel(@Nullable DL200RealtimeViewModel value);
}
