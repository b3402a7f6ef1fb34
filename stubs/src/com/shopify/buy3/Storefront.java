// Stand-in for the Shopify Mobile Buy SDK's Storefront schema (com.shopify.buy3.Storefront; the SDK
// is not served by any registry under the names the app calls).
// Typed query builders that record a Selection, the response objects read from the selected JSON,
// and the checkout inputs. Only the fields the app selects or reads are here.
package com.shopify.buy3;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;
import com.shopify.graphql.support.Selection;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds queries by having each builder method add a field, argument or fragment to a Selection
 * tree and pass a child builder to the caller's Definition, then reads responses by wrapping the
 * returned JSON objects in typed views. In this stub the builders only record the Selection and
 * write no GraphQL text themselves. The response classes check nothing when they are built, unlike
 * the SDK's generated responses, which parse and validate every field in their constructors, so
 * here a value of the wrong type fails only when its getter runs.
 */
public final class Storefront {

    private Storefront() {
    }

    public static QueryRootQuery query(Definition<QueryRootQuery> definition) {
        QueryRootQuery query = new QueryRootQuery(new Selection(null, null));
        definition.define(query);
        return query;
    }

    public static MutationQuery mutation(Definition<MutationQuery> definition) {
        MutationQuery query = new MutationQuery(new Selection(null, null));
        definition.define(query);
        return query;
    }

    /** Fills in the fields of one query builder. */
    public interface Definition<Q> {
        void define(Q query);
    }

    public interface ProductQueryDefinition extends Definition<ProductQuery> {
    }

    public interface CheckoutQueryDefinition extends Definition<CheckoutQuery> {
    }

    public interface CheckoutCreatePayloadQueryDefinition extends Definition<CheckoutCreatePayloadQuery> {
    }

    /** Definition of a shipping rate selection. */
    public interface ShippingRateQueryDefinition extends Definition<ShippingRateQuery> {
    }

    /** Paging arguments of a connection field. */
    public static final class ConnectionArguments {
        private final Selection field;

        ConnectionArguments(Selection field) {
            this.field = field;
        }

        /**
         * One argument class serves every connection here and offers only first and after, whereas
         * the SDK's generated builders take a separate argument class per field, with further
         * options such as sort keys.
         */
        public ConnectionArguments first(Integer value) {
            field.arg("first", value);
            return this;
        }

        public ConnectionArguments after(String value) {
            field.arg("after", value);
            return this;
        }
    }

    private static Selection connection(Selection parent, String name, Definition<ConnectionArguments> args) {
        Selection field = parent.field(name);
        args.define(new ConnectionArguments(field));
        return field;
    }

    // ---------------------------------------------------------------- query builders

    public static final class QueryRootQuery extends Query<QueryRootQuery> {
        QueryRootQuery(Selection selection) {
            super(selection);
        }

        public QueryRootQuery node(ID id, Definition<NodeQuery> definition) {
            Selection field = selection.field("node").arg("id", id.toString());
            definition.define(new NodeQuery(field));
            return this;
        }

        public QueryRootQuery collections(Definition<ConnectionArguments> args,
                                          Definition<CollectionConnectionQuery> definition) {
            definition.define(new CollectionConnectionQuery(connection(selection, "collections", args)));
            return this;
        }
    }

    public static final class NodeQuery extends Query<NodeQuery> {
        NodeQuery(Selection selection) {
            super(selection);
        }

        public NodeQuery onCollection(Definition<CollectionQuery> definition) {
            definition.define(new CollectionQuery(selection.fragment("Collection")));
            return this;
        }

        public NodeQuery onProduct(Definition<ProductQuery> definition) {
            definition.define(new ProductQuery(selection.fragment("Product")));
            return this;
        }
    }

    public static final class CollectionConnectionQuery extends Query<CollectionConnectionQuery> {
        CollectionConnectionQuery(Selection selection) {
            super(selection);
        }

        public CollectionConnectionQuery edges(Definition<CollectionEdgeQuery> definition) {
            definition.define(new CollectionEdgeQuery(selection.field("edges")));
            return this;
        }

        public CollectionConnectionQuery pageInfo(Definition<PageInfoQuery> definition) {
            definition.define(new PageInfoQuery(selection.field("pageInfo")));
            return this;
        }
    }

    public static final class CollectionEdgeQuery extends Query<CollectionEdgeQuery> {
        CollectionEdgeQuery(Selection selection) {
            super(selection);
        }

        public CollectionEdgeQuery cursor() {
            return field("cursor");
        }

        public CollectionEdgeQuery node(Definition<CollectionQuery> definition) {
            definition.define(new CollectionQuery(selection.field("node")));
            return this;
        }
    }

    public static final class CollectionQuery extends Query<CollectionQuery> {
        CollectionQuery(Selection selection) {
            super(selection);
        }

        public CollectionQuery title() {
            return field("title");
        }

        public CollectionQuery description() {
            return field("description");
        }

        public CollectionQuery image(Definition<ImageQuery> definition) {
            definition.define(new ImageQuery(selection.field("image")));
            return this;
        }

        public CollectionQuery products(Definition<ConnectionArguments> args,
                                        Definition<ProductConnectionQuery> definition) {
            definition.define(new ProductConnectionQuery(connection(selection, "products", args)));
            return this;
        }
    }

    public static final class ProductConnectionQuery extends Query<ProductConnectionQuery> {
        ProductConnectionQuery(Selection selection) {
            super(selection);
        }

        public ProductConnectionQuery edges(Definition<ProductEdgeQuery> definition) {
            definition.define(new ProductEdgeQuery(selection.field("edges")));
            return this;
        }

        public ProductConnectionQuery pageInfo(Definition<PageInfoQuery> definition) {
            definition.define(new PageInfoQuery(selection.field("pageInfo")));
            return this;
        }
    }

    public static final class ProductEdgeQuery extends Query<ProductEdgeQuery> {
        ProductEdgeQuery(Selection selection) {
            super(selection);
        }

        public ProductEdgeQuery cursor() {
            return field("cursor");
        }

        public ProductEdgeQuery node(Definition<ProductQuery> definition) {
            definition.define(new ProductQuery(selection.field("node")));
            return this;
        }
    }

    public static final class PageInfoQuery extends Query<PageInfoQuery> {
        PageInfoQuery(Selection selection) {
            super(selection);
        }

        public PageInfoQuery hasNextPage() {
            return field("hasNextPage");
        }
    }

    public static final class ProductQuery extends Query<ProductQuery> {
        ProductQuery(Selection selection) {
            super(selection);
        }

        public ProductQuery title() {
            return field("title");
        }

        public ProductQuery descriptionHtml() {
            return field("descriptionHtml");
        }

        public ProductQuery tags() {
            return field("tags");
        }

        public ProductQuery images(Definition<ConnectionArguments> args, Definition<ImageConnectionQuery> definition) {
            definition.define(new ImageConnectionQuery(connection(selection, "images", args)));
            return this;
        }

        public ProductQuery options(Definition<ProductOptionQuery> definition) {
            definition.define(new ProductOptionQuery(selection.field("options")));
            return this;
        }

        public ProductQuery variants(Definition<ConnectionArguments> args,
                                     Definition<ProductVariantConnectionQuery> definition) {
            definition.define(new ProductVariantConnectionQuery(connection(selection, "variants", args)));
            return this;
        }
    }

    public static final class ImageConnectionQuery extends Query<ImageConnectionQuery> {
        ImageConnectionQuery(Selection selection) {
            super(selection);
        }

        public ImageConnectionQuery edges(Definition<ImageEdgeQuery> definition) {
            definition.define(new ImageEdgeQuery(selection.field("edges")));
            return this;
        }
    }

    public static final class ImageEdgeQuery extends Query<ImageEdgeQuery> {
        ImageEdgeQuery(Selection selection) {
            super(selection);
        }

        public ImageEdgeQuery node(Definition<ImageQuery> definition) {
            definition.define(new ImageQuery(selection.field("node")));
            return this;
        }
    }

    public static final class ImageQuery extends Query<ImageQuery> {
        ImageQuery(Selection selection) {
            super(selection);
        }

        public ImageQuery src() {
            return field("src");
        }
    }

    public static final class ProductOptionQuery extends Query<ProductOptionQuery> {
        ProductOptionQuery(Selection selection) {
            super(selection);
        }

        public ProductOptionQuery name() {
            return field("name");
        }

        public ProductOptionQuery values() {
            return field("values");
        }
    }

    public static final class ProductVariantConnectionQuery extends Query<ProductVariantConnectionQuery> {
        ProductVariantConnectionQuery(Selection selection) {
            super(selection);
        }

        public ProductVariantConnectionQuery edges(Definition<ProductVariantEdgeQuery> definition) {
            definition.define(new ProductVariantEdgeQuery(selection.field("edges")));
            return this;
        }
    }

    public static final class ProductVariantEdgeQuery extends Query<ProductVariantEdgeQuery> {
        ProductVariantEdgeQuery(Selection selection) {
            super(selection);
        }

        public ProductVariantEdgeQuery node(Definition<ProductVariantQuery> definition) {
            definition.define(new ProductVariantQuery(selection.field("node")));
            return this;
        }
    }

    public static final class ProductVariantQuery extends Query<ProductVariantQuery> {
        ProductVariantQuery(Selection selection) {
            super(selection);
        }

        public ProductVariantQuery title() {
            return field("title");
        }

        public ProductVariantQuery availableForSale() {
            return field("availableForSale");
        }

        public ProductVariantQuery price() {
            return field("price");
        }

        public ProductVariantQuery selectedOptions(Definition<SelectedOptionQuery> definition) {
            definition.define(new SelectedOptionQuery(selection.field("selectedOptions")));
            return this;
        }
    }

    public static final class SelectedOptionQuery extends Query<SelectedOptionQuery> {
        SelectedOptionQuery(Selection selection) {
            super(selection);
        }

        public SelectedOptionQuery name() {
            return field("name");
        }

        public SelectedOptionQuery value() {
            return field("value");
        }
    }

    public static final class MutationQuery extends Query<MutationQuery> {
        MutationQuery(Selection selection) {
            super(selection);
        }

        public MutationQuery checkoutCreate(CheckoutCreateInput input, Definition<CheckoutCreatePayloadQuery> definition) {
            Selection field = selection.field("checkoutCreate").arg("input", input);
            definition.define(new CheckoutCreatePayloadQuery(field));
            return this;
        }
    }

    public static final class CheckoutCreatePayloadQuery extends Query<CheckoutCreatePayloadQuery> {
        CheckoutCreatePayloadQuery(Selection selection) {
            super(selection);
        }

        public CheckoutCreatePayloadQuery checkout(Definition<CheckoutQuery> definition) {
            definition.define(new CheckoutQuery(selection.field("checkout")));
            return this;
        }
    }

    public static final class CheckoutQuery extends Query<CheckoutQuery> {
        CheckoutQuery(Selection selection) {
            super(selection);
        }

        public CheckoutQuery webUrl() {
            return field("webUrl");
        }

        public CheckoutQuery requiresShipping() {
            return field("requiresShipping");
        }

        public CheckoutQuery currencyCode() {
            return field("currencyCode");
        }

        public CheckoutQuery totalPrice() {
            return field("totalPrice");
        }

        public CheckoutQuery totalTax() {
            return field("totalTax");
        }

        public CheckoutQuery subtotalPrice() {
            return field("subtotalPrice");
        }

        public CheckoutQuery lineItems(Definition<ConnectionArguments> args,
                                       Definition<CheckoutLineItemConnectionQuery> definition) {
            definition.define(new CheckoutLineItemConnectionQuery(connection(selection, "lineItems", args)));
            return this;
        }

        public CheckoutQuery shippingLine(Definition<ShippingRateQuery> definition) {
            definition.define(new ShippingRateQuery(selection.field("shippingLine")));
            return this;
        }
    }

    public static final class CheckoutLineItemConnectionQuery extends Query<CheckoutLineItemConnectionQuery> {
        CheckoutLineItemConnectionQuery(Selection selection) {
            super(selection);
        }

        public CheckoutLineItemConnectionQuery edges(Definition<CheckoutLineItemEdgeQuery> definition) {
            definition.define(new CheckoutLineItemEdgeQuery(selection.field("edges")));
            return this;
        }
    }

    public static final class CheckoutLineItemEdgeQuery extends Query<CheckoutLineItemEdgeQuery> {
        CheckoutLineItemEdgeQuery(Selection selection) {
            super(selection);
        }

        public CheckoutLineItemEdgeQuery node(Definition<CheckoutLineItemQuery> definition) {
            definition.define(new CheckoutLineItemQuery(selection.field("node")));
            return this;
        }
    }

    public static final class CheckoutLineItemQuery extends Query<CheckoutLineItemQuery> {
        CheckoutLineItemQuery(Selection selection) {
            super(selection);
        }

        public CheckoutLineItemQuery title() {
            return field("title");
        }

        public CheckoutLineItemQuery quantity() {
            return field("quantity");
        }

        public CheckoutLineItemQuery variant(Definition<ProductVariantQuery> definition) {
            definition.define(new ProductVariantQuery(selection.field("variant")));
            return this;
        }
    }

    /** Shipping rate selection. */
    public static final class ShippingRateQuery extends Query<ShippingRateQuery> {
        ShippingRateQuery(Selection selection) {
            super(selection);
        }

        public ShippingRateQuery title() {
            return field("title");
        }

        public ShippingRateQuery handle() {
            return field("handle");
        }

        public ShippingRateQuery price() {
            return field("price");
        }
    }

    // ---------------------------------------------------------------- inputs

    public static final class CheckoutLineItemInput {
        private final Integer quantity;
        private final ID variantId;

        public CheckoutLineItemInput(Integer quantity, ID variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public ID getVariantId() {
            return variantId;
        }
    }

    public static final class CheckoutCreateInput {
        private List<CheckoutLineItemInput> lineItems = new ArrayList<>();

        public CheckoutCreateInput setLineItems(List<CheckoutLineItemInput> lineItems) {
            this.lineItems = lineItems;
            return this;
        }

        public List<CheckoutLineItemInput> getLineItems() {
            return lineItems;
        }

        /** The input as JSON: {"lineItems":[{"variantId":..,"quantity":..}]}. */
        public JsonObject toJson() {
            JsonArray items = new JsonArray();
            for (CheckoutLineItemInput item : lineItems) {
                JsonObject o = new JsonObject();
                o.addProperty("variantId", item.getVariantId().toString());
                o.addProperty("quantity", item.getQuantity());
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("lineItems", items);
            return o;
        }

        @Override
        public String toString() {
            return toJson().toString();
        }
    }

    // ---------------------------------------------------------------- responses

    public interface Node {
        ID getId();
    }

    public static final class QueryRoot extends AbstractResponse {
        public QueryRoot(JsonObject json) {
            super(json);
        }

        /** A Collection or a Product, after the node's __typename; null when there is none. */
        public Node getNode() {
            // A node whose __typename is missing or names any type other than Product becomes a
            // Collection in this stub, while the SDK picks the response class for each node type
            // from its __typename.
            return obj("node", o -> o.has("__typename") && "Product".equals(o.get("__typename").getAsString())
                    ? new Product(o) : new Collection(o));
        }

        public CollectionConnection getCollections() {
            return obj("collections", CollectionConnection::new);
        }
    }

    public static final class Mutation extends AbstractResponse {
        public Mutation(JsonObject json) {
            super(json);
        }

        public CheckoutCreatePayload getCheckoutCreate() {
            return obj("checkoutCreate", CheckoutCreatePayload::new);
        }
    }

    public static final class CheckoutCreatePayload extends AbstractResponse {
        CheckoutCreatePayload(JsonObject json) {
            super(json);
        }

        public Checkout getCheckout() {
            return obj("checkout", Checkout::new);
        }
    }

    public static final class PageInfo extends AbstractResponse {
        PageInfo(JsonObject json) {
            super(json);
        }

        public Boolean getHasNextPage() {
            return bool("hasNextPage");
        }
    }

    public static final class CollectionConnection extends AbstractResponse {
        CollectionConnection(JsonObject json) {
            super(json);
        }

        public List<CollectionEdge> getEdges() {
            return list("edges", CollectionEdge::new);
        }

        public PageInfo getPageInfo() {
            return obj("pageInfo", PageInfo::new);
        }
    }

    public static final class CollectionEdge extends AbstractResponse {
        CollectionEdge(JsonObject json) {
            super(json);
        }

        public String getCursor() {
            return str("cursor");
        }

        public Collection getNode() {
            return obj("node", Collection::new);
        }
    }

    public static final class Collection extends AbstractResponse implements Node {
        Collection(JsonObject json) {
            super(json);
        }

        @Override
        public ID getId() {
            return id();
        }

        public String getTitle() {
            return str("title");
        }

        public String getDescription() {
            return str("description");
        }

        public Image getImage() {
            return obj("image", Image::new);
        }

        public ProductConnection getProducts() {
            return obj("products", ProductConnection::new);
        }
    }

    public static final class Image extends AbstractResponse {
        Image(JsonObject json) {
            super(json);
        }

        public String getSrc() {
            return str("src");
        }
    }

    public static final class ProductConnection extends AbstractResponse {
        ProductConnection(JsonObject json) {
            super(json);
        }

        public List<ProductEdge> getEdges() {
            return list("edges", ProductEdge::new);
        }

        public PageInfo getPageInfo() {
            return obj("pageInfo", PageInfo::new);
        }
    }

    public static final class ProductEdge extends AbstractResponse {
        ProductEdge(JsonObject json) {
            super(json);
        }

        public String getCursor() {
            return str("cursor");
        }

        public Product getNode() {
            return obj("node", Product::new);
        }
    }

    public static final class Product extends AbstractResponse implements Node {
        Product(JsonObject json) {
            super(json);
        }

        @Override
        public ID getId() {
            return id();
        }

        public String getTitle() {
            return str("title");
        }

        public String getDescriptionHtml() {
            return str("descriptionHtml");
        }

        public List<String> getTags() {
            return strings("tags");
        }

        public ImageConnection getImages() {
            return obj("images", ImageConnection::new);
        }

        public List<ProductOption> getOptions() {
            return list("options", ProductOption::new);
        }

        public ProductVariantConnection getVariants() {
            return obj("variants", ProductVariantConnection::new);
        }
    }

    public static final class ImageConnection extends AbstractResponse {
        ImageConnection(JsonObject json) {
            super(json);
        }

        public List<ImageEdge> getEdges() {
            return list("edges", ImageEdge::new);
        }
    }

    public static final class ImageEdge extends AbstractResponse {
        ImageEdge(JsonObject json) {
            super(json);
        }

        public Image getNode() {
            return obj("node", Image::new);
        }
    }

    public static final class ProductOption extends AbstractResponse implements Node {
        ProductOption(JsonObject json) {
            super(json);
        }

        @Override
        public ID getId() {
            return id();
        }

        public String getName() {
            return str("name");
        }

        public List<String> getValues() {
            return strings("values");
        }
    }

    public static final class ProductVariantConnection extends AbstractResponse {
        ProductVariantConnection(JsonObject json) {
            super(json);
        }

        public List<ProductVariantEdge> getEdges() {
            return list("edges", ProductVariantEdge::new);
        }
    }

    public static final class ProductVariantEdge extends AbstractResponse {
        ProductVariantEdge(JsonObject json) {
            super(json);
        }

        public ProductVariant getNode() {
            return obj("node", ProductVariant::new);
        }
    }

    public static final class ProductVariant extends AbstractResponse implements Node {
        ProductVariant(JsonObject json) {
            super(json);
        }

        @Override
        public ID getId() {
            return id();
        }

        public String getTitle() {
            return str("title");
        }

        public Boolean getAvailableForSale() {
            return bool("availableForSale");
        }

        public BigDecimal getPrice() {
            return decimal("price");
        }

        public List<SelectedOption> getSelectedOptions() {
            return list("selectedOptions", SelectedOption::new);
        }
    }

    public static final class SelectedOption extends AbstractResponse {
        SelectedOption(JsonObject json) {
            super(json);
        }

        public String getName() {
            return str("name");
        }

        public String getValue() {
            return str("value");
        }
    }

    public static final class Checkout extends AbstractResponse implements Node {
        Checkout(JsonObject json) {
            super(json);
        }

        @Override
        public ID getId() {
            return id();
        }

        public String getWebUrl() {
            return str("webUrl");
        }

        public Boolean getRequiresShipping() {
            return bool("requiresShipping");
        }

        public String getCurrencyCode() {
            return str("currencyCode");
        }

        public BigDecimal getTotalPrice() {
            return decimal("totalPrice");
        }

        public BigDecimal getTotalTax() {
            return decimal("totalTax");
        }

        public BigDecimal getSubtotalPrice() {
            return decimal("subtotalPrice");
        }

        public CheckoutLineItemConnection getLineItems() {
            return obj("lineItems", CheckoutLineItemConnection::new);
        }

        public ShippingRate getShippingLine() {
            return obj("shippingLine", ShippingRate::new);
        }

        /**
         * No builder in this stub selects availableShippingRates, unlike the SDK's CheckoutQuery,
         * so this getter gives null unless the JSON already holds that key.
         */
        public AvailableShippingRates getAvailableShippingRates() {
            return obj("availableShippingRates", AvailableShippingRates::new);
        }
    }

    public static final class CheckoutLineItemConnection extends AbstractResponse {
        CheckoutLineItemConnection(JsonObject json) {
            super(json);
        }

        public List<CheckoutLineItemEdge> getEdges() {
            return list("edges", CheckoutLineItemEdge::new);
        }
    }

    public static final class CheckoutLineItemEdge extends AbstractResponse {
        CheckoutLineItemEdge(JsonObject json) {
            super(json);
        }

        public CheckoutLineItem getNode() {
            return obj("node", CheckoutLineItem::new);
        }
    }

    public static final class CheckoutLineItem extends AbstractResponse implements Node {
        CheckoutLineItem(JsonObject json) {
            super(json);
        }

        @Override
        public ID getId() {
            return id();
        }

        public String getTitle() {
            return str("title");
        }

        public Integer getQuantity() {
            return integer("quantity");
        }

        public ProductVariant getVariant() {
            return obj("variant", ProductVariant::new);
        }
    }

    public static final class AvailableShippingRates extends AbstractResponse {
        AvailableShippingRates(JsonObject json) {
            super(json);
        }

        public Boolean getReady() {
            return bool("ready");
        }

        public List<ShippingRate> getShippingRates() {
            return list("shippingRates", ShippingRate::new);
        }
    }

    public static final class ShippingRate extends AbstractResponse {
        ShippingRate(JsonObject json) {
            super(json);
        }

        public String getHandle() {
            return str("handle");
        }

        public String getTitle() {
            return str("title");
        }

        public BigDecimal getPrice() {
            return decimal("price");
        }
    }
}
