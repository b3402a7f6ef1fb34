/*
 * Holds static auth API handles in a class that cannot be instantiated. credentialsApi and
 * googleSignInApi each pair a name, a client builder and a client key, so a client built for one
 * API is found again under its key. The legacy handles come from ProxyApiHolder, and proxyApi is a
 * SignInApiImpl. All of them are created once, when the class initializes.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ShowFirstParty;

public final class AuthApis {

    @NonNull
    public static final Api.ClientKey credentialsClientKey = new Api.ClientKey();

    @NonNull
    public static final Api.ClientKey googleClientKey = new Api.ClientKey();

    private final static Api.AbstractClientBuilder credentialsClientBuilder = new CredentialsClientBuilder();

    private final static Api.AbstractClientBuilder googleClientBuilder = new GoogleSignInClientBuilder();

    @NonNull
    @Deprecated
    @KeepForSdk
    @ShowFirstParty
    public static final Api<ProxyApiOptions> legacyCredentialsApi;

    @NonNull
    public static final Api credentialsApi;

    @NonNull
    public static final Api<GoogleSignInOptions> googleSignInApi;

    @NonNull
    @Deprecated
    @KeepForSdk
    @ShowFirstParty
    public static final LegacyProxyApi legacyProxyApi;

    public static final CredentialsTools credentialsTools = new CredentialsTools();

    @NonNull
    public static final SignInApi proxyApi;

    static {
        legacyCredentialsApi = ProxyApiHolder.API;
        // Static initializers run in textual order, so the builders and keys declared above are
        // already set here. Moving their declarations below this block would pass null to these
        // Api constructors.
        credentialsApi = new Api<>("Auth.CREDENTIALS_API", credentialsClientBuilder, credentialsClientKey);
        googleSignInApi = new Api<>("Auth.GOOGLE_SIGN_IN_API", googleClientBuilder, googleClientKey);
        legacyProxyApi = ProxyApiHolder.PROXY_API;
        proxyApi = new SignInApiImpl();
    }

    private AuthApis() {
    }

}
