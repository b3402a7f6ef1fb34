/*
 * Wraps the platform CredentialOption.Builder constructor. Callers get an unbuilt builder and must
 * still call build() to get an option.
 */
package unnamed;

import android.credentials.CredentialOption;
import android.os.Bundle;

public final class CredentialOptionFactory {
    public static CredentialOption.Builder create(String type, Bundle requestData, Bundle candidateQueryData) {
        return new CredentialOption.Builder(type, requestData, candidateQueryData);
    }
}
