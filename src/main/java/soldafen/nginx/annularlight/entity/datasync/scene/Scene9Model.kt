/*
 * Mutable scene settings with decimal defaults: brightness 50, hue 210, saturation 100, speed 5.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene9Model(
    var brightness: Int = 0x32,
    var hue: Int = 0xd2,
    var saturation: Int = 0x64,
    var speed: Int = 0x5
) {
    companion object {
        const val KEY = "scene9Model"
    }
}
