package unnamed

import android.os.SystemClock
import android.widget.SeekBar

/**
 * Listens to the user's drags of a slider: [onProgress] on every change, [onThrottled] at most
 * once per [intervalMs] while dragging (to send the value to a light without flooding it), and
 * [onStop] when the finger is lifted, so the final value is always sent.
 */
fun SeekBar.setOnUserProgressThrottledChangeListener(
    intervalMs: Long,
    onProgress: (Int) -> Unit,
    onThrottled: () -> Unit,
    onStop: () -> Unit,
) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        private var lastSent = 0L

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (!fromUser) return
            onProgress(progress)
            val now = SystemClock.uptimeMillis()
            if (now - lastSent >= intervalMs) {
                lastSent = now
                onThrottled()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            lastSent = 0L
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            onStop()
        }
    })
}
