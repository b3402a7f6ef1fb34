/*
 * Lists saved effects in a scrolling list, taken from DataSyncUtils2.getEffectsOrderByTime(31),
 * and lets the user apply, rename or delete one. A tap on a row broadcasts ACTION_INVOKE_PARAM
 * with the effect's name. The row's "more" button opens FavoritesDialog, whose delete and rename
 * callbacks change the matching database row, call DataSyncUtils.syncEffectSilently and reload the
 * list in place. The fields list and currentParam are shared by every callback, and a row click
 * must set currentParam before any dialog callback reads it.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.raizlabs.android.dbflow.sql.language.SQLite

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.GM16RealtimeFavoritesViewModel

import unnamed.CommonDialog
import unnamed.DataSyncUtils2
import unnamed.EffectCollectColumns
import unnamed.FavoritesAdapter6
import unnamed.FavoritesDialog
import unnamed.FragmentZyRealtimeFavoritesBinding
import unnamed.RenameDialogFragment
import unnamed.StringUtils
import unnamed.Effect

/**
 * the realtime preference fragment
 */
class GM16RealtimeFavoritesFragment : PortraitBaseFragment<FragmentZyRealtimeFavoritesBinding, GM16RealtimeFavoritesViewModel>() {
    /**
     * Built once: the null check in initViewObservable stops later calls from making a second
     * adapter and listener set.
     */
    private var mAdapter: FavoritesAdapter6? = null
    private val mFavoritesDialog = FavoritesDialog()
    private val mCupertinoDialog = CommonDialog()
    private val mRenameDialog = RenameDialogFragment()
    /**
     * reload clears and refills this same object rather than assigning a new one, then notifies
     * the adapter that was built from it.
     */
    private var list: MutableList<Effect>? = null
    /**
     * Set by either row listener. invokeParam and the delete and rename callbacks read it with !!,
     * so they rely on a prior click.
     */
    private var currentParam: Effect? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_zy_realtime_favorites
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        // initViewObservable builds the adapter from this list, so it must already be loaded when
        // that method runs.
        list = DataSyncUtils2.getEffectsOrderByTime(31)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        if (mAdapter == null) {
            mAdapter = list?.let { FavoritesAdapter6(it) }
            binding!!.recyclerView.setHasFixedSize(true)
            binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
            binding!!.recyclerView.adapter = mAdapter
            mAdapter!!.setOnItemClickListener { index: Int ->
                if (list != null && list!!.isNotEmpty()) {
                    currentParam = list!![index]
                    invokeParam()
                }
            }
            mAdapter!!.setOnItemMoreClickListener { index: Int ->
                if (list != null && list!!.isNotEmpty()) {
                    currentParam = list!![index]
                    showFavoritesDialog(currentParam!!)
                }
            }
        }
    }

    /**
     * invoke the param
     */
    private fun invokeParam() {
        val intent = Intent()
        // Only the effect's collectName goes into the broadcast, not the Effect object.
        intent.action = "ACTION_INVOKE_PARAM"
        intent.putExtra("KEY_PARAM_NAME", currentParam!!.collectName)
        requireContext().sendBroadcast(intent)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reload() {
        // Uses the same argument as initData, so the reloaded rows keep the same selection and
        // order.
        val tmp = DataSyncUtils2.getEffectsOrderByTime(31)
        list!!.clear()
        list!!.addAll(tmp!!)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * show the dialog of Favorites item more
     *
     * @param param the current item which was clicked
     */
    private fun showFavoritesDialog(param: Effect) {
        // This dialog instance is reused, and its listeners are set again on each show. Their
        // lambdas read currentParam when they run, so they act on the most recently clicked row.
        mFavoritesDialog.setData(param)
        mFavoritesDialog.setOnDeleteListener { showDeleteDialog() }
        mFavoritesDialog.setOnInvokeListener { invokeParam() }
        mFavoritesDialog.setOnRenameListener { showRenameDialog() }
        mFavoritesDialog.show(childFragmentManager, FavoritesDialog::class.java.simpleName)
    }

    private fun showDeleteDialog() {
        mCupertinoDialog.setTitle(R.string.delete)
        mCupertinoDialog.setTitleTextColor(resources.getColor(R.color.warning_color))
        mCupertinoDialog.setMessageText(R.string.er1_delete_favorites_tips)
        mCupertinoDialog.setOnNegativeButtonListener(R.string.delete, resources.getColor(R.color.warning_color)) {
            // Looks the row up again by name instead of using currentParam, so the status check
            // sees what is stored.
            val param = DataSyncUtils2.getEffectByName(currentParam!!.collectName)
            if (param != null) {
                // A row still in ADD status is removed outright. Any other row is kept, marked
                // DELETED and updated. The sync runs only when a row was found, but reload always
                // runs.
                if (param.realStatus == DataSyncStatus.ADD.code) {
                    param.delete()
                } else {
                    param.realStatus = DataSyncStatus.DELETED.code
                    param.update()
                }
                DataSyncUtils.syncEffectSilently()
            }
            reload()
        }
        mCupertinoDialog.setOnPositiveButtonListener(R.string.cancel, null)
        mCupertinoDialog.show(childFragmentManager, "DeleteDialog")
    }

    /**
     * show the light param rename dialog
     */
    private fun showRenameDialog() {
        // Shows the current name in the dialog. The listener later compares the entered name
        // against it.
        mRenameDialog.firstName = currentParam!!.collectName
        mRenameDialog.setOnRenameListener {
            val newName = mRenameDialog.finalName
            // If the name is unchanged, nothing is written, but the dialog still closes and the
            // list reloads.
            if (!StringUtils.equals(newName, mRenameDialog.firstName)) {
                val finalName = DataSyncUtils2.getEffectUsefulName(newName)
                // Queries by the old name, which is why this query must come before currentParam's
                // name is overwritten on the next lines.
                val param = SQLite.select().from(Effect::class.java).where(EffectCollectColumns.NAME.eq(currentParam!!.collectName)).querySingle()
                if (param != null) {
                    currentParam!!.collectName = finalName
                    param.collectName = finalName
                    // A row in ADD status stays ADD. Any other row is marked EDIT.
                    if (param.realStatus != DataSyncStatus.ADD.code) {
                        param.realStatus = DataSyncStatus.EDIT.code
                    }
                    param.update()
                    DataSyncUtils.syncEffectSilently()
                }
            }
            mRenameDialog.dismiss()
            reload()
        }
        mRenameDialog.show(childFragmentManager, "RenameDialog")
    }
}
