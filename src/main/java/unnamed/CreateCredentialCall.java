/*
 * Issues a FIDO2 make-credential request: accept takes the proxy from a ServiceClient2 and hands
 * it the stored creation options plus a ResultCallback4 built from the helper and the caller's
 * TaskCompletionSource.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

public final class CreateCredentialCall implements RemoteCall {
    public final PublicKeyCredentialCreationOptions creationOptions;
    public final Fido2Client helper;

    public CreateCredentialCall(Fido2Client helper, PublicKeyCredentialCreationOptions creationOptions) {
        this.helper = helper;
        this.creationOptions = creationOptions;
    }

    @Override
    public final void accept(Object service, Object obj) throws RemoteException {
        // Both casts throw ClassCastException if the arguments are of other types.
        Fido2AppServiceProxy serviceProxy = (Fido2AppServiceProxy) ((ServiceClient2) service).getService();
        serviceProxy.makeCredential(new ResultCallback4(this.helper, (TaskCompletionSource) obj), this.creationOptions);
    }
}
