/*
 * Wraps one SQLite file, ya50.db at schema version 2, with helpers that query, insert, replace,
 * update and delete rows. Rows can come from string maps or from objects turned into ContentValues
 * by ClassReflection, and cursor rows can be mapped back to objects. All instances and subclasses
 * share the static db handle: getDatabase reopens it through getWritableDatabase when it is null
 * or closed, and most helpers lock on it first. Because the lock is taken on db before getDatabase
 * runs, the field must already be set, which the subclass constructors do by calling getDatabase.
 * Exceptions in the reflection and raw-query helpers are caught and turned into -1, null or false.
 */
package com.drasara.baseapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drasara.baseapp.frame.net.ClassReflection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/****
 *  数据库管理
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static String TAG = "SQLiteOpenHelper";
    protected Context context;
    /**
     * Static, so every helper instance in the process reads and replaces the same connection. It
     * is also the monitor the data methods synchronize on, and it stays null until getDatabase
     * first runs.
     */
    public static SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        // The null cursor factory gives default cursors. The version passed here is what
        // SQLiteOpenHelper compares with the stored one to decide whether onUpgrade runs.
        super(context, "ya50.db", null, 2);

        this.context = context;

    }


    public Cursor select(String table_name) {
        synchronized (db) {
            // Nulls for every clause return every column of every row. The nested lock in the long
            // overload is reentrant, so taking it again on the same object does not block.
            return select(table_name, null, null, null, null, null, null, null);
        }
    }


    /***
     *  查询数据
     * @param table_name
     * @param columns
     * @param selection
     * @param selectionArgs
     * @param groupBy
     * @param having
     * @param orderBy
     * @param limit
     * @return
     */
    public Cursor select(String table_name, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        synchronized (db) {
            getDatabase();
            // The caller owns the returned cursor and must close it.
            return db.query(table_name, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }
    }


    /**************
     * 添加一条记录
     *
     * @param table_name
     * @param map
     * @return
     */
    public long insert(String table_name,
                       Map<String, String> map) {
        synchronized (db) {
            getDatabase();
            ContentValues values = new ContentValues();
            // Keys are copied to an array and each value is then looked up again by its key; every
            // value is stored as a String.
            Object[] keys = map.keySet().toArray();
            for (int i = 0; i < map.size(); i++) {
                Object key = keys[i];
                values.put((String) key, map.get(key));
            }
            // Returns the new row id, or -1 when SQLite reports an insert error.
            return db.insert(table_name, null, values);
        }

    }

    /********
     * 修改数据
     *
     * @param table_name
     * @param name
     * @param value
     * @param map
     * @return
     */
    public int update(String table_name, String name, String value,
                      Map<String, String> map) {
        synchronized (db) {
            getDatabase();
            ContentValues values = new ContentValues();
            Object[] keys = map.keySet().toArray();
            for (int i = 0; i < map.size(); i++) {
                Object key = keys[i];
                values.put((String) key, map.get(key));
            }
            // Only rows whose column name equals value are changed; name goes into the SQL text
            // while value is bound as an argument. The number of changed rows is returned.
            return db.update(table_name, values, name + " = ? ", new String[]{value});
        }
    }

    /***************
     * 根据某个条件，删除数据
     *
     * @param table_name
     * @param con1
     * @param value
     * @return
     */
    public int delete(String table_name, String con1, String value) {
        synchronized (db) {
            getDatabase();
            // With con1 null the where clause stays empty and no arguments are bound.
            String where = "";
            String[] ags = null;
            if (con1 != null) {
                where = con1 + " = ? ";
                ags = new String[]{value};
            }
            // An empty where clause makes SQLiteDatabase.delete remove every row in the table;
            // otherwise the count of rows matching con1 = value is returned.
            return db.delete(table_name, where,
                    ags);
        }
    }


    /***********
     * 删除符合条件的数据
     *
     * @param table_name
     * @param cons
     * @param values
     * @return
     */
    public int delete(String table_name, String[] cons, String[] values) {
        synchronized (db) {
            getDatabase();
            String where = "";
            // Each condition appends "col = ? and "; for cons {"id","type"} this yields "id = ?
            // and type = ? and ".
            for (int i = 0, l = cons.length; i < l; i++) {
                where += cons[i] + " = ? and ";
            }
            // Cutting the last four characters drops the trailing "and ", leaving "id = ? and type
            // = ? ". values must hold one argument per entry of cons, in the same order. With an
            // empty cons the clause stays empty and every row is deleted.
            if (where.indexOf("and") > 0) {
                where = where.substring(0, where.length() - 4);
            }
            return db.delete(table_name, where,
                    values);
        }
    }

    /**
     * 插入一条数据
     *
     * @param class1
     * @return
     */
    public long insert(String tableName, Object class1) {
        synchronized (db) {
            getDatabase();
            ContentValues values;
            try {
                // Column values come from ClassReflection.refContentValuesAttr on the given
                // object. Any exception from it or from the insert is printed, and -1 is returned
                // after the lock is released.
                values = ClassReflection.refContentValuesAttr(class1);
                return db.insert(tableName, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;

    }

    /**
     * 插入一条数据，并替换之前数据
     *
     * @param class1
     * @return
     */
    public long replace(String tableName, Object class1) {
        synchronized (db) {
            getDatabase();
            ContentValues values;
            try {
                values = ClassReflection.refContentValuesAttr(class1);
                // replace issues INSERT OR REPLACE, so a row that clashes on a unique key is
                // removed and the new one inserted; it returns the row id or -1.
                return db.replace(tableName, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;

    }

    /**
     * 插入一条数据，不包括主键ID
     *
     * @param class1
     * @return
     */
    public long insertNoId(String tableName, Object class1) {
        synchronized (db) {
            getDatabase();
            ContentValues values;
            try {
                // refContentValuesAttrOfId is used here instead of refContentValuesAttr; otherwise
                // the flow matches insert, with -1 on any exception.
                values = ClassReflection.refContentValuesAttrOfId(class1);
                return db.insert(tableName, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;

    }

    /**
     * 根据sql查询是否存在
     *
     * @param sql
     * @return
     */
    protected boolean queryExist(String sql) {
        synchronized (db) {
            getDatabase();
            boolean isExist = false;
            Cursor c = null;
            try {
                c = db.rawQuery(sql, null);
                // True once the query yields one or more rows. A failing query leaves the result
                // false and closes the cursor if it was opened.
                if (c.getCount() > 0) {
                    isExist = true;
                }
                c.close();
            } catch (Exception e) {
                if (c != null) {
                    c.close();
                }
            }
            return isExist;
        }
    }


    protected <T> T selectObject(String sql, Class<T> class1) {
        synchronized (db) {
            getDatabase();
            Cursor c = null;
            T t = null;
            try {
                c = db.rawQuery(sql, null);
                // Only the first row is mapped. When the query fails or the mapping throws, the
                // cursor is closed and null is returned.
                c.moveToFirst();
                t = ClassReflection.refToObjectOfCursor(c, class1);
                c.close();
            } catch (Exception e) {
                if (c != null) {
                    c.close();
                }
            }

            return t;
        }
    }


    protected <T> List<T> selectAll(String sql, Class<T> class1) {
        synchronized (db) {
            getDatabase();
            Cursor c = null;
            List<T> t = null;
            try {
                c = db.rawQuery(sql, null);

                // The list stays null, not empty, when the query returns no rows or throws, so
                // callers have to check for null.
                if (c != null && c.getCount() > 0) {
                    t = new ArrayList<T>();
                    c.moveToFirst();
                    do {
                        try {
                            T o = ClassReflection.refToObjectOfCursor(c, class1);
                            t.add(o);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (c.moveToNext());
                }
                c.close();
            } catch (Exception e) {
                if (c != null) {
                    c.close();
                }
            }
            return t;
        }
    }


    /**
     * 修改一条数据
     *
     * @param class1
     * @return
     */
    public long update(String tableName, String con, String value, Object class1) {
        synchronized (db) {
            getDatabase();
            ContentValues values;
            try {
                values = ClassReflection.refContentValuesAttr(class1);
                // Uses the same where rule as the map-based update: con goes into the SQL text and
                // value is bound. Returns the changed row count, or -1 on exception.
                int result = db.update(tableName, values, con + " = ? ", new String[]{value});

                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 执行sql
     *
     * @param sql
     */
    public void excutSql(String sql) {
        db.execSQL(sql);
    }

    protected SQLiteDatabase getDatabase() {
        // Reopens when the shared handle was never set or has been closed, replacing it for every
        // instance.
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }

        return db;

    }

    public Cursor rawQuery(String sqlCmd, String[] args) {
        // Goes through getDatabase so a closed handle is reopened first; the caller must close the
        // returned cursor.
        return getDatabase().rawQuery(sqlCmd, args);
    }


    /**
     * 从Assets中读取数据库文件到指定路径
     */
    private void copyAssetsToFilesystem() {
        InputStream is = null;
        OutputStream out = null;
        int readBytes = 0;
        byte[] buffer = new byte[1024];
        try {
            String name = "snorecircle.db";
            File file = context.getDatabasePath(name);
            if (file.exists()) {
                return;
            } else {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            }
            file.createNewFile();
            is = context.getAssets().open(name);
            out = new FileOutputStream(file);
            while ((readBytes = (is.read(buffer))) > 0) {
                out.write(buffer, 0, readBytes);
            }
            is.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

}
