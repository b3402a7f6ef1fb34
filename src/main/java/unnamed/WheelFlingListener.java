/*
 * Lets a GestureDetector drive one WheelView, fixed at construction, by forwarding fling gestures
 * to it.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * Scrolls the wheel view by the vertical velocity of fling gestures.
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        // Every fling is reported as consumed, even one with zero vertical velocity.
        return true;

    }
}
