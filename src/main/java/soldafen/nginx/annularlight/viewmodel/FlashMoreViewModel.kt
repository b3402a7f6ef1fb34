/*
 * Carries screen state with no logic of its own: the selected BLE devices, the current flash
 * device and a few setting values.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.FlashLightDevice

import unnamed.AppRepository

class FlashMoreViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var mIsMaskCutShootOpen = false
    /**
     * Like currentFlashLightDevice, it throws if read before a caller assigns it.
     */
    lateinit var mAltList: IntArray
    var mCurrentSelcetDevices: ArrayList<BleDevice> = arrayListOf()
    /**
     * Starts at 2 until a caller changes it.
     */
    var mUnits: Int = 2
    lateinit var currentFlashLightDevice: FlashLightDevice
}
