/*
 * Keeps one process-wide logger that writes app events into a Room database with tables for bugs,
 * runs, settings, deletions, operator actions, records and device sessions. Each writer stamps the
 * row with the current time in milliseconds as its uid, plus a date string and a time string. Each
 * writer checks the size the database's pages use against MAX_FILE_SIZE and deletes the oldest
 * rows of its own table while that size is over it. Device details build up in one in-memory
 * LogDevInfo through the write setters and become a row only when appExitOnThread runs. init must
 * run before any writer or DAO getter, and two fields remember the last bug and operator action so
 * that repeats are skipped.
 */
package com.alratia.myloglibrary;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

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

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyLogDbHelper {
    /**
     * Set only by init; null until then.
     */
    private LogRoomDb logRoomDb;
    /**
     * Last bug text passed to writeLogBugOnThread, used to skip a message identical to the one
     * before it.
     */
    private String mLastBugStr;
    /**
     * Last operator action that passed the repeat checks in writeOperatorInfoOnThread.
     */
    private String mlastOperateAction;
    private static Context gContext;
    private static String gAppName;
    /**
     * 1024 * 1024 * 150 = 157,286,400 bytes. Every write method compares the database's used size
     * against this value.
     */
    public final int MAX_FILE_SIZE = 1024 * 1024 * 150;  //初始是150M
    /**
     * Session row filled by writeAppStartTime, writeWifiName and the other setters, then stored by
     * appExitOnThread.
     */
    private LogDevInfo gLogDevInfo = new LogDevInfo();

    /**
     * Private so that the holder below creates the only instance.
     */
    private MyLogDbHelper() {

    }

    /**
     * Must be called before any writer, because they all dereference logRoomDb without a null
     * check.
     */
    public void init(Context context, String appName) {
        Log.e("logroomRb", "init---: " + appName);
        gContext = context;
        gAppName = appName;
        logRoomDb = LogRoomDb.getInstance(context, appName);
    }

    /**
     * The holder class is loaded on the first call, and the JVM runs its static initializer once,
     * so every caller gets the same instance.
     */
    public static MyLogDbHelper getInstance() {
        return INSTALL.install;
    }

    private static class INSTALL {
        private static MyLogDbHelper install = new MyLogDbHelper();
    }

    public LogRoomDb getLogRoomDb() {
        return logRoomDb == null ? null : logRoomDb;
    }

    public LogOperatorInfoDao getOperatorDao() {
        return logRoomDb == null ? null : logRoomDb.getOperatorDao();
    }

    /**
     * Unlike getOperatorDao, this getter and the ones below call through logRoomDb directly, so
     * before init they throw instead of returning null.
     */
    public LogDevInfoDao getDevDao() {
        return logRoomDb.getDevDao();
    }

    public LogRunInfoDao getRunDao() {
        return logRoomDb.getRunDao();
    }

    public LogBugInfoDao getBugDao() {
        return logRoomDb.getBugDao();
    }

    public LogDeleteInfoDao getDeleteDao() {
        return logRoomDb.getDeleteDao();
    }

    public LogSetInfoDao getSetDao() {
        return logRoomDb.getSetDao();
    }

    public LogRecordInfoDao getrecordDao() {
        return logRoomDb.getRecordDao();
    }

    /**
     * Unlike the other writers, this one inserts first and trims afterwards, and it trims only
     * from the bug table. Errors are printed and swallowed, so callers never see a failure.
     */
    public void writeLogBugOnThread(String bugStr) {
        try {
            // 与上一条相同的错误信息不重复写入
            if (mLastBugStr == null || !mLastBugStr.equals(bugStr)) {
                long nTime = System.currentTimeMillis();
                logRoomDb.getBugDao().insert(new LogBugInfo(nTime, getDate(nTime), getTime(nTime), bugStr));
            }
            // Updated on every call, so only an immediate repeat is skipped: "A", "A", "B", "A"
            // stores three rows.
            mLastBugStr = bugStr;
            // 判断sql已用大小 如果超过150m 直接循环删除第一条
            //最大限定150M,超过后循环删除第1条数据；
            while (getUsedSize() > MAX_FILE_SIZE) {
                // queryFirstLogInfo returns the lowest uid, which is the oldest row. The loop also
                // ends when the table is empty, even if the data is still over the limit.
                LogBugInfo _deleteBean = logRoomDb.getBugDao().queryFirstLogInfo();
                if (_deleteBean == null)
                    break;
                logRoomDb.getBugDao().deleteLogInfo(_deleteBean.getUid());

            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The caller supplies the timestamp, which becomes the uid. Inserts use INSERT OR REPLACE, so
     * a second row with the same millisecond replaces the first.
     */
    public void writeRunInfoOnThread(long nTime, String runStatus) {


        try {
            // Here the oldest run rows are deleted one by one before the new row is added.
            // Deletion stops once the data is within MAX_FILE_SIZE or the run table is empty.
            while (getUsedSize() > MAX_FILE_SIZE) {

                LogRunInfo _deleteBean = logRoomDb.getRunDao().queryFirstLogInfo();
                if (_deleteBean == null)
                    break;
                logRoomDb.getRunDao().deleteLogInfo(_deleteBean.getUid());

            }
            logRoomDb.getRunDao().insert(new LogRunInfo(nTime, getDate(nTime), getTime(nTime), runStatus));

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same trim-then-insert pattern as writeRunInfoOnThread, with the settings table.
     */
    public void writeSetInfoOnThread(long nTime, String setContent) {


        try {
            while (getUsedSize() > MAX_FILE_SIZE) {

                LogSetInfo _deleteBean = logRoomDb.getSetDao().queryFirstLogInfo();
                if (_deleteBean == null)
                    break;
                logRoomDb.getSetDao().deleteLogInfo(_deleteBean.getUid());

            }
            logRoomDb.getSetDao().insert(new LogSetInfo(nTime, getDate(nTime), getTime(nTime), setContent));
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes its timestamp from the clock rather than from the caller.
     */
    public void writeDeleteInfoOnThread(String num,String content) {


        try {
            while (getUsedSize() > MAX_FILE_SIZE) {


                LogDeleteInfo _deleteBean = logRoomDb.getDeleteDao().queryFirstLogInfo();
                if (_deleteBean == null)
                    break;
                logRoomDb.getDeleteDao().deleteLogInfo(_deleteBean.getUid());

            }
            long nTime = System.currentTimeMillis();
            logRoomDb.getDeleteDao().insert(new LogDeleteInfo(nTime, getDate(nTime),getTime(nTime),num,content));

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * A repeat of the previous action is dropped. So is a second action in a row that contains the
     * same torque text as the previous one, and because such a return leaves mlastOperateAction
     * unchanged, a whole run of those actions stores only the first.
     */
    public void writeOperatorInfoOnThread(long nTime, String oprate, String status) {
        try {
            if (mlastOperateAction != null && mlastOperateAction.equals(oprate))
                return;
            // 连续的设置力矩操作只记录第一条
            if (mlastOperateAction != null && mlastOperateAction.contains("设置力矩") && oprate != null && oprate.contains("设置力矩"))
                return;

            while (getUsedSize() > MAX_FILE_SIZE) {

                LogOperatorInfo _deleteBean = logRoomDb.getOperatorDao().queryFirstLogInfo();
                if (_deleteBean == null)
                    break;
                logRoomDb.getOperatorDao().deleteLogInfo(_deleteBean.getUid());

            }
            if (mlastOperateAction == null || !mlastOperateAction.equals(oprate)) {
                logRoomDb.getOperatorDao().insert(new LogOperatorInfo(nTime, getDate(nTime), getTime(nTime), oprate, status));
            }
            // Reached only after the checks above pass, so a skipped action never becomes the
            // comparison value.
            mlastOperateAction = oprate;

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void writeRecordInfoOnThread(String operate, String fileName, String content, String gps) {

        try {
            // The oldest record rows are deleted one by one until the data fits or the table is
            // empty, and then the new record is inserted.
            while (getUsedSize() > MAX_FILE_SIZE) {

                LogRecordInfo _deleteBean = logRoomDb.getRecordDao().queryFirstLogInfo();
                if (_deleteBean == null)
                    break;
                logRoomDb.getRecordDao().deleteLogInfo(_deleteBean.getUid());

            }
            long nTime = System.currentTimeMillis();
            logRoomDb.getRecordDao().insert(new LogRecordInfo(nTime, getDate(nTime), getTime(nTime), operate, fileName, content, gps));

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Trims the device table, then stores the accumulated session with the exit time. Each call
     * inserts another row from the same object under a new uid.
     */
    public void appExitOnThread() {

        try {
            while (getUsedSize() > MAX_FILE_SIZE) {


                LogDevInfo _deleteBean = logRoomDb.getDevDao().queryFirstLogInfo();
                if (_deleteBean == null)
                    break;
                logRoomDb.getDevDao().deleteLogInfo(_deleteBean.getUid());

            }
            if (gLogDevInfo != null) {
                long nTime = System.currentTimeMillis();
                // The exit time in milliseconds is the row's key.
                gLogDevInfo.setUid(nTime);
                gLogDevInfo.setEdate(getDate(nTime));
                gLogDevInfo.setEtime(getTime(nTime));
                logRoomDb.getDevDao().insert(gLogDevInfo);
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recreates the object if it is null, so callers always get a LogDevInfo they can fill.
     */
    public LogDevInfo getgLogDevInfo() {
        if (gLogDevInfo == null)
            gLogDevInfo = new LogDevInfo();
        return gLogDevInfo;
    }

    public void writeAppStartTime() {
        long nTime = System.currentTimeMillis();
        gLogDevInfo.setSdate(getDate(nTime));
        gLogDevInfo.setStime(getTime(nTime));
    }

    public void writeWifiName(String ssid) {

        gLogDevInfo.setEssid(ssid);
    }

    public void writeAppVersion(String appversion) {
        gLogDevInfo.setVersion(appversion);
    }

    public void writeDevVersion(String baseversion) {
        // Keeps the first non-null value for the rest of the process; a later call with "2.0"
        // after "1.0" leaves "1.0".
        if (gLogDevInfo.getBversion() == null)
            gLogDevInfo.setBversion(baseversion);
    }

    public void writeCamType(String camType) {
        gLogDevInfo.setCtype(camType);
    }

    public void writeCamCode(String camCode) {
        gLogDevInfo.setCid(camCode);
    }

    public void writeDevCode(String devCode) {
        // Same first-value-wins rule as writeDevVersion.
        if (gLogDevInfo.getDevcode() == null)
            gLogDevInfo.setDevcode(devCode);
    }

    public void writeDevValidTime(String devValidTime) {
        gLogDevInfo.setValidtime(devValidTime);
    }

    /**
     * A new formatter is built on each call and uses the default time zone; 0 gives "1970-01-01"
     * in UTC.
     */
    private String getDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }

    /**
     * Includes milliseconds after a third colon, for example "14:05:09:042".
     */
    private String getTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:SSS");
        return sdf.format(new Date(time));
    }

    /**
     * The bytes the database's pages hold. Deleted rows don't shrink the file, but the pages they
     * empty go to SQLite's free list and are used again, so the writers trim by this size.
     */
    private long getUsedSize() {
        SupportSQLiteDatabase db = logRoomDb.getOpenHelper().getWritableDatabase();
        try (Cursor pages = db.query("PRAGMA page_count"); Cursor free = db.query("PRAGMA freelist_count")) {
            pages.moveToFirst();
            free.moveToFirst();
            // Example: 40,000 pages with 1,000 of them free at 4,096 bytes each gives 159,744,000
            // bytes, which is above 157,286,400, so the writers keep deleting.
            return (pages.getLong(0) - free.getLong(0)) * db.getPageSize();
        }
    }

    /**
     * Returns 0 when the file is missing or reading it fails.
     */
    public static long getFileSize(String filePath) {
        File file = new File(filePath);
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                // available() can report 0 for a readable file, so file.length() is the fallback.
                size = fis.available();
                if (size == 0)
                    size = file.length();
                if (size == 0) {
                    size = file.length();
                }
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

}
