/*
 * Adds ten columns to the DeviceConfigInfo table without recreating it: a DBFlow alter-table
 * migration queues six BLOB and four INTEGER columns in its pre-migrate step. Existing rows keep
 * their data and gain the new columns.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class DatabaseMigrations {

    public static class AddColumnsMigration extends AlterTableMigration<DeviceConfigInfo> {

        public AddColumnsMigration(Class<DeviceConfigInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Runs the base class setup before any addColumn call is made.
            super.onPreMigrate();

            final SQLiteType blobType = SQLiteType.BLOB;
            final SQLiteType intType = SQLiteType.INTEGER;
            // Each name comes from the model's generated property alias, so the SQL column names
            // follow the model's column definitions.
            addColumn(blobType, ConfigColumns.firstBlobColumn.getNameAlias().name());
            addColumn(intType, ConfigColumns.firstIntColumn.getNameAlias().name());
            addColumn(intType, ConfigColumns.secondIntColumn.getNameAlias().name());
            addColumn(blobType, ConfigColumns.secondBlobColumn.getNameAlias().name());
            addColumn(blobType, ConfigColumns.thirdBlobColumn.getNameAlias().name());
            addColumn(blobType, ConfigColumns.fourthBlobColumn.getNameAlias().name());
            addColumn(blobType, ConfigColumns.fifthBlobColumn.getNameAlias().name());
            addColumn(intType, ConfigColumns.thirdIntColumn.getNameAlias().name());
            addColumn(intType, ConfigColumns.fourthIntColumn.getNameAlias().name());
            addColumn(blobType, ConfigColumns.sixthBlobColumn.getNameAlias().name());
        }
    }
}
