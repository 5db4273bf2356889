/*
 * Turns raw resp_detail rows into per-minute summaries for one device and record date. It also
 * runs caller-supplied SQL whose rows map to DayReportChart.RespMinute. Both paths build their
 * lists with ClassReflection.refToObjectOfCursor, and each list is null when no row matches or the
 * query fails.
 */
package com.drasara.baseapp.db;

import android.content.Context;
import android.database.Cursor;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.entity.DayReportChart;
import com.drasara.baseapp.entity.RespMinute;
import com.drasara.baseapp.frame.net.ClassReflection;

import java.util.ArrayList;
import java.util.List;

/****
 * sqlite数据库存储
 *   ------------------sqlite数据分分钟缓存
 */
public class RespMinuteDB extends DatabaseHelper {
    public RespMinuteDB(Context context) {
        super(context);
        // Sets the shared handle before selectAll synchronizes on it.
        getDatabase();
    }


    /******
     *  按分钟查询呼吸数据
     *
     * @param deviceid
     * @param recordDate
     * @return
     */
    public List<RespMinute> selectMinuteData(String deviceid,String recordDate){
        // Rows with bre_clo above zero are grouped by the first 16 characters of datadate.
        // Pressure, breath rate and closure take the minute's maximum, and only states 2 and 3
        // count as events: states 2, 3 and 1 with durations 10, 15 and 8 give breEvent 2 and
        // breEventDuration 25. The user filter is added only when CurrentApp.getUserID returns
        // non-null, and its value goes into the SQL text while deviceid and record_date are bound.
        String sql = "SELECT " +
                " userid," +
                "deviceid," +
                "datadate," +
                "record_date AS recordDate, " +
                "MAX(target_pres) AS avgPressure, " +
                "     MAX(bre_hz) AS breathHz ," +
                "MAX(bre_clo) AS maskClosure," +
                "     SUM(CASE WHEN state>1 and state<4   THEN  event_duration ELSE 0 END) AS breEventDuration, " +
                "     SUM(CASE WHEN state>1 and state<4  THEN 1 ELSE 0 END) AS breEvent " +
                "     FROM resp_detail " +
                "     WHERE  "+(CurrentApp.getUserID(context) != null ? " userid=" + CurrentApp.getUserID(context) + " and " : "")+" deviceid=? AND record_date=?  AND bre_clo>0 " +
                " GROUP BY substr(DATADATE,1,16)  ORDER BY DATADATE ";
        return  selectAll(sql,new String[]{deviceid,recordDate},RespMinute.class);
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
     * 批量查询
     *
     * @param sql
     * @return
     */
    public List<DayReportChart.RespMinute> selectMinute(String sql){
        // Uses the inherited selectAll, so the SQL runs with no bound arguments and must be
        // complete as passed.
        return  selectAll(sql,DayReportChart.RespMinute.class);
    }
}
