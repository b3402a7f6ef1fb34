// Stand-in for DBFlow's Transaction (library not served by any registry).
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ITransaction run in one SQLite transaction. execute() queues it on the single database
 * thread; success or error is then reported on the main thread. A failure rolls the work back.
 */
public final class Transaction {
    /**
     * Every Transaction in this stub runs on this one daemon thread, whatever its database,
     * whereas DBFlow queues each database's transactions on that database's own transaction
     * manager.
     */
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "DBFlow Transaction Queue");
        t.setDaemon(true);
        return t;
    });

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success successCallback;
    private final Error errorCallback;
    private volatile boolean cancelled;

    private Transaction(Builder builder) {
        this.transaction = builder.transaction;
        this.databaseDefinition = builder.databaseDefinition;
        this.successCallback = builder.successCallback;
        this.errorCallback = builder.errorCallback;
    }

    /** Queues the transaction. */
    public void execute() {
        QUEUE.execute(() -> {
            if (!cancelled) {
                executeSync();
            }
        });
    }

    /** Drops the transaction if it has not started yet. */
    public void cancel() {
        cancelled = true;
    }

    /** Runs the transaction on this thread. */
    public void executeSync() {
        try {
            DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
            wrapper.beginTransaction();
            try {
                transaction.execute(wrapper);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
            }
            if (successCallback != null) {
                post(() -> successCallback.onSuccess(this));
            }
        } catch (Throwable t) {
            if (errorCallback != null) {
                post(() -> errorCallback.onError(this, t));
            } else {
                throw new RuntimeException("An exception occurred while executing a transaction", t);
            }
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class Builder {
        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;
        Success successCallback;
        Error errorCallback;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Builder error(Error errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public void execute() {
            build().execute();
        }
    }
}
