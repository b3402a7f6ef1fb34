/*
 * Shows a two-choice option screen whose title, labels and descriptions all come from intent
 * extras, sends a BLE command for each tap, and returns the last chosen index to the caller.
 * initData loads the extras into the views and fills the view model's optionIndex and
 * flashBleDevice. The click handlers update optionIndex and write a ProjectorCommands command to
 * flashBleDevice through BleCommander, so initData must have set the device first. The back icon
 * and system back both finish through finishByResult.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.OptionViewModel
import unnamed.BleCommander
import unnamed.ProjectorCommands
import unnamed.OptionBinding
import unnamed.StatusBarInsets

 class OptionActivity : BaseActivity<OptionBinding, OptionViewModel>() {
    /**
     * Selects the command family in optionSelectEvent: 0 is burst, 1 is CCT and 2 is MOTIF. Any
     * other value only updates the index and sends nothing.
     */
    var mCommandType = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_option
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
        val bundle = intent.extras
        viewModel.initDevices()
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing commandType means burst
            // mode.
            mCommandType = bundle.getInt("commandType")
            binding.tvOptionTitle.setText(bundle.getString("optionTitle"))
            binding.tvOption1.setText(bundle.getString("option1"))
            binding.tvOption2.setText(bundle.getString("option2"))
            binding.tvOptionDes.setText(bundle.getString("optionDes"))
            // Without isShowSubDes, the sub-description views stay hidden.
            if(bundle.getBoolean("isShowSubDes")) {
                binding.tvSubDes1.setText(bundle.getString("subDes1"))
                binding.tvSubDes2.setText(bundle.getString("subDes2"))
                binding.tvSubDes1.visibility = View.VISIBLE
                binding.tvSubDes2.visibility = View.VISIBLE
            }
            // This preselects an option. An absent extra gives 0, which is OPTION_INDEX_1.
            viewModel.optionIndex.set(bundle.getInt("selectedIndex"))
            // When a bundle is present the device extra is required, because the !! throws if it
            // is missing.
            viewModel.flashBleDevice = bundle.getParcelable<Parcelable>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!! as BleDevice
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
        binding.layoutOption1.setOnClickListener {
            optionSelectEvent(OPTION_INDEX_1)
        }
        binding.layoutOption2.setOnClickListener {
            optionSelectEvent(OPTION_INDEX_2)
        }
    }

    fun optionSelectEvent(optionIndex: Int){
        // The index is stored before the command is written, so the result returned on exit
        // reflects the last tap even when mCommandType matches no branch.
        viewModel.optionIndex.set(optionIndex)
        // The command type decides which flash mode the selected option switches
        when(mCommandType) {
            0 -> {
                // Burst and CCT take a boolean that is true for the first option. For example,
                // tapping layoutOption2 sets index 1, so switchBurstMode(false) is sent.
                BleCommander.getInstance().write(ProjectorCommands.getInstance().switchBurstMode(optionIndex == OPTION_INDEX_1), viewModel.flashBleDevice)
            }
            1 -> {
                BleCommander.getInstance().write(ProjectorCommands.getInstance().switchCCTMode(optionIndex == OPTION_INDEX_1), viewModel.flashBleDevice)
            }
            2 -> {
                // MOTIF receives the raw index, 0 or 1, rather than a boolean.
                BleCommander.getInstance().write(ProjectorCommands.getInstance().switchMOTIFMode(optionIndex), viewModel.flashBleDevice)
            }
        }
    }

    /**
     * Returns optionIndex under OPTION_INDEX with RESULT_OK, then lets the view model close the
     * screen.
     */
    private fun finishByResult(){
        val intent = Intent()
        intent.putExtra(OPTION_INDEX, viewModel.optionIndex.get())
        setResult(RESULT_OK, intent)
        viewModel.finish()
    }

    companion object{
        val OPTION_INDEX = "OPTION_INDEX"
        val OPTION_INDEX_1 = 0
        val OPTION_INDEX_2 = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routing system back here means the caller gets the result instead of a plain finish with
        // no result.
        onBackPressedDispatcher.addCallback (this) {
            finishByResult()
        }
    }
}
