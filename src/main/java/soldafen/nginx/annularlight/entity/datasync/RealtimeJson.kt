/*
 * Holds realtime run settings as plain integer flags and values; toParam copies them into a new
 * RealtimeParam stamped with the given name, device MAC and time, turning each flag into a
 * boolean.
 */
package soldafen.nginx.annularlight.entity.datasync

import soldafen.nginx.annularlight.entity.ABParam
import soldafen.nginx.annularlight.entity.RealtimeParam
import kotlin.math.abs

data class RealtimeJson(var speed: Int,
                   var signWayTime: Int,
                   var bLoop: Int,
                   var runCurve: Int,
                   var abDiretion: Int,
                   var runState: Int,
                   var abMode: Int,
                   var aValue: Int,
                   var bValue: Int) {
    constructor():this(100, 17, 0, 0, 0, 0, 0, 0, 0)

    fun toParam(name: String, deviceMac: String?, time: Long): RealtimeParam {
        val realtimeParam = RealtimeParam()
        realtimeParam.name = name
        realtimeParam.deviceMac = deviceMac
        realtimeParam.createTimestamp = time
        realtimeParam.speed = speed
        // Only 1 counts as true for loop, direction and run state, so a value like 2 reads as
        // false.
        realtimeParam.isAutoReturn = bLoop == 1
        // Curve and AB mode are inverted: 0 means ramp and auto AB, and any other value gives
        // false.
        realtimeParam.isRamp = runCurve == 0
        realtimeParam.isBtoA = abDiretion == 1
        realtimeParam.isStarted = runState == 1
        realtimeParam.isAutoAB = abMode == 0
        // The third argument is the distance between the two points, e.g. a=30, b=10 or a=10, b=30
        // both give 20.
        realtimeParam.abParam = ABParam(aValue, bValue, abs(aValue - bValue), realtimeParam.isAutoAB)
        realtimeParam.isPageStatus = false
        return realtimeParam
    }
}
