package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Paces the frames of a control that changes fast (a seek bar being dragged): the first call is
 * sent at once, later ones at most every 100 ms, and the last call of a burst is always sent, so
 * the device ends on the final value.
 */
public abstract class DataSender {
    private static final long INTERVAL = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastSent;
    private Object[] pending;
    private final Runnable flush = () -> {
        Object[] args = pending;
        pending = null;
        if (args != null) {
            send(args);
        }
    };

    public abstract void onSendData(Object... args);

    public void sendData(Object... args) {
        long wait = lastSent + INTERVAL - android.os.SystemClock.uptimeMillis();
        if (wait <= 0 && pending == null) {
            send(args);
        } else {
            if (pending == null) {
                handler.postDelayed(flush, Math.max(0, wait));
            }
            pending = args;
        }
    }

    private void send(Object[] args) {
        lastSent = android.os.SystemClock.uptimeMillis();
        onSendData(args);
    }
}
