package unnamed;

/**
 * The shop's use cases; each call hands back a fresh repository.
 */
public interface RepositoryFactory {

    CollectionsQuery fetchCollections();

    CheckoutExecutor payCheckout();

    ProductRepository2 fetchProducts();
}
