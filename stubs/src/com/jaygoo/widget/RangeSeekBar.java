// Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget, library not served by any registry).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import unnamed.RangeSeekBarListener;

/**
 * A horizontal seek bar with one thumb (mode 1, "single") or two thumbs (mode 2, "range") over
 * [min, max]. Dragging moves the nearest thumb; the listener hears every change, with isFromUser
 * true for touches. XML may set rsb_mode, rsb_min and rsb_max (read by name).
 */
public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = SEEKBAR_MODE_RANGE;
    private float min = 0f;
    private float max = 100f;
    private float left = 0f;
    private float right = 100f;
    private boolean touchingLeft;
    private Drawable progressDrawable;
    private Drawable progressDefaultDrawable;
    private RangeSeekBarListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String modeAttr = attr(attrs, "rsb_mode");
        if (modeAttr != null) {
            mode = "single".equals(modeAttr) || "1".equals(modeAttr) ? SEEKBAR_MODE_SINGLE : SEEKBAR_MODE_RANGE;
        }
        min = number(attr(attrs, "rsb_min"), min);
        max = number(attr(attrs, "rsb_max"), max);
        left = min;
        right = max;
    }

    public void setOnRangeChangedListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public int getSeekBarMode() {
        return mode;
    }

    public void setRange(float min, float max) {
        this.min = min;
        // When max is below min, this stub raises max to min, and it also accepts max equal to
        // min. The library's setRange throws IllegalArgumentException unless max is greater than
        // min.
        this.max = Math.max(min, max);
        setValues(left, right, false);
    }

    public float getMinProgress() {
        return min;
    }

    public float getMaxProgress() {
        return max;
    }

    public void setProgress(float value) {
        setValues(value, right, false);
    }

    public void setProgress(float value, boolean isFromUser) {
        setValues(value, right, isFromUser);
    }

    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    public void setProgress(float leftValue, float rightValue, boolean isFromUser) {
        setValues(leftValue, rightValue, isFromUser);
    }

    public float getLeftValue() {
        return left;
    }

    public float getRightValue() {
        return right;
    }

    public void setProgressDrawableId(int drawableId) {
        progressDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        invalidate();
    }

    public void setProgressDefaultDrawableId(int drawableId) {
        progressDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        invalidate();
    }

    private void setValues(float leftValue, float rightValue, boolean isFromUser) {
        left = clamp(leftValue);
        right = mode == SEEKBAR_MODE_SINGLE ? max : Math.max(left, clamp(rightValue));
        invalidate();
        notifyRangeChanged(left, right, isFromUser);
    }

    /** Tells the listener of a new value pair. */
    protected void notifyRangeChanged(float leftValue, float rightValue, boolean isFromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, isFromUser);
        }
    }

    /** Tells the listener a touch began (start true) or ended on the left or right thumb. */
    protected void notifyTracking(boolean start, boolean isLeft) {
        if (listener != null) {
            if (start) {
                listener.onStartTrackingTouch(this, isLeft);
            } else {
                listener.onStopTrackingTouch(this, isLeft);
            }
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius());
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float span = max - min;
        return trackStart() + (span == 0 ? 0 : (value - min) / span * trackWidth());
    }

    private float valueAt(float x) {
        return clamp(min + (x - trackStart()) / trackWidth() * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float half = 2 * getResources().getDisplayMetrics().density;
        int start = (int) trackStart();
        int end = (int) (trackStart() + trackWidth());
        Drawable background = progressDefaultDrawable != null ? progressDefaultDrawable : null;
        if (background != null) {
            background.setBounds(new Rect(start, (int) (cy - half), end, (int) (cy + half)));
            background.draw(canvas);
        } else {
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(start, cy - half, end, cy + half, paint);
        }
        float from = mode == SEEKBAR_MODE_SINGLE ? trackStart() : xOf(left);
        float to = mode == SEEKBAR_MODE_SINGLE ? xOf(left) : xOf(right);
        if (progressDrawable != null) {
            progressDrawable.setBounds((int) from, (int) (cy - half), (int) to, (int) (cy + half));
            progressDrawable.draw(canvas);
        } else {
            paint.setColor(0xFF007FFA);
            canvas.drawRect(from, cy - half, to, cy + half, paint);
        }
        paint.setColor(isEnabled() ? Color.WHITE : Color.GRAY);
        canvas.drawCircle(xOf(left), cy, thumbRadius(), paint);
        if (mode != SEEKBAR_MODE_SINGLE) {
            canvas.drawCircle(xOf(right), cy, thumbRadius(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingLeft = mode == SEEKBAR_MODE_SINGLE
                        || Math.abs(event.getX() - xOf(left)) <= Math.abs(event.getX() - xOf(right));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                notifyTracking(true, touchingLeft);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                notifyTracking(false, touchingLeft);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (touchingLeft) {
            setValues(mode == SEEKBAR_MODE_SINGLE ? value : Math.min(value, right), right, true);
        } else {
            setValues(left, Math.max(value, left), true);
        }
    }

    /** An XML attribute's raw value, looked up by name in any namespace. */
    static String attr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    static float number(String value, float fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(value.replaceAll("[^0-9.+-]", ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
