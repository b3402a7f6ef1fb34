/*
 * An empty view model typed to AppRepository; BaseViewModel supplies all of its behaviour.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository

class FlashOHPViewModel(application: Application) : BaseViewModel<AppRepository>(application)
