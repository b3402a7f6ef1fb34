/*
 * Client-side binder proxy that makes two calls to a remote interface: transaction 2 reads back an
 * int, and transaction 1 reads a strong binder and wraps it as an ObjectWrapper. Each call sends a
 * request parcel built by the base class and recycles the reply after reading it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends AidlProxy implements AuthorizationServiceBinder {
    CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel transactAndRead = transactAndRead(2, createRequestParcel());
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getRemoteSession() throws RemoteException {
        Parcel transactAndRead = transactAndRead(1, createRequestParcel());
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }
}
