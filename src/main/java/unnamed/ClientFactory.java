/*
 * Static factory for telemetry clients that cannot be instantiated; each call builds a new
 * TelemetryClient for the given context and options.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class ClientFactory {
  private ClientFactory() {
  }

  @NonNull
  @KeepForSdk
  public static TelemetryInterface getClient(@NonNull Context context) {
    // Falls back to TelemetryOptions.DEFAULT, then delegates to the two-argument overload.
    return getClient(context, TelemetryOptions.DEFAULT);
  }

  @NonNull
  @KeepForSdk
  public static TelemetryInterface getClient(@NonNull Context context, @NonNull TelemetryOptions telemetryOptions) {
    return new TelemetryClient(context, telemetryOptions);
  }
}
