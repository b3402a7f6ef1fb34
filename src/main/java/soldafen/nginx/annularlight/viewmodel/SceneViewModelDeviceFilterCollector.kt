package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import soldafen.clj.fastble.data.BleDevice
import unnamed.DataSyncUtils2

/**
 * Passes on only the devices for which a scene device with the same MAC exists.
 */
internal class SceneViewModelDeviceFilterCollector(
    private val downstream: FlowCollector<BleDevice>,
) : FlowCollector<BleDevice> {
    override suspend fun emit(value: BleDevice) {
        // Look up the scene device (null when no scene device has this MAC)
        val sceneDevice = DataSyncUtils2.getSceneDeviceByMac(value.mac)
        // A device with no matching scene device is dropped silently; emit returns normally, so
        // upstream keeps producing.
        if (sceneDevice != null) {
            downstream.emit(value)
        }
    }
}
