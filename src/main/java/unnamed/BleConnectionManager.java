/*
 * Serves as one app-wide GATT callback that turns BLE connect, success and disconnect
 * notifications into shared-state updates and broadcasts. Each callback edits App's passdevices
 * list and the user's mInfinityDeviceList, and posts int-keyed maps and GroupStateUpdateEvent on
 * RxBus. For the saved SoldafenDevice found by MAC, it also updates the collect flag and posts
 * status events on EventBus. Callers set the public flags before connecting: isUpdate picks the
 * map keys, keepInfinityList shields the Infinity list, and scanning makes a success cancel the
 * running scan.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleGattCallback;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.event.ConnectStatus;
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.GroupStateUpdateEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ToastUtils;

public class BleConnectionManager extends BleGattCallback {
    /**
     * Only stored and returned; no callback in this class reads it.
     */
    private String clickMacToConnect;
    private boolean auto;
    /**
     * Cleared by onConnectSuccess when the connected MAC matches this device's MAC.
     */
    public BleDevice connectingDevice;
    /**
     * Selects key 10001 instead of 10000 on success, where it is then reset, and 10005 instead of
     * 10004 on disconnect, where it is left as is.
     */
    public boolean isUpdate = false;
    /**
     * Stops onConnectFail from clearing the Infinity list; onDisConnected keeps the first entry
     * matching the dropped MAC and resets this to false.
     */
    public boolean keepInfinityList = false;
    public boolean scanning = false;
    public boolean pendingConnect = false;
    public boolean dfuActive = false;
    public boolean isReconnecting = false;
    public boolean isChangingNode = false;

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static final class SingletonHolder {
        static final BleConnectionManager INSTANCE = new BleConnectionManager();
    }

    public static BleConnectionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private BleConnectionManager() {
        this.connectingDevice = null;
    }

    /**
     * Keeps the first device per MAC in list order, then clears and refills the shared list in
     * place so its observers see the change. Example: [A1, B, A2], with A1 and A2 sharing a MAC,
     * becomes [A1, B].
     */
    private void removeDuplicateList() {
        HashSet set = new HashSet();
        ObservableArrayList observableArrayList = new ObservableArrayList();
        for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
            if (set.add(bleDevice.getMac())) {
                observableArrayList.add(bleDevice);
            }
        }
        App.getInstance().user.mInfinityDeviceList.clear();
        App.getInstance().user.mInfinityDeviceList.addAll(observableArrayList);
    }

    public String getClickMacToConnect() {
        return this.clickMacToConnect;
    }

    /**
     * True while some node of the Infinity list still holds its GATT connection.
     */
    public boolean isGattConnected() {
        return App.getInstance().user.getMasterDevice() != null;
    }

    public boolean isAuto() {
        return this.auto;
    }

    /**
     * Infinity devices are those whose light type maps to connection type 1.
     */
    public boolean isInfinity(BleDevice bleDevice) {
        return DeviceConfigHelper.getConnectionType(bleDevice.getLightType()) == 1;
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException bleException) {
        LogUtils.e("连接失败 " + bleDevice, bleException.getDescription());
        // The flag is not reset here, so it keeps sparing the list until onDisConnected meets a
        // matching entry.
        if (isInfinity(bleDevice) && !this.keepInfinityList) {
            App.getInstance().user.mInfinityDeviceList.clear();
        }
        // false pairs with the true posted by onStartConnect; key 10003 marks the map as a
        // failure.
        RxBus.getDefault().post(false);
        Map map = new HashMap();
        map.put(10003, bleDevice);
        RxBus.getDefault().post(map);
        RxBus.getDefault().post(new GroupStateUpdateEvent(bleDevice, false));
        // Without a saved record, no EventBus event is sent for the failure.
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
        if (deviceByMac != null) {
            deviceByMac.setCollect(false);
            deviceByMac.update();
            EventBus.getDefault().post(new DeviceConnectStatusEvent(ConnectStatus.DISCONNECTED, deviceByMac));
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
        Log.e("SingleBleGattCallback", "onConnectSuccess--->" + bleDevice.toString() + "---isUpdate---" + this.isUpdate);
        if (this.connectingDevice != null && bleDevice.getMac().equals(this.connectingDevice.getMac())) {
            this.connectingDevice = null;
        }
        // passdevices holds each device once by equals; onDisConnected removes it again.
        if (!App.getInstance().passdevices.contains(bleDevice)) {
            App.getInstance().passdevices.add(bleDevice);
        }
        // Inserting at index 0 keeps the newest Infinity node first, and removeDuplicateList keeps
        // that one when copies share a MAC.
        if (isInfinity(bleDevice) && !App.getInstance().user.mInfinityDeviceList.contains(bleDevice)) {
            App.getInstance().user.mInfinityDeviceList.add(0, bleDevice);
        }
        // A successful connection ends any scan flagged by scanning.
        if (this.scanning) {
            this.scanning = false;
            BleManager.getInstance().cancelScan();
        }
        Map map = new HashMap();
        // isUpdate is consumed here, so only the next success after it is set reports 10001.
        if (!this.isUpdate) {
            map.put(10000, bleDevice);
        } else {
            this.isUpdate = false;
            map.put(10001, bleDevice);
        }
        RxBus.getDefault().post(map);
        RxBus.getDefault().post(new GroupStateUpdateEvent(bleDevice, true));
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
        if (deviceByMac != null) {
            deviceByMac.setCollect(true);
            deviceByMac.update();
            // MAC dedup runs only when a saved record exists and more than one node is listed.
            if (isInfinity(bleDevice) && App.getInstance().user.mInfinityDeviceList.size() > 1) {
                removeDuplicateList();
            }
            EventBus.getDefault().post(new DeviceConnectStatusEvent(ConnectStatus.CONNECTED, deviceByMac));
            EventBus.getDefault().post(new DeviceOnlineStatusEvent(OnlineStatus.ONLINE, deviceByMac));
        }
    }

    @Override
    public void onDisConnected(boolean z, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
        Log.e("SingleBleGattCallback", "onDisConnected--->" + bleDevice.toString() + "---isUpdate---" + this.isUpdate);
        // Removal is attempted only when the list is non-empty.
        if (App.getInstance().passdevices.size() > 0) {
            App.getInstance().passdevices.remove(bleDevice);
        }
        // Shown on every disconnect, for any device type.
        ToastUtils.showShort(R.string.disconnected);
        Log.e("SingleBleGattCallback", "isUpdate-1-->" + this.isUpdate);
        // Dedup runs first, so normally one entry matches the dropped MAC. With keepInfinityList
        // set, the first match is kept and the flag is reset, and any later match is removed.
        if (isInfinity(bleDevice)) {
            if (App.getInstance().user.mInfinityDeviceList.size() > 1) {
                removeDuplicateList();
            }
            if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                Iterator<BleDevice> it = App.getInstance().user.mInfinityDeviceList.iterator();
                while (it.hasNext()) {
                    BleDevice next = it.next();
                    if (next.getMac().equals(bleDevice.getMac())) {
                        if (!this.keepInfinityList) {
                            Log.e("SingleBleGattCallback", "移除---》" + next.getMac());
                            it.remove();
                        } else {
                            this.keepInfinityList = false;
                        }
                    }
                }
            }
        }
        // Once no Infinity node remains, the pending device is cleared through the callback that
        // App holds.
        if (App.getInstance().user.mInfinityDeviceList.size() == 0) {
            App.getInstance().mBleGattCallback.connectingDevice = null;
        }
        Map map = new HashMap();
        // Unlike onConnectSuccess, isUpdate is not reset here.
        if (!this.isUpdate) {
            map.put(10004, bleDevice);
        } else {
            map.put(10005, bleDevice);
        }
        LogUtils.e("断开设备", bleDevice);
        RxBus.getDefault().post(map);
        RxBus.getDefault().post(new GroupStateUpdateEvent(bleDevice, false));
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
        if (deviceByMac != null) {
            deviceByMac.setCollect(false);
            deviceByMac.update();
        } else {
            // With no active saved record, this falls back to a deleted record and then to a new
            // SoldafenDevice, so the offline events always carry a device. These fallbacks are not
            // saved with update().
            deviceByMac = DataSyncUtils2.getDeviceByMacIncludingDeleted(bleDevice.getMac());
            if (deviceByMac == null) {
                deviceByMac = new SoldafenDevice(App.getInstance().user.getEmail(), bleDevice.getNickName(), bleDevice.getMac(), bleDevice.getLightType());
            }
            deviceByMac.setCollect(false);
        }
        LogUtils.e("推送设备状态", OnlineStatus.OFFLINE, deviceByMac.getDeviceNickName());
        EventBus.getDefault().post(new DeviceConnectStatusEvent(ConnectStatus.DISCONNECTED, deviceByMac));
        EventBus.getDefault().post(new DeviceOnlineStatusEvent(OnlineStatus.OFFLINE, deviceByMac));
    }

    @Override
    public void onStartConnect() {
        RxBus.getDefault().post(true);
    }

    public void setAuto(boolean z) {
        this.auto = z;
    }

    public void setClickMacToConnect(String str) {
        this.clickMacToConnect = str;
    }
}
