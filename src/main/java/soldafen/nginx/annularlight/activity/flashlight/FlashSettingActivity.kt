/*
 * Shows and edits the settings of one flash light device. initData copies the MAC, name, both
 * device objects and the firmware info from the launching intent into the view model, loads the
 * stored device list and picks which rows to show; initViewObservable then wires the click,
 * spinner and text listeners. Most rows open a child activity for a result, and onActivityResult
 * copies what comes back into viewModel.currentFlashLightDevice and rebinds the layout. Trigger
 * method and time-lapse changes are written to the device at once through BleDeviceControl, and
 * 2.4G channel, group and id changes go through viewModel.send24GParameterData. The back button,
 * the back arrow and the delete flow all leave through finishByResult, which hands the edited
 * device back to the caller.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton

import androidx.activity.addCallback

import java.util.Timer
import java.util.TimerTask

import me.goldze.mvvmhabit.base.BaseActivity

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.fragment.SceneFragment
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel

import unnamed.BleDeviceControl
import unnamed.ConfirmDialogFragment
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.DeviceEditUtil
import unnamed.EditButtonDialog
import unnamed.FlashSettingBinding
import unnamed.SpinnerTextAdapter
import unnamed.SoldafenDevice
import unnamed.ParamRepository
import unnamed.ProjectorCommands
import unnamed.StatusBarInsets
import com.blankj.utilcode.util.ToastUtils as ToastUtils2
import unnamed.TimeUtils

class FlashSettingActivity : BaseActivity<FlashSettingBinding, FlashSettingViewModel>() {
    /**
     * Set in onActivityResult: true only when an option was just enabled while flashMode had a
     * value that conflicts with it (burst with 2, time lapse with 1, CCT with any nonzero mode).
     */
    var changeFlashModeTag = false
    private var delDialog: ConfirmDialogFragment? = null
    /**
     * Read from the extras; when true, a finished delete also opens SceneFragment for the current
     * scene after returning the result.
     */
    var isLastDev = false
    /**
     * Stays false when the MAC is null or matches no stored device, because initData only sets it
     * after a match.
     */
    private var isSupportFlashType = false
    /**
     * Loaded once in initData from DataSyncUtils2.getAllDevice(); getDeviceForMac and renameDevice
     * dereference it with !!, so they must not run before initData.
     */
    private var soldafenDevices: List<SoldafenDevice>? = null
    var isSpChFirst = true // 给默认first进行屏蔽
    /**
     * Same role as isSpChFirst, for the group spinner: its first onItemSelected call is swallowed.
     */
    var isSpGrpFirst = true

    override fun initVariableId(): Int {
        // Handed to BaseActivity as the binding variable id under which the view model is bound to
        // the layout.
        return 23
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_setting
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
        val bundle = intent.extras
        if (bundle != null) {
            viewModel!!.currentMac = bundle.getString("current_mac")
            viewModel!!.deviceName.set(bundle.getString("device_name"))
            isLastDev = bundle.getBoolean(FlashMainContrlFragment.KEY_FLASH_IS_LAST_DEV)
            // Both parcelable devices are required: if either is missing, the elvis throws
            // NullPointerException and the activity fails during setup.
            viewModel!!.currentFlashLightDevice = bundle.getParcelable(
                FlashMainContrlFragment.KEY_FLASH_DEVICE
            )
                ?: throw kotlin.NullPointerException()
            viewModel!!.flashBleDevice = bundle.getParcelable(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE
            )
                ?: throw kotlin.NullPointerException()
            // Seeds the observable from the stored device so the trigger rows show the saved
            // choice when the screen opens.
            viewModel!!.triggerMethod.set(viewModel!!.currentFlashLightDevice.triggerMethod)

            // The three firmware objects are optional; they are held only so the advanced-settings
            // row can forward them.
            viewModel!!.mDeviceVersion =
                bundle.getParcelable<Parcelable?>("KEY_DEVICE_VERSION") as FirmwareVersion?
            viewModel!!.mServerVersion =
                bundle.getParcelable<Parcelable?>("KEY_SERVER_VERSION") as FirmwareVersion?
            viewModel!!.mFirmwareJsonObject =
                bundle.getParcelable<Parcelable?>("KEY_SERVER_JSON") as FirmwareJsonObject?
        }

        // Records flashMode as it was on entry, before switchTriggerMethod or any result in this
        // screen can change it.
        viewModel!!.mStartflashMode = viewModel!!.currentFlashLightDevice.flashMode
        viewModel!!.read()
        soldafenDevices = DataSyncUtils2.getAllDevice()
        bindingData()
        // Any refresh posted by the view model rebinds the same device object, so changes it makes
        // to that object reach the views.
        viewModel!!.mRefreshEvent
            .observe(this) { bindingData() }
        // Row visibility needs a stored device whose MAC matches exactly; with no match, both rows
        // keep their layout defaults and the flash-type label is not filled.
        if (viewModel!!.currentMac != null) {
            val soldafenDevice: SoldafenDevice? =
                getDeviceForMac(viewModel!!.currentMac!!)
            if (soldafenDevice != null) {
                // Supported types get the flash-type row rlFlashType and hide the CCT row rlCctConstant. The other types
                // get the reverse.
                isSupportFlashType =
                    DeviceTypeHelper
                        .isSupportFlashType(soldafenDevice.deviceType)
                if (isSupportFlashType) {
                    binding.rlFlashType.visibility = View.VISIBLE
                    binding.rlCctConstant.visibility = View.GONE
                    updateFlashType()
                } else {
                    binding.rlFlashType.visibility = View.GONE
                    binding.rlCctConstant.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun bindingData() {
        // data-binding variable id of the flash light device
        binding.setVariable(6, viewModel!!.currentFlashLightDevice)
        // Applies the binding now instead of at the next frame, so code that runs right after this
        // call sees the updated views.
        binding.executePendingBindings()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // initOnClickEvents reads currentFlashLightDevice (for example ch and grp for the
        // spinners), so it has to run after initData has filled it.
        initView()
    }

    /**
     * Created while the activity is being constructed, so it is bound to the main thread's looper
     * and its messages can touch views directly.
     */
    private val mUiHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI_DELETE_DEVICE -> {
                    binding.loadingView.visibility = View.GONE
                    Log.e("TAG_SettingActivity", "UPDAT_UI_DELETE_DEVICE->")
                    // A device that is not the last one gets an empty name before the result is
                    // built, so the caller receives the device with deviceName cleared.
                    if (!isLastDev) {
                        viewModel!!.currentFlashLightDevice.deviceName = ""
                        finishByResult()
                    } else {
                        // The result is set and the view model finishes first; the scene screen is
                        // then started from this context with the app's current scene.
                        finishByResult()
                        val bundle = Bundle()
                        bundle.putParcelable("KEY_SCENE", App.getInstance().currentScene)
                        startContainerActivity(
                            SceneFragment::class.java.getCanonicalName(),
                            bundle
                        )
                    }
                }

                UPDATE_UI_DELETE_DEVICE_BACK -> {
                    Log.e("TAG_SettingActivity", "UPDAT_UI_DELETE_DEVICE->")
                    // Goes through the dispatcher, which runs the callback registered in onCreate
                    // and so ends in finishByResult.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * Result contract for the caller: RESULT_OK, KEY_NEED_UPDATE_FLASH_DATA set to true, and the
     * edited device under KEY_FLASH_DEVICE. The back button, the back arrow and the delete handler
     * all leave through here.
     */
    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra(
            FlashMainContrlFragment.KEY_NEED_UPDATE_FLASH_DATA,
            true
        )
        intent.putExtra(
            FlashMainContrlFragment.KEY_FLASH_DEVICE,
            viewModel!!.currentFlashLightDevice
        )
        setResult(RESULT_OK, intent)
        viewModel!!.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default back behaviour, so a back press returns the edited device instead
        // of finishing with no result.
        onBackPressedDispatcher.addCallback(this) { finishByResult() }
    }

    /**
     * Linear search by MAC that returns null when there is no match. It needs soldafenDevices, which
     * initData loads.
     */
    private fun getDeviceForMac(deviceMac: String): SoldafenDevice? {
        if (soldafenDevices!!.size > 0) {
            for (soldafenDevice: SoldafenDevice in soldafenDevices!!) {
                // Exact string comparison, so a MAC that differs only in letter case does not
                // match.
                if (soldafenDevice.deviceMac == deviceMac) {
                    return soldafenDevice
                }
            }
        }
        return null
    }

    private fun initOnClickEvents() {
        // The title-bar arrow does what the system back does: it returns the result and finishes.
        binding.ivSettingBack.setOnClickListener(View.OnClickListener { v: View? -> finishByResult() })

        (binding.rlBurstMode.setOnClickListener(View.OnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putInt("commandType", 0)
            bundle.putString("optionTitle", getString(R.string.flash_burst_mode))
            bundle.putString("option1", resources.getString(R.string.enable))
            bundle.putString("option2", resources.getString(R.string.disable))
            bundle.putBoolean("isShowSubDes", false)
            bundle.putString(
                "optionDes",
                (getString(R.string.flash_burst_mode_tip)
                        + "\n"
                        + getString(R.string.flash_burst_mode_applicable_modes))
            )
            bundle.putInt(
                "selectedIndex", if (viewModel!!.currentFlashLightDevice.isBurstMode) 0 else 1
            )
            bundle.putParcelable(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice
            )
            val optionIntent: Intent = Intent(this, OptionActivity::class.java).putExtras(bundle)
            startActivityForResult(optionIntent, BURST_MODE_REQUEST_CODE)
        }))

        (binding.rlCctConstant.setOnClickListener { it: View? ->
            val bundle = Bundle()
            bundle.putInt("commandType", 1)
            bundle.putString("optionTitle", getString(R.string.flash_cct))
            bundle.putString("option1", resources.getString(R.string.enable))
            bundle.putString("option2", resources.getString(R.string.disable))
            bundle.putBoolean("isShowSubDes", false)
            bundle.putString("optionDes", (getString(R.string.flash_cct_offset_tip)
                    + "\n"
                    + getString(R.string.flash_m_non_high_speed_mode)))
            bundle.putInt(
                "selectedIndex", if (viewModel!!.currentFlashLightDevice.isCCTMode) 0 else 1
            )
            bundle.putParcelable(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice
            )
            val cctIntent: Intent = Intent(this, OptionActivity::class.java).putExtras(bundle)
            startActivityForResult(cctIntent, CCT_MODE_REQUEST_CODE)
        })

        (binding.rlFlashType.setOnClickListener { it: View? ->
            val bundle: Bundle = Bundle()
            bundle.putInt("selectedIndex", viewModel!!.currentFlashLightDevice.flashType)
            bundle.putParcelable(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice
            )
            val indexIntent: Intent = Intent(this, FlashTypeActivity::class.java).putExtras(bundle)
            startActivityForResult(indexIntent, FLASH_TYPE_REQUEST_CODE)
        })

        (binding.rlTlPg.setOnClickListener(View.OnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putBoolean("isTimeLapse", viewModel!!.currentFlashLightDevice.isTimeLapse)
            bundle.putInt("timeLapseDelay", viewModel!!.currentFlashLightDevice.timeLapseDelay)
            val intent = Intent(this@FlashSettingActivity, TimeLapseActivity::class.java).putExtras(bundle)
            startActivityForResult(intent, TIME_LAPSE_REQUEST_CODE)
        }))

        (binding.rlModelingLight.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("commandType", 2)
            bundle.putString("optionTitle", getString(R.string.flash_motif_mode))
            bundle.putString("option1", "CONT")
            bundle.putString("option2", "INTER")
            bundle.putBoolean("isShowSubDes", true)
            bundle.putString("subDes1", getString(R.string.flash_motif_continuous_on))
            bundle.putString("subDes2", getString(R.string.flash_motif_off))
            bundle.putString("optionDes", "")
            bundle.putInt("selectedIndex", viewModel!!.currentFlashLightDevice.MOTIFMode)
            bundle.putParcelable(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice
            )
            val intent = Intent(this, OptionActivity::class.java).putExtras(bundle)
            startActivityForResult(intent, MOTIF_MODE_REQUEST_CODE)
        })

        (binding.ll24gWifi.setOnClickListener {
            // Writes trigger method 0, then checks once more 100 ms later on the UI thread.
            // Because switchTriggerMethod(0) has just set the observable to 0, the second write
            // for method 1 happens only if something sets it to 1 within those 100 ms. The timer
            // cancels itself after its single run.
            switchTriggerMethod(0)
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    runOnUiThread { if (viewModel!!.triggerMethod.get() == 1) switchTriggerMethod(1) }
                }
            }, 100)
        })

        (binding.rlS1Once.setOnClickListener { switchTriggerMethod(1) })

        (binding.rlS2Twice.setOnClickListener { switchTriggerMethod(2) })

        (binding.rlPc.setOnClickListener { switchTriggerMethod(3) })

        // Opens the rename dialog (funType 0) only when the current MAC matches a stored device;
        // otherwise the tap does nothing.
        binding.rlSettingDeviceName.setOnClickListener {
            val soldafenDevice: SoldafenDevice? =
                getDeviceForMac(viewModel!!.currentMac!!)
            soldafenDevice?.let { toShowDialogConnctStation(0, 0, it) }
        }

        // Forwards the current advanced values and firmware info. The result comes back under
        // StandbyTimeActivity's keys and is handled under ADVANCED_SETTING_REQUEST_CODE.
        binding.rlAdvancedSetting.setOnClickListener(View.OnClickListener {
            val standbyTimeIntent: Intent = Intent(
                this, FlashAdvancedSettingActivity::class.java
            )
            val bundle: Bundle = Bundle()
            bundle.putBoolean(
                "isCallBackPrompt",
                viewModel!!.currentFlashLightDevice.isCallBackPrompt
            )
            bundle.putInt(
                "standbyTime",
                viewModel!!.currentFlashLightDevice.standbyTime
            )
            bundle.putInt("powerStep", viewModel!!.currentFlashLightDevice.powerStep)
            bundle.putInt(
                "powerDisplayMode",
                viewModel!!.currentFlashLightDevice.powerDisplayMode
            )
            bundle.putInt(
                "screenStandbyTime",
                viewModel!!.currentFlashLightDevice.screenStandbyTime
            )
            bundle.putParcelable(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE,
                viewModel!!.flashBleDevice
            )
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel!!.mDeviceVersion)
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel!!.mServerVersion)
            bundle.putParcelable("KEY_SERVER_JSON", viewModel!!.mFirmwareJsonObject)
            bundle.putInt("key_x_system_state", viewModel!!.currentFlashLightDevice.xSystem)
            standbyTimeIntent.putExtras(bundle)
            startActivityForResult(standbyTimeIntent, ADVANCED_SETTING_REQUEST_CODE)
        })

        // Channels are shown as 1 to 32 while ch is stored 1-based, so the list position is ch -
        // 1; for example ch 5 sits at position 4.
        val idArray: ArrayList<String> = ArrayList()
        for (i in 1..32) {
            idArray.add(i.toString())
        }
        val chAdapter: SpinnerTextAdapter = SpinnerTextAdapter(idArray, applicationContext)
        chAdapter.setSelectedIndex(viewModel!!.currentFlashLightDevice.ch - 1)
        binding.sp24gChannel.adapter = chAdapter

        // Groups are shown as A to E and grp is stored 0-based, so it is the list position itself;
        // for example grp 2 shows "C".
        val grpArray: ArrayList<String> = ArrayList()
        grpArray.add("A")
        grpArray.add("B")
        grpArray.add("C")
        grpArray.add("D")
        grpArray.add("E")
        val grpAdapter: SpinnerTextAdapter = SpinnerTextAdapter(grpArray, applicationContext)
        grpAdapter.setSelectedIndex(viewModel!!.currentFlashLightDevice.grp)
        binding.sp24gGroup.adapter = grpAdapter

        // The saved selection is applied before the listeners are attached; the spinner still
        // reports this initial selection to the listener once it is laid out, which is what the
        // first-call flags absorb.
        binding.sp24gChannel.setSelection(viewModel!!.currentFlashLightDevice.ch - 1)
        binding.sp24gGroup.setSelection(viewModel!!.currentFlashLightDevice.grp)

        binding.sp24gChannel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Skipping the first callback keeps the screen from sending 2.4G parameters merely
                // because it was opened.
                if (isSpChFirst) {
                    isSpChFirst = false
                    return
                }
                // Turns the 0-based position back into a 1-based channel; for example position 0
                // gives ch 1. The adapter highlight is then kept in step with it.
                viewModel!!.currentFlashLightDevice.ch = position + 1
                chAdapter.setSelectedIndex(viewModel!!.currentFlashLightDevice.ch - 1)
                viewModel!!.send24GParameterData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        binding.sp24gGroup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isSpGrpFirst) {
                    isSpGrpFirst = false
                    return
                }
                // Position is stored as it is, since grp is 0-based.
                viewModel!!.currentFlashLightDevice.grp = position
                grpAdapter.setSelectedIndex(viewModel!!.currentFlashLightDevice.grp)
                viewModel!!.send24GParameterData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.deviceIdEdit.setFilters(arrayOf(TimeUtils.getNumberRangeFilter(1, 99)))
        binding.deviceIdEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // An empty field stores id 0, the same value the switch stores when it is off. Any
            // other text is parsed with toInt, so only digits may reach this point.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    viewModel!!.currentFlashLightDevice.id = s.toString().toInt()
                } else {
                    viewModel!!.currentFlashLightDevice.id = 0
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the one that empties the field, so the light
                // receives each change as it is typed.
                viewModel!!.send24GParameterData()
            }
        })

        // When switched on, the typed id is adopted, or 0 if the field is empty; when switched
        // off, id becomes 0 and the field is hidden. Both paths send the parameters.
        binding.deviceIdSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (binding.deviceIdEdit.getText() != null && binding.deviceIdEdit.getText().isNotEmpty()) {
                    viewModel!!.currentFlashLightDevice.id =
                        binding.deviceIdEdit.getText().toString().toInt()
                } else {
                    viewModel!!.currentFlashLightDevice.id = 0
                }
                binding.deviceIdEdit.visibility = View.VISIBLE
            } else {
                viewModel!!.currentFlashLightDevice.id = 0
                binding.deviceIdEdit.visibility = View.GONE
            }
            viewModel!!.send24GParameterData()
        }

        // The confirm dialog appears only when the current MAC matches a stored device.
        binding.rlDeleteDevice.setOnClickListener(View.OnClickListener {
            val soldafenDevice: SoldafenDevice? =
                getDeviceForMac(viewModel!!.currentMac!!)
            soldafenDevice?.let { showMultiDeleteDialog(it) }
        })
    }

    private fun initView() {
        initOnClickEvents()
    }

    /**
     * An empty name only shows a toast and changes nothing. Otherwise the first stored device with
     * this MAC gets the new name. A record still marked ADD keeps that status instead of being set
     * to EDIT; the record is then saved with update() and the scene is synced in the background.
     */
    private fun renameDevice(
        mac: String,
        newName: String
    ) {
        if (newName.length > 0) {
            for (soldafenDevice: SoldafenDevice in soldafenDevices!!) {
                if (soldafenDevice.deviceMac == mac) {
                    soldafenDevice.modifiedName = newName
                    viewModel!!.currentFlashLightDevice.deviceName = newName
                    if (soldafenDevice.realStatus != DataSyncStatus.ADD.code) {
                        soldafenDevice.realStatus = DataSyncStatus.EDIT.code
                    }
                    soldafenDevice.update()
                    DataSyncUtils.syncSceneSilently()
                    break
                }
            }
        } else {
            ToastUtils2.showShort(R.string.input_devices_name)
        }
    }

    private fun showMultiDeleteDialog(soldafenDevice: SoldafenDevice) {
        delDialog = ConfirmDialogFragment() // 单删的删除弹窗
        delDialog!!.setOnPositiveButtonListener {
            // A MAC without ':' skips every record deletion and goes straight to the handler, with
            // no delay and no loading view.
            if (!viewModel!!.currentMac!!.contains(":")) {
                mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE)
                delDialog!!.dismiss()
                return@setOnPositiveButtonListener
            }
            // The deletion path depends on the connection type; deviceType 23 also has its page
            // status removed by MAC before the old-style delete.
            if (DeviceConfigHelper.getConnectionType(soldafenDevice.deviceType) == 1) {
                // 2.4G的蓝牙设备删除
                val device: MutableList<SoldafenDevice> = ArrayList()
                device.add(soldafenDevice)
                DeviceEditUtil.delete24GBleDeviceList(device)
            } else if (soldafenDevice.deviceType == 23) {
                ParamRepository.deletePageStatusByMac(soldafenDevice.deviceMac)
                DeviceEditUtil.delOldBleDevice(soldafenDevice)
            } else {
                DeviceEditUtil.delOldBleDevice(soldafenDevice)
            }
            // Syncs the scene after the local deletion has been done.
            DataSyncUtils.syncSceneSilently()
            // The 500 ms delay keeps the progress view loadingView visible before the handler hides it and
            // leaves. Showing loadingView after posting is fine, because the message cannot run before this
            // listener returns.
            mUiHandler.sendEmptyMessageDelayed(UPDATE_UI_DELETE_DEVICE, 500)
            binding.loadingView.visibility = View.VISIBLE
        }
        delDialog!!.show(
            getSupportFragmentManager(),
            ConfirmDialogFragment::class.java.getSimpleName()
        )
    }

    /**
     * Keeps the observable and the device model in step, then writes the switch command to the
     * light. For example, switchTriggerMethod(2) sets triggerMethod to 2 and flashMode to 0; only
     * method 0 leaves flashMode untouched.
     */
    private fun switchTriggerMethod(triggerMethod: Int) {
        viewModel!!.triggerMethod.set(triggerMethod)
        viewModel!!.currentFlashLightDevice.triggerMethod = triggerMethod
        BleDeviceControl.getInstance()
            .write(
                ProjectorCommands.getInstance().switchTriggerMode(triggerMethod), viewModel!!.flashBleDevice
            )
        if (triggerMethod != 0) {
            viewModel!!.currentFlashLightDevice.flashMode = 0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored and do not rebind; every branch for a RESULT_OK result
        // ends in bindingData.
        if (resultCode == RESULT_OK) {
            if (requestCode == BURST_MODE_REQUEST_CODE) {
                // A missing data intent gives a null index, which counts as disabled. Example:
                // enabling burst while flashMode is 2 sets changeFlashModeTag to true, and
                // disabling it sets the tag to false.
                val index = data?.getIntExtra(
                    OptionActivity.OPTION_INDEX, 0
                )
                viewModel!!.currentFlashLightDevice.isBurstMode =
                    index != null && index == 0
                changeFlashModeTag =
                    viewModel!!.currentFlashLightDevice.isBurstMode && viewModel!!.currentFlashLightDevice.flashMode == 2
            } else if (requestCode == TIME_LAPSE_REQUEST_CODE) {
                // This branch requires data, as do the motif and advanced branches; the new
                // time-lapse state is written to the light at once.
                val isTimeLapse =
                    data!!.getBooleanExtra(TimeLapseActivity.TIME_LAPSE_IS_OPEN, false)
                val delay = data.getIntExtra(TimeLapseActivity.TIME_LAPSE_DELAY, 0)
                viewModel!!.currentFlashLightDevice.isTimeLapse = isTimeLapse
                viewModel!!.currentFlashLightDevice.timeLapseDelay = delay
                changeFlashModeTag =
                    viewModel!!.currentFlashLightDevice.isTimeLapse && viewModel!!.currentFlashLightDevice.flashMode == 1
                BleDeviceControl.getInstance()
                    .write(
                        ProjectorCommands.getInstance()
                            .setTimeLapseData(
                                viewModel!!.currentFlashLightDevice.isTimeLapse,
                                viewModel!!.currentFlashLightDevice.timeLapseDelay
                            ), viewModel!!.flashBleDevice
                    )
            } else if (requestCode == CCT_MODE_REQUEST_CODE) {
                val index = data?.getIntExtra(
                    OptionActivity.OPTION_INDEX, 0
                )
                // An index of 0 enables CCT. The tag is true when CCT is enabled while flashMode
                // is anything other than 0.
                viewModel!!.currentFlashLightDevice.isCCTMode = index != null && index == 0
                changeFlashModeTag =
                    viewModel!!.currentFlashLightDevice.isCCTMode && viewModel!!.currentFlashLightDevice.flashMode != 0
            } else if (requestCode == MOTIF_MODE_REQUEST_CODE) {
                val index = data?.getIntExtra(
                    OptionActivity.OPTION_INDEX, 0
                )
                viewModel!!.currentFlashLightDevice.MOTIFMode = index!!
            } else if (requestCode == ADVANCED_SETTING_REQUEST_CODE) {
                // Missing extras fall back to false and 0.
                val isCallBackPrompt =
                    data!!.getBooleanExtra(StandbyTimeActivity.IS_CALLBACK_PROMPT, false)
                viewModel!!.currentFlashLightDevice.isCallBackPrompt = isCallBackPrompt
                val standbyTime = data.getIntExtra(
                    StandbyTimeActivity.STANDBY_TIME,
                    0
                )
                viewModel!!.currentFlashLightDevice.standbyTime = standbyTime
                val powerStep = data.getIntExtra(
                    StandbyTimeActivity.POWER_STEP,
                    0
                )
                viewModel!!.currentFlashLightDevice.powerStep = powerStep
                val powerDisplayMode =
                    data.getIntExtra(StandbyTimeActivity.POWER_DISPLAY_MODE, 0)
                viewModel!!.currentFlashLightDevice.powerDisplayMode = powerDisplayMode
                val screenStandbyTime =
                    data.getIntExtra(StandbyTimeActivity.SCREEN_STANDBY_TIME, 0)
                viewModel!!.currentFlashLightDevice.screenStandbyTime = screenStandbyTime
            } else if (requestCode == FLASH_TYPE_REQUEST_CODE) {
                // A missing result defaults to type 0. Type 1 turns CCT mode on and any other type
                // turns it off; for example, type 2 clears isCCTMode and shows the rapid-solid
                // label.
                var iFlashType = data?.getIntExtra(
                    OptionActivity.OPTION_INDEX, 0
                )
                if (iFlashType == null) {
                    iFlashType = 0
                }
                viewModel!!.currentFlashLightDevice.flashType = iFlashType
                if (iFlashType == 1) {
                    viewModel!!.currentFlashLightDevice.isCCTMode = true
                } else {
                    viewModel!!.currentFlashLightDevice.isCCTMode = false
                }
                updateFlashType()
            }
            bindingData()
        }
    }

    /**
     * funType 0 renames and funType 1 deletes. The delete path mirrors showMultiDeleteDialog
     * without the deviceType 23 branch and without the delayed finish.
     */
    fun toShowDialogConnctStation(
        dialogType: Int,
        funType: Int,
        device: SoldafenDevice
    ) {
        val dialog: EditButtonDialog = EditButtonDialog(this, dialogType, 0)
        if (funType == 0) {
            dialog.setTitle(resources.getString(R.string.favorites_rename))
            dialog.setEditText(viewModel!!.deviceName.get() as String?)
        } else if (funType == 1) {
            dialog.setCount(resources.getString(R.string.favorites_progress_delete_title))
            dialog.setYex(resources.getString(R.string.favorites_action_delete))
        }
        dialog.setYesOnclickListener(null) { str: String? ->
            if (funType == 0) {
                // With no ':' in the MAC, only the displayed name changes and no stored record is
                // touched.
                if (!viewModel!!.currentMac!!.contains(":")) {
                    viewModel!!.deviceName.set(str)
                } else {
                    viewModel!!.deviceName.set(str)
                    renameDevice(viewModel!!.currentMac!!, str!!)
                }
            } else if (funType == 1) {
                if (!viewModel!!.currentMac!!.contains(":")) {
                    dialog.dismiss()
                    return@setYesOnclickListener
                }
                if (DeviceConfigHelper.getConnectionType(device.deviceType) == 1) {
                    val devices: MutableList<SoldafenDevice> = ArrayList()
                    devices.add(device)
                    DeviceEditUtil.delete24GBleDeviceList(devices)
                } else {
                    DeviceEditUtil.delOldBleDevice(device)
                }
                DataSyncUtils.syncSceneSilently()
            }
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(null) {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Posts the label update to the UI thread; any value other than 0, 1 or 2 falls back to the
     * normal label.
     */
    private fun updateFlashType() {
        runOnUiThread {
            when (viewModel!!.currentFlashLightDevice.flashType) {
                0 -> binding.tvFlashType.text = resources.getString(R.string.flash_type_normal)
                1 -> binding.tvFlashType.text = resources.getString(R.string.flash_type_cct_constant)
                2 -> binding.tvFlashType.text = resources.getString(R.string.flash_type_rapid_solid)
                else -> binding.tvFlashType.text = resources.getString(R.string.flash_type_normal)
            }
        }
    }

    /**
     * The request codes tell the child activities' results apart in onActivityResult; the message
     * codes are the `what` values for mUiHandler.
     */
    companion object {
        val BURST_MODE_REQUEST_CODE: Int = 0x1
        val TIME_LAPSE_REQUEST_CODE: Int = 0x2
        val CCT_MODE_REQUEST_CODE: Int = 0x3
        val MOTIF_MODE_REQUEST_CODE: Int = 0x4
        val ADVANCED_SETTING_REQUEST_CODE: Int = 0x5
        val FLASH_TYPE_REQUEST_CODE: Int = 0x6
        val UPDATE_UI_DELETE_DEVICE: Int = 0x2711
        val UPDATE_UI_RENAME_SUCCESS: Int = 0x2712
        val UPDATE_UI_DELETE_DEVICE_BACK: Int = 0x2713
    }
}
