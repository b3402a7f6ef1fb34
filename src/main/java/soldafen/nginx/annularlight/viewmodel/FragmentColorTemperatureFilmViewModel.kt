/*
 * Carries only a nullable RgbMainContrlFragment reference, which stays null until a caller assigns
 * it. The view model adds no logic of its own.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment

import unnamed.AppRepository

class FragmentColorTemperatureFilmViewModel(application: Application) :
    BaseViewModel<AppRepository>(application) {
    var mainFragment: RgbMainContrlFragment? = null
}
