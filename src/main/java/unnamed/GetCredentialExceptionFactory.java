/*
 * Builds the platform GetCredentialException from an error type string and a message.
 */
package unnamed;

import android.credentials.GetCredentialException;

public final class GetCredentialExceptionFactory {
    public static GetCredentialException create(String type, String message) {
        return new GetCredentialException(type, message);
    }
}
