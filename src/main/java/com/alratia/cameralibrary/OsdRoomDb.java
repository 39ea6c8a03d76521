/*
 * Room database over the OSD text and content tables, opened at most once per process under a lock
 * and cached in INSTANCE. The file name comes from the first caller's appName, and later calls get
 * the same instance whatever name they pass.
 */
package com.alratia.cameralibrary;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {OsdTextInfo.class, OsdContentInfo.class}, version = 1, exportSchema = false)
@TypeConverters(OsdRoomConverters.class)
public abstract class OsdRoomDb extends RoomDatabase {

    private static OsdRoomDb INSTANCE;
    private static String dbFileName;
    private static final Object lock = new Object();

    public abstract OsdTextInfoDao getOsdTextDao();

    public abstract OsdContentInfoDao getOsdContentDao();

    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    /**
     * 获取log数据库单例
     *
     * @param context 上下文
     * @param appName 数据库文件名来源，空格替换为下划线
     */
    public static OsdRoomDb getInstance(Context context, String appName) {

        synchronized (lock) {
            try {
                if (INSTANCE == null) {
                    // Spaces become underscores, e.g. "Osd Demo" gives "Osd_Demo.db"; dbFileName
                    // is recorded before the build is attempted.
                    dbFileName = appName.replace(" ", "_") + ".db";
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), OsdRoomDb.class, dbFileName)
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
                return INSTANCE;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    // Returns only the bare file name recorded by the first build attempt, not a full path.
    public String getDbFilePath() {
        return dbFileName;
    }

}
