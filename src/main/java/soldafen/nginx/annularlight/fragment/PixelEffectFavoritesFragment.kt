/*
 * Lists stored light effects for a device or group and lets the user send, rename, delete, reorder
 * or multi-select them. isAdjust picks which store is used: the effect records or the favorites
 * records. onFragmentResume computes the view-model flags and posts UPDATE_DATA to mUiHandler.
 * updateData then reloads mDataList and either refreshes the existing adapter or posts UPDATE_UI,
 * which builds the list in initView. Dialog edits write to the database and post UPDATE_DATA
 * again, so every change comes back through the same reload path.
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

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.event.CloseChoiceModeEvent
import soldafen.nginx.annularlight.viewmodel.PixelEffectFavoritesViewModel
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu

import unnamed.AppManagerHolder
import unnamed.BleDeviceControl
import unnamed.DataSyncUtils2 as DataSyncUtils
import unnamed.EditButtonDialog
import org.greenrobot.eventbus.EventBus
import unnamed.FavoritesAdapter4
import unnamed.FragmentPixelEffectFavoritesBinding
import unnamed.RxBus
import unnamed.StringUtils
import unnamed.Effect

class PixelEffectFavoritesFragment :
    LazyLoadingFragment<FragmentPixelEffectFavoritesBinding, PixelEffectFavoritesViewModel>() {
    /**
     * updateData replaces this list as a whole. Click callbacks index into it by adapter position,
     * so it must match what the adapter shows.
     */
    private var mDataList: List<Effect> = ArrayList()
    private var mAdapter: FavoritesAdapter4? = null
    /**
     * This is true only between onFragmentResume and onFragmentPause. itemOnclick ignores taps
     * while it is false.
     */
    private var isShowVisible: Boolean = false
    /**
     * This flag selects the effect store over the favorites store in every read and write. It is
     * public so MenuActionListener can pass it to the dialog.
     */
    var isAdjust: Boolean = false
    private var mChoiceMode = false
    private var deviceMac: String? = null
    /**
     * The value -1 is the default when the arguments carry no group id.
     */
    private var groupId = -1
    private var isSupportDecimalBrightness: Boolean = false
    private var isFromCommunity: Boolean = false
    /**
     * The handler runs on the main looper, so dialog callbacks and resume can queue UI work.
     * UPDATE_DATA reloads the list and UPDATE_UI builds the adapter.
     */
    val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI -> updateUi()
                UPDATE_DATA -> updateData()
            }
        }
    }

    companion object {
        const val UPDATE_UI = 10000
        const val UPDATE_DATA = 10001
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_pixel_effect_favorites
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        viewModel.mRefreshEvent.observe(this) {
            LogUtils.e("更新数据")
            updateData()
        }
    }


    override fun initData() {
        super.initData()
        // With no arguments, every field keeps its default: not adjust, no MAC, group -1, and both
        // flags false.
        arguments?.let {
            isAdjust = it.getBoolean("key_adjust")
            deviceMac = it.getString("key_device_mac")
            groupId = it.getInt("key_group_id", -1)
            isSupportDecimalBrightness =
                it.getBoolean("key_support_decimal_brightness", false)
            isFromCommunity = it.getBoolean("key_is_from_community", false)
        }
    }


    private fun initView() {
        // The adapter is created only for a non-empty list. With an empty list mAdapter stays
        // null, so the next updateData posts UPDATE_UI again and retries this method.
        if (mDataList.isNotEmpty()) {
            binding.favoritesList.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            mAdapter = FavoritesAdapter4(context, mDataList)
            mAdapter?.setChoiceMode(mChoiceMode)
            mAdapter?.setFromCommunity(isFromCommunity)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.favoritesList.layoutManager = linearLayoutManager
            binding.favoritesList.adapter = mAdapter
            mAdapter?.setDataList(mDataList)
            mAdapter?.setOnItemClickListener(object : FavoritesAdapter4.FavoritesClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onOnItemClick(view: RelativeLayout, position: Int) {
                    // The position is resolved against the current mDataList when the click
                    // happens.
                    val userLightEffect = mDataList[position]
                    // In community mode the click only reports the id to the parent. Nothing is
                    // highlighted and nothing is sent.
                    if (isFromCommunity) {
                        notifyCommunityEffectSelected(userLightEffect)
                    } else {
                        // The whole list is redrawn so the highlight moves to the clicked row.
                        mAdapter?.setClickedId(userLightEffect.id)
                        mAdapter?.notifyDataSetChanged()
                        itemOnclick(userLightEffect)
                    }
                }

                override fun onMenuClick(view: ImageView, position: Int) {
                    val userLightEffect = mDataList[position]
                    menuOnclick(userLightEffect)
                }

                // This matches menu command 2: funType 2 opens the rename dialog with the current
                // name.
                override fun onRenameClick(position: Int) {
                    toShowDialogConnectStation(
                        0,
                        2,
                        isAdjust,
                        mUiHandler,
                        mDataList[position]
                    )
                }

            })
        } else {
            binding.favoritesList.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    fun setChoiceMode(choiceMode: Boolean) {
        // The mode is stored so that an adapter created later by initView also starts in it.
        this.mChoiceMode = choiceMode
        if (mAdapter != null) {
            mAdapter?.setChoiceMode(choiceMode)
        }
    }

    //    点击列表item
    private fun itemOnclick(userLightEffect: Effect) {
        if (isShowVisible) {
            if (!isAdjust) {

                // Outside adjust mode the effect is sent straight to the device.
                BleDeviceControl.getInstance().sendLightData(userLightEffect, null)
            } else {
                // In adjust mode the effect is posted on RxBus for subscribers instead.
                RxBus.getDefault().post(userLightEffect)
            }
        }
    }

    //    点击菜单按钮 弹出操作菜单
    private fun menuOnclick(userLightEffect: Effect) {
        val checkMenu = FavoriteTouchMenu()
        if (!checkMenu.isInit) {
            // The menu receives the effect, the mode, the current activity, the group and the
            // device flags computed in onFragmentResume. The listener then routes the chosen
            // command back to this fragment.
            checkMenu.init(
                userLightEffect, isAdjust,
                AppManagerHolder.getAppManager().currentActivity(),
                isSupportDecimalBrightness, groupId,
                viewModel.isGroupAllAP600C,
                viewModel.isAP600C
            )
        }
        checkMenu.registerView(MenuActionListener(checkMenu, this, userLightEffect))
    }

    private fun notifyCommunityEffectSelected(userLightEffect: Effect) {
        // If the parent is not a FavoriteFragment, the selection is dropped.
        if (parentFragment is FavoriteFragment) {
            (parentFragment as FavoriteFragment).onCommunityEffectSelected(userLightEffect.id)
        }
    }

    /**
     * This does nothing if no adapter was ever built, which happens when the list was empty.
     * Otherwise it moves the selected ids to the top of the store chosen by isAdjust, then clears
     * their checked flags.
     */
    fun putSelectionTop() {
        if (mAdapter != null) {
            val selectionIdList = mAdapter?.selectionIdList
            if (isAdjust) {
                DataSyncUtils.putEffectSelectionTop(selectionIdList)
            } else {
                DataSyncUtils.putFavoritesSelectionTop(selectionIdList)
            }
            removeSelectedIdWhenFinish(selectionIdList!!)
        }
    }


    private fun removeSelectedIdWhenFinish(selectionIdList: List<Int>) {
        for (ID in selectionIdList) {
            // Each id is set to false in FavoriteFragment's shared CHECK_ID_ARRAY, not removed
            // from it.
            FavoriteFragment.CHECK_ID_ARRAY.put(ID, false)
        }
    }

    fun deleteSelection() {
        if (mAdapter != null) {
            val selectionIdList = mAdapter?.selectionIdList
            if (isAdjust) {
                DataSyncUtils.deleteEffect(selectionIdList)
            } else {
                DataSyncUtils.deleteFavorites(selectionIdList)
            }
            removeSelectedIdWhenFinish(selectionIdList!!)
            // This compares against the list before the reload. For example, deleting 3 of 3 items
            // leaves nothing to select, so CloseChoiceModeEvent asks for choice mode to end.
            if (selectionIdList.size == mDataList.size) {
                EventBus.getDefault().post(CloseChoiceModeEvent())
            }
        }
    }

    fun uncheckAll() {
        if (mAdapter != null) {
            mAdapter?.uncheckAll()
        }
    }

    fun checkAll() {
        if (mAdapter != null) {
            mAdapter?.checkAll()
        }
    }

    private fun updateData() {
        // The query is keyed by mode, device MAC and group id.
        mDataList = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId)
        if (mAdapter != null) {
            mAdapter?.setDataList(mDataList)
            if (mDataList.isEmpty()) {
                binding.favoritesList.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
            } else {
                binding.favoritesList.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
            }
        } else {
            // There is no adapter yet, so the handler is asked to build one through initView.
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }

    private fun updateUi() {
        initView()
    }

    override fun onFragmentResume() {
        isShowVisible = true
        // These flags are computed before the reload is queued, so menus opened afterwards read
        // current view-model values.
        viewModel.initSupportPixel12(deviceMac, groupId)
        viewModel.initGroupAllAP600C(groupId)
        viewModel.initISAP600C(deviceMac, groupId)
        mUiHandler.sendEmptyMessage(UPDATE_DATA)
    }

    override fun onFragmentPause() {
        isShowVisible = false
    }

    /**
     * dialogType is passed on to EditButtonDialog. funType 0 or 1 shows the delete wording and 2
     * shows rename. isJust picks the effect store or the favorites store for the confirm action.
     */
    fun toShowDialogConnectStation(
        dialogType: Int, funType: Int, isJust: Boolean,
        mHandler: Handler, tempEffect: Effect
    ) {
        val ua = EditButtonDialog(context, dialogType, 0)
        when (funType) {
            0, 1 -> {
                ua.setCount(resources.getString(R.string.favorites_progress_delete_title))
                ua.setYex(resources.getString(R.string.favorites_action_delete))
            }

            2 -> {
                ua.setTitle(resources.getString(R.string.favorites_rename))
                ua.setEditText(tempEffect.collectName)
            }
        }
        ua.setYesOnclickListener(null,
            EditButtonDialog.YesClickListener { str: String? ->
                if (isJust) {
                    val temp = DataSyncUtils.getUserLightEffectById(tempEffect.id)
                    when (funType) {
                        // A record still in ADD status is deleted outright. Any other record is
                        // kept, with its status set to DELETED.
                        0 -> if (temp.realStatus == DataSyncStatus.ADD.code) {
                            temp.delete()
                        } else {
                            temp.realStatus = DataSyncStatus.DELETED.code
                            temp.update()
                        }

                        // Renaming happens only when the entered text differs from the stored
                        // name. The new name passes through getEffectUsefulName first.
                        2 -> if (!StringUtils.equals(
                                str,
                                temp.collectName
                            )
                        ) {
                            temp.collectName = DataSyncUtils.getEffectUsefulName(str)
                            // An ADD record stays ADD. Any other record becomes EDIT.
                            if (temp.realStatus != DataSyncStatus.ADD.code) {
                                temp.realStatus = DataSyncStatus.EDIT.code
                            }
                            temp.update()
                        }
                    }
                } else {
                    val temp1 = DataSyncUtils.getUserLightFavoritesById(tempEffect.id)

                    when (funType) {
                        // This is the same delete rule as above, applied to the favorites record.
                        0 -> if (temp1.realStatus == DataSyncStatus.ADD.code) {
                            temp1.delete()
                        } else {
                            temp1.realStatus = DataSyncStatus.DELETED.code
                            temp1.update()
                        }

                        2 -> if (!StringUtils.equals(
                                str,
                                temp1.collectName
                            )
                        ) {
                            // This is the favorites-store rename, with the name passed through
                            // getFavUsefulName.
                            temp1.collectName = DataSyncUtils.getFavUsefulName(str)
                            if (temp1.realStatus != DataSyncStatus.ADD.code) {
                                temp1.realStatus = DataSyncStatus.EDIT.code
                            }
                            temp1.update()
                        }
                    }
                }
                ua.dismiss()
                // The list reloads through the handler after any confirmed action.
                mHandler.sendEmptyMessage(UPDATE_DATA)
                ua.dismiss()
            })
        // Cancel only closes the dialog and changes no data.
        ua.setNoOnclickListener(null) { ua.dismiss() }
        ua.show()
    }


    fun refreshChoiceUI() {
        // The refresh runs only when an adapter exists and choice mode is on.
        if (mAdapter != null && mChoiceMode) {
            mAdapter?.refreshChoiceUI()
        }
    }


}
