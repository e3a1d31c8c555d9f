// Stand-in for LitePal (org.litepal.LitePal), which no registry here serves: a small ORM over
// Android's SQLite. Tables come from the classes that assets/litepal.xml lists; values go in as
// SQL parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    /**
     * Keeps the application context; the database opens on first use.
     */
    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sHelper != null) sHelper.close();
        sHelper = null;
    }

    /**
     * Opens the database named in litepal.xml and makes sure that every listed class has its table
     * and columns.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize was not called");
            }
            // Only the dbname, version and mapping tags are read. The cases and storage settings
            // that LitePal also takes from litepal.xml are ignored.
            String dbName = "litepal";
            int version = 1;
            List<String> classes = new ArrayList<>();
            try (InputStream in = sContext.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                    if (ev != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    switch (parser.getName()) {
                        case "dbname":
                            dbName = value;
                            break;
                        case "version":
                            version = Integer.parseInt(value.trim());
                            break;
                        case "mapping":
                            classes.add(parser.getAttributeValue(null, "class"));
                            break;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            if (!dbName.endsWith(".db")) dbName = dbName + ".db";
            // The version only reaches SQLiteOpenHelper, whose callbacks are empty here. LitePal,
            // on an upgrade, drops tables and columns that are no longer mapped and changes column
            // types. This stub only adds missing tables and columns, through createOrAlter, on the
            // first open in each process.
            SQLiteOpenHelper helper = new SQLiteOpenHelper(sContext, dbName, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            SQLiteDatabase db = helper.getWritableDatabase();
            for (String name : classes) {
                try {
                    createOrAlter(db, Class.forName(name));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("litepal.xml names a missing class " + name, e);
                }
            }
            sHelper = helper;
        }
        return sHelper.getWritableDatabase();
    }

    private static void createOrAlter(SQLiteDatabase db, Class<?> type) {
        String table = tableName(type);
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            db.execSQL(sql.append(')').toString());
        } else {
            for (Field f : columns(type)) {
                if (!existing.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + ' ' + sqlType(f.getType()));
                }
            }
        }
    }

    // ----- queries -----

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return first(modelClass, null, "id ASC");
    }

    public static <T> T findLast(Class<T> modelClass) {
        return first(modelClass, null, "id DESC");
    }

    /** The first row in that order that meets the conditions, or null. */
    static <T> T first(Class<T> modelClass, String[] conditions, String orderBy) {
        List<T> list = query(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are its values. No
     * conditions deletes every row. Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        try (Cursor c = getDatabase().query(tableName(modelClass), null, whereClause(conditions),
                whereArgs(conditions), null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                if (item instanceof LitePalSupport) ((LitePalSupport) item).assignBaseObjId(id);
                for (Field f : fields) {
                    int index = c.getColumnIndex(f.getName());
                    if (index < 0 || c.isNull(index)) continue;
                    f.set(item, read(c, index, f.getType()));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    // ----- mapping of the entity classes -----

    public static String tableName(Class<?> type) {
        // The table is named by the simple class name as written, while LitePal lower-cases table
        // names by default. SQLite compares table names without regard to case, so queries still
        // match.
        return type.getSimpleName();
    }

    /**
     * The stored fields of the class and its superclasses up to LitePalSupport, the id field
     * included: static, transient and unsupported fields are left out.
     */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                // Fields of other model classes and collections are skipped here, where LitePal
                // would map them as associations or extra tables. @Column annotations are not read
                // either.
                if (sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        fields.removeIf(f -> f.getName().equalsIgnoreCase("id"));
        return fields;
    }

    /**
     * The id field the entity declares, if any: it mirrors the id column.
     */
    public static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only a field named id counts as the id here; LitePal also accepts _id.
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) return c.getString(i).isEmpty() ? '\0' : c.getString(i).charAt(0);
        if (t == byte[].class) return c.getBlob(i);
        return c.getString(i);
    }

    /**
     * Puts one field's value into the row; null goes in as SQL NULL.
     */
    public static void put(ContentValues values, String column, Object v) {
        if (v == null) values.putNull(column);
        else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
        else if (v instanceof Date) values.put(column, ((Date) v).getTime());
        else if (v instanceof Integer || v instanceof Short || v instanceof Byte) values.put(column, ((Number) v).intValue());
        else if (v instanceof Long) values.put(column, (Long) v);
        else if (v instanceof Float || v instanceof Double) values.put(column, ((Number) v).doubleValue());
        else if (v instanceof byte[]) values.put(column, (byte[]) v);
        else values.put(column, String.valueOf(v));
    }

    public static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
