/*
 * Turns a one-finger drag into deltas measured from the press point. Horizontal travel becomes a
 * CCT delta and upward travel an intensity delta, each scaled by its range over the view size
 * times touchScale. Events go to two optional listeners, the axis-aware GestureListener and the
 * older DrawClickListener, at press, on every move, and at release or cancel. While moving is
 * enabled, the parent is asked not to intercept the gesture.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * 单指透明捕获层：
 * 1. 使用手势起点与落点差值计算
 * 2. 不做距离限制
 */
public class GetIntView extends View {
    
    private float downX, downY;
    private DrawClickListener drawClickListener;
    private GestureListener gestureListener;
    /**
     * When false, touches fall through to views below and the parent may intercept them again.
     */
    private boolean moveEnabled = true;
    /**
     * CCT delta for a drag across the full width at touchScale 1; at 1.5, the same delta needs 1.5
     * widths.
     */
    private float cctRange = 56f;
    /**
     * Intensity delta for a full-height upward drag at touchScale 1.
     */
    private float intRange = 100f;
    private float touchScale = 1.5f;
    public enum Axis { CCT, INT, NONE }

    public interface DrawClickListener {
        void getDown();
        void getCctNum(float cctDelta, float intDelta);
        void getCctNum144(float cctDelta, float intDelta);
        void getUp(float intDeltaX, float intDeltaY);
        void getNum(float intDeltaX, float intDeltaY);
    }
    
    public interface GestureListener {
        void onGestureStart();
        void onAxisDelta(float cctDelta, float intDelta, Axis axis);
        void onGestureEnd(float cctDelta, float intDelta);
    }
    
    public GetIntView(Context context) {
        super(context);
    }
    
    public GetIntView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent vp = getParent();
        if (vp != null) {
            // Called on every event, so a parent such as a scroll container does not take the drag
            // away partway through.
            vp.requestDisallowInterceptTouchEvent(moveEnabled);
        }
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!moveEnabled) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                notifyStart();
                // Returning true on ACTION_DOWN is what makes the later MOVE and UP events arrive
                // here.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                notifyMove(event.getX(), event.getY());
                return true;
            }
            case MotionEvent.ACTION_UP: {
                notifyEnd(event.getX(), event.getY());
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                notifyEnd(event.getX(), event.getY());
                // A cancel still reports the end deltas, then returns false.
                return false;
            }
            default: {
                return true;
            }
        }
    }
    
    private void notifyStart() {
        if (gestureListener != null) {
            gestureListener.onGestureStart();
        }
        if (drawClickListener != null) {
            drawClickListener.getDown();
        }
    }
    
    private void notifyMove(float x, float y) {
        float cctDelta = getCctDelta(x);
        float intDelta = getIntDelta(y);
        Axis axis = getAxis(x, y);
        if (gestureListener != null) {
            gestureListener.onAxisDelta(cctDelta, intDelta, axis);
        }
        if (drawClickListener != null) {
            drawClickListener.getCctNum144(cctDelta, intDelta);
            // The older listener also gets the horizontal drag scaled by intRange instead of
            // cctRange.
            drawClickListener.getNum(getLegacyIntDeltaX(x), intDelta);
        }
    }
    
    private void notifyEnd(float x, float y) {
        float cctDelta = getCctDelta(x);
        float intDelta = getIntDelta(y);
        if (gestureListener != null) {
            gestureListener.onGestureEnd(cctDelta, intDelta);
        }
        if (drawClickListener != null) {
            drawClickListener.getUp(getLegacyIntDeltaX(x), intDelta);
        }
    }
    
    private float getCctDelta(float x) {
        int width = getWidth();
        if (width <= 0 || cctRange <= 0f) {
            return 0f;
        }
        // Example: width 1000, touchScale 1.5, finger 300 px right of the press gives 300 * 56 /
        // 1500 = 11.2; dragging left gives a negative value.
        return (x - downX) * cctRange / (width * touchScale);
    }
    
    private float getIntDelta(float y) {
        int height = getHeight();
        if (height <= 0 || intRange <= 0f) {
            return 0f;
        }
        // The sign is flipped so upward movement is positive: 200 px up on an 800 px view gives
        // 100 * 200 / 1200 ≈ 16.7.
        return intRange * (downY - y) / (height * touchScale);
    }

    private float getLegacyIntDeltaX(float x) {
        int width = getWidth();
        if (width <= 0 || intRange <= 0f) {
            return 0f;
        }
        return (x - downX) * intRange / (width * touchScale);
    }
    
    private Axis getAxis(float x, float y) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return Axis.NONE;
        }
        // Both moves are divided by the view size, so the axis is chosen by share of the view
        // rather than by pixels; a tie goes to CCT and no movement gives NONE.
        float dx = Math.abs((x - downX) / width);
        float dy = Math.abs((downY - y) / height);
        if (dx == 0f && dy == 0f) {
            return Axis.NONE;
        }
        return dx >= dy ? Axis.CCT : Axis.INT;
    }
    
    public void setMove(boolean moveEnabled){
        this.moveEnabled = moveEnabled;
    }

    public void setOnDrawClickListener(DrawClickListener listener) {
        this.drawClickListener = listener;
    }
    
    public void setOnGestureChangeListener(GestureListener listener) {
        this.gestureListener = listener;
    }

    public void setRang(int range_){
        // Changes only the CCT range; negative input becomes 0, which makes every CCT delta 0.
        cctRange = Math.max(0f, range_);
    }

    public void setRange(float cctRange_, float intRange_) {
        cctRange = Math.max(0f, cctRange_);
        intRange = Math.max(0f, intRange_);
    }
    
    public void setTouchScale(float touchScale_) {
        // Values of 0 or less are ignored, keeping the divisor positive.
        if (touchScale_ > 0f) {
            touchScale = touchScale_;
        }
    }
}
