/*
 * Binder interface whose single callback receives a Play services Status plus an optional
 * PendingIntent and may throw RemoteException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public interface ResultCallback2 extends IInterface {
    void onResultWithIntent(Status status, @Nullable PendingIntent pendingIntent) throws RemoteException;
}
