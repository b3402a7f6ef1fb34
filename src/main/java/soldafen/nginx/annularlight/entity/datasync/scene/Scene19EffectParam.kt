/*
 * Mutable parameters for one lighting effect, each an Int with a default.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene19EffectParam(
    var brightness: Int = 50,
    var speed: Int = 5,
    var sensitivity: Int = 5,
    var changeMode: Int = 0
)
