/*
 * Shows a static screen from activity_flash_check_reason whose only behaviour is the back icon
 * closing the activity through the view model. initData makes the status bar translucent and
 * adjusts the root layout's margin and height for it. Only after that does initViewObservable wire
 * the single click listener through initView.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.FlashCheckReasonViewModel
import unnamed.FlashCheckReasonBinding
import unnamed.StatusBarInsets

class FlashCheckReasonActivity :
    BaseActivity<FlashCheckReasonBinding, FlashCheckReasonViewModel>() {

    private fun initOnClickEvents() {
        //返回按钮->点击事件
        binding.iconImage.setOnClickListener {
            viewModel.finish()
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_check_reason
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()

        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.rootLayout, 10f, App.getInstance().mApplication)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }
}
