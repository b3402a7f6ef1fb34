/*
 * Carries a BeginSignInRequest to the remote sign-in service. accept receives the connected client
 * and a TaskCompletionSource, wraps the completion source with the API client in a SignInCallback,
 * and calls beginSignIn on the service the client returns. The callback is how the result reaches
 * the task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.common.internal.b;

public final class SignInRequestCall implements RemoteCall {
    public final SignInApiClient client;
    public final BeginSignInRequest signInRequest;

    public SignInRequestCall(SignInApiClient googleApiClient, BeginSignInRequest beginSignInRequest) {
        this.client = googleApiClient;
        this.signInRequest = beginSignInRequest;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        // The arguments must be the client first and the completion source second; other types
        // throw ClassCastException.
        b gmsClient = (SignInGmsClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        SignInCallback callback = new SignInCallback(this.client, taskCompletionSource);
        ((SignInClient) gmsClient.getService()).beginSignIn(callback, Preconditions2.checkNotNull(this.signInRequest));
    }
}
