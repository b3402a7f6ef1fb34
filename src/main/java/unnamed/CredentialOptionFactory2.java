/*
 * Static helper that builds a platform BeginGetCredentialOption, passing the id, type and
 * candidate query Bundle straight through.
 */
package unnamed;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class CredentialOptionFactory2 {
    public static BeginGetCredentialOption createBeginGetCredentialOption(String id, String type, Bundle candidateQueryData) {
        return new BeginGetCredentialOption(id, type, candidateQueryData);
    }
}
