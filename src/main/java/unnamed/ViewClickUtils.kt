package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops a tap coming sooner than [interval] ms after the last one it handled,
 * so a double tap does not open a page or send a request twice.
 */
object ViewClickUtils {
    @JvmStatic
    fun onClick(view: View, interval: Long = 500, action: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= interval) {
                lastClick = now
                action(it)
            }
        }
    }
}

fun View.onClick(interval: Long = 500, action: (View) -> Unit) = ViewClickUtils.onClick(this, interval, action)
