/*
 * Binder stub for the sign-in callbacks interface that decodes incoming transactions by code.
 * dispatchTransaction reads each code's Parcelable arguments with ParcelCodec.zaa, passing the
 * expected type's CREATOR, then calls ParcelCodec.zab on the parcel and writes a no-exception
 * reply. Code 8 is the only one whose result is forwarded, to the abstract zab that subclasses
 * implement. Unknown codes return false without writing a reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends SignInBinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Handled codes are 3, 4, 6, 7, 8 and 9. Each branch reads arguments in the order they
        // were written, since Parcel data carries no field names.
        if (i == 3) {
            ConnectionResult connectionResult = (ConnectionResult) ParcelCodec.zaa(parcel, ConnectionResult.CREATOR);
            zaa zaaResult = (zaa) ParcelCodec.zaa(parcel, zaa.CREATOR);
            ParcelCodec.zab(parcel);
        } else if (i != 4) {
            if (i == 6) {
                Status status = (Status) ParcelCodec.zaa(parcel, Status.CREATOR);
                ParcelCodec.zab(parcel);
            } else if (i == 7) {
                Status status2 = (Status) ParcelCodec.zaa(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelCodec.zaa(parcel, GoogleSignInAccount.CREATOR);
                ParcelCodec.zab(parcel);
            } else if (i == 8) {
                zak signInResult = (zak) ParcelCodec.zaa(parcel, zak.CREATOR);
                ParcelCodec.zab(parcel);
                // The decoded zak value is handed to the subclass through zab.
                zab(signInResult);
            } else if (i != 9) {
                return false;
            } else {
                zag zagResult = (zag) ParcelCodec.zaa(parcel, zag.CREATOR);
                ParcelCodec.zab(parcel);
            }
        } else {
            Status status3 = (Status) ParcelCodec.zaa(parcel, Status.CREATOR);
            ParcelCodec.zab(parcel);
        }
        // Every handled code reaches this line, so the caller receives a successful reply.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void zab(zak response) throws RemoteException;
}
