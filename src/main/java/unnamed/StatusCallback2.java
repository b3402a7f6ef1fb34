/*
 * Receives a Status through this sign-in callback and hands it to the wrapped result holder; other
 * callbacks are left to the base class.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusCallback2 extends UnsupportedSignInCallbacks {
	final ResultHolder2 resultCallback;

	StatusCallback2(ResultHolder2 resultCallback) {
		this.resultCallback = resultCallback;
	}

	@Override
	public final void onStatusResult(Status status) throws RemoteException {
		resultCallback.setResult(status);
	}
}
