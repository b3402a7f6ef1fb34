/*
 * Maps DataBaseDevice objects to the DataBaseDevice SQLite table for DBFlow: it supplies the
 * table's SQL, binds model fields to statement placeholders or ContentValues, reads rows back from
 * cursors, and resolves column names to typed properties. The `id` column is an autoincrement
 * primary key; the id-less insert lets SQLite assign it, and updateAutoIncrement writes the
 * assigned value back into the model. Every bind method must keep the same column order as the SQL
 * strings, because placeholders are matched by position, not by name.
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

public  final class DeviceTableAdapter extends ModelAdapter<DataBaseDevice> {
  /**
   * Typed column handles used to build queries; each name string must match the column name in
   * getCreationQuery exactly, including the upper-case BRR and CCT names.
   */
  public static final Property<Integer> idProperty = new Property<Integer>(DataBaseDevice.class, "id");

  public static final Property<String> deviceNickNameProperty = new Property<String>(DataBaseDevice.class, "deviceNickName");

  public static final Property<String> deviceCodeProperty = new Property<String>(DataBaseDevice.class, "deviceCode");

  public static final Property<String> brrProperty = new Property<String>(DataBaseDevice.class, "BRR");

  public static final Property<String> cctProperty = new Property<String>(DataBaseDevice.class, "CCT");

  public static final Property<String> brr2Property = new Property<String>(DataBaseDevice.class, "BRR2");

  public static final Property<String> cct2Property = new Property<String>(DataBaseDevice.class, "CCT2");

  public static final Property<Integer> lightTypeProperty = new Property<Integer>(DataBaseDevice.class, "lightType");

  public static final Property<String> huesProperty = new Property<String>(DataBaseDevice.class, "hues");

  public static final Property<String> hues2Property = new Property<String>(DataBaseDevice.class, "hues2");

  public static final Property<String> saturationProperty = new Property<String>(DataBaseDevice.class, "saturation");

  public static final Property<String> saturation2Property = new Property<String>(DataBaseDevice.class, "saturation2");

  public static final Property<String> scenceProperty = new Property<String>(DataBaseDevice.class, "scence");

  public static final Property<String> scence2Property = new Property<String>(DataBaseDevice.class, "scence2");

  public static final Property<String> nameProperty = new Property<String>(DataBaseDevice.class, "name");

  public static final Property<String> deviceStyleProperty = new Property<String>(DataBaseDevice.class, "deviceStyle");

  public static final Property<String> pagerTypeProperty = new Property<String>(DataBaseDevice.class, "pagerType");

  /**
   * Same order as the CREATE TABLE columns, id first; returned as-is by getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{idProperty,deviceNickNameProperty,deviceCodeProperty,brrProperty,cctProperty,brr2Property,cct2Property,lightTypeProperty,huesProperty,hues2Property,saturationProperty,saturation2Property,scenceProperty,scence2Property,nameProperty,deviceStyleProperty,pagerTypeProperty};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<DataBaseDevice> getModelClass() {
    return DataBaseDevice.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name can be placed directly into SQL text.
    return "`DataBaseDevice`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the AUTOINCREMENT column declared in getCreationQuery.
    return "id";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 18 placeholders: position 1 is the new id, 2 to 17 the other columns in table order, 18 the
    // id in the WHERE clause; bindToUpdateStatement fills them in exactly that order.
    return "UPDATE `DataBaseDevice` SET `id`=?,`deviceNickName`=?,`deviceCode`=?,`BRR`=?,`CCT`=?,`BRR2`=?,`CCT2`=?,`lightType`=?,`hues`=?,`hues2`=?,`saturation`=?,`saturation2`=?,`scence`=?,`scence2`=?,`name`=?,`deviceStyle`=?,`pagerType`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite assigns it; its 16 placeholders are filled by bindToInsertStatement
    // with start 0.
    return "INSERT INTO `DataBaseDevice`(`deviceNickName`,`deviceCode`,`BRR`,`CCT`,`BRR2`,`CCT2`,`lightType`,`hues`,`hues2`,`saturation`,`saturation2`,`scence`,`scence2`,`name`,`deviceStyle`,`pagerType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final ModelSaver<DataBaseDevice> createSingleModelSaver() {
    // The auto-increment saver lets DBFlow choose between the id-less insert and the statement
    // that carries the id, and feeds a generated id back through updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same insert with id first, giving 17 placeholders, filled by bindToStatement.
    return "INSERT INTO `DataBaseDevice`(`id`,`deviceNickName`,`deviceCode`,`BRR`,`CCT`,`BRR2`,`CCT2`,`lightType`,`hues`,`hues2`,`saturation`,`saturation2`,`scence`,`scence2`,`name`,`deviceStyle`,`pagerType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // One placeholder; rows are deleted by primary key only.
    return "DELETE FROM `DataBaseDevice` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless; id and lightType are the only INTEGER
    // columns, every other column is TEXT.
    return "CREATE TABLE IF NOT EXISTS `DataBaseDevice`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceNickName` TEXT, `deviceCode` TEXT, `BRR` TEXT, `CCT` TEXT, `BRR2` TEXT, `CCT2` TEXT, `lightType` INTEGER, `hues` TEXT, `hues2` TEXT, `saturation` TEXT, `saturation2` TEXT, `scence` TEXT, `scence2` TEXT, `name` TEXT, `deviceStyle` TEXT, `pagerType` TEXT)";
  }

  /**
   * Binds the 16 non-id columns to positions start+1 through start+16, so start shifts them past
   * earlier placeholders: start 0 fills the id-less insert's 1 to 16, and start 1 (from
   * bindToStatement) fills 2 to 17 after the id. bindStringOrNull binds SQL NULL for a null
   * string.
   */
  @Override
  public final void bindToInsertStatement(final DatabaseStatement statement,
      final DataBaseDevice model, final int start) {
    statement.bindStringOrNull(start + 1, model.getDeviceNickName());
    statement.bindStringOrNull(start + 2, model.getDeviceCode());
    statement.bindStringOrNull(start + 3, model.getBRR());
    statement.bindStringOrNull(start + 4, model.getCCT());
    statement.bindStringOrNull(start + 5, model.getBRR2());
    statement.bindStringOrNull(start + 6, model.getCCT2());
    // lightType has no null branch and is bound as a number, matching its INTEGER column.
    statement.bindLong(start + 7, model.getLightType());
    statement.bindStringOrNull(start + 8, model.getHues());
    statement.bindStringOrNull(start + 9, model.getHues2());
    statement.bindStringOrNull(start + 10, model.getSaturation());
    statement.bindStringOrNull(start + 11, model.getSaturation2());
    statement.bindStringOrNull(start + 12, model.getScence());
    statement.bindStringOrNull(start + 13, model.getScence2());
    statement.bindStringOrNull(start + 14, model.getName());
    statement.bindStringOrNull(start + 15, model.getDeviceStyle());
    statement.bindStringOrNull(start + 16, model.getPagerType());
  }

  /**
   * ContentValues form of the id-less insert: a null field becomes an explicit NULL entry instead
   * of being left out, and every key is a backtick-quoted column name.
   */
  @Override
  public final void bindToInsertValues(final ContentValues values, final DataBaseDevice model) {
    if (model.getDeviceNickName() != null) {
      values.put("`deviceNickName`", model.getDeviceNickName());
    } else {
      values.putNull("`deviceNickName`");
    }
    if (model.getDeviceCode() != null) {
      values.put("`deviceCode`", model.getDeviceCode());
    } else {
      values.putNull("`deviceCode`");
    }
    if (model.getBRR() != null) {
      values.put("`BRR`", model.getBRR());
    } else {
      values.putNull("`BRR`");
    }
    if (model.getCCT() != null) {
      values.put("`CCT`", model.getCCT());
    } else {
      values.putNull("`CCT`");
    }
    if (model.getBRR2() != null) {
      values.put("`BRR2`", model.getBRR2());
    } else {
      values.putNull("`BRR2`");
    }
    if (model.getCCT2() != null) {
      values.put("`CCT2`", model.getCCT2());
    } else {
      values.putNull("`CCT2`");
    }
    // Written as its numeric value with no null check, as in the statement bindings.
    values.put("`lightType`", model.getLightType());
    if (model.getHues() != null) {
      values.put("`hues`", model.getHues());
    } else {
      values.putNull("`hues`");
    }
    if (model.getHues2() != null) {
      values.put("`hues2`", model.getHues2());
    } else {
      values.putNull("`hues2`");
    }
    if (model.getSaturation() != null) {
      values.put("`saturation`", model.getSaturation());
    } else {
      values.putNull("`saturation`");
    }
    if (model.getSaturation2() != null) {
      values.put("`saturation2`", model.getSaturation2());
    } else {
      values.putNull("`saturation2`");
    }
    if (model.getScence() != null) {
      values.put("`scence`", model.getScence());
    } else {
      values.putNull("`scence`");
    }
    if (model.getScence2() != null) {
      values.put("`scence2`", model.getScence2());
    } else {
      values.putNull("`scence2`");
    }
    if (model.getName() != null) {
      values.put("`name`", model.getName());
    } else {
      values.putNull("`name`");
    }
    if (model.getDeviceStyle() != null) {
      values.put("`deviceStyle`", model.getDeviceStyle());
    } else {
      values.putNull("`deviceStyle`");
    }
    if (model.getPagerType() != null) {
      values.put("`pagerType`", model.getPagerType());
    } else {
      values.putNull("`pagerType`");
    }
  }

  @Override
  public final void bindToStatement(final DatabaseStatement statement,
      final DataBaseDevice model) {
    // Id takes position 1 and the remaining columns are bound with start 1, so together they fill
    // the compiled statement's 17 placeholders.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model,1);
  }

  @Override
  public final void bindToContentValues(final ContentValues values, final DataBaseDevice model) {
    // Adds the id entry first, then the same 16 entries as the id-less insert, so the values cover
    // the whole row.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToUpdateStatement(final DatabaseStatement statement,
      final DataBaseDevice model) {
    // Position 1 sets id to its current value, so an update never changes the row's key; the same
    // id is bound again at position 18 for the WHERE clause.
    statement.bindLong(1, model.getId());
    if (model.getDeviceNickName() != null) {
      statement.bindString(2, model.getDeviceNickName());
    } else {
      statement.bindNull(2);
    }
    if (model.getDeviceCode() != null) {
      statement.bindString(3, model.getDeviceCode());
    } else {
      statement.bindNull(3);
    }
    if (model.getBRR() != null) {
      statement.bindString(4, model.getBRR());
    } else {
      statement.bindNull(4);
    }
    if (model.getCCT() != null) {
      statement.bindString(5, model.getCCT());
    } else {
      statement.bindNull(5);
    }
    if (model.getBRR2() != null) {
      statement.bindString(6, model.getBRR2());
    } else {
      statement.bindNull(6);
    }
    if (model.getCCT2() != null) {
      statement.bindString(7, model.getCCT2());
    } else {
      statement.bindNull(7);
    }
    statement.bindLong(8, model.getLightType());
    if (model.getHues() != null) {
      statement.bindString(9, model.getHues());
    } else {
      statement.bindNull(9);
    }
    if (model.getHues2() != null) {
      statement.bindString(10, model.getHues2());
    } else {
      statement.bindNull(10);
    }
    if (model.getSaturation() != null) {
      statement.bindString(11, model.getSaturation());
    } else {
      statement.bindNull(11);
    }
    if (model.getSaturation2() != null) {
      statement.bindString(12, model.getSaturation2());
    } else {
      statement.bindNull(12);
    }
    if (model.getScence() != null) {
      statement.bindString(13, model.getScence());
    } else {
      statement.bindNull(13);
    }
    if (model.getScence2() != null) {
      statement.bindString(14, model.getScence2());
    } else {
      statement.bindNull(14);
    }
    if (model.getName() != null) {
      statement.bindString(15, model.getName());
    } else {
      statement.bindNull(15);
    }
    if (model.getDeviceStyle() != null) {
      statement.bindString(16, model.getDeviceStyle());
    } else {
      statement.bindNull(16);
    }
    if (model.getPagerType() != null) {
      statement.bindString(17, model.getPagerType());
    } else {
      statement.bindNull(17);
    }
    statement.bindLong(18, model.getId());
  }

  @Override
  public final boolean exists(final DataBaseDevice model, final DatabaseWrapper wrapper) {
    // A model whose id is 0 or negative is reported missing without querying; otherwise a COUNT
    // query filtered by the primary key clause decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(DataBaseDevice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(final DataBaseDevice model) {
    // Builds the condition `id = model id`, which exists uses to find the row.
    final OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.getId()));
    return clause;
  }

  @Override
  public final Number getAutoIncrementingId(final DataBaseDevice model) {
    return model.getId();
  }

  @Override
  public final void updateAutoIncrement(final DataBaseDevice model, final Number id) {
    // Receives the row id SQLite generated; intValue narrows it to the model's int id.
    model.setId(id.intValue());
  }

  @Override
  public final Property getProperty(final String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" reach the same case;
    // matching is case-sensitive, so "brr" falls to the default and throws.
    final String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`": {
        return idProperty;
      }
      case "`deviceNickName`": {
        return deviceNickNameProperty;
      }
      case "`deviceCode`": {
        return deviceCodeProperty;
      }
      case "`BRR`": {
        return brrProperty;
      }
      case "`CCT`": {
        return cctProperty;
      }
      case "`BRR2`": {
        return brr2Property;
      }
      case "`CCT2`": {
        return cct2Property;
      }
      case "`lightType`": {
        return lightTypeProperty;
      }
      case "`hues`": {
        return huesProperty;
      }
      case "`hues2`": {
        return hues2Property;
      }
      case "`saturation`": {
        return saturationProperty;
      }
      case "`saturation2`": {
        return saturation2Property;
      }
      case "`scence`": {
        return scenceProperty;
      }
      case "`scence2`": {
        return scence2Property;
      }
      case "`name`": {
        return nameProperty;
      }
      case "`deviceStyle`": {
        return deviceStyleProperty;
      }
      case "`pagerType`": {
        return pagerTypeProperty;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void loadFromCursor(final FlowCursor cursor, final DataBaseDevice model) {
    // A column that is missing from the cursor or NULL yields 0 for ints and null for strings, so
    // a partial projection sets the unread fields to those defaults.
    model.setId(cursor.getIntOrDefault("id"));
    model.setDeviceNickName(cursor.getStringOrDefault("deviceNickName"));
    model.setDeviceCode(cursor.getStringOrDefault("deviceCode"));
    model.setBRR(cursor.getStringOrDefault("BRR"));
    model.setCCT(cursor.getStringOrDefault("CCT"));
    model.setBRR2(cursor.getStringOrDefault("BRR2"));
    model.setCCT2(cursor.getStringOrDefault("CCT2"));
    model.setLightType(cursor.getIntOrDefault("lightType"));
    model.setHues(cursor.getStringOrDefault("hues"));
    model.setHues2(cursor.getStringOrDefault("hues2"));
    model.setSaturation(cursor.getStringOrDefault("saturation"));
    model.setSaturation2(cursor.getStringOrDefault("saturation2"));
    model.setScence(cursor.getStringOrDefault("scence"));
    model.setScence2(cursor.getStringOrDefault("scence2"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDeviceStyle(cursor.getStringOrDefault("deviceStyle"));
    model.setPagerType(cursor.getStringOrDefault("pagerType"));
  }

  @Override
  public final DataBaseDevice newInstance() {
    // Empty model that loadFromCursor then fills.
    return new DataBaseDevice();
  }

  /**
   * Passes the owning database definition up to ModelAdapter.
   */
  public DeviceTableAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
