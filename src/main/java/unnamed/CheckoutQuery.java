/*
 * Describes the checkout fields fetched from the Storefront API and hands the shipping line's
 * field selection to a ProductFieldsDefiner.
 */
package unnamed;

import com.shopify.buy3.Storefront;

public final class CheckoutQuery implements Storefront.CheckoutQueryDefinition {
    @Override
    public void define(Storefront.CheckoutQuery query) {
        // Only the first 250 line items are requested, and each line item fetches just its variant
        // price, quantity and title.
        query.webUrl().requiresShipping().currencyCode()
                .lineItems(args -> args.first(250),
                        connection -> connection.edges(edge -> edge.node(lineItem -> lineItem
                                .variant(variant -> variant.price()).quantity().title())))
                .totalPrice().totalTax().subtotalPrice().shippingLine(new ProductFieldsDefiner());
    }
}
