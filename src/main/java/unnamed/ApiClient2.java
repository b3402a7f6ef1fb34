package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Shared by the shop repositories: the handler that their network callbacks are delivered on.
 */
public final class ApiClient2 {

    private final Handler handler;

    /** Delivers on the main thread, where the view models update their bound lists. */
    public ApiClient2() {
        this(new Handler(Looper.getMainLooper()));
    }

    public ApiClient2(@NonNull Handler handler) {
        this.handler = handler;
    }

    @NonNull
    public Handler handler() {
        return handler;
    }
}
