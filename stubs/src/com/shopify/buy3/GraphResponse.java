// Stand-in for the Shopify Mobile Buy SDK's GraphResponse (com.shopify.buy3, not served by any registry).
package com.shopify.buy3;

public final class GraphResponse<T> {
    private final T data;

    GraphResponse(T data) {
        this.data = data;
    }

    public T data() {
        return data;
    }
}
