package soldafen.nginx.annularlight.ai

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import unnamed.LightSourceLibrary

// Parses AI effect JSON (color filter, gel, HSI, light source library, RGBCW and pixel
// effects 1 to 7) into device data beans.
class AiCustomUtils {

    /**
     * Every parser catches any Exception, logs it and returns null. Callers must treat null as "no
     * usable data", not as an empty effect.
     */
    companion object {

        /**
         * Builds a CCT bean from a color-filter gel choice. Brightness comes straight from the
         * JSON, and the temperature comes from the fixed gel table below. It returns null if any
         * step throws, including missing nested fields.
         */
        fun parseAiColorFilterData(
            data: String?,
            supportGM: Boolean,
            fanMode: Int
        ): CctDataBean? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiColorFilterData::class.java)
                val deviceBean = CctDataBean()
                // 50 matches a GM offset of 0 in parseAiLibSourceData. -1 is stored when the
                // device lacks GM support.
                if (supportGM) {
                    deviceBean.gM_NUM = 50
                } else {
                    deviceBean.gM_NUM = -1
                }
                deviceBean.fanMode = fanMode
                deviceBean.iNT_NUM = pixelEffectData.whiteLight.colorFilter.brightness
                val type = pixelEffectData.whiteLight.colorFilter.type
                val positionStr = pixelEffectData.whiteLight.colorFilter.colorTemperatureType
                // A non-numeric colorTemperatureType makes toInt throw, so the whole parse returns
                // null rather than falling back to the else branch below.
                val position = positionStr.toInt()
                // Each gel position maps to a color temperature in hundreds of kelvin
                if (type == "CTB") {
                    deviceBean.ctoOrctbType = 0
                    // The stored gel position is the JSON position plus one, except that JSON 5
                    // wraps to 0. Any other number reuses position 0's values. For example, JSON 2
                    // gives gel position 3 at 43.
                    when (position) {
                        0 -> {
                            deviceBean.cCT_NUM = 56
                            deviceBean.gelCtbTypePosition = 1
                        }
                        1 -> {
                            deviceBean.cCT_NUM = 49
                            deviceBean.gelCtbTypePosition = 2
                        }
                        2 -> {
                            deviceBean.cCT_NUM = 43
                            deviceBean.gelCtbTypePosition = 3
                        }
                        3 -> {
                            deviceBean.cCT_NUM = 36
                            deviceBean.gelCtbTypePosition = 4
                        }
                        4 -> {
                            deviceBean.cCT_NUM = 34
                            deviceBean.gelCtbTypePosition = 5
                        }
                        5 -> {
                            deviceBean.cCT_NUM = 32
                            deviceBean.gelCtbTypePosition = 0
                        }
                        else -> {
                            deviceBean.cCT_NUM = 56
                            deviceBean.gelCtbTypePosition = 1
                        }
                    }
                } else {
                    deviceBean.ctoOrctbType = 1
                    // CTO mirrors CTB with the temperatures in rising order, 32 up to 56. Position
                    // 5 wraps to 0 the same way.
                    when (position) {
                        0 -> {
                            deviceBean.cCT_NUM = 32
                            deviceBean.gelCtoTypePosition = 1
                        }
                        1 -> {
                            deviceBean.cCT_NUM = 36
                            deviceBean.gelCtoTypePosition = 2
                        }
                        2 -> {
                            deviceBean.cCT_NUM = 38
                            deviceBean.gelCtoTypePosition = 3
                        }
                        3 -> {
                            deviceBean.cCT_NUM = 46
                            deviceBean.gelCtoTypePosition = 4
                        }
                        4 -> {
                            deviceBean.cCT_NUM = 55
                            deviceBean.gelCtoTypePosition = 5
                        }
                        5 -> {
                            deviceBean.cCT_NUM = 56
                            deviceBean.gelCtoTypePosition = 0
                        }
                        else -> {
                            deviceBean.cCT_NUM = 32
                            deviceBean.gelCtoTypePosition = 1
                        }
                    }
                }
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiColorFilterData: e-->$e")
                null
            }
        }

        /**
         * Copies the gel's brand, name, code, hue and saturation into a GELSJson. It returns null
         * if parsing or any nested field access throws.
         */
        fun parseAiGELData(
            data: String?,
            fanMode: Int
        ): GELSJson? {
            return  try {
                val pixelEffectData = GsonUtils.fromJson(data, AiGELSData::class.java)
                val deviceBean = GELSJson()
                deviceBean.fanMode = fanMode
                // Only gelType 1 or 2 sets a brand. Any other value leaves brand as GELSJson's
                // default.
                if (pixelEffectData.coloredLight.colorGel.gelType == 1){
                    deviceBean.brand = "ROSCO"
                }else if (pixelEffectData.coloredLight.colorGel.gelType == 2){
                    deviceBean.brand = "LEE"
                }
                deviceBean.brightness = pixelEffectData.coloredLight.colorGel.brightness
                deviceBean.name = pixelEffectData.coloredLight.colorGel.gel.color
                deviceBean.number = pixelEffectData.coloredLight.colorGel.gel.code
                deviceBean.hue = pixelEffectData.coloredLight.colorGel.gel.hue
                deviceBean.saturation = pixelEffectData.coloredLight.colorGel.gel.saturation
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiGELData: e-->$e")
                null
            }
        }

        fun parseAiHSIData(
            data: String?,
            fanMode: Int
        ): HsvDataBean? {
            return  try {
                val pixelEffectData = GsonUtils.fromJson(data, AiHSIData::class.java)
                val deviceBean = HsvDataBean()
                deviceBean.fanMode = fanMode
                deviceBean.iNT_NUM = pixelEffectData.coloredLight.HSI.brightness
                deviceBean.hUE_NUM = pixelEffectData.coloredLight.HSI.hue
                // Only values above 360 are capped. Hue below 0 and saturation are stored as
                // received.
                if (deviceBean.hUE_NUM > 360){
                    deviceBean.hUE_NUM = 360
                }
                deviceBean.sAT_NUM = pixelEffectData.coloredLight.HSI.saturation
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiHSIData: e-->$e")
                null
            }
        }

        /**
         * Picks a light source from LightSourceLibrary.defaults by the numeric id in the JSON. The
         * CCT is taken from that source's table entry.
         */
        fun parseAiLibSourceData(
            data: String?,
            supportGM: Boolean,
            fanMode: Int
        ): CctDataBean? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiLibSourceData::class.java)
                val deviceBean = CctDataBean()
                deviceBean.iNT_NUM = pixelEffectData.whiteLight.lightSourceLibrary.brightness
                if (supportGM) {
                    // The JSON GM is stored offset by 50. A GM of 0 becomes 50, the same value
                    // parseAiColorFilterData uses, and -10 becomes 40.
                    deviceBean.gM_NUM = pixelEffectData.whiteLight.lightSourceLibrary.GM + 50
                } else {
                    deviceBean.gM_NUM = -1
                }
                val infoId = pixelEffectData.whiteLight.lightSourceLibrary.lightSourceId
                var ppos = infoId.toInt()
                // The id is clamped into the list's index range. An id past the end picks the last
                // source, and a negative id picks the first. A non-numeric id throws and the
                // method returns null.
                if (ppos > LightSourceLibrary.defaults.libSources.size - 1) ppos =
                    LightSourceLibrary.defaults.libSources.size - 1
                else if (ppos < 0) ppos = 0
                deviceBean.libType = LightSourceLibrary.defaults.libSources[ppos]
                val libData = LightSourceLibrary.defaults.LIGHT_SOURCE_LIB_DATA_MAP[deviceBean.libType]
                // Integer division truncates to hundreds of kelvin, so 5650 becomes 56. A library
                // type with no map entry uses 5500, which gives 55.
                deviceBean.cCT_NUM = (if (libData != null) libData[2] else 5500) / 100
                deviceBean.fanMode = fanMode
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiLibSourceData: e-->$e")
                null
            }
        }

        fun parseAiPixel1Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel1Data::class.java)
                val deviceBean = PixelEffectJson()
                // pixelIdx is zero-based. Effects 1 to 7 are stored as 0 to 6, and each parser
                // fills only its matching pixelNModel.
                deviceBean.pixelIdx = 0
                val pixelBean = Pixel1Model()
                val pixelData = pixelEffectData.pixelEffects.colorReplacement
                pixelBean.brightness = pixelData.brightness
                pixelBean.colorNumber = pixelData.colorCount
                pixelBean.speed = pixelData.speed
                pixelBean.direction = pixelData.direction
                pixelBean.runningStatus = pixelData.status
                val all = mutableListOf<PixelEffectColor>()
                // Colors keep their JSON order. An empty list gives an empty colorList rather than
                // a failure.
                for (color in pixelData.colors) {
                    all.add(getPixelEffectColor(color))
                }
                pixelBean.colorList = all
                deviceBean.pixel1Model = pixelBean
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiPixel1Data: e-->$e")
                null
            }
        }

        fun parseAiPixel2Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel2Data::class.java)
                val deviceBean = PixelEffectJson()
                deviceBean.pixelIdx = 1
                val pixelBean = Pixel2Model()
                val pixelData = pixelEffectData.pixelEffects.colorAlternate
                pixelBean.brightness = pixelData.brightness
                pixelBean.speed = pixelData.speed
                pixelBean.direction = pixelData.direction
                pixelBean.transition =pixelData.transition
                pixelBean.runningStatus = pixelData.status
                val all = mutableListOf<PixelEffectColor>()
                for (color in pixelData.colors) {
                    all.add(getPixelEffectColor(color))
                }
                pixelBean.colorList = all
                deviceBean.pixel2Model = pixelBean
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiPixel2Data: e-->$e")
                null
            }
        }

        fun parseAiPixel3Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel3Data::class.java)
                val deviceBean = PixelEffectJson()
                deviceBean.pixelIdx = 2
                val pixelBean = Pixel3Model()
                val pixelData = pixelEffectData.pixelEffects.singleColorMoving
                pixelBean.colorBrightness = pixelData.colorBrightness
                pixelBean.backgroundBrightness = pixelData.backgroundBrightness
                pixelBean.way = pixelData.way
                pixelBean.speed = pixelData.speed
                pixelBean.direction =pixelData.direction
                pixelBean.movement = pixelData.movement
                pixelBean.runningStatus = pixelData.status
                val all = mutableListOf<PixelEffectColor>()
                // The colors list must hold at least one entry. The first entry is the left color.
                all.add(getPixelEffectColor(pixelData.colors[0]))
                pixelBean.leftColorList = all
                // The background is the middle entry, found by integer division. For example, 5
                // colors give index 2 and 4 give index 2. With a single color, the left,
                // background and right colors are all the same entry. An empty list throws and the
                // method returns null.
                val index = pixelData.colors.size / 2
                pixelBean.backgroundColor = getPixelEffectColor(pixelData.colors[index])
                // A right color is read only when way is 1. It is taken from the end of the list,
                // mirroring the left color at the front. Any other way leaves rightColorList null.
                if (pixelBean.way == 1){
                    val all1 = mutableListOf<PixelEffectColor>()
                    all1.add(getPixelEffectColor(pixelData.colors[pixelData.colors.size - 1]))
                    pixelBean.rightColorList = all1
                }else{
                    pixelBean.rightColorList = null
                }
                deviceBean.pixel3Model = pixelBean
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiPixel3Data: e-->$e")
                null
            }
        }

        fun parseAiPixel4Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel4Data::class.java)
                val deviceBean = PixelEffectJson()
                deviceBean.pixelIdx = 3
                val pixelBean = Pixel4Model()
                val pixelData = pixelEffectData.pixelEffects.twoColorMoving
                pixelBean.colorBrightness = pixelData.colorBrightness
                pixelBean.backgroundBrightness = pixelData.backgroundBrightness
                pixelBean.way = pixelData.way
                pixelBean.speed = pixelData.speed
                pixelBean.direction =pixelData.direction
                pixelBean.movement = pixelData.movement
                pixelBean.runningStatus = pixelData.status
                val all = mutableListOf<PixelEffectColor>()
                all.add(getPixelEffectColor(pixelData.colors[0]))
                // The colors list needs at least two entries. Fewer throws, and the method returns
                // null.
                all.add(getPixelEffectColor(pixelData.colors[1]))
                pixelBean.leftColorList = all
                // For example, 6 colors give a background index of 3, and 3 colors give index 1,
                // the second left color.
                val index = pixelData.colors.size / 2
                pixelBean.backgroundColor = getPixelEffectColor(pixelData.colors[index])
                if (pixelBean.way == 1){
                    val all1 = mutableListOf<PixelEffectColor>()
                    // The right pair keeps list order: second-to-last first, then last.
                    all1.add(getPixelEffectColor(pixelData.colors[pixelData.colors.size - 2]))
                    all1.add(getPixelEffectColor(pixelData.colors[pixelData.colors.size - 1]))
                    pixelBean.rightColorList = all1
                }else{
                    pixelBean.rightColorList = null
                }
                deviceBean.pixel4Model = pixelBean
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiPixel4Data: e-->$e")
                null
            }
        }

        fun parseAiPixel5Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel5Data::class.java)
                val deviceBean = PixelEffectJson()
                deviceBean.pixelIdx = 4
                val pixelBean = Pixel5Model()
                val pixelData = pixelEffectData.pixelEffects.threeColorMoving
                pixelBean.colorBrightness = pixelData.colorBrightness
                pixelBean.backgroundBrightness = pixelData.backgroundBrightness
                pixelBean.way = pixelData.way
                pixelBean.speed = pixelData.speed
                pixelBean.direction =pixelData.direction
                pixelBean.movement = pixelData.movement
                pixelBean.runningStatus = pixelData.status
                val all = mutableListOf<PixelEffectColor>()
                all.add(getPixelEffectColor(pixelData.colors[0]))
                all.add(getPixelEffectColor(pixelData.colors[1]))
                // The colors list needs at least three entries. With exactly three, the left and
                // right lists are the same three colors.
                all.add(getPixelEffectColor(pixelData.colors[2]))
                pixelBean.leftColorList = all
                val index = pixelData.colors.size / 2
                pixelBean.backgroundColor = getPixelEffectColor(pixelData.colors[index])
                if (pixelBean.way == 1){
                    val all1 = mutableListOf<PixelEffectColor>()
                    // The right triple keeps list order: third-from-last, second-to-last, then
                    // last.
                    all1.add(getPixelEffectColor(pixelData.colors[pixelData.colors.size - 3]))
                    all1.add(getPixelEffectColor(pixelData.colors[pixelData.colors.size - 2]))
                    all1.add(getPixelEffectColor(pixelData.colors[pixelData.colors.size - 1]))
                    pixelBean.rightColorList = all1
                }else{
                    pixelBean.rightColorList = null
                }
                deviceBean.pixel5Model = pixelBean
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiPixel5Data: e-->$e")
                null
            }
        }

        fun parseAiPixel6Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel6Data::class.java)
                val deviceBean = PixelEffectJson()
                deviceBean.pixelIdx = 5
                val pixelBean = Pixel6Model()
                val pixelData = pixelEffectData.pixelEffects.colorful
                pixelBean.brightness = pixelData.brightness
                pixelBean.speed = pixelData.speed
                pixelBean.direction = pixelData.direction
                pixelBean.runningStatus = pixelData.status
                val all = mutableListOf<PixelEffectColor>()
                // Every color is copied in order. An empty list yields an empty colorList.
                for (i in pixelData.colors.indices){
                    all.add(getPixelEffectColor(pixelData.colors[i]))
                }
                pixelBean.colorList = all
                deviceBean.pixel6Model = pixelBean
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiPixel6Data: e-->$e")
                null
            }
        }

        fun parseAiPixel7Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel7Data::class.java)
                val deviceBean = PixelEffectJson()
                deviceBean.pixelIdx = 6
                val pixelBean = Pixel7Model()
                val pixelData = pixelEffectData.pixelEffects.fire
                // fireBrightness needs at least two entries. They are joined in the given order
                // without sorting. For example, [20, 80] gives "20-80" and [80, 20] gives "80-20".
                pixelBean.brightnessRange = "${pixelData.fireBrightness[0]}-${pixelData.fireBrightness[1]}"
                pixelBean.backgroundBrightness = pixelData.backgroundBrightness
                pixelBean.speed = pixelData.speed
                pixelBean.orientation = pixelData.orientation
                pixelBean.runningStatus = pixelData.status
                pixelBean.fireColor = getPixelEffectColor(pixelData.fireColor)
                pixelBean.backgroundColor = getPixelEffectColor(pixelData.backgroundColor)
                deviceBean.pixel7Model = pixelBean
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiPixel7Data: e-->$e")
                null
            }
        }

        fun parseAiRGBCWData(
            data: String?,
            fanMode: Int
        ): RGBCWDataBean? {
            return  try {
                val pixelEffectData = GsonUtils.fromJson(data, AiRGBCWData::class.java)
                val deviceBean = RGBCWDataBean()
                deviceBean.fanMode = fanMode
                deviceBean.brightness = pixelEffectData.coloredLight.RGBCW.brightness
                deviceBean.red = pixelEffectData.coloredLight.RGBCW.red
                deviceBean.green = pixelEffectData.coloredLight.RGBCW.green
                deviceBean.blue = pixelEffectData.coloredLight.RGBCW.blue
                // The JSON fields coolwhite and warmwhite map to cold and warm.
                deviceBean.cold = pixelEffectData.coloredLight.RGBCW.coolwhite
                deviceBean.warm = pixelEffectData.coloredLight.RGBCW.warmwhite
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiRGBCWData: e-->$e")
                null
            }
        }


    }

}
