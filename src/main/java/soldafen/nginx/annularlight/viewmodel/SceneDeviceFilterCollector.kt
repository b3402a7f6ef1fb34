/*
 * Sits between an upstream flow and a downstream collector and passes on only devices whose
 * classification lookup allows them. Values that are dropped are discarded silently.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DeviceConfigHelper
import unnamed.SoldafenDevice

class SceneDeviceFilterCollector<T>(private val upstreamCollector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must really be a SoldafenDevice; anything else throws ClassCastException.
        val device = value as SoldafenDevice

        //过滤掉分类为 5、6、7 的设备
        if (DeviceConfigHelper.getDeviceClassify(device.deviceType) != 5 &&
            DeviceConfigHelper.getDeviceClassify(device.deviceType) != 6 &&
            DeviceConfigHelper.getDeviceClassify(device.deviceType) != 7
        ) {
            // The original value goes on unchanged, so the downstream collector keeps its type T.
            upstreamCollector.emit(value)
        }
    }

}
