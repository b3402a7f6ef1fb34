package soldafen.nginx.annularlight.ai;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.GsonUtils;

import unnamed.SpUtils2;

/**
 * The floating AI button. It can be dragged anywhere inside its parent; when let go it slides to
 * the nearer side edge, and that resting place is saved under "ai_position" so the control page
 * restores it with setPosition. A touch that does not move counts as a click.
 */
public class DraggableMagneticImageView extends AppCompatImageView {
    private static final String KEY_POSITION = "ai_position";

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DraggableMagneticImageView(Context context) {
        this(context, null);
    }

    public DraggableMagneticImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableMagneticImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * Places the button with its top-left corner at (x, y) in the parent, kept inside the parent
     * once it is laid out.
     */
    public void setPosition(int x, int y) {
        if (getWidth() == 0 && getParent() != null) {
            post(() -> moveTo(x, y));
        } else {
            moveTo(x, y);
        }
    }

    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null && parent.getWidth() > 0) {
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                    if (getParent() instanceof ViewGroup) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    moveTo(startX + dx, startY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    stickToEdge();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (dragging) {
                    stickToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Slides to the left or right edge, whichever is nearer to the button's centre, then saves the
     * place it came to rest.
     */
    private void stickToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            savePosition();
            return;
        }
        float center = getX() + getWidth() / 2F;
        float targetX = center < parent.getWidth() / 2F ? 0 : parent.getWidth() - getWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(getX(), targetX);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setX((float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                savePosition();
            }
        });
        animator.start();
    }

    private void savePosition() {
        Point point = new Point(Math.round(getX()), Math.round(getY()));
        SpUtils2.getInstance().put(KEY_POSITION, GsonUtils.toJson(point));
    }

    /**
     * The click listener type the control page hands to setOnClickListener.
     */
    public interface OnClickListener extends View.OnClickListener {
    }
}
