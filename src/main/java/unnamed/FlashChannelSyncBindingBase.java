/*
 * Holds typed references to the views of the flash channel sync screen, plus the view model bound
 * to that layout. The protected constructor receives each view and stores it once in a final
 * field, so these references never change for the life of the binding. The view model sits in a
 * @Bindable field. setViewModel is abstract, so a concrete subclass decides how setting it updates
 * the layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.FlashChannelSyncViewModel;

/**
 * Binding of R.layout.activity_flash_channel_sync: its views in the order the binding constructor takes them.
 */
public abstract class FlashChannelSyncBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView apply;

  @NonNull
  public final EditText etId;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout llMaskSwitch;

  @NonNull
  public final RelativeLayout rl24gChannel;

  @NonNull
  public final RelativeLayout rl24gGroup;

  @NonNull
  public final RelativeLayout rl24gId;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Spinner sp24gChannel;

  @NonNull
  public final Spinner sp24gGroup;

  @NonNull
  public final Switch maskSwitch;

  @NonNull
  public final TextView tv24gChannel;

  @NonNull
  public final TextView tv24gGroup;

  @NonNull
  public final TextView tv24gId;

  @NonNull
  public final TextView tv24gSync;

  @NonNull
  public final TextView tvMaskTitle;

  @NonNull
  public final TextView tvSettingDelete;

  /**
   * Protected so that a subclass can read the current view model. It stays null until setViewModel
   * is given one, and the setter is marked to accept null.
   */
  @Bindable
  protected FlashChannelSyncViewModel viewModel;

  /**
   * Views are assigned by position, so the caller must pass them in exactly this order. Swapping
   * two of the same type, such as the two spinners or any of the TextViews, still compiles but
   * attaches the fields to the wrong views.
   */
  protected FlashChannelSyncBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apply,
      EditText etId,
      ImageView ivSettingBack,
      LinearLayout llMaskSwitch,
      RelativeLayout rl24gChannel,
      RelativeLayout rl24gGroup,
      RelativeLayout rl24gId,
      RelativeLayout titleLayout,
      Spinner sp24gChannel,
      Spinner sp24gGroup,
      Switch maskSwitch,
      TextView tv24gChannel,
      TextView tv24gGroup,
      TextView tv24gId,
      TextView tv24gSync,
      TextView tvMaskTitle,
      TextView tvSettingDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.etId = etId;
    this.ivSettingBack = ivSettingBack;
    this.llMaskSwitch = llMaskSwitch;
    this.rl24gChannel = rl24gChannel;
    this.rl24gGroup = rl24gGroup;
    this.rl24gId = rl24gId;
    this.titleLayout = titleLayout;
    this.sp24gChannel = sp24gChannel;
    this.sp24gGroup = sp24gGroup;
    this.maskSwitch = maskSwitch;
    this.tv24gChannel = tv24gChannel;
    this.tv24gGroup = tv24gGroup;
    this.tv24gId = tv24gId;
    this.tv24gSync = tv24gSync;
    this.tvMaskTitle = tvMaskTitle;
    this.tvSettingDelete = tvSettingDelete;
  }

  public abstract void setViewModel(@Nullable FlashChannelSyncViewModel value);
}
