/*
 * Declares a screen view model that adds no state or behaviour to its base class.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository

class CommunityDeviceListViewModel(application: Application):BaseViewModel<AppRepository>(application) {
}
