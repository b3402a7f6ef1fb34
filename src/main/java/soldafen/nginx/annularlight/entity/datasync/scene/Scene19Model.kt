/*
 * Stores the chosen lighting effect plus per-effect parameters; each new model gets its own
 * default list.
 */
package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene19Model(
    var lightingEffect: Int = 0,
    var lightingEffectParams: MutableList<Scene19EffectParam> = defaultScene19EffectParams()
) {
    companion object {
        const val KEY = "scene19Model"
        /**
         * Default list length, giving indices 0 to 5.
         */
        const val LIGHTING_EFFECT_COUNT = 6
    }
}

/**
 * One default Scene19EffectParam for each of the LIGHTING_EFFECT_COUNT effects.
 */
fun defaultScene19EffectParams(): MutableList<Scene19EffectParam> =
    MutableList(Scene19Model.LIGHTING_EFFECT_COUNT) { Scene19EffectParam() }
