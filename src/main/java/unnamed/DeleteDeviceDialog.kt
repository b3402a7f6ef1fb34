/*
 * Dialog fragment that lists devices, lets the user check some, and deletes the checked ones. The
 * host fills the list with setDeviceList, and can preselect one with setEnterDevice, before the
 * view is built. onCreateView then binds the layout, initView wires up the adapter and initEvent
 * sets the click handlers. The delete icon sends the adapter's checked list through
 * deleteDeviceList, which picks a deletion call for each device by connection type and device
 * type, clears its tip setting and shrinks the shown list. A spinner shown for batch deletions
 * stays until a MultiDeleteFinishEvent arrives over EventBus, which is registered in markShowing
 * and unregistered in onDismiss.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.BleManager
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.event.MultiDeleteFinishEvent
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class DeleteDeviceDialog : BaseDialogFragment() {
    // 视图绑定
    private lateinit var binding: DialogDeleteDeviceBinding

    // 设备列表
    private val selectedDevices = ArrayList<SoldafenDevice>()

    // 勾选的设备
    private var pendingDevice: SoldafenDevice? = null

    // 设备列表适配器
    private val adapter = DeviceSelectAdapter()

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteDeviceList(dataList: List<SoldafenDevice>) {
        val deleteInfinityList = ArrayList<SoldafenDevice>()
        for (i in dataList.indices) {
            LogUtils.d("删除优化", "物理地址：" + dataList[i].deviceMac)
            val connectionType =
                DeviceConfigHelper.getConnectionType(dataList[i].deviceType)
            // Type-1 devices are only collected here and are deleted together after the loop.
            if (connectionType == 1) {
                deleteInfinityList.add(dataList[i])
            } else if (dataList[i].deviceType == 23) {
                // Device type 23 also drops its stored page status by MAC before the common
                // removal.
                ParamRepository.deletePageStatusByMac(dataList[i].deviceMac)
                DeviceEditUtil.delOldBleDevice(dataList[i])
            } else {
                DeviceEditUtil.delOldBleDevice(dataList[i])
            }
            // Runs for every device whatever the branch, clearing its tip flag.
            removeSetting(dataList[i].deviceMac)
        }
        LogUtils.w("delete20230706 infinity num " + deleteInfinityList.size)
        if (deleteInfinityList.size > 0) {
            // Only handleMultiDeleteEvent or a dismissal hides the spinner, so it is shown only
            // when a batch call is made.
            showProgressBar()
            if (deleteInfinityList.size == 1 && BleManager.getInstance().isConnected(
                    deleteInfinityList[0].deviceMac
                )
            ) {
                DeviceEditUtil.deleteInfinityMasterOnly(deleteInfinityList[0])
            } else {
                DeviceEditUtil.deleteInfinityDeviceList(deleteInfinityList)
            }
        }
        LogUtils.w("delete20230706 开始静默同步")
        // The scene sync starts even while a batch deletion may still be running.
        DataSyncUtils.syncSceneSilently()

        // Deleted devices leave the shared list, and the counter text resets to 0 selected.
        selectedDevices.removeAll(dataList.toSet())
        adapter.setDeviceList(selectedDevices)
        adapter.notifyDataSetChanged()
        binding.confirmText.text = requireContext().getString(R.string.selected_device_num, 0)
    }

    /**
     * Undoes showProgressBar. onDismiss also calls it, which stops the rotation.
     */
    private fun hideProgressBar() {
        binding.divider.visibility = View.GONE
        binding.statusIcon.clearAnimation()
        binding.statusIcon.visibility = View.GONE
    }

    // 初始化事件
    private fun initEvent() {
        // 点击关闭
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        // 全选
        binding.messageText.setOnClickListener { adapter.check() }
        // 点击删除
        binding.deviceIcon.setOnClickListener {
            // Deletes whatever the adapter reports as checked. An empty list still triggers the
            // scene sync and the list refresh.
            deleteDeviceList(adapter.getResultList())
        }
    }

    // 初始化视图
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        binding.deviceList.apply {
            // 提升性能
            setHasFixedSize(true)
            // 禁止默认动画
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // 配置线性布局
            layoutManager = LinearLayoutManager(requireContext())
            // 配置分隔线
            val divider = DividerItemDecoration(
                context, RecyclerView.VERTICAL
            )
            // 配置分隔线样式
            context.getDrawable(R.drawable.shape_transparent_divider_8)?.let {
                divider.setDrawable(it)
            }
            // 添加分隔线
            addItemDecoration(divider)
            // 不显示设备分组
            this@DeleteDeviceDialog.adapter.setShowGroupName(false)
            // 配置设备列表
            this@DeleteDeviceDialog.adapter.setDeviceList(selectedDevices)
            this@DeleteDeviceDialog.adapter.setGroupType(0)
            // 配置勾选事件
            this@DeleteDeviceDialog.adapter.setOnCheckNumChangeListener { checkNum ->
                context?.run {
                    // Keeps the bottom text in step with the adapter's check count. StringUtils is
                    // used instead when the view has no context.
                    binding.confirmText.text = getString(R.string.selected_device_num, checkNum)
                } ?: run {
                    binding.confirmText.text =
                        StringUtils.getString(R.string.selected_device_num, checkNum)
                }
            }
            // 配置选中的设备
            pendingDevice?.let {
                // 勾选配置的设备
                this@DeleteDeviceDialog.adapter.check(it)
                // 配置底部按钮显示状态
                context?.run {
                    binding.confirmText.text = getString(R.string.selected_device_num, 1)
                } ?: run {
                    binding.confirmText.text =
                        StringUtils.getString(R.string.selected_device_num, 1)
                }
            }
            // 配置适配器
            setAdapter(this@DeleteDeviceDialog.adapter)
        }
    }

    private fun showProgressBar() {
        binding.divider.visibility = View.VISIBLE
        binding.statusIcon.visibility = View.VISIBLE
        // Loads the rotation from resources each time the spinner is shown.
        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loading)
        binding.statusIcon.startAnimation(rotateAnimation)
    }

    override fun markShowing() {
        super.markShowing()
        // Registers each time the dialog is shown and must stay paired with the unregister in
        // onDismiss.
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMultiDeleteEvent(event: MultiDeleteFinishEvent) {
        hideProgressBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 创建视图绑定
        binding = DialogDeleteDeviceBinding.inflate(inflater, container, false)
        // 初始化视图
        initView()
        // 初始化事件
        initEvent()
        // 返回绑定视图
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideProgressBar()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Allows the back key to close the dialog.
            setCancelable(true)
        }
    }

    /**
     * Removes the entry keyed by this MAC from the tip preferences. apply writes in the
     * background, and any failure, such as having no attached context, is only printed.
     */
    fun removeSetting(macAddress: String?) {
        try {
            val preferences = requireContext().getSharedPreferences(
                BatteryMainContrlFragment.SHOW_TIPS_NEXT_TIME_SP,
                Context.MODE_PRIVATE
            )
            val editor = preferences.edit()
            editor.remove(macAddress)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 配置数据列表
    fun setDeviceList(deviceList: List<SoldafenDevice>) {
        // Replaces the contents rather than the instance, because the adapter holds this same list
        // object.
        selectedDevices.clear()
        selectedDevices.addAll(deviceList)
    }

    // 设置自动勾选的数据
    fun setEnterDevice(device: SoldafenDevice) {
        pendingDevice = device
    }
}
