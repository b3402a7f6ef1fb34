/*
 * Holds the nineteen views of the favourite's options dialog as final fields. The static inflate
 * and bind methods tie them to R.layout.dialog_dl200_favorites through the default
 * DataBindingComponent. ViewDataBinding then builds the generated subclass for that layout, so
 * callers only ever hold this abstract type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_dl200_favorites: the options dialog of a DL200 favourite (CollectOptionsDialog): its parameters and the apply/rename/delete/cancel buttons.
 */
public abstract class CollectOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectNameText;

  @NonNull
  public final TextView collectTimeText;

  /**
   * The only ImageView here; every other view, the four buttons included, is a TextView.
   */
  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final TextView runLengthText;

  @NonNull
  public final TextView runDirectionText;

  /**
   * Run mode, run time, shutter speed, interval and photo count each have a label view and a
   * separate value view, so the two can be set independently.
   */
  @NonNull
  public final TextView runModeLabel;

  @NonNull
  public final TextView runModeText;

  @NonNull
  public final TextView runTimeLabel;

  @NonNull
  public final TextView runTimeText;

  @NonNull
  public final TextView shutterSpeedLabel;

  @NonNull
  public final TextView shutterSpeedText;

  @NonNull
  public final TextView intervalLabel;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final TextView photoCountLabel;

  @NonNull
  public final TextView photoCountText;

  /**
   * These four buttons are plain TextViews. The binding attaches no click handling to them.
   */
  @NonNull
  public final TextView invokeButton;

  @NonNull
  public final TextView renameButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * The parameter order matches the bindings array indices read by CollectOptionsBindingImpl:
   * collectNameText is slot 1 and cancelButton is slot 19. A reordering on one side only swaps
   * views silently, or fails a cast for modeIcon.
   */
  protected CollectOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collectNameText,
      TextView collectTimeText,
      ImageView modeIcon,
      TextView runLengthText,
      TextView runDirectionText,
      TextView runModeLabel,
      TextView runModeText,
      TextView runTimeLabel,
      TextView runTimeText,
      TextView shutterSpeedLabel,
      TextView shutterSpeedText,
      TextView intervalLabel,
      TextView intervalText,
      TextView photoCountLabel,
      TextView photoCountText,
      TextView invokeButton,
      TextView renameButton,
      TextView deleteButton,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectNameText = collectNameText;
    this.collectTimeText = collectTimeText;
    this.modeIcon = modeIcon;
    this.runLengthText = runLengthText;
    this.runDirectionText = runDirectionText;
    this.runModeLabel = runModeLabel;
    this.runModeText = runModeText;
    this.runTimeLabel = runTimeLabel;
    this.runTimeText = runTimeText;
    this.shutterSpeedLabel = shutterSpeedLabel;
    this.shutterSpeedText = shutterSpeedText;
    this.intervalLabel = intervalLabel;
    this.intervalText = intervalText;
    this.photoCountLabel = photoCountLabel;
    this.photoCountText = photoCountText;
    this.invokeButton = invokeButton;
    this.renameButton = renameButton;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated layout's root
   * view.
   */
  @NonNull
  public static CollectOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dl200_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout root's XML layout parameters are not applied until the view
   * is added somewhere.
   */
  @NonNull
  public static CollectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dl200_favorites, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view passed in should be the root of an inflated
   * dialog_dl200_favorites.
   */
  public static CollectOptionsBinding bind(@NonNull View view) {
    return (CollectOptionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_dl200_favorites);
  }
}
