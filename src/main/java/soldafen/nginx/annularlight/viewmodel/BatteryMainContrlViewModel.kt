/*
 * Backs a battery control screen. It subscribes to BLE notifications from the device held in
 * App.getInstance().mDevice, reassembles multi-packet battery reports and splits them into typed
 * sections. The parsed voltage, current, power, temperature and port state go into
 * ObservableFields for data binding. Short reports skip reassembly and go straight to
 * handleSingleInfo, and unless the battery section is too short, each handled section posts its
 * type byte on mBatteryInfoChangeNotifyEvent. Port toggles and power limits flow the other way, as
 * commands built by BleDeviceControl and written to the same device. A firmware check compares the
 * version reported over BLE with the one fetched from the server and posts the result on
 * mCanUpdateEvent. EventBus connection events call read() on connect and clear the subscription
 * marker on disconnect, so registerRxBus must run before those events are delivered.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Arrays
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.BatteryHealthInfo
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.event.ConnectStatus
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.BleDeviceControl
import soldafen.clj.fastble.BleManager
import soldafen.clj.fastble.callback.BleNotifyCallback
import unnamed.ByteArrayUtils
import unnamed.DataSyncUtils2
import com.blankj.utilcode.util.ConvertUtils as DensityUtils2
import org.greenrobot.eventbus.EventBus
import unnamed.SoldafenDevice
import unnamed.ProtocolHelper
import unnamed.SingleLiveEvent
import unnamed.StringUtils
import unnamed.TimeUtils

class BatteryMainContrlViewModel(application: Application) :
    BaseViewModel<AppRepository>(application) {
    /**
     * Result of the last checkForUpdate run; it stays false until both the device and the server
     * versions have been set.
     */
    var canUpdate = false
    /**
     * Must be assigned before any click command runs, because each one passes it to
     * TimeUtils.setVibrator; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Battery temperature in Celsius from the last battery section: the raw unsigned byte minus
     * 40, so 0..255 maps to -40..215.
     */
    var battTempC: Int = 0
    /**
     * Version reported by the device over BLE. It is kept so that whichever of the two versions
     * arrives second triggers the comparison.
     */
    var mDeviceVersion: FirmwareVersion? = null
    /**
     * Version parsed from the server response in getFirmwareInfo.
     */
    var mServerVersion: FirmwareVersion? = null
    /**
     * Built from the cell section (type 0x02). It is only stored here; no observable field is
     * updated from it.
     */
    var healthInfo: BatteryHealthInfo? = null
    /**
     * Set in onNext of the firmware request and read in onComplete, so the parsed response is
     * carried between the two callbacks through this field.
     */
    var mFirmwareJsonObject: FirmwareJsonObject? = null
    //保存的电池使用策略信息
    var batteryStrategyData: ByteArray

    /**
     * 已接收的数据包数量
     */
    var packageCount = 0

    /**
     * 数据包总和
     */
    var packageTotalNum = 1

    /**
     * 拼接之后的所有数据包
     */
    var allInfoByteArray = byteArrayOf()

    /**
     * CP最大输出功率数组
     */
    val usbCPArray = intArrayOf(30, 45, 60, 65, 100)
    /**
     * Port waiting for a connect confirmation: 0 for C1, 1 for C2, 2 for A, -1 for none.
     * openLoadingDialog sets it, and a matching status section with state 1 and charge state 2
     * clears it. This numbering differs from the 1..6 port numbers passed to setConnectState.
     */
    var mCurrentPortIndex = -1

    var deviceMac = ""
    var scene = SoldafenScene()

    /**
     * Posting true shows the loading dialog from openLoadingDialog. False is posted either by the
     * 5000 ms timeout or by a C1, C2 or A status section that confirms the pending port.
     */
    var loadingEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Posts the device record after handleDeviceConnectStatusEvent has written its connection
     * state.
     */
    var mOnlineStateEvent: SingleLiveEvent<SoldafenDevice> = SingleLiveEvent()
    /**
     * MAC for which a notify subscription succeeded. read() returns early while it equals the
     * current device MAC, and a disconnect of that device clears it so the next read() subscribes
     * again.
     */
    var currentReadDeviceMac = ""
    /**
     * Carries the unsigned type byte of each section handled by handleSingleInfo, including type
     * bytes that match no branch.
     */
    var mBatteryInfoChangeNotifyEvent: SingleLiveEvent<Int?> = SingleLiveEvent()
    /**
     * Set to true after the notify subscription succeeds and to false when it fails.
     */
    var mNotifyEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    /**
     * Fired when a pending port is still unconfirmed after the 5000 ms timeout. It also fires when
     * a DC or DP/DTAP toggle is pressed while that port's state is 0.
     */
    var mPortUnLoadDialogEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * 弹出指令处理中弹窗
     */
    var mPreviousInstructionDialogEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Shows the raw hex of the last C1 section only; no other port writes to it.
     */
    lateinit var getCommandInfo: ObservableField<String>
    /**
     * Placeholder "--" used as the remaining-time text when the battery is neither charging nor
     * discharging.
     */
    lateinit var nullStr: ObservableField<String>

    //电池供电信息
    lateinit var batteryNum: ObservableField<Int>
    /**
     * Text such as "25℃/77℉", built from battTempC.
     */
    lateinit var batteryTemp: ObservableField<String>
    /**
     * Text such as "18W (12.0V/1.5A)".
     */
    lateinit var inputPower: ObservableField<String>
    lateinit var chargeState: ObservableField<Int>  //充电中1，放电中2
    lateinit var cellTempTextColor: ObservableField<Int>
    /**
     * Estimated time text such as "~2h0min", or the nullStr placeholder; it is computed in the
     * 0x01 branch of handleSingleInfo.
     */
    var remainderStr: ObservableField<String>

    //C1
    lateinit var c1State: ObservableField<Int>
    /**
     * The per-port groups share a pattern. State and ChargeState hold bytes 1 and 2 of the port
     * section unsigned. VAValue and PValue carry readings only while State is 1 and ChargeState is
     * not 0. LimitPowerProgress is written as an index into usbCPArray for C1 and C2.
     * DisconnectCause holds byte 8.
     */
    lateinit var c1ChargeState: ObservableField<Int>
    lateinit var c1VAValue: ObservableField<String>
    lateinit var c1PValue: ObservableField<String>
    lateinit var c1LimitPowerProgress: ObservableField<Int>
    lateinit var c1DisconnectCause: ObservableField<Int>

    //C2
    lateinit var c2State: ObservableField<Int>
    lateinit var c2ChargeState: ObservableField<Int>
    lateinit var c2VAValue: ObservableField<String>
    lateinit var c2PValue: ObservableField<String>
    lateinit var c2LimitPowerProgress: ObservableField<Int>
    lateinit var c2DisconnectCause: ObservableField<Int>

    //A
    lateinit var aState: ObservableField<Int>
    lateinit var aChargeState: ObservableField<Int>
    lateinit var aVAValue: ObservableField<String>
    lateinit var aPValue: ObservableField<String>
    lateinit var aLimitPowerProgress: ObservableField<Int>
    lateinit var aDisconnectCause: ObservableField<Int>

    //DC12V
    lateinit var dc12vState: ObservableField<Int>
    /**
     * Filled from sections whose type byte is 0x07.
     */
    lateinit var dc12vChargeState: ObservableField<Int>
    lateinit var dc12vVAValue: ObservableField<String>
    lateinit var dc12vPValue: ObservableField<String>
    lateinit var dc12vLimitPowerProgress: ObservableField<Int>
    lateinit var dc12vDisconnectCause: ObservableField<Int>

    //DC8V
    lateinit var dc8vState: ObservableField<Int>
    /**
     * Filled from sections whose type byte is 0x06, which the handler calls DC1.
     */
    lateinit var dc8vChargeState: ObservableField<Int>
    lateinit var dc8vVAValue: ObservableField<String>
    lateinit var dc8vPValue: ObservableField<String>
    lateinit var dc8vLimitPowerProgress: ObservableField<Int>
    lateinit var dc8vDisconnectCause: ObservableField<Int>

    //DP/DTAP
    lateinit var dpDtapState: ObservableField<Int>
    /**
     * Filled from sections whose type byte is 0x08.
     */
    lateinit var dpDtapChargeState: ObservableField<Int>
    lateinit var dpDtapVAValue: ObservableField<String>
    lateinit var dpDtapPValue: ObservableField<String>
    lateinit var dpDtapLimitPowerProgress: ObservableField<Int>
    lateinit var dpDtapDisconnectCause: ObservableField<Int>

    /**
     * Posts canUpdate after every checkForUpdate, including the false result when a version is
     * still missing.
     */
    lateinit var mCanUpdateEvent: SingleLiveEvent<Boolean?>

    //是否可以设置开关，切换按钮
    var mCanSetSwitch = true

    lateinit var deviceType: ObservableField<Int?>

    /**
     * Every bound field starts at a neutral value so the layout can render before any packet
     * arrives: "--" for battery texts, "0V/0A" and "0W" for ports, and -1 for batteryNum and
     * deviceType.
     */
    init {
        getCommandInfo = ObservableField("")
        nullStr = ObservableField("--")
        batteryNum = ObservableField(-1)
        remainderStr = ObservableField("--")
        batteryTemp = ObservableField("--")
        inputPower = ObservableField("--")


        chargeState = ObservableField(0)
        cellTempTextColor = ObservableField(0)
        c1State = ObservableField(0)
        c1ChargeState = ObservableField(0)
        c1VAValue = ObservableField("0V/0A")
        c1PValue = ObservableField("0W")
        c1LimitPowerProgress = ObservableField(5)
        c1DisconnectCause = ObservableField(0)

        c2State = ObservableField(0)
        c2ChargeState = ObservableField(0)
        c2VAValue = ObservableField("0V/0A")
        c2PValue = ObservableField("0W")
        c2LimitPowerProgress = ObservableField(4)
        c2DisconnectCause = ObservableField(0)

        aState = ObservableField(0)
        aChargeState = ObservableField(0)
        aVAValue = ObservableField("0V/0A")
        aPValue = ObservableField("0W")
        aLimitPowerProgress = ObservableField(5)
        aDisconnectCause = ObservableField(0)

        dc12vState = ObservableField(0)
        dc12vChargeState = ObservableField(0)
        dc12vVAValue = ObservableField("0V/0A")
        dc12vPValue = ObservableField("0W")
        dc12vLimitPowerProgress = ObservableField(5)
        dc12vDisconnectCause = ObservableField(0)

        dc8vState = ObservableField(0)
        dc8vChargeState = ObservableField(0)
        dc8vVAValue = ObservableField("0V/0A")
        dc8vPValue = ObservableField("0W")
        dc8vLimitPowerProgress = ObservableField(5)
        dc8vDisconnectCause = ObservableField(0)

        dpDtapState = ObservableField(0)
        dpDtapChargeState = ObservableField(0)
        dpDtapVAValue = ObservableField("0V/0A")
        dpDtapPValue = ObservableField("0W")
        dpDtapLimitPowerProgress = ObservableField(5)
        dpDtapDisconnectCause = ObservableField(0)

        // The default strategy bytes begin with 0x09, the same type byte a strategy section
        // carries, so the array matches the 7-byte layout stored by the 0x09 branch.
        batteryStrategyData = byteArrayOf(9, 1, 1, 2, 3, 4, 5)
        mCanUpdateEvent = SingleLiveEvent()
        deviceType = ObservableField(-1)

    }

    //<editor-fold desc="页面初始化">
    fun initDevices() {

    }
    //</editor-fold>

    //<editor-fold desc = "固件升级">
    fun setDeviceVersion(deviceVersion: FirmwareVersion?) {
        // A null version, for example from a failed parse, is ignored and leaves the earlier value
        // in place.
        if (deviceVersion == null) return
        mDeviceVersion = deviceVersion
        // Either setter may run first; the comparison only yields true once both values are
        // present.
        checkForUpdate()
    }

    fun setServerVersion(serverVersion: FirmwareVersion?) {
        if (serverVersion == null) return
        mServerVersion = serverVersion
        checkForUpdate()
    }

    /**
     * Compares the three version parts in order and decides at the first one that differs. For
     * example, server 1.2.0 against device 1.1.9 decides at the second part (2 > 1), so an update
     * is offered. Equal versions yield false.
     */
    private fun checkForUpdate() {
        canUpdate = if (mServerVersion == null || mDeviceVersion == null) {
            LogUtils.e(mServerVersion, mDeviceVersion)
            false
        } else {
            if (mServerVersion!!.firstVersionCode > mDeviceVersion!!.firstVersionCode) {
                true
            } else if (mServerVersion!!.firstVersionCode == mDeviceVersion!!.firstVersionCode) {
                if (mServerVersion!!.secondVersionCode > mDeviceVersion!!.secondVersionCode) {
                    true
                } else if (mServerVersion!!.secondVersionCode == mDeviceVersion!!.secondVersionCode) {
                    mServerVersion!!.thirdVersionCode > mDeviceVersion!!.thirdVersionCode
                } else {
                    false
                }
            } else {
                false
            }
        }
        mCanUpdateEvent.setValue(canUpdate)
    }

    /**
     * Asks FirmwareNetControl for the release matching the device's lightType and projectName.
     * onNext parses the response, and onComplete checks it, splits it into a FirmwareVersion and
     * hands that to setServerVersion, which runs the comparison.
     */
    fun getFirmwareInfo(device: BleDevice) {
        val lightType = FirmwareNetControl.getUpdateType(device.lightType)
        // No request is made when the type lookup gives a blank string or the device has no
        // project name.
        if (StringUtils.isTrimEmpty(lightType)) {
            return
        }
        if (device.projectName == null) return
        val projectName = device.projectName
        FirmwareNetControl.getFirmwareInfo(
            projectName,
            lightType,
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                // An error ends the request without touching mServerVersion or posting to
                // mCanUpdateEvent.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    if (mFirmwareJsonObject == null) {
                        LogUtils.e("固件升级信息实例化失败")
                    } else {
                        if (mFirmwareJsonObject!!.isResultStatus()) {
                            val firmwareVersion = FirmwareVersion()
                            // A missing versionCode stops here, so no server version is set and no
                            // comparison runs.
                            if (mFirmwareJsonObject!!.getResultData().getVersionCode() == null) {
                                LogUtils.e("固件升级信息实例化失败")
                                return
                            }
                            val versionCode: String =
                                mFirmwareJsonObject!!.getResultData().getVersionCode()
                            // Splits on literal dots, so "1.2.3" gives [1, 2, 3], and empty parts
                            // left by a trailing dot are dropped. Each part must parse as an
                            // integer or toInt throws. Parts after the third are ignored, and with
                            // fewer parts the remaining fields keep their FirmwareVersion
                            // defaults.
                            val versionCodeSplit: MutableList<String> = versionCode.split(Regex("\\."))
                                .dropLastWhile { it.isEmpty() }
                                .toMutableList()
                            LogUtils.e(Arrays.toString(versionCodeSplit.toTypedArray()))
                            for (i in versionCodeSplit.indices) {
                                val subVersionCode = versionCodeSplit[i].toInt()
                                when (i) {
                                    0 -> {
                                        firmwareVersion.firstVersionCode = subVersionCode
                                    }

                                    1 -> {
                                        firmwareVersion.secondVersionCode = subVersionCode
                                    }

                                    2 -> {
                                        firmwareVersion.thirdVersionCode = subVersionCode
                                    }
                                }
                            }
                            setServerVersion(firmwareVersion)
                        } else {
                            // A result flagged as unsuccessful only logs its error code and
                            // message.
                            LogUtils.e(
                                mFirmwareJsonObject!!.getErrorCode(),
                                mFirmwareJsonObject!!.getErrorMessage()
                            )
                        }
                    }
                }

                // Reads the body once into a string and deserialises it with Gson. An IOException
                // while reading is logged, and mFirmwareJsonObject is not reassigned.
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val responseJson = responseBody.string()
                        mFirmwareJsonObject = GsonUtils.fromJson(
                            responseJson,
                            FirmwareJsonObject::class.java
                        )
                        LogUtils.e(responseJson)
                        LogUtils.e(mFirmwareJsonObject)
                    } catch (e: IOException) {
                        LogUtils.e(e.message)
                        e.printStackTrace()
                    }
                }
            })
    }
    //</editor-fold>
    //<editor-fold desc="处理设备状态">
    private fun handleAllInfo(allInfoByteArray: ByteArray) {
        // Splits a reassembled report into fixed sections after its 3-byte header: 8 bytes of
        // battery data, 6 of cell data, six 10-byte port sections and 7 bytes of strategy, 84
        // bytes in all. A shorter array makes sliceArray throw. Each slice's first byte, not its
        // position, selects the branch in handleSingleInfo.
        handleSingleInfo(allInfoByteArray.sliceArray(3..10))//电池
        handleSingleInfo(allInfoByteArray.sliceArray(11..16))//电芯
        handleSingleInfo(allInfoByteArray.sliceArray(17..26))//C1
        handleSingleInfo(allInfoByteArray.sliceArray(27..36))//C2
        handleSingleInfo(allInfoByteArray.sliceArray(37..46))//A
        handleSingleInfo(allInfoByteArray.sliceArray(47..56))//DC1
        handleSingleInfo(allInfoByteArray.sliceArray(57..66))//DC2
        handleSingleInfo(allInfoByteArray.sliceArray(67..76))//DP/DTAP
        handleSingleInfo(allInfoByteArray.sliceArray(77..83))//电池策略
    }

    //单个指令返回的电池信息
    private fun handleSingleInfo(singleInfo: ByteArray) {
        // Volts are rounded to one decimal and amps to two before being parsed back to Float. For
        // example, a raw 12345 gives "12.3" V and a raw 1234 gives "1.23" A.
        val df = DecimalFormat("#.#")
        val df2 = DecimalFormat("#.##")
        // 设置格式化的分隔符为点（而不是根据系统环境自动调整）
        val dfs = DecimalFormatSymbols()
        // The dot matters because each formatted string is parsed again with toFloat, which would
        // throw on a comma-formatted value such as "12,3".
        dfs.decimalSeparator = '.'
        df.decimalFormatSymbols = dfs
        df2.decimalFormatSymbols = dfs
        // Masking with 0xFF reads the byte as unsigned, so type bytes above 0x7F compare
        // correctly. An unknown type matches no branch but is still posted on
        // mBatteryInfoChangeNotifyEvent.
        when (singleInfo[0].toInt() and 0xFF) {//解析首个字节，用于判断是哪个类型数据包
            0x01 -> {//电池信息
                // A battery section needs 8 bytes: type, batteryNum, two-byte voltage, two-byte
                // current, temperature and charge state. A shorter one returns without posting the
                // change event.
                if (singleInfo.size < 8) return
                Log.e(
                    "onCharacteristic2:",
                    "处理电池信息指令：${DensityUtils2.bytes2HexString(singleInfo)}"
                )
                // batteryNum holds byte 1 unsigned and also feeds the remaining-time estimate
                // below.
                batteryNum.set(singleInfo[1].toInt() and 0xFF)

                // Worked example: raw voltage 12000 and current 1500 give 12.0 V and 1.5 A, so
                // inputW = rint(18.0) = 18 and the text reads "18W (12.0V/1.5A)".
                val inputV = (df.format(ByteArrayUtils.byte2Array2Int(singleInfo[2], singleInfo[3]) / 1000f))
                    .toFloat()
                val inputA = (df2.format(ByteArrayUtils.byte2Array2Int(singleInfo[4], singleInfo[5]) / 1000f))
                    .toFloat()
                val inputW = Math.rint((inputV * inputA).toDouble()).toFloat().toInt()
                inputPower.set("${inputW}W (${inputV}V/${inputA}A)")

                // With the offset of 40, a raw 65 gives 25℃. That converts as 25 × 1.8 = 45,
                // rounded half-up, plus 32, giving 77℉.
                battTempC = (singleInfo[6].toInt() and 0xFF) - 40
                val battTempF =
                    BigDecimal((battTempC * 1.8f).toDouble()).setScale(0, RoundingMode.HALF_UP)
                        .toFloat().plus(32).toInt()
                batteryTemp.set("${battTempC}℃/${battTempF}℉")

                // Charge state 1 and 2 select an estimate; any other value shows the placeholder.
                val charge = singleInfo[7].toInt() and 0xFF
                chargeState.set(charge)
                when (charge) {
                    0x01 -> {//充电中
                        // While charging, the estimate uses the share still missing up to 100;
                        // while discharging, it uses batteryNum itself. Both scale the constant
                        // 6.8 and divide by the current. Example: batteryNum 50 and 1.7 A give 6.8
                        // × 50 / 100 / 1.7 = 2.0, shown as "~2h0min".
                        val rate = 100 - batteryNum.get()!!
                        val result: Pair<Int, Double> =
                            separateIntAndFraction(6.8 * rate / 100f / inputA)
                        remainderStr.set("~${result.first}h${(result.second * 60).toInt()}min")

                    }

                    0x02 -> {//放电中
                        val rate = batteryNum.get()!!
                        val result: Pair<Int, Double> =
                            separateIntAndFraction(6.8 * rate / 100f / inputA)
                        remainderStr.set("~${result.first}h${(result.second * 60).toInt()}min")
                    }

                    else -> {
                        remainderStr.set(nullStr.get())

                    }

                }
            }

            0x02 -> {//电芯信息
                Log.e(
                    "onCharacteristic2:",
                    "处理电芯健康信息：${DensityUtils2.bytes2HexString(singleInfo)}"
                )
                // Byte 1 is the health state, and bytes 2-3 and 4-5 go through
                // ByteArrayUtils.byte2Array2Int as the cycle and start values. No length check
                // guards these reads, so the section must hold at least 6 bytes.
                val healthState = singleInfo[1].toInt() and 0xFF
                val cycleTime =
                    ByteArrayUtils.byte2Array2Int(singleInfo[2], singleInfo[3])
                val startTime =
                    ByteArrayUtils.byte2Array2Int(singleInfo[4], singleInfo[5])
                healthInfo = BatteryHealthInfo(healthState, cycleTime, startTime)

            }

            0x03 -> {//C1口信息
                Log.e(
                    "onCharacteristic2:",
                    "处理USB C1口信息：${DensityUtils2.bytes2HexString(singleInfo)}"
                )
                getCommandInfo.set(DensityUtils2.bytes2HexString(singleInfo))
                c1State.set(singleInfo[1].toInt() and 0xFF)
                c1ChargeState.set(singleInfo[2].toInt() and 0xFF)
                // Confirms a pending C1 connect: state 1 with charge state 2 while
                // mCurrentPortIndex is 0 hides the loading dialog and clears the index. Clearing
                // it also keeps the timeout in openLoadingDialog from firing
                // mPortUnLoadDialogEvent.
                if (c1State.get() == 1 && c1ChargeState.get() == 2 && mCurrentPortIndex == 0) {
                    loadingEvent.setValue(false)
                    mCurrentPortIndex = -1
                }
                val c1_v =
                    (df.format(ByteArrayUtils.byte2Array2Int(singleInfo[3], singleInfo[4]) / 1000f)).toFloat()
                val c1_a =
                    (df2.format(ByteArrayUtils.byte2Array2Int(singleInfo[5], singleInfo[6]) / 1000f)).toFloat()
                val c1_w = Math.rint((c1_v * c1_a).toDouble()).toFloat().toInt()
                // Readings are shown only while the port state is 1 and the charge state is
                // non-zero. Every other combination shows zeros, so a port that turns off drops
                // its last readings.
                if (c1State.get() == 1) {
                    if (c1ChargeState.get() == 0) {
                        c1VAValue.set("0V/0A")
                        c1PValue.set("0W")
                    } else {
                        c1VAValue.set("${c1_v}V/${c1_a}A")
                        c1PValue.set("${c1_w}W")
                    }
                } else {
                    c1VAValue.set("0V/0A")
                    c1PValue.set("0W")
                }

                val c1LimitPower = singleInfo[7].toInt() and 0xFF

                // Looks up the reported limit in usbCPArray, and a match gives its index: 65 gives
                // 3, for example. Any value not listed, such as 50 or 0, keeps index 4, the
                // largest entry.
                var c1LimitIndex = usbCPArray.size - 1 //此处简单处理，若CP输出功率读取不到则默认为最大功率
                for (i in usbCPArray.indices) {
                    if (usbCPArray[i] == c1LimitPower) {
                        c1LimitIndex = i
                        break
                    }
                }
                c1LimitPowerProgress.set(c1LimitIndex)
                c1DisconnectCause.set(singleInfo[8].toInt() and 0xFF)
                val c1NotifySwitch = singleInfo[9].toInt() and 0x09

            }


            0x04 -> {//C2口信息
                Log.e(
                    "onCharacteristic2:",
                    "处理USB C2口信息：${DensityUtils2.bytes2HexString(singleInfo)}"
                )
                // Same layout and rules as the C1 section, with pending index 1 and without
                // updating getCommandInfo.
                c2State.set(singleInfo[1].toInt() and 0xFF)
                c2ChargeState.set(singleInfo[2].toInt() and 0xFF)
                if (c2State.get() == 1 && c2ChargeState.get() == 2 && mCurrentPortIndex == 1) {
                    loadingEvent.setValue(false)
                    mCurrentPortIndex = -1
                }
                val c2_v =
                    (df.format(ByteArrayUtils.byte2Array2Int(singleInfo[3], singleInfo[4]) / 1000f)).toFloat()
                val c2_a =
                    (df2.format(ByteArrayUtils.byte2Array2Int(singleInfo[5], singleInfo[6]) / 1000f)).toFloat()
                val c2_w = Math.rint((c2_v * c2_a).toDouble()).toFloat().toInt()
                if (c2State.get() == 1) {
                    if (c2ChargeState.get() == 0) {
                        c2VAValue.set("0V/0A")
                        c2PValue.set("0W")
                    } else {
                        c2VAValue.set("${c2_v}V/${c2_a}A")
                        c2PValue.set("${c2_w}W")
                    }
                } else {
                    c2VAValue.set("0V/0A")
                    c2PValue.set("0W")
                }

                val c2LimitPower = singleInfo[7].toInt() and 0xFF
                var c2LimitIndex = usbCPArray.size - 1//此处简单处理，若CP输出功率读取不到则默认为最大功率
                for (i in usbCPArray.indices) {
                    if (usbCPArray[i] == c2LimitPower) {
                        c2LimitIndex = i
                        break
                    }
                }
                c2LimitPowerProgress.set(c2LimitIndex)
                c2DisconnectCause.set(singleInfo[8].toInt() and 0xFF)
                val c2NotifySwitch = singleInfo[9].toInt() and 0x09
            }

            0x05 -> {//A口信息
                Log.e(
                    "onCharacteristic2:",
                    "处理USB A1口信息：${DensityUtils2.bytes2HexString(singleInfo)}"
                )
                // Same as C1 with pending index 2, except that byte 7 is not mapped to
                // aLimitPowerProgress.
                aState.set(singleInfo[1].toInt() and 0xFF)
                aChargeState.set(singleInfo[2].toInt() and 0xFF)
                if (aState.get() == 1 && aChargeState.get() == 2 && mCurrentPortIndex == 2) {
                    loadingEvent.setValue(false)
                    mCurrentPortIndex = -1
                }
                val a_v = (df.format(ByteArrayUtils.byte2Array2Int(singleInfo[3], singleInfo[4]) / 1000f)).toFloat()
                val a_a =
                    (df2.format(ByteArrayUtils.byte2Array2Int(singleInfo[5], singleInfo[6]) / 1000f)).toFloat()
                val a_w = Math.rint((a_v * a_a).toDouble()).toFloat().toInt()
                if (aState.get() == 1) {
                    if (aChargeState.get() == 0) {
                        aVAValue.set("0V/0A")
                        aPValue.set("0W")
                    } else {
                        aVAValue.set("${a_v}V/${a_a}A")
                        aPValue.set("${a_w}W")
                    }
                } else {
                    aVAValue.set("0V/0A")
                    aPValue.set("0W")
                }

                aDisconnectCause.set(singleInfo[8].toInt() and 0xFF)
                val a_notifySwitch = singleInfo[9].toInt() and 0x09
            }

            0x06 -> {//DC1（8V）信息
                Log.e("onCharacteristic2:", "处理DC1口信息：  ${DensityUtils2.bytes2HexString(singleInfo)}")
                // Writes the dc8v fields. There is no pending-index check, since the DC toggles do
                // not open the loading dialog.
                dc8vState.set(singleInfo[1].toInt() and 0xFF)
                dc8vChargeState.set(singleInfo[2].toInt() and 0xFF)
                val dc1_v =
                    (df.format(ByteArrayUtils.byte2Array2Int(singleInfo[3], singleInfo[4]) / 1000f)).toFloat()
                val dc1_a =
                    (df2.format(ByteArrayUtils.byte2Array2Int(singleInfo[5], singleInfo[6]) / 1000f)).toFloat()
                val dc1_w = Math.rint((dc1_v * dc1_a).toDouble()).toFloat().toInt()
                if (dc8vState.get() == 1) {
                    if (dc8vChargeState.get() == 0) {
                        dc8vVAValue.set("0V/0A")
                        dc8vPValue.set("0W")
                    } else {
                        dc8vVAValue.set("${dc1_v}V/${dc1_a}A")
                        dc8vPValue.set("${dc1_w}W")
                    }

                } else {
                    dc8vVAValue.set("0V/0A")
                    dc8vPValue.set("0W")
                }

                dc8vDisconnectCause.set(singleInfo[8].toInt() and 0xFF)
                val dc1_notifySwitch = singleInfo[9].toInt() and 0x09
            }

            0x07 -> {//DC2（12V）信息
                Log.e("onCharacteristic2:", "处理DC2口信息：  ${DensityUtils2.bytes2HexString(singleInfo)}")

                // Writes the dc12v fields with the same display rules as the DC1 branch.
                dc12vState.set(singleInfo[1].toInt() and 0xFF)
                dc12vChargeState.set(singleInfo[2].toInt() and 0xFF)
                val dc2_v =
                    (df.format(ByteArrayUtils.byte2Array2Int(singleInfo[3], singleInfo[4]) / 1000f)).toFloat()
                val dc2_a =
                    (df2.format(ByteArrayUtils.byte2Array2Int(singleInfo[5], singleInfo[6]) / 1000f)).toFloat()
                val dc2_w = Math.rint((dc2_v * dc2_a).toDouble()).toFloat().toInt()
                if (dc12vState.get() == 1) {
                    if (dc12vChargeState.get() == 0) {
                        dc12vVAValue.set("0V/0A")
                        dc12vPValue.set("0W")
                    } else {
                        dc12vVAValue.set("${dc2_v}V/${dc2_a}A")
                        dc12vPValue.set("${dc2_w}W")
                    }
                } else {
                    dc12vVAValue.set("0V/0A")
                    dc12vPValue.set("0W")
                }

                val dc2_limitPower = singleInfo[7].toInt() and 0xFF
                dc12vDisconnectCause.set(singleInfo[8].toInt() and 0xFF)
                val dc2_notifySwitch = singleInfo[9].toInt() and 0x09
            }

            0x08 -> {//DP/DTAP口信息
                Log.e(
                    "onCharacteristic2:",
                    "处理DP/DTAP口信息：${DensityUtils2.bytes2HexString(singleInfo)}"
                )
                // Writes the dpDtap fields with the same display rules as the DC branches.
                dpDtapState.set(singleInfo[1].toInt() and 0xFF)
                dpDtapChargeState.set(singleInfo[2].toInt() and 0xFF)
                val dpDtap_v =
                    (df.format(ByteArrayUtils.byte2Array2Int(singleInfo[3], singleInfo[4]) / 1000f)).toFloat()
                val dpDtap_a =
                    (df2.format(ByteArrayUtils.byte2Array2Int(singleInfo[5], singleInfo[6]) / 1000f)).toFloat()
                val dpDtap_w = Math.rint((dpDtap_v * dpDtap_a).toDouble()).toFloat().toInt()
                if (dpDtapState.get() == 1) {
                    if (dpDtapChargeState.get() == 0) {
                        dpDtapVAValue.set("0V/0A")
                        dpDtapPValue.set("0W")
                    } else {
                        dpDtapVAValue.set("${dpDtap_v}V/${dpDtap_a}A")
                        dpDtapPValue.set("${dpDtap_w}W")
                    }
                } else {
                    dpDtapVAValue.set("0V/0A")
                    dpDtapPValue.set("0W")
                }

                val dpDtap_limitPower = singleInfo[7].toInt() and 0xFF
                dpDtapDisconnectCause.set(singleInfo[8].toInt() and 0xFF)
                val dpDtap_notifySwitch = singleInfo[9].toInt() and 0x09
            }

            0x09 -> {//电源策略信息
                Log.e(
                    "onCharacteristic2:",
                    "处理供电策略信息： ${DensityUtils2.bytes2HexString(singleInfo)}"
                )
                // These bytes are read as signed values. The slice itself, type byte included,
                // then becomes batteryStrategyData, so it keeps the same 7-byte layout as the
                // default.
                val timeOut = singleInfo[1].toInt()
                val chargeStateValue = singleInfo[2].toInt()
                val dischargeStateValue = singleInfo[3].toInt()
                val calibrationInterval = singleInfo[4].toInt()
                val controlSwitch = singleInfo[5].toInt()
                val lastValue = singleInfo[6].toInt()
                batteryStrategyData = singleInfo

            }
        }
        // Posted for every section that reaches this point, whether its type is known or not, so
        // observers learn which section changed.
        mBatteryInfoChangeNotifyEvent.value = singleInfo[0].toInt() and 0xFF
    }
    //</editor-fold>

    //<editor-fold desc="蓝牙控制">
    //<editor-fold desc = "设备读取、注册广播">
    //设备读取
    fun read() {
        // Three guards return without subscribing again: no device, a device with an empty MAC, or
        // a subscription already recorded for this MAC.
        if (App.getInstance().mDevice == null) {
            return
        }
        if (App.getInstance().mDevice.getMac().isEmpty()) {
            return
        }
        if (currentReadDeviceMac == App.getInstance().mDevice.getMac()) {
            return
        }
        // Subscribes to notifications on the given service and characteristic UUIDs of the current
        // device. Every notification then arrives in onCharacteristicChanged below.
        BleManager.getInstance().notify(
            App.getInstance().mDevice,
            "69400001-B5A3-F393-E0A9-E50E24DCCA99",
            "69400003-B5A3-F393-E0A9-E50E24DCCA99",
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    // Recording the MAC only on success lets a later read() retry after a failed
                    // subscription.
                    currentReadDeviceMac = App.getInstance().mDevice.getMac()
                    mNotifyEvent.setValue(true)
                }

                override fun onNotifyFailure(exception: BleException) {
                    mNotifyEvent.setValue(false)
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtils.d("onCharacteristicChanged:" + DensityUtils2.bytes2HexString(data))
                    LogUtils.d(
                        "onCharacteristicChanged: bleDevice.name ==  ${
                            App.getInstance().mDevice.getName()
                        }"
                    )
                    Log.d("onCharacteristicChangedDebug:", DensityUtils2.bytes2HexString(data))

                    //固件版本
                    if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                        val version: FirmwareVersion? =
                            BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data)
                        LogUtils.e(version)
                        setDeviceVersion(version)
                    } else if (BleDeviceControl.getInstance()
                            .isBatteryPortConnectCommand(data)
                    ) {
                        mCanSetSwitch = true
                    } else if (packageCount == 0 && !BleDeviceControl.getInstance()
                            .isBatteryInfoCommand(
                                data
                            )
                    ) {
                        // Returning here keeps unrelated packets out of the battery parser while
                        // no report is being assembled.
                        return
                    }
                    //电池信息
                    if (packageCount == 0 && BleDeviceControl.getInstance()
                            .isBatteryInfoCommand(data)
                    ) {
                        //分多个包发
                        val lengthD: Int = data[2].toInt() and 0xFF
                        // A length byte above 16 means the report spans several notifications. The
                        // count is (length - 17) / 20 + 2 with integer division: length 81 gives
                        // 64 / 20 = 3, plus 2, so 5 packets. The first packet starts a new buffer
                        // and counts as 1.
                        if ((data[2].toInt() and 0xFF) > 16) {
                            packageTotalNum = (lengthD - 17) / 20 + 2
                            allInfoByteArray = byteArrayOf()
                            // The first packet is kept whole, header included, so the offsets in
                            // handleAllInfo count from its first byte.
                            allInfoByteArray += data
                            packageCount++
                        } else {
                            // A single-packet report drops its 3-byte header and goes straight to
                            // handleSingleInfo as one section.
                            val receiveData: ByteArray = data.sliceArray(3 until data.size)
                            handleSingleInfo(receiveData)
                        }
                    } else if (packageCount != 0) {
                        // While a reassembly is running, each notification is appended in arrival
                        // order without checking its content.
                        allInfoByteArray += data
                        packageCount++
                        if (packageCount == packageTotalNum) {
                            Log.e(
                                "onCharacteristicFF:",
                                "拼接完成：${DensityUtils2.bytes2HexString(allInfoByteArray)}"
                            )
                            // The counters are reset before the checksum test, so both accepted
                            // and rejected reports leave the parser ready for the next first
                            // packet.
                            packageCount = 0
                            packageTotalNum = 1
                            // Only a report accepted by ProtocolHelper.checkData is split; a
                            // rejected one is discarded whole.
                            if (ProtocolHelper.checkData(allInfoByteArray)) {
                                Log.e("onCharacteristicF1:", "校验数据正确，数据处理：")
                                handleAllInfo(allInfoByteArray)
                            } else {
                                Log.e("onCharacteristicF2:", "校验数据错误，数据丢弃！！")
                            }
                        }
                    }
                }
            })
    }
    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="Rxjava处理">
    //注册RxBus
    override fun registerRxBus() {
        // EventBus registration is what lets the @Subscribe handlers below receive events.
        // removeRxBus must undo it, because EventBus keeps registered subscribers referenced.
        super.registerRxBus()
        EventBus.getDefault().register(this)
    }

    //移除RxBus
    override fun removeRxBus() {
        super.removeRxBus()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registered for online status events but takes no action on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDeviceOnlineStatusEvent(event: DeviceOnlineStatusEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDeviceConnectStatusEvent(event: DeviceConnectStatusEvent) {
        // Events for a MAC that DataSyncUtils2 does not know are ignored.
        val device: SoldafenDevice? = DataSyncUtils2.getDeviceByMac(event.device.deviceMac)
        if (device == null) {
            return
        }
        // Both flags follow the connection state: true only for CONNECTED and false for any other
        // status.
        device.isCollect = event.status == ConnectStatus.CONNECTED
        device.setSwitchPower(event.status == ConnectStatus.CONNECTED)
        device.update()
        // Copies the flag onto the app's current device when the MACs match, since read() and the
        // commands use that instance.
        if (App.getInstance().mDevice.getMac().equals(device.deviceMac)) {
            App.getInstance().mDevice.isCollect = device.isCollect
        }
        mOnlineStateEvent.setValue(device)

        // A connect triggers read(), which subscribes unless a subscription for this MAC is
        // already recorded.
        if (event.status == ConnectStatus.CONNECTED) {
            read()
        } else if (event.status == ConnectStatus.DISCONNECTED) {
            // 设备断开连接时，移除当前设备以便下次连接时重新注册广播
            if (currentReadDeviceMac == event.device.deviceMac) {
                currentReadDeviceMac = ""
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="工具方法">
    fun separateIntAndFraction(number: Double): Pair<Int, Double> {
        // Splits using the decimal string rather than arithmetic. For example, 2.75 becomes
        // "2.75", giving 2 and 75 / 10^2 = 0.75, which the caller turns into 45 minutes. Strings
        // without a dot, such as "Infinity" or "NaN", take the early return.
        val input = number.toString()
        val dotIndex = input.indexOf('.')
        if (dotIndex == -1) {
            // 如果没有发现小数点，返回原数字作为整数，小数部分为0
            return Pair(number.toInt(), 0.0)
        }
        val intPart = input.substring(0, dotIndex).toInt()
        val fractionalPart = input.substring(dotIndex + 1).toDouble() / Math.pow(
            10.0,
            input.substring(dotIndex + 1).length.toDouble()
        )
        return Pair(intPart, fractionalPart)
//        上面代码这个函数将输入的Double类型数字转换为字符串，找到小数点的位置，然后分别提取整数部分和小数部分。对于小数部分，我们通过除以10的幂次方来得到准确的小数值。
//        请注意，这种方法在处理极大或极小的数字时可能会遇到精度问题。如果你的应用需要处理这类数字，可能需要考虑使用专门的高精度数学库。
    }
    //</editor-fold>

    //<editor-fold desc="业务方法">
    fun setC1ConnectState(isConnect: Boolean) {
        // Port numbers sent with connect commands: 1 for C1, 2 for C2, 3 for A, 4 for DC 8V, 5 for
        // DC 12V and 6 for DP/DTAP.
        setConnectState(isConnect, 1)
    }

    /**
     * Limit-power commands number the ports differently: 2 for C1, 3 for C2 and 4 for A.
     * limitPower is passed through unchanged.
     */
    fun setC1LimitPower(limitPower: Int) {
        BleDeviceControl.getInstance()
            .write(
                BleDeviceControl.getInstance().setLimitPower(2, limitPower),
                App.getInstance().mDevice
            )
    }


    fun setC2ConnectState(isConnect: Boolean) {
        setConnectState(isConnect, 2)
    }

    fun setC2LimitPower(limitPower: Int) {
        BleDeviceControl.getInstance()
            .write(
                BleDeviceControl.getInstance().setLimitPower(3, limitPower),
                App.getInstance().mDevice
            )
    }


    fun setAConnectState(isConnect: Boolean) {
        setConnectState(isConnect, 3)
    }

    fun setALimitPower(limitPower: Int) {
        BleDeviceControl.getInstance()
            .write(
                BleDeviceControl.getInstance().setLimitPower(4, limitPower),
                App.getInstance().mDevice
            )
    }

    fun setDc8vConnectState(isConnect: Boolean) {
        setConnectState(isConnect, 4)
    }


    fun setDc12vConnectState(isConnect: Boolean) {
        setConnectState(isConnect, 5)
    }

    fun setDpDtapConnectState(isConnect: Boolean) {
        setConnectState(isConnect, 6)
    }

    /**
     * Builds the single-port connect command through BleDeviceControl and writes it to
     * App.getInstance().mDevice; no confirmation is awaited here.
     */
    fun setConnectState(isConnect: Boolean, portIndex: Int) {
        BleDeviceControl.getInstance().write(
            BleDeviceControl.getInstance().setSinglePortConnectState(
                isConnect,
                portIndex
            ), App.getInstance().mDevice
        )
    }

    /**
     * Must run on a thread with a Looper, or Looper.myLooper()!! throws. After 5000 ms the dialog
     * is hidden in every case, and mPortUnLoadDialogEvent fires only if no status section has
     * cleared this port's index in the meantime. If a different port was opened meanwhile, the
     * earlier timeout stays silent.
     */
    private fun openLoadingDialog(portIndex: Int) {
        mCurrentPortIndex = portIndex
        loadingEvent.setValue(true)
        Handler(Looper.myLooper()!!).postDelayed({
            loadingEvent.setValue(false)
            if (mCurrentPortIndex == portIndex) {
                mPortUnLoadDialogEvent.call()
            }
        }, 5000)
    }
    //</editor-fold>

    //<editor-fold desc="点击事件">
    var onUSBC1Control: BindingCommand<*> = BindingCommand<Any?> (BindingAction {
        TimeUtils.setVibrator(mContext)
        if (!mCanSetSwitch) {
            mPreviousInstructionDialogEvent.call()
            return@BindingAction
        }
        // mCanSetSwitch is shared by the C1, C2 and A commands, so a pending toggle on one port
        // blocks the other two as well.
        mCanSetSwitch = false
        Handler(Looper.myLooper()!!).postDelayed({
            mCanSetSwitch = true
        }, 7000)
        if (null == c1State.get() || c1State.get() != 1) {
            setC1ConnectState(true)
            openLoadingDialog(0)
        } else {
            setC1ConnectState(false)
        }
    })

    /**
     * Same flow as onUSBC1Control for C2, with pending index 1.
     */
    var onUSBC2Control: BindingCommand<*> = BindingCommand<Any?> (BindingAction {
        TimeUtils.setVibrator(mContext)
        if (!mCanSetSwitch) {
            mPreviousInstructionDialogEvent.call()
            return@BindingAction
        }
        mCanSetSwitch = false
        Handler(Looper.myLooper()!!).postDelayed({
            mCanSetSwitch = true
        }, 7000)
        if (null == c2State.get() || c2State.get() != 1) {
            setC2ConnectState(true)
            openLoadingDialog(1)
        } else {
            setC2ConnectState(false)
        }
    })

    /**
     * Same flow for the A port, with pending index 2.
     */
    var onUSBAControl: BindingCommand<*> = BindingCommand<Any?> (BindingAction {
        TimeUtils.setVibrator(mContext)
        if (!mCanSetSwitch) {
            mPreviousInstructionDialogEvent.call()
            return@BindingAction
        }
        mCanSetSwitch = false
        Handler(Looper.myLooper()!!).postDelayed({
            mCanSetSwitch = true
        }, 7000)
        if (null == aState.get() || aState.get() != 1) {
            setAConnectState(true)
            openLoadingDialog(2)
        } else {
            setAConnectState(false)
        }
    })

    /**
     * DC toggles have no 7000 ms lock and no loading dialog. State 1 sends disconnect, 2 sends
     * connect and 0 shows mPortUnLoadDialogEvent; null or any other value sends nothing.
     */
    var onDc8vControl: BindingCommand<*> = BindingCommand<Any?> (BindingAction {
        TimeUtils.setVibrator(mContext)
        if (null == dc8vState.get() || dc8vState.get() != 0) {
            if (dc8vState.get() == 1) {
                setDc8vConnectState(false)
            } else if (dc8vState.get() == 2) {
                setDc8vConnectState(true)
            }
        } else {
            mPortUnLoadDialogEvent.call()
        }
    })

    /**
     * Same rules as onDc8vControl, applied to the 12 V port.
     */
    var onDc12vControl: BindingCommand<*> = BindingCommand<Any?> (BindingAction {
        TimeUtils.setVibrator(mContext)
        if (null == dc12vState.get() || dc12vState.get() != 0) {
            if (dc12vState.get() == 1) {
                setDc12vConnectState(false)
            } else if (dc12vState.get() == 2) {
                setDc12vConnectState(true)
            }
        } else {
            mPortUnLoadDialogEvent.call()
        }
    })

    /**
     * Same rules as onDc8vControl, applied to the DP/DTAP port.
     */
    var onDpDtapControl: BindingCommand<*> = BindingCommand<Any?> (BindingAction {
        TimeUtils.setVibrator(mContext)
        if (null == dpDtapState.get() || dpDtapState.get() != 0) {
            if (dpDtapState.get() == 1) {
                setDpDtapConnectState(false)
            } else if (dpDtapState.get() == 2) {
                setDpDtapConnectState(true)
            }
        } else {
            mPortUnLoadDialogEvent.call()
        }
    })
    //</editor-fold>
}
