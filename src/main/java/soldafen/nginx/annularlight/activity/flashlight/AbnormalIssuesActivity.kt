/*
 * Shows the abnormal-issues page, with a translucent status bar and the title bar moved down to
 * sit below it. The only behaviour is closing: tapping the image view asks the view model to
 * finish the screen. Set-up happens in two stages: the layout adjustment runs in initData and the
 * click wiring runs in initViewObservable.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.AbnormalIssuesViewModel
import unnamed.ActivityFlashAbnormalIssuesBinding
import unnamed.StatusBarInsets

/**
 * 异常问题Activity
 */
class AbnormalIssuesActivity : BaseActivity<ActivityFlashAbnormalIssuesBinding, AbnormalIssuesViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_abnormal_issues
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        //让布局向上移
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.rlTitle, 10F, App.getInstance().mApplication)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Click listeners are attached from initViewObservable, after initData has adjusted the
        // title layout.
        initView()
    }

    private fun initView() {
        initOnClickEvents()
    }

    private fun initOnClickEvents() {
        binding.imageView.setOnClickListener {
            viewModel.finish()
        }
    }
}
