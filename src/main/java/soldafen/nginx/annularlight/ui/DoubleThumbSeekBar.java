/*
 * Adds a second, bitmap-drawn thumb to a standard SeekBar. The native thumb marks progress, the
 * bitmap thumb marks secondProgress, and the native thumb is kept at or below the bitmap one. The
 * bitmap is rendered once from a GradientDrawable attribute, placed in onSizeChanged and drawn
 * over the bar in onDraw. onTouchEvent picks the thumb a gesture controls: touches near the
 * bitmap, and DOWN events at or above secondProgress, go to realOnTouchEvent, while lower DOWN
 * events go to the native SeekBar. The two dragging flags carry that choice across the MOVE and UP
 * events of one gesture.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import soldafen.nginx.annularlight.R;

/**
 * @describe 双滑块SeekBar
 */
public class DoubleThumbSeekBar extends AppCompatSeekBar {
    /**
     * Despite its name, set while a gesture is moving the bitmap thumb; ACTION_UP clears it.
     */
    private boolean firstThumbDragging;
    /**
     * Set while a gesture is passed to the native SeekBar thumb; it also blocks the near-bitmap
     * check, so a native drag that reaches the bitmap is not taken over.
     */
    private boolean secondThumbDragging;
    private Bitmap thumbBitmap;  //滑块图片
    /**
     * x is the bitmap thumb's horizontal centre and y its top edge, both in view coordinates.
     */
    private Point thumbPosition;
    private int secondProgress;  //第二个滑块当前刻度
    private SecondProgressListener progressListener;
    private boolean secondThumbMoved;  //第二个滑块是否移动过

    /**
     * 第二个滑块滑动改变刻度监听器
     */
    public interface SecondProgressListener {
        /**
         * fromuser is true when a drag moved the bitmap thumb and false when setSecondProgress
         * did.
         */
        void onProsChangle(int progress, boolean fromuser);
    }

    public DoubleThumbSeekBar(Context context) {
        this(context, null);
    }

    public DoubleThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.mSeekBar);
        Drawable drawable = array.getDrawable(R.styleable.mSeekBar_pastBackground);
        array.recycle();
        // Only a GradientDrawable given as pastBackground becomes the thumb bitmap.
        if (drawable != null && drawable instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) drawable;
            drawableToBitamp(shape);
        }
        thumbPosition = new Point();
    }

    /**
     * 把Drawable转Bitmap
     */
    private void drawableToBitamp(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // A drawable that is not opaque needs ARGB_8888 to keep its alpha; an opaque one fits in
        // RGB_565 at two bytes per pixel.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        thumbBitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(thumbBitmap);
        // The bounds must match the bitmap so the drawable fills it exactly when drawn onto this
        // canvas.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The native bar is drawn first so the bitmap thumb lands on top of it.
        super.onDraw(canvas);
        // thumbPosition.x is always the bitmap's centre, so half the width is subtracted.
        canvas.drawBitmap(thumbBitmap, thumbPosition.x - thumbBitmap.getWidth() / 2,
                thumbPosition.y, null);
    }

    /**
     * 大小尺寸改变时
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change keeps the bitmap thumb at secondProgress once it has been set or
        // dragged; until then it starts at the right end.
        if (secondThumbMoved)
            thumbPosition.x = secondProgressToX(secondProgress);
        else
            thumbPosition.x = getWidth() - thumbBitmap.getWidth() / 2;
        // Centres the bitmap vertically: y is its top edge, half its height above the middle.
        thumbPosition.y = getHeight() / 2 - thumbBitmap.getHeight() / 2;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Keeps scrolling parents from taking over a horizontal drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // Distance from the finger to the bitmap thumb's centre; a touch within one bitmap height
        // of it counts as grabbing that thumb.
        double distance = Math.sqrt(Math.pow((touchX - thumbPosition.x), 2) + Math.pow((touchY - getHeight() / 2), 2));
        if ((distance <= thumbBitmap.getHeight()) && !secondThumbDragging) {//在第二个滑块上点击
            firstThumbDragging = true;
            realOnTouchEvent(touchX, event);
        } else {//在SeekBar区域拖动
            // A bitmap drag that started on the thumb keeps going after the finger leaves that
            // radius.
            if (firstThumbDragging) {//第二个滑块正在拖动
                realOnTouchEvent(touchX, event);
            } else {
                if (touchX > getWidth() - thumbBitmap.getWidth() / 2)
                    touchX = getWidth() - thumbBitmap.getWidth() / 2;
                if (touchX < thumbBitmap.getWidth() / 2)
                    touchX = thumbBitmap.getWidth() / 2;

                // With width 500, a 40 px bitmap and max 100, touchX 250 gives (250-20)/460 = 0.5,
                // so progress 50; touchX 600 is first clamped to 480 and gives 100.
                float scale = (float) (touchX - thumbBitmap.getWidth() / 2) / (getWidth() - thumbBitmap.getWidth());
                float progress = scale * getMax();//根据滑块位置算出实际刻度
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (secondThumbDragging) {
                            secondThumbDragging = false;
                            // The SeekBar handles the UP first and is then pulled back to
                            // secondProgress.
                            if ((int) progress > secondProgress) {//第一滑块的进度不能超过第二滑块
                                super.onTouchEvent(event);
                                setProgress(secondProgress);
                                return true;
                            } else {
                                return super.onTouchEvent(event);
                            }
                        } else
                            firstThumbDragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (secondThumbDragging) {
                            // The native thumb follows only while the finger is below
                            // secondProgress; ACTION_UP pulls back any overshoot.
                            if ((int) progress < secondProgress) {
                                return super.onTouchEvent(event);
                            } else {
                                return true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // A tie, where progress equals secondProgress, goes to the bitmap thumb.
                        if ((int) progress < secondProgress) {//down时手指位置刻度小于第二个滑块移动第一个滑块
                            secondThumbDragging = true;
                            return super.onTouchEvent(event);
                        } else {//down时手指位置刻度大于第二个滑块移动第二个滑块
                            firstThumbDragging = true;
                            realOnTouchEvent(touchX, event);
                        }
                        break;

                }
            }
        }
        // Events routed to the bitmap thumb, and moves the native thumb may not follow, are
        // consumed here without reaching the SeekBar.
        return true;
    }

    /**
     * Moves the bitmap thumb to touchX on DOWN and MOVE. The progress reached is truncated, so
     * 0.499 of max 100 gives 49.
     */
    private void realOnTouchEvent(int touchX, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                if (touchX > getWidth() - thumbBitmap.getWidth() / 2)
                    touchX = getWidth() - thumbBitmap.getWidth() / 2;
                if (touchX < thumbBitmap.getWidth() / 2)
                    touchX = thumbBitmap.getWidth() / 2;

                // The bitmap thumb moves and secondProgress is updated with or without a listener.
                {
                    float scale = (float) (touchX - thumbBitmap.getWidth() / 2) / (getWidth() - thumbBitmap.getWidth());
                    int progress = (int) (scale * getMax());//根据滑块位置算出实际刻度
                    // The bitmap thumb may not go below the native thumb; such a move is dropped
                    // and the thumb stays where it was.
                    if (progress < getProgress())
                        return;

                    thumbPosition.x = touchX;
                    secondThumbMoved = true;
                    //回调进度改变方法
                    if (progressListener != null)
                        progressListener.onProsChangle(progress, true);
                    secondProgress = progress;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                firstThumbDragging = false;
                break;
        }
    }

    /**
     * 添加事件监听器
     */
    public void setOnSecondProsListener(SecondProgressListener listener) {
        // Only one listener is held; a later call replaces it, and null turns callbacks off.
        this.progressListener = listener;
    }

    /**
     * 设置第二个滑块的进度
     */
    public void setSecondProgress(int progress) {
        // Maps over the clamped touch range, so x is the bitmap's centre. With max 100, width 500
        // and a 40 px bitmap, progress 50 gives x 250. Before layout, onSizeChanged places it.
        thumbPosition.x = secondProgressToX(progress);
        secondProgress = progress;
        // Set so a size change keeps the bitmap thumb at this progress.
        secondThumbMoved = true;
        if (progressListener != null) {
            //回调进度改变方法
            progressListener.onProsChangle(progress, false);
        }
        invalidate();
    }

    private int secondProgressToX(int progress) {
        // This is the inverse of the touch mapping: for a 500 px view, a 40 px bitmap and max 100,
        // progress 0 gives x 20 and progress 100 gives 480. The float division keeps the fraction
        // until the final truncation.
        return thumbBitmap.getWidth() / 2
                + (int) (progress / (float) getMax() * (getWidth() - thumbBitmap.getWidth()));
    }

}
