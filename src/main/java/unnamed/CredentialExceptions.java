/*
 * Offers a static factory that builds an Android CreateCredentialException by passing the type
 * string and the message straight to its public constructor.
 */
package unnamed;

import android.credentials.CreateCredentialException;

public final class CredentialExceptions {

  public static CreateCredentialException createCredentialException(
      String type,String message) {
    // The public credential exception instantiator
    return new CreateCredentialException(type,message);
  }
}
