package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository

/**
 * 延时模式 - 收藏
 */

class GM16TimelapseFavoritesViewModel(application: Application): BaseViewModel<AppRepository>(application) {

}
