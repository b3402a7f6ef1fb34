// Stand-in for the Shopify Mobile Buy SDK's GraphError (com.shopify.buy3, not served by any registry):
// why a request failed (network, HTTP status, a response that could not be read, a query that the
// stand-in cannot answer).
package com.shopify.buy3;

public class GraphError extends Exception {
    public GraphError(String message) {
        super(message);
    }

    public GraphError(String message, Throwable cause) {
        super(message, cause);
    }
}
