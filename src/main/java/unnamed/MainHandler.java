/*
 * Android Handler subclass whose constructors pass straight through to Handler, optionally with a
 * looper and a callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    private final Looper mainLooper = Looper.getMainLooper();

    public MainHandler() {
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
