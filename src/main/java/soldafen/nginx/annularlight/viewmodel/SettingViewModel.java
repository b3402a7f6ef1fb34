/*
 * Backs a device settings screen. It fetches firmware info from the server for the connected
 * light, reads the light's own version over Bluetooth notifications, and sets the update flag once
 * both versions are known. read() subscribes to one notify characteristic on
 * App.getInstance().mDevice and sorts each incoming packet by type: versions, node online status,
 * ER1 AB-point search, booster state, battery, DMX switch and scheduled tasks. The results go into
 * observable fields, single-shot events, static flags and the global device lists. registerRxBus
 * and removeRxBus pair up around an RxBus subscription, and the binding commands open the related
 * screens with the current MAC and cached battery data.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.BatchControlActivity;
import soldafen.nginx.annularlight.activity.DL200ShootingHistoryActivity;
import soldafen.nginx.annularlight.activity.WebActivity;
import soldafen.nginx.annularlight.activity.smartbattery.BatteryManageActivity;
import soldafen.nginx.annularlight.activity.smartbattery.PowerSupplyStrategyActivity;
import soldafen.nginx.annularlight.entity.BatteryHealthInfo;
import soldafen.nginx.annularlight.entity.BatteryStrategyByteArray;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.ScheduledTasksBean;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.event.SettingDirectionEvent;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.fragment.NodeListFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.DataSyncUtils2;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.SoldafenDevice;
import unnamed.DisposableManager2;
import unnamed.ER1CommandUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.BindingCommand;
import unnamed.HexConverter;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;

/**
 * Most state is public so that views, data binding and the owning screen can read and set it
 * directly. The static fields and the static listener are shared by every instance.
 */
public class SettingViewModel extends BaseViewModel {
    /**
     * Passed as "current_mac" to the shooting history, battery and power strategy screens. It is
     * never used to filter incoming packets.
     */
    public String deviceMac = null;
    /**
     * MAC that incoming packets are matched against for online events, DMX state and scheduled
     * tasks. While it is null, online events are never raised and DMX packets are dropped.
     */
    public String currentMac = null;
    /**
     * Static, so the last listener set by any screen gets the notify setup callbacks for every
     * instance.
     */
    private static OnNotifyInterface onNotifyInterface;

    /**
     * Both versions must be non-null before checkForUpdate can report true. Either one may arrive
     * first, because each setter reruns the comparison.
     */
    public FirmwareVersion mServerVersion;
    public FirmwareVersion mDeviceVersion;
    public FirmwareJsonObject mFirmwareJsonObject;
    public BatteryHealthInfo mBatteryHealthInfo;//电池信息
    public BatteryStrategyByteArray batteryStrategyByteArray;//电池信息
    public ScheduledTasksBean scheduledTasksBean;//定时任务信息
    /**
     * Kept in step with mCanUpdateEvent: checkForUpdate writes both with the same value every
     * time.
     */
    public ObservableField<Boolean> canUpdate = new ObservableField<>(false);
    public ObservableField<String> deviceName = new ObservableField<>();

    /**
     * These connection fields are static and shared across instances. Each constructor call resets
     * the text to the disconnected string.
     */
    public static ObservableField<String> isConnectedString = new ObservableField<>();
    public static ObservableField<Boolean> isConnectedBoolean = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> mCanUpdateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mER1ProgressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> onLineStateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mIsCelsiusTempUnitEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mSwicthEvent = new SingleLiveEvent<>();
    public ObservableField<Integer> isDmxCome = new ObservableField<>();
    public ObservableField<Boolean> supportDirection = new ObservableField<>(false);
    public ObservableField<Boolean> forwardDirection = new ObservableField<>(true);
    public ObservableField<Boolean> supportBatchControl = new ObservableField<>(false);
    public ObservableField<Boolean> openBatchControl = new ObservableField<>(false);
    public ArrayList<BleDevice> batchControlList = new ArrayList<>();
    public ObservableField<Boolean> supportShootHistory = new ObservableField<>(false);
    public ObservableField<Boolean> showInstructions = new ObservableField<>(false);
    /**
     * Stays at 100 until a battery packet is parsed in read().
     */
    public int currentBattery = 100;
    /**
     * Held so that removeRxBus can hand the same subscription back to DisposableManager2.
     */
    private Disposable mSubscription;
    /**
     * The permission list, flag and request event are only stored and exposed here. The screen
     * fills and reads them.
     */
    private final List<String> mPermissionDeniedList = new ArrayList<>();
    private boolean isPermissionGranted = false;
    private final SingleLiveEvent<Void> mRequestPermissionEvent = new SingleLiveEvent<>();

    public ObservableField<Boolean> isRGB1Device = new ObservableField<>(false);
    public ObservableField<Boolean> isER1Device = new ObservableField<>(false);
    public ObservableField<Boolean> isCB200B = new ObservableField<>(false);
    public ObservableField<Boolean> isBooster = new ObservableField<>(false);
    public ObservableField<Boolean> isSupportFanMode = new ObservableField<>(false);
    public ObservableField<Boolean> isDoubleLight = new ObservableField<>(false);

    public ObservableField<String> nodeStatus = new ObservableField<>();
    public ObservableField<Boolean> isDmx = new ObservableField<>(false);
    public ObservableField<Boolean> isHaveDmx = new ObservableField<>(false);
    /**
     * Fires only after the first DMX packets have been absorbed by the isFirst/isSecond gate in
     * read().
     */
    public SingleLiveEvent<Boolean> isDmxStatus = new SingleLiveEvent<>();

    public ObservableField<Boolean> isSmartBattery = new ObservableField<>(false);
    public ObservableField<Boolean> isSupportScheduledTask = new ObservableField<>(true);
    /**
     * Gate flags for DMX packets. They start true and are never reset by this class, so the gate
     * works once per instance.
     */
    public boolean isFirst = true;
    public boolean isSecond = true;
    public ObservableField<Boolean> isDL200 = new ObservableField<>(false);


    /**
     * Sets the default texts for a new screen: the connection is shown as disconnected and the
     * node status as a slave device.
     */
    public SettingViewModel(@NonNull Application application) {
        super(application);
        isConnectedString.set(application.getResources().getString(R.string.activity_setting_wifi_disconnected));
        nodeStatus.set(application.getResources().getString(R.string.fragment_nodelist_slave_device));
    }

    /**
     * Package-private read access to the static listener. The notify callbacks in read() check it
     * for null before each use.
     */
    static OnNotifyInterface getOnNotify() {
        return onNotifyInterface;
    }

    public static void setOnNotify(OnNotifyInterface onNotify) {
        onNotifyInterface = onNotify;
    }

    /**
     * 版本升级检查
     */
    public void checkForUpdate() {
        // Compares major, then minor, then patch. For example, server 1.2.0 against device 1.1.9
        // decides on the second part (2 > 1) and gives true. Equal versions, an older server
        // version or a missing side give false, and false is still published.
        boolean canUpdate = false;
        if (mServerVersion != null && mDeviceVersion != null) {
            if (mServerVersion.getFirstVersionCode() > mDeviceVersion.getFirstVersionCode()) {
                canUpdate = true;
            } else if (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode()
                    && mServerVersion.getSecondVersionCode() > mDeviceVersion.getSecondVersionCode()) {
                canUpdate = true;
            } else if (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode()
                    && mServerVersion.getSecondVersionCode() == mDeviceVersion.getSecondVersionCode()
                    && mServerVersion.getThirdVersionCode() > mDeviceVersion.getThirdVersionCode()) {
                canUpdate = true;
            }
        }
        this.canUpdate.set(canUpdate);
        mCanUpdateEvent.setValue(canUpdate);
    }

    /**
     * Replacing either version immediately re-evaluates the update state, so the caller does not
     * need to call checkForUpdate.
     */
    public void setServerVersion(FirmwareVersion serverVersion) {
        this.mServerVersion = serverVersion;
        checkForUpdate();
    }

    public void setDeviceVersion(FirmwareVersion deviceVersion) {
        this.mDeviceVersion = deviceVersion;
        checkForUpdate();
    }

    /**
     * Does nothing for a null device or a light type with no update type. Otherwise it requests
     * firmware info under a model name and parses the answer asynchronously. A result only reaches
     * the update flag when the request completes normally.
     */
    public void getFirmwareInfo(BleDevice bleDevice) {
        if (bleDevice != null) {
            // The update type depends only on the light type. A blank value means this light has
            // no firmware channel, and no request is sent.
            final String updateType = FirmwareNetControl.getUpdateType(bleDevice.getLightType());
            if (!StringUtils.isTrimEmpty(updateType)) {
                Log.e("TAG", "getFirmwareInfo--->44444444getLightType--updateType--->" + bleDevice.getLightType());
                // Maps selected light types to a fixed model name sent to the server; for example,
                // type 43 sends "RGB1200-2". Any type not listed falls back to the device's own
                // project name.
                FirmwareNetControl.getFirmwareInfo(
                        bleDevice.getLightType() == 42 ? "BH-30S RGB-2" :
                                bleDevice.getLightType() == 43 ? "RGB1200-2" :
                                        bleDevice.getLightType() == 59 ? "TL60 RGB-2" :
                                                bleDevice.getLightType() == 70 ? "MS60C-2" :
                                                        bleDevice.getLightType() == 71 ? "RGB1200-3" :
                                                                bleDevice.getLightType() == 88 ? "RGB1200-4" :
                                                                        bleDevice.getLightType() == 87 ? "T100C-2" :
                                                                                bleDevice.getLightType() == 218 ? "TL97C-2" :
                                                                                        bleDevice.getLightType() == 89 ? "A19C(E26)-2" :
                                                                                                bleDevice.getLightType() == 83 ? "AP150C-2" :
                                                                                                        bleDevice.getLightType() == 86 ? "TL40-2" :
                                                                                                                bleDevice.getLightType() == 77 ? "RL45B-2" :
                                                                                                                        bleDevice.getLightType() == 92 ? "RP19C-2" :
                                                                                                                                bleDevice.getLightType() == 98 ? "MS150C-2" :
                                                                                                                                        bleDevice.getLightType() == 216 ? "MS150C-3" :
                                                                                                                                                bleDevice.getLightType() == 99 ? "CB200-2" :
                                                                                                                                                        bleDevice.getLightType() == 101 ? "TL120C-2" :
                                                                                                                                                                bleDevice.getLightType() == 109 ? "RGB18(II)-2" :
                                                                                                                                                                        bleDevice.getLightType() == 111 ? "GL25C-2" :
                                                                                                                                                                                bleDevice.getLightType() == 112 ? "BH20C-2" :
                                                                                                                                                                                        bleDevice.getLightType() == 110 ? "AS600B-2" :
                                                                                                                                                                                                bleDevice.getLightType() == 223 ? "HB80C-2" :
                                                                                                                                                                                                        bleDevice.getLightType() == 115 ? "TL60 RGB-3" :
                                                                                                                                                                                                                bleDevice.getLightType() == 119 ? "PL60C-2" :
                                                                                                                                                                                                                        bleDevice.getLightType() == 201 ? "CB120B-2" :
                                                                                                                                                                                                                                bleDevice.getLightType() == 202 ? "SL90 Pro-2" :
                                                                                                                                                                                                                                        bleDevice.getLightType() == 203 ? "CB200B Pro-2" :
                                                                                                                                                                                                                                                bleDevice.getLightType() == 204 ? "AP150C-3" :
                                                                                                                                                                                                                                                        bleDevice.getLightType() == 207 ? "CB200B Pro-3" :
                                                                                                                                                                                                                                                                bleDevice.getLightType() == 210 ? "FS300C-2" :
                                                                                                                                                                                                                                                                        bleDevice.getLightType() == 238 ? "FS300C-3" :
                                                                                                                                                                                                                                                                                bleDevice.getLightType() == 211 ? "CB200C-2" :
                                                                                                                                                                                                                                                                                        bleDevice.getLightType() == 222 ? "HS200B-2" :
                                                                                                                                                                                                                                                                                                bleDevice.getLightType() == 220 ? "HS200C-2" :
                                                                                                                                                                                                                                                                                                        bleDevice.getLightType() == 225 ? "CB300C-2" :
                                                                                                                                                                                                                                                                                                                bleDevice.getLightType() == 234 ? "CB300C-3" :
                                                                                                                                                                                                                                                                                                                        bleDevice.getLightType() == 236 ? "CB300C-4" :
                                                                                                                                                                                                                                                                                                                                bleDevice.getLightType() == 226 ? "FS600C-2" :
                                                                                                                                                                                                                                                                                                                                        bleDevice.getLightType() == 227 ? "FS600B-2" :
                                                                                                                                                                                                                                                                                                                                                bleDevice.getLightType() == 259 ? "FL12C-2" :
                                                                                                                                                                                                                                                                                                                                                        bleDevice.getLightType() == 264 ? "HB80C-3" :
                                                                                                                                                                                                                                                                                                                                                                bleDevice.getLightType() == 265 ? "HB80B-2" :
                                                                                                                                                                                                                                                                                                                                                                        bleDevice.getLightType() == 266 ? "FS80C-2" :
                                                                                                                                                                                                                                                                                                                                                                                bleDevice.getProjectName(),
                        updateType, new Observer<ResponseBody>() {
                            // The Disposable is not kept, so the request cannot be cancelled from
                            // here and runs until the server answers.
                            @Override
                            public void onSubscribe(@NotNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NotNull ResponseBody responseBody) {
                                try {
                                    // string() consumes the body, so it is read once into jsonStr
                                    // for both parsing and logging. On IOException,
                                    // mFirmwareJsonObject keeps whatever it held before.
                                    String jsonStr = responseBody.string();
                                    mFirmwareJsonObject = GsonUtils.fromJson(jsonStr, FirmwareJsonObject.class);
                                    LogUtils.e("jsonStr---->" + jsonStr);
                                } catch (IOException e) {
                                    LogUtils.e(e.getMessage());
                                    e.printStackTrace();
                                }
                            }

                            // Under the RxJava contract, onComplete does not follow onError. A
                            // failed request therefore leaves mServerVersion and the update flag
                            // unchanged.
                            @Override
                            public void onError(@NotNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // The field is assigned only in onNext, so it is still null if no
                                // response was ever parsed. It can also hold an object from an
                                // earlier call.
                                if (mFirmwareJsonObject != null) {
                                    if (mFirmwareJsonObject.isResultStatus()) {
                                        // mServerVersion is replaced before the version string is
                                        // checked. A null version code therefore leaves a fresh
                                        // object in place, and the comparison is not rerun.
                                        mServerVersion = new FirmwareVersion();
                                        String versionCode = mFirmwareJsonObject.getResultData().getVersionCode();
                                        if (versionCode == null) {
                                            LogUtils.e("固件升级信息实例化失败");
                                            return;
                                        }
                                        // The dot is escaped because split takes a regex. "2.1.5"
                                        // gives ["2","1","5"], which fill the first, second and
                                        // third codes; parts past the third are ignored. A
                                        // non-numeric part makes parseInt throw inside onComplete.
                                        String[] versionCodes = mFirmwareJsonObject.getResultData().getVersionCode().split("\\.");
                                        LogUtils.e(Arrays.toString(versionCodes));
                                        for (int i = 0; i < versionCodes.length; i++) {
                                            int code = Integer.parseInt(versionCodes[i]);
                                            if (i == 0) {
                                                mServerVersion.setFirstVersionCode(code);
                                            } else if (i == 1) {
                                                mServerVersion.setSecondVersionCode(code);
                                            } else if (i == 2) {
                                                mServerVersion.setThirdVersionCode(code);
                                            }
                                        }
                                        // Passes the same object back through the setter so that
                                        // checkForUpdate runs with the new server version.
                                        setServerVersion(mServerVersion);
                                    } else {
                                        // The server answered but reported failure. Only its error
                                        // code and message are logged, and the versions stay as
                                        // they were.
                                        LogUtils.e(mFirmwareJsonObject.getErrorCode(), mFirmwareJsonObject.getErrorMessage());
                                    }
                                } else {
                                    LogUtils.e("固件升级信息实例化失败");
                                }

                            }
                        });

            }

        }

    }

    public List<String> getPermissionDeniedList() {
        // Returns the field itself, not a copy, so changes made by the caller are visible to this
        // view model.
        return mPermissionDeniedList;
    }

    public SingleLiveEvent<Void> getRequestPermissionEvent() {
        return mRequestPermissionEvent;
    }

    public boolean isPermissionGranted() {
        return isPermissionGranted;
    }

    public void setPermissionGranted(boolean permissionGranted) {
        isPermissionGranted = permissionGranted;
    }

    /**
     * App.getInstance().mDevice must be non-null, because its MAC is logged before subscribing.
     * Each call registers a new callback on the same service and characteristic. Both setup
     * success and setup failure report back through the static listener.
     */
    public void read() {
        LogUtils.e("read():--->settingviewmode"+App.getInstance().mDevice.getMac());
        BleManager.getInstance().notify(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {

            @Override
            public void onCharacteristicChanged(byte[] sources) {
                LogUtils.e("onCharacteristicChanged:--->settingviewmode"+ConvertUtils.bytes2HexString(sources));
                // The tests run in order and the first match wins. The version packet that carries
                // a MAC is tried before the plain version packet, and the raw DMX byte check comes
                // after all the helper-based tests.
                if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(sources)) {
                    FirmwareVersion deviceVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(sources);
                    setDeviceVersion(deviceVersion);
                } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(sources)) {
                    FirmwareVersion deviceVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(sources);
                    setDeviceVersion(deviceVersion);
                } else if (BleDeviceControl.isDeviceOnlineStatusCommand(sources)) {
                    String dMac = BleDeviceControl.getDeviceOnlineStatusMac(sources);
                    // Online status packets for MACs missing from the local device store are
                    // ignored entirely: no flags, list changes or events.
                    SoldafenDevice device = DataSyncUtils2.getDeviceByMac(dMac);
                    if (device != null) {
                        boolean isOnline = BleDeviceControl.parseDeviceOnlineStatus(sources);
                        OnlineStatus onlineStatus = isOnline ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                        LogUtils.e("4176", device);
                        // Online marks the stored device as collected and powered. Its MAC is
                        // added to the user's mInfinityDeviceList only if no entry has an exactly
                        // equal, case-sensitive MAC string, which avoids duplicates.
                        if (isOnline) {
                            device.setCollect(true);
                            device.setSwitchPower(true);
                            boolean isExists = false;
                            for (BleDevice device1 : App.getInstance().user.mInfinityDeviceList) {
                                if (device1.getMac().equals(dMac)) {
                                    isExists = true;
                                    break;
                                }
                            }
                            if (!isExists) {
                                // Builds the list entry from the adapter's remote device for that
                                // MAC, since only the MAC is known from the packet.
                                BleDevice bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dMac));

                                App.getInstance().user.mInfinityDeviceList.add(bleDevice);

                            }
                        } else {
                            device.setCollect(false);
                            device.setSwitchPower(false);

                            // Offline clears both flags and removes the first list entry with that
                            // MAC. The iterator is used so the removal does not break the loop.
                            Iterator<BleDevice> iterator = App.getInstance().user.mInfinityDeviceList.iterator();
                            while (iterator.hasNext()) {
                                BleDevice device1 = iterator.next();
                                if (device1.getMac().equals(dMac)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        // update() is called after the flags change, so the stored device carries
                        // the new state before any listener sees the event.
                        device.update();
                        // Only the device shown on this screen drives onLineStateEvent.
                        // isCollect() at this point equals the online value just parsed.
                        if (device.getDeviceMac().equals(currentMac)) {
                            onLineStateEvent.setValue(device.isCollect());
                        }
                        // Posted for every known device, whichever device is current, so other
                        // screens can react to any node going online or offline.
                        EventBus.getDefault().post(new DeviceOnlineStatusEvent(onlineStatus, device));

                    }
                } else if (ER1CommandUtil.command.isFindAutoABPointCommand(sources)) {
                    // Any status other than 0x03 is ignored, and the progress indicator started by
                    // commandAdjustSlider stays visible.
                    int status = ER1CommandUtil.command.parseFindAutoABPointStatus(sources);
                    if (status == 0x03) {
                        // 搜寻AB点完成
                        mER1ProgressEvent.setValue(false);
                    }
                } else if (BleDeviceControl.getInstance().isCB200BBoosterCommand(sources)) {
                    // Bytes 3 to 8 carry the MAC and byte 9 the booster state. Value 1 sets the
                    // fragment's static flag to true and 2 sets it to false. Any other value, or
                    // an unknown MAC, leaves the flag unchanged.
                    byte[] macbytes = new byte[]{sources[3], sources[4], sources[5], sources[6], sources[7], sources[8]};
                    String macString = BleDeviceControl.getInstance().getMacString(macbytes);
                    SoldafenDevice device = DataSyncUtils2.getDeviceByMac(macString);
                    if (device != null) {
                        if (sources[9] == 0x01) {
                            RgbMainContrlFragment.isBooster = true;
                        } else if (sources[9] == 0x02) {
                            RgbMainContrlFragment.isBooster = false;
                        }
                    }

                } else if (ER1CommandUtil.command.isBatteryCommand(sources)) {
                    // Only the latest value is kept. Nothing here publishes it; readers take
                    // currentBattery when they need it.
                    currentBattery = ER1CommandUtil.command.parseBattery(sources);
                    LogUtils.d("DL200当前电量: " + currentBattery);
                } else if (sources[0] == 0x78 && sources[1] == 0x15) {//DMX
                    SoldafenDevice device = DataSyncUtils2.getDeviceByMac(currentMac);
                    LogUtils.e("DMX------------>");
                    if (device == null) {
                        return;
                    }
                    if (sources[4] == 0x01) {
                        isDmx.set(true);
                        device.setSwitchDmx(true);
                        device.update();
                        mSwicthEvent.setValue(true);
                        // For "on" packets, the first one only clears isFirst and the second only
                        // clears isSecond, so the third "on" packet fires isDmxStatus with true.
                        // Every later "on" packet fires too.
                        if (!isFirst) {
                            if (isFirst == false && isSecond == false) {
                                isDmxStatus.setValue(true);
                            } else {
                                isSecond = false;
                            }
                        } else {
                            isFirst = false;
                        }

                    } else {
                        isDmx.set(false);
                        device.setSwitchDmx(false);
                        device.update();
                        mSwicthEvent.setValue(false);
                        // An "off" packet fires false only after both flags are cleared. isSecond
                        // is cleared only by an "on" packet, so for the sequence off, on, off the
                        // first two are absorbed and the third fires false.
                        if (isFirst || isSecond) {
                            isFirst = false;
                        } else {
                            if (isFirst == false && isSecond == false) {
                                isDmxStatus.setValue(false);
                            } else {
                                isSecond = false;
                            }
                        }

                    }

                } else if (BleDeviceControl.getInstance().isScheduledTasksCommand(sources)) {
                    // Bytes 3 to 8 give the MAC, and packets for any device other than currentMac
                    // are skipped. The comparison is exact and case-sensitive.
                    byte[] macbytes = new byte[]{sources[3], sources[4], sources[5], sources[6], sources[7], sources[8]};
                    String macString = BleDeviceControl.getInstance().getMacString(macbytes);
                    if (macString.equals(currentMac)) {
                        // A zero byte 9 means no task, and the bean is reset to fixed default
                        // values.
                        if ((sources[9] & 0xFF) == 0x00) {
                            scheduledTasksBean = new ScheduledTasksBean("","", "", 1, 0, 1, 0, 0, 0, 0, 1);
                        } else {
                            // Byte 10 is split into bit fields: bits 6 to 7, bits 4 to 5 and bits
                            // 0 to 3, matching the chars, valid and schedule names.
                            int binaryChars = HexConverter.getBitsFromByte(sources[10], 6, 7);
                            int binaryDataValid = HexConverter.getBitsFromByte(sources[10], 4, 5);
                            int binarySchedule = HexConverter.getBitsFromByte(sources[10], 0, 3);
                            // Bytes 11 to 14 are read as a hex string and parsed as seconds, then
                            // multiplied by 1000 for Date. If the hex is "0000003C", that is 60
                            // seconds, or 60000 ms.
                            Date date1 = new Date(Long.parseLong(HexConverter.bytesToHex(new byte[]{sources[11], sources[12], sources[13], sources[14]}), 16) * 1000);
                            // The default time zone applies, so the text depends on the phone's
                            // zone. The "yyyy-MM-dd HH:mm:ss" output is split at the single space
                            // into date and time parts.
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String startTimeStr1 = sdf1.format(date1);
                            String[] date = startTimeStr1.split(" ");
                            String startTimeStr = date[0];
                            String binaryTriggerTimePoint = date[1];
                            long binaryStartLong = Long.parseLong(HexConverter.bytesToHex(new byte[]{sources[11], sources[12], sources[13], sources[14]}), 16) * 1000;
                            // Bytes 15 to 18 are parsed the same way, but the end value stays in
                            // seconds while the start value is kept in milliseconds.
                            long binaryEndTime = Long.parseLong(HexConverter.bytesToHex(new byte[]{sources[15], sources[16], sources[17], sources[18]}), 16);
                            scheduledTasksBean = new ScheduledTasksBean(startTimeStr1,startTimeStr, binaryTriggerTimePoint, 0, 0, binaryDataValid, binarySchedule, binaryStartLong, 0, binaryEndTime, binaryChars);
                            // Set only when real task data arrives. The field already starts true.
                            isSupportScheduledTask.set(true);
                        }
                    }
                }
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                // Failure and success call the same method, so the listener learns only that
                // notify setup has finished, not whether it worked.
                if (getOnNotify() != null)
                    getOnNotify().onNotifyCallback();
            }

            @Override
            public void onNotifySuccess() {
                if (getOnNotify() != null)
                    getOnNotify().onNotifyCallback();
            }
        });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        mSubscription = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(hashMap -> {
                    // An empty map is skipped. Other map types that carry different entries would
                    // fail the cast when the key or value is read.
                    if (hashMap.entrySet().iterator().hasNext()) {
                        Map.Entry<Integer, BleDevice> temp = (Map.Entry<Integer, BleDevice>) hashMap.entrySet().iterator().next();

                        BleDevice bleDevice = temp.getValue();
                        // Also dereferences App.getInstance().mDevice, so a map arriving while no
                        // device is set would fail here.
                        if (bleDevice != null && bleDevice.getMac().equalsIgnoreCase(App.getInstance().mDevice.getMac())) {
                            switch (temp.getKey()) {
                                case 10003:
                                    mER1ProgressEvent.setValue(false);
                                    break;
                            }
                        }

                    }
                });
        // Registered with DisposableManager2 so that removeRxBus can release the same subscription
        // later.
        DisposableManager2.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        // Relies on registerRxBus having run first so that mSubscription refers to the live
        // subscription.
        super.removeRxBus();
        DisposableManager2.remove(mSubscription);
    }

    private void adjustSlider() {
        // Without a current device, no reset command is sent, but the caller still shows progress.
        if (App.getInstance().mDevice != null) {
            ER1CommandUtil.command.resetAutoABTrack(App.getInstance().mDevice);
        }
    }

    public BindingCommand<Void> onShowInstructions = new BindingCommand<>(() -> {
        // Opens the instructions web page, passing the address under "KEY_URL".
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", "https://app.example/appserver/Instructions/");
        startActivity(WebActivity.class, bundle);
    });

    public BindingCommand<Void> onBatchControl = new BindingCommand<>(() -> {
        // Passes the current on/off state and the prepared device list to the batch control
        // screen.
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_OPEN_BATCH_CONTROL", openBatchControl.get());
        bundle.putParcelableArrayList("KEY_BATCH_CONTROL_LIST", batchControlList);//传递批量控制列表
        startActivity(BatchControlActivity.class, bundle);
    });

    public BindingCommand<Void> onChangeDirection = new BindingCommand<>(() -> {
        // A null direction counts as not forward, so the first toggle from null sets forward. The
        // event carries the new value after the toggle.
        if (Boolean.TRUE.equals(forwardDirection.get())) {
            forwardDirection.set(false);
        } else {
            forwardDirection.set(true);
        }
        EventBus.getDefault().post(new SettingDirectionEvent(Boolean.TRUE.equals(forwardDirection.get())));
    });

    public BindingCommand Bn_setNode = new BindingCommand<>(() -> {
        // Opens the node list fragment inside the generic container screen.
        startContainerActivity(NodeListFragment.class.getCanonicalName());
    });

    /**
     * Sends the reset command, then shows progress. Progress ends on an AB-point status of 0x03 in
     * read() or an RxBus key of 10003.
     */
    public BindingCommand commandAdjustSlider = new BindingCommand<>(() -> {
        adjustSlider();
        mER1ProgressEvent.setValue(true);
    });

    /**
     * Passes deviceMac, not currentMac, to the history screen.
     */
    public BindingCommand shoothistory = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("current_mac", deviceMac);
        startActivity(DL200ShootingHistoryActivity.class, bundle);
    });

    public BindingCommand commandModifyTempUnit = new BindingCommand<>(() -> {
        // Toggles the stored flag. A null value counts as false, so the first press sets it to
        // true.
        Boolean isF = mIsCelsiusTempUnitEvent.getValue();
        mIsCelsiusTempUnitEvent.setValue(!Boolean.TRUE.equals(isF));
    });

    public BindingCommand batteryManage = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("current_mac", deviceMac);
        // Hands the last cached health info to the battery screen. It may still be null if none
        // was received.
        bundle.putParcelable(BatteryMainContrlFragment.KEY_BATTERY_HEALTH_INFO, mBatteryHealthInfo);
        startActivity(BatteryManageActivity.class, bundle);
    });

    public BindingCommand powerSupplyStrategy = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("current_mac", deviceMac);
        // Passes the cached strategy data under the fragment's key. As with health info, it can be
        // null.
        bundle.putParcelable(BatteryMainContrlFragment.KEY_BATTERY_STRATEGY_INFO, batteryStrategyByteArray);
        startActivity(PowerSupplyStrategyActivity.class, bundle);
    });

    /**
     * Callback for notify setup. Only onNotifyCallback is invoked by this class.
     */
    public interface OnNotifyInterface {
        void onNotifyCallback();

        void onNotifyDate(byte[] data);

    }
}
