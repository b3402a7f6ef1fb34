/*
 * Sends one mask-cut-shoot command to each selected device. Each command is built from the shared
 * isOpen switch, mUnits minus 2, and that device's own mAltList entry.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import unnamed.AppRepository
import unnamed.BleDeviceControl
import unnamed.ProjectorCommands

class MaskCutShootViewModel(application: Application) : BaseViewModel<AppRepository>(
    application
) {
    var isOpen: ObservableField<Boolean> = ObservableField(false)

    var mUnits = 2
    var mCurrentSelcetDevices = ArrayList<BleDevice>()
    lateinit var mAltList: IntArray

    fun sendMaskCutShootData() {
        // j pairs each device with mAltList by position, so mAltList must be set and hold at least
        // as many entries as mCurrentSelcetDevices.
        var j = 0
        for (mCurrentSelcetDevice in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance().write(
                ProjectorCommands.getInstance().setMaskCutShoot(
                    isOpen.get() == true,
                    mUnits - 2,
                    mAltList[j]
                ), mCurrentSelcetDevice
            )
            j++
        }
    }
}
