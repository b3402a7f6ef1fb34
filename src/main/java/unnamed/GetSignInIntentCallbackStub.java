/*
 * Receives binder transactions for a sign-in intent callback. Transaction code 1 is decoded into a
 * Status and a PendingIntent and passed to onIntentResult, which subclasses implement.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class GetSignInIntentCallbackStub extends BinderStub2 implements GetSignInIntentCallback {
    public GetSignInIntentCallbackStub() {
        // The interface descriptor string is handed to the BinderStub2 constructor.
        super("com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback");
    }

    @Override // unnamed.BinderStub2
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Transaction 1 carries the status followed by the sign-in intent.
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper2.createParcelable(parcel, Status.CREATOR);
        // Reads must follow the sender's write order: the Status first, then the PendingIntent.
        PendingIntent pendingIntent = (PendingIntent) ParcelHelper2.createParcelable(parcel, PendingIntent.CREATOR);
        ParcelHelper2.enforceNoDataAvail(parcel);
        onIntentResult(status, pendingIntent);
        // Returning true marks the transaction as handled; other codes already returned false
        // above.
        return true;
    }

    @Override
    public abstract void onIntentResult(Status status, PendingIntent pendingIntent) throws RemoteException;
}
