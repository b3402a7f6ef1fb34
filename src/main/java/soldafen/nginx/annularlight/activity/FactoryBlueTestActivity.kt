/*
 * Runs a Bluetooth write/notify stress test against the device whose address arrives in the
 * "device_mac" extra and keeps a report of each finished run. onCreate registers the notification
 * listener, starts collecting the tester's stats, then wires the buttons. The tester's write step
 * sends a power-status payload and suspends until WriteCallback reports the write result, while
 * matching notifications are handed back to the tester. StatsCollector shows the counters and,
 * when a run ends, appends its summary to pinTestResults and returns the screen to idle.
 * testState, the timestamps and the result list are shared with those two helper classes.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.PinTestBean
import soldafen.clj.fastble.BleManager
import unnamed.BleStressTester
import unnamed.BleDeviceControl
import soldafen.clj.fastble.callback.BleNotifyCallback
import unnamed.DataSyncUtils2
import unnamed.DeviceConfigHelper
import unnamed.FactoryBlueTestBinding
import unnamed.SoldafenDevice
import unnamed.onClick

class FactoryBlueTestActivity : AppCompatActivity() {
    internal lateinit var binding: FactoryBlueTestBinding
    private var deviceMac: String? = null
    private var device: SoldafenDevice? = null
    /**
     * Changed on the start/stop click and reset to 0 by StatsCollector when a run ends;
     * updateByTypeMode reads it to pick the idle or running layout.
     */
    internal var testState = 0 //0为未开启测试，1为开启测试
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * Set by WriteCallback on each successful write; the notify listener subtracts it from
     * notifyTime to log reply latency.
     */
    var lastWriteTime: Long = 0
    private var notifyTime: Long = 0
    private var pinCount = 100
    /**
     * Grows by one entry per finished run for the life of this activity and is passed whole to the
     * report screen.
     */
    internal val pinTestResults = ArrayList<PinTestBean>()

    companion object {
        const val PIN_TEST_LIST_DATA = "pin_test_list_data"
    }

    /**
     * The write step takes its payload from the device's connection type: type 1 asks for the
     * power status of deviceMac, any other type sends the light power state. It relies on device
     * having been looked up in onCreate.
     */
    val tester = BleStressTester(lifecycleScope) {
        val bs: ByteArray = if (DeviceConfigHelper.getConnectionType(device!!.deviceType) == 1) {
            BleDeviceControl.getInstance().getInfinityPowerStatus(deviceMac)
        } else {
            BleDeviceControl.getInstance().lightPowerState
        }
        // Suspends until WriteCallback resumes with true for a successful write or false for a
        // failed one, and that Boolean is the step's result.
        suspendCancellableCoroutine { cont ->
            BleManager.getInstance().write(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                bs,
                WriteCallback(this, cont)
            )
        }
    }

    /**
     * The default of 100 with label1 selected matches the label1 click handler, so the screen
     * opens in a consistent state.
     */
    private fun initData() {
        pinCount = 100
        resetSelect(binding.label1)
        lifecycleScope.launch {
            // Each stats emission updates the screen; the collection is tied to lifecycleScope, so
            // it ends with the activity.
            tester.stats.collect(StatsCollector(this@FactoryBlueTestActivity))
        }
    }

    private fun initEvent() {
        binding.label13.onClick {
            // Starting needs a connected device and a non-empty interval; either missing shows a
            // toast and leaves the state unchanged.
            if (testState == 0) {
                //先判断是否连接蓝牙
                if (!BleManager.getInstance().isConnected(deviceMac)) {
                    Toast.makeText(this, "设备未连接", Toast.LENGTH_SHORT).show()
                    return@onClick
                }
                val intervalTime = binding.codeInput.text.toString()
                if (intervalTime.isEmpty()) {
                    Toast.makeText(this, "请输入间隔时长", Toast.LENGTH_SHORT).show()
                    return@onClick
                }
                // testState is set before updateByTypeMode so the button switches to its stop text
                // and the running panel appears at once.
                testState = 1
                updateByTypeMode() //切换type模式+更改开启按钮文字
                startTime = System.currentTimeMillis()
                // For example, with label6 selected and 200 typed in, this starts 500 writes with
                // an interval of 200.
                tester.start(pinCount, intervalTime.toLong())
            } else {
                testState = 0
                updateByTypeMode() //切换type模式+更改开启按钮文字
                //点击了停止，结束测试
                lifecycleScope.launch {
                    // Stopping runs inside a coroutine; StatsCollector records the run once the
                    // tester reports it is no longer running.
                    tester.stop()
                }
            }
        }
        binding.icon3.onClick {
            val bundle = Bundle()
            // Hands every run finished so far to the report screen as a parcelable list under
            // PIN_TEST_LIST_DATA.
            bundle.putParcelableArrayList(PIN_TEST_LIST_DATA, pinTestResults)
            val intent = Intent(this, PinTestReportActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.icon1.onClick { finish() }
        binding.label5.onClick {
            resetSelect(binding.label5)
            pinCount = 50
        }
        binding.label1.onClick {
            resetSelect(binding.label1)
            pinCount = 100
        }
        binding.label6.onClick {
            resetSelect(binding.label6)
            pinCount = 500
        }
        binding.label2.onClick {
            resetSelect(binding.label2)
            pinCount = 1000
        }
        binding.label4.onClick {
            resetSelect(binding.label4)
            pinCount = 2000
        }
        binding.label7.onClick {
            resetSelect(binding.label7)
            pinCount = 5000
        }
        binding.label3.onClick {
            resetSelect(binding.label3)
            pinCount = 10000
        }
    }

    private fun read() {
        if (App.getInstance().mDevice != null) {
            val bluetoothAddress: String = App.getInstance().mDevice.mac
            // Without a device address no notification listener is registered, so the tester
            // receives no replies.
            if (bluetoothAddress.isEmpty()) return
            BleManager.getInstance().notify(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                object : BleNotifyCallback() {
                    override fun onCharacteristicChanged(data: ByteArray?) {
                        Log.e(
                            "FactoryBlueTestActivity",
                            "onCharacteristicChanged: 蓝牙返回数据--》" + ConvertUtils.bytes2HexString(data)
                        )
                        notifyTime = System.currentTimeMillis()
                        Log.e(
                            "FactoryBlueTestActivity",
                            "onCharacteristicChanged: 数据返回间隔-->" + (notifyTime - lastWriteTime)
                        )
                        // Two reply formats are accepted: at least 5 bytes starting with 120 then
                        // 2, or whatever isDevicePowerStatusCommand accepts; any other
                        // notification is only logged and never reaches the tester.
                        if (data!!.size >= 5 && data[0].toInt() == 120 && data[1].toInt() == 2) {
                            //单蓝牙
                            Log.e(
                                "FactoryBlueTestActivity",
                                "onCharacteristicChanged: 单蓝牙设备数据返回--"
                            )
                            tester.onNotifyReceived(data)
                        } else if (BleDeviceControl.getInstance().isDevicePowerStatusCommand(data)) {
                            //infinity设备
                            Log.e(
                                "FactoryBlueTestActivity",
                                "onCharacteristicChanged: infinity设备数据返回--"
                            )
                            tester.onNotifyReceived(data)
                        }
                    }

                    // Only a toast is shown; the test can still be started, but no replies will be
                    // delivered.
                    override fun onNotifyFailure(exception: BleException?) {
                        Toast.makeText(this@FactoryBlueTestActivity, "notify开启失败，请退出重试", Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onNotifySuccess() {}
                })
        }
    }

    /**
     * Clearing all seven count options before selecting the given one keeps exactly one option
     * highlighted.
     */
    private fun resetSelect(selectPinCount: AppCompatTextView) {
        //重置选择框
        binding.label5.isSelected = false
        binding.label1.isSelected = false
        binding.label6.isSelected = false
        binding.label2.isSelected = false
        binding.label4.isSelected = false
        binding.label7.isSelected = false
        binding.label3.isSelected = false
        selectPinCount.isSelected = true
    }

    /**
     * 更新按钮文字和type模式状态
     */
    fun updateByTypeMode() {
        if (testState == 0) {
            binding.label13.text = "开始"
            binding.panel1.visibility = View.VISIBLE
            binding.panel2.visibility = View.GONE
            // The report icon is visible only while idle, so the report cannot be opened during a
            // run.
            binding.icon3.visibility = View.VISIBLE
        } else {
            binding.label13.text = "停止"
            binding.panel1.visibility = View.GONE
            binding.panel2.visibility = View.VISIBLE
            binding.icon3.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FactoryBlueTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        deviceMac = intent.extras?.getString("device_mac")
        // device must be set here before a run starts, because the tester's write step reads it.
        device = DataSyncUtils2.getDeviceByMac(deviceMac)

        // read registers the listener before initData starts collecting stats and initEvent
        // enables starting a run, so replies to the first write are caught.
        read()
        initData()
        initEvent()
    }

    override fun onDestroy() {
        lifecycleScope.launch {
            // Stops any run still in progress, then removes the notification listener registered
            // in read.
            tester.stop()
        }
        if (App.getInstance().mDevice != null) {
            BleManager.getInstance().removeNotifyCallback(
                App.getInstance().mDevice,
                "69400003-B5A3-F393-E0A9-E50E24DCCA99"
            )
        }
        super.onDestroy()
    }

}
