/*
 * Draws a bar whose rounded background fills the view and whose rounded foreground grows from the
 * left edge to progress/120 of the view width. setProgress clamps the value, rebuilds the
 * foreground rectangle once onMeasure has recorded a width, and requests a redraw; onDraw creates
 * any rectangle that is still missing from the current size.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

public class RoundRectangleSeekBar extends View {
    /**
     * Field initializers run after the View constructor, so resources are available here; init()
     * then copies both colours into their paints.
     */
    private int backgroundColor=getResources().getColor(R.color.dl200_rounded_rectangle_color,null);

    private int progressColor=getResources().getColor(R.color.flash_seekbar_textcolor,null);

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF backgroundRect;
    private RectF progressRect;

    /**
     * Kept within 0 to 120 by setProgress, where 120 fills the full width.
     */
    private int progress;

    private float measuredWidth;
    private float measuredHeight;
    /**
     * Used as both the x and y radius, in pixels, on both rectangles.
     */
    private float cornerRadius=5;

    public RoundRectangleSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectangleSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        backgroundPaint=new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setDither(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint=new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setDither(true);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundRect==null){
            backgroundRect=new RectF(0,0,getWidth(),getHeight());
        }

        canvas.drawRoundRect(backgroundRect,cornerRadius,cornerRadius,backgroundPaint);
        // Built here only if setProgress ran before a width was measured; for progress 60 on a 240
        // px view the right edge is 60*240/120 = 120.
        if (progressRect==null){
            progressRect=new RectF(0,0,progress*getWidth()/120f,getHeight());
        }
        canvas.drawRoundRect(progressRect,cornerRadius,cornerRadius,progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth= getMeasuredWidth();
        measuredHeight=getMeasuredHeight();
        backgroundPaint.setStrokeWidth(measuredHeight);
        progressPaint.setStrokeWidth(measuredHeight);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 becomes 120 and -5 becomes 0.
        if (progress<0){
            progress=0;
        } else if (progress>120){
            progress=120;
        }
        this.progress = progress;
        // Before the first measure the width is still 0, so creating the rectangle is left to
        // onDraw.
        if (measuredWidth>0){
            progressRect=new RectF(0,0, (progress*measuredWidth)/120,getHeight());
        }
        // postInvalidate queues a redraw and can be called from any thread.
        postInvalidate();
    }
}
