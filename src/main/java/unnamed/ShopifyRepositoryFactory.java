package unnamed;

import com.shopify.buy3.GraphClient;

/**
 * Factory that builds every Shopify-backed repository against the same pair of clients.
 *
 * <p>Each {@code fetch*} / {@code pay*} method returns a freshly-built repository.
 */
public final class ShopifyRepositoryFactory implements RepositoryFactory {

    private final ApiClient2 httpClient;
    private final GraphClient shopifyClient;

    /**
     * Every repository this factory builds shares these two clients; no client is created here.
     */
    public ShopifyRepositoryFactory(ApiClient2 httpClient, GraphClient shopifyClient) {
        this.httpClient = httpClient;
        this.shopifyClient = shopifyClient;
    }

    @Override
    public CollectionsQuery fetchCollections() {
        return new CollectionsQueryImpl(httpClient, shopifyClient);
    }

    @Override
    public CheckoutExecutor payCheckout() {
        return new ShopifyCheckoutCreator(httpClient, shopifyClient);
    }
    @Override
    public ProductRepository fetchProducts() {
        return new ProductRepository(httpClient, shopifyClient);
    }
}
