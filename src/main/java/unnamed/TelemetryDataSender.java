/*
 * A remote call that logs one TelemetryData record: accept casts the client, forwards the data to
 * its service's logTelemetryData, then completes the task with a null result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.b;

public final class TelemetryDataSender implements RemoteCall {
    public final TelemetryData telemetryData;

    public TelemetryDataSender(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override // unnamed.RemoteCall
    public final void accept(Object client, Object completionSource) throws RemoteException {
        b serviceClient = (ServiceClient) client;
        TaskCompletionSource taskSource = (TaskCompletionSource) completionSource;
        int initMarker = TelemetryClient.CLIENT_VERSION;
        ((TelemetryService) serviceClient.getService()).logTelemetryData(this.telemetryData);
        // Reached only if logging did not throw; on a RemoteException the task is left unset here
        // and the exception propagates.
        taskSource.setResult(null);
    }
}
