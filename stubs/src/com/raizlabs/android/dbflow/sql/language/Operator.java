// Stand-in for DBFlow's Operator (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.List;

/**
 * One condition on a column: "`col` = value", IS NULL, IN (...), LIKE ... Text values are passed
 * as parameters; numbers and booleans (as 1/0) are written as literals.
 */
public class Operator<T> implements SQLOperator {
    private final NameAlias column;
    private final String operation;
    private final Object value;

    /** A condition: column, SQL operation (=, !=, IN, LIKE, IS NULL ...) and value. */
    public static <T> Operator<T> create(NameAlias column, String operation, Object value) {
        return new Operator<>(column, operation, value);
    }

    Operator(NameAlias column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    public NameAlias columnName() {
        return column;
    }

    public String operation() {
        return operation;
    }

    public Object value() {
        return value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(column.getQuery());
        if (value == null && ("=".equals(operation) || "IS".equals(operation))) {
            query.append(" IS NULL");
            return;
        }
        if (value == null && ("!=".equals(operation) || "IS NOT".equals(operation))) {
            query.append(" IS NOT NULL");
            return;
        }
        query.append(' ').append(operation);
        if (operation.endsWith("NULL")) {
            return;
        }
        query.append(' ');
        if (value instanceof Collection) {
            query.append('(');
            boolean first = true;
            for (Object v : (Collection<?>) value) {
                if (!first) {
                    query.append(',');
                }
                first = false;
                appendValue(query, args, v);
            }
            query.append(')');
        } else {
            appendValue(query, args, value);
        }
    }

    static void appendValue(StringBuilder query, List<String> args, Object v) {
        if (v == null) {
            query.append("NULL");
        } else if (v instanceof Boolean) {
            query.append(((Boolean) v) ? '1' : '0');
        } else if (v instanceof Number) {
            query.append(v);
        } else if (v instanceof Enum) {
            query.append('?');
            args.add(((Enum<?>) v).name());
        } else if (v instanceof java.util.Date) {
            query.append(((java.util.Date) v).getTime());
        } else {
            // Text, like an enum's name above, goes out as a "?" with its value added to args.
            // DBFlow's operators write it into the SQL as an escaped, quoted literal instead.
            query.append('?');
            args.add(v.toString());
        }
    }
}
