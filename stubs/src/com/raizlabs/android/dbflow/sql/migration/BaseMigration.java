// Stand-in for DBFlow's BaseMigration (library not served by any registry).
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * One step of a database upgrade: onPreMigrate, migrate, onPostMigrate. (The tree lost the
 * database versions that said when each step runs; a database made fresh has every table in its
 * current form already.)
 */
public abstract class BaseMigration {
    public void onPreMigrate() {
    }

    public abstract void migrate(DatabaseWrapper database);

    public void onPostMigrate() {
    }
}
