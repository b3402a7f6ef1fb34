/*
 * Lets the user pick the device's standby time and hands the choice back to the caller. initData
 * copies the launch extras into StandbyTimeViewModel. Each standby option then writes its index
 * into viewModel.standbyTime and calls sendAdvancedSettingData at once. On exit, finishByResult
 * returns the index as a result. Incoming extras are read by literal keys such as "standbyTime",
 * while the result is written under the STANDBY_TIME constant. Both the back view and the system
 * back action go through finishByResult, so the caller gets a result either way.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.StandbyTimeViewModel
import unnamed.StandbyTimeBinding
import unnamed.StatusBarInsets

class StandbyTimeActivity : BaseActivity<StandbyTimeBinding, StandbyTimeViewModel>() {

    companion object {
        /** 是否回调提示 */
        val IS_CALLBACK_PROMPT: String = "IS_CALLBACK_PROMPT"

        /** 待机时间 */
        val STANDBY_TIME: String = "STANDBY_TIME"

        /** 功率梯度 */
        val POWER_STEP: String = "POWER_STEP"

        /** 功率显示模式 */
        val POWER_DISPLAY_MODE: String = "POWER_DISPLAY_MODE"

        /** 屏幕待机时间 */
        val SCREEN_STANDBY_TIME: String = "SCREEN_STANDBY_TIME"
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_standby_time
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
        val extras: Bundle? = intent.extras
        // Without extras, the viewModel keeps its defaults and flashBleDevice is never assigned
        // here.
        if (extras != null) {
            viewModel.run {
                isCallBackPrompt.set(extras.getBoolean("isCallBackPrompt"))
                standbyTime.set(extras.getInt("standbyTime"))
                powerStep.set(extras.getInt("powerStep"))
                powerDisplayMode.set(extras.getInt("powerDisplayMode"))
                screenStandbyTime.set(extras.getInt("screenStandbyTime"))
                // The !! throws a NullPointerException if extras exist but hold no BleDevice under
                // KEY_FLASH_BLE_DEVICE.
                flashBleDevice = (extras.getParcelable(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE) as BleDevice?)!!
                // 0x72 equals DeviceTypeHelper's Q6_DEVICE_TYPE, but it is compared directly here.
                isQ6Device.set(flashBleDevice.deviceType == 0x72 /*q6*/)
                isSupportXSystem.set(extras.getBoolean("key_x_system_support")) // 支持X系统
                isXSystemOpen.set(extras.getBoolean("key_x_system_state"))  // X系统开或关
            }
        }
        // 待机时间不同设备有差异
        if (DeviceTypeHelper.isSupport5Min(App.getInstance().mDevice.deviceType)) binding.standbyOption0.visibility = View.VISIBLE else binding.standbyOption0.visibility = View.GONE
    }

    /**
     * 点击事件
     */
    private fun initOnClickEvents() {
        /** 返回 */
        binding.backView.setOnClickListener { finishByResult() }

        /** 5分钟 */
        binding.standbyOption0.setOnClickListener {
            // Option indices 0 to 4 are stored as they are. Settings are sent on each tap, not
            // when the screen closes.
            viewModel.standbyTime.set(0)
            viewModel.sendAdvancedSettingData()
        }

        binding.standbyOption1.setOnClickListener {
            viewModel.standbyTime.set(1)
            viewModel.sendAdvancedSettingData()
        }

        binding.standbyOption2.setOnClickListener {
            viewModel.standbyTime.set(2)
            viewModel.sendAdvancedSettingData()
        }

        binding.standbyOption3.setOnClickListener {
            viewModel.standbyTime.set(3)
            viewModel.sendAdvancedSettingData()
        }

        binding.standbyOption4.setOnClickListener {
            viewModel.standbyTime.set(4)
            viewModel.sendAdvancedSettingData()
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Click listeners are attached from initViewObservable, not from initData.
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes the system back action through the same result path as backView.
        onBackPressedDispatcher.addCallback(this) {
            finishByResult()
        }
    }

    private fun finishByResult() {
        val intent = Intent()
        // The boxed Int picks the Serializable putExtra overload. If no option was tapped, the
        // value is the one loaded from the extras.
        intent.putExtra(STANDBY_TIME, viewModel.standbyTime.get() as Serializable?)
        setResult(RESULT_OK, intent)
        // setResult runs before finish, so the result is in place when the screen closes.
        viewModel.finish()
    }
}
