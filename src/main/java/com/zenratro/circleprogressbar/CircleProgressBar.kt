/*
 * Draws a circular ring, a progress arc over it, and a centred percentage, with an optional
 * message line below. The main constructor reads the XML attributes once, and every property
 * setter stores its value and calls invalidate. onDraw works out all geometry again from the
 * canvas size on each pass. Progress is stored as negative degrees: the setter turns a percentage
 * into 0..-360, and onDraw turns that back into the arc sweep and the percent text. One Paint,
 * RectF and Rect are shared across draws, so onDraw must reset paint state it changes.
 */
package com.zenratro.circleprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.SizeUtils as g

class CircleProgressBar : View {

    private var progressGradient: LinearGradient? = null


    /**
     * The three shorter constructors delegate here with null or 0. Colours default to 0, and a
     * progressColor of 0 makes onDraw use the gradient. Ring width defaults to 20 px and text size
     * to 18 px.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        ringColor = array.getColor(R.styleable.CircleProgressBar_ring_color, 0)
        ringWidth = array.getDimension(R.styleable.CircleProgressBar_ring_width, 20f).toInt()
        progressColor = array.getColor(R.styleable.CircleProgressBar_progress_color, 0)
        message = array.getString(R.styleable.CircleProgressBar_message)
        messageColor = array.getColor(R.styleable.CircleProgressBar_message_color, 0)
        messageTextSize = array.getDimension(R.styleable.CircleProgressBar_message_text_size, 18f)
        array.recycle()

        progress = 0f

        //初始化范围
        paint = Paint()
        paint.isAntiAlias = true
        arcElements = RectF()
        rect = Rect()
    }

    constructor(context: Context?) : this(context, null, 0, 0)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    var progress: Float = 0f
        set(value) {
            // For example, 50 gives -360 * 50 / 100 = -180, and 150 gives -540, which is clamped
            // to -360. Negative inputs give positive degrees, which nothing clamps.
            field = PROGRESS_FATOR * value / 100
            if (field < -360) {
                field = -360f
            }
            invalidate()
        }

    //进度条的颜色
    var progressColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    //进度条的宽度
    var ringWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    //圆环的颜色
    var ringColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var messageColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var message: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var messageTextSize: Float = 0f
        set(value) {
            field = value
            invalidate()
        }


    //画圆圈的paint
    protected lateinit var paint: Paint

    //需要画的范围
    protected lateinit var arcElements: RectF

    //文本所占据的范围
    lateinit private var rect: Rect

    //关于View绘画的
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /*
        按照此情景来画
              **************       比如画布是这样子的  一开始画布这一圈是不会画的  只有用了 drawArc才会继续画圆圈
              *             *
             *                 *
             *                 *
            *                   *
            *                   *
            *                   *
             *                 *
             *                 *
              *             *
               **************
         */


        //得到最小的值 得到中心坐标，得到半径
        val radius: Float
        // On a 300x200 canvas with ringWidth 20: radius = 100 - 10 = 90, using integer division
        // first. centerX = (300 - 180) / 2 = 60 and centerY = (200 - 180) / 2 = 10, which are the
        // left and top edges of the square box, not its centre.
        radius = (Math.min(canvas.height, canvas.width) / 2 - ringWidth / 2).toFloat()
        val centerX = (canvas.width - 2 * radius) / 2
        val centerY = (canvas.height - 2 * radius) / 2

        //这里存进去的应该是四个值，那么肯定是按照两个点来计算的 [0] [1]为左边的点，[2] [3]是右边的点
        val r = (ringWidth / 2).toFloat()
        val bottomY = centerY + 2 * radius
        val rightX = centerX + 2 * radius

        //将画笔设置为只显示边，先画框
        paint.style = Paint.Style.STROKE

        paint.strokeWidth = ringWidth.toFloat()
        paint.strokeCap = Paint.Cap.ROUND


        // Insetting by half the stroke gives the oval 70, 20, 230, 180 in the example above.
        arcElements.set(centerX + r, centerY + r, rightX - r, bottomY - r)
        paint.color = ringColor
        //第一个参数 RectF，第二个参数是用360度来画，第三个false 表示是不用中心  第四个参数paint
        canvas.drawArc(arcElements, 0f, 360f, false, paint)
        //再画进度条

        if (progressColor != 0) {
            paint.color = progressColor
            // Starts at the top (-90°). Because progress is negative, the sweep -progress is
            // positive and runs clockwise.
            canvas.drawArc(arcElements, -90f, -progress, false, paint)
        } else {
            if (progressGradient == null) {
                progressGradient = LinearGradient(0f, centerY, 0f, bottomY, intArrayOf(Color.parseColor("#B4ED50"), Color.parseColor("#429321")), null, Shader.TileMode.CLAMP)
            }
            // The shader overrides the paint colour until it is cleared below.
            paint.shader = progressGradient;
            canvas.drawArc(arcElements, -90f, -progress, false, paint)
        }

        /**
         * 画圆圈中间的百分比
         */
        val progressStr = "${(-progress / 3.6).toInt()}%"

        //不能有渐变
        paint.shader = null
        //还是记得要复原
        paint.style = Paint.Style.FILL
        paint.color = messageColor
        //应该是默认按px算的
        paint.textSize = messageTextSize
        paint.getTextBounds(progressStr, 0, progressStr.length, rect)
        val progressW = rect.width()
        val progressH = rect.height()
        val leftX = (canvas.width - progressW) / 2
        //想垂直居中，就应该加上高度的一半
        val baseX = (canvas.height + progressH) / 2

        // With a message, the percent moves 20 dp above centre. The message is drawn 20 dp below
        // it at a fixed 16 sp, in messageColor, and messageTextSize is not used for it.
        if (message != null && message!!.isNotEmpty()) {
            canvas.drawText(progressStr, leftX.toFloat(), (baseX - g.dp2px(20f)).toFloat(), paint)
            paint.textSize = g.sp2px(16f).toFloat()
            paint.getTextBounds(message!!, 0, message!!.length, rect)
            val messageW = rect.width()
            val messageH = rect.height()
            val messageX = (canvas.width - messageW) / 2
            canvas.drawText(message!!, messageX.toFloat(), ((canvas.height + messageH) / 2 + g.dp2px(20f)).toFloat(), paint)
        } else {
            canvas.drawText(progressStr, leftX.toFloat(), baseX.toFloat(), paint)
        }
    }

    companion object {
        val PROGRESS_PROPERTY = "progress"

        //进度向左（逆时针）画，所以需要负数
        val PROGRESS_FATOR = -360
    }
}
