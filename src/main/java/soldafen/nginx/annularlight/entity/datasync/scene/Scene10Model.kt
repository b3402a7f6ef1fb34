/*
 * Holds brightness, colour type and speed for one scene; the no-argument constructor fills in
 * defaults.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene10Model(
    var brightness: Int,
    var colorType: Int,
    var speed: Int
) {
    companion object {
        const val KEY = "scene10Model"
    }

    constructor() : this(
        brightness = 50,         // 亮度默认50
        colorType = 2,
        speed = 5                // 速度
    )
}
