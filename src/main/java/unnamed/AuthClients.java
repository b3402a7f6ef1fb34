/*
 * Static factory for three client types (authorization, credential saving, sign-in), each built
 * from an Activity or a Context passed through Preconditions2.checkNotNull together with a freshly
 * built options object. Every call creates a new client; nothing is cached or shared between
 * calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class AuthClients {
    /**
     * Private, so the class serves only as a holder of static factories.
     */
    private AuthClients() {
    }
    
    @NonNull
    public static AuthorizationApi getAuthorizationClient(@NonNull Activity activity) {
        return new AuthorizationApiClient(Preconditions2.checkNotNull(activity), new ValueBuilder(null).build());
    }
    
    @NonNull
    public static CredentialSavingApi getCredentialSavingClient(@NonNull Activity activity) {
        return new SavePasswordClient(Preconditions2.checkNotNull(activity), new SavePasswordOptions());
    }
    
    @NonNull
    public static SignInApi getSignInClient(@NonNull Activity activity) {
        return new SignInApiClient(Preconditions2.checkNotNull(activity), new SignInApiOptions());
    }
    
    /**
     * The Context overloads mirror the Activity ones and differ only in the argument type handed
     * to each client constructor.
     */
    @NonNull
    public static AuthorizationApi getAuthorizationClient(@NonNull Context context) {
        return new AuthorizationApiClient(Preconditions2.checkNotNull(context), new ValueBuilder(null).build());
    }
    
    @NonNull
    public static CredentialSavingApi getCredentialSavingClient(@NonNull Context context) {
        return new SavePasswordClient(Preconditions2.checkNotNull(context), new SavePasswordOptions());
    }
    
    @NonNull
    public static SignInApi getSignInClient(@NonNull Context context) {
        return new SignInApiClient(Preconditions2.checkNotNull(context), new SignInApiOptions());
    }
}
