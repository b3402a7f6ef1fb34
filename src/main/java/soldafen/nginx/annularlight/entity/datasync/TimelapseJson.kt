/*
 * Holds timelapse settings as integers and converts them to a new TimelapseParam carrying name,
 * device MAC and creation time; videoTime becomes timeLength and frameTime becomes
 * singleFrameTime.
 */
package soldafen.nginx.annularlight.entity.datasync

import soldafen.nginx.annularlight.entity.ABParam
import soldafen.nginx.annularlight.entity.TimelapseParam
import kotlin.math.abs

data class TimelapseJson(var abDiretion: Int,
                    var runState: Int,
                    var abMode: Int,
                    var aValue: Int,
                    var bValue: Int,
                    var videoTime: Int,
                    var shutterSpeed: Int,
                    var frameTime: Int,
                    var fps: Int,
                    var shutterType: Int) {
    /**
     * Defaults: video time 1, shutter speed 2, frame time 5; flags, AB points and fps 0.
     */
    constructor():this(0, 0, 0, 0, 0, 1, 2, 5, 0, 0)

    fun toParam(name: String, deviceMac: String?, time: Long): TimelapseParam {
        val timelapseParam = TimelapseParam()
        timelapseParam.name = name
        timelapseParam.fps = fps
        timelapseParam.timeLength = videoTime
        timelapseParam.shutterSpeed = shutterSpeed
        timelapseParam.singleFrameTime = frameTime
        timelapseParam.isStarted = runState == 1
        // abMode 0 means auto AB; any other value gives manual.
        timelapseParam.isAutoAB = abMode == 0
        timelapseParam.isBtoA = abDiretion == 1
        // Distance is absolute, so a=5, b=12 gives 7 regardless of order.
        timelapseParam.abParam = ABParam(aValue, bValue, abs(aValue - bValue), timelapseParam.isAutoAB)
        timelapseParam.deviceMac = deviceMac
        timelapseParam.isPageStatus = false
        timelapseParam.createTimestamp = time
        return timelapseParam
    }
}
