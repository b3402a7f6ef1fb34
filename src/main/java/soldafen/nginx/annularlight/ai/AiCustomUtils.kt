package soldafen.nginx.annularlight.ai

import com.raizlabs.android.dbflow.sql.language.SQLite
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import unnamed.ColorPaper
import unnamed.ColorPaperTable
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.LightGroup
import unnamed.LightModelCatalog
import unnamed.LightSourceLibrary
import unnamed.SoldafenDevice

// Builds AI-related data objects from device, group, colour, gel and
// pixel-effect entities, and builds the control parameters and page lists
// for devices and groups.
class AiCustomUtils {

    companion object {
        private const val TAG: String = "AiCustomUtils"

        private fun cctDataBeanToAiCct(
            cctDataBean: CctDataBean,
            soldafenDevice: SoldafenDevice?
        ): AiCCTData.WhiteLight {
            val cctWhiteLight = AiCCTData.WhiteLight()
            cctWhiteLight.getCCT().setBrightness(cctDataBean.getINT_NUM())
            // The value is stored in hundreds of kelvin, e.g. 56 becomes 5600.
            cctWhiteLight.getCCT().setTemperature(cctDataBean.getCCT_NUM() * 100)
            // Without a device, the stored temperature is kept. With one, this check runs after it
            // so that a fixed range overrides it.
            if (soldafenDevice != null) {
                val range = DeviceConfigHelper.getDeviceCCTRange(soldafenDevice.getDeviceType())
                // A fixed-temperature device always reports its single temperature
                if (range.lower == range.upper) {
                    cctWhiteLight.getCCT().setTemperature(range.lower)
                }
            }
            // A GM of -1 is sent as 0. Otherwise the value is re-centred on 50, e.g. 30 becomes
            // -20 and 70 becomes 20.
            cctWhiteLight.getCCT().setGM(
                if (cctDataBean.getGM_NUM() == -1) 0 else (cctDataBean.getGM_NUM() - 50)
            )
            // Curve types 0 to 4 map to "0x00" to "0x04". Anything else falls back to "0x00".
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

        private fun cctDataBeanToAiColorFilter(cctDataBean: CctDataBean): AiColorFilterData.WhiteLight {
            val colorFiltersWhiteLight = AiColorFilterData.WhiteLight()
            colorFiltersWhiteLight.getColorFilter().setBrightness(cctDataBean.getINT_NUM())
            // Any type other than 1 is treated as CTB.
            if (cctDataBean.getCtoOrctbType() == 1) {
                colorFiltersWhiteLight.getColorFilter().setType("CTO")
                // Picker position 0 is sent as "5", and positions 1 to 5 shift down to "0" to "4".
                // Any other position falls back to "0", the same as position 1.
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
                // Same position mapping as the CTO branch, e.g. position 0 gives "5" and position
                // 3 gives "2".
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

        private fun cctDataBeanToAiLib(cctDataBean: CctDataBean): AiLibSourceData.WhiteLight {
            val lightsWhiteLight = AiLibSourceData.WhiteLight()
            lightsWhiteLight.getLightSourceLibrary().setBrightness(cctDataBean.getINT_NUM())
            lightsWhiteLight.getLightSourceLibrary().setGM(
                if (cctDataBean.getGM_NUM() == -1) 0 else (cctDataBean.getGM_NUM() - 50)
            )
            // indexOf gives -1 when the type is not in the library list, so the id is then "-1".
            val lightSourceId: Int = LightSourceLibrary.getLibSources().indexOf(cctDataBean.getLibType())
            lightsWhiteLight.getLightSourceLibrary().setLightSourceId(lightSourceId.toString())
            return lightsWhiteLight
        }

        private fun coordinateDataBeanToAiXy(coordinateDataBean: ColorCoordinateDataBean): AiXYData.ColoredLight {
            val xyColoredLight = AiXYData.ColoredLight()
            xyColoredLight.getXY().setBrightness(coordinateDataBean.getBrightness())
            // The coordinate is scaled by 10000 and truncated toward zero, e.g. 0.3127 gives 3127.
            // A product that lands just under a whole number loses one.
            xyColoredLight.getXY().setxCoordinate((coordinateDataBean.getXCoordinate() * 10000).toInt())
            xyColoredLight.getXY().setyCoordinate((coordinateDataBean.getYCoordinate() * 10000).toInt())
            return xyColoredLight
        }

        private fun gelJsonToAiGel(gelsJson: GELSJson): AiGELSData.ColoredLight {
            val gelsColoredLight = AiGELSData.ColoredLight()
            // Gel type is 2 only for LEE. ROSCO and every other brand give 1.
            gelsColoredLight.getColorGel().setGelType(
                if ("ROSCO" == gelsJson.getBrand() || "LEE" != gelsJson.getBrand()) 1 else 2
            )
            gelsColoredLight.getColorGel().setBrightness(gelsJson.getBrightness())
            // Position of the first gel of the same brand with this name, or -1
            var index = -1
            (if ("ROSCO" == gelsJson.getBrand()) SQLite.select().from(
                ColorPaper::class.java).where(ColorPaperTable.brand.eq("ROSCO")).queryList() else SQLite.select().from(
                ColorPaper::class.java).where(ColorPaperTable.brand.eq("LEE")).queryList()).forEachIndexed { i, it ->
                if (index == -1 && gelsJson.getName() == it.getName()) {
                    index = i
                }
            }
            gelsColoredLight.getColorGel().getGel().setIndex(index)
            gelsColoredLight.getColorGel().getGel().setGelType(gelsJson.getBrand())
            gelsColoredLight.getColorGel().getGel().setColor(gelsJson.getName())
            gelsColoredLight.getColorGel().getGel().setCode(gelsJson.getNumber())
            gelsColoredLight.getColorGel().getGel().setHue(gelsJson.getHue())
            gelsColoredLight.getColorGel().getGel().setSaturation(gelsJson.getSaturation())
            return gelsColoredLight
        }

        private fun getAiPixelColor(pixelEffectColor: PixelEffectColor): AiPixelColor {
            val aiPixelColor = AiPixelColor()
            // Mode 2 carries only its definition. Any mode other than 0, 1 or 2 returns an
            // AiPixelColor with no mode definition set.
            when (pixelEffectColor.getMode()) {
                0 -> {
                    aiPixelColor.setModeDefinition("0000")
                    // The value is in hundreds of kelvin, e.g. 32 becomes 3200.
                    aiPixelColor.setColorTemperature(pixelEffectColor.getCct() * 100)
                    // A GM of -1 is sent as 0. Otherwise 50 is the centre, e.g. 30 becomes -20.
                    aiPixelColor.setGM(
                        if (pixelEffectColor.getGm() == -1) 0 else (pixelEffectColor.getGm() - 50)
                    )
                }
                1 -> {
                    aiPixelColor.setModeDefinition("0001")
                    aiPixelColor.setHue(pixelEffectColor.getHue())
                    aiPixelColor.setSaturation(pixelEffectColor.getSaturation())
                }
                2 -> {
                    aiPixelColor.setModeDefinition("0010")
                }
                else -> {
                }
            }
            return aiPixelColor
        }

        private fun getPixelEffectColor(pixelColor: AiPixelColor): PixelEffectColor {
            val pixelEffectColor = PixelEffectColor()
            // An unknown mode definition leaves the PixelEffectColor at its defaults.
            when (pixelColor.getModeDefinition()) {
                "0000" -> {
                    pixelEffectColor.setMode(0)
                    // Integer division drops the remainder, e.g. 5650 becomes 56. GM is shifted
                    // back by 50, so a GM of -1 that went out as 0 comes back as 50, not -1.
                    pixelEffectColor.setCct(pixelColor.getColorTemperature() / 100)
                    pixelEffectColor.setGm(pixelColor.getGM() + 50)
                }
                "0001" -> {
                    pixelEffectColor.setMode(1)
                    pixelEffectColor.setHue(pixelColor.getHue())
                    pixelEffectColor.setSaturation(pixelColor.getSaturation())
                }
                "0010" -> {
                    pixelEffectColor.setMode(2)
                }
            }
            return pixelEffectColor
        }

        // Collects the ids of the colour-mode pages the device supports
        private fun getDeviceAllPages(soldafenDevice: SoldafenDevice): MutableList<Int> {
            val pages = mutableListOf<Int>()
            // Page 1 is always present and always first. Later pages follow the order of the
            // checks below, not the order of their ids.
            pages.add(1)
            val cctRange = DeviceConfigHelper.getDeviceCCTRange(soldafenDevice.getDeviceMac())
            // Pages 14, 15 and 16 need an adjustable temperature range and a classify other than
            // 1.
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

            // flag records HSI support. Pages 17, 18 and 26 are added only together with page 2.
            var flag = false
            if (DeviceConfigHelper.supportHSI(soldafenDevice.getDeviceMac())) {
                pages.add(2)
                flag = true
            }
            if (flag && !LightModelCatalog.isNotSupportRGB(soldafenDevice.getDeviceType())) {
                pages.add(17)
            }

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
            return pages
        }

        private fun getDeviceControlParams(tempDev: SoldafenDevice): ControlParams {
            val controlParams = ControlParams()
            // 0 marks a single device, which has no group channel, so groupCh is 0.
            controlParams.setControlModel(0)
            controlParams.setDeviceMac(tempDev.getDeviceMac())
            controlParams.setGroupCh(0)
            controlParams.setDeviceMode(tempDev.getSubDeviceStyle())
            controlParams.setDeviceType(DeviceConfigHelper.getDeviceClassify(tempDev.getDeviceType()))
            controlParams.setConnectionType(DeviceConfigHelper.getConnectionType(tempDev.getDeviceType()))
            controlParams.setSceneType(DeviceConfigHelper.getSceneClassify(tempDev.getDeviceType()))
            // A negative scene classify is clamped to 0.
            if (controlParams.getSceneType() < 0) {
                controlParams.setSceneType(0)
            }
            // Classify 5 gets cctMode 2 and leaves min and max unset. Otherwise 0 means a fixed
            // temperature and 1 an adjustable range.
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
                    // upper!! throws if the range has no upper bound.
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
            // OTA counts as supported for every update mode except 0.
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
            // The colour temperature plate and the light source library are switched together.
            // Both are off for a fixed temperature or classify 1.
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
            val mutableListOf = mutableListOf<Int>()
            mutableListOf.add(1)
            val groupCCTRange = DeviceConfigHelper.getGroupCCTRange(soldafenGroup.getGroupId())
            // Groups with a fixed temperature or with a ring get none of pages 14, 15 or 16.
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
            // As for devices, pages 17 and 18 are added only when page 2 is.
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
            return mutableListOf
        }

        private fun getGroupControlParams(tempGroup: LightGroup): ControlParams {
            val controlParams = ControlParams()
            // 1 marks a group. For groups, connection type is always 0 and createDeviceType is -1.
            controlParams.setControlModel(1)
            controlParams.setGroupCh(DataSyncUtils2.getGroupChannelNum(tempGroup))
            controlParams.setConnectionType(0)
            controlParams.setSceneType(DeviceConfigHelper.getGroupSceneClassify(tempGroup.getGroupId()))
            if (controlParams.getSceneType() < 0) {
                controlParams.setSceneType(0)
            }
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
                // Without a group range, the mode is 2 and min and max stay unset.
                controlParams.setCctMode(2)
            }
            controlParams.setCreateDeviceType(-1)
            controlParams.setSupportGm(
                if (DeviceConfigHelper.getGroupGMState(tempGroup.getGroupId()) == 2) 1 else 0
            )
            controlParams.setSupportHsi(
                if (DeviceConfigHelper.getGroupSupportHSI(tempGroup.getGroupId())) 1 else 0
            )
            controlParams.setSupportRgbcw(
                if (DeviceConfigHelper.getGroupSupportRGBCW(tempGroup.getGroupId())) 1 else 0
            )
            // Groups never offer effect picker, OTA or fan mode.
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
            val cctRange = DeviceConfigHelper.getGroupCCTRange(tempGroup.getGroupId())
            // As for devices, a fixed temperature or a ring turns off both the plate and the
            // library.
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
    }
}
