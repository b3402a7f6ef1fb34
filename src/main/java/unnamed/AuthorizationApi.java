package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.HasApiKey;

/**
 * Interface to an API for getting authorization to use restricted scopes on behalf of a user account.
 */
public interface AuthorizationApi extends HasApiKey<SessionIdHolder> {
    /**
     * Kept for SDK use; identifies this API for the shared HasApiKey machinery.
     */
    @Override
    @NonNull
    @KeepForSdk
    ApiKey getApiKey();

    /**
     * Asks the user to authorize a set of scopes.
     *
     * @return the request task
     */
    @NonNull
    CancellableTask<AuthorizationResult> authorize(@NonNull AuthorizationRequest request);

    /**
     * Returns an {@link AuthorizationResult} parsed from the intent of an {@code Activity} result.
     */
    @NonNull
    AuthorizationResult getAuthorizationResultFromIntent(@Nullable Intent intent) throws ApiException;
}
