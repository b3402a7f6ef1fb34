// Stand-in for AwesomeSwitch (ss.anoop.awesomeswitch; the module in the tree has only its R, library not served by any registry).
package ss.anoop.awesomeswitch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A pill-shaped on/off switch. A tap flips it; every change of [isChecked] is reported to
 * [onCheckedListener]. XML may set isChecked, checkedColor, uncheckedColor, checkedBackgroundColor
 * and backgroundColor (read by name).
 */
class AwesomeSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var onCheckedListener: ((Boolean) -> Unit)? = null

    var isChecked: Boolean = false
        @JvmName("updateChecked") set(value) {
            if (field == value) return
            field = value
            invalidate()
            onCheckedListener?.invoke(value)
        }

    private var checkedColor = Color.WHITE
    private var uncheckedColor = Color.WHITE
    private var checkedBackgroundColor = 0xFF007FFA.toInt()
    private var uncheckedBackgroundColor = Color.GRAY
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "isChecked" -> isChecked = attrs.getAttributeBooleanValue(i, false)
                    "checkedColor" -> checkedColor = color(attrs, i, checkedColor)
                    "uncheckedColor" -> uncheckedColor = color(attrs, i, uncheckedColor)
                    "checkedBackgroundColor" -> checkedBackgroundColor = color(attrs, i, checkedBackgroundColor)
                    "backgroundColor" -> uncheckedBackgroundColor = color(attrs, i, uncheckedBackgroundColor)
                }
            }
        }
        isClickable = true
        setOnClickListener { isChecked = !isChecked }
    }

    fun setChecked(checked: Boolean) {
        isChecked = checked
    }

    private fun color(attrs: AttributeSet, index: Int, fallback: Int): Int {
        val res = attrs.getAttributeResourceValue(index, 0)
        if (res != 0) return context.getColor(res)
        return try {
            Color.parseColor(attrs.getAttributeValue(index))
        } catch (e: RuntimeException) {
            fallback
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((52 * density).toInt(), widthMeasureSpec),
            resolveSize((30 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        rect.set(0f, 0f, width.toFloat(), h)
        paint.color = if (isChecked) checkedBackgroundColor else uncheckedBackgroundColor
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        val radius = h / 2 - h / 10
        val cx = if (isChecked) width - h / 2 else h / 2
        paint.color = if (isChecked) checkedColor else uncheckedColor
        canvas.drawCircle(cx, h / 2, radius, paint)
    }
}
