/*
 * Bridges a status callback to a task: each onResult call passes its status and pending intent,
 * along with the completion source given at construction, to ApiExceptionUtil.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class ResultCallback4 extends StatusCallback3 {
    final TaskResultSource completionSource;

    ResultCallback4(CallbackHolder holder, TaskResultSource completionSource) {
        super();
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(Status status, PendingIntent pendingIntent) throws RemoteException {
        ApiExceptionUtil.setResultOrApiException(status, pendingIntent, this.completionSource);
    }
}
