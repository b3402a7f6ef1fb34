/*
 * Lets the user pick which other connected lights join a batch operation and whether batch mode is
 * on. initParam reads the starting switch state and the earlier chosen devices from the intent,
 * and initData builds the list of connected type-36 devices. initView hands both to the adapter.
 * When the activity is destroyed, the switch state and the checked devices are posted as a
 * BatchControlEvent on the default EventBus, with the app's own device added only if the switch is
 * on.
 */
package soldafen.nginx.annularlight.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.event.BatchControlEvent
import soldafen.nginx.annularlight.viewmodel.BatchControlViewModel
import unnamed.BatchControlAdapter
import unnamed.BatchControlBinding
import androidx.core.content.ContextCompat as ContextCompat2
import unnamed.StatusBarInsets
import soldafen.clj.fastble.BleManager
import org.greenrobot.eventbus.EventBus as fd1

/**
 * 批量操作 Activity
 */
class BatchControlActivity : BaseActivity<BatchControlBinding, BatchControlViewModel>() {

    companion object {
        const val KEY_OPEN_BATCH_CONTROL = "KEY_OPEN_BATCH_CONTROL"
        const val KEY_BATCH_CONTROL_LIST = "KEY_BATCH_CONTROL_LIST"
    }

    override fun initParam() {
        super.initParam()
        if (intent != null) {
            // Starting switch state; false when the extra is absent.
            openStatus = intent.getBooleanExtra(KEY_OPEN_BATCH_CONTROL, false)
            val list =
                intent.getParcelableArrayListExtra<BleDevice>(KEY_BATCH_CONTROL_LIST)
            if (!list.isNullOrEmpty()) {
                // The own device is dropped so it is never listed as checked; onDestroy adds it
                // back only when the switch is on.
                list.remove(App.getInstance().mDevice)
                checkedSet.addAll(list)
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_batch_control
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.constraintLayout, 10f, App.getInstance().mApplication)

        allList = BleManager.getInstance().allConnectedDevice as ArrayList<BleDevice>
        val removeList = ArrayList<BleDevice>()
        removeList.add(App.getInstance().mDevice) // 先移除自己的灯
        // 只保留类型为 36 的设备
        allList.forEach { device ->
            if (device.deviceType != 36) {
                removeList.add(device)
            }
        }
        // Removals are collected first and applied in one call, since removing inside forEach
        // would throw a ConcurrentModificationException. Example: connected [own(36), A(36),
        // B(12)] gives removeList [own, B], leaving allList [A].
        allList.removeAll(removeList.toSet())
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // initView uses checkedSet and allList, so both must already be filled by initParam and
        // initData.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A new list is built from the checked set, so adding the own device leaves the adapter's
        // set unchanged.
        val list = ArrayList(mAdapter.getCheckedSet())
        if (binding.switchView.isChecked) {
            list.add(App.getInstance().mDevice) // 把自己的灯放入选中队列
        }
        fd1.getDefault().post(BatchControlEvent(binding.switchView.isChecked, list))
    }

    var openStatus = false // 默认开启状态
    var mAdapter = BatchControlAdapter()
    var allList = ArrayList<BleDevice>()
    var checkedSet: HashSet<BleDevice> = HashSet()

    private fun initView() {
        binding.imageView.setOnClickListener {
            finish()
        }
        binding.switchView.isChecked = openStatus
        // The mask layer shows while the switch is off and hides while it is on; the listener
        // below keeps it in step with later toggles.
        binding.maskLayer.visibility = if (openStatus) View.GONE else View.VISIBLE
        binding.switchView.onCheckedListener = { isChecked ->
            binding.maskLayer.visibility = if (isChecked) View.GONE else View.VISIBLE
        }

        mAdapter.setCheckedSet(checkedSet)
        mAdapter.setDataList(allList)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat2.getDrawable(context, R.drawable.shape_transparent_divider_8)?.let {
                    setDrawable(it)
                }
            })
            adapter = mAdapter
        }
    }
}
