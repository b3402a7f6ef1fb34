/*
 * Holds an observable option index starting at 0 and the BLE device it applies to. That device
 * throws if read before it is assigned.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import unnamed.AppRepository

class FlashTypeViewModel(application: Application) : BaseViewModel<AppRepository>(application){
    var optionIndex = ObservableField(0)
    lateinit var flashBleDevice: BleDevice

    fun initDevices() {

    }
}
