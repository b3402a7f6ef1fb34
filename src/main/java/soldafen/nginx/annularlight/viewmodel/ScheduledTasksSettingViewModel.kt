/*
 * Listens for notifications on one characteristic of the app-wide device and turns task-setting
 * replies into a pass/fail signal on setTaskResult. currentMac is read when each reply arrives, so
 * it must hold the target MAC before the device answers. The observable fields and
 * scheduledTasksBean hold the task form's state and are not read here.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.LogUtils

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.ScheduledTasksBean

import unnamed.AppRepository
import unnamed.BleCommander
import soldafen.clj.fastble.BleManager
import soldafen.clj.fastble.callback.BleNotifyCallback
import unnamed.ByteUtils
import unnamed.SingleLiveEvent

class ScheduledTasksSettingViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var isActionOpen = ObservableField(false)
    var mType = ObservableField(1)
    var mRepeatType = ObservableField(0)
    var mHourlySystem = ObservableField(1)
    var mAmPm = ObservableField(0)

    var setTaskResult = SingleLiveEvent<Boolean>()
    var scheduledTasksBean: ScheduledTasksBean? = null
    var currentMac = ""

    fun read() {
        BleManager.getInstance().notify(
            App.getInstance().mDevice,
            "69400001-B5A3-F393-E0A9-E50E24DCCA99",
            "69400003-B5A3-F393-E0A9-E50E24DCCA99",
            object : BleNotifyCallback() {
                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtils.e("onCharacteristicChanged:--->ScheduledTasksSetting" + ByteUtils.bytes2HexString(data))
                    // Task-setting reply: bytes 3..8 hold the device MAC, byte 9 the result
                    if (data[0].toInt() == 0x78 && data[1].toInt() == 0x1C && data.size >= 11) {
                        val macBytes = byteArrayOf(
                            data[3],
                            data[4],
                            data[5],
                            data[6],
                            data[7],
                            data[8]
                        )
                        // A reply for a different device is dropped, so no result is posted for
                        // it.
                        if (BleCommander.getInstance().getMacString(macBytes) == currentMac) {
                            // A result byte of 0x01 posts true; any other value posts false.
                            setTaskResult.value = data[9].toInt() == 0x01
                        }
                    }
                }

                override fun onNotifySuccess() {
                }

                // A failed subscription is ignored, so setTaskResult never fires.
                override fun onNotifyFailure(exception: BleException) {
                }
            })
    }
}
