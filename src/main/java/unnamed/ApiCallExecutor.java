package unnamed;

/**
 * Executes an API call on the given client.
 *
 */
public final class ApiCallExecutor {
  public final PendingCall executeCall(com.google.android.gms.common.api.c apiClient) {
    // Each call wraps this executor and the client in a fresh ServiceCallTask.
    return apiClient.execute(new ServiceCallTask(this, apiClient));
  }
}
