/*
 * Runs the phone-side steps for deleting lighting devices and moving the group's BLE connection to
 * another node, all through static state and one shared Handler. The delete methods update the
 * local database and the in-memory online list (App user.mInfinityDeviceList), then send a delete
 * command through a BleDeviceControl built on a connected device. When that command's callback
 * fires and the removed set held the connected master, a node switch starts a BLE scan, connects
 * to the first suitable stored device, and sends Handler codes that cancel scans, connect,
 * disconnect or announce completion. MultiDeleteFinishEvent (code 10003) and
 * NodeChangeFinishEvent, each posted on both EventBus and RxBus, are the signals that a delete or
 * a node switch has ended.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleScanCallback;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.event.MultiDeleteFinishEvent;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.ReconnectResultEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 设备删除重置流程配置
 */
public class DeviceEditUtil {
    /**
     * Set by both delete methods when the list being deleted contains the connected master; their
     * delete callbacks read this static field when they fire, not a captured copy.
     */
    public static boolean haveMaster;
    private static boolean connecting;
    /**
     * MAC that message 10000 connects to; startGroupScan sets it from the first scanned device
     * that is stored and on this network.
     */
    private static String targetMac;
    //断开的设备
    private static String scanMac;
    /**
     * Last MAC passed to startChangMasterScan; the scan timer retries with it and
     * startScanMasterDisconnect checks scan results against it.
     */
    private static String masterMac;
    /**
     * Makes message 10002 act once: the first 10002 sets it, and later ones are ignored until
     * changeDelDeviceNode clears it.
     */
    private static boolean pendingChange;
    /**
     * Lets each scan connect only once even though onScanning fires for every advertisement; each
     * scan-starting method that reads it clears it first.
     */
    private static boolean connectHandled = false;

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Codes: 10000 connects to targetMac, 10001 cancels the scan, 10002 disconnects
            // scanMac, 10003 announces that a delete has finished, and 10004 switches node after a
            // master-only delete.
            switch (msg.what) {
                // Stops the scan through 10001 before connecting, and announces the finish 2 s
                // later whether or not the connection succeeded.
                case 10000:
                    if (targetMac != null) {
                        setConnecting(true);
                        handler.sendEmptyMessage(10001);
                        BleManager.getInstance().connect(targetMac, App.getInstance().mBleGattCallback);
                        handler.sendEmptyMessageDelayed(10003, 2000);
                    }
                    break;
                // Besides the disconnect it also cancels the scan and announces the finish right
                // away.
                case 10002:
                    Log.e("TAG_EditDeviceUtil", "DISCONNECT->");
                    if (!pendingChange) {
                        DeviceEditUtil.setPendingChange(true);
                        handler.sendEmptyMessage(10001);
                        handler.sendEmptyMessage(10003);
                        BleManager.getInstance().disconnect(getScanMac());
                    }
                    break;
                // Can reach the screen more than once per operation; a group node switch sends it
                // from removeOldMaster and again 2 s after connecting.
                case 10003:
                    Log.e("TAG_EditDeviceUtil", "SEND_MSG->");
                    EventBus.getDefault().post(new MultiDeleteFinishEvent());
                    // The multi-delete screen (MultiDeleteViewModel) waits for it on RxBus.
                    RxBus.getDefault().post(new MultiDeleteFinishEvent());
                    break;
                // msg.obj holds the deleted master's MAC; the finish is scheduled 5 s ahead as a
                // fallback, and isOnlyMaster=true stops removeOldMaster from announcing it at
                // once.
                case 10004:
                    handler.sendEmptyMessageDelayed(10003, 5000);
                    SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac((String) msg.obj);
                    if (deviceByMac != null) {
                        changeGroupDelDeviceNode(deviceByMac, true);
                    }
                    break;
                // Used inside a switch step so the connect or disconnect does not run while the
                // scan is still active.
                case 10001:
                    BleManager.getInstance().cancelScan();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs once for 3 s; ticks do nothing. startChangMasterScan restarts it, and any scan result
     * cancels it, so it only finishes when no device was seen for 3 s.
     */
    private static final CountDownTimer scanTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The scan is stopped before a retry because a new scan cannot start while one is
            // running.
            if (BleManager.getInstance().getScanSate() != BleScanState.STATE_IDLE) {
                BleManager.getInstance().cancelScan();
            }

            // Retries with the last MAC given to startChangMasterScan, and only while flag b is
            // still scanning. changeDeviceNode sets it to true before scanning.
            if (App.getInstance().mBleGattCallback.scanning) {
                startChangMasterScan(masterMac);
            }
        }
    };

    static Handler getHandler() {
        return handler;
    }

    static CountDownTimer getScanTimer() {
        return scanTimer;
    }

    static boolean isPendingChange() {
        return pendingChange;
    }

    static String getTargetMac() {
        return targetMac;
    }

    static void setTargetMac(String targetMac) {
        DeviceEditUtil.targetMac = targetMac;
    }

    static void setPendingChange(boolean pendingChange) {
        DeviceEditUtil.pendingChange = pendingChange;
    }

    static void setConnecting(boolean connecting) {
        DeviceEditUtil.connecting = connecting;
    }

    static void setScanMac(String scanMac) {
        DeviceEditUtil.scanMac = scanMac;
    }

    static void setConnectHandled(boolean connectHandled) {
        DeviceEditUtil.connectHandled = connectHandled;
    }

    static boolean isConnectHandled() {
        return connectHandled;
    }

    static String getScanMac() {
        return scanMac;
    }
    static String getMasterMac() {
        return masterMac;
    }
    /**
     * Waits 500 ms on the shared handler, reads the stored device list, then sends the delete
     * command on a worker thread so the sleeps do not block the handler's thread.
     */
    public static void deleteInfinityMasterOnly(SoldafenDevice deleteDevice){
        handler.postDelayed(() -> {
            List<BleDevice> target = DataSyncUtils2.getAllInfinityDevice();
            new Thread(() -> {
                BleDeviceControl bleDevice = new BleDeviceControl();
                try {
                    // Commands are spaced 80 ms apart; with four devices that adds about 320 ms
                    // before the node switch.
                    for (BleDevice item : target) {
                        bleDevice.SyncRGB1LightListDel(item.getMac());
                        Thread.sleep(80);
                    }
                } catch (InterruptedException e) {
                    Log.e("TAG_EditDeviceUtil", "run: 异常-->" + e.toString());
                    Thread.currentThread().interrupt();
                }
                // Hands the deleted MAC back to the handler thread, where 10004 runs the node
                // switch with isOnlyMaster=true.
                Message message = new Message();
                message.what = 10004;
                message.obj = deleteDevice.getDeviceMac();
                handler.sendMessage(message);
            }).start();

        },500);
    }
    /**
     * The master is the first connected INFINITY device; if it is in mList, haveMaster is set and
     * that device is kept for the node switch after the delete command completes.
     */
    public static void deleteInfinityDeviceList(List<SoldafenDevice> mList) {
        haveMaster=false;
        SoldafenDevice masterDevice = new SoldafenDevice();
        List<BleDevice> allDevices = DeviceEditUtil.getAllConnectedInfinityDevice();
        List<SoldafenDevice> removeList = new ArrayList<>();
        if (mList != null && mList.size() != 0) {
            // removeList ends up holding the same devices as mList; only the master check differs
            // per item.
            for (SoldafenDevice device : mList) {
                removeList.add(device);
                if (!haveMaster) {
                    if (allDevices != null && allDevices.size() > 0) {
                        //表示有主节点
                        if (device.getDeviceMac().equals(allDevices.get(0).getMac())) {
                            haveMaster = true;
                            masterDevice = device;
                        }
                    }
                }
            }
            LogUtils.w("delete20230706 是否有主节点---"+"haveMaster---"+haveMaster);

            LogUtils.w("delete20230706 "+"删除优化","开始移除INFINITY设备");
            // Local rows and online-list entries go first; only the BLE delete waits for the
            // controller.
            DeviceEditUtil.removeInfinityDevice(mList);
            LogUtils.w("delete20230706 "+allDevices);
            // With no connected INFINITY device the command cannot be sent, so the else branch
            // below only updates the local rows.
            if (allDevices != null && allDevices.size() > 0) {
                String masterMac = allDevices.get(0).getMac();
                SoldafenDevice tempMaster = masterDevice;

                //多节点删除
                BleDeviceControl ctl = new BleDeviceControl(allDevices.get(0),
                        new BleDeviceControl.BleCallback() {
                            // Runs when the delete command completes: drops the deleted devices
                            // from the online list, then either moves the connection off the
                            // deleted master or announces the finish.
                            @Override
                            public void callback(int cmdType) {
                                Log.e("TAG_EditDeviceUtil", "删除流程走完。。。。00" + haveMaster + "---" + App.getInstance().user.mInfinityDeviceList.toString());
                                removeOnlineDeviceList(removeList);
                                Log.e("TAG_EditDeviceUtil", "删除流程走完。。。。0011" + haveMaster + "---" + App.getInstance().user.mInfinityDeviceList.toString());
                                //连接另一个
                                List<SoldafenDevice> allInfinityDevice2 = DataSyncUtils2.getAllRawInfinityDevice();
                                // A switch is only tried when the master was deleted and both the
                                // online list and the stored INFINITY devices still have entries;
                                // tempMaster is then the real master, not the blank placeholder.
                                if (haveMaster
                                        && App.getInstance().user.mInfinityDeviceList != null
                                        && App.getInstance().user.mInfinityDeviceList.size() > 0 && allInfinityDevice2.size() > 0) {
                                    changeGroupDelDeviceNode(tempMaster, false);
                                } else {
                                    // No switch is possible or needed, so the delete ends here,
                                    // and a deleted master is disconnected directly.
                                    Log.e("TAG_EditDeviceUtil", "删除流程走完。。2222。。" + masterMac);
                                    handler.sendEmptyMessage(10003);
                                    if (haveMaster) {
                                        BleManager.getInstance().disconnect(masterMac);
                                    }
                                }
                            }

                            @Override
                            public void sendOver() {
                                Log.e("TAG_EditDeviceUtil", "sendOver: 完成----------");
                            }

                            @Override
                            public void onNotify(BleDevice device, byte[] data) {

                            }
                        });
                // The 500 ms delay runs on the calling thread's Looper; setMasterEnd reorders the
                // list before the command is sent with the app's network id.
                if (removeList.size() > 0) {
                    Log.e("TAG_EditDeviceUtil", "deleteInfinityDeviceList: 开始删除设备000000");
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        Log.e("TAG_EditDeviceUtil", "run: 开始删除设备111" + removeList);
                        List<SoldafenDevice> sortedList = BleDeviceControlEffects.setMasterEnd(removeList);
                        LogUtils.d("删除优化",sortedList.toString());
                        BleDeviceControlEffects.SyncRGB1LightListDel(ctl, sortedList, App.getInstance().networkId,0);
                    }, 500);
                }
            } else {
                // Devices still in ADD status are deleted outright; all others stay in the
                // database with status DELETED.
                for (SoldafenDevice device : mList) {
                    if (device.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        device.delete();
                    } else {
                        device.setRealStatus(DataSyncStatus.DELETED.getCode());
                        device.update();
                    }
                }
                handler.sendEmptyMessage(10003);
            }

        }
    }

    //已连接的INFINITY设备,没有已连接设备时返回null
    public static List<BleDevice> getAllConnectedInfinityDevice() {
        // Returns an empty list, not null, when devices are connected but none has command type 2,
        // so callers must check both cases.
        List<BleDevice> list = new ArrayList<>();
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        // A null or empty connected list gives null.
        if (allConnectedDevice != null && !allConnectedDevice.isEmpty()) {
            for (BleDevice device : allConnectedDevice) {
                if (DeviceConfigHelper.getCommandType(device.getLightType()) == 2) {
                    list.add(device);
                }
            }
            return list;
        }
        return null;
    }

    private static boolean isHuawei() {
        return Build.MANUFACTURER.contains("HUAWEI");
    }

    //是否属于当前网络的设备
    public static boolean checkNetworkId(BleDevice device) {
        // A null device never counts as part of the network.
        if (device == null) {
            return false;
        }
        // For the manufacturer checked by isHuawei, a device reporting network id 0 is accepted
        // only if its MAC is stored in the database.
        if (isHuawei() && device.getDeviceNetworkId() == 0) {
            LogUtils.e("华为特殊处理");
            SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(device.getMac());
            return deviceByMac != null;
        }

        LogUtils.d("重启重连 " + device.getNickName());
        // Ids -1 and 0 are also accepted; with app networkId 5, a device reporting 7 is rejected
        // and one reporting 0 or 5 passes.
        return device.getDeviceNetworkId() == App.getInstance().networkId || device.getDeviceNetworkId() == -1 || device.getDeviceNetworkId() == 0;
    }

    public static void delOldBleDevice(SoldafenDevice device) {
        // Disconnects first so the link does not stay open to a device whose row is being removed.
        if (BleManager.getInstance().isConnected(device.getDeviceMac())) {
            BleManager.getInstance().disconnect(device.getDeviceMac());
        }
        // Same rule as the bulk delete paths: ADD-status rows are removed, others are marked
        // DELETED and saved.
        if (device.getRealStatus() == DataSyncStatus.ADD.getCode()) {
            device.delete();
        } else {
            device.setRealStatus(DataSyncStatus.DELETED.getCode());
            device.update();
        }
    }

    /**
     * Here the master is App mDevice; it is taken out of the main pass and added last to
     * bleDeviceList, so the deletion list ends with it.
     */
    public static void delete24GBleDeviceList(List<SoldafenDevice> mList) {
        haveMaster = false;
        SoldafenDevice mSoldafenDevice = new SoldafenDevice();
        List<SoldafenDevice> bleDeviceList = new ArrayList<>();
        if (mList != null && !mList.isEmpty()) {
            for (SoldafenDevice device : mList) {
                // Without an App mDevice no device can be the master, so each one goes to the
                // plain list.
                if (App.getInstance().mDevice != null) {
                    if (device.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                        haveMaster = true;
                        mSoldafenDevice = device;
                        Log.e("TAG_EditDeviceUtil", "MyRegisterRxBus: 有主设备--------haveMaster" + haveMaster);
                    } else {
                        bleDeviceList.add(device);
                    }
                } else {
                    bleDeviceList.add(device);
                }
            }

            // Runs before the controller is built, so mInfinityDeviceList.get(0) below is read
            // after the removal; removeInfinityDevice keeps the master entry.
            removeInfinityDevice(mList);

            // mSoldafenDevice starts as a blank object, so a non-null MAC is the test for whether
            // the master was found.
            if (mSoldafenDevice.getDeviceMac() != null) {
                bleDeviceList.add(mSoldafenDevice);
            }

            // Needs both a current device and at least one online entry; otherwise the rows are
            // only updated locally.
            if (App.getInstance().mDevice != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                String masterMac = App.getInstance().user.mInfinityDeviceList.get(0).getMac();
                SoldafenDevice tempMaster = mSoldafenDevice;
                List<SoldafenDevice> tempBleList = bleDeviceList;
                // tempBleList refers to the same list as bleDeviceList, so the callback removes
                // exactly the devices the command was sent for.
                BleDeviceControl ctl = new BleDeviceControl(
                        App.getInstance().user.mInfinityDeviceList.get(0),
                        new BleDeviceControl.BleCallback() {
                            // Same outcome as the INFINITY delete callback, but the switch goes
                            // through changeDelDeviceNode, which uses the startScan(String) and
                            // 10002 disconnect path.
                            @Override
                            public void callback(int cmdType) {
                                Log.e("TAG_EditDeviceUtil", "删除流程走完。。。。00" + haveMaster
                                        + "---"
                                        + App.getInstance().user.mInfinityDeviceList.toString());
                                removeOnlineDeviceList(tempBleList);
                                Log.e("TAG_EditDeviceUtil", "删除流程走完。。。。0011" + haveMaster
                                        + "---"
                                        + App.getInstance().user.mInfinityDeviceList.toString());
                                List<SoldafenDevice> allInfinityDevice2 = DataSyncUtils2.getAllRawInfinityDevice();
                                // Needs the deleted master, a non-empty online list and at least
                                // one stored INFINITY device.
                                if (haveMaster && App.getInstance().user.mInfinityDeviceList != null && !App.getInstance().user.mInfinityDeviceList.isEmpty() && !allInfinityDevice2.isEmpty()) {
                                    Log.e("TAG_EditDeviceUtil", "删除流程走完。。111。。");
                                    // Cleared before switching node.
                                    haveMaster = false;
                                    changeDelDeviceNode(tempMaster);
                                } else {
                                    // haveMaster is still true here only when the lists were
                                    // empty, so the master is disconnected without a switch.
                                    Log.e("TAG_EditDeviceUtil", "删除流程走完。。2222。。" + masterMac);
                                    handler.sendEmptyMessage(10003);
                                    if (haveMaster) {
                                        BleManager.getInstance().disconnect(masterMac);
                                    }
                                }

                            }

                            @Override
                            public void onNotify(BleDevice device, byte[] data) {

                            }

                            @Override
                            public void sendOver() {

                            }
                        });

                // Waits 500 ms on the caller's Looper before sending; the list is passed through
                // setMasterEnd first.
                if (bleDeviceList.size() > 0) {
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        Log.e("TAG_EditDeviceUtil", "run: 开始删除设备222" + bleDeviceList);
                        BleDeviceControlEffects.SyncRGB1LightListDel(ctl, BleDeviceControlEffects.setMasterEnd(bleDeviceList), App.getInstance().networkId,0);
                    }, 500);
                }
            } else {
                // Fallback when no device can receive the command: local rows only, then the
                // finish signal.
                for (SoldafenDevice device : mList) {
                    if (device.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        device.delete();
                    } else {
                        device.setRealStatus(DataSyncStatus.DELETED.getCode());
                        device.update();
                    }
                }
                handler.sendEmptyMessage(10003);
            }

        }
    }

    /**
     * 切换主节点
     */
    public static void changeDeviceNode(SoldafenDevice device) {
        Log.e("TAG_EditDeviceUtil", "---changeDeviceNode---2切换节点");
        // Does nothing when no INFINITY device is online. The scanning flag is set first because
        // scanTimer.onFinish checks it before retrying.
        if (App.getInstance().user.mInfinityDeviceList != null && !App.getInstance().user.mInfinityDeviceList.isEmpty()) {
            App.getInstance().mBleGattCallback.scanning = true;
            startChangMasterScan(device.getDeviceMac());
        }
    }

    /**
     * Same as the SoldafenDevice overload, taking the MAC from a scanned BleDevice.
     */
    public static void changeDeviceNode(BleDevice device) {
        Log.e("TAG_EditDeviceUtil", "---changeDeviceNode---2切换节点");
        if (App.getInstance().user.mInfinityDeviceList != null && !App.getInstance().user.mInfinityDeviceList.isEmpty()) {
            App.getInstance().mBleGattCallback.scanning = true;
            startChangMasterScan(device.getMac());
        }
    }

    /**
     * Removes the first online entry whose MAC matches; when isOnlyMaster is false it also
     * announces the finish first, even if mac is null.
     */
    private static void removeOldMaster(String mac,boolean isOnlyMaster) {
        Log.e("TAG_EditDeviceUtil", "connect---->" + "removeOldMaster:" + mac);
        if (!isOnlyMaster) {
            handler.sendEmptyMessage(10003);
        }

        // An empty online list or a null mac leaves the list untouched.
        if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
            if (mac == null) {
                return;
            }
            // Stopping right after the removal keeps the for-each from advancing over a modified
            // list, which a fail-fast iterator would reject.
            for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                if (bleDevice.getMac() != null && mac.equals(bleDevice.getMac())) {
                    App.getInstance().user.mInfinityDeviceList.remove(bleDevice);
                    break;
                }
            }
        }
    }

    /**
     * 从在线设备列表中移除这些设备
     */
    static void removeOnlineDeviceList(List<SoldafenDevice> mList) {
        // Changes only the in-memory online list; database rows are not touched here.
        removeOnlineDevice(mList);
    }

    private static void removeOnlineDevice(List<SoldafenDevice> mList) {
        for (SoldafenDevice device : mList) {
            // Only the first matching entry per device is removed, and the break ends the scan
            // right after the removal as the iterator requires.
            for (BleDevice device1 : App.getInstance().user.mInfinityDeviceList) {
                if (device.getDeviceMac().equals(device1.getMac())) {
                    App.getInstance().user.mInfinityDeviceList.remove(device1);
                    break;
                }
            }
        }

    }


    /**
     * 移除不属于当前网络的设备
     */
    public static ObservableList<BleDevice> removeAnotherNetworkIdDevice(
            ObservableList<BleDevice> list) {
        // Filters in place and returns the same list object, keeping order; clearing and re-adding
        // notifies the list's observers.
        ObservableArrayList<BleDevice> result = new ObservableArrayList<>();
        for (BleDevice bleDevice : list) {
            if (checkNetworkId(bleDevice)) {
                result.add(bleDevice);
            }
        }
        list.clear();
        list.addAll(result);
        return list;
    }


    /**
     * 移除重复设备
     **/
    public static ObservableList<BleDevice> removeRepeatedDevice(
            ObservableList<BleDevice> list) {
        // Keeps the first device seen for each MAC and drops later duplicates; since HashSet
        // accepts one null, only the first device with a null MAC is kept.
        Set<String> macSet = new HashSet<>();
        ObservableArrayList<BleDevice> result = new ObservableArrayList<>();
        for (BleDevice device : list) {

            if (macSet.add(device.getMac())) {
                result.add(device);
            }
        }
        list.clear();
        list.addAll(result);
        return list;

    }

    /**
     * Group node switch: the first scanned device that is stored as INFINITY and passes
     * checkNetworkId becomes targetMac, and 10000 is sent to the given handler; the mac argument
     * is only logged.
     */
    public static void startGroupScan(String mac, Handler handler) {
        BleDeviceControl.getInstance().setScanRule(10);
        Log.e("TAG_EditDeviceUtil", "----startScan----" + mac);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice e) {
                // The database is re-read for every advertisement, and the inner loop stops at the
                // first accepted match.
                List<SoldafenDevice> allInfinityDevice = DataSyncUtils2.getAllRawInfinityDevice();
                for (SoldafenDevice soldafenDevice : allInfinityDevice) {
                    if (e.getMac().equals(soldafenDevice.getDeviceMac())) {
                        if (checkNetworkId(e)) {
                            App.getInstance().mBleGattCallback.keepInfinityList = true;
                            Log.e("TAG_EditDeviceUtil", "connect----" + e);
                            DeviceEditUtil.setTargetMac(e.getMac());
                            // Can be sent for more than one result before the scan stops, since
                            // 10000 cancels the scan through its own 10001 message.
                            handler.sendEmptyMessage(10000);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> List1) {
                // A scanned device with connection type 1 that is stored in the database ends the
                // callback early: no offline marking and no finish event.
                if (List1 != null && List1.size() > 0) {
                    CopyOnWriteArrayList<BleDevice> copyOnWriteArrayList = new CopyOnWriteArrayList<>(
                            List1);
                    for (BleDevice bleDevice : copyOnWriteArrayList) {
                        int connectionType = DeviceConfigHelper.getConnectionType(
                                bleDevice.getLightType());
                        if (connectionType == 1) {
                            SoldafenDevice device = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
                            if (device != null) {
                                return;
                            }
                        }
                    }
                }
                // Otherwise all 2.4G devices are marked offline and the delete is announced as
                // finished.
                DataSyncUtils2.setAll24GDeviceOffline();
                DeviceEditUtil.getHandler().sendEmptyMessage(10003);
            }
        });
    }

    /**
     * Finds a new node for the 2.4G delete path: the first stored, in-network INFINITY result
     * becomes connectingDevice, the scan stops, and 200 ms later 10002 disconnects the old MAC.
     */
    public static void startScan(String mac) {
        BleDeviceControl.getInstance().setScanRule(10);
        Log.e("TAG_EditDeviceUtil", "----startScan----" + mac);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice e) {
                Log.e("TAG_EditDeviceUtil", "在线设备----" + e);
                List<SoldafenDevice> allInfinityDevice = DataSyncUtils2.getAllRawInfinityDevice();
                for (SoldafenDevice soldafenDevice : allInfinityDevice) {
                    if (e.getMac().equals(soldafenDevice.getDeviceMac())) {
                        if (checkNetworkId(e)) {
                            Log.e("TAG_EditDeviceUtil", "connect---->qq:断开连接");
                            // Recorded before the disconnect so the GATT callback knows which
                            // device it is moving to.
                            App.getInstance().mBleGattCallback.connectingDevice = e;
                            App.getInstance().mBleGattCallback.keepInfinityList = true;
                            DeviceEditUtil.setScanMac(mac);
                            BleManager.getInstance().cancelScan();
                            // The 200 ms delay comes after cancelScan; pendingChange makes only
                            // the first of these messages act.
                            handler.sendEmptyMessageDelayed(10002, 200);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> List1) {
                // Same early exit as startGroupScan: a stored type-1 device in the results keeps
                // 2.4G devices from being marked offline.
                if (List1 != null && !List1.isEmpty()) {
                    ArrayList<BleDevice> copyOnWriteArrayList = new ArrayList<>(List1);
                    for (BleDevice bleDevice : copyOnWriteArrayList) {
                        int connectionType = DeviceConfigHelper.getConnectionType(
                                bleDevice.getLightType());
                        if (connectionType == 1) {
                            SoldafenDevice device = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
                            if (device != null) {
                                return;
                            }
                        }
                    }
                }
                Log.e("TAG_EditDeviceUtil", "onScanFinished: --**--**---");
                DataSyncUtils2.setAll24GDeviceOffline();
                handler.sendEmptyMessage(10003);
            }
        });
    }

    /**
     * 组断开-->更改主节点
     */
    public static void changeGroupDelDeviceNode(SoldafenDevice tempDevice, boolean isOnlyMaster) {
        // The deleted master is marked DELETED in the database before any check, so this happens
        // even when no online node remains to switch to.
        Log.e("TAG_EditDeviceUtil", "changeGroupDelDeviceNode: isOnlyMaster-->"+isOnlyMaster);
        Log.e("TAG_EditDeviceUtil", "---changeDeviceNode---切换节点");
        tempDevice.setRealStatus(DataSyncStatus.DELETED.getCode());
        boolean isSuc = tempDevice.update();
        Log.e("TAG_EditDeviceUtil", "changeGroupDelDeviceNode: isSuc--->"+isSuc);
        // The switch runs only if an online entry remains; the old master is removed from the list
        // and disconnected before scanning.
        if (App.getInstance().user.mInfinityDeviceList != null && !App.getInstance().user.mInfinityDeviceList.isEmpty()) {
            String tempMaster = tempDevice.getDeviceMac();
            removeOldMaster(tempMaster,isOnlyMaster);
            BleManager.getInstance().disconnect(tempMaster);

            // The 100 ms wait gives the disconnect time before startGroupScan, which uses the
            // class handler for its 10000 message.
            new Handler(Looper.myLooper()).postDelayed(() -> {
                connecting = false;
                startGroupScan(tempMaster,handler);

            }, 100);
        }
    }

    /**
     * 切换主节点
     */
    public static void changeDelDeviceNode(SoldafenDevice tempDevice) {
        // No switch is made when the online list is empty or null.
        Log.e("TAG_EditDeviceUtil", "---changeDeviceNode---切换节点");
        if (App.getInstance().user.mInfinityDeviceList != null && !App.getInstance().user
                .mInfinityDeviceList.isEmpty()) {
            String tempMaster = tempDevice.getDeviceMac();

            // Cleared before the scan so the 10002 message it triggers is not ignored.
            pendingChange = false;
            startScan(tempMaster);
            // Runs after the scan has started, and with isOnlyMaster false it sends 10003 at once.
            removeOldMaster(tempMaster,false);
        }
    }

    /**
     * Reconnect scan: on finish, connects to the first result that is a stored INFINITY device on
     * this network; if none matches, a ReconnectResultEvent is posted.
     */
    public static void startScan() {
        BleDeviceControl.getInstance().setScanRule(5);
        Log.e("TAG_EditDeviceUtil", "----startScan----1");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice e) {
                Log.e("TAG_EditDeviceUtil", "在线设备----" + e);
            }

            @Override
            public void onScanFinished(List<BleDevice> List1) {
                // Results are checked in scan order, and the first device that passes both checks
                // ends the loop with a connect.
                for (int i = 0; i < List1.size(); i++) {
                    BleDevice device = List1.get(i);
                    if (device.getMac() != null && DataSyncUtils2.haveInfinityDeviceByMac(
                            device.getMac())) {
                        if (checkNetworkId(device)) {
                            BleManager.getInstance().connect(device, App.getInstance().mBleGattCallback);
                            return;
                        }
                    }
                }
                EventBus.getDefault().post(new ReconnectResultEvent(0, 1, 1));

            }
        });
    }

    /**
     * Connects to one given MAC: the current master is disconnected, and the timer retries the
     * whole scan every 3 s while the GATT callback's scanning flag stays true and nothing is seen.
     */
    public static void startChangMasterScan(String mac) {
        connectHandled = false;
        DeviceEditUtil.masterMac = mac;
        Log.e("TAG_EditDeviceUtil", "----startScan----2");
        // Cancelling first makes a repeat call restart the 3 s count instead of leaving the old
        // one running.
        scanTimer.cancel();
        scanTimer.start();
        BleDevice masterDevice = App.getInstance().user.getMasterDevice();
        if (masterDevice != null) {
            BleManager.getInstance().disconnect(masterDevice);
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice e) {
                // Any result, even a different device, stops the retry timer for this scan.
                scanTimer.cancel();
                LogUtils.e("在线设备----" + e);
                // Connects only when the target MAC advertises and passes the network check, and
                // connectHandled keeps it to one connect per scan.
                if (!connectHandled && e.getMac().equals(mac)) {
                    if (checkNetworkId(e)) {
                        connectHandled = true;
                        App.getInstance().mBleGattCallback.keepInfinityList = true;
                        BleManager.getInstance().connect(mac, App.getInstance().mBleGattCallback);
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> List1) {
                // If the target never appeared, the node switch is announced as finished on both
                // buses so waiting screens are released.
                boolean flag = false;
                for (BleDevice bleDevice : List1) {
                    if (bleDevice.getMac().equals(mac)) {
                        flag = true;
                    }
                }
                if (!flag) {
                    RxBus.getDefault().post(new NodeChangeFinishEvent());
                    EventBus.getDefault().post(new NodeChangeFinishEvent());
                }

            }
        });
    }

    /**
     * Connects to the first stored INFINITY device seen on this network; on finish it updates the
     * collect flag for the scene's command-type-2 devices and announces the end if the last target
     * MAC was missing.
     */
    public static void startScanMasterDisconnect(SoldafenScene soldafenScene) {

        // Cleared so this scan can make its one connect.
        connectHandled = false;

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice e) {
                // Results without a MAC are skipped.
                if (!connectHandled && e.getMac() != null) {
                    if (DataSyncUtils2.haveInfinityDeviceByMac(e.getMac())) {
                        if (checkNetworkId(e)) {
                            connectHandled = true;
                            App.getInstance().mBleGattCallback.connectingDevice = e;
                            BleManager.getInstance().connect(e, App.getInstance().mBleGattCallback);
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> List1) {
                //主控标识
                boolean flag = false;
                // Copied so the finish logic loops over its own list; flag compares against the
                // static masterMac from the last startChangMasterScan call.
                List<BleDevice> mList = new ArrayList<>();
                mList.addAll(List1);
                for (BleDevice bleDevice : mList) {
                    if (bleDevice.getMac().equals(masterMac)) {
                        flag = true;
                    }
                }

                List<SoldafenDevice> allDeviceByScene = new ArrayList<>();
                allDeviceByScene.addAll(DataSyncUtils2.getDeviceByScene(soldafenScene));
                // Only devices with command type 2 in this scene are changed; other devices keep
                // their stored flag.
                for (SoldafenDevice soldafenDevice : allDeviceByScene) {
                    int commandType = DeviceConfigHelper.getCommandType(
                            soldafenDevice.getDeviceType());
                    if (commandType == 2) {
                        boolean flag1 = true;
                        if (!mList.isEmpty()) {
                            for (BleDevice bleDevice : mList) {
                                if (soldafenDevice.getDeviceMac().equals(bleDevice.getMac())) {
                                    //同一个网络
                                    if (bleDevice.getDeviceNetworkId() == App.getInstance().networkId) {
                                        // A device seen in the results is set to true only when
                                        // its network id equals the app's; seen devices on another
                                        // network keep their value.
                                        soldafenDevice.setCollect(true);
                                        soldafenDevice.update();
                                    }
                                    flag1 = false;
                                }
                            }
                        }
                        // A device missing from the results is set to false unless it is the
                        // current master device, whose flag is left unchanged.
                        if (flag1) {
                            //不是主控设备
                            if (App.getInstance().user.getMasterDevice() == null || App.getInstance().user.getMasterDevice() != null && !App.getInstance().user.getMasterDevice().getMac().equals(soldafenDevice.getDeviceMac())) {
                                soldafenDevice.setCollect(false);
                                soldafenDevice.update();
                            }
                        }
                    }

                }

                // Same signal as startChangMasterScan when the target MAC was not in the results.
                if (!flag) {
                    RxBus.getDefault().post(new NodeChangeFinishEvent());
                    EventBus.getDefault().post(new NodeChangeFinishEvent());
                }


            }
        });

    }


    /**
     * Drops the given devices from the online list except the current master device, which stays
     * so it can still carry commands, then deletes their database rows.
     */
    public static void removeInfinityDevice(List<SoldafenDevice> Ilist){
        List<BleDevice> removeList = new ArrayList<>();
        BleDevice masterDevice = App.getInstance().user.getMasterDevice();
        for (SoldafenDevice soldafenDevice : Ilist) {
            LogUtils.w("delete20230706 "+"删除优化","移除INFINITY设备 "+soldafenDevice.getDeviceNickName());

            if (App.getInstance().user.mInfinityDeviceList != null&&!App.getInstance().user.mInfinityDeviceList.isEmpty()){
                for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                    if (soldafenDevice.getDeviceMac().equals(bleDevice.getMac())) {
                        // With no master device, every matching entry is removed.
                        if (masterDevice != null) {
                            if (!Objects.equals(masterDevice.getMac(),bleDevice.getMac())) {
                                removeList.add(bleDevice);
                            }
                        } else {
                            removeList.add(bleDevice);
                        }

                    }
                }
            }
        }
        // Entries are collected first and removed together after the loop, so the online list is
        // not changed during its own iteration.
        App.getInstance().user.mInfinityDeviceList.removeAll(removeList);
        // The database delete covers all given devices, including the master that stayed in the
        // online list.
        DataSyncUtils2.deleteDeviceList(Ilist);
        LogUtils.d("删除优化","移除INFINITY设备结束");

    }
}
