/*
 * Extends ErrorCallback with onResponse, which receives a typed result and a boolean flag.
 */
package unnamed;

public interface ResponseCallback<T> extends ErrorCallback {
    @Override
    void onError(Throwable th);

    void onResponse(T t, boolean z);
}
