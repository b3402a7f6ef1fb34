/*
 * List adapter that renders each PinTestBean as one report row of seven text views. The views show
 * start and end time, the total, success, send-failure and failure counts, and the interval in ms,
 * each after a Chinese label. Times are formatted with TimeUtils.millis2String.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PinTestBean

class PinTestReportAdapter :
    BaseQuickAdapter<PinTestBean, BaseViewHolder>(R.layout.test_item_pin_test_report) {

    init {
        // Registering all seven fields lets taps on any of them reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.tvPinTestStartTime)
        addChildClickViewIds(R.id.tvPinTestEndTime)
        addChildClickViewIds(R.id.tvPinTestCount)
        addChildClickViewIds(R.id.tvPinTestSuccessCount)
        addChildClickViewIds(R.id.tvPinTestSendFailCount)
        addChildClickViewIds(R.id.tvPinTestFailCount)
        addChildClickViewIds(R.id.tvPinTestInterval)
    }

    override fun convert(holder: BaseViewHolder, item: PinTestBean) {
        // Each field is overwritten on every bind, so recycled holders never keep a previous row's
        // text.
        holder.getView<AppCompatTextView>(R.id.tvPinTestStartTime).text =
            "开始时间：${TimeUtils.millis2String(item.startTime)}"
        holder.getView<AppCompatTextView>(R.id.tvPinTestEndTime).text =
            "结束时间：${TimeUtils.millis2String(item.endTime)}"
        holder.getView<AppCompatTextView>(R.id.tvPinTestCount).text =
            "测试次数：${item.testCount}"
        holder.getView<AppCompatTextView>(R.id.tvPinTestSuccessCount).text =
            "成功次数：${item.successCount}"
        holder.getView<AppCompatTextView>(R.id.tvPinTestSendFailCount).text =
            "发送失败次数：${item.sendFailedCount}"
        holder.getView<AppCompatTextView>(R.id.tvPinTestFailCount).text =
            "失败次数：${item.failCount}"
        holder.getView<AppCompatTextView>(R.id.tvPinTestInterval).text =
            "间隔时长：${item.intervalTime}ms"
    }
}
