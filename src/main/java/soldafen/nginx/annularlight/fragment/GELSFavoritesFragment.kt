/*
 * Shows the saved lighting effects for one device MAC and group in a RecyclerView, reading effect
 * rows when isAdjust is set and favorite rows otherwise, and swaps in an empty view when the list
 * is empty. All refreshes go through mUiHandler: UPDATE_DATA reloads the list from the view model,
 * and if no adapter exists yet it posts UPDATE_UI, which builds one through initView. A row tap
 * either passes the effect id to a parent FavoriteFragment (community mode) or highlights the row
 * and applies the effect. Choice-mode actions take the selected ids from the adapter, hand them to
 * DataSyncUtils2 and clear them in FavoriteFragment.CHECK_ID_ARRAY. Rename and delete go through a
 * dialog that changes the record's sync status and then posts UPDATE_DATA.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.databinding.FragmentGelsFavoritesBinding
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget
import soldafen.nginx.annularlight.viewmodel.GELSFavoritesViewModel
import unnamed.AppManagerHolder
import unnamed.BleDeviceControl
import unnamed.DataSyncUtils2
import unnamed.EditButtonDialog
import org.greenrobot.eventbus.EventBus
import unnamed.FavoritesAdapter4
import unnamed.RxBus
import unnamed.StringUtils
import unnamed.Effect

/**
 * Its settings come from the arguments bundle read in initData, before initViewObservable builds
 * the list.
 */
class GELSFavoritesFragment : LazyLoadingFragment<FragmentGelsFavoritesBinding, GELSFavoritesViewModel>() {
    /**
     * Stays -1 when the arguments lack key_group_id.
     */
    private var groupId = -1
    /**
     * Internal so TouchWidgetListener can choose between the effect table and the favorites table.
     */
    internal var isAdjust = false
    private var isFromCommunity = false
    /**
     * Set by onFragmentResume and cleared by onFragmentPause; itemOnclick does nothing while it is
     * false.
     */
    private var isShowVisible = false
    private var mAdapter: FavoritesAdapter4? = null
    private var deviceMac: String? = null
    private var mChoiceMode = false
    private var isSupportDecimalBrightness = false
    /**
     * Adapter callbacks index this list by position, so it must be the same list last given to the
     * adapter.
     */
    private var mDataList: List<Effect> = ArrayList()
    /**
     * Bound to the main looper, so updateUi and updateData always run on the UI thread even when a
     * message is posted from a dialog callback.
     */
    internal val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI -> updateUi()
                UPDATE_DATA -> updateData()
            }
        }
    }

    /**
     * Builds a new adapter on each call, but only when data exists; with an empty list mAdapter
     * stays null, so a later updateData posts UPDATE_UI and tries again.
     */
    private fun initView() {
        if (mDataList.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            mAdapter = FavoritesAdapter4(context, mDataList)
            mAdapter!!.setChoiceMode(mChoiceMode)
            mAdapter!!.setFromCommunity(isFromCommunity)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = mAdapter
            mAdapter!!.setDataList(mDataList)
            mAdapter!!.setOnItemClickListener(object :
                FavoritesAdapter4.FavoritesClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onOnItemClick(view: RelativeLayout, position: Int) {
                    // The position is taken as an index into mDataList, not into the adapter's own
                    // copy.
                    val userLightEffect = mDataList[position]
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(userLightEffect)
                    } else {
                        // Stores the tapped id and redraws every row so that only that row shows
                        // as highlighted.
                        mAdapter!!.setClickedId(userLightEffect.id)
                        mAdapter!!.notifyDataSetChanged()
                        itemOnclick(userLightEffect)
                    }
                }

                override fun onRenameClick(position: Int) {
                    // funType 2 opens the rename variant of the dialog, prefilled with the current
                    // name.
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, mDataList[position])
                }

                override fun onMenuClick(view: ImageView, position: Int) {
                    menuOnclick(mDataList[position])
                }
            })
        } else {
            // 空数据页面
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    fun refreshChoiceUI() {
        // Has no effect unless choice mode is on and the adapter exists.
        if (mAdapter != null && mChoiceMode) mAdapter!!.refreshChoiceUI()
    }

    fun checkAll() {
        if (mAdapter != null) mAdapter!!.checkAll()
    }

    fun uncheckAll() {
        if (mAdapter != null) mAdapter!!.uncheckAll()
    }

    fun setChoiceMode(choiceMode: Boolean) {
        mChoiceMode = choiceMode
        // The flag is kept even without an adapter so initView can apply it when the adapter is
        // built later.
        if (mAdapter != null) mAdapter!!.setChoiceMode(mChoiceMode)
    }

    fun putSelectionTop() {
        if (mAdapter != null) {
            // Despite the name, these ids are the ones to move to the top.
            val deleteMacIdList = mAdapter!!.getSelectionIdList()

            // isAdjust picks the effect table or the favorites table, matching the list being
            // shown.
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(deleteMacIdList)
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(deleteMacIdList)
            }
            // Clears the shared checked state so these ids don't stay marked in the next choice
            // session.
            removeSelectedIdWhenFinish(deleteMacIdList!!)
        }
    }

    fun deleteSelection() {
        if (mAdapter != null) {
            val deleteMacIdList = mAdapter!!.getSelectionIdList()

            if (isAdjust) {
                DataSyncUtils2.deleteEffect(deleteMacIdList)
            } else {
                DataSyncUtils2.deleteFavorites(deleteMacIdList)
            }
            removeSelectedIdWhenFinish(deleteMacIdList!!)

            // mDataList has not been reloaded yet, so this compares against the list from before
            // deletion: with 5 rows and 5 selected, choice mode is closed.
            if (deleteMacIdList.size == mDataList.size) {
                // 全选之后删除数据 直接退出选择模式
                EventBus.getDefault().post(CloseChoiceModeEvent())
            }
        }
    }

    private fun removeSelectedIdWhenFinish(deleteMacIdList: List<Int>) {
        for (id in deleteMacIdList) {
            // CHECK_ID_ARRAY is keyed by effect id; false marks the id unchecked.
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false)
        }
    }

    private fun itemOnclick(effect: Effect) {
        if (!isShowVisible) return
        // In adjust mode the effect is posted on RxBus for a listener to handle; otherwise it is
        // sent straight to the light over BLE.
        if (isAdjust) {
            RxBus.getDefault().post(effect)
        } else {
            // 设置
            BleDeviceControl.getInstance().sendLightData(effect, null)
        }
    }

    private fun menuOnclick(effect: Effect) {
        // 展示menu
        val favoriteTouchMenu = FavoriteTouchMenu()
        // A new menu is made on every call, anchored to the current activity and given the group
        // id and the decimal-brightness flag.
        if (!favoriteTouchMenu.isInit) favoriteTouchMenu.init(effect, isAdjust, AppManagerHolder.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false)
        // The listener keeps a reference to both the menu and this fragment so menu commands can
        // hide it and open dialogs here.
        favoriteTouchMenu.registerView(TouchWidgetListener(favoriteTouchMenu, this, effect))
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_gels_favorites
    }

    override fun initVariableId(): Int {
        // Returns a fixed binding variable id for the base class.
        return 23
    }

    override fun initData() {
        super.initData()
        val argument: Bundle? = arguments
        // With no arguments every field keeps its default value, including groupId -1 and isAdjust
        // false.
        if (argument != null) {
            isAdjust = argument.getBoolean("key_adjust")
            deviceMac = argument.getString("key_device_mac")
            groupId = argument.getInt("key_group_id", -1)
            isSupportDecimalBrightness = argument.getBoolean("key_support_decimal_brightness", false)
            isFromCommunity = argument.getBoolean("key_is_from_community", false)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The first build runs before the observer is registered; later view model refresh events
        // go through updateData.
        initView()
        viewModel.mRefreshEvent.observe(this) { aVoid: Void? ->
            LogUtils.e("\u66f4\u65b0\u6570\u636e")
            updateData()
        }
    }

    /**
     * 更新本地数据的更改
     */
    private fun updateData() {
        // Reloads from storage on each call, filtered by mode, device MAC and group id.
        mDataList = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId)

        if (mAdapter != null) {
            mAdapter!!.setDataList(mDataList)

            // Only toggles visibility here; the adapter already has the new list.
            if (mDataList.isEmpty()) {
                // 空数据页面
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
        } else {
            // No adapter means initView last saw an empty list, so the whole view is built again
            // through the handler.
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }

    private fun updateUi() {
        initView()
    }

    override fun onFragmentPause() {
        isShowVisible = false
    }

    override fun onFragmentResume() {
        isShowVisible = true
        // 展示刷新
        mUiHandler.sendEmptyMessage(UPDATE_DATA)
    }

    private fun notifyCommunityEffectSelected(effect: Effect) {
        val parentFragment: Fragment? = getParentFragment()
        // Does nothing if the parent is any other kind of fragment or there is no parent.
        if (parentFragment is FavoriteFragment) parentFragment.onCommunityEffectSelected(effect.id)
    }

    /**
     * funType 0 or 1 gives the delete prompt and 2 gives rename; the confirm callback acts only on
     * 0 and 2. isJust picks the effect table or the favorites table, and mHandler receives
     * UPDATE_DATA after confirmation.
     */
    fun toShowDialogConnectStation(dialogType: Int, funType: Int, isJust: Boolean, mHandler: Handler, tempEffect: Effect) {
        val editButtonDialog = EditButtonDialog(context, dialogType, 0)
        when (funType) {
            // 删除
            0, 1 -> {
                editButtonDialog.setCount(resources.getString(R.string.favorites_progress_delete_title))
                editButtonDialog.setYex(resources.getString(R.string.favorites_action_delete))
            }

            2 -> {
                // 保存
                editButtonDialog.setTitle(resources.getString(R.string.favorites_rename))
                editButtonDialog.setEditText(tempEffect.collectName)
            }

            else -> {}
        }
        // 保存
        editButtonDialog.setYesOnclickListener(null, EditButtonDialog.YesClickListener { dialogText: String? ->
            if (isJust) {
                // The record is loaded again by id, so changes go to the stored row and not to the
                // shown Effect.
                val userLightEffect = DataSyncUtils2.getUserLightEffectById(tempEffect.id)
                // 删除
                when (funType) {
                    0 -> {
                        // An ADD record has never been synced, so it is removed at once; any other
                        // record is kept and marked DELETED.
                        if (userLightEffect.realStatus == DataSyncStatus.ADD.code) {
                            // 删除本地的游离数据 直接删除本地
                            userLightEffect.delete()
                        } else {
                            // 删除
                            userLightEffect.realStatus = DataSyncStatus.DELETED.code
                            userLightEffect.update()
                        }
                    }

                    2 -> {
                        // Nothing is written when the name is unchanged; a new name first passes
                        // through getEffectUsefulName.
                        if (!StringUtils.equals(dialogText, userLightEffect.collectName)) {
                            userLightEffect.collectName = DataSyncUtils2.getEffectUsefulName(dialogText)
                            // An ADD record keeps ADD, so a record that was never synced is not
                            // turned into an edit.
                            if (userLightEffect.realStatus != DataSyncStatus.ADD.code) {
                                userLightEffect.realStatus = DataSyncStatus.EDIT.code
                            }
                            userLightEffect.update()
                        }
                    }

                    else -> {}
                }
            } else {
                // Same logic as above, but on the favorites table, with names passed through
                // getFavUsefulName.
                val userLightEffect = DataSyncUtils2.getUserLightFavoritesById(tempEffect.id)
                // 删除
                when (funType) {
                    0 -> {
                        if (userLightEffect.realStatus == DataSyncStatus.ADD.code) {
                            // 删除本地的游离数据 直接删除本地
                            userLightEffect.delete()
                        } else {
                            // 删除
                            userLightEffect.realStatus = DataSyncStatus.DELETED.code
                            userLightEffect.update()
                        }
                    }

                    2 -> {
                        if (!StringUtils.equals(dialogText, userLightEffect.collectName)) {
                            userLightEffect.collectName = DataSyncUtils2.getFavUsefulName(dialogText)
                            if (userLightEffect.realStatus != DataSyncStatus.ADD.code) {
                                userLightEffect.realStatus = DataSyncStatus.EDIT.code
                            }
                            userLightEffect.update()
                        }
                    }
                }
            }
            editButtonDialog.dismiss()
            // Posting UPDATE_DATA reloads the list so the rename or delete shows up.
            mHandler.sendEmptyMessage(UPDATE_DATA)
            editButtonDialog.dismiss()
        })
        editButtonDialog.setNoOnclickListener(null, EditButtonDialog.NoClickListener { editButtonDialog.dismiss() })
        editButtonDialog.show()
    }

    companion object {
        /**
         * Message codes for mUiHandler; UPDATE_DATA is 10001.
         */
        const val UPDATE_UI = 10000
        const val UPDATE_DATA = UPDATE_UI + 1


        /**
         * Nested inside the companion, so it has no implicit outer reference and reaches the
         * fragment only through the reference passed in.
         */
        private class TouchWidgetListener(
                private val menu: FavoriteTouchMenu,
                private val fragment: GELSFavoritesFragment,
                private val effect: Effect) : FavoriteTouchWidget.TouchListener {

            override fun hide() {
                menu.hide()
            }

            /**
             * 1 sets the light switch to the opposite of effect.isLight, 2 opens rename, 0 opens
             * delete with dialog type 1, and 3 works only in adjust mode.
             */
            override fun onSelect(command: Int) {
                when (command) {
                    1 -> {
                        BleDeviceControl.getInstance().setSwitchChange(!effect.isLight, effect)
                    }
                    2 -> {
                        menu.hide()
                        fragment.toShowDialogConnectStation(0, 2, fragment.isAdjust, fragment.mUiHandler, effect)
                    }
                    0 -> {
                        menu.hide()
                        fragment.toShowDialogConnectStation(1, 0, fragment.isAdjust, fragment.mUiHandler, effect)
                    }
                    3 -> if (fragment.isAdjust) {
                        menu.hide()
                        RxBus.getDefault().post(effect)
                        // After the effect is posted, the back press leaves this screen.
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }
}
