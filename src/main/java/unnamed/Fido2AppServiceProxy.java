/*
 * Client-side Binder proxy that packs credential-creation, assertion and cancel requests into
 * Parcels and sends them to a remote service. Each method gets a Parcel from BinderProxyBase,
 * writes its callback as a strong binder so the remote side holds a handle it can answer through,
 * appends the options object if there is one, and then calls transact with a fixed code of 1, 2 or
 * 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public final class Fido2AppServiceProxy extends BinderProxyBase implements IInterface {
    Fido2AppServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppService");
    }

    public final void makeCredential(Fido2CredentialCallback fido2CredentialCallback, PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions) throws RemoteException {
        Parcel parcel = obtainParcel();
        int i = ParcelHelper.marker;
        parcel.writeStrongBinder((IBinder) fido2CredentialCallback);
        ParcelHelper.writeParcelable(parcel, publicKeyCredentialCreationOptions);
        // Write order is part of the wire format: the callback binder goes first, then the
        // options, and the codes 1 to 3 must match what the service dispatches on.
        transact(1, parcel);
    }

    public final void getAssertion(Fido2CredentialCallback fido2CredentialCallback, PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions) throws RemoteException {
        Parcel parcel = obtainParcel();
        int i = ParcelHelper.marker;
        parcel.writeStrongBinder((IBinder) fido2CredentialCallback);
        ParcelHelper.writeParcelable(parcel, publicKeyCredentialRequestOptions);
        transact(2, parcel);
    }

    public final void cancelPendingRequest(Fido2CancelCallback fido2CancelCallback) throws RemoteException {
        Parcel parcel = obtainParcel();
        int i = ParcelHelper.marker;
        parcel.writeStrongBinder((IBinder) fido2CancelCallback);
        transact(3, parcel);
    }
}
