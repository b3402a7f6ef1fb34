package soldafen.nginx.annularlight.utils.musicfx.opensles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * The music spectrum: onFftDataCapture takes the recorder's FFT values and draws them as BAR_COUNT
 * bars, each the mean magnitude of its share of the values. While no audio plays
 * (setPlayingAudio(false)) the bars drop to a flat line.
 */
class CustomVisualizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF007FFA") }
    private val levels = FloatArray(BAR_COUNT)
    private var playing = false

    fun setPlayingAudio(playing: Boolean) {
        this.playing = playing
        if (!playing) levels.fill(0f)
        invalidate()
    }

    fun onFftDataCapture(fft: IntArray) {
        if (fft.isEmpty()) return
        val perBar = maxOf(1, fft.size / BAR_COUNT)
        for (bar in 0 until BAR_COUNT) {
            val from = bar * perBar
            if (from >= fft.size) {
                levels[bar] = 0f
                continue
            }
            val to = min(fft.size, from + perBar)
            var sum = 0f
            for (i in from until to) sum += abs(fft[i])
            // Magnitudes are bytes of the spectrum; 128 fills the bar.
            levels[bar] = (sum / (to - from) / 128f).coerceIn(0f, 1f)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        val slot = w / BAR_COUNT
        val barWidth = slot * 0.6f
        val minHeight = 2 * resources.displayMetrics.density
        val bottom = paddingTop + h
        for (i in 0 until BAR_COUNT) {
            val barHeight = if (playing) maxOf(minHeight, levels[i] * h) else minHeight
            val left = paddingLeft + i * slot + (slot - barWidth) / 2
            canvas.drawRect(left, bottom - barHeight, left + barWidth, bottom, paint)
        }
    }

    companion object {
        private const val BAR_COUNT = 32
    }
}
