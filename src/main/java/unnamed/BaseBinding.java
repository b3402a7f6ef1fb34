/*
 * Holds the views of the time-lapse screen as public final fields, plus a bindable
 * TimeLapseViewModel that the layout's expressions read. The constructor sets each field once from
 * the argument at the same position, so callers reach views through these fields rather than by
 * lookups. The concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.TimeLapseViewModel;

/**
 * Binding of R.layout.activity_time_lapse: its views in the order the binding constructor takes them.
 */
public abstract class BaseBinding extends ViewDataBinding {
  /**
   * An EditText, so any delay typed here arrives as text and the reader has to parse it and handle
   * empty input.
   */
  @NonNull
  public final EditText delayInput;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RelativeLayout rlFlashDelay;

  @NonNull
  public final RelativeLayout rlSwitchTl;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Switch timeLapseSwitch;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFlashDelay;

  @NonNull
  public final TextView tvSecDescription;

  @NonNull
  public final TextView tvSettingDelete;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvSwitchTl;

  /**
   * Protected, so only subclasses and classes in this package can write it. setViewModel accepts
   * null, so anything reading this field must allow for a missing view model.
   */
  @Bindable
  protected TimeLapseViewModel mViewModel;

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText delayInput,
      ImageView backView,
      RelativeLayout rlFlashDelay,
      RelativeLayout rlSwitchTl,
      RelativeLayout rlTitle,
      Switch timeLapseSwitch,
      TextView tvDescription,
      TextView tvFlashDelay,
      TextView tvSecDescription,
      TextView tvSettingDelete,
      TextView tvSettingTitle,
      TextView tvSwitchTl) {
    // The super call has to come first. It passes the root view and the count of observed local
    // fields, which ViewDataBinding uses to size its field-observer tracking; the view fields are
    // assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.delayInput = delayInput;
    this.backView = backView;
    this.rlFlashDelay = rlFlashDelay;
    this.rlSwitchTl = rlSwitchTl;
    this.rlTitle = rlTitle;
    this.timeLapseSwitch = timeLapseSwitch;
    this.tvDescription = tvDescription;
    this.tvFlashDelay = tvFlashDelay;
    this.tvSecDescription = tvSecDescription;
    this.tvSettingDelete = tvSettingDelete;
    this.tvSettingTitle = tvSettingTitle;
    this.tvSwitchTl = tvSwitchTl;
  }

  public abstract void setViewModel(@Nullable TimeLapseViewModel value);
}
