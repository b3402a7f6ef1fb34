/*
 * Plays a DIY lighting effect on Bluetooth LE lights. One of two scene descriptions becomes a list
 * of timed frames, and a coroutine on the IO dispatcher writes them in a repeating loop. Only
 * startSendData launches that loop. The other public controls just set currentState, which the
 * loop polls to send, wait or exit. Frames go either to the user's master device or to the
 * selected devices, depending on the command type of the first selected device. Stopping a running
 * loop cancels it and, 100 ms later, writes a gradient command.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.graphics.Color
import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson

import unnamed.AppRepository
import unnamed.BleDeviceControl
import unnamed.ColorTemperature
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper

class DIYEffectControlViewModel(application: Application) : BaseViewModel<AppRepository>(
    application
) {

    // 是否是组
    var isGroup: Boolean = false

    // 当前发送状态
    var currentState: RunningStatus = RunningStatus.STOP
    private val sendIntervalMs: Long = 1000
    private var sendJob: Job? = null
    /**
     * This is a dedicated scope on the IO dispatcher, separate from viewModelScope. onDestroy
     * cancels it.
     */
    private val sendScope = CoroutineScope(Dispatchers.IO)

    // 当前的CH
    private var mCurrentCH: Int = -1
    fun setCurrentCH(currentCH: Int) {
        mCurrentCH = currentCH
    }

    // 是否为场景一
    var isSceneOne: Boolean = true

    // 当前选中的设备
    var mCurrentSelectDevices = arrayListOf<BleDevice>()

    fun getCurrentSelectDevices(): ArrayList<BleDevice> {
        return mCurrentSelectDevices
    }

    fun setCurrentSelectDevices(currentSelectDevices: ArrayList<BleDevice>) {
        // This replaces the reference. A running loop reads this field on each normal-mode write,
        // so new targets apply from the next frame. The device looked up at start stays the same.
        mCurrentSelectDevices = currentSelectDevices
    }

    // 两个场景的DIY类
    var mDIYEffectJsonOne = DIYEffectJson()
    var mDIYEffectJsonTwo = DIYEffectJson()

    fun setDIYEffectJsonOne(json: DIYEffectJson) {
        mDIYEffectJsonOne = json
    }

    fun setDIYEffectJsonTwo(json: DIYEffectJson) {
        mDIYEffectJsonTwo = json
    }

    /**
     * Picks the scene by isSceneOne. sendDataBySingleDevice reads it once at start, so a scene
     * switch during playback only takes effect on the next start.
     */
    val currentJson: DIYEffectJson
        get() = if (isSceneOne) {
            mDIYEffectJsonOne
        } else {
            mDIYEffectJsonTwo
        }

    fun initSceneOne() {
        isSceneOne = true
    }

    fun initSceneTwo() {
        isSceneOne = false
    }

    // 开启发送
    fun startSendData() {
        if (isGroup) {
            sendDataByGroup()
        } else {
            sendDataBySingleDevice()
        }
    }

    // 暂停发送
    fun pauseSendData() {
        currentState = RunningStatus.PAUSE
    }

    // 继续发送
    fun continueSendData() {
        // Only sets the flag the loop polls. If no loop is running, nothing is sent until
        // startSendData is called.
        currentState = RunningStatus.PLAY
    }

    // 停止发送
    fun stopSendData() {
        currentState = RunningStatus.STOP
        // The cancel and the follow-up gradient command happen only while a loop is active;
        // otherwise only the state changes.
        if (sendJob?.isActive == true) {
            sendJob?.cancel()
            sendJob = null
            viewModelScope.launch {
                // The gradient command is issued 100 ms after cancellation, on viewModelScope
                // rather than the cancelled sendScope job.
                delay(100)
                openGradient()
            }
        }
    }

    /**
     * 设置设备进入设置为颜色渐变
     */
    private fun openGradient() {
        // With command type 2, the gradient packet is still built for the first selected device's
        // MAC but is written to the user's master device. Otherwise it is written to the selected
        // devices.
        if (DeviceConfigHelper.getCommandType(DataSyncUtils2.getDeviceByMac(mCurrentSelectDevices[0].mac).deviceType) == 2) {
            BleDeviceControl.getInstance().write(
                BleDeviceControl.getInstance().setDIYGradient(mCurrentSelectDevices[0].mac, true),
                App.getInstance().user.masterDevice
            )
        } else {
            BleDeviceControl.getInstance().write(
                BleDeviceControl.getInstance().setDIYGradient(mCurrentSelectDevices[0].mac, true),
                mCurrentSelectDevices
            )
        }
    }

    private fun sendDataByGroup() {
    }

    private fun sendDataBySingleDevice() {
        val currentDIYEffectJson = currentJson
        // Nothing starts, and the state stays unchanged, when no device is selected, the first
        // device has no MAC, or DataSyncUtils2 does not know that MAC.
        if (mCurrentSelectDevices.isNotEmpty() && mCurrentSelectDevices[0].mac != null) {
            val deviceByMac = DataSyncUtils2.getDeviceByMac(mCurrentSelectDevices[0].mac)
            if (deviceByMac != null) {
                currentState = RunningStatus.PLAY

                // The previous job is cancelled, and the new coroutine joins it first, so frames
                // are built and written only after the old loop has ended.
                val previousJob = sendJob
                previousJob?.cancel()
                // 启动协程执行发送逻辑
                sendJob = sendScope.launch {
                    previousJob?.join()
                    // Decided once per start from the first device's type. It fixes where every
                    // frame of this run is written.
                    val isMasterSlaveMode = DeviceConfigHelper.getCommandType(deviceByMac.deviceType) == 2

                    // Frames are built once per start from the scene captured above and the
                    // device's MAC.
                    val dataList = unnamed.DIYEffectFrames
                        .createDIYEffectData(currentDIYEffectJson, deviceByMac.deviceMac, isMasterSlaveMode, -1)

                    val dataSize = dataList.size
                    var currentIndex = 0

                    while (isActive) {  // 检查协程是否活跃
                        when (currentState) {
                            RunningStatus.PLAY -> {
                                // Wraps to the first frame so the effect repeats. With 3 frames,
                                // the index runs 0, 1, 2, then 3 is reset to 0.
                                if (currentIndex >= dataSize) {
                                    // 数据发送循环重新开始
                                    currentIndex = 0
                                }
                                // 数据发送逻辑
                                try {
                                    if (isMasterSlaveMode) {
                                        // 主从模式
                                        BleDeviceControl.getInstance().write(
                                            dataList[currentIndex].data,
                                            App.getInstance().user.masterDevice
                                        )
                                    } else {
                                        // 普通模式
                                        BleDeviceControl.getInstance().write(
                                            dataList[currentIndex].data,
                                            mCurrentSelectDevices
                                        )
                                    }

                                    // 等待当前元素的delayTime
                                    val delayTime = dataList[currentIndex].delayTime
                                    // Each frame sets its own pacing. A frame with a delayTime of
                                    // 50 holds the loop for 50 ms before the next write.
                                    delay(delayTime)

                                    Log.e(TAG, "sendDataBySingleDevice: delayTime-->${dataList[currentIndex].delayTime}")
                                    currentIndex++
                                } catch (e: Exception) {
                                    // The index is not advanced here, so after the 3000 ms wait
                                    // the same frame is tried again.
                                    Log.e(TAG, "sendDataBySingleDevice: 异常-->${e}")
                                    delay(3000)
                                    continue
                                }
                            }
                            RunningStatus.PAUSE -> {
                                // While paused, the index is kept and the state is checked every
                                // 100 ms, so PLAY resumes at the same frame.
                                delay(pauseCheckIntervalMs)
                            }
                            else -> break  // 如果状态不是 PLAY 或 PAUSE，退出循环
                        }
                    }

                    // 协程结束时重置状态
                    currentState = RunningStatus.STOP
                }
            }
        }
    }


    val pauseCheckIntervalMs: Long = 100  // 暂停时每次检查的间隔时间（ms）


    /**
     * 解析颜色
     */
    fun parseNormalShowColor(colorList: List<PixelEffectColor>): ArrayList<Int> {
        // Keeps the input order and produces one colour int per entry. An empty list gives an
        // empty result.
        val colorIntList = arrayListOf<Int>()
        colorList.forEach {
            colorIntList.add(parsePixelColorToColor(it))
        }
        return colorIntList
    }

    fun parsePixelColorToColor(pixelEffectColor: PixelEffectColor): Int {
        Log.e(TAG, "parsePixelColorToColor: pixelEffetColor-->${pixelEffectColor}")

        // Only mode 1 is converted from hue and saturation. Any other mode is shown as black.
        if (pixelEffectColor.mode == 1) {
            return ColorTemperature.HSVToColor(pixelEffectColor.hue, pixelEffectColor.saturation)
        } else {
            return Color.BLACK
        }
    }

    companion object {
        private const val TAG = "DIYEffectControlViewMod"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped first, then the whole sendScope is cancelled, so no coroutine
        // launched in it keeps running after destruction.
        stopSendData()
        sendScope.cancel()  // 取消所有协程
    }
}
