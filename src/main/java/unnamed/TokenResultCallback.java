/*
 * Callback that completes a pending result with the received string, or with a Status of code 3006
 * when the string is null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class TokenResultCallback extends ProxyCallbackBase {
    final PendingResult2 pendingResult;

    TokenResultCallback(PendingResult2 pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void zzc(String str) {
        // A null string never becomes a successful result; it always takes the status branch.
        if (str != null) {
            this.pendingResult.setResult(new StatusResult2(str));
        } else {
            this.pendingResult.setResult(new StatusResult2(new Status(3006)));
        }
    }
}
