/*
 * Holds a DBFlow alter-table migration that adds a TEXT column named hexColor to the ColorPaper
 * table in onPreMigrate.
 */
package unnamed

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

object HexColorMigrations {
    
    /**
     * 添加hexColor字段的迁移
     */
    class AddHexColorMigration(
        table: Class<ColorPaper>?
    ) : AlterTableMigration<ColorPaper>(table) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "hexColor")
        }
    }
}
