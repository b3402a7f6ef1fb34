/*
 * Draws a dial of ticks covering about 270 degrees, with a number in the middle and a draggable
 * thumb, and turns touches into a value from 0 to maxValue. onDraw reads the view size the first
 * time the view has a height, then calls the draw helpers in a fixed order, because some of them
 * leave state that later ones read. drawBg sets radius, and drawInItem sets innerRadius and the
 * thumb angle, which drawInnerValue and drawThumb then use. onTouchEvent sends each press, drag
 * and release to getCore. getCore maps the touch angle to currentValue, notifies the listener and
 * requests a redraw, and a release also schedules a short burst of repeated notifications.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.youth.banner.WeakHandler;

import soldafen.nginx.annularlight.R;

import com.blankj.utilcode.util.ConvertUtils;

public class BRRRoundSeekBar extends View {

    /**
     * Runs repeatRunnable; getCore removes any pending run on every touch event it accepts.
     */
    private WeakHandler handler = new WeakHandler();

    Paint paint;

    int currentValue;

    /**
     * Radian position of the last lit tick, written by drawInItem and read by drawThumb; 0 points
     * left, and lower values go clockwise over the top, so -π/2 is straight up.
     */
    double angle;

    /**
     * Half the thumb bitmap height, so the background inset leaves room for the thumb at the rim.
     */
    private int padding;

    //最大值
    int maxValue;

    Context context;

    /**
     * Thumb track radius; drawBg recomputes it on every draw.
     */
    float radius;

    /**
     * Text size as a fraction of radius; drawInnerValue only ever lowers it, so once a wide value
     * has shrunk it, later values stay at the smaller size.
     */
    float textScale = 0.3f;

    //整在圆内的菊花圆半径
    int innerRadius;

    int textSize;

    float thumbX, thumbY;

    float touchX, touchY;

    /**
     * Edge locks set by getCore once the value sits at 0 or at maxValue near the bottom gap; while
     * one is set, touches on the opposite half are ignored, so a drag cannot jump across the gap.
     */
    boolean reachedMin,reachedMax;

    Bitmap bgBitmap;

    Bitmap thumbBitmap;

    Rect srcRect;
    Rect destRect;

    /**
     * Tick length in pixels: each tick runs from r - margin out to r.
     */
    private int margin = 20;

    private int viewHeight, viewWidth;

    /**
     * Used as π; the dial sweeps 1.5 * arcAngle ≈ 4.71 rad, starting at the lower left.
     */
    double arcAngle = 3.14;

    public BRRRoundSeekBar(Context context) {
        this(context, null);
    }

    public BRRRoundSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BRRRoundSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.progressball);
        padding = thumbBitmap.getHeight() / 2;
        //首先从xml里取出自定义属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundseekbar);
        //分别获取自定义属性值,第二个属性是defaultValue，即不配置的时候就是这个值
        maxValue = typedArray.getInt(R.styleable.roundseekbar_max_vulue, 100);
        currentValue = typedArray.getInt(R.styleable.roundseekbar_current_value,50);

        Log.d("yjyble","亮度默认最大值:"+maxValue+"  默认值:  "+currentValue);
        //释放资源
        typedArray.recycle();
    }


    private void drawBg(Canvas canvas) {
        // Bitmap and rectangles are built only once, on the first draw, so they keep the size seen
        // then.
        if (bgBitmap == null) {
            bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.circleback);
            srcRect = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
            destRect = new Rect(padding, padding, viewWidth - padding, viewHeight - padding);
        }
        // viewWidth / 2 is integer division; e.g. width 400 and padding 20 give 200 - 30 = 170.
        radius = viewWidth / 2 - padding * 1.5f;
        canvas.drawBitmap(bgBitmap, srcRect, destRect, paint);
    }

    private void drawBottomText(Canvas canvas) {
        paint.setColor(0xffAAAAAA);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ConvertUtils.sp2px(15f));
        canvas.drawText("0", 0, viewHeight - 10, paint);
        int maxValueWidth = (int) paint.measureText(maxValue + "", 0, (maxValue + "").length());
        canvas.drawText(maxValue + "", viewWidth - maxValueWidth, viewHeight - 10, paint);
    }

    private void drawThumb(Canvas canvas) {
        paint.setColor(0xffAAAAAA);
        paint.setStyle(Paint.Style.FILL);
        // Uses the same cos/sin mapping as the ticks, so the thumb sits in the direction of the
        // last lit tick, on the thumb track rather than the tick ring.
        thumbX = (int) (viewWidth / 2 - Math.cos(angle) * radius);
        thumbY = (int) (viewHeight / 2 + Math.sin(angle) * radius);
        Bitmap thumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.progressball);
        canvas.drawBitmap(thumbBitmap, (int) thumbX - thumbBitmap.getWidth() / 2, (int) thumbY - thumbBitmap.getHeight() / 2, paint);
    }

    private void drawInItem(Canvas canvas) {
        paint.setColor(0xff999999);
        paint.setStrokeWidth(ConvertUtils.dp2px(1f));
        // Tick ring radius, inside the thumb track: e.g. height 400, padding 20 and radius 170
        // give 200 - 40 - 34 = 126.
        int r = viewHeight / 2 - padding * 2 - (int) (radius * 0.2);
        for (int i = 0; i < 34; i++) {
            // 34 ticks step 1.5*arcAngle/33 apart, from arcAngle/4 at the lower left down to
            // arcAngle/4 - 1.5*arcAngle at the lower right, so the first and last ticks mark the
            // two ends of the arc.
            double angle = arcAngle / 4 - arcAngle * 1.5 / 33 * i;
            float startX = (float) (viewWidth / 2) - (float) (Math.cos(angle) * (r - margin));
            float startY = (float) (viewHeight / 2) + (float) (Math.sin(angle) * (r - margin));

            float stopX = (float) (viewWidth / 2) - (float) Math.cos(angle) * r;
            float stopY = (float) (viewHeight / 2) + (float) Math.sin(angle) * r;

            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

        /**
         * 画内部蓝色线弧
         */

        int carveNum = 34;
        // Integer count of lit ticks: 50 of 100 lights 50*34/100 = 17, and only maxValue lights
        // all 34; maxValue must be nonzero here.
        int innerBlueItem = currentValue * carveNum / maxValue;
        Log.i("mylog", "innerBlueItem:::" + innerBlueItem);
        paint.setColor(0xff87cefa);
        for (int i = 0; i < innerBlueItem; i++) {
            double angle = arcAngle / 4 - arcAngle * 1.5 / 33 * i;
            float startX = (float) (viewWidth / 2) - (float) (Math.cos(angle) * (r - margin));
            float startY = (float) (viewHeight / 2) + (float) (Math.sin(angle) * (r - margin));

            float stopX = (float) (viewWidth / 2) - (float) Math.cos(angle) * r;
            float stopY = (float) (viewHeight / 2) + (float) Math.sin(angle) * r;

            canvas.drawLine(startX, startY, stopX, stopY, paint);
            this.angle = angle;
        }

        // With no lit ticks, the thumb parks at the start of the arc.
        if (innerBlueItem == 0) {
            this.angle = arcAngle / 4;
        }

        Log.i("mylog", "core:::" + this.angle);


        /**画图结束*/
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // innerRadius is 85% of r and sets the width limit that drawInnerValue applies to the
        // readout.
        innerRadius = r - (int) (r * 0.15);
    }

    private void drawInnerValue(Canvas canvas) {
        textSize = (int) (radius * textScale);
        paint.setTextSize(textSize);
        paint.setColor(0xffAAAAAA);
        String showValue = currentValue + "";
        int valueWidth = (int) paint.measureText(showValue, 0, showValue.length());
        /**
         * 宽度是半径的1.6倍
         */
        while (valueWidth > innerRadius * 8 / 5) {
            // Steps down by 0.1 and measures again until the text fits, e.g. 0.3 to 0.2.
            textScale -= 0.1f;
            textSize = (int) (radius * textScale);
            paint.setTextSize(textSize);
            valueWidth = (int) paint.measureText(showValue, 0, showValue.length());
        }
        // Centred horizontally; adding a third of the text size lowers the baseline so the digits
        // sit near the centre.
        canvas.drawText(showValue, viewWidth / 2 - valueWidth / 2, viewHeight / 2 + textSize / 3, paint);
        Log.i("qh_View","currentValue::"+showValue);
    }

    private void drawOutCicle(Canvas canvas) {
        paint.setColor(0xff87cefa);
        paint.setAlpha(80);
        paint.setStrokeWidth(25f);
        paint.setStyle(Paint.Style.STROKE);
        radius = viewHeight / 2 - padding;
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
    }

    /**
     * Measures the touch angle around the centre: xdif is positive left of the centre and ydif is
     * positive below it. Each quadrant takes an atan of the two offsets and adds that quadrant's
     * start. core is 0 at the lower-left end of the arc, π/4 at the left, 3π/4 at the top, 5π/4 at
     * the right and 1.5π at the lower-right end. type is 0 for press, 2 for drag and 1 for
     * release.
     */
    private void getCore(float touchX, float touchY, int type) {
        int wrapX = viewWidth / 2;
        int wrapY = viewHeight / 2;
        float xdif = wrapX - touchX;
        float ydif = touchY - wrapY;

        float absXdif = Math.abs(xdif);
        float absYdif = Math.abs(ydif);

        double core = 0;

        // A new press clears both edge locks.
        if (type == 0) {
            reachedMax = false;
            reachedMin = false;
        }

        //x坐标点在圆心左边
        if (xdif >= 0) {
            // Locked at max: touches on the left half return with no notification and no redraw.
            if (reachedMax) {
                return;
            }
            //y坐标点在圆心下边
            if (ydif >= 0) {
                float a = absXdif;
                float b = absYdif;
                double tan = a / b;
                // Measured from straight down: a touch 45° down-left gives atan(1) = π/4, minus
                // π/4 = 0, and points nearer the bottom go negative and clamp to 0.
                core = Math.atan(tan);
                core -= arcAngle / 4;

                thumbX = (float) (viewWidth / 2 - radius * Math.sin(Math.atan(a / b)));
                thumbY = (float) (viewHeight / 2 + radius * Math.cos(Math.atan(a / b)));
                // Checks the value from the previous event, so the lock engages only after the
                // value has already reached 0.
                if (currentValue == 0) {
                    reachedMin = true;
                }
            } else {
                // Moving into the upper left releases the min lock.
                reachedMin = false;
                //y坐标点在圆心上边
                float a = absYdif;
                float b = absXdif;
                double tan = a / b;
                core = Math.atan(tan);
                core += arcAngle / 4;
                thumbX = (float) (viewWidth / 2 - radius * Math.cos(Math.atan(a / b)));
                thumbY = (float) (viewHeight / 2 - radius * Math.sin(Math.atan(a / b)));
            }
        } else {
            if (reachedMin) {
                return;
            }
            //x坐标点在圆心右边
            if (ydif >= 0) {
                float a = absYdif;
                float b = absXdif;
                core = Math.atan(a / b);
                // Measured from horizontal right: straight right gives 5π/4, and 45° down-right
                // gives 1.5π, the end of the arc.
                core += arcAngle + arcAngle / 4;
                thumbX = (float) (viewWidth / 2 + radius * Math.cos(Math.atan(a / b)));
                thumbY = (float) (viewHeight / 2 + radius * Math.sin(Math.atan(a / b)));
                if (currentValue == maxValue) {
                    reachedMax = true;
                }
            } else {
                reachedMax = false;
                float a = absXdif;
                float b = absYdif;
                core = Math.atan(a / b);
                core += arcAngle * 3 / 4;
                thumbX = (float) (viewWidth / 2 + radius * Math.sin(Math.atan(a / b)));
                thumbY = (float) (viewHeight / 2 - radius * Math.cos(Math.atan(a / b)));
            }
        }
        // Scales core to the range: straight up gives 0.75*3.14 / (1.5*3.14) = 0.5, so 50 of 100.
        // A touch exactly at the centre gives 0/0 = NaN, which the int cast turns into 0.
        currentValue = (int) (maxValue * core / (arcAngle * 1.5));
        if (currentValue < 0) {
            currentValue = 0;
        }
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }


        if (listener != null) {
            listener.onSelectValue(currentValue, type);
        }

        // A new touch ends the sends of the last release.
        handler.removeCallbacks(repeatRunnable);
        repeatCount = 0;
        // Only a release starts the burst: 35 ms later, repeatRunnable begins resending the final
        // value.
        if (listener != null && type == 1) {
            handler.postDelayed(repeatRunnable, 35);
        }

        Log.i("qh_View", "onSelectValue::"+ currentValue);

        invalidate();
    }

    int repeatCount;
    OnSelectValueListener listener;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Captured on the first draw with a nonzero height; while the height is still 0, it tries
        // again on the next draw.
        if (viewHeight == 0) {
            viewHeight = getHeight();
            viewWidth = getWidth();
        }

        drawBg(canvas);
        drawInItem(canvas);
        drawInnerValue(canvas);
        drawThumb(canvas);
        drawBottomText(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getCore(touchX, touchY, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                getCore(touchX, touchY, 2);
                break;
            case MotionEvent.ACTION_UP:
                getCore(touchX, touchY, 1);
                break;
        }
        // Always consumes the event so that drag and release events keep arriving; other actions
        // are ignored.
        return true;
    }

    /**
     * Takes effect on the next redraw, since this does not invalidate.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        //请求重绘
        invalidate();
    }

    public void setOnSelectListner(OnSelectValueListener onSelectValueListener) {
        this.listener = onSelectValueListener;
    }

    public void setCanControl(boolean canControl) {

    }

    /**
     * Resends currentValue with type 1 four times, 30 ms apart, then resets repeatCount; with the
     * send in getCore, one release notifies five times.
     */
    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (repeatCount < 4) {
                listener.onSelectValue(currentValue, 1);
                repeatCount++;
                handler.postDelayed(this, 30);
            } else {
                repeatCount = 0;
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * type is 0 for press, 2 for drag, and 1 for release and its repeats.
     */
    public interface OnSelectValueListener {
        void onSelectValue(int value, int type);
    }


}
