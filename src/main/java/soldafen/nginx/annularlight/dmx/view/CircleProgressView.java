/*
 * Draws a ring progress indicator: a background circle and, over it, an arc whose sweep is
 * currentProgress / totalProgress of 360 degrees from startAngle, signed by progressDirection.
 * Sizes and colours come from XML attributes. onMeasure derives the radius that onDraw uses. A
 * main-looper Handler animates the arc with two messages: 1001 advances one tick and 1002 resets
 * to 0 and stops. setStartPlaying starts or stops that loop, and detaching from the window records
 * whether a tick was pending so that attaching again can resume it.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

public class CircleProgressView extends View {

    private float strokeWidth = 10f;
    public int strokeColor = Color.BLUE;
    private int strokeBgColor = Color.WHITE;
    private int totalProgress = 100;
    private int currentProgress = 0;
    private int startAngle = 90;
    private float viewWidth, viewHeight;
    private float radius;
    private int progressDirection = 1; // 1:顺时针   -1:逆时针
    private boolean infinityCircle = false; // 控制是否无限循环,默认不循环
    private boolean startPlaying = false; // 控制是否开始播放,默认未开始
    private Paint bgPaint, arcPaint;
    private RectF arcRect;
    /**
     * Set in onDetachedFromWindow when a tick was pending, and consumed by onAttachedToWindow to
     * restart the loop.
     */
    private boolean resumeOnAttach = false;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint(context);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaint(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Any attribute missing from the XML keeps the field's current default value, except
        // direction, which falls back to the literal 1.
        @SuppressLint("Recycle") TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressView_circle_stroke_width, strokeWidth);
        strokeColor = typedArray.getColor(R.styleable.CircleProgressView_circle_stroke_color, strokeColor);
        currentProgress = typedArray.getInteger(R.styleable.CircleProgressView_circle_current_progress, currentProgress);
        totalProgress = typedArray.getInteger(R.styleable.CircleProgressView_circle_total_progress, totalProgress);
        startAngle = typedArray.getInteger(R.styleable.CircleProgressView_circle_start_angle, startAngle);
        strokeBgColor = typedArray.getColor(R.styleable.CircleProgressView_circle_stroke_bg_color, strokeBgColor);
        progressDirection = typedArray.getInteger(R.styleable.CircleProgressView_circle_progress_direction, 1);
        typedArray.recycle();
    }

    /**
     * Must run after initAttrs, because both paints copy strokeWidth and the colours read there.
     */
    private void initPaint(Context context) {
        // 绘制背景
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(strokeBgColor);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(strokeColor);
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public boolean isInfinityCircle() {
        return infinityCircle;
    }

    public boolean isStartPlaying() {
        return startPlaying;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The square is centred in the view with the radius from onMeasure, so the arc lies
        // exactly on the background circle.
        arcRect = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);

        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius,  bgPaint);

        // Progress below 0 or above totalProgress draws only the background. For example, 25 of
        // 100 gives a 90 degree sweep starting at 90, which on an Android canvas is the bottom of
        // the circle.
        if (currentProgress >= 0 && currentProgress <= totalProgress) {
            float curProgressAngle = ((float) currentProgress / totalProgress) * 360;

            // 绘制进度
            canvas.drawArc(arcRect, startAngle, curProgressAngle * progressDirection, false, arcPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Leaves room for half the stroke plus 5 px. For example, a 200 x 300 view with a 10 px
        // stroke gives 100 - 5 - 5 = 90.
        radius = Math.min(viewWidth, viewHeight) / 2 - strokeWidth / 2 - 5;
    }

    public void setInfinityCircle(boolean infinityCircle) {
        this.infinityCircle = infinityCircle;
    }

    public void setProgress(int progress) {
        // Values above totalProgress are ignored; negative values are stored but draw no arc.
        if (progress <= totalProgress) {
            this.currentProgress = progress;
            postInvalidate();
        }
    }

    public void setStartPlaying(boolean startPlaying) {
        this.startPlaying = startPlaying;
        // Clears pending ticks first, so repeated calls never run two loops. Stopping sends 1002
        // at once, which zeroes the progress.
        handler.removeCallbacksAndMessages(null);
        if (this.startPlaying) {
            handler.sendEmptyMessageDelayed(1001, 100);
        }else{
            handler.sendEmptyMessage(1002);
        }
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        arcPaint.setColor(strokeColor);
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            handler.sendEmptyMessageDelayed(1001, 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending 1001 means the loop was running. A pending 1002 means a reset was due, so it
        // is applied now, before the queue is cleared.
        resumeOnAttach = handler.hasMessages(1001);
        if (handler.hasMessages(1002)) currentProgress = 0;
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1001:
                    // Steps 5 every 100 ms, which is 20 ticks (2 s) per lap at total 100. Without
                    // infinityCircle it is held at totalProgress once it passes it and then stops;
                    // with infinityCircle it wraps to 0 and keeps going.
                    if (currentProgress != totalProgress || infinityCircle){
                        currentProgress += 5;
                        if (currentProgress > totalProgress) currentProgress = infinityCircle ? 0 : totalProgress;
                        handler.sendEmptyMessageDelayed(1001, 100);
                    }else{
                        handler.sendEmptyMessageDelayed(1002, 100);
                    }
                    break;
                case 1002:
                    currentProgress = 0;
                    handler.removeCallbacksAndMessages(null);
                    break;
                default:
                    // Unknown message codes return before the redraw.
                    return;
            }
            postInvalidate();
        }
    };

}
