/*
 * Runs a control screen for a group of BLE flash devices. It gathers the chosen devices of a scene
 * and keeps one display row per device, then subscribes to each device's notifications and fills
 * those rows from the reply frames. initDevices builds mCurrentSelcetDevices and the parallel
 * lists showList, mFirmwareJsonObjectList, mServerVersionList and mDeviceVersionList, all indexed
 * by the same position. read then opens the notifications, and once every device has subscribed,
 * the handler starts getDeviceConfigInfo, which resends the config request every 300 ms until a
 * burst-mode reply arrives or five handler-driven sends have run. Firmware versions arrive from
 * two sides, the device reply and a network lookup, and each arrival is compared with the other
 * side's stored value to set canUpdate.
 */
package soldafen.nginx.annularlight.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.activity.flashlight.DeviceTypeHelper
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.event.ConnectStatus
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent
import soldafen.nginx.annularlight.httpservice.firmware.FirmwareNetControl
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus as AppEventBus
import unnamed.AppRepository
import unnamed.BleDeviceControl
import soldafen.clj.fastble.BleManager
import unnamed.ByteArrayUtils
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.FlashLightAdapter
import unnamed.HexUtils
import unnamed.SoldafenDevice
import soldafen.clj.fastble.callback.BleNotifyCallback
import unnamed.ProjectorCommands
import unnamed.SingleLiveEvent
import unnamed.StringUtils

/**
 * Owns per-device state for the whole group; registerRxBus and removeRxBus bound the EventBus
 * subscription and the handler's pending retries.
 */
class FlashMainContrlViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    /**
     * Set to true only when a burst-mode reply is parsed in read; getDeviceConfigInfo stops
     * resending once it is set, and clearArrayListData sets it back to false.
     */
    var isSuccessGetConfigInfo: Boolean = false
    /**
     * The device with this MAC is placed first in mCurrentSelcetDevices by initDevices, ahead of
     * the other scene devices.
     */
    var deviceMac: String = ""

    /**
     * Devices in display order; position i here matches position i in showList and in the three
     * firmware lists, and is the index each notify callback writes to.
     */
    var mCurrentSelcetDevices = ArrayList<BleDevice>()
    /**
     * Scene whose devices initDevices loads through DataSyncUtils2.getDeviceByScene.
     */
    var scene: SoldafenScene = SoldafenScene()
    /**
     * One display row per selected device, updated in place as reply frames arrive.
     */
    var showList = ArrayList<FlashLightDevice>()
    var mIsMaskCutShootOpen = false //屏蔽裁切开关
    /**
     * Set from a mask reply as the reported unit byte plus 2, so a reported 0 gives the default of
     * 2.
     */
    var mUnits = 2 //遮罩大小
    /**
     * Receives the mask switch state and per-position refresh flags, and is refreshed in full
     * after every received frame.
     */
    var mAdapter = FlashLightAdapter()

    /**
     * Each of these three lists holds one entry per device, added as a placeholder in initDevices
     * and later replaced by position, so they must match the device count before any callback
     * assigns to them.
     */
    var mServerVersionList = ArrayList<FirmwareVersion>() //服务器版本
    var mDeviceVersionList = ArrayList<FirmwareVersion>() //设备版本
    var mFirmwareJsonObjectList =
        ArrayList<FirmwareJsonObject>() //json固件信息
    /**
     * Counts handler-driven config requests; initDevices resets it to 0 and getDeviceConfigInfo
     * stops scheduling once it reaches 5.
     */
    var mGetConfigNum = 0

    /**
     * Created in getDeviceConfigInfo with one slot per device; mask replies check isInitialized
     * before writing to it.
     */
    lateinit var mAltList: IntArray
    /**
     * Carries the MAC of a device reported as disconnected.
     */
    var refreshEvent = SingleLiveEvent<String?>()
    /**
     * Once set to -1, further notify successes are ignored, so the config fetch is scheduled once
     * per read round; initDevices resets it to 0.
     */
    var mNotifySuccessDeviceNum =
        0 //notify监听成功的设备数，-1：所有设备已监听成功并已开始获取配置信息
    var mCurrentDeviceIndex = 0
    var mNotifyEvent = SingleLiveEvent<Void?>()
    /**
     * Compares the two versions part by part, first code, then second, then third, and writes the
     * result to the row's canUpdate. If either version is null, it logs both and stores false.
     */
    private fun checkForUpdate(
        serverVersion: FirmwareVersion?,
        deviceVersion: FirmwareVersion?,
        position: Int
    ) {
        val canUpDate = if (serverVersion != null && deviceVersion != null) {
            // For example, server 1.2.0 against device 1.1.9 gives true, because the first codes
            // are equal and 2 > 1; equal versions give false.
            serverVersion.firstVersionCode > deviceVersion.firstVersionCode || serverVersion.firstVersionCode == deviceVersion.firstVersionCode && serverVersion.secondVersionCode > deviceVersion.secondVersionCode || serverVersion.firstVersionCode == deviceVersion.firstVersionCode && serverVersion.secondVersionCode == deviceVersion.secondVersionCode && serverVersion.thirdVersionCode > deviceVersion.thirdVersionCode
        } else {
            LogUtils.e(serverVersion, deviceVersion)
            false
        }
        showList[position].canUpdate = canUpDate
    }

    /**
     * Empties the device list, the rows and the three firmware lists and clears the success flag;
     * counters and mAltList are left for the caller, and initDevices resets the counters itself.
     */
    private fun clearArrayListData() {
        isSuccessGetConfigInfo = false
        mCurrentSelcetDevices.clear()
        showList.clear()
        mFirmwareJsonObjectList.clear()
        mServerVersionList.clear()
        mDeviceVersionList.clear()
    }

    /**
     * Sends the 2.4G parameter request to each device separately; the reply is parsed in read's
     * is24GModeCommand branch into ch, grp and id.
     */
    fun get24GParameter() {
        for (device in mCurrentSelcetDevices) {
            val command = ProjectorCommands.getInstance().get24GParameter()
            BleDeviceControl.getInstance().write(command, device)
        }
    }

    /**
     * Message code the handler reacts to; it is used both by read's first schedule and by the
     * retries.
     */
    val GET_DEVICE_CONFIG_INFO = 0

    /**
     * Bound to the main looper, so retries and the config fetch run on the main thread; each
     * message raises mGetConfigNum before the call, which makes the first handler-driven call see
     * 1.
     */
    @SuppressLint("HandlerLeak")
    val mHandler: Handler =

        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    GET_DEVICE_CONFIG_INFO -> {
                        mGetConfigNum++
                        getDeviceConfigInfo()
                    }
                }
            }
        }

    /**
     * The next retry is queued before the write. Calls seeing counts 1 to 4 queue another, and the
     * call seeing 5 does not, so the handler path sends at most five requests unless a burst-mode
     * reply sets the success flag first.
     */
    fun getDeviceConfigInfo() {
        if (!isSuccessGetConfigInfo) {
            if (mGetConfigNum < 5) {
                mHandler.sendEmptyMessageDelayed(GET_DEVICE_CONFIG_INFO, 300)
            }
            //拿设备配置信息
            BleDeviceControl.getInstance()
                .write(ProjectorCommands.getInstance().getDeviceConfigInfo(), mCurrentSelcetDevices)
            // Reallocated on every attempt and refilled from each row's altNum, so values from
            // earlier mask replies carry over.
            mAltList = IntArray(mCurrentSelcetDevices.size)
            for ((i, device) in mCurrentSelcetDevices.withIndex()) {
                // The network firmware lookup is repeated on every attempt, and the display name
                // is refreshed with modifiedName preferred over the nickname.
                getFirmwareInfo(device, i)
                val device2: SoldafenDevice = DataSyncUtils2.getDeviceByMac(device.mac)
                showList[i].deviceName =
                    if (device2.modifiedName == null) device2.deviceNickName else device2.modifiedName
                mAltList[i] = showList[i].altNum.toInt()
            }
        }
    }

    /**
     * Sends the version request to each device and starts the network lookup for the same
     * position; the device reply reaches setDeviceVersion through read's firmware-version branch.
     */
    fun getDeviceVersion() {
        for ((i, device) in mCurrentSelcetDevices.withIndex()) {
            BleDeviceControl.getInstance()
                .write(ProjectorCommands.getInstance().getDeviceVersion(), device)
            getFirmwareInfo(device, i)
        }
    }

    /**
     * Does nothing for a null device, a blank update type or a null projectName. Otherwise it
     * fetches firmware info, stores the parsed object at the given position in onNext, and in
     * onComplete turns its versionCode into the server version for that position.
     */
    fun getFirmwareInfo(device: BleDevice?, position: Int) {
        if (device == null) {
            return
        }
        val updateType = FirmwareNetControl.getUpdateType(device.lightType)
        if (!StringUtils.isTrimEmpty(updateType) && device.projectName != null) {
            val projectName: String = device.projectName
            FirmwareNetControl.getFirmwareInfo(projectName, updateType, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseBody: ResponseBody) {
                    // A parse failure is caught and logged, leaving the slot's previous value in
                    // place.
                    try {
                        val data = responseBody.string()
                        mFirmwareJsonObjectList[position] =
                            GsonUtils.fromJson(data, FirmwareJsonObject::class.java)
                        LogUtils.e(data)
                        LogUtils.e(mFirmwareJsonObjectList)
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                        e.printStackTrace()
                    }
                }

                // In RxJava, onComplete does not follow onError, so a failed request leaves the
                // server version unchanged.
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    if (mFirmwareJsonObjectList[position] != null) {
                        // When the result status is false, only the error code and message are
                        // logged, and the stored server version is kept.
                        if (mFirmwareJsonObjectList[position].isResultStatus) {
                            val version = FirmwareVersion()
                            if (mFirmwareJsonObjectList[position].resultData.versionCode == null) {
                                LogUtils.e("固件升级信息实例化失败")
                                return
                            }
                            val versionCode =
                                mFirmwareJsonObjectList[position].resultData.versionCode
                            //获取到对应固件产品的固件版本
                            val split = versionCode.split("\\.".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            LogUtils.e(split.contentToString())
                            // For "2.1.5" this sets first 2, second 1 and third 5. Parts past the
                            // third are ignored, and missing parts keep FirmwareVersion's
                            // defaults.
                            for (i in split.indices) {
                                val code = split[i].toInt()
                                when (i) {
                                    0 -> version.firstVersionCode = code
                                    1 -> version.secondVersionCode = code
                                    2 -> version.thirdVersionCode = code
                                }
                            }
                            // Stores the server version and at once compares it with the device
                            // version held for the same position.
                            setServerVersion(version, position)
                        } else {
                            LogUtils.e(
                                mFirmwareJsonObjectList[position].errorCode,
                                mFirmwareJsonObjectList[position].errorMessage
                            )
                        }
                    } else {
                        LogUtils.e("固件升级信息实例化失败")
                        return
                    }
                }
            })
        }
    }

    /**
     * Requests the flash mode parameters from each device; the reply is parsed in read's
     * isFlashParametersCommand branch.
     */
    fun getFlashModeParameters() {
        for (device in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance().write(
                ProjectorCommands.getInstance().getFlashModeParameters(), device
            )
        }
    }

    /**
     * Requests the mask cut settings from each device; the reply updates the mask switch, mUnits,
     * altNum and mAltList in read.
     */
    fun getMaskCutShoot() {
        for (device in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance()
                .write(ProjectorCommands.getInstance().getMaskCutShoot(), device)
        }
    }

    /**
     * Requests the trigger mode from each device; the reply sets triggerMethod on the row.
     */
    fun getTriggerMode() {
        for (device in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance()
                .write(ProjectorCommands.getInstance().getTriggerMode(), device)
        }
    }

    //接收设备连接状态的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDeviceConnectStatusEvent(connectionStatusEvent: DeviceConnectStatusEvent) {
        // Only a DISCONNECTED status is forwarded, as the device MAC, and every other status is
        // ignored.
        if (connectionStatusEvent.status === ConnectStatus.DISCONNECTED) {
            refreshEvent.value = (
                    connectionStatusEvent.device.deviceMac)
        }
    }

    //接收DeviceOnline的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDeviceOnlineStatusEvent(onlineStatusEvent: DeviceOnlineStatusEvent) {
    }

    /**
     * Rebuilds the whole group from the scene. It keeps devices with classification 6, type other
     * than 258 and isCollect set, matches them by MAC against App's passdevices, and copies the
     * collect flag, type and nickname onto the matched BleDevice.
     */
    fun initDevices() {
        clearArrayListData()
        mNotifySuccessDeviceNum = 0;
        mGetConfigNum = 0
        val allDevice = ArrayList<BleDevice>()
        val tempDataList = ArrayList<SoldafenDevice>()
        // Copied into a local list before filtering, so the scene query result is not iterated
        // while this loop runs.
        tempDataList.addAll(DataSyncUtils2.getDeviceByScene(scene))
        for (dt in tempDataList) {
            if (DeviceConfigHelper.getDeviceClassify(dt.deviceType) != 6) {
                continue
            }
            if (dt.deviceType == 258) {
                continue
            }
            if (dt.isCollect) {
                for (device in App.getInstance().passdevices) {
                    if (device.mac == dt.deviceMac) {
                        device.isCollect = dt.isCollect
                        device.deviceType = dt.deviceType
                        device.nickName = dt.deviceNickName
                        // The device whose MAC equals deviceMac is added straight away, and the
                        // rest are collected and appended after it in scene order.
                        if (device.mac == deviceMac) {
                            mCurrentSelcetDevices.add(device)
                        } else {
                            allDevice.add(device)
                        }
                    }
                }
            }
        }
        mCurrentSelcetDevices.addAll(allDevice)
        val size = mCurrentSelcetDevices.size
        // For every device, this adds a row and one placeholder to each firmware list, so all four
        // lists share length and index.
        for (i in 0 until size) {
            val device: SoldafenDevice = DataSyncUtils2.getDeviceByMac(mCurrentSelcetDevices[i].mac)
            // Prefers the user's modified name and falls back to the device nickname.
            val deviceName =
                if (device.modifiedName == null) device.deviceNickName else device.modifiedName
            // The row starts with default values, which the matching reply frames in read
            // overwrite field by field.
            val showDevice = FlashLightDevice(
                false,
                device.deviceType,
                deviceName,
                if (mCurrentSelcetDevices[i].isCollect) 0 else 1,
                0,
                1,
                0,
                0,
                "",
                0,
                0,
                0,
                false,
                false,
                0,
                false,
                true,
                true,
                false,
                0,
                DeviceTypeHelper.changeDeviceType20Or30(device.deviceType),
                0,
                0,
                1,
                1,
                0,
                false,
                false,
                10,
                27,
                false,
                false,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0
            )
            showList.add(showDevice)
            // The placeholder only reserves the slot, so getFirmwareInfo can later assign by
            // position.
            val firmwareJsonObject = GsonUtils.fromJson("", FirmwareJsonObject::class.java)
            mFirmwareJsonObjectList.add(firmwareJsonObject)
            mServerVersionList.add(FirmwareVersion())
            mDeviceVersionList.add(FirmwareVersion())
        }
    }

    /**
     * Subscribes each device to the same fixed service and characteristic. index is copied into a
     * val per iteration, so each callback writes only to its own device's row.
     */
    fun read() {
        var i = 0
        for (device in mCurrentSelcetDevices) {
            val index = i
            val finalDevice = device
            BleManager.getInstance().notify(
                device,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                object : BleNotifyCallback() {
                    // With three devices the count goes 1, 2, 3; on reaching 3, the first config
                    // request is queued for 300 ms later, and the count becomes -1 so later
                    // successes do nothing.
                    override fun onNotifySuccess() {
                        if (mNotifySuccessDeviceNum != -1) {
                            mNotifySuccessDeviceNum++
                            //所有设备都监听成功后开始获取配置信息
                            if (mNotifySuccessDeviceNum == mCurrentSelcetDevices.size) {
                                mHandler.sendEmptyMessageDelayed(GET_DEVICE_CONFIG_INFO, 300)
                                mNotifySuccessDeviceNum = -1
                            }
                        }
                    }

                    // A failure is not counted, so the count reaches the device total only if
                    // every device subscribes.
                    override fun onNotifyFailure(exception: BleException) {
                    }

                    // Each frame is tested against the ProjectorCommands checks in order, and the
                    // first match decides how the bytes from index 3 onward are read.
                    override fun onCharacteristicChanged(data: ByteArray) {
                        LogUtils.d("onCharacteristicChanged:" + HexUtils.bytes2HexString(data))
                        LogUtils.d("onCharacteristicChanged: bleDevice.name ==  " + finalDevice.name + "  index  == " + index)
                        if (ProjectorCommands.getInstance().isBurstModeCommand(data)) {
                            // This is the only branch that sets the success flag, which stops
                            // further config retries.
                            isSuccessGetConfigInfo = true
                            val burstMode = data[3].toInt() == 1
                            showList[index].burstMode = burstMode
                        } else if (ProjectorCommands.getInstance().isTimeLapseCommand(data)) {
                            val timeLapse = data[3].toInt() == 1
                            val timeLapsePerson =
                                ByteArrayUtils.byte2Array2Int(data[4], data[5])
                            showList[index].timeLapse = timeLapse
                            showList[index].timeLapseDelay = timeLapsePerson
                        } else if (ProjectorCommands.getInstance().isCCTModeCommand(data)) {
                            val isCCTMode = data[3].toInt() == 1
                            showList[index].cctMode = isCCTMode
                        } else if (ProjectorCommands.getInstance().isMOTIFModeCommand(data)) {
                            val motifOpen = data[3]
                            showList[index].MOTIFMode = motifOpen.toInt()
                        } else if (ProjectorCommands.getInstance().is24GModeCommand(data)) {
                            val ch = data[3]
                            val grp = data[4]
                            val id = data[5]
                            showList[index].ch = ch.toInt()
                            showList[index].grp = grp.toInt()
                            showList[index].id = id.toInt()
                        } else if (ProjectorCommands.getInstance().isTriggerModeCommand(data)) {
                            val triggerMethod = data[3]
                            showList[index].triggerMethod = triggerMethod.toInt()
                        } else if (ProjectorCommands.getInstance().isAdvancedSettingCommand(data)) {
                            val callBackPrompt = data[3].toInt() == 1
                            val operationPrompt = data[4].toInt() == 1
                            val standbyTime = data[5]
                            val powerStep = data[6]
                            showList[index].callBackPrompt = callBackPrompt
                            showList[index].operationPrompt = operationPrompt
                            showList[index].standbyTime = standbyTime.toInt()
                            showList[index].powerStep = powerStep.toInt()
                            // Trailing fields depend on frame length: at least 10 bytes adds bytes
                            // 7 and 8, and at least 11 adds byte 9. A 9-byte frame fills only
                            // bytes 3 to 6.
                            if (data.size >= 10) {
                                val powerShow = data[7]
                                val screenStandbyTime = data[8]
                                showList[index].powerDisplayMode = powerShow.toInt()
                                showList[index].screenStandbyTime = screenStandbyTime.toInt()
                            }
                            if (data.size >= 11) {
                                val systemMode = data[9]
                                showList[index].xSystem = systemMode.toInt()
                            }
                        } else if (ProjectorCommands.getInstance().isFirmwareVersionCommand(data)) {
                            val versionHightCode = data[3]
                            val versionMidCode = data[4]
                            val versionLowCode = data[5]
                            showList[index].highVersion = versionHightCode.toInt()
                            showList[index].mediumVersion = versionMidCode.toInt()
                            showList[index].lowVersion = versionLowCode.toInt()
                            val version = FirmwareVersion()
                            version.firstVersionCode = versionHightCode.toInt()
                            version.secondVersionCode = versionMidCode.toInt()
                            version.thirdVersionCode = versionLowCode.toInt()
                            LogUtils.e(version)
                            // Stores the device version and compares it with the server version
                            // held for this position.
                            setDeviceVersion(version, index)
                        } else if (ProjectorCommands.getInstance().isMaskCutShootCommand(data)) {
                            val isOpen = data[3].toInt() == 1
                            val unit = data[4]
                            val altNum = data[5]
                            mIsMaskCutShootOpen = isOpen
                            // The unit byte is widened to Int before adding, so a unit of 1 gives
                            // mUnits 3.
                            mUnits = unit + 2
                            showList[index].altNum = altNum.toInt()
                            // mAltList exists only after getDeviceConfigInfo has run, so earlier
                            // mask replies update just the row.
                            if (this@FlashMainContrlViewModel::mAltList.isInitialized && mAltList.size != 0) {
                                mAltList[index] = altNum.toInt()
                            }
                            mAdapter.setMaskCutShootOpen(mIsMaskCutShootOpen)
                            // A nonzero altNum while the row is not in mode 0 switches the row to
                            // mode 0 and sends that mode back to the device with the row's
                            // mModeData.
                            if (altNum.toInt() != 0 && showList[index].flashMode != 0) {
                                showList[index].flashMode = 0
                                BleDeviceControl.getInstance().write(
                                    ProjectorCommands.getInstance().setFlashModeParameters(
                                        0,
                                        showList[index].mModeData,
                                        0,
                                        0
                                    ), finalDevice
                                )
                            }
                        } else if (ProjectorCommands.getInstance().isFlashParametersCommand(data)) {
                            val flashMode = data[3]
                            val modeData = data[4]
                            var flashNum = 0
                            var flashFre = 0
                            // Flash count and frequency are read from bytes 5 to 8 only in mode 2,
                            // and stay 0 otherwise.
                            if (flashMode.toInt() == 2) {
                                flashNum = ByteArrayUtils.byte2Array2Int(data[5], data[6])
                                flashFre = ByteArrayUtils.byte2Array2Int(data[7], data[8])
                            }
                            showList[index].flashMode = flashMode.toInt()
                            // The mode data byte goes to the field for the reported mode; a mode
                            // outside 0 to 2 updates only flashMode.
                            if (flashMode.toInt() == 0) {
                                showList[index].mModeData = modeData.toInt()
                            } else if (flashMode.toInt() == 1) {
                                showList[index].TTLModeData = modeData.toInt()
                            } else if (flashMode.toInt() == 2) {
                                showList[index].MULTIModeData = modeData.toInt()
                                showList[index].MULTIFlashNum = flashNum
                                showList[index].MULTIFlashFre = flashFre
                            }
                            // Marks the row initialized and flags the adapter to refresh flash
                            // data at this position.
                            showList[index].isInitFinsh = true
                            mAdapter.setNeedUpdateFlashDataByPosition(true, index)
                        } else if (ProjectorCommands.getInstance().isMOTIFParametersCommand(data)) {
                            val motifOpen = data[3].toInt() == 1
                            val fkey = data[4].toInt() == 1
                            val brightness = data[5]
                            val temperature = data[6]
                            showList[index].isMOTIF = motifOpen
                            showList[index].isPROP = fkey
                            showList[index].brightness = brightness.toInt()
                            showList[index].colorTemp = temperature.toInt()
                        } else if (ProjectorCommands.getInstance().isStandbyStatusCommand(data)) {
                            val powerOn = data[3].toInt() == 1
                            showList[index].powerOn = powerOn
                        } else if (ProjectorCommands.getInstance().isDeviceBatteryCommand(data)) {
                            // Values above 100 are capped at 100 and then mapped to a level: below
                            // 6 gives 0, 6 to 25 gives 1, 26 to 50 gives 2, 51 to 75 gives 3, and
                            // 76 or more gives 4. For example, 30 gives 2.
                            var battery = data[3]
                            if (battery.toInt() > 100) {
                                battery = 100
                            }
                            var show = 0
                            if (battery >= 6 && battery < 26) {
                                show = 1
                            } else if (battery >= 26 && battery < 51) {
                                show = 2
                            } else if (battery >= 51 && battery < 76) {
                                show = 3
                            } else if (battery >= 76) {
                                show = 4
                            }
                            showList[index].battery = show
                        } else if (ProjectorCommands.getInstance().isDeviceErrorInfoCommand(data)) {
                            val errorType = data[3]
                            val errorValue = data[4]
                            // An error type of 0 clears the text, and any other type becomes "E"
                            // plus its number, so 3 gives "E3".
                            if (errorType.toInt() == 0) {
                                showList[index].errorInfo = ""
                            } else {
                                showList[index].errorInfo = "E$errorType"
                            }
                        } else if (ProjectorCommands.getInstance().isHighVoltageCapacitorCommand(data)) {
                            val flashBack = data[3].toInt() == 1
                            showList[index].flashBack = flashBack
                        } else if (ProjectorCommands.getInstance().isHighTempInfoCommand(data)) {
                            val hightTemp = data[3]
                            showList[index].warnStatus = hightTemp.toInt()
                        } else if (ProjectorCommands.getInstance().isFlashTypeCommand(data)) {
                            // The type is read from byte 7, and values greater than 2 are stored
                            // as 0.
                            val flashType = data[7]
                            Log.e("FlashViewModel", "onCharacteristicChanged: flashType-->$flashType")
                            if (flashType <= 2) {
                                showList[index].flashType = flashType.toInt()
                            } else {
                                showList[index].flashType = 0
                            }
                        }
                        // Runs after every frame, including frames that match no branch.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            )
            i++
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        AppEventBus.getDefault().register(this)
    }

    /**
     * Unregisters from EventBus and drops queued handler messages, so no config retry runs after
     * removal.
     */
    override fun removeRxBus() {
        super.removeRxBus()
        AppEventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Ignores null. Otherwise it replaces the device version at the position and compares it with
     * that position's stored server version.
     */
    fun setDeviceVersion(version: FirmwareVersion?, position: Int) {
        if (version != null) {
            mDeviceVersionList[position] = version
            checkForUpdate(mServerVersionList[position], version, position)
        }
    }

    /**
     * Mirror of setDeviceVersion: it stores the server version, then compares it with the stored
     * device version for the same position.
     */
    fun setServerVersion(version: FirmwareVersion?, position: Int) {
        if (version != null) {
            mServerVersionList[position] = version
            checkForUpdate(version, mDeviceVersionList[position], position)
        }
    }

}
