/*
 * A loading dialog that stays up for at least MIN_DISPLAY_TIME ms once its view is created. An
 * early dismiss() only marks the dialog as dismissed, and a one-shot timer started in onCreateView
 * closes it once that minimum has passed. setTimeout adds a second timer that requests dismissal
 * after the given delay, and onDestroy cancels both timers.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.LogUtils

class AutoDismissDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        val MIN_DISPLAY_TIME = 1000L
    }

    private lateinit var binding: DialogLoadingBinding

    /**
     * Set when the view is created; while it is null the dialog counts as never shown, so
     * dismiss() closes it at once.
     */
    private var shownAtMillis: Long? = null

    /**
     * 超时器
     */
    private var timeoutTimer: TimeoutTimer? = null

    /**
     * 保证弹窗显示至少时长
     */
    private val minDisplayTimer = object : CountDownTimer(MIN_DISPLAY_TIME, MIN_DISPLAY_TIME) {
        override fun onTick(millisUntilFinished: Long) {
            // No Ops
        }

        // Completes a dismissal that dismiss() held back: for example, one requested at 400 ms is
        // carried out here at about 1000 ms.
        override fun onFinish() {
            LogUtils.e("已超过1秒")
            if (isDismissed()) {
                LogUtils.e("1秒关闭")
                dismiss()
            }
        }

    }

    private fun initEvent() {
        shownAtMillis = System.currentTimeMillis()
        minDisplayTimer.cancel()
        minDisplayTimer.start()

    }

    override fun dismiss() {
        setDismissed(true)
        val shownTime = shownAtMillis
        // null 表示弹窗从来没有展示过
        // 不为null的时候，表示已经展示过了，判断时间是否达到了最少时间
        if (shownTime != null) {
            val hideTime = System.currentTimeMillis()
            // Example: shown at 0 and dismissed at 400 ms gives 400 < 1000, so nothing closes here
            // and minDisplayTimer calls dismiss() again later.
            if (hideTime - shownTime >= MIN_DISPLAY_TIME) {
                LogUtils.e("主动关闭")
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
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    override fun onDestroy() {
        timeoutTimer?.cancel()
        timeoutTimer = null
        minDisplayTimer.cancel()
        super.onDestroy()
    }

    fun setTimeout(timeout: Long) {
        if (timeout <= MIN_DISPLAY_TIME) dismiss()
        timeoutTimer?.cancel()
        timeoutTimer = null
        // Replaces any earlier timeout timer. Its onFinish goes through dismiss(), so the minimum
        // display time still applies.
        timeoutTimer = TimeoutTimer(timeout,this)
        timeoutTimer!!.start()
    }

    class TimeoutTimer(timeout: Long,private val owner:AutoDismissDialog) : CountDownTimer(timeout, timeout) {
        override fun onTick(millisUntilFinished: Long) {
            // No Ops
        }

        override fun onFinish() {
            LogUtils.e("超时关闭")
            owner.dismiss()
        }
    }
}
