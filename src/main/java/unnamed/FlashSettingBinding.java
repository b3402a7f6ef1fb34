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
import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel;

/**
 * Binding of R.layout.activity_flash_setting: its views in the order the binding constructor takes them.
 */
public abstract class FlashSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText C;

  @NonNull
  public final ImageView firstTriggerIcon;

  @NonNull
  public final ImageView fourthTriggerIcon;

  @NonNull
  public final ImageView secondTriggerIcon;

  @NonNull
  public final ImageView thirdTriggerIcon;

  @NonNull
  public final ImageView L;

  @NonNull
  public final ImageView ivSettingNameNext;

  @NonNull
  public final LinearLayout N;

  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final LoadingView P;

  @NonNull
  public final RelativeLayout rl24gChannel;

  @NonNull
  public final RelativeLayout rl24gGroup;

  @NonNull
  public final RelativeLayout rl24gId;

  @NonNull
  public final ImageView rlAdvancedBack;

  @NonNull
  public final RelativeLayout U;

  @NonNull
  public final RelativeLayout V;

  @NonNull
  public final RelativeLayout W;

  @NonNull
  public final RelativeLayout X;

  @NonNull
  public final RelativeLayout Y;

  @NonNull
  public final RelativeLayout Z;

  @NonNull
  public final RelativeLayout a0;

  @NonNull
  public final RelativeLayout b0;

  @NonNull
  public final RelativeLayout c0;

  @NonNull
  public final RelativeLayout d0;

  @NonNull
  public final RelativeLayout e0;

  @NonNull
  public final RelativeLayout f0;

  @NonNull
  public final Spinner g0;

  @NonNull
  public final Spinner h0;

  @NonNull
  public final Switch i0;

  @NonNull
  public final TextView tv24gChannel;

  @NonNull
  public final TextView tv24gGroup;

  @NonNull
  public final TextView tv24gId;

  @NonNull
  public final TextView tv24gSync;

  @NonNull
  public final TextView tvAltNum;

  @NonNull
  public final TextView txtSelectMode;

  @NonNull
  public final TextView txtSelectMode2;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView r0;

  @NonNull
  public final TextView txtSelectMode3;

  @NonNull
  public final TextView tvPc;

  @NonNull
  public final TextView tvS1Once;

  @NonNull
  public final TextView tvS2Twice;

  @NonNull
  public final TextView tvSettingDelete;

  @NonNull
  public final TextView tvSettingDeviceName;

  @NonNull
  public final TextView txtSettingName;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView txtTimeLapseMode3;

  @Bindable
  protected FlashLightDevice Device;

  @Bindable
  protected FlashSettingViewModel viewModel;

  protected FlashSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText C,
      ImageView firstTriggerIcon,
      ImageView fourthTriggerIcon,
      ImageView secondTriggerIcon,
      ImageView thirdTriggerIcon,
      ImageView L,
      ImageView ivSettingNameNext,
      LinearLayout N,
      LinearLayout triggerLayout,
      LoadingView P,
      RelativeLayout rl24gChannel,
      RelativeLayout rl24gGroup,
      RelativeLayout rl24gId,
      ImageView rlAdvancedBack,
      RelativeLayout U,
      RelativeLayout V,
      RelativeLayout W,
      RelativeLayout X,
      RelativeLayout Y,
      RelativeLayout Z,
      RelativeLayout a0,
      RelativeLayout b0,
      RelativeLayout c0,
      RelativeLayout d0,
      RelativeLayout e0,
      RelativeLayout f0,
      Spinner g0,
      Spinner h0,
      Switch i0,
      TextView tv24gChannel,
      TextView tv24gGroup,
      TextView tv24gId,
      TextView tv24gSync,
      TextView tvAltNum,
      TextView txtSelectMode,
      TextView txtSelectMode2,
      TextView tvDeleteDevice,
      TextView r0,
      TextView txtSelectMode3,
      TextView tvPc,
      TextView tvS1Once,
      TextView tvS2Twice,
      TextView tvSettingDelete,
      TextView tvSettingDeviceName,
      TextView txtSettingName,
      TextView tvSettingTitle,
      TextView txtTimeLapseMode3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.C = C;
    this.firstTriggerIcon = firstTriggerIcon;
    this.fourthTriggerIcon = fourthTriggerIcon;
    this.secondTriggerIcon = secondTriggerIcon;
    this.thirdTriggerIcon = thirdTriggerIcon;
    this.L = L;
    this.ivSettingNameNext = ivSettingNameNext;
    this.N = N;
    this.triggerLayout = triggerLayout;
    this.P = P;
    this.rl24gChannel = rl24gChannel;
    this.rl24gGroup = rl24gGroup;
    this.rl24gId = rl24gId;
    this.rlAdvancedBack = rlAdvancedBack;
    this.U = U;
    this.V = V;
    this.W = W;
    this.X = X;
    this.Y = Y;
    this.Z = Z;
    this.a0 = a0;
    this.b0 = b0;
    this.c0 = c0;
    this.d0 = d0;
    this.e0 = e0;
    this.f0 = f0;
    this.g0 = g0;
    this.h0 = h0;
    this.i0 = i0;
    this.tv24gChannel = tv24gChannel;
    this.tv24gGroup = tv24gGroup;
    this.tv24gId = tv24gId;
    this.tv24gSync = tv24gSync;
    this.tvAltNum = tvAltNum;
    this.txtSelectMode = txtSelectMode;
    this.txtSelectMode2 = txtSelectMode2;
    this.tvDeleteDevice = tvDeleteDevice;
    this.r0 = r0;
    this.txtSelectMode3 = txtSelectMode3;
    this.tvPc = tvPc;
    this.tvS1Once = tvS1Once;
    this.tvS2Twice = tvS2Twice;
    this.tvSettingDelete = tvSettingDelete;
    this.tvSettingDeviceName = tvSettingDeviceName;
    this.txtSettingName = txtSettingName;
    this.tvSettingTitle = tvSettingTitle;
    this.txtTimeLapseMode3 = txtTimeLapseMode3;
  }

  public abstract void setDevice(@Nullable FlashLightDevice value);

  public abstract void setViewModel(@Nullable FlashSettingViewModel value);
}
