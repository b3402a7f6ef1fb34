/*
 * Holds hue, saturation and brightness, with defaults from the no-argument constructor.
 */
package soldafen.nginx.annularlight.entity.datasync

data class RGBJson(
        var hue: Int,
        var saturation: Int,
        var brightness: Int
) {
    constructor() : this(50, 210, 100)
}
