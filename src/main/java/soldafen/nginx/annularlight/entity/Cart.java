/*
 * Keeps a single process-wide cart of CartItem entries keyed by product variant id, in insertion
 * order. A read-write lock lets readers run together while add, remove and clear take the write
 * lock. Each mutating method marks the Observable changed and notifies observers with the cart
 * itself after releasing the lock.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Cart extends Observable {

    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * LinkedHashMap keeps items in first-added order, which cartItems() returns.
     */
    private final Map<String, CartItem> cartItems = new LinkedHashMap<>();

    private static Cart INstance = new Cart();

    private Cart() {

    }

    public static Cart getInstance() {
        return INstance;
    }

    /**
     * A variant already present is replaced by item.incrementQuantity(1) instead of the new
     * object, so adding one variant twice leaves one entry. Observers are notified in finally,
     * even if the update throws.
     */
    public void add(CartItem cartItem) {
        lock.writeLock().lock();
        try {
            CartItem item = cartItems.get(cartItem.productVariantId);
            if (item == null) {
                cartItems.put(cartItem.productVariantId, cartItem);
            } else {
                cartItems.put(cartItem.productVariantId, item.incrementQuantity(1));
            }
        } finally {
            lock.writeLock().unlock();
            setChanged();
            notifyObservers(this);
        }

    }

    /**
     * Returns a new list so callers iterate without holding the lock.
     */
    @NonNull
    public List<CartItem> cartItems() {
        lock.readLock().lock();
        try {
            return new ArrayList<>(cartItems.values());
        }
        finally {
            lock.readLock().unlock();
        }
    }

    public void clear(){
        lock.writeLock().lock();
        try {
            cartItems.clear();
        } finally {
            lock.writeLock().unlock();
            setChanged();
            notifyObservers(this);
        }
    }

    @Nullable
    public CartItem findByProductVariantId(String variantId) {
        lock.readLock().lock();
        try {
            return cartItems.get(variantId);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Decrements by one and drops the entry at quantity 0; quantity 1 becomes 0, the entry is
     * removed and 0 returned. An absent variant returns 0 but still notifies.
     */
    public int remove(CartItem cartItem){
        lock.writeLock().lock();
        try {
            CartItem item = cartItems.get(cartItem.productVariantId);
            if (item != null) {
                String productVariantId = item.productVariantId;
                item = item.decrementQuantity(1);
                cartItems.put(productVariantId, item);
                if (item.quantity == 0){
                    cartItems.remove(cartItem.productVariantId);
                }
            }
            return item == null ? 0 : item.quantity;
        } finally {
            lock.writeLock().unlock();
            setChanged();
            notifyObservers(this);
        }
    }

    /**
     * Sums price times quantity as double; 2.5 × 3 plus 1.25 × 2 gives 10.0, formatted as 10.00
     * with the default locale's decimal separator.
     */
    public String totalPrice(){
        double total = 0;
        lock.readLock().lock();
        try {
            for (CartItem item:cartItems.values()){
                total += item.price.doubleValue() * item.quantity;
            }
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            return decimalFormat.format(total);
        } finally {
            lock.readLock().unlock();
        }
    }

    public int totalQuantity(){
        int quantity = 0;
        lock.readLock().lock();
        try {
            for (CartItem item:cartItems.values()){
                quantity += item.quantity;
            }
        } finally {
            lock.readLock().unlock();
        }
        return quantity;
    }
}
