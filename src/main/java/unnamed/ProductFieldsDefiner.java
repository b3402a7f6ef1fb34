package unnamed;

import com.shopify.buy3.Storefront;

final class ProductFieldsDefiner implements Storefront.m5 {

    @Override
    public void define(Storefront.l5 productQuery) {
        // Each product query requests title, handle and price.
        productQuery.title().handle().price();
    }
}
