/*
 * Runs a call on a connected service. doExecute casts the client to ServiceClient, takes its
 * service as RemoteService and passes it a ServiceCallback that wraps this task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

final class ServiceCallTask extends ApiCallTask {
    ServiceCallTask(ApiCallExecutor apiCallExecutor, com.google.android.gms.common.api.c apiClient) {
        super(apiClient);
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((RemoteService) ((ServiceClient) client).getService()).performCall(new ServiceCallback(this));
    }
}
