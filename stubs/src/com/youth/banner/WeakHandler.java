// Stand-in for banner 1.x's WeakHandler (com.youth.banner, library not served by any registry).
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A main-thread Handler that keeps each posted Runnable until it runs or is removed, while the
 * queued message holds it only weakly: a WeakHandler that nothing references may lose its tasks.
 * removeCallbacks takes the same Runnable it posted.
 */
public class WeakHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Runnable, WeakRunnable> posted = new HashMap<>();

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
                wrapped = new WeakRunnable(r, this);
                posted.put(r, wrapped);
            }
            return wrapped;
        }
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> target;
        private final WeakReference<WeakHandler> owner;

        WeakRunnable(Runnable target, WeakHandler owner) {
            this.target = new WeakReference<>(target);
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            Runnable r = target.get();
            WeakHandler handler = owner.get();
            if (r != null && handler != null) {
                synchronized (handler.posted) {
                    handler.posted.remove(r);
                }
            }
            if (r != null) {
                r.run();
            }
        }
    }
}
