/*
 * Edits the mask-cut-shoot settings for a set of BLE flash devices: whether the feature is on, how
 * many ALT units (2 to 4) there are, and which device index belongs to which unit. initData copies
 * these values from the launching intent into the view model. The spinner, the switch and each
 * unit row's dialog change them and call sendMaskCutShootData at once. mAltList is the shared
 * state: 0 at an index means no group, and n means unit n. setInfoListByAltList rebuilds the rows
 * from it after every change, and back returns all three values with RESULT_OK.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils as g
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FlashUnitsInfo
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.MaskCutShootViewModel
import unnamed.ColorDividerDecoration
import unnamed.DialogUtils
import unnamed.FlashUnitsAdapter2
import unnamed.FlashUnitsAltDialog
import unnamed.MaskCutShootActivityBinding
import unnamed.StatusBarInsets
import unnamed.SpinnerTextAdapter

class MaskCutShootActivity : BaseActivity<MaskCutShootActivityBinding, MaskCutShootViewModel>() {

    /**
     * Adapter for the unit rows; setInfoListByAltList replaces its data list.
     */
    private var mAdapter: FlashUnitsAdapter2 = FlashUnitsAdapter2()
    var mFlashUnitsInfoList: ArrayList<FlashUnitsInfo> = ArrayList()
    /**
     * Filled in initOnClickEvents from mCurrentSelcetDevices in the same order as allDeviceTypes,
     * and shared by every FlashUnitsInfo row.
     */
    var allDeviceNames:ArrayList<String> = ArrayList()

    var allDeviceTypes:ArrayList<Int> = ArrayList()

    private fun initOnClickEvents() {
        binding.ivBack.setOnClickListener {
            finishByResult()
        }

        val list :ArrayList<String> = ArrayList();
        list.add("2")
        list.add("3")
        list.add("4")
        val adapter = SpinnerTextAdapter(list, applicationContext);
        binding.spinnerUnits.adapter= adapter
        // Spinner positions 0..2 stand for 2..4 units, so position = mUnits - 2; for example,
        // mUnits 3 selects "3" at position 1.
        binding.spinnerUnits.setSelection(viewModel.mUnits - 2)

        // Relies on initData having already filled mCurrentSelcetDevices from the intent.
        for (bleDevice in viewModel.mCurrentSelcetDevices){
            allDeviceNames.add(bleDevice.nickName)
            allDeviceTypes.add(bleDevice.deviceType)
        }

        /**
         * 获取单元的位置列表
         */
        setInfoListByAltList()
        //添加item点击事件
        mAdapter!!.setOnSelectTextViewClickListener { position: Int ->
            val flashUnitsInfo = mFlashUnitsInfoList!![position]
            // Each row opens a dialog for its own FlashUnitsInfo; the listener keeps the row
            // position so onSure knows which ALT number to assign.
            val dialog = FlashUnitsAltDialog(flashUnitsInfo!!)
            dialog.setOnFlashUnitsAltListener(AltDialogListener(this, position))
            if(!DialogUtils.isDialogFragmentShowing(dialog)){
                dialog.show(supportFragmentManager, "FlashUnitsAltDialog")
            }
        }
        // 准备好RecyclerView并展示内容
        binding.rvUnits.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ColorDividerDecoration(0, g.dp2px(0f), g.dp2px(0f)))
            this.adapter = mAdapter
        }

        binding.spinnerUnits.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // mUnits is updated first, so both the command sent and the rebuilt rows use the
                // new count, and setInfoListByAltList then clears any mAltList entries above it.
                viewModel.mUnits = position + 2
                viewModel.sendMaskCutShootData()
                adapter.setSelectedIndex(viewModel.mUnits - 2)
                setInfoListByAltList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Each toggle is sent to the devices right away, not only when leaving the screen.
        binding.switchMaskCutShoot.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.isOpen.set(isChecked)
            viewModel.sendMaskCutShootData()
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mask_cut_shoot
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this);
        StatusBarInsets.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication);

        val b = intent.extras

        b?.let {
            viewModel.isOpen.set(it.getBoolean(FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN))
            viewModel.mUnits = it.getInt(FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS)
            viewModel.mCurrentSelcetDevices = it.getParcelableArrayList<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST) as ArrayList<BleDevice>
            // With extras present, a missing alt list makes this assertion throw; without extras,
            // the view model keeps its own values.
            viewModel.mAltList = it.getIntArray(FlashMainContrlFragment.KEY_FLASH_ALT_LIST)!!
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
        onBackPressedDispatcher.addCallback(this) {
            finishByResult()
        }
    }

    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra(
            FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN,
            viewModel.isOpen.get() == true
        )
        intent.putExtra(
            FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS,
            viewModel.mUnits
        )
        // Returns the possibly edited mAltList, including entries zeroed when the unit count
        // shrank.
        intent.putExtra(FlashMainContrlFragment.KEY_FLASH_ALT_LIST, viewModel.mAltList)
        setResult(Activity.RESULT_OK, intent)
        viewModel.finish()
    }

    /**
     * 根据 altList 的状态生成一个个的 ALT 分组
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setInfoListByAltList() {
        mFlashUnitsInfoList!!.clear()
        //移除altList中超过单元数的数据，避免某些单元被加入了altList，这时如果切换成2单元，该单元之前存储在altList内的数据仍然会存在的情况
        for(i in viewModel.mAltList.indices){
            if(viewModel.mAltList[i] > viewModel.mUnits){
                viewModel.mAltList[i] = 0
            }
        }
        // One row per unit: indices in unit i+1 go to selectedIndexs, indices in any other unit go
        // to unselectedIndexs, and ungrouped indices go to neither. Continuing the example, ALT1
        // gets {0} and {3}, and ALT2 gets {3} and {0}.
        for (i in 0 until viewModel.mUnits) {
            // LinkedHashSet keeps the indices in ascending order, since j rises.
            val selectedIndexs: MutableSet<Int> = LinkedHashSet()
            val unselectedIndexs: MutableSet<Int> = LinkedHashSet()
            for (j in viewModel.mAltList.indices) {
                if (viewModel.mAltList[j] == 0) {
                    continue
                }
                if (viewModel.mAltList[j] == i + 1) {
                    selectedIndexs.add(j)
                } else {
                    unselectedIndexs.add(j)
                }
            }
            mFlashUnitsInfoList!!.add(
                FlashUnitsInfo(
                    "ALT" + (i + 1),
                    allDeviceNames,
                    allDeviceTypes,
                    selectedIndexs,
                    unselectedIndexs
                )
            )
        }
        mAdapter!!.setDataList(mFlashUnitsInfoList)
        // The whole list is replaced, so a full refresh is used instead of item-level
        // notifications.
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Listener for one row's dialog; index is the zero-based row, so the ALT number written is
     * index + 1.
     */
    class AltDialogListener : FlashUnitsAltDialog.Listener {

        private val activity:MaskCutShootActivity
        private val index:Int

        constructor(activity: MaskCutShootActivity, index:Int){
            this.activity = activity
            this.index = index
        }

        override fun onCancel() {}
        /**
         * Rewrites mAltList for this ALT only: indices that were in it but are now unchecked
         * become 0, checked indices move into it even from another unit, and the rest stay. For
         * example, index 1 with [2, 1, 0] and selection {1, 2} gives [0, 2, 2].
         */
        override fun onSure(flashUnitsInfo: FlashUnitsInfo) {
            for (i in 0 until activity.viewModel.mAltList.size) {
                if (activity.viewModel.mAltList[i] == index + 1 && !flashUnitsInfo.currentSelectedIndex.contains(i)) {
                    activity.viewModel.mAltList[i] = 0
                } else if (flashUnitsInfo.currentSelectedIndex.contains(i)) {
                    //altList的值为0则不分组，为n则属于第n个ALT分组
                    //index表示点击的是第几个alt
                    activity.viewModel.mAltList[i] = index + 1
                }
            }

            // Rebuilds the rows from the new grouping, then sends that grouping to the devices.
            activity.setInfoListByAltList()
            activity.viewModel.sendMaskCutShootData()
        }


    }
}
