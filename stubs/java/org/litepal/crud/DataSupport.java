// Stands in for LitePal's org.litepal.crud.DataSupport: one table per entity class (simple name,
// lower-cased), a column for each field of simple type, `id` as the INTEGER PRIMARY KEY.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static final Set<Class<?>> created = new HashSet<>();
    private static SQLiteDatabase createdIn;

    /** Row id once saved or read back; 0 for a new object (transient keeps it out of Gson). */
    private transient long baseObjId;

    /** Inserts the object, or updates its row when it was saved or read before; sets `id` after insert. */
    public boolean save() {
        Class<?> cls = getClass();
        SQLiteDatabase db = db(cls);
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : fields(cls)) {
                // quoted, as fields may be SQL keywords (QualityBean.primary)
                String n = '"' + f.getName() + '"';
                Object v = f.get(this);
                if (f.getName().equals("id")) {
                    idField = f;
                } else if (v == null) {
                    values.putNull(n);
                } else if (v instanceof Boolean) {
                    values.put(n, (Boolean) v);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(n, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(n, ((Number) v).longValue());
                } else {
                    values.put(n, (String) v);
                }
            }
            if (baseObjId > 0 && db.update(table(cls), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table(cls), "id", values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            if (idField != null) {
                idField.set(this, idField.getType() == long.class || idField.getType() == Long.class ? (Object) id : (Object) (int) id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends DataSupport> List<T> findAll(Class<T> cls) {
        return query(cls, null, null, null);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int delete(Class<?> cls, long id) {
        return db(cls).delete(table(cls), "id = ?", new String[]{String.valueOf(id)});
    }

    static <T extends DataSupport> List<T> query(Class<T> cls, String where, String[] args, String limit) {
        List<T> list = new ArrayList<>();
        Cursor c = db(cls).query(table(cls), null, where, args, null, null, "id", limit);
        try {
            while (c.moveToNext()) {
                T row = cls.getDeclaredConstructor().newInstance();
                for (Field f : fields(cls)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(row, c.getString(i));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(row, c.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(row, c.getLong(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(row, c.getDouble(i));
                    } else if (t == float.class || t == Float.class) {
                        f.set(row, c.getFloat(i));
                    } else {
                        f.set(row, c.getInt(i) != 0);
                    }
                }
                ((DataSupport) row).baseObjId = c.getLong(c.getColumnIndex("id"));
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    /** The database, with the class's table made on its first use. */
    private static SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (created) {
            if (db != createdIn) {
                created.clear();
                createdIn = db;
            }
            // This stub creates each class's table on its first use in each database, while
            // LitePal creates the tables for the classes listed in litepal.xml when it creates or
            // upgrades the database.
            if (created.add(cls)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(cls) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : fields(cls)) {
                    if (!f.getName().equals("id")) {
                        sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
                    }
                }
                db.execSQL(sql.append(')').toString());
            }
        }
        return db;
    }

    /** Own and inherited (up to DataSupport) non-static fields of simple type. */
    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only String, number and boolean fields get a column here, so Date and byte[]
                // fields, which LitePal stores, and associated models are neither saved nor read
                // back.
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }
}
