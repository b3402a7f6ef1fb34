/*
 * Holds brightness, a hue range string and speed for one scene, with defaults from the no-argument
 * constructor.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene12Model(
    var brightness: Int,
    var hueRange: String,
    var speed: Int
) {
    companion object {
        const val KEY = "scene12Model"
    }
    constructor() : this(
        brightness = 50,      // 默认亮度50
        hueRange = "0-360",   // 默认色调范围
        speed = 5
    )
}
