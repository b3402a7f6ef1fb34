/*
 * Fetches Shopify Storefront data through a GraphClient and hands results to ResponseCallback
 * objects. Each method builds a GraphQL query with the Storefront builder and enqueues it with the
 * handler supplied by callbackProvider. It converts the response with ShopifyModelConverter and
 * returns a Cancelable that cancels the pending call. execute pages through a collection's
 * products by cursor, while executeProductDetails loads one product's title, description, tags,
 * images, options and variants.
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
import com.shopify.graphql.support.ID;

import java.util.List;

import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.entity.ProductDetails;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"NullableProblems", "unchecked", "CodeBlock2Expr"})
public final class ProductRepository implements ProductRepository2 {

    private final GraphClient storefrontClient;
    // Supplies the handler passed to every enqueue, which callbacks are delivered through.
    private final ApiClient2 callbackProvider;

    public ProductRepository(ApiClient2 callbackProvider,
                             GraphClient storefrontClient) {

        this.callbackProvider = callbackProvider;
        this.storefrontClient = storefrontClient;
    }

    // Requests one page of a collection's products after the given cursor. The page holds at most
    // pageSize products.
    @Override
    public Cancelable execute(@NonNull String collectionId,
                              @Nullable String cursor,
                              int pageSize,
                              @NonNull  ResponseCallback<List<Product>> callback) {
        // The page size is taken from pageSize
        Storefront.QueryRootQuery query = Storefront.query(root ->
                root.node(new ID(collectionId), node ->
                        node.onCollection(c -> {
                                    // The cursor selects where the page starts, and
                                    // ProductQueries::products chooses the fields read for each
                                    // product. For example, pageSize 20 with the cursor of the
                                    // last product already shown asks for the next 20 products.
                                    c.products(arg -> arg.first(pageSize).after(cursor), ProductQueries::products);
                                }
                        )
                ));
        QueryGraphCall call = storefrontClient.queryGraph(query);
        call.enqueue(new GraphCall.Callback<Storefront.QueryRoot>() {

            @Override
            public void onFailure(@NonNull GraphError error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(@NonNull GraphResponse<Storefront.QueryRoot> response) {
                // The node is cast to Collection because the query selected fields only on the
                // Collection branch of the node lookup.
                Storefront.Collection collection = (Storefront.Collection) response.data().getNode();
                Storefront.ProductConnection productConnection = collection.getProducts();
                // hasNextPage travels with the list so the caller can tell whether another page
                // exists.
                boolean hasNextPage = productConnection.getPageInfo().getHasNextPage();
                List<Product> products = ShopifyModelConverter.convertProducts(productConnection);
                callback.onResponse(products, hasNextPage);
            }
        }, callbackProvider.handler());

        // The returned handle only cancels the underlying call and holds no other state.
        return () -> {
            call.cancel();
        };
    }

    @Override
    public Cancelable executeProductDetails(@NonNull String productId,
                                            @NonNull ResponseCallback<ProductDetails> callback) {
        // A null id fails at once with a NullPointerException carrying "productId == null", before
        // any query is built.
        Intrinsics.checkNotNull(productId, "productId == null");

        // Selection set for one product: at most 250 images (source only) and at most 250
        // variants. Each variant carries its title, sale availability, selected option names and
        // values, and price. Options carry their name and values.
        Storefront.ProductQueryDefinition product = p -> {
            p.title()
                    .descriptionHtml()
                    .tags()
                    .images(arg -> arg.first(250),
                            conn -> conn.edges(edge -> edge.node(Storefront.ImageQuery::src))
                    )
                    .options(v -> v.name()
                            .values()
                    )
                    .variants(arg -> arg.first(250),
                            conn -> conn.edges(edge -> edge.node(v -> v.title()
                                    .availableForSale()
                                    .selectedOptions(opt -> opt.name()
                                            .value()
                                    )
                                    .price())));
        };

        GraphCall<Storefront.QueryRoot> call = storefrontClient.queryGraph(Storefront.query(query -> query.node(
                new ID(productId),
                node -> node.onProduct(product)
        )));

        call.enqueue(new GraphCall.Callback<Storefront.QueryRoot>() {
            @Override
            public void onFailure(@NonNull GraphError error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(@NonNull GraphResponse<Storefront.QueryRoot> response) {
                // Cast to Product because the query selects only the Product branch of the node.
                Storefront.Product product =(Storefront.Product) response.data().getNode();
                ProductDetails productDetails =
                        ShopifyModelConverter.convertProductDetails(product);
                // The second argument, which execute fills with hasNextPage, is false here because
                // details come back in one response and are not paged.
                callback.onResponse(productDetails,false);
            }
        }, callbackProvider.handler());

        return () -> {
            call.cancel();
        };
    }

}
