package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Shows the time left until a moment, as HH:mm:ss, counting down each second. setCDownDuration
 * starts (or restarts) the count; at zero the text shows 00:00:00 and the finish listener runs.
 * The count stops when the view leaves the window.
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var finishListener: (() -> Unit)? = null

    fun setCDownDuration(durationMillis: Long) {
        timer?.cancel()
        showRemaining(durationMillis)
        timer = object : CountDownTimer(durationMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                showRemaining(millisUntilFinished)
            }

            override fun onFinish() {
                showRemaining(0L)
                timer = null
                finishListener?.invoke()
            }
        }.start()
    }

    fun setCDownTextColor(color: Int) {
        setTextColor(color)
    }

    fun setCountDownFinishListener(listener: () -> Unit) {
        finishListener = listener
    }

    private fun showRemaining(millis: Long) {
        val totalSeconds = millis / 1000
        text = String.format(
            Locale.US, "%02d:%02d:%02d",
            totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60
        )
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
