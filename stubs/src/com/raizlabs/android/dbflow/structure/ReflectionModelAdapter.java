// Stand-in for the ModelAdapter that DBFlow's annotation processor would generate (library not served by any registry).
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a model that has no generated one, read from the model's class: every
 * non-static, non-transient field of a storable type (numbers, booleans, text, bytes, enums, and
 * models, stored by their key) is a column, named as the field or by @Column. The table is named
 * by @Table or after the class. The key is the @PrimaryKey field; without one, the field "id",
 * else the first int or long field whose name ends in "Id"; such a key is an auto-increment key.
 */
public class ReflectionModelAdapter<T> extends ModelAdapter<T> {
    private final Class<T> modelClass;
    private final String tableName;
    private final List<ColumnField> columns = new ArrayList<>();
    private ColumnField key;
    private boolean autoIncrement;

    public ReflectionModelAdapter(DatabaseDefinition databaseDefinition, Class<T> modelClass) {
        super(databaseDefinition);
        this.modelClass = modelClass;
        Table table = modelClass.getAnnotation(Table.class);
        this.tableName = table != null && !table.name().isEmpty() ? table.name() : modelClass.getSimpleName();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != BaseModel.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.isAnnotationPresent(ColumnIgnore.class) || kind(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                ColumnField column = new ColumnField(f);
                columns.add(column);
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null && key == null) {
                    key = column;
                    autoIncrement = pk.autoincrement();
                }
            }
        }
        // DBFlow's annotation processor rejects a table that declares no @PrimaryKey. This stub
        // falls back to an integer field named "id", else to the first integer field whose name
        // ends in "Id". It always treats such a guessed key as an auto-increment key, because that
        // key has no @PrimaryKey annotation.
        if (key == null) {
            for (ColumnField c : columns) {
                if (c.name.equals("id") && isInteger(c.field.getType())) {
                    key = c;
                }
            }
        }
        if (key == null) {
            for (ColumnField c : columns) {
                if (c.name.endsWith("Id") && isInteger(c.field.getType())) {
                    key = c;
                    break;
                }
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(modelClass + " has no key column");
        }
        if (key.field.getAnnotation(PrimaryKey.class) == null) {
            autoIncrement = true;
        }
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == long.class || t == Integer.class || t == Long.class;
    }

    /** The SQLite type of a field type, or null when the type is not stored. */
    private static String kind(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class
                || t == java.util.Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class || t.isEnum()) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        if (BaseModel.class.isAssignableFrom(t)) {
            return "INTEGER";
        }
        return null;
    }

    private final class ColumnField {
        final Field field;
        final String name;
        final Property<Object> property;

        ColumnField(Field field) {
            this.field = field;
            Column column = field.getAnnotation(Column.class);
            String base = column != null && !column.name().isEmpty() ? column.name() : field.getName();
            this.name = BaseModel.class.isAssignableFrom(field.getType()) ? base + "_id" : base;
            this.property = new Property<>(modelClass, name);
        }

        Object get(Object model) {
            try {
                return field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object model, Object value) {
            try {
                field.set(model, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public Class<T> getModelClass() {
        return modelClass;
    }

    @Override
    public String getTableName() {
        return QueryBuilder.quoteIfNeeded(tableName);
    }

    @Override
    public String getCreationQuery() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getTableName()).append('(');
        for (int i = 0; i < columns.size(); i++) {
            ColumnField c = columns.get(i);
            sb.append(i > 0 ? ", " : "").append(QueryBuilder.quoteIfNeeded(c.name)).append(' ').append(kind(c.field.getType()));
            if (c == key) {
                sb.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sb.append(')').toString();
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        IProperty[] properties = new IProperty[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            properties[i] = columns.get(i).property;
        }
        return properties;
    }

    @Override
    public Property getProperty(String columnName) {
        String name = QueryBuilder.stripQuotes(columnName);
        for (ColumnField c : columns) {
            if (c.name.equalsIgnoreCase(name)) {
                return c.property;
            }
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    private List<ColumnField> insertColumns() {
        List<ColumnField> list = new ArrayList<>(columns);
        if (autoIncrement) {
            list.remove(key);
        }
        return list;
    }

    private String insertQuery(String table, List<ColumnField> cols) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < cols.size(); i++) {
            names.append(i > 0 ? "," : "").append(QueryBuilder.quoteIfNeeded(cols.get(i).name));
            marks.append(i > 0 ? "," : "").append('?');
        }
        return "INSERT INTO " + table + "(" + names + ") VALUES (" + marks + ")";
    }

    @Override
    public String getInsertStatementQuery() {
        return insertQuery(getTableName(), insertColumns());
    }

    @Override
    public String getCompiledStatementQuery() {
        List<ColumnField> list = new ArrayList<>(insertColumns());
        if (autoIncrement) {
            list.add(0, key);
        }
        return insertQuery(getTableName(), list);
    }

    @Override
    public String getUpdateStatementQuery() {
        StringBuilder sb = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        for (int i = 0; i < columns.size(); i++) {
            sb.append(i > 0 ? "," : "").append(QueryBuilder.quoteIfNeeded(columns.get(i).name)).append("=?");
        }
        return sb.append(" WHERE ").append(QueryBuilder.quoteIfNeeded(key.name)).append("=?").toString();
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM " + getTableName() + " WHERE " + QueryBuilder.quoteIfNeeded(key.name) + "=?";
    }

    /** The value a column stores for a field value. */
    private Object stored(ColumnField c, Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof java.util.Date) {
            return ((java.util.Date) value).getTime();
        }
        if (value instanceof BaseModel) {
            @SuppressWarnings("unchecked")
            ModelAdapter<Object> adapter = (ModelAdapter<Object>) FlowManager.getModelAdapter(value.getClass());
            if (adapter instanceof ReflectionModelAdapter) {
                return ((ReflectionModelAdapter<?>) adapter).key.get(value);
            }
            return adapter.getAutoIncrementingId(value);
        }
        return value;
    }

    private void bind(DatabaseStatement statement, int index, ColumnField c, T model) {
        Object value = stored(c, c.get(model));
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    private void put(ContentValues values, ColumnField c, T model) {
        Object value = stored(c, c.get(model));
        String name = QueryBuilder.quoteIfNeeded(c.name);
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            values.put(name, (byte[]) value);
        } else {
            values.put(name, value.toString());
        }
    }

    /** Saves the models this one refers to, so that their keys exist. */
    private void saveReferences(T model, DatabaseWrapper wrapper) {
        // DBFlow saves a referenced model only when its @ForeignKey sets saveForeignKeyModel,
        // which is false by default. This stub saves every non-null BaseModel field before each
        // save, insert and update of the referring model, and it does so through that model's own
        // adapter.
        for (ColumnField c : columns) {
            Object value = c.get(model);
            if (value instanceof BaseModel) {
                ((BaseModel) value).save(wrapper);
            }
        }
    }

    @Override
    public boolean save(T model, DatabaseWrapper wrapper) {
        saveReferences(model, wrapper);
        return super.save(model, wrapper);
    }

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        saveReferences(model, wrapper);
        return super.insert(model, wrapper);
    }

    @Override
    public boolean update(T model, DatabaseWrapper wrapper) {
        saveReferences(model, wrapper);
        return super.update(model, wrapper);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, T model, int start) {
        List<ColumnField> list = insertColumns();
        for (int i = 0; i < list.size(); i++) {
            bind(statement, start + i + 1, list.get(i), model);
        }
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, T model) {
        if (autoIncrement) {
            bind(statement, 1, key, model);
            bindToInsertStatement(statement, model, 1);
        } else {
            bindToInsertStatement(statement, model, 0);
        }
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, T model) {
        for (int i = 0; i < columns.size(); i++) {
            bind(statement, i + 1, columns.get(i), model);
        }
        bind(statement, columns.size() + 1, key, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, T model) {
        bind(statement, 1, key, model);
    }

    @Override
    public void bindToInsertValues(ContentValues values, T model) {
        for (ColumnField c : insertColumns()) {
            put(values, c, model);
        }
    }

    @Override
    public void bindToContentValues(ContentValues values, T model) {
        for (ColumnField c : columns) {
            put(values, c, model);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadFromCursor(FlowCursor cursor, T model) {
        for (ColumnField c : columns) {
            int index = cursor.getColumnIndex(c.name);
            if (index == -1) {
                continue;
            }
            Class<?> t = c.field.getType();
            boolean isNull = cursor.isNull(index);
            if (isNull) {
                if (!t.isPrimitive()) {
                    c.set(model, null);
                } else if (t == boolean.class) {
                    c.set(model, false);
                } else if (t == char.class) {
                    c.set(model, '\0');
                } else {
                    setNumber(c, t, 0L, 0d, model);
                }
            } else if (t == boolean.class || t == Boolean.class) {
                c.set(model, cursor.getInt(index) == 1);
            } else if (t == String.class) {
                c.set(model, cursor.getString(index));
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                c.set(model, s.isEmpty() ? '\0' : s.charAt(0));
            } else if (t == byte[].class) {
                c.set(model, cursor.getBlob(index));
            } else if (t.isEnum()) {
                c.set(model, Enum.valueOf((Class<Enum>) t, cursor.getString(index)));
            } else if (t == java.util.Date.class) {
                c.set(model, new java.util.Date(cursor.getLong(index)));
            } else if (BaseModel.class.isAssignableFrom(t)) {
                ModelAdapter<Object> adapter = (ModelAdapter<Object>) FlowManager.getModelAdapter(t);
                Object ref = SQLite.select().from((Class<Object>) t)
                        .where(adapterKey(adapter).eq(cursor.getLong(index))).querySingle();
                c.set(model, ref);
            } else {
                setNumber(c, t, cursor.getLong(index), cursor.getDouble(index), model);
            }
        }
    }

    private static Property<Object> adapterKey(ModelAdapter<?> adapter) {
        if (adapter instanceof ReflectionModelAdapter) {
            return ((ReflectionModelAdapter<?>) adapter).key.property;
        }
        @SuppressWarnings("unchecked")
        Property<Object> p = adapter.getProperty(adapter.getAutoIncrementingColumnName());
        return p;
    }

    private void setNumber(ColumnField c, Class<?> t, long l, double d, T model) {
        Object v;
        if (t == int.class || t == Integer.class) v = (int) l;
        else if (t == long.class || t == Long.class) v = l;
        else if (t == short.class || t == Short.class) v = (short) l;
        else if (t == byte.class || t == Byte.class) v = (byte) l;
        else if (t == float.class || t == Float.class) v = (float) d;
        else v = d;
        c.set(model, v);
    }

    @Override
    public boolean exists(T model, DatabaseWrapper wrapper) {
        Object id = stored(key, key.get(model));
        if (id == null || (autoIncrement && ((Number) id).longValue() <= 0)) {
            return false;
        }
        return SQLite.selectCountOf().from(modelClass).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(T model) {
        return OperatorGroup.clause().and(key.property.eq(stored(key, key.get(model))));
    }

    @Override
    public Number getAutoIncrementingId(T model) {
        Object id = key.get(model);
        return id instanceof Number ? (Number) id : 0;
    }

    @Override
    public String getAutoIncrementingColumnName() {
        return key.name;
    }

    @Override
    public void updateAutoIncrement(T model, Number id) {
        if (autoIncrement) {
            setNumber(key, key.field.getType(), id.longValue(), id.doubleValue(), model);
        }
    }

    @Override
    public ModelSaver<T> createSingleModelSaver() {
        return autoIncrement ? new AutoIncrementModelSaver<>() : new ModelSaver<>();
    }
}
