/*
 * Logger2 implementation that writes to Android's log under the LOTTIE tag. Debug and error output
 * appear only while LottieDebug.enabled is set, and both go out at debug level. Warnings always
 * log, but each distinct message text is logged only once.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LottieLogger implements Logger2 {
    private static final Set<String> warnedMessages = new HashSet<>();

    @Override
    public void debug(String message) {
        debug(message, null);
    }

    @Override
    public void debug(String message, Throwable ex) {
        if (LottieDebug.enabled) {
            Log.d("LOTTIE", message, ex);
        }
    }

    @Override
    public void error(String message, Throwable ex) {
        if (LottieDebug.enabled) {
            Log.d("LOTTIE", message, ex);
        }
    }

    @Override
    public void warning(String message) {
        warning(message, null);
    }

    @Override
    public void warning(String message, Throwable ex) {
        // warnedMessages is static, so the once-per-message rule spans every LottieLogger instance
        // for the life of the process.
        if (warnedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, ex);
        warnedMessages.add(message);
    }
}
