/*
 * Lets the user choose a channel (1–32), a group (A–E) and an ID for the current flash device, and
 * sends them only after the user confirms. initData copies the device list and the device's ch,
 * grp and id from the launching bundle into the view model. initView then builds the two spinners
 * and the ID field from those values. From then on, every user change is written straight back
 * into the view model. The apply button opens a confirmation dialog, and its sure callback calls
 * send24GParameterData on the view model.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.FlashChannelSyncViewModel
import unnamed.FlashChannelSyncBindingBase
import unnamed.SingleTipDialogFragment
import unnamed.SpinnerTextAdapter
import unnamed.StatusBarInsets
import unnamed.TimeUtils

/**
 * 通道同步
 */
class FlashChannelSyncActivity :
    BaseActivity<FlashChannelSyncBindingBase, FlashChannelSyncViewModel>() {

    /**
     * Each spinner fires onItemSelected once when it is first laid out. These flags swallow that
     * first call so it cannot overwrite the value loaded from the device. Each flag is cleared
     * after one use and is never reset.
     */
    var isSpChFirst = true
    var isSpGrpFirst = true

    private fun initOnClickEvents() {
        binding.apply {
            //返回按钮->点击事件
            ivSettingBack.setOnClickListener {
                viewModel.finish()
            }

            // The labels run 1..32, and spinner position p maps to channel p + 1. So a device on
            // channel 5 opens at index 4, and picking position 9 stores ch = 10.
            val chStringList: MutableList<String> = mutableListOf()
            for (i in 1..32) {
                chStringList.add(i.toString())
            }
            var chAdapter = SpinnerTextAdapter(chStringList, applicationContext)
            chAdapter.selectedIndex = viewModel.ch - 1
            sp24gChannel.adapter = chAdapter

            // Group is stored as the spinner index itself, with no offset as the channel has: A is
            // 0 and E is 4.
            val grpStringList: MutableList<String> = mutableListOf()
            grpStringList.add("A")
            grpStringList.add("B")
            grpStringList.add("C")
            grpStringList.add("D")
            grpStringList.add("E")
            var grpAdapter = SpinnerTextAdapter(grpStringList, applicationContext)
            grpAdapter.selectedIndex = viewModel.grp
            sp24gGroup.adapter = grpAdapter

            // The selection is set before the listeners are attached, using the same values as the
            // adapters' highlighted index, so the swallowed first callback loses nothing.
            sp24gChannel.setSelection(viewModel.ch-1);
            sp24gGroup.setSelection(viewModel.grp);

            sp24gChannel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    //忽略下拉框初始化时触发的第一次回调
                    if (isSpChFirst) {
                        isSpChFirst = false
                        return
                    }
                    // Keeps the adapter's highlighted row in step with the value just stored in
                    // the view model.
                    viewModel.ch = position + 1;
                    chAdapter.selectedIndex = viewModel.ch - 1
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            sp24gGroup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    //忽略下拉框初始化时触发的第一次回调
                    if (isSpGrpFirst) {
                        isSpGrpFirst = false
                        return
                    }
                    viewModel.grp = position;
                    grpAdapter.selectedIndex = viewModel.grp
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            //限制输入框输入范围
            etId.filters = arrayOf(TimeUtils.getNumberRangeFilter(1, 99))

            etId.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Mirrors the field into viewModel.id on every edit, and an empty field stores 0.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.length > 0) {
                        viewModel.id.set(s.toString().toInt())
                    } else {
                        viewModel.id.set(0)
                    }
                }
            })

            //同步开关
            maskSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (etId.getText() != null) {
                        if (etId.getText().length > 0) {
                            viewModel.id.set(etId.getText().toString().toInt())
                        } else {
                            viewModel.id.set(0)
                        }
                    } else {
                        viewModel.id.set(0)
                    }
                    etId.visibility = View.VISIBLE
                } else {
                    viewModel.id.set(0)
                    etId.visibility = View.GONE
                }
            }

            //确定按钮->点击事件
            apply.setOnClickListener {
                showDeleteSceneDialog()
            }
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    /**
     * Asks for confirmation before sending. Only the sure callback sends the current ch, grp and
     * id, and cancelling leaves the view model unchanged.
     */
    private fun showDeleteSceneDialog() {
        val deleteSceneDialog = SingleTipDialogFragment()
        deleteSceneDialog.tipMessage = getString(R.string.flash_sync_confirm_tip)
        deleteSceneDialog.onSureListener = {
            //发送指令
            viewModel.send24GParameterData()
        }
        deleteSceneDialog.onCancelListener = {

        }
        deleteSceneDialog.show(
            supportFragmentManager, SingleTipDialogFragment::class.java.simpleName
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_channel_sync
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()

        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.titleLayout, 10f, App.getInstance().mApplication)

        val intent = this.intent;
        val bundle = intent.extras;
        // Without extras, the view model keeps its own values for ch, grp and id. When extras
        // exist, the cast and the !! throw if the device list or device key is missing.
        if (bundle != null) {
            viewModel.mCurrentSelcetDevices = bundle.getParcelableArrayList<BleDevice>(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST
            ) as ArrayList<BleDevice>
            viewModel.currentFlashLightDevice = bundle.getParcelable<FlashLightDevice>(
                FlashMainContrlFragment.KEY_FLASH_DEVICE
            )!!
            viewModel.ch = viewModel.currentFlashLightDevice.ch;
            viewModel.grp = viewModel.currentFlashLightDevice.grp;
            viewModel.id.set(viewModel.currentFlashLightDevice.id);
        }
    }

    /**
     * The spinners read ch and grp from the view model, so initView has to run after initData has
     * loaded them.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }
}
