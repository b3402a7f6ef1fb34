/*
 * Sends three sign-in requests across a binder to the remote service named by the descriptor
 * passed to the parent. Each method fills a fresh request parcel with the callback followed by the
 * GoogleSignInOptions and sends it with its own transaction code, so the write order and the codes
 * must match what the service reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends RemoteServiceProxy implements IInterface {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void requestSignOut(SignInStatusCallback signInStatusCallback, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper2.writeStrongBinder(parcel, signInStatusCallback);
        ParcelHelper2.writeParcelable(parcel, googleSignInOptions);
        // Uses code 103, while the other two methods send 102 and 101. Each code must differ so
        // the service can tell the requests apart.
        transactForResult(103, parcel);
    }

    public final void requestSilentSignIn(SignInStatusCallback signInStatusCallback, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper2.writeStrongBinder(parcel, signInStatusCallback);
        ParcelHelper2.writeParcelable(parcel, googleSignInOptions);
        transactForResult(102, parcel);
    }

    public final void requestSignIn(SignInStatusCallback signInStatusCallback, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper2.writeStrongBinder(parcel, signInStatusCallback);
        ParcelHelper2.writeParcelable(parcel, googleSignInOptions);
        transactForResult(101, parcel);
    }
}
