/*
 * Holds the channel, group and id the user picks and pushes them to every selected BLE device at
 * once. send24GParameterData writes the 2.4G parameter command to each device in
 * mCurrentSelcetDevices. It then schedules a second pass that switches each device to trigger mode
 * 0.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.os.Handler

import androidx.databinding.ObservableField

import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.FlashLightDevice

import unnamed.AppRepository
import unnamed.BleDeviceControl
import unnamed.ProjectorCommands

class FlashChannelSyncViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var ch = 1
    var grp = 0
    var id = ObservableField(0)
    var mCurrentSelcetDevices: ArrayList<BleDevice> = arrayListOf()
    lateinit var currentFlashLightDevice: FlashLightDevice

    fun send24GParameterData() {
        for (mCurrentSelcetDevice in mCurrentSelcetDevices) {
            // id.get()!! throws if the field has been set to null. Its default is 0.
            BleDeviceControl.getInstance().write(ProjectorCommands.instance.set24GParameter(ch,grp,
                id.get()!!), mCurrentSelcetDevice)
        }
        // 200 ms later, send trigger mode 0 to every selected device
        Handler().postDelayed({
            // The list is read when the delayed task runs, so devices added or removed within the
            // 200 ms are reflected in this second pass.
            for (mCurrentSelcetDevice in mCurrentSelcetDevices) {
                BleDeviceControl.getInstance().write(ProjectorCommands.instance.switchTriggerMode(0), mCurrentSelcetDevice)
            }
        }, 200)
    }
}
