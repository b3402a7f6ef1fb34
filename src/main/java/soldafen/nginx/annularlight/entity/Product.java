package soldafen.nginx.annularlight.entity;

import java.math.BigDecimal;

/**
 * One product of a shop list: its first image, its price and the paging cursor of its list entry.
 */
public final class Product {

    public final String id;
    public final String title;
    public final String image;
    public final BigDecimal price;
    public final String cursor;

    public Product(String id, String title, String image, BigDecimal price, String cursor) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.price = price;
        this.cursor = cursor;
    }

    @Override
    public String toString() {
        return "Product{id='" + id + "', title='" + title + "', price=" + price + '}';
    }
}
