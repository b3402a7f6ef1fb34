/*
 * Lets the user pick one of three flash type modes for a single BLE device and returns the choice
 * to the caller. initData seeds the view model's optionIndex and flashBleDevice from the launching
 * intent. Each tap on an option updates optionIndex and at once writes a mode command to that
 * device through BleCommander. The back arrow and system back both end in finishByResult, so the
 * caller receives RESULT_OK with the last chosen option either way.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.FlashTypeViewModel
import unnamed.BleCommander
import unnamed.FlashTypeActivityBinding
import unnamed.ProjectorCommands
import unnamed.StatusBarInsets

class FlashTypeActivity : BaseActivity<FlashTypeActivityBinding, FlashTypeViewModel>() {

    companion object {
        /**
         * Result extra key that carries the selected option index back to the launching screen.
         */
        val OPTION_INDEX = "OPTION_INDEX"
    }

    private fun initOnClickEvents() {
        // ivFlashThree acts as the back button here, returning the result rather than only
        // finishing.
        binding.ivFlashThree.setOnClickListener {
            finishByResult()
        }
        // Layouts map to option indices out of name order: layoutFlashThree is 0, layoutFlashTwo
        // is 1, layoutFlashFour is 2.
        binding.layoutFlashThree.setOnClickListener {
            optionSelectEvent(0)
        }
        binding.layoutFlashTwo.setOnClickListener {
            optionSelectEvent(1)
        }
        binding.layoutFlashFour.setOnClickListener {
            optionSelectEvent(2)
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    /**
     * A command is sent on every tap, even when the option is already selected; flashBleDevice
     * must have been set in initData before any tap.
     */
    private fun optionSelectEvent(optionIndex: Int) {
        viewModel.optionIndex.set(optionIndex)

        BleCommander.getInstance().write(
            ProjectorCommands.getInstance().switchFlashTypeMode(optionIndex),
            viewModel.flashBleDevice
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_type
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this);
        StatusBarInsets.setStatusBarMarginAndHeight(binding.ivFlashOne,10f, App.getInstance().mApplication);

        val b = intent.extras
        viewModel.initDevices()
        b?.let {
            // Bundle.getInt returns 0 when selectedIndex is absent, which selects the first
            // option.
            viewModel.optionIndex.set(it.getInt("selectedIndex"))
            // If extras are present but lack the device, the non-null assertion throws.
            viewModel.flashBleDevice = it.getParcelable<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!!
        }
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default back behaviour, so system back also delivers the result instead of
        // just closing.
        onBackPressedDispatcher.addCallback(this) {
            finishByResult()
        }
    }

    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra(
            OPTION_INDEX,
            viewModel.optionIndex.get()
        )
        setResult(Activity.RESULT_OK, intent)
        viewModel.finish()
    }
}
