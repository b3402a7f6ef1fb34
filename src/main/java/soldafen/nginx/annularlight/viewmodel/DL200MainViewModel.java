/*
 * Drives the DL200 main screen from the device's Bluetooth notifications. Each incoming packet is
 * matched against known command shapes, decoded by TimelapseCommands or BleCommander, and
 * republished through the SingleLiveEvent fields or the battery icon field. Firmware info fetched
 * from the server and the version reported by the device each feed checkForUpdate, which
 * recomputes canUpdate whenever either side changes. An RxBus subscription turns connection-state
 * maps for the current device into mConnectStateEvent. read() must run after the device is
 * connected; enabling notifications then triggers the initial command send, and
 * setReceiveDeviceVersion must be called before any version packet arrives.
 */
package soldafen.nginx.annularlight.viewmodel;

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
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ABBean;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.DL200TimelapseShootingTimeBean;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.RealTimeCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapsePointCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.Messenger;
import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.ER1CommandUtil;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager;
import unnamed.BindingCommand;
import unnamed.BindingConsumer;
import unnamed.ByteUtils;
import unnamed.TimelapseCommands;
import com.blankj.utilcode.util.StringUtils;
import unnamed.BleCommander;

/**
 * @Description: DL200的主界面VM
 */
public class DL200MainViewModel extends BaseViewModel {
    /**
     * Its MAC is used by the RxBus handler to filter connection events, so it must be assigned
     * before registerRxBus starts receiving events for a non-null device.
     */
    public SoldafenDevice mSoldafenDevice = null;
    public BleDevice mDevice;
    public FirmwareJsonObject mFirmwareJsonObject;
    public FirmwareVersion mServerVersion;
    public FirmwareVersion mDeviceVersion;
    public FirmwareVersion mReceiveDeviceVersion;
    /**
     * Recomputed by checkForUpdate each time the server or device version is set; stays false
     * while either one is missing.
     */
    private boolean canUpdate = false;
    /**
     * Holds the last raw battery byte read as unsigned (0 to 255), so values above 100 are stored
     * as received; 100 is only the value before any battery packet arrives.
     */
    public int currentBattery = 100;
    public boolean isInit = true;
    /**
     * Set to true by a force-update packet or by forceUpdate(), and nothing in this class sets it
     * back to false.
     */
    private boolean needForceUpdate = false;
    private boolean needRebind = false;
    public String filePath;
    public SingleLiveEvent<Boolean> mCanUpdateEvent = new SingleLiveEvent<>();

    //手动模式
    public SingleLiveEvent<DL200ManualBean> manualEvent = new SingleLiveEvent<>();



    //实时视频模式
    public SingleLiveEvent<DL200RealtimeBean> realtimeEvent = new SingleLiveEvent<>();

    //延时摄影总时长
    public SingleLiveEvent<DL200TimelapseShootingTimeBean> timelapseShootingTimeEvent = new SingleLiveEvent<>();

    //延时摄影模式
    public SingleLiveEvent<DL200TimeLapseBean> timeLapseEvent = new SingleLiveEvent<>();

    //收藏状态变化
    public SingleLiveEvent<Boolean> redHeartChangeEvent = new SingleLiveEvent<>();

    //实时视频模式 slowSS 状态
    public SingleLiveEvent<Integer> slowSSEvent = new SingleLiveEvent<>();

    //实时视频运行中倒计时
    public SingleLiveEvent<RealTimeCountDownBean> realTimeCountDownEvent = new SingleLiveEvent<>();

    //延时摄影动态模式运行中 倒计时+实时张数
    public SingleLiveEvent<TimelapseSportCountDownBean> timelapseSportCountDownEvent = new SingleLiveEvent<>();

    //延时摄影定点拍摄模式运行中 倒计时+实时张数
    public SingleLiveEvent<TimelapsePointCountDownBean> timelapsePointCountDownEvent = new SingleLiveEvent<>();

    //AB点模式
    public SingleLiveEvent<DL200ABBean> abEvent = new SingleLiveEvent<>();

    //AB点模式 设置成功
    public SingleLiveEvent<Boolean> abSetSucEvent = new SingleLiveEvent<>();

    //AB点模式 运行时主动上报
    public SingleLiveEvent<DL200ABActiveReportingBean> abActiveReportingEvent = new SingleLiveEvent<>();


    public SingleLiveEvent<Boolean> mForceUpdateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mConnectStateEvent = new SingleLiveEvent<>();
    /**
     * Holds the drawable id of the battery icon and starts on the full-charge icon until a battery
     * packet arrives.
     */
    private ObservableField<Integer> mBatteryId = new ObservableField<>(R.mipmap.icon_charge76_100);
    /**
     * Kept so onDestroy can remove the same subscription from DisposableManager.
     */
    private Disposable mSubscription;
    private static final String TAG = "DL200MainViewModel";
    /**
     * Together with the next two constants, these form version 1.0.0, the only version
     * needForceUpdate matches.
     */
    public static final int DL200_FORCE_UPDATE_FIRST_VERSION = 1;
    public static final int DL200_FORCE_UPDATE_SECOND_VERSION = 0;
    public static final int DL200_FORCE_UPDATE_THIRD_VERSION = 0;


    public DL200MainViewModel(@NonNull Application application) {
        super(application);
    }


    public ObservableField<Integer> getBatteryId() {
        return mBatteryId;
    }

    /**
     * Returns without a request when the device is null or its light type maps to a blank update
     * type. The result arrives asynchronously: onNext stores the parsed JSON and onComplete turns
     * its version string into mServerVersion.
     */
    public void getFirmwareInfo(BleDevice device) {
        if (device == null) return;
        String updateType = FirmwareNetControl.getUpdateType(device.getLightType());
        if (StringUtils.isTrimEmpty(updateType)) return;
        LogUtils.e("Project Name :" + device.getProjectName());
        FirmwareNetControl.getFirmwareInfo(device.getProjectName(), updateType, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull ResponseBody responseBody) {
                try {
                    // The body is read in full here; on IOException mFirmwareJsonObject keeps
                    // whatever it held before, which onComplete then uses.
                    String string = responseBody.string();
                    mFirmwareJsonObject = GsonUtils.fromJson(string, FirmwareJsonObject.class);
                    LogUtils.e(string);
                } catch (IOException e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
            }

            // Errors are swallowed, and since RxJava does not call onComplete after onError, the
            // server version and canUpdate are left unchanged.
            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {
                if (mFirmwareJsonObject != null) {
                    if (mFirmwareJsonObject.isResultStatus()) {
                        if (mFirmwareJsonObject.getResultData().getVersionCode() == null) {
                            LogUtils.e("固件升级信息实例化失败");
                        } else {
                            mServerVersion = new FirmwareVersion();
                            // Splits on a literal dot, e.g. "1.2.3" gives [1, 2, 3] for first,
                            // second and third codes. Parts past the third are ignored, and a
                            // non-numeric part makes Integer.parseInt throw.
                            String[] versions = mFirmwareJsonObject.getResultData().getVersionCode().split("\\.");
                            int version_len = versions.length;
                            for (int i = 0; i < version_len; i++) {
                                int versionInt = Integer.parseInt(versions[i]);
                                if (i == 0) {
                                    mServerVersion.setFirstVersionCode(versionInt);
                                } else if (i == 1) {
                                    mServerVersion.setSecondVersionCode(versionInt);
                                } else if (i == 2) {
                                    mServerVersion.setThirdVersionCode(versionInt);
                                }
                            }
                            // Goes through setServerVersion so checkForUpdate runs and
                            // mCanUpdateEvent fires.
                            setServerVersion(mServerVersion);
                        }
                    } else {
                        LogUtils.e(mFirmwareJsonObject.getErrorCode(), mFirmwareJsonObject.getErrorMessage());
                    }
                } else {
                    LogUtils.e("固件升级信息实例化失败");
                }
            }
        });
    }
    public boolean isCanUpdate() {
        return canUpdate;
    }

    public boolean isInit() {
        return isInit;
    }


    /**
     * 判断设备版本是否为需要强制更新的 1.0.0 版本
     */
    public boolean needForceUpdate() {
        LogUtils.e(mReceiveDeviceVersion);
        // Reads mReceiveDeviceVersion, the version given to setReceiveDeviceVersion, not the
        // freshly parsed mDeviceVersion, and dereferences it without a null check.
        return (mReceiveDeviceVersion.getFirstVersionCode() == DL200_FORCE_UPDATE_FIRST_VERSION &&
                mReceiveDeviceVersion.getSecondVersionCode() == DL200_FORCE_UPDATE_SECOND_VERSION &&
                mReceiveDeviceVersion.getThirdVersionCode() == DL200_FORCE_UPDATE_THIRD_VERSION);
    }

    public boolean isNeedRebind() {
        return needRebind;
    }

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here means collect-state changes sent through Messenger reach this view
        // model for its whole lifetime.
        messenger_dl200_change_collect_red_heart();
    }

    private void messenger_dl200_change_collect_red_heart() {
        // Any Boolean sent under this token is forwarded unchanged to redHeartChangeEvent.
        Messenger.getDefault().register(this, "messenger_dl200_change_collect_red_heart", Boolean.class, new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                redHeartChangeEvent.setValue(aBoolean);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription that registerRxBus added to DisposableManager.
        DisposableManager.remove(mSubscription);
    }

    /**
     * 获取蓝牙数据
     */
    public void read() {
        // If the app's device is not connected, nothing is subscribed and no retry is scheduled.
        if (BleManager.getInstance().isConnected(App.getInstance().mDevice)) {
            // The first UUID is the service and the second the notify characteristic; all device
            // replies below arrive through mBleNotifyCallback on this subscription.
            BleManager.getInstance().notify(
                    App.getInstance().mDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    mBleNotifyCallback);
        }
    }


    BleNotifyCallback mBleNotifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            Log.e(TAG, "onNotifySuccess: ---------");
            // isInit is reset each time notifications are enabled, before the initial commands are
            // sent.
            isInit = true;
            sendCommandWhenConnected();
        }

        @Override
        public void onNotifyFailure(BleException e) {
            Log.e(TAG, "onNotifyFailure: -------");
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Every packet except those starting with bytes 09 04 02 00 is logged as hex; indexing
            // assumes at least four bytes.
            if (data[0] != (byte) 0x09 ||
                    data[1] != (byte) 0x04 ||
                    data[2] != (byte) 0x02 ||
                    data[3] != (byte) 0x00) {
                Log.e(TAG, "onCharacteristicChanged: data-->" + ByteUtils.bytes2HexString(data));
            }
            // The branches are tested in order and only the first match is handled, so the
            // MAC-carrying version format is checked before the plain one. A packet matching none
            // is dropped silently.
            if (BleCommander.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                //查询固件版本命令
                FirmwareVersion version = BleCommander.getInstance().parseDeviceSoftwareVersionWithMac(data);
                setDeviceVersion(version);
            } else if (BleCommander.getInstance().isDeviceSoftwareVersionCommand(data)) {
                FirmwareVersion version = BleCommander.getInstance().parseDeviceSoftwareVersion(data);
                setDeviceVersion(version);
            } else if (TimelapseCommands.isBatteryData(data)) {
                // Masking reads the byte as unsigned, so 0xFF becomes 255 rather than -1. For
                // example, 60 falls in the 51 to 75 band. Any value above 100 fails the first
                // three ranges and shows the 0 to 25 icon.
                int batteryByteIntValue = data[4] & 0x00ff;
                currentBattery = batteryByteIntValue;
                if (batteryByteIntValue > 75 && batteryByteIntValue <= 100) {
                    //显示电量100-76
                    mBatteryId.set(R.mipmap.icon_charge76_100);

                } else if (batteryByteIntValue > 50 && batteryByteIntValue <= 75) {
                    //显示电量75-51
                    mBatteryId.set(R.mipmap.icon_charge51_75);

                } else if (batteryByteIntValue > 25 && batteryByteIntValue <= 50) {
                    //显示电量50-26
                    mBatteryId.set(R.mipmap.icon_charge26_50);
                } else {

                    //显示电量25-0
                    mBatteryId.set(R.mipmap.icon_charge0_25);
                }
            } else if (TimelapseCommands.isManualParams(data)) {
                //手动模式的参数返回
                DL200ManualBean parseManualParams = TimelapseCommands.parseManualParams(data);
                manualEvent.setValue(parseManualParams);
                Log.e(TAG, "onCharacteristicChanged: 手动模式的参数返回--->" + parseManualParams.toString());

            } else if (TimelapseCommands.isRealTimeParams(data)) {
                //实时视频模式的参数返回
                DL200RealtimeBean parseRealTimeParams = TimelapseCommands.parseRealTimeParams(data);
                realtimeEvent.setValue(parseRealTimeParams);
                Log.e(TAG, "onCharacteristicChanged: 实时视频模式的参数返回---->" + parseRealTimeParams.toString());

            } else if (TimelapseCommands.isTimelapseParams(data)) {
                //延时摄影模式的参数返回
                DL200TimeLapseBean parseTimeLapseParams = TimelapseCommands.parseTimeLapseParams(data);
                LogUtils.e("延时摄影模式的参数返回---->" + parseTimeLapseParams.toString());
                timeLapseEvent.setValue(parseTimeLapseParams);
            } else if (TimelapseCommands.isABParams(data)) {
                //AB点模式参数返回
                DL200ABBean parseABParams = TimelapseCommands.parseABParams(data);
                abEvent.setValue(parseABParams);
                Log.e(TAG, "onCharacteristicChanged: AB点模式的参数返回-->" + parseABParams.toString());
            } else if (TimelapseCommands.isABSetSucParams(data)) {
                //AB点设置成功/失败的返回
                boolean setSuc = TimelapseCommands.isABSetSuc(data);
                abSetSucEvent.setValue(setSuc);
                Log.e(TAG, "onCharacteristicChanged: AB点设置成功/失败的返回-->" + setSuc);
            } else if (TimelapseCommands.isABRunningFindPoint(data)) {
                //AB运行时主动上报
                DL200ABActiveReportingBean abActiveReportingBean = TimelapseCommands.parseABActiveReportingParams(data);
                abActiveReportingEvent.setValue(abActiveReportingBean);
                Log.e(TAG, "onCharacteristicChanged: AB点运行时主动上报的数据-->" + abActiveReportingBean.toString());
            } else if (TimelapseCommands.isRealTimeRunningCountDown(data)) {
                //实时视频模式运行中倒计时
                RealTimeCountDownBean countDownBean = new RealTimeCountDownBean(data[4], data[5], data[6]);
                realTimeCountDownEvent.setValue(countDownBean);
                LogUtils.e("实时视频模式运行倒计时---->" + data[6] + ":" + data[5] + ":" + data[4]);
            } else if (TimelapseCommands.isTimeLapseTotalTime(data)) {
                //延时摄影总时长返回
                DL200TimelapseShootingTimeBean totalTime = TimelapseCommands.parseTimeLapseTotalTime(data);
                timelapseShootingTimeEvent.setValue(totalTime);
                LogUtils.e("延时摄影总时长返回---->" + totalTime.getHour() + ":" + totalTime.getMinute() + ":" + totalTime.getSecond());
            } else if (TimelapseCommands.isTimeLapseSportCountDown(data)) {
                //延时摄影运动模式运行中倒计时+实时张数
                TimelapseSportCountDownBean timelapseSportCountDownBean = TimelapseCommands.parseTimelapseSportCountDown(data);
                timelapseSportCountDownEvent.setValue(timelapseSportCountDownBean);
                LogUtils.e("延时摄影运动模式 倒计时和实时张数---->" + timelapseSportCountDownBean.toString());
            } else if (TimelapseCommands.isTimeLapsePointCountDown(data)) {
                //延时摄影定点拍摄模式运行中倒计时+定点张数+实时张数
                TimelapsePointCountDownBean timelapsePointCountDownBean = TimelapseCommands.parseTimelapsePointCountDown(data);
                LogUtils.e("延时摄影定点拍摄 定点张数、倒计时和实时张数---->" + timelapsePointCountDownBean.toString());
                timelapsePointCountDownEvent.setValue(timelapsePointCountDownBean);
            } else if (TimelapseCommands.isTimelapseShootingData(data)) {
                //延时摄影 拍摄数据返回
                Bundle bundle = new Bundle();
                // The raw packet is forwarded undecoded, so the receiver of this Messenger token
                // does the parsing.
                bundle.putByteArray("timelapse_shooting_data", data);
                Messenger.getDefault().send(bundle, "messenger_dl200_timelapse_shoot_history");
                Log.e(TAG, "onCharacteristicChanged: 延时摄影 拍摄数据返回-------");
            } else if (TimelapseCommands.isRealTimeSlowSS(data)) {
                // The status byte is widened as a signed value, so 0xFF reaches slowSSEvent as -1.
                byte slowSsStatus = data[5];
                slowSSEvent.setValue((int) slowSsStatus);
            } else if (ER1CommandUtil.command.isForceUpdateCommand(data)) {
                // Has the same effect as forceUpdate().
                needForceUpdate = true;
                mForceUpdateEvent.setValue(true);
            }
        }
    };

    private void forceUpdate() {
        needForceUpdate = true;
        mForceUpdateEvent.setValue(true);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each event is a HashMap whose first entry maps an Integer code to a BleDevice. Codes
        // 10003 and 10004 report a disconnect and 10000 a connect; other codes are ignored.
        mSubscription = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(map -> {
                    // An empty map carries no code or device, so it is skipped.
                    if (!map.entrySet().iterator().hasNext()) {
                        return;
                    }
                    Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                    BleDevice bleDevice = (BleDevice) entry.getValue();
                    // Only events for the device whose MAC matches mSoldafenDevice's, compared
                    // case-insensitively, change the connection state.
                    if (null != bleDevice && bleDevice.getMac().equalsIgnoreCase(mSoldafenDevice.getDeviceMac())) {
                        if ((Integer) entry.getKey() == 10004 ||
                                (Integer) entry.getKey() == 10003) {
                            //断开连接了
                            mConnectStateEvent.setValue(false);
                        } else if ((Integer) entry.getKey() == 10000) {
                            mConnectStateEvent.setValue(true);
                        }
                    }
                });
        // Registered with DisposableManager so onDestroy can remove it.
        DisposableManager.add(mSubscription);
    }

    private void sendCommandWhenConnected() {
        // Without a device in App nothing is sent, and onNotifySuccess gives no other signal.
        if (App.getInstance().mDevice != null)
            ER1CommandUtil.command.sendCommandWhenConnected(App.getInstance().mDevice);
    }

    public void setBatteryId(ObservableField<Integer> mBatteryId) {
        this.mBatteryId = mBatteryId;
    }

    /**
     * checkForUpdate runs first so mCanUpdateEvent fires before the force-update check. That check
     * looks at mReceiveDeviceVersion, not at the version just stored.
     */
    public void setDeviceVersion(FirmwareVersion deviceVersion) {
        mDeviceVersion = deviceVersion;
        checkForUpdate();
        if (needForceUpdate())
            forceUpdate();
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public void setNeedRebind(boolean needRebind) {
        this.needRebind = needRebind;
    }

    /**
     * Sets the version needForceUpdate compares against 1.0.0; it does not touch mDeviceVersion or
     * rerun checkForUpdate.
     */
    public void setReceiveDeviceVersion(int mReceiveDeviceVersionFirst, int mReceiveDeviceVersionSecond, int mReceiveDeviceVersionThird) {
        this.mReceiveDeviceVersion = new FirmwareVersion(mReceiveDeviceVersionFirst, mReceiveDeviceVersionSecond, mReceiveDeviceVersionThird);
    }

    public void setServerVersion(FirmwareVersion serverVersion) {
        mServerVersion = serverVersion;
        checkForUpdate();
    }


    /**
     * Compares versions field by field, first code first. For example, server 1.2.0 against device
     * 1.1.9 has equal first codes and 2 > 1 in the second, so canUpdate is true; equal versions
     * give false. mCanUpdateEvent fires on every call, including false when either version is
     * missing.
     */
    private void checkForUpdate() {
        if (mServerVersion == null || mDeviceVersion == null) {
            canUpdate = false;
        } else {
            Log.e(TAG, "checkForUpdate: mServerVersion-->" + mServerVersion.toString());
            Log.e(TAG, "checkForUpdate: mDeviceVersion-->" + mDeviceVersion.toString());
            canUpdate = mServerVersion.getFirstVersionCode() > mDeviceVersion.getFirstVersionCode() ||
                    (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode()) &&
                            (mServerVersion.getSecondVersionCode() > mDeviceVersion.getSecondVersionCode() ||
                                    (mServerVersion.getSecondVersionCode() == mDeviceVersion.getSecondVersionCode()) &&
                                            (mServerVersion.getThirdVersionCode() > mDeviceVersion.getThirdVersionCode()));

        }
        mCanUpdateEvent.setValue(canUpdate);
    }

    /**
     * 返回
     */
    public BindingCommand getBack = new BindingCommand(() -> finish());


}
