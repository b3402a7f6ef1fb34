/*
 * Base for Binder service objects: registers itself as the local interface for a descriptor and
 * routes every incoming transaction to the subclass hook dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return ((IBinder) this);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws
            RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
            RemoteException {
        // 16777215 is 0xFFFFFF, IBinder.LAST_CALL_TRANSACTION; higher codes are framework
        // transactions that Binder may answer itself, and only unanswered ones fall through.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Application codes must begin with this descriptor's interface token;
            // enforceInterface throws on a mismatch.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return dispatchTransaction(code, data, reply, flags);
    }
}
