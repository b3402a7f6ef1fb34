/*
 * Declares one conversion from a Play services Status to an Exception, both non-null by
 * annotation.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public interface ExceptionFactory {

  @NonNull
  @KeepForSdk
  public Exception getException(@NonNull Status status);
}
