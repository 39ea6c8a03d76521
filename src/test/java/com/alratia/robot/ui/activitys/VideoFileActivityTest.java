/*
 * Tests the playback screen against the files that Recordings sets up, with the USB drive rooted
 * in a temporary folder and a 1280×800 dp landscape screen. Each test opens the screen and waits
 * with until for the asynchronous file listing. It then clicks tiles and buttons and checks the
 * files on disk and the grid. Deletes and copies go through a confirmation dialog that confirm
 * clicks, and the USB side is used only after PathConstants.USBPath is filled in.
 */
package com.alratia.robot.ui.activitys;

import static com.alratia.LaunchApp.idle;
import static com.alratia.LaunchApp.until;
import static com.alratia.robot.ui.activitys.Recordings.gridCount;
import static com.alratia.robot.ui.activitys.Recordings.remindDialog;
import static com.alratia.robot.ui.activitys.Recordings.text;
import static com.alratia.robot.ui.activitys.Recordings.tiles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.ui.dialogs.progress.CustomProgressDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Playback: browse, delete and copy to USB the files the app recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class VideoFileActivityTest {
    @Rule
    public TemporaryFolder usbDrive = new TemporaryFolder();
    private Recordings rec;

    @Before
    public void recordings() throws Exception {
        // Fresh files and volumes for every test, with the drive rooted in the temporary folder.
        rec = new Recordings(usbDrive.getRoot());
    }

    /**
     * Waits until the grid holds one item for each non-XML file in the record folder, since
     * distance files are not listed.
     */
    private VideoFileActivity openPlayback() throws Exception {
        VideoFileActivity files = Robolectric.buildActivity(VideoFileActivity.class).setup().get();
        until("the file list", () -> gridCount(files) == rec.dir.listFiles((d, n) -> !n.endsWith(".xml")).length);
        return files;
    }

    /**
     * The names of the laid-out tiles, in screen order.
     */
    private static List<String> shownNames(Activity files) {
        List<String> names = new ArrayList<>();
        for (View tile : tiles(files)) names.add(text(tile, R.id.tv_videoName));
        return names;
    }

    /** Clicks OK on the confirmation the screen shows. */
    private static void confirm(FragmentActivity screen) throws Exception {
        remindDialog(screen).getDialog().findViewById(R.id.tv2Btn_sureRemind).performClick();
    }

    @Test
    public void playbackListsTheRecordingsNewestFirstAndShowsTheSelectedOnesInfo() throws Exception {
        // Launches through the real chain, then opens playback from the main screen's button.
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        Activity main = chain.get(chain.size() - 1);
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.img2btnPlayback).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records the started intent, so the activity is built from it.
        VideoFileActivity files = Robolectric.buildActivity(VideoFileActivity.class, started).setup().get();
        until("the file list", () -> gridCount(files) == 3);

        // Newest first by modification time.
        assertEquals(List.of("MiniPush3000.jpg", "MiniPush2000.mp4", "MiniPush1000.mp4"), shownNames(files));
        tiles(files).get(2).performClick();
        // 10,000 ms shows as 00:00:10.
        until("the info panel", () -> text(files, R.id.tvVideoDURATION).equals("00:00:10"));
        assertEquals("MiniPush1000.mp4", text(files, R.id.tvVideoNAME));
        assertEquals("VIDEO", text(files, R.id.tvVideoTYP));

        tiles(files).get(0).performClick();
        Thread.sleep(500); // the panel's reader thread sizes the picture before the screen shows it
        // The JPEG from Recordings is 64 × 48.
        until("the picture's size", () -> text(files, R.id.tvVideoQUALITY).startsWith("64X48"));
    }

    @Test
    public void theScreenIsRecreatedWhileItsLoadingDialogShows() throws Exception {
        // create only, so the loading dialog is showing when the activity is recreated.
        ActivityController<VideoFileActivity> screen = Robolectric.buildActivity(VideoFileActivity.class).create();
        idle(100);
        screen.recreate();
        // The dialog has to come back with the recreated activity under its tag.
        assertNotNull("the loading dialog", screen.get().getSupportFragmentManager().findFragmentByTag("RemindChooseDialog"));
    }

    @Test
    public void deleteAsksThenRemovesTheSelectedRecordingWithItsSiblings() throws Exception {
        // A same-named picture one second older than the video, so it sorts last and tile 2 stays
        // the old video; four items are listed.
        File picture = new File(rec.dir, "MiniPush1000.jpg");
        Files.copy(rec.snapshot.toPath(), picture.toPath());
        picture.setLastModified(rec.oldVideo.lastModified() - 1000);
        VideoFileActivity files = openPlayback();
        tiles(files).get(2).performClick();
        files.findViewById(R.id.img2btnDelete).performClick();
        assertTrue("deleted before confirming", rec.oldVideo.exists());

        // Deletes the video together with its distance XML and its same-named picture.
        confirm(files);
        until("the list without it", () -> gridCount(files) == 2);
        assertFalse(rec.oldVideo.exists());
        assertFalse(Recordings.distanceXml(rec.oldVideo).exists() || picture.exists());
        assertTrue(rec.newVideo.exists() && rec.snapshot.exists());
        assertEquals(List.of("MiniPush3000.jpg", "MiniPush2000.mp4"), shownNames(files));
    }

    @Test
    public void deleteWithNothingSelectedDoesNothing() throws Exception {
        VideoFileActivity files = openPlayback();
        files.findViewById(R.id.img2btnDelete).performClick();
        assertNull("asks to delete nothing", remindDialog(files));
        // All three listed files are still there.
        assertEquals(3, rec.dir.listFiles((d, n) -> !n.endsWith(".xml")).length);

        // a file chosen on one storage is no choice on the other
        until("the USB drive", () -> !PathConstants.USBPath.isEmpty());
        // Selects the oldest internal file, then goes back and switches to the drive's list, which
        // is empty.
        tiles(files).get(2).performClick();
        files.findViewById(R.id.img2btnGoBack).performClick();
        files.findViewById(R.id.clUsbStorageContains).performClick();
        until("the empty USB list", () -> gridCount(files) == 0);
        files.findViewById(R.id.img2btnDelete).performClick();
        assertNull("asks to delete a file of the other storage", remindDialog(files));
    }

    @Test
    public void downloadCopiesTheCheckedRecordingsToTheUsbDrive() throws Exception {
        VideoFileActivity files = openPlayback();
        until("the USB drive", () -> !PathConstants.USBPath.isEmpty());
        // A long press switches the grid to multi-select with check boxes.
        tiles(files).get(0).performLongClick(); // multi-select
        idle(200);
        List<View> rows = tiles(files);
        // Checks the two videos and leaves the snapshot unchecked.
        rows.get(1).findViewById(R.id.iv_videoImage2).performClick();
        rows.get(2).findViewById(R.id.iv_videoImage2).performClick();
        rows.get(2).performClick(); // download wants a current file
        files.findViewById(R.id.img2btnDownload).performClick();
        confirm(files);

        // The copies land in the drive's record folder.
        File target = new File(rec.usb, PathConstants.USBRecordPath);
        File[] sources = {rec.newVideo, rec.oldVideo};
        // Waits until each copy has its source's length; the bytes are compared afterwards.
        until("the copies", () -> {
            for (File source : sources) {
                if (new File(target, source.getName()).length() != source.length()) return false;
            }
            return true;
        });
        for (File source : sources) {
            assertArrayEquals(source.getName(), Files.readAllBytes(source.toPath()),
                    Files.readAllBytes(new File(target, source.getName()).toPath()));
        }
        // The progress dialog closes once the copy is synced.
        until("the progress closes after the sync", () -> files.getSupportFragmentManager().getFragments()
                .stream().noneMatch(f -> f instanceof CustomProgressDialog));

        files.findViewById(R.id.img2btnGoBack).performClick(); // back to the grid
        View usbTile = files.findViewById(R.id.clUsbStorageContains);
        assertTrue("the USB tile takes no click", usbTile.isShown() && usbTile.isEnabled());
        usbTile.performClick(); // the drive's files
        until("the USB list", () -> gridCount(files) == 2);
        assertEquals(Set.of("MiniPush2000.mp4", "MiniPush1000.mp4"), new HashSet<>(shownNames(files)));
        // The drive's list offers no download.
        assertEquals(View.GONE, files.findViewById(R.id.img2btnDownload).getVisibility());
        // The unchecked snapshot was not copied.
        assertFalse(new File(target, rec.snapshot.getName()).exists());
    }
}
