package soldafen.nginx.annularlight.ui.view.customwheelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical text wheel. It is set up with a chain ending in build():
 * lists(...).fontColor(...).fontSize(...).showCount(...).selectTip(...).select(...).listener {...}.build().
 * Dragging moves the selection one item per item height and reports the index to the listener on
 * release; a tap is a click. A tap puts the wheel into edit state (underlined) after its click
 * listener has run; the screen ends it with setEditState(false). setSelectCount selects an index
 * from code without calling the listener.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var items: List<String> = ArrayList()
    private var fontColor = Color.WHITE
    private var fontSize = (24 * resources.displayMetrics.scaledDensity).roundToInt()
    private var showCount = 1
    private var selectTip = ""
    private var onSelectListener: ((Int) -> Unit)? = null

    /** Index of the selected item. */
    var selectItem = 0
        private set

    /** True while the number pad edits this wheel. */
    var isEditState = false
        private set

    private var downY = 0f
    private var dragOffset = 0f
    private var dragging = false

    fun lists(list: List<String>): WheelView {
        items = list
        return this
    }

    fun fontColor(color: Int): WheelView {
        fontColor = color
        return this
    }

    fun fontSize(size: Int): WheelView {
        fontSize = size
        return this
    }

    /** How many items show on each side of the selected one (1 shows only neighbours' edges). */
    fun showCount(count: Int): WheelView {
        showCount = maxOf(0, count)
        return this
    }

    /** A text drawn after the selected item, such as a unit. */
    fun selectTip(tip: String): WheelView {
        selectTip = tip
        return this
    }

    fun select(index: Int): WheelView {
        selectItem = clampIndex(index)
        return this
    }

    fun listener(listener: (Int) -> Unit): WheelView {
        onSelectListener = listener
        return this
    }

    fun build(): WheelView {
        paint.textSize = fontSize.toFloat()
        paint.color = fontColor
        linePaint.color = fontColor
        linePaint.strokeWidth = 2 * resources.displayMetrics.density
        requestLayout()
        invalidate()
        return this
    }

    /** Replaces the items and keeps the selection inside the new list. */
    fun setLists(list: List<String>) {
        items = list
        selectItem = clampIndex(selectItem)
        requestLayout()
        invalidate()
    }

    fun setSelectCount(index: Int) {
        selectItem = clampIndex(index)
        invalidate()
    }

    fun setEditState(editState: Boolean) {
        isEditState = editState
        invalidate()
    }

    private fun clampIndex(index: Int): Int =
        if (items.isEmpty()) 0 else index.coerceIn(0, items.size - 1)

    private fun itemHeight(): Float = paint.fontSpacing * 1.4f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = fontSize.toFloat()
        val widest = items.maxOfOrNull { paint.measureText(it + selectTip) } ?: paint.measureText("00")
        val w = resolveSize((widest + paddingLeft + paddingRight).roundToInt(), widthMeasureSpec)
        val h = resolveSize(
            (itemHeight() * (1 + 2 * showCount) + paddingTop + paddingBottom).roundToInt(),
            heightMeasureSpec
        )
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val cx = width / 2f
        val cy = height / 2f
        val itemH = itemHeight()
        val baseline = cy - (paint.descent() + paint.ascent()) / 2
        for (offset in -showCount - 1..showCount + 1) {
            val index = selectItem + offset
            if (index < 0 || index >= items.size) continue
            val y = baseline + offset * itemH + dragOffset
            val distance = abs(y - baseline) / itemH
            paint.alpha = if (distance < 0.5f) 255 else (255 * (1 - distance / (showCount + 1))).coerceIn(0f, 120f).toInt()
            val text = if (offset == 0) items[index] + selectTip else items[index]
            canvas.drawText(text, cx, y, paint)
        }
        paint.alpha = 255
        if (isEditState) {
            val lineY = cy + itemH / 2
            canvas.drawLine(paddingLeft.toFloat(), lineY, (width - paddingRight).toFloat(), lineY, linePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                dragging = false
                dragOffset = 0f
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - downY
                if (!dragging && abs(dy) > touchSlop) dragging = true
                if (dragging) {
                    // Every full item height dragged moves the selection by one.
                    val itemH = itemHeight()
                    var steps = (-dy / itemH).toInt()
                    val target = clampIndex(selectItem + steps)
                    steps = target - selectItem
                    if (steps != 0) {
                        selectItem = target
                        downY -= steps * itemH
                    }
                    dragOffset = event.y - downY
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragOffset = 0f
                if (dragging) {
                    onSelectListener?.invoke(selectItem)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
                dragging = false
                invalidate()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        // The click listener sees the state from before this tap.
        setEditState(true)
        // Once the page has made room for the number pad, the wheel is brought back into view.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                requestRectangleOnScreen(Rect(0, 0, width, height), true)
            }
        })
        return handled
    }
}
