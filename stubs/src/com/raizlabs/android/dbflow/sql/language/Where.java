// Stand-in for DBFlow's Where (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A statement with its conditions; and/or add more. */
public class Where<T> extends BaseQueriable<T> {
    Where(State<T> state) {
        super(state);
    }

    public Where<T> and(SQLOperator condition) {
        state.where.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        state.where.or(condition);
        return this;
    }

    public Where<T> andAll(SQLOperator... conditions) {
        state.where.andAll(conditions);
        return this;
    }

    public Where<T> andAll(List<? extends SQLOperator> conditions) {
        state.where.andAll(conditions);
        return this;
    }

    public Where<T> orAll(SQLOperator... conditions) {
        state.where.orAll(conditions);
        return this;
    }

    public Where<T> orAll(List<? extends SQLOperator> conditions) {
        state.where.orAll(conditions);
        return this;
    }
}
