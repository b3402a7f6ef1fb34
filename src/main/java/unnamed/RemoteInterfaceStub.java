/*
 * Binder base that registers itself under a descriptor and routes incoming transactions to
 * dispatchTransact, which by default handles none.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {
  protected RemoteInterfaceStub(String descriptor) {
    attachInterface(this, descriptor);
  }
  
  protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    return false;
  }
  
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above 0xFFFFFF, the last user transaction code, go to Binder first; user codes must
    // carry this interface's token or enforceInterface throws.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags))
        return true; 
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    } 
    return dispatchTransact(code, data, reply, flags);
  }
  
  @Override
  public final IBinder asBinder() {
    return this;
  }
}
