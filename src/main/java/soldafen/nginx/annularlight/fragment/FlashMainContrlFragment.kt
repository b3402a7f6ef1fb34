/*
 * Shows the flash light devices of one scene in a list and lets the user open a settings screen
 * for one device or a "more" screen for all of them. The view model holds index-aligned lists
 * (shown devices, BLE devices, device versions, server versions, firmware JSON), and every removal
 * or lookup uses the same index in each. A tapped row's index is stored in mCurrentDeviceIndex
 * before the settings screen starts, and onActivityResult uses it to update, rewrite or drop that
 * device. After the "more" screen returns, the device parameters are read again one after another,
 * 150 ms apart.
 */
package soldafen.nginx.annularlight.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils as g
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.flashlight.FlashCheckReasonActivity
import soldafen.nginx.annularlight.activity.flashlight.FlashMoreActivity
import soldafen.nginx.annularlight.activity.flashlight.FlashSettingActivity
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.viewmodel.FlashMainContrlViewModel
import unnamed.BleCommander
import unnamed.ColorDividerDecoration
import unnamed.FlashLightAdapter
import unnamed.FragmentFlashControlBinding
import unnamed.ProjectorCommands
import unnamed.StatusBarInsets

/**
 * @Description: 闪光灯主控制界面
 */
class FlashMainContrlFragment :
    PortraitBaseFragment<FragmentFlashControlBinding, FlashMainContrlViewModel>() {

    /**
     * Keys for the bundles exchanged with FlashMoreActivity and FlashSettingActivity; the two
     * request codes let onActivityResult tell those screens' results apart.
     */
    companion object {

        val KEY_FLASH_DEVICE = "KEY_FLASH_DEVICE"

        val KEY_FLASH_BLE_DEVICE_LIST = "KEY_FLASH_BLE_DEVICE_LIST"

        val KEY_FLASH_BLE_DEVICE = "KEY_FLASH_BLE_DEVICE"

        val KEY_FLASH_ALT_LIST = "KEY_FLASH_ALT_LIST"

        val KEY_FLASH_IS_LAST_DEV = "KEY_FLASH_IS_LAST_DEV"

        val KEY_NEED_UPDATE_FLASH_DATA = "KEY_NEED_UPDATE_FLASH_DATA"

        val MASK_CUT_SHOOT_IS_OPEN = "MASK_CUT_SHOOT_IS_OPEN"

        val MASK_CUT_SHOOT_UNITS = "MASK_CUT_SHOOT_UNITS"

        val FLASH_SETTING_REQUEST_CODE = 0X01

        val FLASH_MORE_REQUEST_CODE = 0X02
    }

    /*****************************************************************************************************绑定视图-start*/

    private fun initView() {
        // 关闭界面监听
        binding.ivClose.setOnClickListener {
            viewModel.finish()
        }
        // 跳转更多界面事件监听
        binding.ivMore.setOnClickListener {

            // The more screen gets the mask-cut-shoot state, the units, every selected BLE device
            // and the alt list, but only the first shown device, so showList must not be empty
            // when the icon is tapped.
            val bundle = Bundle().apply {
                putBoolean(MASK_CUT_SHOOT_IS_OPEN, viewModel.mIsMaskCutShootOpen)
                putInt(MASK_CUT_SHOOT_UNITS, viewModel.mUnits)
                putParcelableArrayList(
                    KEY_FLASH_BLE_DEVICE_LIST,
                    viewModel.mCurrentSelcetDevices
                )
                putParcelable(
                    KEY_FLASH_DEVICE,
                    viewModel.showList[0]
                )
                putIntArray(
                    KEY_FLASH_ALT_LIST,
                    viewModel.mAltList
                )
            }
            startActivityForResult(
                Intent(context, FlashMoreActivity::class.java)
                    .putExtras(bundle),
                FLASH_MORE_REQUEST_CODE
            )
        }
        //绑定闪光灯列表数据
        setRecyclerViewAndAdapter(false)
    }

    /*****************************************************************************************************绑定视图-end*/

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_flash_control
    }

    override fun initParam() {
        super.initParam()

    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Click listeners and the first adapter binding (needUpdateFlashData false) are set up
        // here.
        initView()
    }

    override fun initData() {
        super.initData()

        activity?.let {
            StatusBarInsets.setStatusBarTranslucent(it)
        }
        // The toolbar gets a 10f margin so its content sits below the translucent status bar set
        // just above.
        StatusBarInsets.setStatusBarMarginAndHeight(
            binding.toolbar,
            10f,
            App.getInstance().mApplication
        )
        // Both "mac" and "scene" are required when arguments exist, and they are set before
        // initDevices() runs.
        arguments?.let {
            viewModel.deviceMac = it.getString("mac")!!
            viewModel.scene = it.getParcelable<SoldafenScene>("scene")!!
        }
        //初始化设备信息列表
        viewModel.initDevices()
        //监听界面刷新事件
        viewModel.refreshEvent.observe(this@FlashMainContrlFragment, Observer { mac ->
            var index = 0
            // index advances with each BLE device, so a match on the second device (index 1) marks
            // showList[1] as connected; this only works while both lists stay aligned.
            viewModel.mCurrentSelcetDevices.forEach { device ->
                if (mac == device.mac) {
                    viewModel.showList[index].connectStatus = 1
                    viewModel.mAdapter.notifyDataSetChanged()
                }
                index++
            }
        })
        // RecyclerView throws if notified while it computes layout, so the refresh is posted to a
        // later frame and skipped if layout is still running then.
        viewModel.mNotifyEvent.observe(this@FlashMainContrlFragment, Observer {
            if (!binding.rvFlashList.isComputingLayout) {
                viewModel.mAdapter.notifyDataSetChanged()
            } else {
                binding.rvFlashList.post {
                    if (!binding.rvFlashList.isComputingLayout) {
                        viewModel.mAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FLASH_SETTING_REQUEST_CODE -> {
                    val device = data?.getParcelableExtra<FlashLightDevice>(KEY_FLASH_DEVICE)
                    // When the flag is missing, it defaults to true, meaning the parameters are
                    // read back from the device.
                    val need = data?.getBooleanExtra(KEY_NEED_UPDATE_FLASH_DATA, true)
                    // If true, the mode parameters are re-read; if false, the returned mModeData
                    // is written straight to the BLE device at mCurrentDeviceIndex.
                    if (need!!) {
                        viewModel.getFlashModeParameters()
                    } else {
                        BleCommander.getInstance()
                            .write(
                                ProjectorCommands.getInstance().setFlashModeParameters(
                                    0,
                                    device!!.mModeData,
                                    0,
                                    0
                                ),
                                viewModel.mCurrentSelcetDevices[viewModel.mCurrentDeviceIndex] as BleDevice
                            )
                    }

                    if (device != null) {
                        // An empty name drops the entry at mCurrentDeviceIndex from all five lists
                        // together to keep them aligned, then binds a new adapter; the return
                        // skips the in-place replacement below.
                        if (device.deviceName == "") {
                            viewModel.showList.removeAt(viewModel.mCurrentDeviceIndex)
                            viewModel.mCurrentSelcetDevices.removeAt(viewModel.mCurrentDeviceIndex)
                            viewModel.mDeviceVersionList.removeAt(viewModel.mCurrentDeviceIndex)
                            viewModel.mFirmwareJsonObjectList.removeAt(viewModel.mCurrentDeviceIndex)
                            viewModel.mServerVersionList.removeAt(viewModel.mCurrentDeviceIndex)
                            viewModel.mAdapter = FlashLightAdapter()
                            setRecyclerViewAndAdapter(true)
                            return
                        }
                        // Otherwise the edited device replaces its old entry at the same position.
                        viewModel.showList[viewModel.mCurrentDeviceIndex] = device
                        viewModel.mAdapter.notifyDataSetChanged()
                    }
                }
                FLASH_MORE_REQUEST_CODE -> {

                    // The reads are staggered: mode parameters at once, 2.4G parameter after 150
                    // ms, trigger mode at 300 ms and mask-cut-shoot at 450 ms, each nested
                    // postDelayed starting when the previous one runs.
                    viewModel.getFlashModeParameters()
                    // 间隔 150ms 依次读取各项参数
                    Handler().postDelayed({
                        viewModel.get24GParameter()
                        Handler().postDelayed({
                            viewModel.getTriggerMode()
                            Handler().postDelayed({
                                viewModel.getMaskCutShoot()
                            }, 150)
                        }, 150)
                    }, 150)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including after returning from the settings or more screens.
        viewModel.read()
    }

    /**
     * 设置 Recycler View & Adapter
     */
    fun setRecyclerViewAndAdapter(needUpdateFlashData: Boolean) {
        // This runs once with false from initView and again with true after a device is removed,
        // so it must be safe to repeat.
        viewModel.mAdapter.apply {
            setMaskCutShootOpen(viewModel.mIsMaskCutShootOpen)
            setContext(requireContext())
            setFragmentManager(requireFragmentManager())
            setDataList(viewModel.showList, needUpdateFlashData)
            setCurrentSelcetDevices(viewModel.mCurrentSelcetDevices)
            setOnItemClickListener {
            }
            setOnSettingClickListener {
                // it is the tapped row position, used as the index into all five aligned lists, so
                // they must all hold an entry there.
                val bundle = Bundle().apply {
                    putString(
                        "current_mac",
                        (viewModel.mCurrentSelcetDevices[it] as BleDevice).mac
                    )
                    putString("device_name", viewModel.showList[it].deviceName)
                    // The settings screen is told when this is the only device left.
                    putBoolean(KEY_FLASH_IS_LAST_DEV, viewModel.showList.size == 1)
                    putParcelable(KEY_FLASH_DEVICE, viewModel.showList[it])
                    putParcelable(KEY_FLASH_BLE_DEVICE, viewModel.mCurrentSelcetDevices[it])
                    putParcelable(
                        "KEY_DEVICE_VERSION",
                        viewModel.mDeviceVersionList[it]
                    )
                    putParcelable(
                        "KEY_SERVER_VERSION",
                        viewModel.mServerVersionList[it]
                    )
                    putParcelable(
                        "KEY_SERVER_JSON",
                        viewModel.mFirmwareJsonObjectList[it]
                    )
                }
                // This is saved before launch so the settings result is applied to the same row.
                viewModel.mCurrentDeviceIndex = it
                startActivityForResult(
                    Intent(this@FlashMainContrlFragment.context, FlashSettingActivity::class.java)
                        .putExtras(bundle),
                    FLASH_SETTING_REQUEST_CODE
                )
            }
            setOnCheckReasonClickListener {
                startActivity(
                    FlashCheckReasonActivity::class.java
                )
            }
        }
        binding.rvFlashList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The count check stops a second divider from being added when this method binds a new
            // adapter after a removal.
            if (itemDecorationCount == 0) addItemDecoration(
                ColorDividerDecoration(
                    Color.TRANSPARENT,
                    g.dp2px(6F),
                    g.dp2px(
                        6F
                    )
                )
            )
            // The adapter is attached only after its data and listeners are set; after a removal
            // this is the new instance.
            adapter = viewModel.mAdapter
        }
    }
}
