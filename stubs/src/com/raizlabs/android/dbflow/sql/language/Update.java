// Stand-in for DBFlow's Update (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

/** UPDATE of a model's table; set() gives the new values ("`col` = value" conditions). */
public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Set<T> set(SQLOperator... conditions) {
        BaseQueriable.State<T> s = BaseQueriable.state(BaseQueriable.Kind.UPDATE, table);
        s.sets.addAll(BaseQueriable.list(conditions));
        return new Set<>(s);
    }
}
