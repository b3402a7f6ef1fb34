// Stand-in for the Shopify Mobile Buy SDK's GraphCall (com.shopify.buy3; the SDK is not served by any
// registry under the names the app calls): one request that can be enqueued once and cancelled.
package com.shopify.buy3;

import android.os.Handler;

public interface GraphCall<T> {

    /** Sends the request on a background thread; the callback runs through handler (or on that thread when null). */
    GraphCall<T> enqueue(Callback<T> callback, Handler handler);

    /** After cancel the callback is not called. */
    void cancel();

    boolean isCanceled();

    interface Callback<T> {
        void onResponse(GraphResponse<T> response);

        void onFailure(GraphError error);
    }
}
