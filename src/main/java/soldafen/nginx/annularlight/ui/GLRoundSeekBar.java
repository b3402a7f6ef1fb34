/*
 * Draws a round dial that picks a whole number from 0 to maxValue and reports it plus 29, with the
 * text showing that number followed by "00". onDraw must run its steps in order. drawBg sets
 * radius; drawInItem uses it to draw 34 ticks, colours the share that matches currentValue, and
 * stores the last coloured tick's angle and innerRadius; drawInnerValue sizes the text to
 * innerRadius; drawThumb places the ball at that angle. Touches go through getCore, which turns
 * the finger's angle round the centre into currentValue, calls the listener and redraws. After a
 * release, a Runnable sends the value a few more times.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

public class GLRoundSeekBar extends View {

    // 核心圆最大值、最小值、默认值
    int maxValue;
    int minValue;
    /**
     * Raw dial value, clamped to 0..maxValue by getCore; listeners and the text see it plus 29, so
     * the default 20 shows as "4900k".
     */
    int currentValue;
    float touchX;
    float touchY;

    float radius;//核心圆的半径（最大核心圆的半径）
    int innerRadius;//内嵌的小圆半径

    /**
     * Half a turn in radians; the dial spans 1.5 times this (270 degrees), so all the angle maths
     * here is in fractions of sweep.
     */
    double sweep = Math.PI;//圆周率

    /**
     * getCore sets one of these when the finger reaches an end of the arc at that end's value;
     * while it is set, touches on the other half of the view are ignored, so a drag cannot jump
     * across the bottom gap from one end to the other. ACTION_DOWN clears both.
     */
    boolean atMaxSide,atMinSide;//是否在最大侧，最小侧

    Context context;
    Paint paint;//画笔

    /**
     * getCore writes these, but drawThumb recomputes them from angle and radius, so the drawn ball
     * follows the last coloured tick.
     */
    float thumbX;//移动圆点的x
    float thumbY;//移动圆点的y
    /**
     * Zero until layout; onDraw reads the real size on the first draw.
     */
    int viewWidth;
    int viewHeight;
    private int thumbRadius;

    Bitmap thumbBitmap;
    Bitmap backBitmap;

    Rect srcRect;
    Rect dstRect;

    /**
     * Angle of the last coloured tick, set by drawInItem and read by drawThumb.
     */
    double angle;
    private int strokeInset = 20;
    int textSize;//内部数值的字体大小
    float textScale = 0.3f;//字体大小

    /**
     * When true, onTouchEvent consumes events without changing the value.
     */
    boolean touchLocked;//是否锁定触摸

    public interface SelectValueListener {
        void onSelectValue(int value,int mode);//mode:0点击按下,1点击松开,2移动
    }
    SelectValueListener listener;

    private WeakHandler handler = new WeakHandler();
    //松开后重复发送当前值
    private Runnable autoStepper = new Runnable() {
        @Override
        public void run() {
            // Sends currentValue + 29 with mode 1 while repeatCount is 0 to 3, each 30 ms apart,
            // so a release is followed by four extra sends; on the fifth run the count returns to
            // 0 and nothing more is queued.
            if (repeatCount < 4){
                listener.onSelectValue(currentValue + 29,1);
                repeatCount++;
                handler.postDelayed(this, 30);
            }else {
                repeatCount = 0;
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * Sends made by autoStepper since the last release; getCore resets it on every touch event.
     */
    int repeatCount;


    public GLRoundSeekBar(Context context) {
        this(context, null);
    }

    public GLRoundSeekBar(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GLRoundSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true); //设置画笔抗锯齿
        paint.setStyle(Paint.Style.STROKE);//设置画笔空心
        thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.progressball);
        thumbRadius = thumbBitmap.getHeight()/2;//获得小圆半径
        backBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.circleback);//背景图片
        // Defaults are max 41, min 0 and current 20, which give the labels "2900" and "7000".
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundseekbar);//自定义的属性数组
        maxValue = typedArray.getInt(R.styleable.roundseekbar_max_vulue,41);//最大值
        minValue = typedArray.getInt(R.styleable.roundseekbar_min_vulue,0);//最小值
        currentValue = typedArray.getInt(R.styleable.roundseekbar_current_value,20);//当前值
        // getWidth and getHeight return 0 while the view is being built, so onDraw fills these on
        // the first draw.
        viewWidth = getWidth();
        viewHeight = getHeight();
        Log.d("yjyble","色温默认最大值:"+(maxValue+32)+"  默认值:  "+(currentValue+32));
        typedArray.recycle();
    }



    /**
     * 绘制背景
     * @param canvas
     */
    private void drawBg(Canvas canvas) {
        //画背景：色环
        srcRect = new Rect(0,0,backBitmap.getWidth(),backBitmap.getHeight());
        // Insets the background by thumbRadius on every side and sets radius, the ball's track, to
        // half the width minus 1.5 thumb radii (width 600, thumbRadius 30 gives 255); drawInItem
        // and drawThumb read this, so drawBg must run first.
        dstRect = new Rect(thumbRadius,thumbRadius,viewWidth-thumbRadius,viewHeight-thumbRadius);
        radius = viewWidth/2-thumbRadius*1.5f;
        canvas.drawBitmap(backBitmap,srcRect,dstRect,paint);//绘制背景

    }

    /**
     *  绘制底部的最小值和最大值文字
     * @param canvas
     */
    private void drawBottomText(Canvas canvas) {
        //文字
        paint.setColor(0xffaaaaaa);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ConvertUtils.sp2px(15));
        // Labels both ends with the value plus 29 followed by "00"; the max label is right-aligned
        // by measuring its width, and both baselines sit 10 px above the bottom.
        canvas.drawText((minValue+29)+"00",0,viewHeight-10,paint);
        String maxText = (maxValue+29)+"00";
        int txtLength = (int) paint.measureText(maxText,0,maxText.length());
        canvas.drawText(""+maxText,viewWidth-txtLength,viewHeight-10,paint);
    }

    /**
     * 绘制圈圈中的刻度部分
     * @param canvas
     */
    private void drawInItem(Canvas canvas) {
        //画内圈的刻度线
        paint.setColor(0xff999999);
        paint.setStrokeWidth(ConvertUtils.dp2px(1));
        // Tick ring radius: half the height, less two thumb radii and a fifth of radius; each tick
        // runs inward from here by strokeInset pixels.
        int thumb = viewHeight/2-thumbRadius*2-(int)(radius*0.2);//内部圆点
        for (int i = 0; i < 34; i++) {

            // Tick i sits at sweep/4 minus i/33 of 1.5 sweep, so i = 0 is at π/4 and i = 33 at
            // -5π/4; with x = centre - cos and y = centre + sin, the ticks run from lower left
            // over the top to lower right.
            double position = sweep/4-(sweep*1.5)/33*i;

            float sX =(viewWidth/2 - (float)Math.cos(position)*(thumb-strokeInset));//sX
            // x of the ring is centred on viewWidth/2 and y on viewHeight/2.
            float sY = (viewHeight/2 + (float)Math.sin(position)*(thumb-strokeInset));//sY
            float eX = (viewWidth/2 - (float)Math.cos(position)*(thumb));//eX
            float eY = (viewHeight/2 + (float)Math.sin(position)*(thumb));//eY
            canvas.drawLine(sX,sY,eX,eY,paint);
        }

        // Number of ticks to colour, by integer division: with currentValue 20 and maxValue 41,
        // 20*34/41 = 16, so ticks 0 to 15 are blue; at maxValue all 34 are.
        int innerBlueItem = ((currentValue*34)/maxValue);
        Log.i("mylog", "innerBlueItem:::" + innerBlueItem);
        paint.setColor(0xff87cefa);
        for (int i = 0; i < innerBlueItem; i++) {
            double position = sweep/4-(sweep*1.5)/33*i;
            float sX =(viewWidth/2 - (float)Math.cos(position)*(thumb-strokeInset));//sX
            float sY = (viewHeight/2 + (float)Math.sin(position)*(thumb-strokeInset));//sY
            float eX = (viewWidth/2 - (float)Math.cos(position)*(thumb));//eX
            float eY = (viewHeight/2 + (float)Math.sin(position)*(thumb));//eY
            canvas.drawLine(sX,sY,eX,eY,paint);
            // Ends as the angle of the last coloured tick, which drawThumb uses to place the ball.
            angle = position;
        }
        // With no coloured tick the loop never runs, so the ball goes to the start angle π/4.
        if (innerBlueItem == 0){
            angle = sweep/4;
        }
        Log.i("mylog", "core:::" + angle);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        // innerRadius, 85 percent of the tick radius, is the width budget drawInnerValue uses for
        // the number, so that method must run after this one.
        innerRadius = thumb - (int) (thumb * 0.15);
    }

    /**
     * 绘制内部的数值
     * @param canvas
     */
    //根据文字的长短，调用不同的字体长度
    private void drawInnerValue(Canvas canvas) {
        textSize = (int) (radius*textScale);
        paint.setTextSize(textSize);
        paint.setColor(0xffaaaaaa);

        String text = (currentValue+29)+"00k";
        float textDis = paint.measureText(text,0,text.length());
        // Lowers the scale by 0.1 and measures again until the text fits within 1.6 times
        // innerRadius; the lowered textScale stays in the field for later draws. With radius 255
        // and scale 0.3, the first size is 76 px.
        while ((int)textDis > (innerRadius*8/5)){//当超过最大时的处理
            textSize = (int) (radius*(textScale-=0.1f));
            paint.setTextSize(textSize);
            textDis = paint.measureText(text,0,text.length());
        }
        // Centres the text horizontally and lowers the baseline by a third of the size, so the
        // digits sit near the centre line.
        canvas.drawText(text, viewWidth/2-(int)textDis/2,viewHeight/2+textSize/3,paint);
    }

    /**
     * 绘制外部圆环
     * @param canvas
     */
    //外环
    private void drawOutCicle(Canvas canvas) {
        paint.setColor(0xff87cefa);
        paint.setAlpha(80);
        paint.setStrokeWidth(25);
        paint.setStyle(Paint.Style.STROKE);
        // Ring radius here is half the height less thumbRadius, which overwrites the radius set by
        // drawBg.
        radius = viewHeight/2 - thumbRadius;
        canvas.drawCircle(viewWidth/2,viewHeight/2,radius,paint);
    }


    private void drawThumb(Canvas canvas) {
        //小圆点
        paint.setColor(0xffaaaaaa);
        paint.setStyle(Paint.Style.FILL);
        //根据累计的角度来获得其当前的位置。
        thumbX = (int) (viewWidth/2 - (Math.cos(angle)) * radius);
        thumbY = (int) (viewHeight/2 +(Math.sin(angle)) * radius);
        canvas.drawBitmap(thumbBitmap,(int)thumbX-thumbRadius,(int)thumbY-thumbRadius,paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //一定要在这里赋值，不然无法绘制图片
        if(viewHeight ==0){
            viewHeight = getHeight();
            viewWidth = getWidth();
        }
        drawBg(canvas);//绘制背景
        drawInItem(canvas);
        drawInnerValue(canvas);
        drawThumb(canvas);
        drawBottomText(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, even while locked, keeps this view receiving the rest of
        // the gesture.
        if (touchLocked) {
            return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getCore(touchX, touchY,0);//开始转动
                break;
            case MotionEvent.ACTION_MOVE:
                getCore(touchX, touchY,2);//move
                break;
            case MotionEvent.ACTION_UP:
                getCore(touchX, touchY,1);
                break;
        }
        return true;
    }

    //触摸转动
    private void getCore(float touchX, float touchY,int mode) {
        //通过圆心的坐标和按下手指的坐标，求得三角形的形状
        float centerL = viewWidth/2-touchX;//
        // centerL is positive left of centre and mX2 positive below it; their absolute values form
        // the right triangle whose arctangent gives the angle inside each quadrant.
        float mX2 = touchY-viewHeight/2;
        float absMD1 = Math.abs(centerL);
        float absMD2 = Math.abs(mX2);
        //为了能准确的找到角度，我们将其分为四象限
        //为了防止点击滑动过程中出现回调的数值
        if (mode==0){
            // A new press clears both end locks, so the dial can start from any point.
            atMaxSide = false;
            atMinSide = false;
        }
        double touchAngle;
        // The quadrant offsets make touchAngle grow clockwise from lower left: 45 degrees lower
        // left gives 0, straight left π/4, straight up 3π/4, straight right 5π/4 and 45 degrees
        // lower right 3π/2.
        if (centerL>=0){//x轴为负数
            // Once atMaxSide is set, the left half is ignored until the finger goes above centre
            // on the right half, which clears it.
            if (atMaxSide){
                return;
            }
            // A touch exactly at the centre lands here with 0/0; the resulting NaN angle casts to
            // 0 below.
            if (mX2 >= 0) {
                //用反正切函数获得多边形的斜率，然后得到弧度，我们数的是弧度，
                touchAngle = Math.atan(absMD1/absMD2)-(sweep/4f);
                thumbX= (float) (viewWidth/2-radius* Math.sin(Math.atan(absMD1/absMD2)));
                thumbY = (float) (viewHeight/2+radius* Math.cos(Math.atan(absMD1/absMD2)));
                if (currentValue == 0){//当为0时，将其锁定。当mX2为负数时，解除锁定
                    atMinSide = true;
                }
            }else {
                atMinSide = false;
                touchAngle = Math.atan(absMD2/absMD1)+(sweep/4f);
                thumbX= (float) (viewWidth/2-radius* Math.cos(Math.atan(absMD2/absMD1)));
                thumbY = (float) (viewHeight/2-radius* Math.sin(Math.atan(absMD2/absMD1)));
            }
        }else {//x轴为正数
            // The mirror lock: after reaching 0 on the lower left, touches on the right half are
            // ignored until the finger goes above centre on the left.
            if (atMinSide){
                return;
            }
            if (mX2 >= 0) {
                touchAngle = Math.atan(absMD2/ absMD1)+sweep+(sweep/4);
                thumbX= (float) (viewWidth/2+radius* Math.cos(Math.atan(absMD2/absMD1)));
                thumbY = (float) (viewHeight/2+radius* Math.sin(Math.atan(absMD2/absMD1)));
                if (currentValue == maxValue){//当为最大值时将其锁定，当mX2为负数时，解除锁定
                    atMaxSide = true;
                }
            }else {
                atMaxSide = false;
                touchAngle = Math.atan(absMD1/ absMD2)+(sweep/4f*3);
                thumbX= (float) (viewWidth/2+radius* Math.sin(Math.atan(absMD1/absMD2)));
                thumbY = (float) (viewHeight/2-radius* Math.cos(Math.atan(absMD1/absMD2)));
            }
        }
        // Maps 0..1.5π linearly onto 0..maxValue and truncates: straight up gives 3π/4 * 41 / 1.5π
        // = 20.5, so 20; angles in the bottom gap fall outside the range and are clamped below.
        int tempVle = (int) (touchAngle*maxValue/(sweep*1.5));//超出最大值时，处理
        currentValue = tempVle;
        if (currentValue<0){
            currentValue = 0;
        }
        if (currentValue>maxValue){
            currentValue = maxValue;
        }
        // The listener gets the value plus 29, together with the mode of the event.
        if (listener!=null){
            listener.onSelectValue(currentValue+29,mode);
        }
        if (listener!=null){
            // A new touch ends the sends of the last release.
            handler.removeCallbacks(autoStepper);
            repeatCount = 0;
            if (mode == 1){
                // Only a release queues the repeat sends, 35 ms later.
                handler.postDelayed(autoStepper, 35);
            }
        }
        // Redraws so drawInItem works out the coloured ticks and ball angle from the new value.
        invalidate();
    }
    /**
     * 返回触摸点与视图右下角的距离
     */
    private double getTouchRadius(float touchX, float touchY) {
        // Distance from the bottom-right corner of the view, which isTouchArc compares with radius
        // plus three thumb widths.
        return  Math.hypot(touchX - viewWidth, touchY -viewHeight);
    }

    private boolean isTouchArc(float touchX, float touchY) {
        if (getTouchRadius(touchX, touchY) > radius + (thumbBitmap.getWidth() * 3.0f)) {
            return false;
        } else {
            return true;
        }
    }
    public void setOnSelectListner(SelectValueListener listener){
        this.listener = listener;
    }

    public void setCurrentValue(int currValue){
        // Takes the value in the same plus-29 form the listener reports, so passing 49 stores 20.
        this.currentValue = currValue - 29;

        invalidate();
    }


}
