/*
 * Binder interface for a remote service. Every call can throw RemoteException when the
 * cross-process call fails, and both resolve methods map a zzo request to a zzq result.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public interface RemoteCardService extends IInterface {
    boolean handleRequest(zzs request, ObjectWrapper wrapper) throws RemoteException;
    boolean isAvailable() throws RemoteException;
    boolean isReady() throws RemoteException;
    zzq resolveFirst(zzo request) throws RemoteException;
    zzq resolveSecond(zzo request) throws RemoteException;
}
