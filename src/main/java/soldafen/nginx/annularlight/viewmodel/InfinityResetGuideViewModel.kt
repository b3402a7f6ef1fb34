/*
 * Passes only the Application to BaseViewModel and declares no members of its own.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository

class InfinityResetGuideViewModel(
    application: Application
) : BaseViewModel<AppRepository>(application)
