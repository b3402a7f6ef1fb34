/*
 * Client for the proxy API, built on the base class b with ProxyApiHolder.API and options chosen
 * at construction. getSpatulaHeader builds a call with a ServiceCaller and method key 1520 and
 * passes it to doRead. performProxyRequest builds a call with a ProxyRequestCall holding the
 * request and key 1518 and passes it to doWrite.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.b;

public final class ProxyClient2 extends b implements ProxyClient {
    public ProxyClient2(@NonNull Activity activity, @Nullable ProxyApiOptions proxyApiOptions) {
        // A null options argument is replaced by ProxyApiOptions.DEFAULT_OPTIONS, so neither
        // constructor hands null options to the superclass.
        super(activity, ProxyApiHolder.API, proxyApiOptions == null ? ProxyApiOptions.DEFAULT_OPTIONS : proxyApiOptions, b.a.c);
    }

    public ProxyClient2(@NonNull Context context, @Nullable ProxyApiOptions proxyApiOptions) {
        super(context, ProxyApiHolder.API, proxyApiOptions == null ? ProxyApiOptions.DEFAULT_OPTIONS : proxyApiOptions, b.a.c);
    }

    @Override
    public final CancellableTask<String> getSpatulaHeader() {
        // The ServiceCaller is given this client, and the built call's result is returned as the
        // task.
        return doRead(com.google.android.gms.common.api.internal.h.builder().run(new ServiceCaller(this)).setMethodKey(1520).build());
    }

    @Override
    public final CancellableTask<ProxyResponse> performProxyRequest(@NonNull ProxyRequest proxyRequest) {
        // The ProxyRequestCall carries this client and the caller's request into the call.
        return doWrite(com.google.android.gms.common.api.internal.h.builder().run(new ProxyRequestCall(this, proxyRequest)).setMethodKey(1518).build());
    }
}
