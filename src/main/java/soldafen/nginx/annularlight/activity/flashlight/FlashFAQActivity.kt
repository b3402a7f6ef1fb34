/*
 * Shows a help menu whose back button closes the activity through the view model and whose two
 * buttons open further help pages. initData sets up the translucent status bar and the title
 * layout's margin and height first; initViewObservable then wires the three click listeners.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.FlashFAQViewModel
import unnamed.FlashFAQBinding
import unnamed.StatusBarInsets

class FlashFAQActivity :
    BaseActivity<FlashFAQBinding, FlashFAQViewModel>() {

    private fun initOnClickEvents() {
        //返回按钮->点击事件
        binding.backButton.setOnClickListener {
            viewModel.finish()
        }
        // Both help buttons open their pages without passing any extras, and the FAQ screen stays
        // beneath them on the back stack.
        binding.ohpButton.setOnClickListener {
            startActivity(FlashOHPActivity::class.java)
        }
        binding.abnormalButton.setOnClickListener {
            startActivity(AbnormalIssuesActivity::class.java)
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_faq
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()

        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.titleLayout, 10f, App.getInstance().mApplication)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }
}
