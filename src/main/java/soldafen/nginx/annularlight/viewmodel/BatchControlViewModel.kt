/*
 * View model typed on AppRepository with no state of its own; the constructor just forwards the
 * Application to BaseViewModel.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository

class BatchControlViewModel : BaseViewModel<AppRepository> {
    /**
     * 构造方法
     */
    constructor(application: Application) : super(application) {}
}
