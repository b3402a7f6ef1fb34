package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.google.android.gms.common.b;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Checks the availability of a given API. The result is cached, such that subsequent calls with
 * the same Api are faster.
 *
 */
public final class PlayServicesChecker {

  /**
   * Cached availability results, keyed by the minimum APK version of the checked Api.
   */
  private final SparseIntArray resultCache = new SparseIntArray();

  private b availability;

  /**
   * A PlayServicesChecker instance with the default availability checker.
   */
  public PlayServicesChecker() {
    this(com.google.android.gms.common.a.getInstance());
  }

  /**
   * A PlayServicesChecker instance with a customized availability checker.
   *
   */
  public PlayServicesChecker(@NonNull b availability) {
    Preconditions2.checkNotNull(availability);
    this.availability = availability;
  }

  /**
   * Returns the error code from an earlier check or -1 if there is no such
   * cached entry for this api.
   *
   */
  public final int getCachedErrorCode(Context context, int apiKey) {
    // Only the key is used; -1 means nothing cached, since SparseIntArray returns that default.
    return resultCache.get(apiKey, -1);
  }

  /**
   * Check availability for a device+version+gmscore.
   *
   * <p>No warnings or error notifications are surfaced to the end user. The error code is returned,
   * and it is the responsibility of the developer to react accordingly.
   *
   */
  @ResultIgnorabilityUnspecified
  public final int checkAvailability(@NonNull Context context, @NonNull com.google.android.gms.common.api.a.f apiInfo) {
    Preconditions2.checkNotNull(context);
    Preconditions2.checkNotNull(apiInfo);
    if (!apiInfo.requiresGooglePlayServices()) {
      // Api does not rely on google play services, therefore is always available.
      return 0;
    }
    // The minimum APK version is the cache key, so Apis sharing it share one result.
    int apiKey = apiInfo.getMinApkVersion();

    int errorCode = getCachedErrorCode(context, apiKey);
    // Any cached code, including errors, is returned without rechecking until clearCache runs.
    if (errorCode != -1) {
      return errorCode;
    }

    errorCode = -1;
    // Linear scan over every cached entry on each cache miss.
    for (int i = 0; i < resultCache.size(); ++i) {
      int cachedRequirementApiKey = resultCache.keyAt(i);
      // a higher cached version that is available implies this one is available too
      if (cachedRequirementApiKey > apiKey && resultCache.get(cachedRequirementApiKey) == 0) {
        errorCode = 0;
        break;
      }
    }

    // Only queried when no higher cached version was found available.
    if (errorCode == -1) {
      errorCode = availability.isGooglePlayServicesAvailable(context, apiKey);
    }
    // An inferred 0 is cached as well, so later calls for this key skip the scan.
    resultCache.put(apiKey, errorCode);

    return errorCode;
  }

  public final void clearCache() {
    // After clearing, every Api is checked afresh against the availability checker.
    resultCache.clear();
  }
}
