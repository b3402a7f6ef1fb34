/*
 * Contract for starting a checkout from a cart and reporting the resulting Checkout through a
 * callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.Checkout;

/**
 * 产生并开始执行checkout流程
 */
public interface CheckoutExecutor {
    Cancelable execute(@NonNull Cart cart, @NonNull ResponseCallback<Checkout> callback);
}
