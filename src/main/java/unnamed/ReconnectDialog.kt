/*
 * Shows reconnection progress as a percentage bar and a tip line, driven by a main-thread Handler
 * and a repeating CountDownTimer, both started when onCreateView builds the view. The timer
 * rotates the tip every five seconds. A MSG_TIMEOUT posted 15 seconds after creation switches to
 * the failure view unless setProgress removes it first. Each setProgress call updates the bar,
 * then either shows the failure view when every counted task failed or schedules an automatic
 * dismiss five seconds later. dismiss resets progress, stops the timer and pending messages, and
 * notifies the listener.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.Utils
import soldafen.nginx.annularlight.R

class ReconnectDialog : BaseDialogFragment() {

    companion object {
        const val MSG_FAIL = 1
        const val MSG_TIMEOUT = 2
    }

    private lateinit var binding: ReconnectDialogBinding

    private var tipIndex = 0

    /**
     * Bound to the looper of the thread that constructs the dialog; the !! throws if that thread
     * has no looper.
     */
    val mHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Posted only by setProgress, and each later update pushes it back, so this fires
                // five seconds after the last update that was not a total failure.
                MSG_FAIL -> {
                    dismiss()
                }

                // Reached only when 15 seconds pass with no setProgress call, since setProgress
                // removes this message; the bar is forced to 100% and the failure layout is shown.
                MSG_TIMEOUT -> {
                    binding.textPercent.text = "${100}%"
                    binding.progressBar.progress = 100
                    countDownTimer.cancel()
                    binding.textTip.text = context?.getString(R.string.reconnect_fail_tips) ?: Utils.getApp().getString(R.string.reconnect_fail_tips)
                    binding.layoutFail.visibility = View.VISIBLE
                    binding.buttonConfirm.visibility = View.VISIBLE
                    binding.clViewBackground.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    // Rotates the tip text every 5 seconds while the dialog is shown
    private val countDownTimer = object : CountDownTimer(5000, 5000) {
        // Interval equals total duration, so ticks do nothing; onFinish does the work and restarts
        // the timer, making a repeating five-second cycle.
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Once dismissed, the timer is not restarted and the cycle ends.
            if (!isDismissed()) {
                refreshTipText()
                restartCountDownTimer()
            }
        }
    }

    private var dismissListener: DismissListener? = null

    private var context: Context? = null

    /**
     * The setter writes to binding directly, so assigning before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    var progress: Int = 0
        set(value) {
            field = value
            binding.textPercent.text = "${progress}%"
            binding.progressBar.progress = progress
        }

    private fun initEvent() {
        binding.buttonConfirm.setOnClickListener {
            dismiss()
        }
        binding.buttonCancel.setOnClickListener {
            dismiss()
        }
        // Cancel then start restarts the cycle from zero if the view is created again.
        countDownTimer.cancel()
        countDownTimer.start()
        mHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, 15000)
    }

    private fun refreshTipText() {
        // Cycles 0, 1, 2 and back: the first change moves from index 0 to tips_2, and index 2
        // wraps to (3 % 3) 0, giving tips_1.
        tipIndex = (tipIndex + 1) % 3
        val textId = when (tipIndex) {
            0 -> R.string.reconnect_tips_1
            1 -> R.string.reconnect_tips_2
            2 -> R.string.reconnect_tips_3
            else -> R.string.reconnect_tips_1
        }
        binding.textTip.text = context?.getString(textId) ?: Utils.getApp().getString(textId)
    }

    private fun restartCountDownTimer() {
        countDownTimer.start()
    }

    /**
     * Progress is reset so a later show starts at 0%, and clearing all handler messages stops
     * MSG_FAIL or MSG_TIMEOUT from reaching a dismissed dialog.
     */
    override fun dismiss() {
        binding.textPercent.text = "${0}%"
        binding.progressBar.progress = 0
        super.dismiss()
        countDownTimer.cancel()
        mHandler.removeCallbacksAndMessages(null)
        dismissListener?.onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ReconnectDialogBinding.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    fun setContext(mContext: Context?) {
        context = mContext
    }

    fun setOnDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    fun setProgress(successCount: Int, failCount: Int, totalCount: Int) {
        // Updates are dropped unless the dialog is showing and attached, so binding is touched
        // only while its views exist.
        if (isShowing() && isAdded) {
            if (mHandler.hasMessages(MSG_TIMEOUT)) {
                mHandler.removeMessages(MSG_TIMEOUT)
            }
            val realPercent = successCount + failCount
            // The denominator is the larger of done and total, so the percent stays at most 100: 3
            // succeeded plus 1 failed of 8 gives 4/8, 50%; 5 plus 5 of 8 gives 10/10, 100%. With
            // all zero, 0/0 is NaN and toInt yields 0.
            val allTaskCount = if (realPercent < totalCount) totalCount else realPercent
            val floatPercent = (realPercent.toFloat() / allTaskCount.toFloat() * 100)
            val percent = floatPercent.toInt()
            binding.textPercent.text = "${percent}%"
            binding.progressBar.progress = percent
            // True only when every counted task failed, such as 8 failed of 8; with all counts
            // zero it is also true and shows the failure view.
            if (failCount == allTaskCount) {
                countDownTimer.cancel()
                binding.textTip.text = context?.getString(R.string.reconnect_fail_tips) ?: Utils.getApp().getString(R.string.reconnect_fail_tips)
                binding.layoutFail.visibility = View.VISIBLE
                binding.buttonConfirm.visibility = View.VISIBLE
                binding.clViewBackground.setPadding(0, 0, 0, 0)
            } else {
                mHandler.removeMessages(MSG_FAIL)
                mHandler.sendEmptyMessageDelayed(MSG_FAIL, 5000)
            }
        }
    }
}
