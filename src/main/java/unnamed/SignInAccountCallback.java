/*
 * Handles a sign-in callback: a returned account is saved to GoogleSignInCache with the request's
 * options, and then a SignInResult is set on the pending result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

final class SignInAccountCallback extends UnsupportedSignInCallbacks {
    final SignInPendingResult pendingResult;

    SignInAccountCallback(SignInPendingResult signInPendingResult) {
        super();
        this.pendingResult = signInPendingResult;
    }

    @Override
    public final void onSignInResult(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        // A null account skips the cache, but a result carrying the status is still delivered.
        if (googleSignInAccount != null) {
            SignInPendingResult signInPendingResult = this.pendingResult;
            GoogleSignInCache.getInstance(signInPendingResult.context).saveDefaults(signInPendingResult.signInOptions, googleSignInAccount);
        }
        this.pendingResult.setResult(new SignInResult(googleSignInAccount, status));
    }
}
