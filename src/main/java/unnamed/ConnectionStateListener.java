/*
 * Callback contract for connection outcomes: a failure result, a resolved account accessor with
 * its scopes (either may be null), or a suspension cause.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

@WorkerThread
public interface ConnectionStateListener {
    void onConnectionFailed(ConnectionResult result);

    void onAccountResolved(@Nullable com.google.android.gms.common.internal.e accountAccessor, @Nullable Set scopes);

    void onConnectionSuspended(int cause);
}
