/*
 * Draws a battery icon whose fill width and colour follow a capacity from 0 to 100, with either a
 * percentage label or a lightning bolt on top. Attributes are read once during construction, then
 * capacity is clamped and the fill colour chosen. onMeasure falls back to 60×30 dp, and
 * onSizeChanged builds the body and terminal rectangles. onDraw paints the background, border,
 * fill and then the label or bolt, in that order, and each setter updates its field and paint and
 * requests a redraw.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

public class BatteryView extends View {

    private RectF batteryRect;
    private RectF tipRect; // 电池正极部分

    // 状态属性
    private int capacity = 75; // 0-100
    private int bgColor = Color.WHITE;
    private int strokeColor = Color.BLACK;
    /**
     * Chosen by updateFillColor from capacity; drawChargingIcon resets fillPaint back to it.
     */
    private int fillColor;
    private int textColor = Color.BLACK;
    /**
     * Pixels; also the inset of the body, so its stroke stays inside the view.
     */
    private int strokeWidth = 2;
    /**
     * Pixels; shared by the body background, border and fill.
     */
    private float cornerRadius = 3f;
    private boolean charging = false;

    // 画笔
    private Paint bgPaint;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint textPaint;

    public BatteryView(Context context) {
        super(context);
        init(null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // 读取自定义属性
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BatteryView);
            // The current field values serve as defaults for any attribute that is not set.
            capacity = ta.getInt(R.styleable.BatteryView_batteryCapacity, capacity);
            bgColor = ta.getColor(R.styleable.BatteryView_batteryBgColor, bgColor);
            strokeColor = ta.getColor(R.styleable.BatteryView_batteryStrokeColor, strokeColor);
            textColor = ta.getColor(R.styleable.BatteryView_batteryTextColor, textColor);
            strokeWidth = ta.getDimensionPixelSize(R.styleable.BatteryView_batteryStrokeWidth, strokeWidth);
            cornerRadius = ta.getDimension(R.styleable.BatteryView_batteryCornerRadius, cornerRadius);
            charging = ta.getBoolean(R.styleable.BatteryView_batteryIsCharging, charging);
            ta.recycle();
        }

        // 初始化所有Paint
        initPaints();
        // 边界处理：容量限制0-100
        capacity = Math.max(0, Math.min(100, capacity));
        // 初始填充颜色
        updateFillColor();
    }

    /**
     * Builds the paints from the current colour fields; it must run before updateFillColor, which
     * writes into fillPaint.
     */
    private void initPaints() {
        // 背景Paint
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        // 填充Paint
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // 边框Paint
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        // 文字Paint
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // dp2px rounds to the nearest pixel.
        int defaultWidth = dp2px(60); // 默认宽度
        int defaultHeight = dp2px(30); // 默认高度
        // 测量宽高（支持wrap_content和固定值）
        int width = measureDimension(defaultWidth, widthMeasureSpec);
        int height = measureDimension(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 测量尺寸（处理MeasureSpec）
     */
    private int measureDimension(int defaultSize, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        // EXACTLY uses the given size, AT_MOST caps the default at it, and anything else uses the
        // default; e.g. a 100 px limit with a 120 px default gives 100.
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == MeasureSpec.AT_MOST) {
            return Math.min(defaultSize, size);
        } else {
            return defaultSize;
        }
    }

    /**
     * onDraw relies on the rectangles built here.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算电池主体和正极的坐标（预留15%宽度给正极）
        calculateBatteryRects(w, h);
    }

    /**
     * 计算电池主体和正极的RectF（适配View尺寸）
     */
    private void calculateBatteryRects(int w, int h) {
        // The body gets the width minus a truncated 15%: w = 120 gives 120 - 18 = 102.
        int batteryWidth = w - (int)(w*0.15);

        // 电池主体：从左到右，宽度=总宽度-正极宽度，留出边框空间
        batteryRect = new RectF(
                strokeWidth, // 左偏移边框宽度
                strokeWidth, // 上偏移边框宽度
                batteryWidth - strokeWidth, // 右边预留正极空间
                h - strokeWidth // 下偏移边框宽度
        );

        // 电池正极：右侧，高度为总高度的1/3并垂直居中
        int tipHeight = h / 3;
        // Terminal edges are offset by half the stroke so its border meets the body's; e.g. w =
        // 120, h = 60 and stroke 2 give a body of (2, 2, 100, 58) and a terminal of (101, 20, 119,
        // 40).
        tipRect = new RectF(
                batteryWidth - strokeWidth/2f, // 主体右边对齐
                h/2f - tipHeight/2f, // 垂直居中
                w - strokeWidth/2f, // 留出边框偏移
                h/2f + tipHeight/2f
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers go back to front: the fill is drawn over the border, and the label or bolt over
        // the fill.
        super.onDraw(canvas);
        // 步骤1：绘制电池背景（主体+正极）
        // 画主体背景（带圆角）
        canvas.drawRoundRect(batteryRect, cornerRadius, cornerRadius, bgPaint);
        // 画正极背景（无圆角）
        canvas.drawRect(tipRect, bgPaint);

        // 步骤2：绘制电池边框
        // 主体边框（圆角）
        canvas.drawRoundRect(batteryRect, cornerRadius, cornerRadius, strokePaint);
        // 正极边框（无圆角）
        canvas.drawRect(tipRect, strokePaint);

        // 步骤3：绘制电量填充
        drawBatteryFill(canvas);

        // 步骤4：处理充电/电量文字
        if (charging) {
            drawChargingIcon(canvas);
        } else {
            drawCapacityText(canvas);
        }
    }

    /**
     * 绘制电量填充（按capacity裁剪区域）
     */
    private void drawBatteryFill(Canvas canvas) {
        // 计算填充区域宽度（主体宽度 * 电量百分比）
        float fillWidth = batteryRect.width() * capacity/100f;
        // The fill grows from the left edge: a body 98 px wide at 75% gives 73.5 px, and at 0 the
        // rectangle has zero width.
        RectF fillRect = new RectF(
                batteryRect.left,
                batteryRect.top,
                batteryRect.left + fillWidth,
                batteryRect.bottom
        );
        // 画圆角填充（与主体圆角匹配）
        canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, fillPaint);
    }

    /**
     * 绘制电量文字（非充电状态）
     */
    private void drawCapacityText(Canvas canvas) {
        // 文字大小适配（基于主体高度，60%）
        float textSize = batteryRect.height() * 0.6f;
        // 60% of the body height, e.g. a 56 px body gives 33.6 px text.
        textPaint.setTextSize(textSize);
        String text = capacity + "%";
        // 垂直居中计算
        float baseline = batteryRect.centerY() - (textPaint.descent() + textPaint.ascent())/2;
        // Baseline is centerY minus the average of descent and ascent; ascent is negative, so the
        // middle of the glyph box lands on the body centre.
        canvas.drawText(text, batteryRect.centerX(), baseline, textPaint);
    }

    /**
     * 绘制充电图标（闪电符号）
     */
    private void drawChargingIcon(Canvas canvas) {
        // 充电图标大小适配
        float iconWidth = batteryRect.width() * 0.5f;
        float iconHeight = batteryRect.height() * 0.6f;
        float centerX = batteryRect.centerX();
        float centerY = batteryRect.centerY();

        // 绘制闪电路径
        Path lightningPath = new Path();
        // 手动绘制闪电（简化版）
        lightningPath.moveTo(centerX - iconWidth/2, centerY);
        lightningPath.lineTo(centerX, centerY - iconHeight/2);
        lightningPath.lineTo(centerX + iconWidth/2, centerY);
        lightningPath.lineTo(centerX - iconWidth/4, centerY);
        lightningPath.lineTo(centerX + iconWidth/2, centerY + iconHeight/2);
        lightningPath.lineTo(centerX, centerY + iconHeight/4);
        lightningPath.lineTo(centerX - iconWidth/2, centerY + iconHeight/2);
        lightningPath.close();

        // 充电图标用文字颜色
        fillPaint.setColor(textColor);
        // fillPaint is borrowed for the bolt; without the reset after it, the next fill would be
        // drawn in the text colour.
        canvas.drawPath(lightningPath, fillPaint);
        // 恢复填充颜色
        fillPaint.setColor(fillColor);
    }

    /**
     * 根据电量设置填充颜色：<=20%红，20-60%黄，>60%绿
     */
    private void updateFillColor() {
        // Each boundary belongs to the lower band: 20 is red, 60 is yellow and 61 is green.
        if (capacity <= 20) {
            fillColor = 0xFFFF0000; // 红色
        } else if (capacity <= 60) {
            fillColor = 0xFFFFFF00; // 黄色
        } else {
            fillColor = 0xFF00FF00; // 绿色
        }
        fillPaint.setColor(fillColor);
    }

    // -------------------------- 对外接口 --------------------------
    /**
     * 设置电量（0-100），自动更新颜色
     */
    public void setCapacity(int capacity) {
        // Out-of-range input is clamped: 150 becomes 100 and -5 becomes 0.
        this.capacity = Math.max(0, Math.min(100, capacity));
        updateFillColor();
        invalidate(); // 重绘
    }

    /**
     * 设置充电状态，切换图标/文字
     */
    public void setCharging(boolean isCharging) {
        // Only switches between the bolt and the label; the fill and its colour stay unchanged.
        this.charging = isCharging;
        invalidate(); // 重绘
    }

    /**
     * 设置背景色
     */
    public void setBgColor(int color) {
        // onDraw uses the paint, so the field and the paint are updated together.
        this.bgColor = color;
        bgPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置边框颜色
     */
    public void setStrokeColor(int color) {
        this.strokeColor = color;
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * 设置文字颜色
     */
    public void setTextColor(int color) {
        this.textColor = color;
        textPaint.setColor(color);
        invalidate();
    }

    // 工具方法：dp转px
    private int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 30 dp at density 2.625 is 78.75
        // px, which gives 79.
        return (int)(dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
