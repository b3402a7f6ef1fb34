/*
 * Adapts a boolean-or-error callback into a TaskCompletionSource: onBoolean completes it with the
 * boolean, and onError fails it with an ApiException that wraps the Status it received.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

final class BooleanTaskCallback extends BooleanCallbackStub{
    final TaskCompletionSource completionSource;

    BooleanTaskCallback(ApiClient apiClient, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onBoolean(boolean result) {
        this.completionSource.setResult(result);
    }

    @Override
    public final void onError(Status status) {
        ApiException exception = new ApiException(status);
        this.completionSource.trySetException(exception);
    }
}
