/*
 * Encodes settings for a device's manual, realtime and timelapse modes into small byte frames that
 * are written over BLE, and recognizes and decodes the frames the device sends back. Each isX
 * predicate tests a few fixed bytes: byte 0 is 9, byte 1 picks the message, and byte 3 is often
 * the mode 1, 2 or 3. The caller then chooses the matching parseX, which reads fields at fixed
 * offsets without checking again. The setters share one nine-byte layout (mode in byte 3, field in
 * byte 4, value in bytes 5 to 7), while the sync methods send a whole bean in one longer frame
 * whose byte 1 is 92. The object keeps no state of its own, and every send goes through the
 * BleDeviceControl singleton.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16ManualBean
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseFixedPointCountDown

/**
 * This object builds outgoing frames and decodes incoming ones by fixed byte positions. Every
 * outgoing frame passes through BleDeviceControl.checkSum before write, so all fields must be
 * set before that call.
 */
object GM16CommandCodec {

	/**
	 * Sends a request frame with message byte 7, mode 1 and an all-zero value; the reply is the
	 * frame that isTimelapseShootingData recognizes.
	 */
	fun getShootingDataCommand(bleDevice: BleDevice) {
		// In every outgoing frame of this object, byte 2 equals the array length minus 4: 5 for
		// the nine-byte frames, 4, 9 and 13 for the sync frames. Keep it in step if a frame size
		// changes.
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 7
		bytes[2] = 5
		bytes[3] = 1
		bytes[4] = 0
		bytes[5] = 0
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, bleDevice)
	}

	/**
	 * No recognizer except isTimelapseShootingData checks the array size, so the caller must pass
	 * at least as many bytes as the highest index tested here (4 bytes here, 5 for the running
	 * checks). Shorter input throws.
	 */
	fun isCorrectManualCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 11.toByte() && data[3] == 1.toByte()

	fun isCorrectRealtimeCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 11.toByte() && data[3] == 2.toByte()

	fun isCorrectTimelapseCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 11.toByte() && data[3] == 3.toByte()

	/**
	 * Unlike the other recognizers this one also pins byte 2 to 1, and it needs byte 3 to be -1
	 * rather than a mode number.
	 */
	fun isForceStopRealtimeCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 13.toByte() && data[2] == 1.toByte() && data[3] == (-1).toByte()

	fun isManualCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 2.toByte() && data[3] == 1.toByte()

	fun isManualRunningCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 9.toByte() && data[3] == 1.toByte() && data[4] == 1.toByte()

	fun isRealtimeCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 2.toByte() && data[3] == 2.toByte()

	/**
	 * Only bytes 0 and 1 are tested, so any frame starting 9, 3 matches, whatever its mode byte.
	 */
	fun isRealtimeCountDownCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 3.toByte()

	fun isRealtimeRunningCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 9.toByte() && data[3] == 2.toByte() && data[4] == 1.toByte()

	fun isSlowStatusCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 10.toByte() && data[3] == 2.toByte() && data[4] == 3.toByte()

	fun isTimelapseCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 2.toByte() && data[3] == 3.toByte()

	fun isTimelapseCountDownCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 6.toByte()

	fun isTimelapseFixedPointCountDownCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 7.toByte()

	fun isTimelapseRunningCommand(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 9.toByte() && data[3] == 3.toByte() && data[4] == 1.toByte()

	/**
	 * The size check comes first, so short or long frames return false before any byte is indexed.
	 */
	fun isTimelapseShootingData(data: ByteArray): Boolean = data.size == 9
		&& data[0] == 9.toByte() && data[1] == 8.toByte() && data[2] == 5.toByte()

	fun isTimelapseTotalTime(data: ByteArray): Boolean = data[0] == 9.toByte()
		&& data[1] == 5.toByte()

	/**
	 * Reads the same offsets as parseManualCommand; only the recognizer differs, with byte 1 being
	 * 11 instead of 2. Speed and direction become 1 only for -1. The constructor receives
	 * direction before speed.
	 */
	fun parseCorrectManualCommand(data: ByteArray): GM16ManualBean {
		val motor = data[4].toInt()
		val speed = if (data[5] == (-1).toByte()) 1 else 0
		val direction = if (data[6] == (-1).toByte()) 1 else 0
		val autoManual = data[7] != 0.toByte()
		return GM16ManualBean(motor, direction, speed, autoManual)
	}

	fun parseCorrectRealtimeCommand(data: ByteArray): GM16RealtimeBean {
		// Two-byte angle at offsets 4 and 5; the setters write such values low byte first.
		val angle = ByteUtils.byte2Array2IntStartBySmall(data, 4)
		// Time is three signed bytes: seconds, minutes, hours. Bytes 30, 2, 1 give 30 + 120 + 3600
		// = 3750. Because bytes are signed, only values 0 to 127 per byte decode as written.
		val time = data[6].toInt() + data[7].toInt() * 60 + data[8].toInt() * 3600
		val direction = if (data[9] != (-1).toByte()) 0 else 1
		val autoManual = if (data[10] == (-1).toByte()) 1 else 0
		// Three-way status: byte 11 equal to -1 means PLAY, bytes 11 and 12 both 0 mean STOP, and
		// any other pair means PAUSE. For example 0 followed by -1 gives PAUSE.
		val status = if (data[11] == (-1).toByte()) {
			RunningStatus.PLAY.status
		} else if (data[11] == 0.toByte() && data[12] == 0.toByte()) {
			RunningStatus.STOP.status
		} else {
			RunningStatus.PAUSE.status
		}
		// Read as a signed byte, so a loop count above 127 comes out negative.
		val loopTime = data[13].toInt()

		return GM16RealtimeBean(direction, angle, loopTime, autoManual, time, status)
	}

	fun parseCorrectTimelapseCommand(data: ByteArray): GM16TimelapseBean {
		val angle = ByteUtils.byte2Array2IntStartBySmall(data, 4)
		// Frame time is read from bytes 6 to 8 and shutter speed from bytes 9 to 11, each in
		// seconds, minutes, hours order.
		val frameTime = data[6].toInt() + data[7].toInt() * 60 + data[8].toInt() * 3600
		val shutterSpeed = data[9].toInt() + data[10].toInt() * 60 + data[11].toInt() * 3600
		// Shot count is a two-byte field at offsets 12 and 13.
		val shots = ByteUtils.byte2Array2IntStartBySmall(data, 12)
		val stay = if (data[14] != (-1).toByte()) 0 else 1
		// Direction is a Boolean here, true only for -1, while stay is an Int, 1 only for -1.
		val direction = data[15] == (-1).toByte()
		// Same status rule as the realtime frame, shifted to bytes 16 and 17.
		val status = if (data[16] == (-1).toByte()) {
			RunningStatus.PLAY.status
		} else if (data[16] == 0.toByte() && data[17] == 0.toByte()) {
			RunningStatus.STOP.status
		} else {
			RunningStatus.PAUSE.status
		}

		return GM16TimelapseBean(stay, angle, frameTime, shutterSpeed, shots, direction, status)
	}

	fun parseManualCommand(data: ByteArray): GM16ManualBean {
		val motor = data[4].toInt()
		val speed = if (data[5] == (-1).toByte()) 1 else 0
		val direction = if (data[6] == (-1).toByte()) 1 else 0
		val autoManual = data[7] != 0.toByte()
		return GM16ManualBean(motor, direction, speed, autoManual)
	}

	/**
	 * True only when byte 5 is exactly -1; any other value counts as not running.
	 */
	fun parseManualRunningStatus(data: ByteArray): Boolean = data[5] == (-1).toByte()

	fun parseRealtimeCommand(data: ByteArray): GM16RealtimeBean {
		val angle = ByteUtils.byte2Array2IntStartBySmall(data, 4)
		val time = data[6].toInt() + data[7].toInt() * 60 + data[8].toInt() * 3600
		val direction = if (data[9] != (-1).toByte()) 0 else 1
		val autoManual = if (data[10] == (-1).toByte()) 1 else 0
		val status = if (data[11] == (-1).toByte()) {
			RunningStatus.PLAY.status
		} else if (data[11] == 0.toByte() && data[12] == 0.toByte()) {
			RunningStatus.STOP.status
		} else {
			RunningStatus.PAUSE.status
		}
		val loopTime = data[13].toInt()

		return GM16RealtimeBean(direction, angle, loopTime, autoManual, time, status)
	}

	/**
	 * Passes, in constructor order, byte 3, the two-byte value at offset 6, byte 5 and byte 4.
	 * This needs at least 8 bytes.
	 */
	fun parseRealtimeCountDown(data: ByteArray): GM16RealtimeCountDown = GM16RealtimeCountDown(data[3].toInt(), ByteUtils.byte2Array2IntStartBySmall(data, 6), data[5].toInt(), data[4].toInt())

	fun parseRealtimeRunningStatus(data: ByteArray): Boolean = data[5] == (-1).toByte()

	/**
	 * Returns byte 5 unchanged as a signed value.
	 */
	fun parseSlowStatus(data: ByteArray): Int = data[5].toInt()

	fun parseTimelapseCommand(data: ByteArray): GM16TimelapseBean {
		val angle = ByteUtils.byte2Array2IntStartBySmall(data, 4)
		val frameTime = data[6].toInt() + data[7].toInt() * 60 + data[8].toInt() * 3600
		val shutterSpeed = data[9].toInt() + data[10].toInt() * 60 + data[11].toInt() * 3600
		val shots = ByteUtils.byte2Array2IntStartBySmall(data, 12)
		val stay = if (data[14] != (-1).toByte()) 0 else 1
		val direction = data[15] == (-1).toByte()
		val status = if (data[16] == (-1).toByte()) {
			RunningStatus.PLAY.status
		} else if (data[16] == 0.toByte() && data[17] == 0.toByte()) {
			RunningStatus.STOP.status
		} else {
			RunningStatus.PAUSE.status
		}

		return GM16TimelapseBean(stay, angle, frameTime, shutterSpeed, shots, direction, status)
	}

	/**
	 * Passes the two-byte values at offsets 7 and 5, then bytes 4 and 3. The frame must hold at
	 * least 9 bytes.
	 */
	fun parseTimelapseCountDown(data: ByteArray): GM16TimelapseCountDown = GM16TimelapseCountDown(ByteUtils.byte2Array2IntStartBySmall(data, 7), ByteUtils.byte2Array2IntStartBySmall(data, 5), data[4].toInt(), data[3].toInt())

	fun parseTimelapseFixedPointCountDown(data: ByteArray): GM16TimelapseFixedPointCountDown {
		val state = data[3].toInt()
		// Remaining time in bytes 4 to 6 and stay time in bytes 9 to 11 use the seconds, minutes,
		// hours sum. The two-byte value at 7 sits between them.
		val leftTime = data[4].toInt() + data[5].toInt() * 60 + data[6].toInt() * 3600
		val shutingTime = ByteUtils.byte2Array2IntStartBySmall(data, 7)
		val stayTime = data[9].toInt() + data[10].toInt() * 60 + data[11].toInt() * 3600

		return GM16TimelapseFixedPointCountDown(state, leftTime, shutingTime, stayTime)
	}

	fun parseTimelapseRunningStatus(data: ByteArray): Boolean = data[5] == (-1).toByte()

	/**
	 * Seconds and minutes are single bytes, and hours come from a two-byte field at offset 5, so
	 * hours may exceed 255. Bytes 10 and 5 with an hour value of 2 give 10 + 300 + 7200 = 7510.
	 */
	fun parseTimelapseTotalTime(data: ByteArray): Int = data[3] + 60 * data[4] + 3600 * ByteUtils.byte2Array2IntStartBySmall(data, 5)

	/**
	 * Left and right differ only in byte 5 (0 here, -1 for right). Byte 6 carries the press state,
	 * so releasing the button needs a second call with pressed false.
	 */
	fun setManualLeft(pressed: Boolean, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 1
		bytes[4] = 2
		bytes[5] = 0
		bytes[6] = (if (pressed) -1 else 0).toByte()
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setManualRight(pressed: Boolean, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 1
		bytes[4] = 2
		bytes[5] = -1
		bytes[6] = (if (!pressed) 0 else -1).toByte()
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setManualRunningMode(mode: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 1
		bytes[4] = 3
		bytes[5] = (if (mode == 1) -1 else 0).toByte()
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	/**
	 * toByte keeps only the low eight bits, so a speed of 300 is sent as 44.
	 */
	fun setManualSpeed(speed: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 1
		bytes[4] = 1
		bytes[5] = speed.toByte()
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setRealtimeAngle(angle: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 2
		bytes[4] = 1
		// Splits the angle low byte first: 720 is sent as 208 and 2, since 2 × 256 + 208 = 720.
		// Bits above 16 are dropped.
		bytes[5] = (angle and 255).toByte()
		bytes[6] = (angle shr 8 and 255).toByte()
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setRealtimeDirection(direction: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 2
		bytes[4] = 3
		bytes[5] = (if (direction == 1) -1 else 0).toByte()
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setRealtimeLoopTimes(times: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 2
		// Only the low eight bits of times are sent.
		bytes[4] = 7
		bytes[5] = times.toByte()
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setRealtimeRunningMode(mode: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 2
		bytes[4] = 4
		bytes[5] = (if (mode == 1) -1 else 0).toByte()
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	/**
	 * Status maps to field and value as follows: 1 gives 5 and -1, 2 gives 5 and 0, 3 gives 6 and
	 * -1, and any other value gives 6 and 0.
	 */
	fun setRealtimeRunningStatus(status: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 2
		if (status == 1 || status == 2) {
			bytes[4] = 5
			bytes[5] = (if (status == 1) -1 else 0).toByte()
		} else {
			bytes[4] = 6
			bytes[5] = (if (status == 3) -1 else 0).toByte()
		}
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setRealtimeTime(hour: Int, minute: Int, second: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 2
		bytes[4] = 2
		// Written in the same seconds, minutes, hours order that the parsers read back, each cut
		// to one byte.
		bytes[5] = second.toByte()
		bytes[6] = minute.toByte()
		bytes[7] = hour.toByte()
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setTimelapseAngle(angle: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 3
		bytes[4] = 1
		bytes[5] = (angle and 255).toByte()
		bytes[6] = (angle shr 8 and 255).toByte()
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setTimelapseDirection(direction: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 3
		bytes[4] = 5
		bytes[5] = (if (direction == 1) -1 else 0).toByte()
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	/**
	 * open true sets byte 5 to -1 and false sets it to 0, under field 6 of mode 3.
	 */
	fun setTimelapseFixedPointShoot(open: Boolean, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 3
		bytes[4] = 6
		bytes[5] = (if (open) -1 else 0).toByte()
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setTimelapseNumOfShots(num: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 3
		bytes[4] = 4
		// The shot count is split low byte first like the angle, so 300 goes out as 44 and 1.
		bytes[5] = (num and 255).toByte()
		bytes[6] = (num shr 8 and 255).toByte()
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	/**
	 * Status maps to field and value as follows: 2 gives 7 and 0, 3 gives 7 and -1, 1 gives 0 and
	 * -1, and anything else gives 0 and 0.
	 */
	fun setTimelapseRunningStatus(status: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 3
		if (status == 2 || status == 3) {
			bytes[4] = 7
			bytes[5] = (if (status == 3) -1 else 0).toByte()
		} else {
			bytes[4] = 0
			bytes[5] = (if (status == 1) -1 else 0).toByte()
		}
		bytes[6] = 0
		bytes[7] = 0
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	/**
	 * Shutter and single-frame time share this layout and differ only in the field byte, 2 versus
	 * 3.
	 */
	fun setTimelapseShutterTime(hour: Int, minute: Int, second: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 3
		bytes[4] = 2
		bytes[5] = second.toByte()
		bytes[6] = minute.toByte()
		bytes[7] = hour.toByte()
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun setTimelapseSingleFrameTime(hour: Int, minute: Int, second: Int, device: BleDevice) {
		val bytes = ByteArray(9)
		bytes[0] = -112
		bytes[1] = 2
		bytes[2] = 5
		bytes[3] = 3
		bytes[4] = 3
		bytes[5] = second.toByte()
		bytes[6] = minute.toByte()
		bytes[7] = hour.toByte()
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	/**
	 * Logs the bean at error level, then sends speed, direction and mode in one eight-byte frame.
	 * Direction 1 and any nonzero mode become -1.
	 */
	fun syncManual(bean: GM16ManualBean, device: BleDevice) {
		LogUtils.e("同步数据 $bean")
		val bytes = ByteArray(8)
		bytes[0] = -112
		bytes[1] = 92
		bytes[2] = 4
		bytes[3] = 1
		bytes[4] = bean.speed.toByte()
		bytes[5] = (if (bean.direction == 1) -1 else 0).toByte()
		bytes[6] = (if (bean.mode != 0) -1 else 0).toByte()
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun syncRealtime(bean: GM16RealtimeBean, device: BleDevice) {
		LogUtils.e("同步数据 $bean")
		val bytes = ByteArray(13)
		bytes[0] = -112
		bytes[1] = 92
		bytes[2] = 9
		bytes[3] = 2
		bytes[4] = (bean.angle and 255).toByte()
		bytes[5] = (bean.angle shr 8 and 255).toByte()

		// Splits the total seconds into hours, minutes and seconds: 3750 gives 1 hour, 62 − 60 = 2
		// minutes and 30 seconds. Each part is then cut to one byte.
		val hour = bean.time / 60 / 60
		val minute = bean.time / 60 - hour * 60
		val second = bean.time % 60

		bytes[6] = second.toByte()
		bytes[7] = minute.toByte()
		bytes[8] = hour.toByte()
		bytes[9] = (if (bean.direction == 1) -1 else 0).toByte()
		bytes[10] = (if (bean.mode != 0) -1 else 0).toByte()
		// Only the low eight bits of loopTimes are sent.
		bytes[11] = bean.loopTimes.toByte()
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}

	fun syncTimelapse(bean: GM16TimelapseBean, device: BleDevice) {
		LogUtils.e("同步数据 $bean")
		val bytes = ByteArray(17)
		bytes[0] = -112
		bytes[1] = 92
		bytes[2] = 13
		bytes[3] = 3
		bytes[4] = (bean.angle and 255).toByte()
		bytes[5] = (bean.angle shr 8 and 255).toByte()

		// Shutter speed is split the same way and goes into bytes 6 to 8.
		var hour = bean.shutterSpeed / 60 / 60
		var minute = bean.shutterSpeed / 60 - hour * 60
		var second = bean.shutterSpeed % 60

		bytes[6] = second.toByte()
		bytes[7] = minute.toByte()
		bytes[8] = hour.toByte()

		// The same three variables are reused for frame time, which goes into bytes 9 to 11.
		hour = bean.frameTime / 60 / 60
		minute = bean.frameTime / 60 - hour * 60
		second = bean.frameTime % 60

		bytes[9] = second.toByte()
		bytes[10] = minute.toByte()
		bytes[11] = hour.toByte()

		bytes[12] = (bean.numOfShots and 255).toByte()
		bytes[13] = (bean.numOfShots shr 8 and 255).toByte()

		bytes[14] = (if (bean.direction == 1) -1 else 0).toByte()
		// Only a value equal to true sends -1; every other value sends 0.
		bytes[15] = (if (bean.fixedPoint == true) -1 else 0).toByte()
		BleDeviceControl.getInstance().checkSum(bytes)
		BleDeviceControl.getInstance().write(bytes, device)
	}
}
