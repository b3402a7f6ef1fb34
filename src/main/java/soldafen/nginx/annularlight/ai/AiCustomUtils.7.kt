package soldafen.nginx.annularlight.ai

import android.graphics.Color
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.MusicFollow
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.TempNewSceneEntity
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam
import unnamed.ColorConverter

/**
 * The class is not meant to be instantiated; it only exposes the companion functions.
 */
class AiCustomUtils private constructor() {

    companion object {

        /**
         * 解析彩光模式
         */
        fun parseAiRGBData(data: String?, fanMode: Int): HsvDataBean? {
            try {
                val hsvDataBean = HsvDataBean()
                hsvDataBean.setFanMode(fanMode)
                val aiRGBData: AiRGBData = GsonUtils.fromJson(data, AiRGBData::class.java)
                val r: Int = aiRGBData.coloredLight.getRGB().red
                val g: Int = aiRGBData.coloredLight.getRGB().green
                val b = aiRGBData.coloredLight.getRGB().blue
                // The hex string and the HSV fields are both derived from the same r, g, b, so
                // they stay consistent.
                val hexString: String = ColorConverter.rgbToHex(r, g, b)
                hsvDataBean.setRGB_HEX(hexString)
                val hsv: FloatArray = floatArrayOf(0f, 0f, 0f)
                Color.RGBToHSV(r, g, b, hsv)
                // The check is a substring test on the raw JSON, so the word appearing anywhere in
                // the payload counts as a brightness field.
                if (data != null) {
                    if (!data.contains("brightness")) {
                        // Without a brightness field, brightness comes from the HSV value. For
                        // example, (255, 128, 0) has V = 1.0, giving 100.
                        hsvDataBean.setINT_NUM((hsv[2] * 100).toInt())
                    } else {
                        hsvDataBean.setINT_NUM(aiRGBData.coloredLight.getRGB().brightness)
                    }
                }
                // RGBToHSV gives hue in 0..360 and saturation in 0..1. Hue is truncated and
                // saturation is scaled to 0..100, so pure red gives hue 0 and saturation 100.
                hsvDataBean.setHUE_NUM(hsv[0].toInt())
                hsvDataBean.setSAT_NUM((hsv[1] * 100).toInt())
                return hsvDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiRGBData: e-->$e")
                return null
            }
        }

        /**
         * 解析场景模式
         */
        fun parseAiSceneData(data: String?, sceneClassify: Int): SceneDataBean? {
            try {
                val sceneDataBean = SceneDataBean()
                val aiSceneData: AiSceneData = GsonUtils.fromJson(data, AiSceneData::class.java)
                val scene: AiSceneData.Scene = aiSceneData.systemLightEffects.sceneMode.scene
                sceneDataBean.setSCENE_CLASSIFY(sceneClassify)
                // Integer.decode also accepts hex ids such as "0x13". A non-numeric id throws and
                // is caught below, returning null.
                sceneDataBean.setEFFECT_TYPE(Integer.decode(scene.id))
                sceneDataBean.setINT_NUM(scene.lightness)
                // Colour temperature is stored in hundreds of kelvin with truncation, so 5600
                // becomes 56 and 3250 becomes 32.
                sceneDataBean.setCCT_NUM(scene.colorTemp / 100)
                // Only the upper bound is capped. A negative hue passes through unchanged.
                sceneDataBean.setHUE_NUM(if (scene.hue > 360) 360 else scene.hue)
                sceneDataBean.setSAT_NUM(scene.saturation)
                sceneDataBean.setRATE_NUM(scene.rate)
                // The raw G/M value is shifted by 50, so -10 becomes 40.
                sceneDataBean.setGM_NUM(scene.getGM() + 50)
                sceneDataBean.setEMBER_NUM(scene.ember)
                // When type is absent, COLOR_NUM keeps its default.
                if (scene.type != null) {
                    sceneDataBean.setCOLOR_NUM(scene.type.toInt())
                }
                sceneDataBean.setMODE_NUM(scene.effect)
                sceneDataBean.setCCT_HSI_NUM(scene.cctOrHsi)
                // Only the low end of begin and the high end of end are clamped, and the clamped
                // values are also written back into the parsed scene.
                sceneDataBean.setIntMinAndMAX(
                    intArrayOf(
                        if (scene.lightnessBegin < 0) 0.also { scene.lightnessBegin = it } else scene.lightnessBegin,
                        if (scene.lightnessEnd > 100) 100.also { scene.lightnessEnd = it } else scene.lightnessEnd
                    )
                )
                // When both ends are 0, no range was sent, and the default of 32..56 (3200K..5600K
                // in the same hundreds unit) is used.
                if (scene.colorTempBegin == 0 && scene.colorTempEnd == 0) {
                    sceneDataBean.setCctMinAndMAX(intArrayOf(32, 56))
                } else {
                    sceneDataBean.setCctMinAndMAX(intArrayOf(scene.colorTempBegin / 100, scene.colorTempEnd / 100))
                }
                // As with brightness, only hueBegin below 0 and hueEnd above 360 are clamped and
                // written back.
                sceneDataBean.setHuesMinAndMAX(
                    intArrayOf(
                        if (scene.hueBegin < 0) 0.also { scene.hueBegin = it } else scene.hueBegin,
                        if (scene.hueEnd > 360) 360.also { scene.hueEnd = it } else scene.hueEnd
                    )
                )
                //音乐跟随
                val i = Integer.decode(scene.id)
                // For the music-follow scene, the top-level brightness and rate are fixed at 50
                // and 5. The parsed lightness and rate go only into the selected effect's
                // parameters.
                if (i != null && i == 19) {
                    sceneDataBean.setINT_NUM(50)
                    sceneDataBean.setRATE_NUM(5)
                    //灯效索引限制在0~5
                    val lightingEffect: Int = scene.index.coerceIn(0, 5)
                    val sceneEffectParamBean = MusicFollow()
                    sceneEffectParamBean.lightingEffect = lightingEffect
                    (sceneEffectParamBean.lightingEffectParams
                        .get(lightingEffect) as Scene19EffectParam).brightness = scene.lightness
                    (sceneEffectParamBean.lightingEffectParams
                        .get(lightingEffect) as Scene19EffectParam).speed = scene.rate
                    (sceneEffectParamBean.lightingEffectParams
                        .get(lightingEffect) as Scene19EffectParam).sensitivity = scene.sensitivity
                    (sceneEffectParamBean.lightingEffectParams
                        .get(lightingEffect) as Scene19EffectParam).changeMode = scene.changeMode
                    sceneDataBean.setMusicFollow(sceneEffectParamBean)
                }
                return sceneDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiSceneData: e-->$e")
                return null
            }
        }

        /**
         * 解析旧版场景模式
         */
        fun parseAiSceneOldData(data: String?): SceneDataBean? {
            try {
                val sceneDataBean = SceneDataBean()
                // -1 marks this bean as an old-style scene, so sceneDataBeanToTempNewSceneEntity
                // skips it.
                sceneDataBean.setEFFECT_TYPE(-1)
                // Old-style scenes always use classification 1.
                sceneDataBean.setSCENE_CLASSIFY(1)
                val aiSceneOldData: AiSceneOldData = GsonUtils.fromJson(data, AiSceneOldData::class.java)
                sceneDataBean.setINT_NUM(aiSceneOldData.systemLightEffects.sceneMode.scene.brightness)
                val id: String = aiSceneOldData.systemLightEffects.sceneMode.scene.id

                // parseInt is used here, not decode, so only plain decimal ids are accepted. A bad
                // id throws and leads to a null return.
                when (Integer.parseInt(id)) {
                    // Ids 1..9 map to type (id - 1) / 3 and mode (id - 1) % 3 + 1. For example, id
                    // 5 gives type 1 and mode 2.
                    1 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                    }

                    2 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                    }

                    3 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                    }

                    4 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                    }

                    5 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                    }

                    6 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                    }

                    7 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                    }

                    8 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                    }

                    9 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                    }

                    else -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                    }
                }
                return sceneDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiSceneOldData: e-->$e")
                return null
            }
        }

        /**
         * 解析XY模式
         */
        fun parseAiXYData(data: String?, fanMode: Int): ColorCoordinateDataBean? {
            try {
                val colorCoordinateDataBean = ColorCoordinateDataBean()
                colorCoordinateDataBean.setFanMode(fanMode)
                val aiXYData: AiXYData = GsonUtils.fromJson(data, AiXYData::class.java)
                colorCoordinateDataBean.setBrightness(aiXYData.coloredLight.getXY().brightness)
                // Coordinates arrive as integers scaled by 10000, so 3127 becomes 0.3127.
                colorCoordinateDataBean.setXCoordinate(aiXYData.coloredLight.getXY().getxCoordinate() / 10000f)
                colorCoordinateDataBean.setYCoordinate(aiXYData.coloredLight.getXY().getyCoordinate() / 10000f)
                return colorCoordinateDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiXYData: e-->$e")
                return null
            }
        }

        /**
         * sceneDataBean 转 TempNewSceneEntity 添加数据
         */
        fun sceneDataBeanToTempNewSceneEntity(sceneDataBean: SceneDataBean, tempNewSceneEntity: TempNewSceneEntity): TempNewSceneEntity {
            var sceneType: Int = sceneDataBean.getEFFECT_TYPE()
            // An EFFECT_TYPE of -1 marks an old-style scene (set by parseAiSceneOldData), and a
            // fresh empty entity is returned instead of the one passed in.
            if (sceneType == -1)  //不属于场景模式
                return TempNewSceneEntity()
            // Scene ids below 9999 are shifted into the scene-code range, so id 1 becomes 10000
            // and the music-follow id 19 becomes 10018; codes already at 9999 or above pass
            // through unchanged.
            if (sceneType < 9999) sceneType += 9999 //转换为场景码

            // -1 means no G/M value was set, so 50 is used, which is a raw value of 0 after the
            // +50 offset applied when parsing.
            if (sceneDataBean.getGM_NUM() == -1) sceneDataBean.setGM_NUM(50)

            // Codes with no branch leave the passed entity unchanged.
            when (sceneType) {
                10000 -> {
                    tempNewSceneEntity.getLighting().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getLighting().setTemperature_color(sceneDataBean.getCCT_NUM())   //色温
                    tempNewSceneEntity.getLighting().setRate(sceneDataBean.getRATE_NUM())
                }

                10001 -> {
                    tempNewSceneEntity.getPaparazzi().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getPaparazzi().setTemperature_color(sceneDataBean.getCCT_NUM())   //色温
                    tempNewSceneEntity.getPaparazzi().setRed_green(sceneDataBean.getGM_NUM())
                    tempNewSceneEntity.getPaparazzi().setRate(sceneDataBean.getRATE_NUM())
                }

                10002 -> {
                    tempNewSceneEntity.getDefectiveBulb().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getDefectiveBulb().setTemperature_color(sceneDataBean.getCCT_NUM()) //色温
                    tempNewSceneEntity.getDefectiveBulb().setRed_green(sceneDataBean.getGM_NUM())   //g/m
                    tempNewSceneEntity.getDefectiveBulb().setRate(sceneDataBean.getRATE_NUM())
                }

                10003 -> {
                    tempNewSceneEntity.getExplosion().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getExplosion().setTemperature_color(sceneDataBean.getCCT_NUM())  //色温
                    tempNewSceneEntity.getExplosion().setRed_green(sceneDataBean.getGM_NUM())   //g/m
                    tempNewSceneEntity.getExplosion().setRate(sceneDataBean.getRATE_NUM())
                    tempNewSceneEntity.getExplosion().setAmber(sceneDataBean.getEMBER_NUM())    //琥珀色
                }

                10004 -> {
                    // Range-based scenes copy both ends of the clamped brightness range rather
                    // than the single INT_NUM value.
                    tempNewSceneEntity.getWelding().getBrightness().set(0, sceneDataBean.getIntMinAndMAX().get(0))    //亮度
                    tempNewSceneEntity.getWelding().getBrightness().set(1, sceneDataBean.getIntMinAndMAX().get(1))
                    tempNewSceneEntity.getWelding().setTemperature_color(sceneDataBean.getCCT_NUM())   //色温
                    tempNewSceneEntity.getWelding().setRed_green(sceneDataBean.getGM_NUM()) //g/m
                    tempNewSceneEntity.getWelding().setRate(sceneDataBean.getRATE_NUM())
                }

                10005 -> {
                    tempNewSceneEntity.getCctFlash().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getCctFlash().setTemperature_color(sceneDataBean.getCCT_NUM()) //色温
                    tempNewSceneEntity.getCctFlash().setRed_green(sceneDataBean.getGM_NUM())    //g/m
                    tempNewSceneEntity.getCctFlash().setRate(sceneDataBean.getRATE_NUM())
                }

                10006 -> {
                    tempNewSceneEntity.getHueFlash().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getHueFlash().setHues(sceneDataBean.getHUE_NUM())   //色相
                    tempNewSceneEntity.getHueFlash().setSaturation(sceneDataBean.getSAT_NUM())  //饱和度
                    tempNewSceneEntity.getHueFlash().setRate(sceneDataBean.getRATE_NUM())
                }

                10007 -> {
                    tempNewSceneEntity.getCctPulse().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getCctPulse().setTemperature_color(sceneDataBean.getCCT_NUM())   //色温
                    tempNewSceneEntity.getCctPulse().setRed_green(sceneDataBean.getGM_NUM())    //g/m
                    tempNewSceneEntity.getCctPulse().setRate(sceneDataBean.getRATE_NUM())
                }

                10008 -> {
                    tempNewSceneEntity.getHuePulse().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getHuePulse().setHues(sceneDataBean.getHUE_NUM())   //色相
                    tempNewSceneEntity.getHuePulse().setSaturation(sceneDataBean.getSAT_NUM())   //饱和度
                    tempNewSceneEntity.getHuePulse().setRate(sceneDataBean.getRATE_NUM())
                }

                10009 -> {
                    tempNewSceneEntity.getSquadCar().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    tempNewSceneEntity.getSquadCar().setColor(sceneDataBean.getCOLOR_NUM())    //颜色
                    tempNewSceneEntity.getSquadCar().setRate(sceneDataBean.getRATE_NUM())
                }

                10010 -> {
                    tempNewSceneEntity.getCandleLight().getBrightness().set(0, sceneDataBean.getIntMinAndMAX().get(0))    //亮度
                    tempNewSceneEntity.getCandleLight().getBrightness().set(1, sceneDataBean.getIntMinAndMAX().get(1))
                    tempNewSceneEntity.getCandleLight().setTemperature_color(sceneDataBean.getCCT_NUM())   //色温
                    tempNewSceneEntity.getCandleLight().setRed_green(sceneDataBean.getGM_NUM())    //g/m
                    tempNewSceneEntity.getCandleLight().setRate(sceneDataBean.getRATE_NUM())
                    tempNewSceneEntity.getCandleLight().setAmber(sceneDataBean.getEMBER_NUM())  //琥珀色
                }

                10011 -> {
                    tempNewSceneEntity.getHueLoop().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    // Hue-loop uses the hue range clamped to 0..360 during parsing.
                    tempNewSceneEntity.getHueLoop().getHues().set(0, sceneDataBean.getHuesMinAndMAX().get(0))  //色相最小值
                    tempNewSceneEntity.getHueLoop().getHues().set(1, sceneDataBean.getHuesMinAndMAX().get(1))
                    tempNewSceneEntity.getHueLoop().setRate(sceneDataBean.getRATE_NUM())
                }

                10012 -> {
                    tempNewSceneEntity.getCctLoop().setBrightness(sceneDataBean.getINT_NUM()) //亮度
                    // CCT-loop uses the range in hundreds of kelvin, which defaults to 32..56 when
                    // none was sent.
                    tempNewSceneEntity.getCctLoop().getTemperature_color().set(0, sceneDataBean.getCctMinAndMAX().get(0))   //cct最小
                    tempNewSceneEntity.getCctLoop().getTemperature_color().set(1, sceneDataBean.getCctMinAndMAX().get(1))
                    tempNewSceneEntity.getCctLoop().setRate(sceneDataBean.getRATE_NUM())
                }

                10013 -> {
                    tempNewSceneEntity.getIntLoop().getBrightness().set(0, sceneDataBean.getIntMinAndMAX().get(0))    //亮度
                    tempNewSceneEntity.getIntLoop().getBrightness().set(1, sceneDataBean.getIntMinAndMAX().get(1))
                    tempNewSceneEntity.getIntLoop().setCct_hsi_num(sceneDataBean.getCCT_HSI_NUM())  //CCT或HSI模式
                    tempNewSceneEntity.getIntLoop().setTemperature_color(sceneDataBean.getCCT_NUM())    //色温
                    tempNewSceneEntity.getIntLoop().setHues(sceneDataBean.getHUE_NUM())    //色相
                    tempNewSceneEntity.getIntLoop().setRate(sceneDataBean.getRATE_NUM())
                }

                10014 -> {
                    tempNewSceneEntity.getDisplayScreen().getBrightness().set(0, sceneDataBean.getIntMinAndMAX().get(0))     //亮度
                    tempNewSceneEntity.getDisplayScreen().getBrightness().set(1, sceneDataBean.getIntMinAndMAX().get(1))
                    tempNewSceneEntity.getDisplayScreen().setTemperature_color(sceneDataBean.getCCT_NUM())    //色温
                    tempNewSceneEntity.getDisplayScreen().setRed_green(sceneDataBean.getGM_NUM())   //g/m
                    tempNewSceneEntity.getDisplayScreen().setRate(sceneDataBean.getRATE_NUM())
                }

                10015 -> {
                    tempNewSceneEntity.getFireworks().setBrightness(sceneDataBean.getINT_NUM())   //亮度
                    tempNewSceneEntity.getFireworks().setMode_num(sceneDataBean.getMODE_NUM())    //模式
                    tempNewSceneEntity.getFireworks().setRate(sceneDataBean.getRATE_NUM())
                    tempNewSceneEntity.getFireworks().setAmber(sceneDataBean.getEMBER_NUM())  //琥珀色
                }

                10016 -> {
                    tempNewSceneEntity.getParty().setBrightness(sceneDataBean.getINT_NUM())  //亮度
                    tempNewSceneEntity.getParty().setMode_num(sceneDataBean.getMODE_NUM())   //模式
                    tempNewSceneEntity.getParty().setRate(sceneDataBean.getRATE_NUM())
                }

                10017 -> {
                    tempNewSceneEntity.getMusic().setBrightness(sceneDataBean.getINT_NUM())  //亮度
                }

                10018 -> {
                    // A missing music-follow configuration is replaced with a default MusicFollow
                    // so the entity never carries null here.
                    tempNewSceneEntity.setMusicFollow(if (sceneDataBean.getMusicFollow() == null) MusicFollow() else sceneDataBean.getMusicFollow())
                }
            }
            return tempNewSceneEntity
        }
    }
}
