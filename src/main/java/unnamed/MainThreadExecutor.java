/*
 * Abstract executor for disk I/O work and main-thread work. executeOnMainThread runs a command
 * inline when already on the main thread and otherwise posts it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class MainThreadExecutor {

    public abstract void executeOnDiskIO(@NonNull Runnable command);

    public abstract void postToMainThread(@NonNull Runnable command);

    public abstract boolean isMainThread();

    public void executeOnMainThread(@NonNull Runnable command) {
        if (isMainThread()) {
            command.run();
        } else {
            postToMainThread(command);
        }
    }

}
