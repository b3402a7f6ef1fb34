/*
 * Declares a binder callback that reports a Status for disconnect, access revocation and sign-in;
 * sign-in also receives the account.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInStatusCallback extends IInterface {
    void onDisconnectComplete(Status status) throws RemoteException;

    void onRevokeAccessComplete(Status status) throws RemoteException;

    void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status signInstatus) throws RemoteException;
}
