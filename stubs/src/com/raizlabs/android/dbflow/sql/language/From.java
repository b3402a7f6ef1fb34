// Stand-in for DBFlow's From (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

/** A SELECT or DELETE on a model's table, before its conditions. */
public class From<T> extends BaseQueriable<T> {
    From(State<T> state) {
        super(state);
    }
}
