/*
 * Shows a screen whose only wired action is the back arrow, which closes it through the view
 * model. initData makes the status bar translucent and adjusts the title bar, and
 * initViewObservable then attaches the click handler.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.FlashOHPViewModel
import unnamed.FlashOHPActivityBinding
import unnamed.StatusBarInsets

class FlashOHPActivity : BaseActivity<FlashOHPActivityBinding, FlashOHPViewModel>() {



    private fun initOnClickEvents() {
        binding.ivBack.setOnClickListener {
            viewModel.finish()
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_ohp
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this);
        // Adjusts rlTitle against the status bar with a 10f value; this is needed because the
        // previous line lets the layout draw under a translucent status bar.
        StatusBarInsets.setStatusBarMarginAndHeight(binding.rlTitle,10f, App.getInstance().mApplication);
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

}
