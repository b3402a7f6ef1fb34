/*
 * Stores only a mutable brightness, default 0x32 (50), plus a constant KEY.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class SceneOld3Model(
    var brightness: Int = 0x32
) {
    companion object {
        const val KEY = "sceneOld3Model"
    }
}
