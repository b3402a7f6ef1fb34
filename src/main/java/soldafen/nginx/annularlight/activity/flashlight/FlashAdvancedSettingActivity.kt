/*
 * Shows the advanced settings of a BLE flash device and returns any edited settings to the screen
 * that opened it. Settings arrive as intent extras and go into observable fields on the view
 * model. Switches write changes straight to the device through sendAdvancedSettingData. The other
 * settings are edited in child activities: each is opened with getNextActivityBundle and its
 * result is read back in onActivityResult. If the extras hold no complete firmware version, the
 * version is requested from the device over BLE and the title updates when the view model signals
 * it. Both back paths go through finishByResult, which sends the current values back with
 * RESULT_OK.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.addCallback
import com.blankj.utilcode.util.LogUtils
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.VersionActivity
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel
import unnamed.BleDeviceControl
import unnamed.FlashAdvancedSettingBinding
import unnamed.ProjectorCommands
import unnamed.StatusBarInsets

class FlashAdvancedSettingActivity :
    BaseActivity<FlashAdvancedSettingBinding, FlashAdvancedSettingViewModel>() {

    /**
     * The three request codes, 1 to 3, are what onActivityResult uses to tell which child screen
     * returned a result.
     */
    companion object {

        val STANDBY_TIME_REQUEST_CODE = 1

        val POWER_DISPLAY_MODE_REQUEST_CODE = 2

        val SCREEN_STANDBY_TIME_REQUEST_CODE = 3

    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_advanced_setting
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        //让布局向上移
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(
            binding.imageViewFirst, 10F, App.getInstance().mApplication
        )

        viewModel.initData(this)

        // Every extra is read only when extras exist. The keys must match those written by the
        // caller and by getNextActivityBundle.
        val bundle = intent.extras
        bundle?.apply {
            viewModel.isCallBackPrompt.set(bundle.getBoolean("isCallBackPrompt"))
            viewModel.standbyTime.set(bundle.getInt("standbyTime"))
            viewModel.powerStep.set(bundle.getInt("powerStep"))
            viewModel.powerDisplayMode.set(bundle.getInt("powerDisplayMode"))
            viewModel.screenStandbyTime.set(bundle.getInt("screenStandbyTime"))
            viewModel.flashBleDevice =
                bundle.getParcelable<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!!
            viewModel.mDeviceVersion = bundle.getParcelable("KEY_DEVICE_VERSION")
            // This flag is true only when deviceType equals 114.
            viewModel.isQ6Device.set(viewModel.flashBleDevice.deviceType == 114)
            // A version counts as known only when it is present and none of its three parts is -1.
            // For example, parts 1, 4, -1 take the else branch, which asks the device for its
            // version.
            if (viewModel.mDeviceVersion != null && (viewModel.mDeviceVersion!!
                    .firstVersionCode != -1 && viewModel.mDeviceVersion!!.secondVersionCode != -1 && viewModel.mDeviceVersion!!.thirdVersionCode != -1)
            ) {
                // Parts 1, 2, 3 are shown as "1.2.3". layoutSixth, which opens VersionActivity, is
                // made visible only in this branch.
                binding.titleTextView.text = String.format(
                    "%d.%d.%d",
                    viewModel.mDeviceVersion!!.firstVersionCode,
                    viewModel.mDeviceVersion!!.secondVersionCode,
                    viewModel.mDeviceVersion!!.thirdVersionCode
                )
                binding.layoutSixth.visibility = View.VISIBLE
            } else {
                LogUtils.d("发出请求")
                viewModel.read()
                getFirmwareUpdateInfo()
            }
            // The server version and firmware JSON are read after the version branch.
            // checkForUpdate therefore works with whatever mDeviceVersion holds at this point,
            // which may still be null if the BLE request has not answered yet.
            viewModel.mServerVersion = bundle.getParcelable("KEY_SERVER_VERSION")
            viewModel.mFirmwareJsonObject = bundle.getParcelable("KEY_SERVER_JSON")
            viewModel.checkForUpdate()
            // A missing key defaults to 0, so the X system counts as open only when the stored
            // value is exactly 1.
            val xSystemState = bundle.getInt("key_x_system_state", 0)
            viewModel.isXSystemOpen.set(xSystemState == 1)

        }

        viewModel.isSupportXSystem.set(DeviceTypeHelper.isSupportXSystem(viewModel.flashBleDevice.deviceType))

        if (DeviceTypeHelper.isSupportUnit(viewModel.flashBleDevice.deviceType)) {
            binding.layoutThird.visibility = View.VISIBLE
        } else {
            binding.layoutThird.visibility = View.GONE
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back uses the same path as the header back image, so the caller gets the same
        // result either way.
        onBackPressedDispatcher.addCallback(this) {
            finishByResult()
        }
    }


    /**
     * Packs the five current setting values under the StandbyTimeActivity key constants, always
     * with RESULT_OK, then finishes through the view model.
     */
    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra(StandbyTimeActivity.IS_CALLBACK_PROMPT, viewModel.isCallBackPrompt.get())
        intent.putExtra(StandbyTimeActivity.STANDBY_TIME, viewModel.standbyTime.get())
        intent.putExtra(StandbyTimeActivity.POWER_STEP, viewModel.powerStep.get())
        intent.putExtra(StandbyTimeActivity.POWER_DISPLAY_MODE, viewModel.powerDisplayMode.get())
        intent.putExtra(
            StandbyTimeActivity.SCREEN_STANDBY_TIME,
            viewModel.screenStandbyTime.get()
        )
        setResult(Activity.RESULT_OK, intent)
        viewModel.finish()
    }

    /**
     * 获取固件更新的信息
     */
    private fun getFirmwareUpdateInfo() {
        // Asks for firmware info, then writes the device-version command through the
        // BleDeviceControl singleton 200 ms later. The observer is tied to this activity's
        // lifecycle and refreshes the title each time mCanUpdateEvent fires with a non-null
        // mDeviceVersion. It is called only from initData, so the observer is registered once.
        viewModel?.apply {
            if (flashBleDevice != null) {
                getFirmwareInfo(viewModel.flashBleDevice)
                Handler().postDelayed({
                    BleDeviceControl.getInstance().write(
                        ProjectorCommands.instance.getDeviceVersion(),
                        viewModel.flashBleDevice
                    )
                }, 200)
                viewModel.mCanUpdateEvent.observe(this@FlashAdvancedSettingActivity) {
                    if (viewModel.mDeviceVersion != null) {
                        binding.titleTextView.text = String.format(
                            "%d.%d.%d",
                            viewModel.mDeviceVersion!!.firstVersionCode,
                            viewModel.mDeviceVersion!!.secondVersionCode,
                            viewModel.mDeviceVersion!!.thirdVersionCode
                        )
                    }
                }
            }
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    private fun initOnClickEvents() {
        binding.imageViewFirst.setOnClickListener {
            finishByResult()
        }
        binding.layoutFirst.setOnClickListener {
            startActivity(FlashFAQActivity::class.java)
        }
        // The field is updated before sendAdvancedSettingData so that the data sent includes the
        // new switch state.
        binding.switchFirst.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isCallBackPrompt.set(isChecked)
            viewModel.sendAdvancedSettingData()
        }
        binding.layoutSeventh.setOnClickListener {
            // Each child screen receives the full current state, not only the value it edits.
            startActivityForResult(
                Intent(
                    this,
                    StandbyTimeActivity::class.java
                ).putExtras(getNextActivityBundle()),
                STANDBY_TIME_REQUEST_CODE
            )
        }
        binding.layoutThird.setOnClickListener {
            startActivityForResult(
                Intent(this, PowerDisplayModeActivity::class.java).putExtras(getNextActivityBundle()),
                POWER_DISPLAY_MODE_REQUEST_CODE
            )
        }
        binding.layoutFifth.setOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    ScreenStandbyTimeActivity::class.java
                ).putExtras(getNextActivityBundle()),
                SCREEN_STANDBY_TIME_REQUEST_CODE
            )
        }
        binding.switchSecond.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isXSystemOpen.set(isChecked)
            viewModel.sendAdvancedSettingData()
        }

        // This closes the screen and opens VersionActivity with the device MAC and name, both
        // versions, the firmware JSON and the battery level. It calls finish directly rather than
        // finishByResult, so no result intent is set on this path.
        binding.layoutSixth.setOnClickListener {
            finish()
            val bundle = Bundle()
            bundle.putString("device_mac", viewModel.flashBleDevice.mac)
            bundle.putString("device_name", viewModel.flashBleDevice.nickName)
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion)
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion)
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject)
            bundle.putInt("KEY_BATTERY", viewModel.currentBattery)
            startActivity(VersionActivity::class.java, bundle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. Otherwise only the field for the returning
        // screen and its label text are updated.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == STANDBY_TIME_REQUEST_CODE) {
                // If data is null, the field is set to null.
                viewModel.standbyTime.set(data?.getIntExtra(StandbyTimeActivity.STANDBY_TIME, 0))
                binding.textViewThird.text = viewModel.getStandbyTimeTip()

            } else if (requestCode == POWER_DISPLAY_MODE_REQUEST_CODE) {
                viewModel.powerDisplayMode.set(
                    data?.getIntExtra(
                        StandbyTimeActivity.POWER_DISPLAY_MODE,
                        0
                    )
                )
                // A mode of 0 shows the fraction string; any other value shows the decimal string.
                binding.textViewFirst.text =
                    getString(
                        if (viewModel.powerDisplayMode.get() == 0) R.string.flash_fraction
                        else R.string.flash_decimal
                    )
            } else if (requestCode == SCREEN_STANDBY_TIME_REQUEST_CODE) {
                viewModel.screenStandbyTime.set(
                    data?.getIntExtra(
                        StandbyTimeActivity.SCREEN_STANDBY_TIME,
                        0
                    )
                )
                binding.textViewSecond.text = viewModel.getScreenStandbyTimeTip()
            }
        }
    }


    fun getNextActivityBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("isCallBackPrompt", viewModel.isCallBackPrompt.get()!!)
        bundle.putInt("standbyTime", viewModel.standbyTime.get()!!)
        bundle.putInt("powerStep", viewModel.powerStep.get()!!)
        bundle.putInt("powerDisplayMode", viewModel.powerDisplayMode.get()!!)
        bundle.putInt("screenStandbyTime", viewModel.screenStandbyTime.get()!!)
        bundle.putParcelable(
            FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE,
            viewModel.flashBleDevice
        )
        bundle.putBoolean("key_x_system_support", viewModel.isSupportXSystem.get()!!)
        bundle.putInt("key_x_system_state", if (viewModel.isXSystemOpen.get()!!) 1 else 0)
        return bundle
    }
}
