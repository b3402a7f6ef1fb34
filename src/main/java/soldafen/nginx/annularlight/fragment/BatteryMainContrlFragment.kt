/*
 * Shows the live state of one battery device over BLE and keeps it fresh. Each resume starts a
 * self-rescheduling poll on mHandler that writes the all-battery-info command every second.
 * View-model events then drive the screen: loading mask on or off, online or offline changes, and
 * type-1 battery notifications that recolour the progress ring. Showing the loading mask arms a
 * 5-second timeout that opens a retry dialog unless a battery update sets isGetDataSuccess first.
 * The flags isActive, isFirstReconnect and isClickConfirm tie the reconnect dialogs to the
 * lifecycle, so closing a dialog from code does not finish the activity.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils as g
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.SettingActivity
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.BatteryStrategyByteArray
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog
import soldafen.nginx.annularlight.ui.ConnectingDialog
import soldafen.nginx.annularlight.viewmodel.BatteryMainContrlViewModel

import unnamed.BatteryInfoDialog
import unnamed.BleDeviceControl
import soldafen.clj.fastble.BleManager
import soldafen.clj.fastble.callback.BleScanCallback
import unnamed.DataSyncUtils2
import unnamed.DialogUtils
import unnamed.FragmentBatteryControlBinding
import unnamed.HexConverter
import unnamed.LoadingDialog2
import unnamed.SoldafenDevice
import unnamed.PopupRequest
import unnamed.StatusBarInsets
import com.blankj.utilcode.util.ToastUtils as ToastUtils2

class BatteryMainContrlFragment : PortraitBaseFragment<FragmentBatteryControlBinding, BatteryMainContrlViewModel>() {
    /**
     * Shown while a reconnect runs; while it is showing, offline events are ignored so the
     * reconnect prompt does not stack on top of it.
     */
    private var mConnectingDialog: ConnectingDialog? = null

    /**
     * Reused reconnect prompt. Its onDismiss finishes the activity unless isClickConfirm was set
     * first.
     */
    private var commonCenterTipsDialog: CommonCenterTipsDialog? = null
    /**
     * Cut-off confirmation, created once and answered by CutOffConfirmListener.
     */
    private var cutOffPowerSupplyTipsDialog: CommonCenterTipsDialog? = null


    private var previousInstructionTipsDialog: CommonCenterTipsDialog? = null

    private var portUnloadTipsDialog: CommonCenterTipsDialog? = null

    /**
     * Opened by the 5-second data timeout, and dismissed again when a type-1 battery update
     * arrives.
     */
    private var getDataFailTipsDialog: CommonCenterTipsDialog? = null

    /**
     * Single reused instance; showFusionLoadingMaskLayer checks isShowing and isAdded before
     * showing it again.
     */
    private val loadingMaskLayout = LoadingDialog2()

    /**
     * Created lazily by initSettingBadge and attached to powerButton only while mCanUpdateEvent
     * reports true.
     */
    private var mBadgeDrawable: BadgeDrawable? = null

    /**
     * Looked up by MAC in initData; its deviceMac is the preference key that decides whether the
     * cut-off confirmation is shown.
     */
    var currentDev: SoldafenDevice = SoldafenDevice()


    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_battery_control
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Runs once the view is bound; it reads the arguments that reconnectDevice and the settings
     * bundle later depend on.
     */
    override fun initData() {
        super.initData()
        activity?.let { StatusBarInsets.setStatusBarTranslucent(it) }
        StatusBarInsets.setStatusBarMarginAndHeight(binding.toolbar, 10f,App.getInstance().mApplication)
        val extras = arguments
        if (extras != null) {
            // When a bundle is passed, both "mac" and "scene" must be present, or the !! throws.
            viewModel.deviceMac = extras.getString("mac")!!
            viewModel.scene = extras.getParcelable<Parcelable>("scene")!! as SoldafenScene
            currentDev = DataSyncUtils2.getDeviceByMac(viewModel.deviceMac)
            if (currentDev != null && currentDev.deviceMac != null) {
                binding.valueCct.text = currentDev.showName
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun getFirmwareUpdateInfo() {
        if (viewModel != null) {
            val device = App.getInstance().mDevice
            Log.e("YAN_GFIF-SSS-", "" + " App.getInstance().mDevice.lightType == " + App.getInstance().mDevice.lightType)
            if (device != null) {
                viewModel.getFirmwareInfo(device)
                val deviceInfoBytes = BleDeviceControl.getInstance().deviceInfo
                mHandler.postDelayed({ BleDeviceControl.getInstance().write(deviceInfoBytes, device) }, 200)
                // Called again on every notify event, so old observers are removed first and
                // results are not handled more than once.
                viewModel.mCanUpdateEvent.removeObservers(this)
                viewModel.mCanUpdateEvent.observe(this) { aBoolean: Boolean? ->
                    initSettingBadge()
                    if (aBoolean == true) {
                        BadgeUtils.attachBadgeDrawable(mBadgeDrawable!!, binding.powerButton)
                    } else {
                        BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.powerButton)
                    }
                }
            }
        }
    }

    /**
     * Only the first call builds the badge; the 4 dp offsets are converted to pixels.
     */
    private fun initSettingBadge() {
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(requireContext())
            mBadgeDrawable!!.setVisible(true)
            mBadgeDrawable!!.setVerticalOffset(g.dp2px(4f))
            mBadgeDrawable!!.setHorizontalOffset(g.dp2px(4f))
            mBadgeDrawable!!.setBadgeGravity(BadgeDrawable.TOP_END)
            mBadgeDrawable!!.setBackgroundColor(resources.getColor(R.color.fusion_badge_color, null))
        }
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initDataEvent()
    }

    /**
     * Returns defaultValue whenever reading fails, for example when requireContext throws because
     * the fragment is detached.
     */
    private fun getSetting(key: String, defaultValue: Int): Int {
        var result = defaultValue
        try {
            val sharedPreferences = requireContext().getSharedPreferences(SHOW_TIPS_NEXT_TIME_SP, Context.MODE_PRIVATE)
            result = sharedPreferences.getInt(key, defaultValue)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Public because CutOffConfirmListener stores the skip-confirmation flag through it; apply
     * writes asynchronously.
     */
    fun saveSetting(key: String?, value: Int) {
        try {
            val sharedPreferences = requireContext().getSharedPreferences(SHOW_TIPS_NEXT_TIME_SP, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(key, value)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deleting the key makes getSetting return -1 again, so the cut-off confirmation reappears for
     * that MAC.
     */
    fun removeSetting(key: String?, value: Int) {
        try {
            val sharedPreferences = requireContext().getSharedPreferences(SHOW_TIPS_NEXT_TIME_SP, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.remove(key)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun initDataEvent() {
        viewModel.loadingEvent.observe(this) { mShow: Boolean ->
            // fusion show or hide the loading mask
            if (mShow) {
                showFusionLoadingMaskLayer()
            } else {
                hideFusionLoadingMaskLayer()
            }
        }

        // Only events for the device in App.getInstance().mDevice are acted on.
        viewModel.mOnlineStateEvent.observe(this) { deviceOnlineState: SoldafenDevice ->
            //fusion device online status
            if (deviceOnlineState.isCollect) {
                if (deviceOnlineState.deviceMac.equals(App.getInstance().mDevice.mac)) {
                    // A later drop shows the first-time offline title again instead of "connection
                    // failed".
                    isFirstReconnect = true
                    if (commonCenterTipsDialog != null && commonCenterTipsDialog!!.isShow) {
                        // Set before dismissing so the dialog's onDismiss does not finish the
                        // activity.
                        isClickConfirm = true
                        commonCenterTipsDialog!!.dismiss()
                    }
                    hideReconnectLoadingLayout()
                    Toast.makeText(context, resources.getString(R.string.connect_suc), Toast.LENGTH_SHORT).show()
                    // Restarts the polling that was cleared when the device went offline.
                    mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_BATTERY_INFO, mDelayMillis)
                }
            } else {
                if (!deviceOnlineState.deviceMac.equals(App.getInstance().mDevice.mac)) {
                    return@observe
                }
                if (mConnectingDialog != null && mConnectingDialog!!.isShow) {
                    return@observe
                }
                // Clears the poll, the data timeout, the reconnect timeout and every pending post
                // before prompting.
                mHandler.removeCallbacksAndMessages(null)
                openReconnectDialog()
                hideReconnectLoadingLayout()
            }
        }
        // True requests all battery info, then queries firmware 200 ms later; anything else
        // retries viewModel.read after one second.
        viewModel.mNotifyEvent.observe(this) { mShow: Boolean? ->
            if (mShow == true) {
                val bytes = BleDeviceControl.getInstance().batteryAllInfo
                BleDeviceControl.getInstance().write(bytes, App.getInstance().mDevice)
                mHandler.postDelayed({ getFirmwareUpdateInfo() }, 200)
            } else {
                mHandler.postDelayed({ viewModel.read() }, 1000)
            }
        }
    }

    private fun initView() {
        viewModel.deviceType.set(App.getInstance().mDevice.deviceType)
        loadingMaskLayout.isShowMinDisplay = false
        // Set before initDataEvent registers its observer; LiveData still delivers this latest
        // value to the new observer once it is active, so the mask appears.
        viewModel.loadingEvent.value = true
        val context = requireContext()
        viewModel.mContext = context

        //fusion initialization return button
        binding.resetButton.setOnClickListener {
            viewModel.finish()
        }

        //fusion initialization settings button
        binding.powerButton.setOnClickListener {
            // Demo scenes only show a toast and never open settings.
            if (!App.getInstance().currentScene.isDemoScene()) {
                val bundle = Bundle()
                bundle.putString("device_mac", App.getInstance().mDevice.mac)
                bundle.putString("current_mac", viewModel.deviceMac)
                bundle.putString("device_name", binding.valueCct.text.toString())
                bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion)
                bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion)
                bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject)

                bundle.putParcelable(KEY_BATTERY_HEALTH_INFO, viewModel.healthInfo)
                // The raw strategy bytes are wrapped so they can travel in the Bundle as a
                // Parcelable.
                val byteArray=BatteryStrategyByteArray(viewModel.batteryStrategyData)
                bundle.putParcelable(KEY_BATTERY_STRATEGY_INFO, byteArray)

                // Reuses the flash fragment's request code; onActivityResult here only calls
                // super.
                startActivityForResult(Intent(getContext(), SettingActivity::class.java).putExtras(bundle), FlashMainContrlFragment.FLASH_MORE_REQUEST_CODE)
            } else {
                ToastUtils2.showShort(R.string.scene_demo_show)
            }
        }

        binding.iconColor.setOnClickListener {
            //fusion common tips
            showBatteryCommonTipDialog()
        }

        //fusion write the hex command typed in the input field
        binding.titleText.setOnClickListener {
            // Sends whatever hex the user typed as raw bytes to the current device.
            val bytes = HexConverter.hexStringToByteArray(binding.inputField.text.toString())
            BleDeviceControl.getInstance().write(bytes, App.getInstance().mDevice)
        }

        //fusion c1 related tips
        binding.iconRight.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.C1_PORT_INFO) }
        binding.valueMode.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.C1_PORT_INFO) }

        //fusion c2 related tips
        binding.iconUp.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.C2_PORT_INFO) }
        binding.valueStatus.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.C2_PORT_INFO) }

        //fusion A port tips
        binding.iconStop.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.A_PORT_INFO) }
        binding.valueTime.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.A_PORT_INFO) }

        //fusion dc8v Tips
        binding.iconPlay.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.DC8_PORT_INFO) }
        binding.labelCct.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.DC8_PORT_INFO) }

        //fusion dc12V Tips
        binding.iconSpeed.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.DC12_PORT_INFO) }
        binding.labelLum.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.DC12_PORT_INFO) }

        //fusion d-p dtap TIP
        binding.iconPause.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.DP_PORT_INFO) }
        binding.valueHue.setOnClickListener { showPortInfoTipDialog(BatteryInfoDialog.DP_PORT_INFO) }

        //fusion cut off power
        binding.backIcon.setOnClickListener {
            // -1 means nothing is stored for this MAC, so the user is asked first; once 1 is
            // saved, the cut-off command is sent straight away.
            if (getSetting(currentDev.deviceMac, -1) == -1) {
                openCutOffPowerSupplyTipsDialog()
            } else {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().cutOffBatteryAllCommand(), App.getInstance().mDevice)
            }
        }

        binding.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // progress is used as an index into usbCPArray, so the SeekBar range must stay
                    // within that array's indices.
                    viewModel.setC1LimitPower(viewModel.usbCPArray[progress])
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Same progress-to-power lookup as the C1 bar, applied to the C2 limit.
                    viewModel.setC2LimitPower(viewModel.usbCPArray[progress])
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        viewModel.mPortUnLoadDialogEvent.observe(this) {
            openPortUnloadTipsDialog()
        }
        viewModel.mPreviousInstructionDialogEvent.observe(this) {
            openPreviousInstructionTipsDialog()
        }
        // Both charging icons play the same GIF, with the decoded resource cached on disk.
        Glide.with(binding.root).asGif().load(R.mipmap.icon_charging_dynamic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.iconMode)
        Glide.with(binding.root).asGif().load(R.mipmap.icon_charging_dynamic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.iconBrightness)

        // Only type 1, a battery-level update, changes the view; types 2 to 7 and all others are
        // accepted and ignored.
        viewModel.mBatteryInfoChangeNotifyEvent.observe(this) { notifyInfoType ->
            when (notifyInfoType) {
                1 -> {
                    val mBatteryNum = viewModel.batteryNum.get()
                    // A null or negative level is ignored, so neither the ring nor the success
                    // flag changes.
                    if (mBatteryNum != null && mBatteryNum >= 0) {
                        binding.batteryProgress.setProgress(mBatteryNum)
                        // Charge state 1 gives a green ring; the temperature label turns red
                        // outside 6 to 49 °C inclusive, for example at 50.
                        if (viewModel.chargeState.get() == 1) {
                            binding.batteryProgress.strokeColor = resources.getColor(R.color.system_green)
                            if (viewModel.battTempC in 6..49) {
                                binding.labelHue.setTextColor(resources.getColor(R.color.white))
                            } else {
                                binding.labelHue.setTextColor(resources.getColor(R.color.r360_color_red))
                            }
                        } else {
                            // Charge state 2 uses a wider range of -4 to 54 °C. Other states leave
                            // the label colour as it was.
                            if (viewModel.chargeState.get() == 2) {
                                if (viewModel.battTempC in -4..54) {
                                    binding.labelHue.setTextColor(resources.getColor(R.color.white))
                                } else {
                                    binding.labelHue.setTextColor(resources.getColor(R.color.r360_color_red))
                                }
                            }
                            // Ring colour by level: 61 and above is white, 21 to 60 is orange, 20
                            // and below is red. For example, 45 gives orange.
                            if (mBatteryNum > 60) {
                                binding.batteryProgress.strokeColor = resources.getColor(R.color.white)
                            } else if (mBatteryNum > 20) {
                                binding.batteryProgress.strokeColor = resources.getColor(R.color.orange_FFBF04)
                            } else {
                                binding.batteryProgress.strokeColor = resources.getColor(R.color.red_FF5D5D)
                            }
                        }
                        // Stops the pending 5-second timeout from opening the failure dialog.
                        isGetDataSuccess = true
                        // The mask is hidden only when the view model reports no current port,
                        // which it marks with -1.
                        if (viewModel.mCurrentPortIndex == -1) {
                            viewModel.loadingEvent.value = false
                        }
                        if (getDataFailTipsDialog != null) {
                            getDataFailTipsDialog!!.dismiss()
                        }
                    }
                }
                2, 3, 4, 5, 6, 7 -> {}
                else -> {}
            }
        }

        binding.iconLock.setOnClickListener {
            val mDisconnectCause = viewModel.c1DisconnectCause.get()
            if (mDisconnectCause != null) {
                // C1 and C2 pass their own charge state, which must not be null. The other ports
                // pass 2 and so always get the first over-temperature tip for cause 2.
                openWarnTipsByDisconnectCause(mDisconnectCause, viewModel.c1ChargeState.get()!!)
            }
        }
        binding.iconTimer.setOnClickListener {
            val mDisconnectCause = viewModel.c2DisconnectCause.get()
            if (mDisconnectCause != null) {
                openWarnTipsByDisconnectCause(mDisconnectCause, viewModel.c2ChargeState.get()!!)
            }
        }
        binding.iconDown.setOnClickListener {
            val mDisconnectCause = viewModel.aDisconnectCause.get()
            if (mDisconnectCause != null) {
                openWarnTipsByDisconnectCause(mDisconnectCause, 2)
            }
        }
        binding.iconPower.setOnClickListener {
            val mDisconnectCause = viewModel.dc8vDisconnectCause.get()
            if (mDisconnectCause != null) {
                openWarnTipsByDisconnectCause(mDisconnectCause, 2)
            }
        }
        binding.iconMenu.setOnClickListener {
            val mDisconnectCause = viewModel.dc12vDisconnectCause.get()
            if (mDisconnectCause != null) {
                openWarnTipsByDisconnectCause(mDisconnectCause, 2)
            }
        }
        binding.iconSettings.setOnClickListener {
            val mDisconnectCause = viewModel.dpDtapDisconnectCause.get()
            if (mDisconnectCause != null) {
                openWarnTipsByDisconnectCause(mDisconnectCause, 2)
            }
        }
    }

    /**
     * isActive is false only after onStop saw the whole app leave the foreground, so returning to
     * the app attempts a reconnect.
     */
    override fun onResume() {
        if (!isActive) {
            isActive = true
            reconnectDevice()
        }
        super.onResume()
        viewModel.read()
        // Starts the one-second poll; onPause clears it again.
        mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_BATTERY_INFO, mDelayMillis)
        val context = getContext()
        if (context != null) {
            // Runs on every resume so the configuration reset in attachBaseContext is applied
            // again.
            attachBaseContext(context)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared while paused; the view model compares reads against this MAC.
        viewModel.currentReadDeviceMac = ""
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Chooses the offline title on the first prompt and the "connection failed" title on later
     * prompts, until a reconnect succeeds.
     */
    private var isFirstReconnect = true
    /**
     * Cleared by onStop when the app goes to the background; while false, reconnect prompts are
     * suppressed.
     */
    var isActive = true
    private fun openReconnectDialog() {
        if (!isActive) {
            return
        }
        if (null == commonCenterTipsDialog) {
            commonCenterTipsDialog = if (null != getContext()) CommonCenterTipsDialog(getContext()!!) else null
        }

        // If the prompt is already visible, nothing is rebuilt or shown again.
        if (!commonCenterTipsDialog!!.isShow) {
            commonCenterTipsDialog!!.isShowRed(false)
            commonCenterTipsDialog!!.setContent(null)
            commonCenterTipsDialog!!.setCancel(getString(R.string.common_cancel))
            commonCenterTipsDialog!!.setConfirm(getString(R.string.try_connect))
            if (isFirstReconnect) {
                commonCenterTipsDialog!!.setCurrentTitle(getString(R.string.device_offline_reconnect_tip))
                isFirstReconnect = false
            } else {
                commonCenterTipsDialog!!.setCurrentTitle(getString(R.string.connection_failed))
            }
            commonCenterTipsDialog!!.setOnClickListener(object : CommonCenterTipsDialog.ClickListener {
                override fun clickCancel() {}
                // Confirming marks the dismissal as intentional so onDismiss keeps the activity
                // open while reconnectDevice runs.
                override fun clickConfirm() {
                    isClickConfirm = true
                    reconnectDevice()
                }

                // isClickConfirm is used up by one dismissal; any other dismissal, such as Cancel,
                // finishes the activity.
                override fun onDismiss() {
                    if (isClickConfirm) {
                        isClickConfirm = false
                        return
                    }
                    activity!!.finish()
                }
            })
            PopupRequest.PopupBuilder(getContext()).dismissOnTouchOutside(false).asCustom(commonCenterTipsDialog).show()
        }
    }

    //fusion foreground and background judgment
    fun isAppOnForeground(): Boolean {
        // Reports true only if a process with this package name is at IMPORTANCE_FOREGROUND; a
        // null process list counts as background.
        val activityManager = requireActivity().applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = requireActivity().applicationContext.packageName
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            // fusion if there is a process in foreground
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    /**
     * Set just before a dismissal that must not finish the activity, and reset by onDismiss.
     */
    private var isClickConfirm = false
    override fun onStop() {
        // Stopping for a screen inside the app keeps isActive true. Only going to the background
        // hides the prompt without closing the activity.
        if (!isAppOnForeground()) {
            isActive = false
            if (commonCenterTipsDialog != null && commonCenterTipsDialog!!.isShow) {
                isClickConfirm = true
                commonCenterTipsDialog!!.dismiss()
            }
        }
        super.onStop()
    }

    /**
     * Returns early when there is no adapter, when Bluetooth is off (it only asks to enable it),
     * when the MAC is empty, or when the device is already connected.
     */
    private fun reconnectDevice() {
        if (BleManager.getInstance().bluetoothAdapter == null) {
            ToastUtils2.showShort(R.string.ble_dissupported)
            return
        }
        if (!BleManager.getInstance().bluetoothAdapter.isEnabled) {
            BleManager.getInstance().enableBluetooth()
            return
        }
        if (viewModel.deviceMac.isEmpty()) {
            return
        }
        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(viewModel.deviceMac)
        val deviceConfig = DataSyncUtils2.getDeviceByMac(viewModel.deviceMac)
        val bleDevice = BleDevice(remoteDevice)
        bleDevice.deviceType = deviceConfig.deviceType
        LogUtils.e("\u5355\u8bbe\u5907\u8df3\u8f6c\u65f6\u8bbe\u5907\u7c7b\u578b-> " + deviceConfig.deviceType)
        if (!BleManager.getInstance().isConnected(bleDevice)) {
            LogUtils.e("\u51c6\u5907\u8fde\u63a5------: \$bleDevice")
            App.getInstance().mBleGattCallback.isAuto = false
            App.getInstance().mBleGattCallback.setClickMacToConnect(viewModel.deviceMac)
            LogUtils.e()
            showReconnectLoadingLayout()
            // Devices of type 0 must first be found by a scan; other types connect directly by
            // MAC.
            if (deviceConfig.deviceType == 0) {
                rescanDevice()
            } else {
                BleManager.getInstance().connect(viewModel.deviceMac, App.getInstance().mBleGattCallback)
            }
        }
    }

    /**
     * Sets the scan rule before scanning, then connects to the first result whose MAC matches.
     */
    private fun rescanDevice() {
        BleDeviceControl.getInstance().scanRule = 3
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onScanning(bleDevice: BleDevice) {}
            override fun onScanFinished(scanResultList: List<BleDevice>) {
                for (bleDevice in scanResultList) {
                    if (bleDevice.mac == viewModel.deviceMac) {
                        BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback)
                        return
                    }
                }
                // If nothing matched and the fragment is detached, the failure UI is skipped.
                if (context == null) {
                    return
                }

                openReconnectDialog()
                ToastUtils2.showShort(R.string.connect_fail)
                hideReconnectLoadingLayout()
            }
        })
    }

    //fusion show reconnect loading layout
    private fun showReconnectLoadingLayout() {
        // Built once; closing it by dismissal finishes the activity.
        if (mConnectingDialog == null) {
            mConnectingDialog = if (null != getContext()) ConnectingDialog(getContext()!!) else null
            mConnectingDialog!!.setOnDismissListener(object : ConnectingDialog.OnDismissListener {
                override fun onDismiss() {
                    requireActivity().finish()
                }
            })
        }
        // If neither a success nor an offline event arrives within 12 seconds, reconOvertimeRun
        // swaps this dialog for the reconnect prompt.
        mHandler.postDelayed(reconOvertimeRun, RECONNECT_OVERTIME)
        PopupRequest.PopupBuilder(getContext()).dismissOnTouchOutside(false).asCustom(mConnectingDialog).show()
    }

    //fusion hide loading screen
    private fun hideReconnectLoadingLayout() {
        // Removes the timeout first so it cannot reopen the prompt after the layout is already
        // gone.
        mHandler.removeCallbacks(reconOvertimeRun)
        if (mConnectingDialog != null && mConnectingDialog!!.isShow) {
            mConnectingDialog!!.dismissByCode()
        }
    }


    private fun openCutOffPowerSupplyTipsDialog() {
        if (null == cutOffPowerSupplyTipsDialog) {
            cutOffPowerSupplyTipsDialog = CommonCenterTipsDialog(requireContext())
        }
        if (cutOffPowerSupplyTipsDialog != null && !cutOffPowerSupplyTipsDialog!!.isShow) {
            cutOffPowerSupplyTipsDialog!!.isShowRed(false)
            cutOffPowerSupplyTipsDialog!!.setContent(getString(R.string.battery_power_cutoff_tips))
            cutOffPowerSupplyTipsDialog!!.setCancel(getString(R.string.common_cancel))
            cutOffPowerSupplyTipsDialog!!.setConfirm(getString(R.string.common_confirm))
            // Shows the next-time option that CutOffConfirmListener checks through
            // isShowTipsNextTime.
            cutOffPowerSupplyTipsDialog!!.setShowNextTips(true)
            cutOffPowerSupplyTipsDialog!!.setCurrentTitle(getString(R.string.battery_power_cutoff))
            cutOffPowerSupplyTipsDialog!!.setOnClickListener(CutOffConfirmListener(cutOffPowerSupplyTipsDialog!!,this))
            PopupRequest.PopupBuilder(requireContext()).dismissOnTouchOutside(false).asCustom(cutOffPowerSupplyTipsDialog).show()
        }
    }

    private fun openGetDataFailDialog() {
        if (getDataFailTipsDialog == null) {
            getDataFailTipsDialog = CommonCenterTipsDialog(requireContext())
        }
        if (getDataFailTipsDialog != null && !getDataFailTipsDialog!!.isShow) {
            getDataFailTipsDialog!!.isShowRed(false)
            getDataFailTipsDialog!!.setContent(getString(R.string.battery_data_access_failure))
            getDataFailTipsDialog!!.setCancel(getString(R.string.common_cancel))
            getDataFailTipsDialog!!.setConfirm(getString(R.string.common_retry))
            getDataFailTipsDialog!!.setCurrentTitle(null)
            getDataFailTipsDialog!!.setOnClickListener(object : CommonCenterTipsDialog.ClickListener {
                override fun clickCancel() {}
                // Retry sends the request again. Setting loadingEvent to true reopens the mask,
                // which restarts the 5-second timeout.
                override fun clickConfirm() {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().batteryAllInfo, App.getInstance().mDevice)
                    viewModel.loadingEvent.value = true
                }

                override fun onDismiss() {}
            })
            PopupRequest.PopupBuilder(requireContext()).dismissOnTouchOutside(false).asCustom(getDataFailTipsDialog).show()
        }
    }

    private fun openPortUnloadTipsDialog() {
        if (portUnloadTipsDialog == null) {
            portUnloadTipsDialog = CommonCenterTipsDialog(requireContext())
        }
        if (portUnloadTipsDialog != null && !portUnloadTipsDialog!!.isShow) {
            portUnloadTipsDialog!!.isShowRed(false)
            portUnloadTipsDialog!!.setContent(getString(R.string.battery_check_connect))
            // These tips have a single button: the cancel slot carries the OK text and the confirm
            // slot is null.
            portUnloadTipsDialog!!.setCancel(getString(R.string.common_confirm))
            portUnloadTipsDialog!!.setConfirm(null)
            portUnloadTipsDialog!!.setCurrentTitle(getString(R.string.wifi_tips))
            portUnloadTipsDialog!!.setOnClickListener(PortUnloadClickListener())
            PopupRequest.PopupBuilder(requireContext()).dismissOnTouchOutside(false).asCustom(portUnloadTipsDialog).show()
        }
    }

    private fun openPreviousInstructionTipsDialog() {
        if (previousInstructionTipsDialog == null) {
            previousInstructionTipsDialog = CommonCenterTipsDialog(requireContext())
        }
        if (previousInstructionTipsDialog != null && !previousInstructionTipsDialog!!.isShow) {
            previousInstructionTipsDialog!!.isShowRed(false)
            previousInstructionTipsDialog!!.setContent(getString(R.string.battery_previous_instructiont))
            previousInstructionTipsDialog!!.setCancel(getString(R.string.common_confirm))
            previousInstructionTipsDialog!!.setConfirm(null)
            previousInstructionTipsDialog!!.setCurrentTitle(getString(R.string.wifi_tips))
            previousInstructionTipsDialog!!.setOnClickListener(PreviousInstructionClickListener())
            PopupRequest.PopupBuilder(requireContext()).dismissOnTouchOutside(false).asCustom(previousInstructionTipsDialog).show()
        }
    }

    /**
     * fusion common tip dialog
     */
    private fun showBatteryCommonTipDialog() {
        val batteryInfoDialog = BatteryInfoDialog()
        batteryInfoDialog.dialogType = BatteryInfoDialog.CELL_TEMP_INFO
        val fragmentManager = requireFragmentManager()
        batteryInfoDialog.show(fragmentManager, BatteryInfoDialog::class.java.simpleName)
    }


    /**
     * Cause 1 maps to a strategy power cut, 2 to over-temperature (variant 2 when charging state
     * is 1), and 3 or 4 to over-current. Any other cause shows nothing.
     */
    private fun openWarnTipsByDisconnectCause(disconnectCause: Int, portChargeState: Int) {
        when (disconnectCause) {
            1 -> showPortInfoTipDialog(BatteryInfoDialog.STRATEGY_POWER_OUTAGE_INFO)
            2 -> if (portChargeState == 1) {
                showPortInfoTipDialog(BatteryInfoDialog.OVER_TEMP_2_INFO)
            } else {
                showPortInfoTipDialog(BatteryInfoDialog.OVER_TEMP_1_INFO)
            }
            3, 4 -> showPortInfoTipDialog(BatteryInfoDialog.OVER_CURRENT_INFO)
            else -> {}
        }
    }

    private fun showFusionLoadingMaskLayer() {
        if (!DialogUtils.isDialogFragmentShowing(loadingMaskLayout)) {
            if (!loadingMaskLayout.isShowing() && !loadingMaskLayout.isAdded) {
                // Closing the mask by other means also sets loadingEvent to false, so the
                // view-model state matches the screen.
                loadingMaskLayout.setOnDialogDismissListener { viewModel.loadingEvent.value = false }
                try {
                    val fragmentManager = requireFragmentManager()
                    loadingMaskLayout.show(fragmentManager, loadingMaskLayout.javaClass.simpleName)
                    // Each time the mask is shown, a fresh 5-second window opens for a type-1
                    // update to arrive.
                    isGetDataSuccess = false
                    mHandler.sendEmptyMessageDelayed(MSG_GET_DATA_OVERTIME, 5000)
                } catch (e: Exception) {
                    // Show can throw, for example after the state is saved; the error is only
                    // logged.
                    LogUtils.e(e)
                }
            }
        }
    }

    private fun hideFusionLoadingMaskLayer() {
        try {
            loadingMaskLayout.dismiss()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun showPortInfoTipDialog(porType: Int) {
        val batteryInfoDialog = BatteryInfoDialog()
        batteryInfoDialog.dialogType = porType
        val fragmentManager = requireFragmentManager()
        batteryInfoDialog.show(fragmentManager, BatteryInfoDialog::class.java.simpleName)
    }

    /**
     * Replaces this fragment's Resources configuration with default values; the context parameter
     * is not read.
     */
    private fun attachBaseContext(context: Context) {
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private var isGetDataSuccess = false
    /**
     * Runs on the main looper, so handling messages here can touch views. Every message and
     * runnable of this fragment goes through this handler.
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val type = msg.what
            when (type) {
                // fusion poll the battery info and schedule the next query
                MSG_CYCLIC_QUERY_BATTERY_INFO -> {
                    if (currentDev != null && currentDev.deviceMac != null) {
                        val device = App.getInstance().mDevice
                        if (device != null) {
                            val batteryInfo = BleDeviceControl.getInstance().batteryAllInfo
                            BleDeviceControl.getInstance().write(batteryInfo, device)
                        }
                    }
                    // Reschedules itself even when no device is set, so polling continues until
                    // removeCallbacksAndMessages(null).
                    sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_BATTERY_INFO, mDelayMillis)
                }
                MSG_GET_DATA_OVERTIME -> {
                    // Acts only if no type-1 battery update arrived after the mask was shown.
                    if (!isGetDataSuccess) {
                        hideFusionLoadingMaskLayer()
                        openGetDataFailDialog()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reconnect timeout in milliseconds, which is 12 seconds.
     */
    private val RECONNECT_OVERTIME:Long = 12000
    /**
     * Posted by showReconnectLoadingLayout and removed by hideReconnectLoadingLayout.
     */
    private val reconOvertimeRun = Runnable {
        openReconnectDialog()
        hideReconnectLoadingLayout()
    }


    companion object {
        @JvmField
        val SHOW_TIPS_NEXT_TIME_SP = "SHOW_TIPS_NEXT_TIME_SP"
        val MSG_CYCLIC_QUERY_BATTERY_INFO = 1
        val MSG_GET_DATA_OVERTIME = 2
        /**
         * Polling interval in milliseconds, used for both the first and every repeated battery
         * query.
         */
        val mDelayMillis: Long = 1000

        @JvmField
        val KEY_BATTERY_HEALTH_INFO = "KEY_BATTERY_HEALTH_INFO"
        @JvmField
        val KEY_BATTERY_STRATEGY_INFO = "KEY_BATTERY_STRATEGY_INFO"
    }
}
