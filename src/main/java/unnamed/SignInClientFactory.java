/*
 * Builder that the Google API client calls to create the sign-in client. buildClient constructs a
 * SignInClientImpl on the given looper, passing true, the client settings, a bundle derived from
 * those settings and the two connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientFactory extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(
           Context context,
           Looper looper,
           ClientSettings clientSettings,
           Object signInClientOptions,
           GoogleApiClient.ConnectionCallbacks connectedListener,
           GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
      SignInClientOptions options = (SignInClientOptions) signInClientOptions;
      // The bundle is built from clientSettings by SignInClientImpl's own helper, and the returned
      // client reports through the supplied connected and connection-failed listeners.
      return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connectedListener, connectionFailedListener);
   }
}
