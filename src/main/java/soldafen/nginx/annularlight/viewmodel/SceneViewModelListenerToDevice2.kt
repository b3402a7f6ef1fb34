package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils as g
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.event.GroupStateReflushEvent
import unnamed.BleCommander
import unnamed.ByteUtils
import unnamed.DataSyncUtils2
import unnamed.ProjectorCommands
import unnamed.RxBus

/**
 * [BleCommander.Callback] that maps incoming device notification bytes to device
 * attribute updates.
 *
 * Processes three notification types:
 * - `0x78 0x02` power / standby status
 * - `0x78 0x15` DMX switch state
 * - Battery command responses
 *
 * Power updates and battery updates of known devices emit [SceneViewModel.refreshEvent]
 * so the UI redraws. Without a view model (the answers to the queries the scan page sends a
 * light it has just added) only the stored device changes; the scene reads it as it shows again.
 */
internal class SceneViewModelListenerToDevice2(
    private val device: BleDevice,
    private val viewModel: SceneViewModel?
) : BleCommander.Callback {

    /** No action needed. */
    override fun callback(num: Int) {}

    /**
     * Inspects [data] for known notification patterns (power, DMX, battery) and updates
     * the corresponding device fields so the UI reflects the latest state.
     */
    override fun onNotify(notifyDevice: BleDevice, data: ByteArray) {
        LogUtils.e("onCharacteristicChanged : notify = " + "BLE---" + g.bytes2HexString(data))
        if (data[0].toInt() == 0x78) {
            // && binds tighter than ||, so this matches either a 0x02 packet of at least five
            // bytes or any standby status command.
            if (data.size >= 5 && data[1].toInt() == 0x02 || ProjectorCommands.getInstance().isStandbyStatusCommand(data)) {
                val deviceByMac = DataSyncUtils2.getDeviceByMac(device.getMac())
                LogUtils.e("获取最新设备" + device.getNickName())
                // Byte 3 equal to 0x01 means power on; any other value is treated as off.
                if (data[3].toInt() == 0x01) {
                    if (deviceByMac != null) {
                        deviceByMac.setSwitchPower(true)
                        deviceByMac.isCollect = true
                        deviceByMac.update()
                    }
                } else {
                    if (deviceByMac != null) {
                        deviceByMac.setSwitchPower(false)
                        deviceByMac.isCollect = true
                        deviceByMac.update()
                    }
                }
                // Runs even when no device matches the MAC, so the UI refreshes either way.
                viewModel?.refreshEvent?.call()
            }
            // These checks are independent ifs, not else-if, so one packet can trigger more than
            // one update.
            if (data[1].toInt() == 0x15) {
                LogUtils.e("0x15: queryLightDmxMode-----------")
                val deviceByMac = DataSyncUtils2.getDeviceByMac(device.getMac())
                if (deviceByMac != null) {
                    deviceByMac.setSwitchDmx(data[4] == 0x01.toByte())
                    deviceByMac.update()
                }
            }
            if (BleCommander.getInstance().isDeviceBatteryCommand(data)) {
                // Bytes 3 to 8 carry the reporting device's MAC. The lookup uses this MAC, not the
                // connected device's, so a battery report can update another device.
                val bytes = byteArrayOf(data[3], data[4], data[5], data[6], data[7], data[8])
                var deviceMac = BleCommander.getInstance().getMacString(bytes)
                val deviceByMac = DataSyncUtils2.getDeviceByMac(deviceMac)
                val battery = BleCommander.getInstance().parseBattery(data)
                // Battery is stored only for a known device with a MAC; for an unknown device the
                // parsed value is discarded.
                if (deviceByMac != null && deviceByMac.deviceMac != null) {
                    LogUtils.e("isDeviceBatteryCommand: 接收蓝牙返回->NUM---Scence---ble" + ByteUtils.bytes2HexString(data))
                    deviceByMac.deviceBattery = battery
                    deviceByMac.update()
                    viewModel?.refreshEvent?.call()
                }
            }
        }
    }

    /** Posts a [GroupStateReflushEvent] once the data has been sent. */
    override fun sendOver() {
        LogUtils.e("sendOver: 数据发送完成，可通知GroupsFragment更新-----------")
        // Fires after every completed send, not once per device.
        RxBus.getDefault().post(GroupStateReflushEvent())
    }
}
