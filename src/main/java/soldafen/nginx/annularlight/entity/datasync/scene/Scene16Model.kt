/*
 * Mutable scene settings whose every field is an Int with a default value.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene16Model(
    var brightness: Int = 50,
    var colorType: Int = 1,
    var speed: Int = 5,
    var ember: Int = 5
) {
    companion object {
        const val KEY = "scene16Model"
    }
}
