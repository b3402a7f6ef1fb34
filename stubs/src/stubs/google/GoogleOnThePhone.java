// Stand-in for the phone's Google Play services (sign-in service; can't be had): its answer to the
// framework's Credential Manager, registered for every Robolectric run in robolectric.properties.
package stubs.google;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * A Google ID token for the phone's first Google account (the account picker with one account),
 * none without one.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class GoogleOnThePhone {
    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancel, Executor executor,
            OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            executor.execute(() -> callback.onError(new GetCredentialException(
                    GetCredentialException.TYPE_NO_CREDENTIAL, "no Google account")));
            return;
        }
        String email = accounts[0].name;
        GoogleIdTokenCredential google = new GoogleIdTokenCredential.Builder().setId(email)
                .setIdToken("id-token-of-" + email).build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(
                new Credential(google.getType(), google.getData()))));
    }
}
