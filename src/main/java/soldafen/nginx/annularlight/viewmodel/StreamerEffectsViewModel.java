/*
 * Drives streamer light effects across a group of BLE lighting devices. loadDeviceMac turns the
 * comma-separated macs in groupDeviceIds into deviceList and a support cache. The support check
 * queries devices one at a time: getIsSupportStreamer sends a query, then either
 * checkStreamerDeviceMsg or the timeout in timeOutMac moves on to the next device. Effect models
 * are kept in streamerModelList and stored as JSON on soldafenGroup through saveDataToDb.
 * doDownloadStreamerEffect packs the current model's colors into one checksummed frame for the
 * master device. setDataToMcu sends the play, pause and stop states, and EventBus and RxBus
 * subscriptions feed device replies back in. initBleMsgListener must run before any support query,
 * and soldafenGroup and mCurrentStreamerModel must be set before anything saves or sends.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.dmx.TimeoutTimer;
import soldafen.nginx.annularlight.entity.DeviceColorBean;
import soldafen.nginx.annularlight.entity.StreamerDeviceCacheInfo;
import soldafen.nginx.annularlight.entity.streamer.FlEffectJson;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.entity.streamer.StreamerModel;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.ShowNodeChangeDialogEvent;
import soldafen.nginx.annularlight.event.StreamerBgColorSetEvent;
import soldafen.nginx.annularlight.event.StreamerColorEditEvent;
import soldafen.nginx.annularlight.event.StreamerDeviceMsgEvent;
import soldafen.nginx.annularlight.event.StreamerEditCCTColorEvent;
import soldafen.nginx.annularlight.event.StreamerEditHSIColorEvent;
import soldafen.nginx.annularlight.event.StreamerMsgDownloadEvent;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.StreamColorSetFragment;
import soldafen.nginx.annularlight.fragment.StreamerBgSetFragment;
import soldafen.nginx.annularlight.fragment.StreamerEffectsEditFragment;
import soldafen.nginx.annularlight.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLog;
import unnamed.BleDeviceControl;
import soldafen.clj.fastble.BleManager;
import unnamed.DataSyncUtils2;
import unnamed.DeviceEditUtil;
import unnamed.DisposableManager2;
import org.greenrobot.eventbus.EventBus;
import unnamed.HexUtils;
import unnamed.IntervalTimer;
import unnamed.LightDeviceUtils;
import unnamed.LightGroup;
import unnamed.BindingCommand;
import unnamed.SoldafenDevice;
import unnamed.ProtocolHelper;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

/**
 * Holds state that is shared by the streamer screens and the BLE callbacks. Most methods read
 * mCurrentStreamerModel.get() and deviceList without null checks, so one of the model loaders has
 * to run first.
 */
public class StreamerEffectsViewModel extends BaseViewModel {

    private static final String TAG = "StreamerEffectsViewModel";
    /**
     * Group entity whose flEffectJson string holds every effect model. saveDataToDb,
     * readFlEffectJsonData and the preset-colour handlers dereference it, so it must be assigned
     * before any of them runs.
     */
    public LightGroup soldafenGroup;
    /**
     * Read for its mCurrentCH and readDate from the delayed connect callback and the
     * node-change-finish subscription, so it must be non-null while registerRx subscriptions are
     * live.
     */
    public RgbMainContrlFragment mainFragment;
    /**
     * Position in this list is the index used by setCurrentStreamerModel and by flEffectJson's
     * lastIndex when history is reloaded. loadDefDeviceMsg appends four models here, with the
     * background-light model at position 3.
     */
    public List<StreamerModel> streamerModelList = new ArrayList();
    /**
     * The one model that play, pause, stop, download and save act on. It is set by
     * loadDefDeviceMsg, loadHistoryDeviceMsg or setCurrentStreamerModel.
     */
    public ObservableField<StreamerModel> mCurrentStreamerModel = new ObservableField<>();
    /**
     * Receives the current model's open state. stop writes 0, play writes 1 and pause writes 2.
     */
    public SingleLiveEvent<Integer> playState = new SingleLiveEvent<>();
    //发送流光特效数据锁
    public SingleLiveEvent<Boolean> downloadState = new SingleLiveEvent<>();
    //当前通道号
    public int mCurrentCH = -1;
    //是否是分组
    public boolean isGroup;
    /**
     * Passed in the bundle to the colour and background settings screens.
     */
    public int groupId;

    public boolean isGroupGone;

    public boolean has24GDevice;
    // 流光特效实体用于序列化到数据库
    public FlEffectJson flEffectJson;
    //当前直控界面模式 0为流光 1为背景光
    public boolean isLight = true;
    //流光设备mac地址
    public String deviceMac = null;
    //设备拼接mac
    public String groupDeviceIds;
    //是否需要切换设备
    public boolean needSwitchMaster = false;
    public int lastIndex = 0;
    /**
     * Order matters: it fixes each device's index and block offset in the download frame. The mac
     * of its last entry is the one notifyStreamerDownload waits for, and switchMac derives
     * groupDeviceIds from it.
     */
    public List<SoldafenDevice> deviceList = new ArrayList<>();
    public boolean isFirst;
    /**
     * These six defaults (brightness 50, background brightness 50, speed 20, direction 0) seed
     * every model made by loadDefDeviceMsg. They are later overwritten from whichever model
     * becomes current.
     */
    public ObservableField<Integer> lightProgress = new ObservableField<>(50);
    public ObservableField<Integer> bglightProgress = new ObservableField<>(50);
    public ObservableField<Integer> speedProgress = new ObservableField<>(20);
    public ObservableField<Integer> direction = new ObservableField<>(0);
    public ObservableField<Integer> openState = new ObservableField<>(0);
    /**
     * Holds the index of the current model, as set by setCurrentStreamerModel and
     * loadHistoryDeviceMsg.
     */
    public ObservableField<Integer> mStreamerMode = new ObservableField<>(0);

    /**
     * This is the only command setDataToMcu handles. It also serves as the command id given to the
     * timeout timer for support queries.
     */
    public static final int CMD_PLAY = 1001;

    /**
     * Both these subscriptions and mBleSubscription are created in registerRx and released in
     * removeRxBus.
     */
    private Disposable dialogSubscription;
    private Disposable mSubscription;
    private Disposable mBleSubscription;
    /**
     * Timeout timer built by initBleMsgListener with a 500 ms limit. It is keyed by mac so a
     * timeout can be matched to the device that was being queried.
     */
    public TimeoutTimer mOperateResponseListener;
    /**
     * Working buffer for one download frame. doDownloadStreamerEffect clears it, then
     * generateStreamerEffectPackage adds the header followed by the body parts before
     * concatenating them.
     */
    private List<byte[]> mStreamerEffectPacketList = new ArrayList<>();
    /**
     * Filled from deviceList by loadDeviceMac and handed to powerGroupOn in changeMaster.
     * loadDeviceMac appends to it without clearing it first.
     */
    public ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * Maps mac to that device's block count divided by the divisor given to deviceOccupyColor.
     * totalDeviceColorMap keeps the undivided counts (8, 16 or 32), which give the per-device
     * offsets in the frame.
     */
    Map<String, Integer> deviceColorMap = new HashMap<>();
    Map<String, Integer> totalDeviceColorMap = new HashMap<>();
    //预设GM模式（6个）
    private List<StreamerColor> gmColors = new ArrayList<>();
    //预设的Hsi模式（6个，含一个保存） HsiColor
    private List<StreamerColor> hsiColors = new ArrayList<>();
    //设备缓存信息
    public ArrayList<StreamerDeviceCacheInfo> deviceCacheInfoList = new ArrayList<>();
    /**
     * Fired once the timeout path finishes its query pass while at least one device is still
     * marked unsupported.
     */
    public SingleLiveEvent cacheEvent = new SingleLiveEvent();
    public StreamerEffectsViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Opens colour editing for the current model. The colour list is put in as Serializable
     * through a cast, which throws ClassCastException if the list's runtime type is not
     * Serializable.
     */
    public BindingCommand goColorSet = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        bundle.putString("devCode", groupDeviceIds);
        bundle.putParcelable("flEffectJson", flEffectJson);
        bundle.putParcelable("streamer1model", mCurrentStreamerModel.get());
        bundle.putSerializable("colorList", (Serializable) mCurrentStreamerModel.get().getArrColorEdit());
        startContainerActivity(StreamColorSetFragment.class.getCanonicalName(), bundle);
    });
    /**
     * Opens background editing. It passes the current model's background colour, which only the
     * position-3 model from loadDefDeviceMsg has set.
     */
    public BindingCommand goBgSet = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        bundle.putString("devCode", groupDeviceIds);
        bundle.putParcelable("flEffectJson", flEffectJson);
        bundle.putParcelable("streamer1model", mCurrentStreamerModel.get());
        bundle.putParcelable("bgColor", mCurrentStreamerModel.get().getBackgroundColor());
        startContainerActivity(StreamerBgSetFragment.class.getCanonicalName(), bundle);
    });

    /**
     * switchMac runs first so that groupDeviceIds reflects the current order of deviceList before
     * it goes into the bundle.
     */
    public BindingCommand goDeviceSet = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        switchMac(deviceList);
        bundle.putString("devCode", groupDeviceIds);
        startContainerActivity(StreamerEffectsEditFragment.class.getCanonicalName(), bundle);
    });

    /**
     * Open state 2 (paused) resumes by resending only the play state. Any other state downloads
     * the full effect first, and notifyStreamerDownload then sets state 1 and sends play after the
     * last device reports.
     */
    public BindingCommand play = new BindingCommand<>(() -> {
        if (mCurrentStreamerModel.get().getOpenState() == 2) {
            mCurrentStreamerModel.get().setOpenState(1);
            setDataToMcu(CMD_PLAY);
        } else {
            doDownloadStreamerEffect();
        }
    });

    /**
     * Pause and stop only change the open state; setDataToMcu then saves it and sends the play
     * command carrying that state.
     */
    public BindingCommand pause = new BindingCommand<>(() -> {
        mCurrentStreamerModel.get().setOpenState(2);
        setDataToMcu(CMD_PLAY);
    });

    public BindingCommand stop = new BindingCommand<>(() -> {
        mCurrentStreamerModel.get().setOpenState(0);
        setDataToMcu(CMD_PLAY);
    });

    /**
     * @param dataList1 新的数据链表
     * @param dataList2 旧的数据链表
     * @return 合并后的数据链表
     */
    public static ArrayList<StreamerDeviceCacheInfo> mergeDeviceCacheLists(
            List<StreamerDeviceCacheInfo> dataList1,
            List<StreamerDeviceCacheInfo> dataList2) {
        // New entries win over old ones for the same mac. For example, new [A supported] and old
        // [A unsupported, B] give A supported plus B. The result follows HashMap order, not input
        // order.
        Map<String, StreamerDeviceCacheInfo> mergedMap = new HashMap<>();
        // 首先放入所有新数据
        for (StreamerDeviceCacheInfo newItem : dataList1) {
            // If two new entries share a mac, the later one replaces the earlier one.
            mergedMap.put(newItem.getMac(), newItem);
        }
        // 然后放入旧数据(仅当mac不存在时)
        for (StreamerDeviceCacheInfo oldItem : dataList2) {
            mergedMap.putIfAbsent(oldItem.getMac(), oldItem);
        }
        return new ArrayList<>(mergedMap.values());
    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Log.e(TAG, "registerRxBus: 注册RXBus");
        EventBus.getDefault().register(this);
    }

    /**
     * Releases the three RxBus subscriptions from registerRx and unregisters from EventBus, which
     * stops the sticky reply handlers as well.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        Log.e(TAG, "registerRxBus: 销毁RXBus");
        DisposableManager2.remove(dialogSubscription);
        DisposableManager2.remove(mSubscription);
        DisposableManager2.remove(mBleSubscription);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断两个列表中的元素是否完全相同
     *
     * @param list1 第一个列表
     * @param list2 第二个列表
     * @return 如果两个列表中的元素完全相同，则返回true；否则返回false
     */
    public static boolean compareLists(List<String> list1, List<String> list2) {
        // 将列表转换为集合
        Set<String> set1 = new HashSet<>(list1);
        // Converting to sets ignores order and duplicates, so ["a","a","b"] and ["b","a"] compare
        // equal.
        Set<String> set2 = new HashSet<>(list2);
        // 比较两个集合是否相同
        return set1.equals(set2);
    }

    /**
     * Creates three RxBus subscriptions: connection notices carried in a HashMap, the start of a
     * node change, and the end of a node change. isMasterDeviceSupportStreamer calls this before
     * changeMaster so that the node-change events are caught.
     */
    public void registerRx() {
        mBleSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
            // Only the first entry of the posted map is examined, and only flag 10000 is acted on.
            if (map.entrySet().iterator().hasNext()) {
                // The cast is unchecked, so a map whose key is not an Integer fails with
                // ClassCastException when it is unboxed on the next line.
                @SuppressWarnings("unchecked") Map.Entry<Integer, BleDevice> entry =
                        (Map.Entry<Integer, BleDevice>) map.entrySet().iterator().next();
                int flag = entry.getKey();
                if (flag == 10000) {
                    //表示连接
                    new BleDeviceControl(entry.getValue(), null);
                    Log.e(TAG, "registerRxBus: 连接成功的通知***=" + entry.getValue().getMac());
                    // The device at the head of the list is disconnected before the list is
                    // reordered.
                    if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                        BleManager.getInstance().disconnect(App.getInstance().user.mInfinityDeviceList.get(0));
                    }
                    Log.e(TAG, "删除更新设备列表1" + App.getInstance().user.mInfinityDeviceList.toString());
                    // Moves the newly connected device to the front. The break is required because
                    // changing the list inside a for-each loop would otherwise throw
                    // ConcurrentModificationException on the next iteration.
                    for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                        if (bleDevice.getMac().equals(entry.getValue().getMac())) {
                            App.getInstance().user.mInfinityDeviceList.remove(bleDevice);
                            App.getInstance().user.mInfinityDeviceList.add(0, entry.getValue());
                            break;
                        }
                    }
                    ObservableList<BleDevice> infinitySlaveDevice = DataSyncUtils2.getAllInfinitySlaveDevice(entry.getValue().getMac());
                    DeviceEditUtil.removeAnotherNetworkIdDevice(infinitySlaveDevice);
                    // The head of the list is added to the slave set only if it is connected and
                    // not already in the set.
                    BleDevice bleDevice = App.getInstance().user.mInfinityDeviceList.isEmpty()
                            ? null : App.getInstance().user.mInfinityDeviceList.get(0);
                    if ((bleDevice != null) && (BleManager.getInstance().isConnected(bleDevice)) && (!infinitySlaveDevice.contains(bleDevice))) {
                        infinitySlaveDevice.add(bleDevice);
                    }
                    // Only when there are slaves does it copy the channel number from mainFragment
                    // 200 ms later. Looper.myLooper() requires the calling thread to have a
                    // looper.
                    if (!infinitySlaveDevice.isEmpty()) {
                        Log.e(TAG, "MyRegisterRxBus: 有子设备，发送0x9F同步更新（添加）");
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            Log.e(TAG, "删除更新设备列表2" + App.getInstance().user.mInfinityDeviceList.toString());
                            mCurrentCH = mainFragment.mCurrentCH;
                        }, 200);
                    }
                    // The connected device becomes the app's current device.
                    App.getInstance().mDevice = entry.getValue();
                    return;
                }
            }
        });
        // The start of a node change shows the waiting state.
        mSubscription = RxBus.getDefault().toObservable(ShowNodeChangeDialogEvent.class).subscribe(changeEvent -> {
            Log.e(TAG, "regest: 开始");
            downloadState.setValue(true);
        });

        // The end of a node change clears isChangingNode, reloads device data through mainFragment
        // and hides the waiting state. changeMaster posts this event.
        dialogSubscription = RxBus.getDefault().toObservable(NodeChangeFinishEvent.class).subscribe(changeFinishEvent -> {
            Log.e(TAG, "regest: 隐藏等待弹窗");
            App.getInstance().mBleGattCallback.isChangingNode = false;
            //切换完毕重新读取数据库同步设备属性
            mainFragment.readDate();
            downloadState.setValue(false);
        });
        //避免重复注册
        DisposableManager2.clear();
        // These three are the same disposables that removeRxBus later removes.
        DisposableManager2.add(mSubscription);
        DisposableManager2.add(dialogSubscription);
        DisposableManager2.add(mBleSubscription);
    }

    /**
     * Receives the EventBus copy of the finish event that changeMaster also posts on RxBus. This
     * copy starts the chain of per-device support queries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNodeChangeFinishEvent(NodeChangeFinishEvent event) {
        Log.e(TAG, "handleNodeChangeFinishEvent: 切换结束");
        //查询第一个未确认支持流光的设备
        sendFirstDeviceCache();
    }

    /**
     * Returns true when the master device's mac matches any mac in deviceList, and false when
     * deviceList is empty.
     */
    public boolean isGroupSupportMaster() {
        boolean isSuportMaster = false;
        for (int i = 0; i < deviceList.size(); i++) {
            SoldafenDevice soldafenDevice = deviceList.get(i);
            if (App.getInstance().user.getMasterDevice().getMac().equals(soldafenDevice.getDeviceMac())) {
                isSuportMaster = true;
                break;
            }
        }
        return isSuportMaster;
    }

    /**
     * Makes the first device in deviceList the master node. Nothing happens when the list is
     * empty.
     */
    public void isMasterDeviceSupportStreamer() {
        //将主设备切换到列表中的第一个设备
        if (deviceList.size() > 0) {
            SoldafenDevice device = deviceList.get(0);
            registerRx();
            changeMaster(device.getDeviceMac());
        }
    }

    /**
     * Sequence: power the group on and cache the current master, then after 1 s signal that a node
     * change started. It then starts the finish timer and asks DeviceEditUtil to switch to the
     * device whose mac is in mas.
     */
    public void changeMaster(String mas) {
        //发送切换命令
        BleDeviceControl.getInstance().powerGroupOn(true, mCurrentCH, mCurrentSelcetDevices);
        Log.e("SingBle", "---SingleBleGattCallback----发送- " + App.getInstance().user.getMasterDevice().getMac());
        //存储选中设备
        mCacheBluetoothDevice = App.getInstance().user.getMasterDevice();
        //延迟1s进行操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ShowNodeChangeDialogEvent());
                // Any earlier interval is killed first, so only one finish timer runs at a time.
                IntervalTimer.getInstance().killTimer();
                // The callback kills the timer before posting, so the finish events go out from a
                // single tick.
                IntervalTimer.getInstance().startInterval(10000, count -> {
                    LogUtils.e("发送节点切换结束事件");
                    IntervalTimer.getInstance().killTimer();
                    RxBus.getDefault().post(new NodeChangeFinishEvent());
                    // Posted on both buses: the RxBus subscriber resets node-change state and the
                    // EventBus subscriber starts the support queries.
                    EventBus.getDefault().post(new NodeChangeFinishEvent());
                }, 0);
                DeviceEditUtil.changeDeviceNode(DataSyncUtils2.getDeviceByMac(mas));
            }
        }, 1000);
    }

    /**
     * Set by changeMaster to the master device at the time the switch began.
     */
    private BleDevice mCacheBluetoothDevice = null;


    /**
     * Starts the 500 ms timeout for this mac before writing the query, so a fast reply can still
     * cancel it. A reply arrives in checkStreamerDeviceMsg; silence lands in timeOutMac. Both
     * continue with the next unchecked device.
     */
    public void getIsSupportStreamer(String mac) {
        Log.e(TAG, "getIsSupportStreamer: 发送获取设备是否支持");
        new Handler().postDelayed(() -> {
            //startTimer
            mOperateResponseListener.startTimeoutTimerMac(CMD_PLAY, mac);
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getIsSupportStreamer(mac), App.getInstance().user.getMasterDevice());
        }, 200);
    }

    /**
     * Waits 200 ms and then downloads the current effect.
     */
    public void comeInSend() {
        new Handler().postDelayed(() -> doDownloadStreamerEffect(), 200);
    }

    /**
     * Builds the listener only once, so repeated calls keep the first timer.
     */
    public void initBleMsgListener() {
        if (mOperateResponseListener == null) {
            mOperateResponseListener = new TimeoutTimer(500).setResultStateListener(new TimeoutTimer.ResultStateListener() {
                @Override
                public void timeOut(int cmd) {
                }

                // timeOutState is 0 for not yet queried, 1 for answered and 2 for timed out.
                // Marking this device 2 keeps it out of the next search. For example, if A answers
                // and B times out, C is queried next.
                @Override
                public void timeOutMac(int cmd, String mac) {
                    Log.e(TAG, "timeOutMac: " + mac);
                    //查询超时，标记为不支持
                    for (int i = 0; i < deviceCacheInfoList.size(); i++) {
                        StreamerDeviceCacheInfo streamerDeviceCacheInfo = deviceCacheInfoList.get(i);
                        if (streamerDeviceCacheInfo.getMac().equals(mac)) {
                            streamerDeviceCacheInfo.setSupport(false);
                            streamerDeviceCacheInfo.setTimeOutState(2);
                        }
                    }
                    String mac1 = null;
                    for (int i = 0; i < deviceCacheInfoList.size(); i++) {
                        StreamerDeviceCacheInfo streamerDeviceCacheInfo = deviceCacheInfoList.get(i);
                        // The next device to query is the first one that is both unsupported and
                        // never queried. Devices already marked supported by the stored cache are
                        // skipped.
                        if (!streamerDeviceCacheInfo.isSupport() && streamerDeviceCacheInfo.getTimeOutState() == 0) {
                            mac1 = streamerDeviceCacheInfo.getMac();
                            break;
                        }
                    }
                    if (mac1 != null) {
                        getIsSupportStreamer(mac1);
                        return;
                    }
                    // The pass is finished. Unlike the reply path, this path saves the cache even
                    // when some devices are unsupported.
                    Log.e(TAG, "checkStreamerDeviceMsg: 查询完毕");
                    downloadState.setValue(false);
                    for (int i = 0; i < deviceCacheInfoList.size(); i++) {
                        if (!deviceCacheInfoList.get(i).isSupport()) {
                            cacheEvent.call();
                            break;
                        }
                    }
                    saveCacheDeviceIsSupport();
                }
            });
        }
    }


    /**
     * This is a sticky subscription. Removing the event right away keeps a stored reply from being
     * delivered again after the next register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkStreamerDeviceMsg(StreamerDeviceMsgEvent event) {
        // Cancelling first stops the timeout from firing for a device that has already answered.
        if (mOperateResponseListener != null) {
            //停止计时器
            mOperateResponseListener.cancelTimeoutTimer();
        }
        String msg = event.getMsg();
        EventBus.getDefault().removeStickyEvent(event);
        byte[] data = HexUtils.hexStringToBytes(msg);
        // The code treats byte 2 equal to 0x07 as the support reply, bytes 3 to 8 as the mac and
        // byte 9 as the flag. Any other reply is only logged.
        if (data[2] == (byte) 0x07) {
            //解析数据
            String mac = BleDeviceControl.getInstance().getMacString(new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]});
            for (int i = 0; i < deviceCacheInfoList.size(); i++) {
                StreamerDeviceCacheInfo streamerDeviceCacheInfo = deviceCacheInfoList.get(i);
                if (streamerDeviceCacheInfo.getMac().equals(mac)) {
                    // Only the value 0x01 means supported; any other value marks the device
                    // unsupported.
                    if (data[9] == (byte) 0x01) {
                        streamerDeviceCacheInfo.setSupport(true);
                    } else {
                        streamerDeviceCacheInfo.setSupport(false);
                    }
                    // State 1 marks the device as answered, so it is not queried again in this
                    // pass.
                    streamerDeviceCacheInfo.setTimeOutState(1);
                }
            }
            //查找下一个尚未查询的设备
            String mac1 = null;
            for (int i = 0; i < deviceCacheInfoList.size(); i++) {
                StreamerDeviceCacheInfo streamerDeviceCacheInfo = deviceCacheInfoList.get(i);
                if (!streamerDeviceCacheInfo.isSupport() && streamerDeviceCacheInfo.getTimeOutState() == 0) {
                    mac1 = streamerDeviceCacheInfo.getMac();
                    break;
                }
            }
            // Continue the chain with the next device, or finish the pass when none is left.
            if (mac1 != null) {
                getIsSupportStreamer(mac1);
            } else {
                Log.e(TAG, "checkStreamerDeviceMsg ===  通知 ===: 查询完毕 " + GsonUtils.toJson(deviceCacheInfoList));
                downloadState.setValue(false);
                // The cache is saved only when every device is supported. Otherwise the method
                // returns early, without saving and without firing cacheEvent.
                for (int i = 0; i < deviceCacheInfoList.size(); i++) {
                    if (!deviceCacheInfoList.get(i).isSupport()) {
                        return;
                    }
                }
                saveCacheDeviceIsSupport();
            }
        } else {
            Log.e(TAG, "checkStreamerDeviceMsg: 解析有误");
        }
    }

    /**
     * Reads the stored list under "streamer_device_info_cache" and lays the current entries over
     * it by mac. Devices missing from the current list keep their stored entries, and the merged
     * result is written back under the same key.
     */
    public void saveCacheDeviceIsSupport() {
        // 获取旧的deviceCacheList
        ArrayList<StreamerDeviceCacheInfo> oldCacheLists = SharedPreferencesUtils.getDataList("streamer_device_info_cache", StreamerDeviceCacheInfo.class);
        ArrayList<StreamerDeviceCacheInfo> newCacheLists = mergeDeviceCacheLists(deviceCacheInfoList, oldCacheLists);
        Log.e(TAG, "saveCacheDeviceIsSupport: " + GsonUtils.toJson(deviceCacheInfoList));
        Log.e(TAG, "saveCacheDeviceIsSupport: " + GsonUtils.toJson(newCacheLists));
        SharedPreferencesUtils.setDataList("streamer_device_info_cache", newCacheLists);
    }

    /**
     * Starts the query chain at the first unsupported device, without checking timeOutState. If
     * every device is supported it does nothing, and downloadState is left unchanged.
     */
    public void sendFirstDeviceCache() {
        if ((deviceCacheInfoList != null) && (deviceCacheInfoList.size() > 0)) {
            for (StreamerDeviceCacheInfo info :
                    deviceCacheInfoList) {
                if (!info.isSupport()) {
                    downloadState.setValue(true);
                    getIsSupportStreamer(info.getMac());
                    return;
                }
            }
        }
    }

    /**
     * Does nothing while groupDeviceIds is null. Devices are appended to deviceList and
     * mCurrentSelcetDevices without clearing them first.
     */
    public void loadDeviceMac() {
        if (groupDeviceIds == null) {
            return;
        }
        //设备mac从ID获取
        String[] groupDeviceIdsArray = groupDeviceIds.split(",");
        for (int i = 0; i < groupDeviceIdsArray.length; i++) {
            SoldafenDevice device = DataSyncUtils2.getSceneDeviceByMac(groupDeviceIdsArray[i]);
            deviceList.add(device);
        }
        //预设好信息
        deviceCacheInfoList.clear();
        for (SoldafenDevice soldafenDevice :
                deviceList) {
            BleDevice bleDevice = new BleDevice(soldafenDevice.getDeviceNickName(), soldafenDevice.getDeviceMac());
            bleDevice.setCollect(soldafenDevice.isCollect());
            bleDevice.setLight(soldafenDevice.isSwitchPower());
            bleDevice.setDeviceType(soldafenDevice.getDeviceType());
            mCurrentSelcetDevices.add(bleDevice);
            //预设缓存
            StreamerDeviceCacheInfo streamerDeviceCacheInfo = new StreamerDeviceCacheInfo();
            streamerDeviceCacheInfo.setName(soldafenDevice.getDeviceNickName());
            streamerDeviceCacheInfo.setMac(bleDevice.getMac());
            streamerDeviceCacheInfo.setSupport(false);
            streamerDeviceCacheInfo.setDeviceType(bleDevice.getDeviceType());
            streamerDeviceCacheInfo.setTimeOutState(0);
            deviceCacheInfoList.add(streamerDeviceCacheInfo);
        }
        //读取SP里面的设备缓存信息
        List<StreamerDeviceCacheInfo> oldCacheLists = SharedPreferencesUtils.getDataList("streamer_device_info_cache", StreamerDeviceCacheInfo.class);
        if (!(oldCacheLists == null || oldCacheLists.size() <= 0)) {
            for (StreamerDeviceCacheInfo info :
                    oldCacheLists) {
                for (StreamerDeviceCacheInfo item :
                        deviceCacheInfoList) {
                    // The first matching mac wins, and the break moves on to the next stored
                    // entry.
                    if (info.getMac().equals(item.getMac())) {
                        item.setSupport(info.isSupport());
                        break;
                    }
                }
            }
        }
        Log.e(TAG, "loadDeviceMac: " + GsonUtils.toJson(deviceCacheInfoList));
    }

    /**
     * 读取数据库中的流光特效，并判断设备列表是否一致
     */
    public boolean readFlEffectJsonData() {
        Gson gson = new Gson();
        String effectJson = soldafenGroup.getFlEffectJson();
        // The get(0) call requires the stored data to hold at least one model.
        if (effectJson != null && (flEffectJson = gson.fromJson(effectJson, FlEffectJson.class)) != null) {
            return compareLists(switchMac(deviceList), flEffectJson.getData().get(0).getDeviceList());
        }
        return false;
    }

    /**
     * 加载历史设备流光特效
     */
    public void loadHistoryDeviceMsg() {
        streamerModelList.clear();
        for (int i = 0; i < flEffectJson.getData().size(); i++) {
            streamerModelList.add(flEffectJson.getData().get(i));
        }

        // Fewer than three models is only logged, and loading continues.
        if (streamerModelList.size() < 3) {
            //表示数据错误
            Log.e(TAG, "loadHistoryDeviceMsg: 数据有误");
        }
        // The stored lastIndex is the current model's effectEnum (see saveDataToDb), used here as
        // a position in the list.
        mCurrentStreamerModel.set(streamerModelList.get(flEffectJson.getLastIndex()));
        //设备从数据库中读取
        dealWithHistoryDeviceList();
        lightProgress.set(mCurrentStreamerModel.get().getBrightness());
        speedProgress.set(mCurrentStreamerModel.get().getSpeed());
        bglightProgress.set(mCurrentStreamerModel.get().getBgBrightness());
        direction.set(mCurrentStreamerModel.get().getDirection());
        openState.set(mCurrentStreamerModel.get().getOpenState());
        playState.setValue(mCurrentStreamerModel.get().getOpenState());
        mStreamerMode.set(flEffectJson.getLastIndex());
        //根据设备重新计算每个设备占用的色块
        for (int i = 0; i < streamerModelList.size(); i++) {
            StreamerModel withEffect = streamerModelList.get(i);
            int colorNums = withEffect.getArrColorEdit().size();
            int colorNum = calculateColor();
            deviceOccupyColor(colorNum / colorNums);
        }
    }

    /**
     * deviceList is replaced only when the current model carries a non-empty mac list; otherwise
     * the existing list is kept.
     */
    private void dealWithHistoryDeviceList() {
        //默认的设备列表
        if ((mCurrentStreamerModel != null) && (mCurrentStreamerModel.get().getDeviceList() != null) && (mCurrentStreamerModel.get().getDeviceList().size() > 0)) {
            deviceList.clear();
            for (int i = 0; i < mCurrentStreamerModel.get().getDeviceList().size(); i++) {
                SoldafenDevice sceneDeviceByMac = DataSyncUtils2.getSceneDeviceByMac(mCurrentStreamerModel.get().getDeviceList().get(i));
                deviceList.add(sceneDeviceByMac);
            }
        }
    }

    /**
     * 按每个设备占用的色块数量拆分颜色列表
     */
    private List<List<StreamerColor>> deviceSpecificColorNum(List<StreamerColor> streamerColors) {
        // Walks deviceList by position for as many entries as deviceColorMap holds, slicing the
        // colours in order. For example, A:2 and B:3 over six colours give [c0,c1] and [c2,c3,c4].
        // If a device's mac has no map entry, unboxing the missing count throws.
        Log.e(TAG, "deviceColorMap: " + deviceColorMap.size() + " size " + new Gson().toJson(deviceColorMap));
        List<List<StreamerColor>> splitList = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < deviceColorMap.size(); i++) {
            SoldafenDevice soldafenDevice = deviceList.get(i);
            int colorCount = deviceColorMap.get(soldafenDevice.getDeviceMac());
            List<StreamerColor> deviceColors = new ArrayList<>();
            int end = colorCount + start;
            for (int j = start; j < streamerColors.size(); j++) {
                StreamerColor streamerColor = streamerColors.get(j);
                if (j >= end) {
                    splitList.add(deviceColors);
                    start = j;
                    break;
                }
                deviceColors.add(streamerColor);
                if (j == streamerColors.size() - 1) {
                    splitList.add(deviceColors);
                }
            }
        }
        Log.e(TAG, "-----------------------splitList--------------------------: " + new Gson().toJson(splitList));
        return splitList;
    }

    /**
     * @param size 每个颜色占用的色块数量的除数
     */
    public void deviceOccupyColor(int size) {
        //根据设备列表，计算设备占取色块数量
        deviceColorMap.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            SoldafenDevice soldafenDevice = deviceList.get(i);
            Log.e(TAG, "deviceOccupyColor: " + soldafenDevice.getDeviceType());
            if (LightDeviceUtils.TL60(soldafenDevice.getDeviceType())) {
                deviceColorMap.put(soldafenDevice.getDeviceMac(), 8 / size);
            } else if (LightDeviceUtils.TL120(soldafenDevice.getDeviceType())) {
                deviceColorMap.put(soldafenDevice.getDeviceMac(), 16 / size);
            } else if (soldafenDevice.getDeviceType() == 1000) {
                deviceColorMap.put(soldafenDevice.getDeviceMac(), 32 / size);
            }
        }
        // The undivided totals are refreshed as well, because the download frame reads its offsets
        // from them.
        defDeviceOccupyColor();
    }

    /**
     * Stores the full block count per mac: 8 for TL60, 16 for TL120 and 32 for type 1000.
     */
    public void defDeviceOccupyColor() {
        //根据设备列表，计算设备占取色块数量
        totalDeviceColorMap.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            SoldafenDevice soldafenDevice = deviceList.get(i);
            if (LightDeviceUtils.TL60(soldafenDevice.getDeviceType())) {
                totalDeviceColorMap.put(soldafenDevice.getDeviceMac(), 8);
            } else if (LightDeviceUtils.TL120(soldafenDevice.getDeviceType())) {
                totalDeviceColorMap.put(soldafenDevice.getDeviceMac(), 16);
            } else if (soldafenDevice.getDeviceType() == 1000) {
                totalDeviceColorMap.put(soldafenDevice.getDeviceMac(), 32);
            }
        }
    }

    /**
     * Example: one TL60, two TL120 and one type 1000 give 8 + 32 + 32 = 72 blocks. Other device
     * types add nothing.
     */
    private int calculateColor() {
        //计算数量
        int color60Num = 0;
        int color120Num = 0;
        int colorOtherNum = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            SoldafenDevice soldafenDevice = deviceList.get(i);
            if (LightDeviceUtils.TL60(soldafenDevice.getDeviceType())) {
                color60Num++;
            } else if (LightDeviceUtils.TL120(soldafenDevice.getDeviceType())) {
                color120Num++;
            } else if (soldafenDevice.getDeviceType() == 1000) {
                colorOtherNum++;
            }
        }
        return color60Num * 8 + color120Num * 16 + colorOtherNum * 32;
    }

    /**
     * 加载默认设备流光数据表
     */
    public void loadDefDeviceMsg() {
        //TL60-8    TL120-16    X系列-32
        deviceOccupyColor(1);
        //预设模式
        //0表示cct
        gmColors.clear();
        StreamerColor streamerColor1 = new StreamerColor(0, 32, 50, 15, 100, 0, false);
        gmColors.add(streamerColor1);
        StreamerColor streamerColor2 = new StreamerColor(0, 36, 50, 15, 100, 1, false);
        gmColors.add(streamerColor2);
        StreamerColor streamerColor3 = new StreamerColor(0, 40, 50, 15, 100, 2, false);
        gmColors.add(streamerColor3);
        StreamerColor streamerColor4 = new StreamerColor(0, 45, 50, 15, 100, 3, false);
        gmColors.add(streamerColor4);
        StreamerColor streamerColor5 = new StreamerColor(0, 50, 50, 15, 100, 4, false);
        gmColors.add(streamerColor5);
        StreamerColor streamerColor6 = new StreamerColor(0, 55, 50, 15, 100, 5, true);
        gmColors.add(streamerColor6);
        hsiColors.clear();
        StreamerColor hsi1 = new StreamerColor(0, 32, 50, 0, 100, 0, false);
        hsiColors.add(hsi1);
        StreamerColor hsi2 = new StreamerColor(0, 36, 50, 39, 100, 1, false);
        hsiColors.add(hsi2);
        StreamerColor hsi3 = new StreamerColor(0, 40, 50, 59, 100, 2, false);
        hsiColors.add(hsi3);
        StreamerColor hsi4 = new StreamerColor(0, 45, 50, 127, 100, 3, false);
        hsiColors.add(hsi4);
        StreamerColor hsi5 = new StreamerColor(0, 50, 50, 200, 100, 4, false);
        hsiColors.add(hsi5);
        StreamerColor hsi6 = new StreamerColor(0, 50, 50, 200, 100, 5, true);
        hsiColors.add(hsi6);
        // Builds the models at positions 0 to 3. Only position 3 gets a background colour, and
        // doDownloadStreamerEffect treats effectEnum 3 as the background mode.
        for (int i = 0; i < 4; i++) {
            //背景光
            StreamerModel streamerModel;
            if (i == 3) {
                StreamerColor streamerColor = new StreamerColor(1, 55, 50, 15, 100, 0, false);
                streamerModel = new StreamerModel(i, lightProgress.get(), bglightProgress.get(), speedProgress.get(), direction.get(), 0, streamerColor, colorList(i), switchMac(deviceList),gmColors,hsiColors);
            } else {
                streamerModel = new StreamerModel(i, lightProgress.get(), bglightProgress.get(), speedProgress.get(), direction.get(), 0, null, colorList(i), switchMac(deviceList),gmColors,hsiColors);
            }
            // Models are appended, so calling this twice would leave eight models in the list.
            streamerModelList.add(streamerModel);
        }
        // The first model becomes current, and the presets are stored on flEffectJson before
        // saving. This means soldafenGroup must already be set.
        mCurrentStreamerModel.set(streamerModelList.get(0));
        playState.setValue(mCurrentStreamerModel.get().getOpenState());
        if (flEffectJson == null) {
            flEffectJson = new FlEffectJson();
        }
        flEffectJson.setGmColors(gmColors);
        flEffectJson.setHsiColors(hsiColors);
        //进行数据存储
        saveDataToDb();
    }

    /**
     * Positions 0 and 1 produce one colour per block, with the fourth argument stepping by 15 and
     * wrapping after 24 steps. With 25 blocks that gives 15, 30, …, 360 and then 15 again.
     * Positions 2 and 3 produce eight colours, 15 to 120.
     */
    public List<StreamerColor> colorList(int i) {
        List<StreamerColor> colorList = new ArrayList<>();
        int num = 0;
        switch (i) {
            case 0:
                num = 0;
                for (int j = 0; j < calculateColor(); j++) {
                    num++;
                    if (num > 24) num = 1;
                    StreamerColor streamerColor = new StreamerColor(1, 55, 50, num * 15, 100, j, false);
                    colorList.add(streamerColor);
                }
                break;
            case 1:
                int colorNum = calculateColor();
                num = 0;
                for (int j = 0; j < colorNum; j++) {
                    num++;
                    if (num > 24) num = 1;
                    StreamerColor streamerColor = new StreamerColor(1, 55, 50, num * 15, 100, j, false);
                    colorList.add(streamerColor);
                }
                break;
            case 2:
                int colorNums = 8;
                for (int j = 0; j < colorNums; j++) {
                    num++;
                    StreamerColor streamerColor = new StreamerColor(1, 55, 50, num * 15, 100, j, false);
                    colorList.add(streamerColor);
                }
                break;
            case 3:
            default:
                int colorType = 8;
                for (int j = 0; j < colorType; j++) {
                    num++;
                    StreamerColor streamerColor = new StreamerColor(1, 55, 50, num * 15, 100, j, false);
                    colorList.add(streamerColor);
                }
                break;
        }
        return colorList;
    }


    /**
     * The index must be valid for streamerModelList. Besides copying the model's values into the
     * bound fields, it also replaces deviceList from the model's own mac list.
     */
    public void setCurrentStreamerModel(int index) {
        lastIndex = index;
        mCurrentStreamerModel.set(streamerModelList.get(index));
        lightProgress.set(mCurrentStreamerModel.get().getBrightness());
        speedProgress.set(mCurrentStreamerModel.get().getSpeed());
        direction.set(mCurrentStreamerModel.get().getDirection());
        openState.set(mCurrentStreamerModel.get().getOpenState());
        mStreamerMode.set(index);
        playState.setValue(mCurrentStreamerModel.get().getOpenState());
        dealWithHistoryDeviceList();
        Log.e(TAG, "setCurrentStreamerModel: " + new Gson().toJson(mCurrentStreamerModel.get()));
    }


    /**
     * Marks the current model stopped and saves, without sending anything to the devices.
     */
    public void resetPlayState() {
        if (mCurrentStreamerModel == null) return;
        mCurrentStreamerModel.get().setOpenState(0);
        playState.setValue(0);
        saveDataToDb();
    }

    /**
     * 存储数据至数据库
     */
    public void saveDataToDb() {
        // While the current effect is playing, every other model is set to 0, so at most one saved
        // model is playing. soldafenGroup must be set before this is called.
        int effectEnum = mCurrentStreamerModel.get().getEffectEnum();
        for (int i = 0; i < streamerModelList.size(); i++) {
            StreamerModel streamerModel = streamerModelList.get(i);
            //当前特效播放时，关闭其它特效
            if (mCurrentStreamerModel.get().getOpenState() == 1) {
                if (streamerModel.getEffectEnum() != effectEnum) {
                    streamerModelList.get(i).setOpenState(0);
                }
            }
        }

        // A fresh holder takes the preset lists when no JSON has been loaded or built yet.
        if (flEffectJson == null) {
            flEffectJson = new FlEffectJson();
            flEffectJson.setHsiColors(hsiColors);
            flEffectJson.setGmColors(gmColors);
        }
        //设置数据
        flEffectJson.setData(streamerModelList);
        flEffectJson.setLastIndex(mCurrentStreamerModel.get().getEffectEnum());
        // The whole holder, including every model, is serialized in a single write to the group.
        soldafenGroup.setFlEffectJson(new Gson().toJson(flEffectJson));
        soldafenGroup.save();
    }

    /**
     * Resets the group type to 0 and empties its stored effects. It does nothing when no group is
     * set.
     */
    public void clearDBEffectJson() {
        //分组数据处理
        if (soldafenGroup != null) {
            soldafenGroup.setGroupType(0);
            soldafenGroup.setFlEffectJson("");
            soldafenGroup.save();
        }
    }

    /**
     * 下发双色温色和 hsi色数据
     */
    private void doDownloadStreamerEffect() {
        // Payload layout: one mode byte (effectEnum + 1), then three background bytes when in
        // background mode, then three bytes per colour. For example, 24 colours give 1 + 72 = 73
        // bytes. downloadState is cleared by notifyStreamerDownload.
        downloadState.setValue(true);
        List<byte[]> backDataCacheInfoList = new ArrayList<>();
        mStreamerEffectPacketList.clear();
        int mode = mCurrentStreamerModel.get().getEffectEnum() + 1;
        Log.e(TAG, "doDownloadStreamerEffect:   开始组装流光特效  " + mode);
        //前缀
        byte[] byteMode = new byte[1];
        byteMode[0] = (byte) (mode & 0xFF);
        backDataCacheInfoList.add(byteMode);
        Log.e(TAG, "doDownloadStreamerEffect: 先组装流光模式：" + new Gson().toJson(backDataCacheInfoList));
        Log.e(TAG, "doDownloadStreamerEffect:============> " + mCurrentStreamerModel.get().getEffectEnum());
        byte[] bytes = null;
        if (mCurrentStreamerModel.get().getEffectEnum() == 3) {
            //背景光
            StreamerColor backgroundColor = mCurrentStreamerModel.get().getBackgroundColor();
            //0为CCT,1为HSI,其他为关灯
            if (backgroundColor.getColorType() == 0) {
                // Colour type 0 is CCT and type 1 is HSI; any other type takes the black block.
                // Every block is three bytes long.
                bytes = generateStreamerEffectCCTPacket(backgroundColor.getCct(), backgroundColor.getGm());
            } else if (backgroundColor.getColorType() == 1) {
                //HSI
                bytes = generateStreamerEffectHSIPacket(backgroundColor.getHue(), backgroundColor.getSat());
            } else {
                bytes = generateStreamerBlcakPacket();
            }
            backDataCacheInfoList.add(bytes);
        }
        //颜色数据
        List<StreamerColor> arrColorEdit = mCurrentStreamerModel.get().getArrColorEdit();
        for (int i = 0; i < arrColorEdit.size(); i++) {
            StreamerColor streamerColor = arrColorEdit.get(i);
            if (streamerColor.getColorType() == 0) {
                bytes = generateStreamerEffectCCTPacket(streamerColor.getCct(), streamerColor.getGm());
            } else if (streamerColor.getColorType() == 1) {
                //HSI
                bytes = generateStreamerEffectHSIPacket(streamerColor.getHue(), streamerColor.getSat());
            } else {
                bytes = generateStreamerBlcakPacket();
            }
            backDataCacheInfoList.add(bytes);
        }
        generateStreamerEffectPackage(backDataCacheInfoList);
    }

    /**
     * Keeps the three-byte block size used by the CCT and HSI builders.
     */
    private byte[] generateStreamerBlcakPacket() {
        return new byte[]{0x20, (byte) (0 & 0xff), (byte) (0 & 0xff)};
    }

    /**
     * 组装CCT色块数据
     */
    private byte[] generateStreamerEffectCCTPacket(int bright, int temp) {
        byte[] bytes = new byte[3];
        bytes[0] = (byte) (0 & 0xff);
        bytes[1] = (byte) (checkAndFixValueRange(bright, 0, 100) & 0xff);
        bytes[2] = (byte) (checkAndFixValueRange(temp + 50, 0, 100) & 0xff);
        return bytes;
    }

    /**
     * 组织数据协议
     *
     * @param hue        色相
     * @param saturation 饱和度
     */
    private byte[] generateStreamerEffectHSIPacket(int hue, int saturation) {
        // The hue is clamped to 0 to 360 and split into its low 8 bits and high bits. Because 360
        // fits in 9 bits, the high part always fits in the 4 bits that are padded here.
        String decimalHue = String.valueOf(checkAndFixValueRange(hue, 0, 360));
        String binString = Integer.toBinaryString(Integer.parseInt(decimalHue));
        //低8位和高4位
        String firstString = "";
        String secondString = "";
        if (binString.length() > 8) {
            //将binString拆分成二段
            firstString = binString.substring(binString.length() - 8);
            String substring = binString.substring(0, binString.length() - 8);
            // 创建一个 StringBuilder 来构建新的字符串
            StringBuilder newStringBuilder = new StringBuilder();
            // 高位补0至4位
            for (int i = 0; i < 4 - substring.length(); i++) {
                newStringBuilder.append("0");
            }
            // 将原始的 substring 添加到新的字符串中
            String newHexStr = newStringBuilder.toString() + substring;
            secondString = newHexStr;
        } else {
            firstString = binString;
            secondString = "0000";
        }
        byte[] hsiData = new byte[3];
        // Byte 0 is binary 00001 followed by the four high bits, that is 0x10 plus the high part.
        // For example, hue 300 (256 + 44) gives 0x11 and 0x2C, while hue 200 gives 0x10 and 0xC8.
        hsiData[0] = (byte) ((Integer.parseInt("00001" + secondString, 2) & 0xFF));
        hsiData[1] = (byte) ((Integer.parseInt(firstString, 2) & 0xFF));
        hsiData[2] = (byte) (checkAndFixValueRange(saturation, 0, 100) & 0xFF);
        return hsiData;
    }

    /**
     * Frame order is header, step one (device count, colour count, total blocks), one step-two
     * entry per device (index, block count, offset, mac), then the payload. The checksum is
     * appended last.
     */
    private void generateStreamerEffectPackage(List<byte[]> dataCacheInfoList) {
        AppLog.e("generateStreamerEffectPackage...");
        List<byte[]> packetList = new ArrayList<>();
        // 初始化一个新的列表，用于存储最终合并的数据
        List<Byte> combinedList = new ArrayList<>();
        for (int j = 0; j < dataCacheInfoList.size(); j++) {
            byte[] byteArray = dataCacheInfoList.get(j);
            for (int i = 0; i < byteArray.length; i++) {
                combinedList.add(byteArray[i]);
            }
        }
        if (combinedList.isEmpty()) return;
        // 将最终合并后的 combinedList 转换回数组
        byte[] resultArray = new byte[combinedList.size()];
        for (int i = 0; i < combinedList.size(); i++) {
            resultArray[i] = combinedList.get(i);
        }
        int colorSize = mCurrentStreamerModel.get().getArrColorEdit().size();
        int colorNum = calculateColor();
        // An empty colour list makes this division throw ArithmeticException.
        int colorsPerBlock = colorNum / colorSize;
        Log.e(TAG, "generateStreamerEffectPackage: 总的色块数量" + colorNum);
        packetList.add(ProtocolHelper.INSTANCE.generateSendStreamerEffectStepOne(deviceList.size(), colorSize, colorNum));
        //每个设备的起始色块位置
        int offset = 0;
        // Offsets accumulate in the order of deviceList. For example, TL60 then TL120 give offsets
        // 0 and 8 with counts 8 and 16.
        for (int i = 0; i < deviceList.size(); i++) {
            String mac = deviceList.get(i).getDeviceMac();
            Log.e(TAG, "generateStreamerEffectPackage: mac地址：" + mac + "====>" + offset);
            // Every device must have an entry in totalDeviceColorMap; a device of another type
            // makes the unboxing throw.
            int deviceColorNum = totalDeviceColorMap.get(mac);
            packetList.add(ProtocolHelper.INSTANCE.generateSendStreamerEffectStepTwo(i, deviceColorNum, offset, mac));
            Log.e(TAG, "generateStreamerEffectPackage: =======组装mac地址========>" + new Gson().toJson(packetList));
            offset += deviceColorNum;
        }
        Log.e(TAG, "generateStreamerEffectPackage: =======组装mac地址===完成========>" + new Gson().toJson(packetList));
        packetList.add(resultArray);
        Log.e(TAG, "generateStreamerEffectPackage: 组装色彩数据===>" + new Gson().toJson(packetList));
        // The length given to the header is one more than the byte count of everything that
        // follows the header.
        int dataLength = concatenateByteArrays(packetList).length + 1;
        Log.e(TAG, "generateStreamerEffectPackage: 数据长度   1  " + dataLength);
        byte[] header = ProtocolHelper.INSTANCE.generateSendStreamerEffectStepThree(dataLength);
        Log.e(TAG, "generateStreamerEffectPackage: 协议头部" + new Gson().toJson(header));
        mStreamerEffectPacketList.add(header);
        for (byte[] packet : packetList) {
            mStreamerEffectPacketList.add(packet);
        }
        byte[] allBytes = concatenateByteArrays(mStreamerEffectPacketList);
        Log.e(TAG, "generateStreamerEffectPackage: 开始计算校验和" + HexUtils.encodeHexStr(allBytes));
        // The checksum covers the header plus the body and is appended as the final byte.
        byte checkSum = ProtocolHelper.INSTANCE.generateCheckSum2(allBytes);
        Log.e(TAG, "generateStreamerEffectPackage: 校验和" + (int) checkSum);
        byte[] sendBytes = appendByte(allBytes, checkSum);
        Log.e(TAG, "generateStreamerEffectPackage: 数据长度 2 " + sendBytes.length);
        // The frame is written to the master only. With no master it is just logged, and
        // downloadState stays true.
        if (App.getInstance().user.getMasterDevice() != null) {
            Log.e(TAG, "generateStreamerEffectPackage: 向主master设备发送消息 "
                    + App.getInstance().user.getMasterDevice().getMac() + " 是否已连接  "
                    + App.getInstance().user.getMasterDevice().isCollect());
            BleDeviceControl.getInstance().write(sendBytes, App.getInstance().user.getMasterDevice());
            return;
        }
        Log.e(TAG, "generateStreamerEffectPackage: 向主master设备发送消息 :master为空");
    }

    /**
     * Merges the chunks into one array, wraps it in a single frame through
     * generateSendStreamerEffectFrameCmd and appends it to mStreamerEffectPacketList without
     * sending it.
     */
    @Deprecated
    private void generateStreamerEffectPackage(List<byte[]> dataCacheInfoList, String deviceMac, int ready,
                                               int deviceAddr, int nextPkg,
                                               int sequence, int totalPkg) {
        AppLog.e("generateStreamerEffectPackage...");
        // 初始化一个新的列表，用于存储最终合并的数据
        List<Byte> combinedList = new ArrayList<>();
        for (int j = 0; j < dataCacheInfoList.size(); j++) {
            byte[] byteArray = dataCacheInfoList.get(j);
            for (int i = 0; i < byteArray.length; i++) {
                combinedList.add(byteArray[i]);
            }
        }
        if (combinedList.isEmpty()) return;
        // 将最终合并后的 combinedList 转换回数组
        byte[] resultArray = new byte[combinedList.size()];
        for (int i = 0; i < combinedList.size(); i++) {
            resultArray[i] = combinedList.get(i);
        }
        byte[] sendStreamerEffectFrameCmd = ProtocolHelper.INSTANCE.generateSendStreamerEffectFrameCmd(deviceMac, ready, deviceAddr, nextPkg, sequence, totalPkg, resultArray);
        mStreamerEffectPacketList.add(sendStreamerEffectFrameCmd);
    }


    /**
     * Saves first, which also turns off the open state of the other models while this one plays.
     * Mode 4 (effectEnum 3, background) sends six values including background brightness; the
     * other modes send five.
     */
    public void setDataToMcu(int cmd) {
        int mode = mCurrentStreamerModel.get().getEffectEnum() + 1;
        playState.setValue(mCurrentStreamerModel.get().getOpenState());
        //需要存储播放状态到数据库
        saveDataToDb();
        switch (cmd) {
            case CMD_PLAY:
                int[] m;
                if (mode == 4) {
                    int[] data = {
                            //模式
                            mode,
                            //亮度
                            mCurrentStreamerModel.get().getBrightness(),
                            //背景灯亮度
                            mCurrentStreamerModel.get().getBgBrightness(),
                            //转速
                            mCurrentStreamerModel.get().getSpeed(),
                            //方向
                            mCurrentStreamerModel.get().getDirection(),
                            //开启状态
                            mCurrentStreamerModel.get().getOpenState()
                    };
                    m = data;
                } else {
                    int[] data = {
                            //模式
                            mode,
                            //亮度
                            mCurrentStreamerModel.get().getBrightness(),
                            //转速
                            mCurrentStreamerModel.get().getSpeed(),
                            //方向
                            mCurrentStreamerModel.get().getDirection(),
                            //开启状态
                            mCurrentStreamerModel.get().getOpenState()
                    };
                    m = data;
                }

                Log.e(TAG, "setDataToMcu: 通道号" + mCurrentCH);
                //防止崩溃现象发生
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    // Integer.parseInt(Integer.toHexString(len)) returns len unchanged for 5 or 6;
                    // a length of 10 or more would give "a" or beyond and throw
                    // NumberFormatException.
                    byte[] streamerGroupPlayValue = BleDeviceControl.getInstance().setStreamerGroupPlayValue(192,
                            Integer.parseInt(Integer.toHexString(m.length)),
                            mCurrentCH, m);
                    BleDeviceControl.getInstance().write(streamerGroupPlayValue, App.getInstance().user.getMasterDevice());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切換方向
     */
    public void switchDirection(int direction) {
        // Only the bound field and the model change here; nothing is saved or sent until the next
        // save or play command.
        this.direction.set(direction);
        mCurrentStreamerModel.get().setDirection(direction);
    }

    // 确保值在指定的范围内
    private int checkAndFixValueRange(int value, int min, int max) {
        // For example, 120 in the range 0 to 100 becomes 100, and -5 becomes 0.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * Returns the macs in the order of deviceList. As a side effect it rewrites groupDeviceIds as
     * their comma-joined form, so ["A","B"] sets "A,B".
     */
    public List<String> switchMac(List<SoldafenDevice> deviceList) {
        List<String> groupDevice = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < deviceList.size(); i++) {
            if (i != deviceList.size() - 1) {
                stringBuilder.append(deviceList.get(i).getDeviceMac()).append(",");
            } else {
                stringBuilder.append(deviceList.get(i).getDeviceMac());
            }
            groupDevice.add(deviceList.get(i).getDeviceMac());
        }
        groupDeviceIds = stringBuilder.toString();
        return groupDevice;
    }

    /**
     * Joins with commas like switchMac, but leaves groupDeviceIds unchanged.
     */
    public String switchStringMac(List<String> deviceList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < deviceList.size(); i++) {
            if (i != deviceList.size() - 1) {
                stringBuilder.append(deviceList.get(i)).append(",");
            } else {
                stringBuilder.append(deviceList.get(i));
            }
        }
        return stringBuilder.toString();
    }


    /**
     * This is a sticky subscription; each device reports its mac when its download finishes. Only
     * a report from the last device in deviceList ends the waiting state and starts playback. An
     * empty deviceList throws IndexOutOfBoundsException here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyStreamerDownload(StreamerMsgDownloadEvent event) {
        String msg = event.getMsg();
        EventBus.getDefault().removeStickyEvent(event);
        if (deviceList.get(deviceList.size() - 1).getDeviceMac().equals(msg)) {
            IntervalTimer.getInstance().killTimer();
            downloadState.setValue(false);
            Log.e(TAG, "notifyStreamerDownload: 收到最后一个mac地址：" + msg);
            mCurrentStreamerModel.get().setOpenState(1);
            setDataToMcu(CMD_PLAY);
        }
    }

    /**
     * Adopts the event's list as deviceList, then writes the new mac order into flEffectJson and
     * into every model before saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEditDeviceListPositionEvent(DeviceColorBean event) {
        Log.e(TAG, "refreshEditDeviceListPositionEvent: 更改设备列表通知");
        //更新设备列表
        deviceList = event.getDeviceList();
        LogUtils.e(switchMac(deviceList));
        mCurrentStreamerModel.get().setDeviceList(switchMac(deviceList));
        flEffectJson.setDeviceList(switchMac(deviceList));
        for (StreamerModel streamerModel : streamerModelList) {
            streamerModel.setDeviceList(switchMac(deviceList));
        }
        saveDataToDb();
    }

    /**
     * Replaces the current model's colours, recomputes the per-device block split for the new
     * colour count and saves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TAG_EDIT_COLOR_MODEL(StreamerColorEditEvent colorEvent) {
        //重新获取颜色模式，并且保存至数据库
        List<StreamerColor> streamerColorList = colorEvent.getStreamerColorList();
        Log.e(TAG, "TAG_EDIT_COLOR_MODEL: 更改颜色通知" + new Gson().toJson(streamerColorList));
        mCurrentStreamerModel.get().setArrColorEdit(streamerColorList);
        dealWithDeviceColor();
        saveDataToDb();
    }

    /**
     * Only the in-memory model changes; the new background is stored the next time something
     * saves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TAG_EDIT_BG_COLOR_MODEL(StreamerBgColorSetEvent colorEvent) {
        //更新当前背景色
        StreamerColor streamerColor = colorEvent.getStreamerColor();
        Log.e(TAG, "TAG_EDIT_COLOR_MODEL: 更改背景色通知" + new Gson().toJson(streamerColor));
        mCurrentStreamerModel.get().setBackgroundColor(streamerColor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDefGmColorEvent(StreamerEditCCTColorEvent colorEvent) {
        // A copy: the event's list may be this flEffectJson's own, which the clear below empties.
        List<StreamerColor> gmColors = new ArrayList<>(colorEvent.getGmColors());
        flEffectJson.getGmColors().clear();
        flEffectJson.getGmColors().addAll(gmColors);
        // The snapshot is built and written to the group directly rather than through
        // saveDataToDb, so no open states of other models are reset here.
        FlEffectJson flEffectJson1 = new FlEffectJson();
        int effectEnum = mCurrentStreamerModel.get().getEffectEnum();
        //将预设gm模式修改
        flEffectJson.getGmColors().clear();
        flEffectJson.getGmColors().addAll(gmColors);
        //设置数据
        flEffectJson1.setGmColors(flEffectJson.getGmColors());
        flEffectJson1.setHsiColors(flEffectJson.getHsiColors());
        flEffectJson1.setData(streamerModelList);
        flEffectJson1.setLastIndex(mCurrentStreamerModel.get().getEffectEnum());
        soldafenGroup.setFlEffectJson(new Gson().toJson(flEffectJson1));
        soldafenGroup.save();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDefHsiColorEvent(StreamerEditHSIColorEvent colorEvent) {
        // Copied before clearing, for the same reason given in the GM preset handler.
        List<StreamerColor> hsiColors = new ArrayList<>(colorEvent.getHsiColors());
        flEffectJson.getHsiColors().clear();
        flEffectJson.getHsiColors().addAll(hsiColors);
        // It saves through a fresh snapshot holding the current presets, models and lastIndex,
        // exactly like the GM handler.
        FlEffectJson flEffectJson1 = new FlEffectJson();
        int effectEnum = mCurrentStreamerModel.get().getEffectEnum();
        //将预设hsi模式修改
        flEffectJson.getHsiColors().clear();
        flEffectJson.getHsiColors().addAll(hsiColors);
        //设置数据
        flEffectJson1.setGmColors(flEffectJson.getGmColors());
        flEffectJson1.setHsiColors(flEffectJson.getHsiColors());
        flEffectJson1.setData(streamerModelList);
        flEffectJson1.setLastIndex(mCurrentStreamerModel.get().getEffectEnum());
        soldafenGroup.setFlEffectJson(new Gson().toJson(flEffectJson1));
        soldafenGroup.save();
    }

    /**
     * The divisor is total blocks over colour count. For example, 24 blocks and 6 colours give 4,
     * so TL60 gets 2 and TL120 gets 4. An empty list, or more colours than blocks (24 over 30 is
     * 0), throws ArithmeticException.
     */
    public void dealWithDeviceColor() {
        //根据颜色数量重新计算每个设备占用的色块
        List<StreamerColor> arrColorEdit = mCurrentStreamerModel.get().getArrColorEdit();
        deviceOccupyColor(calculateColor() / arrColorEdit.size());
        mCurrentStreamerModel.get().getEffectEnum();
    }

    /**
     * 将多个字节数组按顺序拼接成一个
     */
    public static byte[] concatenateByteArrays(List<byte[]> ei) {
        // 计算总字节数组的长度
        int totalLength = ei.stream().mapToInt(byteArray -> byteArray.length).sum();
        byte[] resultBytes = new byte[totalLength];
        // 将每个字节数组复制到结果数组中
        int destPos = 0;
        for (byte[] byteArray : ei) {
            System.arraycopy(byteArray, 0, resultBytes, destPos, byteArray.length);
            destPos += byteArray.length;
        }
        return resultBytes;
    }

    /**
     * 创建一个通用的工具方法，用于在字节数组末尾添加新字节值
     *
     * @param bytes    原始字节数组
     * @param newValue 要添加的新字节值
     * @return 新的字节数组
     */
    public static byte[] appendByte(byte[] bytes, byte newValue) {
        // 创建一个新数组，长度比原始字节数组多1
        byte[] newArray = Arrays.copyOf(bytes, bytes.length + 1);
        // 将新字节值添加到数组的末尾
        newArray[bytes.length] = newValue;
        // 返回新数组
        return newArray;
    }
}
