/*
 * Builds a day's breathing statistics and report rows by running hand-written SQL through the
 * DatabaseHelper base class. minuteTransStatis folds the resp_minute rows for one device and
 * record date into a single RespStatistics, limited to the current user when one is stored.
 * selectOfdevice and selectOfDay run SQL text that the caller supplies.
 */
package com.drasara.baseapp.db;

import android.content.Context;
import android.database.Cursor;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.entity.DayReport;
import com.drasara.baseapp.entity.RespStatistics;

import java.util.ArrayList;
import java.util.List;

public class RespStatisticsDB extends DatabaseHelper{

    public RespStatisticsDB(Context context) {
        super(context);
        // Calls getDatabase once at construction, before any query method runs.
        getDatabase();
    }

    public RespStatistics minuteTransStatis(String deviceID,String day) {
        Long userid= CurrentApp.getUserID(context);
        String where="";
        // With no stored user id the filter is dropped, and rows of every user for that device and
        // day are grouped together; the trailing 'and' joins it to the deviceid condition.
        if (userid!=null){where = " userid="+userid+" and ";}

        // Only minutes with mask_closure above 0 count. For breath_hz values 12, 0 and 18 in such
        // rows, treatTime is 2 because only values above 1 count, and breathHz averages 12, 15 and
        // 18 to 15 because values of 0 or less are replaced by 15. maskClosure counts rows with
        // mask_closure of 2 or more.
        String sql = "SELECT MIN(datadate) startTime, MAX(datadate) endTime, DEVICEID,RECORD_DATE,USERID," +
                "          SUM(CASE WHEN  breath_hz  >1 THEN 1 ELSE 0 END) treatTime," +
                "          MAX(avg_pressure) maxPressure,AVG( CASE WHEN  breath_hz  >0 THEN breath_hz ELSE 15 END ) breathHz," +
                "          SUM( bre_event)   breathEventIndex," +
                "          SUM(CASE WHEN mask_closure>=2 THEN 1 ELSE 0 END)  maskClosure" +
                "          FROM resp_minute WHERE "+where+" " +
                " deviceid='"+ escapeSql(deviceID) +"' AND record_date='"+escapeSql(day)+"' AND  mask_closure>0" +
                "          GROUP BY DEVICEID,RECORD_DATE";
        RespStatistics respStatistics = selectObject(sql, RespStatistics.class);

        return respStatistics;
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Runs the argument as a complete SQL statement and collects the first column of each row as a
     * string.
     */
    public List<String> selectOfdevice(String where) {
        List<String> resutDatas= new ArrayList<>();
        Cursor cursor=null;
        try {
             cursor = rawQuery(where, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    resutDatas.add(cursor.getString(0));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }catch (Exception e){
            if (cursor!=null)
            cursor.close();
        }

        return resutDatas;
    }

    /**
     * The argument is the full SQL text, whose result is handed to selectObject with
     * DayReport.class.
     */
    public DayReport selectOfDay(String sql) {

        DayReport DayReport = selectObject(sql, com.drasara.baseapp.entity.DayReport.class);
        return DayReport;
    }
}
