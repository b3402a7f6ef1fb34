/*
 * Drives the main screen of a connected BLE light: it registers for device notifications, sends
 * the connect-time command, decodes each notification into fields and events that pages observe,
 * and compares firmware versions. read() registers mBleNotifyCallback; on success it saves default
 * page data for a new mac, then sendCommandWhenConnected asks the device for its current state.
 * Replies pass through onCharacteristicChanged, where status, direction and percent packets record
 * a page number (0, 1 or 2) that is posted to mPageChangeEvent when the last sync packet arrives,
 * or by startByTimeout. The server version (getFirmwareInfo) and the device version
 * (notifications) each trigger checkForUpdate, so the comparison runs whenever either side
 * changes. registerRxBus feeds connection changes for deviceMac into mConnectStateEvent.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.app.Dialog;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseCountDownParam;
import soldafen.nginx.annularlight.entity.TimelapseLimitInfo;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl;

import okhttp3.ResponseBody;

import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DisposableManager2;
import unnamed.ER1CommandUtil;
import unnamed.SoldafenDevice;
import androidx.core.util.Pair;
import unnamed.PageStatus;
import unnamed.ParamRepository;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;

/**
 * 主页面
 * 内部逻辑：
 * 插入蓝牙通知监听器
 * 发送连接时的初始化命令，获取电量
 * 接收并解析相关命令，在下列情况下：
 * 电量发生变化，更新电量图标
 * 初始化之后，通知其他页面进行设置参数
 * 初始化之后，设置isInit为true
 */

public class ERMainViewModel extends BaseViewModel {

    /**
     * The three parts are read only by needForceUpdate, which checks mReceiveDeviceVersion against
     * them part by part in this order.
     */
    public static final int ER1_FORCE_UPDATE_FIRST_VERSION = 1;
    public static final int ER1_FORCE_UPDATE_SECOND_VERSION = 1;
    public static final int ER1_FORCE_UPDATE_THIRD_VERSION = 8;

    /**
     * Gets false or true from the RxBus subscription in registerRxBus, only for entries whose
     * device mac matches deviceMac.
     */
    public SingleLiveEvent<Boolean> mConnectStateEvent = new SingleLiveEvent<>(); //连接状态
    /**
     * Starts as true, so bound views show a connected state until setIsConnected changes it.
     */
    private final ObservableField<Boolean> isConnected = new ObservableField<>(true);
    private final ObservableField<Boolean> isConnecting = new ObservableField<>(false);
    /**
     * Gets the result of every checkForUpdate run, including false when either version is still
     * missing.
     */
    public SingleLiveEvent<Boolean> mCanUpdateEvent = new SingleLiveEvent<>(); //能否升级
    /**
     * Written as the parsed battery value plus a percent sign, so a reading of 80 shows as "80%".
     */
    private final ObservableField<String> mBatteryString = new ObservableField<>("100%"); //电量字符串
    /**
     * Not final because setBatteryId can swap in another field; battery notifications then write
     * to whichever field is current at that time.
     */
    private ObservableField<Integer> mBatteryId = new ObservableField<>(R.mipmap.icon_charge76_100); //电量icon ID
    /**
     * Carries the page to show: 0 for photo or video, 1 for realtime video, 2 for timelapse,
     * matching the numbers kept in receivedPageNumber.
     */
    public SingleLiveEvent<Integer> mPageChangeEvent = new SingleLiveEvent<>(); //页面切换的事件
    public SingleLiveEvent<ABParam> mAutoParamEvent = new SingleLiveEvent<>();
    /**
     * Shared by the realtime video and timelapse custom AB replies, so observers get whichever of
     * the two arrived last.
     */
    public SingleLiveEvent<ABParam> mCustomParamEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mCustomEdgeEvent = new SingleLiveEvent<>(); //自定义AB边缘
    /**
     * Shared by the A-point and B-point result replies; the value alone does not say which point
     * it answers.
     */
    public SingleLiveEvent<Boolean> mCustomStatusEvent = new SingleLiveEvent<>(); //A/B点设置结果
    public SingleLiveEvent<Integer> mTimelapseTotalTimeEvent = new SingleLiveEvent<>(); //延时摄影模式总时长
    public SingleLiveEvent<TimelapseCountDownParam> mTimelapseCountDownParamEvent = new SingleLiveEvent<>(); //倒计时
    public SingleLiveEvent<Integer> mMaxTimeLengthEvent = new SingleLiveEvent<>();  //最大时长
    public SingleLiveEvent<Integer> mSingleFrameTimeEvent = new SingleLiveEvent<>(); //逐格时长
    public SingleLiveEvent<TimelapseLimitInfo> mLimitInfoSingleLiveEvent = new SingleLiveEvent<>(); //限制信息
    /**
     * The pair's first value is the page number (0, 1 or 2) of the mode that reported, and the
     * second is the parsed start or stop state.
     */
    public SingleLiveEvent<Pair<Integer, Boolean>> mRunningStatusEvent = new SingleLiveEvent<>(); //启动状态
    public SingleLiveEvent<Pair<Integer, Boolean>> mDirectionEvent = new SingleLiveEvent<>(); //方向
    /**
     * Same page-number-first layout as mRunningStatusEvent; the second value is the parsed percent
     * time.
     */
    public SingleLiveEvent<Pair<Integer, Integer>> mPercentTimeEvent = new SingleLiveEvent<>(); //百分比速度对应时间
    public SingleLiveEvent<Integer> mSpeedEvent = new SingleLiveEvent<>(); //速度
    /**
     * Mirrors isInit: true after a mode parameter reply or startByTimeout, false after a
     * find-point reply that reports a point found.
     */
    public SingleLiveEvent<Boolean> mInitEvent = new SingleLiveEvent<>(); //初始化标识
    public SingleLiveEvent<Boolean> mForceUpdateEvent = new SingleLiveEvent<>(); //强制升级
    /**
     * Read in the auto AB finish branch; only a true value there resets the sync flags, and the
     * branch then sets it to false.
     */
    public SingleLiveEvent<Boolean> mAdjustEvent = new SingleLiveEvent<>(); //调整AB点状态
    public String deviceMac; //设备mac
    public BleDevice mDevice; //设备
    public SoldafenDevice mSoldafenDevice = null; //设备
    public FirmwareVersion mServerVersion; //服务器固件版本信息
    public FirmwareVersion mDeviceVersion; //硬件固件版本信息
    /**
     * Set only through setReceiveDeviceVersion and read by needForceUpdate, apart from
     * mDeviceVersion, which comes from notifications and feeds checkForUpdate.
     */
    public FirmwareVersion mReceiveDeviceVersion; //接收到的设备固件版本信息
    public ManualParam mManualParam; //手动参数
    public RealtimeParam mRealtimeParam; //实时参数
    public TimelapseParam mTimelapseParam; //延时摄影参数
    public FirmwareJsonObject mFirmwareJsonObject; //固件升级信息
    public String filePath;
    private ABParam mAutoABPointParam; //自动ab点参数
    private ABParam mRealtimeVideoABParam; //实时参数自定义ab点参数
    private ABParam mTimelapseABParam; //延时摄影自定义ab点参数

    /**
     * Becomes true on any photo, video, realtime or timelapse parameter reply and on
     * startByTimeout; a find-point reply can set it back to false.
     */
    private boolean isInit = false; //数据是否完成初始化
    /**
     * Cleared by finishFirstLoad and set again by the auto AB finish branch; while true, a photo
     * parameter reply also switches to page 0.
     */
    private boolean isFirstLoad = true; //是否是第一次加载页面
    private boolean needSyncParam = false; //连接时同步当前参数
    /**
     * Lets the last-sync packet post the page once; set by that packet or startByTimeout, cleared
     * again only by the auto AB finish branch.
     */
    private boolean isDataReceiveFinish = false;//连接时数据是否接收完成
    /**
     * Holds the page of the most recent status, direction, percent or timelapse packet and starts
     * at 0, so a sync with none of those reports page 0.
     */
    private int receivedPageNumber = 0;//连接时接收到的页面编号
    private boolean needRebind = false; //是否需要重新绑定
    private boolean needForceUpdate = false; //是否需要强制升级
    private boolean canUpdate = false; //服务器上的固件版本比设备中的高
    private boolean needChangeDefaultByLength = false; //是否需要根据时长调整默认值
    private Disposable mSubscription; //RxBus订阅
    /**
     * Until sendCommandWhenConnected sets this, a last-sync packet does not post a page change.
     */
    private boolean isSendConnectedCommand = false;

    public ERMainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 初始化页面状态，插入数据
     */
    public PageStatus initPageStatus() {
        // The parameter rows are saved before the page status, so code that finds the status
        // through ParamRepository also finds the per-mode defaults for the same mac.
        createAndSaveDefaultPageParam();
        PageStatus tPageStatus = new PageStatus();
        tPageStatus.setDeviceMac(deviceMac);
        // A new device starts on page 0; setNeedChangeDefaultByLength(true) then lets other code
        // adjust defaults from the timelapse length.
        tPageStatus.setLastPageNumber(0);
        tPageStatus.save();
        setNeedChangeDefaultByLength(true);
        return tPageStatus;
    }

    /**
     * 创建并保存默认的页面参数
     */
    private void createAndSaveDefaultPageParam() {
        // Each default row carries deviceMac so later lookups by mac find it; speed 100 is used
        // for both the manual and the realtime defaults.
        ManualParam mParam = new ManualParam();
        mParam.setDeviceMac(deviceMac);
        mParam.setRampMode(true);
        mParam.setSpeed(100);
        mParam.save();
        RealtimeParam mRealtimeParam = new RealtimeParam();
        mRealtimeParam.setDeviceMac(deviceMac);
        mRealtimeParam.setAutoAB(true);
        mRealtimeParam.setBtoA(false);
        mRealtimeParam.setSpeed(100);
        mRealtimeParam.setRamp(true);
        mRealtimeParam.setAutoReturn(false);
        mRealtimeParam.setPageStatus(true);
        mRealtimeParam.save();
        // Timelapse defaults: 30 fps, time length 1, shutter speed 1 and single frame time 6, in
        // whatever units TimelapseParam uses.
        TimelapseParam mTimelapseParam = new TimelapseParam();
        mTimelapseParam.setDeviceMac(deviceMac);
        mTimelapseParam.setAutoAB(true);
        mTimelapseParam.setBtoA(false);
        mTimelapseParam.setFps(30);
        mTimelapseParam.setTimeLength(1);
        mTimelapseParam.setShutterSpeed(1);
        mTimelapseParam.setSingleFrameTime(6);
        mTimelapseParam.setPageStatus(true);
        mTimelapseParam.save();
    }

    /**
     * 根据设备信息获取升级信息实体类
     */
    public void getFirmwareInfo(final BleDevice mDevice) {
        if (mDevice != null) {
            // The request is sent only when the light type maps to a non-blank update type;
            // otherwise nothing happens and mServerVersion keeps its old value.
            String tDeviceName = FirmwareNetControl.getUpdateType(mDevice.getLightType());
            if (!StringUtils.isTrimEmpty(tDeviceName)) {
                LogUtils.d("Project Name :" + mDevice.getProjectName());
                FirmwareNetControl.getFirmwareInfo(mDevice.getProjectName(), tDeviceName, new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        try {
                            // The body is read as a string and parsed with Gson into
                            // mFirmwareJsonObject; onComplete reads that field after the stream
                            // ends.
                            String responseString = responseBody.string();
                            mFirmwareJsonObject = GsonUtils.fromJson(responseString, FirmwareJsonObject.class);
                            LogUtils.d(responseString);
                        } catch (IOException e) {
                            LogUtils.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (mFirmwareJsonObject != null) {
                            if (mFirmwareJsonObject.isResultStatus()) {
                                if (mFirmwareJsonObject.getResultData().getVersionCode() != null) {
                                    mServerVersion = new FirmwareVersion();
                                    // The version code is split on literal dots, so "2.3.10" gives
                                    // parts 2, 3 and 10; parts past the third are ignored, and a
                                    // shorter code leaves the later parts unset.
                                    String[] tStringList = mFirmwareJsonObject.getResultData().getVersionCode().split("\\.");
                                    for (int i = 0; i < tStringList.length; i++) {
                                        int tTemp = Integer.parseInt(tStringList[i]);
                                        if (i == 0) {
                                            mServerVersion.setFirstVersionCode(tTemp);
                                        } else if (i == 1) {
                                            mServerVersion.setSecondVersionCode(tTemp);
                                        } else if (i == 2) {
                                            mServerVersion.setThirdVersionCode(tTemp);
                                        }
                                    }
                                    // Going through setServerVersion rather than only the field
                                    // runs checkForUpdate with whatever device version is known
                                    // now.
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

    /**
     * 连接成功时，发送获取当前参数的指令
     */
    public void sendCommandWhenConnected() {
        // Does nothing without a device on the App instance, so needSyncParam and
        // isSendConnectedCommand stay unchanged.
        if (App.getInstance().mDevice != null) {
            // needSyncParam is raised before the command goes out, so code checking
            // isNeedSyncParam sees it while replies come in, until syncFinish clears it.
            syncParam();
            isSendConnectedCommand = true;
            ER1CommandUtil.command.sendCommandWhenConnected(App.getInstance().mDevice);
        }
    }

    /**
     * 注册蓝牙通知
     */
    public void read() {
        // Notification is registered only while BleManager reports the device connected; otherwise
        // the call does nothing and no callback fires.
        if (BleManager.getInstance().isConnected(App.getInstance().mDevice)) {
            BleManager.getInstance().notify(
                    App.getInstance().mDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    mBleNotifyCallback);
        }
    }

    /**
     * 参数同步完成
     */
    public void syncFinish() {
        needSyncParam = false;
    }

    /**
     * 初始化的时候需要同步一下参数
     */
    public void syncParam() {
        needSyncParam = true;
    }

    public void setReceiveDeviceVersion(int major, int minor, int patch) {
        mReceiveDeviceVersion = new FirmwareVersion(major, minor, patch);
    }

    /**
     * 检查固件是否需要升级
     */
    private void checkForUpdate() {
        // Starts false, so a missing server or device version posts false to mCanUpdateEvent.
        boolean isNeedUpgrade = false;
        //两个版本信息都不为空
        if ((mServerVersion != null) && (mDeviceVersion != null)) {
            // Compares major, then minor, then patch, and each lower part counts only when the
            // higher ones are equal: server 1.2.0 against device 1.1.9 gives true, while 1.1.9
            // against 1.2.0 gives false at the minor step.
            if (mServerVersion.getFirstVersionCode() > mDeviceVersion.getFirstVersionCode()) {
                isNeedUpgrade = true;//第一版本号大
            } else {
                if (mServerVersion.getFirstVersionCode() == mDeviceVersion.getFirstVersionCode()) {
                    if (mServerVersion.getSecondVersionCode() > mDeviceVersion.getSecondVersionCode()) {
                        isNeedUpgrade = true;//第一版本号相同，第二版本号大
                    } else if (mServerVersion.getSecondVersionCode() == mDeviceVersion.getSecondVersionCode()) {
                        if (mServerVersion.getThirdVersionCode() > mDeviceVersion.getThirdVersionCode()) {
                            isNeedUpgrade = true;//第一第二版本号相同，第三版本号大
                        }
                    }
                }
            }

        }
        // Stored for isCanUpdate and posted to observers on every call, even when the result has
        // not changed.
        canUpdate = isNeedUpgrade;
        mCanUpdateEvent.setValue(isNeedUpgrade);
    }

    /**
     * 判断是否需要强制升级
     */
    public boolean needForceUpdate() {
        LogUtils.e(mReceiveDeviceVersion);
        // Needs setReceiveDeviceVersion to have run first, since the field is read without a null
        // check. Versions are compared part by part, so any version older than 1.1.8 gives true.
        // For example, 1.1.7 and 1.0.9 give true, while 1.1.8 and 1.2.0 give false.
        if (mReceiveDeviceVersion.getFirstVersionCode() != ER1_FORCE_UPDATE_FIRST_VERSION) {
            return mReceiveDeviceVersion.getFirstVersionCode() < ER1_FORCE_UPDATE_FIRST_VERSION;
        } else if (mReceiveDeviceVersion.getSecondVersionCode() != ER1_FORCE_UPDATE_SECOND_VERSION) {
            return mReceiveDeviceVersion.getSecondVersionCode() < ER1_FORCE_UPDATE_SECOND_VERSION;
        } else {
            return mReceiveDeviceVersion.getThirdVersionCode() < ER1_FORCE_UPDATE_THIRD_VERSION;
        }
    }

    /**
     * 强制升级
     */
    private void forceUpdate() {
        // Sets the same flag and event that a force update packet from the device sets in
        // onCharacteristicChanged.
        needForceUpdate = true;
        mForceUpdateEvent.setValue(true);
    }

    /**
     * 蓝牙通知接收器
     */
    private final BleNotifyCallback mBleNotifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            // When the received version calls for a forced update, no page status is created and
            // no connect command is sent, so no parameter sync starts.
            if (needForceUpdate()) return;
            // A mac with no saved page status gets default parameters and a page status before the
            // connect command is sent.
            if (ParamRepository.getPageStatus(deviceMac) == null) {
                initPageStatus();
            }
            sendCommandWhenConnected();
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            Log.d("data", "LightonNotifyFailure:");
            // Failure calls read() again, which registers only if the device is still connected.
            read();
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            ER1CommandUtil.Command command = ER1CommandUtil.command;
            // Battery packets are left out of the hex log; every other packet is logged before it
            // is decoded.
            if (!(command.isBatteryCommand(data))) {
                LogUtils.w("接收到的数据:" + ConvertUtils.bytes2HexString(data));
            }
            // Branches are tried in order and at most one handles a packet, so the
            // version-with-mac check runs before the plain version check.
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                FirmwareVersion mVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                setDeviceVersion(mVersion);
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                FirmwareVersion mVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
                setDeviceVersion(mVersion);
            } else if (command.isBatteryCommand(data)) {
                // 80 falls in 76 to 100 and 50 falls in 26 to 50 because each upper bound is
                // inclusive; values of 25 or below, and any value the three ranges miss, take the
                // lowest icon.
                int mBatteryValue = command.parseBattery(data);
                LogUtils.d("ER1电量 " + mBatteryValue);
                if ((mBatteryValue > 75) && (mBatteryValue <= 100)) {
                    mBatteryId.set(R.mipmap.icon_charge76_100);
                } else if ((mBatteryValue > 50) && (mBatteryValue <= 75)) {
                    mBatteryId.set(R.mipmap.icon_charge51_75);
                } else if ((mBatteryValue > 25) && (mBatteryValue <= 50)) {
                    mBatteryId.set(R.mipmap.icon_charge26_50);
                } else {
                    mBatteryId.set(R.mipmap.icon_charge0_25);
                }
                mBatteryString.set(String.format("%d%%", mBatteryValue));
            } else if (command.isPhotoParamCommand(data)) {
                // Unlike the video, realtime and timelapse replies, a photo reply switches to page
                // 0 only while isFirstLoad is true.
                mManualParam = command.parsePhotoParam(data);
                LogUtils.e("照片模式参数");
                isInit = true;
                mInitEvent.setValue(true);
                if (isFirstLoad()) {
                    mPageChangeEvent.setValue(0);
                }
            } else if (command.isVideoParamCommand(data)) {
                mManualParam = command.parseVideoParam(data);
                LogUtils.e("视频模式参数 " + mManualParam);
                isInit = true;
                mInitEvent.setValue(true);
                mPageChangeEvent.setValue(0);
            } else if (command.isRealtimeVideoParamCommand(data)) {
                mRealtimeParam = command.parseRealtimeVideoParam(data);
                LogUtils.e("实时视频模式参数 " + mRealtimeParam);
                isInit = true;
                mInitEvent.setValue(true);
                mPageChangeEvent.setValue(1);
            } else if (command.isTimelapseParamCommand(data)) {
                mTimelapseParam = command.parseTimelapseParam(data);
                LogUtils.e("延时摄影模式参数 " + mTimelapseParam);
                isInit = true;
                mInitEvent.setValue(true);
                mPageChangeEvent.setValue(2);
            } else if (command.isAutoABPointParam(data)) {//自动AB点参数
                // Only auto AB parameters are kept for getAutoABPointParam; the two custom
                // parameter fields are not returned anywhere.
                mAutoABPointParam = command.parseAutoABPointParam(data);
                LogUtils.d("自动AB点参数 " + mAutoABPointParam);
                mAutoParamEvent.setValue(mAutoABPointParam);
            } else if (command.isRealtimeVideoCustomABPointParam(data)) { //自定义AB点参数
                mRealtimeVideoABParam = command.parseRealtimeVideoCustomABPointParam(data);
                LogUtils.d("实时视频自定义AB点参数 " + mRealtimeVideoABParam);
                mCustomParamEvent.setValue(mRealtimeVideoABParam);
            } else if (command.isTimelapseCustomABPointParam(data)) {
                mTimelapseABParam = command.parseTimelapseCustomABPointParam(data);
                LogUtils.d("延时摄影自定义AB点参数 " + mTimelapseABParam);
                mCustomParamEvent.setValue(mTimelapseABParam);
            } else if (command.isTimelapseTotalTimeCommand(data)) {
                int mTotalTime = command.parseTimelapseTotalTime(data);
                LogUtils.e("延时摄影模式总时长 " + mTotalTime);
                mTimelapseTotalTimeEvent.setValue(mTotalTime);
            } else if (command.isTimelapseCountDownCommand(data)) {
                TimelapseCountDownParam mCountDownParam = command.parseTimelapseCountDownParam(data);
                LogUtils.e("延时摄影模式 倒计时 " + mCountDownParam.getCountDown() + ", 拍摄张数 " + mCountDownParam.getNumberOfPhoto());
                mTimelapseCountDownParamEvent.setValue(mCountDownParam);
            } else if (command.isMaxTimeLengthCommand(data)) {
                int mMaxTimeLength = command.parseMaxTimeLength(data);
                LogUtils.e("最大成片时长 " + mMaxTimeLength);
                mMaxTimeLengthEvent.setValue(mMaxTimeLength);
            } else if (command.isSingleFrameTimeCommand(data)) {
                int mSingleFrameTime = command.parseSingleFrameTime(data);
                LogUtils.e("逐格时长 " + mSingleFrameTime);
                mSingleFrameTimeEvent.setValue(mSingleFrameTime);
            } else if (command.isVideoStatusCommand(data)) {
                boolean mVideoStatus = command.parseVideoStatus(data);
                LogUtils.e("视频模式 启停 " + mVideoStatus);
                // Status, direction and percent packets post the page number with their value and
                // also record it in receivedPageNumber for the page change at the end of the sync.
                mRunningStatusEvent.setValue(new Pair<>(0, mVideoStatus));
                receivedPageNumber = 0;
            } else if (command.isVideoDirectionCommand(data)) {
                boolean mDirection = command.parseVideoDirection(data);
                LogUtils.e("视频模式 方向 " + mDirection);
                mDirectionEvent.setValue(new Pair<>(0, mDirection));
                receivedPageNumber = 0;
            } else if (command.isVideoPercentTimeCommand(data)) {
                int mPercentTime = command.parseVideoPercentTime(data);
                LogUtils.e("视频模式 百分比时间 " + mPercentTime);
                mPercentTimeEvent.setValue(new Pair<>(0, mPercentTime));
                receivedPageNumber = 0;
            } else if (command.isPhotoStatusCommand(data)) {
                boolean mStatus = command.parsePhotoStatus(data);
                LogUtils.e("照片模式 启停 " + mStatus);
                mRunningStatusEvent.setValue(new Pair<>(0, mStatus));
                receivedPageNumber = 0;
            } else if (command.isPhotoDirectionCommand(data)) {
                boolean mDirection = command.parsePhotoDirection(data);
                LogUtils.e("照片模式 方向 " + mDirection);
                mDirectionEvent.setValue(new Pair<>(0, mDirection));
                receivedPageNumber = 0;
            } else if (command.isPhotoPercentTimeCommand(data)) {
                int mPercentTime = command.parsePhotoPercentTime(data);
                LogUtils.e("照片模式 百分比时间 " + mPercentTime);
                mPercentTimeEvent.setValue(new Pair<>(0, mPercentTime));
                receivedPageNumber = 0;
            } else if (command.isRealtimeStatusCommand(data)) {
                boolean mStatus = command.parseRealtimeStatus(data);
                LogUtils.e("实时视频模式 启停 " + mStatus);
                mRunningStatusEvent.setValue(new Pair<>(1, mStatus));
                receivedPageNumber = 1;
            } else if (command.isRealtimeDirectionCommand(data)) {
                boolean mDirection = command.parseRealtimeDirection(data);
                LogUtils.e("实时视频模式 方向 " + mDirection);
                mDirectionEvent.setValue(new Pair<>(1, mDirection));
                receivedPageNumber = 1;
            } else if (command.isRealtimePercentTimeCommand(data)) {
                int mPercentTime = command.parseRealtimePercentTime(data);
                LogUtils.d("实时视频模式 百分比速度对应时间 " + mPercentTime);
                mPercentTimeEvent.setValue(new Pair<>(1, mPercentTime));
                receivedPageNumber = 1;
            } else if (command.isRealtimeTimeSpeedCommand(data)) {
                int mSpeed = command.parseRealtimeTimeSpeed(data);
                LogUtils.e("实时视频模式 时间对应速度 " + mSpeed);
                // The speed event carries no page number, but the packet still records page 1.
                mSpeedEvent.setValue(mSpeed);
                receivedPageNumber = 1;
            } else if (command.isTimelapseStatusCommand(data)) {
                boolean mStatus = command.parseTimelapseStatus(data);
                LogUtils.e("延时摄影模式 启停 " + mStatus);
                mRunningStatusEvent.setValue(new Pair<>(2, mStatus));
                receivedPageNumber = 2;
            } else if (command.isTimelapseDirectionCommand(data)) {
                boolean mDirection = command.parseTimelapseDirection(data);
                LogUtils.e("延时摄影模式 方向 " + mDirection);
                mDirectionEvent.setValue(new Pair<>(2, mDirection));
                receivedPageNumber = 2;
            } else if (command.isTimelapseCommand(data)) {
                // A timelapse packet of any other kind only records page 2, with no event.
                receivedPageNumber = 2;
            } else if (command.isCustomABEdgeCommand(data)) {//自定义边缘提示
                boolean isCustomABEdge = command.parseCustomABEdge(data);
                LogUtils.e("自定义AB 边缘 " + isCustomABEdge);
                mCustomEdgeEvent.setValue(isCustomABEdge);
            } else if (command.isLimitInfoCommand(data)) {
                TimelapseLimitInfo mLimitInfo = command.parseLimitInfo(data);
                LogUtils.e("延时摄影模式 限制信息 " + mLimitInfo.toString());
                mLimitInfoSingleLiveEvent.setValue(mLimitInfo);
            } else if (command.isCustomPointAResultCommand(data)) {
                boolean isSuccess = command.parseCustomPointAResult(data);
                mCustomStatusEvent.setValue(isSuccess);
                LogUtils.e("A点设置结果 " + isSuccess);
            } else if (command.isCustomPointBResultCommand(data)) {
                boolean isSuccess = command.parseCustomPointBResult(data);
                mCustomStatusEvent.setValue(isSuccess);
                LogUtils.e("B点设置结果 " + isSuccess);
            } else if (command.isFindPointCommand(data)) {//还位的回复
                // Only a reply that reports a point found clears isInit and posts false; other
                // find-point replies do nothing.
                if (command.isFindPoint(data)) {
                    isInit = false;
                    mInitEvent.setValue(false);
                }
            } else if (command.isForceUpdateCommand(data)) {//强制升级
                // Uses the same flag and event as forceUpdate.
                needForceUpdate = true;
                mForceUpdateEvent.setValue(true);
            } else if (command.isFindAutoABPointCommand(data)) {
                int finishStatus = command.parseFindAutoABPointStatus(data);
                // Only status 3 while mAdjustEvent holds true resets isDataReceiveFinish and
                // isFirstLoad, so the next last-sync packet posts a page again and a photo reply
                // can again switch to page 0.
                if (finishStatus == 0x03) {
                    if (mAdjustEvent.getValue() == Boolean.TRUE) {
                        isDataReceiveFinish = false;
                        isFirstLoad = true;
                        mAdjustEvent.setValue(false);
                    }
                }
            }
            // Checked after the branch chain, so one packet can both be decoded above and end the
            // sync; the page is posted only once per sync.
            if (command.isLastDataForSync(data)) {
                if (!isDataReceiveFinish && isSendConnectedCommand) {
                    isDataReceiveFinish = true;
                    mPageChangeEvent.setValue(receivedPageNumber);
                }
            }
        }
    };

    public void setDeviceVersion(FirmwareVersion deviceVersion) {
        // checkForUpdate runs first so mCanUpdateEvent is posted before any forced update event;
        // the force check reads mReceiveDeviceVersion, not the version just stored.
        mDeviceVersion = deviceVersion;
        checkForUpdate();
        if (needForceUpdate()) {
            forceUpdate();
        }
    }

    public ObservableField<Boolean> isConnected() {
        return isConnected;
    }

    public void setIsConnected(boolean value) {
        this.isConnected.set(value);
    }

    public ObservableField<Boolean> isConnecting() {
        return isConnecting;
    }

    public void setIsConnecting(boolean value) {
        this.isConnecting.set(value);
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public ObservableField<String> getBatteryString() {
        return mBatteryString;
    }

    public ObservableField<Integer> getBatteryId() {
        return mBatteryId;
    }

    /**
     * Replaces the field, so bindings still holding the old field get no later battery updates.
     */
    public void setBatteryId(ObservableField<Integer> value) {
        this.mBatteryId = value;
    }

    public void setServerVersion(FirmwareVersion serverVersion) {
        this.mServerVersion = serverVersion;
        // Stored before checkForUpdate runs so the comparison uses the new server version.
        checkForUpdate();
    }


    public boolean isDataReceiveFinish() {
        return isDataReceiveFinish;
    }

    public boolean isNeedSyncParam() {
        return needSyncParam;
    }

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public boolean isNeedRebind() {
        return needRebind;
    }

    public void setNeedRebind(boolean needRebind) {
        this.needRebind = needRebind;
    }

    /**
     * 数据是否完成初始化
     */
    public boolean isInit() {
        return isInit;
    }

    public ABParam getAutoABPointParam() {
        return mAutoABPointParam;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void finishFirstLoad() {
        isFirstLoad = false;
    }

    public boolean needChangeDefaultByLength() {
        return needChangeDefaultByLength;
    }

    public void setNeedChangeDefaultByLength(boolean needChangeDefaultByLength) {
        this.needChangeDefaultByLength = needChangeDefaultByLength;
    }

    public void changeDefaultSingleFrameTime(int value) {
        // Loads the last saved timelapse row for the mac into mTimelapseParam, replacing any
        // parsed value, then saves only the new single frame time.
        mTimelapseParam = ParamRepository.getLastTimelapseParam(deviceMac);
        mTimelapseParam.setSingleFrameTime(value);
        mTimelapseParam.update();
    }

    public static boolean isDialogFragmentShowing(FragmentManager fm, String tag) {
        // Returns true only when the tagged fragment is a DialogFragment that is neither detached
        // nor being removed and whose dialog exists and is showing.
        Fragment df = fm.findFragmentByTag(tag);
        if (df instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) df;
            if (!dialogFragment.isDetached() && !dialogFragment.isRemoving()) {
                Dialog dialog = dialogFragment.getDialog();
                return dialog != null && dialog.isShowing();
            }
        }
        return false;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //监听蓝牙连接状态
        mSubscription = RxBus.getDefault()
                .toObservable(HashMap.class)
                .subscribe(tHashMap -> {
                    // Only the first entry of each posted map is read, so any other entries in the
                    // same map are ignored.
                    Iterator tIterator = tHashMap.entrySet().iterator();
                    if (tIterator.hasNext()) {
                        Map.Entry next = (Map.Entry) tIterator.next();
                        BleDevice tDisconnectedDevice = (BleDevice) next.getValue();
                        // The mac match ignores case; a null device is skipped.
                        if (tDisconnectedDevice != null
                                && tDisconnectedDevice.getMac().equalsIgnoreCase(deviceMac)) {
                            // Keys 10004 and 10003 post false and 10000 posts true; any other key
                            // posts nothing.
                            if ((int) next.getKey() == 10004 || (int) next.getKey() == 10003) {
                                mConnectStateEvent.setValue(false);
                            } else if ((int) next.getKey() == 10000) {
                                mConnectStateEvent.setValue(true);
                            }
                        }
                    }
                });
        // Registered with DisposableManager2 so removeRxBus can take out the same subscription.
        DisposableManager2.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        DisposableManager2.remove(mSubscription);
    }

    /**
     * Timeout 的时候调用
     */
    public void startByTimeout() {
        // Sets the same state a finished sync would: init flags, the finish flag and a page change
        // to the last recorded page, which is 0 when no mode packet came in.
        isInit = true;
        mInitEvent.setValue(true);
        isDataReceiveFinish = true;
        mPageChangeEvent.setValue(receivedPageNumber);
    }
}
