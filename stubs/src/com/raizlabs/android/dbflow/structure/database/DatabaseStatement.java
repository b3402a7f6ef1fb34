// Stand-in for DBFlow's DatabaseStatement (library not served by any registry).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/** A compiled statement whose placeholders are bound by index (from 1). */
public class DatabaseStatement {
    private final SQLiteStatement statement;

    /**
     * In this stub every statement wraps an Android SQLiteStatement directly; in DBFlow,
     * DatabaseStatement is an interface, implemented for Android by AndroidDatabaseStatement.
     */
    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) {
            statement.bindString(index, value);
        } else {
            statement.bindNull(index);
        }
    }

    public void bindNumberOrNull(int index, Number value) {
        if (value != null) {
            statement.bindLong(index, value.longValue());
        } else {
            statement.bindNull(index);
        }
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /** The row id of the inserted row, or -1. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public void execute() {
        statement.execute();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }
}
