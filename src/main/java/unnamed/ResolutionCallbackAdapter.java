/*
 * Forwards the phone-number-hint reply, a Status and a PendingIntent, to
 * ApiExceptionUtil.setResultOrApiException together with the stored sy5 completion source.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class ResolutionCallbackAdapter extends GetPhoneNumberHintCallbackStub {

    final sy5 callback;

    ResolutionCallbackAdapter(SignInApiClient signInApiClient, sy5 completionSource) {
        this.callback = completionSource;
    }

    @Override
    public final void deliverPhoneNumberHint(Status status, PendingIntent pendingIntent) {
        ApiExceptionUtil.setResultOrApiException(status, pendingIntent, this.callback);
    }
}
