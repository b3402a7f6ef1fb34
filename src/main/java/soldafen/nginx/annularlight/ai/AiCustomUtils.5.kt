package soldafen.nginx.annularlight.ai

import android.util.Range
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.BeanJsonConverter
import unnamed.DeviceClassifier
import unnamed.DeviceEntity
import unnamed.DeviceManager
import unnamed.LightGroup

// Builds AI group and device lists from the current scene and parses AI CCT data.
class AiCustomUtils {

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
     */
    companion object {
        /**
         * Returns one AiGroup per group of the current scene, in the order DeviceManager gives
         * them. Each holds the group's active page data, its devices and its control params.
         * Passing null makes every group use its saved data.
         */
        fun getAiGroupList(rgbMainControlFragment: RgbMainContrlFragment?): List<Any> {
            val outerAiGroupList: ArrayList<Any> = ArrayList()
            val thisGroupList: List<LightGroup> = DeviceManager.getGroupByScene(App.getInstance().currentScene)
            thisGroupList.forEach {
                val allPageTypeList = getGroupAllPages(it)
                // The group shown in the fragment uses the fragment's current page, and other
                // groups use their saved modeType. Either way, a page type the group does not
                // offer falls back to 1 (CCT).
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
                        // For the group open in the fragment, its live bean wins over the saved
                        // JSON, so unsaved edits are what gets reported. The other branches below
                        // follow the same rule.
                        val aiCCTData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                            val cctData = rgbMainControlFragment.cctDataBean
                            cctDataBeanToAiCct(cctData, null)
                        } else {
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
                        val classifyType = DeviceClassifier.getGroupSceneClassify(it.groupId)
                        // 1: old scene format
                        if (classifyType == 1) {
                            val aiSceneData = if (rgbMainControlFragment != null && rgbMainControlFragment.groupId == it.groupId) {
                                val oldSceneBean = rgbMainControlFragment.oldSceneDataBean
                                sceneDataBeanToAiSceneOld(oldSceneBean)
                            } else {
                                val oldSceneBean = BeanJsonConverter.getSceneDataJsonToBean(it.scene1)
                                // Only the stored scene is reset to old-format defaults. The
                                // fragment's live oldSceneDataBean is converted unchanged.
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
                        // pixelIdx is used directly as an enum ordinal. A value outside
                        // PixelEffectType's range throws here, and nothing in this method catches
                        // it.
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
                        // Light source matching, RGBW and colour picker are reported as empty
                        // objects with no current values.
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
                    // Music FX always comes from the saved group JSON, even for the group open in
                    // the fragment.
                    24 -> {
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
                // The group id is sent as a string.
                thisAiGroup.id = "${it.groupId}"
                val thisDeviceList = DeviceManager.getDevicesByGroup2(it)
                val aiGroupDeviceList = ArrayList<AiGroupList.AiGroupDevice>()
                // A group with no devices still gets an empty list, never null.
                if (thisDeviceList.isNotEmpty()) {
                    thisDeviceList.forEach { dataBean ->
                        val aiGroupDevice = AiGroupList.AiGroupDevice()
                        aiGroupDevice.id = dataBean.deviceMac
                        aiGroupDevice.subDeviceName = dataBean.subDeviceStyle
                        // A blank modifiedName or the literal text "null" counts as unset, and
                        // then the nickname is used.
                        val deviceRealName = if (dataBean.modifiedName.isNullOrBlank() || dataBean.modifiedName == "null") {
                            null
                        } else {
                            dataBean.modifiedName
                        } ?: dataBean.deviceNickName
                        aiGroupDevice.name = deviceRealName
                        // Online means the device is collected. A device only reports switched on
                        // when it is also online.
                        aiGroupDevice.online = if (dataBean.isCollect) 1 else 0
                        aiGroupDevice.switchStatus = if (dataBean.isCollect && dataBean.isSwitchPower) 1 else 0
                        // Battery is -1 both when the device type does not show battery and when
                        // the device is offline.
                        aiGroupDevice.batteryPower = if (DeviceClassifier.showBattery(dataBean.deviceType, dataBean.subDeviceStyle)) {
                            if (dataBean.isCollect) dataBean.deviceBattery else -1
                        } else {
                            -1
                        }
                        aiGroupDeviceList.add(aiGroupDevice)
                    }
                }
                thisAiGroup.deviceList = aiGroupDeviceList
                thisAiGroup.name = it.groupName
                val tempControlParams = getGroupControlParams(it)
                thisAiGroup.light_param = tempControlParams
                outerAiGroupList.add(thisAiGroup)
            }

            return outerAiGroupList
        }

        /**
         * Returns one entry per light device in the current scene, with name, online flag and
         * switch status derived the same way as in getAiGroupList.
         */
        fun getAllDeviceInfo(): List<AiLightControlResultDevice> {
            val outerAiLightControlResultDeviceList: ArrayList<AiLightControlResultDevice> = ArrayList()
            val thisDeviceList = DeviceManager.getLightDeviceByScene(App.getInstance().currentScene)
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
         * Returns the position of type in the device's page list. A null device, or a type the
         * device does not offer, also gives 0, which cannot be told apart from a type sitting at
         * index 0.
         */
        fun getPageByDevice(soldafenDevice: DeviceEntity?, type: Int): Int {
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
         * Same lookup as getPageByDevice, over the group's pages, with the same 0 fallback.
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
         * Converts AI CCT JSON into a CctDataBean. GM and curve are only taken from the JSON when
         * supported, and fanMode is copied through unchecked.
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
                // The temperature arrives in kelvin and is stored in hundreds, truncated by
                // integer division, so 5650 becomes 56.
                tempCCTBean.CCT_NUM = aiCCTData.whiteLight.CCT.temperature / 100
                // check range
                tempCCTBean.CCT_NUM = if (tempCCTBean.CCT_NUM < cctRange.lower / 100) {
                    cctRange.lower / 100
                } else if (tempCCTBean.CCT_NUM > cctRange.upper / 100) {
                    cctRange.upper / 100
                } else {
                    tempCCTBean.CCT_NUM
                }

                // Brightness is copied as is, with no range check unlike the temperature.
                tempCCTBean.INT_NUM = aiCCTData.whiteLight.CCT.brightness
                // GM
                tempCCTBean.GM_NUM = if (supportGM) {
                    // Stored GM is the AI value shifted up by 50, so -10 becomes 40. When GM is
                    // unsupported, -1 is stored instead.
                    aiCCTData.whiteLight.CCT.GM + 50
                } else {
                    -1
                }
                // DC
                tempCCTBean.dimmingCurveType = if (supportDC) {
                    // Integer.decode accepts decimal, "0x"/"#" hex and leading-zero octal. Any
                    // other text throws NumberFormatException, so the whole result becomes null
                    // rather than only the curve.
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
    }

}
