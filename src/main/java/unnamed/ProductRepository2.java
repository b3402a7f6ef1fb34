package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.entity.ProductDetails;

/**
 * Products of a collection, a page at a time, and one product's details.
 */
public interface ProductRepository2 {

    Cancelable execute(@NonNull String collectionId, @Nullable String cursor, int pageSize,
                       @NonNull ResponseCallback<List<Product>> callback);

    Cancelable executeProductDetails(@NonNull String productId, @NonNull ResponseCallback<ProductDetails> callback);
}
