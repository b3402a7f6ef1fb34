// Stand-in for the Shopify Mobile Buy SDK's QueryGraphCall (com.shopify.buy3, not served by any registry).
package com.shopify.buy3;

public interface QueryGraphCall extends GraphCall<Storefront.QueryRoot> {
}
