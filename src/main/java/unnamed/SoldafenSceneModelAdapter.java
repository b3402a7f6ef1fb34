/*
 * Supplies DBFlow with the SQL text, the parameter binding, the cursor loading and the primary-key
 * lookup for SoldafenScene rows. The plain insert omits sceneId so SQLite assigns it, and
 * AutoIncrementModelSaver then writes the new key back through updateAutoIncrement. The compiled
 * insert and the update statements carry sceneId explicitly. Null names are written as empty text
 * and read back as empty text.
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

import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;

/**
 * Maps SoldafenScene to the `SoldafenScene` table. sceneId is the autoincrement primary key. The other
 * seven columns are bound in one fixed order, and that order is shared by insert, update and
 * cursor load.
 */
public final class SoldafenSceneModelAdapter extends ModelAdapter<SoldafenScene> {
   /**
    * Typed column references used to build queries, for example sceneId in
    * getPrimaryConditionClause; they are created in the static block.
    */
   public static final Property<String> emailName;
   public static final Property<Integer> sceneId;
   public static final Property<String> sceneName;
   public static final Property<Integer> deviceNum;
   public static final Property<Integer> groupNum;
   public static final Property<Integer> realStatus;
   public static final Property<Integer> serverId;
   public static final Property<Integer> sceneType;
   public static final IProperty[] allColumnProperties;

   public SoldafenSceneModelAdapter(DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   @Override
   public final Class<SoldafenScene> getModelClass() {
      return SoldafenScene.class;
   }

   @Override
   public final String getTableName() {
      return "`SoldafenScene`";
   }

   @Override
   public final SoldafenScene newInstance() {
      return new SoldafenScene();
   }

   @Override
   public final Property getProperty(String columnName) {
      // Quoting first means both "sceneId" and "`sceneId`" match; any other name throws
      // IllegalArgumentException.
      String quotedName = QueryBuilder.quoteIfNeeded(columnName);
      switch (quotedName) {
      case "`realStatus`":
         return realStatus;
      case "`serverId`":
         return serverId;
      case "`deviceNum`":
         return deviceNum;
      case "`emailName`":
         return emailName;
      case "`groupNum`":
         return groupNum;
      case "`sceneName`":
         return sceneName;
      case "`sceneType`":
         return sceneType;
      case "`sceneId`":
         return sceneId;
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   @Override
   public final IProperty[] getAllColumnProperties() {
      return allColumnProperties;
   }

   @Override
   public final void bindToInsertValues(ContentValues values, SoldafenScene model) {
      // sceneId is left out so SQLite's AUTOINCREMENT chooses it; null strings are stored as "" so
      // the text columns never receive null.
      if (model.getEmailName() != null) {
         values.put("`emailName`", model.getEmailName());
      } else {
         values.put("`emailName`", "");
      }

      if (model.getSceneName() != null) {
         values.put("`sceneName`", model.getSceneName());
      } else {
         values.put("`sceneName`", "");
      }

      values.put("`deviceNum`", model.getDeviceNum());
      values.put("`groupNum`", model.getGroupNum());
      values.put("`realStatus`", model.getRealStatus());
      values.put("`serverId`", model.getServerId());
      values.put("`sceneType`", model.getSceneType());
   }

   @Override
   public final void bindToStatement(DatabaseStatement databaseStatement, SoldafenScene model) {
      // Fills getCompiledStatementQuery: sceneId goes to placeholder 1, and start 1 shifts the
      // remaining seven columns to placeholders 2 through 8.
      databaseStatement.bindLong(1, model.getSceneId());
      this.bindToInsertStatement(databaseStatement, model, 1);
   }

   @Override
   public final void bindToContentValues(ContentValues contentValues, SoldafenScene model) {
      // Puts the key first and then reuses the insert values, so all eight columns are present.
      contentValues.put("`sceneId`", model.getSceneId());
      this.bindToInsertValues(contentValues, model);
   }

   @Override
   public final void bindToInsertStatement(DatabaseStatement databaseStatement, SoldafenScene model, int start) {
      // Values go to start+1 through start+7 in insert column order; with start 0 they fill
      // placeholders 1 to 7 of getInsertStatementQuery.
      if (model.getEmailName() != null) {
         databaseStatement.bindString(start + 1, model.getEmailName());
      } else {
         databaseStatement.bindString(start + 1, "");
      }

      if (model.getSceneName() != null) {
         databaseStatement.bindString(start + 2, model.getSceneName());
      } else {
         databaseStatement.bindString(start + 2, "");
      }

      databaseStatement.bindLong(start + 3, model.getDeviceNum());
      databaseStatement.bindLong(start + 4, model.getGroupNum());
      databaseStatement.bindLong(start + 5, model.getRealStatus());
      databaseStatement.bindLong(start + 6, model.getServerId());
      databaseStatement.bindLong(start + 7, model.getSceneType());
   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SoldafenScene model) {
      // Indices follow the SET list of getUpdateStatementQuery, where sceneId is the second
      // column; index 9 binds the WHERE key, so the row's id is rewritten with its own value.
      if (model.getEmailName() != null) {
         databaseStatement.bindString(1, model.getEmailName());
      } else {
         databaseStatement.bindString(1, "");
      }

      databaseStatement.bindLong(2, model.getSceneId());
      if (model.getSceneName() != null) {
         databaseStatement.bindString(3, model.getSceneName());
      } else {
         databaseStatement.bindString(3, "");
      }

      databaseStatement.bindLong(4, model.getDeviceNum());
      databaseStatement.bindLong(5, model.getGroupNum());
      databaseStatement.bindLong(6, model.getRealStatus());
      databaseStatement.bindLong(7, model.getServerId());
      databaseStatement.bindLong(8, model.getSceneType());
      databaseStatement.bindLong(9, model.getSceneId());
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SoldafenScene model) {
      // Binds the single placeholder of getDeleteStatementQuery.
      databaseStatement.bindLong(1, model.getSceneId());
   }

   @Override
   public final Number getAutoIncrementingId(SoldafenScene model) {
      return model.getSceneId();
   }

   @Override
   public final String getAutoIncrementingColumnName() {
      return "sceneId";
   }

   @Override
   public final void updateAutoIncrement(SoldafenScene model, Number id) {
      // The key SQLite returns is narrowed to int to fit the model's field.
      model.setSceneId(id.intValue());
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, SoldafenScene model) {
      // Columns are read by name, so their order in the cursor does not matter; a null value gives
      // "" for the strings and 0 for the integers.
      model.setEmailName(cursor.getStringOrDefault("emailName", ""));
      model.setSceneId(cursor.getIntOrDefault("sceneId"));
      model.setSceneName(cursor.getStringOrDefault("sceneName", ""));
      model.setDeviceNum(cursor.getIntOrDefault("deviceNum"));
      model.setGroupNum(cursor.getIntOrDefault("groupNum"));
      model.setRealStatus(cursor.getIntOrDefault("realStatus"));
      model.setServerId(cursor.getIntOrDefault("serverId"));
      model.setSceneType(cursor.getIntOrDefault("sceneType"));
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(SoldafenScene model) {
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(sceneId.eq(model.getSceneId()));
      return clause;
   }

   @Override
   public final boolean exists(SoldafenScene model, DatabaseWrapper wrapper) {
      // A model with sceneId 0 or below counts as absent without any query; otherwise one COUNT
      // query on the key decides.
      return model.getSceneId() > 0 && SQLite.selectCountOf().from(SoldafenScene.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final ModelSaver<SoldafenScene> createSingleModelSaver() {
      // AutoIncrementModelSaver is what calls updateAutoIncrement after an insert, so the model
      // learns its generated sceneId.
      return new AutoIncrementModelSaver<>();
   }

   @Override
   public final String getCreationQuery() {
      // IF NOT EXISTS makes this a no-op when the table is already there; only sceneId carries a
      // constraint.
      return "CREATE TABLE IF NOT EXISTS `SoldafenScene`(`emailName` TEXT, `sceneId` INTEGER PRIMARY KEY AUTOINCREMENT, `sceneName` TEXT, `deviceNum` INTEGER, `groupNum` INTEGER, `realStatus` INTEGER, `serverId` INTEGER, `sceneType` INTEGER)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `SoldafenScene` SET `emailName`=?,`sceneId`=?,`sceneName`=?,`deviceNum`=?,`groupNum`=?,`realStatus`=?,`serverId`=?,`sceneType`=? WHERE `sceneId`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      return "INSERT INTO `SoldafenScene`(`emailName`,`sceneName`,`deviceNum`,`groupNum`,`realStatus`,`serverId`,`sceneType`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `SoldafenScene`(`sceneId`,`emailName`,`sceneName`,`deviceNum`,`groupNum`,`realStatus`,`serverId`,`sceneType`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `SoldafenScene` WHERE `sceneId`=?";
   }

   static {
      emailName = new Property<>(SoldafenScene.class, "emailName");
      sceneId = new Property<>(SoldafenScene.class, "sceneId");
      sceneName = new Property<>(SoldafenScene.class, "sceneName");
      deviceNum = new Property<>(SoldafenScene.class, "deviceNum");
      groupNum = new Property<>(SoldafenScene.class, "groupNum");
      realStatus = new Property<>(SoldafenScene.class, "realStatus");
      serverId = new Property<>(SoldafenScene.class, "serverId");
      sceneType = new Property<>(SoldafenScene.class, "sceneType");
      // The array order matches the column order in getCreationQuery.
      allColumnProperties = new IProperty[]{emailName, sceneId, sceneName, deviceNum, groupNum, realStatus, serverId, sceneType};
   }
}
