/*
 * Mutable scene settings with defaults, in separate cct and hue field groups.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene14Model(
    var mode: Int = 0,
    var brightnessRangeCct: String = "0-50",
    var cct: Int = 5500,
    var speedCct: Int = 5,
    var brightnessRangeHue: String = "0-100",
    var hue: Int = 210,
    var speedHue: Int = 5
) {
    companion object {
        const val KEY = "scene14Model"
    }
}
