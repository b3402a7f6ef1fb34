/*
 * Mutable scene settings holding three Int fields, each with a default value.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene17Model(
    var brightness: Int = 50,
    var colorType: Int = 1,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene17Model"
    }
}
