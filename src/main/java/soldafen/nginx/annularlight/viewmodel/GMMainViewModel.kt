/*
 * ViewModel for a GM16 device screen. It subscribes to BLE notifications from the app's current
 * device in read(), decodes each incoming packet and pushes the results to the UI through
 * SingleLiveEvent fields. When notifications open, it restores the device's saved page status,
 * connects the other devices in the batch list and sends start-up commands. Firmware update checks
 * combine two sources: the device version parsed from notifications and the server version fetched
 * by getFirmwareInfo. The EventBus handlers for batch control, connection state and direction only
 * receive events between registerRxBus and removeRxBus.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.os.Bundle

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.IOException

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.zy.GM16PageStatus
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseFixedPointCountDown
import soldafen.nginx.annularlight.event.BatchControlEvent
import soldafen.nginx.annularlight.event.ConnectStatus
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import soldafen.nginx.annularlight.event.SettingDirectionEvent
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BleDeviceControl
import soldafen.clj.fastble.BleManager
import unnamed.BleCommandHelper
import unnamed.AppRepository
import soldafen.clj.fastble.callback.BleNotifyCallback
import com.blankj.utilcode.util.ConvertUtils as DensityUtils2
import unnamed.DevicePageStatus
import unnamed.DevicePageStatusDao
import org.greenrobot.eventbus.EventBus
import unnamed.GM16CommandCodec
import unnamed.Messenger
import unnamed.SoldafenDevice
import unnamed.SingleLiveEvent
import unnamed.StringUtils

class GMMainViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var mSoldafenDevice: SoldafenDevice? = null
    var mDevice: BleDevice? = null
    var deviceMac: String? = null
    /**
     * Saved per-device page settings, including direction, batch list and corrected parameters. It
     * stays null until onNotifySuccess loads or creates it. The correction and direction-flip
     * branches in onCharacteristicChanged dereference it with !!, so they expect notify success to
     * have happened first.
     */
    var pageStatus: GM16PageStatus? = null
    var filePath: String? = null
    var needRebind = false

    /**
     * 设备版本信息
     */
    var mDeviceVersion: FirmwareVersion? = null

    /**
     * 固件升级信息
     */
    var mFirmwareJsonObject: FirmwareJsonObject? = null
    /**
     * 服务器版本信息
     */
    var mServerVersion: FirmwareVersion? = null
    /**
     * 是否可以升级
     */
    var canUpdate = false
    /**
     * 是否需要强制升级
     */
    private var needForceUpdate = false

    /**
     * Fires with the result of every version comparison, so it can post false before both versions
     * are known.
     */
    var mCanUpdateEvent = SingleLiveEvent<Boolean>()
    /**
     * Posts true when the device sends a force-update command, which also sets needForceUpdate.
     */
    var mForceUpdateEvent = SingleLiveEvent<Boolean>()

    /**
     * 设备状态（用于判断当前所在页面）
     */
    var deviceStatus = GM16PageStatus()

    var mParentViewModelEvent = SingleLiveEvent<Void>()
    var mPageChangeEvent = SingleLiveEvent<Int>()
    var mCorrectParamEvent = SingleLiveEvent<Int>()
    /**
     * First is the page index (0 manual, 1 realtime, 2 timelapse), matching the branch that
     * decoded the running flag; second is that flag.
     */
    var mRunningStatusEvent = SingleLiveEvent<Pair<Int, Boolean>>()
    var mForceStopEvent = SingleLiveEvent<Int>()
    var mSlowStatusEvent = SingleLiveEvent<Int>()
    var mConnectStateEvent = SingleLiveEvent<Boolean>()
    var mRealtimeCountDownEvent = SingleLiveEvent<GM16RealtimeCountDown>()
    var mTimelapseTotalTimeEvent = SingleLiveEvent<Int>()
    var mTimelapseCountDownEvent = SingleLiveEvent<GM16TimelapseCountDown>()
    var mTimelapseFixedPointCountDownEvent = SingleLiveEvent<GM16TimelapseFixedPointCountDown>()

    /**
     * Raw slow status from the previous packet, kept so that a drop to 0 can be reported as which
     * state it left.
     */
    var lastSlowStatus = 0

    /**
     * 设备通知数据的回调
     */
    private val mBleNotifyCallback = object:BleNotifyCallback(){
        // Restores the status from the DAO only when the in-memory copy is null, so a reconnect in
        // the same ViewModel keeps in-memory edits. It must run before connectBatchControl, which
        // reads pageStatus.deviceList.
        override fun onNotifySuccess() {
            LogUtils.e("Notify开启成功")
            val pageStatusString = DevicePageStatusDao.getDevicePageStatus(App.getInstance().mDevice.mac)
            if (pageStatusString != null && pageStatus == null) {
                pageStatus = GsonUtils.fromJson<GM16PageStatus>(pageStatusString.pageString, GM16PageStatus::class.java)
                LogUtils.e(pageStatus)
            }

            // Neither memory nor storage had a status, so a fresh one is created and tagged with
            // the current device's mac. The record is not saved here.
            if (pageStatus == null) {
                pageStatus = GM16PageStatus()
                pageStatus!!.macString = App.getInstance().mDevice.mac
                LogUtils.e("页面状态初始化 $pageStatus")
            }

            /**
             * Notify开启成功后, 连接批量控制中的其他设备
             */
            connectBatchControl()

            // 连接成功后发送相关命令
            sendCommandWhenConnected()

            mParentViewModelEvent.call()
        }

        override fun onNotifyFailure(exception: BleException) {
            LogUtils.e("Notify开启失败")
        }

        // Checks run top to bottom, and the first matching packet type wins. The two version
        // commands return early and the rest form one else-if chain, so a packet is handled at
        // most once.
        override fun onCharacteristicChanged(data: ByteArray) {
            // Battery packets are presumably frequent, so they skip the hex log.
            if (!BleCommandHelper.isBatteryCommand(data)) {
                LogUtils.w("接收到的数据:${DensityUtils2.bytes2HexString(data)}")
            }

            // The variant that carries the mac is tested before the plain version command, so a
            // packet matching both is parsed with the mac.
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                val version = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data)
                this@GMMainViewModel.setDeviceVersion(version!!)
                return
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                val version = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data)
                this@GMMainViewModel.setDeviceVersion(version!!)
                return
            }

            // Manual, realtime and timelapse reports describe what the device is showing now. They
            // update deviceStatus, not the saved pageStatus, and emit the page index.
            if (GM16CommandCodec.isManualCommand(data)) {
                val manualBean = GM16CommandCodec.parseManualCommand(data)
                deviceStatus.currentPage = 0
                if (!pageStatus!!.forwardDirection) {
                    // With reverse direction saved, (d + 1) % 2 swaps the two values, 0 to 1 and 1
                    // to 0, so the UI shows the direction relative to the user's setting.
                    manualBean.direction = (manualBean.direction + 1) % 2
                }
                deviceStatus.manualBean = manualBean
                LogUtils.e(deviceStatus)
                mPageChangeEvent.value = deviceStatus.currentPage
            } else if (GM16CommandCodec.isRealtimeCommand(data)) {
                val realtimeBean = GM16CommandCodec.parseRealtimeCommand(data)
                deviceStatus.currentPage = 1
                if (!pageStatus!!.forwardDirection) {
                    realtimeBean.direction = (realtimeBean.direction + 1) % 2
                }
                deviceStatus.realtimeBean = realtimeBean
                LogUtils.e(deviceStatus)
                mPageChangeEvent.value = deviceStatus.currentPage
            } else if (GM16CommandCodec.isTimelapseCommand(data)) {
                val timelapseBean = GM16CommandCodec.parseTimelapseCommand(data)
                deviceStatus.currentPage = 2
                if (!pageStatus!!.forwardDirection) {
                    timelapseBean.direction = (timelapseBean.direction + 1) % 2
                }
                deviceStatus.timelapseBean = timelapseBean
                LogUtils.e(deviceStatus)
                mPageChangeEvent.value = deviceStatus.currentPage
            } else if (GM16CommandCodec.isCorrectManualCommand(data)) {
                val manualBean = GM16CommandCodec.parseCorrectManualCommand(data)
                pageStatus!!.currentPage = 0
                if (!pageStatus!!.forwardDirection) {
                    manualBean.direction = (manualBean.direction + 1) % 2
                }
                pageStatus!!.manualBean = manualBean
                LogUtils.e("纠正 $pageStatus")
                mCorrectParamEvent.value = pageStatus!!.currentPage
            } else if (GM16CommandCodec.isCorrectRealtimeCommand(data)) {
                val realtimeBean = GM16CommandCodec.parseCorrectRealtimeCommand(data)
                pageStatus!!.currentPage = 1
                if (!pageStatus!!.forwardDirection) {
                    realtimeBean.direction = (realtimeBean.direction + 1) % 2
                }
                pageStatus!!.realtimeBean = realtimeBean
                LogUtils.e("纠正 $pageStatus")
                mCorrectParamEvent.value = pageStatus!!.currentPage
            } else if (GM16CommandCodec.isCorrectTimelapseCommand(data)) {
                val timelapseBean = GM16CommandCodec.parseCorrectTimelapseCommand(data)
                pageStatus!!.currentPage = 2
                if (!pageStatus!!.forwardDirection) {
                    timelapseBean.direction = (timelapseBean.direction + 1) % 2
                }
                pageStatus!!.timelapseBean = timelapseBean
                LogUtils.e("纠正 $pageStatus")
                mCorrectParamEvent.value = pageStatus!!.currentPage
            } else if (GM16CommandCodec.isSlowStatusCommand(data)) {
                val slowStatus = GM16CommandCodec.parseSlowStatus(data)
                var status = slowStatus
                // A transition to 0 is reported by where it came from. For example, previous 2 and
                // now 0 emits 4, previous 1 and now 0 emits 3, and any other case emits the raw
                // value.
                if (lastSlowStatus == 2 && slowStatus == 0) {
                    status = 4
                } else if (lastSlowStatus == 1 && slowStatus == 0) {
                    status = 3
                }
                // The raw value is stored, not the mapped one, so a 0 following a 0 is reported as
                // plain 0.
                lastSlowStatus = slowStatus
                mSlowStatusEvent.value = status
            } else if (GM16CommandCodec.isRealtimeCountDownCommand(data)) {
                val countDownBean = GM16CommandCodec.parseRealtimeCountDown(data)
                mRealtimeCountDownEvent.value = countDownBean
            } else if (GM16CommandCodec.isManualRunningCommand(data)) {
                val status = GM16CommandCodec.parseManualRunningStatus(data)
                mRunningStatusEvent.value = Pair(0, status)
            } else if (GM16CommandCodec.isRealtimeRunningCommand(data)) {
                val status = GM16CommandCodec.parseRealtimeRunningStatus(data)
                mRunningStatusEvent.value = Pair(1, status)
            } else if (GM16CommandCodec.isTimelapseRunningCommand(data)) {
                val status = GM16CommandCodec.parseTimelapseRunningStatus(data)
                mRunningStatusEvent.value = Pair(2, status)
            } else if (GM16CommandCodec.isTimelapseTotalTime(data)) {
                val totalTime = GM16CommandCodec.parseTimelapseTotalTime(data)
                mTimelapseTotalTimeEvent.value = totalTime
            } else if (GM16CommandCodec.isTimelapseCountDownCommand(data)) {
                val countDownBean = GM16CommandCodec.parseTimelapseCountDown(data)
                mTimelapseCountDownEvent.value = countDownBean
            } else if (GM16CommandCodec.isTimelapseFixedPointCountDownCommand(data)) {
                val countDownBean = GM16CommandCodec.parseTimelapseFixedPointCountDown(data)
                mTimelapseFixedPointCountDownEvent.value = countDownBean
            } else if (GM16CommandCodec.isTimelapseShootingData(data)) {
                // Shooting data is not decoded here. The raw bytes go through Messenger under a
                // token, and a receiver registered for that token parses them.
                val timestampBundle = Bundle()
                timestampBundle.putByteArray("timelapse_shooting_data", data)
                Messenger.getDefault().send(timestampBundle, "messenger_dl200_timelapse_shoot_history")
            } else if (GM16CommandCodec.isForceStopRealtimeCommand(data)) {
                mForceStopEvent.value = 1
            } else if (BleCommandHelper.isForceUpdateCommand(data)) {
                needForceUpdate = true
                mForceUpdateEvent.value = true
            }
        }
    }

    /**
     * 检查是否有可供升级使用的固件
     */
    private fun checkForUpdate() {
        // Compares the three version parts in order, and the first part that differs decides. For
        // example, server 1.2.0 against device 1.1.9 gives true, while equal versions or a missing
        // side give false.
        var result = false // 默认 结果为 不能升级

        if (mServerVersion != null && mDeviceVersion != null) {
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

        // 修改标志位
        canUpdate = result
        // canUpdate and the event are both set on every call, so a later comparison can turn a
        // true result back to false.
        mCanUpdateEvent.value = result
    }

    /**
     * Starts a connection to each batch device that is not the master and is not already
     * connected, with a new callback per device. Devices that are already connected are left
     * alone.
     */
    private fun connectBatchControl() {
        if (pageStatus != null) {
            pageStatus!!.deviceList.forEach {
                // 排除该作为Master的设备
                if (it.mac != App.getInstance().mDevice.mac) {
                    // 没有连接, 直接去连接
                    if (!BleManager.getInstance().isConnected(it)) {
                        BleManager.getInstance().connect(it, ConnectBatchControlCallback())
                    }
                }
            }
        }
    }

    /**
     * 更新其他设备的数据
     */
    private fun updateOtherBatchControl(list: List<BleDevice>) {
        // Builds a set of devices to exclude: the master plus every connected device whose type is
        // not 0x24. Removing that set leaves only type-0x24 devices other than the master, which
        // are the ones whose saved status is rewritten.
        val allDevice = BleManager.getInstance().allConnectedDevice as ArrayList<BleDevice>

        val filterDevice = ArrayList<BleDevice>()
        filterDevice.add(App.getInstance().mDevice)

        allDevice.forEach {
            // 排除类型不为 0x24 的设备
            if (it.deviceType != 0x24) {
                filterDevice.add(it)
            }
        }

        // 缩小作用域, 只对从灯进行 关闭/开启 操作
        allDevice.removeAll(filterDevice.toSet())

        // 批量控制, 可能只有一个设备, 所以这里需要进行 判空 操作
        if (!allDevice.isEmpty()) {
            allDevice.forEach {
                if (it.mac != App.getInstance().mDevice.mac) {
                    LogUtils.e(it.mac)
                    val dalPageStatus = DevicePageStatusDao.getDevicePageStatus(it.mac)
                    // This local pageStatus shadows the field, so the loop edits each other
                    // device's stored record and never the master's.
                    val pageStatus = if (dalPageStatus != null) {
                        GsonUtils.fromJson<GM16PageStatus>(dalPageStatus.pageString, GM16PageStatus::class.java)!!
                    } else {
                        GM16PageStatus()
                    }
                    // A device outside the event list is kept but marked with batch control off,
                    // so turning off batch control clears the flag on devices that were dropped.
                    pageStatus.openBatchControl = list.contains(it)
                    pageStatus.buildMacString(list)
                    LogUtils.e(dalPageStatus, pageStatus)
                    // A missing record is inserted as a new row with type 0. An existing record is
                    // updated in place with the re-serialized status.
                    if (dalPageStatus == null) {
                        val devicePageStatus = DevicePageStatus()
                        devicePageStatus.mac = it.mac
                        devicePageStatus.type = 0
                        devicePageStatus.pageString = GsonUtils.toJson(pageStatus)
                        devicePageStatus.save()
                    } else {
                        dalPageStatus.pageString = GsonUtils.toJson(pageStatus)
                        dalPageStatus.update()
                    }
                }
            }
        }
    }

    /**
     * Nothing is requested for a null device or when its light type maps to a blank update type.
     * The response is parsed in onNext and turned into mServerVersion in onComplete.
     */
    fun getFirmwareInfo(bleDevice: BleDevice?) {
        if (bleDevice != null) {
            val updateType = FirmwareNetControl.getUpdateType(bleDevice.lightType)
            if (!StringUtils.isTrimEmpty(updateType)) {
                LogUtils.d("Project Name :" + bleDevice.projectName)
                FirmwareNetControl.getFirmwareInfo(bleDevice.projectName, updateType,object : Observer<ResponseBody> {
                    // Request errors are ignored, so no server version is set and canUpdate keeps
                    // its last value.
                    override fun onError(e: Throwable) {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ResponseBody) {
                        try {
                            // The body is read as a string and parsed into mFirmwareJsonObject. A
                            // read IOException is only logged.
                            val string = t.string()
                            mFirmwareJsonObject = GsonUtils.fromJson<FirmwareJsonObject>(string, FirmwareJsonObject::class.java)
                            LogUtils.d(string)
                        } catch (e: IOException) {
                            LogUtils.e(e.message)
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        if (mFirmwareJsonObject != null) {
                            if (mFirmwareJsonObject!!.isResultStatus()) {
                                // Without a version string the server version is left unchanged
                                // and no comparison runs.
                                if (mFirmwareJsonObject!!.resultData.versionCode == null) {
                                    LogUtils.e("固件升级信息实例化失败")
                                    return
                                }

                                mServerVersion = FirmwareVersion()

                                val versionCode = mFirmwareJsonObject!!.resultData.versionCode

                                // Splits a dotted version such as "2.1.5" into 2, 1 and 5.
                                // dropLastWhile removes trailing empty pieces, so "2.1." gives two
                                // parts. Each part must be a decimal integer for Integer.parseInt,
                                // and only the first three parts are used.
                                val split = versionCode.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                for (i in split.indices) {
                                    val versionNumber = Integer.parseInt(split[i])
                                    when (i) {
                                        0 -> mServerVersion!!.firstVersionCode = versionNumber
                                        1 -> mServerVersion!!.secondVersionCode = versionNumber
                                        2 -> mServerVersion!!.thirdVersionCode = versionNumber
                                    }
                                }
                                // 设置服务器版本
                                setServerVersion(mServerVersion!!)
                            } else {
                                LogUtils.e(mFirmwareJsonObject!!.getErrorCode(), mFirmwareJsonObject!!.getErrorMessage())
                            }
                        } else {
                            LogUtils.e("固件升级信息实例化失败")
                        }
                    }
                })
            }
        }
    }

    /**
     * Updates the in-memory status when it is loaded, then always rewrites the stored status of
     * the other connected devices with the same list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBatchControlEvent(event: BatchControlEvent) {
        LogUtils.e(pageStatus)
        pageStatus?.run {
            openBatchControl = event.open
            buildMacString(event.list)

            LogUtils.w("是否开启批量控制 $openBatchControl ${pageStatus!!.macString}")
        }

        updateOtherBatchControl(event.list)
    }

    /**
     * The mac comparison ignores case. Any status other than CONNECTED posts false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleConnectStateEvent(event: DeviceConnectStatusEvent) {
        if (event.device.deviceMac.equals(App.getInstance().mDevice.mac, true)) {
            mConnectStateEvent.value = event.status == ConnectStatus.CONNECTED
        }
    }

    /**
     * A direction change only affects later packets. Beans already stored in deviceStatus or
     * pageStatus are not flipped again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDirectionEvent(event: SettingDirectionEvent) {
        pageStatus?.run {
            forwardDirection = event.forward
            LogUtils.w("是否为正向 ${pageStatus!!.forwardDirection}")
        }
    }

    /**
     * Each setter stores its version and re-runs the comparison. The device and server versions
     * can therefore arrive in either order, and the final result is correct once both are present.
     */
    fun setDeviceVersion(deviceVersion: FirmwareVersion) {
        mDeviceVersion = deviceVersion
        checkForUpdate()
    }

    fun setServerVersion(serverVersion: FirmwareVersion) {
        mServerVersion = serverVersion
        checkForUpdate()
    }

    /**
     * Entry point for all device data. It subscribes mBleNotifyCallback to the given service and
     * characteristic only if the current device is connected; otherwise nothing happens and no
     * callback will fire.
     */
    fun read() {
        if (BleManager.getInstance().isConnected(App.getInstance().mDevice)) {
            BleManager.getInstance().notify(
                    App.getInstance().mDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    mBleNotifyCallback)
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Registration is what makes the @Subscribe handlers receive events. removeRxBus undoes
        // it, so the two calls must be paired.
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 连接成功后向当前设备发送相关命令
     */
    fun sendCommandWhenConnected() {
        // Sends to the app's current device, not to mDevice or mSoldafenDevice held by this
        // ViewModel.
        if (App.getInstance().mDevice != null) {
            val mBleDevice = App.getInstance().mDevice
            BleCommandHelper.sendCommandWhenConnected(mBleDevice)
        }
    }
}
