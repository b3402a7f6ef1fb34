// Stand-in for the Shopify Mobile Buy SDK's GraphClient (com.shopify.buy3, not served by any
// registry): turns Storefront queries and mutations into calls. The working client is b.
package com.shopify.buy3;

public abstract class GraphClient {

    public abstract QueryGraphCall queryGraph(Storefront.QueryRootQuery query);

    public abstract MutationGraphCall mutateGraph(Storefront.MutationQuery query);
}
