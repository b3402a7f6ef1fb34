/*
 * Turns a SaveAccountLinkingTokenResult callback into a TaskCompletion. A successful Status sets
 * the result, and any other status sets the exception built by StatusExceptions.fromStatus.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.api.Status;

final class SaveAccountLinkingTokenCallback extends SaveAccountLinkingTokenCallbackStub {
    final TaskCompletion completion;

    SaveAccountLinkingTokenCallback(SavePasswordClient client, TaskCompletion completion) {
        this.completion = completion;
    }

    @Override
    public final void onResult(Status status, SaveAccountLinkingTokenResult result) throws RemoteException {
        boolean success = status.isSuccess();
        if (success) {
            this.completion.setResult(result);
            // Returning here ensures a successful call never also sets an exception on the same
            // completion.
            return;
        }
        this.completion.setException(StatusExceptions.fromStatus(status));
    }
}
