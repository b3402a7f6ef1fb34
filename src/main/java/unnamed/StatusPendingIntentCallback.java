/*
 * Takes a Status and an optional PendingIntent from a FIDO2 privileged callback and passes both,
 * with the held TaskCompletionSource, to ApiExceptionUtil.setResultOrApiException to complete the
 * task.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

final class StatusPendingIntentCallback extends Fido2PrivilegedCallbacksStub {
    final TaskCompletionSource completionSource;

    StatusPendingIntentCallback(ApiClient apiClient, TaskCompletionSource taskCompletionSource) {
        super();
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onResultWithIntent(Status status, @Nullable final PendingIntent pendingIntent) {
        ApiExceptionUtil.setResultOrApiException(status, pendingIntent, this.completionSource);
    }
}
