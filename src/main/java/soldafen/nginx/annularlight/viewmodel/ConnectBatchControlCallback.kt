package soldafen.nginx.annularlight.viewmodel

import android.bluetooth.BluetoothGatt
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.callback.BleGattCallback
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException

/**
 * Connection of one GM16 of a batch: the commands of the main GM16 page go to every connected
 * member, so this only records how each connection went.
 */
class ConnectBatchControlCallback : BleGattCallback() {

    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
        LogUtils.i("批量控制设备已连接 ${bleDevice.mac}")
    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException?) {
        LogUtils.w("批量控制设备连接失败 ${bleDevice.mac} $exception")
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt?, status: Int) {
        LogUtils.i("批量控制设备已断开 ${device.mac}")
    }
}
