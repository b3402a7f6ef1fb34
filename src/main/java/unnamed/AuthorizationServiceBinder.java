/*
 * Binder interface returning a remote session object and an integer version.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AuthorizationServiceBinder extends IInterface {
    mm2 getRemoteSession() throws RemoteException;

    int getVersion() throws RemoteException;
}
