package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;

/**
 * Binding of R.layout.activity_setting: its views in the order the binding constructor takes them.
 */
public abstract class BaseSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView D;

  @NonNull
  public final ImageView E;

  @NonNull
  public final ImageView I;

  @NonNull
  public final ImageView ivDoubleLightRight;

  @NonNull
  public final ImageView rlRotationDirection;

  @NonNull
  public final ImageView L;

  @NonNull
  public final ImageView ivSettingNameNext;

  @NonNull
  public final ImageView ivSettingNodeStatusNext;

  @NonNull
  public final ImageView rlTempUnit;

  @NonNull
  public final ImageView ivSettingVersionFeedbookNext;

  @NonNull
  public final ImageView ivSettingVersionNext;

  @NonNull
  public final ImageView ivSettingVersionQaNext;

  @NonNull
  public final ImageView ivSettingWifiStateNext;

  @NonNull
  public final ImageView rlSliderAdjust;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final LinearLayout view18;

  @NonNull
  public final LinearLayout W;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final LinearLayout view21;

  @NonNull
  public final LinearLayout view6;

  @NonNull
  public final LoadingView a0;

  @NonNull
  public final RelativeLayout view16;

  @NonNull
  public final RelativeLayout c0;

  @NonNull
  public final RelativeLayout d0;

  @NonNull
  public final RelativeLayout e0;

  @NonNull
  public final RelativeLayout view17;

  @NonNull
  public final RelativeLayout view13;

  @NonNull
  public final RelativeLayout h0;

  @NonNull
  public final RelativeLayout llCb200b;

  @NonNull
  public final RelativeLayout j0;

  @NonNull
  public final RelativeLayout k0;

  @NonNull
  public final RelativeLayout l0;

  @NonNull
  public final RelativeLayout rlScheduledTask;

  @NonNull
  public final RelativeLayout view3;

  @NonNull
  public final RelativeLayout rlSettingVersionQa;

  @NonNull
  public final RelativeLayout p0;

  @NonNull
  public final RelativeLayout view15;

  @NonNull
  public final RelativeLayout view12;

  @NonNull
  public final RelativeLayout s0;

  @NonNull
  public final RelativeLayout view7;

  @NonNull
  public final Switch u0;

  @NonNull
  public final Switch v0;

  @NonNull
  public final TextView tvBatchControl;

  @NonNull
  public final TextView tvBatchControlState;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvRotationDirection;

  @NonNull
  public final TextView view14;

  @NonNull
  public final TextView tvSettingBooster;

  @NonNull
  public final TextView C0;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSettingDmx;

  @NonNull
  public final TextView tvSettingDoubleLight;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView tvNodeStatus;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView K0;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvSettingVersionFeedbook;

  @NonNull
  public final TextView tvSettingVersionInstructions;

  @NonNull
  public final ImageView tvSettingVersionInstructionsNext;

  @NonNull
  public final TextView P0;

  @NonNull
  public final TextView tvSettingVersionQa;

  @NonNull
  public final TextView view9;

  @NonNull
  public final TextView tvConnectedState;

  @NonNull
  public final TextView tvSliderAdjust;

  @Bindable
  protected SettingViewModel mViewModel;

  protected BaseSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView D,
      ImageView E,
      ImageView I,
      ImageView ivDoubleLightRight,
      ImageView rlRotationDirection,
      ImageView L,
      ImageView ivSettingNameNext,
      ImageView ivSettingNodeStatusNext,
      ImageView rlTempUnit,
      ImageView ivSettingVersionFeedbookNext,
      ImageView ivSettingVersionNext,
      ImageView ivSettingVersionQaNext,
      ImageView ivSettingWifiStateNext,
      ImageView rlSliderAdjust,
      ImageView view2,
      LinearLayout view18,
      LinearLayout W,
      LinearLayout view4,
      LinearLayout view21,
      LinearLayout view6,
      LoadingView a0,
      RelativeLayout view16,
      RelativeLayout c0,
      RelativeLayout d0,
      RelativeLayout e0,
      RelativeLayout view17,
      RelativeLayout view13,
      RelativeLayout h0,
      RelativeLayout llCb200b,
      RelativeLayout j0,
      RelativeLayout k0,
      RelativeLayout l0,
      RelativeLayout rlScheduledTask,
      RelativeLayout view3,
      RelativeLayout rlSettingVersionQa,
      RelativeLayout p0,
      RelativeLayout view15,
      RelativeLayout view12,
      RelativeLayout s0,
      RelativeLayout view7,
      Switch u0,
      Switch v0,
      TextView tvBatchControl,
      TextView tvBatchControlState,
      TextView tvDefault,
      TextView tvRotationDirection,
      TextView view14,
      TextView tvSettingBooster,
      TextView C0,
      TextView tvDeviceName,
      TextView tvSettingDmx,
      TextView tvSettingDoubleLight,
      TextView view1,
      TextView tvNodeStatus,
      TextView view11,
      TextView tvSettingTitle,
      TextView K0,
      TextView tvSettingVersion,
      TextView tvSettingVersionFeedbook,
      TextView tvSettingVersionInstructions,
      ImageView tvSettingVersionInstructionsNext,
      TextView P0,
      TextView tvSettingVersionQa,
      TextView view9,
      TextView tvConnectedState,
      TextView tvSliderAdjust) {
    super(_bindingComponent, _root, _localFieldCount);
    this.D = D;
    this.E = E;
    this.I = I;
    this.ivDoubleLightRight = ivDoubleLightRight;
    this.rlRotationDirection = rlRotationDirection;
    this.L = L;
    this.ivSettingNameNext = ivSettingNameNext;
    this.ivSettingNodeStatusNext = ivSettingNodeStatusNext;
    this.rlTempUnit = rlTempUnit;
    this.ivSettingVersionFeedbookNext = ivSettingVersionFeedbookNext;
    this.ivSettingVersionNext = ivSettingVersionNext;
    this.ivSettingVersionQaNext = ivSettingVersionQaNext;
    this.ivSettingWifiStateNext = ivSettingWifiStateNext;
    this.rlSliderAdjust = rlSliderAdjust;
    this.view2 = view2;
    this.view18 = view18;
    this.W = W;
    this.view4 = view4;
    this.view21 = view21;
    this.view6 = view6;
    this.a0 = a0;
    this.view16 = view16;
    this.c0 = c0;
    this.d0 = d0;
    this.e0 = e0;
    this.view17 = view17;
    this.view13 = view13;
    this.h0 = h0;
    this.llCb200b = llCb200b;
    this.j0 = j0;
    this.k0 = k0;
    this.l0 = l0;
    this.rlScheduledTask = rlScheduledTask;
    this.view3 = view3;
    this.rlSettingVersionQa = rlSettingVersionQa;
    this.p0 = p0;
    this.view15 = view15;
    this.view12 = view12;
    this.s0 = s0;
    this.view7 = view7;
    this.u0 = u0;
    this.v0 = v0;
    this.tvBatchControl = tvBatchControl;
    this.tvBatchControlState = tvBatchControlState;
    this.tvDefault = tvDefault;
    this.tvRotationDirection = tvRotationDirection;
    this.view14 = view14;
    this.tvSettingBooster = tvSettingBooster;
    this.C0 = C0;
    this.tvDeviceName = tvDeviceName;
    this.tvSettingDmx = tvSettingDmx;
    this.tvSettingDoubleLight = tvSettingDoubleLight;
    this.view1 = view1;
    this.tvNodeStatus = tvNodeStatus;
    this.view11 = view11;
    this.tvSettingTitle = tvSettingTitle;
    this.K0 = K0;
    this.tvSettingVersion = tvSettingVersion;
    this.tvSettingVersionFeedbook = tvSettingVersionFeedbook;
    this.tvSettingVersionInstructions = tvSettingVersionInstructions;
    this.tvSettingVersionInstructionsNext = tvSettingVersionInstructionsNext;
    this.P0 = P0;
    this.tvSettingVersionQa = tvSettingVersionQa;
    this.view9 = view9;
    this.tvConnectedState = tvConnectedState;
    this.tvSliderAdjust = tvSliderAdjust;
  }

  public abstract void setViewModel(@Nullable SettingViewModel value);
}
