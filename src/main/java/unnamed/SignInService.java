/*
 * Binder interface with one remote callback that delivers a zak sign-in result and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public interface SignInService extends IInterface {
    void onSignInResult(zak resultData) throws RemoteException;
}
