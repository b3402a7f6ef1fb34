/*
 * Holds one cart line: fixed product and variant details set once in the constructor, plus a
 * quantity that data binding watches through BR.quantity. Both quantity methods change the count,
 * send the notice and return the same item, so calls can be chained.
 */
package soldafen.nginx.annularlight.entity;

import androidx.databinding.BaseObservable;

import java.math.BigDecimal;
import java.util.List;

import soldafen.nginx.annularlight.BR;

/**
 * One variant in the cart. Only the quantity changes; each change notifies the bound cart row.
 */
public class CartItem extends BaseObservable {

    public final String productId;
    public final String productVariantId;
    public final String productTitle;
    public final String variantTitle;
    public final BigDecimal price;
    public final List<Option> options;
    public final String image;
    /**
     * Starts at 1, so a new item counts one unit. The field is public, so assigning it directly
     * sends no change notice; only the two methods below notify.
     */
    public int quantity = 1;

    public CartItem(String productId, String productVariantId, String productTitle, String variantTitle,
                    BigDecimal price, List<Option> options, String image) {
        this.productId = productId;
        this.productVariantId = productVariantId;
        this.productTitle = productTitle;
        this.variantTitle = variantTitle;
        this.price = price;
        this.options = options;
        this.image = image;
    }

    public int getQuantity() {
        return quantity;
    }

    public CartItem incrementQuantity(int count) {
        quantity += count;
        notifyPropertyChanged(BR.quantity);
        return this;
    }

    public CartItem decrementQuantity(int count) {
        // Nothing clamps the result: quantity 1 decremented by 2 becomes -1.
        quantity -= count;
        notifyPropertyChanged(BR.quantity);
        return this;
    }

    /** An option value of the variant, such as Length: 60 cm. */
    public static final class Option {
        public final String name;
        public final String value;

        public Option(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
