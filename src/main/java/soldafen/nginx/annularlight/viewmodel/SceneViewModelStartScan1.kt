/*
 * Scan callback that drives the scene's repeating reconnect loop, keeping all its state in the
 * shared SceneViewModel. onScanStarted decides whether this cycle should reconnect and resets the
 * reconnect count. onScanFinished reloads the scene's devices, starts connections for scanned
 * devices that are neither connected nor manually disconnected, and marks command type 2 devices
 * available or offline. It then advances the slave-node counter, asks the UI to redraw and
 * schedules the next startCheckScanDevices, so each finished scan queues the next one.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.clj.fastble.BleManager
import unnamed.DeviceConfigHelper
import unnamed.DeviceEditUtil
import unnamed.DataSyncUtils2
import soldafen.clj.fastble.callback.BleScanCallback

/**
 * BLE scan callback that drives reconnection logic for devices registered in the current scene.
 *
 * Key responsibilities per scan cycle:
 * 1. Populate [deviceList] from [DataSyncUtils2] — the scene's registered devices.
 * 2. Reconnect scanned scene devices that are neither connected nor in the
 *    manual-disconnect list.
 * 3. Update the collect flag of command type 2 devices depending on whether
 *    they appear in the scan result.
 * 4. Count [SceneViewModel.checkSlaveNodeCount] up to three slave-node checks.
 *
 * Re-scans are chained via [SceneViewModel.startCheckScanDevices] with a 5-second delay
 * (1-second delay when no reconnect was started).
 *
 * @property isDeviceDeleteReconnect  True when this scan follows a device deletion; the
 *           delete-reconnect loading state is cleared afterwards.
 */
internal class SceneViewModelStartScan1(
    private val isDeviceDeleteReconnect: Boolean,
    private val viewModel: SceneViewModel,
) : BleScanCallback() {
    /**
     * Adds nothing to the base behaviour; all per-device work waits for onScanFinished.
     */
    override fun onLeScan(bleDevice: BleDevice) {
        super.onLeScan(bleDevice)
    }

    override fun onScanFinished(scanResultList: List<BleDevice>) {
        // Cleared first so the flag is reset even when the fragment is gone and the method returns
        // early.
        viewModel.setScanning(false)
        if (isDeviceDeleteReconnect) {
            // The delete-reconnect loading stays up for three more seconds while connections
            // begin, and is cleared even if the fragment is gone.
            viewModel.mHandler.postDelayed({
                viewModel.deviceDeleteReconnectLoadingEvent.setValue(false)
            }, 3000L)
        }
        // Returning here schedules no further rescan, so the loop ends once the fragment is gone.
        if (viewModel.isFragmentGone()) return

        // True when a master device exists; connection type 1 devices are then never connected
        // here, and otherwise at most one of them is connected per scan, since the flag is set
        // after the first attempt.
        var otgMainDeviceReconnected = App.getInstance().user.getMasterDevice() != null
        viewModel.deviceList.clear()
        // Reloaded from storage each cycle so scene changes since the last scan are seen; the !!
        // throws if the scene value is still null.
        viewModel.deviceList.addAll(DataSyncUtils2.getDeviceByScene(viewModel.scene.value!!))

        // --- Reconnect sweep ---
        // Scanned scene devices that are not manually disconnected and not connected
        // get reconnected.
        var reDeviceMac: String? = null
        if (viewModel.needReconnect
            && !viewModel.deviceList.isEmpty()
            && scanResultList.isNotEmpty()
        ) {
            val refreshedDevices = ArrayList<BleDevice>(scanResultList)
            for (refreshedDevice in refreshedDevices) {
                // Devices the user disconnected by hand are never reconnected by this sweep.
                if (!viewModel.manualDisconnectMacList.contains(refreshedDevice.getMac())) {
                    LogUtils.w("onScanFinished: 扫描到的设备nickName=" + refreshedDevice.getNickName()
                            + ",MAC->" + refreshedDevice.getMac())
                    for (deviceData in viewModel.deviceList) {
                        if (deviceData.deviceMac == refreshedDevice.getMac()
                            && !BleManager.getInstance()
                                .isConnected(refreshedDevice.getMac())
                        ) {
                            LogUtils.e("onScanFinished: 符合判断的设备nickName = "
                                    + refreshedDevice.getNickName() + ",MAC="
                                    + refreshedDevice.getMac() + ",deviceNetworkId="
                                    + refreshedDevice.getDeviceNetworkId())
                            // Type 1 devices that pass the network ID check are counted and added
                            // to the user's Infinity list even when no connection is started for
                            // them.
                            if (DeviceConfigHelper.getConnectionType(refreshedDevice.getLightType()) == 1) {
                                if (DeviceEditUtil.checkNetworkId(refreshedDevice)) {
                                    viewModel.reconnectTotalNum++
                                    LogUtils.e("重连2.4G设备 " + viewModel.reconnectTotalNum)
                                    App.getInstance().user.mInfinityDeviceList
                                        .add(refreshedDevice)
                                }
                                // continue moves to the next scene entry, not the next scan
                                // result.
                                if (otgMainDeviceReconnected) continue
                            }
                            // Reached for type 1 only while no master device exists and no type 1
                            // connection has started in this scan.
                            if (DeviceConfigHelper.getConnectionType(refreshedDevice.getLightType()) == 1) {
                                if (DeviceEditUtil.checkNetworkId(refreshedDevice)) {
                                    LogUtils.e("发起连接Infinity设备 " + deviceData.modifiedName + " "
                                            + deviceData.deviceNickName + " " + deviceData.deviceMac)
                                    // Remembered so the availability pass reads this device's real
                                    // connection state instead of marking it available outright.
                                    reDeviceMac = deviceData.deviceMac
                                    App.getInstance().mBleGattCallback.setAuto(true)
                                    BleManager.getInstance().connect(
                                        deviceData.deviceMac, App.getInstance().mBleGattCallback)
                                    // Blocks any further type 1 connection in this scan.
                                    otgMainDeviceReconnected = true
                                }
                            } else {
                                // Other connection types are connected one by one with no network
                                // ID check and no per-scan limit.
                                viewModel.reconnectTotalNum++
                                LogUtils.e("重连蓝牙设备 " + viewModel.reconnectTotalNum)
                                App.getInstance().mBleGattCallback.setAuto(true)
                                BleManager.getInstance().connect(
                                    deviceData.deviceMac, App.getInstance().mBleGattCallback)
                            }
                        }
                    }
                }
            }
        }

        // --- Availability update for command type 2 devices ---
        for (deviceData in viewModel.deviceList) {
            // Only command type 2 devices get their availability flag changed from the scan
            // results.
            if (DeviceConfigHelper.getCommandType(deviceData.deviceType) == 2) {
                var isOffline = true
                if (scanResultList.isNotEmpty()) {
                    val refreshedDevices = ArrayList<BleDevice>(scanResultList)
                    for (refreshedDevice in refreshedDevices) {
                        if (deviceData.deviceMac == refreshedDevice.getMac()) {
                            // Only results on the app's current network ID change isCollect, but a
                            // match on any network still counts as seen, so the device is not
                            // marked offline.
                            if (refreshedDevice.getDeviceNetworkId() == App.getInstance().networkId) {
                                // Example: a seen device on the network becomes available, unless
                                // it is reDeviceMac, whose flag follows isConnected because its
                                // connect call was only just issued.
                                deviceData.isCollect = if (deviceData.deviceMac != reDeviceMac)
                                    true
                                else
                                    BleManager.getInstance()
                                        .isConnected(deviceData.deviceMac)
                                deviceData.update()
                            }
                            isOffline = false
                        }
                    }
                }
                // Once the counter is -1, missing devices keep their current flag; offline marking
                // happens only while the counter is still counting.
                if (viewModel.checkSlaveNodeCount == -1) continue
                // Keep the master device marked available even when it is missing from the scan results.
                if (isOffline) {
                    // The master device is never marked offline here.
                    if (App.getInstance().user.getMasterDevice() != null
                        && App.getInstance().user.getMasterDevice().mac
                                .equals(deviceData.deviceMac)
                    ) continue
                    // A device still connected stays available even if the scan missed it.
                    if (BleManager.getInstance()
                            .isConnected(deviceData.deviceMac)
                    ) continue
                    deviceData.isCollect = false
                    deviceData.update()
                }
            }
        }

        // --- Slave-node check counter ---
        if (viewModel.checkSlaveNodeCount > -1) {
            // Example: 0 becomes 1, then 2, then 3 turns into -1; from then on this block is
            // skipped until something else resets the counter.
            viewModel.checkSlaveNodeCount++
            if (viewModel.checkSlaveNodeCount >= 3) {
                viewModel.checkSlaveNodeCount = -1
            }
        }

        // Redraws once, after all device updates of this cycle.
        viewModel.refreshEvent.call()

        // --- Re-scan scheduling ---
        if (viewModel.reconnectTotalNum == 0) {
            // No reconnect was counted: progress is reported as zero successes and one failure out
            // of one, and the next scan follows after one second.
            viewModel.reconnectSuccessNum = 0
            viewModel.reconnectFailNum = 1
            viewModel.reconnectTotalNum = 1
            viewModel.reconnectProgressEvent.call()
            viewModel.mHandler.postDelayed(Runnable {
                viewModel.startCheckScanDevices()
            }, 1000L)
        } else {
            // Reached when reconnectTotalNum is non-zero, which includes a count left from an
            // earlier cycle when onScanStarted did not reset it.
            viewModel.mHandler.postDelayed(Runnable {
                viewModel.startCheckScanDevices()
            }, 5000L)
        }
    }

    override fun onScanStarted(success: Boolean) {
        // A failed start only ends the delete-reconnect loading and leaves scanning and reconnect
        // state unchanged.
        if (!success) {
            if (isDeviceDeleteReconnect) {
                viewModel.deviceDeleteReconnectLoadingEvent.setValue(false)
            }
            return
        }
        viewModel.setScanning(true)
        // deviceList still holds what the previous onScanFinished loaded, so on the first scan it
        // may be empty and needReconnect then stays false.
        viewModel.needReconnect = isDeviceDeleteReconnect && !viewModel.deviceList.isEmpty()

        // Arm the reconnect flag if any scene device should be reconnected.
        if (!viewModel.deviceList.isEmpty()) {
            for (deviceData in viewModel.deviceList) {
                // The first device that shouldReconnect accepts is enough to arm reconnection.
                if (viewModel.shouldReconnect(deviceData)) {
                    viewModel.needReconnect = true
                    break
                }
            }
            if (viewModel.needReconnect) {
                // Reset so onScanFinished can tell whether this cycle counted any reconnect.
                viewModel.reconnectTotalNum = 0
                // The reconnect prompt event fires only while isFirtScanReconnect is set; this
                // callback never clears it.
                if (viewModel.isFirtScanReconnect) {
                    viewModel.showReconnectEvent.value = true
                }
                viewModel.connectActionMode = ConnectActionMode.RECONNECT
            }
        }
    }

    override fun onScanning(bleDevice: BleDevice) {
        // Re-raised for every result reported during the scan.
        viewModel.setScanning(true)
    }
}
