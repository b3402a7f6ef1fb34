/*
 * Handles binder transactions for the callbacks interface named by the descriptor passed to
 * BinderBase. Code 1 reads a Status and then a PendingIntent from the parcel, finishes reading,
 * and calls onResultWithIntent, which subclasses implement. Any other code returns false and is
 * left unhandled.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

/**
 * Base stub implementation for {@link IFido2PrivilegedCallbacks}.
 */
public abstract class Fido2PrivilegedCallbacksStub extends BinderBase implements IFido2PrivilegedCallbacks {

  public Fido2PrivilegedCallbacksStub() {
    super("com.google.android.gms.fido.fido2.internal.privileged.IFido2PrivilegedCallbacks");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
      throws RemoteException {
    switch (code) {
    case 1:
      Status status = (Status) ParcelReader.readTypedObject(in, Status.CREATOR);
      // The read order must match the order in which the sender wrote the values; the intent may
      // be null.
      PendingIntent intent = (PendingIntent) ParcelReader.readTypedObject(in, PendingIntent.CREATOR);
      ParcelReader.finishReading(in);
      onResultWithIntent(status, intent);
      return true;
    default:
      return false;
    }
  }
  
  @Override
  public abstract void onResultWithIntent(Status status, @Nullable PendingIntent intent)
      throws RemoteException;
}
