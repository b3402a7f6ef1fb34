/*
 * Draws a glow disc behind the image and then lets AppCompatImageView draw the image on top. The
 * disc is either a single colour fading outward from a radial gradient or a blurred diagonal
 * multi-colour gradient. onMeasure derives the centre, radius, glow offset and halo size from the
 * measured height and width, and onDraw combines them with the glowColors and colorful state set
 * by setGlowColor or setColorVariety. onTouchEvent records the points of each gesture. On release
 * it decides whether the stroke went clockwise around the view centre and reports 1 or 0 to the
 * registered listener.
 */
package soldafen.nginx.annularlight.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

public class ImageWithGlowEffectView extends AppCompatImageView {

    /**
     * Single paint reused by every draw; onDraw replaces its shader and sets or clears its mask
     * filter each time.
     */
    private Paint paint;
    /**
     * In single-colour mode this holds the colour three times followed by 0 (fully transparent).
     * With null positions the stops fall at 0, 1/3, 2/3 and 1, so the disc stays solid out to
     * two-thirds of its radius and then fades out. In colorful mode it holds 2 to 8 colours for
     * the linear gradient.
     */
    private int glowColors[];

    /**
     * When false, onDraw skips the glow and only the image is drawn.
     */
    private boolean showGlow = true;

    /**
     * Selects the onDraw branch: false gives the radial fade, true gives the blurred linear
     * gradient.
     */
    private boolean colorful = false;

    private int radius;
    /**
     * The initial values 50 and 20 only last until the first onMeasure replaces them with values
     * derived from the height.
     */
    private int glowOffset = 50;
    private int haloSize = 20;

    /**
     * Pixel centre of the view, half the measured width and height.
     */
    private int centerX;
    private int centerY;

    private int redColor = Color.parseColor("#FF0000");
    private int yellowColor = Color.parseColor("#FFFC00");
    private int greenColor = Color.parseColor("#00FF1E");
    private int blueColor = Color.parseColor("#00A8FF");
    private int purpleColor = Color.parseColor("#F600FF");
    private int whiteColor = Color.parseColor("#FFFFFF");


    public ImageWithGlowEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ImageWithGlowEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * Called by both constructors, so paint and a default glowColors exist before any setter or
     * draw runs.
     */
    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // 默认为蓝色
        glowColors = new int[] { blueColor, blueColor, blueColor, 0};
    }

    public boolean isColorful() {
        return colorful;
    }

    /**
     * Does not call postInvalidate, so the new mode only appears on the next redraw. Setting it to
     * true while glowColors still holds a single-colour array feeds that array, transparent stop
     * included, to the linear gradient.
     */
    public void setColorful(boolean colorful) {
        this.colorful = colorful;
    }

    /**
     * Resets colorful because a single-colour array is only meant for the radial branch.
     */
    public void setGlowColor(int color) {
        glowColors = new int[] { color, color, color, 0};
        colorful = false;
        postInvalidate();
    }

    public void setShowGlow(boolean showGlow) {
        this.showGlow = showGlow;
        postInvalidate();
    }

    /**
     * Type 0 or 1 accepts only colour indices 0 to 5 (single colours) and always forces colorful
     * to false. Type 2 also accepts 6 to 17 (multi-colour gradients). Unknown indices leave
     * glowColors unchanged. Under type 2 they also leave colorful unchanged. Any other type
     * changes nothing. For example (2, 7) sets colorful and a blue-to-green diagonal gradient.
     * Every call ends with postInvalidate.
     */
    public void setColorVariety(int type, int color){
        if (type == 0 || type == 1){
            colorful = false;
            switch (color){
                case 0:
                    glowColors = new int[] { redColor, redColor, redColor, 0};
                    break;
                case 1:
                    glowColors = new int[] { yellowColor, yellowColor, yellowColor, 0};
                    break;
                case 2:
                    glowColors = new int[] { greenColor, greenColor, greenColor, 0};
                    break;
                case 3:
                    glowColors = new int[] { blueColor, blueColor, blueColor, 0};
                    break;
                case 4:
                    glowColors = new int[] { purpleColor, purpleColor, purpleColor, 0};
                    break;
                case 5:
                    glowColors = new int[] { whiteColor, whiteColor, whiteColor, 0};
                    break;
            }
        }else if (type == 2){
            // Each case sets colorful itself because indices 0 to 5 need the radial branch and 6
            // to 17 need the blurred linear branch.
            switch (color){
                case 0:
                    colorful = false;
                    glowColors = new int[] { redColor, redColor, redColor, 0};
                    break;
                case 1:
                    colorful = false;
                    glowColors = new int[] { yellowColor, yellowColor, yellowColor, 0};
                    break;
                case 2:
                    colorful = false;
                    glowColors = new int[] { greenColor, greenColor, greenColor, 0};
                    break;
                case 3:
                    colorful = false;
                    glowColors = new int[] { blueColor, blueColor, blueColor, 0};
                    break;
                case 4:
                    colorful = false;
                    glowColors = new int[] { purpleColor, purpleColor, purpleColor, 0};
                    break;
                case 5:
                    colorful = false;
                    glowColors = new int[] { whiteColor, whiteColor, whiteColor, 0};
                    break;
                case 6:
                    colorful = true;
                    glowColors = new int[] { redColor, greenColor};
                    break;
                case 7:
                    colorful = true;
                    glowColors = new int[] { blueColor, greenColor};
                    break;
                case 8:
                    colorful = true;
                    glowColors = new int[] { yellowColor,  blueColor};
                    break;
                case 9:
                    colorful = true;
                    glowColors = new int[] { blueColor,  purpleColor};
                    break;
                case 10:
                    colorful = true;
                    // Repeating a colour widens its band. With five evenly spread colours the
                    // stops sit at 0, 0.25, 0.5, 0.75 and 1, so red fills the first quarter and
                    // blue the last quarter.
                    glowColors = new int[] { redColor,  redColor, greenColor, blueColor, blueColor,};
                    break;
                case 11:
                    colorful = true;
                    glowColors = new int[] { yellowColor,  yellowColor, blueColor, purpleColor, purpleColor,};
                    break;
                // Indices 12 to 17 all share the same eight-stop rainbow.
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    colorful = true;
                    glowColors = new int[] { redColor,  redColor, yellowColor, greenColor, blueColor, purpleColor, whiteColor, whiteColor};
                    break;

            }
        }

        postInvalidate();
    }


    /**
     * The glow is drawn before super.onDraw so the image covers its centre.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(@NonNull Canvas canvas) {

        if (showGlow){
            int useRadius = 0;

            // The radial disc reaches glowOffset beyond radius. The mask filter is cleared because
            // a previous colorful draw may have left a blur on the shared paint.
            if (!colorful){
                // Example with a measured height of 500 px: radius is 224 and glowOffset is 26, so
                // useRadius is 250.
                useRadius = radius + glowOffset;
                paint.setMaskFilter(null);
                RadialGradient radialGradient = new RadialGradient(centerX, centerY,
                        useRadius, glowColors, null, Shader.TileMode.CLAMP);
                paint.setShader(radialGradient);
            }else {
                useRadius = radius + haloSize;
                // The gradient runs from the top-left to the bottom-right corner of the measured
                // area, across the disc.
                LinearGradient radialGradient = new LinearGradient(0, 0, viewWidth, viewHeight,
                        glowColors, null, Shader.TileMode.CLAMP);
                paint.setShader(radialGradient);
                //关键是下面这段
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The 20 px normal blur softens the circle edge. The disc uses radius plus
                // haloSize, for example 224 + 13 = 237 for a 500 px height.
                paint.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL));
            }


            canvas.drawCircle(centerX, centerY, useRadius, paint);
        }

        super.onDraw(canvas);
    }

    private int viewWidth;
    private int viewHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Every size-dependent field is set here, so draws and touch handling before the first
        // measure work with zeros.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

        // The radius is 44.8% of the height and ignores the width. Example: height 500 gives 224,
        // glowOffset 26 and haloSize 13 (integer halving).
        radius = (int)((double)viewHeight * 0.896 / 2d);
        glowOffset = (int)((double)viewHeight * 0.052d);
        haloSize = glowOffset / 2;
    }

    private int downX;
    private int downY;
    private int upX;
    private int upY;

    /**
     * Cleared on each ACTION_DOWN, so it holds only the current gesture: the down point, every
     * move sample and the up point.
     */
    private ArrayList<Point> touchPoints = new ArrayList<Point>();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoints.clear();
                downX = (int) event.getX();
                downY = (int) event.getY();
                touchPoints.add(new Point(downX, downY));
                break;
            case MotionEvent.ACTION_MOVE:
                touchPoints.add(new Point((int)event.getX(), (int)event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                touchPoints.add(new Point(upX, upY));

                // At least three points are needed (down, one move, up) so that a middle sample
                // exists between the start and the end.
                if (touchPoints.size() >= 3){
                    int direction = 0;
                    direction = getDirection(touchPoints, new Point(viewWidth / 2, viewHeight / 2));
                    // A negative cosine means the middle sample lies more than 90° from the start.
                    // The start-to-end test alone would then read the short way round, so its sign
                    // is flipped. Example: a 270° clockwise stroke ends 90° counter-clockwise of
                    // its start. The cross product says -1, the middle sample sits about 135° away
                    // with a negative cosine, and the flip yields clockwise.
                    boolean positive = getCosAngle(touchPoints, new Point(viewWidth / 2, viewHeight / 2)) < 0;
                    if (positive){
                        direction = -direction;
                    }
                    // 1 为顺时针，0 为其他
                    int isClockwise = 0;
                    // Only 1 counts as clockwise; counter-clockwise and no-direction both report
                    // 0.
                    if (direction == 1){
                        Log.e("ImageWithGlowEffectView", "onTouchEvent: 顺时针");
                        isClockwise = 1;
                    }else if(direction == -1){
                        Log.e("ImageWithGlowEffectView", "onTouchEvent: 逆时针");
                    }

                    // The listener is only called for gestures with at least three points, and
                    // only when one is set.
                    if (directionListener != null){
                        directionListener.onDirection(isClockwise);
                    }
                }

                break;

        }
        // 确保返回true，让后续事件继续分发
        return true;
    }

    /**
     * 计算滑动方向
     * @return 1为顺时针 -1为逆时针 0为无方向
     */
    private int getDirection(ArrayList<Point> points, Point center){
        // Only the first and last points matter here. The middle samples are used by getCosAngle.
        Point start = points.get(0);
        Point end = points.get(points.size() - 1);

        // This is the 2D cross product of the start and end vectors relative to the centre. With
        // screen y pointing down, a positive value is clockwise on screen. Example: centre
        // (100,100), start (200,100), end (100,200) gives 100·100 − 0·0 = 10000, so the result is
        // 1.
        int n = (start.x - center.x) * (end.y - center.y) - (start.y - center.y) * (end.x - center.x);

        int direction = 0;
        if(n < 0){
            // 逆时针
            direction = -1;
        }else if(n > 0){
            // 顺时针
            direction = 1;

        }else{
            direction = 0;
        }
        return direction;
    }

    /**
     * 计算起点与中间点相对中心的夹角
     * @return 夹角的余弦值
     */
    private double getCosAngle(ArrayList<Point> points, Point center){

        Log.e("ImageWithGlowEffectView", "getAngle: center===>" + center.x + "/" + center.y);

        Point start = points.get(0);
        // For three points this picks index 1; for larger lists it picks the sample halfway
        // through the list.
        Point middle = points.get(points.size() / 2);

        Log.e("ImageWithGlowEffectView", "getAngle: start===>" + start.x + "/" + start.y);
        Log.e("ImageWithGlowEffectView", "getAngle: middle===>" + middle.x + "/" + middle.y);

        Point two = new Point(start.x - center.x, start.y - center.y);
        Point one = new Point(middle.x - center.x, middle.y - center.y);

        // The cosine is the dot product divided by the product of the vector lengths. If the start
        // or middle point equals the centre, d is 0 and the result is NaN, which is not below 0,
        // so no flip happens.
        int n = (one.x * two.x + one.y * two.y);
        double d = Math.sqrt(two.x * two.x + two.y * two.y) * Math.sqrt(one.x * one.x + one.y * one.y);

        double cos = n / d;
        Log.e("ImageWithGlowEffectView", "getAngle: cosQ ==> " + cos);

        return cos;
    }

    /**
     * Receives 1 for a clockwise stroke and 0 for anything else.
     */
    public interface OnDirectionListener{
        void onDirection(int direction);
    }
    /**
     * Null means gestures are classified and logged but reported to nobody.
     */
    private OnDirectionListener directionListener;
    public void setOnTouchDirectionListener(OnDirectionListener listener){
        this.directionListener = listener;
    }

}
