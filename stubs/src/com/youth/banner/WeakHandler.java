// Stand-in for banner 1.x's WeakHandler (com.youth.banner, library not served by any registry).
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A main-thread Handler whose posted tasks hold their Runnable weakly from the handler's side:
 * the caller keeps the Runnable; removeCallbacks takes the same Runnable it posted.
 */
public class WeakHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Runnable, WeakRunnable> posted = new WeakHashMap<>();

    public boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        WeakRunnable wrapped;
        synchronized (posted) {
            wrapped = posted.remove(r);
        }
        if (wrapped != null) {
            handler.removeCallbacks(wrapped);
        }
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            synchronized (posted) {
                posted.clear();
            }
        }
    }

    private WeakRunnable wrap(Runnable r) {
        synchronized (posted) {
            WeakRunnable wrapped = posted.get(r);
            if (wrapped == null) {
                wrapped = new WeakRunnable(r);
                posted.put(r, wrapped);
            }
            return wrapped;
        }
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> target;

        WeakRunnable(Runnable target) {
            this.target = new WeakReference<>(target);
        }

        @Override
        public void run() {
            Runnable r = target.get();
            if (r != null) {
                r.run();
            }
        }
    }
}
