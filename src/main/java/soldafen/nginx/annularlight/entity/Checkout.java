/*
 * Immutable record of a checkout: every field is final and set once by its constructor, as are the
 * fields of its three nested types. LineItem holds one variant with its title, quantity and price,
 * ShippingRate holds one shipping choice, and ShippingRates holds a list of choices with a ready
 * flag. The checkout keeps both that rate list and a single ShippingRate, shippingLine.
 */
package soldafen.nginx.annularlight.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A checkout created from the cart. It is paid on its web page (webUrl), outside the app.
 */
public final class Checkout {

    public final String id;
    public final String webUrl;
    public final String currency;
    public final boolean requiresShipping;
    /**
     * The lists are kept as the references passed in; this class never changes them, but code
     * holding the same list still can.
     */
    public final List<LineItem> lineItems;
    public final ShippingRates shippingRates;
    public final ShippingRate shippingLine;
    /**
     * Tax, subtotal and total are BigDecimal, so amounts keep their exact decimal digits and are
     * not rounded as a double would be.
     */
    public final BigDecimal taxPrice;
    public final BigDecimal subtotalPrice;
    public final BigDecimal totalPrice;

    public Checkout(String id, String webUrl, String currency, boolean requiresShipping,
                    List<LineItem> lineItems, ShippingRates shippingRates, ShippingRate shippingLine,
                    BigDecimal taxPrice, BigDecimal subtotalPrice, BigDecimal totalPrice) {
        this.id = id;
        this.webUrl = webUrl;
        this.currency = currency;
        this.requiresShipping = requiresShipping;
        this.lineItems = lineItems;
        this.shippingRates = shippingRates;
        this.shippingLine = shippingLine;
        this.taxPrice = taxPrice;
        this.subtotalPrice = subtotalPrice;
        this.totalPrice = totalPrice;
    }

    public static final class LineItem {
        public final String variantId;
        public final String title;
        public final int quantity;
        public final BigDecimal price;

        public LineItem(String variantId, String title, int quantity, BigDecimal price) {
            this.variantId = variantId;
            this.title = title;
            this.quantity = quantity;
            this.price = price;
        }
    }

    public static final class ShippingRate {
        public final String handle;
        public final BigDecimal price;
        public final String title;

        public ShippingRate(String handle, BigDecimal price, String title) {
            this.handle = handle;
            this.price = price;
            this.title = title;
        }
    }

    public static final class ShippingRates {
        public final boolean ready;
        public final List<ShippingRate> shippingRates;

        public ShippingRates(boolean ready, List<ShippingRate> shippingRates) {
            this.ready = ready;
            this.shippingRates = shippingRates;
        }
    }
}
