/*
 * Data binding for the DL200 timelapse fragment. The constructor takes every view in a fixed order
 * and stores each in a final field. It also stores a second name for two of them. The view model
 * is held in a bindable field, and its setter is left to the concrete subclass. The fragment reads
 * and writes the views through these fields, and the subclass's binding pass uses the view model
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseViewModel;

/**
 * Binding of R.layout.fragment_dl200_timelapse: its views in the order the binding constructor takes them.
 */
public abstract class DL200TimelapseBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned exactly once in the constructor from the argument of the
   * same name.
   */
  @NonNull
  public final ImageView clockwiseButton;

  @NonNull
  public final ImageView anticlockwiseButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView positionBar;

  /**
   * The view4, view5, view10, view1 and view3 fields keep their names as they stand. Only their
   * widget types are known here.
   */
  @NonNull
  public final ImageView view4;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout llRunLength;

  @NonNull
  public final TextView nextShootTimeText;

  @NonNull
  public final TextView nextPhotoCountdownValue;

  @NonNull
  public final ProgressBar runningProgressBar;

  @NonNull
  public final ProgressBar progressbarPoint;

  @NonNull
  public final RelativeLayout rlEstablishingShot;

  @NonNull
  public final RelativeLayout numberOfShotsIcon;

  @NonNull
  public final LinearLayout pointInfoLayout;

  @NonNull
  public final RelativeLayout shutterSpeedIcon;

  @NonNull
  public final RelativeLayout singleFrameTimeIcon;

  @NonNull
  public final RelativeLayout runningLayout;

  @NonNull
  public final RelativeLayout runModeHint;

  /**
   * Both switch fields are android.widget.Switch instances, so checked state is read and set on
   * them directly.
   */
  @NonNull
  public final Switch pointTakenSwitch;

  @NonNull
  public final Switch runningPointTakenSwitch;

  @NonNull
  public final TextView abortButton;

  @NonNull
  public final TextView tvCompleteAndTotalNum;

  @NonNull
  public final TextView pointCountDownText;

  @NonNull
  public final TextView tvExposureCountdown;

  @NonNull
  public final TextView tvExposureCountdownValue;

  @NonNull
  public final TextView idleText;

  @NonNull
  public final TextView numberOfShotsText;

  @NonNull
  public final TextView tvHadTokenNumValue;

  @NonNull
  public final TextView shutterSpeedText;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view10;

  @NonNull
  public final TextView pointCountText;

  @NonNull
  public final TextView photoProgressText;

  @NonNull
  public final TextView runLengthText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView singleFrameTimeText;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView runTimeText;

  @NonNull
  public final TextView shootingTimeText;

  @NonNull
  public final TextView runButton;

  /**
   * placeHolderView is the one field typed as a plain View.
   */
  @NonNull
  public final View placeHolderView;

  /** The fragment's names for the pause word and the shot count: the same views as idleText and numberOfShotsText. */
  @NonNull
  public final TextView pauseText;

  /**
   * This is the same object as numberOfShotsText, not a copy. Text set through either name shows
   * in the one view.
   */
  @NonNull
  public final TextView shootNumText;

  @Bindable
  protected DL200TimelapseViewModel viewModel;

  /**
   * The subclass passes views in exactly this parameter order. Many neighbours share a type, for
   * example the long run of TextViews, so swapping two of them still compiles but wires the wrong
   * views to the wrong fields.
   */
  protected DL200TimelapseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clockwiseButton,
      ImageView anticlockwiseButton,
      ImageView pauseButton,
      ImageView positionBar,
      ImageView view4,
      LinearLayout llBottomBtns,
      LinearLayout settingLayout,
      LinearLayout llRunLength,
      TextView nextShootTimeText,
      TextView nextPhotoCountdownValue,
      ProgressBar runningProgressBar,
      ProgressBar progressbarPoint,
      RelativeLayout rlEstablishingShot,
      RelativeLayout numberOfShotsIcon,
      LinearLayout pointInfoLayout,
      RelativeLayout shutterSpeedIcon,
      RelativeLayout singleFrameTimeIcon,
      RelativeLayout runningLayout,
      RelativeLayout runModeHint,
      Switch pointTakenSwitch,
      Switch runningPointTakenSwitch,
      TextView abortButton,
      TextView tvCompleteAndTotalNum,
      TextView pointCountDownText,
      TextView tvExposureCountdown,
      TextView tvExposureCountdownValue,
      TextView idleText,
      TextView numberOfShotsText,
      TextView tvHadTokenNumValue,
      TextView shutterSpeedText,
      TextView view5,
      TextView view10,
      TextView pointCountText,
      TextView photoProgressText,
      TextView runLengthText,
      TextView progressText,
      TextView singleFrameTimeText,
      TextView view1,
      TextView view3,
      TextView runTimeText,
      TextView shootingTimeText,
      TextView runButton,
      View placeHolderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockwiseButton = clockwiseButton;
    this.anticlockwiseButton = anticlockwiseButton;
    this.pauseButton = pauseButton;
    this.positionBar = positionBar;
    this.view4 = view4;
    this.llBottomBtns = llBottomBtns;
    this.settingLayout = settingLayout;
    this.llRunLength = llRunLength;
    this.nextShootTimeText = nextShootTimeText;
    this.nextPhotoCountdownValue = nextPhotoCountdownValue;
    this.runningProgressBar = runningProgressBar;
    this.progressbarPoint = progressbarPoint;
    this.rlEstablishingShot = rlEstablishingShot;
    this.numberOfShotsIcon = numberOfShotsIcon;
    this.pointInfoLayout = pointInfoLayout;
    this.shutterSpeedIcon = shutterSpeedIcon;
    this.singleFrameTimeIcon = singleFrameTimeIcon;
    this.runningLayout = runningLayout;
    this.runModeHint = runModeHint;
    this.pointTakenSwitch = pointTakenSwitch;
    this.runningPointTakenSwitch = runningPointTakenSwitch;
    this.abortButton = abortButton;
    this.tvCompleteAndTotalNum = tvCompleteAndTotalNum;
    this.pointCountDownText = pointCountDownText;
    this.tvExposureCountdown = tvExposureCountdown;
    this.tvExposureCountdownValue = tvExposureCountdownValue;
    this.idleText = idleText;
    this.numberOfShotsText = numberOfShotsText;
    this.tvHadTokenNumValue = tvHadTokenNumValue;
    this.shutterSpeedText = shutterSpeedText;
    this.view5 = view5;
    this.view10 = view10;
    this.pointCountText = pointCountText;
    this.photoProgressText = photoProgressText;
    this.runLengthText = runLengthText;
    this.progressText = progressText;
    this.singleFrameTimeText = singleFrameTimeText;
    this.view1 = view1;
    this.view3 = view3;
    this.runTimeText = runTimeText;
    this.shootingTimeText = shootingTimeText;
    this.runButton = runButton;
    this.placeHolderView = placeHolderView;
    // These two lines give idleText and numberOfShotsText second names. Both fields refer to the
    // same views, so any change to the argument order above moves both names together.
    this.pauseText = idleText;
    this.shootNumText = numberOfShotsText;
  }

  /**
   * Implemented by the concrete binding. Null is allowed, and the subclass decides what null
   * clears.
   */
  public abstract void setViewModel(@Nullable DL200TimelapseViewModel value);
}
