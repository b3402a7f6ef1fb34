/*
 * Holds observable bounds for two ranges: 0 to 255, and 0 to 100 for the Sat pair. It also keeps a
 * nullable RgbMainContrlFragment reference, and no code here reads any of them.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment

import unnamed.AppRepository

class FragmentCameraColorPickerViewModel(application: Application) :
    BaseViewModel<AppRepository>(application) {
    var minValue = ObservableField(0)
    var maxValue = ObservableField(255)
    var minValueSat = ObservableField(0)
    var maxValueSat = ObservableField(100)
    var mainFragment: RgbMainContrlFragment? = null
}
