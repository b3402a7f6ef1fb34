/*
 * Binder interface with start and stop notifications; each call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    public void notifyStart() throws RemoteException ;
    public void notifyStop() throws RemoteException;
}
