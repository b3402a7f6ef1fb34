/*
 * Acts as a hub between the flash control screen and two settings screens. It carries the
 * mask-cut-shoot flag, units, alt list, selected device list and current device in its view model.
 * initData loads that state from the launching bundle, and each entry row passes the relevant part
 * on. Only the mask-cut-shoot screen is started for a result, and its reply updates the flag,
 * units and alt list so the next launch starts from them. Leaving, by icon or system back, always
 * reports RESULT_OK with an empty Intent.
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
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.FlashMoreViewModel
import unnamed.FlashMoreBinding
import unnamed.StatusBarInsets

class FlashMoreActivity :
    BaseActivity<FlashMoreBinding, FlashMoreViewModel>() {

    /**
     * Both exit paths end here, so the caller sees RESULT_OK with an empty Intent; none of the
     * view model state is put into this result.
     */
    private fun finishByResult() {
        setResult(Activity.RESULT_OK, Intent())
        viewModel.finish()
    }

    private fun initOnClickEvents() {
        binding.apply {
            //返回按钮->点击事件
            imageViewFirst.setOnClickListener {
                finishByResult()
            }

            //蒙太奇
            layoutSecond.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean(FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN, this@FlashMoreActivity.viewModel.mIsMaskCutShootOpen)
                bundle.putInt(FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS, this@FlashMoreActivity.viewModel.mUnits)
                bundle.putParcelableArrayList(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST, this@FlashMoreActivity.viewModel.mCurrentSelcetDevices)
                bundle.putIntArray(FlashMainContrlFragment.KEY_FLASH_ALT_LIST, this@FlashMoreActivity.viewModel.mAltList)
                val intent = Intent(this@FlashMoreActivity, MaskCutShootActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, FLASH_MSC_REQUEST_CODE)
            }


            //组灯同步
            layoutFirst.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelableArrayList(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST, this@FlashMoreActivity.viewModel.mCurrentSelcetDevices)
                bundle.putParcelable(FlashMainContrlFragment.KEY_FLASH_DEVICE, this@FlashMoreActivity.viewModel.currentFlashLightDevice)
                startActivity(FlashChannelSyncActivity::class.java, bundle)
            }
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_more
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()

        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.layoutThird, 10f, App.getInstance().mApplication)
        val intent = this.intent;
        val bundle = intent.extras;
        // All five extras are read together. The device-list cast and the two !! throw if those
        // keys are absent, while a missing boolean or int falls back to false or 0.
        if (bundle != null) {
            viewModel.mIsMaskCutShootOpen = bundle.getBoolean(FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN)
            viewModel.mUnits = bundle.getInt(FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS)
            viewModel.mCurrentSelcetDevices = bundle.getParcelableArrayList<BleDevice>(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST
            ) as ArrayList<BleDevice>
            viewModel.mAltList = bundle.getIntArray(FlashMainContrlFragment.KEY_FLASH_ALT_LIST)!!
            viewModel.currentFlashLightDevice = bundle.getParcelable<FlashLightDevice>(
                FlashMainContrlFragment.KEY_FLASH_DEVICE
            )!!
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    companion object {
        // 蒙太炬请求
        val FLASH_MSC_REQUEST_CODE = 1;
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for the mask-cut-shoot request changes state, replacing the flag,
        // units and alt list; other result or request codes are ignored.
        when (resultCode) {
            RESULT_OK -> {
                if (requestCode == FLASH_MSC_REQUEST_CODE) {
                    viewModel.mIsMaskCutShootOpen = data?.getBooleanExtra(
                        FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN, false
                    ) == true
                    viewModel.mUnits = data?.getIntExtra(
                        FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS, 0
                    )!!
                    viewModel.mAltList = data?.getIntArrayExtra(FlashMainContrlFragment.KEY_FLASH_ALT_LIST)!!
                }
            }

            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Routes system back through finishByResult so it reports RESULT_OK just like the back
        // icon.
        onBackPressedDispatcher.addCallback(this) {
            // 点击返回按钮
            finishByResult()
        }
    }
}
