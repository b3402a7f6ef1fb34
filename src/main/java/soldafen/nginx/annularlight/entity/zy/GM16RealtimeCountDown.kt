/*
 * Holds the remaining loop count and time for a realtime run.
 */
package soldafen.nginx.annularlight.entity.zy

data class GM16RealtimeCountDown(var loopTimes: Int, var hour: Int, var minute: Int, var second: Int)
