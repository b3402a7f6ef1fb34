/*
 * Drives one M30 light over BLE. read() subscribes m30NotifyCallback to notifications, and the
 * send and query methods write command bytes built by ProjectorCommands. The callback parses
 * replies either into the shared m30ParamsJson or into mDeviceVersion. A separate RxBus
 * subscription watches connection events for the device whose MAC equals deviceMac and reports
 * them through mConnectStateEvent. Firmware checks need two inputs, the server version fetched by
 * getDeviceInfo and the device version from the version-query reply; each arrival reruns
 * checkForUpdate, which can post true only once both are known.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.datasync.M30ParamsJson
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl
import okhttp3.ResponseBody
import unnamed.AppRepository
import unnamed.BleDeviceControl
import soldafen.clj.fastble.BleManager
import soldafen.clj.fastble.callback.BleNotifyCallback
import unnamed.DisposableManager2
import unnamed.SoldafenDevice
import unnamed.ProjectorCommands
import unnamed.RxBus
import unnamed.SingleLiveEvent
import unnamed.StringUtils

class M30ControlViewModel(application: Application) : BaseViewModel<AppRepository>(
    application
) {
    /**
     * Only bus events for a device whose MAC matches this, ignoring case, change
     * mConnectStateEvent; the BLE commands themselves always go to App.getInstance().mDevice.
     */
    var deviceMac: String = ""
    var scene: SoldafenScene = SoldafenScene()
    var notifySuccessEvent = SingleLiveEvent<Boolean>()
    var updateParamsEvent = SingleLiveEvent<Boolean>()
    var canUpdateEvent = SingleLiveEvent<Boolean>()
    /**
     * Shared between directions: notifications overwrite its fields and sendParamsData encodes
     * them, so edits made before sending can be replaced by an incoming parameter reply.
     */
    val m30ParamsJson = M30ParamsJson()
    var mConnectStateEvent = SingleLiveEvent<Boolean>()
    /**
     * Kept so onDestroy can hand the same subscription back to DisposableManager2.
     */
    private var mSubscription: Disposable? = null
    /**
     * Both this and mDeviceVersion must be non-null before checkForUpdate compares anything.
     */
    internal var mServerVersion: FirmwareVersion? = null
    internal var mDeviceVersion: FirmwareVersion? = null
    internal var mFirmwareJsonObject: FirmwareJsonObject? = null
    internal var soldafenDevice: SoldafenDevice? = null

    companion object {
        private const val TAG = "FlashCameraMainViewModel"
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposableManager2.remove(mSubscription)
        // Unregisters the callback from the characteristic that read() subscribed to, so
        // notifications stop reaching this view model once it is destroyed.
        BleManager.getInstance().removeNotifyCallback(
            App.getInstance().mDevice,
            "69400003-B5A3-F393-E0A9-E50E24DCCA99"
        )
    }

    override fun registerRxBus() {
        super.registerRxBus()
        val hashMapObservable = RxBus.getDefault().toObservable(
            HashMap::class.java
        )
        // Each event maps a status code to a device, and only the first entry is examined, so any
        // further entries in the same map are ignored.
        mSubscription = hashMapObservable.subscribe { `object` ->
            val map = `object` as HashMap<Int, BleDevice>
            if (map.entries.iterator().hasNext()) {
                val mCurrentDevice = map.entries.iterator().next()
                var bleDevice: BleDevice? = null
                if (mCurrentDevice.value.mac.equals(deviceMac, ignoreCase = true)) {
                    bleDevice = mCurrentDevice.value
                }
                if (bleDevice != null) {
                    // Codes 10004 and 10003 post false and 10000 posts true; any other code leaves
                    // mConnectStateEvent untouched.
                    if (mCurrentDevice.key == 10004 || mCurrentDevice.key == 10003) {
                        mConnectStateEvent.value = false
                    } else if (mCurrentDevice.key == 10000) {
                        mConnectStateEvent.value = true
                    }
                }
            }
        }
        DisposableManager2.add(mSubscription)
    }


    fun read() {
        // Replies to queryM30Params and queryDeviceInfo are parsed only in m30NotifyCallback, so
        // this must run before those queries for their replies to be handled.
        BleManager.getInstance().notify(
            App.getInstance().mDevice,
            "69400001-B5A3-F393-E0A9-E50E24DCCA99",
            "69400003-B5A3-F393-E0A9-E50E24DCCA99",
            m30NotifyCallback
        )
    }

    /**
     * 设置M30闪灯参数
     */
    fun sendParamsData() {
        // Encodes whatever m30ParamsJson holds at this moment, so callers set its fields first.
        val sendData = ProjectorCommands.getInstance()
            .setM30Params(m30ParamsJson)
        BleDeviceControl.getInstance()
            .write(sendData, App.getInstance().mDevice)
    }

    /**
     * 查询m30灯参数
     */
    fun queryM30Params() {
        // The !! throws if ProjectorCommands returns null instead of silently sending nothing.
        val sendData: ByteArray = ProjectorCommands.getInstance().getM30Params()!!
        BleDeviceControl.getInstance()
            .write(sendData, App.getInstance().mDevice)
    }

    /**
     * 查询m30 设备固件版本
     */
    fun queryDeviceInfo() {
        val sendData: ByteArray = ProjectorCommands.getInstance().getDeviceVersion()!!
        BleDeviceControl.getInstance()
            .write(sendData, App.getInstance().mDevice)
    }

    private val m30NotifyCallback: BleNotifyCallback = object : BleNotifyCallback() {

        override fun onNotifySuccess() {
            Log.e(TAG, "onNotifySuccess: --")
            notifySuccessEvent.value = true
        }

        override fun onNotifyFailure(exception: BleException) {
            Log.e(TAG, "onNotifyFailure: --")
            notifySuccessEvent.value = false
        }

        override fun onCharacteristicChanged(data: ByteArray) {

            LogUtils.e("M30闪光灯返回的数据", ConvertUtils.bytes2HexString(data))
            if (ProjectorCommands.getInstance().isM30ParamsCommand(data)) {
                // The infix and binds tighter than in, so each byte is masked to 0..255 before the
                // range test. Out-of-range values are replaced by a default, not clamped: a status
                // byte of 2 becomes 1, and a mode byte of 5 becomes 0.
                val mCurrentStatus =
                    if (data[7].toInt() and 0xFF in 0..1) data[7].toInt() and 0xFF
                    else 1
                val mCurrentBrightness =
                    if (data[8].toInt() and 0xFF in 1..3) data[8].toInt() and 0xFF
                    else 1
                val mCurrentCCT =
                    if (data[9].toInt() and 0xFF in 1..3) data[9].toInt() and 0xFF
                    else 1
                val mCurrentMode =
                    if (data[10].toInt() and 0xFF in 0..1) data[10].toInt() and 0xFF
                    else 0

                m30ParamsJson.switchStatus = mCurrentStatus
                m30ParamsJson.brightness = mCurrentBrightness
                m30ParamsJson.cct = mCurrentCCT
                m30ParamsJson.currentMode = mCurrentMode

                // Packets shorter than 15 bytes set isOldDevice and skip bytes 11..13, leaving the
                // previous cold, nature and warm values in m30ParamsJson.
                m30ParamsJson.isOldDevice = data.size < 15
                if (m30ParamsJson.isOldDevice == false) {
                    // Bytes 11 to 13 follow the same default rule with their own ranges: a cold
                    // byte of 60 falls outside 50..55 and becomes 55, while a warm byte of 30 is
                    // kept.
                    val mCurrentColdValue =
                        if (data[11].toInt() and 0xFF in 50..55) data[11].toInt() and 0xFF
                        else 55
                    val mCurrentNatureValue =
                        if (data[12].toInt() and 0xFF in 40..49) data[12].toInt() and 0xFF
                        else 40
                    val mCurrentWarmValue =
                        if (data[13].toInt() and 0xFF in 27..39) data[13].toInt() and 0xFF
                        else 27
                    m30ParamsJson.cctColdValue = mCurrentColdValue
                    m30ParamsJson.cctNatureValue = mCurrentNatureValue
                    m30ParamsJson.cctWarmValue = mCurrentWarmValue
                }


                // Fires only after every field is written, so observers read a consistent set.
                updateParamsEvent.call()
            } else if (ProjectorCommands.getInstance().isFirmwareVersionCommand(data)) {
                //第3~5字节为固件版本号
                val mCurrentDeviceVersion = FirmwareVersion(
                    data[3].toInt(),
                    data[4].toInt(),
                    data[5].toInt()
                )
                Log.e(
                    TAG,
                    "onCharacteristicChanged: M30设备固件版本-->$mCurrentDeviceVersion"
                )
                // Goes through setDeviceVersion rather than setMDeviceVersion, so the comparison
                // with any server version already fetched runs at once.
                setDeviceVersion(mCurrentDeviceVersion)
            }

        }
    }


    ///////////////////////////////////////////////
    // 固件升级命令处理
    ///////////////////////////////////////////////
    fun getSoldafenDevice(): SoldafenDevice? {
        return soldafenDevice
    }

    fun setSoldafenDevice(soldafenDevice: SoldafenDevice?) {
        this.soldafenDevice = soldafenDevice
    }

    fun getMServerVersion(): FirmwareVersion? {
        return mServerVersion
    }

    fun setMServerVersion(serverVersion: FirmwareVersion?) {
        mServerVersion = serverVersion
    }

    fun getMDeviceVersion(): FirmwareVersion? {
        return mDeviceVersion
    }

    /**
     * The plain setters store without comparing; only setDeviceVersion and setServerVersion also
     * call checkForUpdate.
     */
    fun setMDeviceVersion(deviceVersion: FirmwareVersion?) {
        mDeviceVersion = deviceVersion
    }

    fun getMFirmwareJsonObject(): FirmwareJsonObject? {
        return mFirmwareJsonObject
    }

    fun setMFirmwareJsonObject(firmwareJsonObject: FirmwareJsonObject?) {
        mFirmwareJsonObject = firmwareJsonObject
    }

    fun setDeviceVersion(deviceVersion: FirmwareVersion?) {
        mDeviceVersion = deviceVersion
        checkForUpdate()
    }

    fun setServerVersion(serverVersion: FirmwareVersion?) {
        mServerVersion = serverVersion
        checkForUpdate()
    }

    /**
     * 检测固件版本对比
     */
    fun checkForUpdate() {
        // Compares the three codes most significant first: server 1.2.0 against device 1.1.9 gives
        // true at the second code, while equal versions or a missing side give false.
        var result = false
        if (mServerVersion != null && mDeviceVersion != null) {
            Log.e(
                TAG,
                "checkForUpdate: 进行对比"
            )
            if (mServerVersion!!.firstVersionCode > mDeviceVersion!!.firstVersionCode) {
                result = true
            } else if (mServerVersion!!.firstVersionCode == mDeviceVersion!!.firstVersionCode) {
                if (mServerVersion!!.secondVersionCode > mDeviceVersion!!.secondVersionCode) {
                    result = true
                } else if (mServerVersion!!.secondVersionCode == mDeviceVersion!!.secondVersionCode) {
                    if (mServerVersion!!.thirdVersionCode > mDeviceVersion!!.thirdVersionCode) {
                        result = true
                    }
                }
            }
        }
        Log.e(
            TAG,
            "checkForUpdate: 版本号对比-->$result"
        )
        // Posted on every call, so the first version to arrive posts false before the second can
        // post true.
        canUpdateEvent.value = result
    }

    /**
     * 查询服务器固件信息
     *
     * @param bleDevice
     */
    fun getDeviceInfo(bleDevice: BleDevice) {
        val deviceCode = bleDevice.projectName
        val deviceType =
            FirmwareNetControl.getUpdateType(bleDevice.lightType)
        // A blank update type for bleDevice.lightType ends the lookup with no request and no
        // canUpdateEvent.
        if (StringUtils.isTrimEmpty(deviceType)) {
            return
        }
        FirmwareNetControl.getFirmwareInfo(
            deviceCode,
            deviceType,
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseBody: ResponseBody) {
                    val data: String
                    try {
                        // The body is read here once; an IOException only logs and leaves
                        // mFirmwareJsonObject as it was.
                        data = responseBody.string()
                        Log.e(
                            TAG,
                            "onNext: M30查询服务器固件返回-->$data"
                        )
                        mFirmwareJsonObject = GsonUtils.fromJson(
                            data,
                            FirmwareJsonObject::class.java
                        )
                    } catch (e: IOException) {
                        Log.e(
                            TAG,
                            "onNext: M30查询服务器固件 异常->$e"
                        )
                        e.printStackTrace()
                    }
                }

                // RxJava does not call onComplete after onError, so a failed request sets no
                // server version.
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    if (mFirmwareJsonObject != null) {
                        if (mFirmwareJsonObject!!.isResultStatus) {
                            // mServerVersion is replaced before versionCode is checked, so a null
                            // versionCode returns with this default instance stored and no
                            // recompare.
                            mServerVersion = FirmwareVersion()
                            val versionCode = mFirmwareJsonObject!!.resultData.versionCode
                                ?: run {
                                    LogUtils.e("固件升级信息实例化失败")
                                    return
                                }
                            //按点拆分版本号
                            val versionCodeList =
                                versionCode.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            LogUtils.e(versionCodeList.contentToString())
                            // Splitting "1.2.3." yields 1, 2 and 3 once trailing empty parts are
                            // dropped; parts past the third are ignored, and missing ones keep
                            // FirmwareVersion's defaults.
                            for (i in versionCodeList.indices) {
                                val code =
                                    versionCodeList[i].toInt()
                                if (i == 0) {
                                    //最高位
                                    mServerVersion!!.firstVersionCode = code
                                } else if (i == 1) {
                                    //次位
                                    mServerVersion!!.secondVersionCode = code
                                } else if (i == 2) {
                                    mServerVersion!!.thirdVersionCode = code
                                }
                            }
                            Log.e(
                                TAG,
                                "onComplete: M30服务器查询的固件版本号为-->" + mServerVersion
                            )
                            // Reassigns the same object and triggers checkForUpdate against the
                            // device version.
                            setServerVersion(mServerVersion)
                        } else {
                            LogUtils.e(
                                mFirmwareJsonObject!!.errorCode,
                                mFirmwareJsonObject!!.errorMessage
                            )
                        }
                    } else {
                        LogUtils.e("固件升级信息实例化失败")
                    }
                }
            })
    }
}
