/*
 * Builds the storage and files that the playback screens read. It registers an internal and a
 * removable volume with the shadow StorageManager and points PathConstants at the internal folder.
 * It then fills the record folder with two videos, a JPEG and the older video's distance XML, each
 * with a fixed modification time. The constructor must run before a playback screen is created,
 * since the screen lists volumes and files when it starts; the static helpers read the grid and
 * its dialogs.
 */
package com.alratia.robot.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.ui.dialogs.RemindChooseDialog;
import com.alratia.robot.utils.FileUtil;
import com.alratia.robot.utils.recordUtil.RecordManage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.util.DataSource;

/**
 * The device as the playback screens find it: the internal storage and a USB drive as storage
 * volumes, and in the record dir two recordings (the older one with the _distance.xml that
 * RecordManage writes while recording) and a newer snapshot. Robolectric's media player and
 * metadata reader are told the videos' length, as a decoder would find it.
 */
final class Recordings {
    /**
     * The length in ms reported for each video, and the span over which distance samples are
     * written.
     */
    static final int VIDEO_MS = 10_000;
    /**
     * The distance recorded at every sample.
     */
    static final float DISTANCE = 2.5f;

    final File dir;
    final File usb;
    final File oldVideo;
    final File newVideo;
    final File snapshot;

    Recordings(File usbRoot) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File sd = new File(FileUtil.getSDPath());
        usb = usbRoot;
        ShadowStorageManager storage = Shadow.extract(app.getSystemService(StorageManager.class));
        // The internal storage: primary and emulated, owned by user 0.
        storage.addStorageVolume(new StorageVolumeBuilder("sd", sd, "Internal", UserHandle.getUserHandleForUid(0), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());
        storage.addStorageVolume(new StorageVolumeBuilder("usb", usb, "USB", UserHandle.getUserHandleForUid(0), "mounted")
                .setIsRemovable(true).build());
        ShadowStatFs.registerStats(usb, 1 << 20, 1 << 19, 1 << 19); // a 4 GiB drive, half free
        // on the device the fixed /storage/emulated/0/ is the external storage
        PathConstants.BasePath = sd.getAbsolutePath() + "/";
        // Cleared so the screen finds the drive through the storage volumes, not through a path
        // left by an earlier test.
        PathConstants.USBPath = "";
        // VideoFileActivity's companion state outlives a single activity, so every test resets it:
        // -1 for no current position, and showItem true.
        VideoFileActivity.Companion.setMCurrentPosition(-1);
        VideoFileActivity.Companion.setShowItem(true);
        dir = new File(PathConstants.BasePath + PathConstants.RecordPath);
        dir.mkdirs();
        // Modification times 30, 20 and 10 s in the past give the newest-first order snapshot,
        // newer video, older video.
        long now = System.currentTimeMillis();
        oldVideo = video("MiniPush1000.mp4", 70_000, now - 30_000);
        newVideo = video("MiniPush2000.mp4", 40_000, now - 20_000);
        snapshot = new File(dir, "MiniPush3000.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 64 × 48 JPEG, so the info panel can read its size.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        Files.write(snapshot.toPath(), jpeg.toByteArray());
        snapshot.setLastModified(now - 10_000);

        RecordManage record = new RecordManage();
        record.setFilePath(oldVideo.getAbsolutePath().replace(".mp4", "_distance.xml"));
        // One sample every 200 ms from 0 to 9,800 ms, 50 samples at 2.5, written beside the older
        // video as its _distance.xml.
        for (long t = 0; t < VIDEO_MS; t += 200) record.collectData(t, DISTANCE, 0f);
        record.writeData();
    }

    /**
     * Writes size random bytes seeded with size, so each file's content is the same on every run,
     * and tells the shadow player and metadata reader that it lasts VIDEO_MS.
     */
    private File video(String name, int size, long modified) throws Exception {
        File f = new File(dir, name);
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        Files.write(f.toPath(), bytes);
        f.setLastModified(modified);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(VIDEO_MS, 0));
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + VIDEO_MS);
        return f;
    }

    /**
     * The distance file that goes with a video: the same path with .mp4 replaced by _distance.xml.
     */
    static File distanceXml(File video) {
        return new File(video.getAbsolutePath().replace(".mp4", "_distance.xml"));
    }

    /** The file tiles of the grid, laid out on the screen. */
    static List<View> tiles(Activity files) {
        // A RecyclerView only has children for laid-out items, so the screen is laid out before
        // they are read.
        LaunchApp.screen(files);
        RecyclerView grid = files.findViewById(R.id.video_recyclerView);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) tiles.add(grid.getChildAt(i));
        return tiles;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole window.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The confirmation the screen shows, or null. */
    static RemindChooseDialog remindDialog(FragmentActivity screen) throws InterruptedException {
        // Idles first, so a dialog that was just requested is committed and can be found.
        LaunchApp.idle(200);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemindChooseDialog) return (RemindChooseDialog) f;
        }
        return null;
    }

    /**
     * Counts the adapter's items, so items not yet laid out count too.
     */
    static int gridCount(Activity files) {
        RecyclerView grid = files.findViewById(R.id.video_recyclerView);
        return grid.getAdapter().getItemCount();
    }
}
