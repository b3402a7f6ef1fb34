/*
 * When collected, this flow collects its upstream flow through a SceneDeviceFilterCollector, so
 * the caller's collector receives only the devices that filter passes.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SoldafenDevice

class SceneDeviceFilterFlow(private val upstreamFlow: Flow<SoldafenDevice>) :
    Flow<SoldafenDevice> {
    override suspend fun collect(collector: FlowCollector<SoldafenDevice>) {
        // A fresh filter is made for each collect call.
        val filterCollector = SceneDeviceFilterCollector(collector)
        upstreamFlow.collect(filterCollector)
    }

}
