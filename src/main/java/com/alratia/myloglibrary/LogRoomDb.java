/*
 * Holds one process-wide Room database over the seven log entity tables and hands out a DAO for
 * each. getInstance builds the database lazily under a lock on its first call, naming the file
 * from the app name, and returns that same object on every later call. LogConverters lets entities
 * store Date fields as Long columns.
 */
package com.alratia.myloglibrary;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alratia.myloglibrary.dao.LogBugInfoDao;
import com.alratia.myloglibrary.dao.LogDeleteInfoDao;
import com.alratia.myloglibrary.dao.LogDevInfoDao;
import com.alratia.myloglibrary.dao.LogOperatorInfoDao;
import com.alratia.myloglibrary.dao.LogRecordInfoDao;
import com.alratia.myloglibrary.dao.LogRunInfoDao;
import com.alratia.myloglibrary.dao.LogSetInfoDao;
import com.alratia.myloglibrary.orm.LogBugInfo;
import com.alratia.myloglibrary.orm.LogDeleteInfo;
import com.alratia.myloglibrary.orm.LogDevInfo;
import com.alratia.myloglibrary.orm.LogOperatorInfo;
import com.alratia.myloglibrary.orm.LogRecordInfo;
import com.alratia.myloglibrary.orm.LogRunInfo;
import com.alratia.myloglibrary.orm.LogSetInfo;

@Database(entities = {LogBugInfo.class, LogRunInfo.class, LogSetInfo.class,
        LogRecordInfo.class, LogOperatorInfo.class, LogDeleteInfo.class, LogDevInfo.class}, version = 1, exportSchema = false)

@TypeConverters({LogConverters.class})

public abstract class LogRoomDb extends RoomDatabase {
    // Set only inside the lock in getInstance; it stays null after a failed build, so the next
    // call tries again.
    private static LogRoomDb INSTANCE;
    private static String dbFileName;
    private static final Object lock = new Object();

    // No schema changes between version 1 and 2
    private final static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    // Only the first successful call uses context and appName; later calls return the cached
    // database and ignore both arguments, so a different appName does not open a second file.
    public static LogRoomDb getInstance(Context context, String appName) {
        synchronized (lock) {
            try {
                if (INSTANCE == null) {
                    Log.e("logroomRb", "getInstance: " + appName);
                    // Spaces become underscores, e.g. appName "My App" gives "My_App.db"; a null
                    // appName throws here and the catch returns null.
                    dbFileName = appName.replace(" ", "_") + ".db";
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), LogRoomDb.class, dbFileName)
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("logroomRb", "getInstance: " + e.toString());
                return null;
            }
            return INSTANCE;
        }
    }

    // Returns only the file name built in getInstance, such as "My_App.db", not a full directory
    // path.
    public String getDbFilePath() {
        return dbFileName;
    }

    public abstract LogBugInfoDao getBugDao();

    public abstract LogRunInfoDao getRunDao();

    public abstract LogSetInfoDao getSetDao();

    public abstract LogRecordInfoDao getRecordDao();

    public abstract LogOperatorInfoDao getOperatorDao();

    public abstract LogDeleteInfoDao getDeleteDao();

    public abstract LogDevInfoDao getDevDao();
}
