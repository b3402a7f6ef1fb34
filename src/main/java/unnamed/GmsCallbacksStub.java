/*
 * Receives binder transactions for the IGmsCallbacks interface and turns codes 1 to 3 into calls
 * on abstract callbacks that subclasses implement. Each case reads its arguments from the Parcel
 * in a fixed order: an int, then for codes 1 and 3 a strong binder, then a typed object. It then
 * calls ParcelUtils.finishReading and only after that invokes the callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.zzk;

public abstract class GmsCallbacksStub extends RemoteInterfaceStub implements GmsCallbacks {
   public GmsCallbacksStub() {
      super("com.google.android.gms.common.internal.IGmsCallbacks");
   }

   @Override
   protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      int code_ = code;
      Parcel data_ = data;
      Parcel reply_ = reply;
      switch (code_) {
         case 1:
            // Parcel reads must mirror the sender's write order; swapping the int and binder reads
            // would misparse the data.
            int readInt = data_.readInt();
            IBinder readStrongBinder = data_.readStrongBinder();
            Bundle bundle = (Bundle) ParcelUtils.readTypedObject(data_, Bundle.CREATOR);
            ParcelUtils.finishReading(data_);
            onPostInitComplete(readInt, readStrongBinder, bundle);
            break;
         case 2:
            int readInt2 = data_.readInt();
            Bundle bundle2 = (Bundle) ParcelUtils.readTypedObject(data_, Bundle.CREATOR);
            ParcelUtils.finishReading(data_);
            onBundleResult(readInt2, bundle2);
            break;
         case 3:
            int readInt3 = data_.readInt();
            IBinder readStrongBinder2 = data_.readStrongBinder();
            zzk info = (zzk) ParcelUtils.readTypedObject(data_, zzk.CREATOR);
            ParcelUtils.finishReading(data_);
            onPostInitCompleteWithInfo(readInt3, readStrongBinder2, info);
            break;
         // Unknown codes return false without writing a reply.
         default:
            return false;
      }
      // Reached only after a callback returns normally; a RemoteException thrown by a callback
      // skips writeNoException and propagates out of dispatchTransact.
      reply_.writeNoException();
      return true;
   }

   @Override
   public abstract void onPostInitComplete(int i, @NonNull IBinder iBinder, @NonNull Bundle bundle) throws RemoteException;

   @Override
   public abstract void onBundleResult(int i, @NonNull Bundle bundle) throws RemoteException;

   @Override
   public abstract void onPostInitCompleteWithInfo(int i, IBinder iBinder, zzk info) throws RemoteException;
}
