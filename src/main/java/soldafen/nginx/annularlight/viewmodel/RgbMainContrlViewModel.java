/*
 * Backs the light control page: it keeps the power switch state, sends on/off commands through
 * BleCommander, and decodes notification frames from the connected light. btnSwitchOnClickEvent
 * chooses between a single device, an RGB1 device and a group. It acts on mCurrentSelcetDevices,
 * so initDevices must fill that list first. read() subscribes once per MAC to notifications and
 * turns each frame into SoldafenDevice updates, SingleLiveEvent values for the page, and EventBus
 * or RxBus posts. getFirmwareInfo and the device-version frames each set one side of a firmware
 * comparison, and checkForUpdate runs again whenever either side changes. registerRxBus and
 * removeRxBus attach and detach the EventBus handlers, which resubscribe after a connection.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.ScheduledTasksBean;
import soldafen.nginx.annularlight.entity.TempAndFanMode;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.event.ConnectStatus;
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.DevicePowerStatusEvent;
import soldafen.nginx.annularlight.event.LP40SEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.event.PowerStatus;
import soldafen.nginx.annularlight.event.RGBCWTemperatureEvent;
import soldafen.nginx.annularlight.event.StreamerDeviceMsgEvent;
import soldafen.nginx.annularlight.event.StreamerMsgDownloadEvent;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.HexConverter;
import unnamed.HexEncoder;
import unnamed.BleCommander;
import soldafen.clj.fastble.BleManager;
import unnamed.BeanJsonConverter;
import unnamed.BindingCommand;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.DataSyncUtils2;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DeviceConfigHelper;
import unnamed.DisposableManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.LightDeviceUtils;
import unnamed.Messenger;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import unnamed.Effect;

/**
 * Several fields are static (mType, isFromBack, isGroupGone, onNotifyInterface), so every instance
 * shares them and they outlive any one page. The other fields belong to this instance and are
 * written by the notification callback, by the EventBus handlers and by the page.
 */
public class RgbMainContrlViewModel extends BaseViewModel {
    /**
     * Bound flag for the high-temperature warning. Byte 11 of a temperature and fan frame sets it,
     * and initDevices clears it to false.
     */
    public ObservableField<Boolean> isHighTempWarning = new ObservableField<>(false);

    /**
     * Fires only when the warning flag actually changes, not on every temperature frame.
     */
    public SingleLiveEvent<Boolean> mHighTempWarnEvent = new SingleLiveEvent<>();
    /**
     * Carries true when the light is being or has been turned off. btnSwitchOnClickEvent posts the
     * old isLight just before turning it off, and setmBn_Switch posts the inverse of the reported
     * state.
     */
    public SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent<>();
    /**
     * Posted by checkForUpdate with the result of the version comparison. It is false while either
     * version is still unknown.
     */
    public SingleLiveEvent<Boolean> mCanUpdateEvent = new SingleLiveEvent<>();
    /**
     * The device version comes from the software-version notification frames and the server
     * version from getFirmwareInfo. Both must be non-null before checkForUpdate can report true.
     */
    public FirmwareVersion mDeviceVersion;
    public FirmwareVersion mServerVersion;
    /**
     * Last parsed server response. It stays set across calls, and checkForUpdate also reads its
     * force-update flag.
     */
    public FirmwareJsonObject mFirmwareJsonObject;
    /**
     * Copy of the last value posted to mCanUpdateEvent, returned by isCanUpdate.
     */
    private boolean canUpdate = false;

    /**
     * These four events carry no value. The bottom-bar binding commands below fire them so the
     * page can react.
     */
    public SingleLiveEvent mBn_CustomEvent1 = new SingleLiveEvent();
    public SingleLiveEvent mBn_CustomEvent2 = new SingleLiveEvent();
    public SingleLiveEvent mBn_FavorEvent = new SingleLiveEvent();
    public SingleLiveEvent mBn_EffectEvent = new SingleLiveEvent();

    /**
     * true when the notification subscription in read() succeeded, false when it failed.
     */
    public SingleLiveEvent<Boolean> mNotifyEvent = new SingleLiveEvent<>();
    /**
     * Device whose connection, online or collected state just changed. Both EventBus handlers and
     * the frame decoder post it.
     */
    public SingleLiveEvent<SoldafenDevice> mOnlineStateEvent = new SingleLiveEvent<>();
    /**
     * Temperature and fan speed decoded from a temperature and fan frame. It is posted only when
     * isSupportFanMode is set and the frame's MAC matches deviceMac.
     */
    public SingleLiveEvent<TempAndFanMode> mTempFanEvent = new SingleLiveEvent<>();
    /**
     * Two sources set this: the RxBus Bundle under the key "WIFI_SATE", and the Wi-Fi state
     * notification frame.
     */
    public SingleLiveEvent<Boolean> mWiFiEvent = new SingleLiveEvent<>();
    /**
     * Passes the whole raw frame through. The page decodes it itself.
     */
    public SingleLiveEvent<byte[]> mLightEffectPickupEvent = new SingleLiveEvent<>();
    /**
     * Byte 9 of the dual-light state frame is widened with its sign, so 0xFF arrives as -1.
     */
    public SingleLiveEvent<Integer> mDoubleLightStateEvent = new SingleLiveEvent<>();
    /**
     * Device whose stored battery level was just updated.
     */
    public SingleLiveEvent<SoldafenDevice> mBatteryUpdate = new SingleLiveEvent<>();
    /**
     * isFirst lets btnSwitchOnClickEvent ignore the first click while isLight is true. isLight is
     * the current power state the switch works from, and true means on.
     */
    public boolean isFirst = true;
    public boolean isLight = true;
    /**
     * Channel passed to the group power commands. It starts at -1.
     */
    public int mCurrentCH = -1;
    /**
     * Group id used to look up group members when the switch state is written back to the
     * database.
     */
    public int groupId;
    /**
     * Comma-separated device MACs. When it is non-null, initDevices builds the selection from
     * these and leaves deviceMac unset.
     */
    public String groupDeviceIds;
    private static final String TAG = "RgbMainContrlViewModel";
    /**
     * Disposed through DisposableManager in removeRxBus.
     */
    public Disposable mGLWifiStatueSubscription;
    /**
     * Temperature and fan frames are decoded only while this is true.
     */
    public boolean isSupportFanMode = false;
    public static int mType;
    /**
     * Hex string of the last temperature and fan frame. It is recorded before the MAC filter, so
     * it can belong to any device.
     */
    public String currentCommand = "";
    /**
     * isGroup selects the group power commands. has24GDevice is handed through to them unchanged.
     */
    public boolean isGroup;
    public boolean has24GDevice;
    /**
     * When set, btnSwitchOnClickEvent consumes it once: it clears the flag, forces isLight to true
     * and sends no command.
     */
    public static boolean isFromBack;
    /**
     * When true, the group power commands are used even if isGroup is false.
     */
    public static boolean isGroupGone;
    /**
     * Devices the power commands act on. initDevices only appends to it, and the connection
     * handlers keep each entry's collect flag in step with the database.
     */
    public ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * Static listener, shared by all instances. It hears the notify result and every frame that
     * starts with 0x78.
     */
    private static OnNotifyInterface onNotifyInterface;
    /**
     * Set by initDevices. It makes the switch use the RGB1 commands that take the first selected
     * device's MAC.
     */
    private boolean isRBG1Device;


    public RgbMainContrlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Package-private accessor. The notification callbacks read it on each frame, so a listener
     * swapped later takes effect at once.
     */
    static OnNotifyInterface getOnNotifyInterface() {
        return onNotifyInterface;
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding, because every caller checks
     * for null first.
     */
    public static void setOnNotify(OnNotifyInterface notiftInterface) {
        onNotifyInterface = notiftInterface;
    }

    @Override
    public void registerRxBus() {

        mGLWifiStatueSubscription = RxBus.getDefault().toObservable(Bundle.class)
                .subscribe(bundle -> {
                    // Bundle.getBoolean gives false when the key is missing, so a bundle without
                    // it reports Wi-Fi as offline.
                    mWiFiEvent.setValue(bundle.getBoolean("WIFI_SATE"));
                });
        DisposableManager.clear();
        // The fragment's subscription is static and may not exist yet, hence the null check.
        if (RgbMainContrlFragment.mSubscription != null)
            DisposableManager.add(RgbMainContrlFragment.mSubscription);
        DisposableManager.add(mGLWifiStatueSubscription);
        EventBus.getDefault().register(this);

    }

    /**
     * Toggles the light. Example: isFirst false, isLight true, single non-RGB1 device. The page
     * gets true at once. 100 ms later powerOff goes to mCurrentSelcetDevices, isLight becomes
     * false, and the current device's record is stored as off.
     */
    public void btnSwitchOnClickEvent() {
        Log.e(TAG, "开关点击事件-->" + " isFirst=" + isFirst + "/" + "isLight=" + isLight);
        // The first click is dropped only while the light is believed to be on. A first click
        // while isLight is false goes on to toggle.
        if (isFirst &&
                isLight) {
            isFirst = false;
            return;
        }

        if (isFromBack) {
            isFromBack = false;
            isLight = true;
            isFirst = false;
            return;
        }
        // The page is told before the command is sent. The command itself runs after the delay.
        mSwitchEvent.setValue(isLight);
        isFirst = false;
        // The runnable runs on the main thread and reads isLight, isGroup and the device list when
        // it runs, not when the button was clicked.
        Handler mHandle = new Handler(Looper.getMainLooper());
        mHandle.postDelayed(() -> {
            // isLight true means the light is on now, so this branch sends an off command.
            if (isLight) {
                if (!isGroupGone) {
                    if (isGroup)
                        BleCommander.getInstance().powerGroupOff(has24GDevice, mCurrentCH, mCurrentSelcetDevices);
                    else {
                        // RGB1 commands take only the first selected device, so the list must not
                        // be empty here.
                        if (isRBG1Device) {
                            BleCommander.getInstance().RGB1powerOff(mCurrentSelcetDevices.get(0).getMac());
                        } else
                            BleCommander.getInstance().powerOff(mCurrentSelcetDevices);
                    }
                } else {
                    // isGroupGone sends the group command whatever isGroup says.
                    BleCommander.getInstance().powerGroupOff(has24GDevice, mCurrentCH, mCurrentSelcetDevices);
                }
            } else {
                if (!isGroupGone) {
                    if (isGroup)
                        BleCommander.getInstance().powerGroupOn(has24GDevice, mCurrentCH, mCurrentSelcetDevices);
                    else {
                        if (isRBG1Device) {
                            BleCommander.getInstance().RGB1powerOn(mCurrentSelcetDevices.get(0).getMac());
                        } else
                            BleCommander.getInstance().powerOn(mCurrentSelcetDevices);
                    }
                } else {
                    BleCommander.getInstance().powerGroupOn(has24GDevice, mCurrentCH, mCurrentSelcetDevices);
                }
            }
            // Flipped after the command goes out, so the writes below store the new state.
            isLight = !isLight;
            // A group writes the new state to every member found by groupId. A single device
            // updates the fragment's currentDev and its database record, looked up by currentDev's
            // MAC.
            if (isGroup) {
                List<SoldafenDevice> lightlist = DataSyncUtils2.getDevicesByGroupId2(groupId);
                for (SoldafenDevice dt : lightlist) {
                    dt.setSwitchPower(isLight);
                    dt.update();
                }
            } else {
                if (RgbMainContrlFragment.currentDev != null) {
                    RgbMainContrlFragment.currentDev.setSwitchPower(isLight);
                    SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(RgbMainContrlFragment.currentDev.getDeviceMac());
                    // Nothing is written to the database when that MAC has no record.
                    if (dt != null) {
                        dt.setSwitchPower(isLight);
                        dt.update();
                    }
                }
            }
        }, 100);
    }

    /**
     * Mirrors registerRxBus. It must only run after a registration, because unregistering an
     * object that is not registered is an EventBus error.
     */
    @Override
    public void removeRxBus() {
        if (RgbMainContrlFragment.mSubscription != null)
            DisposableManager.remove(RgbMainContrlFragment.mSubscription);
        DisposableManager.remove(mGLWifiStatueSubscription);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Bound to a close action and calls the base class finish.
     */
    public BindingCommand onFinish = new BindingCommand(this::finish);

    /**
     * dt must be the bean type that type selects. A mismatch throws ClassCastException. An
     * unlisted type leaves colorname null and adds no color data. Static: the scene tab, which
     * has no light page, saves the assistant's configurations with it too.
     */
    public static <T> Effect generateEffect(T dt, Context context, int type) {
        // Each effect is marked as AI, tagged with the current user's email and timestamped. A
        // user must be logged in, because the email is read without a null check.
        Effect effect = new Effect();
        effect.setAi(true);
        effect.setUserEmail(App.getInstance().user.getEmail());
        effect.setType(type);
        // The two calls read the clock separately, so the two timestamps can differ by a
        // millisecond.
        effect.setDataTime(System.currentTimeMillis());
        effect.setTopTime(System.currentTimeMillis());
        String colorname = null;
        switch (type) {
            case 1:
                // Most types name the effect through the int overload with the type code. Cases 14
                // and 16 build the name from the bean instead.
                colorname = DataSyncUtils2.getEffectUsefulName(type);
                HsvDataBean hsv = (HsvDataBean) dt;
                effect.setColorHsv(BeanJsonConverter.getHsvBeanToJson(hsv));
                break;
            // Colour-temperature effects store the bean twice: as an effect string built by
            // FavEffectStringUtil and as colour-temperature JSON. Cases 14 and 16 do the same.
            case 2: {
                colorname = DataSyncUtils2.getEffectUsefulName(2);
                CctDataBean cct = (CctDataBean) dt;
                String effectString = BeanJsonConverter.getJsonString(FavEffectStringUtil
                        .INSTANCE.convertToCCTJson(cct));
                effect.setEffectString(effectString);
                effect.setColorCct(BeanJsonConverter.getCctBeanToJson(cct));
                break;
            }
            case 3:
                colorname = DataSyncUtils2.getEffectUsefulName(type);
                SceneDataBean scene = (SceneDataBean) dt;
                effect.setColorEffect(BeanJsonConverter.getSceneBeanToJson(scene));
                break;
            case 5:
                colorname = DataSyncUtils2.getEffectUsefulName(type);
                RGBCWDataBean rgbcw = (RGBCWDataBean) dt;
                effect.setRgbcwString(BeanJsonConverter.getRGBCWBeanToJson(rgbcw));
                break;
            case 6:
                colorname = DataSyncUtils2.getEffectUsefulName(type);
                GELSJson gel = (GELSJson) dt;
                String gelEffectData = BeanJsonConverter.convertGELSBeanToJson(gel);
                effect.setEffectString(gelEffectData);
                break;
            // The name comes from the library type, the intensity, CCT_NUM times 100 and GM_NUM
            // minus 50. Example: CCT_NUM 56 and GM_NUM 50 give 5600 and 0.
            case 14: {
                CctDataBean cctFor2H2 = (CctDataBean) dt;
                colorname = DataSyncUtils2.getCCTCollectNameLS(cctFor2H2.getLibType(),
                        cctFor2H2.getINT_NUM(),
                        cctFor2H2.getCCT_NUM() * 100,
                        cctFor2H2.getGM_NUM() - 50
                );
                String effectString = BeanJsonConverter.getJsonString(FavEffectStringUtil
                        .INSTANCE.convertToCCTJson(cctFor2H2));
                effect.setEffectString(effectString);
                effect.setColorCct(BeanJsonConverter.getCctBeanToJson(cctFor2H2));
                break;
            }

            case 25: {
                colorname = DataSyncUtils2.getEffectUsefulName(25);
                PixelEffect12Json bean = (PixelEffect12Json) dt;
                effect.setEffectString(BeanJsonConverter.convertPixel12EffectBeanToJson(bean));
                break;
            }
            case 30: {
                colorname = DataSyncUtils2.getEffectUsefulName(type);
                ColorCoordinateDataBean bean = (ColorCoordinateDataBean) dt;
                effect.setEffectString(BeanJsonConverter.convertCCDBeanToJson(bean));
                break;
            }

            case 1007:
                colorname = DataSyncUtils2.getEffectUsefulName(type);
                PixelEffectJson effectJson = (PixelEffectJson) dt;
                effect.setEffectString(BeanJsonConverter.convertPixelEffectBeanToJson(effectJson));
                break;
            case 16: {
                // Both arrays are indexed by positions stored in the bean. A position outside the
                // array throws ArrayIndexOutOfBoundsException.
                String[] ctb = context.getResources().getStringArray(R.array.name_ctb);
                String[] cto = context.getResources().getStringArray(R.array.name_cto);
                CctDataBean cctForGel = (CctDataBean) dt;
                colorname = DataSyncUtils2.getCCTCollectNameGel(cctForGel.getCtoOrctbType(),
                        ctb[cctForGel.getGelCtbTypePosition()],
                        cto[cctForGel.getGelCtoTypePosition()]);
                String effectString = BeanJsonConverter.getJsonString(FavEffectStringUtil
                        .INSTANCE.convertToCCTJson(cctForGel));
                effect.setEffectString(effectString);
                effect.setColorCct(BeanJsonConverter.getCctBeanToJson(cctForGel));
                break;
            }
            case 17:
                colorname = DataSyncUtils2.getEffectUsefulName(type);
                HsvDataBean hsvcwl = (HsvDataBean) dt;
                effect.setColorHsv(BeanJsonConverter.getHsvBeanToJson(hsvcwl));
                break;
            default:
        }
        // Every path, including the default with a null name, passes through the String overload
        // of getEffectUsefulName before the name is stored.
        colorname = DataSyncUtils2.getEffectUsefulName(colorname);
        effect.setCollectName(colorname);
        return effect;
    }

    /*底层按钮*/
    public BindingCommand onEffect1 = new BindingCommand(() -> mBn_CustomEvent1.call());
    /**
     * These three bindings, like the one above, just fire the matching bottom-bar event, and the
     * page observes it.
     */
    public BindingCommand onEffect2 = new BindingCommand(() -> mBn_CustomEvent2.call());
    public BindingCommand onFavoriteBn = new BindingCommand(() -> mBn_FavorEvent.call());
    public BindingCommand onEffectEvent = new BindingCommand(() -> mBn_EffectEvent.call());
    /*底层按钮*/

    public void getFirmwareInfo(BleDevice device) {
        // A null device or a project code that cannot be resolved returns without any request, so
        // the server version stays as it was.
        if (device == null) {
            return;
        }
        // Light type 14 asks only when the App reports a new-function device.
        if (device.getLightType() == 14 &&
                !App.getInstance().isHasNewFunctionDevice()
        ) {
            return;
        }
        // A blank code means this light type has no firmware entry, so the method returns early.
        String pojectCode = FirmwareNetControl.getUpdateType(device.getLightType());
        if (StringUtils.isTrimEmpty(pojectCode)) {
            return;
        }
        Log.e("TAG", "getFirmwareInfo--->444444" + device.getDeviceType());
        // Known light types map to fixed server project names. Any other type falls back to the
        // device's own project name. Example: light type 42 takes the first literal, and a type
        // not listed uses getProjectName().
        String projectName =
                device.getLightType() == 42 ? "BH-30S RGB-2" :
                        device.getLightType() == 43 ? "RGB1200-2" :
                                device.getLightType() == 59 ? "TL60 RGB-2" :
                                        device.getLightType() == 70 ? "MS60C-2" :
                                                device.getLightType() == 71 ? "RGB1200-3" :
                                                        device.getLightType() == 88 ? "RGB1200-4" :
                                                                device.getLightType() == 87 ? "T100C-2" :
                                                                        device.getLightType() == 218 ?
                                                                                "TL97C-2" :
                                                                                device.getLightType() == 89 ? "A19C(E26)-2" :
                                                                                        device.getLightType() == 83 ? "AP150C-2" :
                                                                                                device.getLightType() == 86 ? "TL40-2" :
                                                                                                        device.getLightType() == 77 ? "RL45B-2" :
                                                                                                                device.getLightType() == 92 ? "RP19C-2" :
                                                                                                                        device.getLightType() == 98 ? "MS150C-2" :
                                                                                                                                device.getLightType() == 216 ? "MS150C-3" :
                                                                                                                                        device.getLightType() == 99 ? "CB200-2" :
                                                                                                                                                device.getLightType() == 101 ? "TL120C-2" :
                                                                                                                                                        device.getLightType() == 109 ? "RGB18(II)-2" :
                                                                                                                                                                device.getLightType() == 111 ? "GL25C-2" :
                                                                                                                                                                        device.getLightType() == 112 ? "BH20C-2"
                                                                                                                                                                                : device.getLightType() == 110 ? "AS600B-2"
                                                                                                                                                                                : device.getLightType() == 223 ? "HB80C-2"
                                                                                                                                                                                : device.getLightType() == 115 ? "TL60 RGB-3"
                                                                                                                                                                                : device.getLightType() == 119 ? "PL60C-2"
                                                                                                                                                                                : device.getLightType() == 201 ? "CB120B-2"
                                                                                                                                                                                : device.getLightType() == 202 ? "SL90 Pro-2"
                                                                                                                                                                                : device.getLightType() == 203 ? "CB200B Pro-2"
                                                                                                                                                                                : device.getLightType() == 204 ? "AP150C-3"
                                                                                                                                                                                : device.getLightType() == 207 ? "CB200B Pro-3"
                                                                                                                                                                                : device.getLightType() == 210 ? "FS300C-2"
                                                                                                                                                                                : device.getLightType() == 238 ? "FS300C-3"
                                                                                                                                                                                : device.getLightType() == 211 ? "CB200C-2"
                                                                                                                                                                                : device.getLightType() == 222 ? "HS200B-2"
                                                                                                                                                                                : device.getLightType() == 220 ? "HS200C-2"
                                                                                                                                                                                : device.getLightType() == 225 ? "CB300C-2"
                                                                                                                                                                                : device.getLightType() == 234 ? "CB300C-3"
                                                                                                                                                                                : device.getLightType() == 236 ? "CB300C-4"
                                                                                                                                                                                : device.getLightType() == 226 ? "FS600C-2"
                                                                                                                                                                                : device.getLightType() == 227 ? "FS600B-2"
                                                                                                                                                                                : device.getLightType() == 259 ? "FL12C-2"
                                                                                                                                                                                : device.getLightType() == 264 ? "HB80C-3"
                                                                                                                                                                                : device.getLightType() == 265 ? "HB80B-2"
                                                                                                                                                                                : device.getLightType() == 266 ? "FS80C-2"
                                                                                                                                                                                : device.getProjectName();
        // Sends the request with the mapped name and code. The observer stores the parsed body in
        // onNext and compares versions in onComplete.
        FirmwareNetControl.getFirmwareInfo(
                projectName,
                pojectCode, new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // ResponseBody.string() reads and closes the body. On an IOException only a
                    // log line is written, and mFirmwareJsonObject keeps its earlier value.
                    @Override
                    public void onNext(@NotNull ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            mFirmwareJsonObject = GsonUtils.fromJson(result, FirmwareJsonObject.class);
                            LogUtils.e(result);
                            LogUtils.e(mFirmwareJsonObject);
                        } catch (IOException e) {
                            LogUtils.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    // In RxJava onComplete does not run after onError, so a failed request leaves
                    // both versions and the update events unchanged.
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The object is null only if no response has been parsed since this view
                        // model was created. A leftover from an earlier call can still reach this
                        // point.
                        if (mFirmwareJsonObject != null) {
                            if (mFirmwareJsonObject.isResultStatus()) {
                                // A fresh FirmwareVersion replaces the old one before the check
                                // below. When the code is null it returns without calling
                                // setServerVersion, so checkForUpdate does not run.
                                mServerVersion = new FirmwareVersion();
                                if (mFirmwareJsonObject.getResultData().getVersionCode() == null) {
                                    LogUtils.e("固件升级信息实例化失败");
                                    return;
                                }
                                LogUtils.e(Arrays.toString(mFirmwareJsonObject.getResultData().getVersionCode().split("\\.")));
                                // Splits on a literal dot. Example: "1.4.2" gives 1, 4 and 2.
                                // Parts after the third are ignored, and a part that is not a
                                // number makes Integer.parseInt throw.
                                String[] strs = mFirmwareJsonObject.getResultData().getVersionCode().split("\\.");
                                for (int i = 0; i < strs.length; i++) {
                                    int num = Integer.parseInt(strs[i]);
                                    if (i == 0) {
                                        mServerVersion.setFirstVersionCode(num);
                                    } else if (i == 1) {
                                        mServerVersion.setSecondVersionCode(num);
                                    } else if (i == 2) {
                                        mServerVersion.setThirdVersionCode(num);
                                    }
                                }
                                // The server side is now set, so the comparison runs again against
                                // whatever device version is known.
                                setServerVersion(mServerVersion);
                            } else {
                                // The server answered but reported failure. Only its error code
                                // and message are logged.
                                LogUtils.e(mFirmwareJsonObject.getErrorCode(), mFirmwareJsonObject.getErrorMessage());
                            }
                        } else {
                            LogUtils.e("固件升级信息实例化失败");
                        }
                    }
                });
    }

    /**
     * Carries the server's update log text when the response asks for a forced update.
     */
    public SingleLiveEvent<String> mForceUpdateEvent = new SingleLiveEvent<>();

    /**
     * Compares major, then minor, then patch. Example: server 1.3.0 against device 1.2.9 is newer
     * by minor, so true. Server 1.2.9 against device 1.3.0 stops at an older minor, so false. When
     * either version is null the result is false and both are logged.
     */
    private void checkForUpdate() {
        boolean update = false;
        if (mServerVersion != null && mDeviceVersion != null) {
            if (mServerVersion.getFirstVersionCode() > mDeviceVersion.getFirstVersionCode() ||
                    (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode()
                            && mServerVersion.getSecondVersionCode() > mDeviceVersion.getSecondVersionCode()) ||
                    (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode()
                            && mServerVersion.getSecondVersionCode() == mDeviceVersion.getSecondVersionCode()
                            && mServerVersion.getThirdVersionCode() > mDeviceVersion.getThirdVersionCode())) {
                update = true;
            }
        } else {
            LogUtils.e(mServerVersion, mDeviceVersion);
        }
        // canUpdate is stored before the event, so an observer that calls isCanUpdate sees the new
        // value.
        canUpdate = update;
        mCanUpdateEvent.setValue(update);
        // The force-update event does not depend on the comparison. It fires whenever the last
        // server response succeeded and set its force flag.
        if (mFirmwareJsonObject != null && mFirmwareJsonObject.isResultStatus()
                && (mFirmwareJsonObject.getResultData() != null
                && mFirmwareJsonObject.getResultData().isForceUpdate())) {
            mForceUpdateEvent.setValue(mFirmwareJsonObject.getResultData().getUpdateLog());
        }
    }

    /**
     * Either setter can be called first, because each one runs checkForUpdate again with the
     * latest pair.
     */
    public void setServerVersion(FirmwareVersion mVersion) {
        this.mServerVersion = mVersion;
        checkForUpdate();
    }

    /**
     * Applies a power state the device reported. Example: swich true sets isLight to true and
     * posts false, in line with the click path, where true means off.
     */
    public void setmBn_Switch(boolean swich) {
        isLight = swich;
        mSwitchEvent.setValue(!isLight);
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public int reconnectTotalNum = 0;
    /**
     * Set by initDevices only for a single device. The version, temperature and fan, and
     * scheduled-task frames are accepted only when their MAC matches this value, so all three are
     * ignored in group mode, where it stays null.
     */
    public String deviceMac = null;

    /**
     * Subscribes to notifications from App.mDevice, once per MAC. It does nothing when there is no
     * device, its MAC is empty, or that MAC is already subscribed.
     */
    public void read() {
        // currentReadDeviceMac changes only on success, so a failed subscription is retried on the
        // next call for the same MAC.
        if ((App.getInstance().mDevice != null && !App.getInstance().mDevice.getMac().isEmpty()) && !currentReadDeviceMac.equals(App.getInstance().mDevice.getMac())) {
            // Uses fixed service and characteristic UUIDs. The callbacks below deliver both the
            // result and every later frame.
            BleManager.getInstance().notify(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {

                @Override
                public void onNotifySuccess() {
                    // Records the MAC so later calls for the same device skip subscribing again.
                    currentReadDeviceMac = App.getInstance().mDevice.getMac();
                    Log.e(TAG, "Light onNotifySuccess:" + currentReadDeviceMac);
                    mNotifyEvent.setValue(true);
                    // The listener hears about both success and failure through the same callback.
                    // mNotifyEvent tells the two apart.
                    if (getOnNotifyInterface() != null)
                        getOnNotifyInterface().onNotifyCallback();
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    Log.e(TAG, "Light onNotifyFailure:" + exception.toString());
                    mNotifyEvent.setValue(false);
                    if (getOnNotifyInterface() != null)
                        getOnNotifyInterface().onNotifyCallback();

                }

                // Only frames that start with 0x78 and are longer than two bytes are handled. The
                // listener sees each of them first. The branches below are tested in order and the
                // first match wins, so a frame that fits several tests is handled only once.
                @Override
                public void onCharacteristicChanged(byte[] data) {
                    LogUtils.d("RgbMainContrlViewModel -- onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                    if (data[0] == 0x78 && data.length > 2) {
                        if (getOnNotifyInterface() != null)
                            getOnNotifyInterface().onNotifyDate(data);
                        /**
                         * 调光 数据反馈 开关灯*/
                        if (data.length >= 5 && data[0] == 0x78 && data[1] == 0x02) {
                            // Power feedback from App.mDevice: byte 3 0x01 means on, 0x02 means
                            // off. Any other value leaves power unchanged but still marks the
                            // device collected and posts an OFF status.
                            String mac_hex = App.getInstance().mDevice.getMac();
                            SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(mac_hex);
                            if (dt != null) {
                                // Read before setCollect(true), so mOnlineStateEvent fires only
                                // when an uncollected device starts reporting.
                                boolean isCollect = dt.isCollect();
                                var status = PowerStatus.OFF;
                                if (data[3] == 0x01) {
                                    Log.e(TAG, "onCharacteristicChanged: 灯开");
                                    setmBn_Switch(true);
                                    dt.setSwitchPower(true);
                                    status = PowerStatus.ON;
                                } else if (data[3] == 0x02) {
                                    Log.e(TAG, "onCharacteristicChanged: 灯关");
                                    setmBn_Switch(false);
                                    dt.setSwitchPower(false);
                                }
                                dt.setCollect(true);
                                dt.update();
                                // Tells other screens that the stored switch state changed.
                                Messenger.getDefault().sendNoMsg("messenger_update_switch_power_status");
                                if (!isCollect) {
                                    mOnlineStateEvent.setValue(dt);
                                }
                                EventBus.getDefault()
                                        .post(new DevicePowerStatusEvent(status, dt, data));
                            }
                        } else if (BleCommander.isDeviceOnlineStatusCommand(data)) {
                            // The online-status frame names its own MAC. Online adds that MAC to
                            // the user's device list unless it is already there. Offline removes
                            // the first entry with that MAC.
                            var mac = BleCommander.getDeviceOnlineStatusMac(data);
                            SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(mac);
                            if (dt != null) {
                                boolean isOnline = BleCommander.parseDeviceOnlineStatus(data);
                                var status = isOnline ? OnlineStatus.ONLINE
                                        : OnlineStatus.OFFLINE;
                                if (isOnline) {
                                    dt.setCollect(true);
                                    dt.setSwitchPower(true);
                                    boolean hasDevice = false;
                                    for (var bleDevice : App.getInstance().user.mInfinityDeviceList) {
                                        if (bleDevice.getMac().equals(mac)) {
                                            hasDevice = true;
                                            break;
                                        }
                                    }
                                    if (!hasDevice) {
                                        App.getInstance().user.mInfinityDeviceList.add(new BleDevice(
                                                BleManager.getInstance()
                                                        .getBluetoothAdapter()
                                                        .getRemoteDevice(mac)
                                        ));
                                    }
                                } else {
                                    dt.setCollect(false);
                                    dt.setSwitchPower(false);
                                    // The entry is removed through the iterator, which avoids a
                                    // ConcurrentModificationException while looping.
                                    var iter = App.getInstance().user.mInfinityDeviceList.iterator();
                                    while (iter.hasNext()) {
                                        if (iter.next().getMac().equals(mac)) {
                                            iter.remove();
                                            break;
                                        }
                                    }
                                }
                                dt.update();
                                EventBus.getDefault().post(new DeviceOnlineStatusEvent(status, dt));
                            }
                        } else if (BleCommander.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                            // Bytes 3 to 8 carry the MAC. The version is accepted only when that
                            // MAC matches deviceMac, ignoring case.
                            byte[] macBytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleCommander.getInstance().getMacString(macBytes);
                            if (deviceMac != null && deviceMac.equalsIgnoreCase(mac)) {
                                FirmwareVersion version = BleCommander.getInstance().parseDeviceSoftwareVersionWithMac(data);
                                LogUtils.e(version);
                                setDeviceVersion(version);
                            }
                        } else if (BleCommander.getInstance().isDeviceSoftwareVersionCommand(data)) {
                            // This version frame carries no MAC, so it is applied without checking
                            // deviceMac. Frames with a MAC were already handled by the branch
                            // above.
                            FirmwareVersion version = BleCommander.getInstance().parseDeviceSoftwareVersion(data);
                            LogUtils.e(version);
                            setDeviceVersion(version);
                        } else if (BleCommander.getInstance().isCB200BBoosterCommand(data)) {
                            // Byte 9 sets the fragment's static booster flag: 0x01 sets it, 0x02
                            // clears it, and any other value leaves it alone. The device must be
                            // known to the database.
                            byte[] macBytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleCommander.getInstance().getMacString(macBytes);
                            if (DataSyncUtils2.getDeviceByMac(mac) != null) {
                                if (data[9] == 0x01) {
                                    RgbMainContrlFragment.isBooster = true;
                                } else if (data[9] == 0x02) {
                                    RgbMainContrlFragment.isBooster = false;
                                }
                            }
                        } else if (BleCommander.getInstance().isDeviceTemperatureAndFanModeCommand(data)) {
                            // Recorded before the MAC filter below, so it also holds frames from
                            // other devices.
                            currentCommand = ConvertUtils.bytes2HexString(data);
                            var mac = BleCommander.getDeviceOnlineStatusMac(data);
                            if (deviceMac != null && mac != null && mac.equals(deviceMac)) {
                                if (isSupportFanMode) {
                                    // Byte 9 is read unsigned with an offset of 50. For example,
                                    // 0x5A (90) gives 40, and 0x00 gives -50. Byte 10 is the
                                    // fan mode code that the light was given.
                                    int temp = (data[9] & 0xFF) - 50;
                                    // Fan speed is read as an unsigned byte, so values run from 0
                                    // to 255.
                                    int speed = data[10] & 0xFF;
                                    // Only the exact value 0x01 in byte 11 counts as a warning.
                                    boolean isHighWarn = data[11] == 0x01;
                                    TempAndFanMode mTemp = new TempAndFanMode(temp, speed);
                                    mTempFanEvent.setValue(mTemp);
                                    // The observable starts at false and is only ever set to a
                                    // boolean, so unboxing it here cannot meet a null.
                                    if (isHighWarn != isHighTempWarning.get()) {
                                        isHighTempWarning.set(isHighWarn);
                                        mHighTempWarnEvent.setValue(isHighWarn);
                                    }
                                }
                            }
                        } else if (BleCommander.getInstance().isTemperatureCommand(data)) {
                            // Posted for whatever MAC the frame carries. Unlike the fan-mode
                            // branch, it does not check deviceMac.
                            int temp = BleCommander.getInstance().getTemperature(data);
                            var mac = BleCommander.getDeviceOnlineStatusMac(data);
                            EventBus.getDefault().post(new RGBCWTemperatureEvent(temp, mac));
                        } else if (BleCommander.getInstance().isWifiStateCommand(data)) {
                            // Only 0x02 in byte 3 counts as online. Any other value reports
                            // offline.
                            boolean isOnline = data[3] == 0x02;
                            mWiFiEvent.setValue(isOnline);
                        } else if (BleCommander.getInstance().isLightEffectPickUpCommand(data)) {
                            mLightEffectPickupEvent.setValue(data);
                        } else if (BleCommander.getInstance().isDoubleLightStateRecieve(data)) {
                            // The page gets byte 9 as the light's state code.
                            Log.e(TAG, "onCharacteristicChanged: 双头灯状态返回---》" + data[9]);
                            mDoubleLightStateEvent.setValue((int) data[9]);
                        } else if (BleCommander.getInstance().isStreamerEffectCommand(data)) {
                            // Posted sticky, so a subscriber that registers later still gets the
                            // most recent download message.
                            Log.e(TAG, "onCharacteristicChanged: 返回流光特效下载信息");
                            if (data.length > 3) {
                                EventBus.getDefault().postSticky(new StreamerMsgDownloadEvent(LightDeviceUtils.formatBleMac(data)));
                            }
                        } else if (data.length > 3 && data[0] == 0x78 && data[1] == 0x17) {
                            // The whole frame is passed on as a hex string, also sticky.
                            EventBus.getDefault().postSticky(new StreamerDeviceMsgEvent(HexEncoder.encodeHexStr(data)));
                        }else if (data.length > 3 && data[0] == 0x78 && data[1] == 0x15){
                            // DMX frame for App.mDevice. When byte 4 is anything but 0x01 the
                            // device is stored as DMX on and the page is closed. When it is 0x01
                            // it is stored as off.
                            var mac = App.getInstance().mDevice.getMac();
                            var dt =  DataSyncUtils2.getDeviceByMac(mac);
                            if (dt != null){
                                if (data[4]!=0x01){
                                    dt.setSwitchDmx(true);
                                    dt.update();
                                    onBackPressed();
                                }else {
                                    dt.setSwitchDmx(false);
                                    dt.update();
                                }
                            }
                        }else if ((data.length == 12 && data[2] == 0x08 || data.length == 17 && data[2] == 0x0D)
                                && data[0] == 0x78 && data[1] == 0x7F) {
                            // Two forms: 12 bytes with length byte 0x08, or 17 bytes with 0x0D.
                            // Only the 17-byte form carries the power state, in byte 11.
                            boolean isRGBC55 = data.length == 17 && data[2] == 0x0D;
                            // Byte 9 is masked to unsigned before comparing, because 0x9F is
                            // negative as a signed byte.
                            if ((data[9] & 0xFF) == 0x9F && data[10] == 0x00) {
                                var hexMac = BleCommander.getInstance().getMacString(new byte[]{
                                        data[3], data[4], data[5], data[6], data[7], data[8]});
                                SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(hexMac);
                                if (dt != null) {
                                    LogUtils.e("从属设备 " + dt.getDeviceMac());
                                    // The frame counts only when its MAC is among BleCommander's
                                    // devices. Every match is updated and, if missing, added to
                                    // the user's device list.
                                    List<BleDevice> lightList = BleCommander.getInstance().getBleDevices();
                                    if (lightList != null && lightList.size() > 0) {
                                        for (BleDevice mDev : lightList) {
                                            if (mDev.getMac().equals(hexMac)) {
                                                boolean isOn = false;
                                                // The 12-byte form sets no power state here. It asks
                                                // the light for its state instead.
                                                if (isRGBC55) {
                                                    isOn = data[11] == 0x01;
                                                } else {
                                                    BleCommander.getInstance().getSingleRGB1LightState(hexMac);
                                                }
                                                if (isRGBC55)
                                                    dt.setSwitchPower(isOn);
                                                LogUtils.e(App.getInstance().currentScene);
                                                if (App.getInstance().currentScene != null) {
                                                    dt.setSceneId(App.getInstance().currentScene.getSceneId());
                                                    dt.setServerSceneId(App.getInstance().currentScene.getServerId());
                                                }
                                                dt.setCollect(true);
                                                // Records already marked ADD keep that status. All
                                                // others become EDIT, so the sync sees the new scene
                                                // and collect values.
                                                if (dt.getRealStatus() != DataSyncStatus.ADD.getCode())
                                                    dt.setRealStatus(DataSyncStatus.EDIT.getCode());
                                                dt.update();

                                                // This membership check relies on BleDevice
                                                // equality, which compares MACs as the online-status
                                                // branch does.
                                                if (!App.getInstance().user.mInfinityDeviceList.contains(mDev)) {
                                                    // Adds the live BleDevice from BleCommander's list,
                                                    // not a new one.
                                                    Log.e(TAG, "add-------");
                                                    App.getInstance().user.mInfinityDeviceList.add(mDev);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (BleCommander.getInstance().isDevicePowerStatusCommand(data)) {
                            // Byte 10 gives power: 0x01 on, 0x02 off. Other values neither mark
                            // the device collected nor store it, but still post an OFF status and
                            // may fire mOnlineStateEvent.
                            byte[] macBytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String macHex = BleCommander.getInstance().getMacString(macBytes);
                            SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(macHex);
                            if (dt != null) {
                                boolean isCollect = dt.isCollect();
                                var status = PowerStatus.OFF;
                                if (data[10] == 0x01) {
                                    dt.setSwitchPower(true);
                                    dt.setCollect(true);
                                    dt.update();
                                    status = PowerStatus.ON;
                                } else if (data[10] == 0x02) {
                                    dt.setSwitchPower(false);
                                    dt.setCollect(true);
                                    dt.update();
                                }
                                if (!isCollect) {
                                    mOnlineStateEvent.setValue(dt);
                                }
                                EventBus.getDefault()
                                        .post(new DevicePowerStatusEvent(status, dt, data));
                            }
                        } else if (BleCommander.getInstance().isScheduledTasksCommand(data)) {
                            // Decoded only for deviceMac, and the result goes to
                            // scheduledTasksBean. When byte 9 is zero, a fixed default bean is
                            // stored.
                            byte[] macBytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String macHex = BleCommander.getInstance().getMacString(macBytes);
                            if (macHex.equals(deviceMac)) {
                                int status = data[9] & 0xFF;
                                if (status == 0x00) {//未开启定时任务
                                    scheduledTasksBean = new ScheduledTasksBean("", "", "",
                                            1, 0, 1, 0, 0, 0, 0, 1);
                                } else {
                                    // Byte 10 packs three fields: bits 6 and 7 the mode, bits 4
                                    // and 5 the repeat, bits 0 to 3 the weekdays.
                                    int mode = HexConverter.getBitsFromByte(data[10], 6, 7);
                                    int mRepeat = HexConverter.getBitsFromByte(data[10], 4, 5);
                                    int mWeek = HexConverter.getBitsFromByte(data[10], 0, 3);
                                    // Bytes 11 to 14 are a big-endian count of seconds, turned
                                    // into milliseconds. Example: 00 00 0E 10 is 3600 seconds, or
                                    // 3,600,000 ms. The frame must hold at least 19 bytes.
                                    long mAlarmTimeSec = Long.parseLong(
                                            HexConverter.bytesToHex(new byte[]{data[11], data[12], data[13], data[14]}),
                                            16) * 1000;
                                    Date date = new Date(mAlarmTimeSec);
                                    // SimpleDateFormat uses the device's default time zone, so the
                                    // date and time strings follow local time.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String formattedDate = sdf.format(date);
                                    String[] dateTime = formattedDate.split(" ");
                                    String startTimeDate = dateTime[0];
                                    String startTimeTime = dateTime[1];
                                    // Bytes 15 to 18 are the duration in seconds, also big-endian,
                                    // and stored without conversion.
                                    long constDurationSecond = Long.parseLong(
                                            HexConverter.bytesToHex(new byte[]{data[15], data[16], data[17], data[18]}),
                                            16);
                                    scheduledTasksBean = new ScheduledTasksBean(
                                            formattedDate, startTimeDate, startTimeTime,
                                            0, 0, mRepeat, mWeek, mAlarmTimeSec,
                                            0, constDurationSecond, mode);
                                }
                            }
                        } else if (data.length == 18 && data[1] == 0x60) {
                            // Eighteen-byte frames with 0x60 in byte 1 are posted sticky on RxBus
                            // as raw bytes.
                            RxBus.getDefault().postSticky(new LP40SEvent(data));
                        } else if (BleCommander.getInstance().isDeviceBatteryCommand(data)) {
                            // The battery value is parsed for any MAC. It is stored, and the
                            // device reported on, only when the record exists and
                            // DeviceConfigHelper says this device type shows a battery.
                            byte[] macBytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String macHex = BleCommander.getInstance().getMacString(macBytes);
                            SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(macHex);
                            var battery = BleCommander.getInstance().parseBattery(data);
                            LogUtils.e("isDeviceBatteryCommand: 接收蓝牙返回->MAN" + ConvertUtils.bytes2HexString(data));
                            if (dt != null && dt.getDeviceMac() != null) {
                                if (DeviceConfigHelper.showBattery(dt.getDeviceType(), dt.getSubDeviceStyle())) {
                                    dt.setDeviceBattery(battery);
                                    dt.update();
                                    LogUtils.e("isDeviceBatteryCommand: 接收蓝牙返回->MAN" + dt.getDeviceBattery());
                                    mBatteryUpdate.setValue(dt);
                                    EventBus.getDefault()
                                            .post(new DevicePowerStatusEvent(PowerStatus.ON, dt, data));
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * MAC that currently has a notification subscription. An empty string means none, so read()
     * subscribes. It is cleared when that device disconnects.
     */
    public String currentReadDeviceMac = "";

    /**
     * Runs on the main thread. CONNECTED stores the device as collected and powered. Every other
     * status stores it as neither. In every case the page gets mOnlineStateEvent, and nothing
     * happens when the database has no record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeviceConnectStatusEvent(DeviceConnectStatusEvent event) {
        SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(event.getDevice().getDeviceMac());
        if (dt != null) {
            dt.setCollect(event.getStatus() == ConnectStatus.CONNECTED);
            dt.setSwitchPower(event.getStatus() == ConnectStatus.CONNECTED);
            dt.update();
            // Loops over the whole list without stopping, so every entry with that MAC is updated.
            for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
                if (mCurrentSelcetDevices.get(i).getMac().equals(dt.getDeviceMac())) {
                    mCurrentSelcetDevices.get(i).setCollect(dt.isCollect());
                }
            }
            if (isGroup) {
                if (event.getStatus() == ConnectStatus.CONNECTED) {
                    mOnlineStateEvent.setValue(dt);
                } else {
                    mOnlineStateEvent.setValue(dt);
                }
            } else {
                mOnlineStateEvent.setValue(dt);
            }
            // A connection calls read(), which subscribes only if App.mDevice has a MAC not yet
            // subscribed. A disconnect of the subscribed device clears the marker so the next
            // connection subscribes again.
            if (event.getStatus() == ConnectStatus.CONNECTED) {
                read();
            } else if (event.getStatus() == ConnectStatus.DISCONNECTED) {
                if (currentReadDeviceMac.equals(event.getDevice().getDeviceMac()))
                    currentReadDeviceMac = "";
            }
        }
    }

    /**
     * Also receives the DeviceOnlineStatusEvent posted by the frame decoder above, because this
     * object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeviceOnlineStatusEvent(DeviceOnlineStatusEvent event) {
        // Acts only for connection type 1, and only when the event's device is not the first entry
        // in the user's device list.
        var type = DeviceConfigHelper.getConnectionType(event.getDevice().getDeviceType());
        if (type == 1) {/*无限灯*/
            if (App.getInstance().user.mInfinityDeviceList.size() >= 1) {
                if (!App.getInstance().user.mInfinityDeviceList.get(0).getMac()
                        .equals(event.getDevice().getDeviceMac())) {
                    SoldafenDevice dt =
                            DataSyncUtils2.getDeviceByMac(event.getDevice().getDeviceMac());
                    if (dt != null) {
                        dt.setCollect(event.getStatus() == OnlineStatus.ONLINE);
                        dt.setSwitchPower(event.getStatus() == OnlineStatus.ONLINE);
                        dt.update();
                        for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
                            if (mCurrentSelcetDevices.get(i).getMac().equals(dt.getDeviceMac())) {
                                mCurrentSelcetDevices.get(i).setCollect(dt.isCollect());
                            }
                        }

                        // Coming online also calls read(), with the same once-per-MAC rule.
                        if (event.getStatus() == OnlineStatus.ONLINE) {
                            mOnlineStateEvent.setValue(dt);
                            read();
                        } else {
                            mOnlineStateEvent.setValue(dt);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills mCurrentSelcetDevices. Group ids win over mac. A group looks up each id as a MAC, and
     * unknown ids are skipped. A demo scene builds devices from the stored name and MAC. Otherwise
     * each device is wrapped from the Bluetooth adapter. The group path reads currentScene without
     * a null check.
     */
    public void initDevices(boolean isRBg1, String mac) {
        isRBG1Device = isRBg1;
        if (groupDeviceIds != null) {
            String[] ids = groupDeviceIds.split(",");
            for (String id : ids) {
                SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(id);
                if (dt != null) {
                    if (App.getInstance().currentScene.isDemoScene()) {
                        BleDevice device = new BleDevice(dt.getDeviceNickName(), dt.getDeviceMac());
                        device.setCollect(dt.isCollect());
                        device.setLight(dt.isSwitchPower());
                        device.setDeviceType(dt.getDeviceType());
                        mCurrentSelcetDevices.add(device);
                    } else {
                        // Collect, power and device type are copied from the database record, so
                        // the switch starts from the stored state.
                        BleDevice device = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dt.getDeviceMac()));
                        device.setCollect(dt.isCollect());
                        device.setLight(dt.isSwitchPower());
                        device.setDeviceType(dt.getDeviceType());
                        mCurrentSelcetDevices.add(device);
                    }
                }
            }
        } else {
            // Set only here, for a single device. The MAC filters in the frame decoder depend on
            // it.
            deviceMac = mac;
            if (isRBg1 && mac != null) {
                BleDevice device = null;
                SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(mac);
                BluetoothDevice d = null;
                if (dt != null) {
                    // An RGB1 device is wrapped from the adapter only for a known, non-demo scene.
                    // Otherwise it is built from its name and MAC, and the setDevice call below
                    // passes null.
                    if (App.getInstance().currentScene != null && !App.getInstance().currentScene.isDemoScene()) {
                        d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                        device = new BleDevice(d);
                    } else {
                        device = new BleDevice(dt.getDeviceNickName(), dt.getDeviceMac());
                    }
                }
                if (device != null) {
                    device.setCollect(dt.isCollect());
                    device.setDevice(d);
                    device.setLight(dt.isSwitchPower());
                    device.setDeviceType(dt.getDeviceType());
                    mCurrentSelcetDevices.add(device);
                }
            } else {
                // A single device that is not RGB1 uses App.mDevice as it is.
                mCurrentSelcetDevices.add(App.getInstance().mDevice);
            }
        }
        // Each initialisation starts with the warning cleared.
        isHighTempWarning.set(false);
    }

    public final int HIGH_TEMP_WARN_THTHRESHOLD = 75;
    public final int LOW_TEMP_WARN_THTHRESHOLD = 50;

    /**
     * The device side of the comparison, set from the decoded version frames.
     */
    public void setDeviceVersion(FirmwareVersion mVersion) {
        this.mDeviceVersion = mVersion;
        checkForUpdate();
    }

    /**
     * Stays null until a scheduled-task frame for deviceMac is decoded.
     */
    public ScheduledTasksBean scheduledTasksBean = null;
    /**
     * isSupportPixel12 starts true and isHaveAP300AndAP600 starts false. The two init methods
     * below recompute them.
     */
    public boolean isSupportPixel12 = true;
    public boolean isHaveAP300AndAP600 = false;

    /**
     * Sets isHaveAP300AndAP600 for the group, or for the single device when groupId is -1
     * (device type 217 or 219).
     */
    public void initHaveAP300AndAP600(String dtMac, int groupId) {
        // In a group it is reset to false and set to true by the first member of type 217 or 219,
        // so an empty group gives false. For a single device the value is left unchanged when
        // dtMac is null or has no record.
        if (groupId != -1) {
            List<SoldafenDevice> mInfinityDeviceList = DataSyncUtils2.getDevicesByGroupId2(groupId);
            isHaveAP300AndAP600 = false;
            for (SoldafenDevice dt : mInfinityDeviceList) {
                if (dt.getDeviceType() == 219 || dt.getDeviceType() == 217) {
                    isHaveAP300AndAP600 = true;
                    break;
                }
            }
        } else {
            if (dtMac != null) {
                SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(dtMac);
                if (dt != null) {
                    if (dt.getDeviceType() == 217
                            || dt.getDeviceType() == 219) {
                        isHaveAP300AndAP600 = true;
                    } else {
                        isHaveAP300AndAP600 = false;
                    }
                }
            }
        }
    }

    /**
     * Sets isSupportPixel12: true only if every device of the group, or the single device
     * when groupId is -1, has device type 217 or 219.
     */
    public void initSupportPixel12(String dtMac, int groupId) {
        // In a group it starts true and the first member of another type clears it, so an empty
        // group gives true. For a single device the value is left unchanged when dtMac is null or
        // has no record.
        if (groupId != -1) {
            List<SoldafenDevice> mInfinityDeviceList = DataSyncUtils2.getDevicesByGroupId2(groupId);
            isSupportPixel12 = true;
            for (SoldafenDevice dt : mInfinityDeviceList) {
                if (dt.getDeviceType() != 219
                        && dt.getDeviceType() != 217) {
                    isSupportPixel12 = false;
                    break;
                }
            }
        } else {
            if (dtMac != null) {
                SoldafenDevice dt = DataSyncUtils2.getDeviceByMac(dtMac);
                if (dt != null) {
                    if (dt.getDeviceType() == 217 || dt.getDeviceType() == 219) {
                        isSupportPixel12 = true;
                    } else {
                        isSupportPixel12 = false;
                    }
                }
            }
        }
    }

    /**
     * Listener set through setOnNotify and shared by all instances.
     */
    public interface OnNotifyInterface {
        /**
         * Called after the subscription in read() either succeeds or fails.
         */
        void onNotifyCallback();

        /**
         * Receives each frame that starts with 0x78 and is longer than two bytes, before this view
         * model decodes it.
         */
        void onNotifyDate(byte[] data);
    }
}
