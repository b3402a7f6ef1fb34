/*
 * Sends client telemetry records through the Google Play services GoogleApi machinery. The
 * ClientKey, client builder and Api are static, so every instance shares them. log wraps each
 * TelemetryData in a task call and submits it as a best-effort write.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends GoogleApi implements TelemetryInterface {

    public static final int CLIENT_VERSION = 0;

    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder CALLBACKS = new TelemetryCallbacks();
    private static final Api API = new Api<>("ClientTelemetry.API", CALLBACKS, CLIENT_KEY);

    public TelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Declares ClientFeatures.FEATURES but turns off auto-resolution, so missing features are not
     * resolved on the caller's behalf. doBestEffortWrite returns the resulting cancellable task.
     */
    @Override
    public final CancellableTask<Void> log(final TelemetryData data) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(ClientFeatures.FEATURES);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new LogTelemetryCall(data));

        return doBestEffortWrite(builder.build());
    }
}
