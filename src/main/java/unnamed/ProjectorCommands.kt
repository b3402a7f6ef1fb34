/*
 * Builds and recognises byte packets for BleDeviceControl through one shared instance. Each
 * builder fills a fixed-size array in the same layout: header -123 at index 0, a command code at
 * index 1, and at index 2 a count equal to the array size minus 4. That many payload bytes follow,
 * and the last byte is left zero. The array then goes to checkSum, and its result is returned. The
 * is...Command methods work the other way: they test a received array's size, header, code and
 * count, and return true only when all of them match.
 */
package unnamed

import soldafen.nginx.annularlight.entity.datasync.M30ParamsJson

class ProjectorCommands private constructor() {

    /**
     * Sent as byte 0 of every built packet and required at byte 0 by most detectors;
     * isFlashTypeCommand and isM30ParamsCommand compare against the literal -123 instead, which
     * holds the same value.
     */
    val PACKET_HEADER: Byte = -123
    /**
     * Equals the number of non-payload bytes in each built packet (header, code, count, trailing
     * byte); e.g. a 5-byte packet carries count 1.
     */
    val EXTRA_LENGTH: Byte = 4

    companion object {
        // Lazy singleton (synchronized on first use)
        internal val instance: ProjectorCommands by lazy { ProjectorCommands() }

        /**
         * Accessor for the companion's instance; every call returns the same object.
         */
        fun getInstance(): ProjectorCommands = instance
    }

    /**
     * Query shape shared by every parameterless get builder except getM30Params, and by
     * setDeviceFlash: a 5-byte packet with count 1 and a single zero payload byte, differing only
     * in the code at index 1.
     */
    fun get24GParameter(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -116
        packet[2] = 1
        packet[3] = 0
        // Index 4 is still 0 when the array is passed on; what checkSum does with it is up to
        // BleDeviceControl.
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getAdvancedSetting(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -111
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getBurstMode(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -124
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getCCTMode(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -120
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getDeviceBattery(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -89
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getDeviceConfigInfo(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -108
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getDeviceErrorInfo(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -88
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getDeviceVersion(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -109
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getFlashModeParameters(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -95
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getHighVoltageCapacitor(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -87
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * Longer query: 8-byte packet, count 4, payload 0, 2, 1, 1 at indexes 3 to 6. setM30Params
     * opens with the same 0, 2, 1, and code -103 is shared with switchFlashTypeMode, whose payload
     * begins 0, 1, 1.
     */
    fun getM30Params(): ByteArray? {
        val packet = ByteArray(8)
        packet[0] = PACKET_HEADER
        packet[1] = -103
        packet[2] = 4
        packet[3] = 0
        packet[4] = 2
        packet[5] = 1
        packet[6] = 1
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getMOTIFMode(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -118
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getMOTIFModeParameters(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -93
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getMaskCutShoot(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -107
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getStandbyStatus(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -91
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getTimeLapseData(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -122
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun getTriggerMode(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -114
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * Pattern of the exact-size detectors: size is tested first, so the && chain stops before
     * indexing a too-short array. Then come the count, the header and the code. Here a 7-byte
     * array with count 3 and code 12 matches.
     */
    fun is24GModeCommand(data: ByteArray): Boolean {
        return data.size == 7 && data[2].toInt() == 3 && data[0] == PACKET_HEADER && data[1] == 12.toByte()
    }

    fun isAdvancedSettingCommand(data: ByteArray): Boolean {
        // Unlike the exact-size checks, this accepts any array of at least 7 bytes with count 3 or
        // more, so sizes 7, 10 and 11 with counts 3, 6 and 7 all match. The count is compared as a
        // signed byte.
        return data.size >= 7 && data[2] >= 3 && data[0] == PACKET_HEADER && data[1] == 8.toByte()
    }

    fun isBurstModeCommand(data: ByteArray): Boolean {
        return data.size == 5 && data[2].toInt() == 1 && data[0] == PACKET_HEADER && data[1] == 2.toByte()
    }

    fun isCCTModeCommand(data: ByteArray): Boolean {
        return data.size == 5 && data[2].toInt() == 1 && data[0] == PACKET_HEADER && data[1] == 4.toByte()
    }

    fun isDeviceBatteryCommand(data: ByteArray): Boolean {
        return data.size == 5 && data[2].toInt() == 1 && data[0] == PACKET_HEADER && data[1] == 35.toByte()
    }

    fun isDeviceErrorInfoCommand(data: ByteArray): Boolean {
        return data.size == 6 && data[2].toInt() == 2 && data[0] == PACKET_HEADER && data[1] == 36.toByte()
    }

    fun isFirmwareVersionCommand(data: ByteArray): Boolean {
        return data.size == 7 && data[2].toInt() == 3 && data[0] == PACKET_HEADER && data[1] == 9.toByte()
    }

    fun isFlashParametersCommand(data: ByteArray): Boolean {
        return data.size == 10 && data[2] == 6.toByte() && data[0] == PACKET_HEADER && data[1] == 32.toByte()
    }

    fun isFlashTypeCommand(data: ByteArray): Boolean {
        // Matches header, code -103 and the prefix 0, 1, 0 at indexes 3 to 5, accepts any size of
        // 9 or more and never reads the count at index 2. The 1 at index 4, rather than 2, is what
        // separates it from isM30ParamsCommand.
        return data.size >= 9 && data[0] == (-123).toByte() && data[1] == (-103).toByte() && data[3] == 0.toByte() && data[4] == 1.toByte() && data[5] == 0.toByte()
    }

    fun isHighTempInfoCommand(data: ByteArray): Boolean {
        return data.size == 5 && data[2] == 1.toByte() && data[0] == PACKET_HEADER && data[1] == 38.toByte()
    }

    fun isHighVoltageCapacitorCommand(data: ByteArray): Boolean {
        return data.size == 5 && data[2] == 1.toByte() && data[0] == PACKET_HEADER && data[1] == 37.toByte()
    }

    fun isM30ParamsCommand(data: ByteArray): Boolean {
        // Same scheme as isFlashTypeCommand but with 2 at index 4 and a minimum size of 12. The
        // count is not checked, so longer arrays also match.
        return data.size >= 12 && data[0] == (-123).toByte() && data[1] == (-103).toByte() && data[3] == 0.toByte() && data[4] == 2.toByte() && data[5] == 0.toByte()
    }

    fun isMOTIFModeCommand(data: ByteArray): Boolean {
        return data.size == 5 && data[2] == 1.toByte() && data[0] == PACKET_HEADER && data[1] == 5.toByte()
    }

    fun isMOTIFParametersCommand(data: ByteArray): Boolean {
        return data.size == 8 && data[2] == 4.toByte() && data[0] == PACKET_HEADER && data[1] == 33.toByte()
    }

    fun isMaskCutShootCommand(data: ByteArray): Boolean {
        return data.size == 7 && data[2] == 3.toByte() && data[0] == PACKET_HEADER && data[1] == 11.toByte()
    }

    fun isStandbyStatusCommand(data: ByteArray): Boolean {
        return data.size == 5 && data[2] == 1.toByte() && data[0] == PACKET_HEADER && data[1] == 34.toByte()
    }

    fun isTimeLapseCommand(data: ByteArray): Boolean {
        return data.size == 7 && data[2] == 3.toByte() && data[0] == PACKET_HEADER && data[1] == 3.toByte()
    }

    fun isTriggerModeCommand(data: ByteArray): Boolean {
        return data.size == 5 && data[2] == 1.toByte() && data[0] == PACKET_HEADER && data[1] == 7.toByte()
    }

    fun sendFanSwitch(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -104
        packet[2] = 1
        // Unlike the query builders, the single payload byte here is -86 rather than 0.
        packet[3] = -86
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * Writes three values at indexes 3 to 5 of a 7-byte packet with count 3. toByte keeps only the
     * low 8 bits, so 255 becomes -1 and 256 becomes 0; values must fit in a byte.
     */
    fun set24GParameter(firstValue: Int, secondValue: Int, thirdValue: Int): ByteArray? {
        val packet = ByteArray(7)
        packet[0] = PACKET_HEADER
        packet[1] = -117
        packet[2] = 3
        packet[3] = firstValue.toByte()
        packet[4] = secondValue.toByte()
        packet[5] = thirdValue.toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * Booleans become 1 or 0, and standbyTime is cut to one byte. This count-3 form shares code
     * -112 with the two builders below, which keep these three payload bytes and append more.
     */
    fun setAdvancedSetting(callBackPrompt: Boolean, operationPrompt: Boolean, standbyTime: Int): ByteArray? {
        val packet = ByteArray(7)
        packet[0] = PACKET_HEADER
        packet[1] = -112
        packet[2] = 3
        packet[3] = (if (callBackPrompt) 1 else 0).toByte()
        packet[4] = (if (operationPrompt) 1 else 0).toByte()
        packet[5] = standbyTime.toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * Extends the setAdvancedSetting payload to six bytes (count 6, 10-byte packet); the extra
     * Ints at indexes 6 to 8 are each narrowed to their low byte.
     */
    fun setAdvancedSettingQ6(
        callBackPrompt: Boolean,
        operationPrompt: Boolean,
        standbyTime: Int,
        powerStep: Int,
        powerMethod: Int,
        screenStandbyTime: Int
    ): ByteArray? {
        val packet = ByteArray(10)
        packet[0] = PACKET_HEADER
        packet[1] = -112
        packet[2] = 6
        packet[3] = (if (callBackPrompt) 1 else 0).toByte()
        packet[4] = (if (operationPrompt) 1 else 0).toByte()
        packet[5] = standbyTime.toByte()
        packet[6] = powerStep.toByte()
        packet[7] = powerMethod.toByte()
        packet[8] = screenStandbyTime.toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * setAdvancedSettingQ6 plus a seventh payload byte at index 9 for xSystemOpen, giving count 7
     * in an 11-byte packet.
     */
    fun setAdvancedSettingWithXSystem(
        callBackPrompt: Boolean,
        operationPrompt: Boolean,
        standbyTime: Int,
        powerStep: Int,
        powerMethod: Int,
        screenStandbyTime: Int,
        xSystemOpen: Boolean
    ): ByteArray? {
        val packet = ByteArray(11)
        packet[0] = PACKET_HEADER
        packet[1] = -112
        packet[2] = 7
        packet[3] = (if (callBackPrompt) 1 else 0).toByte()
        packet[4] = (if (operationPrompt) 1 else 0).toByte()
        packet[5] = standbyTime.toByte()
        packet[6] = powerStep.toByte()
        packet[7] = powerMethod.toByte()
        packet[8] = screenStandbyTime.toByte()
        packet[9] = (if (xSystemOpen) 1 else 0).toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun setDeviceFlash(): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -90
        packet[2] = 1
        packet[3] = 0
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * The six payload bytes are flashMode at 3, parameters[0] as one byte at 4, then parameters[1]
     * and parameters[2] as 16-bit big-endian words at 5-6 and 7-8. Fewer than three varargs throws
     * ArrayIndexOutOfBoundsException, and any after the third are ignored.
     */
    fun setFlashModeParameters(flashMode: Int, vararg parameters: Int): ByteArray? {
        val packet = ByteArray(10)
        packet[0] = PACKET_HEADER
        packet[1] = -96
        packet[2] = 6
        packet[3] = flashMode.toByte()
        var firstParameter = parameters[0]
        packet[4] = firstParameter.toByte()
        // The next two parameters are written as two bytes each, high byte first
        var wordParameter = parameters[1]
        packet[5] = (wordParameter shr 8).toByte()
        // shl 8 then shr 8 puts the original low 8 bits back in place, so toByte yields the low
        // byte; e.g. 300 (0x012C) gives 1 then 44. Bits above 16 are dropped.
        packet[6] = ((wordParameter shl 8) shr 8).toByte()
        wordParameter = parameters[2]
        packet[7] = (wordParameter shr 8).toByte()
        packet[8] = ((wordParameter shl 8) shr 8).toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun setM30Params(m30ParamsJson: M30ParamsJson): ByteArray {
        // isOldDevice chooses an 8-byte payload in a 12-byte packet or an 11-byte payload in a
        // 15-byte packet. Both start with 0, 2, 1, 0 at indexes 3 to 6, followed by switchStatus,
        // brightness, cct and currentMode, each narrowed to one byte.
        if(m30ParamsJson.isOldDevice)
        {
            val packet = ByteArray(12)
            packet[0] = PACKET_HEADER
            packet[1] = -103
            packet[2] = 8
            packet[3] = 0
            packet[4] = 2
            packet[5] = 1
            packet[6] = 0
            packet[7] = m30ParamsJson.switchStatus.toByte()
            packet[8] = m30ParamsJson.brightness.toByte()
            packet[9] = m30ParamsJson.cct.toByte()
            packet[10] = m30ParamsJson.currentMode.toByte()
            return BleDeviceControl.getInstance().checkSum(packet)
        }
        else {
            val packet = ByteArray(15)
            packet[0] = PACKET_HEADER
            packet[1] = -103
            packet[2] = 11
            packet[3] = 0
            packet[4] = 2
            packet[5] = 1
            packet[6] = 0
            packet[7] = m30ParamsJson.switchStatus.toByte()
            packet[8] = m30ParamsJson.brightness.toByte()
            packet[9] = m30ParamsJson.cct.toByte()
            packet[10] = m30ParamsJson.currentMode.toByte()
            // The longer form appends the three cct values at indexes 11 to 13, leaving index 14
            // as the trailing byte.
            packet[11] = m30ParamsJson.cctColdValue.toByte()
            packet[12] = m30ParamsJson.cctNatureValue.toByte()
            packet[13] = m30ParamsJson.cctWarmValue.toByte()
            return BleDeviceControl.getInstance().checkSum(packet)
        }
    }

    /**
     * Two flags as 1/0, then brightness and colorTemp as single bytes, in an 8-byte packet with
     * count 4.
     */
    fun setMOTIFModeParameters(isOpen: Boolean, isPROP: Boolean, brightness: Int, colorTemp: Int): ByteArray? {
        val packet = ByteArray(8)
        packet[0] = PACKET_HEADER
        packet[1] = -94
        packet[2] = 4
        packet[3] = (if (isOpen) 1 else 0).toByte()
        packet[4] = (if (isPROP) 1 else 0).toByte()
        packet[5] = brightness.toByte()
        packet[6] = colorTemp.toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * isOpen as 1/0, then units and alt narrowed to one byte each.
     */
    fun setMaskCutShoot(isOpen: Boolean, units: Int, alt: Int): ByteArray? {
        val packet = ByteArray(7)
        packet[0] = PACKET_HEADER
        packet[1] = -110
        packet[2] = 3
        packet[3] = (if (isOpen) 1 else 0).toByte()
        packet[4] = units.toByte()
        packet[5] = alt.toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun setStandbyStatus(isPowerOn: Boolean): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -92
        packet[2] = 1
        packet[3] = (if (isPowerOn) 1 else 0).toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * isOpen goes at index 3, then time as a 16-bit big-endian word at 4 and 5; e.g. time 1000
     * (0x03E8) gives 3 and -24. Code -123 equals PACKET_HEADER, so only position tells the two
     * bytes apart.
     */
    fun setTimeLapseData(isOpen: Boolean, time: Int): ByteArray? {
        val packet = ByteArray(7)
        packet[0] = PACKET_HEADER
        packet[1] = -123
        packet[2] = 3
        packet[3] = (if (isOpen) 1 else 0).toByte()
        packet[4] = (time shr 8).toByte()
        packet[5] = ((time shl 8) shr 8).toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun switchBurstMode(isOpen: Boolean): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -125
        packet[2] = 1
        packet[3] = (if (isOpen) 1 else 0).toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun switchCCTMode(isOpen: Boolean): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -121
        packet[2] = 1
        packet[3] = (if (isOpen) 1 else 0).toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * 9-byte packet with count 5: the fixed prefix 0, 1, 1, 0 at indexes 3 to 6, then the type as
     * one byte at 7. Code -103 is shared with the M30 builders; the prefix's second byte is 1 here
     * and 2 there.
     */
    fun switchFlashTypeMode(type: Int): ByteArray? {
        val packet = ByteArray(9)
        packet[0] = PACKET_HEADER
        packet[1] = -103
        packet[2] = 5
        packet[3] = 0
        packet[4] = 1
        packet[5] = 1
        packet[6] = 0
        packet[7] = type.toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    /**
     * The mode value goes straight into the single payload byte, cut to its low 8 bits.
     */
    fun switchMOTIFMode(motifMode: Int): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -119
        packet[2] = 1
        packet[3] = motifMode.toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }

    fun switchTriggerMode(triggerMode: Int): ByteArray? {
        val packet = ByteArray(5)
        packet[0] = PACKET_HEADER
        packet[1] = -115
        packet[2] = 1
        packet[3] = triggerMode.toByte()
        return BleDeviceControl.getInstance().checkSum(packet)
    }
}
