/*
 * Declares a blocking fetch by hostname for worker threads, which returns a non-null SyncResponse
 * or throws IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

/** Handles fetching synchronously */
public interface SyncFetcher {

    @WorkerThread
    @NonNull
    SyncResponse fetchSync(@NonNull String hostname) throws IOException;
}
