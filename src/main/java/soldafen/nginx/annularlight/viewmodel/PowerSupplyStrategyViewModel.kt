/*
 * Subscribes to a BLE characteristic of the current device and turns its power-supply replies into
 * an ordered list of per-port item view models for a bound RecyclerView. read() registers the
 * notify callback. Each power-supply reply stores its strategy bytes in batteryStrategyByteArray
 * and calls initBatteryStrategy(), which rebuilds observableList and fires mGetInfoSuccessEvent.
 * Replies to a save command are reported through mSaveResultEvent, and the subscription outcome
 * through mNotifyEvent.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.LogUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.BatteryStrategy
import soldafen.nginx.annularlight.entity.BatteryStrategyByteArray
import unnamed.AppRepository
import unnamed.BleCommander
import soldafen.clj.fastble.BleManager
import soldafen.clj.fastble.callback.BleNotifyCallback
import unnamed.ByteUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.SingleLiveEvent

class PowerSupplyStrategyViewModel(application: Application) : BaseViewModel<AppRepository>(application) {

    /**
     * True when byte 1 of the strategy bytes is 0x00; initBatteryStrategy recomputes it on every
     * reply.
     */
    var isDefaultStrategy: Boolean = true

    /**
     * Overwritten by each power-supply reply; initBatteryStrategy does nothing while it is null.
     */
    var batteryStrategyByteArray: BatteryStrategyByteArray? = null

    var observableList: ObservableList<BatteryStrategyItemViewModel> =
        ObservableArrayList()


    // 23 is the binding variable id of the item layout
    var itemBinding: ItemBinding<BatteryStrategyItemViewModel> = ItemBinding.of(
        23,
        R.layout.recycler_item_strategy_device
    )

    /**
     * Carries true when a save reply has byte 4 equal to 0x00, otherwise false.
     */
    var mSaveResultEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Set to true once the notify subscription succeeds, and false if it fails.
     */
    var mNotifyEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var mGetInfoSuccessEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    var deviceType: ObservableField<Int?> = ObservableField(-1)


    fun add(batteryStrategy: BatteryStrategy) {
        val model = BatteryStrategyItemViewModel(this, batteryStrategy)
        observableList.add(model)
    }


    /**
     * Each of bytes 2 to 6 describes one port: 0xFF means the port is absent, and a priority of 0
     * falls back to the port's own number. For example, bytes 02 FF 00 01 FF give USB C priority
     * 2, USB A priority 3 and DC V8 priority 1, so the list reads DC V8, USB C, USB A.
     */
    fun initBatteryStrategy() {
        batteryStrategyByteArray?.let {
            isDefaultStrategy = (it.batteryStrategy[1].toInt() and 0xFF) == 0x00
            val list = ArrayList<BatteryStrategy>()
            val usbC1 = it.batteryStrategy[2].toInt() and 0xFF
            val usbC2 = it.batteryStrategy[3].toInt() and 0xFF
            if (usbC1 != 0xFF) {
                // The first port is labelled "USB C" alone unless a second USB C port is present.
                val strategy = BatteryStrategy(
                    if (usbC2 != 0xFF) "USB C1" else "USB C",
                    0,
                    1,
                    getPriority(usbC1, 1)
                )
                list.add(strategy)
            }
            if (usbC2 != 0xFF) list.add(BatteryStrategy("USB C2", 0, 2, getPriority(usbC2, 2)))
            val ua = it.batteryStrategy[4].toInt() and 0xFF
            if (ua != 0xFF) list.add(BatteryStrategy("USB A", 0, 3, getPriority(ua, 3)))
            val dc8 = it.batteryStrategy[5].toInt() and 0xFF
            if (dc8 != 0xFF) list.add(BatteryStrategy("DC V8", 0, 4, getPriority(dc8, 4)))
            val dc12 = it.batteryStrategy[6].toInt() and 0xFF
            if (dc12 != 0xFF) list.add(BatteryStrategy("DC V12", 0, 5, getPriority(dc12, 5)))
            // sortBy is stable, so ports with equal priority keep their byte order.
            if (list.size > 1) {
                list.sortBy { sort ->
                    sort.priority
                }
            }
            // Clearing first means a repeated reply replaces the list instead of appending to it.
            observableList.clear()
            for (batteryStrategy in list) {
                add(batteryStrategy)
            }
            mGetInfoSuccessEvent.call()
        }
    }

    fun getPriority(currentPriority: Int, defaultPriority: Int): Int =
        if (currentPriority == 0) defaultPriority else currentPriority

    /**
     * Does nothing without a device that has a non-empty MAC. Once registered, the same callback
     * handles every later notification from that characteristic.
     */
    fun read() {
        if (App.getInstance().mDevice != null && App.getInstance().mDevice.mac.isNotEmpty()) {
            BleManager.getInstance().notify(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                        mNotifyEvent.value = true
                    }

                    override fun onNotifyFailure(exception: BleException) {
                        mNotifyEvent.value = false
                    }

                    override fun onCharacteristicChanged(data: ByteArray) {
                        LogUtils.d("onCharacteristicChanged_PSS:" + ByteUtils.bytes2HexString(data))
                        when {
                            BleCommander.getInstance().isBatterySaveStrategyCommand(data) -> {
                                mSaveResultEvent.value = data[4].toInt() == 0x00
                            }
                            BleCommander.getInstance().isBatteryPowerSupplyCommand(data) -> {
                                // Keeps the eight bytes at indices 3 through 10 and drops the
                                // first three.
                                val byteArray = data.sliceArray(3..10)
                                LogUtils.d("onCharacteristicChanged_PSS  strategyData:  ${ByteUtils.bytes2HexString(byteArray)}")
                                batteryStrategyByteArray = BatteryStrategyByteArray(byteArray)
                                initBatteryStrategy()
                            }
                        }
                    }
                }
            )
        }
    }
}
