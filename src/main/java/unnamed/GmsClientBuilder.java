/*
 * Factory that the Google Play services API layer calls to create this API's client. buildClient
 * passes the context, looper, client settings and both connection callbacks to a new
 * GmsServiceClient, and does not pass on the options argument.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GmsClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.d_2> {
    @Override
    public final Api.Client buildClient(Context context,
                                 Looper looper,
                                 ClientSettings clientSettings,
                                 Api.ApiOptions.d_2 options,
                                 GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                 GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new GmsServiceClient(context,
                looper,
                clientSettings,
                connectionCallbacks,
                onConnectionFailedListener);
    }
}
