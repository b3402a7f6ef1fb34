/*
 * Binder interface for receiving an integer status notification.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallback extends IInterface {
    void notifyStatus(int i) throws RemoteException;
}
