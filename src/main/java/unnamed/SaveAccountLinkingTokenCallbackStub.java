/*
 * Receives the binder callback for saving an account linking token. The constructor passes the
 * interface descriptor to BinderStub2. dispatchTransaction unpacks incoming transactions and hands
 * them to the abstract onResult that a subclass implements.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.api.Status;

public abstract class SaveAccountLinkingTokenCallbackStub extends BinderStub2 implements ISaveAccountLinkingTokenCallback {
    public SaveAccountLinkingTokenCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.ISaveAccountLinkingTokenCallback");
    }

    // Transaction 1 carries the status and the result of saving the token
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // The Status is taken from the parcel before the result. zbb is then called on the
            // data, and all of this happens before onResult runs.
            Status status = (Status) ParcelUtils.zba(data, Status.CREATOR);
            SaveAccountLinkingTokenResult saveAccountLinkingTokenResult = (SaveAccountLinkingTokenResult) ParcelUtils.zba(data, SaveAccountLinkingTokenResult.CREATOR);
            ParcelUtils.zbb(data);
            onResult(status, saveAccountLinkingTokenResult);
            return true;
        }
        // Any other code returns false, leaving the transaction unhandled here.
        return false;
    }

    @Override
    public abstract void onResult(Status status, SaveAccountLinkingTokenResult result) throws RemoteException;
}
