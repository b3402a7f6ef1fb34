/*
 * Builds and checks byte frames for a device protocol: header 0x78, command id, payload length
 * byte, payload, then a trailing checksum. Most generate methods only pick a command id and
 * delegate to generateCmd. checkData verifies a received frame with the same layout and checksum
 * rule. The streamer effect helpers build payload pieces and a longer 0xBF frame that embeds MAC
 * bytes from BleCommander.
 */
package unnamed

import android.util.Log

object ProtocolHelper {
    /**
     * The frame is the payload plus four bytes. For id 0x8D with payload 01 02, the frame is 78 8D
     * 02 01 02 0A, since (0x78 + 0x8D + 0x02 + 0x01 + 0x02) and 0xFF = 266 and 0xFF = 0x0A. The
     * length byte keeps only the low 8 bits, so payloads over 255 bytes do not round-trip.
     */
    fun generateCmd(dataId: Byte, data: ByteArray): ByteArray {
        val res = ByteArray(4 + data.size)
        res[0] = 0x78
        res[1] = dataId
        res[2] = data.size.toByte()
        if (data.isNotEmpty()) {
            System.arraycopy(data, 0, res, 3, data.size)
        }
        res[res.size - 1] = generateCheckSum(res)
        return res
    }

    /**
     * Sums every byte except the last one, which is the checksum slot. Signed bytes give the same
     * low 8 bits as unsigned ones, and an empty array yields 0.
     */
    fun generateCheckSum(b: ByteArray): Byte {
        var sum = 0
        for (i in 0 until b.size - 1) {
            sum += b[i].toInt()
        }
        return (sum and 0xFF).toByte()
    }

    /**
     * Same rule as generateCheckSum, but it includes the last byte.
     */
    fun generateCheckSum2(b: ByteArray): Byte {
        var sum = 0
        for (i in b.indices) {
            sum += b[i].toInt()
        }
        return (sum and 0xFF).toByte()
    }

    /**
     * 是否已经开灯
     */
    fun generateQueryPowerState(): ByteArray {
        // With an empty payload the frame is always 78 85 00 FD, because 0x78 + 0x85 = 253.
        return generateCmd(0x85.toByte(), byteArrayOf())
    }

    fun generateSetPowerSwitchCmd(data: ByteArray): ByteArray = generateCmd(0x8D.toByte(), data)

    fun generateCCTParamsByMacCmd(data: ByteArray): ByteArray = generateCmd(0x90.toByte(), data)

    fun generateCCTParamsByChannelCmd(data: ByteArray): ByteArray = generateCmd(0x93.toByte(), data)

    fun generateHSIParamsByMacCmd(data: ByteArray): ByteArray = generateCmd(0x8F.toByte(), data)

    fun generateHSIParamsByChannelCmd(data: ByteArray): ByteArray = generateCmd(0x92.toByte(), data)

    fun generateSetSceneModeByMacCmd(data: ByteArray): ByteArray = generateCmd(0x91.toByte(), data)

    fun generateSetSceneModeByChannelCmd(data: ByteArray): ByteArray = generateCmd(0x94.toByte(), data)

    /**
     * Uses the same id 0x91 as generateSetSceneModeByMacCmd, so both give identical frames for one
     * payload.
     */
    fun generateSetSceneSwicthModeByMacCmd(data: ByteArray): ByteArray = generateCmd(0x91.toByte(), data)

    fun generateSetSceneSwicthModeByChannelCmd(data: ByteArray): ByteArray = generateCmd(0x94.toByte(), data)

    fun generateQueryPowerSwitchCmd(data: ByteArray): ByteArray = generateCmd(0x8E.toByte(), data)

    fun generateChannelSettingCmd(data: ByteArray): ByteArray = generateCmd(0x8C.toByte(), data)

    fun generateQueryChannelCmd(): ByteArray = generateCmd(0x84.toByte(), byteArrayOf())

    fun generateFindDeviceCmd(data: ByteArray): ByteArray = generateCmd(0x99.toByte(), data)

    fun generateSetBluetoothSwitchCmd(data: ByteArray): ByteArray = generateCmd(0x9A.toByte(), data)

    fun generateQueryDeviceInfo(): ByteArray = generateCmd(0x80.toByte(), byteArrayOf())

    fun generateQueryHardwareInfo(data: ByteArray): ByteArray = generateCmd(0x9E.toByte(), data)

    fun generateQueryOnlineCmd(data: ByteArray): ByteArray = generateCmd(0x9D.toByte(), data)

    fun generateEditNetworkCmd(data: ByteArray): ByteArray = generateCmd(0x9B.toByte(), data)

    fun generateConfigNetworkCmd(data: ByteArray): ByteArray = generateCmd(0x9F.toByte(), data)

    /**
     * The checks run in order: empty, shorter than four bytes, header, declared length against
     * actual size, then checksum.
     */
    fun checkData(command: ByteArray): Boolean {
        if (command.isEmpty()) {
            Log.e("ProtocolHelper", "Check data result failed, command is empty.")
            return false
        }

        val commandLen = command.size
        if (commandLen < 4) {
            Log.e("ProtocolHelper", "Check data result failed, command len is invalid.")
            return false
        }

        if (command[0] != 0x78.toByte()) {
            Log.e("ProtocolHelper", "Check data failed, command header is invalid.")
            return false
        }

        // The length byte is read unsigned, so 0xC8 means 200 payload bytes and requires a
        // 204-byte frame.
        val length = command[2].toInt() and 0xFF
        if (command.size != length + 4) {
            Log.e("ProtocolHelper", "Check data failed, data len is invalid.")
            return false
        }

        val checkSum = generateCheckSum(command)
        val commandCheckSum = command[commandLen - 1]
        if (commandCheckSum != checkSum) {
            Log.e("ProtocolHelper", "Check data failed, checksum is invalid. " +
                    "command checksum:$commandCheckSum, calc checksum:$checkSum")
            return false
        }

        return true
    }

    fun generateStartFirmwareUpdateCmd(data: ByteArray): ByteArray = generateCmd(0x96.toByte(), data)

    fun generateSendFirmwarePacketCmd(data: ByteArray): ByteArray = generateCmd(0x97.toByte(), data)

    fun generateQueryBatteryCmd(data: ByteArray): ByteArray = generateCmd(0x95.toByte(), data)

    /**
     * 亮度调节
     */
    fun generateBrightnessCmd(brightness: Int): ByteArray {
        // Clamped to 0..100 so the value fits one byte; for example, 150 sends 100 and -5 sends 0.
        var br = brightness
        if (br < 0) {
            br = 0
        } else if (br > 100) {
            br = 100
        }
        return generateCmd(0x82.toByte(), byteArrayOf(br.toByte()))
    }

    /**
     * 色温调节
     */
    fun generateColorTempCmd(colorTemp: Int): ByteArray {
        var ct = colorTemp
        if (ct < 0) {
            ct = 0
        } else if (ct > 100) {
            ct = 100
        }
        return generateCmd(0x83.toByte(), byteArrayOf(ct.toByte()))
    }

    /**
     * 流星灯设备命令
     */
    fun generateSendStreamerEffectStepOne(deviceNum: Int, modifyColorNum: Int, totalColorNum: Int): ByteArray {
        // Returns a five-byte payload, not a frame: the device number, then two counts, each as
        // high byte then low byte. For example, totalColorNum 300 gives 01 2C.
        return byteArrayOf(
            deviceNum.toByte(),
            getHighByte(modifyColorNum), getLowByte(modifyColorNum),
            getHighByte(totalColorNum), getLowByte(totalColorNum)
        )
    }

    fun generateSendStreamerEffectStepTwo(deviceNum: Int, occupyColorNum: Int, startColor: Int, mac: String): ByteArray {
        // Four leading bytes are followed by the MAC bytes from offset 4, which leaves six bytes
        // for them. A longer MAC makes arraycopy throw.
        val res = ByteArray(10)
        res[0] = deviceNum.toByte()
        res[1] = occupyColorNum.toByte()
        res[2] = getHighByte(startColor)
        res[3] = getLowByte(startColor)
        val macBytes = BleCommander.instance.getMacBytes(mac)
        System.arraycopy(macBytes, 0, res, 4, macBytes.size)
        return res
    }

    fun generateSendStreamerEffectStepThree(dataLength: Int): ByteArray {
        // The low byte comes before the high byte here, so 300 gives 78 BF 2C 01, with no
        // checksum.
        return byteArrayOf(
            0x78, 0xBF.toByte(), getLowByte(dataLength), getHighByte(dataLength)
        )
    }

    /**
     * getHighByte keeps bits 8..15 and getLowByte keeps bits 0..7, so 0x12345 gives 0x23 and 0x45.
     */
    fun getHighByte(value: Int): Byte = (value shr 8).toByte()

    fun getLowByte(value: Int): Byte = value.toByte()

    /**
     * 流星设备命令
     */
    fun generateSendStreamerEffectFrameCmd(
        mac: String,
        mEquipmentQuantity: Int,
        mColorQuantity: Int,
        mCurrentColorNumber: Int,
        mUseColor: Int,
        mStreamerMode: Int,
        data: ByteArray
    ): ByteArray {
        // The frame is data plus 16 bytes: the fixed prefix 78 BF 05 and MAC bytes from offset 3.
        // These are followed by the device quantity at 8, two high-then-low counts at 9..12, color
        // and mode at 13..14, then the data from 15, and the checksum last.
        val res = ByteArray(data.size + 16)
        res[0] = 0x78
        res[1] = 0xBF.toByte()
        res[2] = 0x05
        val macBytes = BleCommander.instance.getMacBytes(mac)
        System.arraycopy(macBytes, 0, res, 3, macBytes.size)
        res[8] = mEquipmentQuantity.toByte()

        res[9] = getHighByte(mColorQuantity)
        res[10] = getLowByte(mColorQuantity)
        res[11] = getHighByte(mCurrentColorNumber)
        res[12] = getLowByte(mCurrentColorNumber)

        res[13] = mUseColor.toByte()
        res[14] = mStreamerMode.toByte()
        if (data.isNotEmpty()) {
            System.arraycopy(data, 0, res, 15, data.size)
        }
        res[res.size - 1] = generateCheckSum(res)
        return res
    }

    /**
     * 特效设置
     */
    fun generateQueryLightEffectCmd(data: ByteArray): ByteArray = generateCmd(0xA0.toByte(), data)

    fun generateLightEffectPickCmd(data: ByteArray): ByteArray = generateCmd(0xA1.toByte(), data)

    /**
     * Effect ids 0xA0..0xA2 use the standard generateCmd frame, not the 0xBF streamer layout.
     */
    fun generateSendLightEffectFrameCmd(data: ByteArray): ByteArray = generateCmd(0xA2.toByte(), data)
}
