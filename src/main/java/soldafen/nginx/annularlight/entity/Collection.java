package soldafen.nginx.annularlight.entity;

import java.util.List;

/**
 * A shop collection with the first page of its products and the paging cursor of its list entry.
 */
public final class Collection {

    public final String id;
    public final String title;
    public final String description;
    public final String image;
    public final String cursor;
    public final List<Product> products;

    public Collection(String id, String title, String description, String image, String cursor,
                      List<Product> products) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.cursor = cursor;
        this.products = products;
    }

    @Override
    public String toString() {
        return "Collection{id='" + id + "', title='" + title + "', products=" + products + '}';
    }
}
