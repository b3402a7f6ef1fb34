/*
 * Converts lighting parameters between the app's local bean JSON (CctDataBean, HsvDataBean,
 * RGBCWDataBean, SceneDataBean, ColorCoordinateDataBean) and the server JSON models (CCTJson,
 * HSIJson, RGBCWJson, SceneJson) stored in Effect.effectString and
 * UserLightFavorites.favoriteString. The localToServer and serverToLocal pairs map an item's local
 * type through TypeConvertUtil.localType2ServerType to a SERVER_TYPE code, pick the converter for
 * that code and write the result back into the item. Outbound, BeanJsonConverter parses the local
 * bean JSON, its fields are copied into a server model and the model is serialized. Inbound, Gson
 * parses the server JSON, the fields are copied into a fresh bean and BeanJsonConverter serializes
 * that bean. Scenes take a three-step path: a family, then an index, then one per-scene model, and
 * the inbound side inverts each step. The object holds no mutable state, but convertToSceneJson
 * and convertToSceneJsonString rewrite EFFECT_TYPE on the bean they are given.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.graphics.Color
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonParser

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.MusicFollow
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.datasync.scene.Scene10Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene11Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene12Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene13Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene14Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene15Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene16Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene17Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene18Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene1Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene2Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene3Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene4Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene5Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene6Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene7Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene8Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene9Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld1Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld2Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld3Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld4Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld5Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld6Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld7Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld8Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld9Model
import soldafen.nginx.annularlight.httpservice.TypeConvertUtil

import unnamed.BeanJsonConverter
import unnamed.Effect
import unnamed.UserLightFavorites

object FavEffectStringUtil {

    //服务器类型
    const val SERVER_TYPE_ER1_MANUAL = 7
    const val SERVER_TYPE_ER1_120CM_REALTIME = 12
    const val SERVER_TYPE_ER1_120CM_TIMELAPSE = 13

    /**
     * Every SERVER_TYPE code declared here has a distinct value, so a new code needs an unused
     * number. The dispatch methods branch only on CCT, HSI, SCENE, RGBCW, LIB, MATCH, CTO_OR_CTB,
     * RGB and COLOR_PICKER, plus XY in serverToLocal(Effect). Any other code reaches only the
     * fallback branch of serverToLocal(Effect) or no branch at all.
     */
    const val SERVER_TYPE_CCT = 1
    const val SERVER_TYPE_HSI = 2
    const val SERVER_TYPE_SCENE = 3
    const val SERVER_TYPE_XY = 30
    const val SERVER_TYPE_CTO_OR_CTB = 16
    const val SERVER_TYPE_LIB = 14
    const val SERVER_TYPE_MATCH = 15
    const val SERVER_TYPE_RGBW = 27

    const val SERVER_TYPE_PIXEL_12 = 25
    const val SERVER_TYPE_MUSIC_FX = 24
    const val SERVER_TYPE_DL200_TIMELAPSE_SHOOT_HISTORY = 23
    const val SERVER_TYPE_DL200_TIMELAPSE = 22
    const val SERVER_TYPE_DL200_REALTIME = 21
    const val SERVER_TYPE_DL200_MANUAL = 20
    const val SERVER_TYPE_COLOREFFECT_PICKER = 19
    const val SERVER_TYPE_COLOR_PICKER = 18
    const val SERVER_TYPE_RGB = 17
    const val SERVER_TYPE_PIXEL = 6
    const val SERVER_TYPE_GELS = 5
    const val SERVER_TYPE_RGBCW = 4
    const val SERVER_TYPE_ER1_80CM_REALTIME = 8
    const val SERVER_TYPE_ER1_80CM_TIMELAPSE = 9
    const val SERVER_TYPE_ER1_100CM_REALTIME = 10
    const val SERVER_TYPE_ER1_100CM_TIMELAPSE = 11

    const val SERVER_TYPE_DIY_LIGHT = 26

    const val SERVER_TYPE_DMX = 50

    const val SERVER_TYPE_DL300_MANUAL = 40
    const val SERVER_TYPE_DL300_REALTIME = 41
    const val SERVER_TYPE_DL300_TIMELAPSE = 42
    const val SERVER_TYPE_DL300_TIMELAPSE_SHOOT_HISTORY = 43

    const val SERVER_TYPE_DL400_MANUAL = 45
    const val SERVER_TYPE_DL400_REALTIME = 46
    const val SERVER_TYPE_DL400_TIMELAPSE = 47
    const val SERVER_TYPE_DL400_TIMELAPSE_SHOOT_HISTORY = 48

    const val SERVER_TYPE_GM16_REALTIME = 31
    const val SERVER_TYPE_GM16_TIMELAPSE = 32
    const val SERVER_TYPE_GM16_TIMELAPSE_SHOOT_HISTORY = 33

    const val SERVER_TYPE_LIGHT_MAP = 60


    /**
     * FavoriteString 转 FavoriteStringJson
     */
    fun convertToCCTJson(src: String?): CCTJson {
        // A null source yields a CCTJson with its default field values instead of throwing, so
        // callers always receive an object.
        if (src == null) {
            return CCTJson()
        }
        // BeanJsonConverter parses the local bean JSON. The !! below turns a null parse result
        // into a NullPointerException, unlike the null-source case above.
        val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(src)
        return convertToCCTJson(cctDataBean!!)
    }

    /**
     * FavoriteStringJson 转 FavoriteString
     */
    fun convertToCCTJsonString(src: String?): String {
        // Null input gives an empty string here. The CctDataBean overload further down has no null
        // path because its parameter is non-null.
        if (src == null) {
            return ""
        }
        val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(src)
        return convertToCCTJsonString(cctDataBean!!)
    }

    fun convertToRGBCWJsonString(bean: RGBCWDataBean?): String {

        // The parameter is shadowed by a local var so that a null bean can be replaced by a
        // default RGBCWDataBean. A null input therefore produces JSON of the default values, not
        // the empty string that the String overloads return.
        var bean = bean
        if (null == bean) {
            bean = RGBCWDataBean()
        }
        val cJson = RGBCWJson()
        cJson.brightness = bean!!.brightness
        cJson.red = bean!!.red
        cJson.green = bean.green
        cJson.blue = bean.blue
        // The bean fields cold and warm are renamed to c and w in the server model.
        // convertToRGBCWDataBeanString maps them back, so the two methods must change together.
        cJson.c = bean.cold
        cJson.w = bean.warm
        cJson.fanMode = bean.fanMode
        cJson.decimalBrightness = bean.decimalBrightness
        return BeanJsonConverter.getJsonString(cJson)
    }

    fun convertToRGBCWJsonString(src: String?): String {
        if (src == null) {
            return ""
        }
        // Whatever the parser returns, including null, goes straight to the bean overload, which
        // substitutes a default RGBCWDataBean for null.
        return convertToRGBCWJsonString(BeanJsonConverter.getRGBCWDataJsonToBean(src))
    }

    /**
     * Copies a CctDataBean into the server CCTJson shape. The getters INT_NUM, INT_UNIT_NUM and
     * CCT_NUM become brightness, decimalBrightness and cct, and the gel positions become ctbIndex
     * and ctoIndex.
     */
    fun convertToCCTJson(cctDataBean: CctDataBean): CCTJson {
        val cctJson = CCTJson()
        cctJson.cct = cctDataBean.getCCT_NUM()
        cctJson.brightness = cctDataBean.getINT_NUM()
        cctJson.gm = cctDataBean.getGM_NUM()
        cctJson.cctViewType = cctDataBean.cctViewType
        cctJson.dimmingCurveType = cctDataBean.dimmingCurveType
        cctJson.fanMode = cctDataBean.fanMode
        cctJson.libType = cctDataBean.libType
        cctJson.ctbOrCtoType = cctDataBean.ctoOrctbType
        cctJson.ctbIndex = cctDataBean.gelCtbTypePosition
        cctJson.ctoIndex = cctDataBean.gelCtoTypePosition
        cctJson.decimalBrightness = cctDataBean.getINT_UNIT_NUM()
        //GM 为 -1 表示不支持此功能
        cctJson.isSupportGM = cctJson.gm != -1
        return cctJson
    }

    fun convertToCCTJsonString(cctDataBean: CctDataBean): String {
        // Builds the model with the overload above and passes it to
        // BeanJsonConverter.getJsonString; the scene path serializes with GsonUtils.toJson
        // instead.
        return BeanJsonConverter.getJsonString(convertToCCTJson(cctDataBean))
    }

    // 将字符串转成实体类 公共使用
    fun convertToHSIJson(src: String?): HSIJson {
        if (src == null) {
            return HSIJson()
        }
        // Unlike the CCT and scene String overloads, the parse result is passed on without a !!
        // check.
        val hsvDataBean = BeanJsonConverter.getHsvDataJsonToBean(src)
        return convertToHSIJson(hsvDataBean)
    }

    // 将字符串转成实体类再转成json
    fun convertToHSIJsonString(src: String?): String {
        if (src == null) {
            return ""
        }
        val hsvDataBean = BeanJsonConverter.getHsvDataJsonToBean(src)

        return convertToHSIJsonString(hsvDataBean)
    }

    /**
     * The HSI model takes brightness, hue and saturation from INT_NUM, HUE_NUM and SAT_NUM, and
     * decimalBrightness from INT_NUM_1000. convertToHsvDataBeanString reverses these same five
     * fields, fanMode included.
     */
    fun convertToHSIJson(hsvDataBean: HsvDataBean): HSIJson {
        val hsiJson = HSIJson()
        hsiJson.brightness = hsvDataBean.getINT_NUM()
        hsiJson.hue = hsvDataBean.getHUE_NUM()
        hsiJson.saturation = hsvDataBean.getSAT_NUM()
        hsiJson.fanMode = hsvDataBean.fanMode
        hsiJson.decimalBrightness = hsvDataBean.getINT_NUM_1000()
        return hsiJson
    }

    fun convertToHSIJsonString(hsvDataBean: HsvDataBean): String {
        return BeanJsonConverter.getJsonString(convertToHSIJson(hsvDataBean))
    }

    // 将字符串转成实体类 公共使用
    fun convertToSceneJson(src: String?): SceneJson {
        if (src == null) {
            return SceneJson()
        }
        // The !! makes a null parse result throw here. A null source was already handled above by
        // returning an empty SceneJson.
        val sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(src)
        return convertToSceneJson(sceneDataBean!!)
    }

    // 将字符串转成实体类再转成json
    fun convertToSceneJsonString(src: String?): String {
        if (src == null) {
            return ""
        }
        val sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(src)
        return convertToSceneJsonString(sceneDataBean!!)
    }

    /**
     * Builds the SceneJson in three ordered steps. handleSceneSpecialType picks the family,
     * handleSceneIdx derives sceneIdx from that family, and handleServerSceneJson fills the one
     * per-scene model matching both. Each step reads what the one before wrote, so their order
     * cannot change.
     */
    fun convertToSceneJson(bean: SceneDataBean): SceneJson {
        val sceneJson = SceneJson()
        // collectNo and prevRunIdx are fixed for every scene and never come from the bean.
        sceneJson.collectNo = "1"
        //默认-1
        sceneJson.prevRunIdx = -1
        //风扇档位
        sceneJson.fanMode = bean.fanMode

        // EFFECT_TYPE values of 10000 or more are reduced by 9999, so 10003 becomes 4. The setter
        // writes into the caller's bean, so the caller sees the reduced value afterwards. A second
        // call leaves it unchanged because 4 is below 10000.
        if (bean.getEFFECT_TYPE() >= 10000) bean.setEFFECT_TYPE(bean.getEFFECT_TYPE() - 9999)
        handleSceneSpecialType(sceneJson, bean)
        handleSceneIdx(sceneJson, bean)
        // The JSON string this returns is discarded here. The call is made for its effect of
        // setting isSupportGM and one model field on sceneJson.
        handleServerSceneJson(sceneJson, bean)
        return sceneJson
    }

    /**
     * Repeats the setup of convertToSceneJson because it needs the string that
     * handleServerSceneJson returns. Any change to these setup steps has to be made in both
     * methods.
     */
    fun convertToSceneJsonString(bean: SceneDataBean): String {
        val sceneJson = SceneJson()
        sceneJson.collectNo = "1"
        //默认-1
        sceneJson.prevRunIdx = -1
        //风扇档位
        sceneJson.fanMode = bean.fanMode
        if (bean.getEFFECT_TYPE() >= 10000) bean.setEFFECT_TYPE(bean.getEFFECT_TYPE() - 9999)

        handleSceneSpecialType(sceneJson, bean)
        handleSceneIdx(sceneJson, bean)
        return handleServerSceneJson(sceneJson, bean)
    }

    /**
     * Maps the bean to a scene family. EFFECT_TYPE -1 wins over SCENE_CLASSIFY, and SCENE_CLASSIFY
     * 1 also means the old family. Values 3, 4, 5 and 8 keep their number, 6 becomes 7, and every
     * other value, including 2, 7 and 0, falls back to 2.
     */
    private fun handleSceneSpecialType(sceneJson: SceneJson, sceneDataBean: SceneDataBean) {
         if(sceneDataBean.getEFFECT_TYPE()==-1){
            // 老版本的场景 EFFECT_TYPE == -1
             sceneJson.sceneSpecialType=SceneJson.SCENE_SPECIAL_TYPE_OLD
         }else if (sceneDataBean.getSCENE_CLASSIFY()==1) {
             sceneJson.sceneSpecialType=SceneJson.SCENE_SPECIAL_TYPE_OLD
         } else if (sceneDataBean.getSCENE_CLASSIFY()==3) {
             sceneJson.sceneSpecialType=3
         } else if (sceneDataBean.getSCENE_CLASSIFY()==4) {
             sceneJson.sceneSpecialType=4
         } else if (sceneDataBean.getSCENE_CLASSIFY()==5) {
             sceneJson.sceneSpecialType=5
         } else if (sceneDataBean.getSCENE_CLASSIFY()==6) {
             // This is the only classify value that changes number. convertToSceneDataBeanString
             // maps family 7 back to classify 6, so the pair round-trips.
             sceneJson.sceneSpecialType=7
         } else if (sceneDataBean.getSCENE_CLASSIFY()==8) {
             sceneJson.sceneSpecialType=8
         } else {
             sceneJson.sceneSpecialType=2
         }

    }



    // 老场景由 OLD_EFFECT_TYPE/OLD_EFFECT_MODE 得出 0~8，新场景的 sceneIdx 比 EFFECT_TYPE 小 1
    private fun handleSceneIdx(sceneJson: SceneJson, sceneDataBean: SceneDataBean) {
            // Starts at 0, so a family outside the handled cases, or an old scene with an unknown
            // OLD_EFFECT_TYPE, ends up with sceneIdx 0.
            var sceneIdx =0
        when (sceneJson.sceneSpecialType) {
            // Old scenes form a 3 by 3 grid: sceneIdx is OLD_EFFECT_TYPE times 3 plus a slot from
            // OLD_EFFECT_MODE. Mode 1 is slot 0, mode 2 is slot 1 and any other mode is slot 2.
            // For example, type 1 with mode 2 gives 4, and type 2 with mode 7 gives 8.
            SceneJson.SCENE_SPECIAL_TYPE_OLD -> when (sceneDataBean.getOLD_EFFECT_TYPE()) {
                0 -> sceneIdx = when (sceneDataBean.getOLD_EFFECT_MODE()) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }

                1 -> sceneIdx = when (sceneDataBean.getOLD_EFFECT_MODE()) {
                    1 -> 3
                    2 -> 4
                    else -> 5
                }

                2 -> sceneIdx = when (sceneDataBean.getOLD_EFFECT_MODE()) {
                    1 -> 6
                    2 -> 7
                    else -> 8
                }

                else -> {}
            }

            // New families use EFFECT_TYPE minus one, so EFFECT_TYPE 19 gives sceneIdx 18, the
            // music-follow scene. A stored 10019 is first cut to 20 and gives 19, which has no
            // branch in handleServerSceneJson and so sets no model.
            2,3,4,5,6,7,8 -> sceneIdx = sceneDataBean.getEFFECT_TYPE() - 1
        }
        sceneJson.sceneIdx=sceneIdx
    }

    // 按 sceneSpecialType 和 sceneIdx 填充对应的场景模型并转成json
    private fun handleServerSceneJson(sceneJson: SceneJson, sceneDataBean: SceneDataBean):String {

        // supportGM stays false and is the starting value of isSupportGM in both families. noGm is
        // the -1 marker that the inbound conversion writes when GM is unsupported.
        val supportGM = false
        val noGm = -1
        when (sceneJson.sceneSpecialType) {
            // Old scenes carry only brightness from INT_NUM and never report GM support. A
            // sceneIdx above 8 matches no branch and leaves every old model null.
            SceneJson.SCENE_SPECIAL_TYPE_OLD -> {
                sceneJson.isSupportGM = supportGM
                when (sceneJson.sceneIdx) {
                    0 -> {
                        val sceneOld1Model =   SceneOld1Model()
                        sceneOld1Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld1Model = sceneOld1Model
                    }

                    1 -> {
                        val sceneOld2Model =   SceneOld2Model()
                        sceneOld2Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld2Model = sceneOld2Model
                    }

                    2 -> {
                        val sceneOld3Model =   SceneOld3Model()
                        sceneOld3Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld3Model = sceneOld3Model
                    }

                    3 -> {
                        val sceneOld4Model =   SceneOld4Model()
                        sceneOld4Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld4Model = sceneOld4Model
                    }

                    4 -> {
                        val sceneOld5Model =   SceneOld5Model()
                        sceneOld5Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld5Model = sceneOld5Model
                    }

                    5 -> {
                        val sceneOld6Model =   SceneOld6Model()
                        sceneOld6Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld6Model = sceneOld6Model
                    }

                    6 -> {
                        val sceneOld7Model =   SceneOld7Model()
                        sceneOld7Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld7Model = sceneOld7Model
                    }

                    7 -> {
                        val sceneOld8Model =   SceneOld8Model()
                        sceneOld8Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld8Model = sceneOld8Model
                    }

                    8 -> {
                        val sceneOld9Model =   SceneOld9Model()
                        sceneOld9Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.sceneOld9Model = sceneOld9Model
                    }
                }
            }

            // isSupportGM is set to false first. Only the models that carry gm, at sceneIdx 1 to
            // 5, 7, 10 and 14, can turn it on.
            2, 3, 4, 5, 6, 7, 8 -> {
                sceneJson.isSupportGM = supportGM
                when (sceneJson.sceneIdx) {
                    0 -> {
                        // Scene1Model has cct but no gm, so GM support stays false for sceneIdx 0
                        // even when the bean holds a GM value.
                        val scene1Model = Scene1Model()
                        scene1Model.brightness = sceneDataBean.getINT_NUM()
                        scene1Model.cct = sceneDataBean.getCCT_NUM()
                        scene1Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene1Model = scene1Model
                    }

                    1 -> {
                        val scene2Model = Scene2Model()
                        scene2Model.brightness = sceneDataBean.getINT_NUM()
                        scene2Model.cct = sceneDataBean.getCCT_NUM()
                        scene2Model.gm = sceneDataBean.getGM_NUM()
                        scene2Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene2Model = scene2Model
                        // The flag follows the bean's gm: 25 gives true and -1 gives false. The
                        // inbound side reads this flag and stores -1 for gm when it is false.
                        sceneJson.isSupportGM = if (scene2Model.gm != noGm) true else supportGM
                    }

                    2 -> {
                        val scene3Model = Scene3Model()
                        scene3Model.brightness = sceneDataBean.getINT_NUM()
                        scene3Model.cct = sceneDataBean.getCCT_NUM()
                        scene3Model.gm = sceneDataBean.getGM_NUM()
                        scene3Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene3Model = scene3Model
                        sceneJson.isSupportGM = if (scene3Model.gm != noGm) true else supportGM
                    }

                    3 -> {
                        val scene4Model = Scene4Model()
                        scene4Model.brightness = sceneDataBean.getINT_NUM()
                        scene4Model.cct = sceneDataBean.getCCT_NUM()
                        scene4Model.gm = sceneDataBean.getGM_NUM()
                        scene4Model.speed = sceneDataBean.getRATE_NUM()
                        scene4Model.ember = sceneDataBean.getEMBER_NUM()
                        sceneJson.scene4Model = scene4Model
                        sceneJson.isSupportGM = if (scene4Model.gm != noGm) true else supportGM
                    }

                    4 -> {
                        val scene5Model = Scene5Model()
                        // Range fields are written as min-max from intMinAndMAX, so [20, 80]
                        // becomes 20-80. The inbound side strips any percent sign before splitting
                        // on the dash, so 20%-80% is accepted too.
                        scene5Model.brightnessRange =
                            "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                        scene5Model.cct = sceneDataBean.getCCT_NUM()
                        scene5Model.gm = sceneDataBean.getGM_NUM()
                        scene5Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene5Model = scene5Model
                        sceneJson.isSupportGM = if (scene5Model.gm != noGm) true else supportGM
                    }

                    5 -> {
                        val scene6Model = Scene6Model()
                        scene6Model.brightness = sceneDataBean.getINT_NUM()
                        scene6Model.cct = sceneDataBean.getCCT_NUM()
                        scene6Model.gm = sceneDataBean.getGM_NUM()
                        scene6Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene6Model = scene6Model
                        sceneJson.isSupportGM = if (scene6Model.gm != noGm) true else supportGM
                    }

                    // Hue and saturation scenes carry no gm, so isSupportGM stays false for
                    // sceneIdx 6 and 8.
                    6 -> {
                        val scene7Model = Scene7Model()
                        scene7Model.brightness = sceneDataBean.getINT_NUM()
                        scene7Model.hue = sceneDataBean.getHUE_NUM()
                        scene7Model.saturation = sceneDataBean.getSAT_NUM()
                        scene7Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene7Model = scene7Model
                    }

                    7 -> {
                        val scene8Model = Scene8Model()
                        scene8Model.brightness = sceneDataBean.getINT_NUM()
                        scene8Model.cct = sceneDataBean.getCCT_NUM()
                        scene8Model.gm = sceneDataBean.getGM_NUM()
                        scene8Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene8Model = scene8Model
                        sceneJson.isSupportGM = if (scene8Model.gm != noGm) true else supportGM
                    }

                    8 -> {
                        val scene9Model = Scene9Model()
                        scene9Model.brightness = sceneDataBean.getINT_NUM()
                        scene9Model.hue = sceneDataBean.getHUE_NUM()
                        scene9Model.saturation = sceneDataBean.getSAT_NUM()
                        scene9Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene9Model = scene9Model
                    }

                    9 ->  {
                        val scene10Model = Scene10Model()
                        scene10Model.brightness = sceneDataBean.getINT_NUM()
                        // colorType comes from COLOR_NUM here but from MODE_NUM at sceneIdx 15 and
                        // 16. The inbound side writes back through the same getter pairs, so the
                        // two sides must stay matched.
                        scene10Model.colorType = sceneDataBean.getCOLOR_NUM()
                        scene10Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene10Model = scene10Model
                    }

                    10 ->  {
                        val scene11Model = Scene11Model()
                        scene11Model.brightnessRange =
                            "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                        scene11Model.cct = sceneDataBean.getCCT_NUM()
                        scene11Model.gm = sceneDataBean.getGM_NUM()
                        scene11Model.speed = sceneDataBean.getRATE_NUM()
                        scene11Model.ember = sceneDataBean.getEMBER_NUM()
                        sceneJson.scene11Model = scene11Model
                        sceneJson.isSupportGM = if (scene11Model.gm != noGm) true else supportGM
                    }

                    11 ->  {
                        val scene12Model = Scene12Model()
                        scene12Model.brightness = sceneDataBean.getINT_NUM()
                        // The hue range reads huesMinAndMAX. It is parsed back without stripping
                        // percent signs, unlike the brightness ranges.
                        scene12Model.hueRange =
                            "${sceneDataBean.huesMinAndMAX[0]}-${sceneDataBean.huesMinAndMAX[1]}"
                        scene12Model.speed = sceneDataBean.getRATE_NUM()

                        sceneJson.scene12Model = scene12Model
                    }

                    12 ->  {
                        val scene13Model = Scene13Model()
                        scene13Model.brightness = sceneDataBean.getINT_NUM()
                        // Uses the same min-max format from cctMinAndMAX, parsed back by a plain
                        // split on the dash.
                        scene13Model.cctRange =
                            "${sceneDataBean.cctMinAndMAX[0]}-${sceneDataBean.cctMinAndMAX[1]}"
                        scene13Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene13Model = scene13Model
                    }
                    
                    13 ->  {
                        val scene14Model = Scene14Model()
                        // mode comes from CCT_HSI_NUM. The Cct and Hue halves are both filled from
                        // one bean, so they share intMinAndMAX and RATE_NUM.
                        scene14Model.mode = sceneDataBean.getCCT_HSI_NUM()
                        scene14Model.brightnessRangeCct =
                            "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                        scene14Model.cct = sceneDataBean.getCCT_NUM()
                        scene14Model.speedCct = sceneDataBean.getRATE_NUM()

                        // The Hue half repeats the brightness range of the Cct half. The inbound
                        // side reads only brightnessRangeCct and speedCct, plus hue, cct and mode.
                        scene14Model.brightnessRangeHue =
                            "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                        scene14Model.hue = sceneDataBean.getHUE_NUM()
                        scene14Model.speedHue = sceneDataBean.getRATE_NUM()
                        sceneJson.scene14Model = scene14Model
                    }


                    14 -> {
                        val scene15Model = Scene15Model()
                        scene15Model.brightnessRange =
                            "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                        scene15Model.cct = sceneDataBean.getCCT_NUM()
                        scene15Model.gm = sceneDataBean.getGM_NUM()
                        scene15Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene15Model = scene15Model
                        sceneJson.isSupportGM = if (scene15Model.gm != noGm) true else supportGM
                    }

                    15 -> {
                        val scene16Model = Scene16Model()
                        scene16Model.brightness = sceneDataBean.getINT_NUM()
                        // Scenes 16 and 17 keep colorType in MODE_NUM, and scene 16 also carries
                        // ember.
                        scene16Model.colorType = sceneDataBean.getMODE_NUM()
                        scene16Model.speed = sceneDataBean.getRATE_NUM()
                        scene16Model.ember = sceneDataBean.getEMBER_NUM()
                        sceneJson.scene16Model = scene16Model
                    }

                    16 -> {
                        val scene17Model = Scene17Model()
                        scene17Model.brightness = sceneDataBean.getINT_NUM()
                        scene17Model.colorType = sceneDataBean.getMODE_NUM()
                        scene17Model.speed = sceneDataBean.getRATE_NUM()
                        sceneJson.scene17Model = scene17Model
                    }

                    // Only brightness is carried for sceneIdx 17.
                    17 -> {
                        val scene18Model = Scene18Model()
                        scene18Model.brightness = sceneDataBean.getINT_NUM()
                        sceneJson.scene18Model = scene18Model
                    }

                    18 -> {
                        val scene19Model = Scene19Model()
                        // Music-follow parameters are copied only when the bean's musicFollow
                        // exists and its lightingEffectParams has exactly six entries. With any
                        // other count the scene still gets a Scene19Model, left at its defaults.
                        val musicFollow = sceneDataBean.musicFollow
                        val lightEffectParams = musicFollow?.lightingEffectParams
                        // 只有6组灯效参数时才带上音乐跟随参数
                        if (musicFollow != null && lightEffectParams != null && lightEffectParams.size == 6) {
                            scene19Model.lightingEffect = musicFollow.lightingEffect
                            scene19Model.lightingEffectParams = musicFollow.lightingEffectParams
                            sceneJson.scene19Model = scene19Model
                        } else {
                            sceneJson.scene19Model = scene19Model
                        }
                    }
                }
            }
        }

        // Serializes the whole SceneJson with GsonUtils: the common fields, the family and index,
        // and the one model filled above.
        return GsonUtils.toJson(sceneJson)
    }

    /**
     * Builds an RGBJson from only brightness, hue and saturation; fanMode and decimal brightness
     * are not carried. No dispatch method in this object calls it.
     */
    fun convertToRGBJson(hsvDataBean: HsvDataBean): RGBJson {
        val rgbJson = RGBJson()
        rgbJson.brightness = hsvDataBean.getINT_NUM()
        rgbJson.hue = hsvDataBean.getHUE_NUM()
        rgbJson.saturation = hsvDataBean.getSAT_NUM()
        return rgbJson
    }


    /**
     * Copies the same fields as convertToCCTJson into CCT_CTO_BJson, but without decimalBrightness
     * and without deriving isSupportGM. Like convertToCCTLibJson, it is not called by the dispatch
     * methods here.
     */
    fun convertToCCTCtobJson(cctDataBean: CctDataBean): CCT_CTO_BJson {
        val cctJson = CCT_CTO_BJson()
        cctJson.cct = cctDataBean.getCCT_NUM()
        cctJson.brightness = cctDataBean.getINT_NUM()
        cctJson.gm = cctDataBean.getGM_NUM()
        cctJson.cctViewType = cctDataBean.cctViewType
        cctJson.dimmingCurveType = cctDataBean.dimmingCurveType
        cctJson.fanMode = cctDataBean.fanMode
        cctJson.libType = cctDataBean.libType
        cctJson.ctbOrCtoType = cctDataBean.ctoOrctbType
        cctJson.ctbIndex = cctDataBean.gelCtbTypePosition
        cctJson.ctoIndex = cctDataBean.gelCtoTypePosition
        return cctJson
    }


    /**
     * Copies the same fields as convertToCCTJson, decimalBrightness included, but leaves
     * isSupportGM unset in the CCTLibJson.
     */
    fun convertToCCTLibJson(cctDataBean: CctDataBean): CCTLibJson {
        val cctJson = CCTLibJson()
        cctJson.cct = cctDataBean.getCCT_NUM()
        cctJson.brightness = cctDataBean.getINT_NUM()
        cctJson.gm = cctDataBean.getGM_NUM()
        cctJson.cctViewType = cctDataBean.cctViewType
        cctJson.dimmingCurveType = cctDataBean.dimmingCurveType
        cctJson.fanMode = cctDataBean.fanMode
        cctJson.libType = cctDataBean.libType
        cctJson.ctbOrCtoType = cctDataBean.ctoOrctbType
        cctJson.ctbIndex = cctDataBean.gelCtbTypePosition
        cctJson.ctoIndex = cctDataBean.gelCtoTypePosition
        cctJson.decimalBrightness = cctDataBean.getINT_UNIT_NUM()
        return cctJson
    }


    /**
     * Turns server CCT JSON into local CctDataBean JSON in four steps: legacy key rename, Gson
     * parse into CCTJson, field copy into a fresh bean, then a legacy fanModeIdx override read
     * from the raw text.
     */
    fun convertToCctDataBeanString(src: String?): String {
        if (src == null) {
            return ""
        }
        //旧数据的 curve 字段改名为 dimmingCurveType
        var targetSrc  = if(!src.contains("dimmingCurveType")&&src.contains("curve")){
            // String.replace acts on every occurrence of the text curve, keys and values alike. It
            // runs only when dimmingCurveType is absent, so a source that already uses the new key
            // is left untouched.
            src.replace("curve","dimmingCurveType")
        }else{
            src
        }
        // Fields missing from the JSON keep the defaults of CCTJson, and those defaults are copied
        // into the bean.
        val cctJson = GsonUtils.fromJson(targetSrc, CCTJson::class.java)

        val cctDataBean = CctDataBean()
        cctDataBean.setINT_NUM(cctJson.brightness)
        cctDataBean.setINT_UNIT_NUM(cctJson.decimalBrightness)
        cctDataBean.setCCT_NUM(cctJson.cct)

        //不支持GM时 GM 记为 -1
        if (cctJson.isSupportGM) {
            cctDataBean.setGM_NUM(cctJson.gm)
        } else {
            // For example, isSupportGM false with gm 30 stores -1, which is the marker
            // convertToCCTJson reads back as unsupported.
            cctDataBean.setGM_NUM(-1)
        }

        cctDataBean.cctViewType = cctJson.cctViewType
        cctDataBean.dimmingCurveType = cctJson.dimmingCurveType
        cctDataBean.fanMode = cctJson.fanMode
        cctDataBean.libType = cctJson.libType
        cctDataBean.ctoOrctbType = cctJson.ctbOrCtoType
        cctDataBean.gelCtoTypePosition = cctJson.ctoIndex
        cctDataBean.gelCtbTypePosition = cctJson.ctbIndex

        // This log runs before the fanModeIdx override below, so the logged JSON can show a
        // different fanMode than the returned one.
        Log.e("FavEffectStringUtil", "device---alex--->" + BeanJsonConverter.getCctBeanToJson(cctDataBean))

        // The raw src is parsed again into a tree to read the legacy key fanModeIdx directly. When
        // that key is present it wins over fanMode, so a source with fanMode 1 and fanModeIdx 3
        // yields 3.
        val jsonObject = JsonParser.parseString(src).asJsonObject

        if (jsonObject.get("fanModeIdx") != null) {
            cctDataBean.fanMode = jsonObject.get("fanModeIdx").asInt
        }

        return BeanJsonConverter.getCctBeanToJson(cctDataBean)
    }

    fun convertToHsvDataBeanString(src: String?): String {
        if (src == null) {
            return ""
        }
        // Gson parses the server HSI JSON, and the five fields copied below mirror
        // convertToHSIJson.
        val hsiJson = GsonUtils.fromJson(src, HSIJson::class.java)

        val hsvDataBean = HsvDataBean()
        hsvDataBean.setHUE_NUM(hsiJson.hue)
        hsvDataBean.setSAT_NUM(hsiJson.saturation)
        hsvDataBean.setINT_NUM(hsiJson.brightness)
        hsvDataBean.fanMode = hsiJson.fanMode
        hsvDataBean.setINT_NUM_1000(hsiJson.decimalBrightness)
        // Applies the same legacy override as the CCT path: a fanModeIdx key replaces the fanMode
        // taken from HSIJson.
        val jsonObject = JsonParser.parseString(src).asJsonObject

        if (jsonObject.get("fanModeIdx") != null) {
            hsvDataBean.fanMode = jsonObject.get("fanModeIdx").asInt
        }
        return BeanJsonConverter.getHsvBeanToJson(hsvDataBean)
    }

    fun convertToColorCoordinateDataBeanString(src: String?): String {
        if (src == null) {
            return ""
        }
        // Here the legacy key is renamed in the text before parsing instead of being read
        // afterwards, so its value lands in the fanMode field. The replace touches every
        // occurrence of that text.
        var src = if (src.contains("fanModeIdx")) {
            src.replace("fanModeIdx", "fanMode")
        } else {
            src
        }
        // The parsed model is ColorCoordiateIOSJson. Its coordinates, brightness, decimal
        // brightness, fanMode and r, g, b are copied into a ColorCoordinateDataBean.
        val hsiJson = GsonUtils.fromJson(src, ColorCoordiateIOSJson::class.java)

        val hsvDataBean = ColorCoordinateDataBean()
        hsvDataBean.brightness = hsiJson.brightness
        // Rounds each coordinate to four decimals by formatting it as text: 0.31274 formats as
        // 00.3127 and parses back as 0.3127. Locale.US fixes the decimal point, because a comma
        // separator from another locale would make toFloat throw.
        val df: Format = DecimalFormat("00.0000", DecimalFormatSymbols(Locale.US))
        hsvDataBean.xCoordinate = (df.format(hsiJson.xCoordinate)).toFloat()
        hsvDataBean.yCoordinate = (df.format(hsiJson.yCoordinate)).toFloat()
        hsvDataBean.decimalBrightness = hsiJson.decimalBrightness
        hsvDataBean.fanMode = hsiJson.fanMode
        hsvDataBean.r = hsiJson.r
        hsvDataBean.g = hsiJson.g
        hsvDataBean.b = hsiJson.b
        // The packed color is rebuilt from the same r, g and b with full alpha, so color and the
        // three channels agree in the bean.
        hsvDataBean.color = Color.rgb(hsiJson.r, hsiJson.g, hsiJson.b)

        return BeanJsonConverter.convertCCDBeanToJson(hsvDataBean)
    }

    fun convertToRGBCWDataBeanString(src: String?): String {
        if (src == null) {
            return ""
        }
        // Gson parses the server RGBCW JSON, and c and w return to cold and warm as written by
        // convertToRGBCWJsonString.
        val rgbcwJson = GsonUtils.fromJson(src, RGBCWJson::class.java)

        val rgbDataBean = RGBCWDataBean()
        rgbDataBean.brightness = rgbcwJson.brightness
        rgbDataBean.red = rgbcwJson.red
        rgbDataBean.green = rgbcwJson.green
        rgbDataBean.blue = rgbcwJson.blue
        rgbDataBean.cold = rgbcwJson.c
        rgbDataBean.warm = rgbcwJson.w
        rgbDataBean.fanMode = rgbcwJson.fanMode
        rgbDataBean.decimalBrightness = rgbcwJson.decimalBrightness

        // A legacy fanModeIdx key overrides fanMode, as in the CCT and HSI paths.
        val jsonObject = JsonParser.parseString(src).asJsonObject

        if (jsonObject.get("fanModeIdx") != null) {
            rgbDataBean.fanMode = jsonObject.get("fanModeIdx").asInt
        }

        return BeanJsonConverter.getRGBCWBeanToJson(rgbDataBean)
    }

    /**
     * Turns server scene JSON into local SceneDataBean JSON by inverting handleSceneSpecialType,
     * handleSceneIdx and handleServerSceneJson.
     */
    fun convertToSceneDataBeanString(src: String?): String {
        if (src == null) {
            return ""
        }
        LogUtils.d("src", src)
        var sceneJson = SceneJson()
        // A Gson failure is logged and the default SceneJson is kept, so conversion continues with
        // whatever family and index SceneJson starts with.
        try {
            sceneJson = GsonUtils.fromJson(src, SceneJson::class.java)
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
        LogUtils.d(sceneJson)
        val sceneDataBean = SceneDataBean()

        // The text is parsed a second time into a tree to read the legacy key. This call is
        // outside both try blocks, so an exception it throws reaches the caller.
        val jsonObject = JsonParser.parseString(src).asJsonObject
        LogUtils.d(jsonObject)
        // When fanModeIdx is present, its value is copied to both the SceneJson and the bean.
        if (jsonObject.get("fanModeIdx") != null) {
            sceneJson.fanMode = jsonObject.get("fanModeIdx").asInt
            sceneDataBean.fanMode = sceneJson.fanMode
        }

        // Captured once. When it is false, every gm written below becomes -1, the unsupported
        // marker that handleServerSceneJson reads.
        val supportGM = sceneJson.isSupportGM
        try {
            // 老版本的场景 EFFECT_TYPE == -1，由 OLD_EFFECT_TYPE/OLD_EFFECT_MODE 区分
            when (sceneJson.sceneSpecialType) {
                // Inverts the 3 by 3 grid of handleSceneIdx: OLD_EFFECT_TYPE is sceneIdx divided
                // by 3, and OLD_EFFECT_MODE is the remainder plus 1. So sceneIdx 4 gives type 1
                // with mode 2.
                SceneJson.SCENE_SPECIAL_TYPE_OLD -> when (sceneJson.sceneIdx) {
                    0 -> {
                        val old1Model = sceneJson.sceneOld1Model
                        // EFFECT_TYPE -1 is what handleSceneSpecialType reads back as the old
                        // family. The three setters run before the !!, so a missing model throws
                        // into the outer catch. The bean then keeps those three fields and
                        // whatever brightness it started with.
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                        sceneDataBean.setINT_NUM(old1Model!!.brightness)
                    }

                    1 -> {
                        val old2Model = sceneJson.sceneOld2Model
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                        sceneDataBean.setINT_NUM(old2Model!!.brightness)
                    }

                    2 -> {
                        val old3Model = sceneJson.sceneOld3Model
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                        sceneDataBean.setINT_NUM(old3Model!!.brightness)
                    }

                    3 -> {
                        val old4Model = sceneJson.sceneOld4Model
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                        sceneDataBean.setINT_NUM(old4Model!!.brightness)
                    }

                    4 -> {
                        val old5Model = sceneJson.sceneOld5Model
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                        sceneDataBean.setINT_NUM(old5Model!!.brightness)
                    }

                    5 -> {
                        val old6Model = sceneJson.sceneOld6Model
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                        sceneDataBean.setINT_NUM(old6Model!!.brightness)
                    }

                    6 -> {
                        val old7Model = sceneJson.sceneOld7Model
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                        sceneDataBean.setINT_NUM(old7Model!!.brightness)
                    }

                    7 -> {
                        val old8Model = sceneJson.sceneOld8Model
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                        sceneDataBean.setINT_NUM(old8Model!!.brightness)
                    }

                    8 -> {
                        val old9Model = sceneJson.sceneOld9Model
                        sceneDataBean.setEFFECT_TYPE(-1)
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                        sceneDataBean.setINT_NUM(old9Model!!.brightness)
                    }
                }

                2, 3, 4, 5, 6, 7, 8 -> {
                    // EFFECT_TYPE is sceneIdx plus 1, the inverse of handleSceneIdx, so sceneIdx
                    // 18 gives 19.
                    sceneDataBean.setEFFECT_TYPE(sceneJson.sceneIdx + 1)
                    // Inverts handleSceneSpecialType: families 3, 5 and 8 keep their number, 4 and
                    // 6 give 4, 7 gives 6, and 2 or any other value gives 2.
                    sceneDataBean.setSCENE_CLASSIFY(when(sceneJson.sceneSpecialType){
                        3-> 3
                        4,6-> 4
                        5-> 5
                        7-> 6
                        8-> 8
                        else -> {
                            2
                        }
                    })
                    when (sceneJson.sceneIdx) {
                        0 -> {
                            // Every new-family branch null-checks its model. A missing model
                            // leaves only EFFECT_TYPE, SCENE_CLASSIFY and any fanModeIdx value set
                            // in the bean.
                            val old1Model = sceneJson.scene1Model
                            if (old1Model != null) {
                                sceneDataBean.setINT_NUM(old1Model.brightness)
                                sceneDataBean.setCCT_NUM(old1Model.cct)
                                sceneDataBean.setRATE_NUM(old1Model.speed)
                            }
                        }

                        1 -> {
                            val old2Model = sceneJson.scene2Model
                            if (old2Model != null) {
                                sceneDataBean.setINT_NUM(old2Model.brightness)
                                sceneDataBean.setCCT_NUM(old2Model.cct)
                                // gm is taken only when the server flag says GM is supported;
                                // otherwise -1 is stored.
                                sceneDataBean.setGM_NUM(
                                    if (supportGM) old2Model.gm else -1)
                                sceneDataBean.setRATE_NUM(old2Model.speed)
                            }
                        }

                        2 -> {
                            val old3Model = sceneJson.scene3Model
                            if (old3Model != null) {
                                sceneDataBean.setINT_NUM(old3Model.brightness)
                                sceneDataBean.setCCT_NUM(old3Model.cct)
                                sceneDataBean.setGM_NUM(
                                    if (supportGM) old3Model.gm else -1)
                                sceneDataBean.setRATE_NUM(old3Model.speed)
                            }
                        }

                        3 -> {
                            val old4Model = sceneJson.scene4Model
                            if (old4Model != null) {
                                sceneDataBean.setINT_NUM(old4Model.brightness)
                                sceneDataBean.setCCT_NUM(old4Model.cct)
                                sceneDataBean.setGM_NUM(
                                    if (supportGM) old4Model.gm else -1)
                                sceneDataBean.setRATE_NUM(old4Model.speed)
                                sceneDataBean.setEMBER_NUM(old4Model.ember)
                            }
                        }

                        4 -> {
                            val old5Model = sceneJson.scene5Model
                            if (old5Model != null) {
                                // Percent signs are stripped before splitting, so 20%-80% and
                                // 20-80 both give [20, 80]. A part that is not a number throws
                                // NumberFormatException, and fewer than two parts throws an index
                                // error. Both are caught by the outer catch.
                                val range = old5Model.brightnessRange.replace("%", "").split("-")
                                sceneDataBean.intMinAndMAX =
                                    intArrayOf(range[0].toInt(), range[1].toInt())
                                sceneDataBean.setCCT_NUM(old5Model.cct)
                                sceneDataBean.setGM_NUM(
                                    if (supportGM) old5Model.gm else -1)
                                sceneDataBean.setRATE_NUM(old5Model.speed)
                            }
                        }

                        5 -> {
                            val old6Model = sceneJson.scene6Model
                            if (old6Model != null) {
                                sceneDataBean.setINT_NUM(old6Model.brightness)
                                sceneDataBean.setCCT_NUM(old6Model.cct)
                                sceneDataBean.setGM_NUM(
                                    if (supportGM) old6Model.gm else -1)
                                sceneDataBean.setRATE_NUM(old6Model.speed)
                            }
                        }

                        6 -> {
                            val old7Model = sceneJson.scene7Model
                            if (old7Model != null) {
                                sceneDataBean.setINT_NUM(old7Model.brightness)
                                sceneDataBean.setHUE_NUM(old7Model.hue)
                                sceneDataBean.setSAT_NUM(old7Model.saturation)
                                sceneDataBean.setRATE_NUM(old7Model.speed)
                            }
                        }

                        7 -> {
                            val old8Model = sceneJson.scene8Model
                            if (old8Model != null) {
                                sceneDataBean.setINT_NUM(old8Model.brightness)
                                sceneDataBean.setCCT_NUM(old8Model.cct)
                                sceneDataBean.setGM_NUM(
                                    if (supportGM) old8Model.gm else -1)
                                sceneDataBean.setRATE_NUM(old8Model.speed)
                            }
                        }

                        8 -> {
                            val old9Model = sceneJson.scene9Model
                            if (old9Model != null) {
                                sceneDataBean.setINT_NUM(old9Model.brightness)
                                sceneDataBean.setHUE_NUM(old9Model.hue)
                                sceneDataBean.setSAT_NUM(old9Model.saturation)
                                sceneDataBean.setRATE_NUM(old9Model.speed)
                            }
                        }

                        9 -> {
                            val scene10Model = sceneJson.scene10Model
                            if (scene10Model != null) {
                                sceneDataBean.setINT_NUM(scene10Model.brightness)
                                sceneDataBean.setCOLOR_NUM(scene10Model.colorType)
                                sceneDataBean.setRATE_NUM(scene10Model.speed)
                            }
                        }

                        10 -> {
                            val scene11Model = sceneJson.scene11Model
                            if (scene11Model != null) {
                                val range = scene11Model.brightnessRange.replace("%", "").split("-")
                                sceneDataBean.intMinAndMAX =
                                    intArrayOf(range[0].toInt(), range[1].toInt())
                                sceneDataBean.setCCT_NUM(scene11Model.cct)
                                sceneDataBean.setGM_NUM(
                                    if (supportGM) scene11Model.gm else -1)
                                sceneDataBean.setRATE_NUM(scene11Model.speed)
                                sceneDataBean.setEMBER_NUM(scene11Model.ember)
                            }
                        }

                        11 -> {
                            val scene12Model = sceneJson.scene12Model
                            if (scene12Model != null) {
                                // No percent stripping here: hue ranges are read as plain min-max.
                                // The same parse exceptions end in the outer catch.
                                val range = scene12Model.hueRange.split("-")
                                sceneDataBean.setINT_NUM(scene12Model.brightness)
                                sceneDataBean.huesMinAndMAX =
                                    intArrayOf(range[0].toInt(), range[1].toInt())
                                sceneDataBean.setRATE_NUM(scene12Model.speed)
                            }
                        }

                        12 -> {
                            val scene13Model = sceneJson.scene13Model
                            if (scene13Model != null) {
                                val range = scene13Model.cctRange.split("-")
                                sceneDataBean.setINT_NUM(scene13Model.brightness)
                                sceneDataBean.cctMinAndMAX =
                                    intArrayOf(range[0].toInt(), range[1].toInt())
                                sceneDataBean.setRATE_NUM(scene13Model.speed)
                            }

                        }

                        13 -> {
                            val scene14Model = sceneJson.scene14Model
                            if (scene14Model != null) {
                                // Only the Cct half of Scene14Model is read back, its brightness
                                // range and speed, together with mode, cct and hue.
                                val range = scene14Model.brightnessRangeCct.replace("%", "").split("-")
                                sceneDataBean.setCCT_HSI_NUM(scene14Model.mode)
                                sceneDataBean.intMinAndMAX =
                                    intArrayOf(range[0].toInt(), range[1].toInt())
                                sceneDataBean.setCCT_NUM(scene14Model.cct)
                                sceneDataBean.setRATE_NUM(scene14Model.speedCct)
                                sceneDataBean.setHUE_NUM(scene14Model.hue)
                            }
                        }

                        14 -> {
                            val scene15Model = sceneJson.scene15Model
                            if (scene15Model != null) {
                                val range = scene15Model.brightnessRange.replace("%", "").split("-")
                                sceneDataBean.intMinAndMAX =
                                    intArrayOf(range[0].toInt(), range[1].toInt())
                                sceneDataBean.setCCT_NUM(scene15Model.cct)
                                sceneDataBean.setGM_NUM(
                                    if (supportGM) scene15Model.gm else -1)
                                sceneDataBean.setRATE_NUM(scene15Model.speed)
                            }
                        }

                        15 -> {
                            val scene16Model = sceneJson.scene16Model
                            if (scene16Model != null) {
                                sceneDataBean.setINT_NUM(scene16Model.brightness)
                                // colorType goes back to MODE_NUM, matching the outbound side for
                                // this scene.
                                sceneDataBean.setMODE_NUM(scene16Model.colorType)
                                sceneDataBean.setRATE_NUM(scene16Model.speed)
                                sceneDataBean.setEMBER_NUM(scene16Model.ember)
                            }
                        }

                        16 -> {
                            val scene17Model = sceneJson.scene17Model
                            if (scene17Model != null) {
                                sceneDataBean.setINT_NUM(scene17Model.brightness)
                                sceneDataBean.setMODE_NUM(scene17Model.colorType)
                                sceneDataBean.setRATE_NUM(scene17Model.speed)
                            }
                        }

                        17 -> {
                            val scene18Model = sceneJson.scene18Model
                            if (scene18Model != null) {
                                sceneDataBean.setINT_NUM(scene18Model.brightness)
                            }
                        }

                        18 -> {
                            val scene19Model = sceneJson.scene19Model
                            if (scene19Model != null) {
                                // MusicFollow is built from the model's effect and parameter list
                                // as they are, with no count check.
                                sceneDataBean.musicFollow = MusicFollow(scene19Model.lightingEffect,scene19Model.lightingEffectParams)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the model branches ends here, and the bean keeps whatever setters
            // ran before it.
            LogUtils.e(e.toString())
        } finally {
            // Logs the bean whether or not the conversion finished.
            LogUtils.d(sceneDataBean.toString())
        }
        // Returns the bean JSON even after a caught failure, so callers get partial data rather
        // than an error.
        return BeanJsonConverter.getSceneBeanToJson(sceneDataBean)
    }

    // 根据type转化成 effectString
    fun localToServer(effect: Effect) {
        Log.e("JSON", "device---alex--->effect.type--" + effect.type)
        // The local type is mapped to a server code first. CCT, LIB, MATCH and CTO_OR_CTB all use
        // the CCT converter, HSI, RGB and COLOR_PICKER use the HSI converter, and any other code
        // leaves effectString as it was.
        when (TypeConvertUtil.localType2ServerType(effect.type)) {
            SERVER_TYPE_CCT -> {
                effect.effectString = convertToCCTJsonString(effect.colorCct)
            }
            SERVER_TYPE_SCENE -> {
                // The scene converter rewrites EFFECT_TYPE of 10000 or more only on the bean it
                // parses from colorEffect, so the stored colorEffect string stays as it was.
                effect.effectString = convertToSceneJsonString(effect.colorEffect)
            }

            SERVER_TYPE_RGBCW -> {
                effect.effectString = convertToRGBCWJsonString(effect.rgbcwString)
            }

            // These three codes share the CCTJson shape, so the server receives them in the same
            // format as plain CCT. The inbound side groups them with CCT in the same way.
            SERVER_TYPE_LIB,SERVER_TYPE_MATCH,SERVER_TYPE_CTO_OR_CTB -> {
                effect.effectString = convertToCCTJsonString(effect.colorCct)
            }
            SERVER_TYPE_HSI,SERVER_TYPE_RGB,SERVER_TYPE_COLOR_PICKER -> {
                effect.effectString = convertToHSIJsonString(effect.colorHsv)
            }


        }
    }

    // 根据type把 effectString 转化成本地参数
    fun serverToLocal(effect: Effect) {
        Log.e(
            "FavEffectStringUtil",
            "device---alex--->effect.type--" + effect.type
        )
        // Inverse table of localToServer(Effect): each code writes the local field that the
        // outbound side read from.
        when (TypeConvertUtil.localType2ServerType(effect.type)) {
            SERVER_TYPE_CCT,SERVER_TYPE_LIB,SERVER_TYPE_MATCH,SERVER_TYPE_CTO_OR_CTB -> {
                effect.colorCct =
                    convertToCctDataBeanString(effect.effectString)
            }
            SERVER_TYPE_SCENE -> {
                effect.colorEffect =
                    convertToSceneDataBeanString(effect.effectString)
            }
            SERVER_TYPE_RGBCW -> {
                effect.rgbcwString =
                    convertToRGBCWDataBeanString(effect.effectString)
            }
            // Color-coordinate data has no separate local field here, so the rebuilt bean JSON
            // replaces effectString itself.
            SERVER_TYPE_XY -> {
                effect.effectString =
                    convertToColorCoordinateDataBeanString(effect.effectString)
            }
            SERVER_TYPE_HSI,SERVER_TYPE_RGB,SERVER_TYPE_COLOR_PICKER -> {
                    effect.colorHsv =
                        convertToHsvDataBeanString(effect.effectString)
            }

            else -> {
                //旧字段 fanModeIdx 改为 fanMode
                if (effect.effectString.contains("fanModeIdx")) {
                    // Types without a converter only get the legacy key renamed in place, on every
                    // occurrence of the text.
                    effect.effectString = effect.effectString.replace("fanModeIdx", "fanMode")
                }
            }
        }
    }

    // 根据type转化成 favoriteString
    fun localToServer(fav: UserLightFavorites) {
        Log.e("beng->fu", "device---alex--->effect.type--" + fav.type)
        // Uses the same type table as localToServer(Effect) but writes into favoriteString.
        when (TypeConvertUtil.localType2ServerType(fav.type)) {
            SERVER_TYPE_CCT -> {
                fav.favoriteString = convertToCCTJsonString(fav.colorCct)
            }
            SERVER_TYPE_SCENE -> {
                fav.favoriteString = convertToSceneJsonString(fav.colorEffect)
            }

            SERVER_TYPE_RGBCW -> {
                fav.favoriteString = convertToRGBCWJsonString(fav.rgbcwString)
            }

            SERVER_TYPE_LIB,SERVER_TYPE_MATCH,SERVER_TYPE_CTO_OR_CTB -> {
                fav.favoriteString = convertToCCTJsonString(fav.colorCct)
            }
            SERVER_TYPE_HSI,SERVER_TYPE_RGB,SERVER_TYPE_COLOR_PICKER -> {
                fav.favoriteString = convertToHSIJsonString(fav.colorHsv)
            }
        }
    }

    // 根据type把 favoriteString 转化成本地参数
    fun serverToLocal(fav: UserLightFavorites) {
        Log.e(
            "FavEffectStringUtil",
            "device---alex--->effect.type--" + fav.type
        )
        // Unlike serverToLocal(Effect), there is no XY branch and no fallback rename, so any other
        // type leaves the favorite untouched.
        when (TypeConvertUtil.localType2ServerType(fav.type)) {
            SERVER_TYPE_CCT,SERVER_TYPE_LIB,SERVER_TYPE_MATCH,SERVER_TYPE_CTO_OR_CTB -> {
                fav.colorCct =
                    convertToCctDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_SCENE -> {
                fav.colorEffect =
                    convertToSceneDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_RGBCW -> {
                fav.rgbcwString =
                    convertToRGBCWDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_HSI,SERVER_TYPE_RGB,SERVER_TYPE_COLOR_PICKER -> {
                fav.colorHsv =
                    convertToHsvDataBeanString(fav.favoriteString)
            }
        }
    }

}
