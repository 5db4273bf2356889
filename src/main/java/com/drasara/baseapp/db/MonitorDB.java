/*
 * Reads monitoring sessions from the Monitor table through the shared connection and removes them
 * by id. A session counts only when end_date is set and non-empty and it lasted at least ten
 * minutes. Both queries apply that filter, one to list a day's sessions and one to list the days
 * of a month that have sessions.
 */
package com.drasara.baseapp.db;

import android.content.Context;
import android.database.Cursor;

import com.drasara.baseapp.entity.Monitor;

import java.util.ArrayList;
import java.util.List;

/****
 *  今日监测DB
 *
 */
public class MonitorDB extends DatabaseHelper {
    public MonitorDB(Context context) {
        super(context);
        // Sets the shared handle so that inherited methods synchronizing on it have a non-null
        // lock.
        getDatabase();
    }

    /***
     * 通过日期获取一天的监测情况
     *
     * @param date
     * @return
     */
    public List<Monitor> getMonitor(String date) {
        // Duration is taken in seconds and integer-divided by 600, so 599 seconds gives 0 and is
        // dropped while 600 gives 1 and is kept. date must match date(start_date) in YYYY-MM-DD
        // form, and results come newest id first.
        String sql = "SELECT id ,start_date ,sleep_score ,end_date ,hypopnea_count ,hypopnea_duration ,apnea_duration ,apnea_count ,snore_count ,snore_duration ,breathhz ,data_filepath ,max_hypopnea ,max_apnea ,fallOff_duration ,fallOff_count   FROM Monitor WHERE date(start_date)=? AND end_date NOTNULL AND end_date!='' AND (strftime('%s',end_date )-strftime('%s',start_date ))/600>=1   ORDER BY id desc";
        List<Monitor> mons = new ArrayList<Monitor>();
        Cursor c = null;
        try {
            c = rawQuery(sql, new String[]{date});
            // No rows, or a failing query, leave the list empty rather than null.
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    Monitor mon = new Monitor();
                    mon.setId(c.getLong(c.getColumnIndex("id")));
                    mon.setStartDate(c.getString(c.getColumnIndex("start_date")));
                    mon.setEndDate(c.getString(c.getColumnIndex("end_date")));
                    mon.setHypopneaCount(c.getInt(c.getColumnIndex("hypopnea_count")));
                    mon.setHypopneaDuration(c.getInt(c.getColumnIndex("hypopnea_duration")));
                    mon.setApneaDuration(c.getInt(c.getColumnIndex("apnea_duration")));
                    mon.setApneaCount(c.getInt(c.getColumnIndex("apnea_count")));
                    mon.setSnoreCount(c.getInt(c.getColumnIndex("snore_count")));
                    mon.setSnoreDuration(c.getInt(c.getColumnIndex("snore_duration")));
                    mon.setSleepScore(c.getInt(c.getColumnIndex("sleep_score")));
                    mon.setBreathhz(c.getFloat(c.getColumnIndex("breathhz")));
                    mon.setDataFilepath(c.getString(c.getColumnIndex("data_filepath")));
                    mon.setMaxHypopnea(c.getInt(c.getColumnIndex("max_hypopnea")));
                    mon.setMaxApnea(c.getInt(c.getColumnIndex("max_apnea")));
                    mon.setFallOffDuration(c.getInt(c.getColumnIndex("fallOff_duration")));
                    mon.setFallOffCount(c.getInt(c.getColumnIndex("fallOff_count")));
                    mons.add(mon);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            if (c != null) {
                c.close();
            }
        }
        return mons;
    }

    /****
     *
     * 获取当前月份打鼾的所有日期
     */
    public List<Integer> getSnoreMonthAllDays(String month) {
        // Returns the day of month of each qualifying session whose start_date falls in the given
        // '%Y-%m' month. There is no DISTINCT, so a day with two sessions appears twice.
        String sql = "SELECT CAST(strftime('%d',start_date) as int)" +
                " from Monitor where  end_date NOTNULL AND end_date!='' AND (strftime('%s',end_date )-strftime('%s',start_date ))/600>=1" +
                "  and strftime('%Y-%m',start_date)=?";

        List<Integer> mons = new ArrayList<Integer>();
        Cursor c = null;
        try {
            c = rawQuery(sql, new String[]{month});
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    mons.add(c.getInt(0));
                    // Advancing before the isAfterLast check ends the loop right after the last
                    // row.
                    c.moveToNext();

                } while (!c.isAfterLast());
            }
            c.close();
        } catch (Exception e) {
            if (c != null) {
                c.close();
            }
        }
        return mons;
    }

    /****
     *  删除监测活动记录
     * @param id
     */
    public void delete(long id) {
        // The numeric id is written straight into the SQL text and run through excutSql.
        String sql = " DELETE from monitor WHERE id=" + id;
        excutSql(sql);
    }
}
