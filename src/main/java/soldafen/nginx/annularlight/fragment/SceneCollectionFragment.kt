/*
 * Shows the scene collections in a RecyclerView and lets the user invoke one, rename or delete a
 * single entry from a bottom sheet, or enter a choice mode to check several entries and delete
 * them or put them on top. The view model supplies the list and two events. A refresh event
 * reloads the list into the adapter, and a hide event dismisses the progress dialog that opens
 * when a collection is invoked. The adapter's check state decides which toolbar buttons are
 * enabled and whether select-all or unselect-all is visible. initData fills the adapter's list,
 * and initViewObservable wires the views and observers.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.SceneCollectionViewModel

import unnamed.DialogUtils
import unnamed.CommonDialog
import unnamed.RenameDialogFragment
import unnamed.SceneCollectionAdapter
import unnamed.StatusBarInsets
import unnamed.StringUtils
import unnamed.DataSyncUtils2
import unnamed.SceneCollectionMoreBottomSheet
import unnamed.FragmentSceneCollectionBinding
import unnamed.InvokingDialog

class SceneCollectionFragment :
    PortraitBaseFragment<FragmentSceneCollectionBinding?, SceneCollectionViewModel?>() {
    /**
     * One adapter lives as long as the fragment and holds the data list, the check state
     * (checkIdArray, selectionIdList) and the choice-mode flag that the handlers below read and
     * reset.
     */
    private val mSceneCollectionAdapter = SceneCollectionAdapter()
    /**
     * A single dialog instance is reused for every invocation, so showInvokingDialog and
     * hideInvokingDialog always act on the same object.
     */
    private val mInvokingDialog = InvokingDialog()
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_scene_collection
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        //透明状态栏
        if (activity != null) {
            // The `!!` is guarded by the null check just above.
            StatusBarInsets.setStatusBarTranslucent(activity!!)
        }
        //沉浸状态栏
        StatusBarInsets.setStatusBarMarginAndHeight(
            binding!!.ivBack,
            10.0f,
            App.getInstance().mApplication
        )
        // The list is loaded first so the adapter receives the freshly loaded mCollectionList.
        viewModel!!.loadSceneCollection()
        mSceneCollectionAdapter.dataList = viewModel!!.mCollectionList
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initEvent()
    }

    private fun initView() {
        binding!!.ivBack.setOnClickListener { v: View? -> viewModel!!.finish() }
        val recyclerView = binding!!.rvSceneCollection
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        val decoration = DividerItemDecoration(
            recyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        // getDrawable can return null, and the decoration then keeps its default divider.
        val drawable = recyclerView.context
            .getDrawable(R.drawable.shape_transparent_divider_8)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = mSceneCollectionAdapter

        binding!!.choose.setOnClickListener {
            openChoiceMode()
        }
        binding!!.selectAll.setOnClickListener {
            // On an empty list nothing gets checked, so delete and put-top stay disabled.
            if (mSceneCollectionAdapter.dataList.isNotEmpty()) {
                binding!!.delete.isEnabled = true
                binding!!.putTop.isEnabled = true
            }
            mSceneCollectionAdapter.checkAll()
            binding!!.selectAll.visibility = View.GONE
            binding!!.unselectAll.visibility = View.VISIBLE
        }
        binding!!.unselectAll.setOnClickListener {
            binding!!.delete.isEnabled = false
            binding!!.putTop.isEnabled = false
            mSceneCollectionAdapter.uncheckAll()
            binding!!.selectAll.visibility = View.VISIBLE
            binding!!.unselectAll.visibility = View.GONE
        }
        binding!!.cancel.setOnClickListener {
            closeChoiceMode()
        }
        // Recounts the checked items on every change. Example: with 3 items and 2 checked,
        // checkCount is 2 and allChecked is false, so delete and put-top are enabled and
        // select-all is shown. With an empty list, 0 == 0 makes allChecked true, so unselect-all
        // shows while both buttons are disabled.
        mSceneCollectionAdapter.setOnCheckedChangeListener {
            Log.e("TAG", "initView: setOnCheckedChangeListener")
            var checkCount = 0
            for (collection in mSceneCollectionAdapter.dataList) {
                val checked = mSceneCollectionAdapter.checkIdArray[collection.id]
                if (checked) {
                    checkCount++
                }
            }
            val allChecked = checkCount == mSceneCollectionAdapter.dataList.size
            if (checkCount == 0) {
                binding!!.delete.isEnabled = false
                binding!!.putTop.isEnabled = false
            } else {
                binding!!.delete.isEnabled = true
                binding!!.putTop.isEnabled = true
            }
            if (allChecked) {
                binding!!.selectAll.visibility = View.GONE
                binding!!.unselectAll.visibility = View.VISIBLE
            } else {
                binding!!.selectAll.visibility = View.VISIBLE
                binding!!.unselectAll.visibility = View.GONE
            }
            LogUtils.e(checkCount, allChecked)
        }
        mSceneCollectionAdapter.setOnItemClickListener {
            //更新当前场景
            if (!App.getInstance().currentScene.isDemoScene()) {
                // The dialog stays up until the view model fires mHideInvokingEvent.
                showInvokingDialog()
                // currentColl is the list element itself, so later edits to it also reach the
                // adapter's item.
                viewModel!!.currentColl = mSceneCollectionAdapter.dataList[it]
                viewModel!!.invokingSceneCollection(viewModel!!.currentColl!!)
            }
        }
        mSceneCollectionAdapter.setOnItemMoreClickListener {
            // currentColl is stored before the sheet opens, so rename and delete act on this row.
            viewModel!!.currentColl = mSceneCollectionAdapter.dataList[it]
            showSceneCollectionMoreBottomSheet()
        }
        binding!!.delete.setOnClickListener {
            showMultiDeleteDialog()
        }
        binding!!.putTop.setOnClickListener {
            putSelectionTop()
        }
    }

    private fun putSelectionTop() {
        // The ids are taken before uncheckAll clears the checks. Choice mode stays open
        // afterwards.
        DataSyncUtils2.putFavoritesSelectionTop(mSceneCollectionAdapter.selectionIdList)
        mSceneCollectionAdapter.uncheckAll()
    }

    private fun openChoiceMode() {
        // INVISIBLE rather than GONE keeps the back button's space in the layout.
        binding!!.ivBack.visibility = View.INVISIBLE
        binding!!.selectAll.visibility = View.VISIBLE
        binding!!.cancel.visibility = View.VISIBLE
        binding!!.choose.visibility = View.GONE
        binding!!.delete.visibility = View.VISIBLE
        // The buttons appear disabled until the check listener sees at least one checked item.
        binding!!.delete.isEnabled = false
        binding!!.putTop.visibility = View.VISIBLE
        binding!!.putTop.isEnabled = false
        mSceneCollectionAdapter.choiceMode = true
    }

    private fun closeChoiceMode() {
        binding!!.ivBack.visibility = View.VISIBLE
        binding!!.selectAll.visibility = View.GONE
        binding!!.unselectAll.visibility = View.GONE
        binding!!.cancel.visibility = View.GONE
        binding!!.choose.visibility = View.VISIBLE
        mSceneCollectionAdapter.choiceMode = false
        binding!!.delete.visibility = View.GONE
        binding!!.putTop.visibility = View.GONE
        // Clearing the checks means the next openChoiceMode starts with nothing selected.
        mSceneCollectionAdapter.uncheckAll()
    }

    private fun deleteSelection() {
        val selectionIdList = mSceneCollectionAdapter.selectionIdList
        mSceneCollectionAdapter.uncheckAll()
        DataSyncUtils2.deleteFavorites(selectionIdList)
        // This compares against the adapter list before any refresh. Example: deleting 4 of 4
        // items closes choice mode, while deleting 3 of 4 leaves it open.
        if (selectionIdList.size == mSceneCollectionAdapter.dataList.size) {
            closeChoiceMode()
        }
    }

    fun initEvent() {
        val refreshEvent = viewModel!!.mRefreshEvent
        // On every refresh the list is reloaded, the adapter's list is replaced and the whole list
        // is redrawn.
        refreshEvent!!.observe(this) { o: Any? ->
            viewModel!!.loadSceneCollection()
            mSceneCollectionAdapter.dataList = viewModel!!.mCollectionList
            mSceneCollectionAdapter.notifyDataSetChanged()
        }
        val hideInvokingEvent = viewModel!!.mHideInvokingEvent
        // This is the only path that closes the invoking dialog.
        hideInvokingEvent!!.observe(this) { o: Any? ->
            hideInvokingDialog()
        }
    }


    /**
     * Confirms a multi-item delete. deleteSelection runs only from the positive button, and the
     * negative button just closes the dialog.
     */
    private fun showMultiDeleteDialog() {
        val dialog = CommonDialog()
        dialog.title = R.string.delete
        dialog.titleTextColor = resources.getColor(R.color.white, null)
        dialog.messageText = R.string.favorites_delete_dialog_msg
        dialog.setOnPositiveButtonListener(
            R.string.delete, resources.getColor(
                R.color.white, null
            )
        ) { deleteSelection() }
        dialog.setOnNegativeButtonListener(
            R.string.cancel,
            resources.getColor(R.color.white, null),
            null
        )
        dialog.show(requireFragmentManager(), "FavoriteDeleteDialog")
    }

    private fun showSingleDeleteDialog() {
        val dialog = CommonDialog()
        dialog.messageText = R.string.scene_collection_delete_msg
        dialog.setOnPositiveButtonListener(R.string.delete, resources.getColor(R.color.white, null))
        {
            // A one-element id list reuses the batch delete. Choice mode closes only when this was
            // the last remaining entry, that is when the list size is 1.
            val list: MutableList<Int> = ArrayList()
            list.add(viewModel!!.currentColl!!.id)
            DataSyncUtils2.deleteFavorites(list)
            if (list.size == mSceneCollectionAdapter.dataList.size) {
                closeChoiceMode()
            }
        }
        dialog.setOnNegativeButtonListener(
            R.string.cancel,
            resources.getColor(R.color.white, null),
            null
        )
        dialog.show(requireFragmentManager(), "FavoriteDeleteDialog")
    }


    private fun showSceneCollectionMoreBottomSheet() {
        val bottomSheet = SceneCollectionMoreBottomSheet()
        bottomSheet.setOnRenameListener { showRenameDialog() }
        bottomSheet.setOnDeleteListener { showSingleDeleteDialog() }
        bottomSheet.show(requireFragmentManager(), SceneCollectionMoreBottomSheet::class.java.simpleName)
    }

    private fun showRenameDialog() {
        val dialog = RenameDialogFragment()
        // Prefills the dialog with the current name so the result can be compared with it.
        dialog.firstName = viewModel!!.currentColl!!.collectName
        dialog.setOnRenameListener {
            val finalName = dialog.finalName
            // An unchanged name skips the write, but the dialog is still dismissed and the list
            // redrawn.
            if (!StringUtils.equals(finalName, dialog.firstName)) {
                // The typed name goes through DataSyncUtils2 first, and a blank result is ignored.
                val currentSceneName = DataSyncUtils2.getSceneCollectionUsefulName(finalName)
                val currentSceneCollection = viewModel!!.currentColl
                if (currentSceneCollection != null) {
                    if (currentSceneName.trim().isNotEmpty()) {
                        currentSceneCollection.collectName = (currentSceneName)
                        // A record still marked ADD keeps that status, and any other record
                        // becomes EDIT.
                        if (currentSceneCollection.realStatus != DataSyncStatus.ADD!!.code) {
                            currentSceneCollection.realStatus = DataSyncStatus.EDIT!!.code
                        }
                        // The record is saved locally before the silent sync runs.
                        currentSceneCollection.update()
                        //同步新建/重命名/删除到云端
                        DataSyncUtils.syncFavoritesSilently()
                    }
                }
            }
            dialog.dismiss()
            // Because currentColl is the adapter's own element, a redraw shows the new name
            // without a reload.
            mSceneCollectionAdapter.notifyDataSetChanged()
        }
        dialog.show(requireFragmentManager(), RenameDialogFragment::class.java.simpleName)
    }

    private fun showInvokingDialog() {
        // The isAdded guard keeps repeated clicks from adding the same dialog fragment a second
        // time.
        if (!mInvokingDialog.isAdded) {
            val fragmentManager = requireFragmentManager()
            mInvokingDialog.show(fragmentManager, mInvokingDialog.javaClass.simpleName)
        }
    }

    private fun hideInvokingDialog() {
        // Dismissing only while it is showing avoids dismissing a dialog that is not open, for
        // example when a hide event arrives after the dialog has already closed.
        if (DialogUtils.isDialogFragmentShowing(mInvokingDialog)) {
            mInvokingDialog.dismiss()
        }
    }
}
