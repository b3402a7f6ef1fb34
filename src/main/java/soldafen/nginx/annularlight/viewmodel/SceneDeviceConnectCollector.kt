/*
 * Answers a device connection-status event by starting an offline scan for the event's device MAC,
 * once for each value it collects. Only the first value checks the GATT link. If the link is down,
 * a master-disconnect scan for the scene starts at once, and the refresh and offline scan are
 * posted through the view model's handler 6 seconds later.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import unnamed.DeviceEditUtil

class SceneDeviceConnectCollector(
    private val viewModel: SceneViewModel,
    private val event: DeviceConnectStatusEvent
) :
    FlowCollector<BleDevice> {
    /**
     * This is per instance, so a new collector treats its first value specially again.
     */
    private var index = 0
    override suspend fun emit(value: BleDevice) {
        if (index++ == 0) {
            if (!App.getInstance().mBleGattCallback.isGattConnected) {
                // The !! throws if the view model holds no scene.
                val scene = viewModel.scene.value!!
                DeviceEditUtil.startScanMasterDisconnect(scene)
                viewModel.mHandler.postDelayed({
                    viewModel.refreshEvent.call()
                    viewModel.startScanByDeviceOffline(event.device.deviceMac)
                }, 6000)
            } else {
                viewModel.startScanByDeviceOffline(event.device.deviceMac)
            }
        } else {
            viewModel.startScanByDeviceOffline(event.device.deviceMac)
        }
    }
}
