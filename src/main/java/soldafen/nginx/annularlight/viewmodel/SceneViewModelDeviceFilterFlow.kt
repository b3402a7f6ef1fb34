/*
 * Wraps an upstream device flow so every collection runs through
 * SceneViewModelDeviceFilterCollector, passing on only devices whose MAC matches a stored scene
 * device.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import soldafen.clj.fastble.data.BleDevice

internal class SceneViewModelDeviceFilterFlow(
    private val upstream: Flow<BleDevice>,
) : Flow<BleDevice> {
    override suspend fun collect(collector: FlowCollector<BleDevice>) {
        upstream.collect(SceneViewModelDeviceFilterCollector(collector))
    }
}
