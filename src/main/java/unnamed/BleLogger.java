/*
 * Static logging wrapper that sends messages to android.util.Log under one shared tag, only while
 * debugEnabled is true and the message is not null.
 */
package unnamed;

import android.util.Log;

/**
 *  用于调试蓝牙的日志
 */
public final class BleLogger {
    private static String tag = "FastBle";
    /**
     * Public and mutable, so any caller can silence all four methods at once.
     */
    public static boolean debugEnabled = true;

    public static void d(String msg) {
        if (debugEnabled && msg != null) {
            Log.d(tag, msg);
        }

    }

    public static void e(String msg) {
        if (debugEnabled && msg != null) {
            Log.e(tag, msg);
        }

    }

    public static void i(String msg) {
        if (debugEnabled && msg != null) {
            Log.i(tag, msg);
        }

    }

    public static void w(String msg) {
        if (debugEnabled && msg != null) {
            Log.w(tag, msg);
        }

    }
}
