/*
 * Powers on a scene's lights in three groups, in this order: channel-controlled infinity lights
 * with one scene-wide switch, independent infinity lights one MAC at a time, then plain Bluetooth
 * lights as one batch.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleCommander

internal suspend fun powerOnSceneLights(infinityChannelControlList: ArrayList<BleDevice>, infinityIndependentControlList: ArrayList<BleDevice>, bluetoothList: ArrayList<BleDevice>) {
    if (infinityChannelControlList.isNotEmpty()) {
        BleCommander.getInstance().infinityScenePowerSwitch(true)
        delay(500)
    }

    infinityIndependentControlList.forEach {
        BleCommander.getInstance().RGB1powerOn(it.mac)
        // With three independent lights, this adds 600 ms before the batch command.
        delay(200)
    }

    if (bluetoothList.isNotEmpty()) {
        BleCommander.getInstance().powerOn(bluetoothList)
    }
}
