/*
 * Shows the reset guides in a two-column grid. Only guides whose canShow() passes are listed.
 * Tapping an item opens InfinityResetGuideShowFragment in a container activity, passing the chosen
 * guide as a parcelable under KEY_DATA. The back image finishes the view model.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils as g
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.InfinityResetGuide
import soldafen.nginx.annularlight.viewmodel.InfinityResetGuideViewModel
import unnamed.ColorDividerDecoration
import unnamed.FragmentInfinityResetGuideBinding
import unnamed.InfinityResetGuideAdapter
import unnamed.StatusBarInsets

class InfinityResetGuideFragment :
    PortraitBaseFragment<FragmentInfinityResetGuideBinding, InfinityResetGuideViewModel>() {

    /**
     * Filtered subset of InfinityResetGuide.SHOW_LIST. It is refilled in initData and read by
     * index in the item click handler.
     */
    private var showList: MutableList<InfinityResetGuide> = mutableListOf()
    private var mAdapter: InfinityResetGuideAdapter = InfinityResetGuideAdapter()


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_infinity_reset_guide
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
        // The adapter is given this same list object, so when initData refills it, the adapter's
        // data and the click handler's indexing see the same contents.
        mAdapter.dataList = showList
        // The callback's argument is turned into an index into showList, so it has to be a
        // position inside the filtered list, not inside SHOW_LIST.
        mAdapter.onItemClickListener = {
            val guide = showList[it.toInt()]
            val bundle = Bundle()
            bundle.putParcelable(InfinityResetGuideShowFragment.KEY_DATA, guide)
            startContainerActivity(InfinityResetGuideShowFragment::class.java.canonicalName, bundle)
        }
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            // A 4.5dp spacing is converted to pixels for both dimension arguments of the divider
            // decoration.
            addItemDecoration(ColorDividerDecoration(0, g.dp2px(4.5f), g.dp2px(4.5f)))
            adapter = mAdapter
        }
    }


    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()
        activity?.let { StatusBarInsets.setStatusBarTranslucent(it) }
        StatusBarInsets.setStatusBarMarginAndHeight(
            binding.relativeLayout,
            10f, App.getInstance().mApplication
        )
        // The list is cleared before filtering, so running initData again does not append
        // duplicate guides.
        showList.clear()
        InfinityResetGuide.SHOW_LIST.forEach {
            if (it.canShow()) showList.add(it)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The view is wired up from initViewObservable rather than directly in initData.
        initView()
    }
}
