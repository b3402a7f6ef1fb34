/*
 * Receives the phone number hint result over Binder under the IGetPhoneNumberHintIntentCallback
 * descriptor. Transaction code 1 is unpacked and handed to the subclass's deliverPhoneNumberHint,
 * and any other code returns false as not handled.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class GetPhoneNumberHintCallbackStub extends BinderStub2 implements IGetPhoneNumberHintIntentCallback {
  public GetPhoneNumberHintCallbackStub() {
    super("com.google.android.gms.auth.api.identity.internal.IGetPhoneNumberHintIntentCallback");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != 1) {
      return false;
    }
    // The Status must be read before the PendingIntent because a Parcel is read in the order it
    // was written. The data check follows before the callback runs.
    Status status = (Status) ParcelHelper2.readParcelable(data, Status.CREATOR);
    PendingIntent pendingIntent = (PendingIntent) ParcelHelper2.readParcelable(data, PendingIntent.CREATOR);
    ParcelHelper2.enforceNoDataAvail(data);
    deliverPhoneNumberHint(status, pendingIntent);
    return true;
  }

  @Override
  public abstract void deliverPhoneNumberHint(Status status, PendingIntent pendingIntent)
      throws RemoteException;
}
