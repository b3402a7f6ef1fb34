/*
 * DBFlow model adapter that maps UserLightFavorites objects to rows of the UserLightFavorites
 * SQLite table. The static Property fields name the columns for typed queries, and getProperty
 * turns a column name back into one of them. Each binding method fills the ? placeholders of one
 * SQL string returned near the end, so its index order must follow that query's column order. The
 * plain insert leaves id out for AUTOINCREMENT to assign, the compiled insert and the update
 * include it, and the update and delete find the row by id in their WHERE clause. loadFromCursor
 * reads a row back into a model, and updateAutoIncrement stores the id produced by a save.
 */
package unnamed;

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

public final class UserLightFavoritesAdapter extends ModelAdapter<UserLightFavorites> {
    /**
     * Each handle names one column of the table, as declared in getCreationQuery, for use in typed
     * where clauses and selects.
     */
    public static final Property<Integer> id = new Property<>(UserLightFavorites.class, "id");
    public static final Property<String> userEmail = new Property<>(UserLightFavorites.class, "userEmail");
    public static final Property<String> oldColorEffect = new Property<>(UserLightFavorites.class, "oldColorEffect");
    public static final Property<Integer> type = new Property<>(UserLightFavorites.class, "type");
    public static final Property<String> ColorHsv = new Property<>(UserLightFavorites.class, "ColorHsv");
    public static final Property<String> ColorCct = new Property<>(UserLightFavorites.class, "ColorCct");
    public static final Property<String> ColorEffect = new Property<>(UserLightFavorites.class, "ColorEffect");
    public static final Property<String> rgbcwString = new Property<>(UserLightFavorites.class, "rgbcwString");
    public static final Property<String> DevicesMac = new Property<>(UserLightFavorites.class, "DevicesMac");
    public static final Property<String> DevicesName = new Property<>(UserLightFavorites.class, "DevicesName");
    public static final Property<String> CollectName = new Property<>(UserLightFavorites.class, "CollectName");
    public static final Property<Long> dataTime = new Property<>(UserLightFavorites.class, "dataTime");
    public static final Property<String> favoriteString = new Property<>(UserLightFavorites.class, "favoriteString");
    public static final Property<Boolean> favTop = new Property<>(UserLightFavorites.class, "favTop");
    public static final Property<Long> topTime = new Property<>(UserLightFavorites.class, "topTime");
    public static final Property<Long> serverId = new Property<>(UserLightFavorites.class, "serverId");
    public static final Property<Integer> realStatus = new Property<>(UserLightFavorites.class, "realStatus");
    public static final Property<Integer> sceneId = new Property<>(UserLightFavorites.class, "sceneId");
    public static final Property<Integer> serverSceneId = new Property<>(UserLightFavorites.class, "serverSceneId");
    public static final Property<String> groupType = new Property<>(UserLightFavorites.class, "groupType");
    /**
     * The same columns under the names the queries use: collectName is CollectName, email is
     * userEmail and effectType is type. They are not in ALL_COLUMN_PROPERTIES.
     */
    public static final Property<String> collectName = new Property<>(UserLightFavorites.class, "CollectName");
    public static final Property<String> email = new Property<>(UserLightFavorites.class, "userEmail");
    public static final Property<Integer> effectType = new Property<>(UserLightFavorites.class, "type");
    /**
     * Returned by getAllColumnProperties; the order is the same as in getCreationQuery and
     * getCompiledStatementQuery, with id first and groupType last.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, userEmail, oldColorEffect, type, ColorHsv, ColorCct, ColorEffect, rgbcwString, DevicesMac, DevicesName, CollectName, dataTime, favoriteString, favTop, topTime, serverId, realStatus, sceneId, serverSceneId, groupType};

    public UserLightFavoritesAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Property getProperty(String str) {
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        // Dereferences the quoted name, so a null result fails with NullPointerException here,
        // before the switch.
        quoteIfNeeded.getClass();
        switch (quoteIfNeeded) {
            case "`realStatus`":
                return realStatus;
            case "`dataTime`":
                return dataTime;
            case "`ColorCct`":
                return ColorCct;
            case "`ColorHsv`":
                return ColorHsv;
            case "`serverSceneId`":
                return serverSceneId;
            case "`serverId`":
                return serverId;
            case "`ColorEffect`":
                return ColorEffect;
            case "`type`":
                return type;
            case "`favTop`":
                return favTop;
            case "`CollectName`":
                return CollectName;
            case "`favoriteString`":
                return favoriteString;
            case "`rgbcwString`":
                return rgbcwString;
            case "`DevicesMac`":
                return DevicesMac;
            case "`id`":
                return id;
            case "`userEmail`":
                return userEmail;
            case "`groupType`":
                return groupType;
            case "`oldColorEffect`":
                return oldColorEffect;
            case "`topTime`":
                return topTime;
            case "`sceneId`":
                return sceneId;
            case "`DevicesName`":
                return DevicesName;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UserLightFavorites userLightFavorites) {
        // Fills the single placeholder of getDeleteStatementQuery, the id in its WHERE clause.
        databaseStatement.bindLong(1, userLightFavorites.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UserLightFavorites userLightFavorites, int i) {
        // The offset i lets one set of 19 bindings serve two statements. With i = 0 they fill
        // placeholders 1 to 19 of the insert query, which has no id. With i = 1, from
        // bindToStatement, they fill 2 to 20 of the compiled query, after the id at 1.
        databaseStatement.bindStringOrNull(i + 1, userLightFavorites.getUserEmail());
        databaseStatement.bindStringOrNull(i + 2, userLightFavorites.getOldColorEffect());
        databaseStatement.bindLong(i + 3, userLightFavorites.getType());
        databaseStatement.bindStringOrNull(i + 4, userLightFavorites.getColorHsv());
        databaseStatement.bindStringOrNull(i + 5, userLightFavorites.getColorCct());
        databaseStatement.bindStringOrNull(i + 6, userLightFavorites.getColorEffect());
        databaseStatement.bindStringOrNull(i + 7, userLightFavorites.getRgbcwString());
        databaseStatement.bindStringOrNull(i + 8, userLightFavorites.getDevicesMac());
        databaseStatement.bindStringOrNull(i + 9, userLightFavorites.getDevicesName());
        databaseStatement.bindStringOrNull(i + 10, userLightFavorites.getCollectName());
        databaseStatement.bindLong(i + 11, userLightFavorites.getDataTime());
        databaseStatement.bindStringOrNull(i + 12, userLightFavorites.getFavoriteString());
        // SQLite has no boolean type, so favTop is written to its INTEGER column as 1 or 0.
        databaseStatement.bindLong(i + 13, userLightFavorites.isFavTop() ? 1L : 0L);
        databaseStatement.bindLong(i + 14, userLightFavorites.getTopTime());
        databaseStatement.bindLong(i + 15, userLightFavorites.getServerId());
        databaseStatement.bindLong(i + 16, userLightFavorites.getRealStatus());
        databaseStatement.bindLong(i + 17, userLightFavorites.getSceneId());
        databaseStatement.bindLong(i + 18, userLightFavorites.getServerSceneId());
        databaseStatement.bindStringOrNull(i + 19, userLightFavorites.getGroupType());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UserLightFavorites userLightFavorites) {
        // Indices 1 to 20 follow the SET list of getUpdateStatementQuery, id included, and 21
        // fills WHERE `id`=?. Both get the same id, so the row keeps its key.
        databaseStatement.bindLong(1, userLightFavorites.getId());
        databaseStatement.bindStringOrNull(2, userLightFavorites.getUserEmail());
        databaseStatement.bindStringOrNull(3, userLightFavorites.getOldColorEffect());
        databaseStatement.bindLong(4, userLightFavorites.getType());
        databaseStatement.bindStringOrNull(5, userLightFavorites.getColorHsv());
        databaseStatement.bindStringOrNull(6, userLightFavorites.getColorCct());
        databaseStatement.bindStringOrNull(7, userLightFavorites.getColorEffect());
        databaseStatement.bindStringOrNull(8, userLightFavorites.getRgbcwString());
        databaseStatement.bindStringOrNull(9, userLightFavorites.getDevicesMac());
        databaseStatement.bindStringOrNull(10, userLightFavorites.getDevicesName());
        databaseStatement.bindStringOrNull(11, userLightFavorites.getCollectName());
        databaseStatement.bindLong(12, userLightFavorites.getDataTime());
        databaseStatement.bindStringOrNull(13, userLightFavorites.getFavoriteString());
        databaseStatement.bindLong(14, userLightFavorites.isFavTop() ? 1L : 0L);
        databaseStatement.bindLong(15, userLightFavorites.getTopTime());
        databaseStatement.bindLong(16, userLightFavorites.getServerId());
        databaseStatement.bindLong(17, userLightFavorites.getRealStatus());
        databaseStatement.bindLong(18, userLightFavorites.getSceneId());
        databaseStatement.bindLong(19, userLightFavorites.getServerSceneId());
        databaseStatement.bindStringOrNull(20, userLightFavorites.getGroupType());
        databaseStatement.bindLong(21, userLightFavorites.getId());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, UserLightFavorites userLightFavorites) {
        // Adds the id column and then delegates for the rest. The keys carry backticks to match
        // the quoted column names used elsewhere.
        contentValues.put("`id`", Integer.valueOf(userLightFavorites.getId()));
        bindToInsertValues(contentValues, userLightFavorites);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, UserLightFavorites userLightFavorites) {
        // No id key is written here, which leaves the AUTOINCREMENT column for the database to
        // fill on insert; favTop again becomes 1 or 0.
        contentValues.put("`userEmail`", userLightFavorites.getUserEmail());
        contentValues.put("`oldColorEffect`", userLightFavorites.getOldColorEffect());
        contentValues.put("`type`", Integer.valueOf(userLightFavorites.getType()));
        contentValues.put("`ColorHsv`", userLightFavorites.getColorHsv());
        contentValues.put("`ColorCct`", userLightFavorites.getColorCct());
        contentValues.put("`ColorEffect`", userLightFavorites.getColorEffect());
        contentValues.put("`rgbcwString`", userLightFavorites.getRgbcwString());
        contentValues.put("`DevicesMac`", userLightFavorites.getDevicesMac());
        contentValues.put("`DevicesName`", userLightFavorites.getDevicesName());
        contentValues.put("`CollectName`", userLightFavorites.getCollectName());
        contentValues.put("`dataTime`", Long.valueOf(userLightFavorites.getDataTime()));
        contentValues.put("`favoriteString`", userLightFavorites.getFavoriteString());
        contentValues.put("`favTop`", Integer.valueOf(userLightFavorites.isFavTop() ? 1 : 0));
        contentValues.put("`topTime`", Long.valueOf(userLightFavorites.getTopTime()));
        contentValues.put("`serverId`", Long.valueOf(userLightFavorites.getServerId()));
        contentValues.put("`realStatus`", Integer.valueOf(userLightFavorites.getRealStatus()));
        contentValues.put("`sceneId`", Integer.valueOf(userLightFavorites.getSceneId()));
        contentValues.put("`serverSceneId`", Integer.valueOf(userLightFavorites.getServerSceneId()));
        contentValues.put("`groupType`", userLightFavorites.getGroupType());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, UserLightFavorites userLightFavorites) {
        // Matches the column order of getCompiledStatementQuery: the id at index 1, then the
        // remaining 19 columns through an offset of 1.
        databaseStatement.bindLong(1, userLightFavorites.getId());
        bindToInsertStatement(databaseStatement, userLightFavorites, 1);
    }

    @Override
    public final Class<UserLightFavorites> getModelClass() {
        return UserLightFavorites.class;
    }

    @Override
    public final String getTableName() {
        return "`UserLightFavorites`";
    }

    @Override
    public final UserLightFavorites newInstance() {
        return new UserLightFavorites();
    }

    @Override
    public final boolean exists(UserLightFavorites userLightFavorites, DatabaseWrapper databaseWrapper) {
        // An id of 0 or below counts as never saved, so false comes back without a query. For
        // example, a new model with id 0 returns false at once, while id 7 runs a count of rows
        // where id = 7.
        return userLightFavorites.getId() > 0 && SQLite.selectCountOf(new IProperty[0]).from(UserLightFavorites.class).where(getPrimaryConditionClause(userLightFavorites)).hasData(databaseWrapper);
    }

    @Override
    public final Number getAutoIncrementingId(UserLightFavorites userLightFavorites) {
        // Read by DBFlow to see whether the model already has its generated key.
        return Integer.valueOf(userLightFavorites.getId());
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike the backticked names in the SQL strings.
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, UserLightFavorites userLightFavorites) {
        // Each getXOrDefault call yields the type's default (0, 0L or null) when the column is
        // absent from the cursor or holds NULL. A query that selects only some columns therefore
        // leaves the other fields at those defaults.
        userLightFavorites.setId(flowCursor.getIntOrDefault("id"));
        userLightFavorites.setUserEmail(flowCursor.getStringOrDefault("userEmail"));
        userLightFavorites.setOldColorEffect(flowCursor.getStringOrDefault("oldColorEffect"));
        userLightFavorites.setType(flowCursor.getIntOrDefault("type"));
        userLightFavorites.setColorHsv(flowCursor.getStringOrDefault("ColorHsv"));
        userLightFavorites.setColorCct(flowCursor.getStringOrDefault("ColorCct"));
        userLightFavorites.setColorEffect(flowCursor.getStringOrDefault("ColorEffect"));
        userLightFavorites.setRgbcwString(flowCursor.getStringOrDefault("rgbcwString"));
        userLightFavorites.setDevicesMac(flowCursor.getStringOrDefault("DevicesMac"));
        userLightFavorites.setDevicesName(flowCursor.getStringOrDefault("DevicesName"));
        userLightFavorites.setCollectName(flowCursor.getStringOrDefault("CollectName"));
        userLightFavorites.setDataTime(flowCursor.getLongOrDefault("dataTime"));
        userLightFavorites.setFavoriteString(flowCursor.getStringOrDefault("favoriteString"));
        // favTop is handled by hand: a missing column (index -1) or an SQL NULL both give false,
        // and otherwise the stored integer is read as a boolean.
        int columnIndex = flowCursor.getColumnIndex("favTop");
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            userLightFavorites.setFavTop(false);
        } else {
            userLightFavorites.setFavTop(flowCursor.getBoolean(columnIndex));
        }
        userLightFavorites.setTopTime(flowCursor.getLongOrDefault("topTime"));
        userLightFavorites.setServerId(flowCursor.getLongOrDefault("serverId"));
        userLightFavorites.setRealStatus(flowCursor.getIntOrDefault("realStatus"));
        userLightFavorites.setSceneId(flowCursor.getIntOrDefault("sceneId"));
        userLightFavorites.setServerSceneId(flowCursor.getIntOrDefault("serverSceneId"));
        userLightFavorites.setGroupType(flowCursor.getStringOrDefault("groupType"));
    }

    @Override
    public final void updateAutoIncrement(UserLightFavorites userLightFavorites, Number number) {
        // The generated row id arrives as a Number and is stored through intValue(), matching the
        // int id field.
        userLightFavorites.setId(number.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserLightFavorites userLightFavorites) {
        // A single condition, id equal to the model's id. exists() uses it to count the model's
        // row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(userLightFavorites.getId())));
        return clause;
    }

    @Override
    public final ModelSaver<UserLightFavorites> createSingleModelSaver() {
        // AutoIncrementModelSaver chooses the statement for a save and writes the row id produced
        // by an insert back to the model through updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes a repeated call leave an existing table and its rows alone; the
        // column order here is the reference for the arrays and compiled insert.
        return "CREATE TABLE IF NOT EXISTS `UserLightFavorites`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userEmail` TEXT, `oldColorEffect` TEXT, `type` INTEGER, `ColorHsv` TEXT, `ColorCct` TEXT, `ColorEffect` TEXT, `rgbcwString` TEXT, `DevicesMac` TEXT, `DevicesName` TEXT, `CollectName` TEXT, `dataTime` INTEGER, `favoriteString` TEXT, `favTop` INTEGER, `topTime` INTEGER, `serverId` INTEGER, `realStatus` INTEGER, `sceneId` INTEGER, `serverSceneId` INTEGER, `groupType` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserLightFavorites` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // 19 placeholders, one for each column except id, filled by bindToInsertStatement with
        // offset 0.
        return "INSERT INTO `UserLightFavorites`(`userEmail`,`oldColorEffect`,`type`,`ColorHsv`,`ColorCct`,`ColorEffect`,`rgbcwString`,`DevicesMac`,`DevicesName`,`CollectName`,`dataTime`,`favoriteString`,`favTop`,`topTime`,`serverId`,`realStatus`,`sceneId`,`serverSceneId`,`groupType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // 21 placeholders: 20 in SET, id included, plus the id in WHERE, filled by
        // bindToUpdateStatement.
        return "UPDATE `UserLightFavorites` SET `id`=?,`userEmail`=?,`oldColorEffect`=?,`type`=?,`ColorHsv`=?,`ColorCct`=?,`ColorEffect`=?,`rgbcwString`=?,`DevicesMac`=?,`DevicesName`=?,`CollectName`=?,`dataTime`=?,`favoriteString`=?,`favTop`=?,`topTime`=?,`serverId`=?,`realStatus`=?,`sceneId`=?,`serverSceneId`=?,`groupType`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // 20 placeholders with id first, filled by bindToStatement; used when the model's id is
        // written along with the rest of the row.
        return "INSERT INTO `UserLightFavorites`(`id`,`userEmail`,`oldColorEffect`,`type`,`ColorHsv`,`ColorCct`,`ColorEffect`,`rgbcwString`,`DevicesMac`,`DevicesName`,`CollectName`,`dataTime`,`favoriteString`,`favTop`,`topTime`,`serverId`,`realStatus`,`sceneId`,`serverSceneId`,`groupType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
