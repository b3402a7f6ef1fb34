/*
 * Turns a shopping Cart into a Shopify Storefront checkoutCreate mutation and reports the
 * converted Checkout through a ResponseCallback. execute maps cart items to Checkout.LineItem and
 * then to CheckoutLineItemInput. create then sends the mutation through the GraphClient. Results
 * arrive asynchronously on the handler ApiClient2 supplies, either as a converted Checkout or as a
 * GraphError.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.shopify.buy3.GraphCall;
import com.shopify.buy3.GraphClient;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import java.util.List;

import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.Checkout;

/**
 * Shopify checkout api wrapper
 */

public class ShopifyCheckoutCreator implements CheckoutExecutor {

    /**
     * Used only for the handler on which the Shopify callbacks are delivered.
     */
    private final ApiClient2 mCheckoutApi;
    private final GraphClient mGraphClient;

    public ShopifyCheckoutCreator(ApiClient2 checkoutApi, GraphClient graphClient) {
        mCheckoutApi = checkoutApi;
        mGraphClient = graphClient;
    }

    private void create(@NonNull final ResponseCallback<Checkout> callback,
                        @NonNull Storefront.CheckoutCreateInput input,
                        @NonNull Storefront.CheckoutCreatePayloadQueryDefinition query) {
        KeyboardUtils2.checkNotNull(input, "input == null");
        KeyboardUtils2.checkNotNull(query, "query == null");

        // The mutation is enqueued, so create returns at once; onResponse or onFailure runs later
        // on mCheckoutApi.handler().
        mGraphClient.mutateGraph(Storefront.mutation(mutation -> mutation.checkoutCreate(input, query)))
                .enqueue(new GraphCall.Callback<Storefront.Mutation>() {
                    @Override
                    public void onResponse(@NonNull GraphResponse<Storefront.Mutation> response) {
                        // Reads checkoutCreate().getCheckout() from the response data and reports
                        // an error when the mutation returned no checkout.
                        Storefront.Mutation data = response.data();
                        Storefront.CheckoutCreatePayload payload = data != null ? data.getCheckoutCreate() : null;
                        if (payload == null || payload.getCheckout() == null) {
                            callback.onError(new GraphError("checkoutCreate returned no checkout"));
                            return;
                        }
                        Checkout checkout = ShopifyModelConverter.convertToCheckout(payload.getCheckout());
                        callback.onResponse(checkout, false);
                    }

                    @Override
                    public void onFailure(@NonNull GraphError error) {
                        // A failure reported by the client reaches the caller as the same
                        // GraphError.
                        callback.onError(error);
                    }
                }, mCheckoutApi.handler());
    }

    @Override
    public Cancelable execute(@NonNull Cart cart,
                              @NonNull ResponseCallback<Checkout> callback) {
        List<Checkout.LineItem> lineItems = KeyboardUtils2.mapItems(cart.cartItems(), (item) -> {
            return new Checkout.LineItem(item.productVariantId, item.variantTitle, item.quantity, item.price);
        });
        // Only quantity and variant id go to Shopify, so the title and price kept on
        // Checkout.LineItem are dropped here. Example: a cart item with quantity 2 and variant id
        // X becomes CheckoutLineItemInput(2, ID(X)).
        List<Storefront.CheckoutLineItemInput> shopifyLineItems = KeyboardUtils2.mapItems(lineItems, (lineItem) -> {
            return new Storefront.CheckoutLineItemInput(lineItem.quantity, new ID(lineItem.variantId));
        });
        Storefront.CheckoutCreateInput checkout = (new Storefront.CheckoutCreateInput())
                .setLineItems(shopifyLineItems);
        // CheckoutQuery defines the checkout sub-selection, so it decides which checkout fields
        // the response carries for ShopifyModelConverter.
        create(callback, checkout, q -> q.checkout(new CheckoutQuery()));
        return null;
    }
}
