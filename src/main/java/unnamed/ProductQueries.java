package unnamed;

import com.shopify.buy3.Storefront;

/**
 * The fields of a product list entry: cursor, title, first image, first variant's price, and
 * whether a next page follows. ShopifyModelConverter.convertProducts reads exactly these.
 */
public final class ProductQueries {

    private ProductQueries() {
    }

    public static void products(Storefront.ProductConnectionQuery connection) {
        connection.edges(edge -> edge.cursor().node(product -> product.title()
                        .images(arg -> arg.first(1), images -> images.edges(image -> image.node(Storefront.ImageQuery::src)))
                        .variants(arg -> arg.first(1), variants -> variants.edges(variant -> variant.node(Storefront.ProductVariantQuery::price)))))
                .pageInfo(Storefront.PageInfoQuery::hasNextPage);
    }
}
