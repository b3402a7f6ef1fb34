/*
 * Performs a FIDO2 registration on a connected client: the untyped client and task source are
 * cast, and the stored creation options are sent to the client's service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.b;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;

public final class FidoRegisterCaller implements RemoteOperation {
  public final PendingApiClient requestContext;
  
  public final BrowserPublicKeyCredentialCreationOptions creationOptions;
  
  public FidoRegisterCaller(PendingApiClient requestContext, BrowserPublicKeyCredentialCreationOptions creationOptions) {
    this.requestContext = requestContext;
    this.creationOptions = creationOptions;
  }
  
  @Override
  public final void accept(Object client, Object taskSource) throws RemoteException {
    b gmsClient = (FidoGmsClient)client;
      TaskResultSource resultSource = (TaskResultSource)taskSource;
    // The callback pairs the request context with the task's result source; a RemoteException from
    // the register call propagates out of accept.
    StatusIntentCallback statusIntentCallback = new StatusIntentCallback(this.requestContext, resultSource);
      ((CredentialService)gmsClient.getService()).register(statusIntentCallback, this.creationOptions);
  }
}
