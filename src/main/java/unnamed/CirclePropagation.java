/*
 * Delays each view's transition start in proportion to its distance from the transition's
 * epicenter, measured against the scene root's diagonal. getStartDelay picks the view's start or
 * end values and finds the epicenter, using the scene root's on-screen center when none is set. It
 * then scales the duration by that distance fraction divided by propagationSpeed. Views taken from
 * their start state get a negative delay.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Circular propagation: start delay grows with the view's distance from the epicenter,
 * {@code delay = duration * distanceFraction / propagationSpeed}.
 */
public class CirclePropagation extends ViewVisibilityPropagation {

    /**
     * Divisor in getStartDelay: with the default 3, a view one full diagonal away waits a third of
     * the duration.
     */
    private float propagationSpeed = 3.0f;

    /**
     * Sets the propagation speed. Larger values shorten the start delays.
     *
     * @param propagationSpeed The new propagation speed. Must not be 0.
     */
    public void setPropagationSpeed(float propagationSpeed) {
        // Zero is rejected because the speed divides the duration; a negative value passes and
        // flips the delay's sign.
        if (propagationSpeed == 0) {
            throw new IllegalArgumentException("propagationSpeed may not be 0");
        }
        this.propagationSpeed = propagationSpeed;
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }

        int directionMultiplier = 1;
        TransitionValues viewValues = endValues;
        // Start values are used when the view is visible at the start or has no end values, and
        // the multiplier of -1 then makes the delay negative.
        if (endValues == null || getViewVisibility(startValues) == View.VISIBLE) {
            viewValues = startValues;
            directionMultiplier = -1;
        }

        int centerX = getViewX(viewValues);
        int centerY = getViewY(viewValues);

        Rect epicenter = transition.getEpicenter();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            // Fallback epicenter: the root's screen position plus half its size (integer division)
            // plus its translation.
            epicenterX = Math.round(loc[0] + sceneRoot.getWidth() / 2 + sceneRoot.getTranslationX());
            epicenterY = Math.round(loc[1] + sceneRoot.getHeight() / 2 + sceneRoot.getTranslationY());
        }

        float distance = distance(centerX, centerY, epicenterX, epicenterY);
        // Example: a 300x400 root gives maxDistance 500, so a view 250 px from the epicenter has
        // fraction 0.5.
        float maxDistance = distance(0, 0, sceneRoot.getWidth(), sceneRoot.getHeight());
        float distanceFraction = distance / maxDistance;

        long duration = transition.getDuration();
        // Transition.getDuration returns -1 when no duration was set, and 300 ms is used in that
        // case.
        if (duration < 0) {
            duration = 300;
        }

        // Example: duration 300, speed 3 and fraction 0.5 give 300 / 3 * 0.5 = 50 ms, or -50 in
        // the start-values case.
        return Math.round((duration * directionMultiplier / propagationSpeed * distanceFraction));
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }
}
