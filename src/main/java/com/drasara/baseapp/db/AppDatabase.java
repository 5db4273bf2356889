/*
 * Provides one lazily created Room database for the whole app, with abstract accessors for the
 * user, device and respiration DAOs. Both getInstance methods fill the same static field on their
 * first call, so whichever runs first picks the context; later calls return that instance and
 * ignore the context passed in. The database uses the file "ya50.db", allows queries on the main
 * thread, and registers a migration from version 1 to 2 that adds three respiration tables.
 */
package com.drasara.baseapp.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.drasara.baseapp.app.CurrentApp;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AppUserinfoDao getUserDao();
    public abstract DeviceInfoDao getDeviceInfoDao();
    public abstract RespDetailDao getRespDetailDao();
    public abstract RespMinuteDao getRespMinuteDao();
    public abstract RespStatisticsDao getRespStatisticsDao();

    /**
     * Null until the first getInstance call; after that, both overloads share and return this one
     * instance.
     */
    private static AppDatabase appDatabase;
    public static AppDatabase getInstance(){
        if (appDatabase==null){
            // Uses CurrentApp.getmContext() as the context for building the database.
            AppDatabase(CurrentApp.getmContext());
        }
        return appDatabase;
    }
    public static AppDatabase getInstance(Context context){
        if (appDatabase==null){
            AppDatabase(context);
        }
        return appDatabase;
    }


    /**
     * A static void method that only shares the class's name; it is not a constructor, and it
     * assigns the shared field.
     */
    private static void AppDatabase(Context context){

        // allowMainThreadQueries stops Room from throwing IllegalStateException when DAO calls run
        // on the UI thread.
        appDatabase = Room.databaseBuilder(context, AppDatabase.class,"ya50.db").allowMainThreadQueries().addMigrations(MIGRATION_1_2).build();
    }

    /**
     * Runs when a version-1 database file is opened at version 2. Because every statement uses "if
     * not exists", a table that is already present is left untouched, columns included.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("create table if not exists resp_detail (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `datadate` TEXT," +
                    " `active_type` INTEGER, `userid` INTEGER, `state` INTEGER, `state_type` INTEGER, " +
                    "`event_duration` INTEGER, `target_pres` INTEGER, `pres_line` INTEGER, `bre_hz` INTEGER, " +
                    "`bre_clo` INTEGER, `sf_model` INTEGER, `deviceid` TEXT, `record_date` TEXT, `ble_status` INTEGER)");
            database.execSQL("create table if not exists resp_minute (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, `deviceid` TEXT, " +
                    "`datadate` TEXT, `record_date` TEXT, `bre_event` INTEGER, `gsensor` INTEGER, `breath_hz` INTEGER, `bre_event_duration` INTEGER, " +
                    "`mask_closure` INTEGER, `avg_pressure` INTEGER, `hypopnea_count` INTEGER, `hypopnea_duration` INTEGER, " +
                    "`apnea_count` INTEGER, `apnea_duration` INTEGER, `max_hypopnea` TEXT, `max_apnea` TEXT) ");
            database.execSQL("create table if not exists resp_statistics (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, " +
                    "`proid` INTEGER, `deviceid` TEXT, `start_time` TEXT, `end_time` TEXT, `record_date` TEXT, " +
                    "`treat_time` INTEGER, `max_pressure` INTEGER, `breath_hz` INTEGER, `treat_score` INTEGER, " +
                    "`sleep_time_score` INTEGER, `breath_event_score` INTEGER, `breath_closed_score` INTEGER, " +
                    "`breath_event_index` REAL, `mask_closure` INTEGER, `pressure90` INTEGER, `fw_version` TEXT)");
        }
    };

}
