/*
 * Sign-in callback stub whose three overrides each throw UnsupportedOperationException, so a
 * callback that reaches this class without being overridden fails at run time.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class UnsupportedSignInCallbacks extends BaseSignInCallbacks {
    @Override
    public void zbb(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zbc(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zbd(GoogleSignInAccount account, Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
