/*
 * Holds brightness, RGB, c, w and fan mode values, with defaults from the no-argument constructor.
 */
package soldafen.nginx.annularlight.entity.datasync

data class RGBCWJson(
        var brightness: Int,
        var red: Int,
        var green: Int,
        var blue: Int,
        var c: Int,
        var w: Int,
        var fanMode: Int,
        var decimalBrightness: Int
) {
    constructor() : this(50, 0, 127, 250, 0, 0, 0, 0)
}
