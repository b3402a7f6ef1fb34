// Stand-in for the Shopify Mobile Buy SDK's GraphQL support library (com.shopify.graphql.support),
// not served by any registry in the form the app calls: a GraphQL ID.
package com.shopify.graphql.support;

public final class ID {
    private final String id;

    public ID(String id) {
        if (id == null) {
            throw new NullPointerException("id == null");
        }
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ID && id.equals(((ID) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
