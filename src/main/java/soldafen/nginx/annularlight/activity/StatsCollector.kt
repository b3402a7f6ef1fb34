/*
 * Turns each stats update from the tester into the counter labels on the test screen. When an
 * update says the tester has stopped and at least one send was counted, it stores a PinTestBean
 * for that run and returns the activity to idle.
 */
package soldafen.nginx.annularlight.activity

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import soldafen.nginx.annularlight.entity.PinTestBean
import unnamed.BleStressTester

internal class StatsCollector(private val activity: FactoryBlueTestActivity) :
    FlowCollector<BleStressTester.TestStats> {
    override suspend fun emit(value: BleStressTester.TestStats) {
        with(activity.binding) {
            label8.text = "测试次数: ${value.total}"
            label12.text = "成功次数: ${value.success}"
            label11.text = "发送失败次数：${value.sendFail}"
            label9.text = "失败次数: ${value.fail}"
            // Shows whatever is in the input field now, which may differ from the interval the run
            // started with.
            label10.text = "间隔时长：${codeInput.text}ms"
            // The total > 0 check prevents a stopped state with no sends from being recorded as a
            // run.
            if (!value.isRunning && value.total > 0) {
                // 测试结束
                Log.e("FactoryBlueTestActivity", "initData: 发送结束---------")
                activity.endTime = System.currentTimeMillis()
                val pinTestBean = PinTestBean(
                    activity.startTime,
                    activity.endTime,
                    value.total,
                    value.success,
                    value.sendFail,
                    value.fail,
                    codeInput.text.toString().toLong()
                )
                activity.pinTestResults.add(pinTestBean)
                activity.testState = 0
                activity.updateByTypeMode()
            }
        }
    }
}
