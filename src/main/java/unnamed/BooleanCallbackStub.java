/*
 * Unpacks Binder transactions sent under the IBooleanCallback descriptor into one of two abstract
 * callbacks. Code 1 carries an int that is read as a boolean, and code 2 carries a Status. Both
 * codes write a no-exception reply, and any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class BooleanCallbackStub
  extends BinderBase
  implements Fido2CancelCallback
{
  public BooleanCallbackStub()
  {
    super("com.google.android.gms.fido.fido2.api.IBooleanCallback");
  }
  
  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    if (code != 1)
    {
      if (code != 2) {
        return false;
      }
      Status status = (Status)ParcelHelper.readTypedObject(data, Status.CREATOR);
      ParcelHelper.enforceNoDataAvail(data);
      onError(status);
    }
    else
    {
      // Any nonzero int counts as true.
      boolean value = data.readInt() != 0;
      ParcelHelper.enforceNoDataAvail(data);
      onBoolean(value);
    }
    reply.writeNoException();
    return true;
  }
  
  @Override
  public abstract void onBoolean(boolean value)
    throws RemoteException;
  
  @Override
  public abstract void onError(Status status)
    throws RemoteException;
}
