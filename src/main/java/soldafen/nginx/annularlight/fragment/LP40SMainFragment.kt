/*
 * Main control screen for the LP40S light. It starts at 50% brightness, opens the light after 100
 * ms and asks for the device config after 300 ms. Brightness changes go to the view model only
 * when the user releases the seek bar. A favourites grid is filled from stored config or from
 * defaults and redrawn from dataConfigList, and the popup and dialogs here add, rename or delete
 * entries, saving after each change.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav
import soldafen.nginx.annularlight.ui.CustomRadioGroup
import soldafen.nginx.annularlight.ui.Lp40sLightSelectorView
import soldafen.nginx.annularlight.ui.SeekBarControlView
import soldafen.nginx.annularlight.viewmodel.LP40SMainViewModel
import unnamed.FragmentMainLp40sBinding
import unnamed.LpFavAdapter
import unnamed.PopupWindowUtils
import unnamed.RenameDialogFragment
import unnamed.RenameDialogFragment2
import com.blankj.utilcode.util.ToastUtils as ToastUtils2

class LP40SMainFragment : PortraitBaseFragment<FragmentMainLp40sBinding, LP40SMainViewModel>() {

    private val TAG = "LP40SMainFragment"
    /**
     * Created lazily, on first use, when initData attaches it to the recycler view.
     */
    private val mLp40sFavAdapter by lazy { LpFavAdapter() }

    override fun initContentView(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_main_lp40s
    }

    override fun initData() {
        // The label and the seek bar both start at 50 so they match before any device data
        // arrives.
        binding.lightnessTv.text = activity?.resources?.getString(R.string.lightness_formatargs, "${50}%")
        binding.seekBar.setProgress(50)
        // The two delayed posts keep the order: the light is opened at 100 ms, before the config
        // request at 300 ms.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.openLight() }, 100)
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.getLP40SDeviceConfig() }, 300)
        // The brightness controls are only enabled while at least one light position is selected.
        setViewState(!binding.lightSelectorView.selectedPositions.isEmpty())
        binding.favButton.setOnClickListener { showFavDialog() }
        binding.seekBar.setOnProgressChangeListener(object : SeekBarControlView.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                // While dragging, only the label and the selector text are updated and nothing is
                // sent.
                setViewValue(progress, false)
            }

            override fun onStopTrackingTouch(progress: Int) {
                // On release, the final progress is sent for all selected positions.
                setViewValue(progress, true)
            }
        })
        binding.lightSelectorView.setOnLp40sSelectorViewListener(object : Lp40sLightSelectorView.OnSelectorViewListener {
            override fun onCheckedChanged(data: List<CustomRadioGroup.Position?>?) {
                // The controls stay enabled when data is null and are disabled only for an empty,
                // non-null list.
                setViewState(!(data != null && data.isEmpty()))
            }
        })
        binding.favRecyclerView.run {
            layoutManager = GridLayoutManager(context, 5)
            adapter = mLp40sFavAdapter
        }
        // Stored favourites are used when loadConfig returns a non-empty result. Otherwise the
        // defaults are posted, or null if no activity is attached.
        if (!viewModel.loadConfig().isEmpty() && viewModel.loadConfig().size > 0) {
            viewModel.loadConfigToList()
        } else {
            viewModel.dataConfigList.value = activity?.let { ArrayList(viewModel.getDefaultFavorites(it)) }
        }

        //------------------------Adapter事件监听------------------------//
        mLp40sFavAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The more icon opens the rename/delete popup for that row.
                R.id.item_lp40s_more_img -> showPopup(view, position)
                R.id.item_lp40s_fav_tv, R.id.item_lp40s_fav_img -> {
                    // Tapping a favourite shows its values on the selector, applies it through the
                    // view model, and enables the brightness controls.
                    binding.lightSelectorView.setFavLightTv(adapter.getItem(position) as Lp40SInfoFav)
                    viewModel.actionFav(adapter.getItem(position) as Lp40SInfoFav)
                    setViewState(true)
                }
            }
        }

        //------------------------通过观察数据集合的变动,实时更新收藏列表视图------------------------//
        viewModel.dataConfigList.observe(viewLifecycleOwner, {
            // A null list is shown as an empty grid.
            mLp40sFavAdapter.setList(it ?: emptyList())
        })

        //------------------------从设备中获取最新的配置信息------------------------//
        viewModel.bleLp40sConfig.observe(viewLifecycleOwner, {
            // The device config is expected to be non-null, because the !! throws on a null value.
            binding.lightSelectorView.setFavLightTv(it!!)
        })
    }

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 23
    }

    /**
     * Dims the brightness label and seek bar to half opacity and disables input when state is
     * false, and restores both when it is true.
     */
    fun setViewState(state: Boolean) {
        if (state) {
            binding.lightnessTv.alpha = 1f
            binding.seekBar.alpha = 1f
            binding.seekBar.setEnable(true)
        } else {
            binding.lightnessTv.alpha = 0.5f
            binding.seekBar.alpha = 0.5f
            binding.seekBar.setEnable(false)
        }
    }

    /**
     * state is true only on release, so repeated calls while dragging send nothing.
     */
    fun setViewValue(progress: Int, state: Boolean) {
        binding.lightnessTv.text = activity?.resources?.getString(R.string.lightness_formatargs, "${progress}%")
        binding.lightSelectorView.setLightTv(progress)
        if (state) viewModel.sendData(binding.lightSelectorView.allSelectedPositions)
    }

    private var currentIndex: Int = 0

    /**
     * Builds the popup from layout_pop_lp40s. Each action closes it after running.
     */
    fun showPopup(view: View, position: Int) {
        PopupWindowUtils.getInstance().showPopupWindow(activity, view, R.layout.layout_pop_lp40s) { mPopupView: View?, mPopupWindow: PopupWindow? ->
            val renameView = mPopupView?.findViewById<AppCompatTextView>(R.id.popup_lp40s_rename)
            val deleteView = mPopupView?.findViewById<AppCompatTextView>(R.id.popup_lp40s_del)
            val cancelView = mPopupView?.findViewById<AppCompatTextView>(R.id.popup_lp40s_cancel)
            renameView?.setOnClickListener {
                showRenameDialog(position)
                mPopupWindow?.dismiss()
            }
            deleteView?.setOnClickListener {
                // The config is saved only when the view model reports that the item was removed.
                if (viewModel.removeConfigItem(position)) viewModel.saveConfig()
                mPopupWindow?.dismiss()
            }
            cancelView?.setOnClickListener { mPopupWindow?.dismiss() }
        }
    }

    /**
     * 添加收藏列表弹框
     */
    private fun showFavDialog() {
        // The dialog is pre-filled with the localised add-to-favourites text plus "_", and input
        // is limited to 20 characters.
        val ij = RenameDialogFragment2().apply {
            firstName = App.getInstance().mContext.resources.getString(R.string.add_to_favorites) + "_"
            limitNumber = 20
        }
        ij.setOnRenameListener {
            val finalName = ij.finalName
            if (!TextUtils.isEmpty(finalName)) {
                val boxFav = binding.lightSelectorView.boxFav
                // The view model's save index is appended. For example, finalName "Desk" and index
                // 3 give "Desk_3".
                boxFav.name = "${finalName}_" + viewModel.getSaveIndex()
                // The config is saved only if the view model accepted the new item. Either way,
                // the dialog closes.
                if (viewModel.addConfigItem(boxFav))  viewModel.saveConfig()
                ij.dismiss()
            } else ToastUtils2.showLong(context?.resources?.getString(R.string.isEmpty))
        }
        ij.show(requireFragmentManager(), RenameDialogFragment2::class.java.simpleName)
    }

    /**
     * 重命名弹窗逻辑
     */
    private fun showRenameDialog(position: Int) {
        val bz = RenameDialogFragment().apply {
            // The dialog is pre-filled with the current name, which is null if the list or the
            // item is missing.
            firstName = viewModel.dataConfigList.value?.get(position)?.name
            limitNumber = 20
        }
        bz.setOnRenameListener {
            val finalName = bz.finalName
            if (!TextUtils.isEmpty(finalName)) {
                // The name is changed in place on the stored entry.
                viewModel.dataConfigList.value?.get(position)?.name = finalName
                // Posting a new ArrayList gives LiveData a fresh value, so the observer calls
                // setList and the grid shows the new name.
                viewModel.dataConfigList.value = ArrayList(viewModel.dataConfigList.value)
                viewModel.saveConfig()
                bz.dismiss()
            } else ToastUtils2.showLong(context?.resources?.getString(R.string.isEmpty))
        }
        bz.show(requireFragmentManager(), RenameDialogFragment::class.java.simpleName)
    }

}
