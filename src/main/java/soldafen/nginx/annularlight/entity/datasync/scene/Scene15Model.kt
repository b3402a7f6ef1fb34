/*
 * Mutable scene settings with defaults; the brightness range is text like "0-50".
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene15Model(
    var brightnessRange: String = "0-50",
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene15Model"
    }
}
