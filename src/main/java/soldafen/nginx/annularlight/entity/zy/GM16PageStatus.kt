/*
 * Holds the GM16 screen state: the selected page, the settings for each mode, and the connected
 * devices as a comma-joined MAC string. buildMacString writes that string from a device list.
 * deviceList reads it back into BleDevice objects through the Bluetooth adapter. isRunning picks
 * one mode's bean by currentPage to report whether that mode is active.
 */
package soldafen.nginx.annularlight.entity.zy

import android.bluetooth.BluetoothDevice
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.clj.fastble.BleManager

data class GM16PageStatus(
    var currentPage: Int = 0,
    var forwardDirection: Boolean = true,
    var openBatchControl: Boolean = false,
    var macString: String = "",
    var manualBean: GM16ManualBean = GM16ManualBean(),
    var realtimeBean: GM16RealtimeBean = GM16RealtimeBean(),
    var timelapseBean: GM16TimelapseBean = GM16TimelapseBean()
) {


    /**
     * An empty macString gives one empty entry, not an empty list, so readers must skip blank
     * items.
     */
    val macList: List<String>
        get() = macString.split(",")

    val deviceList: ArrayList<BleDevice>
        get() {
            val macList = macList
            val result = arrayListOf<BleDevice>()
            // If Bluetooth is off, this returns an empty list without reading any MAC.
            if (BleManager.getInstance().isBlueEnable) {
                for (mac in macList) {
                    // Skips the blank entry that an empty or trailing-comma string produces.
                    if (mac.isNotEmpty()) {
                        val remoteDevice: BluetoothDevice? = BleManager.getInstance().bluetoothAdapter.getRemoteDevice(mac)
                        if (remoteDevice != null) {
                            result.add(BleDevice(remoteDevice))
                        }
                    }
                }
            }
            return result
        }

    /**
     * Joins MACs with commas and no trailing separator: devices A and B give "A,B", and an empty
     * list gives "", which deviceList turns back into no devices.
     */
    fun buildMacString(list: List<BleDevice>) {
        val sb = StringBuilder()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                sb.append(list[i].mac)
                if (i < list.size - 1) {
                    sb.append(",")
                }
            }
        }
        macString = sb.toString()
    }

    /**
     * Page 1 checks the realtime bean and page 2 the timelapse bean. Any other page, including the
     * default 0, falls back to the manual bean's running flag.
     */
    val isRunning: Boolean
        get() = when (currentPage) {
            1 -> realtimeBean.runState != RunningStatus.STOP.status
            2 -> timelapseBean.runState != RunningStatus.STOP.status
            else -> manualBean.running
        }

    override fun toString(): String {
        return "GM16PageStatus(currentPage=$currentPage, forwardDirection=$forwardDirection, " +
                "openBatchControl=$openBatchControl, macString='$macString', manualBean=$manualBean, " +
                "realtimeBean=$realtimeBean, timelapseBean=$timelapseBean)"
    }
}
