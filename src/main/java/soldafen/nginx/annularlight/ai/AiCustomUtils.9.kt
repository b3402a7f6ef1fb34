package soldafen.nginx.annularlight.ai

import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.EffectType
import soldafen.nginx.annularlight.entity.MusicFollow
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.BleClientManager
import unnamed.BleCommander
import unnamed.DeviceClassifier
import unnamed.DeviceEntity

class AiCustomUtils {

    companion object {

        suspend fun sendSceneCommand(
            sceneDataBean: SceneDataBean,
            tempDevices: MutableList<DeviceEntity>
        ) {
            tempDevices.forEach { device ->
                val bleDevice = BleDevice(
                    BleClientManager.getInstance().bluetoothAdapter.getRemoteDevice(
                        device.deviceMac
                    )
                )
                // Effect types below 10000 are shifted into the 10000 range
                val mode = if (sceneDataBean.EFFECT_TYPE < 10000)
                    // An EFFECT_TYPE of 1 becomes mode 10000 and 19 becomes 10018. Values of 10000
                    // and above pass through unchanged.
                    sceneDataBean.EFFECT_TYPE + 9999
                else
                    sceneDataBean.EFFECT_TYPE
                // The array length comes from EffectType.getDataLength(mode), so every index
                // written below must fit that length. A mode no branch matches keeps an all-zero
                // array, and that array is still sent.
                val commands = IntArray(EffectType.getDataLength(mode))
                when (mode) {
                    10000 -> {
                        commands[0] = 1
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.CCT_NUM
                        // A RATE_NUM of 0 is never sent; it goes out as 1. Every branch below that
                        // carries a rate does the same.
                        commands[3] = if (sceneDataBean.RATE_NUM == 0) 1 else sceneDataBean.RATE_NUM
                    }

                    10001,
                    10002,
                    10005,
                    10007 -> {
                        // The first slot is the effect number, so 10001 goes out as 2 and 10007 as
                        // 8.
                        commands[0] = mode - 9999
                        commands[1] = sceneDataBean.INT_NUM
                        commands[2] = sceneDataBean.CCT_NUM
                        // A GM_NUM of -1 stands for no value and goes out as 50.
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
                        commands[2] = sceneDataBean.HUE_NUM shl 8 shr 8
                        // The hue is spread over two slots, and this slot takes the bits above the
                        // lowest eight, so a hue of 300 gives 1.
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
                    10013 -> {
                        commands[0] = 14
                        // Slot 1 is filled after slots 2 and 3. Only a CCT_HSI_NUM of exactly 1
                        // sends 1; any other value sends 0.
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
                    10018 -> {
                        // A missing musicFollow is created here so the lookups below have an
                        // object to read.
                        if (sceneDataBean.musicFollow == null) {
                            sceneDataBean.musicFollow = MusicFollow()
                        }
                        val currentEffect = sceneDataBean.musicFollow.lightingEffect
                        // The entry for the current effect must be a Scene19EffectParam, or this
                        // cast throws.
                        val param =
                            sceneDataBean.musicFollow.lightingEffectParams[currentEffect] as Scene19EffectParam
                        commands[0] = 19
                        commands[1] = 1
                        commands[2] = param.brightness
                        commands[3] = currentEffect
                        // Effect 5 always sends a speed of 0.
                        commands[4] = if (currentEffect == 5) 0 else param.speed
                        commands[5] = param.sensitivity
                        // changeMode is sent only for effect 0; all other effects send 0.
                        commands[6] = if (currentEffect == 0) param.changeMode else 0
                    }
                }

                // Command type 1 writes straight to the light. Type 2 is relayed through the
                // master device, with the light's MAC inside the packet. Any other type gets no
                // write.
                when (DeviceClassifier.getCommandType(device.deviceType)) {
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
                        if (App.getInstance().user.masterDevice == null) {
                            // This skips only the current device; the loop goes on with the rest.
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
                        // The pause spaces out relayed writes that share the one master link.
                        delay(200L)
                    }

                    else -> {}
                }
            }
        }

        /**
         * This sends the older two-value scene packet. It is only used when EFFECT_TYPE is -1, and
         * it is never sent to command type 2 devices.
         */
        fun sendSceneOldCommand(
            sceneDataBean: SceneDataBean,
            tempDevices: MutableList<DeviceEntity>
        ) {
            tempDevices.forEach { device ->
                val bleDevice = BleDevice(
                    BleClientManager.getInstance().bluetoothAdapter.getRemoteDevice(
                        device.deviceMac
                    )
                )
                if (DeviceClassifier.getCommandType(device.deviceType) == 2) {
                    return@forEach
                }
                // The check does not depend on the device, so when EFFECT_TYPE is not -1 no device
                // gets a write.
                if (sceneDataBean.EFFECT_TYPE != -1) {
                    return@forEach
                }
                // OLD_EFFECT_TYPE 2 with OLD_EFFECT_MODE 1 packs to 2 * 3 + 1 = 7.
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

        suspend fun sendXYCommand(
            colorCoordinateDataBean: ColorCoordinateDataBean,
            tempDevices: MutableList<DeviceEntity>
        ) {
            tempDevices.forEach { device ->
                val bleDevice = BleDevice(
                    BleClientManager.getInstance().bluetoothAdapter.getRemoteDevice(
                        device.deviceMac
                    )
                )
                // Command type 2 devices are addressed by MAC through the master device, so the
                // BleDevice built above goes unused on this path.
                if (DeviceClassifier.getCommandType(device.deviceType) == 2) {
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
         * Collected devices have their stored power state saved before any command is sent, even
         * when no write follows.
         */
        suspend fun setPowerStatus(
            isOpen: Boolean,
            devices: MutableList<DeviceEntity>
        ) {
            devices.forEach { device ->
                if (device.isCollect) {
                    device.switchPower = isOpen
                    device.update()
                }
                // With connection type 1 the command goes by MAC through the RGB1 calls, and only
                // when a master device exists. The 500 ms pause runs either way.
                if (DeviceClassifier.getConnectionType(device.deviceType) == 1) {
                    if (App.getInstance().user.masterDevice != null) {
                        if (isOpen) {
                            BleCommander.getInstance().RGB1powerOn(device.deviceMac)
                        } else {
                            BleCommander.getInstance().RGB1powerOff(device.deviceMac)
                        }
                    }
                    delay(500L)
                } else {
                    // Other connection types receive power commands directly over their own BLE
                    // link.
                    val bleDevice = BleDevice(
                        BleClientManager.getInstance().bluetoothAdapter.getRemoteDevice(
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

        fun updateGroupList(rgbMainControlFragment: RgbMainContrlFragment?): String {
            val toJson = GsonUtils.toJson(getAiGroupList(rgbMainControlFragment))
            // Each ' becomes \' so the JSON can sit inside a single-quoted string; a name like
            // Key's turns into Key\'s.
            return toJson.replace("'","\\'")
        }
        fun updateOnlineDeviceList(rgbMainControlFragment: RgbMainContrlFragment?): String {
            // Single quotes are escaped the same way as in updateGroupList.
            val toJson = GsonUtils.toJson(getAiDeviceList(rgbMainControlFragment))
            return toJson.replace("'","\\'")
        }

    }


}
