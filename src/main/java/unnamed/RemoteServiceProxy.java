/*
 * Base proxy for a binder interface. Subclasses get a request from createRequestParcel, which
 * already has the interface token written, fill in the arguments, then send it with
 * transactForResult.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    private final String interfaceDescriptor;
    private final IBinder binder;

    protected RemoteServiceProxy(IBinder impl, String interfaceDescriptor) {
        this.binder = impl;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.interfaceDescriptor);
        return parcel;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Rethrows any exception the remote side wrote into the reply. Both parcels are recycled even
     * on failure, so callers must not touch data afterwards.
     */
    protected final void transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
