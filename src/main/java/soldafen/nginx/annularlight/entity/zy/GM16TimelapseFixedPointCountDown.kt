/*
 * Plain data holder grouping an id, a shot count and two countdown values.
 */
package soldafen.nginx.annularlight.entity.zy

data class GM16TimelapseFixedPointCountDown(
    var id: Int,
    var shutterCountDown: Int,
    var numOfShots: Int,
    var nextCountDown: Int
)
