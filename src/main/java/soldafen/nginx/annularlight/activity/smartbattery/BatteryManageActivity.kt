/*
 * Shows battery health details. During data setup it makes the status bar translucent, pushes the
 * top image below it, and copies a parcelable health record from the launching intent's extras
 * into the view model's observable field. The back arrow and the system back action both go
 * through finishByResult, so the caller always gets RESULT_OK with an empty Intent.
 */
package soldafen.nginx.annularlight.activity.smartbattery

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.BatteryManageViewModel
import unnamed.ActivityBatteryManageBinding
import unnamed.StatusBarInsets

class BatteryManageActivity : BaseActivity<ActivityBatteryManageBinding, BatteryManageViewModel>() {

    override fun initVariableId(): Int {
        return 23
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_battery_manage
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.imageView1, 10.0f, App.getInstance().mApplication)
        // With no extras the health field is left as it was, and the `?.set` call does nothing
        // when the view model's field is null.
        intent.extras?.let { bundle ->
            viewModel.mBatteryHealthInfo?.set(bundle.getParcelable(BatteryMainContrlFragment.KEY_BATTERY_HEALTH_INFO))
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()
    }

    private fun initOnClickEvents() {
        binding.imageView1.setOnClickListener {
            finishByResult()
        }
    }

    private fun finishByResult() {
        setResult(RESULT_OK, Intent())
        viewModel.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this activity's lifecycle makes system back return the same
        // RESULT_OK as the back arrow, instead of finishing with the default result.
        onBackPressedDispatcher.addCallback(this) {
            finishByResult()
        }
    }
}
