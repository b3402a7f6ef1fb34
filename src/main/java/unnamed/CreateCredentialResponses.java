package unnamed;

import android.service.credentials.BeginCreateCredentialResponse;

/**
 * Factory class to create Create (save) credential responses
 * onto credential providers.
 */
public final class CreateCredentialResponses {

    /**
     * Creates a response builder for credential creation during save
     * operations onto credential providers
     *
     * @return a builder for a credential response
     */
    public static BeginCreateCredentialResponse.Builder createResponseBuilder() {
        // Returns a fresh builder on every call, so callers never share builder state.
        return new BeginCreateCredentialResponse.Builder();
    }
}
