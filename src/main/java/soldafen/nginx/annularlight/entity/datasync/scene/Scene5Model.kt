/*
 * Holds one scene's settings where brightness is a range string defaulting to "0-50" and gm
 * defaults to 0.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene5Model(
    var brightnessRange: String = "0-50",
    var cct: Int = 5500,
    var gm: Int = 0,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene5Model"
    }
}
