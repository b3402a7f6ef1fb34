package soldafen.nginx.annularlight.ai

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.ai.AiDeviceList.AiLight
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.BeanJsonConverter
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper

class AiCustomUtils {
    companion object {

        /**
         * Builds one AiLight entry per device in the current scene, skipping devices whose
         * deviceType is 0. Entries keep the order returned for the scene. An empty scene gives an
         * empty list.
         */
        fun getAiDeviceList(rgbMainControlFragment: RgbMainContrlFragment?): List<Any> {
            val list = ArrayList<Any>()
            val deviceList = DataSyncUtils2.getLightDeviceByScene(App.getInstance().currentScene)
            // Each device first resolves its page type, then converts that page's data, then fills
            // the shared identity and status fields. The status fields are filled only after
            // mAiLight has been assigned by a branch.
            deviceList.forEach { dt ->
                if (dt.deviceType != 0) {
                    val deviceServerTypeList = getDeviceAllPages(dt)
                    var mAiLight: AiLight<*>? = null
                    // Page type 1 (colour temperature) is the fallback whenever the chosen page
                    // type is not in the device's supported page list.
                    var currentServerType = 1
                    if (rgbMainControlFragment != null && rgbMainControlFragment.deviceMac != null) {
                        // For the device currently open in the fragment, the fragment's in-memory
                        // page type and beans are used. Every other device is rebuilt from its
                        // stored JSON by modeType and sceneType.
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

                    // Dispatch on page type. Any type with no branch below, including values
                    // outside the supported list that slip through, ends in the colour-temperature
                    // branch at the end.
                    if (currentServerType == 24) {
                        //光影律动
                        val lighting =
                            AiAudioReactiveLighting()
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
                            // The colour-temperature converter also receives the device itself,
                            // unlike the other converters. The same call is made in the fallback
                            // branch.
                            cctDataBeanToAiCct(cctDataBean, dt)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.cct2 else dt.cct1
                            val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(mCctData)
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
                                // A new-style scene record shown on the old-style page is forced
                                // into old form. EFFECT_TYPE becomes -1 with old effect type 0 and
                                // mode 1. Records already at -1 keep their old fields.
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
                            dt.run {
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
                        }
                    } else if (currentServerType == 14) {
                        //光源库
                        val mAiLibSourceData = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            val cctLibDataBean = rgbMainControlFragment.cctLibDataBean
                            cctDataBeanToAiLib(cctLibDataBean)
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.cctlib2 else dt.cctlib1
                            val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(mCctData)
                            cctDataBeanToAiLib(cctDataBean)
                        }
                        mAiLight = AiLight(
                            mAiLibSourceData
                        )
                    } else if (currentServerType == 15) { //灯源匹配
                        // Light source matching keeps no per-device state here, so an empty entry
                        // is built. The same holds for the colour picker, light capture, custom
                        // and RGBW branches.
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
                        val pixelEffctJson = if (rgbMainControlFragment?.deviceMac != null && rgbMainControlFragment.deviceMac == dt.deviceMac) {
                            //同一个设备
                            rgbMainControlFragment.pixelEffectJson
                        } else {
                            val mCctData =
                                if (dt.sceneType == 2) dt.pixel2 else dt.pixel1
                            BeanJsonConverter.convertPixelEffectJsonToBean(mCctData)
                        }
                        // pixelIdx is used as an ordinal of PixelEffectType, so it must lie
                        // between 0 and values().size - 1. Any other index throws before a light
                        // is built.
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
                                // Effect types with no converter of their own fall back to the
                                // colour-replacement converter.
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
                            val cctDataBean = BeanJsonConverter.getCctDataJsonToBean(mCctData)
                            cctDataBeanToAiCct(cctDataBean, dt)
                        }
                        mAiLight = AiLight(
                            mAiCctData
                        )
                    }



                    // The MAC address serves as the entry id, so two devices with the same MAC
                    // give two entries with the same id.
                    mAiLight.id = dt.deviceMac
                    mAiLight.subDeviceName = dt.subDeviceStyle
                    val nickName =
                        if (dt.modifiedName == null || dt.modifiedName.isBlank() || dt.modifiedName == "null") {
                            dt.deviceNickName
                        } else {
                            dt.modifiedName
                        }
                    mAiLight.name = nickName
                    val mControlParams = getDeviceControlParams(dt)
                    mAiLight.light_param = mControlParams
                    // online follows isCollect. switchStatus is 1 only when the device is both
                    // connected and powered on, so a disconnected device always reports 0.
                    mAiLight.online = if (dt.isCollect) 1 else 0
                    mAiLight.switchStatus = if (dt.isCollect && dt.isSwitchPower) 1 else 0
                    // Battery level is reported only for types that show a battery and only while
                    // connected. Otherwise -1 marks it as unknown.
                    if (DeviceConfigHelper.showBattery(dt.deviceType, dt.subDeviceStyle)) {
                        //拥有电量显示的灯具.
                        mAiLight.batteryPower = if (dt.isCollect) dt.deviceBattery else -1

                    } else {
                        mAiLight.batteryPower = -1    //无电量.显示 -1
                    }
                    // An entry is added for every non-zero device type, even when its stored page
                    // data could not be matched to a branch of its own.
                    list.add(mAiLight)
                }
            }
            return list
        }
    }
}
