/*
 * Holds one scene's settings with the same fields and defaults as Scene2Model, plus a constant
 * key.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene6Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene6Model"
    }
}
