/*
 * Hands a remote IBinder and an interface descriptor to BinderProxyBase; it declares no calls of
 * its own.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class U2fZeroPartyServiceProxy extends BinderProxyBase implements IInterface {
    U2fZeroPartyServiceProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.fido.u2f.internal.zeroparty.IU2fZeroPartyService");
    }
}
