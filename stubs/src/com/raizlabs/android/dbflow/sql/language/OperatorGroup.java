// Stand-in for DBFlow's OperatorGroup (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Conditions joined by AND / OR, in parentheses when nested in another condition. */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private boolean useParenthesis = true;

    protected OperatorGroup() {
    }

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... condition) {
        return new OperatorGroup().andAll(condition);
    }

    /** A group written without parentheses (the WHERE of a query). */
    public static OperatorGroup nonGroupingClause() {
        OperatorGroup group = new OperatorGroup();
        group.useParenthesis = false;
        return group;
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        if (condition != null) {
            conditions.add(condition);
            separators.add(separator);
        }
        return this;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add("AND", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add("OR", condition);
    }

    public OperatorGroup andAll(SQLOperator... conditions) {
        return andAll(Arrays.asList(conditions));
    }

    public OperatorGroup andAll(List<? extends SQLOperator> conditions) {
        for (SQLOperator c : conditions) {
            and(c);
        }
        return this;
    }

    public OperatorGroup orAll(SQLOperator... conditions) {
        return orAll(Arrays.asList(conditions));
    }

    public OperatorGroup orAll(List<? extends SQLOperator> conditions) {
        for (SQLOperator c : conditions) {
            or(c);
        }
        return this;
    }

    public int size() {
        return conditions.size();
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        if (conditions.isEmpty()) {
            return;
        }
        if (useParenthesis) {
            query.append('(');
        }
        boolean first = true;
        for (int i = 0; i < conditions.size(); i++) {
            SQLOperator c = conditions.get(i);
            if (c instanceof OperatorGroup && ((OperatorGroup) c).isEmpty()) {
                continue;
            }
            if (!first) {
                query.append(' ').append(separators.get(i)).append(' ');
            }
            first = false;
            c.appendConditionToQuery(query, args);
        }
        if (useParenthesis) {
            query.append(')');
        }
    }

    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        appendConditionToQuery(sb, new ArrayList<>());
        return sb.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
