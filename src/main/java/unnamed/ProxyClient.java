/*
 * Client for a proxy API keyed by ProxyApiOptions. It fetches a header string and performs a
 * ProxyRequest, each as an asynchronous CancellableTask.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public interface ProxyClient extends HasApiKey<ProxyApiOptions> {
    @NonNull
    @KeepForSdk
    CancellableTask<String> getSpatulaHeader();

    @NonNull
    @KeepForSdk
    CancellableTask<ProxyResponse> performProxyRequest(@NonNull ProxyRequest proxyRequest);

    /**
     * Overrides HasApiKey's accessor with a non-null contract.
     */
    @Override
    @NonNull
    @KeepForSdk
    ApiKey getApiKey();
}
