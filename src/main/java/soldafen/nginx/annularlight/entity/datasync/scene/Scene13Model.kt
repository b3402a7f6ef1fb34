/*
 * Holds brightness, a colour temperature range kept as one low-high string, and speed for one
 * scene, with no-argument defaults.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene13Model(
    var brightness: Int,
    var cctRange: String,
    var speed: Int
) {
    companion object {
        const val KEY = "scene13Model"
    }
    constructor() : this(
        brightness = 50,          // 默认亮度50
        cctRange = "2500-8500",   // 默认色温范围
        speed = 5
    )
}
