package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler for delayed and repeated UI work; without a looper it runs on the calling thread's
 * looper, or on the main one when the thread has none.
 *
 * @param <T> the owner the subclasses work for
 */
public class ScrollHandler<T> extends Handler {

    public ScrollHandler() {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public ScrollHandler(Looper looper) {
        super(looper);
    }
}
