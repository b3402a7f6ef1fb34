/*
 * Draws a circular progress ring made of a thin outer circle, a wider inner track, a gradient arc
 * for progress and optional centered text. Each constructor reads XML attributes and then builds
 * paints from those values, so initAttrs must run before initPaint. onMeasure derives the two
 * radii from the smaller side, and onDraw uses them on every frame together with the current
 * progress. Setting the progress or the text triggers a redraw.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import soldafen.nginx.annularlight.R
import kotlin.math.min

class CirCleGradientProgressView : View {

    /**
     * There is no one-argument constructor, so creating the view in code needs an AttributeSet
     * argument, which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr, 0
    ) {
        initAttrs(context, attrs)
        initPaint()
    }

    private lateinit var outerPaint: Paint
    private lateinit var innerPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var textPaint: Paint

    // 半径
    private var outerRadius = 0
    /**
     * Both radii stay 0 until onMeasure runs, and onDraw uses them as radii of circles centered on
     * the view.
     */
    private var innerRadius = 0

    // 圆外环颜色
    private var ringColor = DEFAULT_RING_COLOR

    // 圆心文字颜色
    private var centerTextColor = Color.WHITE

    // 圆外环宽度
    private var outerStrokeWidth = 5

    // 圆弧宽度
    private var innerStrokeWidth = 20
    /**
     * Rebuilt in every onDraw as the square bounding the inner circle, which is the path drawArc
     * sweeps along.
     */
    private lateinit var mRectF: RectF

    // 进度渐变
    private var gradientColors = DEFAULT_GRADIENT_COLORS

    // 起始角度
    private var startAngle = -90

    // 当前进度
    var currentProgress = 0
        set(currentProgress) {
            // Values above totalProgress are dropped without change, while negative values pass.
            // In initAttrs this runs before totalProgress is read, so the limit there is the
            // default 100.
            if (currentProgress <= totalProgress) {
                field = currentProgress
                // postInvalidate lets the setter be called from a thread other than the UI thread.
                postInvalidate()
            }
        }

    // 总进度
    var totalProgress = 100

    /**
     * Each attribute falls back to the same default as its field, and the stroke widths are read
     * as plain integers that are later used as pixel widths.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CircleGradientProgressView, 0, 0
        )
        ringColor = typedArray.getColor(
            R.styleable.CircleGradientProgressView_ring_color, DEFAULT_RING_COLOR
        )
        innerStrokeWidth = typedArray.getInteger(
            R.styleable.CircleGradientProgressView_stroke_width_inner, 20
        )
        outerStrokeWidth = typedArray.getInteger(
            R.styleable.CircleGradientProgressView_stroke_width_outer, 5
        )
        currentProgress = typedArray.getInteger(
            R.styleable.CircleGradientProgressView_current_schedule, 0
        )
        totalProgress = typedArray.getInteger(
            R.styleable.CircleGradientProgressView_total_schedule, 100
        )
        textContent = typedArray.getString(R.styleable.CircleGradientProgressView_center_text)
        centerTextColor = typedArray.getColor(
            R.styleable.CircleGradientProgressView_center_text_color, Color.WHITE
        )
        typedArray.recycle()
    }

    /**
     * Paints take widths and colors once, so later changes to those fields do not reach drawing.
     * The track and the outer ring share ringColor, and progressPaint gets its shader in onDraw.
     */
    private fun initPaint() {
        outerPaint = Paint()
        outerPaint.setAntiAlias(true)
        outerPaint.setDither(true)
        outerPaint.setStyle(Paint.Style.STROKE)
        outerPaint.setStrokeCap(Paint.Cap.ROUND)
        outerPaint.setStrokeWidth(outerStrokeWidth.toFloat())
        outerPaint.setColor(ringColor)
        innerPaint = Paint()
        innerPaint.setAntiAlias(true)
        innerPaint.setDither(true)
        innerPaint.setStyle(Paint.Style.STROKE)
        innerPaint.setStrokeCap(Paint.Cap.ROUND)
        innerPaint.setStrokeWidth(innerStrokeWidth.toFloat())
        innerPaint.setColor(ringColor)
        progressPaint = Paint()
        progressPaint.setAntiAlias(true)
        progressPaint.setDither(true)
        progressPaint.setStyle(Paint.Style.STROKE)
        progressPaint.setStrokeCap(Paint.Cap.ROUND)
        progressPaint.setStrokeWidth(innerStrokeWidth.toFloat())
        textPaint = Paint()
        textPaint.setAntiAlias(true)
        textPaint.setDither(true)
        textPaint.setTypeface(Typeface.DEFAULT)
        textPaint.setStyle(Paint.Style.FILL)
        textPaint.setColor(centerTextColor)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            outerRadius.toFloat(),
            outerPaint
        )
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            innerRadius.toFloat(),
            innerPaint
        )
        mRectF = RectF(
            (width / 2 - innerRadius).toFloat(),
            (height / 2 - innerRadius).toFloat(),
            (width / 2 + innerRadius).toFloat(),
            (height / 2 + innerRadius).toFloat()
        )
        // The gradient runs diagonally from the view's top-left to its bottom-right corner, so
        // color follows position on screen, not sweep length. A new shader is built each frame.
        progressPaint.setShader(
            LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(), gradientColors,
                null, Shader.TileMode.CLAMP
            )
        )
        // The sweep uses integer math clockwise from the top (-90), e.g. 33 of 100 gives 11880 /
        // 100 = 118 degrees.
        canvas.drawArc(
            mRectF, startAngle.toFloat(),
            (currentProgress * 360 / totalProgress).toFloat(),
            false, progressPaint
        )
        if (textContent != null && textContent!!.isNotEmpty()) {
            // Text size is a third of half the height, e.g. 300 px tall gives 150 / 3 = 50 px.
            val bigW: Float = (height / 2 / 3).toFloat()
            textPaint.setTextSize(bigW)
            val textWidth =
                textPaint.measureText(textContent!!, 0, textContent!!.length)
            val metrics = textPaint.getFontMetrics()
            val bottom = metrics.bottom
            val top = metrics.top
            // Centers the font box vertically: with top -40 and bottom 10, the baseline lands (50
            // / 2 - 10) = 15 px below center.
            val baseline = height / 2 + ((bottom - top) / 2 - bottom)
            canvas.drawText(
                textContent!!, (width / 2 - textWidth / 2), baseline, textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // E.g. 200x300 with an outer stroke of 5 gives r = 100 - 2 = 98, so the outer radius is 88
        // and the inner radius is 58.
        val r = min(measuredWidth, measuredHeight) / 2 - outerStrokeWidth / 2
        outerRadius = r - 10
        innerRadius = r - 40
    }

    /**
     * Null or empty text draws nothing in the center.
     */
    var textContent: String? = null
        set(textContent) {
            field = textContent
            postInvalidate()
        }

    companion object {

        val DEFAULT_RING_COLOR = Color.parseColor("#3A343B")
        /**
         * No code assigns gradientColors, so the arc always uses this array.
         */
        val DEFAULT_GRADIENT_COLORS = intArrayOf(
            Color.parseColor("#0059BE"),
            Color.parseColor("#0059BE"),
            Color.parseColor("#0089CD"),
            Color.parseColor("#00C7E2"),
            Color.parseColor("#0096D2"),
            Color.parseColor("#0059BE"),
            Color.parseColor("#0059BE")
        )
    }
}
