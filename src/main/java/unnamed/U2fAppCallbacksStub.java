/*
 * Binder stub for the U2F app-callback interface. It decodes transaction code 1 into a Status and
 * a PendingIntent and passes both to the subclass's onIntentResult.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class U2fAppCallbacksStub extends BinderBase implements U2fCallback {
    public U2fAppCallbacksStub() {
        super("com.google.android.gms.fido.u2f.internal.regular.IU2fAppCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 (status and pending intent) is handled
        if (i != 1) {
            // Returning false reports the transaction as not handled here.
            return false;
        }
        // Status is read before PendingIntent, and this order must match the order in which the
        // sender wrote them.
        Status status = (Status) ParcelHelper.createParcelable(parcel, Status.CREATOR);
        PendingIntent intent = (PendingIntent) ParcelHelper.createParcelable(parcel, PendingIntent.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        onIntentResult(status, intent);
        return true;
    }

    @Override
    public abstract void onIntentResult(Status status, PendingIntent intent) throws RemoteException;
}
