// Part of the DBFlow stand-in (library not served by any registry): what every statement of the query language can do.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A SELECT, UPDATE or DELETE on one model's table, built step by step (where, and, or, groupBy,
 * orderBy, limit ...) and run on the database given, or on the model's own.
 */
public abstract class BaseQueriable<T> {
    enum Kind { SELECT, UPDATE, DELETE }

    static final class State<T> {
        Kind kind;
        Class<T> table;
        IProperty[] columns = new IProperty[0];
        boolean count;
        boolean distinct;
        final List<SQLOperator> sets = new ArrayList<>();
        final OperatorGroup where = OperatorGroup.nonGroupingClause();
        final List<String> groupBy = new ArrayList<>();
        final OperatorGroup having = OperatorGroup.nonGroupingClause();
        final List<OrderBy> orderBy = new ArrayList<>();
        int limit = -1;
        int offset = -1;
    }

    final State<T> state;
    private Where<T> where;

    BaseQueriable(State<T> state) {
        this.state = state;
    }

    Where<T> whereStep() {
        if (this instanceof Where) {
            return (Where<T>) this;
        }
        if (where == null) {
            where = new Where<>(state);
        }
        return where;
    }

    public Where<T> where(SQLOperator... conditions) {
        state.where.andAll(conditions);
        return whereStep();
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty p : properties) {
            state.groupBy.add(p.getQuery());
        }
        return whereStep();
    }

    public Where<T> groupBy(NameAlias... columns) {
        for (NameAlias c : columns) {
            state.groupBy.add(c.getQuery());
        }
        return whereStep();
    }

    public Where<T> having(SQLOperator... conditions) {
        state.having.andAll(conditions);
        return whereStep();
    }

    public Where<T> orderBy(OrderBy orderBy) {
        state.orderBy.add(orderBy);
        return whereStep();
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        OrderBy o = OrderBy.fromProperty(property);
        state.orderBy.add(ascending ? o.ascending() : o.descending());
        return whereStep();
    }

    public Where<T> orderByAll(List<OrderBy> orderBies) {
        state.orderBy.addAll(orderBies);
        return whereStep();
    }

    public Where<T> limit(int count) {
        state.limit = count;
        return whereStep();
    }

    public Where<T> offset(int offset) {
        state.offset = offset;
        return whereStep();
    }

    public Class<T> getTable() {
        return state.table;
    }

    /** The SQL, with text values as "?" parameters. */
    public String getQuery() {
        // The parameters collected here are dropped, so for a query with text values the returned
        // SQL is not runnable alone. In DBFlow, text is written into the SQL as escaped literals.
        return build(new ArrayList<>());
    }

    @Override
    public String toString() {
        return getQuery();
    }

    /**
     * Each text value's parameter is appended to args in the order its "?" appears, and callers
     * bind them by position. DBFlow instead puts text into the SQL inline, escaped, and binds
     * nothing.
     */
    String build(List<String> args) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(state.table);
        StringBuilder q = new StringBuilder();
        switch (state.kind) {
            case SELECT:
                q.append("SELECT ");
                if (state.distinct) {
                    q.append("DISTINCT ");
                }
                String columns = state.columns.length == 0 ? "*" : join(state.columns);
                q.append(state.count ? "COUNT(" + columns + ")" : columns);
                q.append(" FROM ").append(adapter.getTableName());
                break;
            case UPDATE:
                q.append("UPDATE ").append(adapter.getTableName()).append(" SET ");
                for (int i = 0; i < state.sets.size(); i++) {
                    if (i > 0) {
                        q.append(',');
                    }
                    SQLOperator set = state.sets.get(i);
                    if (set instanceof Operator && ((Operator<?>) set).value() == null) {
                        q.append(((Operator<?>) set).columnName().getQuery()).append("=NULL");
                    } else {
                        set.appendConditionToQuery(q, args);
                    }
                }
                break;
            default:
                q.append("DELETE FROM ").append(adapter.getTableName());
                break;
        }
        if (!state.where.isEmpty()) {
            q.append(" WHERE ");
            state.where.appendConditionToQuery(q, args);
        }
        if (!state.groupBy.isEmpty()) {
            q.append(" GROUP BY ").append(String.join(",", state.groupBy));
        }
        if (!state.having.isEmpty()) {
            q.append(" HAVING ");
            state.having.appendConditionToQuery(q, args);
        }
        if (!state.orderBy.isEmpty()) {
            q.append(" ORDER BY ");
            for (int i = 0; i < state.orderBy.size(); i++) {
                q.append(i > 0 ? "," : "").append(state.orderBy.get(i).getQuery());
            }
        }
        if (state.limit >= 0) {
            q.append(" LIMIT ").append(state.limit);
        }
        if (state.offset >= 0) {
            q.append(" OFFSET ").append(state.offset);
        }
        return q.toString();
    }

    private static String join(IProperty[] properties) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < properties.length; i++) {
            sb.append(i > 0 ? "," : "").append(properties[i].getQuery());
        }
        return sb.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(state.table);
    }

    public FlowCursor query() {
        return query(database());
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String sql = build(args);
        return wrapper.rawQuery(sql, args.toArray(new String[0]));
    }

    public List<T> queryList() {
        return queryList(database());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(state.table);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(wrapper);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The first row, or null. */
    public T querySingle() {
        return querySingle(database());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(state.table);
        FlowCursor cursor = query(wrapper);
        try {
            if (cursor.moveToFirst()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                return model;
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /** The number of rows the query gives (or the count a COUNT query gives). */
    public long count() {
        return count(database());
    }

    public long count(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String sql = build(args);
        if (!(state.kind == Kind.SELECT && state.count && state.groupBy.isEmpty())) {
            sql = "SELECT COUNT(*) FROM (" + sql + ")";
        }
        FlowCursor cursor = wrapper.rawQuery(sql, args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public long longValue() {
        return count();
    }

    public long longValue(DatabaseWrapper wrapper) {
        return count(wrapper);
    }

    public boolean hasData() {
        return count() > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper wrapper) {
        if (state.kind == Kind.SELECT) {
            query(wrapper).close();
        } else {
            executeUpdateDelete(wrapper);
        }
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(database());
    }

    /** The number of rows changed. */
    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String sql = build(args);
        DatabaseStatement statement = wrapper.compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindString(i + 1, args.get(i));
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    static <T> State<T> state(Kind kind, Class<T> table) {
        State<T> s = new State<>();
        s.kind = kind;
        s.table = table;
        return s;
    }

    static List<SQLOperator> list(SQLOperator... operators) {
        return Arrays.asList(operators);
    }
}
