/*
 * Carries a FidoApiClient and request options into a remote call that asks the FIDO2 service for a
 * credential assertion.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public final class PublicKeyCredentialSignCall implements RemoteServiceCall {

    public final FidoApiClient callback;

    public final PublicKeyCredentialRequestOptions responseCallback;

    public PublicKeyCredentialSignCall(FidoApiClient client, PublicKeyCredentialRequestOptions options) {
        callback = client;
        responseCallback = options;
    }

    /**
     * The first argument must be a ServiceClient2 whose service is a Fido2AppServiceProxy; the
     * second, a TaskSource, receives the result through AssertionCallback.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((Fido2AppServiceProxy) ((ServiceClient2) obj).getService()).getAssertion(new AssertionCallback(callback, (TaskSource) obj2), responseCallback);
    }
}
