/*
 * Shows a list of saved light effects, either adjust-mode effects or ordinary favorites depending
 * on the key_adjust argument, and lets the user apply, rename, delete, pin or bulk-select them.
 * initData reads the arguments that decide which store is queried and how taps behave.
 * initViewObservable then builds the list and subscribes to the view model's refresh event.
 * Reloads go through updateData, which pushes fresh data into an existing adapter or, when none
 * exists yet, posts UPDATE_UI so initView creates one. Dialog and menu actions write to the
 * database and then post UPDATE_DATA to the main-thread handler, so the list reloads afterwards.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu
import soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel
import unnamed.DataSyncUtils2
import unnamed.EditButtonDialog
import org.greenrobot.eventbus.EventBus as fd1
import unnamed.FavoritesAdapter4
import unnamed.FragmentColorCoordinateFavoritesBinding
import unnamed.BleDeviceControl
import unnamed.AppManagerHolder
import unnamed.RxBus
import com.blankj.utilcode.util.StringUtils as rw5
import unnamed.Effect

class ColorCoordinateFavoritesFragment : LazyLoadingFragment<FragmentColorCoordinateFavoritesBinding, ColorCoordinateViewModel>() {
    /**
     * Stays null until initView finds a non-empty list, and every public action here checks it
     * first, so checkAll, deleteSelection and the others do nothing while the list has never had
     * rows.
     */
    private var mAdapter: FavoritesAdapter4? = null
    private var deviceMac: String? = null
    /**
     * Defaults to -1 when the argument is absent, and is passed unchanged to the data query and to
     * the touch menu.
     */
    private var groupId = -1

    /**
     * The rows currently shown, replaced on every updateData. Adapter callbacks index straight
     * into this list, so it must keep the same order as the adapter's data.
     */
    private var dataUserColorCoordinateLight: List<Effect>? = mutableListOf()

    /**
     * 标记是否展示
     */
    private var isShowVisible = false
    /**
     * 用来区分在动态的时候打开收藏
     */
    private var isFromCommunity = false

    /**
     * 是否支持小数位亮度
     */
    private var isSupportDecimalBrightness = false

    /**
     * True selects the effect store, the RxBus hand-off and the extra menu command 3; false
     * selects the favorites store and sends taps to the device.
     */
    var isAdjust = false

    /**
     * Builds the adapter only for a non-empty list and otherwise shows the empty container. For
     * example, a first load with 0 rows leaves mAdapter null; after a row is added, updateData
     * sees the null adapter, posts UPDATE_UI and lands here again to create it.
     */
    private fun initView() {

        if (dataUserColorCoordinateLight != null && dataUserColorCoordinateLight!!.size > 0) {
            binding.rvFavorites.visibility = RecyclerView.VISIBLE
            binding.rlContainer.visibility = RelativeLayout.GONE
            mAdapter = FavoritesAdapter4(context, dataUserColorCoordinateLight)

            // 初始化，当前的list状态
            mAdapter!!.setChoiceMode(mChoiceMode)

            // In community mode a tap only reports the row to the parent; it does not highlight
            // the row or send anything.
            mAdapter!!.setFromCommunity(isFromCommunity)

            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            binding.rvFavorites.layoutManager = linearLayoutManager
            binding.rvFavorites.adapter = mAdapter
            mAdapter!!.setDataList(dataUserColorCoordinateLight)
            mAdapter!!.setOnItemClickListener(object : FavoritesAdapter4.FavoritesClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onOnItemClick(view: RelativeLayout, position: Int) {
                    // The position is resolved against this fragment's list, so a reload must
                    // update both this field and the adapter together.
                    val effect = dataUserColorCoordinateLight!![position]
                    if (effect == null) {
                        return
                    }
                    // 区分是否从社区选择
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(effect)
                        return
                    }
                    // The tapped row is highlighted by id before the effect is applied, and the
                    // whole list is redrawn so the previous highlight clears.
                    mAdapter!!.setClickedId(effect.id)
                    mAdapter!!.notifyDataSetChanged()
                    itemOnclick(effect)
                }

                override fun onRenameClick(position: Int) {
                    // dialogType 0 with funType 2 opens the rename form prefilled with the row's
                    // current name.
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, dataUserColorCoordinateLight!![position])
                }

                override fun onMenuClick(view: ImageView, position: Int) {
                    menuOnclick(dataUserColorCoordinateLight!![position])
                }
            })
        } else {
            binding.rvFavorites.visibility = RecyclerView.GONE
            binding.rlContainer.visibility = RelativeLayout.VISIBLE
        }
    }


    /**
     * Acts only while the page is visible, as tracked by onFragmentResume and onFragmentPause.
     * Outside adjust mode the effect goes to the device; in adjust mode it is posted on RxBus to
     * its subscribers.
     */
    private fun itemOnclick(userLightEffect: Effect) {
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(userLightEffect, null)
            } else {
                // 发送收藏事件
                RxBus.getDefault().post(userLightEffect)
            }
        }
    }

    /**
     * 菜单点击事件
     *
     * @param effect 收藏的光效
     */
    private fun menuOnclick(effect: Effect) {
        // A new menu is made on every tap, and its listener captures this fragment and the tapped
        // effect so the chosen command acts on that row.
        val touchMenu = FavoriteTouchMenu()
        if (!touchMenu.isInit) {
            touchMenu.init(effect, isAdjust, AppManagerHolder.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false)
        }
        touchMenu.registerView(FavoriteMenuListener(touchMenu, this@ColorCoordinateFavoritesFragment, effect))
    }

    /**
     * 通知FavoriteFragment某个收藏已选择
     */
    private fun notifyCommunityEffectSelected(userLightEffect: Effect) {
        // If the parent is not a FavoriteFragment, the selection is silently dropped.
        if (parentFragment is FavoriteFragment) {
            (parentFragment as FavoriteFragment).onCommunityEffectSelected(userLightEffect.id)
        }
    }


    /**
     * 把收藏页面中这些ID的选择状态清除。
     */
    private fun removeSelectedIdWhenFinish(idList: List<Int>) {
        // Writes false into FavoriteFragment's static CHECK_ID_ARRAY, which is shared with the
        // parent page, so selected ids do not stay checked after a pin or delete.
        for (temp in idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(temp, false)
        }
    }

    /**
     * Routing reloads through a main-looper handler runs them on the UI thread after the current
     * callback has returned, including when called from dialog listeners.
     */
    private val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI -> {
                    updateUi()
                }

                UPDATE_DATA -> {
                    updateData()
                }

            }
        }
    }

    /**
     * The query depends on isAdjust, deviceMac and groupId, so initData must have run first. The
     * two views are toggled so that exactly one is visible.
     */
    private fun updateData() {
        //更新当前页面的收藏数据
        dataUserColorCoordinateLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId)
        if (mAdapter != null) {
            mAdapter!!.setDataList(dataUserColorCoordinateLight)
            if (dataUserColorCoordinateLight == null || dataUserColorCoordinateLight!!.isEmpty()) {
                binding.rvFavorites.visibility = RecyclerView.GONE
                binding.rlContainer.visibility = RelativeLayout.VISIBLE
            } else {
                binding.rvFavorites.visibility = RecyclerView.VISIBLE
                binding.rlContainer.visibility = RelativeLayout.GONE
            }
        } else {
            // With no adapter yet, the rebuild is handed to initView through UPDATE_UI instead of
            // being done here.
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }


    private fun updateUi() {
        initView()
    }

    /**
     * 显示对话框
     */
    fun toShowDialogConnectStation(dialogType: Int, funType: Int, isJust: Boolean, mHandler: Handler, tempEffect: Effect?) {

        // funType 0 and 1 share the delete texts, and 2 is rename. Menu command 0 passes
        // dialogType 1 with funType 0 to get a delete confirmation.
        val dialog = EditButtonDialog(context, dialogType, 0)
        when (funType) {
            0, 1 -> {
                dialog.setCount(resources.getString(R.string.favorites_progress_delete_title))
                dialog.setYex(resources.getString(R.string.favorites_action_delete))
            }

            2 -> {
                dialog.setTitle(resources.getString(R.string.favorites_rename))
                dialog.setEditText(tempEffect!!.collectName)
            }
        }
        // On confirm, the record is reloaded by id from the store chosen by isJust, and the change
        // is applied to that copy. A funType with no branch below only dismisses the dialog and
        // triggers a reload.
        dialog.setYesOnclickListener(null) { s: String? ->
            if (isJust) {
                val effect = tempEffect!!
                val currentEffect = DataSyncUtils2.getUserLightEffectById(effect.id)
                when (funType) {
                    0 -> {
                        // 如果是新增的数据，直接删除。否则标记为删除状态。
                        if (currentEffect.realStatus == DataSyncStatus.ADD.code) {
                            currentEffect.delete()
                        } else {
                            currentEffect.realStatus = DataSyncStatus.DELETED.code
                            currentEffect.update()
                        }
                    }

                    // Renames only when the text differs. A record still in ADD keeps that status,
                    // so one that was never synced is not turned into EDIT, while an already
                    // synced record becomes EDIT.
                    2 -> if (!rw5.equals(s, currentEffect.collectName)) {
                        currentEffect.collectName = DataSyncUtils2.getEffectUsefulName(s)
                        if (currentEffect.realStatus != DataSyncStatus.ADD.code) {
                            currentEffect.realStatus = DataSyncStatus.EDIT.code
                        }
                        currentEffect.update()
                    }
                }
            } else {
                val effect = tempEffect!!
                val favorites = DataSyncUtils2.getUserLightFavoritesById(effect.id)
                when (funType) {
                    0 -> {
                        // 如果是新增的数据，直接删除。否则标记为删除状态。
                        if (favorites.realStatus == DataSyncStatus.ADD.code) {
                            favorites.delete()
                        } else {
                            favorites.realStatus = DataSyncStatus.DELETED.code
                            favorites.update()
                        }
                    }

                    2 -> if (!rw5.equals(s, favorites.collectName)) {
                        favorites.collectName = DataSyncUtils2.getFavUsefulName(s)
                        if (favorites.realStatus != DataSyncStatus.ADD.code) {
                            favorites.realStatus = DataSyncStatus.EDIT.code
                        }
                        favorites.update()
                    }
                }
            }
            // 提交完成，关闭对话框
            dialog.dismiss()
            // The reload is requested through the handler passed in, which every call in this
            // class supplies as mUiHandler.
            mHandler.sendEmptyMessage(UPDATE_DATA)
            dialog.dismiss()
        }

        dialog.setNoOnclickListener(null) {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Does nothing before an adapter exists, and the same holds for uncheckAll.
     */
    fun checkAll() {
        if (mAdapter != null) {
            mAdapter!!.checkAll()
        }
    }

    fun uncheckAll() {
        if (mAdapter != null) {
            mAdapter!!.uncheckAll()
        }
    }

    /**
     * 对选择的内容进行置顶操作。
     */
    fun putSelectionTop() {
        if (mAdapter != null) {
            val idList = mAdapter!!.getSelectionIdList()
            // 把对应的ID列表，置顶进去。
            if (isAdjust) {
                DataSyncUtils2.putEffectSelectionTop(idList)
            } else {
                DataSyncUtils2.putFavoritesSelectionTop(idList)
            }
            removeSelectedIdWhenFinish(idList)
        }
    }


    /**
     * 对选择的内容进行删除操作。
     */
    fun deleteSelection() {
        if (mAdapter != null) {
            val idList = mAdapter!!.getSelectionIdList()
            // 把对应的ID列表删除。
            if (isAdjust) {
                DataSyncUtils2.deleteEffect(idList)
            } else {
                DataSyncUtils2.deleteFavorites(idList)
            }
            removeSelectedIdWhenFinish(idList)

            // Compared against the list as it was before the delete. For example, if all 3 rows
            // were selected, 3 == 3, so choice mode is closed through the EventBus default
            // instance.
            if (idList.size == dataUserColorCoordinateLight!!.size) {
                fd1.getDefault().post(CloseChoiceModeEvent())
            }
        }
    }


    /**
     * Every return to the page reloads the data, so changes made elsewhere appear.
     */
    override fun onFragmentResume() {
        isShowVisible = true
        mUiHandler.sendEmptyMessage(UPDATE_DATA)
    }

    override fun onFragmentPause() {
        isShowVisible = false
    }

    /**
     * Kept here so that an adapter created later in initView starts in the same mode.
     */
    private var mChoiceMode = false
    fun setChoiceMode(choiceMode: Boolean) {
        mChoiceMode = choiceMode
        if (mAdapter != null) {
            mAdapter!!.setChoiceMode(choiceMode)

        }
    }

    /**
     * Outside choice mode this does nothing, even when an adapter exists.
     */
    fun refreshChoiceUI() {
        if (mAdapter != null && mChoiceMode) {
            mAdapter!!.refreshChoiceUI()
        }
    }

    /**
     * Command 0 asks to delete, 1 toggles the light to the opposite of effect.isLight and leaves
     * the menu open, and 2 renames. Command 3 acts only in adjust mode: it posts the effect and
     * leaves the page.
     */
    class FavoriteMenuListener(private val touchMenu: FavoriteTouchMenu, private val fragment: ColorCoordinateFavoritesFragment, private val effect: Effect) : FavoriteTouchWidget.TouchListener {
        override fun onSelect(command: Int) {
            when (command) {
                0 -> {
                    touchMenu.hide()
                    fragment.toShowDialogConnectStation(1, 0, fragment.isAdjust, fragment.mUiHandler, effect)
                }

                1 -> {
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight, effect)
                }

                2 -> {
                    touchMenu.hide()
                    fragment.toShowDialogConnectStation(0, 2, fragment.isAdjust, fragment.mUiHandler, effect)
                }

                3 -> {
                    if (fragment.isAdjust) {
                        touchMenu.hide()
                        RxBus.getDefault().post(effect)
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }

        override fun hide() {
            touchMenu.hide()
        }
    }


    /**
     * Message codes that mUiHandler distinguishes in its when branch.
     */
    companion object {
        /**
         * 更新UI
         */
        private const val UPDATE_UI: Int = 10000

        /**
         * 更新数据
         */
        private const val UPDATE_DATA: Int = 10001
    }

    /**
     * Without arguments all fields keep their defaults: not adjust mode, groupId -1, no mac, and
     * not from community.
     */
    override fun initData() {
        super.initData()
        if (arguments != null) {
            isAdjust = arguments!!.getBoolean("key_adjust")
            deviceMac = arguments!!.getString("key_device_mac")
            groupId = arguments!!.getInt("key_group_id", -1)
            isSupportDecimalBrightness = arguments!!.getBoolean("key_support_decimal_brightness", false)
            // 区分是否从社区跳转过来
            isFromCommunity = arguments!!.getBoolean("key_is_from_community", false)
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_color_coordinate_favorites
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * The list is built before the observer is registered. Each refresh event then calls
     * updateData directly, with this fragment as the lifecycle owner.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        viewModel.mRefreshEvent.observe(this) {
            LogUtils.e("更新数据")
            updateData()
        }
    }
}
