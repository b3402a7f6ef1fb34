// Stand-in for the Shopify Mobile Buy SDK's GraphQL support library (com.shopify.graphql.support):
// base of the response objects, each a view over the JSON of the fields that were selected. A field
// that was not selected reads as null.
package com.shopify.graphql.support;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Each getter reads its key from the stored JSON on every call, JSON null counts as absent, and
 * constructors check nothing, whereas the SDK's generated responses parse and validate every field
 * when built.
 */
public abstract class AbstractResponse {
    protected final JsonObject json;

    protected AbstractResponse(JsonObject json) {
        this.json = json;
    }

    private JsonElement value(String field) {
        JsonElement e = json.get(field);
        return e == null || e.isJsonNull() ? null : e;
    }

    protected ID id() {
        String id = str("id");
        return id == null ? null : new ID(id);
    }

    protected String str(String field) {
        JsonElement e = value(field);
        return e == null ? null : e.getAsString();
    }

    protected Boolean bool(String field) {
        JsonElement e = value(field);
        return e == null ? null : e.getAsBoolean();
    }

    protected Integer integer(String field) {
        JsonElement e = value(field);
        return e == null ? null : e.getAsInt();
    }

    protected BigDecimal decimal(String field) {
        JsonElement e = value(field);
        return e == null ? null : new BigDecimal(e.getAsString());
    }

    protected <R> R obj(String field, Function<JsonObject, R> make) {
        JsonElement e = value(field);
        return e == null ? null : make.apply(e.getAsJsonObject());
    }

    protected <R> List<R> list(String field, Function<JsonObject, R> make) {
        JsonElement e = value(field);
        if (e == null) {
            return null;
        }
        List<R> out = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) {
            out.add(make.apply(item.getAsJsonObject()));
        }
        return out;
    }

    protected List<String> strings(String field) {
        JsonElement e = value(field);
        if (e == null) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) {
            out.add(item.getAsString());
        }
        return out;
    }
}
