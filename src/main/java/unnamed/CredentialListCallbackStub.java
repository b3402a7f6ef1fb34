/*
 * Receives credential-list callback transactions over a Binder and turns them into calls on two
 * abstract methods that subclasses implement. The descriptor string is passed to BinderBase, and
 * dispatchTransaction decodes each incoming parcel according to its transaction code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public abstract class CredentialListCallbackStub extends BinderBase implements CredentialListCallback {
    public CredentialListCallbackStub() {
        super("com.google.android.gms.fido.fido2.api.ICredentialListCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a list and code 2 a Status; any other code returns false to report the
        // transaction as unhandled.
        if (code == 1) {
            ArrayList list = ParcelHelper.createArrayList(data);
            // Checks that no unread data is left in the parcel after the argument, before the
            // callback runs.
            ParcelHelper.enforceNoDataAvail(data);
            onCredentialListReceived(list);
            // The success reply is written only after the callback returns, so a RemoteException
            // thrown by the callback propagates instead.
            reply.writeNoException();
        } else if (code != 2) {
            return false;
        } else {
            Status status = (Status) ParcelHelper.createParcelable(data, Status.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            onStatusReceived(status);
            reply.writeNoException();
        }
        return true;
    }

    @Override
    public abstract void onCredentialListReceived(List list) throws RemoteException;

    @Override
    public abstract void onStatusReceived(Status status) throws RemoteException;
}
