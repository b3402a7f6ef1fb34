/*
 * Builds the advanced-setting command for a device from the observable settings and writes it.
 * sendAdvancedSettingData chooses one of three command builders, and only the fields that builder
 * takes are sent. flashBleDevice must be assigned before the call.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import unnamed.AppRepository
import unnamed.BleCommander
import unnamed.ProjectorCommands

class ScreenStandbyTimeViewModel(application: Application) :
    BaseViewModel<AppRepository>(application) {
    lateinit var flashBleDevice: BleDevice
    var canUpdate = ObservableField(false)
    var isCallBackPrompt = ObservableField(false)
    var standbyTime = ObservableField(0)
    var powerStep = ObservableField(0)
    var powerDisplayMode = ObservableField(0)
    var screenStandbyTime = ObservableField(0)


    var isQ6Device = ObservableField(false)
    var isSupportXSystem = ObservableField(false)
    var isXSystemOpen = ObservableField(false)

    //向灯珠发送高级设定指令
    fun sendAdvancedSettingData() {
        // X-system support takes priority over the Q6 flag. A device with neither gets the short
        // command, which carries only the prompt flag and standbyTime. Each get()!! needs its
        // field to hold a value, and the non-null defaults provide one until a null is set.
        BleCommander.getInstance().write(
            if (isSupportXSystem.get() == true) ProjectorCommands.getInstance()
                .setAdvancedSettingWithXSystem(
                    isCallBackPrompt.get()!!,
                    false,
                    standbyTime.get()!!,
                    powerStep.get()!!,
                    powerDisplayMode.get()!!,
                    screenStandbyTime.get()!!,
                    isXSystemOpen.get()!!
                ) else if (isQ6Device.get() == true) ProjectorCommands.getInstance()
                .setAdvancedSettingQ6(
                    isCallBackPrompt.get()!!,
                    false,
                    standbyTime.get()!!,
                    powerStep.get()!!,
                    powerDisplayMode.get()!!,
                    screenStandbyTime.get()!!
                ) else ProjectorCommands.getInstance().setAdvancedSetting(
                isCallBackPrompt.get()!!,
                false,
                standbyTime.get()!!
            ), flashBleDevice
        )
    }
}
