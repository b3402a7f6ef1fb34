/*
 * Returns a new, empty BeginGetCredentialRequest.Builder on each call.
 */
package unnamed;

import android.service.credentials.BeginGetCredentialRequest;

public final class CredentialRequestFactory2 {
  public static BeginGetCredentialRequest.Builder newBuilder() {
    return new BeginGetCredentialRequest.Builder();
  }
}
