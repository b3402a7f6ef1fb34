/*
 * A loading dialog that, when isShowMinDisplay is on, stays visible for at least MIN_DISPLAY_TIME
 * after its view is created. An earlier dismiss request only records the dismissal, and
 * minDisplayTimer, started in onCreateView, repeats the dismiss once that time has passed.
 * setTimeout adds a second timer whose dismissal goes through the same gate.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.JvmStatic

class LoadingDialog2 : BaseDialogFragment() {

    /**
     * When false, or before onCreateView has set shownAt, dismiss closes at once without waiting.
     */
    var isShowMinDisplay: Boolean = true

    // Closes the dialog after the minimum display time if a dismiss was requested earlier
    private val minDisplayTimer = object : CountDownTimer(MIN_DISPLAY_TIME, MIN_DISPLAY_TIME) {
        override fun onTick(millisUntilFinished: Long) {}

        // Fires MIN_DISPLAY_TIME after onCreateView and re-runs dismiss only if a request was
        // recorded, so a dismiss at 300 ms is held and closes here.
        override fun onFinish() {
            LogUtils.w("已超过1秒")
            if(isDismissed()) {
                LogUtils.e("1秒关闭")
                dismiss()
            }
        }
    }

    private lateinit var binding: GuidelineBindingBase

    private fun initEvent() {
        shownAt = System.currentTimeMillis()//记录显示的时间戳
        minDisplayTimer.cancel()
        minDisplayTimer.start()
    }

    override fun markShowing() {
        super.markShowing()

        LogUtils.e("展示")
    }

    override fun dismiss() {
        //判断1秒
        LogUtils.e("隐藏")

        setDismissed(true)
        val shownTime = shownAt

        // Closes now only if MIN_DISPLAY_TIME has passed since shownAt; otherwise the recorded
        // request waits for minDisplayTimer.
        if (shownTime != null && isShowMinDisplay) {

            val shows = System.currentTimeMillis()
            val r = shows - shownTime
            if (r >= MIN_DISPLAY_TIME) {
                LogUtils.w("主动关闭")

                super.dismiss()
            }

        } else {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = GuidelineBindingBase.inflate(inflater,container,false)
        initEvent()
        return binding.root
    }

    private var shownAt : Long? = null

    fun setTimeout(timeout:Long){
        // A timeout at or below the minimum requests dismissal now, which still waits out the
        // minimum; the timer starts either way.
        if(timeout<= MIN_DISPLAY_TIME){
            dismiss()
        }

        timeoutTimer?.run {
            cancel()
            timeoutTimer = null
        }

        timeoutTimer = TimeoutTimer(timeout, this@LoadingDialog2)
        timeoutTimer?.start()
    }

    private var timeoutTimer :TimeoutTimer? = null

    override fun onDestroy() {
        timeoutTimer?.cancel()
        timeoutTimer = null
        super.onDestroy()
    }

    private class TimeoutTimer(millis :Long, private val dialog :LoadingDialog2)
        :CountDownTimer(millis,millis){

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            LogUtils.e("超时关闭")
            dialog.dismiss()
        }
    }

    companion object {

        @JvmStatic
        val MIN_DISPLAY_TIME = 1000L
    }

}
