/*
 * Holds a BLE device's advanced settings as observable fields and decides whether its firmware can
 * be updated. Two inputs feed that decision: getFirmwareInfo fetches and parses the server's
 * firmware record, and read listens for the device's firmware-version notification. Each input
 * ends in its own setter, and both setters run checkForUpdate, so the result is only meaningful
 * once both versions have arrived, whatever the order. initData must run before either tip getter,
 * and flashBleDevice must be assigned before read or sendAdvancedSettingData, since both
 * properties are lateinit.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Context

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.IOException

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.BleManager
import soldafen.clj.fastble.callback.BleNotifyCallback
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.R
import unnamed.BleCommander
import unnamed.ProjectorCommands
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl
import unnamed.SingleLiveEvent
import unnamed.AppRepository
import com.blankj.utilcode.util.ConvertUtils as ByteUtils
import com.blankj.utilcode.util.StringUtils as StringChecker

import okhttp3.ResponseBody

class FlashAdvancedSettingViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    lateinit var flashBleDevice: BleDevice
    lateinit var mContext: Context
    /**
     * Stays null until the server response has been parsed; while null, checkForUpdate reports
     * false.
     */
    var mServerVersion: FirmwareVersion? = null
    /**
     * Stays null until the device notification arrives; while null, checkForUpdate reports false.
     */
    var mDeviceVersion: FirmwareVersion? = null
    var mFirmwareJsonObject: FirmwareJsonObject? = null


    /**
     * Bound state for the layout, set together with mCanUpdateEvent on every checkForUpdate call.
     */
    var canUpdate: ObservableField<Boolean> = ObservableField(false)

    var mCanUpdateEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    var isCallBackPrompt: ObservableField<Boolean> = ObservableField(false)

    /**
     * Index rather than a duration: getStandbyTimeTip maps 0 to 3 to fixed numbers, and all three
     * command variants send it.
     */
    var standbyTime: ObservableField<Int> = ObservableField(0)

    /**
     * Sent only by the Q6 and XSystem command variants.
     */
    var powerStep: ObservableField<Int> = ObservableField(0)


    var powerDisplayMode: ObservableField<Int> = ObservableField(0)


    /**
     * Index from 1 to 6 shown by getScreenStandbyTimeTip in 30-second steps; other values show the
     * close text.
     */
    var screenStandbyTime: ObservableField<Int> = ObservableField(0)

    var isQ6Device: ObservableField<Boolean> = ObservableField(false)

    /**
     * Checked before isQ6Device in sendAdvancedSettingData, so it wins when both are true.
     */
    var isSupportXSystem: ObservableField<Boolean> = ObservableField(false)

    var isXSystemOpen:ObservableField<Boolean > = ObservableField(false)

    var currentBattery: Int = 100

    fun initData(context: Context) {
        mContext = context
    }

    /**
     * Compares the versions part by part and moves to a lower part only on a tie. Example: server
     * 1.2.0 against device 1.1.9 ties on 1, then 2 > 1 gives true. Equal versions, an older server
     * or any missing side give false.
     */
    fun checkForUpdate() {
        var serverVersion: FirmwareVersion? = mServerVersion
        var deviceVersion: FirmwareVersion? = mDeviceVersion
        var canUpdate = false
        if (deviceVersion != null && serverVersion != null) {
            if (serverVersion.firstVersionCode > deviceVersion.firstVersionCode) {
                canUpdate = true
            } else if (serverVersion.firstVersionCode == deviceVersion.firstVersionCode) {
                if (serverVersion.secondVersionCode > deviceVersion.secondVersionCode) {
                    canUpdate = true
                } else if (serverVersion.secondVersionCode == deviceVersion.secondVersionCode) {
                    if (serverVersion.thirdVersionCode > deviceVersion.thirdVersionCode) {
                        canUpdate = true
                    }
                }
            }
        }
        // Both outputs are written even when the result is false, so observers also see a previous
        // true being cleared.
        this.canUpdate.set(canUpdate)
        this.mCanUpdateEvent.value = canUpdate
    }

    /**
     * Does nothing for a null device or when the update type derived from lightType is blank;
     * otherwise it queries by projectName and that type.
     */
    fun getFirmwareInfo(device: BleDevice?) {
        var mode: String
        if (device != null) {
            mode = FirmwareNetControl.getUpdateType(device.lightType)
            if (!StringChecker.isTrimEmpty(mode)) {
                var modelName: String = device.projectName
                FirmwareNetControl.getFirmwareInfo(
                    modelName,
                    mode,
                    object : Observer<ResponseBody> {
                        override fun onSubscribe(disposable: Disposable) {}
                        // The body can be read only once, so it is parsed straight away. An
                        // IOException is only logged, leaving mFirmwareJsonObject as it was.
                        override fun onNext(responseBody: ResponseBody) {
                            try {
                                val body = responseBody.string()
                                mFirmwareJsonObject = GsonUtils.fromJson(
                                    body,
                                    FirmwareJsonObject::class.java
                                )
                                LogUtils.e(body)
                            } catch (e: IOException) {
                                LogUtils.e(e.message)
                                e.printStackTrace()
                            }
                        }

                        override fun onError(throwable: Throwable) {}
                        // Under the RxJava contract, onComplete does not follow onError, so on a
                        // network error nothing is parsed and canUpdate keeps its value.
                        override fun onComplete() {
                            if (mFirmwareJsonObject != null) {
                                if (mFirmwareJsonObject!!.isResultStatus) {
                                    var firmwareVersion = FirmwareVersion()
                                    // The field is replaced before the versionCode check, so a
                                    // null versionCode returns with mServerVersion holding a fresh
                                    // FirmwareVersion and checkForUpdate not run.
                                    mServerVersion = firmwareVersion
                                    var resultData = mFirmwareJsonObject!!.resultData
                                    if (resultData.versionCode == null) {
                                        LogUtils.e("固件升级信息实例化失败")
                                        return
                                    }
                                    var resultDataVersionCode: String = resultData.versionCode

                                    // 假如不存在3个依序排列的子项：那么根据有效子项去确定对应值
                                    // 存在：根据（0，1，2）这3个子项去确定对应值
                                    var items: Array<String> =
                                        resultDataVersionCode.split("\\.".toRegex())
                                            .dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    LogUtils.e(items.contentToString())
                                    // Each dot-separated part fills one code by position. For
                                    // example, "2.10" sets first to 2 and second to 10 and leaves
                                    // third at its FirmwareVersion default. Parts past index 2 are
                                    // ignored.
                                    for (i in items.indices) {
                                        items[i].toInt().let {

                                            when (i) {
                                                0 -> {
                                                    mServerVersion!!.firstVersionCode = it
                                                }

                                                1 -> {
                                                    mServerVersion!!.secondVersionCode = it
                                                }

                                                2 -> {
                                                    mServerVersion!!.thirdVersionCode = it
                                                }
                                            }
                                        }
                                    }

                                    // Passes the same object back in so the comparison runs with
                                    // the new server version.
                                    setServerVersion(mServerVersion)
                                } else {
                                    // A failed result status only logs the error code and message,
                                    // and neither version changes.
                                    LogUtils.e(
                                        mFirmwareJsonObject!!.errorCode,
                                        mFirmwareJsonObject!!.errorMessage
                                    )
                                }
                            } else {
                                LogUtils.e("固件升级信息实例化失败")
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Needs mContext from initData. For example, standbyTime 2 formats flash_no_activity with 60.
     * Any value outside 0 to 3, including null, returns the never-turn-off text.
     */
    fun getStandbyTimeTip(): String {
        when (standbyTime.get()) {
            0 ->
                return String.format(
                    mContext.resources.getString(R.string.flash_no_activity),
                    5
                )
            1 ->
                return String.format(
                    mContext.resources.getString(R.string.flash_no_activity),
                    30
                )
            2 ->
                return String.format(
                    mContext.resources.getString(R.string.flash_no_activity),
                    60
                )
            3 ->
                return String.format(
                    mContext.resources.getString(R.string.flash_no_activity),
                    90
                )
            else -> return mContext.resources.getString(R.string.flash_never_turn_off)
        }
    }

    /**
     * Values 1 to 6 return fixed labels in 30-second steps, while 0, null or anything above 6 fall
     * through to the close string.
     */
    fun getScreenStandbyTimeTip(): String {
        when (screenStandbyTime.get()) {
            1 -> {
                return "30s"
            }
            2 -> {
                return "1min"
            }
            3 -> {
                return "1min30s"
            }
            4 -> {
                return "2min"
            }
            5 -> {
                return "2min30s"
            }
            6 -> {
                return "3min"
            }
        }
        return mContext.resources.getString(R.string.close)
    }


    fun setServerVersion(version: FirmwareVersion?) {
        mServerVersion = version
        checkForUpdate()
    }

    fun setDeviceVersion(version: FirmwareVersion?) {
        mDeviceVersion = version
        checkForUpdate()
    }

    /**
     * Subscribes to notifications on the given service and characteristic pair. Subscribe success
     * and failure are ignored, so only changed values are acted on, and each one is logged as hex
     * first.
     */
    fun read() {
        BleManager.getInstance().notify(
            flashBleDevice,
            "69400001-B5A3-F393-E0A9-E50E24DCCA99",
            "69400003-B5A3-F393-E0A9-E50E24DCCA99",
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException) {}

                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtils.e("onCharacteristicChanged:" + ByteUtils.bytes2HexString(data))
                    if (ProjectorCommands.getInstance()
                            .isFirmwareVersionCommand(data)
                    ) {
                        // Bytes 3, 4 and 5 become the three codes. Byte.toInt sign-extends, so a
                        // byte above 0x7F gives a negative code.
                        var version: FirmwareVersion = FirmwareVersion()
                        version.firstVersionCode = data[3].toInt()
                        version.secondVersionCode = data[4].toInt()
                        version.thirdVersionCode = data[5].toInt()
                        //设备版本
                        LogUtils.e(version)
                        setDeviceVersion(version)
                    }
                }
            })
    }

    /**
     * Builds exactly one settings command from the current field values and writes it to
     * flashBleDevice. The second argument is always false, and the !! calls throw if a field has
     * been set to null.
     */
    fun sendAdvancedSettingData() {

        // Checks XSystem support first, then Q6; each variant carries more fields than the basic
        // one.
        BleCommander.getInstance().write(if (isSupportXSystem.get() == true){
            ProjectorCommands.getInstance()
                .setAdvancedSettingWithXSystem(
                    isCallBackPrompt.get()!!, false,
                    (standbyTime.get())!!, (powerStep.get())!!,
                    (powerDisplayMode.get())!!, (screenStandbyTime.get())!!, (isXSystemOpen.get())!!
                )
        } else  if (isQ6Device.get() == true) {
            ProjectorCommands.getInstance()
                .setAdvancedSettingQ6(
                    isCallBackPrompt.get()!!, false,
                    (standbyTime.get())!!, (powerStep.get())!!,
                    (powerDisplayMode.get())!!, (screenStandbyTime.get())!!
                )
        } else {
            // The basic variant sends only the prompt flag, false and standbyTime; the power and
            // screen fields are not sent.
            ProjectorCommands.getInstance()
                .setAdvancedSetting(isCallBackPrompt.get()!!, false, (standbyTime.get())!!)
        }, flashBleDevice)
    }

}
