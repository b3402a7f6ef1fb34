/*
 * Builds an Android BackEvent by passing the touch position, progress, swipe edge and frame time
 * unchanged to its constructor.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventFactory {
    public static BackEvent createBackEvent(
            float touchX,
            float touchY,
            float progress,
            int swipeEdge,
            long frameTimeMillis
    ) {
        return new BackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
    }
}
