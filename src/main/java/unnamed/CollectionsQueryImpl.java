/*
 * Fetches one page of collections. execute builds a single Storefront GraphQL query and sends it
 * asynchronously through the GraphClient. The converted list and the hasNextPage flag go to the
 * callback on ApiClient2's handler, and failures go to onError. The returned Cancelable cancels
 * that underlying call.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shopify.buy3.GraphCall;
import com.shopify.buy3.GraphClient;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;
import com.shopify.buy3.QueryGraphCall;
import com.shopify.buy3.Storefront;

import java.util.List;

import soldafen.nginx.annularlight.entity.Collection;

/**
 * Pages through the shop's collections, each with its title, description, image and the first
 * page of its products.
 */
public final class CollectionsQueryImpl implements CollectionsQuery {

    private final ApiClient2 callbackProvider;
    private final GraphClient storefrontClient;

    public CollectionsQueryImpl(ApiClient2 callbackProvider, GraphClient storefrontClient) {
        this.callbackProvider = callbackProvider;
        this.storefrontClient = storefrontClient;
    }

    @Override
    public Cancelable execute(@Nullable String cursor, int pageSize,
                              @NonNull ResponseCallback<List<Collection>> callback) {
        // pageSize limits both the number of collections and the products fetched for each one. A
        // null cursor asks for the first page, and each edge's cursor is requested along with its
        // node.
        Storefront.QueryRootQuery query = Storefront.query(root -> root.collections(
                arg -> arg.first(pageSize).after(cursor),
                connection -> connection
                        .edges(edge -> edge.cursor().node(collection -> collection.title()
                                .description()
                                .image(Storefront.ImageQuery::src)
                                .products(arg -> arg.first(pageSize), ProductQueries::products)))
                        .pageInfo(Storefront.PageInfoQuery::hasNextPage)));
        QueryGraphCall call = storefrontClient.queryGraph(query);
        // Passing the handler makes both callbacks run on that handler's thread, not the network
        // thread.
        call.enqueue(new GraphCall.Callback<Storefront.QueryRoot>() {
            @Override
            public void onResponse(@NonNull GraphResponse<Storefront.QueryRoot> response) {
                // hasNextPage is read from the pageInfo selection made in the query above.
                Storefront.CollectionConnection collections = response.data().getCollections();
                callback.onResponse(ShopifyModelConverter.convertCollections(collections),
                        collections.getPageInfo().getHasNextPage());
            }

            @Override
            public void onFailure(@NonNull GraphError error) {
                callback.onError(error);
            }
        }, callbackProvider.handler());
        // The method reference adapts call.cancel to the Cancelable interface, so cancelling goes
        // straight to the GraphQL call.
        return call::cancel;
    }
}
