/*
 * Turns a stream of MotionEvents into differential-motion flings on a FlingTarget. Each event
 * first refreshes the minimum and maximum fling velocities, but only when its source, device id or
 * axis differs from the previous event's. A minimum of Integer.MAX_VALUE disables flinging and
 * releases the VelocityTracker. Otherwise the measured velocity is scaled by the target's scroll
 * factor, clamped to plus or minus the maximum, and passed to the target. A running fling is
 * stopped first when the thresholds were just recomputed or the direction reverses. Threshold
 * calculation and velocity measurement are injected so tests can replace them.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.VisibleForTesting;
import androidx.core.view.VelocityTrackerCompat;

/**
 * Calculate fling velocity based on incoming MotionEvent.
 */
public class FlingVelocityTracker {
    private final Context context;
    private final FlingTarget flingController;
    private final FlingThresholdCalculator thresholdCalculator;
    private final VelocityProvider velocityProvider;
    /**
     * The -1 values mean no event has been seen yet; any event whose source, device id or axis
     * differs from the stored values triggers a threshold recalculation.
     */
    private int lastAxis = -1;
    private int lastSource = -1;
    private int lastDeviceId = -1;
    /**
     * Index 0 holds the minimum fling velocity and index 1 the maximum; the calculator overwrites
     * this array in place.
     */
    private final int[] velocityThresholds;
    /**
     * Obtained lazily on the first velocity request, and recycled and nulled whenever the
     * thresholds disable flinging.
     */
    private VelocityTracker velocityTracker;
    /**
     * The last clamped velocity the target accepted, or 0 if it refused; compared by sign to
     * detect a reversal.
     */
    private float previousScaledVelocity;

    public FlingVelocityTracker(Context context, FlingTarget flingController) {
        this(
                context,
                flingController,
                FlingVelocityTracker::calculateFlingVelocityThresholds,
                FlingVelocityTracker::getCurrentVelocity);
    }

    @VisibleForTesting
    FlingVelocityTracker(
            Context context,
            FlingTarget flingController,
            FlingThresholdCalculator thresholdCalculator,
            VelocityProvider velocityProvider) {
        // The initial minimum of Integer.MAX_VALUE disables flinging until the first threshold
        // calculation.
        velocityThresholds = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.flingController = flingController;
        this.thresholdCalculator = thresholdCalculator;
        this.velocityProvider = velocityProvider;
    }

    @SuppressWarnings("deprecation")
    private static float getCurrentVelocity(
            VelocityTracker velocityTracker, MotionEvent motionEvent, int axis) {
        // Velocity is computed over 1000 ms, so the result is in pixels per second along the given
        // axis.
        VelocityTrackerCompat.addMovement(velocityTracker, motionEvent);
        VelocityTrackerCompat.computeCurrentVelocity(velocityTracker, 1000);
        return VelocityTrackerCompat.getAxisVelocity(velocityTracker, axis);
    }

    /**
     * Returns true if new fling velocity range is set
     */
    private boolean calculateFlingVelocityThresholds(MotionEvent motionEvent, int axis) {
        int source = motionEvent.getSource();
        int deviceId = motionEvent.getDeviceId();
        // Recalculation is skipped while the same device, source and axis keep reporting, and
        // false tells the caller nothing changed.
        if (lastSource == source && lastDeviceId == deviceId && lastAxis == axis) {
            return false;
        }
        int[] thresholds = velocityThresholds;
        thresholdCalculator.calculateFlingVelocityThresholds(context, thresholds, motionEvent, axis);
        lastSource = source;
        lastDeviceId = deviceId;
        lastAxis = axis;
        return true;
    }

    private float getCurrentVelocity(MotionEvent motionEvent, int axis) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityProvider.getCurrentVelocity(velocityTracker, motionEvent, axis);
    }

    /**
     * Pass MotionEvent to calculate fling velocity and pass it to {@link FlingTarget#startDifferentialMotionFling(float)} in order to run the fling. We will not keep
     * a reference to the passed MotionEvent or to calculate the velocity any further. The caller is
     * expected to clean up the MotionEvent.
     *
     * @param motionEvent a mouse event on which to calculate velocity from.
     * @param axis        the axis
     */
    @SuppressWarnings("deprecation")
    public void onMotionEvent(MotionEvent motionEvent, int axis) {
        // True only when thresholds were recalculated; it forces any running fling to stop below.
        boolean debounce = calculateFlingVelocityThresholds(motionEvent, axis);
        // A minimum of Integer.MAX_VALUE means this device and axis cannot fling, so the tracker
        // is dropped and the next enabled event starts with fresh history.
        if (velocityThresholds[0] == Integer.MAX_VALUE) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
                return;
            }
            return;
        }
        float currentVelocity = getCurrentVelocity(motionEvent, axis);
        float scaledVelocity = currentVelocity * flingController.getScaledScrollFactor();
        float signum = Math.signum(scaledVelocity);
        // A zero velocity never counts as a reversal. Example: previous 500, current -300, so the
        // signs 1 and -1 differ and the fling stops.
        if (debounce || (signum != Math.signum(previousScaledVelocity) && signum != 0.0f)) {
            flingController.stopDifferentialMotionFling();
        }
        // Flings only when the magnitude reaches the minimum. Example: min 50, max 8000, scaled
        // -12000 is clamped to -8000.
        if (!(Math.abs(scaledVelocity) < velocityThresholds[0])) {
            float min = Math.max(-velocityThresholds[1], Math.min(scaledVelocity, velocityThresholds[1]));
            // Storing 0 after a refusal makes the next nonzero velocity look like a sign change,
            // so a stop is sent before retrying.
            previousScaledVelocity = flingController.startDifferentialMotionFling(min) ? min : 0.0f;
        }
    }

    /**
     * The default calculator reads both limits from FlingVelocityConfig for the event's device,
     * source and axis.
     */
    private static void calculateFlingVelocityThresholds(
            Context context, final int[] flingVelocityThresholds, MotionEvent motionEvent, int axis) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        flingVelocityThresholds[0] =
                FlingVelocityConfig.getScaledMinimumFlingVelocity(context, viewConfiguration, motionEvent.getDeviceId(), axis, motionEvent.getSource());
        flingVelocityThresholds[1] =
                FlingVelocityConfig.getScaledMaximumFlingVelocity(context, viewConfiguration, motionEvent.getDeviceId(), axis, motionEvent.getSource());
    }

    /**
     * Interface for calculating fling velocity thresholds. Exposed for testing.
     */
    @VisibleForTesting
    interface FlingThresholdCalculator {
        /**
         * Implementations must write the minimum into thresholds[0] and the maximum into
         * thresholds[1].
         */
        void calculateFlingVelocityThresholds(
                Context context, int[] thresholds, MotionEvent motionEvent, int axis);
    }

    /**
     * Interface for getting current velocity. Exposed for testing.
     */
    @VisibleForTesting
    interface VelocityProvider {
        /**
         * Must feed the event to the tracker before reading its velocity for the axis.
         */
        float getCurrentVelocity(VelocityTracker velocityTracker, MotionEvent motionEvent, int axis);
    }
}
