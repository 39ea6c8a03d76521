/*
 * Drives the recording player end to end on a landscape 1280×800 screen. play opens the file list,
 * waits for its three tiles, selects one and builds the player from the intent the list's play
 * button started. Each test then presses buttons in the player's bottom bar and idles the main
 * looper so timed work runs. It checks the video surface, the snapshot image view and the speed
 * label. A fresh Recordings over a temporary folder is made before every test, and the delete test
 * reads its files to see what was removed.
 */
package com.alratia.robot.ui.activitys;

import static com.alratia.LaunchApp.idle;
import static com.alratia.LaunchApp.until;
import static com.alratia.robot.ui.activitys.Recordings.gridCount;
import static com.alratia.robot.ui.activitys.Recordings.remindDialog;
import static com.alratia.robot.ui.activitys.Recordings.text;
import static com.alratia.robot.ui.activitys.Recordings.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alratia.R;
import com.alratia.robot.ui.dialogs.RemindChooseDialog;
import com.alratia.robot.ui.views.VideoPlayerIJK;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The player that the playback list's play button opens on the selected file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class VideoPlayActivityTest {
    /**
     * JUnit creates and deletes this folder around each test, so every test starts from an empty
     * drive root.
     */
    @Rule
    public TemporaryFolder usbDrive = new TemporaryFolder();
    private Recordings rec;

    @Before
    public void recordings() throws Exception {
        rec = new Recordings(usbDrive.getRoot());
    }

    /** Selects the list's {@code index}th file (newest first) and presses play. */
    private VideoPlayActivity play(int index) throws Exception {
        VideoFileActivity files = Robolectric.buildActivity(VideoFileActivity.class).setup().get();
        // The tile index passed to play only means something once the grid has loaded, so the list
        // is polled until it reports three entries.
        until("the file list", () -> gridCount(files) == 3);
        tiles(files).get(index).performClick();
        files.findViewById(R.id.img2btnPlayVideo).performClick();
        // Pops the intent the list's play button launched, so the player is built from exactly
        // what the app would have started it with.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        // Lets the player finish loading the selected file before a test touches it.
        idle(500);
        return player;
    }

    /**
     * findViewById returns the first match, so the search is scoped to the bottom bar to get that
     * bar's buttons.
     */
    private static View button(VideoPlayActivity player, int id) {
        return player.findViewById(R.id.video_bottom_view).findViewById(id);
    }

    @Test
    public void playPauseAndSpeedSteps() throws Exception {
        VideoPlayActivity player = play(1);
        VideoPlayerIJK video = player.findViewById(R.id.player_surface);
        assertFalse("opens playing", video.isPlaying());

        button(player, R.id.img2btnPlayVideo).performClick();
        idle(1000);
        assertTrue(video.isPlaying());
        // After 1000 ms of idling the position must have moved at least 900 ms, which leaves 100
        // ms of slack.
        assertTrue(video.getCurrentPosition() >= 900);
        button(player, R.id.img2btnPlayVideo).performClick();
        // Read right after the pause click, so the next check proves the position did not move
        // while 500 ms passed.
        long paused = video.getCurrentPosition();
        idle(500);
        assertFalse(video.isPlaying());
        assertEquals(paused, video.getCurrentPosition());

        button(player, R.id.img2btnForward).performClick();
        button(player, R.id.img2btnForward).performClick();
        // Two forward presses from the starting speed reach 4X, and one backward press returns to
        // 2X.
        assertEquals("4X", text(player, R.id.tvVideoPlaySpeed));
        button(player, R.id.img2btnBackward).performClick();
        assertEquals("2X", text(player, R.id.tvVideoPlaySpeed));
        // at 2X the player stays paused and steps ahead 400 ms of video each 200 ms
        button(player, R.id.img2btnPlayVideo).performClick();
        // Polls until the position is 800 ms past the pause point, which at 400 ms per step means
        // at least two steps ran.
        until("stepping ahead", () -> video.getCurrentPosition() >= paused + 800);
        assertFalse(video.isPlaying());
        // Three more backward presses from 2X reach -4X.
        for (int i = 0; i < 3; i++) button(player, R.id.img2btnBackward).performClick();
        assertEquals("-4X", text(player, R.id.tvVideoPlaySpeed));
    }

    @Test
    public void nextAndPreviousWrapAroundAndShowTheSnapshotAsAnImage() throws Exception {
        VideoPlayActivity player = play(1);
        ImageView photo = player.findViewById(R.id.photoView_pic);

        button(player, R.id.img2btnJumpToStart).performClick();
        // From the second-newest file, the first jump-to-start press lands on an entry shown as a
        // still image. The photo view gets a drawable while the video view and the play button are
        // hidden.
        until("the snapshot", () -> photo.getDrawable() != null);
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.video_player_new).getVisibility());
        assertEquals(View.INVISIBLE, button(player, R.id.img2btnPlayVideo).getVisibility());

        button(player, R.id.img2btnJumpToStart).performClick(); // wraps to the oldest
        idle(500);
        // After the wrap the photo view is GONE rather than INVISIBLE, and play then starts the
        // video.
        assertEquals(View.GONE, photo.getVisibility());
        button(player, R.id.img2btnPlayVideo).performClick();
        idle(1000);
        VideoPlayerIJK video = player.findViewById(R.id.player_surface);
        assertTrue(video.isPlaying());
        // the distance comes from the recording's _distance.xml
        assertEquals(Recordings.DISTANCE + "m", text(player, R.id.tvPosition));
    }

    @Test
    public void deleteInThePlayerRemovesOnlyThatFileAndShowsTheNext() throws Exception {
        // With three tiles listed newest first, index 2 is the oldest, the file checked as
        // rec.oldVideo below.
        VideoPlayActivity player = play(2);
        button(player, R.id.img2btnDelete).performClick();
        RemindChooseDialog dialog = remindDialog(player);
        assertNotNull(dialog);
        assertTrue("deleted before confirming", rec.oldVideo.exists());
        dialog.getDialog().findViewById(R.id.tv2Btn_sureRemind).performClick();
        idle(500);

        // Confirming removes the video but leaves its _distance.xml. The shared list drops to two
        // entries and the player shows its video view again.
        assertFalse(rec.oldVideo.exists());
        assertTrue(Recordings.distanceXml(rec.oldVideo).exists());
        assertEquals(2, VideoFileActivity.Companion.getImgAndMp4List().size());
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_player_new).getVisibility());
    }
}
