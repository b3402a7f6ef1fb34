/*
 * Declares an empty view model over AppRepository; all of its behaviour comes from BaseViewModel.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository

class FlashCheckReasonViewModel(application: Application): BaseViewModel<AppRepository>(application)
