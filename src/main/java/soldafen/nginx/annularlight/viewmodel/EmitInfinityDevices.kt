/*
 * Emits each entry of the app user's infinity device list into the given collector, in list order;
 * a null entry throws.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App

internal suspend fun emitInfinityDevices(emit: FlowCollector<BleDevice>) {
    App.getInstance().user.mInfinityDeviceList.forEach {
        emit.emit(it!!)
    }
}
