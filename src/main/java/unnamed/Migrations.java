/*
 * Groups DBFlow migrations for three parameter tables. For TimelapseParam and RealtimeParam, an
 * AlterTableMigration adds an INTEGER trackTagCode column, and a BaseMigration then fills that
 * column from the older isEightyCentimeters flag. The fill only works once the column exists, so
 * each column migration must run before its data migration. ManualParam only gains an isRunning
 * column.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.RealtimeParam_Table;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.TimelapseParam_Table;

public class Migrations {


    /**
     * Adds trackTagCode to the TimelapseParam table. The column name must match the trackTagCode
     * property that TimelapseParam_Table uses in the data migration.
     */
    public static class TimelapseTrackTagColumnMigration extends AlterTableMigration<TimelapseParam> {

        public TimelapseTrackTagColumnMigration(Class<TimelapseParam> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // addColumn queues the column for the ALTER TABLE that DBFlow runs after onPreMigrate.
            // Existing rows get NULL because no default is given.
            addColumn(SQLiteType.INTEGER, "trackTagCode");
        }
    }

    public static class TimelapseTrackTagMigration extends BaseMigration {


        @Override
        public void migrate(@NonNull DatabaseWrapper database) {
            // Rows whose flag is true get the LENGTH_80 tag code.
            SQLite.update(TimelapseParam.class)
                    .set(TimelapseParam_Table.trackTagCode.eq(ERTrack.LENGTH_80.getTagCode()))
                    .where(TimelapseParam_Table.isEightyCentimeters.eq(true))
                    .execute(database);

            // Rows whose flag is false get LENGTH_100. A row whose flag is NULL matches neither
            // eq(true) nor eq(false), so its trackTagCode stays NULL.
            SQLite.update(TimelapseParam.class)
                    .set(TimelapseParam_Table.trackTagCode.eq(ERTrack.LENGTH_100.getTagCode()))
                    .where(TimelapseParam_Table.isEightyCentimeters.eq(false))
                    .execute(database);
        }
    }

    /**
     * Same column addition as for TimelapseParam, here on the RealtimeParam table.
     */
    public static class RealtimeTrackTagColumnMigration extends AlterTableMigration<RealtimeParam> {

        public RealtimeTrackTagColumnMigration(Class<RealtimeParam> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, "trackTagCode");
        }
    }

    public static class RealtimeTrackTagMigration extends BaseMigration {


        @Override
        public void migrate(@NonNull DatabaseWrapper database) {
            // Same two-step mapping as the TimelapseParam migration: true becomes LENGTH_80, false
            // becomes LENGTH_100, and NULL flags are left unset.
            SQLite.update(RealtimeParam.class)
                    .set(RealtimeParam_Table.trackTagCode.eq(ERTrack.LENGTH_80.getTagCode()))
                    .where(RealtimeParam_Table.isEightyCentimeters.eq(true))
                    .execute(database);

            SQLite.update(RealtimeParam.class)
                    .set(RealtimeParam_Table.trackTagCode.eq(ERTrack.LENGTH_100.getTagCode()))
                    .where(RealtimeParam_Table.isEightyCentimeters.eq(false))
                    .execute(database);
        }
    }

    public static class ManualIsRunningColumnMigration extends AlterTableMigration<ManualParam> {

        public ManualIsRunningColumnMigration(Class<ManualParam> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // The column is declared as BLOB rather than INTEGER, and rows that existed before the
            // migration get NULL.
            addColumn(SQLiteType.BLOB, "isRunning");
        }
    }
}
