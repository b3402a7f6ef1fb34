// Stand-in for DBFlow's Delete (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

/** DELETE FROM a model's table. */
public class Delete {
    Delete() {
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(BaseQueriable.state(BaseQueriable.Kind.DELETE, table));
    }
}
