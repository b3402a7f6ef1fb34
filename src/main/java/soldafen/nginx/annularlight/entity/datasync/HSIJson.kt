/*
 * Mutable holder of five integer light settings, each with a default.
 */
package soldafen.nginx.annularlight.entity.datasync

data class HSIJson(
    var hue: Int = 50,
    var saturation: Int = 210,
    var brightness: Int = 100,
    var fanMode: Int = 0,
    var decimalBrightness: Int = 0,
)
