/*
 * Shows a single reset guide image. Before the view is set up, initData reads the guide that
 * InfinityResetGuideFragment passed in the arguments under KEY_DATA. initView then puts the
 * guide's drawable into guideImage, and the back image finishes the view model.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.InfinityResetGuide
import soldafen.nginx.annularlight.viewmodel.InfinityResetGuideShowViewModel
import unnamed.DeviceResetGuideBase
import unnamed.StatusBarInsets

class InfinityResetGuideShowFragment :
    PortraitBaseFragment<DeviceResetGuideBase, InfinityResetGuideShowViewModel>() {

    companion object {
        /**
         * The argument key shared with InfinityResetGuideFragment, which uses it to store the
         * selected guide.
         */
        const val KEY_DATA = "KEY_DATA"
    }

    /**
     * Stays null until initData reads it from the arguments, and also if the bundle has no guide
     * under KEY_DATA.
     */
    private var showData: InfinityResetGuide? = null


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_infinity_reset_guide_show
    }

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 23
    }

    /**
     *修改视图
     */
    private fun initView() {
        binding.imageView.setOnClickListener {
            viewModel.finish()
        }
        // With no guide, the image is left unset and the rest of the screen still works.
        showData?.let {
            binding.guideImage.setImageResource(it.guideDrawableId)
        }
    }


    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()
        activity?.let { StatusBarInsets.setStatusBarTranslucent(it) }
        StatusBarInsets.setStatusBarMarginAndHeight(
            binding.rlTitleLayout,
            10f, App.getInstance().mApplication
        )
        // requireArguments throws if the fragment was created without an arguments bundle.
        val bundle = requireArguments()
        showData = bundle.getParcelable(KEY_DATA)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }
}
