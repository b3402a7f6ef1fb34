/*
 * Holds every view of the device settings screen as a public final field, plus one bindable
 * SettingViewModel. Fields fall into families by prefix: rl row containers, iv icons, tv texts, ll
 * groups, sw switches and one loading view. The constructor takes its views grouped by type, in
 * this order: ImageViews, LinearLayouts, the LoadingView, RelativeLayouts, Switches, then
 * TextViews. It copies each view to the field of the same name. There are no alias fields here.
 */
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
  /**
   * The iv icons are fields separate from the rows they sit in, so changing a row through its rl
   * field does not change the icon's drawable. That has to be set on the iv field itself.
   */
  @NonNull
  public final ImageView ivBatchControl;

  @NonNull
  public final ImageView ivDoubleLightAll;

  @NonNull
  public final ImageView ivDoubleLightLeft;

  @NonNull
  public final ImageView ivDoubleLightRight;

  @NonNull
  public final ImageView ivRotationDirection;

  @NonNull
  public final ImageView ivSettingBack;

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

  /**
   * Setting the visibility of one of these LinearLayout groups hides or shows every view inside it
   * at once, so a whole group of settings can be toggled with one call.
   */
  @NonNull
  public final LinearLayout llBatchControl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCb200b;

  @NonNull
  public final LinearLayout llHaveDmx;

  @NonNull
  public final LinearLayout llDoubleLight;

  /**
   * The only LoadingView in this binding; any loading indicator on this screen goes through this
   * one view.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * A click listener set on a row container also receives taps on its children that are not
   * clickable themselves, so the whole row can act as one touch target.
   */
  @NonNull
  public final RelativeLayout rlBatteryManage;

  @NonNull
  public final RelativeLayout rlDoubleLightAll;

  @NonNull
  public final RelativeLayout rlDoubleLightLeft;

  @NonNull
  public final RelativeLayout rlDoubleLightRight;

  @NonNull
  public final RelativeLayout rlPowerSupplyStrategy;

  @NonNull
  public final RelativeLayout rlRotationDirection;

  @NonNull
  public final RelativeLayout rlScheduledTask;

  @NonNull
  public final RelativeLayout rlSettingBlueTest;

  @NonNull
  public final RelativeLayout rlSettingDeviceName;

  @NonNull
  public final RelativeLayout rlSetNode;

  @NonNull
  public final RelativeLayout rlSettingVersion;

  @NonNull
  public final RelativeLayout rlSettingVersionFeedbook;

  @NonNull
  public final RelativeLayout rlInstructions;

  @NonNull
  public final RelativeLayout rlSettingVersionQa;

  @NonNull
  public final RelativeLayout rlSettingWifiState;

  @NonNull
  public final RelativeLayout rlShootHistory;

  @NonNull
  public final RelativeLayout rlSliderAdjust;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTempUnit;

  /**
   * swBooster and swDmx are the only Switches here. Changing their checked state in code fires any
   * OnCheckedChangeListener already attached whenever the state actually changes. Restoring stored
   * values therefore needs the listener detached or guarded first.
   */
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
  public final TextView tvSettingDelete;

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
  public final TextView tvSettingTmepUnit;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvSettingVersionFeedbook;

  @NonNull
  public final TextView tvSettingVersionInstructions;

  /**
   * Declared ImageView despite its tv prefix, and passed among the TextView arguments. Text
   * methods such as setText are not available on it.
   */
  @NonNull
  public final ImageView tvSettingVersionInstructionsNext;

  @NonNull
  public final TextView tvSettingVersionNum;

  @NonNull
  public final TextView tvSettingVersionQa;

  @NonNull
  public final TextView tvConnectedState;

  @NonNull
  public final TextView tvSettingWifiState;

  @NonNull
  public final TextView tvSliderAdjust;

  /**
   * Protected and set through setViewModel, which accepts null, so layout expressions reading it
   * must allow for no view model.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Arguments are positional. Many neighbours share a type, so swapping two arguments of the same
   * type still compiles but binds the wrong views to those fields.
   */
  protected BaseSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBatchControl,
      ImageView ivDoubleLightAll,
      ImageView ivDoubleLightLeft,
      ImageView ivDoubleLightRight,
      ImageView ivRotationDirection,
      ImageView ivSettingBack,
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
      LinearLayout llBottom,
      LinearLayout llCb200b,
      LinearLayout llHaveDmx,
      LinearLayout llDoubleLight,
      LoadingView loadingView,
      RelativeLayout rlBatteryManage,
      RelativeLayout rlDoubleLightAll,
      RelativeLayout rlDoubleLightLeft,
      RelativeLayout rlDoubleLightRight,
      RelativeLayout rlPowerSupplyStrategy,
      RelativeLayout rlRotationDirection,
      RelativeLayout rlScheduledTask,
      RelativeLayout rlSettingBlueTest,
      RelativeLayout rlSettingDeviceName,
      RelativeLayout rlSetNode,
      RelativeLayout rlSettingVersion,
      RelativeLayout rlSettingVersionFeedbook,
      RelativeLayout rlInstructions,
      RelativeLayout rlSettingVersionQa,
      RelativeLayout rlSettingWifiState,
      RelativeLayout rlShootHistory,
      RelativeLayout rlSliderAdjust,
      RelativeLayout rlTitle,
      RelativeLayout rlTempUnit,
      Switch swBooster,
      Switch swDmx,
      TextView tvBatchControl,
      TextView tvBatchControlState,
      TextView tvDefault,
      TextView tvRotationDirectionTitle,
      TextView tvRotationDirection,
      TextView tvSettingBooster,
      TextView tvSettingDelete,
      TextView tvSettingDeviceName,
      TextView tvSettingDmx,
      TextView tvSettingDoubleLight,
      TextView tvDeviceName,
      TextView tvSettingNodeStatus,
      TextView tvNodeStatus,
      TextView tvSettingTitle,
      TextView tvSettingTmepUnit,
      TextView tvSettingVersion,
      TextView tvSettingVersionFeedbook,
      TextView tvSettingVersionInstructions,
      ImageView tvSettingVersionInstructionsNext,
      TextView tvSettingVersionNum,
      TextView tvSettingVersionQa,
      TextView tvConnectedState,
      TextView tvSettingWifiState,
      TextView tvSliderAdjust) {
    // Must come first; each assignment below copies the argument to the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatchControl = ivBatchControl;
    this.ivDoubleLightAll = ivDoubleLightAll;
    this.ivDoubleLightLeft = ivDoubleLightLeft;
    this.ivDoubleLightRight = ivDoubleLightRight;
    this.ivRotationDirection = ivRotationDirection;
    this.ivSettingBack = ivSettingBack;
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
    this.llBottom = llBottom;
    this.llCb200b = llCb200b;
    this.llHaveDmx = llHaveDmx;
    this.llDoubleLight = llDoubleLight;
    this.loadingView = loadingView;
    this.rlBatteryManage = rlBatteryManage;
    this.rlDoubleLightAll = rlDoubleLightAll;
    this.rlDoubleLightLeft = rlDoubleLightLeft;
    this.rlDoubleLightRight = rlDoubleLightRight;
    this.rlPowerSupplyStrategy = rlPowerSupplyStrategy;
    this.rlRotationDirection = rlRotationDirection;
    this.rlScheduledTask = rlScheduledTask;
    this.rlSettingBlueTest = rlSettingBlueTest;
    this.rlSettingDeviceName = rlSettingDeviceName;
    this.rlSetNode = rlSetNode;
    this.rlSettingVersion = rlSettingVersion;
    this.rlSettingVersionFeedbook = rlSettingVersionFeedbook;
    this.rlInstructions = rlInstructions;
    this.rlSettingVersionQa = rlSettingVersionQa;
    this.rlSettingWifiState = rlSettingWifiState;
    this.rlShootHistory = rlShootHistory;
    this.rlSliderAdjust = rlSliderAdjust;
    this.rlTitle = rlTitle;
    this.rlTempUnit = rlTempUnit;
    this.swBooster = swBooster;
    this.swDmx = swDmx;
    this.tvBatchControl = tvBatchControl;
    this.tvBatchControlState = tvBatchControlState;
    this.tvDefault = tvDefault;
    this.tvRotationDirectionTitle = tvRotationDirectionTitle;
    this.tvRotationDirection = tvRotationDirection;
    this.tvSettingBooster = tvSettingBooster;
    this.tvSettingDelete = tvSettingDelete;
    this.tvSettingDeviceName = tvSettingDeviceName;
    this.tvSettingDmx = tvSettingDmx;
    this.tvSettingDoubleLight = tvSettingDoubleLight;
    this.tvDeviceName = tvDeviceName;
    this.tvSettingNodeStatus = tvSettingNodeStatus;
    this.tvNodeStatus = tvNodeStatus;
    this.tvSettingTitle = tvSettingTitle;
    this.tvSettingTmepUnit = tvSettingTmepUnit;
    this.tvSettingVersion = tvSettingVersion;
    this.tvSettingVersionFeedbook = tvSettingVersionFeedbook;
    this.tvSettingVersionInstructions = tvSettingVersionInstructions;
    this.tvSettingVersionInstructionsNext = tvSettingVersionInstructionsNext;
    this.tvSettingVersionNum = tvSettingVersionNum;
    this.tvSettingVersionQa = tvSettingVersionQa;
    this.tvConnectedState = tvConnectedState;
    this.tvSettingWifiState = tvSettingWifiState;
    this.tvSliderAdjust = tvSliderAdjust;
  }

  public abstract void setViewModel(@Nullable SettingViewModel value);
}
