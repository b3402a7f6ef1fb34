// Stand-in for DBFlow's Select (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** SELECT of some columns (all when none), or of their COUNT. */
public class Select {
    private final IProperty[] columns;
    private final boolean count;
    private boolean distinct;

    Select(boolean count, IProperty... columns) {
        this.count = count;
        this.columns = columns != null ? columns : new IProperty[0];
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        BaseQueriable.State<T> s = BaseQueriable.state(BaseQueriable.Kind.SELECT, table);
        s.columns = columns;
        s.count = count;
        s.distinct = distinct;
        return new From<>(s);
    }
}
