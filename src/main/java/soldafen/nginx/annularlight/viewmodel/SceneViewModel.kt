/*
 * Runs the scene screen of a lighting app. It loads the scene's lights and groups from the local
 * database, opens the control page for a light or a group, and switches power for one light, a
 * group or the whole scene. It also scans for lights and reconnects them over Bluetooth Low
 * Energy. Connection results arrive as EventBus events handled on the main thread, and
 * connectActionMode decides whether an event opens a page, counts toward a reconnect run or only
 * refreshes the list. Lights whose connection type is 1 are reached through the user's master
 * device, so their power, online and battery reports arrive as notifications on that device;
 * listenerToDevice parses them, writes them to the database and fires refreshEvent. Timed work
 * runs on the main-looper mHandler, and registerRxBus must be called before any @Subscribe handler
 * here receives events.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlin.jvm.internal.Ref.BooleanRef
import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.data.BleScanState
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.DmxGroupActivity
import soldafen.nginx.annularlight.activity.FusionMainActivity
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXFragment
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.FusionFavJson
import soldafen.nginx.annularlight.event.BluePermissionEvent
import soldafen.nginx.annularlight.event.ConnectStatus
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent
import soldafen.nginx.annularlight.event.DevicePowerStatusEvent
import soldafen.nginx.annularlight.event.GroupChannelFinishEvent
import soldafen.nginx.annularlight.event.GroupStateReflushEvent
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent
import soldafen.nginx.annularlight.event.OnlineStatus
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment
import soldafen.nginx.annularlight.fragment.DL200MainFragment
import soldafen.nginx.annularlight.fragment.ERMainFragment
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.fragment.GMMainFragment
import soldafen.nginx.annularlight.fragment.M30ControlFragment
import soldafen.nginx.annularlight.fragment.MessageCenterFragment
import soldafen.nginx.annularlight.fragment.R360ControlFragment
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import soldafen.nginx.annularlight.httpservice.ScoreControl
import soldafen.nginx.annularlight.httpservice.community.CommunityNetControl
import soldafen.nginx.annularlight.httpservice.community.MessageNumObject
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BleCommander
import soldafen.clj.fastble.BleManager
import unnamed.BindingAction
import kotlin.jvm.internal.Ref
import soldafen.nginx.annularlight.entity.FusionFavDevItemJson
import unnamed.BindingCommand
import unnamed.ClickUtils
import unnamed.DeviceConfigHelper
import unnamed.SoldafenDevice
import unnamed.DeviceEditUtil
import unnamed.DataSyncUtils2
import org.greenrobot.eventbus.EventBus as EventPoster
import unnamed.LightDeviceUtils
import unnamed.LightGroup
import unnamed.ProjectorCommands
import androidx.lifecycle.MutableLiveData
import unnamed.UserLightFavorites
import unnamed.SingleLiveEvent
import com.blankj.utilcode.util.StringUtils as StringChecker
import unnamed.LightModelCatalog
import unnamed.AppManagerHolder
import unnamed.ActivityRouter
import unnamed.RxBus
import unnamed.ByteUtils
import unnamed.AppRepository
import soldafen.clj.fastble.callback.BleNotifyCallback
import unnamed.DatabaseMigrations2

/**
 * Most state is held in internal vars with explicit getters and setters. A setter that swaps an
 * event object, such as setLoadingEvent or setRefreshEvent, replaces the object that the methods
 * below post to, so observers must be attached to the object that is current after the swap.
 */
class SceneViewModel(application: Application) : BaseViewModel<AppRepository?>(application) {
    /**
     * closePage finishes this screen and then starts FusionMainActivity, so going back always
     * lands on that activity rather than on whatever was below.
     */
    internal var backClick: BindingCommand<*> = BindingCommand<Any>(this::closePage)
    /**
     * Many methods read scene.value with !!, so it must hold a scene before loadDevice, loadGroup,
     * createGroup, collectScene, canCollectScene, isHaveOfflineDevice or
     * handleDevicePowerStatusEvent run; updateSceneNum alone tolerates null.
     */
    internal var scene: MutableLiveData<SoldafenScene?> = MutableLiveData<SoldafenScene?>()
    /**
     * Set true whenever a control page is opened from here, by jumpToDeviceControl,
     * jumpToInfinityFragment or jumpToGroupControl; in this class only setJumpActivity sets it
     * back to false.
     */
    internal var isJumpActivity: Boolean = false
    /**
     * Command wrappers built by listenerToDevice, one per call, each replacing the last.
     * commandControl is built for connection type 1 and its onNotify parses node reports from the
     * master; commandControlBle is built for every other type. Callers that use commandControl
     * with !! need listenerToDevice to have run for a type-1 light first.
     */
    private var commandControl: BleCommander? = null
    /**
     * Recreated each time refreshAllChannelNum or refreshGroupChannelNum sends channel data
     * through the master device; the delayed send uses whichever instance is current when the
     * delay ends.
     */
    private var channelNumControl: BleCommander? = null
    private var commandControlBle: BleCommander? = null
    /**
     * Reloaded from the database by loadDevice, isHaveOfflineDevice and
     * handleDevicePowerStatusEvent. Whether it is empty also decides, in isNeedCheckBluetooth,
     * whether the Bluetooth-connect permission is checked at all.
     */
    internal var deviceList: ArrayList<SoldafenDevice> = ArrayList<SoldafenDevice>()
    internal var groupList: ArrayList<LightGroup> = ArrayList<LightGroup>()
    /**
     * Mirrors currentScene.isDemoScene() after loadIsDemoScene runs. The methods below test
     * App.getInstance().currentScene directly and do not read this field.
     */
    internal var isDemo: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    /**
     * Chooses the branch taken in handleDeviceConnectStatusEvent and
     * handleDeviceOnlineStatusEvent. jumpToDeviceControl sets DEVICE. RECONNECT, GROUP and IDLE
     * are reached only through setConnectActionMode, and GROUP makes both handlers do nothing
     * beyond their common first steps.
     */
    internal var connectActionMode: ConnectActionMode = ConnectActionMode.IDLE

    /**
     * Both timeouts, every delayed write and the find-light blink are posted to this handler on
     * the main looper. That is why the callbacks here can call setValue on the LiveData events
     * directly.
     */
    internal val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Message 1 is the node-connect failure armed by connectToSlaveDevice and re-armed by
            // node power reports. If loading is still shown when it fires, the node was not
            // confirmed in time.
            if (msg.what == MSG_24G_SLAVE_DEVICE_FAIL && loadingEvent.value == true) {
                loadingEvent.setValue(false)
                ToastUtils.showShort(R.string.connect_fail)
                refreshEvent.call()
            }
            // Message 2 fires 1000 ms after getDeviceParameters unless
            // handleDevicePowerStatusEvent cancels it first. The light is read again by MAC so the
            // page gets the stored state, and it opens with an empty byte array as power data.
            // Clearing the flag stops a late power event from opening the page a second time.
            if (msg.what == MSG_GET_DEVICE_PARAMETERS_TIMEOUT) {
                isJumpDeviceControlActivity = false
                currentDevice =
                    DataSyncUtils2.getDeviceByMac(currentDevice!!.deviceMac)
                jumpToDeviceControl(currentDevice!!, byteArrayOf())
            }
        }
    }

    internal var reconnectProgressEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    internal var showReconnectEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    /**
     * True while a connect or channel read is under way. refreshAllChannelNum and
     * refreshGroupChannelNum skip their work while it is true, and message 1 only reports a
     * failure while it is still true.
     */
    internal var loadingEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    internal var deviceDeleteReconnectLoadingEvent: SingleLiveEvent<Boolean?> =
        SingleLiveEvent<Boolean?>()
    internal val showDialogEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    /**
     * Fired after any stored light state changes, telling the screen to reload its lists from the
     * database.
     */
    internal var refreshEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    internal var noNetWorkEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    internal var refreshPowerStatusEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    internal var notifyAiDeviceOnlineStatusEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()


    internal var currentDevice: SoldafenDevice? = null
    internal var currentGroup: LightGroup? = null
    /**
     * Raised when a type-1 light connects or a node change finishes, and cleared by
     * refreshAllChannelNum whether or not it sent anything. Callers read it through
     * getNeedRefreshChannelNum to decide when to ask for channel data again.
     */
    internal var needRefreshChannelNum: Boolean = true
    /**
     * MACs in this list are skipped by shouldReconnect, so they are not counted by
     * isHaveOfflineDevice. A CONNECTED event for a listed MAC removes it again.
     */
    internal var manualDisconnectMacList: ArrayList<String> = ArrayList<String>()
    /**
     * True after initSceneBleConnection and false after startCheckScanDevices, so it tells which
     * of the two started the current scan.
     */
    internal var isFirtScanReconnect: Boolean = true
    /**
     * Holds -1 while no count is running. startScanByDeviceOffline moves it to 0 only when the
     * master device itself went offline while it was still -1. Other changes come only through
     * setCheckSlaveNodeCount.
     */
    internal var checkSlaveNodeCount: Int = -1
    /**
     * Lights of type 14 collected by loadDevice. The contains check before each add keeps entries
     * unique, even when loadDevice runs again.
     */
    private val needCheckSL90List = ArrayList<SoldafenDevice?>()
    internal var showSL90TipEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    /**
     * Set by loadDevice when any type-1 light other than type 14 is found. Nothing in this class
     * resets it, so once true it stays true for the life of the view model.
     */
    private var hasNewFunctionDevice = false
    private var indexForSL90 = 0
    internal val aiSendEvent = SingleLiveEvent<Void?>()

    /**
     * Each of the two commands opens a container activity hosting the named fragment, passing the
     * fragment's canonical class name.
     */
    internal var goDMXView: BindingCommand<*> =
        BindingCommand<Any>(BindingAction { this.startContainerActivity(NWDMXFragment::class.java.getCanonicalName()) })
    internal var goToInformation: BindingCommand<*> =
        BindingCommand<Any>(BindingAction { this.startContainerActivity(MessageCenterFragment::class.java.getCanonicalName()) })

    /**
     * Notify callback on the master device, used to open a node's page. Once notifications are on,
     * it asks for the node's power and starts a 300 ms timer. A power reply cancels the timer:
     * power on opens the page and power off goes to getDeviceParameters. With no reply in time,
     * onFinish decides from the stored state.
     */
    private val mInfinityCallback: BleNotifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess() {
            getInfinityPowerStatus()
            mInfinityCountDownTimer.start()
        }

        override fun onNotifyFailure(exception: BleException) {
            // Passing retry=true makes the new subscription subject to ClickUtils.isFastClick, so
            // a burst of failures does not subscribe again on every one.
            readByInfinitySlaveDevice(true)
        }

        // Only frames that isDevicePowerStatusCommand accepts are acted on. Any other notification
        // on this characteristic is logged and otherwise ignored here.
        override fun onCharacteristicChanged(data: ByteArray) {
            LogUtils.e(ConvertUtils.bytes2HexString(data))
            if (BleCommander.getInstance().isDevicePowerStatusCommand(data)) {
                mInfinityCountDownTimer.cancel()
                val powerStatus = BleCommander.getInstance().parseDevicePowerStatus(data)
                LogUtils.e(powerStatus)
                if (powerStatus) {
                    jumpToInfinityFragment()
                } else {
                    connectSlaveDevice()
                }
            }
        }
    }

    /**
     * Runs one 300 ms interval with no tick work. onFinish runs only if no power frame cancelled
     * the timer before the interval ended.
     */
    private val mInfinityCountDownTimer: CountDownTimer = object : CountDownTimer(300, 300) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // With no reply, the stored isCollect flag decides: a light marked reachable opens its
            // page directly, and any other light goes through the parameter path. If the MAC is no
            // longer in the database, nothing happens.
            currentDevice =
                DataSyncUtils2.getDeviceByMac(currentDevice!!.deviceMac)
            LogUtils.d("无指令返回连接 " + currentDevice)
            if (currentDevice != null) {
                if (currentDevice!!.isCollect) {
                    jumpToInfinityFragment()
                } else {
                    connectSlaveDevice()
                }
            }
        }
    }

    /**
     * Blinks the chosen light. Each run with an index from 0 to 4 calls togglePower, on for 0, 2
     * and 4 and off for 1 and 3, then re-posts itself 1000 ms later. The sixth run resets the
     * index. Five commands go out, the last one switching the light on.
     */
    private var mFindLightIndex: Int = 0
    private val mFindLightRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mFindLightIndex < 5) {
                togglePower((mFindLightIndex % 2) == 0)
                mFindLightIndex++
                mHandler.postDelayed(this, 1000)
            } else {
                mFindLightIndex = 0
                mHandler.removeCallbacks(this)
            }
        }
    }

    /**
     * Carries the MAC and, once the version reply arrives, the three version parts to the page
     * that opens. jumpToDeviceControl replaces it with a fresh bundle before each firmware read.
     */
    var mER1Bundle: Bundle = Bundle()
    /**
     * Notify callback for the lights read by readByER1. Once notifications are on, it writes the
     * device-info request to App.mDevice. jumpToDeviceControl sets App.mDevice to the tapped light
     * just before readByER1, so the request goes to that light.
     */
    private val mER1Callback: BleNotifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess() {
            LogUtils.e("onNotifySuccess---------------")
            getDeviceInfo(App.getInstance().mDevice)
        }

        override fun onNotifyFailure(exception: BleException) {
            LogUtils.e("onNotifyFailure---------------")
            // The retry is paced by ClickUtils.isFastClick, at most one a second.
            if (!ClickUtils.isFastClick()) {
                readByER1(App.getInstance().mDevice)
            }
        }

        override fun onCharacteristicChanged(data: ByteArray) {
            // Two reply formats are accepted, and the one that carries a MAC is tested first. Both
            // end in checkDeviceVersion with a parsed FirmwareVersion.
            if (BleCommander.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                val deviceVersion: FirmwareVersion =
                    BleCommander.getInstance().parseDeviceSoftwareVersionWithMac(data)
                checkDeviceVersion(deviceVersion)
            } else if (BleCommander.getInstance().isDeviceSoftwareVersionCommand(data)) {
                val deviceVersion: FirmwareVersion =
                    BleCommander.getInstance().parseDeviceSoftwareVersion(data)
                checkDeviceVersion(deviceVersion)
            }
        }
    }

    /**
     * Set before a connect whose success should open the light's page. In DEVICE mode,
     * handleDeviceConnectStatusEvent returns early when it is false; jumpToInfinityFragment clears
     * it after opening the page.
     */
    var needChangePageAfterConnect: Boolean = false
    /**
     * Refilled by jumpToGroupControl with the group's lights whose isCollect is false.
     */
    private val needReconnectDeviceInGroup = ArrayList<SoldafenDevice?>()
    var needReconnect: Boolean = false
    /**
     * Counters for one reconnect run. In RECONNECT mode, each connect event adds to success or
     * fail, and so does each online report for a node other than the first entry in the node list.
     * reconnectTotalNum is set only from outside, and the screen reads all three after each
     * reconnectProgressEvent.
     */
    internal var reconnectSuccessNum = 0
    internal var reconnectFailNum = 0
    internal var reconnectTotalNum = 0
    internal var notifyNewMessage: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    internal var isFromControlDelete = false

    /**
     * Tab values: UI_STATUS starts as the devices value 10000, and the groups value is 10001.
     */
    internal var UI_DEVICES_STATUS: Int = 10000
    internal var UI_GROUPS_STATUS: Int = 10001
    internal var UI_STATUS: Int = UI_DEVICES_STATUS
    internal var isFragmentGone = true
    internal var isScanning: Boolean = false
    /**
     * True between getDeviceParameters and either the power-status event or the 1000 ms timeout.
     * Whichever comes first clears it and opens the page, so one parameter read opens the page
     * once.
     */
    private var isJumpDeviceControlActivity: Boolean = false
    /**
     * True below Android 12 (S) and true when the scene has no lights. Otherwise it is true only
     * when BLUETOOTH_CONNECT is granted. When it is false, jumpToDeviceControl posts
     * BluePermissionEvent and stops.
     */
    private fun canInitDeviceData(): Boolean {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) || !isNeedCheckBluetooth() ||
                (isNeedCheckBluetooth() && ContextCompat.checkSelfPermission(
                    getApplication(), Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED)
    }

    /*检查设备版本是否需要更新*/
    private fun checkDeviceVersion(deviceVersion: FirmwareVersion) {
        // The version parts go into the shared bundle before either branch, so the page opened
        // here or after the network check gets them. Example: a light of type 48 reporting 0.0.0
        // takes the network path, while one reporting 0.0.1 opens R360ControlFragment at once.
        mER1Bundle.putInt("BUNDLE_KEY_FIRST_VERSION", deviceVersion.firstVersionCode)
        mER1Bundle.putInt("BUNDLE_KEY_SECOND_VERSION", deviceVersion.secondVersionCode)
        mER1Bundle.putInt("BUNDLE_KEY_THIRD_VERSION", deviceVersion.thirdVersionCode)
        Log.e("SceneViewModel", "checkDeviceVersion: 设备版本号--》$deviceVersion")
        // 需要强制更新则先检查网络，否则跳转对应控制页面
        if (needForceUpdate(deviceVersion, currentDevice!!.deviceType)) {
            checkNetworkByER1()
        } else {
            // Same type-to-page mapping as checkNetworkResult, so a change to one must be made in
            // the other.
            if ((currentDevice!!.deviceType == 35) || (currentDevice!!.deviceType == 41) || (currentDevice!!.deviceType == 93)) {
                startContainerActivity(
                    DL200MainFragment::class.java.getCanonicalName(),
                    mER1Bundle
                )
            } else if (currentDevice!!.deviceType == 48) {
                startContainerActivity(R360ControlFragment::class.java.canonicalName, mER1Bundle)
            } else {
                startContainerActivity(
                    ERMainFragment::class.java.getCanonicalName(),
                    mER1Bundle
                )
            }
        }
    }

    private fun checkNetworkByER1() {
        // NetworkUtils.isAvailable runs on the IO dispatcher, away from the main thread. The
        // result is handed back on the main dispatcher because checkNetworkResult posts an event
        // and starts an activity.
        viewModelScope.launch(Dispatchers.IO) {
            val isNetwork = NetworkUtils.isAvailable()
            launch(Dispatchers.Main) {
                checkNetworkResult(isNetwork)
            }
        }
    }

    /**
     * After a forced-update check: with a network the device page opens and runs the update there;
     * without one the no-network notice shows.
     */
    private fun checkNetworkResult(isNetwork: Boolean) {
        if (!isNetwork) {
            noNetWorkEvent.call()
            return
        }
        // Example: type 41 opens DL200MainFragment, type 48 opens R360ControlFragment, and type 23
        // falls through to ERMainFragment.
        val page = when (currentDevice!!.deviceType) {
            35, 41, 93 -> DL200MainFragment::class.java
            48 -> R360ControlFragment::class.java
            else -> ERMainFragment::class.java
        }
        startContainerActivity(page.canonicalName, mER1Bundle)
    }

    private fun checkSL90Version() {
    }

    private fun connectSlaveDevice() {
        // Going back through getDeviceParameters arms the 1000 ms timeout again, so the page still
        // opens if no power reply comes. In a demo scene getDeviceParameters returns at once and
        // nothing follows.
        LogUtils.d("发起连接子设备 " + currentDevice!!)
        getDeviceParameters()
    }


    private fun connectToSlaveDevice(deviceEntity: SoldafenDevice) {
        // Rebuilds the master's listener so that node reports are parsed, then after 500 ms sends
        // the node through commandControl. The write needs commandControl to exist when the delay
        // ends, and commandControl is built here only when a master device is set.
        val masterDevice = App.getInstance().user.masterDevice
        if (masterDevice != null) {
            listenerToDevice(masterDevice)
        }

        val arr = ObservableArrayList<BleDevice?>()
        arr.add(
            BleDevice(
                BleManager.getInstance().bluetoothAdapter.getRemoteDevice(deviceEntity.deviceMac)
            )
        )

        Handler(Looper.myLooper()!!).postDelayed(Runnable {
            commandControl!!.sendRGB1CHDataAndLightAdd(arr, 0, 0)
        }, 500)

        //失败回调
        mHandler.removeMessages(MSG_24G_SLAVE_DEVICE_FAIL)
        // Removing first leaves only one pending failure message, so repeated attempts do not
        // stack timeouts. Each power-on report from the node in onNotify pushes the 2000 ms
        // deadline back again.
        mHandler.sendEmptyMessageDelayed(MSG_24G_SLAVE_DEVICE_FAIL, MSG_DELAY_TIME)
    }

    private fun getDeviceInfo(bleDevice: BleDevice) {
        BleCommander.getInstance().write(BleCommander.getInstance().deviceInfo, bleDevice)
    }

    private fun handleDeviceConnectStatusEventDmx(self: SceneViewModel, device: BleDevice) {
        LogUtils.e("查询状态----dmx")
        // Uses commandControlBle, which listenerToDevice builds for any connection type other than
        // 1; it does nothing when none has been built yet.
        if (self.commandControlBle != null) {
            self.commandControlBle!!.queryLightDmxMode(device, 0)
        }
    }

    private fun isNeedCheckBluetooth(): Boolean {
        return !deviceList.isEmpty()
    }


    private fun jumpToInfinityFragment() {
        // Opens the node page only while needChangePageAfterConnect is set. A late power reply or
        // timer finish after the page has opened therefore does nothing.
        if (needChangePageAfterConnect) {
            loadingEvent.value = false
            LogUtils.d("跳RGB " + currentDevice)
            val bundle = Bundle()
            bundle.putString("mac", currentDevice?.deviceMac)
            bundle.putBoolean("isRBG1", true)
            LogUtils.e("从节点跳转")
            isJumpActivity = true
            startContainerActivity(RgbMainContrlFragment::class.java.getCanonicalName(), bundle)
            needChangePageAfterConnect = false
        }
    }

    private fun listenerToDevice(device: BleDevice) {
        LogUtils.e("监听设备----------->" + device.name + " " + device.nickName)
        // Builds a command wrapper for the given light. For connection type 1, the callback parses
        // notifications that reach the app through this device. Frames starting with 0x78 are told
        // apart by length and by their second byte, and a MAC taken from bytes 3 to 8 picks the
        // stored light to update.
        if ((DeviceConfigHelper.getConnectionType(device.deviceType) == 1)) {
            commandControl = BleCommander(device, object : BleCommander.Callback {
                override fun callback(num: Int) {
                }

                override fun onNotify(notifyDevice: BleDevice, data: ByteArray) {
                    var deviceEntity: SoldafenDevice?
                    LogUtils.e(
                        "onCharacteristicChanged : notify =INFINITY-- " + ConvertUtils.bytes2HexString(
                            data
                        )
                    )
                    // Only frames whose first byte is 0x78 are handled; every other frame is
                    // ignored.
                    if ((data[0] == 0x78.toByte())) {
                        // A 12-byte frame with 0x04 as its second byte carries a node's power:
                        // byte 10 equal to 1 means on. Either way the node is marked reachable and
                        // saved.
                        if ((data.size == 12 && data[1] == 0x04.toByte())) {
                            val macBytes = byteArrayOf(
                                data[3], data[4], data[5],
                                data[6], data[7], data[8]
                            )
                            val macString = BleCommander.getInstance().getMacString(macBytes)


                            // A power-on report restarts the 2000 ms failure countdown started by
                            // connectToSlaveDevice; a power-off report leaves the countdown
                            // running.
                            if (commandControl!!.parseDevicePowerStatus(data)) {
                                mHandler.removeMessages(MSG_24G_SLAVE_DEVICE_FAIL)
                                mHandler.sendEmptyMessageDelayed(MSG_24G_SLAVE_DEVICE_FAIL, MSG_DELAY_TIME)
                            }

                            deviceEntity = DataSyncUtils2.getDeviceByMac(macString)
                            if (deviceEntity != null) {
                                LogUtils.e("onNotify: nickName=" + deviceEntity.deviceNickName)
                                if ((data[10] == 1.toByte())) {
                                    LogUtils.e(
                                        "监听设备----------->1111" + device.name + " " +
                                                device.nickName + "灯打开"
                                    )
                                    LogUtils.e("onNotify: 灯打开 position=" + deviceEntity.deviceNickName)
                                    deviceEntity.isSwitchPower = true
                                    deviceEntity.isCollect = true
                                } else {
                                    LogUtils.e(
                                        "监听设备----------->1111" + device.name + " " +
                                                device.nickName + "灯关闭"
                                    )
                                    LogUtils.e("onNotify: 灯关闭 position=" + deviceEntity.deviceNickName)
                                    deviceEntity.isSwitchPower = false
                                    deviceEntity.isCollect = true
                                }
                                deviceEntity.update()
                            }
                        } else if ((data.size == 12 && (data[1] == 0x7f.toByte())) &&
                            ((data[9] == 0x9f.toByte()) || (data[9] == 0x9b.toByte()))
                        ) {
                            // A 12-byte frame with 0x7f as its second byte and 0x9f or 0x9b in
                            // byte 9 marks a known node reachable. It adds the node to the user's
                            // node list if missing, refreshes the screen and ends loading. This is
                            // the frame that lets connectToSlaveDevice's attempt finish before
                            // message 1 fires.
                            val deviceMac = byteArrayOf(
                                data[3], data[4], data[5],
                                data[6], data[7], data[8]
                            )
                            val macString =
                                BleCommander.getInstance().getMacString(deviceMac)
                            deviceEntity = DataSyncUtils2.getDeviceByMac(macString)
                            if (deviceEntity == null) {
                                return
                            }
                            deviceEntity = DataSyncUtils2.getDeviceByMac(macString)
                            deviceEntity!!.isCollect = true
                            deviceEntity.update()
                            //刷新列表
                            var hasNotify: Boolean = false
                            // The check by MAC keeps this path from adding a node that the list
                            // already holds.
                            for (device1 in App.getInstance().user.mInfinityDeviceList) {
                                if ((device1.mac == macString)) {
                                    hasNotify = true
                                    break
                                }
                            }
                            if (!hasNotify) {
                                App.getInstance().user.mInfinityDeviceList.add(
                                    BleDevice(
                                        BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                                            macString
                                        )
                                    )
                                )
                            }


                            refreshEvent.call()
                            loadingEvent.setValue(false)
                        } else if (((data.size >= 5) && (data[1] == 0x02.toByte()))) {
                            // A frame of at least 5 bytes with 0x02 as its second byte reports the
                            // power of the light this listener was built for, looked up by that
                            // light's own MAC rather than a MAC in the frame. Byte 3 equal to 1
                            // means on.
                            val deviceByMac = DataSyncUtils2.getDeviceByMac(device.mac)
                            LogUtils.e("获取最新设备" + device.nickName)
                            //开灯
                            if ((data[3] == 1.toByte())) {
                                if (deviceByMac != null) {
                                    deviceByMac.isSwitchPower = true
                                    deviceByMac.isCollect = true
                                    deviceByMac.update()
                                }
                            } else {
                                if (deviceByMac != null) {
                                    deviceByMac.isSwitchPower = false
                                    deviceByMac.isCollect = true
                                    deviceByMac.update()
                                }
                            }
                            refreshEvent.call()
                        } else if (BleCommander.isDeviceOnlineStatusCommand(data)) {
                            // Online reports: an online node is marked reachable, added to the
                            // node list and, 500 ms later, asked for its state. An offline node is
                            // removed from the list and, outside demo scenes, marked unreachable
                            // and off. Either way a DeviceOnlineStatusEvent is posted, which
                            // handleDeviceOnlineStatusEvent here receives.
                            val deviceOnlineStatusMac = BleCommander.getDeviceOnlineStatusMac(
                                data
                            )
                            // Returning for an unknown MAC means deviceByMac is non-null when the
                            // event is posted below.
                            if (DataSyncUtils2.getDeviceByMac(deviceOnlineStatusMac) == null) {
                                return
                            }

                            var deviceByMac: SoldafenDevice? =
                                DataSyncUtils2.getDeviceByMac(deviceOnlineStatusMac)
                            val parseDeviceOnlineStatus =
                                BleCommander.parseDeviceOnlineStatus(data)
                            val onlineStatus: OnlineStatus =
                                if (parseDeviceOnlineStatus) OnlineStatus.ONLINE else OnlineStatus.OFFLINE
                            if (parseDeviceOnlineStatus) {
                                if (deviceByMac != null) {
                                    deviceByMac.isCollect = true
                                    deviceByMac.update()
                                }

                                //刷新列表
                                var hasNotify: Boolean = false
                                for (device1 in App.getInstance().user.mInfinityDeviceList) {
                                    if ((device1.mac == deviceOnlineStatusMac)) {
                                        hasNotify = true
                                        break
                                    }
                                }
                                if (!hasNotify) {
                                    App.getInstance().user.mInfinityDeviceList.add(
                                        BleDevice(
                                            BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                                                deviceOnlineStatusMac
                                            )
                                        )
                                    )
                                }

                                // 查询状态
                                Handler(Looper.myLooper()!!).postDelayed(
                                    Runnable {
                                        commandControl!!.getSingleRGB1LightState(
                                            deviceOnlineStatusMac
                                        )
                                    },
                                    500
                                )
                            } else {
                                if (deviceByMac != null) {
                                    // Demo scenes keep their stored flags when a node drops; only
                                    // the save runs.
                                    if (!App.getInstance().currentScene.isDemoScene()) {
                                        deviceByMac.isCollect = false
                                        deviceByMac.isSwitchPower = false
                                    }
                                    deviceByMac.update()
                                }
                                // Removal goes through the iterator, which lets the list change
                                // during the walk. Only the first entry with a matching MAC is
                                // removed.
                                var it: MutableIterator<BleDevice> =
                                    App.getInstance().user.mInfinityDeviceList.iterator()
                                while (it.hasNext()) {
                                    val d: BleDevice = it.next()
                                    if (d.mac == deviceOnlineStatusMac) {
                                        it.remove()
                                        break
                                    }
                                }
                            }
                            refreshEvent.call()

                            LogUtils.e("推送设备在线状态$onlineStatus")
                            EventPoster.getDefault().post(
                                DeviceOnlineStatusEvent(
                                    onlineStatus, deviceByMac!!
                                )
                            )

                            // 电量上报
                        } else if (!commandControl!!.isDeviceSoftwareVersionCommandWithMac(data)) {
                            if (BleCommander.getInstance().isDeviceBatteryCommand(data)) {
                                val mac = byteArrayOf(
                                    data[3], data[4], data[5],
                                    data[6], data[7], data[8]
                                )
                                val deviceCurrent =
                                    DataSyncUtils2.getDeviceByMac(BleCommander.getInstance().getMacString(mac))
                                val battery = BleCommander.getInstance().parseBattery(data)
                                if ((deviceCurrent != null) && (deviceCurrent.deviceMac != null)) {
                                    LogUtils.e(
                                        ("isDeviceBatteryCommand: 接收蓝牙返回->NUM---Scence----infity" + ByteUtils.bytes2HexString(
                                            data
                                        ))
                                    )
                                    deviceCurrent.deviceBattery = battery
                                    deviceCurrent.update()
                                    refreshEvent.call()
                                }
                            }
                        }
                        // After every 0x78 frame the listened-to light's own record is saved
                        // again, whatever branch ran, unless an unknown MAC returned early above.
                        val deviceEntity1 = DataSyncUtils2.getDeviceByMac(
                            device
                                .mac
                        )
                        deviceEntity1?.update()
                    }
                }

                // When the wrapper finishes a send, it posts GroupStateReflushEvent on RxBus, not
                // on the EventBus used elsewhere in this class.
                override fun sendOver() {
                    LogUtils.e("sendOver: 数据发送完成，可通知GroupsFragment更新-----------")
                    RxBus.getDefault().post(GroupStateReflushEvent())
                }
            })
        } else {
            // Lights of any other connection type get a listener built from
            // SceneViewModelListenerToDevice2, given the light and this view model.
            commandControlBle = BleCommander(
                device,
                SceneViewModelListenerToDevice2(device, this)
            )
        }
    }

    private fun needChangeBle(): Boolean {
        // True on the first scene load, or when the current scene is not equal to the last one;
        // initSceneBleConnection then drops every link before scanning.
        return App.getInstance().lastScene == null ||
                App.getInstance().currentScene != App.getInstance().lastScene
    }

    // 检查是否需要强制更新固件
    private fun needForceUpdate(deviceVersion: FirmwareVersion, deviceType: Int): Boolean {
        // The forced firmware update is decided per device type. 35, 41 and 93 need it only at
        // exactly 1.0.0. For 23 any version older than 1.1.8 needs it: 1.1.7, 1.0.9 and 0.0.5 do,
        // 1.1.8 and 1.2.0 do not. 48 needs it only at 0.0.0. Any other type never does.
        when (deviceType) {
            35, 41, 93 -> if (((deviceVersion.firstVersionCode == 1) &&
                        (deviceVersion.secondVersionCode == 0) &&
                        (deviceVersion.thirdVersionCode == 0))
            ) return true

            23 -> if (deviceVersion.firstVersionCode < 1 || deviceVersion.firstVersionCode == 1 &&
                        (deviceVersion.secondVersionCode < 1 || deviceVersion.secondVersionCode == 1 &&
                                deviceVersion.thirdVersionCode < 8)
            ) return true

            48 -> if (((deviceVersion.firstVersionCode == 0) &&
                        (deviceVersion.secondVersionCode == 0) &&
                        (deviceVersion.thirdVersionCode == 0))
            ) return true

            else -> return false
        }
        // Reached when a listed type's condition does not hold, so that type gets no forced
        // update.
        return false
    }

    // 获取ER固件版本
    private fun readByER1(device: BleDevice) {
        // The card's tap already passed ClickUtils.isFastClick; asking it again here, in the same
        // tap, always found it fast and dropped the subscription.
        BleManager.getInstance().notify(
            device,
            "69400001-B5A3-F393-E0A9-E50E24DCCA99",
            "69400003-B5A3-F393-E0A9-E50E24DCCA99", mER1Callback
        )
    }

    /******************************************  初始化子设备 */
    private fun readByInfinitySlaveDevice(retry: Boolean = false) {
        // The node's replies come through the master, so the notify is set up on the master
        // device. The card's tap already passed ClickUtils.isFastClick; only a retry is paced by it.
        if (!retry || !ClickUtils.isFastClick()) {
            BleManager.getInstance().notify(
                App.getInstance().user.masterDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99", mInfinityCallback
            )
        }
    }

    private fun refreshCheckSL90Status() {
        // Calls checkSL90Version only when some type-14 light was loaded, hasNewFunctionDevice is
        // set and the app-wide flag is on.
        LogUtils.e(needCheckSL90List.size, hasNewFunctionDevice)
        if (!needCheckSL90List.isEmpty() && hasNewFunctionDevice && App.getInstance().isNeedCheckSL90) {
            checkSL90Version()
        }
    }

    private fun rescanDevice(deviceMac: String?) {
        // Scan rule 2 is set on the shared commander before the scan starts. The callback object
        // gets the target MAC, with null passed as an empty string.
        BleCommander.getInstance().setScanRule(2)
        BleManager.getInstance().scan(
            SceneViewModelRescanDevice1(
                deviceMac ?: "",
                this
            )
        )
    }

    private fun rescanInfinityDevice(deviceMac: String?) {
        // Same as rescanDevice, but the callback comes from SceneViewModelRescanInfinityDevice1.
        BleCommander.getInstance()
            .setScanRule(2)
        BleManager.getInstance().scan(
            SceneViewModelRescanInfinityDevice1(
                deviceMac ?: "",
                this
            )
        )
    }

    fun shouldReconnect(device: SoldafenDevice): Boolean {
        // Example: a light marked reachable with connection type 1 still counts as needing
        // reconnect while no master device is set; a reachable light of any other type does not.
        // Any light not marked reachable counts, unless its MAC is on the manual list.
        if (manualDisconnectMacList.contains(device.deviceMac)) {
            // 主动断连，不重连
            return false
        }
        if (!device.isCollect) {
            return true
        }

        return ((DeviceConfigHelper.getConnectionType(device.deviceType) == 1) &&
                (App.getInstance().user.masterDevice == null))
    }

    fun startScanByDeviceOffline(deviceMac: String) {
        // Example: the master goes offline while the count is -1, so the count becomes 0 before
        // the scan check; a second master drop with the count at 0 leaves it there. The scan
        // itself starts only if some light still needs reconnecting.
        if ((App.getInstance().user.masterDevice != null) &&
            (checkSlaveNodeCount == -1) &&
            deviceMac == App.getInstance().user.masterDevice.mac
        ) {
            checkSlaveNodeCount = 0
        }
        startCheckScanDevices()
    }

    private fun togglePower(lightOn: Boolean) {
        // Acts on deviceToFind, which sendFindLightToDevice sets before posting the blink.
        if (lightOn) {
            BleCommander.getInstance().powerOn(deviceToFind)
        } else {
            BleCommander.getInstance().powerOff(deviceToFind)
        }
    }

    private var deviceToFind: BleDevice? = null
    fun canCollectScene(): Boolean {
        // Favourites are capped per scene: with 99 stored, one more is allowed; with 100, none is.
        return DataSyncUtils2.getFavCountByScene(scene.value!!) < 100
    }

    // 根据设备状态 更改设备灯光状态
    fun changeDeviceLightSwitch(
        device: SoldafenDevice,
        powerStatus: Boolean,
        isNeedUpdateUI: Boolean
    ) {
        // Only MACs containing a colon are acted on; any other value leaves power and the record
        // untouched. Connected lights of command type 2, and lights that are not connected, are
        // switched by MAC after 50 ms. Other connected lights get a direct power command, except
        // classify 5. The stored flag is saved in every colon case, and the refresh goes to the
        // main dispatcher.
        val deviceMac = device.deviceMac
        if (deviceMac.contains(":")) {
            if (BleManager.getInstance().isConnected(deviceMac)) {
                val bluetoothDevice =
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                val bleDevice = BleDevice(bluetoothDevice)
                if (DeviceConfigHelper.getCommandType(bleDevice.lightType) == 2) {
                    if (powerStatus) {
                        mHandler.postDelayed(
                            Runnable { BleCommander.getInstance().RGB1powerOn(deviceMac) },
                            50
                        )
                    } else {
                        mHandler.postDelayed(
                            Runnable { BleCommander.getInstance().RGB1powerOff(deviceMac) },
                            50
                        )
                    }
                } else if (DeviceConfigHelper.getDeviceClassify(device.deviceType) != 5) {
                    val bleDeviceList = ArrayList<BleDevice?>()
                    bleDeviceList.add(bleDevice)
                    if (powerStatus) {
                        BleCommander.getInstance().powerOn(bleDeviceList)
                    } else {
                        BleCommander.getInstance().powerOff(bleDeviceList)
                    }
                }
            } else {
                if (powerStatus) {
                    mHandler.postDelayed(
                        Runnable { BleCommander.getInstance().RGB1powerOn(deviceMac) },
                        50
                    )
                } else {
                    mHandler.postDelayed(
                        Runnable { BleCommander.getInstance().RGB1powerOff(deviceMac) },
                        50
                    )
                }
            }
            device.isSwitchPower = powerStatus
            device.update()
            if (isNeedUpdateUI) {
                viewModelScope.launch(Dispatchers.Main) { refreshEvent.call() }
            }
        }
    }

    fun changeGroupLightSwitch(group: LightGroup, powerStatus: Boolean) {
        // Every light in the group has its power flag saved through one writable database handle.
        // Outside demo scenes their MACs are collected, and a single group command carries the
        // channel and whether any type-1 light is present. In a demo scene the list stays empty
        // and no command is sent.
        val writableDatabase: DatabaseWrapper =
            FlowManager.getDatabase(DatabaseMigrations2::class.java)
                .getWritableDatabase()
        val devicesByGroup = DataSyncUtils2.getDevicesByGroup(group)
        val otherBleDeviceList = ArrayList<BleDevice?>()
        var hasInfinity: Boolean = false
        val channel = DataSyncUtils2.getGroupChannelNum(group)
        LogUtils.e("0x8C $channel")
        for (deviceEntity in devicesByGroup) {
            deviceEntity.isSwitchPower = powerStatus
            deviceEntity.update(writableDatabase)
            if (!App.getInstance().currentScene.isDemoScene()) {
                otherBleDeviceList.add(
                    BleDevice(
                        BleManager.getInstance().bluetoothAdapter
                            .getRemoteDevice(deviceEntity.deviceMac)
                    )
                )
            }
            if (!hasInfinity) {
                if (DeviceConfigHelper.getConnectionType(deviceEntity.deviceType) == 1) {
                    hasInfinity = true
                }
            }
        }
        if (!otherBleDeviceList.isEmpty()) {
            if (powerStatus) {
                BleCommander.getInstance().powerGroupOn(hasInfinity, channel, otherBleDeviceList)
            } else {
                BleCommander.getInstance().powerGroupOff(hasInfinity, channel, otherBleDeviceList)
            }
        }
    }

    fun changeSceneLightSwitch() {
        // Toggles the whole scene. If no light is on, or any light is off, every off light is
        // turned on; otherwise every on light is turned off. Example: three on and one off, and
        // the off one is turned on; all four on, and all four are turned off.
        val enableDeviceList =
            DataSyncUtils2.getSceneDeviceBySwitchPower(true)
        val disableDeviceList =
            DataSyncUtils2.getSceneDeviceBySwitchPower(false)
        val enableOrDisable =
            enableDeviceList!!.isEmpty() ||
                    (disableDeviceList != null) && !disableDeviceList.isEmpty()

        val otherBleDeviceList = ArrayList<BleDevice>()
        val twoChannelDeviceList = ArrayList<BleDevice>()
        val threeChannelDeviceList = ArrayList<BleDevice>()

        if (enableOrDisable) {
            if (!disableDeviceList!!.isEmpty()) {
                for (device in disableDeviceList) {
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        // Outside demo scenes, type-1 lights are split into two lists by
                        // isSupportChannelMasterControl, and every other light goes to a third. In
                        // a demo scene no list is filled, but the flag is still saved.
                        if (DeviceConfigHelper.getConnectionType(device.deviceType) == 1) {
                            if (LightModelCatalog.isSupportChannelMasterControl(device.deviceType)) {
                                twoChannelDeviceList.add(
                                    BleDevice(
                                        BleManager.getInstance().bluetoothAdapter
                                            .getRemoteDevice(device.deviceMac)
                                    )
                                )
                            } else {
                                threeChannelDeviceList.add(
                                    BleDevice(
                                        BleManager.getInstance().bluetoothAdapter
                                            .getRemoteDevice(device.deviceMac)
                                    )
                                )
                            }
                        } else {
                            otherBleDeviceList.add(
                                BleDevice(
                                    BleManager.getInstance().bluetoothAdapter
                                        .getRemoteDevice(device.deviceMac)
                                )
                            )
                        }
                    }
                    device.isSwitchPower = true
                    device.update()
                }
                // Every record is saved in the loop before the coroutine starts sending, so the
                // stored state changes even if the sends come later.
                viewModelScope.launch {
                    powerOnSceneLights(
                        twoChannelDeviceList,
                        threeChannelDeviceList,
                        otherBleDeviceList
                    )
                }
            }
        } else {
            if (!enableDeviceList.isEmpty()) {
                for (device in enableDeviceList) {
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        if (DeviceConfigHelper.getConnectionType(device.deviceType) == 1) {
                            if (LightModelCatalog.isSupportChannelMasterControl(device.deviceType)) {
                                twoChannelDeviceList.add(
                                    BleDevice(
                                        BleManager.getInstance().bluetoothAdapter
                                            .getRemoteDevice(device.deviceMac)
                                    )
                                )
                            } else {
                                threeChannelDeviceList.add(
                                    BleDevice(
                                        BleManager.getInstance().bluetoothAdapter
                                            .getRemoteDevice(device.deviceMac)
                                    )
                                )
                            }
                        } else {
                            otherBleDeviceList.add(
                                BleDevice(
                                    BleManager.getInstance().bluetoothAdapter
                                        .getRemoteDevice(device.deviceMac)
                                )
                            )
                        }
                    }
                    device.isSwitchPower = false
                    device.update()
                }
                viewModelScope.launch {
                    powerOffSceneLights(
                        twoChannelDeviceList,
                        threeChannelDeviceList,
                        otherBleDeviceList
                    )
                }
            }
        }
    }

    fun closePage() {
        finish()
        startActivity(FusionMainActivity::class.java)
    }

    suspend fun collectScene(): Boolean {
        // Builds a favourite for the current scene from a free default name, the scene ids, the
        // user's email and two timestamps set to now. The count starts as the full list size.
        // Non-null lights go to SceneDeviceItemCollector with realNum and deviceEntityList. A
        // count of 0 or an empty item list returns false unsaved; otherwise the counted number is
        // written and save()'s result returned.
        LogUtils.e("进行场景收藏")
        val name: String? = DataSyncUtils2.getSceneCollectionUsefulName(
            StringChecker.getString(R.string.scene_collection_default_name)
        )
        val collection: UserLightFavorites = UserLightFavorites()
        collection.sceneId = scene.value!!.sceneId
        collection.serverSceneId = scene.value!!.serverId
        collection.userEmail = App.getInstance().user.email
        collection.collectName = name
        collection.dataTime = System.currentTimeMillis()
        collection.topTime = (System.currentTimeMillis())
        val deviceSize = deviceList.size
        val deviceEntityList = ArrayList<FusionFavDevItemJson>()
        val fusionFavJson = FusionFavJson(deviceSize, deviceEntityList)
        val realNum = Ref.IntRef()
        deviceList.asFlow()
            .filter({ it != null })
            .collect(SceneDeviceItemCollector<SoldafenDevice>(realNum, deviceEntityList))
        val deviceNum = realNum.element
        return if ((deviceNum == 0) || deviceEntityList.isEmpty()) false
        else {
            fusionFavJson.deviceNum = deviceNum
            collection.favoriteString = GsonUtils.toJson(fusionFavJson)
            collection.save()
        }
    }

    fun createGroup(): LightGroup {
        // The group is saved at once with a free name built from the group string; createGroupType
        // does the same and also sets groupType.
        val group = LightGroup()
        group.emailName = App.getInstance().user.email
        group.sceneId = scene.value!!.sceneId
        group.serverSceneId = scene.value!!.serverId
        group.groupName = DataSyncUtils2.getGroupUsefulName(StringChecker.getString(R.string.group))
        group.save()
        return group
    }

    fun createGroupType(type: Int): LightGroup {
        val group = LightGroup()
        group.emailName = App.getInstance().user.email
        group.sceneId = scene.value!!.sceneId
        group.serverSceneId = scene.value!!.serverId
        group.groupName = DataSyncUtils2.getGroupUsefulName(StringChecker.getString(R.string.group))
        group.groupType = type
        group.save()
        return group
    }

    fun deleteGroup(group: LightGroup) {
        // A group whose status is still ADD is deleted outright; any other group stays in the
        // table, marked DELETED.
        if (group.realStatus != DataSyncStatus.ADD.code) {
            group.realStatus = (DataSyncStatus.DELETED.code)
            group.update()
        } else {
            group.delete()
        }
    }

    fun disconnect(device: SoldafenDevice) {
        // Demo scenes keep isCollect after the disconnect, but the record is saved either way.
        BleManager.getInstance().disconnect(device.deviceMac)

        if (!App.getInstance().currentScene.isDemoScene()) {
            device.isCollect = (false)
        }
        device.update()
    }

    fun getAiSendEvent(): SingleLiveEvent<Void?> {
        return aiSendEvent
    }

    fun getBackClick(): BindingCommand<*> {
        return backClick
    }

    fun getBleDevicePowerStatus() {
        // With Bluetooth off, it only asks to enable it and returns. No power reply comes, so the
        // 1000 ms timeout armed by getDeviceParameters opens the page. Otherwise it queries the
        // light's state and, 50 ms later, its battery by MAC.
        if (!BleManager.getInstance().bluetoothAdapter.isEnabled()) {
            BleManager.getInstance().enableBluetooth()
            return
        }
        val bluetoothDevice =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(currentDevice!!.deviceMac)
        val bleDevice = BleDevice(bluetoothDevice)
        BleCommander.getInstance().queryLightState(bleDevice)
        mHandler.postDelayed(Runnable {
            BleCommander.getInstance().write(
                BleCommander.getInstance().getBatteryByMac(bleDevice.getMac()), bleDevice
            )
        }, 50)
    }

    fun getCheckSlaveNodeCount(): Int {
        return checkSlaveNodeCount
    }

    fun getConnectActionMode(): ConnectActionMode {
        return connectActionMode
    }

    fun getCurrentDevice(): SoldafenDevice? {
        return currentDevice
    }

    fun getCurrentGroup(): LightGroup? {
        return currentGroup
    }

    fun getDeviceDeleteReconnectLoadingEvent(): SingleLiveEvent<Boolean?> {
        return deviceDeleteReconnectLoadingEvent
    }

    fun getDeviceList(): ArrayList<SoldafenDevice> {
        return deviceList
    }

    /******************************************  进入单个设备页面 ******************************************/
    fun getDeviceParameters() {
        // Demo scenes return before the flag is set and the timeout is armed, so nothing opens
        // from here. Otherwise the power query goes through the master for type 1 and directly for
        // others, and the page opens from handleDevicePowerStatusEvent or from message 2.
        if (App.getInstance().currentScene.isDemoScene()) {
            return
        }
        if ((DeviceConfigHelper.getConnectionType(currentDevice!!.deviceType) == 1)) {
            getInfinityPowerStatus()
        } else {
            getBleDevicePowerStatus()
        }
        isJumpDeviceControlActivity = true
        mHandler.sendEmptyMessageDelayed(MSG_GET_DEVICE_PARAMETERS_TIMEOUT, 1000)
    }

    fun getGoDMXView(): BindingCommand<*> {
        return goDMXView
    }

    fun getGoToInformation(): BindingCommand<*> {
        return goToInformation
    }

    fun getGroupList(): ArrayList<LightGroup> {
        return groupList
    }

    fun getInfinityPowerStatus() {
        // Both requests go to the master device with the node's MAC inside, the battery request 50
        // ms after the power request. A blank MAC skips the power request, but the battery request
        // is still sent.
        val deviceEntity = currentDevice
        if (!StringChecker.isTrimEmpty(deviceEntity!!.deviceMac)) {
            val command =
                BleCommander.getInstance().getInfinityPowerStatus(deviceEntity.deviceMac)
            BleCommander.getInstance().write(command, App.getInstance().user.masterDevice)
        }
        mHandler.postDelayed(
            Runnable {
                BleCommander.getInstance().write(
                    BleCommander.getInstance().getBatteryByMac(deviceEntity.deviceMac),
                    App.getInstance().user.masterDevice
                )
            }, 50
        )
    }

    fun getLoadingEvent(): SingleLiveEvent<Boolean?> {
        return loadingEvent
    }

    fun getManualDisconnectMacList(): ArrayList<String> {
        return manualDisconnectMacList
    }

    fun getMessageNum() {
        // Guest users never query, so the badge keeps its last value.
        if (App.getInstance().user.isGuestMode) {
            return
        }
        CommunityNetControl.getMessageNum(object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
            }


            override fun onComplete() {
            }

            override fun onNext(response: ResponseBody) {
                try {
                    // A zero code with total above 0 turns the badge on. A zero code with missing
                    // data throws inside the try and turns it off, as does a body that parses to
                    // null. A non-zero code leaves the badge as it was.
                    val json = response.string()
                    LogUtils.e("SceneViewModel", "getMessageNum json -> " + json)
                    val messageNumObject: MessageNumObject? =
                        GsonUtils.fromJson<MessageNumObject?>(
                            json,
                            MessageNumObject::class.java
                        )
                    if ((messageNumObject!!.code != null) && (messageNumObject.code!!.toInt() == 0)) {
                        Log.e(
                            "SceneViewModel",
                            "onNext: total-->" + messageNumObject.data?.total
                        )
                        notifyNewMessage.setValue(
                            messageNumObject.data?.total!! > 0
                        )
                    }
                } catch (e: Exception) {
                    LogUtils.e("SceneViewModel", "getMessageNum parsed json failed", e)
                    notifyNewMessage.setValue(false)
                }
            }

            override fun onError(e: Throwable) {
                LogUtils.e("SceneViewModel", "Community getMessageNum request failed", e)
                notifyNewMessage.setValue(false)
            }
        })
    }

    fun getNeedRefreshChannelNum(): Boolean {
        return needRefreshChannelNum
    }

    fun getNoNetWorkEvent(): SingleLiveEvent<Void?> {
        return noNetWorkEvent
    }

    fun getNotifyAiDeviceOnlineStatusEvent(): SingleLiveEvent<Void?> {
        return notifyAiDeviceOnlineStatusEvent
    }

    fun getNotifyNewMessage(): SingleLiveEvent<Boolean?> {
        return notifyNewMessage
    }

    fun getReconnectFailNum(): Int {
        return reconnectFailNum
    }

    fun getReconnectProgressEvent(): SingleLiveEvent<Void?> {
        return reconnectProgressEvent
    }

    fun getReconnectSuccessNum(): Int {
        return reconnectSuccessNum
    }

    fun getReconnectTotalNum(): Int {
        return reconnectTotalNum
    }

    fun getRefreshEvent(): SingleLiveEvent<Void?> {
        return refreshEvent
    }

    fun getRefreshPowerStatusEvent(): SingleLiveEvent<Void?> {
        return refreshPowerStatusEvent
    }

    fun getScene(): MutableLiveData<SoldafenScene?> {
        return scene
    }

    fun getShowDialogEvent(): SingleLiveEvent<Boolean?> {
        return showDialogEvent
    }

    fun getShowReconnectEvent(): SingleLiveEvent<Boolean?> {
        return showReconnectEvent
    }

    fun getShowSL90TipEvent(): SingleLiveEvent<Boolean?> {
        return showSL90TipEvent
    }

    fun getUI_DEVICES_STATUS(): Int {
        return UI_DEVICES_STATUS
    }

    fun getUI_GROUPS_STATUS(): Int {
        return UI_GROUPS_STATUS
    }

    fun getUI_STATUS(): Int {
        return UI_STATUS
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDeviceConnectStatusEvent(event: DeviceConnectStatusEvent) {
        // Every connect marks the light reachable, switches classify 5 and 7 on, and clears any
        // manual-disconnect mark for its MAC. A disconnect for a light no longer in the database
        // only refreshes. Everything after that depends on connectActionMode.
        LogUtils.e(connectActionMode, event.status, event.device.deviceNickName, event.device.modifiedName)
        if ((event.status === ConnectStatus.CONNECTED)) {
            event.device.isCollect = true
            if ((DeviceConfigHelper.getDeviceClassify(event.device.deviceType) == 5)
                || (DeviceConfigHelper.getDeviceClassify(event.device.deviceType) == 7)
            ) {
                event.device.setSwitchPower(true)
            }
            event.device.update()
            if (manualDisconnectMacList.contains(event.device.deviceMac)) {
                manualDisconnectMacList.remove(event.device.deviceMac)
            }
        }
        if ((event.status === ConnectStatus.DISCONNECTED)) {
            val device = DataSyncUtils2.getDeviceByMac(event.device.deviceMac)
            if (device == null) {
                refreshEvent.call()
                return
            }
        }
        when (connectActionMode) {
            ConnectActionMode.DEVICE -> {
                if (event.status === ConnectStatus.CONNECTED) {
                    if (!needChangePageAfterConnect) {
                        return
                    }

                    // Type-1 lights are put at the front of the node list here with no check for
                    // an existing entry.
                    if ((DeviceConfigHelper.getConnectionType(event.device.deviceType) == 1)) {
                        val device = BleDevice(
                            BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                                event.device.deviceMac
                            )
                        )
                        App.getInstance().user.mInfinityDeviceList.add(0, device)
                    }

                    // DMX-capable lights get a listener, a DMX mode query at 200 ms and the
                    // parameter read at 300 ms, so the query goes out first. Other lights end
                    // loading and read parameters at once.
                    if (DeviceConfigHelper.supportDmxMode(event.device.deviceType)) {
                        val device = BleDevice(
                            BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                                event.device.deviceMac
                            )
                        )
                        LogUtils.e("查询状态----dmx")
                        listenerToDevice(device)
                        mHandler.postDelayed(
                            Runnable {
                                handleDeviceConnectStatusEventDmx(
                                    this,
                                    device
                                )
                            },
                            200
                        )

                        mHandler.postDelayed(
                            Runnable {
                                LogUtils.e("查询状态----跳转")
                                loadingEvent.setValue(false)
                                getDeviceParameters()
                            },
                            300
                        )
                    } else {
                        loadingEvent.setValue(false)
                        getDeviceParameters()
                    }
                } else if (event.status === ConnectStatus.DISCONNECTED) {
                    // A failed connect in DEVICE mode also runs the offline check, which may start
                    // a reconnect scan.
                    loadingEvent.setValue(false)
                    ToastUtils.showShort(R.string.connect_fail)
                    refreshEvent.call()
                    startScanByDeviceOffline(event.device.deviceMac)
                }

                if ((event.status === ConnectStatus.CONNECTED) &&
                    (DeviceConfigHelper.getConnectionType(event.device.deviceType) == 1)
                ) {
                    // Reached only when the page flag was set, since the early return above skips
                    // the rest of this branch otherwise.
                    needRefreshChannelNum = true
                    refreshEvent.call()
                }
            }

            ConnectActionMode.RECONNECT -> {
                if (event.status === ConnectStatus.CONNECTED) {
                    // Each success adds to the count and rebuilds the listener for the light. For
                    // a type-1 light the light is moved to, or added at, the front of the node
                    // list.
                    reconnectSuccessNum++

                    val infinityType: Int
                    val device = BleDevice(
                        BleManager.getInstance().bluetoothAdapter.getRemoteDevice(
                            event.device.deviceMac
                        )
                    )
                    infinityType = device.deviceType
                    listenerToDevice(device)
                    if ((DeviceConfigHelper.getConnectionType(event.device.deviceType) == 1)) {
                        if (App.getInstance().user.mInfinityDeviceList.size == 0) {
                            App.getInstance().user.mInfinityDeviceList.add(device)
                        } else {
                            var hasDevice: Boolean = false
                            for (d in App.getInstance().user.mInfinityDeviceList) {
                                if (d.mac == device.mac) {
                                    hasDevice = true
                                    // The removal inside the loop is followed at once by break, so
                                    // the iterator is not used again.
                                    App.getInstance().user.mInfinityDeviceList.remove(d)
                                    App.getInstance().user.mInfinityDeviceList.add(0, device)
                                    break
                                }
                            }
                            if (!hasDevice) {
                                App.getInstance().user.mInfinityDeviceList.add(0, device)
                            }
                        }

                        //过滤不在同一网络的设备
                        val connectedDeviceList: ObservableList<BleDevice?> =
                            DataSyncUtils2.getAllInfinityDevice()
                        // Nodes with another network id are dropped before the channel send, and
                        // the master is added when it is connected but missing from the list.
                        DeviceEditUtil.removeAnotherNetworkIdDevice(connectedDeviceList)
                        val masterBleDevice = App.getInstance().user.masterDevice
                        if ((masterBleDevice != null) &&
                            BleManager.getInstance().isConnected(masterBleDevice) &&
                            !connectedDeviceList.contains(masterBleDevice)
                        ) {
                            connectedDeviceList.add(masterBleDevice)
                        }

                        if (!connectedDeviceList.isEmpty()) {
                            mHandler.postDelayed(Runnable {
                                commandControl!!.sendRGB1CHDataAndLightAdd(
                                    connectedDeviceList,
                                    0, 0
                                )
                            }, 500)
                        }
                        // As for the other lights below, its power and battery are asked after the
                        // list, by MAC as getInfinityPowerStatus asks them; the listener stores them.
                        mHandler.postDelayed(Runnable {
                            // Power is asked at 700 ms and battery at 750 ms, after the 500 ms
                            // channel send.
                            BleCommander.getInstance().write(BleCommander.getInstance().getInfinityPowerStatus(device.mac), device)
                        }, 700)
                        mHandler.postDelayed(Runnable {
                            BleCommander.getInstance().write(BleCommander.getInstance().getBatteryByMac(device.mac), device)
                        }, 750)
                    } else {
                        // These checks read deviceType from the BleDevice built from the MAC,
                        // while the outer branch tests the stored light's type. Types 23, 41, 48,
                        // 93, 35 and 36 are marked reachable and on without any query.
                        if ((infinityType == 23) ||
                            (infinityType == 41) ||
                            (infinityType == 48) ||
                            (infinityType == 93) ||
                            (infinityType == 35) ||
                            (infinityType == 36)
                        ) {
                            event.device.setCollect(true)
                            event.device.setSwitchPower(true)
                            event.device.update()
                        } else {
                            // Queries are staggered: state at 500 ms, DMX mode at 700 ms when
                            // supported, and battery at 750 ms. Each checks commandControlBle when
                            // it runs, since listenerToDevice builds it only for lights of other
                            // connection types.
                            mHandler.postDelayed(Runnable {
                                LogUtils.e("查询状态")
                                if (DeviceConfigHelper.getDeviceClassify(device.deviceType) == 6) {
                                    if (commandControlBle != null) {
                                        commandControlBle!!.write(
                                            ProjectorCommands.getInstance().getStandbyStatus(),
                                            device
                                        )
                                    }
                                } else if (DeviceConfigHelper.getDeviceClassify(device.deviceType) == 7) {
                                    if (commandControlBle != null) {
                                        commandControlBle!!.write(
                                            commandControlBle!!.batteryBaseInfo,
                                            device
                                        )
                                    }
                                } else {
                                    if (commandControlBle != null) {
                                        commandControlBle!!.queryLightState(device)
                                    }
                                }
                            }, 500)

                            if (DeviceConfigHelper.supportDmxMode(device.deviceType)) {
                                mHandler.postDelayed(Runnable {
                                    LogUtils.e("查询状态----dmx")
                                    if (commandControlBle != null) {
                                        commandControlBle!!.queryLightDmxMode(device, 0)
                                    }
                                }, 700)
                            }

                            mHandler.postDelayed(Runnable {
                                LogUtils.e("查询状态----Battery")
                                if (commandControlBle != null) {
                                    commandControlBle!!.queryBatteryByMac(device)
                                }
                            }, 750)
                        }
                    }
                } else {
                    reconnectFailNum++
                    refreshEvent.call()
                    startScanByDeviceOffline(event.device.deviceMac)
                }
                // Loading ends and progress is reported after every RECONNECT connect event,
                // success or failure.
                loadingEvent.setValue(false)
                LogUtils.e(reconnectSuccessNum, reconnectFailNum, reconnectTotalNum)
                reconnectProgressEvent.call()
            }

            ConnectActionMode.GROUP -> {}
            ConnectActionMode.IDLE -> {
                // A type-1 disconnect while the node list is non-empty and the current scene has
                // lights sends the node list through SceneViewModelDeviceFilterFlow into
                // SceneDeviceConnectCollector. Otherwise a disconnect goes straight to the offline
                // check.
                if ((DeviceConfigHelper.getConnectionType(event.device.deviceType) == 1)) {
                    val hasInfinity = !App.getInstance().user.mInfinityDeviceList.isEmpty()
                    if (hasInfinity && (event.status === ConnectStatus.DISCONNECTED) &&
                        (DataSyncUtils2.getDeviceBySceneId(App.getInstance().currentScene.sceneId) != null) &&
                        (DataSyncUtils2.getDeviceBySceneId(App.getInstance().currentScene.sceneId).size > 0)
                    ) {
                        viewModelScope.launch {
                            SceneViewModelDeviceFilterFlow(App.getInstance().user.mInfinityDeviceList.asFlow())
                              .flowOn(Dispatchers.Main)
                              .collect(SceneDeviceConnectCollector(this@SceneViewModel, event))
                        }
                    } else {
                        if (event.status === ConnectStatus.DISCONNECTED) {
                            startScanByDeviceOffline(event.device.deviceMac)
                        }
                    }
                } else {
                    if (event.status === ConnectStatus.DISCONNECTED) {
                        startScanByDeviceOffline(event.device.deviceMac)
                    }
                }
                if (event.status === ConnectStatus.CONNECTED &&
                    (DeviceConfigHelper.getConnectionType(event.device.deviceType) == 1)
                ) {
                    needRefreshChannelNum = true
                }

                refreshEvent.call()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDeviceOnlineStatusEvent(event: DeviceOnlineStatusEvent) {
        LogUtils.e(App.getInstance().user.mInfinityDeviceList.size)
        LogUtils.e(connectActionMode, event.status, event.device.deviceNickName, event.device.modifiedName)
        // Fires for every online report, whatever the mode.
        notifyAiDeviceOnlineStatusEvent.call()
        when (connectActionMode) {
            ConnectActionMode.RECONNECT -> {
                if ((DeviceConfigHelper.getConnectionType(event.device.deviceType) == 1)) {
                    // In RECONNECT mode only type-1 reports count, and only when the node list has
                    // more than one entry and the report is not about its first entry. Example:
                    // with list [A, B], B online adds a success and B offline adds a failure,
                    // while a report about A is ignored.
                    if ((App.getInstance().user.mInfinityDeviceList.size > 1) && App.getInstance().user.mInfinityDeviceList.get(
                            0
                        ).mac != event.device.deviceMac
                    ) {
                        if (event.status === OnlineStatus.ONLINE) {
                            reconnectSuccessNum++
                        } else {
                            reconnectFailNum++
                        }
                        LogUtils.e(reconnectSuccessNum, reconnectFailNum, reconnectTotalNum)
                        reconnectProgressEvent.call()
                        refreshEvent.call()
                    }
                } else {
                }
            }

            ConnectActionMode.DEVICE, ConnectActionMode.IDLE -> if ((DeviceConfigHelper.getConnectionType(
                    event.device.deviceType
                ) == 1)
            ) {
                // In DEVICE or IDLE mode, a type-1 report refreshes the list unless the node list
                // is empty, no master is set, or the report is about the master itself.
                val hasInfinity = !App.getInstance().user.mInfinityDeviceList.isEmpty()
                if (hasInfinity) {
                    val mac = App.getInstance().user.masterDevice?.mac
                    if ((mac != null) && (mac != event.device.deviceMac)) {
                        refreshEvent.call()
                    }
                }
            } else {
            }

            ConnectActionMode.GROUP -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDevicePowerStatusEvent(event: DevicePowerStatusEvent) {
        // Reloads lights and groups for the scene, copies the groups into App.currentGroupList and
        // fires both refresh events, then finishes a pending page open.
        deviceList.clear()
        deviceList.addAll(DataSyncUtils2.getDeviceByScene(scene.value!!))
        groupList.clear()
        groupList.addAll(DataSyncUtils2.getGroupByScene(scene.value!!))
        App.getInstance().currentGroupList.clear()
        App.getInstance().currentGroupList.addAll(groupList)
        refreshEvent.call()
        refreshPowerStatusEvent.call()


        // 判断跳转单个灯光页面
        if (isJumpDeviceControlActivity) {
            // Cancelling message 2 and clearing the flag keeps the timeout from opening the page a
            // second time.
            mHandler.removeMessages(MSG_GET_DEVICE_PARAMETERS_TIMEOUT)
            isJumpDeviceControlActivity = false
            currentDevice =
                DataSyncUtils2.getDeviceByMac(currentDevice!!.deviceMac) // 更新设备实例值
            jumpToDeviceControl(currentDevice!!, event.data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleGroupChannelNumFinishEvent(event: GroupChannelFinishEvent) {
        // Only ends loading; the channel data itself is handled where it was requested.
        loadingEvent.setValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNodeChangeFinishEvent(event: NodeChangeFinishEvent) {
        needRefreshChannelNum = true
        loadingEvent.setValue(false)
    }

    fun initSceneBleConnection() {
        // Demo scenes never scan. Otherwise every link is dropped first when the scene changed and
        // Bluetooth is on.
        if (!App.getInstance().currentScene.isDemoScene()) {
            if (needChangeBle() && BleManager.getInstance().isBlueEnable) {
                BleManager.getInstance().disconnectAllDevice()
            }
            isFirtScanReconnect = true
            startScan(false)
        }
    }

    fun isDemo(): ObservableField<Boolean?> {
        return isDemo
    }

    fun isFirtScanReconnect(): Boolean {
        return isFirtScanReconnect
    }

    fun isFragmentGone(): Boolean {
        return isFragmentGone
    }

    fun isFromControlDelete(): Boolean {
        return isFromControlDelete
    }

    /******************************************* 重连 ******************************************/
    fun isHaveOfflineDevice(): Boolean {
        // Reloads deviceList as a side effect and returns true at the first light that
        // shouldReconnect accepts.
        deviceList.clear()
        deviceList.addAll(DataSyncUtils2.getDeviceByScene(scene.value!!))
        if (!deviceList.isEmpty()) {
            for (device in deviceList) {
                if (shouldReconnect(device)) {
                    return true
                }
            }
        }
        return false
    }

    fun isJumpActivity(): Boolean {
        return isJumpActivity
    }

    fun isScanning(): Boolean {
        return isScanning
    }

    //设备连接
    fun jumpToDeviceControl(device: SoldafenDevice, data: ByteArray) {
        // Opens the control page for a light, connecting first when needed. Demo scenes pick a
        // page from the type alone. Otherwise it needs an adapter, Bluetooth on and the
        // permission. A connected light opens its page, or for some types first reads firmware; an
        // unconnected type-1 light goes through the master; any other starts a rescan or a direct
        // connect.
        LogUtils.e("设备连接：" + device + " data :" + data)
        // DEVICE mode is set first, so connect events started from here lead back to a page.
        connectActionMode = ConnectActionMode.DEVICE
        loadingEvent.setValue(false)

        //-----------demo场景model，跳转--------
        if (App.getInstance().currentScene.isDemoScene()) {
            if (DeviceConfigHelper.isRealRingLight(device.deviceType)) {
                val bundle = Bundle()
                bundle.putString("mac", device.deviceMac)
                bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                startContainerActivity(RgbMainContrlFragment::class.java.getCanonicalName(), bundle)
            } else if ((device.deviceType == 4) ||
                (device.deviceType == 33)
            ) {
                val bundle = Bundle()
                bundle.putString("mac", device.deviceMac)
                bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                startContainerActivity(RgbMainContrlFragment::class.java.getCanonicalName(), bundle)
            } else {
                if ((DeviceConfigHelper.getConnectionType(device.deviceType) == 1)) {
                    val bundle = Bundle()
                    bundle.putBoolean("isRBG1", true)
                    bundle.putString("mac", device.deviceMac)
                    LogUtils.e("从节点跳转")
                    bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                    startContainerActivity(
                        RgbMainContrlFragment::class.java.getCanonicalName(),
                        bundle
                    )
                } else {
                    // 跳转单色/双色/RGB/GL灯光控制页面
                    LogUtils.d("跳RGB $device")
                    if ((DeviceConfigHelper.getDeviceClassify(device.deviceType) == 6)) {
                        val bundle = Bundle()
                        bundle.putString("mac", device.deviceMac)
                        bundle.putParcelable("scene", scene.value)
                        if ((device.deviceType == 0x0102)) {
                            startContainerActivity(M30ControlFragment::class.java.canonicalName, bundle)
                        } else {
                            startContainerActivity(
                                FlashMainContrlFragment::class.java.getCanonicalName(),
                                bundle
                            )
                        }
                    } else if (DeviceConfigHelper.getDeviceClassify(device.deviceType) == 7) {
                        val bundle = Bundle()
                        bundle.putString("mac", device.deviceMac)
                        bundle.putParcelable("scene", scene.value)
                        startContainerActivity(
                            BatteryMainContrlFragment::class.java.getCanonicalName(),
                            bundle
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("isRBG1", false)
                        bundle.putString("mac", device.deviceMac)
                        LogUtils.e("从节点跳转")
                        bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                        startContainerActivity(
                            RgbMainContrlFragment::class.java.getCanonicalName(),
                            bundle
                        )
                    }
                }
            }
        } else {
            if (BleManager.getInstance().bluetoothAdapter == null) {
                ToastUtils.showShort(R.string.ble_dissupported)
                return
            }

            val accountName = device.deviceMac
            if (!BleManager.getInstance().bluetoothAdapter.isEnabled()) {
                BleManager.getInstance().enableBluetooth()
                return
            }
            val bluetoothDevice =
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(accountName)
            if (!canInitDeviceData()) {
                EventPoster.getDefault().post(BluePermissionEvent())
                return
            }
            val bleDevice = BleDevice(bluetoothDevice)
            bleDevice.setDeviceType(device.deviceType)
            LogUtils.e("单设备跳转时设备类型-> " + device.deviceType)
            var isDeviceConnected = BleManager.getInstance().isConnected(bleDevice)

            // Classify 6 lights count as connected only while isCollect is set, and connected
            // classify 7 lights are marked reachable and saved.
            if ((DeviceConfigHelper.getDeviceClassify(device.deviceType) == 6)) {
                if (!device.isCollect) {
                    isDeviceConnected = false
                }
                // 闪光灯
            } else if (((DeviceConfigHelper.getDeviceClassify(device.deviceType) == 7)) &&
                isDeviceConnected
            ) {
                device.isCollect = true
                device.update()
            }

            if (isDeviceConnected) {
                isJumpActivity = true
                if (DeviceConfigHelper.supportDmxMode(device.deviceType) &&
                    device.isSwitchDmx()
                ) {
                    // App.mDevice is set before any page opens; readByER1's notify callback reads
                    // it later to send the info request.
                    App.getInstance().mDevice = bleDevice
                    val bundle = Bundle()
                    bundle.putString("mac", device.deviceMac)
                    startActivity(DmxGroupActivity::class.java, bundle)
                } else {
                    App.getInstance().mDevice = bleDevice

                    if (DeviceConfigHelper.isRealRingLight(device.deviceType)) {
                        val bundle = Bundle()
                        if ((DeviceConfigHelper.getConnectionType(device.deviceType) == 1)) {
                            bundle.putBoolean("isRBG1", true)
                        }
                        bundle.putString("mac", device.deviceMac)
                        bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                        startContainerActivity(
                            RgbMainContrlFragment::class.java.getCanonicalName(),
                            bundle
                        )
                    } else if ((device.deviceType == 4) ||
                        (device.deviceType == 33)
                    ) {
                        val bundle = Bundle()
                        bundle.putString("mac", device.deviceMac)
                        bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                        startContainerActivity(
                            RgbMainContrlFragment::class.java.getCanonicalName(),
                            bundle
                        )
                    } else {
                        if ((DeviceConfigHelper.getConnectionType(device.deviceType) == 1)) {
                            val bundle = Bundle()
                            bundle.putBoolean("isRBG1", true)
                            bundle.putString("mac", device.deviceMac)
                            bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                            startContainerActivity(
                                RgbMainContrlFragment::class.java.getCanonicalName(),
                                bundle
                            )
                        } else if ((DeviceConfigHelper.getDeviceClassify(device.deviceType) == 5)) {
                            val bundle = Bundle()
                            bundle.putString("mac", device.deviceMac)
                            // Classify 5 types 23, 41, 48, 93 and 35 go through the firmware read,
                            // whose reply picks the page. Type 36 opens GMMainFragment, and other
                            // classify 5 types open RgbMainContrlFragment.
                            if ((device.deviceType != 23) &&
                                (device.deviceType != 41) &&
                                (device.deviceType != 48) &&
                                (device.deviceType != 93) &&
                                (device.deviceType != 35)
                            ) {
                                if ((device.deviceType == 36)) {
                                    startContainerActivity(
                                        GMMainFragment::class.java.getCanonicalName(),
                                        bundle
                                    )
                                } else {
                                    bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                                    startContainerActivity(
                                        RgbMainContrlFragment::class.java.getCanonicalName(),
                                        bundle
                                    )
                                }
                            } else {
                                // mER1Bundle now holds only the MAC; checkDeviceVersion adds the
                                // version before the page opens.
                                mER1Bundle = bundle
                                readByER1(bleDevice)
                            }
                        } else if ((DeviceConfigHelper.getDeviceClassify(device.deviceType) == 6)) {
                            // Classify 6 and classify 7 lights open nothing while isCollect is
                            // false.
                            if (device.isCollect) {
                                val bundle = Bundle()
                                bundle.putString("mac", device.deviceMac)
                                bundle.putParcelable("scene", scene.value)
                                if ((device.deviceType == 0x0102)) {
                                    startContainerActivity(
                                        M30ControlFragment::class.java.canonicalName,
                                        bundle
                                    )
                                } else {
                                    startContainerActivity(
                                        FlashMainContrlFragment::class.java.getCanonicalName(),
                                        bundle
                                    )
                                }
                            }
                        } else if ((DeviceConfigHelper.getDeviceClassify(device.deviceType) == 7)) {
                            if (device.isCollect) {
                                val bundle = Bundle()
                                bundle.putString("mac", device.deviceMac)
                                bundle.putParcelable("scene", scene.value)
                                startContainerActivity(
                                    BatteryMainContrlFragment::class.java.getCanonicalName(),
                                    bundle
                                )
                            }
                        } else {
                            // 跳转单色/双色/RGB灯光控制页面
                            LogUtils.d("跳RGB $device")
                            val bundle = Bundle()
                            bundle.putBoolean("isRBG1", false)
                            bundle.putString("mac", device.deviceMac)
                            LogUtils.e("从节点跳转")
                            bundle.putByteArray("BUNDLE_KEY_POWER_SWITCH_DATA", data)
                            startContainerActivity(
                                RgbMainContrlFragment::class.java.getCanonicalName(),
                                bundle
                            )
                        }
                    }
                }
            } else {
                LogUtils.e(
                    (("点击时未连接 ********* App.getInstance().user.mInfinityDeviceList.size()= " +
                            App.getInstance().user.mInfinityDeviceList.size))
                )
                // Connected type-1 lights missing from the node list are first added at the front,
                // so the checks below see them.
                for (connectedDevice in BleManager.getInstance().allConnectedDevice) {
                    if (!App.getInstance().user.mInfinityDeviceList
                            .contains(connectedDevice) &&
                        (DeviceConfigHelper.getConnectionType(connectedDevice.lightType) == 1)
                    ) {
                        App.getInstance().user.mInfinityDeviceList.add(0, connectedDevice)
                    }
                }
                if ((DeviceConfigHelper.getConnectionType(device.deviceType) == 1) &&
                    (App.getInstance().user.mInfinityDeviceList.size >= 1) &&
                    (App.getInstance().user.masterDevice != null) &&
                    BleManager.getInstance().isConnected(App.getInstance().user.masterDevice)
                ) {
                    App.getInstance().mDevice = App.getInstance().user.masterDevice

                    // RBG1 节点是否在节点列表中
                    var hadMaster = false
                    // The search runs only with more than one entry. Example: a list holding only
                    // the master never finds the node, so the regular connect path runs.
                    if (App.getInstance().user.mInfinityDeviceList.size > 1) {
                        for (d in App.getInstance().user.mInfinityDeviceList) {
                            if (d.mac == accountName) {
                                hadMaster = true
                                break
                            }
                        }
                    }
                    LogUtils.e(hadMaster)
                    // A node already in the list and marked reachable goes through the notify path
                    // on the master. Otherwise loading shows and the connect path with its 2000 ms
                    // failure message runs.
                    if (hadMaster && device.isCollect) {
                        needChangePageAfterConnect = true
                        readByInfinitySlaveDevice()
                    } else {
                        // 常规流程
                        loadingEvent.setValue(true)
                        LogUtils.d("发起连接子设备 $device")
                        connectToSlaveDevice(device)
                    }
                } else {
                    LogUtils.e("准备连接------: $bleDevice")
                    // setAuto(false) and setClickMacToConnect(accountName) are set on the shared
                    // GATT callback before any scan or connect starts.
                    App.getInstance().mBleGattCallback.setAuto(false)
                    App.getInstance().mBleGattCallback
                        .setClickMacToConnect(accountName)
                    LogUtils.e()
                    loadingEvent.setValue(true)
                    // 连接其他设备
                    if (device.deviceType == 0) {
                        // Type 0 is found again with the plain rescan. Type-1 lights need a
                        // matching network id, or loading stops with a failure toast. Other lights
                        // connect directly by MAC and open their page on the CONNECTED event.
                        rescanDevice(accountName)
                    } else {
                        if ((DeviceConfigHelper.getConnectionType(device.deviceType) == 1)) {
                            if (!DeviceEditUtil.checkNetworkId(bleDevice)) {
                                loadingEvent.setValue(false)
                                ToastUtils.showShort(R.string.connect_fail)
                            } else {
                                rescanInfinityDevice(accountName)
                            }
                        } else {
                            needChangePageAfterConnect = true
                            BleManager.getInstance().connect(
                                accountName, App.getInstance().mBleGattCallback
                            )
                        }
                    }
                }
            }
        }
    }

    /********************************************** 进入群组页面调节 ********************************************/
    fun jumpToGroupControl(group: LightGroup) {
        // Empty groups show a toast and stop before any bundle is built.
        val deviceEntityList = DataSyncUtils2.getDevicesByGroup2(group)
        if (deviceEntityList.isEmpty()) {
            ToastUtils.showLong(R.string.no_device_in_group)
            return
        }

        val channel = DataSyncUtils2.getGroupChannelNum(group)
        LogUtils.e(deviceEntityList, channel)
        val groupControlTypeSet: MutableSet<GroupPageType> = HashSet<GroupPageType>()
        var hasInfinity = false
        val devCode = StringBuilder()
        needReconnectDeviceInGroup.clear()
        for (i in deviceEntityList.indices) {
            val deviceEntity = deviceEntityList[i]

            // 本地保留页面断连设备名称
            if (!deviceEntity.isCollect) {
                needReconnectDeviceInGroup.add(deviceEntity)
            }

            // devCode joins the MACs with commas and no trailing comma; two lights give "A,B".
            devCode.append(deviceEntity.deviceMac)
            if (i != (deviceEntityList.size - 1)) {
                devCode.append(",")
            }

            // Command types 0, 1 and 2 all mean MIXED, and type 2 also sets hasInfinity for the
            // channel read. For any other command type, HSI-capable lights add nothing, types 4
            // and 33 add GL, ring lights add RING_LIGHT and the rest add MIXED.
            if (DeviceConfigHelper.getCommandType(deviceEntity.deviceType) == 0) {
                groupControlTypeSet.add(GroupPageType.MIXED)
            } else if (DeviceConfigHelper.getCommandType(deviceEntity.deviceType) == 2) {
                groupControlTypeSet.add(GroupPageType.MIXED)
                hasInfinity = true
            } else if (DeviceConfigHelper.getCommandType(deviceEntity.deviceType) == 1) {
                groupControlTypeSet.add(GroupPageType.MIXED)
            } else if (!DeviceConfigHelper.supportHSI(deviceEntity.deviceType)) {
                if ((4 != deviceEntity.deviceType) && (33 != deviceEntity.deviceType)) {
                    if (DeviceConfigHelper.isRealRingLight(deviceEntity.deviceType)) {
                        if (DeviceConfigHelper.getCommandType(deviceEntity.deviceType) != 2
                        ) groupControlTypeSet.add(GroupPageType.RING_LIGHT)
                    } else {
                        groupControlTypeSet.add(GroupPageType.MIXED)
                    }
                } else {
                    groupControlTypeSet.add(GroupPageType.GL)
                }
            }
        }

        needReconnectDeviceInGroup.isEmpty()

        val bundle = Bundle()
        bundle.putString("devCode", devCode.toString())
        bundle.putString("title", group.groupName)
        bundle.putInt("groupType", group.groupType)
        bundle.putInt("pos", groupList.indexOf(group)) // 可能为-1
        bundle.putInt("groupId", group.groupId)
        bundle.putBoolean("fromGroup", true)
        isJumpActivity = true

        // A single page type means every light agreed; a mix gets isGone plus the channel and
        // hasInfinity. Every branch ends in refreshGroupChannelNum, which opens
        // RgbMainContrlFragment directly or starts a channel read.
        if ((groupControlTypeSet.size == 1)) {
            for (pageType in groupControlTypeSet) {
                when (pageType) {
                    GroupPageType.MIXED -> {
                        var groupType: Int = group.groupType
                        // Counts the MACs in devCode: "A" gives 1 and "A,B" gives 2.
                        val macCount: Int =
                            devCode.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray().size
                        // 单个设备的多通道群组改为普通群组
                        if ((macCount <= 1) && (groupType == 1)) {
                            bundle.putInt("groupType", 0)
                            group.groupType = 0
                            group.save()
                            groupType = 0
                        }
                        if (groupType == 1) {
                            bundle.putInt("ch", channel)
                            bundle.putBoolean("has24GDevice", hasInfinity)
                            LogUtils.e("从节点跳转")
                            bundle.putBoolean("needSwitchMaster", false)
                            // needSwitchMaster stays false unless a master is set, and then
                            // follows isSupportStreamerEffect for the master's type.
                            if (App.getInstance().user.masterDevice != null) {
                                bundle.putBoolean(
                                    "needSwitchMaster",
                                    LightDeviceUtils.isSupportStreamerEffect(
                                        App.getInstance().user.masterDevice.deviceType
                                    )
                                )
                            }
                            refreshGroupChannelNum(
                                channel,
                                group.groupId,
                                bundle,
                                hasInfinity
                            )
                        } else {
                            bundle.putInt("ch", channel)
                            bundle.putBoolean("has24GDevice", hasInfinity)
                            LogUtils.e("从节点跳转")
                            refreshGroupChannelNum(
                                channel,
                                group.groupId,
                                bundle,
                                hasInfinity
                            )
                        }
                    }

                    // RING_LIGHT and GL pages get no ch or has24GDevice keys in the bundle.
                    GroupPageType.RING_LIGHT -> {
                        refreshGroupChannelNum(
                            channel,
                            group
                                .groupId,
                            bundle,
                            hasInfinity
                        )
                    }

                    GroupPageType.GL -> refreshGroupChannelNum(
                        channel,
                        group.groupId,
                        bundle,
                        hasInfinity
                    )
                }
            }
        } else {
            bundle.putBoolean("isGone", true)
            bundle.putInt("ch", channel)
            bundle.putBoolean("has24GDevice", hasInfinity)
            refreshGroupChannelNum(channel, group.groupId, bundle, hasInfinity)
        }
    }

    fun loadDevice() {
        // Rebuilds deviceList for the scene, collecting type-14 lights and setting
        // hasNewFunctionDevice on the way, then publishes the flag to App.
        deviceList.clear()
        deviceList.addAll(DataSyncUtils2.getDeviceByScene(scene.value!!))
        if (!deviceList.isEmpty()) {
            for (deviceEntity in deviceList) {
                if ((deviceEntity.deviceType == 14) &&
                    !needCheckSL90List.contains(deviceEntity)
                ) {
                    needCheckSL90List.add(deviceEntity)
                }

                if (!hasNewFunctionDevice &&
                    (DeviceConfigHelper.getConnectionType(deviceEntity.deviceType) == 1) &&
                    (deviceEntity.deviceType != 14)
                ) {
                    hasNewFunctionDevice = true
                }
            }
        }
        App.getInstance().setHasNewFunctionDevice(hasNewFunctionDevice)
        LogUtils.d(deviceList.size)
    }

    fun loadGroup() {
        // App.currentGroupList is kept as a copy of groupList, here and in
        // handleDevicePowerStatusEvent.
        groupList.clear()
        groupList.addAll(DataSyncUtils2.getGroupByScene(scene.value!!))
        App.getInstance().currentGroupList.clear()
        App.getInstance().currentGroupList.addAll(groupList)
    }

    fun loadIsDemoScene() {
        // With no current scene, isDemo keeps its previous value.
        if (App.getInstance().currentScene != null) {
            isDemo.set(App.getInstance().currentScene.isDemoScene())
        }
    }

    // 查询全部RGB1设备通道数据
    fun refreshAllChannelNum(delay: Long) {
        // Skipped when there are no type-1 lights, while loading shows, when no master is set, or
        // while BleCommander.sending is true. needRefreshChannelNum is cleared in every case, so a
        // skipped refresh waits until something raises the flag again.
        val connectedDeviceList = DataSyncUtils2.getAllInfinityDevice()
        LogUtils.e(connectedDeviceList.size, loadingEvent.value)
        if ((!connectedDeviceList.isEmpty()) &&
            ((loadingEvent.value == false) || (loadingEvent.value == null))
        ) {
            if ((App.getInstance().user.masterDevice != null) && !BleCommander.sending) {
                channelNumControl = BleCommander(
                    App.getInstance().user.masterDevice,
                    SceneViewModelRefreshAllChannelNum1()
                )
                mHandler.postDelayed(
                    Runnable { channelNumControl!!.sendCHData(connectedDeviceList, 0) },
                    delay
                )
            }
        }
        needRefreshChannelNum = false
    }

    fun refreshGroupChannelNum(
        ch: Int,
        groupId: Int,
        bundle: Bundle, isHaveInfinity: Boolean
    ) {
        // Without a type-1-style light in the group, the page opens at once with no channel read.
        if (!isHaveInfinity) {
            startContainerActivity(RgbMainContrlFragment::class.java.getCanonicalName(), bundle)
            return
        }

        val connectedDeviceList = DataSyncUtils2.getAllInfinityDevice()
        LogUtils.e(connectedDeviceList.size, loadingEvent.value)
        val deviceList = DataSyncUtils2.getDevicesByGroupId2(groupId)

        val groupDeviceList = ObservableArrayList<BleDevice?>()

        // Keeps the group's lights that also appear among the type-1 lights, comparing by MAC.
        for (infinity in connectedDeviceList) {
            for (device in deviceList) {
                if (infinity.mac == device.deviceMac) {
                    groupDeviceList.add(infinity)
                }
            }
        }

        if (!groupDeviceList.isEmpty()) {
            if ((loadingEvent.value == false) || (loadingEvent.value == null)) {
                loadingEvent.setValue(true)
                // With a master set and no send running, the callback object gets needJump, this
                // view model and the bundle, and the channel data goes out 500 ms later. Otherwise
                // loading is cleared and the page opens without a channel read.
                if ((App.getInstance().user.masterDevice != null) && !BleCommander.sending) {
                    // needJump is a flag shared with the callback. It turns true just
                    // before the channel data is sent.
                    val needJump = BooleanRef()
                    channelNumControl = BleCommander(
                        App.getInstance().user.masterDevice,
                        SceneViewModelRefreshGroupChannelNum1(needJump, this, bundle)
                    )
                    mHandler.postDelayed(Runnable {
                        needJump.element = true
                        channelNumControl!!.sendCHData(
                            groupDeviceList,
                            ch, 0
                        )
                    }, 500)

                    return
                }

                loadingEvent.setValue(false)
                startContainerActivity(RgbMainContrlFragment::class.java.getCanonicalName(), bundle)
            }
        }
    }

    public override fun registerRxBus() {
        super.registerRxBus()
        // EventBus registration brings the @Subscribe handlers above to life, and removeRxBus
        // unregisters them so the bus no longer holds this view model.
        EventPoster.getDefault().register(this)
    }

    fun removeCallbacksAndMessages() {
        // Drops both timeout messages, every pending delayed write and the find-light blink.
        mHandler.removeCallbacksAndMessages(null)
    }

    public override fun removeRxBus() {
        super.removeRxBus()
        EventPoster.getDefault().unregister(this)
    }

    fun sendFindLightToDevice(device: SoldafenDevice) {
        // Command type 2 finds the light by MAC alone. Other types look the light up by MAC in
        // App.passdevices: command type 1 with a firmware update mode other than 0 gets a find
        // command, and any other gets the blink. A light missing from passdevices gets nothing.
        if (DeviceConfigHelper.getCommandType(device.deviceType) == 2) {
            BleCommander.getInstance().sendFindLight(device.deviceMac)
            return
        }

        if (DeviceConfigHelper.getCommandType(device.deviceType) != 1) {
            for (pass in App.getInstance().passdevices) {
                if (pass.mac == device.deviceMac) {
                    deviceToFind = pass
                    mHandler.post(mFindLightRunnable)
                    break
                }
            }
        } else {
            if (DeviceConfigHelper.getFirmwareUpdateMode(device.deviceType) != 0) {
                for (pass in App.getInstance().passdevices) {
                    if (pass.mac == device.deviceMac) {
                        BleCommander.getInstance().sendFindLight(device.deviceMac, pass)
                        break
                    }
                }
            } else {
                for (pass in App.getInstance().passdevices) {
                    if (pass.mac == device.deviceMac) {
                        deviceToFind = pass
                        mHandler.post(mFindLightRunnable)
                        break
                    }
                }
            }
        }
    }

    fun setBackClick(backClick: BindingCommand<*>) {
        this.backClick = backClick
    }

    fun setCheckSlaveNodeCount(checkSlaveNodeCount: Int) {
        this.checkSlaveNodeCount = checkSlaveNodeCount
    }

    fun setConnectActionMode(connectActionMode: ConnectActionMode) {
        this.connectActionMode = connectActionMode
    }

    fun setCurrentDevice(currentDevice: SoldafenDevice?) {
        this.currentDevice = currentDevice
    }

    fun setCurrentGroup(currentGroup: LightGroup?) {
        this.currentGroup = currentGroup
    }

    fun setDemo(demo: ObservableField<Boolean?>) {
        this.isDemo = demo
    }

    fun setDeviceDeleteReconnectLoadingEvent(event: SingleLiveEvent<Boolean?>) {
        this.deviceDeleteReconnectLoadingEvent = event
    }

    fun setDeviceList(deviceList: ArrayList<SoldafenDevice>) {
        this.deviceList = deviceList
    }

    fun setFirtScanReconnect(firtScanReconnect: Boolean) {
        this.isFirtScanReconnect = firtScanReconnect
    }

    fun setFragmentGone(fragmentGone: Boolean) {
        this.isFragmentGone = fragmentGone
    }

    fun setFromControlDelete(fromControlDelete: Boolean) {
        this.isFromControlDelete = fromControlDelete
    }

    fun setGoDMXView(goDMXView: BindingCommand<*>) {
        this.goDMXView = goDMXView
    }

    fun setGoToInformation(goToInformation: BindingCommand<*>) {
        this.goToInformation = goToInformation
    }

    fun setGroupList(groupList: ArrayList<LightGroup>) {
        this.groupList = groupList
    }

    fun setJumpActivity(jumpActivity: Boolean) {
        this.isJumpActivity = jumpActivity
    }

    fun setLoadingEvent(loadingEvent: SingleLiveEvent<Boolean?>) {
        this.loadingEvent = loadingEvent
    }

    fun setManualDisconnectMacList(manualDisconnectMacList: ArrayList<String>) {
        this.manualDisconnectMacList = manualDisconnectMacList
    }

    fun setNeedCheckSL90(needCheckSL90: Boolean) {
        // The flag is stored on App first, and the check runs only when it is now on.
        App.getInstance().setNeedCheckSL90(needCheckSL90)
        if (App.getInstance().isNeedCheckSL90) {
            refreshCheckSL90Status()
        }
    }

    fun setNeedRefreshChannelNum(needRefreshChannelNum: Boolean) {
        this.needRefreshChannelNum = needRefreshChannelNum
    }

    fun setNoNetWorkEvent(noNetWorkEvent: SingleLiveEvent<Void?>) {
        this.noNetWorkEvent = noNetWorkEvent
    }

    fun setNotifyAiDeviceOnlineStatusEvent(notifyAiDeviceOnlineStatusEvent: SingleLiveEvent<Void?>) {
        this.notifyAiDeviceOnlineStatusEvent = notifyAiDeviceOnlineStatusEvent
    }

    fun setNotifyNewMessage(notifyNewMessage: SingleLiveEvent<Boolean?>) {
        this.notifyNewMessage = notifyNewMessage
    }

    fun setReconnectFailNum(reconnectFailNum: Int) {
        this.reconnectFailNum = reconnectFailNum
    }

    fun setReconnectProgressEvent(reconnectProgressEvent: SingleLiveEvent<Void?>) {
        this.reconnectProgressEvent = reconnectProgressEvent
    }

    fun setReconnectSuccessNum(reconnectSuccessNum: Int) {
        this.reconnectSuccessNum = reconnectSuccessNum
    }

    fun setReconnectTotalNum(reconnectTotalNum: Int) {
        this.reconnectTotalNum = reconnectTotalNum
    }

    fun setRefreshEvent(refreshEvent: SingleLiveEvent<Void?>) {
        this.refreshEvent = refreshEvent
    }

    fun setRefreshPowerStatusEvent(refreshPowerStatusEvent: SingleLiveEvent<Void?>) {
        this.refreshPowerStatusEvent = refreshPowerStatusEvent
    }

    fun setScanning(scanning: Boolean) {
        this.isScanning = scanning
    }

    fun setScene(scene: MutableLiveData<SoldafenScene?>) {
        this.scene = scene
    }

    fun setShowReconnectEvent(showReconnectEvent: SingleLiveEvent<Boolean?>) {
        this.showReconnectEvent = showReconnectEvent
    }

    fun setShowSL90TipEvent(tip: SingleLiveEvent<Boolean?>) {
        this.showSL90TipEvent = tip
    }

    fun setUI_DEVICES_STATUS(UI_DEVICES_STATUS: Int) {
        this.UI_DEVICES_STATUS = UI_DEVICES_STATUS
    }

    fun setUI_GROUPS_STATUS(UI_GROUPS_STATUS: Int) {
        this.UI_GROUPS_STATUS = UI_GROUPS_STATUS
    }

    fun setUI_STATUS(UI_STATUS: Int) {
        this.UI_STATUS = UI_STATUS
    }

    // 是否展示评星星
    fun showStartDialog(email: String, context: Context) {
        // Demo scenes and guest users never ask the server.
        if (App.getInstance().currentScene.isDemoScene() || App.getInstance().user.isGuestMode) {
            return
        }

        // If the package version cannot be read, "Unknown" is sent instead.
        var versionName = "Unknown"
        try {
            val pkgInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pkgInfo.versionName.toString()
        } catch (error: Exception) {
        }

        ScoreControl.showStart(email, versionName, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                showDialogEvent.setValue(false)
            }

            override fun onComplete() {
            }

            override fun onNext(response: ResponseBody) {
                try {
                    val responseJson = response.string()
                    val el: JsonElement = JsonParser.parseString(responseJson)
                    val jsonObject = el as JsonObject
                    // Expects respCode as text and Data.showFrame as a boolean. Any other code
                    // hides the dialog, while a parse failure is only logged and leaves the event
                    // unset.
                    val code = jsonObject.get("respCode").asString
                    if (code == "0") {
                        val data = jsonObject.getAsJsonObject("Data")
                        val isShow = data.get("showFrame").asBoolean
                        showDialogEvent.setValue(isShow)
                    } else {
                        showDialogEvent.setValue(false)
                    }
                } catch (e: Exception) {
                    LogUtils.e("SceneViewModel", "onNext: 评星星是否显示--》$e")
                }
            }
        })
    }

    /******************************************  设备搜索 ******************************************/
    fun startCheckScanDevices() {
        // Scans only when some light still needs reconnecting, and marks the scan as not being the
        // first one.
        if (isHaveOfflineDevice()) {
            isFirtScanReconnect = false
            startScan(false)
        }
    }

    /******************************************  扫描重连 */
    fun startScan(isDeviceDeleteReconnect: Boolean = false) {
        // Rule 5 is used for a normal scan and rule 3 after deleting a light, set on the shared
        // commander before the scan. isScanning is read back from the manager's state right after
        // scan() returns.
        var rule: Int = 5
        if (isDeviceDeleteReconnect) {
            rule = 3
        }
        BleCommander.getInstance().setScanRule(rule)
        BleManager.getInstance().scan(
            SceneViewModelStartScan1(
                isDeviceDeleteReconnect,
                this
            )
        )
        isScanning = (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING)
    }

    //退出账户 返回登录界面
    fun toAiLogin() {
        // Network id 0 is saved and the node list cleared before the login screen opens and the
        // main activity closes.
        App.getInstance().networkId = 0
        App.getInstance().saveNetworkId()
        App.getInstance().user.mInfinityDeviceList.clear()


        startActivity(ActivityRouter.loginEntryActivityClass())
        AppManagerHolder.getAppManager().finishActivity(FusionMainActivity::class.java)
    }

    fun updateSceneNum() {
        // Counts come from the in-memory lists, so loadDevice and loadGroup should run first; with
        // no scene nothing is written.
        if (scene.value != null) {
            scene.value!!.deviceNum = deviceList.size
        }
        if (scene.value != null) {
            scene.value!!.groupNum = groupList.size
        }
        if (scene.value != null) {
            scene.value!!.update()
        }
    }

    companion object {
        private const val DEVICE_DELETE_RECONNECT_LOADING_DISMISS_DELAY: Long = 3000L
        /**
         * Message ids for mHandler. Message 1 is the node-connect failure, armed for
         * MSG_DELAY_TIME, 2000 ms. Message 2 is the parameter-read timeout, armed for 1000 ms in
         * getDeviceParameters.
         */
        private const val MSG_24G_SLAVE_DEVICE_FAIL: Int = 1
        private const val MSG_DELAY_TIME: Long = 2000L
        private const val MSG_GET_DEVICE_PARAMETERS_TIMEOUT: Int = 2
    }
}
