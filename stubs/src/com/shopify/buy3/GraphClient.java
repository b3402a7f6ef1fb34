// Stand-in for the Shopify Mobile Buy SDK's GraphClient (the SDK is not served by any registry
// under the names the app calls): turns Storefront queries and mutations into calls. It does
// not speak GraphQL: it turns the selections the app builds into plain JSON calls on the shop's
// HTTP API (the server stand-in serves it on shop.example) and hands back only the selected fields.
//   node(id) on Product                 GET  /api/products/{id}
//   node(id) on Collection { products } GET  /api/collections/{id}/products?first&after
//   collections(first, after)           GET  /api/collections?first&after&productsFirst
//   checkoutCreate(input)               POST /api/checkouts {lineItems:[{variantId, quantity}]}
// A checkout is only created: paying happens on its web page, never here.
package com.shopify.buy3;

import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shopify.graphql.support.Selection;

import java.io.IOException;
import java.util.function.Function;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GraphClient {

    private static final String TAG = "GraphClient";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final HttpUrl base;
    private final OkHttpClient http;

    public GraphClient(String shopDomain) {
        this(shopDomain, new OkHttpClient());
    }

    /**
     * This takes no access token and adds no authentication header to its requests, whereas the
     * SDK's GraphClient is made through its builder, which requires a Storefront access token and
     * sends it with every call.
     */
    public GraphClient(String shopDomain, OkHttpClient http) {
        this.base = HttpUrl.get("https://" + shopDomain + "/");
        this.http = http;
    }

    public QueryGraphCall queryGraph(Storefront.QueryRootQuery query) {
        return new QueryCall(query.selection());
    }

    public MutationGraphCall mutateGraph(Storefront.MutationQuery query) {
        return new MutationCall(query.selection());
    }

    // ---------------------------------------------------------------- selections to requests

    /** One HTTP request and how its JSON becomes the data of the selection. */
    private static final class Plan {
        final Request request;
        final Function<JsonElement, JsonObject> toData;

        Plan(Request request, Function<JsonElement, JsonObject> toData) {
            this.request = request;
            this.toData = toData;
        }
    }

    /**
     * The SDK would post the whole query as GraphQL to the shop's Storefront endpoint; this sends
     * one REST request chosen by the fields the selection holds. A node with a Product branch is
     * checked first, then a node with Collection products, and the collections list is tried only
     * when the node matches neither or is absent.
     */
    private Plan planQuery(Selection root) throws GraphError {
        Selection node = root.find("node");
        if (node != null) {
            String id = String.valueOf(node.args.get("id"));
            if (node.find("Product") != null) {
                HttpUrl url = base.newBuilder().addPathSegments("api/products").addPathSegment(id).build();
                return new Plan(get(url), json -> wrap("node", product(json.getAsJsonObject())));
            }
            Selection products = node.find("Collection", "products");
            if (products != null) {
                HttpUrl.Builder url = base.newBuilder().addPathSegments("api/collections").addPathSegment(id)
                        .addPathSegment("products");
                paging(url, products);
                return new Plan(get(url.build()), json -> {
                    JsonObject page = json.getAsJsonObject();
                    JsonObject collection = new JsonObject();
                    collection.addProperty("__typename", "Collection");
                    collection.addProperty("id", id);
                    collection.add("products", products(page.getAsJsonArray("products"),
                            page.get("hasNextPage").getAsBoolean()));
                    return wrap("node", collection);
                });
            }
        }
        Selection collections = root.find("collections");
        if (collections != null) {
            HttpUrl.Builder url = base.newBuilder().addPathSegments("api/collections");
            paging(url, collections);
            Selection products = collections.find("edges", "node", "products");
            if (products != null && products.args.get("first") != null) {
                url.addQueryParameter("productsFirst", String.valueOf(products.args.get("first")));
            }
            return new Plan(get(url.build()), json -> {
                JsonObject page = json.getAsJsonObject();
                JsonArray edges = new JsonArray();
                for (JsonElement e : page.getAsJsonArray("collections")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject collection = new JsonObject();
                    collection.addProperty("__typename", "Collection");
                    collection.add("id", c.get("id"));
                    collection.add("title", c.get("title"));
                    collection.add("description", c.get("description"));
                    collection.add("image", image(c.get("image")));
                    collection.add("products", products(c.getAsJsonArray("products"),
                            c.get("hasMoreProducts").getAsBoolean()));
                    edges.add(edge(c.get("cursor"), collection));
                }
                return wrap("collections", connection(edges, page.get("hasNextPage").getAsBoolean()));
            });
        }
        // Any other query fails here, before a request is sent, and enqueue hands the GraphError
        // to onFailure, whereas the Storefront API would answer any valid query.
        throw new GraphError("query not answered by the shop stand-in: " + root);
    }

    private Plan planMutation(Selection root) throws GraphError {
        Selection create = root.find("checkoutCreate");
        // Only checkoutCreate with a CheckoutCreateInput argument is mapped; other mutations fail
        // in the same way with no request, where the real API would run them.
        if (create == null || !(create.args.get("input") instanceof Storefront.CheckoutCreateInput)) {
            throw new GraphError("mutation not answered by the shop stand-in: " + root);
        }
        Storefront.CheckoutCreateInput input = (Storefront.CheckoutCreateInput) create.args.get("input");
        Request request = new Request.Builder().url(base.newBuilder().addPathSegments("api/checkouts").build())
                .post(RequestBody.create(JSON, input.toJson().toString())).build();
        return new Plan(request, json -> {
            JsonObject checkout = json.getAsJsonObject().deepCopy();
            JsonArray edges = new JsonArray();
            // The API's plain lineItems array is rebuilt as a connection of edges without cursors
            // and with hasNextPage false, so every line comes in one page until project trims it
            // to a requested first.
            for (JsonElement line : checkout.getAsJsonArray("lineItems")) {
                edges.add(edge(null, line.getAsJsonObject()));
            }
            checkout.add("lineItems", connection(edges, false));
            return wrap("checkoutCreate", wrap("checkout", checkout));
        });
    }

    private static Request get(HttpUrl url) {
        return new Request.Builder().url(url).get().build();
    }

    private static void paging(HttpUrl.Builder url, Selection connection) {
        for (String arg : new String[]{"first", "after"}) {
            Object value = connection.args.get(arg);
            if (value != null) {
                url.addQueryParameter(arg, String.valueOf(value));
            }
        }
    }

    // ---------------------------------------------------------------- the API's JSON as a graph

    private static JsonObject product(JsonObject p) {
        JsonObject product = p.deepCopy();
        product.addProperty("__typename", "Product");
        JsonArray images = new JsonArray();
        if (p.has("images")) {
            for (JsonElement src : p.getAsJsonArray("images")) {
                images.add(edge(null, image(src)));
            }
        }
        product.add("images", connection(images, false));
        JsonArray variants = new JsonArray();
        if (p.has("variants")) {
            for (JsonElement v : p.getAsJsonArray("variants")) {
                variants.add(edge(null, v.getAsJsonObject()));
            }
        }
        product.add("variants", connection(variants, false));
        return product;
    }

    private static JsonObject products(JsonArray items, boolean hasNextPage) {
        JsonArray edges = new JsonArray();
        for (JsonElement e : items) {
            edges.add(edge(e.getAsJsonObject().get("cursor"), product(e.getAsJsonObject())));
        }
        return connection(edges, hasNextPage);
    }

    private static JsonElement image(JsonElement src) {
        if (src == null || src.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        JsonObject image = new JsonObject();
        image.add("src", src);
        return image;
    }

    private static JsonObject edge(JsonElement cursor, JsonElement node) {
        JsonObject edge = new JsonObject();
        if (cursor != null) {
            edge.add("cursor", cursor);
        }
        edge.add("node", node);
        return edge;
    }

    private static JsonObject connection(JsonArray edges, boolean hasNextPage) {
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("hasNextPage", hasNextPage);
        JsonObject connection = new JsonObject();
        connection.add("edges", edges);
        connection.add("pageInfo", pageInfo);
        return connection;
    }

    private static JsonObject wrap(String field, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(field, value);
        return o;
    }

    /**
     * Keeps only what the selection asks for (ids and type names always), as a GraphQL server
     * would; a connection's "first" argument caps its edges.
     */
    static JsonElement project(Selection selection, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) {
                out.add(project(selection, e));
            }
            return out;
        }
        if (!value.isJsonObject() || selection.children.isEmpty()) {
            return value;
        }
        JsonObject in = value.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (String always : new String[]{"__typename", "id"}) {
            if (in.has(always)) {
                out.add(always, in.get(always));
            }
        }
        String type = in.has("__typename") ? in.get("__typename").getAsString() : null;
        for (Selection child : selection.children) {
            if (child.onType != null) {
                if (child.onType.equals(type)) {
                    for (java.util.Map.Entry<String, JsonElement> e : project(child, in).getAsJsonObject().entrySet()) {
                        out.add(e.getKey(), e.getValue());
                    }
                }
                continue;
            }
            JsonElement projected = project(child, in.get(child.name));
            Object first = child.args.get("first");
            // Edges beyond first are removed from what the API already returned, whereas the
            // Storefront API limits the connection on the server.
            if (first instanceof Integer && projected.isJsonObject() && projected.getAsJsonObject().has("edges")) {
                JsonArray edges = projected.getAsJsonObject().getAsJsonArray("edges");
                while (edges.size() > (Integer) first) {
                    edges.remove(edges.size() - 1);
                }
            }
            out.add(child.name, projected);
        }
        return out;
    }

    // ---------------------------------------------------------------- calls

    private abstract class RealCall<T> implements GraphCall<T> {
        private final Selection root;
        private volatile boolean canceled;
        private volatile Call call;
        private boolean executed;

        RealCall(Selection root) {
            this.root = root;
        }

        abstract Plan plan(Selection root) throws GraphError;

        abstract T data(JsonObject json);

        @Override
        public GraphCall<T> enqueue(Callback<T> callback, Handler handler) {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed");
                }
                executed = true;
            }
            Plan plan;
            try {
                plan = plan(root);
            } catch (GraphError e) {
                deliver(handler, () -> callback.onFailure(e));
                return this;
            }
            Log.d(TAG, plan.request.method() + " " + plan.request.url() + " for " + root);
            call = http.newCall(plan.request);
            if (canceled) {
                call.cancel();
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    GraphError error = new GraphError("request to the shop failed: " + e.getMessage(), e);
                    deliver(handler, () -> callback.onFailure(error));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    GraphError error;
                    try (ResponseBody body = response.body()) {
                        String text = body == null ? "" : body.string();
                        if (response.isSuccessful()) {
                            JsonObject json = plan.toData.apply(JsonParser.parseString(text));
                            T data = data(project(root, json).getAsJsonObject());
                            deliver(handler, () -> callback.onResponse(new GraphResponse<>(data)));
                            return;
                        }
                        error = new GraphError("HTTP " + response.code() + " from the shop: " + text);
                    } catch (IOException | RuntimeException e) {
                        error = new GraphError("unreadable answer from the shop: " + e, e);
                    }
                    GraphError failure = error;
                    deliver(handler, () -> callback.onFailure(failure));
                }
            });
            return this;
        }

        private void deliver(Handler handler, Runnable action) {
            Runnable run = () -> {
                if (!canceled) {
                    action.run();
                }
            };
            if (handler != null) {
                handler.post(run);
            } else {
                run.run();
            }
        }

        @Override
        public void cancel() {
            canceled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }

    private final class QueryCall extends RealCall<Storefront.QueryRoot> implements QueryGraphCall {
        QueryCall(Selection root) {
            super(root);
        }

        @Override
        Plan plan(Selection root) throws GraphError {
            return planQuery(root);
        }

        @Override
        Storefront.QueryRoot data(JsonObject json) {
            return new Storefront.QueryRoot(json);
        }
    }

    private final class MutationCall extends RealCall<Storefront.Mutation> implements MutationGraphCall {
        MutationCall(Selection root) {
            super(root);
        }

        @Override
        Plan plan(Selection root) throws GraphError {
            return planMutation(root);
        }

        @Override
        Storefront.Mutation data(JsonObject json) {
            return new Storefront.Mutation(json);
        }
    }
}
