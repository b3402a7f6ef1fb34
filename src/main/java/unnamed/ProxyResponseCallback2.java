/*
 * Completes a TaskCompletionSource from a proxy response. It builds a Status from the response's
 * code and passes it, the response and the holder to ApiExceptionUtil.setResultOrApiException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

final class ProxyResponseCallback2 extends ProxyCallbackBase {
  final TaskCompletionSource resultHolder;
  
  ProxyResponseCallback2(ProxyClient2 proxyClient2, TaskCompletionSource resultHolder) {
    this.resultHolder = resultHolder;
  }
  
  @Override
  public final void onProxyResponse(ProxyResponse response) throws RemoteException {
    ApiExceptionUtil.setResultOrApiException(new Status(response.a), response, this.resultHolder);
  }
}
