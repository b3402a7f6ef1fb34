/*
 * Lets the user choose a screen standby time from seven options and returns the chosen value to
 * the caller. initData loads the whole advanced-setting state, the BLE device and the X-system
 * flags from the extras into the view model. Each option tap overwrites only screenStandbyTime and
 * then calls sendAdvancedSettingData, which runs with the other values as they were passed in.
 * Both the back icon and system back exit through finishByResult, which reports the last value
 * set, or the value passed in if nothing was tapped.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.ScreenStandbyTimeViewModel
import unnamed.ScreenStandbyTimeBinding
import unnamed.StatusBarInsets

 class ScreenStandbyTimeActivity : BaseActivity<ScreenStandbyTimeBinding, ScreenStandbyTimeViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_screen_standby_time
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        // The status-bar margin is applied to layoutOption8, not to the title bar or back icon.
        StatusBarInsets.setStatusBarMarginAndHeight(binding.layoutOption8, 10f, App.getInstance().mApplication)
        val bundle = intent.extras
        if (bundle != null) {
            viewModel.isCallBackPrompt.set(bundle.getBoolean("isCallBackPrompt"))
            // Missing int extras default to 0 through Bundle.getInt, so an absent
            // screenStandbyTime starts on the value that layoutOption7 selects.
            viewModel.standbyTime.set(bundle.getInt("standbyTime"))
            viewModel.powerStep.set(bundle.getInt("powerStep"))
            viewModel.powerDisplayMode.set(bundle.getInt("powerDisplayMode"))
            viewModel.screenStandbyTime.set(bundle.getInt("screenStandbyTime"))
            viewModel.flashBleDevice = bundle.getParcelable<Parcelable>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!! as BleDevice
            // Device type 114 identifies the Q6
            viewModel.isQ6Device.set(viewModel.flashBleDevice.deviceType == 114)
            viewModel.isSupportXSystem.set(bundle.getBoolean("key_x_system_support"))
            viewModel.isXSystemOpen.set(bundle.getBoolean("key_x_system_state"))
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()
    }

    private fun initOnClickEvents() {
        binding.backIcon.setOnClickListener {
            finishByResult()
        }
        // Layout names do not match the stored values. layoutOption5 stores 1, options 1 to 4
        // store 2 to 5, layoutOption6 stores 6 and layoutOption7 stores 0. Keep this mapping in
        // step with whatever reads screenStandbyTime.
        binding.layoutOption5.setOnClickListener {
            viewModel.screenStandbyTime.set(1)
            viewModel.sendAdvancedSettingData()
        }
        binding.layoutOption1.setOnClickListener {
            viewModel.screenStandbyTime.set(2)
            viewModel.sendAdvancedSettingData()
        }
        binding.layoutOption2.setOnClickListener {
            viewModel.screenStandbyTime.set(3)
            viewModel.sendAdvancedSettingData()
        }
        binding.layoutOption3.setOnClickListener {
            viewModel.screenStandbyTime.set(4)
            viewModel.sendAdvancedSettingData()
        }
        binding.layoutOption4.setOnClickListener {
            viewModel.screenStandbyTime.set(5)
            viewModel.sendAdvancedSettingData()
        }
        binding.layoutOption6.setOnClickListener {
            viewModel.screenStandbyTime.set(6)
            viewModel.sendAdvancedSettingData()
        }
        binding.layoutOption7.setOnClickListener {
            // layoutOption7 is the only option that stores 0.
            viewModel.screenStandbyTime.set(0)
            viewModel.sendAdvancedSettingData()
        }
    }

    private fun finishByResult(){
        val intent = Intent()
        // The result uses StandbyTimeActivity.SCREEN_STANDBY_TIME as its key, so the caller reads
        // it with that constant.
        intent.putExtra(StandbyTimeActivity.SCREEN_STANDBY_TIME, viewModel.screenStandbyTime.get())
        setResult(RESULT_OK, intent)
        viewModel.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering against this lifecycle owner makes back return RESULT_OK with the current
        // value instead of finishing with no result.
        onBackPressedDispatcher.addCallback (this) {
            finishByResult()
        }
    }
}
