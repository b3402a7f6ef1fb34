/*
 * Draws a centred horizontal row of equal-size rounded colour blocks, one per colorList entry, and
 * reports the index of a tapped block. onDraw recalculates the block rectangles from the view's
 * size and the block dimensions on every pass, and stores them in blockRectFList. The tap handler
 * looks up those stored rectangles to pick the selection. checkBlockRectFList keeps that list
 * matched in length to colorList. When showSelectState is on, the selected block gets a white
 * outline and the others are darkened.
 */
package soldafen.nginx.annularlight.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * 用于展示色块的View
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
 * @property gestureDetector GestureDetector
 */
class DIYColorBlockView : View {
    companion object {
        /**
         * Seven colours. colorList starts as a copy of this list, so clearing colorList leaves it
         * intact.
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
     * 色块最少有几个
     */
    var MIN_COLOR_NUMBER = 2

    /**
     * 当前选择的颜色色块索引
     */
    var selectedItem = 0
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
            // The minimum comes from the mutable MIN_COLOR_NUMBER. On failure the exception is
            // thrown before the stored list is touched.
            if (value.size < MIN_COLOR_NUMBER) {
                throw Exception("The list of colors must be at least 2.")
            }
            // Copies the input first, because assigning colorList to itself would otherwise clear
            // the source together with the field.
            val values = ArrayList(value)
            field.clear()
            field.addAll(values)
            // Keeps one rectangle per colour so onDraw can index both lists with the same i.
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
     * 用于解析手势的 GestureDetector 对象
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        // Its false result has no effect on event delivery, because onTouchEvent returns true
        // regardless.
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        // Checks rectangles in index order using positions from the last onDraw. Taps in the
        // spacing between blocks leave the selection unchanged.
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            for ((index, rectF) in blockRectFList.withIndex()) {
                if (rectF.contains(event.x, event.y)) {
                    selectedItem = index
                    // selectedItem's setter has already invalidated the view when the listener
                    // receives the index.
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
     * Property initializers have already run here, so colorList holds the seven defaults.
     */
    init {
        // 初始化
        blockPaint.apply {
            isAntiAlias = true
            strokeWidth = 2.0f
        }
        // Creates the seven rectangles that onDraw will position.
        checkBlockRectFList()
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
        // For example, 2 stored rectangles and 5 colours gives −3, so three empty RectF objects
        // are appended. A positive count trims from the end instead.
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
        // Mutates the shared paint. The drawing loop resets its style and colour for every block.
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
        blockPaint.apply {
            style = Paint.Style.FILL
            // Black at an alpha of (1 - unselectedAlpha), so the default 0.5 darkens unselected
            // blocks by about half.
            color = Color.argb(((1 - unselectedAlpha) * 255).roundToInt(), 0, 0, 0)
        }
        // Drawn on top of a block that is already filled, so the block shows through the
        // translucent black.
        canvas.drawRoundRect(
            rectF,
            blockRadius.toFloat(),
            blockRadius.toFloat(),
            blockPaint
        )
    }

    /**
     * Rectangles are rebuilt from width, height and current sizes each time, and taps are matched
     * against them afterwards.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 初始化变量
        centerX = width / 2
        centerY = height / 2

        // 计算起始位置
        val startX: Double = if (colorList.size / 2 * 2 == colorList.size) {
            // Even count, for example 4 blocks of 96 with 24 spacing: centerX − 2·96 − 1.5·24 =
            // centerX − 228, half of the 456-pixel row.
            centerX - (colorList.size / 2) * blockWidth - ((colorList.size / 2 - 0.5) * blockSpacing)
        } else {
            // Odd count, for example 3 blocks: centerX − 1.5·96 − 1·24 = centerX − 168, half of
            // 3·96 + 2·24 = 336.
            centerX - (colorList.size / 2 + 0.5) * blockWidth - ((colorList.size / 2) * blockSpacing)
        }
        // Integer division; the row is vertically centred to within half a pixel.
        val startY = centerY - blockHeight / 2

        // 循环绘制所有色块
        repeat(colorList.size) { i ->
            blockRectFList[i].run {
                // Each block is offset by i·(blockWidth + blockSpacing) from startX.
                val x = (startX + i * blockWidth + i * blockSpacing).toFloat()
                val y = startY.toFloat()
                set(x, y, x + blockWidth, y + blockHeight)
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

        // Outlines only the block at selectedItem and masks every other block. If selectedItem
        // matches no index, every block is masked.
        if (showSelectState) {
            blockRectFList.forEachIndexed { i, rectF ->
                if (selectedItem == i) {
                    drawHighlightStroke(rectF, canvas)
                } else {
                    drawUnselectedItemMaskLayer(rectF, canvas)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true keeps the gesture's later events, including the finger lift, coming here
        // so single taps are detected.
        gestureDetector.onTouchEvent(event)
        return true
    }
}
