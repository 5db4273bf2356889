/*
 * Declares the Room operations on resp_statistics: insert replaces any row it clashes with, delete
 * removes a device's rows for one record date and user, and the two selects bind the caller's text
 * as the single parameter after WHERE.
 */
package com.drasara.baseapp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.drasara.baseapp.entity.RespStatistics;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface RespStatisticsDao {
    @Insert(onConflict =  REPLACE )
    void insert(RespStatistics respStatistics);

    @Query("delete from resp_statistics where deviceid=? AND record_date=? " +
            " and userid=? ")
    void delete(String deviceid, String startDate,long userid);

    @Query("select record_date from resp_statistics WHERE ?")
    List<String> selectOfdevice(String where);

    @Query("select * from resp_statistics WHERE ?")
    RespStatistics selectOfDay(String where);
}
