/*
 * Lets a floating action button be dragged inside its parent after a long press, then slides it to
 * the left or right edge on release. ACTION_DOWN caches the parent size and schedules
 * longPressRunnable. If the finger has not moved more than 20 px by the long-press timeout,
 * longPressed lets later MOVE events drag the button. The button consumes touches itself unless
 * isNotDrag reports no drag at an edge; then the normal button handling gets them.
 */
package soldafen.nginx.annularlight.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * @describe 拖拽FloatActionButton
 */
public class DragFloatActionButton extends FloatingActionButton {

    private boolean dragging;

    /**
     * Set once the finger strays more than 20 px from the last recorded point; this blocks the
     * long press.
     */
    private boolean hasMoved;

    private boolean released;

    private boolean longPressed;

    /**
     * Raw screen coordinates, recorded on DOWN and after each drag step, so each delta is relative
     * to the previous step.
     */
    private int lastTouchX;
    private int lastTouchY;


    /**
     * Read from the parent on each DOWN; a zero size turns dragging off.
     */
    private int parentHeight, parentWidth;

    public DragFloatActionButton(Context context) {
        super(context);
        initView();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    Paint circlePaint;

    private void initView() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#EEEEEE"));
        circlePaint.setStrokeWidth(4);
        circlePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is inset by the 4 px stroke width so the centred stroke stays inside the
        // view.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2,
                getMeasuredWidth() / 2 - 4, circlePaint);
        canvas.save();
        super.onDraw(canvas);
        canvas.restore();
    }

    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!released && !hasMoved) {
                longPressed = true;
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                released = false;
                // Before the long press fires, lastTouch is still the DOWN point, so this measures
                // total travel from it.
                if (Math.abs(lastTouchX - rawX) > 20 || Math.abs(lastTouchY - rawY) > 20) {
                    hasMoved = true;
                }
                if (longPressed) {
                    removeCallbacks(longPressRunnable);

                    if (parentHeight <= 0 || parentWidth == 0) {
                        dragging = false;
                        break;
                    }

                    dragging = true;

                    // The delta is added to the current position and then clamped: with
                    // parentWidth 1080 and width 150, x 1000 becomes 930.
                    int dx = rawX - lastTouchX;
                    int dy = rawY - lastTouchY;
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);

                    if (distance == 0) {
                        dragging = false;
                        break;
                    }

                    float x = getX() + dx;
                    float y = getY() + dy;

                    x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                    // 边界按新位置判断
                    y = y < 0 ? 0 : y > parentHeight - getHeight() ? parentHeight - getHeight() : y;
                    setX(x);
                    setY(y);
                    lastTouchX = rawX;
                    lastTouchY = rawY;
                    Log.i("aa", "isDrag=" + dragging + "getX=" + getX() + ";getY=" + getY()
                            + ";parentWidth=" + parentWidth);
                    break;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                released = false;
                hasMoved = false;
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                setPressed(true);
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = rawX;
                lastTouchY = rawY;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                released = true;
                hasMoved = false;
                longPressed = false;
                // After a drag, dragging is still true here, so the button unpresses and animates;
                // a plain tap leaves it false.
                if (!isNotDrag()) {
                    setPressed(false);
                    // The right branch moves by the remaining distance so x ends at parentWidth -
                    // getWidth(); the left one animates x to 0. Both take 500 ms.
                    if (rawX >= parentWidth / 2) {
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500)
                                .xBy(parentWidth - getWidth() - getX()).start();
                    } else {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x",
                                new float[]{getX(), 0});
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    }
                }
                break;
        }
        // The superclass sees the event, and so can fire a click, only when no drag is flagged and
        // the button sits exactly at x 0 or at the right edge.
        if (!isNotDrag()) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * dragging stays true from the last drag step until the next DOWN resets it.
     */
    private boolean isNotDrag() {
        return !dragging && (getX() == 0 || getX() == parentWidth - getWidth());
    }
}
