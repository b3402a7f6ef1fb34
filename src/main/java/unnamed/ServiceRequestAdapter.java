/*
 * RemoteCall that takes a connected client and a TaskCompletionSource, wraps the source together
 * with the stored ApiClient in a BooleanTaskCallback, and passes that callback to the client's
 * service through sendRequest.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.b;

public final class ServiceRequestAdapter implements RemoteCall {
    public final ApiClient callback;

    public ServiceRequestAdapter(ApiClient apiClient) {
        this.callback = apiClient;
    }

    @Override
    public final void accept(Object credentialClient, Object taskCompletionSource) throws RemoteException {
        b credentialClient2 = (CredentialClient) credentialClient;
        BooleanTaskCallback booleanTaskCallback = new BooleanTaskCallback(this.callback, (TaskCompletionSource) taskCompletionSource);
        ((CredentialService) credentialClient2.getService()).sendRequest(booleanTaskCallback);
    }
}
