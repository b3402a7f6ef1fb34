/*
 * Completes a task from a privileged callback: the reported status and PendingIntent are handed,
 * together with resultHolder, to ApiExceptionUtil.setResultOrApiException.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

final class StatusIntentCallback extends Fido2PrivilegedCallbacksStub {
    final TaskCompletionSource resultHolder;

    StatusIntentCallback(ApiClient client, TaskCompletionSource resultHolder) {
        super();
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onResultWithIntent(Status status, @Nullable PendingIntent pendingIntent) {
        // The intent is wrapped even when it is null, so the result object itself is never null.
        ApiExceptionUtil.setResultOrApiException(status, new PendingIntentResult(pendingIntent), resultHolder);
    }
}
