/*
 * Backs the R360 control screen by listening to BLE notifications from the connected device and
 * turning each reply into a firmware version, R360Bean state or an end-of-run signal, published
 * through SingleLiveEvent fields. read() subscribes to notifications, and on success the callback
 * sends the info request once; onCharacteristicChanged then routes each packet by its type test.
 * Device and server versions flow through setDeviceVersion and setServerVersion into
 * checkForUpdate. registerRxBus follows connection-status events for mSoldafenDevice and the
 * bean's relation light. r360Bean must be assigned and onCreate must have run before an info reply
 * arrives.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.R360Bean;
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import unnamed.BindingCommand;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DisposableManager2;
import unnamed.LightCommandSender2;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;

public class R360ControlViewModel extends BaseViewModel {
    private final static String TAG = "R360ControlViewModel";

    public String colorBlock0 = "#FF0000";
    public String colorBlock1 = "#FFA800";
    public String colorBlock2 = "#FFFC00";
    public String colorBlock3 = "#03FF1F";
    public String colorBlock4 = "#05A8FF";
    public String colorBlock5 = "#F600FF";
    /**
     * needForceUpdate() compares mReceiveDeviceVersion with these three values, so with all of
     * them at 0 only a received version 0.0.0 triggers a forced update.
     */
    public final static int R360_FORCE_UPDATE_FIRST_VERSION = 0;
    public final static int R360_FORCE_UPDATE_SECOND_VERSION = 0;
    public final static int R360_FORCE_UPDATE_THIRD_VERSION = 0;
    /**
     * 是否显示警告
     */
    public boolean isWarningDisplay = true;
    /**
     * registerRxBus reads this device's MAC for every status event that carries a device, and a
     * stopped-motor info reply restores saved bean data from its getScence2() JSON.
     */
    public SoldafenDevice mSoldafenDevice = null;

    public SoldafenDevice relationDevice = null;

    /**
     * Set in onNext from the raw response body and read in onComplete; it is never cleared, so a
     * failed read leaves the previous result in place.
     */
    public FirmwareJsonObject mFirmwareJsonObject;

    public BleDevice mDevice;

    /**
     * Server 端的固件版本
     */
    public FirmwareVersion mServerVersion;

    /**
     * 当前连接设备的固件版本
     */
    public FirmwareVersion mDeviceVersion;

    /**
     * 接收到的设备固件版本
     */
    public FirmwareVersion mReceiveDeviceVersion;

    /**
     * 是否能升级
     */
    private boolean canUpdate = false;

    /**
     * 当前电量
     */
    public int currentBattery = 100;

    public String filePath;



    /**
     * 是否需要强制升级
     */
    private boolean needForceUpdate = false;

    /**
     * 是否要重新绑定设备
     */
    private boolean needRebind = false;

    /**
     * 是否需要获取R360设备信息，onNotifySuccess时设为false
     */
    private boolean needGetR360Info = true;


    /**
     * Posted on every checkForUpdate call, with false as well as true, so observers see each new
     * comparison.
     */
    public SingleLiveEvent<Boolean> mCanUpdateEvent = new SingleLiveEvent<>();

    /**
     * Only ever posted with true, by forceUpdate.
     */
    public SingleLiveEvent<Boolean> mForceUpdateEvent = new SingleLiveEvent<>();


    /**
     * Set true for status key 10000 and false for 10003 or 10004, and only for events whose device
     * MAC matches mSoldafenDevice.
     */
    public SingleLiveEvent<Boolean> mConnectStateEvent = new SingleLiveEvent<>();


    /**
     * Same mapping as mConnectStateEvent, but for events whose MAC matches r360Bean's relation
     * light MAC.
     */
    public SingleLiveEvent<Boolean> mRelationLightConnectStateEvent = new SingleLiveEvent<>();

    /**
     * 管理RxBus的订阅与取消订阅
     */
    private Disposable mSubscription;

    private Disposable mBleSubscription;


    public ArrayList<Integer> colorBlocks = new ArrayList<>();
    /**
     * Created in onCreate; used only to restore r360Bean from the saved scene JSON.
     */
    public Gson gson;
    /**
     * Filled from the info reply; it is changed in place by the setters, except when saved JSON
     * exists, where a new instance replaces it and holders of the old reference keep stale data.
     */
    public R360Bean r360Bean;
    /**
     * Called by the tapeLightsPower binding command; carries no value.
     */
    public SingleLiveEvent tapeLihgtStateEvent = new SingleLiveEvent<>();

    /**
     * Called when a remaining-time reply has bytes 3 and 4 both zero.
     */
    public SingleLiveEvent tableRunEndEvent = new SingleLiveEvent<>();

    /**
     * True when r360Bean came from device data (motor running), false when it came from saved or
     * existing app data.
     */
    public SingleLiveEvent<Boolean> updateDataEvent = new SingleLiveEvent<>();

    public R360ControlViewModel(@NonNull Application application) {
        super(application);


    }

    /**
     * Reads the device from App, not the mDevice field, and does nothing when it is not connected,
     * so no notify callback is registered and no info request is sent.
     */
    public void read() {
        Log.e(TAG, "read: ******************");
        BleDevice mDevice = App.getInstance().mDevice;
        if (BleManager.getInstance().isConnected(mDevice)) {
            BleManager.getInstance().notify(
                    mDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    mBleNotifyCallback);

        }
    }

    /**
     * Notify success triggers the info request, whose reply comes back through
     * onCharacteristicChanged on the same callback.
     */
    BleNotifyCallback mBleNotifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            Log.e(TAG, "onNotifySuccess: ---------");
            if (needGetR360Info) {
                // Cleared before sending, so a later read() that subscribes again does not request
                // the info a second time.
                needGetR360Info = false;
                //发送获取设备信息命令
                LightCommandSender2.getR360Info(App.getInstance().mDevice);
            }
        }

        @Override
        public void onNotifyFailure(final BleException exception) {
            Log.e(TAG, "onNotifyFailure: -------");
        }

        @Override
        public void onCharacteristicChanged(final byte[] data) {
            Log.e(TAG, "onCharacteristicChanged: data-->" + ConvertUtils.bytes2HexString(data));
            FirmwareVersion firmwareVersion;
            // The MAC-carrying version format is tested before the plain one, so a packet that
            // matches both tests is parsed with the MAC layout.
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {

                firmwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                setDeviceVersion(firmwareVersion);
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                firmwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
                setDeviceVersion(firmwareVersion);
            } else if(LightCommandSender2.isR360InfoRec(data)){
                Log.e(TAG, "onCharacteristicChanged: R360设备信息返回--");
                // Byte 3 equal to 1 means the motor is running, and the device's values then
                // overwrite r360Bean field by field.
                if (data[3]==1){

                    //判断运行方式
                    Log.e(TAG, "onCharacteristicChanged: 电机为运行状态，以设备参数为准----");
                    r360Bean.setR360TableOpen(true);
                    r360Bean.setTableDirection(data[4]);
                    r360Bean.setTableSpeed(data[5]);
                    //结束时间
                   if ((data[7]&0xFF)==0XFF&&(data[6]&0xFF)==0XFF){
                        r360Bean.setTableRunDuration(-1);
                   }else {
                       // The bytes are swapped so data[7] comes first; with data[6]=0x2C and
                       // data[7]=0x01 the string passed on is "012C".
                       byte[] dataEnd = new byte[2];
                       dataEnd[0]=data[7];
                       dataEnd[1]=data[6];
                       int tableEndTime = LightCommandSender2.hexStringToAlgorism(ConvertUtils.bytes2HexString(dataEnd));

                       r360Bean.setTableRunDuration(tableEndTime);
                   }



                    //灯带状态
                    byte b1 = data[10];
                    // Only 0x00 and 0x01 change the tape state; any other value leaves the
                    // previous state.
                    if (b1==0x00){
                        r360Bean.setR360TapeOpen(false);
                    }else  if (b1==0x01){
                        r360Bean.setR360TapeOpen(true);
                    }

                    // Type 0 gives tape mode 0 with position 3, types 1, 2 and 3 give tape mode 1
                    // with effect type 0, 1 or 2 and the position from data[12], and other values
                    // leave all three fields as they were.
                    byte sceneType = data[11];
                    //灯带特效ID
                    if (sceneType == (byte)0x00) {
                        //如果是00，则灯带处于无效果状态
                        r360Bean.setTapeMode(0);
                        r360Bean.setSceneEffectType(0);
                        r360Bean.setSceneEffectPosition(3);
                    } else if (sceneType == (byte)0x01) {
                        //灯带为场景状态，场景位置在data[12]
                        r360Bean.setTapeMode(1);
                        r360Bean.setSceneEffectType(0);
                        r360Bean.setSceneEffectPosition(data[12]);
                    } else if (sceneType == (byte)0x02) {
                        //灯带为音乐特效状态，特效位置在data[12]
                        r360Bean.setTapeMode(1);
                        r360Bean.setSceneEffectType(1);
                        r360Bean.setSceneEffectPosition(data[12]);
                    } else if (sceneType == (byte)0x03) {
                        //灯带为自定义特效状态，自定义特效位置在data[12]
                        r360Bean.setTapeMode(1);
                        r360Bean.setSceneEffectType(2);
                        r360Bean.setSceneEffectPosition(data[12]);
                    }

                    // Hue is read like the end time, with data[15] before data[14] in the hex
                    // string.
                    byte[] hsvByte = new byte[2];
                    hsvByte[0] = data[15];
                    hsvByte[1] = data[14];
                    int hex2HueNum = LightCommandSender2.hexStringToAlgorism(ConvertUtils.bytes2HexString(hsvByte));
                    r360Bean.setHueNum(hex2HueNum);
                    // The int cast sign-extends, so byte values 0x80 to 0xFF give -128 to -1 for
                    // saturation and brightness.
                    r360Bean.setSatNum((int) (data[16]));
                    r360Bean.setBrightnessNum((int) (data[17]));

                    updateDataEvent.setValue(true);

                }else {
                    // Motor stopped: saved JSON wins if present, and in both branches the table is
                    // set off and the tape on.
                    if (mSoldafenDevice!=null&&mSoldafenDevice.getScence2()!=null) {
                        Log.e(TAG, "onCharacteristicChanged: 电机为关闭状态，以app保存参数为准----");
                        // Depends on gson from onCreate; a null gson here throws inside the
                        // callback.
                        r360Bean = gson.fromJson(mSoldafenDevice.getScence2(), R360Bean.class);
                        r360Bean.setR360TableOpen(false);
                        r360Bean.setR360TapeOpen(true);
                        updateDataEvent.setValue(false);
                    }else {
                        // This branch sets fields on the existing r360Bean, so it must already be
                        // assigned.
                        Log.e(TAG, "onCharacteristicChanged: 电机为关闭状态，以app初始化参数为准----");
                        r360Bean.setR360TableOpen(false);
                        r360Bean.setR360TapeOpen(true);
                        updateDataEvent.setValue(false);
                    }
                }
            } else if(LightCommandSender2.isTableTimeRemainingRec(data)){
                //电机剩余时间返回
                Log.e(TAG, "onCharacteristicChanged: R360电机剩余时间返回--");
                // A remaining time of zero in both bytes marks the end of the motor run.
                if (data[3]==0&&data[4]==0){
                    tableRunEndEvent.call();
                }
            }
        }
    };

    /**
     * Compares the versions part by part and stops at the first difference; server 1.2.0 against
     * device 1.1.9 gives true at the second part, equal versions give false, and a missing server
     * or device version also gives false.
     */
    private void checkForUpdate() {
        boolean temp = false;

        if (mServerVersion != null && mDeviceVersion != null) {

            Log.e(TAG, "checkForUpdate: mServerVersion-->" + mServerVersion.toString());
            Log.e(TAG, "checkForUpdate: mDeviceVersion-->" + mDeviceVersion.toString());
            if (mServerVersion.getFirstVersionCode() > mDeviceVersion.getFirstVersionCode()) {
                temp = true;
            } else if (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode()) {
                if (mServerVersion.getSecondVersionCode() > mDeviceVersion.getSecondVersionCode()) {
                    temp = true;
                } else if (mServerVersion.getSecondVersionCode() == mDeviceVersion.getSecondVersionCode()) {
                    if (mServerVersion.getThirdVersionCode() > mDeviceVersion.getThirdVersionCode()) {
                        temp = true;
                    }
                }
            }
        }
        canUpdate = temp;
        mCanUpdateEvent.setValue(canUpdate);
    }

    public BindingCommand getBack = new BindingCommand<>(() -> finish());

    /**
     * Does not change the tape itself; the observer of tapeLihgtStateEvent does that.
     */
    public BindingCommand tapeLightsPower = new BindingCommand<>(() -> tapeLihgtStateEvent.call());

    /**
     * Once set, needForceUpdate stays true, since nothing in this class resets it.
     */
    private void forceUpdate() {
        needForceUpdate = true;
        mForceUpdateEvent.setValue(true);
    }


    /**
     * Returns without a request for a null device or a blank update type; the result only takes
     * effect in onComplete, and onError does nothing, so a failed request leaves mServerVersion
     * unchanged.
     */
    public void getFirmwareInfo(final BleDevice deviceBean) {
        if (deviceBean != null) {
            int lightType = deviceBean.getLightType();

            String type = FirmwareNetControl.getUpdateType(lightType);
            if (!StringUtils.isTrimEmpty(type)) {
                LogUtils.e("Project Name :" + deviceBean.getProjectName());
                FirmwareNetControl.getFirmwareInfo(deviceBean.getProjectName(), type, new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull ResponseBody responseBody) {
                        try {
                            // OkHttp's string() consumes the body, so it can be read only once.
                            String string = responseBody.string();
                            mFirmwareJsonObject = GsonUtils.fromJson(string, FirmwareJsonObject.class);
                            LogUtils.e(string);
                        } catch (IOException e) {
                            LogUtils.e(e.getMessage());
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {


                    }

                    @Override
                    public void onComplete() {
                        if (mFirmwareJsonObject != null) {

                            if (mFirmwareJsonObject.isResultStatus()) {
                                if (mFirmwareJsonObject.getResultData().getVersionCode() != null) {
                                    mServerVersion = new FirmwareVersion();
                                    // "1.2.3" splits into three parts for first, second and third;
                                    // extra parts are ignored, missing ones keep FirmwareVersion's
                                    // defaults, and a non-numeric part throws
                                    // NumberFormatException inside onComplete.
                                    String[] versionString = mFirmwareJsonObject.getResultData().getVersionCode().split("\\.");
                                    for (int key = 0; key < versionString.length; key++) {
                                        int number = Integer.parseInt(versionString[key]);

                                        if (key == 0) {
                                            mServerVersion.setFirstVersionCode(number);
                                        } else if (key == 1) {
                                            mServerVersion.setSecondVersionCode(number);
                                        } else if (key == 2) {
                                            mServerVersion.setThirdVersionCode(number);
                                        }
                                    }
                                    // Passes the same object back in, mainly so that
                                    // checkForUpdate runs against the current device version.
                                    setServerVersion(mServerVersion);
                                } else {
                                    LogUtils.e("固件升级信息实例化失败");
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
        }
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }


    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public boolean isNeedRebind() {
        return needRebind;
    }

    /**
     * Reads mReceiveDeviceVersion, not mDeviceVersion, so setReceiveDeviceVersion must have been
     * called first or this throws a NullPointerException.
     */
    public boolean needForceUpdate() {
        LogUtils.e(mReceiveDeviceVersion);
        if (mReceiveDeviceVersion.getFirstVersionCode() == R360_FORCE_UPDATE_FIRST_VERSION
                && mReceiveDeviceVersion.getSecondVersionCode() == R360_FORCE_UPDATE_SECOND_VERSION
                && mReceiveDeviceVersion.getThirdVersionCode() == R360_FORCE_UPDATE_THIRD_VERSION) {

            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        gson = new Gson();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the status subscription and removes the notify callback on the same characteristic
        // that read() subscribed to.
        DisposableManager2.remove(mSubscription);
        BleManager.getInstance().removeNotifyCallback(App.getInstance().mDevice, "69400003-B5A3-F393-E0A9-E50E24DCCA99");

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each event is a HashMap from status code to BleDevice. HashMap order is undefined, so
        // only maps with a single entry give a predictable result. mSoldafenDevice must be set
        // before any event with a device arrives.
        DisposableManager2.add(mSubscription = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(new Consumer<HashMap>() {
                    @Override
                    public void accept(HashMap hashMap) throws Exception {
                        // 只处理第一条连接状态
                        if (hashMap.entrySet().iterator().hasNext()) {
                            Map.Entry entry = (Map.Entry) hashMap.entrySet().iterator().next();
                            BleDevice deviceBean = (BleDevice) entry.getValue();

                            if (deviceBean != null && deviceBean.getMac().equalsIgnoreCase(mSoldafenDevice.getDeviceMac())) {
                                if ((int) entry.getKey() == 10004 || (int) entry.getKey() == 10003) {
                                    //设备连接断开丢失
                                    mConnectStateEvent.setValue(false);
                                } else if ((int) entry.getKey() == 10000) {
                                    //设备已连接
                                    mConnectStateEvent.setValue(true);
                                }
                            }
                            // Independent of the check above, so a device matching both MACs
                            // updates both connection events.
                            if (deviceBean != null&& r360Bean!=null&&r360Bean.getRelationLightMac()!=null&&deviceBean.getMac().equalsIgnoreCase(r360Bean.getRelationLightMac())){
                                if ((int) entry.getKey() == 10004 || (int) entry.getKey() == 10003) {
                                    //设备连接断开丢失
                                    mRelationLightConnectStateEvent.setValue(false);
                                } else if ((int) entry.getKey() == 10000) {
                                    //设备已连接
                                    mRelationLightConnectStateEvent.setValue(true);
                                }
                            }
                        }
                    }
                }));
    }


    /**
     * Stores the parsed version, reruns the comparison with the server version, then applies the
     * force-update test, which uses the separately received version.
     */
    public void setDeviceVersion(FirmwareVersion version) {
        this.mDeviceVersion = version;
        checkForUpdate();
        boolean needForce = needForceUpdate();
        if (needForce) {
            forceUpdate();
        }
    }

    public void setNeedRebind(boolean needRebind) {
        this.needRebind = needRebind;
    }

    /**
     * Supplies the version that needForceUpdate tests; it must run before any version reply
     * reaches setDeviceVersion.
     */
    public void setReceiveDeviceVersion(int first, int second, int third) {
        mReceiveDeviceVersion = new FirmwareVersion(first, second, third);
    }

    /**
     * Either version may arrive first; checkForUpdate only reports true once both are present.
     */
    public void setServerVersion(FirmwareVersion version) {
        this.mServerVersion = version;
        checkForUpdate();
    }
}
