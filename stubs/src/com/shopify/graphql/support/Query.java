// Stand-in for the Shopify Mobile Buy SDK's GraphQL support library (com.shopify.graphql.support):
// base of the typed query builders, each writing into one Selection.
package com.shopify.graphql.support;

public abstract class Query<T extends Query<T>> {
    protected final Selection selection;

    protected Query(Selection selection) {
        this.selection = selection;
    }

    public Selection selection() {
        return selection;
    }

    @SuppressWarnings("unchecked")
    protected T field(String name) {
        selection.field(name);
        return (T) this;
    }
}
