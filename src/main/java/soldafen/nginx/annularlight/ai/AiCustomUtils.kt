/*
 * Converts between the app's stored lighting beans and the JSON-shaped Ai* models, and pushes
 * lighting settings to lights over Bluetooth. The list builders read the current scene's lights
 * and groups through DataSyncUtils2, pick a supported page id for each one, and fill that page's
 * Ai* model. The data comes from the open RgbMainContrlFragment when it shows the same light or
 * group, and from saved JSON otherwise. The parseAi* functions turn incoming JSON back into beans,
 * and the send* functions pack beans into byte commands, written straight to each light or, for
 * command type 2, through the user's master device. Values are rescaled on the way: beans keep CCT
 * in hundreds of kelvin and GM offset by 50, while Ai* models use kelvin and a zero-centred GM.
 */
package soldafen.nginx.annularlight.ai

import com.raizlabs.android.dbflow.sql.language.SQLite
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import unnamed.ColorPaper
import unnamed.ColorPaper_Table
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.LightGroup
import unnamed.LightModelCatalog
import unnamed.LightSourceLibrary
import unnamed.SoldafenDevice
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.PixelEffectPageCache
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel
import unnamed.ColorMath2
import android.util.Log
import soldafen.nginx.annularlight.entity.MusicFollow
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.ai.AiDeviceList.AiLight
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.BeanJsonConverter
import android.util.Range
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import android.graphics.Color
import soldafen.nginx.annularlight.entity.TempNewSceneEntity
import unnamed.ColorConverter
import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.BleManager
import unnamed.BleDeviceControl
import unnamed.ColorPaperRepository
import soldafen.nginx.annularlight.entity.EffectType
import unnamed.BleCommander

// Builds AI-related data objects from device, group, colour, gel and
// pixel-effect entities, and builds the control parameters and page lists
// for devices and groups.
//
// Converts stored HSV, music FX and pixel-effect models into the Ai* data shapes. All converters
// are private to the companion object.
//
// Converters that turn RGBCW, scene and old-scene bean data into their AI counterparts.
//
// Builds AI group and device lists from the current scene and parses AI CCT data.
//
// Parses AI effect JSON (color filter, gel, HSI, light source library, RGBCW and pixel
// effects 1 to 7) into device data beans.
//
// The class is not meant to be instantiated; it only exposes the companion functions.
//
// Companion helpers that send lighting commands for CCT, GEL, HSI, pixel effect and RGBCW
// settings to each target device in a list.
class AiCustomUtils private constructor() {

    /**
     * pageType:
     * 1:cct
     * 2:hsi
     * 3:scene
     * 4:rgbwc
     * 5:gel
     * 6:pixel effects
     * 14:cct lib
     * 15:light source matching
     * 16:color filter
     * 17:hsi rgb
     * 18:color picker
     * 24:music fx
     * 27:rgbw
     * 30:xy
     *
     * Every parser catches any Exception, logs it and returns null. Callers must treat null as "no
     * usable data", not as an empty effect.
     *
     * Every method walks the light list in order and waits on each relayed write before moving to
     * the next light, so they must run in a coroutine.
     */
    companion object {
        /**
         * Used only by the Log.e call in sceneDataBeanToAiScene; the parsers pass the literal
         * "AiCustomUtils" to LogUtils instead.
         */
        private const val TAG: String = "AiCustomUtils"

        /**
         * Builds the CCT page model: brightness is copied as is, CCT_NUM is scaled from hundreds
         * of kelvin to kelvin, GM is re-centred on zero and the dimming curve becomes a hex
         * string. Device lists pass the device so that a fixed-range light reports its single
         * temperature. Group lists pass null and keep the stored value.
         */
        private fun cctDataBeanToAiCct(
            cctDataBean: CctDataBean,
            soldafenDevice: SoldafenDevice?
        ): AiCCTData.WhiteLight {
            val cctWhiteLight = AiCCTData.WhiteLight()
            cctWhiteLight.getCCT().setBrightness(cctDataBean.getINT_NUM())
            // Beans keep CCT in hundreds of kelvin, so CCT_NUM 56 becomes 5600 here;
            // parseAiCCTData divides by 100 to go back.
            cctWhiteLight.getCCT().setTemperature(cctDataBean.getCCT_NUM() * 100)
            if (soldafenDevice != null) {
                // Looked up by device type. With a range of 3200..3200, for example, the scaled
                // bean value is discarded and 3200 is reported.
                val range = DeviceConfigHelper.getDeviceCCTRange(soldafenDevice.getDeviceType())
                // A fixed-temperature device always reports its single temperature
                if (range.lower == range.upper) {
                    cctWhiteLight.getCCT().setTemperature(range.lower)
                }
            }
            // -1 marks a bean with no GM value and is sent as 0. Other values lose 50, so 60
            // becomes 10 and 50 becomes 0. parseAiCCTData adds the 50 back when GM is supported.
            cctWhiteLight.getCCT().setGM(
                if (cctDataBean.getGM_NUM() == -1) 0 else (cctDataBean.getGM_NUM() - 50)
            )
            // Curve types 0 to 4 become "0x00" to "0x04", which Integer.decode in parseAiCCTData
            // turns back into 0 to 4. Any other value, negatives included, is sent as "0x00".
            cctWhiteLight.getCCT().setTransitionCurve(
                when (cctDataBean.getDimmingCurveType()) {
                    0 -> "0x00"
                    1 -> "0x01"
                    2 -> "0x02"
                    3 -> "0x03"
                    4 -> "0x04"
                    else -> {
                        "0x00"
                    }
                }
            )
            return cctWhiteLight
        }

        /**
         * Builds the colour-filter model from the CTO/CTB fields of a CCT bean. Only brightness,
         * the filter type and the preset position are carried. CCT_NUM and GM are not written, and
         * parseAiColorFilterData derives the CCT again from the position.
         */
        private fun cctDataBeanToAiColorFilter(cctDataBean: CctDataBean): AiColorFilterData.WhiteLight {
            val colorFiltersWhiteLight = AiColorFilterData.WhiteLight()
            colorFiltersWhiteLight.getColorFilter().setBrightness(cctDataBean.getINT_NUM())
            // ctoOrctbType 1 selects CTO, and every other value, including 0, selects CTB.
            // parseAiColorFilterData writes 1 for CTO and 0 for CTB, so the two stay consistent.
            if (cctDataBean.getCtoOrctbType() == 1) {
                colorFiltersWhiteLight.getColorFilter().setType("CTO")
                // Bean positions are shifted by one against the external string. Position 0 goes
                // out as "5" and positions 1..5 as "0".."4". parseAiColorFilterData applies the
                // inverse, so "5" returns to position 0 and "2" returns to position 3. Positions
                // outside 0..5 are sent as "0".
                colorFiltersWhiteLight.getColorFilter().setColorTemperatureType(
                    when (cctDataBean.getGelCtoTypePosition()) {
                        0 -> "5"
                        1 -> "0"
                        2 -> "1"
                        3 -> "2"
                        4 -> "3"
                        5 -> "4"
                        else -> {
                            "0"
                        }
                    }
                )
            } else {
                colorFiltersWhiteLight.getColorFilter().setType("CTB")
                // Same rotation as the CTO branch, read from gelCtbTypePosition instead of
                // gelCtoTypePosition.
                colorFiltersWhiteLight.getColorFilter().setColorTemperatureType(
                    when (cctDataBean.getGelCtbTypePosition()) {
                        0 -> "5"
                        1 -> "0"
                        2 -> "1"
                        3 -> "2"
                        4 -> "3"
                        5 -> "4"
                        else -> {
                            "0"
                        }
                    }
                )
            }
            return colorFiltersWhiteLight
        }

        /**
         * Builds the light-source-library model. The source is identified by its position in
         * LightSourceLibrary.libSources, sent as a decimal string, so reordering that list changes
         * which source a given id refers to on both the send and the parse side.
         */
        private fun cctDataBeanToAiLib(cctDataBean: CctDataBean): AiLibSourceData.WhiteLight {
            val lightsWhiteLight = AiLibSourceData.WhiteLight()
            lightsWhiteLight.getLightSourceLibrary().setBrightness(cctDataBean.getINT_NUM())
            lightsWhiteLight.getLightSourceLibrary().setGM(
                if (cctDataBean.getGM_NUM() == -1) 0 else (cctDataBean.getGM_NUM() - 50)
            )
            // indexOf returns -1 when libType is not in the list. "-1" is then sent, and
            // parseAiLibSourceData clamps it back to position 0.
            val lightSourceId: Int = LightSourceLibrary.libSources.indexOf(cctDataBean.getLibType())
            lightsWhiteLight.getLightSourceLibrary().setLightSourceId(lightSourceId.toString())
            return lightsWhiteLight
        }

        /**
         * Builds the XY model by scaling float chromaticity coordinates to integers in
         * ten-thousandths; brightness is copied unchanged.
         */
        private fun coordinateDataBeanToAiXy(coordinateDataBean: ColorCoordinateDataBean): AiXYData.ColoredLight {
            val xyColoredLight = AiXYData.ColoredLight()
            xyColoredLight.getXY().setBrightness(coordinateDataBean.brightness)
            // toInt truncates toward zero. An x of 0.5 becomes 5000, and parseAiXYData divides by
            // 10000f to get 0.5 back. Digits past the fourth decimal are lost.
            xyColoredLight.getXY().setxCoordinate((coordinateDataBean.xCoordinate * 10000).toInt())
            xyColoredLight.getXY().setyCoordinate((coordinateDataBean.yCoordinate * 10000).toInt())
            return xyColoredLight
        }

        /**
         * Builds the gel model from a GELSJson. The nested gel index is the gel's position among
         * stored ColorPaper rows of the same brand, found by a database query each time this runs.
         * Name, number, hue and saturation are copied straight across.
         */
        private fun gelJsonToAiGel(gelsJson: GELSJson): AiGELSData.ColoredLight {
            val gelsColoredLight = AiGELSData.ColoredLight()
            // gelType is 2 only when the brand is exactly "LEE". "ROSCO", any other brand and null
            // all give 1. parseAiGELData maps 1 to "ROSCO" and 2 to "LEE".
            gelsColoredLight.getColorGel().setGelType(
                if ("ROSCO" == gelsJson.brand || "LEE" != gelsJson.brand) 1 else 2
            )
            gelsColoredLight.getColorGel().setBrightness(gelsJson.brightness)
            // Position of the first gel of the same brand with this name, or -1
            var index = -1
            (if ("ROSCO" == gelsJson.brand) SQLite.select().from(
                ColorPaper::class.java).where(ColorPaper_Table.BRAND.eq("ROSCO")).queryList() else SQLite.select().from(
                ColorPaper::class.java).where(ColorPaper_Table.BRAND.eq("LEE")).queryList()).forEachIndexed { i, it ->
                if (index == -1 && gelsJson.name == it.getName()) {
                    index = i
                }
            }
            // index stays -1 when no row of that brand has the name. Positions follow the order
            // queryList returns, since the query has no ordering clause. Brands other than "ROSCO"
            // are searched among the LEE rows.
            gelsColoredLight.getColorGel().getGel().setIndex(index)
            // The brand string itself is also sent, next to the numeric gelType set above.
            gelsColoredLight.getColorGel().getGel().setGelType(gelsJson.brand)
            gelsColoredLight.getColorGel().getGel().setColor(gelsJson.name)
            gelsColoredLight.getColorGel().getGel().setCode(gelsJson.number)
            gelsColoredLight.getColorGel().getGel().setHue(gelsJson.hue)
            gelsColoredLight.getColorGel().getGel().setSaturation(gelsJson.saturation)
            return gelsColoredLight
        }

        /**
         * Converts one stored pixel colour to its external form by mode. Mode 0 carries CCT and
         * GM, mode 1 carries hue and saturation, and mode 2 carries only its mode code. Any other
         * mode returns an AiPixelColor with nothing set. getPixelEffectColor is the inverse.
         */
        private fun getAiPixelColor(pixelEffectColor: PixelEffectColor): AiPixelColor {
            val aiPixelColor = AiPixelColor()
            when (pixelEffectColor.mode) {
                0 -> {
                    aiPixelColor.setModeDefinition("0000")
                    // Same scaling as cctDataBeanToAiCct: cct 32 with gm 55 becomes 3200 and 5,
                    // and gm -1 becomes 0.
                    aiPixelColor.setColorTemperature(pixelEffectColor.cct * 100)
                    aiPixelColor.setGM(
                        if (pixelEffectColor.gm == -1) 0 else (pixelEffectColor.gm - 50)
                    )
                }
                1 -> {
                    aiPixelColor.setModeDefinition("0001")
                    aiPixelColor.setHue(pixelEffectColor.hue)
                    aiPixelColor.setSaturation(pixelEffectColor.saturation)
                }
                2 -> {
                    aiPixelColor.setModeDefinition("0010")
                }
                else -> {
                }
            }
            return aiPixelColor
        }

        /**
         * Inverse of getAiPixelColor(PixelEffectColor). An unknown mode string leaves a default
         * PixelEffectColor. The round trip is not exact for gm: a stored -1 goes out as 0 and
         * comes back as 50.
         */
        private fun getPixelEffectColor(pixelColor: AiPixelColor): PixelEffectColor {
            val pixelEffectColor = PixelEffectColor()
            when (pixelColor.getModeDefinition()) {
                "0000" -> {
                    pixelEffectColor.mode = 0
                    // Integer division, so 3250 comes back as 32; kelvin values that are not whole
                    // hundreds are rounded down.
                    pixelEffectColor.cct = pixelColor.getColorTemperature() / 100
                    pixelEffectColor.gm = pixelColor.getGM() + 50
                }
                "0001" -> {
                    pixelEffectColor.mode = 1
                    pixelEffectColor.hue = pixelColor.getHue()
                    pixelEffectColor.saturation = pixelColor.getSaturation()
                }
                "0010" -> {
                    pixelEffectColor.mode = 2
                }
            }
            return pixelEffectColor
        }

        // Collects the ids of the colour-mode pages the device supports
        private fun getDeviceAllPages(soldafenDevice: SoldafenDevice): MutableList<Int> {
            // Order matters here. getPageByDevice returns a page's position in this list, so
            // inserting or moving an add shifts the index callers get for every later page.
            val pages = mutableListOf<Int>()
            // CCT (page 1) is added unconditionally and first. It is also the page getAiDeviceList
            // falls back to.
            pages.add(1)
            // Looked up by MAC. Library (14), matching (15) and filter (16) are offered only for
            // lights whose range has distinct bounds and whose classify is not 1, and each one can
            // still be excluded by LightModelCatalog.
            val cctRange = DeviceConfigHelper.getDeviceCCTRange(soldafenDevice.getDeviceMac())
            if (cctRange.lower != cctRange.upper) {
                if (DeviceConfigHelper.getDeviceClassify(soldafenDevice.getDeviceType()) != 1) {
                    if (!LightModelCatalog.isNotSupportLightSourceLib(soldafenDevice.getDeviceType())) {
                        pages.add(14)
                    }
                    if (!LightModelCatalog.isNotSupportLightSourceMatch(soldafenDevice.getDeviceType())) {
                        pages.add(15)
                    }
                    if (!LightModelCatalog.isNotSupportColorTemperatureFilm(soldafenDevice.getDeviceType())) {
                        pages.add(16)
                    }
                }
            }

            // flag records HSI support. RGB (17), colour picker (18) and page 26 are offered only
            // when HSI is.
            var flag = false
            if (DeviceConfigHelper.supportHSI(soldafenDevice.getDeviceMac())) {
                pages.add(2)
                flag = true
            }
            if (flag && !LightModelCatalog.isNotSupportRGB(soldafenDevice.getDeviceType())) {
                pages.add(17)
            }

            // The gel page needs a GELS classify of exactly 1, while scene (3) and pixel effects
            // (6) below need a classify above 0.
            if (DeviceConfigHelper.getGELSClassify(soldafenDevice.getDeviceMac()) == 1) {
                pages.add(5)
            }

            if (DeviceConfigHelper.supportXY(soldafenDevice.getDeviceMac())) {
                pages.add(30)
            }

            if (flag && !LightModelCatalog.isNotSupportPicker(soldafenDevice.getDeviceType())) {
                pages.add(18)
            }

            if (DeviceConfigHelper.supportRGBCW(soldafenDevice.getDeviceMac())) {
                pages.add(4)
            }

            if (LightModelCatalog.isSupportRGBW(soldafenDevice.getDeviceType())) {
                pages.add(27)
            }

            if (DeviceConfigHelper.getSceneClassify(soldafenDevice.getDeviceMac()) > 0) {
                pages.add(3)
            }

            if (DeviceConfigHelper.getPixelEffectClassify(soldafenDevice.getDeviceMac()) > 0) {
                pages.add(6)
            }

            if (flag && !LightModelCatalog.isNotSupportDIY(soldafenDevice.getDeviceType())) {
                pages.add(26)
            }
            if (DeviceConfigHelper.isHaveEffectPicker(soldafenDevice.getDeviceMac())) {
                pages.add(19)
            }

            if (LightModelCatalog.isSupportMusicFx(soldafenDevice.getDeviceType())) {
                pages.add(24)
            }
            // For a light that supports every page, the order is 1, 14, 15, 16, 2, 17, 5, 30, 18,
            // 4, 27, 3, 6, 26, 19, 24. A page missing from this list makes getAiDeviceList fall
            // back to 1 and getPageByDevice return 0.
            return pages
        }

        /**
         * Describes one light's capabilities as 0/1 flags plus a CCT range. controlModel 0 and
         * groupCh 0 mark a single-light entry, whereas getGroupControlParams uses 1 and the
         * group's channel. Most lookups go by device type, but the plate and library check at the
         * end goes by MAC.
         */
        private fun getDeviceControlParams(tempDev: SoldafenDevice): ControlParams {
            val controlParams = ControlParams()
            controlParams.setControlModel(0)
            controlParams.setDeviceMac(tempDev.getDeviceMac())
            controlParams.setGroupCh(0)
            controlParams.setDeviceMode(tempDev.getSubDeviceStyle())
            controlParams.setDeviceType(DeviceConfigHelper.getDeviceClassify(tempDev.getDeviceType()))
            controlParams.setConnectionType(DeviceConfigHelper.getConnectionType(tempDev.getDeviceType()))
            // A negative scene classify is clamped to 0. Both 0 and negatives keep the scene page
            // out of getDeviceAllPages.
            controlParams.setSceneType(DeviceConfigHelper.getSceneClassify(tempDev.getDeviceType()))
            if (controlParams.getSceneType() < 0) {
                controlParams.setSceneType(0)
            }
            // Classify 5 gets cctMode 2 and no range. Other classifies report 0 for a fixed range
            // (lower equals upper) and 1 for an adjustable one, with min and max copied in kelvin.
            if (controlParams.getDeviceType() != 5) {
                val temperatureRange = DeviceConfigHelper.getDeviceCCTRange(tempDev.getDeviceType())
                if (temperatureRange != null) {
                    val range = temperatureRange!!
                    if (range.lower == range.upper) {
                        controlParams.setCctMode(0)
                    } else {
                        controlParams.setCctMode(1)
                    }
                    controlParams.setMinCct(temperatureRange!!.lower)
                    controlParams.setMaxCct(temperatureRange!!.upper!!)
                }
            } else {
                controlParams.setCctMode(2)
            }
            controlParams.setCreateDeviceType(DeviceConfigHelper.getCommandType(tempDev.getDeviceType()))
            controlParams.setSupportGm(
                if (DeviceConfigHelper.haveGM(tempDev.getDeviceType())) 1 else 0
            )
            controlParams.setSupportHsi(
                if (DeviceConfigHelper.supportHSI(tempDev.getDeviceType())) 1 else 0
            )
            controlParams.setSupportRgbcw(
                if (DeviceConfigHelper.supportRGBCW(tempDev.getDeviceType())) 1 else 0
            )
            controlParams.setSupportEffectPicker(
                if (DeviceConfigHelper.supportEffcetPicker(tempDev.getDeviceType())) 1 else 0
            )
            // OTA is reported as supported for every firmware update mode except 0.
            controlParams.setSupportOta(
                if (DeviceConfigHelper.getFirmwareUpdateMode(tempDev.getDeviceType()) == 0) 0 else 1
            )
            controlParams.setSupportCurve(
                if (DeviceConfigHelper.supportDC(tempDev.getDeviceType())) 1 else 0
            )
            controlParams.setSupportFanMode(
                if (DeviceConfigHelper.supportFanMode(tempDev.getDeviceType())) 1 else 0
            )
            controlParams.setSupportFanModeType(DeviceConfigHelper.getFanModeType(tempDev.getDeviceType()))
            controlParams.setSupportGel(
                if (DeviceConfigHelper.getGELSClassify(tempDev.getDeviceType()) == 1) 1 else 0
            )
            controlParams.setSupportXY(
                if (DeviceConfigHelper.supportXY(tempDev.getDeviceType())) 1 else 0
            )
            controlParams.setSupportPixelEffect(
                if (DeviceConfigHelper.getPixelEffectClassify(tempDev.getDeviceType()) >= 1) 1 else 0
            )
            controlParams.setSupportMusicEffect(
                if (LightModelCatalog.isSupportMusicFx(tempDev.getDeviceType())) 1 else 0
            )
            controlParams.setSupportRgb(
                if (!LightModelCatalog.isNotSupportRGB(tempDev.getDeviceType())) 1 else 0
            )
            val cctRange = DeviceConfigHelper.getDeviceCCTRange(tempDev.getDeviceMac())
            // Plate and library support are set together. Both are 0 when the MAC's range is fixed
            // or the light is classify 1, the same test getDeviceAllPages uses before offering
            // pages 14 to 16.
            if (cctRange.lower == cctRange.upper || DeviceConfigHelper.getDeviceClassify(tempDev.getDeviceType()) == 1) {
                controlParams.setSupportColorTemperaturePlate(0)
                controlParams.setSupportLightSourceLibrary(0)
            } else {
                controlParams.setSupportColorTemperaturePlate(1)
                controlParams.setSupportLightSourceLibrary(1)
            }
            controlParams.setSupportRgbw(
                if (LightModelCatalog.isSupportRGBW(tempDev.getDeviceType())) 1 else 0
            )
            return controlParams
        }

        // Collects the ids of the colour-mode pages the group supports
        private fun getGroupAllPages(soldafenGroup: LightGroup): List<Int> {
            // Group version of getDeviceAllPages, built from per-group aggregate lookups. It keeps
            // the same relative order for the pages it shares with devices but never offers pages
            // 26 or 19. getPageByGroup returns positions in this list.
            val mutableListOf = mutableListOf<Int>()
            mutableListOf.add(1)
            val groupCCTRange = DeviceConfigHelper.getGroupCCTRange(soldafenGroup.getGroupId())
            // A group that has a ring, or whose combined CCT range is fixed, gets none of pages
            // 14, 15 and 16.
            if (groupCCTRange.lower != groupCCTRange.upper && !DeviceConfigHelper.getGroupHaveRing(
                    soldafenGroup.getGroupId()
                )
            ) {
                if (!DeviceConfigHelper.getGroupNotSupportLightSourceLib(soldafenGroup.getGroupId())) {
                    mutableListOf.add(14)
                }
                if (!DeviceConfigHelper.getGroupNotSupportLightSourceMatch(soldafenGroup.getGroupId())) {
                    mutableListOf.add(15)
                }
                if (!DeviceConfigHelper.getGroupNotSupportCCTFilm(soldafenGroup.getGroupId())) {
                    mutableListOf.add(16)
                }
            }
            // As for single lights, RGB (17) and colour picker (18) depend on the group supporting
            // HSI.
            var flag = false
            if (DeviceConfigHelper.getGroupSupportHSI(soldafenGroup.getGroupId())) {
                mutableListOf.add(2)
                flag = true
            }
            if (flag && !DeviceConfigHelper.getGroupNotSupportRGB(soldafenGroup.getGroupId())) {
                mutableListOf.add(17)
            }
            if (DeviceConfigHelper.getGroupGELSClassify(soldafenGroup.getGroupId()) == 1) {
                mutableListOf.add(5)
            }
            if (DeviceConfigHelper.getGroupSupportXY(soldafenGroup.getGroupId())) {
                mutableListOf.add(30)
            }
            if (flag && !DeviceConfigHelper.getGroupNotSupportPicker(soldafenGroup.getGroupId())) {
                mutableListOf.add(18)
            }
            if (DeviceConfigHelper.getGroupSupportRGBCW(soldafenGroup.getGroupId())) {
                mutableListOf.add(4)
            }
            if (DeviceConfigHelper.getGroupSupportRGBW(soldafenGroup.getGroupId())) {
                mutableListOf.add(27)
            }
            if (DeviceConfigHelper.getGroupSceneClassify(soldafenGroup.getGroupId()) > 0) {
                mutableListOf.add(3)
            }
            if (DeviceConfigHelper.getGroupPixelEffectClassify(soldafenGroup.getGroupId()) > 0) {
                mutableListOf.add(6)
            }
            if (DeviceConfigHelper.getGroupSupportMusicFx(soldafenGroup.getGroupId())) {
                mutableListOf.add(24)
            }
            // A group that supports every page yields 1, 14, 15, 16, 2, 17, 5, 30, 18, 4, 27, 3,
            // 6, 24.
            return mutableListOf
        }

        /**
         * Group counterpart of getDeviceControlParams. controlModel 1 marks a group entry.
         * Connection type, effect picker, OTA and fan mode are fixed values rather than lookups,
         * and createDeviceType is -1 for every group.
         */
        private fun getGroupControlParams(tempGroup: LightGroup): ControlParams {
            val controlParams = ControlParams()
            controlParams.setControlModel(1)
            controlParams.setGroupCh(DataSyncUtils2.getGroupChannelNum(tempGroup))
            controlParams.setConnectionType(0)
            // Negative group scene classify is clamped to 0, as for single lights.
            controlParams.setSceneType(DeviceConfigHelper.getGroupSceneClassify(tempGroup.getGroupId()))
            if (controlParams.getSceneType() < 0) {
                controlParams.setSceneType(0)
            }
            // A missing group range reports cctMode 2 with no min or max. Otherwise a fixed range
            // gives 0 and an adjustable one gives 1, as for single lights.
            val temperatureRange = DeviceConfigHelper.getGroupCCTRange(tempGroup.getGroupId())
            if (temperatureRange != null) {
                val range = temperatureRange!!
                if (range.lower == range.upper) {
                    controlParams.setCctMode(0)
                } else {
                    controlParams.setCctMode(1)
                }
                controlParams.setMinCct(temperatureRange!!.lower)
                controlParams.setMaxCct(temperatureRange!!.upper!!)
            } else {
                controlParams.setCctMode(2)
            }
            controlParams.setCreateDeviceType(-1)
            // GM counts as supported only when the group GM state is exactly 2; every other state
            // reports 0.
            controlParams.setSupportGm(
                if (DeviceConfigHelper.getGroupGMState(tempGroup.getGroupId()) == 2) 1 else 0
            )
            controlParams.setSupportHsi(
                if (DeviceConfigHelper.getGroupSupportHSI(tempGroup.getGroupId())) 1 else 0
            )
            controlParams.setSupportRgbcw(
                if (DeviceConfigHelper.getGroupSupportRGBCW(tempGroup.getGroupId())) 1 else 0
            )
            // Effect picker, OTA, fan mode and fan mode type are reported as 0 for every group.
            controlParams.setSupportEffectPicker(0)
            controlParams.setSupportOta(0)
            controlParams.setSupportCurve(
                if (DeviceConfigHelper.getGroupSupportDC(tempGroup.getGroupId())) 1 else 0
            )
            controlParams.setSupportFanMode(0)
            controlParams.setSupportFanModeType(0)
            controlParams.setSupportGel(
                if (DeviceConfigHelper.getGroupGELSClassify(tempGroup.getGroupId()) == 1) 1 else 0
            )
            controlParams.setSupportXY(
                if (DeviceConfigHelper.getGroupSupportXY(tempGroup.getGroupId())) 1 else 0
            )
            controlParams.setSupportPixelEffect(
                if (DeviceConfigHelper.getGroupPixelEffectClassify(tempGroup.getGroupId()) >= 1) 1 else 0
            )
            controlParams.setSupportMusicEffect(
                if (DeviceConfigHelper.getGroupSupportMusicFx(tempGroup.getGroupId())) 1 else 0
            )
            controlParams.setSupportRgb(
                if (!DeviceConfigHelper.getGroupNotSupportRGB(tempGroup.getGroupId())) 1 else 0
            )
            // The same range is fetched again. Plate and library are both 0 for a fixed range or
            // for a group with a ring.
            val cctRange = DeviceConfigHelper.getGroupCCTRange(tempGroup.getGroupId())
            if (cctRange.lower == cctRange.upper || DeviceConfigHelper.getGroupHaveRing(tempGroup.getGroupId())) {
                controlParams.setSupportColorTemperaturePlate(0)
                controlParams.setSupportLightSourceLibrary(0)
            } else {
                controlParams.setSupportColorTemperaturePlate(1)
                controlParams.setSupportLightSourceLibrary(1)
            }
            controlParams.setSupportRgbw(
                if (DeviceConfigHelper.getGroupSupportRGBW(tempGroup.getGroupId())) 1 else 0
            )
            return controlParams
        }

        /**
         * Overload for music RGB settings. Only red, green and blue are copied, so modeDefinition
         * and the CCT/HSI fields keep their defaults. It never returns null despite the nullable
         * return type.
         */
        private fun getAiPixelColor(pixelEffectColor: MusicSettingRgb): AiPixelColor? {
            val aiPixelColor = AiPixelColor()
            aiPixelColor.rgb.red = pixelEffectColor.red
            aiPixelColor.rgb.green = pixelEffectColor.green
            aiPixelColor.rgb.blue = pixelEffectColor.blue
            return aiPixelColor
        }

        // HSV
        private fun hsvDataBeanToAiHsi(hsvDataBean: HsvDataBean): AiHSIData.ColoredLight {
            // Plain copy with no range checks; parseAiHSIData is the reverse and caps hue at 360
            // on the way in.
            val coloredLight: AiHSIData.ColoredLight = AiHSIData.ColoredLight()
            coloredLight.hsi.brightness = hsvDataBean.INT_NUM
            coloredLight.hsi.hue = hsvDataBean.HUE_NUM
            coloredLight.hsi.saturation = hsvDataBean.SAT_NUM
            return coloredLight
        }

        /**
         * Builds the RGB page model. A stored hex colour takes priority over the HSV fields. When
         * the hex is empty, or reading it throws, the channels are computed from hue, saturation
         * and INT_NUM instead. The brightness field is INT_NUM either way.
         */
        private fun hsvDataBeanToAiRgb(hsvDataBean: HsvDataBean): AiRGBData.ColoredLight {
            val coloredLight: AiRGBData.ColoredLight = AiRGBData.ColoredLight()
            try {
                // The channels come from HSV only when no hex string is stored; hsvToRgb2 returns
                // a three-element array read at 0, 1 and 2.
                if (hsvDataBean.RGB_HEX.isEmpty()) {
                    coloredLight.rgb.red =
                        unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM)
                            .get(0)
                    coloredLight.rgb.green =
                        unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM)
                            .get(1)
                    coloredLight.rgb.blue =
                        unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM)
                            .get(2)
                } else {
                    coloredLight.rgb.red = ColorMath2.ColorConverter.hexToRgb(hsvDataBean.RGB_HEX).get(0)
                    coloredLight.rgb.green = ColorMath2.ColorConverter.hexToRgb(hsvDataBean.RGB_HEX).get(1)
                    coloredLight.rgb.blue = ColorMath2.ColorConverter.hexToRgb(hsvDataBean.RGB_HEX).get(2)
                }

                coloredLight.rgb.brightness = hsvDataBean.INT_NUM
            } catch (e: Exception) {
                // Fallback when the hex branch throws, for example on a malformed hex string. If
                // the HSV conversion throws here too, the exception reaches the caller, because
                // this catch has no handler of its own.
                coloredLight.rgb.red =
                    unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM).get(0)
                coloredLight.rgb.green =
                    unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM).get(1)
                coloredLight.rgb.blue =
                    unnamed.ColorMath2.ColorConverter.hsvToRgb2(hsvDataBean.HUE_NUM, hsvDataBean.SAT_NUM, hsvDataBean.INT_NUM).get(2)
                coloredLight.rgb.brightness = hsvDataBean.INT_NUM
            }
            return coloredLight
        }

        // Music Fx
        private fun musicFxJsonToAiMusicFxJson(musicFxJson: MusicFxJson): AiAudioReactiveLighting.AiMusicFxJson {
            // Music FX conversion rescales several fields. Frequencies are multiplied by 10 and
            // CCTs by 100, GMs drop by 50 with -1 sent as 0, and beatPerMinute is turned from an
            // index into MusicFXControlViewModel.mBpmArray into the value stored there.
            val aiMusicFxJson: AiAudioReactiveLighting.AiMusicFxJson = AiAudioReactiveLighting.AiMusicFxJson()
            aiMusicFxJson.minFrequency = musicFxJson.minFrequency * 10
            aiMusicFxJson.maxFrequency = musicFxJson.maxFrequency * 10
            aiMusicFxJson.selectCCT = musicFxJson.selectCCT
            aiMusicFxJson.selectSinglePoint = musicFxJson.selectSinglePoint
            // An index outside mBpmArray, whether negative or too large, is sent as 600 instead of
            // throwing.
            if (musicFxJson.beatPerMinute >= 0 && musicFxJson.beatPerMinute < MusicFXControlViewModel.mBpmArray.size) {
                aiMusicFxJson.beatPerMinute = MusicFXControlViewModel.mBpmArray[musicFxJson.beatPerMinute]
            } else {
                aiMusicFxJson.beatPerMinute = 600
            }
            aiMusicFxJson.minHue = musicFxJson.minHue
            aiMusicFxJson.maxHue = musicFxJson.maxHue
            aiMusicFxJson.rangeSaturation = musicFxJson.rangeSaturation
            aiMusicFxJson.minCCT = musicFxJson.minCCT * 100
            aiMusicFxJson.maxCCT = musicFxJson.maxCCT * 100
            // rangeGM and singleGM follow the usual GM rule: 60 becomes 10, and -1 becomes 0.
            aiMusicFxJson.rangeGM = if (musicFxJson.rangeGM == -1) 0 else musicFxJson.rangeGM - 50
            aiMusicFxJson.singleHue = musicFxJson.singleHue
            aiMusicFxJson.singleCCT = musicFxJson.singleCCT * 100
            aiMusicFxJson.singleGM = if (musicFxJson.singleGM != -1) musicFxJson.singleGM - 50 else 0
            aiMusicFxJson.sensitivity = musicFxJson.sensitivity
            return aiMusicFxJson
        }

        // PixelEffect
        private fun pixelEffectJsonToAiPixel1(pixelEffectJson: PixelEffectJson): AiPixel1Data.PixelEffects {
            // A JSON without a pixel1Model falls back to a default Pixel1Model, so a missing model
            // gives default values rather than an exception. The other pixel converters do the
            // same.
            val pixel1Model = pixelEffectJson.pixel1Model ?: Pixel1Model()


            val aiPixel1Data: AiPixel1Data.PixelEffects = AiPixel1Data.PixelEffects()
            aiPixel1Data.colorReplacement.brightness = pixel1Model.brightness
            // modeId is fixed per effect: "0x01" here, rising one per converter up to "0x07" for
            // fire.
            aiPixel1Data.colorReplacement.modeId = "0x01"
            aiPixel1Data.colorReplacement.colorCount = pixel1Model.colorNumber
            aiPixel1Data.colorReplacement.speed = pixel1Model.speed
            aiPixel1Data.colorReplacement.direction = pixel1Model.direction
            aiPixel1Data.colorReplacement.status = pixel1Model.runningStatus
            // Each stored colour maps to one output colour in the same order. colorCount is copied
            // separately and is not checked against the list length.
            val colorList = pixel1Model.colorList
            val aiPixelColorList: MutableList<AiPixelColor?> = ArrayList()
            for (color in colorList) {
                val pixelColor = getAiPixelColor(color)
                aiPixelColorList.add(pixelColor)
            }
            aiPixel1Data.colorReplacement.colors = aiPixelColorList
            return aiPixel1Data
        }


        private fun pixelEffectJsonToAiPixel2(pixelEffectJson: PixelEffectJson): AiPixel2Data.PixelEffects {
            val pixel2Model = pixelEffectJson.pixel2Model ?: Pixel2Model()

            val aiPixel2Data: AiPixel2Data.PixelEffects = AiPixel2Data.PixelEffects()
            aiPixel2Data.colorAlternate.modeId = "0x02"
            aiPixel2Data.colorAlternate.brightness = pixel2Model.brightness
            aiPixel2Data.colorAlternate.speed = pixel2Model.speed
            aiPixel2Data.colorAlternate.direction = pixel2Model.direction
            aiPixel2Data.colorAlternate.transition = pixel2Model.transition
            aiPixel2Data.colorAlternate.status = pixel2Model.runningStatus
            val colorList = pixel2Model.colorList
            val aiPixelColorList: MutableList<AiPixelColor?> = ArrayList()
            for (color in colorList) {
                val pixelColor = getAiPixelColor(color)
                aiPixelColorList.add(pixelColor)
            }
            aiPixel2Data.colorAlternate.colors = aiPixelColorList
            return aiPixel2Data
        }

        private fun pixelEffectJsonToAiPixel3(pixelEffectJson: PixelEffectJson): AiPixel3Data.PixelEffects {
            // Single-colour moving is sent as a flat colour list: one left colour, six copies of
            // the background and one right colour. parseAiPixel3Data reads it back by position.
            val pixel3Model = pixelEffectJson.pixel3Model ?: Pixel3Model()

            val aiPixel3DataPixelEffects: AiPixel3Data.PixelEffects = AiPixel3Data.PixelEffects()
            aiPixel3DataPixelEffects.singleColorMoving.modeId = "0x03"
            aiPixel3DataPixelEffects.singleColorMoving.colorBrightness = pixel3Model.colorBrightness
            aiPixel3DataPixelEffects.singleColorMoving.backgroundBrightness =
                pixel3Model.backgroundBrightness
            aiPixel3DataPixelEffects.singleColorMoving.way = pixel3Model.way
            aiPixel3DataPixelEffects.singleColorMoving.direction = pixel3Model.direction
            aiPixel3DataPixelEffects.singleColorMoving.speed = pixel3Model.speed
            aiPixel3DataPixelEffects.singleColorMoving.movement = pixel3Model.movement
            aiPixel3DataPixelEffects.singleColorMoving.status = pixel3Model.runningStatus
            val mutableList: MutableList<AiPixelColor?> = ArrayList()
            // leftColorList must hold at least one colour. An empty list throws here, and this
            // converter has no catch. Only its first entry is used.
            mutableList.add(getAiPixelColor(pixel3Model.leftColorList.get(0)))
            val child = getAiPixelColor(pixel3Model.backgroundColor)
            // 0..5 is inclusive, so this adds six references to the same AiPixelColor object.
            for (i in 0..5) {
                mutableList.add(child)
            }
            // A null or empty right list is padded with the last entry of the two-way default
            // list, and only the first right colour is used otherwise. Either way exactly one
            // entry is added.
            if (!pixel3Model.rightColorList.isNullOrEmpty()) {
                mutableList.add(getAiPixelColor(pixel3Model.rightColorList!!.get(0)))
            } else {
                mutableList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.SingleColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.last()
                    )
                )
            }
            // The list always has eight entries here: index 0 left, 1 to 6 background, 7 right.
            // parseAiPixel3Data takes index 4 as the background.
            aiPixel3DataPixelEffects.singleColorMoving.colors = mutableList
            return aiPixel3DataPixelEffects
        }

        private fun pixelEffectJsonToAiPixel4(pixelEffectJson: PixelEffectJson): AiPixel4Data.PixelEffects {
            // Two-colour moving sends the left colours, four background copies and two right
            // colours. With two left colours, as parseAiPixel4Data stores them, the list has eight
            // entries and index 4 is a background copy.
            val pixel4Model = pixelEffectJson.pixel4Model ?: Pixel4Model()

            val aiPixel4DataPixelEffects: AiPixel4Data.PixelEffects = AiPixel4Data.PixelEffects()
            aiPixel4DataPixelEffects.twoColorMoving.modeId = "0x04"
            aiPixel4DataPixelEffects.twoColorMoving.colorBrightness =
                pixel4Model.colorBrightness
            aiPixel4DataPixelEffects.twoColorMoving.backgroundBrightness =
                pixel4Model.backgroundBrightness
            aiPixel4DataPixelEffects.twoColorMoving.way = pixel4Model.way
            aiPixel4DataPixelEffects.twoColorMoving.direction = pixel4Model.direction
            aiPixel4DataPixelEffects.twoColorMoving.speed = pixel4Model.speed
            aiPixel4DataPixelEffects.twoColorMoving.movement = pixel4Model.movement
            aiPixel4DataPixelEffects.twoColorMoving.status = pixel4Model.runningStatus
            val arrayList: MutableList<AiPixelColor?> = ArrayList()
            for (item in pixel4Model.leftColorList) {
                arrayList.add(getAiPixelColor(item))
            }
            // 0..3 is inclusive, giving four background entries.
            for (i in 0..3) {
                arrayList.add(getAiPixelColor(pixel4Model.backgroundColor))
            }
            if (!pixel4Model.rightColorList.isNullOrEmpty()) {
                for (item in pixel4Model.rightColorList!!) {
                    arrayList.add(getAiPixelColor(item))
                }
            } else {
                // Missing right colours are filled from entries 6 and 7 of the two-colour default
                // list, which must therefore have at least eight entries.
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(6)
                    )
                )
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(7)
                    )
                )
            }
            aiPixel4DataPixelEffects.twoColorMoving.colors = arrayList
            return aiPixel4DataPixelEffects
        }

        private fun pixelEffectJsonToAiPixel5(pixelEffectJson: PixelEffectJson): AiPixel5Data.PixelEffects {
            // Three-colour moving sends the left colours, two background entries and three right
            // colours. With three left colours the list has eight entries and index 4 is the
            // second background entry, which is what parseAiPixel5Data reads.
            val pixel5Model = pixelEffectJson.pixel5Model ?: Pixel5Model()

            val aiPixel5DataPixelEffects: AiPixel5Data.PixelEffects = AiPixel5Data.PixelEffects()
            aiPixel5DataPixelEffects.threeColorMoving.modeId = "0x05"
            aiPixel5DataPixelEffects.threeColorMoving.colorBrightness =
                pixel5Model.colorBrightness
            aiPixel5DataPixelEffects.threeColorMoving.backgroundBrightness =
                pixel5Model.backgroundBrightness
            aiPixel5DataPixelEffects.threeColorMoving.way = pixel5Model.way
            aiPixel5DataPixelEffects.threeColorMoving.direction = pixel5Model.direction
            aiPixel5DataPixelEffects.threeColorMoving.speed = pixel5Model.speed
            aiPixel5DataPixelEffects.threeColorMoving.movement = pixel5Model.movement
            aiPixel5DataPixelEffects.threeColorMoving.status = pixel5Model.runningStatus
            val arrayList: MutableList<AiPixelColor?> = ArrayList()
            for (item in pixel5Model.leftColorList) {
                arrayList.add(getAiPixelColor(item))
            }
            for (i in 0..1) {
                arrayList.add(getAiPixelColor(pixel5Model.backgroundColor))
            }
            if (!pixel5Model.rightColorList.isNullOrEmpty()) {
                for (item in pixel5Model.rightColorList!!) {
                    arrayList.add(getAiPixelColor(item))
                }
            } else {
                // Defaults 5, 6 and 7 of the three-colour default list are used as right colours
                // when none are stored.
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(5)
                    )
                )
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(6)
                    )
                )
                arrayList.add(
                    getAiPixelColor(
                        PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST
                            .get(7)
                    )
                )
            }
            aiPixel5DataPixelEffects.threeColorMoving.colors = arrayList
            return aiPixel5DataPixelEffects
        }

        private fun pixelEffectJsonToAiPixel6(pixelEffectJson: PixelEffectJson): AiPixel6Data.PixelEffects {
            // Colourful effect: a straight copy of brightness, speed, direction, status and every
            // colour, with no fixed list length.
            val pixel6Model = pixelEffectJson.pixel6Model ?: Pixel6Model()

            val aiPixel6DataPixelEffects: AiPixel6Data.PixelEffects = AiPixel6Data.PixelEffects()
            aiPixel6DataPixelEffects.colorful.modeId = "0x06"
            aiPixel6DataPixelEffects.colorful.brightness = pixel6Model.brightness
            aiPixel6DataPixelEffects.colorful.speed = pixel6Model.speed
            aiPixel6DataPixelEffects.colorful.direction = pixel6Model.direction
            aiPixel6DataPixelEffects.colorful.status = pixel6Model.runningStatus
            val arrayList: MutableList<AiPixelColor?> = ArrayList()
            for (item in pixel6Model.colorList) {
                arrayList.add(getAiPixelColor(item))
            }
            aiPixel6DataPixelEffects.colorful.colors = arrayList
            return aiPixel6DataPixelEffects
        }

        private fun pixelEffectJsonToAiPixel7(pixelEffectJson: PixelEffectJson): AiPixel7Data.PixelEffects {
            // The fire effect stores its brightness range as a "start-end" string, which is split
            // into the two-element fireBrightness array.
            val pixel7Model = pixelEffectJson.pixel7Model ?: Pixel7Model()
            val model = pixel7Model

            val aiPixel7DataPixelEffects: AiPixel7Data.PixelEffects = AiPixel7Data.PixelEffects()
            aiPixel7DataPixelEffects.fire.modeId = "0x07"
            // Splitting on "-" turns "30-80" into 30 and 80. A missing dash, non-numeric text or a
            // negative start such as "-5-80" throws, and the range falls back to 50 and 100.
            // parseAiPixel7Data rebuilds the string in the same form.
            try {
                val list = model.brightnessRange.split("-")
                val start = list[0].toInt()
                val end = list[1].toInt()
                aiPixel7DataPixelEffects.fire.fireBrightness[0] = start
                aiPixel7DataPixelEffects.fire.fireBrightness[1] = end
            } catch (e: Exception) {
                aiPixel7DataPixelEffects.fire.fireBrightness[0] = 50
                aiPixel7DataPixelEffects.fire.fireBrightness[1] = 100
            }
            aiPixel7DataPixelEffects.fire.backgroundBrightness = model.backgroundBrightness
            aiPixel7DataPixelEffects.fire.speed = model.speed

            aiPixel7DataPixelEffects.fire.orientation = model.orientation
            aiPixel7DataPixelEffects.fire.status = model.runningStatus
            aiPixel7DataPixelEffects.fire.fireColor = getAiPixelColor(model.fireColor)
            aiPixel7DataPixelEffects.fire.backgroundColor = getAiPixelColor(model.backgroundColor)
            return aiPixel7DataPixelEffects
        }

        /**
         * Field-for-field copy. cold and warm are renamed coolwhite and warmwhite, and
         * parseAiRGBCWData copies them back.
         */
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

        /**
         * Builds the new-style scene model. It writes to the bean passed in: EFFECT_TYPE may be
         * shifted down and musicFollow may be replaced. A bean held by the fragment is therefore
         * changed just by converting it.
         */
        private fun sceneDataBeanToAiScene(sceneDataBean: SceneDataBean): AiSceneData {
            val aiSceneData = AiSceneData()
            aiSceneData.systemLightEffects.sceneMode.mode = "0x8B"
            val scene = AiSceneData.Scene()
            // Codes above 9999 are brought down, so 10005 becomes 6 and stays 6 in the bean
            // afterwards. Codes of 9999 and below are used as they are.
            if (sceneDataBean.EFFECT_TYPE > 9999) {
                sceneDataBean.EFFECT_TYPE -= 9999
            }
            // Two uppercase hex digits: 6 gives "0x06" and 19 gives "0x13". parseAiSceneData reads
            // it back with Integer.decode.
            scene.id = String.format("0x%02X", sceneDataBean.EFFECT_TYPE)
            Log.e(TAG, "sceneDataBeanToAiScene: scene.id-->${scene.id}")
            scene.lightness = sceneDataBean.INT_NUM
            scene.colorTemp = sceneDataBean.CCT_NUM * 100
            scene.hue = sceneDataBean.HUE_NUM
            scene.saturation = sceneDataBean.SAT_NUM
            scene.rate = sceneDataBean.RATE_NUM
            // The usual GM rule: -1 is sent as 0, and other values lose 50.
            scene.GM = if (sceneDataBean.GM_NUM == -1) {
                0
            } else {
                sceneDataBean.GM_NUM - 50
            }
            scene.ember = sceneDataBean.EMBER_NUM
            scene.type = sceneDataBean.COLOR_NUM.toString()
            scene.effect = sceneDataBean.MODE_NUM
            scene.cctOrHsi = sceneDataBean.CCT_HSI_NUM
            // intMinAndMAX, cctMinAndMAX and huesMinAndMAX must each have at least two entries, or
            // this throws.
            scene.lightnessBegin = sceneDataBean.intMinAndMAX[0]
            scene.lightnessEnd = sceneDataBean.intMinAndMAX[1]
            scene.colorTempBegin = sceneDataBean.cctMinAndMAX[0]
            scene.colorTempEnd = sceneDataBean.cctMinAndMAX[1]
            scene.hueBegin = sceneDataBean.huesMinAndMAX[0]
            scene.hueEnd = sceneDataBean.huesMinAndMAX[1]
            // A missing musicFollow, or one with fewer than six effect params, is replaced on the
            // bean itself by a default MusicFollow before the index lookup below.
            if (sceneDataBean.musicFollow == null) {
                sceneDataBean.musicFollow = MusicFollow()
            }
            if (sceneDataBean.musicFollow!!.lightingEffectParams.size < 6) {
                sceneDataBean.musicFollow = MusicFollow()
            }
            // Effect 19 is music follow. The stored effect index is clamped to the available
            // params, and that effect's brightness, speed, sensitivity and change mode replace the
            // scene-level values set above.
            if (sceneDataBean.EFFECT_TYPE == 19) {
                scene.index = sceneDataBean.musicFollow!!.lightingEffect.coerceIn(
                    0,
                    sceneDataBean.musicFollow!!.lightingEffectParams.size - 1
                )
                val scene19EffectParam: Scene19EffectParam =
                    sceneDataBean.musicFollow!!.lightingEffectParams[scene.index] as Scene19EffectParam
                scene.lightness = scene19EffectParam.brightness
                scene.rate = scene19EffectParam.speed
                scene.sensitivity = scene19EffectParam.sensitivity
                scene.changeMode = scene19EffectParam.changeMode
            }
            // Names are keyed on the hex id. "0x12" and "0x13" share "music", and any id not
            // listed, "0x01" included, is named "lightning".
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

        /**
         * Builds the old-style scene model. It carries only brightness and an id from "1" to "9",
         * equal to OLD_EFFECT_TYPE * 3 + OLD_EFFECT_MODE for the listed combinations.
         */
        private fun sceneDataBeanToAiSceneOld(sceneDataBean: SceneDataBean): AiSceneOldData {
            val aiSceneData = AiSceneOldData()
            aiSceneData.systemLightEffects.sceneMode.mode = "0x88"
            aiSceneData.systemLightEffects.sceneMode.scene.brightness = sceneDataBean.INT_NUM
            // Each old type covers three ids, so type 1 with mode 2 gives "5". Type 0 lists only
            // modes 2 and 3, so mode 1 and any unlisted type or mode give "1". parseAiSceneOldData
            // is the inverse.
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

        /**
         * Builds one AiLight for each light in the current scene. For each light it chooses a
         * page, builds that page's model, and attaches name, control params, online, power and
         * battery state. Only the light shown in the fragment uses the fragment's live beans;
         * every other light reads its saved JSON for the chosen page.
         */
        fun getAiDeviceList(rgbMainControlFragment: RgbMainContrlFragment?): List<Any> {
            val list = ArrayList<Any>()
            val deviceList = DataSyncUtils2.getLightDeviceByScene(App.getInstance().currentScene)
            // Lights with deviceType 0 are skipped entirely and do not appear in the result.
            deviceList.forEach { dt ->
                if (dt.deviceType != 0) {
                    // The page list decides which preferred pages are accepted; an unsupported
                    // preference falls back to CCT.
                    val deviceServerTypeList = getDeviceAllPages(dt)
                    var mAiLight: AiLight<*>? = null
                    // CCT (1) is the default page, and it is used whenever the preferred page is
                    // not in the light's page list.
                    var currentServerType = 1
                    // With a fragment showing some light, that light uses the fragment's current
                    // page and every other light uses its saved modeType. Without a fragment, or
                    // with a null fragment MAC, every light uses modeType.
                    if (rgbMainControlFragment != null && rgbMainControlFragment.deviceMac != null) {
                        currentServerType = if (rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //获取当前功能类型值currentServerType，校验是否这个设备支持的页面类型

                            if (deviceServerTypeList.contains(rgbMainControlFragment.currentServerType)) {
                                rgbMainControlFragment.currentServerType
                            } else 1
                        } else {
                            if (deviceServerTypeList.contains(dt.modeType)) {
                                dt.modeType
                            } else 1
                        }
                    } else {
                        currentServerType = if (deviceServerTypeList.contains(dt.modeType)) {
                            dt.modeType
                        } else 1
                    }

                    // Music FX never uses a live fragment bean here; it is always read from the
                    // light's saved musicFx JSON.
                    if (currentServerType == 24) {
                        //光影律动
                        val lighting =
                            AiAudioReactiveLighting()
                        // The saved music FX string goes through BeanJsonConverter before the
                        // rescaling in musicFxJsonToAiMusicFxJson.
                        val mCctData = dt.musicFx
                        val gelsJson = BeanJsonConverter.convertMusicFxJsonToBean(
                            mCctData
                        )
                        lighting.audioReactiveLighting = musicFxJsonToAiMusicFxJson(gelsJson)
                        mAiLight = AiLight(
                            lighting
                        )
                    } else if (currentServerType == 1) {
                        //色温
                        val mAiCctData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val cctDataBean = rgbMainControlFragment.cctDataBean
                            cctDataBeanToAiCct(cctDataBean, dt)
                        } else {
                            // sceneType 2 selects the second set of saved slots (cct2, hsi2 and so
                            // on); any other value selects the first set.
                            val mCctData =
                                if (dt.sceneType == 2) dt.cct2 else dt.cct1
                            // Missing or unparsable CCT JSON falls back to a default CctDataBean.
                            // The other pages pass the converter result on without such a
                            // fallback.
                            val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(mCctData) ?: CctDataBean()
                            cctDataBeanToAiCct(cctDataBean, dt)
                        }
                        mAiLight = AiLight(
                            mAiCctData
                        )
                    } else if (currentServerType == 2) {
                        //HSI
                        val mAiHsiData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val hsvDataBean = rgbMainControlFragment.hsvDataBean
                            hsvDataBeanToAiHsi(hsvDataBean)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.hsi2 else dt.hsi1
                            val cctDataBean = BeanJsonConverter.getHsvDataJsonToBean(mCctData)
                            hsvDataBeanToAiHsi(cctDataBean)
                        }
                        mAiLight = AiLight(
                            mAiHsiData
                        )
                    } else if (currentServerType == 3) {
                        //预设场景
                        if (DeviceConfigHelper.getSceneClassify(dt.deviceMac) == 1) {

                            //旧界面
                            val mAiHsiData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                                //同一个设备
                                val sceneDataBean = rgbMainControlFragment.oldSceneDataBean
                                sceneDataBeanToAiSceneOld(sceneDataBean)
                            } else {
                                val mCctData =
                                    if (dt.sceneType == 2) dt.scence2 else dt.scence1
                                val cctDataBean =
                                    BeanJsonConverter.getSceneDataJsonToBean(mCctData)
                                // A saved scene that is not an old-style scene (EFFECT_TYPE other
                                // than -1) is reset to old type 0, mode 1 before conversion, so it
                                // is reported as id "1". The live fragment bean is used as it is.
                                if (cctDataBean.getEFFECT_TYPE() != -1) {
                                    cctDataBean.setEFFECT_TYPE(-1)
                                    cctDataBean.setOLD_EFFECT_TYPE(0)
                                    cctDataBean.setOLD_EFFECT_MODE(1)
                                }
                                sceneDataBeanToAiSceneOld(cctDataBean)
                            }
                            mAiLight = AiLight(
                                mAiHsiData
                            )
                        } else {
                            // New-style scenes pass the bean to sceneDataBeanToAiScene, which may
                            // rewrite its EFFECT_TYPE and musicFollow. For the light in the
                            // fragment, that is the fragment's own bean.
                            val mAiSceneData =
                                if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                                    //同一个设备
                                    val sceneDataBean =
                                        rgbMainControlFragment.sceneDataBean
                                    sceneDataBeanToAiScene(sceneDataBean)
                                } else {
                                    val mCctData =
                                        if (dt.sceneType == 2) dt.scence2 else dt.scence1
                                    val cctDataBean =
                                        BeanJsonConverter.getSceneDataJsonToBean(mCctData)
                                    sceneDataBeanToAiScene(cctDataBean)
                                }
                            mAiLight = AiLight(
                                mAiSceneData
                            )
                        }
                    } else if (currentServerType == 14) {
                        //光源库
                        val mAiLibSourceData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val cctLibDataBean = rgbMainControlFragment.cctLibDataBean
                            cctDataBeanToAiLib(cctLibDataBean)
                        } else {
                            // Library and filter pages read the cctlib and cctctob slots without
                            // the default-bean fallback the CCT page uses.
                            val mCctData =
                                if (dt.sceneType == 2) dt.cctlib2 else dt.cctlib1
                            val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(mCctData)
                            cctDataBeanToAiLib(cctDataBean)
                        }
                        mAiLight = AiLight(
                            mAiLibSourceData
                        )
                    } else if (currentServerType == 15) { //灯源匹配
                        // Pages 15, 18, 19, 26 and 27 send an empty model and read no stored
                        // values.
                        mAiLight = AiLight(
                            AiLightSourceMatching()
                        )
                    } else if (currentServerType == 16) { //色温滤色
                        val mAiColorFilterData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val cctCtobDataBean = rgbMainControlFragment.cctCtobDataBean
                            cctDataBeanToAiColorFilter(cctCtobDataBean)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.cctctob2 else dt.cctctob1
                            val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(mCctData)
                            cctDataBeanToAiColorFilter(cctDataBean)
                        }
                        mAiLight = AiLight(
                            mAiColorFilterData
                        )
                    } else if (currentServerType == 18) { //取色器
                        mAiLight = AiLight(
                            AiColorPicker()
                        )
                    } else if (currentServerType == 19) { //捕捉灯光
                        mAiLight = AiLight(
                            AiLightingCapture()
                        )
                    } else if (currentServerType == 17) { //RGB
                        val mAiRgbData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val hsvRgbDataBean = rgbMainControlFragment.hsvRgbDataBean
                            hsvDataBeanToAiRgb(hsvRgbDataBean)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.hsirgb2 else dt.hsirgb1
                            val cctDataBean = BeanJsonConverter.getHsvDataJsonToBean(mCctData)
                            hsvDataBeanToAiRgb(cctDataBean)
                        }
                        mAiLight = AiLight(
                            mAiRgbData
                        )
                    } else if (currentServerType == 5) { //GEL
                        val mAiGELSData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val gelsJson = rgbMainControlFragment.gelsJson
                            gelJsonToAiGel(gelsJson)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.gels2 else dt.gels1
                            val gelsJson = BeanJsonConverter.convertGELSJsonToBean(mCctData)
                            gelJsonToAiGel(gelsJson)
                        }
                        mAiLight = AiLight(
                            mAiGELSData
                        )
                    } else if (currentServerType == 6) { //像素特效
                        // The pixel JSON is taken whole, and which of the seven converters runs
                        // depends on its pixelIdx.
                        val pixelEffctJson = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            rgbMainControlFragment.pixelEffectJson
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.pixel2 else dt.pixel1
                            BeanJsonConverter.convertPixelEffectJsonToBean(mCctData)
                        }
                        // pixelIdx must be a valid ordinal of PixelEffectType. values()[pixelIdx]
                        // throws ArrayIndexOutOfBoundsException otherwise, and this method does
                        // not catch it.
                        when (PixelEffectType.values()[pixelEffctJson.pixelIdx]) {
                            PixelEffectType.ColorReplacement -> {
                                mAiLight = AiLight(
                                    pixelEffectJsonToAiPixel1(pixelEffctJson)
                                )
                            }
                            PixelEffectType.ColorAlternate -> {
                                mAiLight = AiLight(
                                    pixelEffectJsonToAiPixel2(pixelEffctJson)
                                )
                            }
                            PixelEffectType.SingleColorMoving -> {
                                mAiLight = AiLight(
                                    pixelEffectJsonToAiPixel3(pixelEffctJson)
                                )
                            }
                            PixelEffectType.TwoColorMoving -> {
                                mAiLight = AiLight(
                                    pixelEffectJsonToAiPixel4(pixelEffctJson)
                                )
                            }
                            PixelEffectType.ThreeColorMoving -> {
                                mAiLight = AiLight(
                                    pixelEffectJsonToAiPixel5(pixelEffctJson)
                                )
                            }
                            PixelEffectType.Colorful -> {
                                mAiLight = AiLight(
                                    pixelEffectJsonToAiPixel6(pixelEffctJson)
                                )
                            }
                            PixelEffectType.Fire -> {
                                mAiLight = AiLight(
                                    pixelEffectJsonToAiPixel7(pixelEffctJson)
                                )
                            }
                            else -> {
                                // Any other PixelEffectType is reported as colour replacement.
                                mAiLight = AiLight(
                                    pixelEffectJsonToAiPixel1(pixelEffctJson)
                                )
                            }
                        }

                    } else if (currentServerType == 4) { //RGBCW
                        val mAiRgbcwData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val rgbcwDataBean = rgbMainControlFragment.rgbcwDataBean
                            rgbcwDataBeanToAiRgbcw(rgbcwDataBean)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.rgbcw2 else dt.rgbcw1
                            val cctDataBean = BeanJsonConverter.getRGBCWDataJsonToBean(mCctData)
                            rgbcwDataBeanToAiRgbcw(cctDataBean)
                        }
                        mAiLight = AiLight(
                            mAiRgbcwData
                        )
                    } else if (currentServerType == 26) {
                        //自定义
                        mAiLight = AiLight(
                            AiDiyEffects()
                        )
                    } else if (currentServerType == 30) {
                        // XY坐标系
                        val mAiGELSData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val xyData = rgbMainControlFragment.xyData
                            coordinateDataBeanToAiXy(xyData)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.colorCoordinate2 else dt.colorCoordinate1
                            val colorCoordinateDataBean = BeanJsonConverter.getColorCoordinateDataJsonToBean(mCctData)
                            coordinateDataBeanToAiXy(colorCoordinateDataBean)
                        }
                        mAiLight = AiLight(
                            mAiGELSData
                        )
                    } else if (currentServerType == 27) {
                        // RGBW
                        mAiLight = AiLight(
                            AiRgbwData()
                        )
                    } else {
                        //色温
                        val mAiCctData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val cctDataBean = rgbMainControlFragment.cctDataBean
                            cctDataBeanToAiCct(cctDataBean, dt)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.cct2 else dt.cct1
                            val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(mCctData) ?: CctDataBean()
                            cctDataBeanToAiCct(cctDataBean, dt)
                        }
                        mAiLight = AiLight(
                            mAiCctData
                        )
                    }



                    // id carries the MAC address, and subDeviceName the sub-device style.
                    mAiLight.id = dt.deviceMac
                    mAiLight.subDeviceName = dt.subDeviceStyle
                    // A null or blank modified name, or the literal text "null", falls back to the
                    // light's nickname.
                    val nickName =
                        if (dt.modifiedName == null || dt.modifiedName.isBlank() || dt.modifiedName == "null") {
                            dt.deviceNickName
                        } else {
                            dt.modifiedName
                        }
                    mAiLight.name = nickName
                    val mControlParams = getDeviceControlParams(dt)
                    mAiLight.light_param = mControlParams
                    // isCollect decides online. A light reports switched on only when it is both
                    // online and powered.
                    mAiLight.online = if (dt.isCollect) 1 else 0
                    mAiLight.switchStatus = if (dt.isCollect && dt.isSwitchPower) 1 else 0
                    // Battery is reported only for types that show it, and only while online; it
                    // is -1 in every other case.
                    if (DeviceConfigHelper.showBattery(dt.deviceType, dt.subDeviceStyle)) {
                        //拥有电量显示的灯具.
                        mAiLight.batteryPower = if (dt.isCollect) dt.deviceBattery else -1

                    } else {
                        mAiLight.batteryPower = -1    //无电量.显示 -1
                    }
                    list.add(mAiLight)
                }
            }
            return list
        }

        /**
         * Returns one AiGroup per group of the current scene, in the order DataSyncUtils2 gives
         * them. Each holds the group's active page data, its devices and its control params.
         * Passing null makes every group use its saved data.
         */
        fun getAiGroupList(rgbMainControlFragment: RgbMainContrlFragment?): List<Any> {
            val outerAiGroupList: ArrayList<Any> = ArrayList()
            val thisGroupList: List<LightGroup> = DataSyncUtils2.getGroupByScene(App.getInstance().currentScene)
            thisGroupList.forEach {
                val allPageTypeList = getGroupAllPages(it)
                // The group shown in the fragment uses the fragment's page if the group supports
                // it. Every other group uses its saved modeType, and CCT (1) is the fallback.
                val currentKitType = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                    if (allPageTypeList.contains(rgbMainControlFragment.currentServerType)) {
                        rgbMainControlFragment.currentServerType
                    } else {
                        1
                    }
                } else if (allPageTypeList.contains(it.modeType)) {
                    it.modeType
                } else {
                    1
                }
                val thisAiGroup = when (currentKitType) {
                    1 -> {
                        val aiCCTData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val cctData = rgbMainControlFragment.cctDataBean
                            cctDataBeanToAiCct(cctData, null)
                        } else {
                            // Groups always read the first saved slot (cct1, hsi1 and so on),
                            // unlike single lights. They pass no device to cctDataBeanToAiCct, so
                            // a fixed group range does not replace the temperature.
                            val tempCCTDataBean = BeanJsonConverter.getCctDataJsonToBean(it.cct1)
                            cctDataBeanToAiCct(tempCCTDataBean, null)
                        }
                        AiGroupList.AiGroup(aiCCTData)
                    }
                    2 -> {
                        val aiHsiData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val hsvData = rgbMainControlFragment.hsvDataBean
                            hsvDataBeanToAiHsi(hsvData)
                        } else {
                            val tempHsvDataBean = BeanJsonConverter.getHsvDataJsonToBean(it.hsi1)
                            hsvDataBeanToAiHsi(tempHsvDataBean)
                        }
                        AiGroupList.AiGroup(aiHsiData)
                    }
                    3 -> {
                        val classifyType = DeviceConfigHelper.getGroupSceneClassify(it.groupId)
                        // 1: old scene format
                        if (classifyType == 1) {
                            val aiSceneData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                                val oldSceneBean = rgbMainControlFragment.oldSceneDataBean
                                sceneDataBeanToAiSceneOld(oldSceneBean)
                            } else {
                                val oldSceneBean = BeanJsonConverter.getSceneDataJsonToBean(it.scene1)
                                if (oldSceneBean.EFFECT_TYPE != -1) {
                                    // reset to the old scene effect defaults
                                    oldSceneBean.EFFECT_TYPE = -1
                                    oldSceneBean.OLD_EFFECT_TYPE = 0
                                    oldSceneBean.OLD_EFFECT_MODE = 1
                                }
                                sceneDataBeanToAiSceneOld(oldSceneBean)
                            }
                            AiGroupList.AiGroup(aiSceneData)
                        } else {
                            val aiSceneData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                                val sceneDataBean = rgbMainControlFragment.sceneDataBean
                                sceneDataBeanToAiScene(sceneDataBean)
                            } else {
                                val sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(it.scene1)
                                sceneDataBeanToAiScene(sceneDataBean)
                            }
                            AiGroupList.AiGroup(aiSceneData)
                        }
                    }
                    4 -> {
                        val aiRgbcwData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val aiRgbCWData = rgbMainControlFragment.rgbcwDataBean
                            rgbcwDataBeanToAiRgbcw(aiRgbCWData)
                        } else {
                            val tempRGBCWDataBean = BeanJsonConverter.getRGBCWDataJsonToBean(it.rgbcw1)
                            rgbcwDataBeanToAiRgbcw(tempRGBCWDataBean)
                        }
                        AiGroupList.AiGroup(aiRgbcwData)
                    }
                    5 -> {
                        val aiGelData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val gelJson = rgbMainControlFragment.gelsJson
                            gelJsonToAiGel(gelJson)
                        } else {
                            val tempGelJson = BeanJsonConverter.convertGELSJsonToBean(it.gels1)
                            gelJsonToAiGel(tempGelJson)
                        }
                        AiGroupList.AiGroup(aiGelData)
                    }
                    6 -> {
                        val pixelEffect = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            rgbMainControlFragment.pixelEffectJson
                        } else {
                            BeanJsonConverter.convertPixelEffectJsonToBean(it.pixel1)
                        }
                        // As in getAiDeviceList, pixelIdx indexes PixelEffectType.values()
                        // directly and must be a valid ordinal.
                        val thisPixelType = PixelEffectType.values()[pixelEffect.pixelIdx]
                        when (thisPixelType) {
                            PixelEffectType.ColorReplacement -> {
                                val aiPixel = pixelEffectJsonToAiPixel1(pixelEffect)
                                AiGroupList.AiGroup(aiPixel)
                            }
                            PixelEffectType.ColorAlternate -> {
                                val aiPixel = pixelEffectJsonToAiPixel2(pixelEffect)
                                AiGroupList.AiGroup(aiPixel)
                            }
                            PixelEffectType.SingleColorMoving -> {
                                val aiPixel = pixelEffectJsonToAiPixel3(pixelEffect)
                                AiGroupList.AiGroup(aiPixel)
                            }
                            PixelEffectType.TwoColorMoving -> {
                                val aiPixel = pixelEffectJsonToAiPixel4(pixelEffect)
                                AiGroupList.AiGroup(aiPixel)
                            }
                            PixelEffectType.ThreeColorMoving -> {
                                val aiPixel = pixelEffectJsonToAiPixel5(pixelEffect)
                                AiGroupList.AiGroup(aiPixel)
                            }
                            PixelEffectType.Colorful -> {
                                val aiPixel = pixelEffectJsonToAiPixel6(pixelEffect)
                                AiGroupList.AiGroup(aiPixel)
                            }
                            PixelEffectType.Fire -> {
                                val aiPixel = pixelEffectJsonToAiPixel7(pixelEffect)
                                AiGroupList.AiGroup(aiPixel)
                            }
                            else -> {
                                val aiPixel = pixelEffectJsonToAiPixel1(pixelEffect)
                                AiGroupList.AiGroup(aiPixel)
                            }
                        }
                    }
                    14 -> {
                        val aiLibSourceData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val libInfo = rgbMainControlFragment.cctLibDataBean
                            cctDataBeanToAiLib(libInfo)
                        } else {
                            val libInfo = BeanJsonConverter.getCctDataJsonToBean(it.cctlib1)
                            cctDataBeanToAiLib(libInfo)
                        }
                        AiGroupList.AiGroup(aiLibSourceData)
                    }
                    15 -> {
                        AiGroupList.AiGroup(AiLightSourceMatching())
                    }
                    16 -> {
                        val aiColorFilterData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val ctobInfo = rgbMainControlFragment.cctCtobDataBean
                            cctDataBeanToAiColorFilter(ctobInfo)
                        } else {
                            val ctobInfo = BeanJsonConverter.getCctDataJsonToBean(it.cctctob1)
                            cctDataBeanToAiColorFilter(ctobInfo)
                        }
                        AiGroupList.AiGroup(aiColorFilterData)
                    }
                    17 -> {
                        val aiRgbData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val hsvDataBean = rgbMainControlFragment.hsvRgbDataBean
                            hsvDataBeanToAiRgb(hsvDataBean)
                        } else {
                            val tempHsvDataBean = BeanJsonConverter.getHsvDataJsonToBean(it.hsirgb1)
                            hsvDataBeanToAiRgb(tempHsvDataBean)
                        }
                        AiGroupList.AiGroup(aiRgbData)
                    }
                    30 -> {
                        val aiXYData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val xyData = rgbMainControlFragment.xyData
                            coordinateDataBeanToAiXy(xyData)
                        } else {
                            val tempXyDataBean = BeanJsonConverter.getColorCoordinateDataJsonToBean(it.colorCoordinate1)
                            coordinateDataBeanToAiXy(tempXyDataBean)
                        }
                        AiGroupList.AiGroup(aiXYData)
                    }
                    24 -> {
                        // Music FX always comes from the group's saved JSON, even for the group
                        // open in the fragment.
                        val aiMusicFxData = AiAudioReactiveLighting()
                        aiMusicFxData.audioReactiveLighting = musicFxJsonToAiMusicFxJson(BeanJsonConverter.convertMusicFxJsonToBean(it.musicFx))
                        AiGroupList.AiGroup(aiMusicFxData)
                    }
                    27 -> {
                        AiGroupList.AiGroup(AiRgbwData())
                    }
                    18 -> {
                        AiGroupList.AiGroup(AiColorPicker())
                    }
                    else -> {
                        // default show cct
                        val aiCCTData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val cctData = rgbMainControlFragment.cctDataBean
                            cctDataBeanToAiCct(cctData, null)
                        } else {
                            val tempCCTDataBean = BeanJsonConverter.getCctDataJsonToBean(it.cct1)
                            cctDataBeanToAiCct(tempCCTDataBean, null)
                        }
                        AiGroupList.AiGroup(aiCCTData)
                    }
                }
                // Group ids are sent as strings built from the numeric group id.
                thisAiGroup.id = "${it.groupId}"
                // Member lights come from DataSyncUtils2.getDevicesByGroup2. Each entry follows
                // the same name, online, power and battery rules as getAiDeviceList, but carries
                // no page data or control params.
                val thisDeviceList = DataSyncUtils2.getDevicesByGroup2(it)
                val aiGroupDeviceList = ArrayList<AiGroupList.AiGroupDevice>()
                if (thisDeviceList.isNotEmpty()) {
                    thisDeviceList.forEach { dataBean ->
                        val aiGroupDevice = AiGroupList.AiGroupDevice()
                        aiGroupDevice.id = dataBean.deviceMac
                        aiGroupDevice.subDeviceName = dataBean.subDeviceStyle
                        // isNullOrBlank covers null and blank names, and the literal "null" is
                        // treated as unset too; the elvis then picks the nickname.
                        val deviceRealName = if (dataBean.modifiedName.isNullOrBlank() || dataBean.modifiedName == "null") {
                            null
                        } else {
                            dataBean.modifiedName
                        } ?: dataBean.deviceNickName
                        aiGroupDevice.name = deviceRealName
                        aiGroupDevice.online = if (dataBean.isCollect) 1 else 0
                        aiGroupDevice.switchStatus = if (dataBean.isCollect && dataBean.isSwitchPower) 1 else 0
                        aiGroupDevice.batteryPower = if (DeviceConfigHelper.showBattery(dataBean.deviceType, dataBean.subDeviceStyle)) {
                            if (dataBean.isCollect) dataBean.deviceBattery else -1
                        } else {
                            -1
                        }
                        aiGroupDeviceList.add(aiGroupDevice)
                    }
                }
                thisAiGroup.deviceList = aiGroupDeviceList
                thisAiGroup.name = it.groupName
                // Capabilities are attached per group, not per member light.
                val tempControlParams = getGroupControlParams(it)
                thisAiGroup.light_param = tempControlParams
                outerAiGroupList.add(thisAiGroup)
            }

            return outerAiGroupList
        }

        /**
         * Lists every light in the current scene with MAC, display name, online flag and power
         * flag. Unlike getAiDeviceList, it does not skip deviceType 0.
         */
        fun getAllDeviceInfo(): List<AiLightControlResultDevice> {
            val outerAiLightControlResultDeviceList: ArrayList<AiLightControlResultDevice> = ArrayList()
            // Same source list as getAiDeviceList, so both describe the same lights apart from the
            // deviceType 0 filter.
            val thisDeviceList = DataSyncUtils2.getLightDeviceByScene(App.getInstance().currentScene)
            thisDeviceList.forEach { dataBean ->
                val mac = dataBean.deviceMac
                val deviceRealName = if (dataBean.modifiedName.isNullOrBlank() || dataBean.modifiedName == "null") {
                    null
                } else {
                    dataBean.modifiedName
                } ?: dataBean.deviceNickName
                val dataModel = AiLightControlResultDevice(
                    mac,
                    deviceRealName,
                    if (dataBean.isCollect) 1 else 0, if (dataBean.isCollect && dataBean.isSwitchPower) 1 else 0
                )
                outerAiLightControlResultDeviceList.add(dataModel)
            }
            return outerAiLightControlResultDeviceList
        }

        /**
         * Returns the position of the page type in the light's page list, not the page id itself.
         * A null light or an unsupported type gives 0, which is also the position of CCT. For a
         * list [1, 2, 17, 3], type 3 gives 3 and type 6 gives 0.
         */
        fun getPageByDevice(soldafenDevice: SoldafenDevice?, type: Int): Int {
            return if (soldafenDevice == null) {
                0
            } else {
                val allPageType = getDeviceAllPages(soldafenDevice)
                allPageType.withIndex().find {
                    it.value == type
                }?.index ?: 0
            }
        }

        /**
         * Group version of getPageByDevice, working on getGroupAllPages; a null group or
         * unsupported type gives 0.
         */
        fun getPageByGroup(soldafenGroup: LightGroup?, type: Int): Int {
            return if (soldafenGroup == null) {
                0
            } else {
                val allPageType = getGroupAllPages(soldafenGroup)
                allPageType.withIndex().find {
                    it.value == type
                }?.index ?: 0
            }
        }

        /**
         * Parses CCT JSON into a bean. Temperature arrives in kelvin and is stored in hundreds,
         * clamped to the given range. GM and dimming curve are kept only when the light supports
         * them, and fanMode comes from the caller.
         */
        fun parseAiCCTData(
            data: String?,
            supportGM: Boolean,
            supportDC: Boolean,
            fanMode: Int,
            cctRange: Range<Int>
        ): CctDataBean? {
            return try {
                val tempCCTBean = CctDataBean()
                val aiCCTData = GsonUtils.fromJson(data, AiCCTData::class.java)
                // Integer division: 5650 K becomes 56.
                tempCCTBean.CCT_NUM = aiCCTData.whiteLight.CCT.temperature / 100
                // check range
                tempCCTBean.CCT_NUM = if (tempCCTBean.CCT_NUM < cctRange.lower / 100) {
                    // Bounds are divided by 100 too. For example, 6500 K with a range of
                    // 2700..5600 gives 65, which is above 56 and becomes 56, while 2000 K gives
                    // 20, which is below 27 and becomes 27.
                    cctRange.lower / 100
                } else if (tempCCTBean.CCT_NUM > cctRange.upper / 100) {
                    cctRange.upper / 100
                } else {
                    tempCCTBean.CCT_NUM
                }

                tempCCTBean.INT_NUM = aiCCTData.whiteLight.CCT.brightness
                // GM
                tempCCTBean.GM_NUM = if (supportGM) {
                    // Ai GM is centred on zero, so -10 is stored as 40. Without GM support -1 is
                    // stored, which the send functions turn into 50.
                    aiCCTData.whiteLight.CCT.GM + 50
                } else {
                    -1
                }
                // DC
                tempCCTBean.dimmingCurveType = if (supportDC) {
                    // Integer.decode accepts "0x02" and plain "2" alike. A null or unparsable
                    // curve throws, and the whole parse returns null.
                    Integer.decode(aiCCTData.whiteLight.CCT.transitionCurve)
                } else {
                    0
                }
                // Fan Mode
                tempCCTBean.fanMode = fanMode

                tempCCTBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiCCTData: e-->$e")
                null
            }
        }

        /**
         * Parses colour-filter JSON into a CCT bean whose CCT_NUM comes from a fixed table keyed
         * by filter position, not from the JSON. GM is set to 50 when supported and to -1
         * otherwise.
         */
        fun parseAiColorFilterData(
            data: String?,
            supportGM: Boolean,
            fanMode: Int
        ): CctDataBean? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiColorFilterData::class.java)
                val deviceBean = CctDataBean()
                if (supportGM) {
                    deviceBean.gM_NUM = 50
                } else {
                    deviceBean.gM_NUM = -1
                }
                deviceBean.fanMode = fanMode
                deviceBean.INT_NUM = pixelEffectData.whiteLight.colorFilter.brightness
                val type = pixelEffectData.whiteLight.colorFilter.type
                val positionStr = pixelEffectData.whiteLight.colorFilter.colorTemperatureType
                // A non-numeric colorTemperatureType throws, and the parse returns null. Numbers
                // outside 0..5 fall to the else branches.
                val position = positionStr.toInt()
                // Each gel position maps to a color temperature in hundreds of kelvin
                if (type == "CTB") {
                    // Only the exact string "CTB" selects CTB; any other type, null included, is
                    // treated as CTO. For example, CTB "2" stores CCT_NUM 43 and position 3.
                    deviceBean.ctoOrctbType = 0
                    when (position) {
                        0 -> {
                            deviceBean.CCT_NUM = 56
                            deviceBean.gelCtbTypePosition = 1
                        }
                        1 -> {
                            deviceBean.CCT_NUM = 49
                            deviceBean.gelCtbTypePosition = 2
                        }
                        2 -> {
                            deviceBean.CCT_NUM = 43
                            deviceBean.gelCtbTypePosition = 3
                        }
                        3 -> {
                            deviceBean.CCT_NUM = 36
                            deviceBean.gelCtbTypePosition = 4
                        }
                        4 -> {
                            deviceBean.CCT_NUM = 34
                            deviceBean.gelCtbTypePosition = 5
                        }
                        5 -> {
                            deviceBean.CCT_NUM = 32
                            deviceBean.gelCtbTypePosition = 0
                        }
                        else -> {
                            deviceBean.CCT_NUM = 56
                            deviceBean.gelCtbTypePosition = 1
                        }
                    }
                } else {
                    // CTO example: "4" stores CCT_NUM 55 and position 5, and
                    // cctDataBeanToAiColorFilter sends position 5 back as "4".
                    deviceBean.ctoOrctbType = 1
                    when (position) {
                        0 -> {
                            deviceBean.CCT_NUM = 32
                            deviceBean.gelCtoTypePosition = 1
                        }
                        1 -> {
                            deviceBean.CCT_NUM = 36
                            deviceBean.gelCtoTypePosition = 2
                        }
                        2 -> {
                            deviceBean.CCT_NUM = 38
                            deviceBean.gelCtoTypePosition = 3
                        }
                        3 -> {
                            deviceBean.CCT_NUM = 46
                            deviceBean.gelCtoTypePosition = 4
                        }
                        4 -> {
                            deviceBean.CCT_NUM = 55
                            deviceBean.gelCtoTypePosition = 5
                        }
                        5 -> {
                            deviceBean.CCT_NUM = 56
                            deviceBean.gelCtoTypePosition = 0
                        }
                        else -> {
                            deviceBean.CCT_NUM = 32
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
         * Parses gel JSON. The gel index in the JSON is not read: the gel is described by name,
         * code, hue and saturation, with brightness and fanMode alongside.
         */
        fun parseAiGELData(
            data: String?,
            fanMode: Int
        ): GELSJson? {
            return  try {
                val pixelEffectData = GsonUtils.fromJson(data, AiGELSData::class.java)
                val deviceBean = GELSJson()
                deviceBean.fanMode = fanMode
                // gelType 1 gives "ROSCO" and 2 gives "LEE"; any other value leaves brand at
                // GELSJson's default.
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

        /**
         * Parses HSI JSON. Hue above 360 is capped, while negative hue and out-of-range saturation
         * or brightness are stored unchanged.
         */
        fun parseAiHSIData(
            data: String?,
            fanMode: Int
        ): HsvDataBean? {
            return  try {
                val pixelEffectData = GsonUtils.fromJson(data, AiHSIData::class.java)
                val deviceBean = HsvDataBean()
                deviceBean.fanMode = fanMode
                deviceBean.INT_NUM = pixelEffectData.coloredLight.HSI.brightness
                deviceBean.HUE_NUM = pixelEffectData.coloredLight.HSI.hue
                if (deviceBean.HUE_NUM > 360){
                    deviceBean.HUE_NUM = 360
                }
                deviceBean.SAT_NUM = pixelEffectData.coloredLight.HSI.saturation
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiHSIData: e-->$e")
                null
            }
        }

        /**
         * Picks a light source from LightSourceLibrary.libSources by the numeric id in the JSON. The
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
                deviceBean.INT_NUM = pixelEffectData.whiteLight.lightSourceLibrary.brightness
                if (supportGM) {
                    // GM is re-centred by adding 50, so 0 is stored as 50.
                    deviceBean.gM_NUM = pixelEffectData.whiteLight.lightSourceLibrary.GM + 50
                } else {
                    deviceBean.gM_NUM = -1
                }
                val infoId = pixelEffectData.whiteLight.lightSourceLibrary.lightSourceId
                // A non-numeric id throws, and the parse returns null. Numeric ids outside the
                // list are clamped, so 99 picks the last source and -1 picks the first.
                var ppos = infoId.toInt()
                if (ppos > LightSourceLibrary.libSources.size - 1) ppos =
                    LightSourceLibrary.libSources.size - 1
                else if (ppos < 0) ppos = 0
                deviceBean.libType = LightSourceLibrary.libSources[ppos]
                val libData = LightSourceLibrary.LIGHT_SOURCE_LIB_DATA_MAP[deviceBean.libType]
                // The table value at index 2 is stored in hundreds with integer division, so 5600
                // gives 56. A source missing from the map gives 5500, stored as 55.
                deviceBean.CCT_NUM = (if (libData != null) libData[2] else 5500) / 100
                deviceBean.fanMode = fanMode
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiLibSourceData: e-->$e")
                null
            }
        }

        /**
         * Parses colour-replacement JSON into a PixelEffectJson with pixelIdx 0 and only
         * pixel1Model filled. pixelIdx is later used as an index into PixelEffectType.values() by
         * the list builders.
         */
        fun parseAiPixel1Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel1Data::class.java)
                val deviceBean = PixelEffectJson()
                deviceBean.pixelIdx = 0
                val pixelBean = Pixel1Model()
                val pixelData = pixelEffectData.pixelEffects.colorReplacement
                pixelBean.brightness = pixelData.brightness
                pixelBean.colorNumber = pixelData.colorCount
                pixelBean.speed = pixelData.speed
                pixelBean.direction = pixelData.direction
                pixelBean.runningStatus = pixelData.status
                val all = arrayListOf<PixelEffectColor>()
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

        /**
         * Colour-alternate counterpart with pixelIdx 1. Every colour is kept in order, and
         * transition is copied alongside speed and direction.
         */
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
                val all = arrayListOf<PixelEffectColor>()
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

        /**
         * Reads the flat colour list written by pixelEffectJsonToAiPixel3 by position. Colour 0 is
         * the left colour, colour size/2 is the background and, when way is 1, the last colour is
         * the right colour. pixelIdx is 2.
         */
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
                val all = arrayListOf<PixelEffectColor>()
                all.add(getPixelEffectColor(pixelData.colors[0]))
                pixelBean.leftColorList = all
                // With eight colours, size/2 is 4, one of the six background copies. An empty
                // colour list throws at colors[0], and the parse returns null.
                val index = pixelData.colors.size / 2
                pixelBean.backgroundColor = getPixelEffectColor(pixelData.colors[index])
                // Any way other than 1 stores no right colours, and pixelEffectJsonToAiPixel3 then
                // pads with a default when sending.
                if (pixelBean.way == 1){
                    val all1 = arrayListOf<PixelEffectColor>()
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

        /**
         * Two-colour layout with pixelIdx 3: colours 0 and 1 are left, size/2 is background, and
         * when way is 1 the last two colours are right. Fewer than two colours throws, and the
         * parse returns null.
         */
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
                val all = arrayListOf<PixelEffectColor>()
                all.add(getPixelEffectColor(pixelData.colors[0]))
                all.add(getPixelEffectColor(pixelData.colors[1]))
                pixelBean.leftColorList = all
                // With eight colours, index 4 lies among the four background copies written by
                // pixelEffectJsonToAiPixel4.
                val index = pixelData.colors.size / 2
                pixelBean.backgroundColor = getPixelEffectColor(pixelData.colors[index])
                if (pixelBean.way == 1){
                    val all1 = arrayListOf<PixelEffectColor>()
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

        /**
         * Three-colour layout with pixelIdx 4: colours 0 to 2 are left, size/2 is background, and
         * when way is 1 the last three colours are right. With eight colours those are indexes 5,
         * 6 and 7.
         */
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
                val all = arrayListOf<PixelEffectColor>()
                all.add(getPixelEffectColor(pixelData.colors[0]))
                all.add(getPixelEffectColor(pixelData.colors[1]))
                all.add(getPixelEffectColor(pixelData.colors[2]))
                pixelBean.leftColorList = all
                val index = pixelData.colors.size / 2
                pixelBean.backgroundColor = getPixelEffectColor(pixelData.colors[index])
                if (pixelBean.way == 1){
                    val all1 = arrayListOf<PixelEffectColor>()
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

        /**
         * Colourful effect with pixelIdx 5 keeps every colour in order; an empty list is stored as
         * empty.
         */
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
                val all = arrayListOf<PixelEffectColor>()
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

        /**
         * Fire effect with pixelIdx 6. A fireBrightness of [30, 80] is stored as "30-80", the form
         * pixelEffectJsonToAiPixel7 splits again. An array shorter than two throws, and the parse
         * returns null.
         */
        fun parseAiPixel7Data(data: String?): PixelEffectJson? {
            return try {
                val pixelEffectData = GsonUtils.fromJson(data, AiPixel7Data::class.java)
                val deviceBean = PixelEffectJson()
                deviceBean.pixelIdx = 6
                val pixelBean = Pixel7Model()
                val pixelData = pixelEffectData.pixelEffects.fire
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

        /**
         * Field-for-field copy of RGBCW JSON, with coolwhite and warmwhite stored as cold and
         * warm.
         */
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
                deviceBean.cold = pixelEffectData.coloredLight.RGBCW.coolwhite
                deviceBean.warm = pixelEffectData.coloredLight.RGBCW.warmwhite
                deviceBean
            }catch (e: Exception){
                LogUtils.e("AiCustomUtils","parseAiRGBCWData: e-->$e")
                null
            }
        }

        /**
         * 解析彩光模式
         */
        fun parseAiRGBData(data: String?, fanMode: Int): HsvDataBean? {
            // Parses RGB JSON into an HSV bean. The channels are kept as a hex string and are also
            // converted to hue, saturation and value with Android's Color.RGBToHSV.
            try {
                val hsvDataBean = HsvDataBean()
                hsvDataBean.setFanMode(fanMode)
                val aiRGBData: AiRGBData = GsonUtils.fromJson(data, AiRGBData::class.java)
                val r: Int = aiRGBData.coloredLight.getRGB().red
                val g: Int = aiRGBData.coloredLight.getRGB().green
                val b = aiRGBData.coloredLight.getRGB().blue
                val hexString: String = ColorConverter.rgbToHex(r, g, b)
                hsvDataBean.setRGB_HEX(hexString)
                val hsv: FloatArray = floatArrayOf(0f, 0f, 0f)
                // RGBToHSV gives hue in degrees and saturation and value from 0 to 1. Pure red
                // (255, 0, 0) gives hue 0, saturation 1 and value 1, stored as SAT_NUM 100 and,
                // when no brightness is given, INT_NUM 100.
                Color.RGBToHSV(r, g, b, hsv)
                if (data != null) {
                    // A plain substring test on the raw JSON, so any occurrence of "brightness",
                    // even inside another field, makes the JSON brightness win over the computed
                    // value.
                    if (!data.contains("brightness")) {
                        hsvDataBean.setINT_NUM((hsv[2] * 100).toInt())
                    } else {
                        hsvDataBean.setINT_NUM(aiRGBData.coloredLight.getRGB().brightness)
                    }
                }
                // Hue and saturation are truncated, so a hue of 210.7 is stored as 210.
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
            // Parses new-style scene JSON. The hex id becomes EFFECT_TYPE in its small form (6,
            // not 10005); sendSceneCommand and sceneDataBeanToTempNewSceneEntity add 9999 before
            // choosing a branch.
            try {
                val sceneDataBean = SceneDataBean()
                val aiSceneData: AiSceneData = GsonUtils.fromJson(data, AiSceneData::class.java)
                val scene: AiSceneData.Scene = aiSceneData.systemLightEffects.sceneMode.scene
                sceneDataBean.setSCENE_CLASSIFY(sceneClassify)
                // Integer.decode reads "0x06" as 6. A null or malformed id throws, and the parse
                // returns null.
                sceneDataBean.setEFFECT_TYPE(Integer.decode(scene.id))
                sceneDataBean.setINT_NUM(scene.lightness)
                // Kelvin to hundreds, as elsewhere, so 5600 gives 56. Hue is capped at 360 on the
                // next line.
                sceneDataBean.setCCT_NUM(scene.colorTemp / 100)
                sceneDataBean.setHUE_NUM(if (scene.hue > 360) 360 else scene.hue)
                sceneDataBean.setSAT_NUM(scene.saturation)
                sceneDataBean.setRATE_NUM(scene.rate)
                // GM is re-centred by adding 50, with no -1 case, so this path always stores a GM.
                sceneDataBean.setGM_NUM(scene.getGM() + 50)
                sceneDataBean.setEMBER_NUM(scene.ember)
                // COLOR_NUM is set only when type is present. A non-numeric type throws, and the
                // parse returns null.
                if (scene.type != null) {
                    sceneDataBean.setCOLOR_NUM(scene.type.toInt())
                }
                sceneDataBean.setMODE_NUM(scene.effect)
                sceneDataBean.setCCT_HSI_NUM(scene.cctOrHsi)
                // Only the lower brightness bound is raised to 0 and only the upper bound is
                // capped at 100, and the clamped value is also written back into the parsed scene
                // object. The hue pair below follows the same pattern with 360.
                sceneDataBean.setIntMinAndMAX(
                    intArrayOf(
                        if (scene.lightnessBegin < 0) 0.also { scene.lightnessBegin = it } else scene.lightnessBegin,
                        if (scene.lightnessEnd > 100) 100.also { scene.lightnessEnd = it } else scene.lightnessEnd
                    )
                )
                // Both CCT bounds at 0 give a stored range of 32..56; otherwise each kelvin value
                // is divided by 100.
                if (scene.colorTempBegin == 0 && scene.colorTempEnd == 0) {
                    sceneDataBean.setCctMinAndMAX(intArrayOf(32, 56))
                } else {
                    sceneDataBean.setCctMinAndMAX(intArrayOf(scene.colorTempBegin / 100, scene.colorTempEnd / 100))
                }
                sceneDataBean.setHuesMinAndMAX(
                    intArrayOf(
                        if (scene.hueBegin < 0) 0.also { scene.hueBegin = it } else scene.hueBegin,
                        if (scene.hueEnd > 360) 360.also { scene.hueEnd = it } else scene.hueEnd
                    )
                )
                //音乐跟随
                val i = Integer.decode(scene.id)
                // Music follow (19) sets the scene-level brightness and rate to 50 and 5, and puts
                // the JSON values into the selected effect's params instead.
                if (i != null && i == 19) {
                    sceneDataBean.setINT_NUM(50)
                    sceneDataBean.setRATE_NUM(5)
                    //灯效索引限制在0~5
                    val lightingEffect: Int = scene.index.coerceIn(0, 5)
                    // A fresh MusicFollow replaces whatever the bean had. Only the selected effect
                    // gets JSON values, and the others keep MusicFollow defaults. The cast
                    // requires that param to be a Scene19EffectParam.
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
                    // The new MusicFollow replaces the bean's musicFollow outright.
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
            // Parses old-style scene JSON into a bean with EFFECT_TYPE -1 and scene classify 1;
            // sendSceneOldCommand sends nothing unless EFFECT_TYPE is -1.
            try {
                val sceneDataBean = SceneDataBean()
                // -1 is the marker the list builders and senders check to tell old scenes from new
                // ones.
                sceneDataBean.setEFFECT_TYPE(-1)
                sceneDataBean.setSCENE_CLASSIFY(1)
                val aiSceneOldData: AiSceneOldData = GsonUtils.fromJson(data, AiSceneOldData::class.java)
                sceneDataBean.setINT_NUM(aiSceneOldData.systemLightEffects.sceneMode.scene.brightness)
                val id: String = aiSceneOldData.systemLightEffects.sceneMode.scene.id

                // Ids "1" to "9" map back to type (id - 1) / 3 and mode (id - 1) % 3 + 1, the
                // inverse of the id rule in sceneDataBeanToAiSceneOld, so "5" gives type 1, mode
                // 2. A non-numeric id throws, and the parse returns null.
                when (Integer.parseInt(id)) {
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
                        // Any other number is stored as type 0, mode 1, the same as id "1".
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
                colorCoordinateDataBean.fanMode = fanMode
                val aiXYData: AiXYData = GsonUtils.fromJson(data, AiXYData::class.java)
                colorCoordinateDataBean.brightness = aiXYData.coloredLight.getXY().brightness
                colorCoordinateDataBean.xCoordinate = aiXYData.coloredLight.getXY().getxCoordinate() / 10000f
                colorCoordinateDataBean.yCoordinate = aiXYData.coloredLight.getXY().getyCoordinate() / 10000f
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
            // Copies the scene bean into the matching sub-object of tempNewSceneEntity and returns
            // that same entity. The bean's GM is changed in place from -1 to 50. A bean with
            // EFFECT_TYPE -1 returns a new empty entity instead of the one passed in.
            var sceneType: Int = sceneDataBean.getEFFECT_TYPE()
            if (sceneType == -1)  //不属于场景模式
                return TempNewSceneEntity()
            // Small codes are raised into the 10000 range, so 6 becomes 10005 and fills
            // getCctFlash. Codes of 9999 and above are kept as they are.
            if (sceneType < 9999) sceneType += 9999 //转换为场景码

            if (sceneDataBean.getGM_NUM() == -1) sceneDataBean.setGM_NUM(50)

            // Only codes 10000 to 10018 fill anything, and any other code returns the entity
            // unchanged. Each branch copies bean values as stored, with CCT still in hundreds.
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
                    // Range scenes write both ends of the brightness list, so the entity's list
                    // and the bean's intMinAndMAX must each hold two entries.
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
                    tempNewSceneEntity.getHueLoop().getHues().set(0, sceneDataBean.getHuesMinAndMAX().get(0))  //色相最小值
                    tempNewSceneEntity.getHueLoop().getHues().set(1, sceneDataBean.getHuesMinAndMAX().get(1))
                    tempNewSceneEntity.getHueLoop().setRate(sceneDataBean.getRATE_NUM())
                }

                10012 -> {
                    tempNewSceneEntity.getCctLoop().setBrightness(sceneDataBean.getINT_NUM()) //亮度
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
                    // Music follow stores the bean's own MusicFollow reference, or a new default
                    // when it is null.
                    tempNewSceneEntity.setMusicFollow(if (sceneDataBean.getMusicFollow() == null) MusicFollow() else sceneDataBean.getMusicFollow())
                }
            }
            // Returns the entity passed in, now holding the copied values.
            return tempNewSceneEntity
        }

        /**
         * Sends CCT settings to each light according to its command type. Type 0 gets two
         * single-value writes and type 1 one five-value write, both straight to the light. Type 2
         * gets the same five values with the light's MAC, written to the user's master device.
         * Lights of any other command type get nothing.
         */
        suspend fun sendCctCommand(cctDataBean: CctDataBean, tempDevices: List<SoldafenDevice>) {
            // A BleDevice is built from every MAC up front, even for relayed lights that never use
            // it. getRemoteDevice throws IllegalArgumentException for a malformed MAC, which ends
            // the whole loop.
            tempDevices.forEach { dt ->
                val cctDevice = BleDevice(
                    BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                when (DeviceConfigHelper.getCommandType(dt.deviceType)) {
                    // Type 0 sends brightness and CCT as two separate values rather than one
                    // combined packet.
                    0 -> {
                        var bytes1: ByteArray
                        var bytes2: ByteArray
                        val g: Int
                        val b: Int
                        val nn = intArrayOf(
                            cctDataBean.INT_NUM,
                            cctDataBean.CCT_NUM
                        )
                        g = nn[0]
                        b = nn[1]
                        //设置亮度
                        bytes1 = BleDeviceControl.getInstance().setLightValue(130, 1, g)
                        //设置色温
                        bytes2 = BleDeviceControl.getInstance().setLightValue(131, 1, b)
                        BleDeviceControl.getInstance().write(bytes1, cctDevice)
                        // A 200 ms pause separates the two writes to the same light.
                        delay(200L)
                        BleDeviceControl.getInstance().write(bytes2, cctDevice)
                    }
                    // GM -1 is sent as 50. The five values are brightness, CCT in hundreds, GM,
                    // curve type and INT_UNIT_NUM, in that order.
                    1 -> {
                        val bytes: ByteArray = BleDeviceControl.getInstance().setRGBLightValue(
                            135, 5,
                            intArrayOf(
                                cctDataBean.INT_NUM, cctDataBean.CCT_NUM,
                                if (cctDataBean.GM_NUM == -1) 50 else cctDataBean.GM_NUM,
                                cctDataBean.dimmingCurveType, cctDataBean.INT_UNIT_NUM
                            )
                        )
                        BleDeviceControl.getInstance().write(bytes, cctDevice)
                    }
                    // Type 2 carries the same five values as type 1, plus the target MAC, inside a
                    // relay packet.
                    2 -> {
                        val cctDatas = intArrayOf(
                            cctDataBean.INT_NUM, cctDataBean.CCT_NUM,
                            if (cctDataBean.GM_NUM == -1) 50 else cctDataBean.GM_NUM,
                            cctDataBean.dimmingCurveType, cctDataBean.INT_UNIT_NUM
                        )
                        // Without a master device, type 2 lights are skipped silently.
                        if (App.getInstance().user.getMasterDevice() != null) {
                            val bytes: ByteArray = BleDeviceControl.getInstance().setRGB1EffectValue(
                                144, 5, 135,
                                cctDatas,
                                dt.deviceMac
                            )
                            BleDeviceControl.getInstance().write(bytes, App.getInstance().user.getMasterDevice())
                            delay(200L)
                        }
                    }
                }
            }
        }

        /**
         * Sends a gel setting to each light. Type 2 lights get a MAC-addressed command through the
         * master device, and every other type gets a direct command. The gel number passes through
         * ColorPaperRepository.getGELSNumber before packing, and decimalBrightness goes last.
         */
        suspend fun sendGelCommand(gelsJson: GELSJson, tempDevices: List<SoldafenDevice>) {
            tempDevices.forEach { dt ->
                val gelsDevice = BleDevice(
                    BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                if (DeviceConfigHelper.getCommandType(dt.deviceType) == 2) {
                    if (App.getInstance().user.getMasterDevice() != null) {
                        //发送蓝牙修改色片色值一些信息
                        val bytes: ByteArray =
                            BleDeviceControl.getInstance().createColorPaper24GCommand(
                                dt.deviceMac, gelsJson.hue, gelsJson.saturation,
                                gelsJson.brightness, gelsJson.brand, ColorPaperRepository.getGELSNumber(
                                    gelsJson.number
                                ), gelsJson.decimalBrightness
                            )
                        BleDeviceControl.getInstance().write(bytes, App.getInstance().user.getMasterDevice())
                        delay(200L)
                    }
                } else {
                    val bytes: ByteArray = BleDeviceControl.getInstance().createColorPaperBluetoothCommand(
                        gelsJson.hue, gelsJson.saturation, gelsJson.brightness,
                        gelsJson.brand, ColorPaperRepository.getGELSNumber(gelsJson.number), gelsJson.decimalBrightness
                    )
                    BleDeviceControl.getInstance().write(bytes, gelsDevice)
                }
            }
        }

        /**
         * Sends hue, saturation and brightness to each light, relayed with the MAC for command
         * type 2 and written directly for every other type.
         */
        suspend fun sendHsiCommand(hsvDataBean: HsvDataBean, tempDevices: List<SoldafenDevice>) {
            tempDevices.forEach { dt ->
                val hsiDevice = BleDevice(
                    BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                // Hue is split into a low and a high part. toByte keeps the low eight bits as a
                // signed value, so hue 300 gives 44 and 1, and hue 200 gives -56 and 0.
                val hsvDatas = intArrayOf(
                    hsvDataBean.HUE_NUM.toByte().toInt(),
                    (hsvDataBean.HUE_NUM shr 8).toByte().toInt(),
                    hsvDataBean.SAT_NUM,
                    hsvDataBean.INT_NUM,
                    hsvDataBean.INT_NUM_1000 //0-1000 亮度
                )
                if (DeviceConfigHelper.getCommandType(dt.deviceType) == 2) {
                    if (App.getInstance().user.getMasterDevice() != null) {
                        val bytes: ByteArray = BleDeviceControl.getInstance().setRGB1EffectValue(
                            143, 5, 134, hsvDatas,
                            dt.deviceMac
                        )
                        BleDeviceControl.getInstance().write(bytes, App.getInstance().user.getMasterDevice())
                        delay(200L)
                    }
                } else {
                    val bytes: ByteArray = BleDeviceControl.getInstance().setRGBLightValue(
                        134, 5,
                        hsvDatas
                    )
                    BleDeviceControl.getInstance().write(bytes, hsiDevice)
                }
            }
        }

        /**
         * Sends a pixel effect. createPixelEffectData splits the effect into byte chunks, each
         * chunk is wrapped, and the wrapped list goes out as one continuous send. Type 2 lights
         * are wrapped with their MAC and sent through sendContinuityValueTo24G, and other types go
         * straight to the light.
         */
        suspend fun sendPixelEffectCommand(pixelEffectJson: PixelEffectJson, tempDevices: List<SoldafenDevice>) {
            tempDevices.forEach { dt ->
                val pixelEffectDevice = BleDevice(
                    BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                if (DeviceConfigHelper.getCommandType(dt.deviceType) == 2) {
                    if (App.getInstance().user.getMasterDevice() != null) {
                        //发送蓝牙像素特效命令
                        val effectData: List<ByteArray> =
                            unnamed.BleDeviceControlEffects.createPixelEffectData(pixelEffectJson)
                        val datas: MutableList<ByteArray> =
                            ArrayList()
                        // No chunks means nothing is sent for this light.
                        if (!effectData.isNullOrEmpty()) {
                            effectData.forEach {
                                val bytes: ByteArray =
                                    BleDeviceControl.getInstance().createPixelEffect24GCommand(
                                        dt.deviceMac,
                                        it
                                    )
                                datas.add(bytes)
                            }
                            if (datas.isNotEmpty()) {
                                // The 200 ms pause follows the whole batch, not each chunk.
                                BleDeviceControl.getInstance().sendContinuityValueTo24G(datas)
                                delay(200L)
                            }
                        }
                    }
                } else {
                    //发送蓝牙像素特效命令
                    val effectData: List<ByteArray> =
                        unnamed.BleDeviceControlEffects.createPixelEffectData(pixelEffectJson)
                    val datas: MutableList<ByteArray> =
                        ArrayList()
                    if (!effectData.isNullOrEmpty()) {
                        effectData.forEach {
                            val bytes: ByteArray =
                                BleDeviceControl.getInstance().createPixelEffectBluetoothCommand(it)
                            datas.add(bytes)
                        }
                        if (datas.isNotEmpty()) {
                            // Direct sends have no pause between lights.
                            BleDeviceControl.getInstance().sendContinuityValueToDevice(pixelEffectDevice, datas)
                        }
                    }
                }
            }
        }

        /**
         * RGBCW follows the same routing as the other colour senders: MAC-addressed through the
         * master for command type 2 and direct otherwise, with decimalBrightness as the last
         * value.
         */
        suspend fun sendRgbcwCommand(rgbcwDataBean: RGBCWDataBean, tempDevices: List<SoldafenDevice>) {
            tempDevices.forEach { dt ->
                val rgbcwDevice = BleDevice(
                    BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                if (DeviceConfigHelper.getCommandType(dt.deviceType) == 2) {
                    if (App.getInstance().user.getMasterDevice() != null) {
                        val bytes: ByteArray =
                            BleDeviceControl.getInstance().createRGBCWCommandWithMac(
                                rgbcwDataBean.brightness, rgbcwDataBean.red,
                                rgbcwDataBean.green, rgbcwDataBean.blue, rgbcwDataBean.cold, rgbcwDataBean.warm,
                                dt.deviceMac, rgbcwDataBean.decimalBrightness
                            )
                        BleDeviceControl.getInstance().write(bytes, App.getInstance().user.getMasterDevice())
                        delay(200L)
                    }
                } else {
                    val bytes: ByteArray = BleDeviceControl.getInstance().createRGBCWCommand(
                        rgbcwDataBean.brightness, rgbcwDataBean.red,
                        rgbcwDataBean.green, rgbcwDataBean.blue, rgbcwDataBean.cold, rgbcwDataBean.warm, rgbcwDataBean.decimalBrightness
                    )
                    BleDeviceControl.getInstance().write(bytes, rgbcwDevice)
                }
            }
        }

        /**
         * Builds a scene packet from the bean and sends it to command-type-1 lights directly and
         * to type-2 lights through the master device; other types get nothing. The packet layout
         * depends on the scene code.
         */
        suspend fun sendSceneCommand(
            sceneDataBean: SceneDataBean,
            tempDevices: MutableList<SoldafenDevice>
        ) {
            tempDevices.forEach { device ->
                val bleDevice = BleDevice(
                    BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                        device.deviceMac
                    )
                )
                // Effect types below 10000 are shifted into the 10000 range
                val mode = if (sceneDataBean.EFFECT_TYPE < 10000)
                    // For example, EFFECT_TYPE 6, as parseAiSceneData stores it, becomes 10005,
                    // while 10005 is kept.
                    sceneDataBean.EFFECT_TYPE + 9999
                else
                    sceneDataBean.EFFECT_TYPE
                // Array length comes from EffectType.getDataLength. Each branch writes fixed
                // indexes up to 7, so a shorter length than a branch needs throws. Codes with no
                // branch send an all-zero array.
                val commands = IntArray(EffectType.getDataLength(mode))
                when (mode) {
                    // In every branch the first value equals the code minus 9999, so 10000 sends 1
                    // and 10018 sends 19. A RATE_NUM of 0 is sent as 1 throughout, and GM -1 as
                    // 50.
                    10000 -> {
                        commands[0] = 1
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.CCT_NUM
                        commands[3] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }

                    10001,
                    10002,
                    10005,
                    10007 -> {
                        commands[0] = mode - 9999
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.CCT_NUM
                        commands[3] = if (sceneDataBean.GM_NUM == -1) 50 else sceneDataBean.GM_NUM
                        commands[4] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }

                    10003 -> {
                        commands[0] = 4
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.CCT_NUM
                        commands[3] = if (sceneDataBean.GM_NUM == -1) 50 else sceneDataBean.GM_NUM
                        commands[4] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                        commands[5] = sceneDataBean.EMBER_NUM
                    }

                    10004, 10014 -> {
                        commands[0] = mode - 9999
                        commands[1] = sceneDataBean.intMinAndMAX[0]
                        commands[2] = sceneDataBean.intMinAndMAX[1]
                        commands[3] = sceneDataBean.CCT_NUM
                        commands[4] = if (sceneDataBean.GM_NUM == -1) 50 else sceneDataBean.GM_NUM
                        commands[5] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }

                    10006, 10008 -> {
                        commands[0] = mode - 9999
                        commands[1] = sceneDataBean.INT_NUM
                        // For hue up to 360, shl 8 followed by shr 8 leaves the value unchanged
                        // and shr 8 alone gives the high part, so hue 300 puts 300 and 1 in the
                        // two slots.
                        commands[2] = sceneDataBean.HUE_NUM shl 8 shr 8
                        commands[3] = sceneDataBean.HUE_NUM shr 8
                        commands[4] = sceneDataBean.SAT_NUM
                        commands[5] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }

                    10009 -> {
                        commands[0] = 10
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.COLOR_NUM
                        commands[3] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }

                    10010 -> {
                        commands[0] = 11
                        commands[1] = sceneDataBean.intMinAndMAX[0]
                        commands[2] = sceneDataBean.intMinAndMAX[1]
                        commands[3] = sceneDataBean.CCT_NUM
                        commands[4] = if (sceneDataBean.GM_NUM == -1) 50 else sceneDataBean.GM_NUM
                        commands[5] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                        commands[6] = sceneDataBean.EMBER_NUM
                    }
                    10011 -> {
                        commands[0] = 12
                        commands[1] = sceneDataBean.INT_NUM
                        // Each end of the hue range is split the same way into two slots.
                        commands[2] = sceneDataBean.huesMinAndMAX[0] shl 8 shr 8
                        commands[3] = sceneDataBean.huesMinAndMAX[0] shr 8
                        commands[4] = sceneDataBean.huesMinAndMAX[1] shl 8 shr 8
                        commands[5] = sceneDataBean.huesMinAndMAX[1] shr 8
                        commands[6] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }
                    10012 -> {
                        commands[0] = 13
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.cctMinAndMAX[0]
                        commands[3] = sceneDataBean.cctMinAndMAX[1]
                        commands[4] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }
                    // The brightness range goes in slots 2 and 3. Slot 1 is 1 only when
                    // CCT_HSI_NUM is 1 and 0 otherwise, and hue and CCT follow.
                    10013 -> {
                        commands[0] = 14
                        commands[2] = sceneDataBean.intMinAndMAX[0]
                        commands[3] = sceneDataBean.intMinAndMAX[1]
                        if (sceneDataBean.CCT_HSI_NUM == 1) {
                            commands[1] = 1
                        } else {
                            commands[1] = 0
                        }
                        commands[4] = sceneDataBean.HUE_NUM shl 8 shr 8
                        commands[5] = sceneDataBean.HUE_NUM shr 8
                        commands[6] = sceneDataBean.CCT_NUM
                        commands[7] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }
                    10015 -> {
                        commands[0] = 16
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.MODE_NUM
                        commands[3] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                        commands[4] = sceneDataBean.EMBER_NUM
                    }
                    10016 -> {
                        commands[0] = 17
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.MODE_NUM
                        commands[3] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }
                    10017 -> {
                        commands[0] = 18
                        commands[1] = sceneDataBean.INT_NUM
                    }
                    // A missing musicFollow is created on the bean itself before use.
                    // lightingEffect indexes lightingEffectParams directly here, so it must be a
                    // valid index.
                    10018 -> {
                        if (sceneDataBean.musicFollow == null) {
                            sceneDataBean.musicFollow = MusicFollow()
                        }
                        val currentEffect = sceneDataBean.musicFollow.lightingEffect
                        val param =
                            sceneDataBean.musicFollow.lightingEffectParams[currentEffect] as Scene19EffectParam
                        commands[0] = 19
                        commands[1] = 1
                        commands[2] = param.brightness
                        commands[3] = currentEffect
                        // Effect 5 always sends speed 0, and only effect 0 sends its changeMode;
                        // the other effects send 0 in that slot.
                        commands[4] = if (currentEffect == 5) 0 else param.speed
                        commands[5] = param.sensitivity
                        commands[6] = if (currentEffect == 0) param.changeMode else 0
                    }
                }

                // Command type decides the route. For types other than 1 and 2 the packet is built
                // but not sent.
                when (DeviceConfigHelper.getCommandType(device.deviceType)) {
                    1 -> {
                        BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGBLightValue(
                                139,
                                EffectType.getDataLength(mode),
                                commands
                            ),
                            bleDevice
                        )
                    }

                    2 -> {
                        // return@forEach skips only this light, and the loop continues with the
                        // next one.
                        if (App.getInstance().user.masterDevice == null) {
                            return@forEach
                        }
                        BleCommander.getInstance().write(
                            BleCommander.getInstance().setRGB1EffectValue(
                                145,
                                EffectType.getDataLength(mode),
                                139,
                                commands,
                                bleDevice.mac
                            ), App.getInstance().user.masterDevice
                        )
                        delay(200L)
                    }

                    else -> {}
                }
            }
        }

        /**
         * Sends old-style scenes. It does not suspend and does not pause. Type 2 lights are
         * skipped, and nothing is sent unless the bean is an old scene with EFFECT_TYPE -1.
         */
        fun sendSceneOldCommand(
            sceneDataBean: SceneDataBean,
            tempDevices: MutableList<SoldafenDevice>
        ) {
            tempDevices.forEach { device ->
                val bleDevice = BleDevice(
                    BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                        device.deviceMac
                    )
                )
                // Relayed lights get no old scene command at all.
                if (DeviceConfigHelper.getCommandType(device.deviceType) == 2) {
                    return@forEach
                }
                if (sceneDataBean.EFFECT_TYPE != -1) {
                    return@forEach
                }
                // The second value is OLD_EFFECT_TYPE * 3 + OLD_EFFECT_MODE, the same number the
                // old scene id uses, so type 2, mode 1 sends 7.
                val ints: IntArray = intArrayOf(
                    sceneDataBean.INT_NUM,
                    sceneDataBean.OLD_EFFECT_TYPE * 3 + sceneDataBean.OLD_EFFECT_MODE
                )
                val bs: ByteArray = BleCommander.getInstance().setRGBLightValue(
                    136,
                    ints.size,
                    ints
                )
                BleCommander.getInstance().write(bs, bleDevice)
            }
        }

        /**
         * Sends XY coordinates, relayed with the MAC through the master for command type 2 and
         * written directly otherwise. The bean's float coordinates are passed unscaled.
         */
        suspend fun sendXYCommand(
            colorCoordinateDataBean: ColorCoordinateDataBean,
            tempDevices: MutableList<SoldafenDevice>
        ) {
            tempDevices.forEach { device ->
                val bleDevice = BleDevice(
                    BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                        device.deviceMac
                    )
                )
                // Without a master device, type 2 lights are skipped and the loop moves on.
                if (DeviceConfigHelper.getCommandType(device.deviceType) == 2) {
                    if (App.getInstance().user.masterDevice == null) {
                        return@forEach
                    }
                    val rgbwwEffect: ByteArray =
                        BleCommander.getInstance().createColorCoordinateCommand(
                            device.deviceMac,
                            colorCoordinateDataBean.brightness,
                            colorCoordinateDataBean.xCoordinate,
                            colorCoordinateDataBean.yCoordinate,
                            colorCoordinateDataBean.decimalBrightness
                        )
                    BleCommander.getInstance().write(rgbwwEffect, App.getInstance().user.masterDevice)
                    delay(200L)
                } else {
                    val bs: ByteArray =
                        BleCommander.getInstance().createColorCoordinateBluetoothCommand(
                            colorCoordinateDataBean.brightness,
                            colorCoordinateDataBean.xCoordinate,
                            colorCoordinateDataBean.yCoordinate,
                            colorCoordinateDataBean.decimalBrightness
                        )
                    BleCommander.getInstance().write(bs, bleDevice)
                }
            }
        }

        /**
         * Switches each light on or off. The saved switchPower is updated only for online lights,
         * but the command is sent to every light in the list.
         */
        suspend fun setPowerStatus(
            isOpen: Boolean,
            devices: MutableList<SoldafenDevice>
        ) {
            // isCollect gates only the saved state, not the command.
            devices.forEach { device ->
                if (device.isCollect) {
                    device.switchPower = isOpen
                    device.update()
                }
                // Connection type decides the route here, unlike the senders above, which go by
                // command type. Type 1 is addressed by MAC through the master device.
                if (DeviceConfigHelper.getConnectionType(device.deviceType) == 1) {
                    if (App.getInstance().user.masterDevice != null) {
                        if (isOpen) {
                            BleCommander.getInstance().RGB1powerOn(device.deviceMac)
                        } else {
                            BleCommander.getInstance().RGB1powerOff(device.deviceMac)
                        }
                    }
                    // The 500 ms pause happens for every connection-type-1 light, even when there
                    // is no master device and nothing was sent.
                    delay(500L)
                } else {
                    val bleDevice = BleDevice(
                        BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                            device.deviceMac
                        )
                    )
                    if (isOpen) {
                        BleCommander.getInstance().powerOn(bleDevice)
                    } else {
                        BleCommander.getInstance().powerOff(bleDevice)
                    }
                }
            }
        }

        /**
         * Serialises getAiGroupList to JSON and puts a backslash before every single quote, so a
         * group named Studio's comes out as Studio\'s.
         */
        fun updateGroupList(rgbMainControlFragment: RgbMainContrlFragment?): String {
            val toJson = GsonUtils.toJson(getAiGroupList(rgbMainControlFragment))
            return toJson.replace("'","\\'")
        }
        /**
         * Same as updateGroupList for the light list from getAiDeviceList, with the same quote
         * escaping.
         */
        fun updateOnlineDeviceList(rgbMainControlFragment: RgbMainContrlFragment?): String {
            val toJson = GsonUtils.toJson(getAiDeviceList(rgbMainControlFragment))
            return toJson.replace("'","\\'")
        }
    }
}
