/*
 * Maps ABParam objects to the SQLite table `ABParam` for the DBFlow library, which calls these
 * overrides to build SQL, bind values and read rows. The table has an auto-increment integer id
 * plus pointA, pointB, length and the isAuto flag. Each bind method must fill placeholders in the
 * same order as its matching query string. A column change therefore has to reach the query, the
 * bind methods, the cursor loader and the property list together.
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

public final class ABParam_Table extends ModelAdapter<ABParam> {

  /**
   * Typed column handles for building queries, as in getPrimaryConditionClause; each string must
   * match a column name in getCreationQuery.
   */
  public static final Property<Integer> id = new Property<>(ABParam.class, "id");

  public static final Property<Integer> pointA = new Property<>(ABParam.class, "pointA");

  public static final Property<Integer> pointB = new Property<>(ABParam.class, "pointB");

  public static final Property<Integer> length = new Property<>(ABParam.class, "length");

  public static final Property<Boolean> isAuto = new Property<>(ABParam.class, "isAuto");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,pointA,pointB,length,isAuto};

  public ABParam_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ABParam> getModelClass() {
    return ABParam.class;
  }

  @Override
  public final String getTableName() {
    return "`ABParam`";
  }

  /**
   * With an auto-incrementing saver, an insert leaves id out and the generated row id is written
   * back through updateAutoIncrement.
   */
  @Override
  public final ModelSaver<ABParam> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ABParam>();
  }

  /**
   * Binds the four non-key columns at start+1 to start+4. With start 0 this fills
   * getInsertStatementQuery; with start 1, from bindToStatement, it fills slots 2 to 5 after the
   * id. isAuto is stored as 1 or 0 because the column is INTEGER.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ABParam model,
      int start) {
    statement.bindLong(start + 1, model.getPointA());
    statement.bindLong(start + 2, model.getPointB());
    statement.bindLong(start + 3, model.getLength());
    statement.bindLong(start + 4, model.isAuto() ? 1L : 0L);
  }

  /**
   * Six placeholders: id is bound at slot 1 for SET `id`=? and again at slot 6 for WHERE `id`=?,
   * so the row is matched and rewritten under the same key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ABParam model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getPointA());
    statement.bindLong(3, model.getPointB());
    statement.bindLong(4, model.getLength());
    statement.bindLong(5, model.isAuto() ? 1L : 0L);
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ABParam model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * Stores the row id produced by an insert, narrowed to int with intValue.
   */
  @Override
  public final void updateAutoIncrement(ABParam model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ABParam model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ABParam`(`id`,`pointA`,`pointB`,`length`,`isAuto`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ABParam model) {
    contentValues.put("`id`", model.getId());

    bindToInsertValues(contentValues, model);
  }

  /**
   * Fills the five-placeholder getCompiledStatementQuery: id at slot 1, then the other columns at
   * slots 2 to 5 by passing 1 as start.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ABParam model) {
    statement.bindLong(1, model.getId());

    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ABParam model) {
    values.put("`pointA`", model.getPointA());
    values.put("`pointB`", model.getPointB());
    values.put("`length`", model.getLength());
    values.put("`isAuto`", model.isAuto() ? 1 : 0);
  }

  /**
   * An id of 0 or below counts as unsaved and returns false without running the count query;
   * otherwise it counts rows with that id.
   */
  @Override
  public final boolean exists(ABParam model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ABParam.class).where(getPrimaryConditionClause(model)).hasData(wrapper); }

  /**
   * getIntOrDefault gives 0 for a missing or null column, and isAuto falls back to false the same
   * way, so a partial projection still fills every field.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ABParam model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setPointA(cursor.getIntOrDefault("pointA"));
    model.setPointB(cursor.getIntOrDefault("pointB"));
    model.setLength(cursor.getIntOrDefault("length"));
    int index = cursor.getColumnIndex("isAuto");
    if (index != -1 && !cursor.isNull(index)) {
      model.setAuto(cursor.getBoolean(index));
    } else {
      model.setAuto(false);
    }
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ABParam model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ABParam`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pointA` INTEGER, `pointB` INTEGER, `length` INTEGER, `isAuto` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ABParam`(`pointA`,`pointB`,`length`,`isAuto`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ABParam` SET `id`=?,`pointA`=?,`pointB`=?,`length`=?,`isAuto`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ABParam` WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * quoteIfNeeded adds backticks to a bare name, so both id and `id` reach the same case; any
   * other name throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch ((name)) {
    case "`id`":  {
      return id;
    }
    case "`pointA`":  {
      return pointA;
    }
    case "`pointB`":  {
      return pointB;
    }
    case "`length`":  {
      return length;
    }
    case "`isAuto`":  {
      return isAuto;
    }
    default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
    @Override
    public final ABParam newInstance(){
        return new ABParam();
    }
}
