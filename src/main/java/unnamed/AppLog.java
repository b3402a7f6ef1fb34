/*
 * Wraps Android's Log at error and debug level under a default tag, and tag returns a small object
 * that logs errors under a chosen tag. Every message goes through format, so a null message or a
 * format string that does not fit its arguments still produces a line instead of throwing.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: messages with optional String.format arguments, under a default tag or one
 * chosen with {@link #tag(String)}.
 */
public class AppLog {

    private static final String DEFAULT_TAG = "AppLog";

    /**
     * A null tag falls back to the default one.
     */
    public static Tagged tag(String tag) {
        return new Tagged(tag == null ? DEFAULT_TAG : tag);
    }

    public static void e(String message, Object... args) {
        Log.e(DEFAULT_TAG, format(message, args));
    }

    public static void e(Throwable throwable) {
        // The text is the throwable's string form, and the throwable itself is passed so its stack
        // trace is logged.
        Log.e(DEFAULT_TAG, String.valueOf(throwable), throwable);
    }

    public static void d(String message, Object... args) {
        Log.d(DEFAULT_TAG, format(message, args));
    }

    /** A logger that writes under its own tag. */
    public static class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void e(String message, Object... args) {
            Log.e(tag, format(message, args));
        }
    }

    /**
     * With no arguments the message is returned as is, so a literal % cannot throw. On a bad
     * format the arguments are appended after spaces. For example, "x=%d" with "a" fails the %d
     * conversion and gives "x=%d a".
     */
    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            StringBuilder text = new StringBuilder(message);
            for (Object arg : args) {
                text.append(' ').append(arg);
            }
            return text.toString();
        }
    }
}
