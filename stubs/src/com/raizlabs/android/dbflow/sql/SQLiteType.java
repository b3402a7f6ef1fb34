// Stand-in for DBFlow's SQLiteType (library not served by any registry).
package com.raizlabs.android.dbflow.sql;

/** The SQLite column types. */
public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
