/*
 * Turns a remote boolean callback into a task result: a boolean value completes the held
 * TaskCompletionSource with that value, and an error Status fails it with an ApiException built
 * from that status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

final class BooleanResultCallback extends BooleanCallbackStub {
    final TaskCompletionSource completionSource;

    BooleanResultCallback(GoogleApiClient googleApiClient, TaskCompletionSource taskCompletionSource) {
        super();
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onBoolean(boolean z) throws RemoteException {
        this.completionSource.setResult(z);
    }

    @Override
    public final void onError(Status status) throws RemoteException {
        this.completionSource.trySetException(new ApiException(status));
    }
}
