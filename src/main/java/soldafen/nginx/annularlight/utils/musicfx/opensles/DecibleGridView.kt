package soldafen.nginx.annularlight.utils.musicfx.opensles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The microphone level meter: a column of cells, one per 10 dB from the bottom (0 dB) to the top
 * (MAX_DB). setCurrentDB lights the cells up to the level, green, then yellow, then red.
 */
class DecibleGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cell = RectF()
    private val gap = 2 * resources.displayMetrics.density

    var currentDB = 0
        private set

    fun setCurrentDB(db: Int) {
        currentDB = db.coerceIn(0, MAX_DB)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cellCount = MAX_DB / DB_PER_CELL
        val cellHeight = (height - paddingTop - paddingBottom - gap * (cellCount - 1)) / cellCount
        val lit = currentDB / DB_PER_CELL
        for (i in 0 until cellCount) {
            val bottom = height - paddingBottom - i * (cellHeight + gap)
            cell.set(paddingLeft.toFloat(), bottom - cellHeight, (width - paddingRight).toFloat(), bottom)
            paint.color = when {
                i >= lit -> OFF_COLOR
                i >= cellCount * 5 / 6 -> Color.RED
                i >= cellCount * 2 / 3 -> Color.YELLOW
                else -> Color.GREEN
            }
            canvas.drawRoundRect(cell, gap, gap, paint)
        }
    }

    companion object {
        const val MAX_DB = 120
        const val DB_PER_CELL = 10
        private val OFF_COLOR = Color.argb(0x40, 0xFF, 0xFF, 0xFF)
    }
}
