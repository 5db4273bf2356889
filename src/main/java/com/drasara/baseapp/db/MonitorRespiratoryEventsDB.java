/*
 * Reads respiratory events from monitor_respiratory_events, either the events whose span covers a
 * given minute or per-minute totals over a date range. It also reads per-minute snore totals from
 * monitor_snore. Every query goes through a private selectAll that binds arguments, maps each row
 * with ClassReflection.refToObjectOfCursor, and returns null rather than an empty list when
 * nothing matches.
 */
package com.drasara.baseapp.db;

import android.content.Context;
import android.database.Cursor;

import com.drasara.baseapp.entity.BreatheMinute;
import com.drasara.baseapp.entity.MonitorRespiratoryEvents;
import com.drasara.baseapp.entity.SnoreMinute;
import com.drasara.baseapp.frame.net.ClassReflection;

import java.util.ArrayList;
import java.util.List;

/****
 *  呼吸事件
 *
 */
public class MonitorRespiratoryEventsDB extends DatabaseHelper {
    public MonitorRespiratoryEventsDB(Context context) {
        super(context);
        // Sets the shared handle before selectAll synchronizes on it.
        getDatabase();
    }

    public List<MonitorRespiratoryEvents> geBreatheMinute(String redate) {
        // The same minute string is bound twice, and an event matches when that minute lies
        // between redate and add_date, both cut to minute precision. The comparison is textual, so
        // the argument must use the '%Y-%m-%d %H:%M' layout.
        String sql = "SELECT * FROM monitor_respiratory_events WHERE  ? >=strftime('%Y-%m-%d %H:%M',redate) AND ?<= strftime('%Y-%m-%d %H:%M',add_date)";
        return selectAll(sql, new String[]{redate, redate}, MonitorRespiratoryEvents.class);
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

    /*******
     * 获取呼吸呼吸暂停每分钟数据
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public List<BreatheMinute> getBreatheMinute(String startDate, String endDate) {
        // Rows are grouped by the first 16 characters of redate, one group per minute. events_type
        // 2 feeds the hypopnea columns, 3 the apnea columns and 0 the fallOff columns. For a
        // minute holding two type-2 events with durations 12 and 20, hypopnea is 2, hypopneatime
        // 32 and hypopneamax 20.
        String sql = "SELECT SUBSTR(redate,1,16) redateminute, " +
                "SUM(CASE WHEN events_type=2 THEN 1 ELSE 0 END ) hypopnea , " +
                "SUM(CASE WHEN events_type=0 THEN duration ELSE 0 END ) fallOff_duration , " +
                "SUM(CASE WHEN events_type=0 THEN 1 ELSE 0 END ) fallOff_count, " +
                "SUM(CASE WHEN events_type=2 THEN duration ELSE 0 END ) hypopneatime , " +
                "MAX(CASE WHEN events_type=2 THEN duration ELSE 0 END ) hypopneamax," +
                "SUM(CASE WHEN events_type=3 THEN 1 ELSE 0 END ) apnea,"
                + "SUM(CASE WHEN events_type=3 THEN duration ELSE 0 END ) apneatime ,MAX(CASE WHEN events_type=3 THEN duration ELSE 0 END ) apneamax " +
                "FROM monitor_respiratory_events where redate BETWEEN ? AND ? GROUP BY redateminute ORDER BY redate";
        // BETWEEN includes both bounds; the list is null when no event falls in the range.
        List<BreatheMinute> breathe = selectAll(sql, new String[]{startDate, endDate}, BreatheMinute.class);
        return breathe;
    }

    /*******
     * 每分钟鼾声数据
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public List<SnoreMinute> getSnoreMinute(String startDate, String endDate) {
        // Gives, for each minute of snoredate, the number of snores, their summed duration and the
        // average db value.
        String sql = "SELECT SUBSTR(snoredate,1,16) redateminute, count(snoredate) as snoreCount ,sum(duration) as duration , avg( db) AS db FROM monitor_snore where snoredate BETWEEN ? AND ? GROUP BY redateminute ORDER BY snoredate";
        List<SnoreMinute> breathe = selectAll(sql, new String[]{startDate, endDate}, SnoreMinute.class);
        return breathe;
    }
}
