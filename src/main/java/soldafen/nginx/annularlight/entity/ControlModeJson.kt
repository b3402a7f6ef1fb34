/*
 * Holds light settings keyed by control mode, each mode usually as a pair of fields with suffix 1
 * and 2, parsed in one step from a JSON string by fromJson. getModeStringByType then serializes
 * one field back to JSON: modeType picks the field pair and pageType picks which one of the two.
 * Neither method changes the fields, so reading a mode returns whatever was parsed or assigned
 * last.
 */
package soldafen.nginx.annularlight.entity

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

import soldafen.nginx.annularlight.entity.datasync.CCTJson
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.HSIJson
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson
import soldafen.nginx.annularlight.entity.datasync.RGBJson
import soldafen.nginx.annularlight.entity.datasync.RGBWJson
import soldafen.nginx.annularlight.entity.datasync.SceneJson

/**
 * Gson fills each field from the key in its SerializedName; a key missing from the input leaves
 * that field null.
 */
class ControlModeJson {
    companion object {
        @JvmStatic
        fun fromJson(modeStr: String): ControlModeJson {
            // Builds a new instance from the whole string through Gson, so every mode is parsed at
            // once rather than on demand.
            return GsonUtils.fromJson(modeStr, ControlModeJson::class.java)
        }
    }

    /**
     * Keys ending in 1 are read when pageType is anything but 2, and keys ending in 2 only when
     * pageType is exactly 2.
     */
    @SerializedName("cct1")
    var cct1: CCTJson? = null

    @SerializedName("cct2")
    var cct2: CCTJson? = null

    @SerializedName("hsi1")
    var hsi1: HSIJson? = null

    @SerializedName("hsi2")
    var hsi2: HSIJson? = null

    @SerializedName("fx1")
    var fx1: SceneJson? = null

    @SerializedName("fx2")
    var fx2: SceneJson? = null

    @SerializedName("rgbcw1")
    var rgbcw1: RGBCWJson? = null

    @SerializedName("rgbcw2")
    var rgbcw2: RGBCWJson? = null

    @SerializedName("cf1")
    var cf1: GELSJson? = null

    @SerializedName("cf2")
    var cf2: GELSJson? = null

    @SerializedName("fxpx1")
    var fxpx1: PixelEffectJson? = null

    @SerializedName("fxpx2")
    var fxpx2: PixelEffectJson? = null

    /**
     * This key keeps its underscore, unlike the cctctob keys below.
     */
    @SerializedName("fxpx12_1")
    var fxpx12_1: PixelEffect12Json? = null

    @SerializedName("fxpx12_2")
    var fxpx12_2: PixelEffect12Json? = null

    /**
     * musicFx is a single field with no 1/2 pair, and getModeStringByType has no branch that
     * returns it.
     */
    @SerializedName("musicFx")
    var musicFx: MusicFxJson? = null

    @SerializedName("xy1")
    var xy1: ColorCoordinateDataBean? = null

    @SerializedName("xy2")
    var xy2: ColorCoordinateDataBean? = null

    @SerializedName("cctlib1")
    var cctlib1: CCTLibJson? = null

    @SerializedName("cctlib2")
    var cctlib2: CCTLibJson? = null

    /**
     * The property is named cctcto_b1 but the JSON key is cctctob1, so renaming the property does
     * not change the wire format.
     */
    @SerializedName("cctctob1")
    var cctcto_b1: CCT_CTO_BJson? = null

    @SerializedName("cctctob2")
    var cctcto_b2: CCT_CTO_BJson? = null

    @SerializedName("rgb1")
    var rgb1: RGBJson? = null

    @SerializedName("rgb2")
    var rgb2: RGBJson? = null

    @SerializedName("diy1")
    var diy1: DIYEffectJson? = null

    @SerializedName("diy2")
    var diy2: DIYEffectJson? = null

    @SerializedName("rgbw1")
    var rgbw1: RGBWJson? = null

    @SerializedName("rgbw2")
    var rgbw2: RGBWJson? = null

    /**
     * Returns JSON for one field: for example, modeType 15 with pageType 1 serializes cct1, and
     * modeType 15 with pageType 2 serializes cct2. A modeType with no branch returns "", while a
     * matched field that is still null is serialized by Gson as the text null.
     */
    fun getModeStringByType(modeType: Int, pageType: Int): String {
        return when (modeType) {
            // Both 1 and 15 read the same cct pair.
            1, 15 -> {
                // cct
                if (pageType == 2) {
                    GsonUtils.toJson(cct2)
                } else {
                    GsonUtils.toJson(cct1)
                }
            }

            // Both 2 and 18 read the same hsi pair.
            2, 18 -> {
                // hsi
                if (pageType == 2) {
                    GsonUtils.toJson(hsi2)
                } else {
                    GsonUtils.toJson(hsi1)
                }
            }

            3 -> {
                // scene
                if (pageType == 2) {
                    GsonUtils.toJson(fx2)
                } else {
                    GsonUtils.toJson(fx1)
                }
            }

            4 -> {
                // RGBCW
                if (pageType == 2) {
                    GsonUtils.toJson(rgbcw2)
                } else {
                    GsonUtils.toJson(rgbcw1)
                }
            }

            5 -> {
                // gel
                if (pageType == 2) {
                    GsonUtils.toJson(cf2)
                } else {
                    GsonUtils.toJson(cf1)
                }
            }

            6 -> {
                // pixel FX
                if (pageType == 2) {
                    GsonUtils.toJson(fxpx2)
                } else {
                    GsonUtils.toJson(fxpx1)
                }
            }
            16 -> {
                // cct cto/b
                if (pageType == 2) {
                    GsonUtils.toJson(cctcto_b2)
                } else {
                    GsonUtils.toJson(cctcto_b1)
                }
            }
            17 -> {
                // rgb
                if (pageType == 2) {
                    GsonUtils.toJson(rgb2)
                } else {
                    GsonUtils.toJson(rgb1)
                }
            }
            //diy
            26->{
                if (pageType == 2) {
                    GsonUtils.toJson(diy2)
                } else {
                    GsonUtils.toJson(diy1)
                }
            }
            // Mode 25 uses the separate fxpx12 pair, not the fxpx pair of mode 6.
            25 -> {
                // pixel FX12
                if (pageType == 2) {
                    GsonUtils.toJson(fxpx12_2)
                } else {
                    GsonUtils.toJson(fxpx12_1)
                }
            }
            27->{
                // RGBW
                if (pageType == 2) {
                    GsonUtils.toJson(rgbw2)
                } else {
                    GsonUtils.toJson(rgbw1)
                }
            }
            // lib
            14 -> {
                if (pageType == 2) {
                    GsonUtils.toJson(cctlib2)
                } else {
                    GsonUtils.toJson(cctlib1)
                }
            }
            // 30 is the last mapped code; any other value, such as 7, falls to the else branch and
            // yields "".
            30 -> {
                // color coordinate
                if (pageType == 2) {
                    GsonUtils.toJson(xy2)
                } else {
                    GsonUtils.toJson(xy1)
                }
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Each nested object prints with its own toString, and a new field only appears here if it is
     * added to this string by hand.
     */
    override fun toString(): String {
        return "ControlModeJson(cct1=$cct1, cct2=$cct2, hsi1=$hsi1, hsi2=$hsi2, fx1=$fx1, fx2=$fx2, rgbcw1=$rgbcw1, rgbcw2=$rgbcw2, cf1=$cf1, cf2=$cf2, fxpx1=$fxpx1, fxpx2=$fxpx2,fxpx12_1=$fxpx12_1, fxpx12_2=$fxpx12_2, musicFx=$musicFx, xy1=$xy1, xy2=$xy2, cctlib1=$cctlib1, cctlib2=$cctlib2, cctcto_b1=$cctcto_b1, cctcto_b2=$cctcto_b2, rgb1=$rgb1, rgb2=$rgb2, diy1=$diy1, diy2=$diy2, rgbw1=$rgbw1, rgbw2=$rgbw2)"
    }


}
