/*
 * Holds a single mutable brightness value, default 0x32 (decimal 50).
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class SceneOld1Model(
    var brightness: Int = 0x32
) {
    companion object {
        const val KEY = "sceneOld1Model"
    }
}
