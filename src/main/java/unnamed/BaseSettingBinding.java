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
  public final ImageView ivBatchControl;

  @NonNull
  public final ImageView D;

  @NonNull
  public final ImageView E;

  @NonNull
  public final ImageView I;

  @NonNull
  public final ImageView ivRotationDirection;

  @NonNull
  public final ImageView L;

  @NonNull
  public final ImageView ivSettingNameNext;

  @NonNull
  public final ImageView ivSettingNodeStatusNext;

  @NonNull
  public final ImageView ivSettingTempNext;

  @NonNull
  public final ImageView ivSettingVersionFeedbookNext;

  @NonNull
  public final ImageView ivSettingVersionNext;

  @NonNull
  public final ImageView ivSettingVersionQaNext;

  @NonNull
  public final ImageView ivSettingWifiStateNext;

  @NonNull
  public final ImageView ivSliderAdjust;

  @NonNull
  public final ImageView ivCanUpdate;

  @NonNull
  public final LinearLayout llBatchControl;

  @NonNull
  public final LinearLayout W;

  @NonNull
  public final LinearLayout llCb200b;

  @NonNull
  public final LinearLayout llHaveDmx;

  @NonNull
  public final LinearLayout llDoubleLight;

  @NonNull
  public final LoadingView a0;

  @NonNull
  public final RelativeLayout rlBatteryManage;

  @NonNull
  public final RelativeLayout c0;

  @NonNull
  public final RelativeLayout d0;

  @NonNull
  public final RelativeLayout e0;

  @NonNull
  public final RelativeLayout rlPowerSupplyStrategy;

  @NonNull
  public final RelativeLayout rlRotationDirection;

  @NonNull
  public final RelativeLayout rlScheduledTask;

  @NonNull
  public final RelativeLayout rlSettingBlueTest;

  @NonNull
  public final RelativeLayout j0;

  @NonNull
  public final RelativeLayout rlSetNode;

  @NonNull
  public final RelativeLayout l0;

  @NonNull
  public final RelativeLayout rlSettingVersionFeedbook;

  @NonNull
  public final RelativeLayout rlInstructions;

  @NonNull
  public final RelativeLayout rlSettingVersionQa;

  @NonNull
  public final RelativeLayout p0;

  @NonNull
  public final RelativeLayout rlShootHistory;

  @NonNull
  public final RelativeLayout rlSliderAdjust;

  @NonNull
  public final RelativeLayout s0;

  @NonNull
  public final RelativeLayout rlTempUnit;

  @NonNull
  public final Switch swBooster;

  @NonNull
  public final Switch swDmx;

  @NonNull
  public final TextView tvBatchControl;

  @NonNull
  public final TextView tvBatchControlState;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvRotationDirectionTitle;

  @NonNull
  public final TextView tvRotationDirection;

  @NonNull
  public final TextView tvSettingBooster;

  @NonNull
  public final TextView C0;

  @NonNull
  public final TextView tvSettingDeviceName;

  @NonNull
  public final TextView tvSettingDmx;

  @NonNull
  public final TextView tvSettingDoubleLight;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSettingNodeStatus;

  @NonNull
  public final TextView tvNodeStatus;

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
  public final TextView tvConnectedState;

  @NonNull
  public final TextView tvSettingWifiState;

  @NonNull
  public final TextView tvSliderAdjust;

  @Bindable
  protected SettingViewModel mViewModel;

  protected BaseSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBatchControl,
      ImageView D,
      ImageView E,
      ImageView I,
      ImageView ivRotationDirection,
      ImageView L,
      ImageView ivSettingNameNext,
      ImageView ivSettingNodeStatusNext,
      ImageView ivSettingTempNext,
      ImageView ivSettingVersionFeedbookNext,
      ImageView ivSettingVersionNext,
      ImageView ivSettingVersionQaNext,
      ImageView ivSettingWifiStateNext,
      ImageView ivSliderAdjust,
      ImageView ivCanUpdate,
      LinearLayout llBatchControl,
      LinearLayout W,
      LinearLayout llCb200b,
      LinearLayout llHaveDmx,
      LinearLayout llDoubleLight,
      LoadingView a0,
      RelativeLayout rlBatteryManage,
      RelativeLayout c0,
      RelativeLayout d0,
      RelativeLayout e0,
      RelativeLayout rlPowerSupplyStrategy,
      RelativeLayout rlRotationDirection,
      RelativeLayout rlScheduledTask,
      RelativeLayout rlSettingBlueTest,
      RelativeLayout j0,
      RelativeLayout rlSetNode,
      RelativeLayout l0,
      RelativeLayout rlSettingVersionFeedbook,
      RelativeLayout rlInstructions,
      RelativeLayout rlSettingVersionQa,
      RelativeLayout p0,
      RelativeLayout rlShootHistory,
      RelativeLayout rlSliderAdjust,
      RelativeLayout s0,
      RelativeLayout rlTempUnit,
      Switch swBooster,
      Switch swDmx,
      TextView tvBatchControl,
      TextView tvBatchControlState,
      TextView tvDefault,
      TextView tvRotationDirectionTitle,
      TextView tvRotationDirection,
      TextView tvSettingBooster,
      TextView C0,
      TextView tvSettingDeviceName,
      TextView tvSettingDmx,
      TextView tvSettingDoubleLight,
      TextView tvDeviceName,
      TextView tvSettingNodeStatus,
      TextView tvNodeStatus,
      TextView tvSettingTitle,
      TextView K0,
      TextView tvSettingVersion,
      TextView tvSettingVersionFeedbook,
      TextView tvSettingVersionInstructions,
      ImageView tvSettingVersionInstructionsNext,
      TextView P0,
      TextView tvSettingVersionQa,
      TextView tvConnectedState,
      TextView tvSettingWifiState,
      TextView tvSliderAdjust) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatchControl = ivBatchControl;
    this.D = D;
    this.E = E;
    this.I = I;
    this.ivRotationDirection = ivRotationDirection;
    this.L = L;
    this.ivSettingNameNext = ivSettingNameNext;
    this.ivSettingNodeStatusNext = ivSettingNodeStatusNext;
    this.ivSettingTempNext = ivSettingTempNext;
    this.ivSettingVersionFeedbookNext = ivSettingVersionFeedbookNext;
    this.ivSettingVersionNext = ivSettingVersionNext;
    this.ivSettingVersionQaNext = ivSettingVersionQaNext;
    this.ivSettingWifiStateNext = ivSettingWifiStateNext;
    this.ivSliderAdjust = ivSliderAdjust;
    this.ivCanUpdate = ivCanUpdate;
    this.llBatchControl = llBatchControl;
    this.W = W;
    this.llCb200b = llCb200b;
    this.llHaveDmx = llHaveDmx;
    this.llDoubleLight = llDoubleLight;
    this.a0 = a0;
    this.rlBatteryManage = rlBatteryManage;
    this.c0 = c0;
    this.d0 = d0;
    this.e0 = e0;
    this.rlPowerSupplyStrategy = rlPowerSupplyStrategy;
    this.rlRotationDirection = rlRotationDirection;
    this.rlScheduledTask = rlScheduledTask;
    this.rlSettingBlueTest = rlSettingBlueTest;
    this.j0 = j0;
    this.rlSetNode = rlSetNode;
    this.l0 = l0;
    this.rlSettingVersionFeedbook = rlSettingVersionFeedbook;
    this.rlInstructions = rlInstructions;
    this.rlSettingVersionQa = rlSettingVersionQa;
    this.p0 = p0;
    this.rlShootHistory = rlShootHistory;
    this.rlSliderAdjust = rlSliderAdjust;
    this.s0 = s0;
    this.rlTempUnit = rlTempUnit;
    this.swBooster = swBooster;
    this.swDmx = swDmx;
    this.tvBatchControl = tvBatchControl;
    this.tvBatchControlState = tvBatchControlState;
    this.tvDefault = tvDefault;
    this.tvRotationDirectionTitle = tvRotationDirectionTitle;
    this.tvRotationDirection = tvRotationDirection;
    this.tvSettingBooster = tvSettingBooster;
    this.C0 = C0;
    this.tvSettingDeviceName = tvSettingDeviceName;
    this.tvSettingDmx = tvSettingDmx;
    this.tvSettingDoubleLight = tvSettingDoubleLight;
    this.tvDeviceName = tvDeviceName;
    this.tvSettingNodeStatus = tvSettingNodeStatus;
    this.tvNodeStatus = tvNodeStatus;
    this.tvSettingTitle = tvSettingTitle;
    this.K0 = K0;
    this.tvSettingVersion = tvSettingVersion;
    this.tvSettingVersionFeedbook = tvSettingVersionFeedbook;
    this.tvSettingVersionInstructions = tvSettingVersionInstructions;
    this.tvSettingVersionInstructionsNext = tvSettingVersionInstructionsNext;
    this.P0 = P0;
    this.tvSettingVersionQa = tvSettingVersionQa;
    this.tvConnectedState = tvConnectedState;
    this.tvSettingWifiState = tvSettingWifiState;
    this.tvSliderAdjust = tvSliderAdjust;
  }

  public abstract void setViewModel(@Nullable SettingViewModel value);
}
