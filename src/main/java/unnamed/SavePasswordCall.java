/*
 * Remote step that saves a password. Given the connected credentials client and a
 * TaskCompletionSource, it wraps the source in a SavePasswordCallback tied to the owning client
 * and sends the request to the client's CredentialsService.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.common.internal.b;

public final class SavePasswordCall implements RemoteOperation {
   public final SavePasswordClient client;
   public final SavePasswordRequest request;

   public SavePasswordCall(SavePasswordClient client, SavePasswordRequest request) {
      this.client = client;
      this.request = request;
   }

   @Override
   public final void accept(Object o, Object o1) throws RemoteException {
      // The two casts fix the argument types, so a non-null argument of another type throws
      // ClassCastException.
      b credentialsClient = (CredentialsGmsClient) o;
      TaskCompletionSource taskSource = (TaskCompletionSource) o1;
      SavePasswordCallback callback = new SavePasswordCallback(client, taskSource);
      ((CredentialsService) credentialsClient.getService()).savePassword(callback, Preconditions2.checkNotNull(this.request));
   }
}
