/*
 * Records microphone audio and turns it into Bluetooth light commands at a fixed tick rate.
 * initData must run first: it builds the listener that posts each decoded AudioDataJson onto a
 * main-looper handler. The handler publishes the FFT buffer and queues the sample. btnPlayOnClick
 * starts the audio service, starts a self-rescheduling tick message and begins recording. On each
 * tick, sendBPMData averages the queued samples and sends them through sendCCTData or sendHSIData,
 * depending on the control mode of mMusicFxMapBean. stopAnalysis and onCleared stop the recorder,
 * and the stop path of btnPlayOnClick also clears the handler, which ends the tick loop.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.MusicFxMapBean
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.event.MusicFxBleConnectStateEvent
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioCustomServer
import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioDataJson
import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioRecorder
import soldafen.nginx.annularlight.utils.musicfx.opensles.JNIListener
import unnamed.AppRepository
import unnamed.BeanJsonConverter
import unnamed.BleDeviceControl
import unnamed.BleDeviceUtils
import unnamed.DataSyncUtils2
import unnamed.SoldafenDevice
import unnamed.DeviceConfigHelper
import unnamed.DisposableManager2
import unnamed.RxBus
import unnamed.ScrollHandler
import com.blankj.utilcode.util.ServiceUtils
import unnamed.SingleLiveEvent

class MusicFXControlViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    /**
     * Runs 100 ms after startAnalysis. If the map type has gone back to MAP_TYPE_NULL meanwhile,
     * it only turns the gradient off. Otherwise it wires a new AudioRecorder to mJniListener, so
     * initData must have run or the lateinit access throws.
     */
    private val startAnalysisRunnable = Runnable {
        this.isAnalysisStartPending = false
        if (this.mMapType == MAP_TYPE_NULL) {
            changeGradient(false)
            return@Runnable
        }
        // Stops and releases a recorder that is still running before the new one replaces it in
        // audioRecorder.
        if (this.isSoundAnalysised) {
            stopAnalysis()
        }
        val recorder = AudioRecorder()
        this.audioRecorder = recorder
        recorder.nsubscribeListener(this.mJniListener)
        recorder.startRecord()
        this.isSoundAnalysised = true
    }

    /**
     * Sends the gradient-on command at once but defers recording. Removing the pending runnable
     * first means repeated calls inside 100 ms start only one recorder.
     */
    private fun startAnalysis() {
        changeGradient(true)
        handler.removeCallbacks(this.startAnalysisRunnable)
        this.isAnalysisStartPending = true
        // Recording starts after a short delay so a quick stop can cancel it
        handler.postDelayed(this.startAnalysisRunnable, 100)
    }

    /**
     * Sends the CCT command (131) and then, 50 ms later, the brightness command (130) on an IO
     * coroutine. The pause separates the two writes without blocking the main-thread tick.
     */
    private fun sendOldDevicesCommands(brightness: Int, cct: Int, oldBles: ArrayList<BleDevice>) {
        CoroutineScope(Dispatchers.IO).launch {
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, cct), oldBles)
            delay(50)
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, brightness), oldBles)
        }
    }

    /**
     * Start path: mMusicFxMapBean must be passed here, because the first tick reads it. Stop path:
     * the volume is reset to 0, recording stops, and every queued callback and message is cleared,
     * which ends the tick loop.
     */
    fun btnPlayOnClick(isStartPlay: Boolean, musicFxMapBean: MusicFxMapBean) {
        if (isStartPlay) {
            ServiceUtils.startService(
                Intent(
                    App.instance.application,
                    AudioCustomServer::class.java
                )
            )
            this.mMusicFxMapBean = musicFxMapBean
            // With the default BPM_NUM of 1200 this gives 60000 / 1200 = 50 ms per tick. A BPM_NUM
            // of 0 would throw an ArithmeticException here.
            this.mCurrBpmDelay = (60000 / this.BPM_NUM).toLong()
            // Clears any earlier tick loop, so only one tick loop runs.
            this.handler.removeMessages(MSG_CYCLIC_BPM_DELAY)
            this.handler.sendEmptyMessageDelayed(MSG_CYCLIC_BPM_DELAY, this.mCurrBpmDelay)
            // Since stopAnalysis resets the map type to MAP_TYPE_NULL, passing MAP_TYPE_BPM here
            // counts as a change after any earlier stop, so recording starts again.
            startAnalysisSound(MAP_TYPE_BPM)
            return
        }
        ServiceUtils.stopService(
            Intent(
                App.instance.application,
                AudioCustomServer::class.java
            )
        )
        mVolumeDb.value = 0
        stopAnalysis()
        this.handler.removeCallbacksAndMessages(null)
    }

    /**
     * Does nothing in a demo scene. For a single device, the command carries the first selected
     * device's MAC, or App.instance.mDevice's MAC when nothing is selected, but it is always
     * written to App.instance.mDevice. For a group, the command carries mCurrentCH and goes to the
     * Bluetooth devices in the selection.
     */
    fun changeGradient(isVisibleToUser: Boolean) {
        if (!App.instance.currentScene.isDemoScene()) {
            if (!this.isGroup) {
                var currenDeviceMac = App.instance.mDevice.mac
                if (this.mCurrentSelectDevices.size > 0) {
                    currenDeviceMac = this.mCurrentSelectDevices[0].mac
                }
                val commands: ByteArray = BleDeviceControl.getInstance().setMusicGradient(currenDeviceMac, if (isVisibleToUser) 1 else 0)
                BleDeviceControl.getInstance().write(commands, App.instance.mDevice)
                return
            }
            val commandsRGB1: ByteArray =
                BleDeviceControl.getInstance().setMusicInfinityGradient(this.mCurrentCH, if (isVisibleToUser) 1 else 0)
            val bleBleDevices: ArrayList<BleDevice> = BleDeviceUtils.getBleBleDevice(this.mCurrentSelectDevices)
            BleDeviceControl.getInstance().write(commandsRGB1, bleBleDevices)
            // The master device gets the same group command, but only when the user has at least
            // one infinity device.
            if (App.instance.user.mInfinityDeviceList != null && App.instance.user.mInfinityDeviceList.size > 0) {
                BleDeviceControl.getInstance().write(commandsRGB1, App.instance.user.masterDevice)
            }
        }
    }
    private var audioRecorder: AudioRecorder? = null
    /**
     * True only between startAnalysis posting the runnable and the runnable running. stopAnalysis
     * uses it to know a gradient-on command was already sent.
     */
    private var isAnalysisStartPending: Boolean = false
    /**
     * What value for sample messages. It is 0, which keeps it distinct from MSG_CYCLIC_BPM_DELAY
     * (4) on the same handler.
     */
    var SOUND_MESSAGE: Int = 0
        private set
    /**
     * Running extremes of the volumes seen by getBrightnessInt. currentMin starts at 0, so it only
     * moves for negative volumes.
     */
    var currentMax: Int = 0
    var currentMin: Int = 0
    lateinit var mJniListener: JNIListener
    /**
     * Changing the group flag also sets mCurBpmArraySize: 12 for a group, 13 for a single device.
     * mBpmArray holds 13 values.
     */
    var isGroup: Boolean = false
        set(group) {
            field = group
            this.mCurBpmArraySize = if (group) 12 else 13
        }
    private var isGroupGone: Boolean = false
    /**
     * True while a recorder is running. It guards stopRecord/release so a recorder is released
     * only once.
     */
    private var isSoundAnalysised: Boolean = false
    private var mBleSubscription: Disposable? = null
    /**
     * Receives each sample's FFT buffer as it arrives, ahead of the tick-rate averaging.
     */
    var mFftData: SingleLiveEvent<IntArray> = SingleLiveEvent<IntArray>()
    lateinit var mMusicFxJson: MusicFxJson
    lateinit var mMusicFxMapBean: MusicFxMapBean
    /**
     * Must be set before a single-device (non-group) send, because sendCCTData and sendHSIData
     * dereference it with !!.
     */
    var mainFragment: RgbMainContrlFragment? = null
    var mDBData: SingleLiveEvent<Int> = SingleLiveEvent<Int>()
    /**
     * Carries the averaged volume of each tick, and 0 when playback stops.
     */
    var mVolumeDb: SingleLiveEvent<Int> = SingleLiveEvent<Int>()
    var mDBLightData: SingleLiveEvent<Int> = SingleLiveEvent<Int>()
    private var isSceneOne: Boolean = true
    private var mCurrentSelectDevices: ArrayList<BleDevice> = ArrayList()
    /**
     * Channel for group commands. -1 means no channel, and then the group branches write straight
     * to the selected devices instead of the master device.
     */
    private var mCurrentCH: Int = -1
    var BPM_NUM: Int = 1200
    /**
     * Tick interval in ms. sendBPMData reads it as the delay for the next tick, so a change takes
     * effect from the following tick.
     */
    var mCurrBpmDelay: Long = 100
    var mCurBpmArraySize: Int = 13
    /**
     * Only MAP_TYPE_NULL or the type passed to startAnalysisSound. startAnalysisRunnable checks it
     * to see whether a stop happened during the 100 ms wait.
     */
    private var mMapType: Int = MAP_TYPE_NULL
    /**
     * Last averaged sample. A tick with no new samples resends this value, which starts as a
     * default AudioDataJson.
     */
    private var mCurrAudioData: AudioDataJson = AudioDataJson()
    /**
     * Samples queued between ticks. The handler adds to it and sendBPMData or stopAnalysis empties
     * it.
     */
    private var mCurrAudioDataList: ArrayList<AudioDataJson> = ArrayList()
    val MSG_CYCLIC_BPM_DELAY: Int = 4
    /**
     * Volume limits for getBrightnessInt. Only volumes strictly between them give a non-zero
     * brightness.
     */
    var minSensitivity: Int = 40
    var maxSensitivity: Int = 85
    var mBleDisConnect: SingleLiveEvent<MusicFxBleConnectStateEvent> = SingleLiveEvent<MusicFxBleConnectStateEvent>()
    /**
     * Runs on the main looper, so samples posted from the recorder's listener and the tick
     * messages are all handled on one thread, in order.
     */
    private val handler: ScrollHandler<Any?> = object : ScrollHandler<Any?>(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == SOUND_MESSAGE) {
                // A null obj, from a sample that failed to convert, makes this non-null cast
                // throw.
                val json = msg.obj as AudioDataJson
                mFftData.setValue(json.buffer)
                json.vol *= 1
                mCurrAudioDataList.add(json)
                return
            }
            // Each tick sends data and reschedules itself through sendBPMData, which keeps the
            // loop going until the handler is cleared.
            if (msg.what == MSG_CYCLIC_BPM_DELAY) {
                Log.e("MusicFXControlViewModel", "handleMessage: 音韵光效数据发送 delay-->" + mCurrBpmDelay)
                sendBPMData(MSG_CYCLIC_BPM_DELAY, mCurrBpmDelay)
            }
        }
    }

    /**
     * Scales a volume to a 0..100 brightness. Example with the defaults 40 and 85: volume 70 gives
     * (70 − 40) / 45 × 100 = 66.67, rounded to 67. A volume at or below 40, or at or above 85,
     * leaves currentOut at 0.
     */
    fun getBrightnessInt(volume: Int): Int {
        var currentOut = 0.0f
        if (volume > this.currentMax) {
            this.currentMax = volume
        }
        if (volume < this.currentMin) {
            this.currentMin = volume
        }
        // Map the volume between the two sensitivity limits to 0..100
        if (volume > this.minSensitivity && volume < this.maxSensitivity) {
            // Math.round yields a whole percentage, and the divide and multiply by 100 bring it
            // back to the same whole number as a float.
            currentOut =
                Math.round((volume - this.minSensitivity) / (this.maxSensitivity - this.minSensitivity).toFloat() * 100) / 100.0f * 100.0f
        }
        return currentOut.toInt()
    }

    /**
     * The listener turns each JSON string into an AudioDataJson and posts it to the handler.
     * Whatever thread the recorder calls it on, processing happens on the main looper.
     */
    fun initData() {
        this.mJniListener = object : JNIListener {
            override fun onAcceptMessage(data: String?) {
                val json: AudioDataJson? = BeanJsonConverter.convertAudioDataJsonToBean(data)
                val message = Message.obtain()
                message.obj = json
                message.what = SOUND_MESSAGE
                handler.sendMessage(message)
            }

            override fun onAcceptMessageVal(messVal: Int) {
            }
        }
    }

    /**
     * Stops the recorder before clearing the handler and stopping the audio service, so no sample
     * or tick runs after the view model is cleared.
     */
    override fun onCleared() {
        stopAnalysis()
        this.handler.removeCallbacksAndMessages(null)
        ServiceUtils.stopService(
            Intent(
                App.instance.application,
                AudioCustomServer::class.java
            )
        )
        super.onCleared()
    }

    /**
     * Drops any earlier subscription from DisposableManager2 before subscribing again, so repeated
     * registration keeps only the latest one there. Non-null connection events are forwarded to
     * mBleDisConnect.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        if (this.mBleSubscription != null) {
            DisposableManager2.remove(this.mBleSubscription)
        }
        this.mBleSubscription = RxBus.getDefault().toObservable(
            MusicFxBleConnectStateEvent::class.java
        ).subscribe(Consumer<MusicFxBleConnectStateEvent?> { event ->
            if (event != null) {
                this@MusicFXControlViewModel.mBleDisConnect.value = event
            }
        })
        DisposableManager2.add(this.mBleSubscription)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        DisposableManager2.remove(this.mBleSubscription)
    }


    /**
     * Integer averages of the queued samples. Example: frequencies 4000, 4200 and 4100 give 12300
     * / 3 = 4100. Clearing the queue means each sample counts in only one tick.
     */
    fun sendBPMData(msg: Int, delay: Long) {
        // Average the samples collected since the last tick
        if (mCurrAudioDataList.isNotEmpty()) {
            var freCount = 0
            var volCount = 0
            for (json in mCurrAudioDataList) {
                freCount += json.fre
                volCount += json.vol
            }
            val freAverage = freCount / mCurrAudioDataList.size
            val volAverage = volCount / mCurrAudioDataList.size
            mCurrAudioData = AudioDataJson(freAverage, volAverage, intArrayOf(0, 0))
            mVolumeDb.setValue(volAverage)
            mCurrAudioDataList.clear()
        }
        // Control modes other than the four CCT and HSI modes send nothing, but the tick is still
        // rescheduled below.
        if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_SINGLE_MODE || mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            sendCCTData(mCurrAudioData)
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE || mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
            sendHSIData(mCurrAudioData)
        }
        // Reschedules with the given what and delay. Without this line the loop would stop after
        // one tick.
        this.handler.sendEmptyMessageDelayed(msg, delay)
    }

    /**
     * The frequency is divided by 10 before it is compared with freMinAndMAX. In single mode the
     * CCT stays CCT_NUM, and only brightness follows the audio.
     */
    fun sendCCTData(audio: AudioDataJson) {
        val fre: Int = audio.fre / 10
        val vol: Int = audio.vol
        var cctInt: Int = mMusicFxMapBean.CCT_NUM
        val brightnessInt: Int = getBrightnessInt(vol)
        if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            if (fre < mMusicFxMapBean.freMinAndMAX[0]) {
                cctInt = mMusicFxMapBean.cctMinAndMAX[0]
            } else if (fre > mMusicFxMapBean.freMinAndMAX[1]) {
                cctInt = mMusicFxMapBean.cctMinAndMAX[1]
            } else {
                // Linear interpolation of the frequency into the CCT range
                val sebian = (fre - mMusicFxMapBean.freMinAndMAX[0]).toDouble() / (mMusicFxMapBean.freMinAndMAX[1] - mMusicFxMapBean.freMinAndMAX[0]).toDouble()
                // Example: freMinAndMAX [100, 1000], cctMinAndMAX [32, 56] and fre 550 give 450 /
                // 900 = 0.5, so 32 + 0.5 × 24 = 44. If both frequency limits are equal and fre
                // matches them, the ratio is NaN and cctInt becomes 0.
                cctInt = (mMusicFxMapBean.cctMinAndMAX[0] + sebian * (mMusicFxMapBean.cctMinAndMAX[1] - mMusicFxMapBean.cctMinAndMAX[0])).toInt()
            }
        }
        // Devices of command type 2 share one group command to the master device, sent at most
        // once per call. Type 1 devices get brightness, CCT and GM. All other devices get only
        // brightness and CCT.
        if (this.isGroupGone) {
            var isSendInfinity2 = false
            LogUtils.e(this.mCurrentSelectDevices)
            val it: MutableIterator<*> = this.mCurrentSelectDevices.iterator()
            while (it.hasNext()) {
                val device: BleDevice = it.next() as BleDevice
                if (DeviceConfigHelper.getCommandType(device.lightType) == 2) {
                    if (!isSendInfinity2) {
                        // A GM_NUM of -1 is replaced with 80 in every branch of this method.
                        val ints = intArrayOf(brightnessInt, cctInt, if (mMusicFxMapBean.GM_NUM == -1) 80 else mMusicFxMapBean.GM_NUM)
                        if (App.instance.user.mInfinityDeviceList != null && App.instance.user.mInfinityDeviceList.size > 0) {
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 3, 0x87, this.mCurrentCH, ints), App.instance.user.masterDevice
                            )
                        }
                        isSendInfinity2 = true
                    }
                } else if (DeviceConfigHelper.getCommandType(device.lightType) == 1) {
                    val ints2 = intArrayOf(brightnessInt, cctInt, if (mMusicFxMapBean.GM_NUM == -1) 80 else mMusicFxMapBean.GM_NUM)
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, ints2), device)
                } else {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, intArrayOf(brightnessInt, cctInt)), device
                    )
                }
            }
            return
        } else if (this.isGroup) {
            // With no channel, older-protocol devices are only logged, not written to. Only the
            // Bluetooth devices in the selection get the three-value command.
            if (this.mCurrentCH == -1) {
                val listOld: List<BleDevice> = BleDeviceUtils.getOldBleBleDevice(this.mCurrentSelectDevices)
                val listBle: ArrayList<BleDevice> = BleDeviceUtils.getBleBleDevice(this.mCurrentSelectDevices)
                for (bleDevice in listOld) {
                    LogUtils.e("老设备协议" + bleDevice)
                }
                if (listBle.isNotEmpty()) {
                    val ints3: IntArray = intArrayOf(brightnessInt, cctInt, if (mMusicFxMapBean.GM_NUM != -1) mMusicFxMapBean.GM_NUM else 80)
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, ints3), listBle)
                    return
                }
            } else {
                // With a channel, older-protocol devices get the delayed two-step command. The
                // Bluetooth devices and, if infinity devices exist, the master device get the
                // three-value command, the master's version carrying mCurrentCH.
                val listOld: List<BleDevice> = BleDeviceUtils.getOldBleBleDevice(this.mCurrentSelectDevices)
                if (listOld.size > 0) {
                    this.sendOldDevicesCommands(brightnessInt, cctInt, listOld as ArrayList<BleDevice>)
                }
                val ints3: IntArray = intArrayOf(brightnessInt, cctInt, if (mMusicFxMapBean.GM_NUM != -1) mMusicFxMapBean.GM_NUM else 80)
                BleDeviceControl.getInstance().write(
                    BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, ints3), BleDeviceUtils.getBleBleDevice(this.mCurrentSelectDevices)
                )
                if (App.instance.user.mInfinityDeviceList != null && App.instance.user.mInfinityDeviceList.size > 0) {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 3, 0x87, this.mCurrentCH, ints3), App.instance.user.masterDevice
                    )
                    return
                }
            }
        } else if (!App.instance.currentScene.isDemoScene()) {
            val gm = if (mMusicFxMapBean.GM_NUM != -1) mMusicFxMapBean.GM_NUM else 80
            // Sends nothing when there is no selection or the first device has no MAC.
            if (this.mCurrentSelectDevices.size <= 0 || this.mCurrentSelectDevices[0].mac == null) {
                return
            }
            val curBean: SoldafenDevice? = DataSyncUtils2.getDeviceByMac(this.mCurrentSelectDevices[0].mac)
            // In this branch curBean must be non-null, or the !! throws. The command goes to the
            // master device only when infinity devices exist.
            if (mainFragment!!.isRBG1In) {
                val ints4: IntArray = intArrayOf(brightnessInt, cctInt, gm)
                if (App.instance.user.mInfinityDeviceList != null && App.instance.user.mInfinityDeviceList.size > 0) {
                    BleDeviceControl.getInstance()
                        .write(BleDeviceControl.getInstance().setRGB1EffectValue(0x90, 3, 0x87, ints4, curBean!!.getDeviceMac()), App.instance.user.masterDevice)
                    return
                }
            } else if (curBean != null && DeviceConfigHelper.getCommandType(curBean.getDeviceType()) == 0) {
                this.sendOldDeviceDelayBleCommands(brightnessInt, cctInt)
                return
            } else if (curBean != null && DeviceConfigHelper.getCommandType(curBean.getDeviceType()) == 1 && DeviceConfigHelper.haveGM(curBean.getDeviceType())) {
                val ints5: IntArray = intArrayOf(brightnessInt, cctInt, gm)
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, ints5), this.mCurrentSelectDevices)
                return
            } else {
                val commands: ByteArray = BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, intArrayOf(brightnessInt, cctInt))
                BleDeviceControl.getInstance().write(commands, this.mCurrentSelectDevices)
            }
        }
    }

    /**
     * Single mode maps frequency to saturation 0..100 and keeps HUE_NUM. Range mode maps frequency
     * into huesMinAndMAX and keeps SAT_NUM. Example with freMinAndMAX [100, 1000] and fre 325: the
     * ratio is 0.25, giving saturation 25, or hue 90 for a hue range of 0..360.
     */
    fun sendHSIData(audio: AudioDataJson) {
        var commandsRGB2: ByteArray
        val fre: Int = audio.fre / 10
        val vol: Int = audio.vol
        var satInt: Int = mMusicFxMapBean.SAT_NUM
        var hueInt: Int = mMusicFxMapBean.HUE_NUM
        if (fre < mMusicFxMapBean.freMinAndMAX[0]) {
            if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
                satInt = 0
            } else {
                hueInt = mMusicFxMapBean.huesMinAndMAX[0]
            }
        } else if (fre > mMusicFxMapBean.freMinAndMAX[1]) {
            if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
                satInt = 100
            } else {
                hueInt = mMusicFxMapBean.huesMinAndMAX[1]
            }
        } else {
            val sebian = (fre - mMusicFxMapBean.freMinAndMAX[0]).toDouble() / (mMusicFxMapBean.freMinAndMAX[1] - mMusicFxMapBean.freMinAndMAX[0]).toDouble()
            if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
                satInt = (100 * sebian).toInt()
            } else {
                val hueItem = sebian * (mMusicFxMapBean.huesMinAndMAX[1] - mMusicFxMapBean.huesMinAndMAX[0])
                hueInt = mMusicFxMapBean.huesMinAndMAX[0] + hueItem.toInt()
            }
        }
        val ints = IntArray(4)
        val brightnessInt: Int = getBrightnessInt(vol)
        // Hue is sent as low byte and high byte
        ints[0] = (hueInt shl 8 shr 8).toByte().toInt()
        // The hue is split into two signed bytes. Example: hue 300 (0x12C) gives ints[0] = 44 and
        // ints[1] = 1. For hue 200, ints[0] is −56 because toByte is signed.
        ints[1] = (hueInt shr 8).toByte().toInt()
        ints[2] = satInt
        ints[3] = brightnessInt
        // Devices of command type 2 share one group command to the master device, sent once per
        // call. Each other device gets its own four-value HSI command.
        if (this.isGroupGone) {
            val size: Int = this.mCurrentSelectDevices.size
            var isSendInfinity = false
            for (i in 0 until size) {
                if (DeviceConfigHelper.getCommandType(
                        this.mCurrentSelectDevices[i].deviceType
                    ) == 2
                ) {
                    if (!isSendInfinity) {
                        if (App.instance.user.mInfinityDeviceList != null && App.instance.user.mInfinityDeviceList.size > 0) {
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance().setRGB1GroupLightValue(0x92, 4, 0x86, this.mCurrentCH, ints), App.instance.user.masterDevice
                            )
                        }
                        isSendInfinity = true
                    }
                } else {
                    val commandsRGB: ByteArray = BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, ints)
                    BleDeviceControl.getInstance().write(commandsRGB, this.mCurrentSelectDevices[i])
                }
            }
            return
        } else if (this.isGroup) {
            // With no channel, every selected device gets the command directly. Otherwise the
            // master device, if infinity devices exist, gets the channel command, and the
            // Bluetooth devices get the plain command.
            if (this.mCurrentCH == -1) {
                commandsRGB2 = BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, ints)
                BleDeviceControl.getInstance().write(commandsRGB2, this.mCurrentSelectDevices)
                return
            }
            if (App.instance.user.mInfinityDeviceList != null && App.instance.user.mInfinityDeviceList.size > 0) {
                BleDeviceControl.getInstance().write(
                    BleDeviceControl.getInstance().setRGB1GroupLightValue(0x92, 4, 0x86, this.mCurrentCH, ints), App.instance.user.masterDevice
                )
            }
            val listBle: ArrayList<BleDevice> = BleDeviceUtils.getBleBleDevice(this.mCurrentSelectDevices)
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, ints), listBle)
            return
        } else if (this.mainFragment!!.isRBG1In) {
            if (App.instance.user.mInfinityDeviceList != null && App.instance.user.mInfinityDeviceList.size > 0) {
                BleDeviceControl.getInstance().write(
                    BleDeviceControl.getInstance().setRGB1EffectValue(0x8F, 4, 0x86, ints, this.mCurrentSelectDevices[0].mac), App.instance.user.masterDevice
                )
                return
            }
        } else {
            commandsRGB2 = BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, ints)
            BleDeviceControl.getInstance().write(commandsRGB2, this.mCurrentSelectDevices)
        }
    }

    /**
     * Same two-step CCT-then-brightness write as sendOldDevicesCommands, aimed at
     * mCurrentSelectDevices. The field is read again when the coroutine runs, so a selection
     * swapped during the 50 ms gets the second write.
     */
    fun sendOldDeviceDelayBleCommands(brightness: Int, cct: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            BleDeviceControl.getInstance().write(
                BleDeviceControl.getInstance().setLightValue(0x83, 1, cct), this@MusicFXControlViewModel.mCurrentSelectDevices
            )
            delay(50)
            BleDeviceControl.getInstance().write(
                BleDeviceControl.getInstance().setLightValue(0x82, 1, brightness), this@MusicFXControlViewModel.mCurrentSelectDevices
            )
        }
    }

    fun getCurrentCH(): Int {
        return this.mCurrentCH
    }

    fun setCurrentCH(currentCH: Int) {
        this.mCurrentCH = currentCH
    }

    fun getCurrentSelectDevices(): ArrayList<BleDevice> {
        return this.mCurrentSelectDevices
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * up in the next send.
     */
    fun setCurrentSelectDevices(currentSelectDevices: ArrayList<BleDevice>) {
        this.mCurrentSelectDevices = currentSelectDevices
    }

    /**
     * Throws if called before setMusicFxJson, since the backing field is lateinit.
     */
    fun getMusicFxJson(): MusicFxJson? {
        return this.mMusicFxJson
    }

    fun setMusicFxJson(musicFxJson: MusicFxJson) {
        this.mMusicFxJson = musicFxJson
    }

    /**
     * mMusicFxJson must be set first. The mode is mapped to two flags: selectCCT is 0 for CCT and
     * 1 for HSI, and selectSinglePoint is 0 for single and 1 for range. Other modes leave both
     * flags as they were.
     */
    fun setMusicFxMapBean(musicFxMapBean: MusicFxMapBean) {
        this.mMusicFxMapBean = musicFxMapBean
        if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_SINGLE_MODE) {
            mMusicFxJson.selectCCT = 0
            mMusicFxJson.selectSinglePoint = 0
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            mMusicFxJson.selectCCT = 0
            mMusicFxJson.selectSinglePoint = 1
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
            mMusicFxJson.selectCCT = 1
            mMusicFxJson.selectSinglePoint = 0
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
            mMusicFxJson.selectCCT = 1
            mMusicFxJson.selectSinglePoint = 1
        }
        // Copies the frequency, CCT and hue limits and the single-point values, so the stored JSON
        // mirrors the map bean.
        mMusicFxJson.minFrequency = mMusicFxMapBean.freMinAndMAX[0]
        mMusicFxJson.maxFrequency = mMusicFxMapBean.freMinAndMAX[1]
        mMusicFxJson.minCCT = mMusicFxMapBean.cctMinAndMAX[0]
        mMusicFxJson.maxCCT = mMusicFxMapBean.cctMinAndMAX[1]
        mMusicFxJson.minHue = mMusicFxMapBean.huesMinAndMAX[0]
        mMusicFxJson.maxHue = mMusicFxMapBean.huesMinAndMAX[1]
        mMusicFxJson.maxHue = mMusicFxMapBean.huesMinAndMAX[1]
        mMusicFxJson.singleCCT = mMusicFxMapBean.CCT_NUM
        mMusicFxJson.singleGM = mMusicFxMapBean.GM_NUM
        mMusicFxJson.singleHue = mMusicFxMapBean.HUE_NUM
        mMusicFxJson.rangeSaturation = mMusicFxMapBean.SAT_NUM
    }

    /**
     * Passing the current map type again does nothing. A new type while recording only updates
     * mMapType, without restarting.
     */
    fun startAnalysisSound(mapType: Int) {
        if (this.mMapType != mapType) {
            this.mMapType = mapType
            if (!this.isSoundAnalysised) {
                startAnalysis()
            }
        }
    }

    fun stopAnalysis() {
        // Checked before the flags are reset: the gradient-off command is sent only if a start was
        // pending or a recorder was running.
        val shouldRestoreGradient = this.isAnalysisStartPending || this.isSoundAnalysised
        handler.removeCallbacks(this.startAnalysisRunnable)
        this.isAnalysisStartPending = false
        if (this.isSoundAnalysised && this.audioRecorder != null) {
            this.audioRecorder!!.stopRecord()
            this.audioRecorder!!.release()
            this.isSoundAnalysised = false
        }
        if (shouldRestoreGradient) {
            changeGradient(false)
        }
        // Clears queued samples and resets the map type, so the next tick does not average old
        // samples and the next startAnalysisSound counts as a change.
        this.mCurrAudioDataList.clear()
        this.mMapType = MAP_TYPE_NULL
    }

    /**
     * Map type codes. Only MAP_TYPE_NULL and MAP_TYPE_BPM are used in this class. mBpmArray holds
     * 13 values, matching the single-device mCurBpmArraySize.
     */
    companion object {
        const val MAP_TYPE_NULL: Int = -1
        const val MAP_TYPE_DB_TO_INT: Int = 0
        const val MAP_TYPE_HZ_TO_CT: Int = 1
        const val MAP_TYPE_HZ_TO_SAT: Int = 2
        const val MAP_TYPE_HZ_TO_HUE: Int = 3
        const val MAP_TYPE_BPM: Int = 4
        val mBpmArray: IntArray = intArrayOf(30, 60, 75, 80, 100, 120, 150, 200, 240, 300, 400, 600, 1200)
    }
}
