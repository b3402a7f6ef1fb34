/*
 * Holds the settings for one scene and fills in defaults through the no-argument constructor.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene11Model(
    var brightnessRange: String,
    var cct: Int,
    var gm: Int,
    var speed: Int,
    var ember: Int
) {
    companion object {
        const val KEY = "scene11Model"
    }
    /**
     * brightnessRange holds both bounds in one low-high string, here 50-100.
     */
    constructor() : this(
        brightnessRange = "50-100",    // 亮度范围
        cct = 3200,                    // 色温初始值
        gm = 50,
        speed = 5,                     // 速度默认5
        ember = 5
    )
}
