/*
 * Holds an observable option index that starts at 0, and a BLE device that must be assigned before
 * it is read.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import unnamed.AppRepository

class OptionViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var optionIndex=ObservableField(0)

    lateinit var flashBleDevice: BleDevice

    fun initDevices() {

    }
}
