/*
 * Builds a ProxyApiClient for the API: buildClient casts the options to ProxyApiOptions and passes
 * every other argument through unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, a00 clientSettings, Object options, e70 callbacks, yy3 failedListener) {
        // A non-null options object of another type throws ClassCastException here.
        ProxyApiOptions proxyApiOptions = (ProxyApiOptions) options;
        return new ProxyApiClient(context, looper, clientSettings, proxyApiOptions, callbacks, failedListener);
    }
}
