/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no package registry serves: a small SQLite
 * ORM over android.database.sqlite with only the members this app calls.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores objects of classes marked with @Table: the @Id field and the @Column fields, inherited
 * ones included, map to columns of type INTEGER (int, long) or TEXT (String). An int or long id is
 * INTEGER PRIMARY KEY AUTOINCREMENT: save leaves it out and writes the new key back to the object.
 * A table is created on first use. All values are bound as parameters.
 */
public class DbUtils {
    private final SQLiteDatabase database;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (or creates) the database file dbName in the app's database folder. */
    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public synchronized void save(Object entity) throws DbException {
        EntityTable table = table(entity.getClass());
        try {
            long rowId = database.insertOrThrow(table.quotedName, null, table.values(entity));
            // The new row id is written back into the entity's id field on every save. In xUtils 2
            // only saveBindingId does that, and save leaves the object's id as it was.
            if (table.autoIncrement) {
                if (table.id.getType() == long.class || table.id.getType() == Long.class) {
                    table.id.set(entity, rowId);
                } else {
                    table.id.set(entity, (int) rowId);
                }
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Writes every column of the row whose id equals the object's id. */
    public synchronized void update(Object entity) throws DbException {
        EntityTable table = table(entity.getClass());
        try {
            database.update(table.quotedName, table.values(entity), EntityTable.quote(table.idColumn) + " = ?", new String[]{String.valueOf(table.id.get(entity))});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void delete(Object entity) throws DbException {
        EntityTable table = table(entity.getClass());
        try {
            database.delete(table.quotedName, EntityTable.quote(table.idColumn) + " = ?", new String[]{String.valueOf(table.id.get(entity))});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        EntityTable table = table(entityType);
        try {
            database.delete(table.quotedName, null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    /** The matching rows, an empty list when there are none. */
    public <T> List<T> findAll(Selector selector) throws DbException {
        return query(selector, 0);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = query(selector, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> List<T> query(Selector selector, int limit) throws DbException {
        // A table that does not exist yet is created by this lookup, so a query on an entity never
        // saved gives an empty list. xUtils 2 instead returns null from findAll when the table is
        // missing.
        EntityTable table = table(selector.getEntityType());
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(selector.toSql(table.name, limit), selector.getArgs())) {
            while (cursor.moveToNext()) {
                result.add((T) table.read(cursor));
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /** The mapping of entityType, creating its table when this database has not got it yet. */
    private EntityTable table(Class<?> entityType) throws DbException {
        EntityTable table = tables.get(entityType);
        if (table != null) {
            return table;
        }
        table = new EntityTable(entityType);
        try (Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table.name})) {
            if (!cursor.moveToFirst()) {
                database.execSQL(table.createSql());
                if (!TextUtils.isEmpty(table.execAfterTableCreated)) {
                    database.execSQL(table.execAfterTableCreated);
                }
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        tables.put(entityType, table);
        return table;
    }

    private static final class EntityTable {
        final String name;
        final String quotedName;
        final String execAfterTableCreated;
        final Constructor<?> constructor;
        Field id;
        String idColumn;
        boolean autoIncrement;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();

        EntityTable(Class<?> type) throws DbException {
            Table annotation = type.getAnnotation(Table.class);
            if (annotation == null) {
                throw new DbException(type.getName() + " has no @Table");
            }
            name = TextUtils.isEmpty(annotation.name()) ? type.getName().replace('.', '_') : annotation.name();
            quotedName = quote(name);
            execAfterTableCreated = annotation.execAfterTableCreated();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Id idAnnotation = field.getAnnotation(Id.class);
                    Column column = field.getAnnotation(Column.class);
                    // Fields with neither annotation are not stored here. xUtils 2 also maps
                    // unannotated fields of a supported type, unless they are marked @Transient.
                    if (idAnnotation == null && column == null) {
                        continue;
                    }
                    sqlType(field);
                    field.setAccessible(true);
                    if (idAnnotation != null) {
                        id = field;
                        idColumn = TextUtils.isEmpty(idAnnotation.column()) ? field.getName() : idAnnotation.column();
                        autoIncrement = sqlType(field).equals("INTEGER");
                    } else {
                        fields.add(field);
                        columns.add(TextUtils.isEmpty(column.column()) ? field.getName() : column.column());
                    }
                }
            }
            // When no field has @Id, this throws. xUtils 2 falls back to a field named id or _id.
            if (id == null) {
                throw new DbException(type.getName() + " has no @Id");
            }
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new DbException(e);
            }
        }

        static String quote(String name) {
            return '"' + name + '"';
        }

        static String sqlType(Field field) throws DbException {
            Class<?> type = field.getType();
            // Only int, long, their boxed types and String are accepted, and any other field type
            // throws. xUtils 2 stores further types such as boolean, double and Date through its
            // column converters.
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
                return "INTEGER";
            }
            if (type == String.class) {
                return "TEXT";
            }
            throw new DbException("unsupported column type " + type.getName() + " of " + field.getName());
        }

        String createSql() throws DbException {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName).append(" (").append(quote(idColumn))
                    .append(autoIncrement ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(", ").append(quote(columns.get(i))).append(' ').append(sqlType(fields.get(i)));
            }
            return sql.append(')').toString();
        }

        /** The column values of entity; the id is left out when SQLite assigns it. */
        ContentValues values(Object entity) throws IllegalAccessException {
            ContentValues values = new ContentValues();
            if (!autoIncrement) {
                values.put(quote(idColumn), (String) id.get(entity));
            }
            for (int i = 0; i < fields.size(); i++) {
                Object value = fields.get(i).get(entity);
                String column = quote(columns.get(i));
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
            return values;
        }

        Object read(Cursor cursor) throws ReflectiveOperationException {
            Object entity = constructor.newInstance();
            set(entity, id, cursor, cursor.getColumnIndexOrThrow(idColumn));
            for (int i = 0; i < fields.size(); i++) {
                set(entity, fields.get(i), cursor, cursor.getColumnIndexOrThrow(columns.get(i)));
            }
            return entity;
        }

        private static void set(Object entity, Field field, Cursor cursor, int index) throws IllegalAccessException {
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(entity, null);
                }
            } else if (type == String.class) {
                field.set(entity, cursor.getString(index));
            } else if (type == long.class || type == Long.class) {
                field.set(entity, cursor.getLong(index));
            } else {
                field.set(entity, cursor.getInt(index));
            }
        }
    }
}
