/*
 * Adds no state or behavior beyond the base view model with AppRepository.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.AppRepository

class EditIntroductionViewModel(application: Application) : BaseViewModel<AppRepository>(application)
