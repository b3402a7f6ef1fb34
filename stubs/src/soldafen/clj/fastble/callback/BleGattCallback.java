// Stand-in for FastBle's BleGattCallback (forked library soldafen.clj.fastble, not served by any registry).
package soldafen.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;

/** Connection events of one connect call, delivered on the main looper. */
public abstract class BleGattCallback {
    public void onStartConnect() {
    }

    public void onConnectFail(BleDevice bleDevice, BleException exception) {
    }

    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
    }

    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    }
}
