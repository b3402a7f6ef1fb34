/*
 * Carries an API client and browser credential-creation options into a remote call. When the call
 * is accepted, it wraps the task completion source in a StatusPendingIntentCallback and asks the
 * connected client's service to register a credential with those options.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.b;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;

public final class PublicKeyCredentialCreator implements RemoteCall {
    public final ApiClient client;
    public final BrowserPublicKeyCredentialCreationOptions options;

    public PublicKeyCredentialCreator(ApiClient apiClient, BrowserPublicKeyCredentialCreationOptions browserPublicKeyCredentialCreationOptions) {
        this.client = apiClient;
        this.options = browserPublicKeyCredentialCreationOptions;
    }

    @Override
    public final void accept(Object remoteClient, Object completionSource) throws RemoteException {
        // Both arguments are cast without a check, so any other types throw ClassCastException.
        b gmsClient = (CredentialClient)remoteClient;
        StatusPendingIntentCallback statusPendingIntentCallback = new StatusPendingIntentCallback(this.client, (TaskCompletionSource)completionSource);
        ((CredentialService)gmsClient.getService()).register(statusPendingIntentCallback, this.options);
    }
}
