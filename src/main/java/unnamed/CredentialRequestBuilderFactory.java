/*
 * Wraps the Android CreateCredentialRequest.Builder constructor, returning a new builder built
 * from a credential type plus credential and candidate-query bundles passed through unchanged.
 */
package unnamed;

import android.credentials.CreateCredentialRequest;
import android.os.Bundle;

public final class CredentialRequestBuilderFactory {

    public static CreateCredentialRequest.Builder newCredentialRequestBuilder(
            String type,
            Bundle credentialData,
            Bundle candidateQueryData
    ) {
        return new CreateCredentialRequest.Builder(
                type,
                credentialData,
                candidateQueryData);
    }
}
