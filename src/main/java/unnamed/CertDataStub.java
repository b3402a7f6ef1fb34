/*
 * Serves incoming binder calls for the certificate-data interface by turning transaction codes
 * into calls on two abstract methods. asInterface gives a caller either the in-process object or a
 * CertDataProxy that sends calls through the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends RemoteInterfaceStub implements AuthorizationServiceBinder {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static AuthorizationServiceBinder asInterface(IBinder binder) {
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        return localInterface instanceof AuthorizationServiceBinder ? (AuthorizationServiceBinder) localInterface : new CertDataProxy(binder);
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // The value is obtained before writeNoException, so an exception thrown by the
            // subclass escapes before anything is written to the reply.
            ObjectWrapper wrapper = getRemoteSession();
            reply.writeNoException();
            ParcelUtils.writeInterface(reply, wrapper);
        } else {
            if (code != 2) {
                // Unknown codes are reported as unhandled.
                return false;
            }

            int version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
        }

        return true;
    }

    @Override
    public abstract int getVersion() throws RemoteException;

    @Override
    public abstract ObjectWrapper getRemoteSession() throws RemoteException;
}
