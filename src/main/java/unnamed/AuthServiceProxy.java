/*
 * Client stub for a remote binder service named by the descriptor string given to the base class.
 * Each method writes its arguments into a new parcel and sends it with its own transaction code: 3
 * for status, 1 for proxy requests.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class AuthServiceProxy extends BaseBinderProxy implements IInterface {
   AuthServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.auth.api.internal.IAuthService");
   }

   public final void getAuthStatus(ProxyResponseCallback callback) throws RemoteException {
      Parcel data = obtainParcel();
      ParcelHelper.writeStrongInterface(data, callback);
      this.transact(3, data);
   }

   public final void performProxyRequest(ProxyResponseCallback callback, ProxyRequest request) throws RemoteException {
      Parcel data = obtainParcel();
      // The callback is written before the request, and the receiving side must read them in this
      // same order.
      ParcelHelper.writeStrongInterface(data, callback);
      ParcelHelper.writeParcelable(data, request);
      this.transact(1, data);
   }
}
