/*
 * A Handler that saves the main looper in a field when it is built. The no-argument form binds the
 * handler to the calling thread's looper, and the other two forms pass the given looper and
 * callback on to Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {

    private final Looper mainLooper;

    public MainLooperHandler() {
        mainLooper =  Looper.getMainLooper();
    }

    public MainLooperHandler(Looper looper) {
        super(looper);
        mainLooper = Looper.getMainLooper();
    }

    public MainLooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
        mainLooper = Looper.getMainLooper();
    }

}
