// Stand-in for DBFlow's Set (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

/** An UPDATE with its new values, before its conditions. */
public class Set<T> extends BaseQueriable<T> {
    Set(State<T> state) {
        super(state);
    }

    public Set<T> conditions(SQLOperator... conditions) {
        state.sets.addAll(list(conditions));
        return this;
    }
}
