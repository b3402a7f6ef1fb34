/*
 * Holds one scene's settings with default values, including an extra ember field not found in the
 * other scenes, plus a key.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene4Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5,
    var ember: Int = 5
) {
    companion object {
        const val KEY = "scene4Model"
    }
}
