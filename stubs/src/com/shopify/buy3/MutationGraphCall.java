// Stand-in for the Shopify Mobile Buy SDK's MutationGraphCall (com.shopify.buy3, not served by any registry).
package com.shopify.buy3;

public interface MutationGraphCall extends GraphCall<Storefront.Mutation> {
}
