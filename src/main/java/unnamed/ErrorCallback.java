package unnamed;

/**
 * Receives the failure of an asynchronous request.
 */
public interface ErrorCallback {
    void onError(Throwable th);
}
