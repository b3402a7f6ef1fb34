/*
 * Casts any object to OnBackInvokedCallback; an object of another type makes the cast throw
 * ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbacks {
  public static OnBackInvokedCallback asBackCallback(Object callback) {
    return (OnBackInvokedCallback) callback;
  }
}
