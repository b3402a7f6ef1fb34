// Stand-in for DBFlow's Property (library not served by any registry).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/** A typed column of a model's table, from which conditions are made. */
public class Property<T> implements IProperty<Property<T>> {
    private final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this(table, NameAlias.of(columnName));
    }

    public Property(Class<?> table, NameAlias nameAlias) {
        this.table = table;
        this.nameAlias = nameAlias;
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return nameAlias.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public Operator<T> eq(T value) {
        return Operator.create(nameAlias, "=", value);
    }

    public Operator<T> is(T value) {
        return Operator.create(nameAlias, "=", value);
    }

    public Operator<T> notEq(T value) {
        return Operator.create(nameAlias, "!=", value);
    }

    public Operator<T> isNot(T value) {
        return Operator.create(nameAlias, "!=", value);
    }

    public Operator<T> isNull() {
        return Operator.create(nameAlias, "IS NULL", null);
    }

    public Operator<T> isNotNull() {
        return Operator.create(nameAlias, "IS NOT NULL", null);
    }

    public Operator<T> greaterThan(T value) {
        return Operator.create(nameAlias, ">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return Operator.create(nameAlias, ">=", value);
    }

    public Operator<T> lessThan(T value) {
        return Operator.create(nameAlias, "<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return Operator.create(nameAlias, "<=", value);
    }

    public Operator<T> like(String value) {
        return Operator.create(nameAlias, "LIKE", value);
    }

    public Operator<T> notLike(String value) {
        return Operator.create(nameAlias, "NOT LIKE", value);
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        ArrayList<Object> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return Operator.create(nameAlias, "IN", all);
    }

    public Operator<T> in(Collection<T> values) {
        return Operator.create(nameAlias, "IN", new ArrayList<Object>(values));
    }

    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) {
        ArrayList<Object> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return Operator.create(nameAlias, "NOT IN", all);
    }

    public Operator<T> notIn(Collection<T> values) {
        return Operator.create(nameAlias, "NOT IN", new ArrayList<Object>(values));
    }

    public OrderBy asc() {
        return OrderBy.fromNameAlias(nameAlias).ascending();
    }

    public OrderBy desc() {
        return OrderBy.fromNameAlias(nameAlias).descending();
    }
}
