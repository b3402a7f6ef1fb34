/*
 * Runs the control screen for one M30 light over Bluetooth LE. The screen's state lives in
 * viewModel.m30ParamsJson, which the view model fills and sends. initData takes the device mac and
 * scene from the arguments and asks the view model to read. LiveData events then drive the screen:
 * a successful notify queries the parameters and, 100 ms later, the firmware info; a parameter
 * update re-renders every control; a lost connection opens a reconnect dialog. Each button or
 * seek-bar handler first changes a field of m30ParamsJson, then refreshes the matching views from
 * that object, then calls sendParamsData. The views therefore always mirror the shared object
 * rather than holding state of their own.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.SettingActivity
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.datasync.M30ParamsJson
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog
import soldafen.nginx.annularlight.viewmodel.M30ControlViewModel
import soldafen.clj.fastble.BleManager
import unnamed.DataSyncUtils2
import unnamed.LoadingDialogFragment
import unnamed.M30ControlBase
import unnamed.PopupRequest
import unnamed.StatusBarInsets
import com.blankj.utilcode.util.ToastUtils as ToastUtils2
import unnamed.setOnUserProgressThrottledChangeListener

class M30ControlFragment : PortraitBaseFragment<M30ControlBase, M30ControlViewModel>() {

    companion object {
        private const val TAG = "M30ControlFragment"
        /**
         * Auto-dismiss time for showLoadingDialog. When the loading dialog times out, its listener
         * re-renders the views from the current parameters.
         */
        private const val DELAY_TIME = 2000L
        /**
         * Used twice: as the throttle interval for seek-bar callbacks, and as the pause between
         * queryM30Params and the firmware-info request after a successful notify.
         */
        private const val CCT_SEND_INTERVAL_MS = 100L
    }

    /**
     * Set just before SettingActivity is started. onResume clears it and refreshes the name and
     * parameters once, so ordinary resumes trigger no extra read.
     */
    private var isToSetting = false
    private var commonCenterTipsDialog: CommonCenterTipsDialog? = null
    /**
     * Only the first reconnect dialog shows the offline tip. Every later one shows the
     * connection-failed title.
     */
    private var isFirstReconnect = true

    // Values, range and views of the currently selected colour temperature group
    private data class CctConfig(
        val values: List<Int>,
        val currentValue: Int,
        val minValue: Int,
        val maxValue: Int,
        @StringRes val valueTextRes: Int,
        val selectedView: View,
        val indicatorView: View,
        val updateValue: (Int) -> Unit,
    )

    /**
     * Sets up the translucent status bar and the click listeners. The device is bound only when
     * both arguments are present.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        super.initData()
        activity?.let { hostActivity ->
            StatusBarInsets.run {
                setStatusBarTranslucent(hostActivity)
                setStatusBarMarginAndHeight(binding.clControl, 10f, App.getInstance().mApplication)
            }
        }
        initEvent()
        arguments?.let { bundle ->
            val mac = bundle.getString("mac") ?: return@let
            // If the key is missing or holds another Parcelable type, the safe cast yields null
            // and the let block exits. In that case neither argument is stored and no read starts.
            val scene = bundle.getParcelable<Parcelable>("scene") as? SoldafenScene ?: return@let
            viewModel.deviceMac = mac
            viewModel.scene = scene
            updateDeviceName()
            // The same pair, updateDeviceName then read, runs again in onResume after returning
            // from settings.
            viewModel.read()
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_m30_control
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A true value means notifications are set up. A false value only closes the loading
        // dialog, with no retry here.
        viewModel.notifySuccessEvent.observe(this, Observer {
            if (it) {
                viewModel.queryM30Params()

                // The lifecycleScope coroutine is cancelled if the fragment's lifecycle ends
                // during the delay. In that case the firmware query is simply skipped.
                lifecycleScope.launch {
                    delay(CCT_SEND_INTERVAL_MS)
                    getFirmwareUpdateInfo()
                }
            } else {
                hideLoadingDialog()
            }
        })
        // Fires when new parameters are available. It replaces the whole UI from m30ParamsJson,
        // choosing the off or on layout.
        viewModel.updateParamsEvent.observe(this, Observer {
            hideLoadingDialog()
            updateView()
        })
        // Swaps the settings icon to the updatable variant while a firmware update is available.
        viewModel.canUpdateEvent.observe(this, Observer {
            if (it) {
                binding.btnSetting.setImageResource(R.mipmap.icon_control_setting_white_updatable)
            } else {
                binding.btnSetting.setImageResource(R.mipmap.icon_control_setting_white)
            }
        })
        // After a successful connection the parameters are read again. After a failure the
        // reconnect dialog is shown, or kept if it is already open.
        viewModel.mConnectStateEvent.observe(this, Observer {
            Log.e(TAG, "initViewObservable: 连接是否成功->${it}")
            hideLoadingDialog()
            if (!it) {
                showReconnectDialog()
            } else {
                viewModel.read()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (isToSetting) {
            isToSetting = false
            updateDeviceName()
            viewModel.read()
        }
    }

    /**
     * Needs App.mDevice. Without a connected device object, no device or server version is
     * fetched. The settings screen is later given whatever versions the view model holds.
     */
    internal fun getFirmwareUpdateInfo(){
        if (null == App.getInstance().mDevice) {
            return;
        }

        viewModel.getDeviceInfo(App.getInstance().mDevice)
        viewModel.queryDeviceInfo()
    }

    private fun initEvent() {
        binding.btnBack.setOnClickListener {
            viewModel.finish()
        }

        // Does nothing in a demo scene or when no device is set. Otherwise it passes the connected
        // device mac, this screen's mac, the displayed name and the three version objects to
        // SettingActivity.
        binding.btnSetting.setOnClickListener {
            if (!App.getInstance().currentScene.isDemoScene()) {
                App.getInstance().mDevice?.let { device ->
                    isToSetting = true

                    val bundle = Bundle()
                    bundle.putString("device_mac", device.mac)
                    bundle.putString("current_mac", viewModel.deviceMac)
                    bundle.putString("device_name", binding.tvName.text.toString())
                    bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion)
                    bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion)
                    bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject)
                    startActivity(SettingActivity::class.java, bundle)
                }
            }
        }

        // Brightness levels 1, 2 and 3 map to btnWhite10, btnWhite50 and btnWhite100.
        // performWhenPoweredOn sends each change immediately.
        binding.btnWhite10.setOnClickListener {
            performWhenPoweredOn {
                viewModel.m30ParamsJson.brightness = 1
                updateIntView()
            }
        }

        binding.btnWhite50.setOnClickListener {
            performWhenPoweredOn {
                viewModel.m30ParamsJson.brightness = 2
                updateIntView()
            }
        }

        binding.btnWhite100.setOnClickListener {
            performWhenPoweredOn {
                viewModel.m30ParamsJson.brightness = 3
                updateIntView()
            }
        }

        // The CCT groups are 1 warm, 2 natural and 3 cold. updateCctSeek must follow updateCctView
        // so that the seek bar's range and position are rebuilt from the newly selected group's
        // value list.
        binding.llCctWarm.setOnClickListener {
            performWhenPoweredOn {
                viewModel.m30ParamsJson.cct = 1
                updateCctView()
                updateCctSeek()
            }
        }

        binding.llCctNatural.setOnClickListener {
            performWhenPoweredOn {
                viewModel.m30ParamsJson.cct = 2
                updateCctView()
                updateCctSeek()
            }
        }

        binding.llCctCold.setOnClickListener {
            performWhenPoweredOn {
                viewModel.m30ParamsJson.cct = 3
                updateCctView()
                updateCctSeek()
            }
        }

        binding.btnPocket0.setOnClickListener {
            performWhenPoweredOn {
                viewModel.m30ParamsJson.currentMode = 0
                updatePocketView()
            }
        }

        binding.btnPocket1.setOnClickListener {
            performWhenPoweredOn {
                viewModel.m30ParamsJson.currentMode = 1
                updatePocketView()
            }
        }

        // Only 0 counts as off; any other switchStatus is treated as on and toggles to 0. The
        // on/off state is sent on every tap, unlike the other buttons, which are ignored while
        // off.
        binding.btnOnOff.setOnClickListener {
            if (viewModel.m30ParamsJson.switchStatus == 0) {
                viewModel.m30ParamsJson.switchStatus = 1
                binding.btnOnOff.isSelected = true
                updateViewByOn()
                viewModel.sendParamsData()
            } else {
                viewModel.m30ParamsJson.switchStatus = 0
                binding.btnOnOff.isSelected = false
                updateViewByOff()
                viewModel.sendParamsData()
            }
        }

        binding.btnWhiteMinus.setOnClickListener {
            changeCctValue(-1)
        }

        binding.btnWhitePlus.setOnClickListener {
            changeCctValue(1)
        }

        // The first callback only updates the stored value and label locally during a drag. The
        // other two send the parameters, so a throttled drag sends at most once per 100 ms
        // interval. All three are ignored for old devices or while the light is off.
        binding.seekbarCct.setOnUserProgressThrottledChangeListener(
            CCT_SEND_INTERVAL_MS,
            { progress ->
                if (viewModel.m30ParamsJson.isOldDevice || viewModel.m30ParamsJson.switchStatus == 0) {
                    return@setOnUserProgressThrottledChangeListener
                }
                updateCurrentCctByProgress(progress)
            },
            {
                if (viewModel.m30ParamsJson.isOldDevice || viewModel.m30ParamsJson.switchStatus == 0) {
                    return@setOnUserProgressThrottledChangeListener
                }
                viewModel.sendParamsData()
            },
            {
                if (viewModel.m30ParamsJson.isOldDevice || viewModel.m30ParamsJson.switchStatus == 0) {
                    return@setOnUserProgressThrottledChangeListener
                }
                viewModel.sendParamsData()
            },
        )
    }

    /**
     * Gate for every option button. While switchStatus is 0 the tap is dropped entirely, so
     * m30ParamsJson is neither changed nor sent.
     */
    private fun performWhenPoweredOn(action: () -> Unit) {
        if (viewModel.m30ParamsJson.switchStatus == 0) {
            return
        }
        action.invoke()
        viewModel.sendParamsData()
    }

    /**
     * Steps the current group's value by one position in its list. For example, with a five-entry
     * list, getCctIndex returning 4 and a delta of +1, the index is clamped to 4. That equals the
     * current index, so nothing is updated or sent.
     */
    private fun changeCctValue(delta: Int) {
        if (viewModel.m30ParamsJson.isOldDevice || viewModel.m30ParamsJson.switchStatus == 0) {
            return
        }

        val cctConfig = getCurrentCctConfig() ?: return
        // The position comes from getCctIndex on the value alone, not from the group, and is then
        // clamped to this group's last index.
        val currentIndex = M30ParamsJson.getCctIndex(cctConfig.currentValue)
        val nextIndex = (currentIndex + delta).coerceIn(0, cctConfig.values.lastIndex)
        if (nextIndex == currentIndex) {
            return
        }

        cctConfig.updateValue(cctConfig.values[nextIndex])
        updateCctSeek()
        viewModel.sendParamsData()
    }

    /**
     * The seek-bar progress is used directly as an index into the group's values, because
     * updateCctSeek sets the bar's max to lastIndex. The method returns false when there is no
     * group, the index is out of range, or the value is unchanged.
     */
    private fun updateCurrentCctByProgress(progress: Int): Boolean {
        val cctConfig = getCurrentCctConfig() ?: return false
        if (progress !in cctConfig.values.indices) {
            return false
        }

        val targetValue = cctConfig.values[progress]
        if (targetValue == cctConfig.currentValue) {
            return false
        }

        cctConfig.updateValue(targetValue)
        // cctConfig captured the old currentValue when it was built. A copy carrying the new value
        // is therefore needed for the label to show the new number.
        binding.tvSpectrumNumText.text = getCurrentCctValueText(cctConfig.copy(currentValue = targetValue))
        return true
    }

    /**
     * Builds a fresh snapshot of the selected group each call, returning null for any cct outside
     * 1 to 3. Writes must go through updateValue, which stores the value into m30ParamsJson.
     * currentValue does not follow those writes.
     */
    private fun getCurrentCctConfig(): CctConfig? {
        return when (viewModel.m30ParamsJson.cct) {
            1 -> CctConfig(
                values = M30ParamsJson.CCT_WARM,
                currentValue = viewModel.m30ParamsJson.cctWarmValue,
                minValue = M30ParamsJson.cctWarmMinValue,
                maxValue = M30ParamsJson.cctWarmMaxValue,
                valueTextRes = R.string.m30_warm_light_,
                selectedView = binding.llCctWarm,
                indicatorView = binding.ivTriangleWarm,
                updateValue = { viewModel.m30ParamsJson.cctWarmValue = it },
            )
            2 -> CctConfig(
                values = M30ParamsJson.CCT_NATURAL,
                currentValue = viewModel.m30ParamsJson.cctNatureValue,
                minValue = M30ParamsJson.cctNaturalMinValue,
                maxValue = M30ParamsJson.cctNaturalMaxValue,
                valueTextRes = R.string.m30_natural_light_,
                selectedView = binding.llCctNatural,
                indicatorView = binding.ivTriangleNatural,
                updateValue = { viewModel.m30ParamsJson.cctNatureValue = it },
            )
            3 -> CctConfig(
                values = M30ParamsJson.CCT_COLD,
                currentValue = viewModel.m30ParamsJson.cctColdValue,
                minValue = M30ParamsJson.cctColdMinValue,
                maxValue = M30ParamsJson.cctColdMaxValue,
                valueTextRes = R.string.m30_cold_light_,
                selectedView = binding.llCctCold,
                indicatorView = binding.ivTriangleCold,
                updateValue = { viewModel.m30ParamsJson.cctColdValue = it },
            )
            else -> null
        }
    }

    private fun hideLoadingDialog() {
        LoadingDialogFragment.dismissDialog()
    }

    /**
     * A single shared dialog instance without a message. When it dismisses itself after
     * DELAY_TIME, the views are re-rendered; dismissal through hideLoadingDialog does nothing
     * extra.
     */
    private fun showLoadingDialog() {
        LoadingDialogFragment.Companion
            .getInstance().setMessage(null).setAutoDismissTime(DELAY_TIME)
            .setOnDismissListener(object : LoadingDialogFragment.DismissListener {
                override fun dismissByAuto() {
                    updateView()
                }

                override fun dismissByCode() {
                }
            }).showDialog(parentFragmentManager)
    }

    /**
     * Looks up the synced device by mac. The name is blank when no device matches.
     */
    private fun updateDeviceName() {
        viewModel.soldafenDevice = DataSyncUtils2.getDeviceByMac(viewModel.deviceMac)
        binding.tvName.text = viewModel.soldafenDevice?.showName ?: ""
    }

    /**
     * Exactly one brightness button is selected. All three are cleared when brightness is outside
     * 1 to 3.
     */
    private fun updateIntView() {
        val intSelected = when (viewModel.m30ParamsJson.brightness) {
            1 -> binding.btnWhite10
            2 -> binding.btnWhite50
            3 -> binding.btnWhite100
            else -> null
        }

        binding.btnWhite10.isSelected = (intSelected == binding.btnWhite10)
        binding.btnWhite50.isSelected = (intSelected == binding.btnWhite50)
        binding.btnWhite100.isSelected = (intSelected == binding.btnWhite100)
    }

    /**
     * Selection follows getCurrentCctConfig, so an unknown cct clears all three groups.
     */
    private fun updateCctView() {
        val cctSelected = getCurrentCctConfig()?.selectedView

        binding.llCctWarm.isSelected = (cctSelected == binding.llCctWarm)
        binding.llCctNatural.isSelected = (cctSelected == binding.llCctNatural)
        binding.llCctCold.isSelected = (cctSelected == binding.llCctCold)
    }

    /**
     * Hides the whole CCT adjuster for old devices or when no group is selected. Otherwise it
     * shows only the selected group's triangle and sets the seek bar to run from 0 to the last
     * list index. It then places the thumb at the current value's index and fills in the value and
     * range labels.
     */
    private fun updateCctSeek() {
        if (viewModel.m30ParamsJson.isOldDevice) {
            hideCctAdjust()
            return
        }

        val cctConfig = getCurrentCctConfig() ?: run {
            hideCctAdjust()
            return
        }

        updateCctIndicator(cctConfig)
        binding.seekbarCct.max = cctConfig.values.lastIndex
        binding.seekbarCct.progress = M30ParamsJson.getCctIndex(cctConfig.currentValue)
        binding.tvSpectrumNumText.text = getCurrentCctValueText(cctConfig)
        binding.tvScope.text = getCurrentCctScopeText(cctConfig)
        binding.llSpectrumAdjust.visibility = View.VISIBLE
    }

    private fun updateCctIndicator(cctConfig: CctConfig) {
        binding.ivTriangleCold.visibility = if (cctConfig.indicatorView == binding.ivTriangleCold) View.VISIBLE else View.GONE
        binding.ivTriangleNatural.visibility = if (cctConfig.indicatorView == binding.ivTriangleNatural) View.VISIBLE else View.GONE
        binding.ivTriangleWarm.visibility = if (cctConfig.indicatorView == binding.ivTriangleWarm) View.VISIBLE else View.GONE
    }

    private fun hideCctAdjust() {
        binding.ivTriangleCold.visibility = View.GONE
        binding.ivTriangleNatural.visibility = View.GONE
        binding.ivTriangleWarm.visibility = View.GONE
        binding.llSpectrumAdjust.visibility = View.GONE
    }

    /**
     * Both bounds are multiplied by 100 before formatting. For example, a minValue of 27 and a
     * maxValue of 65 are shown as 2700 and 6500.
     */
    private fun getCurrentCctScopeText(cctConfig: CctConfig): String {
        return String.format(
            getString(R.string.m30_scope_),
            cctConfig.minValue.times(100),
            cctConfig.maxValue.times(100),
        )
    }

    /**
     * Uses the group's own string resource and the current value times 100.
     */
    private fun getCurrentCctValueText(cctConfig: CctConfig): String {
        return String.format(
            getString(cctConfig.valueTextRes),
            cctConfig.currentValue.times(100),
        )
    }

    /**
     * Modes 0 and 1 select btnPocket0 or btnPocket1. Any other mode clears both.
     */
    private fun updatePocketView() {
        val pocketSelected = when (viewModel.m30ParamsJson.currentMode) {
            0 -> binding.btnPocket0
            1 -> binding.btnPocket1
            else -> null
        }

        binding.btnPocket0.isSelected = (pocketSelected == binding.btnPocket0)
        binding.btnPocket1.isSelected = (pocketSelected == binding.btnPocket1)
    }

    /**
     * Clears only the visual selection and hides the CCT adjuster. The stored brightness, cct and
     * mode remain in m30ParamsJson, so turning the light back on restores the same selections.
     */
    private fun updateViewByOff() {
        binding.btnOnOff.isSelected = false

        binding.btnWhite10.isSelected = false
        binding.btnWhite50.isSelected = false
        binding.btnWhite100.isSelected = false

        binding.llCctWarm.isSelected = false
        binding.llCctNatural.isSelected = false
        binding.llCctCold.isSelected = false

        binding.btnPocket0.isSelected = false
        binding.btnPocket1.isSelected = false

        hideCctAdjust()
    }

    /**
     * Re-derives every control from m30ParamsJson. updateCctSeek also decides whether the adjuster
     * is visible.
     */
    private fun updateViewByOn() {
        binding.btnOnOff.isSelected = true

        updateIntView()
        updateCctView()
        updatePocketView()
        updateCctSeek()
    }

    private fun updateView() {
        if (viewModel.m30ParamsJson.switchStatus == 0) {
            updateViewByOff()
        } else {
            updateViewByOn()
        }
    }

    /**
     * The dialog is created once and reused. A call made while it is already showing returns
     * early, so repeated disconnect events do not stack dialogs. Cancel closes the screen, and
     * confirm tries to reconnect.
     */
    private fun showReconnectDialog() {
        if (commonCenterTipsDialog == null) {
            commonCenterTipsDialog = CommonCenterTipsDialog(requireContext())
        }
        val popupView = commonCenterTipsDialog!!
        if (popupView.isShow) return
        popupView.apply {
            isShowRed(false)
            setContent(null)
            setCancel(getString(R.string.common_cancel))
            setConfirm(getString(R.string.try_connect))
            if (isFirstReconnect) {
                setCurrentTitle(getString(R.string.device_offline_reconnect_tip))
                isFirstReconnect = false
            } else {
                setCurrentTitle(getString(R.string.connection_failed))
            }
            setOnClickListener(object : CommonCenterTipsDialog.ClickListener {
                override fun onDismiss() {
                }

                override fun clickCancel() {
                    viewModel.finish()
                }

                override fun clickConfirm() {
                    reconnectDevice()
                }

            })
            PopupRequest.PopupBuilder(this@M30ControlFragment.context)
                .dismissOnTouchOutside(false)
                .asCustom(this).show()
        }
    }

    /**
     * Each failed precondition stops the attempt: with no adapter a toast is shown; with Bluetooth
     * off the app asks to enable it and the user must confirm again; with an empty mac nothing
     * happens. An already connected device also gets no dialog.
     */
    private fun reconnectDevice() {
        if (null == BleManager.getInstance().bluetoothAdapter) {
            ToastUtils2.showShort(R.string.ble_dissupported)
            return
        }
        if (!BleManager.getInstance().bluetoothAdapter.isEnabled) {
            BleManager.getInstance().enableBluetooth()
            return
        }
        if (viewModel.deviceMac.isEmpty()) return
        if (!BleManager.getInstance().isConnected(viewModel.deviceMac)) {
            // The shared GATT callback is switched to manual mode and told which mac was requested
            // before connect is called.
            App.getInstance().mBleGattCallback.setAuto(false)
            App.getInstance().mBleGattCallback.setClickMacToConnect(viewModel.deviceMac)
            BleManager.getInstance().connect(viewModel.deviceMac, App.getInstance().mBleGattCallback)
            showConnectingDialog()
        }
    }

    /**
     * Up to 20 seconds with a connecting message and no dismiss actions. It is closed either by
     * that timeout or by hideLoadingDialog in the connection-state observer.
     */
    private fun showConnectingDialog() {
        LoadingDialogFragment.Companion
            .getInstance().setMessage(resources.getString(R.string.connecting))
            .setAutoDismissTime(20000L)
            .setOnDismissListener(object : LoadingDialogFragment.DismissListener {
                override fun dismissByAuto() {
                }

                override fun dismissByCode() {
                }
            }).showDialog(parentFragmentManager)
    }
}
