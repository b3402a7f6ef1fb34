/*
 * Plain data holder pairing a shot count with an hour, minute and second time.
 */
package soldafen.nginx.annularlight.entity.zy

data class GM16TimelapseCountDown(
    var numOfShots: Int,
    var hour: Int,
    var minute: Int,
    var second: Int
)
