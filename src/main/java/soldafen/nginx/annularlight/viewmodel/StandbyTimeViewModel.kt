/*
 * Holds a device's standby and power settings as observable fields that a screen can bind to, and
 * sends them to a BLE device in one write. sendAdvancedSettingData picks one of three command
 * builders from the support flags, reads the current field values, and writes the result to
 * flashBleDevice, which must be assigned first.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import unnamed.AppRepository
import unnamed.BleCommander
import unnamed.ProjectorCommands

class StandbyTimeViewModel(application: Application) :
    BaseViewModel<AppRepository>(application) {

    /**
     * Must be set before sendAdvancedSettingData runs, or that call throws
     * UninitializedPropertyAccessException.
     */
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

    fun sendAdvancedSettingData() {
        BleCommander.getInstance().write(
            if (isSupportXSystem.get() == true) {
                // The second argument is false in all three branches, and each !! throws if that
                // field was set to null.
                ProjectorCommands.getInstance().setAdvancedSettingWithXSystem(
                    isCallBackPrompt.get()!!,
                    false,
                    standbyTime.get()!!,
                    powerStep.get()!!,
                    powerDisplayMode.get()!!,
                    screenStandbyTime.get()!!,
                    isXSystemOpen.get()!!
                )
            } else {
                if (isQ6Device.get() == true) {
                    ProjectorCommands.getInstance().setAdvancedSettingQ6(
                        isCallBackPrompt.get()!!,
                        false,
                        standbyTime.get()!!,
                        powerStep.get()!!,
                        powerDisplayMode.get()!!,
                        screenStandbyTime.get()!!
                    )
                } else {
                    // Only this fallback leaves out power step, display mode and screen standby
                    // time, so their values are not sent.
                    ProjectorCommands.getInstance().setAdvancedSetting(
                        isCallBackPrompt.get()!!,
                        false,
                        standbyTime.get()!!
                    )
                }
            },
            flashBleDevice
        )
    }
}
