// Stand-in for DBFlow's OrderBy (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** One ORDER BY term: a column ascending or descending, or a raw SQL term. */
public class OrderBy {
    private final String column;
    private final String raw;
    private boolean ascending = true;

    private OrderBy(String column, String raw) {
        this.column = column;
        this.raw = raw;
    }

    public static OrderBy fromProperty(IProperty<?> property) {
        return new OrderBy(property.getNameAlias().getQuery(), null);
    }

    public static OrderBy fromNameAlias(NameAlias nameAlias) {
        return new OrderBy(nameAlias.getQuery(), null);
    }

    /** A raw term such as "CAST(topTime as INTEGER) DESC". */
    public static OrderBy fromString(String orderByString) {
        return new OrderBy(null, orderByString);
    }

    public OrderBy ascending() {
        ascending = true;
        return this;
    }

    public OrderBy descending() {
        ascending = false;
        return this;
    }

    public String getQuery() {
        return raw != null ? raw : column + (ascending ? " ASC" : " DESC");
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
