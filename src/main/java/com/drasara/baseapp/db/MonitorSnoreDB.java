/*
 * Lists the monitor_snore rows whose span covers a given minute, mapping each row to MonitorSnore.
 * It uses a private selectAll that binds the arguments and returns null when no row matches.
 */
package com.drasara.baseapp.db;

import android.content.Context;
import android.database.Cursor;

import com.drasara.baseapp.entity.MonitorSnore;
import com.drasara.baseapp.frame.net.ClassReflection;

import java.util.ArrayList;
import java.util.List;

/****
 *  鼾声
 *
 */
public class MonitorSnoreDB extends DatabaseHelper {
    public MonitorSnoreDB(Context context) {
        super(context);
        // Sets the shared handle before selectAll synchronizes on it.
        getDatabase();
    }

    public List<MonitorSnore> getMonitorSnore(String snoredate) {
        // The minute is bound twice and compared as text with snoredate and add_date cut to
        // '%Y-%m-%d %H:%M', so it has to be passed in that layout.
        String sql = "SELECT * FROM monitor_snore WHERE  ? >=strftime('%Y-%m-%d %H:%M',snoredate) AND ?<= strftime('%Y-%m-%d %H:%M',add_date)";
        return selectAll(sql, new String[]{snoredate, snoredate}, MonitorSnore.class);
    }

    private <T> List<T> selectAll(String sql, String[] args, Class<T> class1) {
        synchronized (db) {
            getDatabase();
            Cursor c = null;
            List<T> t = null;
            try {
                c = rawQuery(sql, args);
                if (c != null && c.getCount() > 0) {
                    t = new ArrayList<T>();
                    c.moveToFirst();
                    do {
                        try {
                            t.add(ClassReflection.refToObjectOfCursor(c, class1));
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
}
