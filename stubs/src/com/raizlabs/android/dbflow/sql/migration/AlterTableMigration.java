// Stand-in for DBFlow's AlterTableMigration (library not served by any registry).
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/** Adds the columns named in onPreMigrate (addColumn) to a model's table. */
public class AlterTableMigration<T> extends BaseMigration {
    private final Class<T> table;
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> addColumn(SQLiteType sqLiteType, String columnName) {
        columnDefinitions.add(QueryBuilder.quoteIfNeeded(columnName) + " " + sqLiteType.name());
        return this;
    }

    public List<String> getColumnDefinitions() {
        List<String> queries = new ArrayList<>();
        String tableName = FlowManager.getTableName(table);
        for (String definition : columnDefinitions) {
            queries.add("ALTER TABLE " + tableName + " ADD COLUMN " + definition);
        }
        return queries;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        // DBFlow's AlterTableMigration first reads the table's current columns and adds only the
        // ones the table lacks. This stub runs every ALTER TABLE it built, so a column that
        // already exists makes SQLite reject the statement and execSQL fails.
        for (String query : getColumnDefinitions()) {
            database.execSQL(query);
        }
    }

    @Override
    public void onPostMigrate() {
        columnDefinitions.clear();
    }
}
