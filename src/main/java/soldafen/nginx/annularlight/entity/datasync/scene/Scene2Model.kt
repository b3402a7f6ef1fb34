/*
 * Holds one scene's settings with default values, adding gm to Scene1Model's fields, plus a
 * constant key.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene2Model(
    var brightness: Int = 50,
    var cct: Int = 5500,
    var gm: Int = 50,
    var speed: Int = 5
) {
    companion object {
        const val KEY = "scene2Model"
    }
}
