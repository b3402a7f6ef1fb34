/*
 * Process-wide holder for one RootTelemetryConfiguration that only moves to newer versions, except
 * when reset. getInstance creates the single instance lazily under the class lock, and getConfig
 * returns null until setConfig first runs.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

@KeepForSdk
public final class TelemetryConfigManager {
    private static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
    @Nullable
    private static TelemetryConfigManager instance;
    @Nullable
    private RootTelemetryConfiguration config;

    private TelemetryConfigManager() {
    }

    @NonNull
    @KeepForSdk
    public static synchronized TelemetryConfigManager getInstance() {
        TelemetryConfigManager telemetryConfigManager;
        synchronized (TelemetryConfigManager.class) {
            if (instance == null) {
                instance = new TelemetryConfigManager();
            }
            telemetryConfigManager = instance;
        }
        return telemetryConfigManager;
    }

    @Nullable
    @KeepForSdk
    public RootTelemetryConfiguration getConfig() {
        return this.config;
    }

    @VisibleForTesting
    public final synchronized void setConfig(@Nullable RootTelemetryConfiguration rootTelemetryConfiguration) {
        // Null resets to DEFAULT_CONFIG, even over a newer configuration.
        if (rootTelemetryConfiguration == null) {
            this.config = DEFAULT_CONFIG;
        } else {
            RootTelemetryConfiguration current = this.config;
            // The config is replaced only when nothing is stored or the new version is strictly
            // higher. An equal or lower version is ignored, so version 3 stays when version 2
            // arrives.
            if (current == null || current.getVersion() < rootTelemetryConfiguration.getVersion()) {
                this.config = rootTelemetryConfiguration;
            }
        }
    }
}
