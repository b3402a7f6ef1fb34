/*
 * Passes a Status delivered through zbc to the ServiceCallOperation given at construction, through
 * its setResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback2 extends UnsupportedSignInCallbacks {
    /**
     * Set once in the constructor and used on every zbc call.
     */
    final ServiceCallOperation resultHolder;

    StatusResultCallback2(ServiceCallOperation serviceCallOperation) {
        super();
        this.resultHolder = serviceCallOperation;
    }

    @Override
    public final void zbc(Status status) throws RemoteException {
        this.resultHolder.setResult(status);
    }
}
