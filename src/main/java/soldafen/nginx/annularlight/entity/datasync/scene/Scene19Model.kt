package soldafen.nginx.annularlight.entity.datasync.scene

data class Scene19Model(
    var lightingEffect: Int = 0,
    var lightingEffectParams: MutableList<Scene19EffectParam> = defaultScene19EffectParams()
) {
    companion object {
        const val KEY = "scene19Model"
        const val LIGHTING_EFFECT_COUNT = 6
    }
}
