package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository

/**
 * 逐明灯的收藏viewmodel
 */
class GM16FavoritesViewModel(application: Application): BaseViewModel<AppRepository>(application) {
}
