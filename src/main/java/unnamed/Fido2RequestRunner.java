/*
 * Sends a browser public-key credential request to a connected client's service. accept casts its
 * first argument to Fido2GmsClient, takes that client's service as a CredentialService, and calls
 * requestBrowserCredential. It passes the stored options and a StatusResultCallback that wraps the
 * stored client and the caller's TaskResultSource.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;

public final class Fido2RequestRunner implements ClientCall {
   public final ApiClient client;
   public final BrowserPublicKeyCredentialRequestOptions options;

   public Fido2RequestRunner(ApiClient apiClient, BrowserPublicKeyCredentialRequestOptions browserPublicKeyCredentialRequestOptions) {
      this.client = apiClient;
      this.options = browserPublicKeyCredentialRequestOptions;
   }

   @Override
   public final void accept(Object o, Object o2) throws RemoteException {
      // The second argument must be a TaskResultSource; any other type throws ClassCastException
      // before the service is reached.
      TaskResultSource taskCompletionSource = (TaskResultSource)o2;
      ((CredentialService)((Fido2GmsClient)o).getService()).requestBrowserCredential(new StatusResultCallback(this.client, taskCompletionSource), this.options);
   }
}
