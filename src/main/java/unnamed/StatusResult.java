/*
 * Contract for results that expose a non-null Google Play services Status.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public interface StatusResult {

  @NonNull
  Status getStatus();
}
