/*
 * Runs one Google sign-in through Credential Manager and reports the outcome through a callback.
 * login builds a Google ID option with a fresh nonce and requests a credential. The result arrives
 * on the activity's main executor, and handle checks its type before reading the ID token and
 * account id. The helper holds no state, so the shared instance can serve repeated calls.
 */
package unnamed;

import android.app.Activity;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.UUID;

/**
 * Google 登录：通过 Credential Manager 取 Google ID token，回调 idToken 与账号（邮箱）。
 */
public final class GoogleLoginHelper {

    /** The same web client id as VerifyActivity's own request. */
    private static final String SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID";

    public interface LoginCallback {
        void onSuccess(@NonNull String idToken, @NonNull String email);

        /**
         * Receives the Credential Manager error as is, an IllegalStateException for a credential
         * of another type, or a RuntimeException thrown while reading the token.
         */
        void onFailure(@NonNull Exception e);
    }

    private static final GoogleLoginHelper INSTANCE = new GoogleLoginHelper();

    public static GoogleLoginHelper getInstance() {
        return INSTANCE;
    }

    private GoogleLoginHelper() {
    }

    public void login(Activity activity, LoginCallback callback) {
        // All Google accounts on the device are offered, not only ones that signed in before, and
        // the user must pick one; a new random UUID nonce is made for every call.
        GetGoogleIdOption option = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setAutoSelectEnabled(false)
                .setServerClientId(SERVER_CLIENT_ID)
                .setNonce(UUID.randomUUID().toString())
                .build();
        GetCredentialRequest request = new GetCredentialRequest.Builder().addCredentialOption(option).build();
        // The main executor means both callback methods run on the UI thread.
        CredentialManager.create(activity).getCredentialAsync(activity, request, new CancellationSignal(),
                ContextCompat.getMainExecutor(activity),
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse response) {
                        handle(response.getCredential(), callback);
                    }

                    @Override
                    public void onError(@NonNull GetCredentialException e) {
                        callback.onFailure(e);
                    }
                });
    }

    private static void handle(Credential credential, LoginCallback callback) {
        // A Google ID token comes as a CustomCredential with this type string; anything else, such
        // as a password credential, ends in onFailure.
        if (!(credential instanceof CustomCredential)
                || !GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            callback.onFailure(new IllegalStateException("Unexpected credential type " + credential.getType()));
            return;
        }
        try {
            GoogleIdTokenCredential google = GoogleIdTokenCredential.createFrom(credential.getData());
            callback.onSuccess(google.getIdToken(), google.getId());
        } catch (RuntimeException e) {
            callback.onFailure(e);
        }
    }
}
