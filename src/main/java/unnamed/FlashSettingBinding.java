/*
 * Gives the flash settings screen typed access to its views and carries two bound variables: the
 * FlashLightDevice being edited and the screen's view model. The views include a device ID editor
 * with its switch, four trigger icons, 2.4G channel, group and ID rows with their spinners, an
 * advanced settings area, several mode rows, device name and delete rows, and a loading view. The
 * constructor sets every view field once. The two variables are set later through their abstract
 * setters.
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
import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel;

/**
 * Binding of R.layout.activity_flash_setting: its views in the order the binding constructor takes them.
 */
public abstract class FlashSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText deviceIdEdit;

  /**
   * The four trigger icons are separate fields rather than an array, so any code that walks them
   * must name each one. The constructor takes them in the order first, fourth, second, third.
   */
  @NonNull
  public final ImageView firstTriggerIcon;

  @NonNull
  public final ImageView fourthTriggerIcon;

  @NonNull
  public final ImageView secondTriggerIcon;

  @NonNull
  public final ImageView thirdTriggerIcon;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final ImageView ivSettingNameNext;

  @NonNull
  public final LinearLayout ll24gWifi;

  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rl24gChannel;

  @NonNull
  public final RelativeLayout rl24gGroup;

  @NonNull
  public final RelativeLayout rl24gId;

  /**
   * Despite its rl prefix, this field is an ImageView, as the constructor's parameter type shows,
   * so it cannot be treated as a RelativeLayout.
   */
  @NonNull
  public final ImageView rlAdvancedBack;

  @NonNull
  public final RelativeLayout rlAdvancedSetting;

  @NonNull
  public final RelativeLayout rlBurstMode;

  @NonNull
  public final RelativeLayout rlCctConstant;

  @NonNull
  public final RelativeLayout rlDeleteDevice;

  @NonNull
  public final RelativeLayout rlFlashType;

  @NonNull
  public final RelativeLayout rlModelingLight;

  @NonNull
  public final RelativeLayout rlPc;

  @NonNull
  public final RelativeLayout rlS1Once;

  @NonNull
  public final RelativeLayout rlS2Twice;

  @NonNull
  public final RelativeLayout rlSettingDeviceName;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTlPg;

  /**
   * sp24gChannel and sp24gGroup share the Spinner type and sit next to each other in the
   * constructor, so only their order there keeps them apart.
   */
  @NonNull
  public final Spinner sp24gChannel;

  @NonNull
  public final Spinner sp24gGroup;

  /**
   * The binding holds both this Switch and deviceIdEdit but does nothing to link them; any
   * coupling between the two is left to the code that uses the binding.
   */
  @NonNull
  public final Switch deviceIdSwitch;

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
  public final TextView tvFlashType;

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

  /**
   * This field is capitalised, unlike the others. It is set through setDevice and stays null until
   * a device is passed in.
   */
  @Bindable
  protected FlashLightDevice Device;

  @Bindable
  protected FlashSettingViewModel viewModel;

  /**
   * The long parameter list is grouped by view type, not by position on screen, so the caller must
   * match this order exactly. Many neighbouring parameters share a type (ImageView,
   * RelativeLayout, TextView), and a swap among them compiles without any warning.
   */
  protected FlashSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText deviceIdEdit,
      ImageView firstTriggerIcon,
      ImageView fourthTriggerIcon,
      ImageView secondTriggerIcon,
      ImageView thirdTriggerIcon,
      ImageView ivSettingBack,
      ImageView ivSettingNameNext,
      LinearLayout ll24gWifi,
      LinearLayout triggerLayout,
      LoadingView loadingView,
      RelativeLayout rl24gChannel,
      RelativeLayout rl24gGroup,
      RelativeLayout rl24gId,
      ImageView rlAdvancedBack,
      RelativeLayout rlAdvancedSetting,
      RelativeLayout rlBurstMode,
      RelativeLayout rlCctConstant,
      RelativeLayout rlDeleteDevice,
      RelativeLayout rlFlashType,
      RelativeLayout rlModelingLight,
      RelativeLayout rlPc,
      RelativeLayout rlS1Once,
      RelativeLayout rlS2Twice,
      RelativeLayout rlSettingDeviceName,
      RelativeLayout rlTitle,
      RelativeLayout rlTlPg,
      Spinner sp24gChannel,
      Spinner sp24gGroup,
      Switch deviceIdSwitch,
      TextView tv24gChannel,
      TextView tv24gGroup,
      TextView tv24gId,
      TextView tv24gSync,
      TextView tvAltNum,
      TextView txtSelectMode,
      TextView txtSelectMode2,
      TextView tvDeleteDevice,
      TextView tvFlashType,
      TextView txtSelectMode3,
      TextView tvPc,
      TextView tvS1Once,
      TextView tvS2Twice,
      TextView tvSettingDelete,
      TextView tvSettingDeviceName,
      TextView txtSettingName,
      TextView tvSettingTitle,
      TextView txtTimeLapseMode3) {
    // The component, root view and local field count go to ViewDataBinding first, because Java
    // requires the super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIdEdit = deviceIdEdit;
    this.firstTriggerIcon = firstTriggerIcon;
    this.fourthTriggerIcon = fourthTriggerIcon;
    this.secondTriggerIcon = secondTriggerIcon;
    this.thirdTriggerIcon = thirdTriggerIcon;
    this.ivSettingBack = ivSettingBack;
    this.ivSettingNameNext = ivSettingNameNext;
    this.ll24gWifi = ll24gWifi;
    this.triggerLayout = triggerLayout;
    this.loadingView = loadingView;
    this.rl24gChannel = rl24gChannel;
    this.rl24gGroup = rl24gGroup;
    this.rl24gId = rl24gId;
    this.rlAdvancedBack = rlAdvancedBack;
    this.rlAdvancedSetting = rlAdvancedSetting;
    this.rlBurstMode = rlBurstMode;
    this.rlCctConstant = rlCctConstant;
    this.rlDeleteDevice = rlDeleteDevice;
    this.rlFlashType = rlFlashType;
    this.rlModelingLight = rlModelingLight;
    this.rlPc = rlPc;
    this.rlS1Once = rlS1Once;
    this.rlS2Twice = rlS2Twice;
    this.rlSettingDeviceName = rlSettingDeviceName;
    this.rlTitle = rlTitle;
    this.rlTlPg = rlTlPg;
    this.sp24gChannel = sp24gChannel;
    this.sp24gGroup = sp24gGroup;
    this.deviceIdSwitch = deviceIdSwitch;
    this.tv24gChannel = tv24gChannel;
    this.tv24gGroup = tv24gGroup;
    this.tv24gId = tv24gId;
    this.tv24gSync = tv24gSync;
    this.tvAltNum = tvAltNum;
    this.txtSelectMode = txtSelectMode;
    this.txtSelectMode2 = txtSelectMode2;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvFlashType = tvFlashType;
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

  /**
   * Accepts null, so a caller can clear the device. What the screen then shows is up to the
   * subclass.
   */
  public abstract void setDevice(@Nullable FlashLightDevice value);

  public abstract void setViewModel(@Nullable FlashSettingViewModel value);
}
