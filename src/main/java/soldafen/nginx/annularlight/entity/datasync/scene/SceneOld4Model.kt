/*
 * Holds one mutable brightness field whose default is 0x32, decimal 50.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class SceneOld4Model(
    var brightness: Int = 0x32
) {
    companion object {
        const val KEY = "sceneOld4Model"
    }
}
