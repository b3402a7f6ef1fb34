/*
 * View model typed on AppRepository holding two bindable fields, a BatteryHealthInfo seeded with
 * -1, 0, 0 and a nullable string seeded with "--".
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.entity.BatteryHealthInfo

import unnamed.AppRepository

class BatteryManageViewModel : BaseViewModel<AppRepository> {
    // 电池管理实体类
    var mBatteryHealthInfo =
        ObservableField(BatteryHealthInfo(-1, 0, 0))
    var nullStr = ObservableField<String?>("--")

    /**
     * 构造方法
     */
    constructor(application: Application) : super(application) {}


}
