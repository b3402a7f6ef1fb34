// Stand-in for DBFlow's DatabaseDefinition (library not served by any registry).
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

/**
 * One database of the app, named by its class. The decompiled tree lost the database
 * declarations (names, versions, which table lives where), so every database class opens the same
 * SQLite file: a table written through one is read through any other.
 */
public class DatabaseDefinition {
    private final Class<?> databaseClass;

    DatabaseDefinition(Class<?> databaseClass) {
        this.databaseClass = databaseClass;
    }

    public Class<?> getAssociatedDatabaseClassFile() {
        return databaseClass;
    }

    public String getDatabaseName() {
        return databaseClass != null ? databaseClass.getSimpleName() : FlowManager.DATABASE_FILE;
    }

    public DatabaseWrapper getWritableDatabase() {
        return FlowManager.openDatabase();
    }

    /** A transaction to be run on the database thread with execute(). */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** Runs the work in one transaction on this thread. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper wrapper = getWritableDatabase();
        wrapper.beginTransaction();
        try {
            transaction.execute(wrapper);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
    }
}
