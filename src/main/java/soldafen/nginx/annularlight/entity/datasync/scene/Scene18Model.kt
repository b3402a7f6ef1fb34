/*
 * Mutable scene settings with a single brightness field defaulting to 50.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene18Model(
    var brightness: Int = 50
) {
    companion object {
        const val KEY = "scene18Model"
    }
}
