/*
 * Converts Shopify Storefront query results into the app's Collection, Product, ProductDetails and
 * Checkout entities. Each converter walks the connection's edges, reads the node of each edge, and
 * copies ids (as strings), texts, image sources and prices into the app's own constructors.
 * Collections reuse convertProducts for their nested products, and checkouts use the two
 * shipping-rate helpers. Edge cursors are carried along on collections and products.
 */
package unnamed;

import com.shopify.buy3.Storefront;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import soldafen.nginx.annularlight.entity.Checkout;
import soldafen.nginx.annularlight.entity.Collection;
import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.entity.ProductDetails;

/**
 * An internal utility used to map Shopify's internal objects to those
 * exposed elsewhere.
 */
public final class ShopifyModelConverter {

    private ShopifyModelConverter() {
    }

    /**
     * Convert a list of Shopify Collections into our Collection model.
     *
     * @see Collection
     * @see com.shopify.buy3.Storefront.Collection
     */
    public static List<Collection> convertCollections(Storefront.CollectionConnection collectionConnection) {
        List<Collection> result = new ArrayList<>();

        for (Storefront.CollectionEdge edge : collectionConnection.getEdges()) {
            Storefront.Collection collection = edge.getNode();

            result.add(new Collection(
                    collection.getId().toString(),
                    collection.getTitle(),
                    collection.getDescription(),
                    collection.getImage() != null? collection.getImage().getSrc() : null,
                    edge.getCursor(),
                    convertProducts(collection.getProducts())
            ));
        }

        return result;
    }

    /**
     * Convert a Shopify Product into our ProductDetails model.
     *
     * @see ProductDetails
     * @see com.shopify.buy3.Storefront.Product
     */
    public static ProductDetails convertProductDetails(Storefront.Product product) {
        List<String> photos = ListHelper.mapItems(product.getImages().getEdges(), edge -> edge.getNode().getSrc());
        List<ProductDetails.Option> options = ListHelper.mapItems(product.getOptions(), option -> new ProductDetails.Option(option.getId().toString(), option.getName(), option.getValues()));
        List<ProductDetails.Variant> variants = ListHelper.mapItems(product.getVariants().getEdges(), edge -> {
            List<ProductDetails.SelectedOption> selectedOptions = ListHelper.mapItems(edge.getNode().getSelectedOptions(),
                    option -> new ProductDetails.SelectedOption(option.getName(), option.getValue()));
            // A variant whose availableForSale is null is treated as available; only an explicit
            // false marks it unavailable.
            return new ProductDetails.Variant(edge.getNode().getId().toString(), edge.getNode().getTitle(), (edge.getNode().getAvailableForSale() == null || edge.getNode().getAvailableForSale()), selectedOptions, edge.getNode().getPrice());
        });

        return new ProductDetails(
                product.getId().toString(),
                product.getTitle(),
                product.getDescriptionHtml(),
                product.getTags(),
                photos,
                options,
                variants
        );
    }

    /**
     * Convert a list of Shopify Products into our Product model.
     *
     * @see Product
     * @see com.shopify.buy3.Storefront.Product
     */
    public static List<Product> convertProducts(Storefront.ProductConnection products) {
        List<Product> result = new ArrayList<>();

        for (Storefront.ProductEdge edge : products.getEdges()) {
            Storefront.Product product = edge.getNode();

            // Products fetched without images or variants yield null lists here, which are handed
            // to ListHelper.reduce as they are.
            List<Storefront.ImageEdge> productImages = product.getImages() != null ? product.getImages().getEdges() : null;
            List<Storefront.ProductVariantEdge> productVariants = product.getVariants() != null ? product.getVariants().getEdges() : null;

            result.add(new Product(
                    product.getId().toString(),
                    product.getTitle(),
                    ListHelper.reduce(productImages, (src, imageEdge) -> imageEdge.getNode().getSrc(), null),
                    ListHelper.reduce(productVariants, (price, productVariantEdge) -> productVariantEdge.getNode().getPrice(), BigDecimal.ZERO),
                    edge.getCursor()
            ));
        }

        return result;
    }

    /**
     * Convert a Shopify checkout into our Checkout model.
     *
     * @see Checkout
     * @see com.shopify.buy3.Storefront.Checkout
     */
    public static Checkout convertToCheckout(Storefront.Checkout checkout) {
        List<Checkout.LineItem> lineItems = ListHelper.mapItems(checkout.getLineItems().getEdges(), lineItemEdge -> new Checkout.LineItem(lineItemEdge.getNode().getVariant().getId().toString(), lineItemEdge.getNode().getTitle(), lineItemEdge.getNode().getQuantity(), lineItemEdge.getNode().getVariant().getPrice()));
        Checkout.ShippingRate selectedShippingRate = null;
        // A selected shipping rate is built only when the checkout already has a shipping line;
        // otherwise it stays null.
        if (checkout.getShippingLine() != null) {
            selectedShippingRate = convertToShippingRate(checkout.getShippingLine());
        }
        return new Checkout(
                checkout.getId().toString(),
                checkout.getWebUrl(),
                checkout.getCurrencyCode().toString(),
                checkout.getRequiresShipping(),
                lineItems,
                convertToShippingRates(checkout.getAvailableShippingRates()),
                selectedShippingRate,
                checkout.getTotalTax(),
                checkout.getSubtotalPrice(),
                checkout.getTotalPrice()
        );
    }

    /**
     * Copies handle, price and title in that order; the lambda in convertToShippingRates builds
     * the same fields in the same order.
     */
    private static Checkout.ShippingRate convertToShippingRate(Storefront.ShippingRate shippingRate) {
        return new Checkout.ShippingRate(
                shippingRate.getHandle(),
                shippingRate.getPrice(),
                shippingRate.getTitle()
        );
    }

    private static Checkout.ShippingRates convertToShippingRates(Storefront.AvailableShippingRates availableShippingRates) {
        // Missing shipping-rate data is reported as not ready with an empty list, so callers
        // always receive a ShippingRates object.
        if (availableShippingRates == null) {
            return new Checkout.ShippingRates(false, Collections.EMPTY_LIST);
        }
        // A null rate list inside ready data is also mapped as empty, while the ready flag still
        // comes from the response.
        List<Checkout.ShippingRate> shippingRates = ListHelper.mapItems(availableShippingRates.getShippingRates() != null ? availableShippingRates.getShippingRates() : Collections.EMPTY_LIST, shippingRate -> new Checkout.ShippingRate(shippingRate.getHandle(), shippingRate.getPrice(), shippingRate.getTitle()));
        return new Checkout.ShippingRates(availableShippingRates.getReady(), shippingRates);
    }
}
