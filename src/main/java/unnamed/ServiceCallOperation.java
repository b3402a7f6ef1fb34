/*
 * Runs a silent sign-in as an ApiResultCallback: b casts the connected client to
 * GoogleSignInClientImpl and asks its SignInServiceProxy to sign in with the client's options,
 * reporting through a StatusResultCallback2 that wraps this operation.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class ServiceCallOperation extends ApiResultCallback {
    ServiceCallOperation(com.google.android.gms.common.api.c apiClient) {
        super(apiClient);
    }

    @Override
    protected final void b(com.google.android.gms.common.api.a.b anyClient) throws RemoteException {
        GoogleSignInClientImpl googleSignInClientImpl = (GoogleSignInClientImpl) anyClient;
        ((SignInServiceProxy) googleSignInClientImpl.getService()).requestSilentSignIn(new StatusResultCallback2(this), googleSignInClientImpl.getOptions());
    }

    @Override
    protected final StatusResult createFailedResult(Status status) {
        // The failure result is the failing Status itself.
        return status;
    }
}
