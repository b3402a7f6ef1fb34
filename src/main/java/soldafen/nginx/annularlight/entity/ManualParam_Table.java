/*
 * Maps ManualParam to the SQLite table ManualParam for DBFlow. It declares one Property per
 * column, supplies the CREATE, INSERT, UPDATE and DELETE SQL, binds model fields to statement
 * parameters and ContentValues, and reads rows back from a cursor. Parameters are positional, so
 * each bind method must list columns in the same order as the SQL string it pairs with. Booleans
 * are stored as INTEGER 1 or 0. The id column is an autoincrement primary key that the plain
 * insert path leaves out.
 */
package soldafen.nginx.annularlight.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ManualParam_Table extends ModelAdapter<ManualParam> {
    public static final Property<Integer> id = new Property<>(ManualParam.class, "id");

    public static final Property<Integer> speed = new Property<>(ManualParam.class, "speed");

    public static final Property<Boolean> isRampMode = new Property<>(ManualParam.class, "isRampMode");

    public static final Property<Boolean> isLeft = new Property<>(ManualParam.class, "isLeft");

    public static final Property<String> deviceMac = new Property<>(ManualParam.class, "deviceMac");

    public static final Property<Boolean> isRunning = new Property<>(ManualParam.class, "isRunning");

    /**
     * Uses the same column order as the CREATE statement. getAllColumnProperties returns this
     * shared array itself, so callers must not modify it.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES =
        new IProperty[] {id, speed, isRampMode, isLeft, deviceMac, isRunning};

    public ManualParam_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * 创建 TableModel 的 SQL
     */
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op that keeps existing rows, but it also
        // means that editing the column list here does not change an existing table.
        return "CREATE TABLE IF NOT EXISTS `ManualParam`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `speed` INTEGER, "
            +
            "`isRampMode` INTEGER, `isLeft` INTEGER, `deviceMac` TEXT, `isRunning` INTEGER)";
    }

    /**
     * 编译语句：从 i + 1 开始绑定非主键列
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ManualParam manualParam,
        int i) {
        // With i = 0 this fills parameters 1 to 5 of getInsertStatementQuery; with i = 1, as
        // bindToStatement passes, it fills parameters 2 to 6 after the id.
        databaseStatement.bindLong(i + 1, manualParam.getSpeed());
        databaseStatement.bindLong(i + 2, manualParam.isRampMode() ? 1L : 0L);
        databaseStatement.bindLong(i + 3, manualParam.isLeft() ? 1L : 0L);
        // bindStringOrNull binds SQL NULL when deviceMac is null instead of failing.
        databaseStatement.bindStringOrNull(i + 4, manualParam.getDeviceMac());
        databaseStatement.bindLong(i + 5, manualParam.isRunning() ? 1L : 0L);
    }

    /**
     * 更新语句：最后一个参数为 WHERE 中的主键 id
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ManualParam manualParam) {
        // Parameter 1 is SET id=? and parameter 7 is WHERE id=?, so both take the same id and the
        // row keeps its id. Reordering these lines would bind values to the wrong columns.
        databaseStatement.bindLong(1, manualParam.getId());
        databaseStatement.bindLong(2, manualParam.getSpeed());
        databaseStatement.bindLong(3, manualParam.isRampMode() ? 1L : 0L);
        databaseStatement.bindLong(4, manualParam.isLeft() ? 1L : 0L);
        databaseStatement.bindStringOrNull(5, manualParam.getDeviceMac());
        databaseStatement.bindLong(6, manualParam.isRunning() ? 1L : 0L);
        databaseStatement.bindLong(7, manualParam.getId());
    }

    /**
     * 传值（不含主键）
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ManualParam manualParam) {
        // There is no id key here, so an insert built from these values lets SQLite assign the
        // autoincrement id.
        contentValues.put("`speed`", manualParam.getSpeed());

        contentValues.put("`isRampMode`", manualParam.isRampMode() ? 1 : 0);

        contentValues.put("`isLeft`", manualParam.isLeft() ? 1 : 0);

        contentValues.put("`deviceMac`", manualParam.getDeviceMac());

        contentValues.put("`isRunning`", manualParam.isRunning() ? 1 : 0);
    }

    /**
     * 绑定主键及其余列
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, ManualParam manualParam) {
        // Puts id first, then reuses bindToInsertValues for the other five columns, so the two
        // methods cannot drift apart.
        contentValues.put("`id`", manualParam.getId());

        bindToInsertValues(contentValues, manualParam);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, ManualParam manualParam) {
        // Pairs with getCompiledStatementQuery: id goes into parameter 1, and the offset of 1
        // shifts the remaining columns to parameters 2 through 6.
        databaseStatement.bindLong(1, manualParam.getId());

        bindToInsertStatement(databaseStatement, manualParam, 1);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ManualParam manualParam) {
        databaseStatement.bindLong(1, manualParam.getId());
    }

    @Override
    public final boolean exists(ManualParam manualParam, DatabaseWrapper databaseWrapper) {
        // An id of 0 or below short-circuits to false without running a query, so unsaved models
        // count as new; otherwise a COUNT on the primary key decides.
        return manualParam.getId() > 0
            && SQLite.selectCountOf().
            from(ManualParam.class).
            where(getPrimaryConditionClause(manualParam)).hasData(databaseWrapper);
    }

    /**
     * 按主键 ID 构造查询条件
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ManualParam manualParam) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(manualParam.getId()));
        return clause;
    }

    /**
     * 绑定主键值
     */
    @Override
    public final void updateAutoIncrement(ManualParam manualParam, Number number) {
        // Writes the generated row id back into the model. intValue narrows it because the model
        // field is an int.
        manualParam.setId(number.intValue());
    }

    /**
     * 从 object 中获取主键
     */
    @Override
    public final Number getAutoIncrementingId(ManualParam manualParam) {
        return manualParam.getId();
    }

    /**
     * 主键名称
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * 将所有表命字段存储在Property列表中
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * 将Table中Columns转换为Object中的属性
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, ManualParam manualParam) {
        // When the column is absent or NULL, getIntOrDefault and getStringOrDefault fall back to
        // the cursor's default, 0 or null.
        manualParam.setId(flowCursor.getIntOrDefault("id"));

        manualParam.setSpeed(flowCursor.getIntOrDefault("speed"));
        // Boolean columns need an explicit index check. A missing column (-1) or SQL NULL both
        // load as false, and the same pattern repeats for isLeft and isRunning.
        int index_isRampMode = flowCursor.getColumnIndex("isRampMode");
        if (index_isRampMode != -1 && !flowCursor.isNull(index_isRampMode)) {
            manualParam.setRampMode(flowCursor.getBoolean(index_isRampMode));
        } else {
            manualParam.setRampMode(false);
        }
        int index_isLeft = flowCursor.getColumnIndex("isLeft");
        if (index_isLeft != -1 && !flowCursor.isNull(index_isLeft)) {
            manualParam.setLeft(flowCursor.getBoolean(index_isLeft));
        } else {
            manualParam.setLeft(false);
        }
        manualParam.setDeviceMac(flowCursor.getStringOrDefault("deviceMac"));
        int index_isRunning = flowCursor.getColumnIndex("isRunning");
        if (index_isRunning != -1 && !flowCursor.isNull(index_isRunning)) {
            manualParam.setRunning(flowCursor.getBoolean(index_isRunning));
        } else {
            manualParam.setRunning(false);
        }
    }

    @Override
    public final ModelSaver<ManualParam> createSingleModelSaver() {
        // Uses DBFlow's auto-increment saver, which matches the INTEGER PRIMARY KEY AUTOINCREMENT
        // id declared in the creation query.
        return new AutoIncrementModelSaver<ManualParam>();
    }

    /**
     * 获取表名
     */
    @Override
    public final String getTableName() {
        // Returns the name wrapped in backticks, matching the quoting used in the SQL strings.
        return "`ManualParam`";
    }

    @Override
    public final Class<ManualParam> getModelClass() {
        return ManualParam.class;
    }

    /**
     * 按列名获取该表中的字段
     */
    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are missing, so both speed and `speed` match. Any
        // other name, including a column from another table, throws IllegalArgumentException.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`id`":
                return id;
            case "`speed`":
                return speed;
            case "`isRampMode`":
                return isRampMode;
            case "`isLeft`":
                return isLeft;
            case "`deviceMac`":
                return deviceMac;
            case "`isRunning`":
                return isRunning;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the " +
                    "correct table's column");
        }
    }

    /**
     * 创建模型
     */
    @Override
    public final ManualParam newInstance() {
        // Returns a blank model with id 0 and null deviceMac for loadFromCursor or other callers
        // to fill.
        return new ManualParam();
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so SQLite assigns it; its five parameters match bindToInsertStatement with
        // offset 0.
        return "INSERT INTO `ManualParam`(`speed`,`isRampMode`,`isLeft`,`deviceMac`,`isRunning`) VALUES (?,?," +
            "?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ManualParam` SET `id`=?,`speed`=?,`isRampMode`=?,`isLeft`=?,`deviceMac`=?,`isRunning`=?" + " " +
            "WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Its single parameter is the id bound by bindToDeleteStatement.
        return "DELETE FROM `ManualParam` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Lists id explicitly, so a save through this statement keeps the model's own id;
        // bindToStatement fills it.
        return "INSERT INTO `ManualParam`(`id`,`speed`,`isRampMode`,`isLeft`,`deviceMac`,`isRunning`) VALUES" +
            " " +
            "(?,?,?,?,?,?)";
    }
}
