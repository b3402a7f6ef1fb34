package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/**
 * Callback interface for a proxy response.
 */
public interface ProxyResponseCallback extends IInterface {

    /**
     * Called with proxy response.
     */
    void onProxyResponse(ProxyResponse response) throws RemoteException;

    /**
     * Reports a failure as a message string; like onProxyResponse, it may throw RemoteException.
     */
    void onError(String errorMessage) throws RemoteException;
}
