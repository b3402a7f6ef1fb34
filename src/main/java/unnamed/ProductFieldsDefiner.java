/*
 * Selects the title, handle and price fields on a Storefront shipping rate query.
 */
package unnamed;

import com.shopify.buy3.Storefront;

final class ProductFieldsDefiner implements Storefront.ShippingRateQueryDefinition {

    @Override
    public void define(Storefront.ShippingRateQuery productQuery) {
        productQuery.title().handle().price();
    }
}
