package unnamed;

import android.view.MotionEvent;

/**
 * There is a single abstract method, so implementations can be written as lambdas.
 */
public interface OnFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
