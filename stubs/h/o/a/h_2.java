// Stand-in for the small SQLite helper library (unnamed here, not served by Maven Central) that
// app.files.favourites.FavouriteFolderDatabase extends: one table per model class, made from the
// class's public fields. Only the members that the app calls.
package h.o.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class h_2 extends SQLiteOpenHelper {

    private final Class<?>[] tables;

    public h_2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, Class<?>[] tables) {
        super(context, name, factory, version);
        this.tables = tables;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) fields.add(field);
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class) return "INTEGER";
        if (type == float.class || type == double.class) return "REAL";
        return "TEXT";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> table : tables) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table.getSimpleName()
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(table)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table.getSimpleName());
        }
        onCreate(db);
    }

    /** Inserts the object as a row of its class's table. */
    public static long i(SQLiteDatabase db, Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(row.getClass())) {
                Object value = field.get(row);
                if (value == null) values.putNull(field.getName());
                else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
                else if (value instanceof Number) values.put(field.getName(), ((Number) value).longValue());
                else values.put(field.getName(), value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db.insert(row.getClass().getSimpleName(), null, values);
    }

    /** Every row of the class's table, in insertion order. */
    public <T> List<T> selectAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(type.getSimpleName(), null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                T row = type.getConstructor().newInstance();
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) continue;
                    Class<?> t = field.getType();
                    if (t == int.class) field.setInt(row, cursor.getInt(index));
                    else if (t == long.class) field.setLong(row, cursor.getLong(index));
                    else if (t == boolean.class) field.setBoolean(row, cursor.getInt(index) != 0);
                    else if (t == String.class) field.set(row, cursor.getString(index));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
