package soldafen.nginx.annularlight.ai

import android.util.Log
import soldafen.nginx.annularlight.entity.MusicFollow
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam

// Converters that turn RGBCW, scene and old-scene bean data into their AI counterparts.
class AiCustomUtils {
    companion object{
        private const val TAG = "AiCustomUtils"
        private fun rgbcwDataBeanToAiRgbcw(rgbcwDataBean: RGBCWDataBean): AiRGBCWData.ColoredLight {
            val rgbcwLights = AiRGBCWData.ColoredLight()
            rgbcwLights.RGBCW.brightness = rgbcwDataBean.brightness
            rgbcwLights.RGBCW.red = rgbcwDataBean.red
            rgbcwLights.RGBCW.green = rgbcwDataBean.green
            rgbcwLights.RGBCW.blue = rgbcwDataBean.blue
            rgbcwLights.RGBCW.coolwhite = rgbcwDataBean.cold
            rgbcwLights.RGBCW.warmwhite = rgbcwDataBean.warm
            return rgbcwLights
        }

        private fun sceneDataBeanToAiScene(sceneDataBean: SceneDataBean): AiSceneData {
            val aiSceneData = AiSceneData()
            aiSceneData.systemLightEffects.sceneMode.mode = "0x8B"
            val scene = AiSceneData.Scene()
            if (sceneDataBean.EFFECT_TYPE > 9999) {
                // This writes back to the caller's bean, and later conversions of it see the
                // reduced value. Example: 10005 becomes 6, giving id "0x06". It must run before
                // the id is formatted and before the check against 19.
                sceneDataBean.EFFECT_TYPE -= 9999
            }
            scene.id = String.format("0x%02X", sceneDataBean.EFFECT_TYPE)
            Log.e(TAG, "sceneDataBeanToAiScene: scene.id-->${scene.id}")
            scene.lightness = sceneDataBean.INT_NUM
            // Example: 56 becomes 5600.
            scene.colorTemp = sceneDataBean.CCT_NUM * 100
            scene.hue = sceneDataBean.HUE_NUM
            scene.saturation = sceneDataBean.SAT_NUM
            scene.rate = sceneDataBean.RATE_NUM
            // -1 maps to 0. Other values are shifted so 50 becomes 0. Example: 0 gives -50 and 100
            // gives 50.
            scene.GM = if (sceneDataBean.GM_NUM == -1) {
                0
            } else {
                sceneDataBean.GM_NUM - 50
            }
            scene.ember = sceneDataBean.EMBER_NUM
            scene.type = sceneDataBean.COLOR_NUM.toString()
            scene.effect = sceneDataBean.MODE_NUM
            scene.cctOrHsi = sceneDataBean.CCT_HSI_NUM
            // Each min/max array must hold at least two entries.
            scene.lightnessBegin = sceneDataBean.intMinAndMAX[0]
            scene.lightnessEnd = sceneDataBean.intMinAndMAX[1]
            scene.colorTempBegin = sceneDataBean.cctMinAndMAX[0]
            scene.colorTempEnd = sceneDataBean.cctMinAndMAX[1]
            scene.hueBegin = sceneDataBean.huesMinAndMAX[0]
            scene.hueEnd = sceneDataBean.huesMinAndMAX[1]
            if (sceneDataBean.musicFollow == null) {
                sceneDataBean.musicFollow = MusicFollow()
            }
            // This replaces the caller's MusicFollow when it holds fewer than six params. With an
            // empty list, coerceIn(0, -1) below would throw.
            if (sceneDataBean.musicFollow!!.lightingEffectParams.size < 6) {
                sceneDataBean.musicFollow = MusicFollow()
            }
            if (sceneDataBean.EFFECT_TYPE == 19) {
                // This clamps the stored effect to a valid index. Example: 9 with six params gives
                // 5.
                scene.index = sceneDataBean.musicFollow!!.lightingEffect.coerceIn(
                    0,
                    sceneDataBean.musicFollow!!.lightingEffectParams.size - 1
                )
                // The cast throws ClassCastException if the element at that index is not a
                // Scene19EffectParam.
                val scene19EffectParam: Scene19EffectParam =
                    sceneDataBean.musicFollow!!.lightingEffectParams[scene.index] as Scene19EffectParam
                scene.lightness = scene19EffectParam.brightness
                scene.rate = scene19EffectParam.speed
                scene.sensitivity = scene19EffectParam.sensitivity
                scene.changeMode = scene19EffectParam.changeMode
            }
            // This is keyed on the formatted string. %02X prints uppercase, so "0x0A" matches. Ids
            // not listed, such as 0x01 or anything above 0x13, fall through to "lightning".
            scene.name = when(scene.id){
                "0x02" -> "paparazzi"
                "0x03" -> "badBulb"
                "0x04" -> "explosion"
                "0x05" -> "welding"
                "0x06" -> "colorTempFlash"
                "0x07" -> "colorFlash"
                "0x08" -> "colorTempPulse"
                "0x09" -> "colorPulse"
                "0x0A" -> "policeCar"
                "0x0B" -> "Candlelight"
                "0x0C" -> "colorLoop"
                "0x0D" -> "colorTempLoop"
                "0x0E" -> "brightnessLoop"
                "0x0F" -> "screen"
                "0x10" -> "fireworks"
                "0x11" -> "party"
                "0x12","0x13" -> "music"
                else -> "lightning"
            }
            aiSceneData.systemLightEffects.sceneMode.scene = scene
            return aiSceneData
        }

        private fun sceneDataBeanToAiSceneOld(sceneDataBean: SceneDataBean): AiSceneOldData {
            val aiSceneData = AiSceneOldData()
            aiSceneData.systemLightEffects.sceneMode.mode = "0x88"
            aiSceneData.systemLightEffects.sceneMode.scene.brightness = sceneDataBean.INT_NUM
            // For types 0 to 2 and modes 1 to 3, the id is 3 * type + mode. Example: type 2, mode
            // 3 gives "9". Every other combination gives "1".
            aiSceneData.systemLightEffects.sceneMode.scene.id = when(sceneDataBean.OLD_EFFECT_TYPE){
                0 -> {
                    when(sceneDataBean.OLD_EFFECT_MODE){
                        2->{ "2" }
                        3->{ "3" }
                        else->{ "1" }
                    }
                }
                1 -> {
                    when(sceneDataBean.OLD_EFFECT_MODE){
                        1->{ "4" }
                        2->{ "5" }
                        3->{ "6" }
                        else->{ "1" }
                    }
                }
                2 -> {
                    when(sceneDataBean.OLD_EFFECT_MODE){
                        1->{ "7" }
                        2->{ "8" }
                        3->{ "9" }
                        else->{ "1" }
                    }
                }
                else->{
                    "1"
                }
            }
            return aiSceneData
        }
    }
}
