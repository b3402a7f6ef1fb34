/*
 * Base class for Binder client proxies. obtainParcel builds a request parcel headed by the
 * interface descriptor, and one of three helpers then sends it under a transaction id. Every
 * helper recycles the data parcel, so callers must not touch it afterwards.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final void transactOneway(int id, Parcel data) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting, so there is no
            // reply parcel.
            asBinder().transact(id, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    protected final void transactAndReadVoid(int id, Parcel data) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            asBinder().transact(id, data, response, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            response.readException();
        } finally {
            data.recycle();
            response.recycle();
        }
    }

    protected final Parcel transactAndReadException(int id, Parcel data) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            asBinder().transact(id, data, response, 0);
            // On success the caller owns the returned reply and must recycle it. If a
            // RuntimeException occurs, the reply is recycled here before the exception is
            // rethrown.
            response.readException();
            return response;
        } catch (RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
