/*
 * Client-side Binder proxy for the IU2fAppService interface named in the constructor. Each call
 * obtains a parcel already holding the interface token, writes the callback as a strong binder and
 * then the request parameters, and transacts with a fixed code: 1 for register and 2 for sign. The
 * callback is cast to IBinder, so callers must pass an object that implements it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

public final class U2fAppServiceProxy extends BinderProxyBase implements IInterface {
    U2fAppServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.fido.u2f.internal.regular.IU2fAppService");
    }

    public final void register(U2fCallback u2fCallback, RegisterRequestParams registerRequestParams) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        int i = ParcelHelper.MARKER;
        parcel.writeStrongBinder((IBinder) u2fCallback);
        ParcelHelper.writeParcelable(parcel, registerRequestParams);
        transact(1, parcel);
    }

    public final void sign(U2fCallback u2fCallback, SignRequestParams signRequestParams) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        int i = ParcelHelper.MARKER;
        parcel.writeStrongBinder((IBinder) u2fCallback);
        ParcelHelper.writeParcelable(parcel, signRequestParams);
        transact(2, parcel);
    }
}
