/*
 * A RemoteCall that receives a ServiceClient and a TaskCompletionSource. It pairs the stored
 * ProxyClient2 with that completion source in a ServiceResultCallback and passes the callback to
 * the client's RemoteService through request.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceCaller implements RemoteCall {
    public final ProxyClient2 source;

    public ServiceCaller(ProxyClient2 proxyClient2) {
        this.source = proxyClient2;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ProxyClient2 source = this.source;
        BaseGmsClient client = (ServiceClient) obj;
        TaskCompletionSource completionSource = (TaskCompletionSource) obj2;
        ServiceResultCallback callback = new ServiceResultCallback(source, completionSource);
        ((RemoteService) client.getService()).request(callback);
    }
}
