/*
 * Holds fixed references to the views of the timelapse settings layout, plus a view model slot. A
 * concrete subclass finds the views and passes them all through the one constructor, and the
 * fields never change after that, so code reads views straight from these fields instead of
 * searching by id. The view model is set only through the abstract setViewModel, after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.ERTimelapseViewModel;

/**
 * Binding of R.layout.fragment_er_timelapse: its views in the order the binding constructor takes them.
 */
public abstract class FragmentErTimelapseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbSetting;

  @NonNull
  public final ConstraintLayout clShutterSpeed;

  @NonNull
  public final ConstraintLayout clSingleFrameTime;

  @NonNull
  public final ConstraintLayout clTimeLength;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so each of these
   * four groups shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupNumberOfShots;

  @NonNull
  public final Group groupSettingView;

  @NonNull
  public final Group groupShootingTime;

  @NonNull
  public final Group groupTimelapse;

  /**
   * A Guideline is a positioning helper that is never drawn; other views are laid out against it.
   */
  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final ImageView ivPhotoShoot;

  @NonNull
  public final ImageView ivShutterSpeedArrow;

  @NonNull
  public final ImageView ivSingleFrameTimeArrow;

  @NonNull
  public final ImageView ivTimeLengthArrow;

  @NonNull
  public final RadioButton rb120Fps;

  @NonNull
  public final RadioButton rb30Fps;

  @NonNull
  public final RadioButton rb60Fps;

  @NonNull
  public final RadioButton rbAToB;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbBToA;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioGroup rgAbDirection;

  @NonNull
  public final RadioGroup rgAbMode;

  @NonNull
  public final RadioGroup rgFps;

  /**
   * From here to viewTabPlaceholder the fields are declared in a different order from the
   * constructor parameters, where tvAbTitle comes first. All of them are TextView, so a caller
   * that passed the views in field order would still compile but would silently swap views between
   * fields.
   */
  @NonNull
  public final TextView tvNumberOfShots;

  @NonNull
  public final TextView tvEr1RemainingDays;

  @NonNull
  public final TextView tvEr1RemainingTime;

  @NonNull
  public final TextView tvEr1ShootingNumber;

  @NonNull
  public final TextView tvEr1ShootingProgress;

  @NonNull
  public final TextView tvShootingTime;

  @NonNull
  public final TextView tvShutterSpeedValue;

  @NonNull
  public final TextView tvSingleFrameTimeValue;

  @NonNull
  public final TextView tvTimeLengthValue;

  @NonNull
  public final TextView tvAbTitle;

  @NonNull
  public final TextView tvNumberOfShotsTitle;

  @NonNull
  public final TextView tvShootingTimeTitle;

  @NonNull
  public final TextView tvShutterSpeedTitle;

  @NonNull
  public final TextView tvRemainingTimeTitle;

  @NonNull
  public final TextView tvSingleFrameTimeTitle;

  @NonNull
  public final TextView tvShootingNumberTitle;

  @NonNull
  public final TextView tvTimeLengthTitle;

  @NonNull
  public final TextView tvShootingProgressTitle;

  @NonNull
  public final View viewTabPlaceholder;

  @Bindable
  protected ERTimelapseViewModel mViewModel;

  /**
   * Takes the views the subclass has already found, one parameter per field. _localFieldCount goes
   * to ViewDataBinding as the number of observable local fields the subclass tracks.
   */
  protected FragmentErTimelapseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbSetting,
      ConstraintLayout clShutterSpeed,
      ConstraintLayout clSingleFrameTime,
      ConstraintLayout clTimeLength,
      View divider,
      Group groupNumberOfShots,
      Group groupSettingView,
      Group groupShootingTime,
      Group groupTimelapse,
      Guideline guideLineCenter,
      ImageView ivPhotoShoot,
      ImageView ivShutterSpeedArrow,
      ImageView ivSingleFrameTimeArrow,
      ImageView ivTimeLengthArrow,
      RadioButton rb120Fps,
      RadioButton rb30Fps,
      RadioButton rb60Fps,
      RadioButton rbAToB,
      RadioButton rbAuto,
      RadioButton rbBToA,
      RadioButton rbCustom,
      RadioGroup rgAbDirection,
      RadioGroup rgAbMode,
      RadioGroup rgFps,
      TextView tvAbTitle,
      TextView tvNumberOfShots,
      TextView tvNumberOfShotsTitle,
      TextView tvEr1RemainingDays,
      TextView tvRemainingTimeTitle,
      TextView tvEr1RemainingTime,
      TextView tvShootingNumberTitle,
      TextView tvEr1ShootingProgress,
      TextView tvShootingProgressTitle,
      TextView tvEr1ShootingNumber,
      TextView tvShootingTime,
      TextView tvShootingTimeTitle,
      TextView tvShutterSpeedTitle,
      TextView tvShutterSpeedValue,
      TextView tvSingleFrameTimeTitle,
      TextView tvSingleFrameTimeValue,
      TextView tvTimeLengthTitle,
      TextView tvTimeLengthValue,
      View viewTabPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned by parameter name, so this block does not depend on parameter order;
    // only the order of the caller's arguments decides which view ends up in which field.
    this.clAbSetting = clAbSetting;
    this.clShutterSpeed = clShutterSpeed;
    this.clSingleFrameTime = clSingleFrameTime;
    this.clTimeLength = clTimeLength;
    this.divider = divider;
    this.groupNumberOfShots = groupNumberOfShots;
    this.groupSettingView = groupSettingView;
    this.groupShootingTime = groupShootingTime;
    this.groupTimelapse = groupTimelapse;
    this.guideLineCenter = guideLineCenter;
    this.ivPhotoShoot = ivPhotoShoot;
    this.ivShutterSpeedArrow = ivShutterSpeedArrow;
    this.ivSingleFrameTimeArrow = ivSingleFrameTimeArrow;
    this.ivTimeLengthArrow = ivTimeLengthArrow;
    this.rb120Fps = rb120Fps;
    this.rb30Fps = rb30Fps;
    this.rb60Fps = rb60Fps;
    this.rbAToB = rbAToB;
    this.rbAuto = rbAuto;
    this.rbBToA = rbBToA;
    this.rbCustom = rbCustom;
    this.rgAbDirection = rgAbDirection;
    this.rgAbMode = rgAbMode;
    this.rgFps = rgFps;
    this.tvNumberOfShots = tvNumberOfShots;
    this.tvEr1RemainingDays = tvEr1RemainingDays;
    this.tvEr1RemainingTime = tvEr1RemainingTime;
    this.tvEr1ShootingNumber = tvEr1ShootingNumber;
    this.tvEr1ShootingProgress = tvEr1ShootingProgress;
    this.tvShootingTime = tvShootingTime;
    this.tvShutterSpeedValue = tvShutterSpeedValue;
    this.tvSingleFrameTimeValue = tvSingleFrameTimeValue;
    this.tvTimeLengthValue = tvTimeLengthValue;
    this.tvAbTitle = tvAbTitle;
    this.tvNumberOfShotsTitle = tvNumberOfShotsTitle;
    this.tvShootingTimeTitle = tvShootingTimeTitle;
    this.tvShutterSpeedTitle = tvShutterSpeedTitle;
    this.tvRemainingTimeTitle = tvRemainingTimeTitle;
    this.tvSingleFrameTimeTitle = tvSingleFrameTimeTitle;
    this.tvShootingNumberTitle = tvShootingNumberTitle;
    this.tvTimeLengthTitle = tvTimeLengthTitle;
    this.tvShootingProgressTitle = tvShootingProgressTitle;
    this.viewTabPlaceholder = viewTabPlaceholder;
  }

  /**
   * Left abstract so each concrete binding decides whether storing a new view model also marks the
   * binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ERTimelapseViewModel value);
}
