/*
 * Checks for the Android main thread and creates a poster that delivers on the main looper.
 */
package unnamed;

import android.os.Looper;

public class AndroidMainThreadSupport implements MainThreadSupport {

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
    
}
