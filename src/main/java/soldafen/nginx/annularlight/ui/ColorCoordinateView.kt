/*
 * Draws a chromaticity chart with labelled x and y axes, lays a scaled reference bitmap under a
 * translucent mask, and clears a triangle in the mask so the bitmap shows only inside the selected
 * gamut's three primaries. A pair (colorX, colorY) is mapped to screen pixels by
 * colorXYToScreenPosition, one axis segment being 0.1, and back by screenPositionToColorXY. The
 * indicator is drawn at that point and filled with the bitmap pixel that getColor samples. Touches
 * inside the triangle move the pick, drags outside snap to the nearest triangle edge, and
 * colorListener hears each change. trianglePath is built during onDraw and reused by every
 * triangle hit test, so a draw must happen before hit tests see the current gamut.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import java.text.DecimalFormat
import java.util.Locale

import kotlin.math.sqrt

import soldafen.nginx.annularlight.R

import unnamed.TimeUtils

/**
 * 色座标（x，y）选择器
 */
class ColorCoordinateView : View {
    /**
     * Chooses which of the three primary sets toggleMode installs as the triangle.
     */
    enum class ColorSpace {
        A_GAMUT,
        DCP_P3,
        BT_709
    }

    companion object {
        /**
         * Pixel size the reference bitmap is scaled to; getColor maps chart coordinates into this
         * size.
         */
        private val referenceWidth = 1240f
        private val referenceHeight = 1420f
        /**
         * Starting pick, and the pick toggleMode resets to whenever the gamut changes.
         */
        private val whitePoint = floatArrayOf(0.3127f, 0.3290f)
    }

    //当前色座标
    private var colorX = whitePoint[0]
    /**
     * Values set from screen conversions are rounded to four decimals; values that setColorXY
     * accepts directly are kept unrounded.
     */
    private var colorY = whitePoint[1]
    /**
     * True from a press on the indicator box or inside the triangle until UP or CANCEL; only while
     * it is true do MOVE events change the pick.
     */
    private var touchActive: Boolean = false
    private var indicatorColor: Int = 0 // 选择器外圈颜色
    /**
     * Rebuilt by drawTriangle on each draw and read by checkIfPositionInTriangle, so it is empty
     * before the first onDraw and lags one draw behind toggleMode.
     */
    private val trianglePath = Path()
    private val decimalFormat = DecimalFormat("0.0000")
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    /**
     * Replaced in init by the background's RGB when the background is a ColorDrawable; both this
     * literal and the derived color have alpha 180.
     */
    private var maskColor = Color.parseColor("#B42F2930")
    /**
     * Public gesture flags: isDown is set by a press inside the triangle, isMove by later drags of
     * that press, isUp by UP or CANCEL.
     */
    var isDown = false
    var isUp = false
    var isMove = false
    //色域颜色基色座标
    private var aGamutPrimaries = arrayListOf(
        floatArrayOf(0.1838f,0.718f),
        floatArrayOf(0.1477f,0.0368f),
        floatArrayOf(0.6922f,0.3017f)
    )
    /**
     * In each of the three sets entry 1 has the smallest x and y, entry 2 the largest x and entry
     * 0 the largest y; checkAndReturnFixedColorXY clamps to those bounds.
     */
    private var dcpP3Primaries = arrayListOf(
        floatArrayOf(0.2650f,0.6900f),
        floatArrayOf(0.1500f,0.0600f),
        floatArrayOf(0.6800f,0.3200f)
    )
    private var bt709Primaries = arrayListOf(
        floatArrayOf(0.3000f,0.6000f),
        floatArrayOf(0.1500f,0.0600f),
        floatArrayOf(0.6400f,0.3300f)
    )
    /**
     * Pixel length of 0.1 chromaticity units on both axes, so the grid cells are square.
     */
    var axisSegmentWidth = 0
    /**
     * Tick mark length.
     */
    var axisSegmentHeight = 0
    var segmentTextSize = 0F
    var segmentColor = 0
    var colorListener: ColorListener? = null
    private lateinit var segmentPaint: Paint
    /**
     * Nine segments make the y axis run from 0 to 0.9; eight make x run from 0 to 0.8.
     */
    private var yDivisions = 9
    private var xDivisions = 8
    private var axisHeight = 0f
    private var axisWidth = 0f
    private var originX = 0f
    /**
     * Comes from the same dip2px(context, 4f) call as offsetX, so the two cancel in the screen and
     * chart conversions.
     */
    private var labelGap = 0f
    /**
     * Created once in init at referenceWidth by referenceHeight; getColor samples it.
     */
    private lateinit var backgroundBitmap: Bitmap
    /**
     * Bitmap and mask area: from offsetX right of the y axis to the end of the x axis, and from
     * the top to offsetY above the x axis.
     */
    private val maskRect = RectF()
    /**
     * Shift the mapping between chart and screen so coordinates line up with the inset maskRect.
     */
    private var offsetX = TimeUtils.dip2px(context, 4f)
    private var offsetY = TimeUtils.dip2px(context, 3f)
    private var redPrimary = floatArrayOf(0.1838f,0.718f)
    private var greenPrimary = floatArrayOf(0.1477f,0.0368f)
    private var bluePrimary = floatArrayOf(0.6922f,0.3017f)
    /**
     * Square hit box of side 2 * outerRadius around the indicator, kept in step by
     * refreshColorIndicator.
     */
    private var touchRect = RectF()
    private var indicatorPoint = PointF()
    /**
     * An 11dp outer ring with a 10dp inner fill leaves a 1dp ring in indicatorColor.
     */
    private var outerRadius = 0
    private var innerRadius = 0
    private var textBounds = Rect()

    /**
     * Each constructor runs init after the View superclass has applied attrs, so paddingLeft is
     * known when originX is computed.
     */
    constructor (context: Context): super(context){
        init(context, null)
    }

    constructor (context: Context, attrs: AttributeSet?): super(context, attrs){
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * 计算投影距离
     */
    private fun calcDistance(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): FloatArray {
        //startPoint(x1,y1) endPoint(x2,y2)
        val px = x2 - x1
        // Projects (x3, y3) onto the segment from (x1, y1) to (x2, y2) and returns [projX, projY,
        // distance]. Example: segment (0,0)-(10,0) and point (4,3) give u = 40/100 = 0.4,
        // projection (4,0), distance 3; point (15,2) gives u = 1.5, clamped to 1, projection
        // (10,0), distance about 5.39.
        val py = y2 - y1
        // Squared segment length; the primaries of every shown set are distinct points, so it is
        // not zero for triangle edges.
        val something = px * px + py * py
        // projection factor u
        var u = ((x3 - x1) * px + (y3 - y1) * py) / something
        // clamp to segment end
        if (u > 1) {
            u = 1F
        }
        // clamp to segment start
        if (u < 0) {
            u = 0F
        }
        val projectionX = x1 + u * px
        val projectionY = y1 + u * py
        val dx = projectionX - x3
        val dy = projectionY - y3
        val distance = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        return floatArrayOf(projectionX, projectionY, distance)
    }

    /**
     * 计算距离点最近点
     * 0: screen position(x,y) from x
     * 1: screen position(x,y) from y
     */
    private fun calcNearestPoint(x: Float, y: Float, tag: Int): FloatArray {
        // Returns a screen point tied to whichever triangle edge lies closest to (x, y). With tag
        // -1 it is the clamped projection; tag 0 keeps x and takes y from the line through that
        // edge, tag 1 keeps y and takes x, so one typed-in component survives.
        val redPosition = colorXYToScreenPosition(redPrimary)
        val greenPosition = colorXYToScreenPosition(greenPrimary)
        val bluePosition = colorXYToScreenPosition(bluePrimary)
        val redGreen = calcDistance(redPosition[0], redPosition[1], greenPosition[0], greenPosition[1], x, y)
        val redBlue = calcDistance(redPosition[0], redPosition[1], bluePosition[0], bluePosition[1], x, y)
        val greenBlue = calcDistance(greenPosition[0], greenPosition[1], bluePosition[0], bluePosition[1], x, y)

        //寻找最短距离
        var nearestArray = floatArrayOf(redPosition[0], redPosition[1], greenPosition[0], greenPosition[1])
        // Strict comparisons mean ties go to the earlier edge in the order red-green, red-blue,
        // green-blue.
        var distance = redGreen[2]
        var point = floatArrayOf(redGreen[0], redGreen[1])
        if (distance > redBlue[2]) {
            nearestArray = floatArrayOf(redPosition[0], redPosition[1], bluePosition[0], bluePosition[1])
            distance = redBlue[2]
            point = floatArrayOf(redBlue[0], redBlue[1])
        }
        if (distance > greenBlue[2]) {
            nearestArray = floatArrayOf(greenPosition[0], greenPosition[1], bluePosition[0], bluePosition[1])
            distance = greenBlue[2]
            point = floatArrayOf(greenBlue[0], greenBlue[1])
        }
        if (tag == 0) {
            // y = (x - x1) * (y2 - y1) / (x2 - x1) + y1
            point[1] = (x - nearestArray[0]) * (nearestArray[3] - nearestArray[1]) / (nearestArray[2] - nearestArray[0]) + nearestArray[1]
            point[0] = x
        } else if (tag == 1) {
            // x = (y - y1) * (x2 - x1) / (y2 - y1) + x1
            point[0] = (y - nearestArray[1]) * (nearestArray[2] - nearestArray[0]) / (nearestArray[3] - nearestArray[1]) + nearestArray[0]
            point[1] = y
        }
        return point
    }

    /**
     * Measures into the shared textBounds, so it only works after initPaint has created
     * segmentPaint.
     */
    private fun calcTextHeight(text: String): Int {
        segmentPaint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.height()
    }

    private fun calcTextWidth(text: String): Int {
        segmentPaint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.width()
    }

    /**
     * Rasterises trianglePath into a Region clipped to the path bounds truncated to ints, then
     * tests the truncated point, so precision is whole pixels; it uses whatever path the last
     * drawTriangle built.
     */
    private fun checkIfPositionInTriangle(x: Float, y: Float): Boolean {
        val region = Region()
        var rectF = RectF()
        trianglePath.computeBounds(rectF,true)
        region.setPath(trianglePath, Region(rectF.left.toInt(),rectF.top.toInt(),rectF.right.toInt(),rectF.bottom.toInt()))
        return region.contains(x.toInt(),y.toInt())
    }

    /**
     * 色座标转屏幕座标
     */
    private fun colorXYToScreenPosition(floatArray: FloatArray): FloatArray {
        // Example with axisSegmentWidth 90 px: x 0.3127 lands 0.3127 * 10 * 90 = 281.43 px right
        // of originX - labelGap + offsetX, and y 0.329 lands 90 * (9 - 3.29) - offsetY = 513.9 -
        // offsetY px down, because y 0.9 sits at the top.
        val screenX = floatArray[0] * 10 * axisSegmentWidth + originX - labelGap + offsetX
        val screenY =  axisSegmentWidth * (9 - floatArray[1] * 10) - offsetY
        return floatArrayOf(screenX, screenY)
    }

    /**
     * 绘制指示器
     */
    private fun drawColorIndicator(canvas: Canvas){
        // Outer ring first, then the inner disc in the sampled color; when getColor returns 0 the
        // transparent disc leaves the ring color showing.
        segmentPaint.color = indicatorColor
        canvas.drawCircle(indicatorPoint.x,indicatorPoint.y, outerRadius.toFloat(),segmentPaint)
        segmentPaint.color = getColor(colorX, colorY)
        canvas.drawCircle(indicatorPoint.x, indicatorPoint.y, innerRadius.toFloat(), segmentPaint)
    }

    /**
     * 绘制遮罩
     */
    private fun drawMask(canvas: Canvas) {
        // Fills the whole saved layer; drawTriangle then clears the gamut shape out of it.
        segmentPaint.color = maskColor
        canvas.drawRect(maskRect, segmentPaint)
    }

    /**
     * 绘制三角形,并挖出透明色洞
     */
    private fun drawTriangle(canvas: Canvas) {
        // CLEAR ignores the paint color and zeroes the layer pixels under the path, exposing the
        // bitmap drawn beneath the layer.
        segmentPaint.color = 0xFFFFFF
        segmentPaint.xfermode = clearXfermode
        // Rebuilding from the current primaries on each draw is what makes toggleMode take effect
        // on screen and in hit tests.
        trianglePath.reset()
        val redPoint = colorXYToScreenPosition(redPrimary)
        trianglePath.moveTo(redPoint[0], redPoint[1])
        val greenPoint = colorXYToScreenPosition(greenPrimary)
        trianglePath.lineTo(greenPoint[0], greenPoint[1])
        val bluePoint = colorXYToScreenPosition(bluePrimary)
        trianglePath.lineTo(bluePoint[0], bluePoint[1])
        trianglePath.close()
        canvas.drawPath(trianglePath, segmentPaint)
        // The xfermode must be removed, or the indicator drawn afterwards would erase instead of
        // paint.
        segmentPaint.xfermode = null
    }

    /**
     * 绘制X轴
     */
    private fun drawXAxis(canvas: Canvas){
        //绘制X轴线段
        canvas.drawLine(originX, axisHeight,originX + axisWidth,axisHeight, segmentPaint)
        // Nine ticks for index 0..8: index 0 is labelled 0.0 left of the origin, index 8 is
        // labelled X, and the rest read 0.1 to 0.7, centred under their tick.
        for(index in 0 until (xDivisions+1)){
            val degrees = (index / 10F).toString()
            val xAxis = originX + axisSegmentWidth * index
            val yAxis = axisHeight - axisSegmentHeight
            canvas.drawLine(xAxis,axisHeight,xAxis, yAxis, segmentPaint)
            if(index == 0){
                val xLabel = (originX - calcTextWidth("0.0")) - labelGap
                // Labels sit below the axis by labelGap plus the text height, raised 2 px.
                val yLabel = axisHeight + labelGap + calcTextHeight("0.0") - 2
                canvas.drawText("0.0", xLabel, yLabel, segmentPaint)
            }else if(index == xDivisions){
                val xLabel = (xAxis - calcTextWidth("X"))
                val yLabel = axisHeight + labelGap + calcTextHeight("X") - 2
                canvas.drawText("X", xLabel, yLabel, segmentPaint)
            }else{
                val xLabel = (xAxis - calcTextWidth(degrees) / 2)
                val yLabel = axisHeight + labelGap + calcTextHeight(degrees) - 2
                canvas.drawText(degrees, xLabel, yLabel, segmentPaint)
            }
        }
    }

    /**
     * 绘制Y轴
     */
    private fun drawYAxis(canvas: Canvas){
        //绘制Y轴线段
        canvas.drawLine(originX,0f,originX,axisHeight, segmentPaint)
        // Ticks run top-down at axisSegmentWidth spacing, so index 1 is labelled 0.8 and index 8
        // is labelled 0.1; the top tick at 0.9 carries the Y label instead, and 0.0 comes from the
        // x axis.
        for (index in 0 until yDivisions){
            val degrees = ((yDivisions - index) / 10F).toString()
            val yAxis = (axisSegmentWidth * index).toFloat()
            canvas.drawLine(originX,yAxis,originX + axisSegmentHeight,yAxis, segmentPaint)
            if(index == 0){
                val xLabel =  (originX - calcTextWidth("Y")) - labelGap
                val yLabel = (calcTextHeight("Y")).toFloat()
                canvas.drawText("Y", xLabel, yLabel, segmentPaint)
            }else {
                // Value labels start at the left padding, inside the width that originX reserves
                // for a 0.9 label.
                val xLabel =  paddingLeft.toFloat()
                val yLabel =  yAxis + (calcTextHeight(degrees) / 2)
                canvas.drawText(degrees, xLabel, yLabel, segmentPaint)
            }
        }
    }

    /**
     * 修正与刷新指示器位置
     */
    private fun fixAndRefreshColorIndicator(x: Float, y: Float) {
        // Tag -1 snaps to the clamped projection on the nearest edge, so a drag outside the
        // triangle slides the indicator along its border.
        val point = calcNearestPoint(x,y,-1)
        val fixPoint = screenPositionToColorXY(point[0], point[1])
        colorX = fixPoint[0]
        colorY = fixPoint[1]
        refreshColorIndicator(colorX, colorY)
    }

    /**
     * 根据色座标（x，y）取得图片选定色彩，
     * 为确保充分准确覆盖图片色彩区域，受图片尺寸影响，要换算到正确坐标。
     */
    private fun getColor(colorX: Float, colorY: Float):Int {
        // maskRect.width() + offsetX equals axisWidth (8 segments) and maskRect.height() + offsetY
        // equals axisHeight (9 segments), so the column is colorX * 1240 / 0.8 and the row is (0.9
        // - colorY) * 1420 / 0.9, whatever the density. Example: (0.3127, 0.329) gives 484.7 and
        // about 900.9, read as pixel (484, 900).
        val hue = colorX * 10f * axisSegmentWidth * (referenceWidth /(maskRect.width() + offsetX))
        val saturation = (0.9f - colorY) * 10f * axisSegmentWidth * (referenceHeight / (maskRect.height() + offsetY))
        // Points past the right or bottom of the bitmap yield 0, a fully transparent color.
        if(hue > backgroundBitmap.width || saturation > backgroundBitmap.height){
            return 0
        }
        return backgroundBitmap.getPixel(hue.toInt(), saturation.toInt())
    }

    /**
     * initPaint must come first because calcTextWidth uses segmentPaint, labelGap must be set
     * before originX, and the axis sizes and offsets before maskRect. originX reserves room for a
     * 0.9 label plus labelGap and is fixed here, so padding changed later does not move the chart.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // Being clickable makes View.onTouchEvent consume ACTION_DOWN, so MOVE and UP keep
        // arriving at this view.
        this.isClickable = true
        initPaint()
        axisSegmentWidth = TimeUtils.dip2px(context,30f)
        axisSegmentHeight = TimeUtils.dip2px(context,2f)
        axisHeight = (yDivisions * axisSegmentWidth).toFloat()
        axisWidth = (xDivisions * axisSegmentWidth).toFloat()
        labelGap = TimeUtils.dip2px(context,4f).toFloat()
        originX = paddingLeft + calcTextWidth("0.9") + labelGap
        outerRadius = TimeUtils.dip2px(context,11f)
        innerRadius = TimeUtils.dip2px(context,10f)
        initBackgroundBitmap()
        maskRect.top = 0F
        maskRect.left = originX + offsetX
        maskRect.right = maskRect.left + axisWidth - offsetX
        maskRect.bottom = 0F + axisHeight - offsetY
        //initiation
        refreshColorIndicator(colorX, colorY)
        // Setting the indicator color after the refresh is enough because refreshColorIndicator
        // only schedules a redraw.
        indicatorColor = ContextCompat.getColor(context,R.color.white)

        val background = background
        // Example: a background of 0xFF202020 gives a mask of argb(180, 0x20, 0x20, 0x20),
        // blending the area outside the triangle into the view's own background.
        if(background is ColorDrawable){
            val colorValue: Int = background.color
            maskColor = Color.argb(180, (colorValue shr 16) and 0xFF, (colorValue shr 8) and 0xFF, (colorValue) and 0xFF)
        }
    }

    private fun initBackgroundBitmap(){
        // getColor's mapping assumes the scaled size matches referenceWidth and referenceHeight.
        val bitmapSrc = BitmapFactory.decodeResource(resources,R.drawable.color_coordinate)
        backgroundBitmap = Bitmap.createScaledBitmap(bitmapSrc, referenceWidth.toInt(), referenceHeight.toInt(),true)
    }

    private fun initPaint() {
        segmentColor = Color.parseColor("#A5A6A7")
        segmentTextSize = TimeUtils.dip2px(context,8F).toFloat()

        segmentPaint = Paint()
        segmentPaint.isAntiAlias = true
        segmentPaint.color = segmentColor
        segmentPaint.textSize = segmentTextSize
    }

    /**
     * Tests the square touchRect, not the circle, so the corners just outside the ring also count.
     */
    private fun isTouchColorIndicator(x: Float, y: Float):Boolean{
        return x >= touchRect.left && x <= touchRect.right && y >= touchRect.top && y <= touchRect.bottom
    }

    /**
     * Moves the indicator and its hit box and schedules onDraw; it does not notify colorListener.
     */
    private fun refreshColorIndicator(colorX: Float, colorY: Float) {
        val screenPosition = colorXYToScreenPosition(floatArrayOf(colorX, colorY))
        indicatorPoint.x = screenPosition[0]
        indicatorPoint.y = screenPosition[1]
        touchRect.left = screenPosition[0] - outerRadius
        touchRect.top = screenPosition[1] - outerRadius
        touchRect.right = screenPosition[0] + outerRadius
        touchRect.bottom = screenPosition[1] + outerRadius

        invalidate()
    }

    /**
     * 屏幕座标跟换成色座标
     */
    private fun screenPositionToColorXY(x: Float, y: Float): FloatArray {
        // Results are rounded to four decimals. String.format uses a fixed locale, and any
        // comma decimal separator is turned back into a dot before toFloat parses it.
        val screenX = x - originX - labelGap + offsetX
        val screenY = y  + offsetY
        return floatArrayOf(String.format(Locale.US, "%.4f", (screenX / axisSegmentWidth / 10f )).replace(",",".").toFloat(),
            String.format(Locale.US, "%.4f",(0.9f - screenY / axisSegmentWidth / 10f )).replace(",",".").toFloat())
    }

    /**
     * 按X/Y轴分量将色座标修正到色域三角形内
     */
    fun checkAndReturnFixedColorXY(colorX: Float, colorY: Float, isX: Boolean): FloatArray {
        // Clamps only the edited component to the gamut's range, then, if the point is still
        // outside the triangle, keeps that component and moves the other onto the nearest edge's
        // line; it changes no state. Example with A_GAMUT and isX: colorX 0.9 becomes 0.6922
        // before the triangle test.
        var newColorX = colorX
        var newColorY = colorY
        if(isX){
            if(newColorX < greenPrimary[0] ){
                newColorX = greenPrimary[0]
            }else if(newColorX > bluePrimary[0]){
                newColorX = bluePrimary[0]
            }
        }else{
            if(newColorY < greenPrimary[1]){
                newColorY = greenPrimary[1]
            }else if(newColorY > redPrimary[1]){
                newColorY = redPrimary[1]
            }
        }
        val screenPosition = colorXYToScreenPosition(floatArrayOf(newColorX, newColorY))
        var newColorXY: FloatArray
        // Depends on trianglePath from the last draw; before any draw, every point tests as
        // outside.
        if(checkIfPositionInTriangle(screenPosition[0], screenPosition[1])) {
            return floatArrayOf(newColorX, newColorY)
        }else{
            var nearestPoint = calcNearestPoint(screenPosition[0], screenPosition[1], if(isX) 0 else 1)
            newColorXY = screenPositionToColorXY(nearestPoint[0], nearestPoint[1])
            return floatArrayOf(newColorXY[0], newColorXY[1])
        }
    }

    /**
     * Stops the parent from intercepting from DOWN onward so drags reach this view, and allows it
     * again on UP; onTouchEvent allows it early when a press misses both the triangle and the
     * indicator.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Samples the bitmap at the current pick; returns 0 when the pick lies outside the bitmap.
     */
    fun getCurrentColor(): Int {
        return getColor(colorX, colorY)
    }

    /**
     * Returns a new array, so callers cannot change the pick through it.
     */
    fun getColorXY(): FloatArray{
        return floatArrayOf(colorX,colorY)
    }

    /**
     * Axes are drawn in segmentColor and the bitmap fills maskRect; an offscreen layer over
     * maskRect then gets the mask with the triangle cleared out. Restoring composites that layer,
     * so the bitmap shows at full strength only inside the gamut, and the indicator comes last so
     * it sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        segmentPaint.color = segmentColor
        drawYAxis(canvas)
        drawXAxis(canvas)
        //底图
        canvas.drawBitmap(backgroundBitmap,null, maskRect, segmentPaint)
        //挖洞
        val layerId = canvas.saveLayer(maskRect.left,maskRect.top,maskRect.right,maskRect.bottom,segmentPaint)
        drawMask(canvas)
        // 画布透明区域利用三角形与Xfermode做挖洞动作
        drawTriangle(canvas)
        //恢复画布状态
        canvas.restoreToCount(layerId)
        drawColorIndicator(canvas)

    }

    /**
     * A height spec of 0 (UNSPECIFIED, size 0) is treated as AT_MOST. Under AT_MOST the height
     * becomes the axis plus the x labels and the width becomes originX plus the axis; both sizes
     * follow the height mode only, and otherwise the given sizes stand.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var heightMode = heightMeasureSpec
        var width = widthSize
        var height = heightSize
        if (heightMode == 0) {
            heightMode = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        }
        if (MeasureSpec.getMode(heightMode) == MeasureSpec.AT_MOST) {
            height = (axisHeight + labelGap + calcTextHeight("0.0")).toInt()
        }
        if (MeasureSpec.getMode(heightMode) == MeasureSpec.AT_MOST) {
            width = (originX + axisWidth).toInt()
        }
        setMeasuredDimension(width, height)
    }

    /**
     * A press inside the triangle fires getDown and then onColorChanged. A press only on the
     * indicator box arms dragging without getDown, so isDown stays false and its moves fire
     * onColorChanged but not getMove.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isTouchColorIndicator(x,y)) {
                    touchActive = true
                }
                if (checkIfPositionInTriangle(x, y)) {
                    touchActive = true
                    isDown = true
                    isMove = false
                    isUp = false
                    //发送操作通知
                    colorListener?.getDown()
                    val newColors = screenPositionToColorXY(x, y)
                    colorX = newColors[0]
                    colorY = newColors[1]
                    refreshColorIndicator(colorX, colorY)
                    colorListener?.onColorChanged(getColor(colorX, colorY),colorX,colorY)
                }else if(!touchActive){
                    // Hands the gesture back to the parent, undoing the disallow set in
                    // dispatchTouchEvent.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchActive) {
                    if (checkIfPositionInTriangle(x, y)) {
                        val newColors = screenPositionToColorXY(x, y)
                        colorX = newColors[0]
                        colorY = newColors[1]
                        refreshColorIndicator(colorX, colorY)
                    }else{
                        // Outside the triangle the pick snaps to the nearest edge instead of
                        // following the finger.
                        fixAndRefreshColorIndicator(x,y)
                    }
                    if(isDown){
                        isMove = true
                        colorListener?.getMove()
                    }
                    colorListener?.onColorChanged(getColor(colorX, colorY),colorX,colorY)
                }
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Every UP or CANCEL ends dragging and fires getUp, whether or not a pick was
                // started.
                touchActive = false
                isDown = false
                isUp = true
               colorListener?.getUp()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Keeps the pair unrounded when it falls inside the triangle, and otherwise snaps it to the
     * nearest edge with rounded values; colorListener is notified either way. Before the first
     * draw the empty trianglePath makes every pair snap.
     */
    fun setColorXY(colorX: Float, colorY: Float){
        val screenPosition = colorXYToScreenPosition(floatArrayOf(colorX, colorY))
        if(checkIfPositionInTriangle(screenPosition[0],screenPosition[1])){
           this.colorX = colorX
           this.colorY = colorY
           refreshColorIndicator(this.colorX, this.colorY)
       }else{
           fixAndRefreshColorIndicator(screenPosition[0],screenPosition[1])
       }
        colorListener?.onColorChanged(getColor(this.colorX,this.colorY),this.colorX,this.colorY)
    }

    /**
     * 设置工作色域
     */
    fun toggleMode(colorSpace: ColorSpace){
        // Swaps the primaries by reference, resets the pick to whitePoint and notifies; the drawn
        // triangle and the hit tests follow only after the next onDraw rebuilds trianglePath.
        when(colorSpace){
            ColorSpace.A_GAMUT -> {
                redPrimary = aGamutPrimaries[0]
                greenPrimary = aGamutPrimaries[1]
                bluePrimary = aGamutPrimaries[2]
            }
            ColorSpace.DCP_P3 -> {
                redPrimary = dcpP3Primaries[0]
                greenPrimary = dcpP3Primaries[1]
                bluePrimary = dcpP3Primaries[2]
            }
            ColorSpace.BT_709 -> {
                redPrimary = bt709Primaries[0]
                greenPrimary = bt709Primaries[1]
                bluePrimary = bt709Primaries[2]
            }
        }
        this.colorX = whitePoint[0]
        this.colorY = whitePoint[1]
        refreshColorIndicator(this.colorX, this.colorY)
        colorListener?.onColorChanged(getColor(this.colorX,this.colorY),this.colorX,this.colorY)
    }

    /**
     * 颜色监听实现接口
     */
    interface ColorListener {
        /**
         * Fired after each change of the pick with the sampled bitmap color, including changes
         * made through setColorXY and toggleMode.
         */
        fun onColorChanged(color: Int,colorX: Float, colorY: Float)
        /**
         * Fired on each drag event that follows a press inside the triangle.
         */
        fun getMove()
        /**
         * Fired on every UP or CANCEL.
         */
        fun getUp()
        /**
         * Fired when a press lands inside the triangle, before that press's onColorChanged.
         */
        fun getDown()
    }

}
