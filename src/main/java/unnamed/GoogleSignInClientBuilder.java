/*
 * Builds the Google Sign-In API client for the Play services client framework. buildClient casts
 * the options object to GoogleSignInOptions and passes everything on to GoogleSignInClientImpl,
 * and getImpliedScopes reports the scopes those options request. A null options object yields no
 * implied scopes.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

final class GoogleSignInClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, unnamed.ClientSettings clientSettings, @Nullable Object optionsObj, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A null options object passes this cast and goes on to GoogleSignInClientImpl unchanged;
        // an object of another type throws ClassCastException.
        GoogleSignInOptions options = (GoogleSignInOptions) optionsObj;
        return new GoogleSignInClientImpl(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final List getImpliedScopes(@Nullable Object optionsObj) {
        GoogleSignInOptions options = (GoogleSignInOptions) optionsObj;
        // Null options give an empty list instead of a scope lookup.
        return options == null ? Collections.EMPTY_LIST : options.getScopes();
    }
}
