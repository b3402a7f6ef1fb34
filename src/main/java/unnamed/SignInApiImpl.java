/*
 * Implements SignInApi by delegating each call to SignInCommon, with the context taken from the
 * GoogleApiClient. Building the sign-in intent and signing in silently also need the
 * GoogleSignInOptions, which are read from the client registered under AuthApis.googleClientKey.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class SignInApiImpl implements SignInApi {
   /**
    * The cast requires the client under that key to be a GoogleSignInClientImpl. Any other type
    * throws ClassCastException.
    */
   private static final GoogleSignInOptions getSignInOptions(GoogleApiClient client) {
      return ((GoogleSignInClientImpl)client.getClient(AuthApis.googleClientKey)).getGoogleSignInOptions();
   }

   @Override
   public final Intent getSignInIntent(GoogleApiClient client) {
      return SignInCommon.getSignInIntent(client.getContext(), getSignInOptions(client));
   }

   @Override
   @Nullable
   public final SignInResult getSignInResultFromIntent(Intent data) {
      return SignInCommon.getSignInResultFromIntent(data);
   }

   @Override
   public final PendingResult<Status> revokeAccess(GoogleApiClient client) {
      return SignInCommon.revokeAccess(client, client.getContext(), false);
   }

   @Override
   public final PendingResult<Status> signOut(GoogleApiClient client) {
      return SignInCommon.signOut(client, client.getContext(), false);
   }

   @Override
   public final SignInResultTask<SignInResult> silentSignIn(GoogleApiClient client) {
      return SignInCommon.silentSignIn(client, client.getContext(), getSignInOptions(client), false);
   }
}
