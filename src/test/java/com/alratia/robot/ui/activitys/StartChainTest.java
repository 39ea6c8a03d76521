/*
 * Checks the app's launch: the chain of activities it goes through, and the start-up purge of the
 * .DeleteTemp trash. The purge test writes trash entries before the launch. The purge finishes
 * after the launch returns, so the test then polls both the files and the DeleteInfo table of the
 * debug log database.
 */
package com.alratia.robot.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alratia.LaunchApp;
import com.alratia.robot.utils.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void launcherGoesThroughWelcomeToTheMainScreen() throws Exception {
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        List<Class<?>> types = new ArrayList<>();
        for (Activity a : chain) types.add(a.getClass());
        assertEquals(List.of(StartActivity.class, WelcomeActivity.class, MainActivity.class), types);
    }

    /** The start purges .DeleteTemp of files deleted more than 30 days ago and logs the purge. */
    @Test
    public void startPurgesOldDeletedFilesAndLogsIt() throws Exception {
        // Runs first so the save path's folders exist before the trash group is made.
        FileUtil.pathIsExist();
        File group = new File(FileUtil.getFileSavePath() + ".DeleteTemp/2026-11-01");
        // 31 days old is past the 30-day limit; 1 day old is within it.
        File old = deleted(group, "old", System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
        File recent = deleted(group, "recent", System.currentTimeMillis() - 24L * 3600 * 1000);
        // the file listed second is the newer one, so sorting the folder changes its order
        File[] listed = group.listFiles(File::isFile);
        listed[1].setLastModified(listed[0].lastModified() + 60_000);

        // A 1 s limit is enough here, since only the start-up has to run; the purge is polled
        // below.
        LaunchApp.start(Duration.ofSeconds(1));
        File log = new File(FileUtil.getFileSavePath() + "Debug/ONE_Log.db");
        // Polls up to 100 × 100 ms = 10 s, until the old file is gone and a purge row is logged.
        for (int i = 0; i < 100 && (old.exists() || deleteRows(log) == 0); i++) Thread.sleep(100);

        assertFalse(old.exists());
        assertTrue(recent.exists());
        // Exactly one row, for the one purged file.
        assertEquals(1, deleteRows(log));
    }

    /** A deleted video as the trash keeps it: the file, and its record in the hidden ".name" folder. */
    private static File deleted(File group, String name, long deleteTime) throws Exception {
        File video = new File(group, name + ".mp4");
        File record = new File(group, "." + name + "/" + name);
        Files.createDirectories(record.getParentFile().toPath());
        Files.writeString(video.toPath(), "video");
        // The record is JSON holding the video's path and its delete time in epoch milliseconds,
        // which the purge compares with the 30-day limit.
        Files.writeString(record.toPath(), "{\"deleteVideoPath\":\"" + video + "\",\"deleteTime\":" + deleteTime + "}");
        return video;
    }

    /**
     * Counts the DeleteInfo rows; the result is 0 when the file is missing or the query fails.
     */
    private static int deleteRows(File db) {
        if (!db.exists()) return 0;
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT COUNT(*) FROM DeleteInfo", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0; // not created yet
        }
    }
}
