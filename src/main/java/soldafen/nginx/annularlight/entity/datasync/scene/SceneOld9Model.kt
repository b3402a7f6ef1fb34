/*
 * Holds only a mutable brightness, default 0x32 (50), with a KEY constant.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class SceneOld9Model(
    var brightness: Int = 0x32
) {
    companion object {
        const val KEY = "sceneOld9Model"
    }
}
