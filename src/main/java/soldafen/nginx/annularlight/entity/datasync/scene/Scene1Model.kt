/*
 * Holds one scene's settings as mutable fields with default values, plus a constant string key.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene1Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene1Model"
    }
}
