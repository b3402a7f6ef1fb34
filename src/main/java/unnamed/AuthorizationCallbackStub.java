/*
 * Receives the result of an authorization request over Binder. Transaction code 1 carries a Status
 * and then an AuthorizationResult, which are read in that order and handed to the abstract
 * onResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.common.api.Status;

public abstract class AuthorizationCallbackStub extends BinderStub2 implements AuthorizationCallback {

	public AuthorizationCallbackStub() {
		super("com.google.android.gms.auth.api.identity.internal.IAuthorizationCallback");
	}

	@Override
	protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		// Only code 1 is handled; returning false tells the caller the transaction code is
		// unknown.
		if (i != 1) {
			return false;
		}
		Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
		AuthorizationResult authorizationResult = (AuthorizationResult) ParcelUtils.readParcelable(parcel, AuthorizationResult.CREATOR);
		ParcelUtils.enforceNoDataAvail(parcel);
		onResult(status, authorizationResult);
		return true;
	}

	@Override
	public abstract void onResult(Status status, AuthorizationResult result) throws RemoteException;
}
