/*
 * Deprecated static helpers that forward straight to Bundle.getBinder and Bundle.putBinder, with a
 * private constructor so the class cannot be instantiated.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.ReplaceWith;

@Deprecated
public final class BundleBinderUtils {
  @ReplaceWith(expression = "bundle.getBinder(key)")
  @Deprecated
  public static IBinder getBinder(Bundle bundle, String key) {
    return bundle.getBinder(key);
  }

  @ReplaceWith(expression = "bundle.putBinder(key, binder)")
  @Deprecated
  public static void putBinder(Bundle bundle, String key, IBinder binder) {
    bundle.putBinder(key, binder);
  }

  private BundleBinderUtils() {
  }
}
