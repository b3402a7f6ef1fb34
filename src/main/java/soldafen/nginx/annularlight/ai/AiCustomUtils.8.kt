package soldafen.nginx.annularlight.ai

import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import unnamed.BleAdapterHelper
import unnamed.BleDeviceControl
import unnamed.ColorPaperRepository
import unnamed.DeviceConfigHelper
import unnamed.LightDevice

// Companion helpers that send lighting commands for CCT, GEL, HSI, pixel effect and RGBCW
// settings to each target device in a list.
class AiCustomUtils {

    /**
     * Every method walks the light list in order and waits on each relayed write before moving to
     * the next light, so they must run in a coroutine.
     */
    companion object {

        suspend fun sendCctCommand(cctDataBean: CctDataBean, tempDevices: List<LightDevice>) {
            tempDevices.forEach { dt ->
                val cctDevice = BleDevice(
                    BleAdapterHelper.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                // A command type other than 0, 1 or 2 matches no branch, and that light is sent
                // nothing.
                when (DeviceConfigHelper.getCommandType(dt.deviceType)) {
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
                        // Brightness (130) and colour temperature (131) go out as two separate
                        // writes to the same light, with a 200 ms pause between them.
                        BleDeviceControl.getInstance().write(bytes1, cctDevice)
                        delay(200L)
                        BleDeviceControl.getInstance().write(bytes2, cctDevice)
                    }
                    1 -> {
                        // A GM_NUM of -1 is sent as 50; every other value passes through
                        // unchanged.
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
                    2 -> {
                        val cctDatas = intArrayOf(
                            cctDataBean.INT_NUM, cctDataBean.CCT_NUM,
                            if (cctDataBean.GM_NUM == -1) 50 else cctDataBean.GM_NUM,
                            cctDataBean.dimmingCurveType, cctDataBean.INT_UNIT_NUM
                        )
                        // Type 2 lights are not written directly. The packet carries the target
                        // MAC and is written to the master device; with no master device this
                        // light is skipped. The 200 ms pause after each relayed write means N such
                        // lights take at least N × 200 ms.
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

        suspend fun sendGelCommand(gelsJson: GELSJson, tempDevices: List<LightDevice>) {
            tempDevices.forEach { dt ->
                val gelsDevice = BleDevice(
                    BleAdapterHelper.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                // Type 2 lights get the MAC-addressed colour paper command through the master
                // device; all other types get the plain command written to the light itself, with
                // no pause afterwards.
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

        suspend fun sendHsiCommand(hsvDataBean: HsvDataBean, tempDevices: List<LightDevice>) {
            tempDevices.forEach { dt ->
                val hsiDevice = BleDevice(
                    BleAdapterHelper.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                // Hue is split into its low and high byte. For example, 300 (0x12C) gives 44 and
                // 1. toByte() is signed, so 200 gives -56 and 0. INT_NUM and the 0-1000
                // INT_NUM_1000 are both sent.
                val hsvDatas = intArrayOf(
                    hsvDataBean.HUE_NUM.toByte().toInt(),
                    (hsvDataBean.HUE_NUM shr 8).toByte().toInt(),
                    hsvDataBean.SAT_NUM,
                    hsvDataBean.INT_NUM,
                    hsvDataBean.INT_NUM_1000 //0-1000 亮度
                )
                // The same five values go out either way: relayed through the master device with
                // the target MAC for type 2, or written straight to the light with tag 134.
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

        suspend fun sendPixelEffectCommand(pixelEffectJson: PixelEffectJson, tempDevices: List<LightDevice>) {
            tempDevices.forEach { dt ->
                val pixelEffectDevice = BleDevice(
                    BleAdapterHelper.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                if (DeviceConfigHelper.getCommandType(dt.deviceType) == 2) {
                    if (App.getInstance().user.getMasterDevice() != null) {
                        //发送蓝牙像素特效命令
                        val effectData: List<ByteArray> =
                            BleDeviceControl.getInstance().createPixelEffectData(pixelEffectJson)
                        val datas: MutableList<ByteArray> =
                            ArrayList()
                        // Each chunk from createPixelEffectData is wrapped with the target MAC,
                        // and all chunks are sent as one continuous sequence. If there is no
                        // effect data, nothing is sent and there is no pause.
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
                                BleDeviceControl.getInstance().sendContinuityValueTo24G(datas)
                                delay(200L)
                            }
                        }
                    }
                } else {
                    //发送蓝牙像素特效命令
                    val effectData: List<ByteArray> =
                        BleDeviceControl.getInstance().createPixelEffectData(pixelEffectJson)
                    val datas: MutableList<ByteArray> =
                        ArrayList()
                    // On the direct path the chunks are wrapped without a MAC and sent to the
                    // light itself, with no pause after the sequence.
                    if (!effectData.isNullOrEmpty()) {
                        effectData.forEach {
                            val bytes: ByteArray =
                                BleDeviceControl.getInstance().createPixelEffectBluetoothCommand(it)
                            datas.add(bytes)
                        }
                        if (datas.isNotEmpty()) {
                            BleDeviceControl.getInstance().sendContinuityValueToDevice(pixelEffectDevice, datas)
                        }
                    }
                }
            }
        }

        suspend fun sendRgbcwCommand(rgbcwDataBean: RGBCWDataBean, tempDevices: List<LightDevice>) {
            tempDevices.forEach { dt ->
                val rgbcwDevice = BleDevice(
                    BleAdapterHelper.getInstance().getBluetoothAdapter().getRemoteDevice(dt.deviceMac)
                )
                // Type 2 uses the MAC-carrying RGBCW packet written to the master device; other
                // types write the packet without a MAC straight to the light.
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
    }
}
