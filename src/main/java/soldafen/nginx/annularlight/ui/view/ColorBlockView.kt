/*
 * Draws a centred horizontal row of rounded colour blocks, one per entry in colorList, and reports
 * which block the user taps. Each onDraw pass recomputes the block rectangles from the view size,
 * the block size and the spacing, and stores them in blockRectFList; the gesture listener then
 * hit-tests taps against those stored rectangles. checkBlockRectFList must keep that list the same
 * length as colorList before drawing, because onDraw indexes both lists by the same position. When
 * enabled, a lock bracket with an icon is drawn above the blocks in lockRange, and the selection
 * overlays either highlight one block or the whole locked range.
 */
package soldafen.nginx.annularlight.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Range
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import soldafen.nginx.annularlight.R

/**
 * 用于展示色块的View，支持绘制锁定框
 * @param context Context
 * @param attrs AttributeSet
 * @property centerX Int
 * @property centerY Int
 * @property blockSpacing Int
 * @property blockRectFList ArrayList<RectF>
 * @property blockWidth Int
 * @property blockHeight Int
 * @property blockRadius Int
 * @property unselectedAlpha Float
 * @property blockPaint Paint
 * @property lockPaint Paint
 * @property lockLineColor Int
 * @property lockLineWidth Float
 * @property lockMargin Int
 * @property gestureDetector GestureDetector
 */
class ColorBlockView : View {
    companion object {
        /**
         * Seven colours. colorList starts as a separate ArrayList copy of this list, so clearing
         * colorList never empties it. DEFAULT_COLOR_LIST is this same instance, and views copy it
         * only at construction.
         */
        private val defaultColorList = arrayListOf(
            Color.WHITE,
            Color.GRAY,
            Color.DKGRAY,
            Color.CYAN,
            Color.MAGENTA,
            Color.BLUE,
            Color.GREEN,
        )

        /**
         * 默认的色块颜色列表
         */
        val DEFAULT_COLOR_LIST = defaultColorList
    }

    /**
     * 当前选择的颜色色块索引
     */
    var selectedItem = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 锁定范围
     */
    var lockRange: Range<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 是否显示锁定框
     */
    var showLock = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 是否显示选中状态色块效果
     */
    var showSelectState = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 最后一个色块是否三倍宽（占三个色块和两个间隔的宽度）
     */
    var lastBlockTriple = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 锁定图标Bitmap
     */
    var lockBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * View的中心X
     */
    private var centerX = 0

    /**
     * View的中心Y
     */
    private var centerY = 0

    /**
     * 色块的间隔宽度
     */
    var blockSpacing = 36
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * 展示的色块的颜色 List
     */
    var colorList = ArrayList(defaultColorList)
        set(value) {
            // Fewer than two colours throws before anything is changed, so the view keeps its
            // previous list and rectangles.
            if (value.size < 2) {
                throw Exception("The list of colors must be at least 2.")
            }
            // Copies the input before clearing, because the caller may pass colorList itself;
            // clearing first would then also empty the source.
            val items = ArrayList(value)
            field.clear()
            field.addAll(items)
            // Resizes the rectangle list now so onDraw's blockRectFList[i] lookups match the new
            // colour count.
            checkBlockRectFList()
            requestLayout()
        }

    /**
     * 所有展示的色块的区域
     */
    private val blockRectFList: ArrayList<RectF> = ArrayList()

    /**
     * 展示的色块的宽度
     */
    var blockWidth = 96
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * 展示的色块的高度
     */
    var blockHeight = 96
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * 展示的色块的圆角半径
     */
    var blockRadius = 8
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 未被选中的色块的透明度
     */
    var unselectedAlpha = 0.5F
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 用于绘制色块的画笔
     */
    private val blockPaint = Paint()

    /**
     * 用于绘制锁定框的画笔
     */
    private val lockPaint = Paint()

    /**
     * 锁定框的颜色
     */
    var lockLineColor = 0xFF979797.toInt()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 锁定框的线条宽度
     */
    var lockLineWidth = 2.0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 锁定框的上边距
     */
    var lockMargin = 20
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 用于解析手势的 GestureDetector 对象
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        // Returning false here does not stop later events: onTouchEvent ignores the detector's
        // result and always returns true itself.
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        // Uses the rectangles from the most recent onDraw. The first rectangle that contains the
        // point wins. A tap in a gap between blocks changes nothing. A triple-width last block
        // accepts taps anywhere across its wider area.
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            for ((index, rectF) in blockRectFList.withIndex()) {
                if (rectF.contains(event.x, event.y)) {
                    // The setter calls invalidate before the listener runs, and the listener
                    // receives the new index.
                    selectedItem = index
                    onItemClickListener?.invoke(selectedItem)
                    break
                }
            }
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    })

    /**
     * 颜色选项的单击事件
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Runs after all property initializers above, so colorList and the paints already exist here.
     */
    init {
        // 初始化
        blockPaint.apply {
            isAntiAlias = true
            strokeWidth = 2.0f
        }

        lockPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // These values are copied again at the start of the lock drawing in onDraw, so later
            // changes to lockLineColor or lockLineWidth still take effect.
            color = lockLineColor
            strokeWidth = lockLineWidth
        }

        // Creates one empty RectF per default colour; onDraw fills in their coordinates.
        checkBlockRectFList()

        // Assigning through the setter also calls invalidate. The bitmap's width and height later
        // size the gap in the lock line and place the icon.
        lockBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_lock)
        // The sizes above are a 3x screen's pixels. In dp, eight 32 dp blocks 8 dp apart fit a 320 dp screen.
        resources.displayMetrics.density.let { setBlockSize((32 * it).toInt()); blockSpacing = (8 * it).toInt() }
    }

    /**
     * 设置色块大小
     * @param size Int
     */
    fun setBlockSize(size: Int) {
        blockWidth = size
        blockHeight = size
        requestLayout()
    }

    /**
     * 设置监听方法
     * @param function 点击事件执行的方法
     */
    fun setOnItemClickListener(function: (Int) -> Unit) {
        onItemClickListener = function
    }

    /**
     * 根据色块的数量(colorList.size)，检查并删除或添加不正确的 blockRect 对象(blockRectFList)
     */
    private fun checkBlockRectFList() {
        // Positive means there are too many rectangles. For example, 7 rectangles and 5 colours
        // removes 2 from the end, while 7 rectangles and 9 colours appends 2 empty RectF objects.
        val errorCount = blockRectFList.size - colorList.size
        if (errorCount > 0) {
            repeat(errorCount) {
                blockRectFList.removeAt(blockRectFList.lastIndex)
            }
        } else if (errorCount < 0) {
            repeat(-errorCount) {
                blockRectFList.add(RectF())
            }
        }
    }

    /**
     * 绘制选中的色块高亮描边
     */
    private fun drawHighlightStroke(rectF: RectF, canvas: Canvas) {
        // blockPaint is shared with the block fill, so this switches it to a white outline. onDraw
        // sets FILL and the block colour again before each block.
        blockPaint.apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
        }
        canvas.drawRoundRect(
            rectF,
            blockRadius.toFloat(),
            blockRadius.toFloat(),
            blockPaint
        )
    }

    /**
     * 绘制未被选中状态色块蒙版图层
     */
    private fun drawUnselectedItemMaskLayer(rectF: RectF, canvas: Canvas) {
        // With the default unselectedAlpha of 0.5, the mask alpha is Math.round(127.5) = 128 out
        // of 255.
        blockPaint.apply {
            style = Paint.Style.FILL
            // A black mask whose alpha is the complement of unselectedAlpha, so the block
            // underneath stays visible at about unselectedAlpha.
            color = Color.argb(Math.round((1 - unselectedAlpha) * 255), 0, 0, 0)
        }
        canvas.drawRoundRect(
            rectF,
            blockRadius.toFloat(),
            blockRadius.toFloat(),
            blockPaint
        )
    }

    /**
     * The geometry is rebuilt on every pass from the current width, height and sizes. The tap
     * hit-test relies on the rectangles written here.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 初始化变量
        centerX = width / 2
        centerY = height / 2

        // 计算起始位置 (a triple last block takes the room of three blocks)
        val units = colorList.size + if (lastBlockTriple) 2 else 0
        // Centres the row by parity of units. For 7 units, width 96 and spacing 24: startX =
        // centerX − 3.5·96 − 3·24 = centerX − 408, which is half of 7·96 + 6·24 = 816. For 8
        // units: centerX − 4·96 − 3.5·24 = centerX − 468, half of 936.
        val startX: Double = if (units / 2 * 2 == units) {
            centerX - (units / 2) * blockWidth - ((units / 2 - 0.5) * blockSpacing)
        } else {
            centerX - (units / 2 + 0.5) * blockWidth - ((units / 2) * blockSpacing)
        }
        // Integer division, so an odd blockHeight places the row half a pixel higher.
        val startY = centerY - blockHeight / 2

        // 循环绘制所有色块
        repeat(colorList.size) { i ->
            blockRectFList[i].run {
                // Block i starts i·(blockWidth + blockSpacing) from startX. Only the last block
                // can be triple, so no later block is shifted by its extra width.
                val x = (startX + i * blockWidth + i * blockSpacing).toFloat()
                val y = startY.toFloat()
                // The triple block spans three blocks and two gaps. With 96 and 24 it is 3·96 +
                // 2·24 = 336 pixels wide, which is what the extra 2 units in the centring account
                // for.
                val w = if (lastBlockTriple && i == colorList.size - 1) 3 * blockWidth + 2 * blockSpacing else blockWidth
                set(x, y, x + w, y + blockHeight)
            }

            blockPaint.run {
                color = colorList[i]
                style = Paint.Style.FILL
            }
            canvas.drawRoundRect(
                blockRectFList[i],
                blockRadius.toFloat(),
                blockRadius.toFloat(),
                blockPaint
            )
        }

        // Drawing the lock requires lockRange and lockBitmap to be non-null. lockRange.lower is
        // used as an index before upper is checked against the list size.
        if (showLock) {
            lockPaint.apply {
                color = lockLineColor
                strokeWidth = lockLineWidth
                style = Paint.Style.FILL
            }
            val startCenterXPoint = blockRectFList[lockRange!!.lower].centerX()
            // This return leaves onDraw entirely, so the selection overlays below are also not
            // drawn on this pass.
            if (lockRange!!.upper > blockRectFList.size - 1) {
                return
            }
            val endCenterXPoint = blockRectFList[lockRange!!.upper].centerX()

            val centerPoint = (startCenterXPoint + endCenterXPoint) / 2
            // The bracket line sits lockMargin pixels above the top edge of the blocks.
            val lockStartY = startY - lockMargin

            // draw lock point line
            canvas.drawLine(
                (startCenterXPoint + blockRadius / 2).toFloat(),
                (lockStartY).toFloat(),
                (centerPoint - lockBitmap!!.width / 2).toFloat(),
                (lockStartY).toFloat(),
                lockPaint
            )
            // The horizontal line is split into two segments around the icon: the left one runs
            // from the first block's centre plus blockRadius/2 to the icon's left edge, and this
            // one from the icon's right edge to the last block's centre minus blockRadius/2.
            canvas.drawLine(
                (centerPoint + lockBitmap!!.width / 2).toFloat(),
                (lockStartY).toFloat(),
                (endCenterXPoint - blockRadius / 2).toFloat(),
                (lockStartY).toFloat(),
                lockPaint
            )

            // Vertical legs rise from each end block's top edge to lockStartY + blockRadius/2.
            // blockRadius/2 is integer division, so radius 8 gives 4. The arcs below join these
            // legs to the horizontal line.
            canvas.drawLine(
                (startCenterXPoint).toFloat(),
                (startY).toFloat(),
                (startCenterXPoint).toFloat(),
                (lockStartY + blockRadius / 2).toFloat(),
                lockPaint
            )
            canvas.drawLine(
                (endCenterXPoint).toFloat(),
                (startY).toFloat(),
                (endCenterXPoint).toFloat(),
                (lockStartY + blockRadius / 2).toFloat(),
                lockPaint
            )

            // draw lock angle
            lockPaint.style = Paint.Style.STROKE
            // STROKE is set just above because, with useCenter false, a filled arc would draw a
            // solid segment instead of a curve. The oval is a blockRadius square at the left leg,
            // swept 150° from 150°.
            canvas.drawArc(
                (startCenterXPoint).toFloat(),
                (lockStartY).toFloat(),
                (startCenterXPoint + blockRadius.toFloat()),
                (lockStartY + blockRadius.toFloat()),
                150f,
                150f,
                false,
                lockPaint
            )

            // Mirror of the left corner: the oval is placed left of the right leg and swept −150°
            // (counterclockwise) from 30°.
            canvas.drawArc(
                (endCenterXPoint - blockRadius.toFloat()),
                (lockStartY).toFloat(),
                (endCenterXPoint).toFloat(),
                (lockStartY + blockRadius.toFloat()),
                30f,
                -150f,
                false,
                lockPaint
            )

            // draw lock icon
            canvas.drawBitmap(
                lockBitmap!!,
                (centerPoint - lockBitmap!!.width / 2).toFloat(),
                (lockStartY - lockBitmap!!.height / 2).toFloat(),
                lockPaint
            )
        }

        // Two overlay modes. If lockRange is null or does not contain selectedItem, only the
        // selected block gets a white outline. Otherwise every block in lockRange is outlined. All
        // other blocks get the dark mask.
        if (showSelectState) {
            if (lockRange == null || !lockRange!!.contains(selectedItem)) {
            blockRectFList.forEachIndexed { i, rectF ->
                if (selectedItem == i) {
                    drawHighlightStroke(rectF, canvas)
                } else {
                    drawUnselectedItemMaskLayer(rectF, canvas)
                }
            }
            } else {
                // Example: lockRange [2, 4] with selectedItem 3 outlines blocks 2, 3 and 4 and
                // masks the rest. Range.contains includes both ends.
                blockRectFList.forEachIndexed { i, rectF ->
                    if (lockRange!!.contains(i)) {
                        drawHighlightStroke(rectF, canvas)
                    } else {
                        drawUnselectedItemMaskLayer(rectF ,canvas)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always claiming the event keeps the rest of the gesture (including ACTION_UP) coming to
        // this view, which onSingleTapUp needs.
        gestureDetector.onTouchEvent(event)
        return true
    }
}
