/*
 * Builds the client for a Google Play services Api: buildClient casts the options to d_2 and
 * returns a ServiceClient made from the context, looper, client settings and both connection
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClientBuilderFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
            com.google.android.gms.common.api.c.b connectionCallbacks, com.google.android.gms.common.api.c.c_2 failedListener) {
        com.google.android.gms.common.api.a.d.d_2 options = (com.google.android.gms.common.api.a.d.d_2) apiOptions;
        return new ServiceClient(context, looper, clientSettings, connectionCallbacks, failedListener);
    }
}
