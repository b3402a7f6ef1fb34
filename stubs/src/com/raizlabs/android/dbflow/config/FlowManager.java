// Stand-in for DBFlow's FlowManager (library not served by any registry).
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.ReflectionModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Entry to the databases and to each model's adapter. A model's adapter is its generated-style
 * ModelAdapter where the tree has one (found by name: &lt;Model&gt;_Table, &lt;Model&gt;ModelAdapter
 * or &lt;Model&gt;Adapter, in the model's package or in `unnamed`), else one read by reflection from
 * the model's fields. A model's table is created the first time the model is used.
 */
public final class FlowManager {
    static final String DATABASE_FILE = "AppDatabase.db";
    private static final String[] ADAPTER_SUFFIXES = {"_Table", "ModelAdapter", "Adapter"};

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static DatabaseWrapper wrapper;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private FlowManager() {
    }

    /** Opens the databases of this application (a new application closes the old one's). */
    public static synchronized void init(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app != context) {
            destroy();
            context = app;
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            Context app = currentApplication();
            if (app == null) {
                throw new IllegalStateException("FlowManager.init(context) was not called");
            }
            init(app);
        }
        return context;
    }

    /** Closes the database and forgets every adapter. */
    public static synchronized void destroy() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        wrapper = null;
        context = null;
        adapters.clear();
        createdTables.clear();
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = databases.get(databaseClass);
        if (definition == null) {
            definition = new DatabaseDefinition(databaseClass);
            databases.put(databaseClass, definition);
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    /** The database of a model: the one its @Table names, if any. */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        Table annotation = table.getAnnotation(Table.class);
        return getDatabase(annotation != null ? annotation.database() : null);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        getModelAdapter(table);
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    static synchronized DatabaseWrapper openDatabase() {
        Context ctx = getContext();
        Context running = currentApplication();
        if (running != null && running != ctx) {
            // A new application (a new test, say) gets its own database file.
            init(running);
            ctx = context;
        }
        if (wrapper == null) {
            helper = new SQLiteOpenHelper(ctx, DATABASE_FILE, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
            createdTables.clear();
        }
        return wrapper;
    }

    /**
     * The model's adapter, its table created if need be. The table is created outside the class
     * lock: a transaction on another thread holds the connection while it asks for an adapter.
     */
    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        DatabaseWrapper db;
        ModelAdapter<T> adapter;
        synchronized (FlowManager.class) {
            db = openDatabase();
            adapter = (ModelAdapter<T>) adapters.get(modelClass);
            if (adapter == null) {
                adapter = findAdapter(modelClass);
                adapters.put(modelClass, adapter);
            }
            if (createdTables.contains(modelClass)) {
                return adapter;
            }
        }
        // CREATE TABLE IF NOT EXISTS: two threads may both run it.
        db.execSQL(adapter.getCreationQuery());
        synchronized (FlowManager.class) {
            createdTables.add(modelClass);
        }
        return adapter;
    }

    @SuppressWarnings("unchecked")
    private static <T> ModelAdapter<T> findAdapter(Class<T> modelClass) {
        DatabaseDefinition definition = getDatabaseForTable(modelClass);
        Package pkg = modelClass.getPackage();
        String[] packages = {pkg != null ? pkg.getName() : "", "unnamed"};
        for (String p : packages) {
            for (String suffix : ADAPTER_SUFFIXES) {
                String name = (p.isEmpty() ? "" : p + ".") + modelClass.getSimpleName() + suffix;
                try {
                    Class<?> c = Class.forName(name, false, modelClass.getClassLoader());
                    if (ModelAdapter.class.isAssignableFrom(c)) {
                        ModelAdapter<?> candidate = (ModelAdapter<?>) c.getConstructor(DatabaseDefinition.class).newInstance(definition);
                        if (candidate.getModelClass() == modelClass) {
                            return (ModelAdapter<T>) candidate;
                        }
                    }
                } catch (ClassNotFoundException | NoSuchMethodException ignored) {
                    // not this name
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the adapter " + name, e);
                }
            }
        }
        return new ReflectionModelAdapter<>(definition, modelClass);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
