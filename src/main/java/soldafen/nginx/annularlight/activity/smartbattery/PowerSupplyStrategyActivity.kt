/*
 * Lets the user choose a default or a custom power-supply priority order for the device's ports,
 * then sends that choice over BLE. initData starts a read through the view model and stores a
 * strategy byte array from the intent. After that, view model events drive the screen:
 * mNotifyEvent either requests power supply info or schedules another read, mGetInfoSuccessEvent
 * sets the two mode tabs to the loaded mode, and mSaveResultEvent shows a result dialog. In custom
 * mode, long-press dragging reorders the list, and the save button turns that order into per-port
 * priority bytes.
 */
package soldafen.nginx.annularlight.activity.smartbattery

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.BatteryStrategy
import soldafen.nginx.annularlight.entity.BatteryStrategyByteArray
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.PowerSupplyStrategyViewModel
import unnamed.ActivityPowerSupplyStrategyBinding
import unnamed.BatteryStrategySaveDialog
import unnamed.BleCommander
import unnamed.ScrollHandler
import unnamed.StatusBarInsets

class PowerSupplyStrategyActivity :
    BaseActivity<ActivityPowerSupplyStrategyBinding, PowerSupplyStrategyViewModel>() {
    /**
     * Runs on the main looper. It schedules the delayed re-read and is also handed to each result
     * dialog.
     */
    private val mHandler: ScrollHandler<*> =
        ScrollHandler<Any?>(Looper.getMainLooper())

    override fun initVariableId(): Int {
        return 23
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_power_supply_strategy
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.layout2, 10.0f, App.getInstance().mApplication)
        // The read starts only when the intent has extras. If the strategy key is missing, the
        // cast yields null.
        intent.extras?.let { bundle ->
            viewModel.read()
            viewModel.batteryStrategyByteArray =
                bundle.getParcelable<android.os.Parcelable?>(
                    BatteryMainContrlFragment.KEY_BATTERY_STRATEGY_INFO
                ) as BatteryStrategyByteArray?
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()
        // Copies the current device's type into the view model so the layout can bind to it.
        viewModel.deviceType.set(App.getInstance().mDevice.deviceType)
        val callback: ItemTouchHelper.Callback =
            object : ItemTouchHelper.Callback() {
                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Only vertical drags are allowed. Swipe flags are 0, so onSwiped never fires
                    // and its empty body is never reached.
                    return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    // The backing list is swapped as well as the adapter notified. The save button
                    // reads the list's order, so the priorities it sends match what the user sees.
                    Collections.swap(viewModel.observableList, fromPosition, toPosition)
                    binding.recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun initOnClickEvents() {
        binding.imageView.setOnClickListener {
            finishByResult()
        }
        binding.text2.setOnClickListener {
            // The flag is set on every tap, while the if only skips restyling when the tab is
            // already active.
            viewModel.isDefaultStrategy = true
            if (!binding.text2.isActivated) {
                binding.text2.isActivated = true
                binding.text1.isActivated = false
                binding.text1.setTextColor(resources.getColor(R.color.text_tray))
                binding.text2.setTextColor(resources.getColor(R.color.white))
                binding.recyclerView.visibility = View.GONE
                binding.text4.visibility = View.GONE
                binding.text3.text = getString(R.string.battery_default_protocol_tips)
            }
        }
        // The custom tab shows the reorderable list and its hint, whereas the default tab hides
        // both.
        binding.text1.setOnClickListener {
            viewModel.isDefaultStrategy = false
            if (!binding.text1.isActivated) {
                binding.text1.isActivated = true
                binding.text2.isActivated = false
                binding.text1.setTextColor(resources.getColor(R.color.white))
                binding.text2.setTextColor(resources.getColor(R.color.text_tray))
                binding.recyclerView.visibility = View.VISIBLE
                binding.text4.visibility = View.VISIBLE
                binding.text3.text = getString(R.string.battery_custom_protocol_tips)
            }
        }

        // Gives priorities 1..n in the list's top-to-bottom order. The `!!` throws if an item's
        // entity is empty.
        binding.text5.setOnClickListener {
            val dataSource: java.util.ArrayList<BatteryStrategy> = java.util.ArrayList<BatteryStrategy>()
            var i = 0
            for (item in viewModel.observableList) {
                val strategy = item.entity.get()
                strategy!!.priority = ++i
                dataSource.add(strategy)
            }
            i = 0
            // the command carries priorities for five ports
            if (dataSource.size == 4) {
                dataSource.add(BatteryStrategy("USB C2", 1, 2, 255))
            }
            // Bytes are written in port order, not priority order. For example, if the list shows
            // portIndex 2,0,4,1,3 from top to bottom, they get priorities 1..5, and after sorting,
            // bs is [2,4,1,5,3].
            dataSource.sortBy { it.portIndex }
            // The array always has five bytes. With fewer entries, the trailing bytes stay 0.
            val bs = ByteArray(5)
            for (temp in dataSource) {
                bs[i++] = temp.priority.toByte()
            }
            // The mode byte is 1 for custom and 0 for default. The priority bytes are sent in both
            // modes.
            BleCommander.getInstance().write(
                BleCommander.getInstance().setBatteryStrategy(
                    if (!viewModel.isDefaultStrategy) 1 else 0,
                    bs
                ), App.getInstance().mDevice
            )
        }
        // Shows a dialog with the success or failure icon and message, depending on the boolean
        // the view model posts.
        viewModel.mSaveResultEvent.observe(this) { b ->
            if (b) {
                showMsgDialog(
                    mHandler,
                    R.mipmap.icon_success,
                    getString(R.string.battery_save_successful)
                )
            } else {
                showMsgDialog(
                    mHandler,
                    R.mipmap.icon_fail,
                    getString(R.string.battery_save_failed)
                )
            }
        }
        // True asks the device for its power supply info. False schedules another read one second
        // later, so a run of false values keeps retrying.
        viewModel.mNotifyEvent.observe(this) { b ->
            if (b) {
                BleCommander.getInstance().write(
                    BleCommander.getInstance().batteryPowerSupplyInfo, App.getInstance().mDevice
                )
            } else {
                mHandler.postDelayed({ viewModel.read() }, 1000)
            }
        }
        // Brings the tabs, list visibility and tip text in line with the mode loaded from the
        // device, without changing isDefaultStrategy.
        viewModel.mGetInfoSuccessEvent.observe(this) {
            if (viewModel.isDefaultStrategy) {
                binding.text2.isActivated = true
                binding.text1.isActivated = false
                binding.text1.setTextColor(resources.getColor(R.color.text_tray))
                binding.text2.setTextColor(resources.getColor(R.color.white))
                binding.recyclerView.visibility = View.GONE
                binding.text4.visibility = View.GONE
                binding.text3.text = getString(R.string.battery_default_protocol_tips)
            } else {
                binding.text1.isActivated = true
                binding.text2.isActivated = false
                binding.text1.setTextColor(resources.getColor(R.color.white))
                binding.text2.setTextColor(resources.getColor(R.color.text_tray))
                binding.recyclerView.visibility = View.VISIBLE
                binding.text4.visibility = View.VISIBLE
                binding.text3.text = getString(R.string.battery_custom_protocol_tips)
            }
        }
    }

    /**
     * The dialog is shown under a fixed tag through the support fragment manager and gets the
     * activity's handler.
     */
    private fun showMsgDialog(mHandler: Handler, imgResource: Int, strMessage: String) {
        val dialog: BatteryStrategySaveDialog = BatteryStrategySaveDialog(mHandler, imgResource, strMessage)
        dialog.show(getSupportFragmentManager(), "BatteryStrategySaveDialog")
    }

    /**
     * The same exit path as the other screen: RESULT_OK with an empty Intent, then the view model
     * finishes.
     */
    private fun finishByResult() {
        setResult(RESULT_OK, Intent())
        viewModel.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends system back through finishByResult so it returns the same result as the back icon.
        onBackPressedDispatcher.addCallback(this) {
            finishByResult()
        }
    }
}
