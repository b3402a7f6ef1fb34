/*
 * Holds time-lapse state, an on/off flag and a Float delay, as observable fields for a screen to
 * bind to.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository

class TimeLapseViewModel(application: Application) :
    BaseViewModel<AppRepository>(application) {
    var isTimeLapseOpen = ObservableField(false)
    var timeLapseDelay = ObservableField(0F)
}
