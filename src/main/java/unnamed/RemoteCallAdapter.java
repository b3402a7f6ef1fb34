/*
 * Wraps a RequestData and, when run, asks the client's Fido2AppServiceProxy to cancel its pending
 * request, passing a BooleanResultCallback built from the stored data and the task source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.b;

public final class RemoteCallAdapter implements RemoteServiceCall {
    public final RequestData google;

    public RemoteCallAdapter(RequestData google) {
        this.google = google;
    }

    @Override
    public final void accept(Object client, Object resultSource) throws RemoteException {
        // Both casts throw ClassCastException if the caller passes other types.
        b serviceClient = (ServiceClient2)client;
        TaskResultSource taskSource = (TaskResultSource)resultSource;
        BooleanResultCallback callback = new BooleanResultCallback(this.google, taskSource);
        ((Fido2AppServiceProxy)serviceClient.getService()).cancelPendingRequest(callback);
    }
}
