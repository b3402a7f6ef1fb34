package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Timing log of the slow steps (sign-in, guest mode, the AI dialog, the voice SDK): each line
 * names the step, the object it ran in and, for an end, the milliseconds since its start.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    /** Starts a trace for the owner, noting the process's uptime. */
    public static void begin(Context context, Object owner) {
        Log.d(TAG, "begin " + name(owner) + " uptimeMs=" + SystemClock.uptimeMillis());
    }

    /** A start time for {@link #end}, in nanoseconds. */
    public static long now() {
        return System.nanoTime();
    }

    public static void event(String step, Object owner, String detail) {
        Log.d(TAG, step + " " + name(owner) + (detail == null || detail.isEmpty() ? "" : " " + detail));
    }

    public static void end(String step, Object owner, long startNs, String detail) {
        long ms = (System.nanoTime() - startNs) / 1_000_000L;
        Log.d(TAG, step + " " + name(owner) + " costMs=" + ms
                + (detail == null || detail.isEmpty() ? "" : " " + detail));
    }

    private static String name(Object owner) {
        return owner == null ? "-" : owner.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(owner));
    }
}
