/*
 * Subscribes to BLE notifications from one stored light and turns its status packets into local
 * state. readDate looks the device up by MAC, builds a BleDevice and registers a notify callback.
 * Every packet is handed raw to the static NotifyListener. Packets with header 0x78 and command
 * byte 21 update the stored DMX switch flag, selectedMac and switchState. The listener is static,
 * so it is shared by every instance, and packets that arrive while it is null are still parsed.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashSet;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.DataSyncUtils2;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.SoldafenDevice;
import unnamed.SingleLiveEvent;

public class NWDMXChoiceMasterViewModel extends BaseViewModel {
    public SingleLiveEvent loadingState = new SingleLiveEvent();
    /**
     * MAC of the device whose status packet last carried byte 13; it is set together with
     * switchState.
     */
    public String selectedMac = null;
    public String unusedMac = null;
    /**
     * Shared by every instance; each callback checks it for null at that moment, so it can be
     * replaced or cleared while notifications keep arriving.
     */
    private static NotifyListener onNotify;

    public static void setOnNotify(NWDMXChoiceMasterViewModel.NotifyListener onNotify) {
        NWDMXChoiceMasterViewModel.onNotify = onNotify;
    }

    static NWDMXChoiceMasterViewModel.NotifyListener getOnNotify() {
        return onNotify;
    }

    public NWDMXChoiceMasterViewModel(@NonNull Application application) {
        super(application);

    }

    private final Set<String> macSet = new HashSet<>();


    @Override
    public void onCreate() {
        super.onCreate();

        macSet.clear();

    }

    /**
     * Posted true when byte 13 of a status packet is non-zero and false when it is zero.
     */
    public SingleLiveEvent<Boolean> switchState = new SingleLiveEvent<>();
    /**
     * Rebuilt on each readDate call; it holds the device the latest subscription was opened on.
     */
    public BleDevice device = null;

    /**
     * Returns without subscribing when no stored device has this MAC. Outside the demo scene the
     * device comes from the default Bluetooth adapter by MAC; in the demo scene it is built from
     * the stored nickname and MAC instead.
     */
    public void readDate(String mac) {
        SoldafenDevice entity = DataSyncUtils2.getDeviceByMac(mac);
        if (entity == null) {
            return;
        }
        if (entity != null && !App.getInstance().currentScene.isDemoScene()) {
            BluetoothDevice bleDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            device = new BleDevice(bleDevice);
        } else {
            device = new BleDevice(entity.getDeviceNickName(),entity.getDeviceMac());
        }

        // Subscribes to the notify characteristic under the given service; each call registers a
        // fresh callback that closes over mac.
        BleManager.getInstance().notify(
                device,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        if (getOnNotify() != null) {
                            getOnNotify().onNotifyCallback();
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // Failure reports through the same onNotifyCallback as success, so the
                        // listener learns only that the attempt finished.
                        if (getOnNotify() != null) {
                            getOnNotify().onNotifyCallback();
                        }

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        LogUtils.d("onCharacteristicChanged: ---DMX--->" + ConvertUtils.bytes2HexString(data) + "-----data---" + data.length);
                        // The raw packet is forwarded before the header check, so the listener
                        // also sees packets this method then rejects.
                        if (getOnNotify() != null) {
                            getOnNotify().onNotifyDate(data);
                        }

                        // Packets whose first byte is not 0x78 stop here after logging.
                        if (data[0] == 0x78) {
                        } else {
                            LogUtils.d("数据错误 包头不是0x78");
                            return;
                        }

                        //修改响应设备 是否连接DMX协议灯具
                        if (data[0] == 0x78 && data[1] == 21) {
                            // Re-reads the stored device so the flag is written to the current
                            // record. Byte 4 equal to 1 turns the switch on and any other value
                            // turns it off; update persists the change.
                            SoldafenDevice entity = DataSyncUtils2.getDeviceByMac(mac);
                            if (data[4] == 0x01) {
                                entity.setSwitchDmx(true);
                                entity.update();
                            } else {
                                entity.setSwitchDmx(false);
                                entity.update();
                            }

                            // Byte 13 is read only when the packet has at least 14 bytes, and
                            // bytes 14 and 15 are only logged. Example: a packet with byte 13 =
                            // 0x02 sets selectedMac to this MAC and posts true.
                            if (data.length > 13) {
                                LogUtils.d("data[13]---->" + data[13]);
                                if (data.length > 15) {
                                    LogUtils.d("data[14]---->" + data[14]);
                                    LogUtils.d("data[15]---->" + data[15]);
                                }
                                if (data[13] == 0x00) {
                                    selectedMac = mac;
                                    switchState.setValue(false);
                                } else {
                                    selectedMac = mac;
                                    switchState.setValue(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Receives every raw notification packet, plus one call for each subscription attempt, whether
     * it succeeded or failed.
     */
    public interface NotifyListener {
        void onNotifyDate(byte[] data);

        void onNotifyCallback();
    }
}
