/*
 * Holds the advanced power settings as observable fields for data binding and writes them to one
 * BLE device. sendAdvancedSettingData picks a command builder from the flags: X-system support is
 * checked first, then Q6, and otherwise a basic command is built. The result is written to
 * flashBleDevice, which must be assigned before sending or the lateinit access throws.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import unnamed.AppRepository
import unnamed.BleDeviceControl
import unnamed.ProjectorCommands

class PowerDisplayModeViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var isCallBackPrompt = ObservableField(false)

    var standbyTime = ObservableField(0)

    var powerStep = ObservableField(0)

    var powerDisplayMode = ObservableField(0)

    var screenStandbyTime = ObservableField(0)

    var isQ6Device = ObservableField(false)

    var isSupportXSystem = ObservableField(false)

    var isXSystemOpen = ObservableField(false)
    lateinit var flashBleDevice: BleDevice
    fun sendAdvancedSettingData() {
        val bleDeviceControl = BleDeviceControl.getInstance()
        val comm: ByteArray?
        if (isSupportXSystem.get() == true) {
            val projectorCommands = ProjectorCommands.getInstance()
            val changeBySend = false
            comm = projectorCommands.setAdvancedSettingWithXSystem(
                isCallBackPrompt.get()!!,
                changeBySend,
                standbyTime.get()!!,
                powerStep.get()!!,
                powerDisplayMode.get()!!,
                screenStandbyTime.get()!!,
                isXSystemOpen.get()!!
            )
        } else if (isQ6Device.get() == true) {
            val projectorCommands = ProjectorCommands.getInstance()
            val changeBySend = false
            comm = projectorCommands.setAdvancedSettingQ6(
                isCallBackPrompt.get()!!, changeBySend,
                standbyTime.get()!!, powerStep.get()!!,
                powerDisplayMode.get()!!, screenStandbyTime.get()!!
            )
        } else {
            val projectorCommands = ProjectorCommands.getInstance()
            val changeBySend = false
            // The basic command carries only the prompt flag and standby time; powerStep,
            // powerDisplayMode and screenStandbyTime are not sent on this path.
            comm = projectorCommands.setAdvancedSetting(
                isCallBackPrompt.get()!!, changeBySend, standbyTime.get()!!
            )
        }
        // Whichever command was built is written once through the shared BleDeviceControl
        // instance.
        bleDeviceControl.write(comm, flashBleDevice)
    }
}
