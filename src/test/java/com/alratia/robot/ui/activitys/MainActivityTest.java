/*
 * Drives the launched main screen through Robolectric: start runs the launch chain and returns its
 * last activity, then each test feeds it broadcasts, taps or key presses and checks views, stored
 * settings or started intents. Storage volumes and ShadowStatFs stats are registered before start,
 * so the first layout already sees them. key and longKey send a press sequence and then run the
 * main looper for 300 ms. idle advances the looper's clock so that posted work and animations
 * finish without real waiting.
 */
package com.alratia.robot.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.control.SerialControl.MiniPushControlHelper;
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcCameraViewModel;
import com.alratia.robot.ui.fragments.SettingsFragment;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mainScreenShowsItsStatusAndATapTogglesTheSideBars() throws Exception {
        // Not removable, so the volume is registered as primary and emulated, and only the
        // internal storage panel gets numbers.
        File sd = volume("primary", Environment.getExternalStorageDirectory(), false);
        // ShadowStatFs counts 4096-byte blocks: 786,432 available blocks × 4096 = 3,221,225,472
        // bytes, which the panel prints as "3.0G".
        ShadowStatFs.registerStats(sd, 2_000_000, 1_000_000, 786_432); // 3 GiB available
        MainActivity main = start();
        // A level of 55 on a scale of 100 is expected to pick the third battery image.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 55).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Runs the receivers and the clock update posted to the main looper.
        idle(1000);

        assertTrue(text(main, R.id.tvTime).matches("\\d\\d:\\d\\d"));
        assertTrue(text(main, R.id.tvEeeYmd).matches("\\d{4}-\\d\\d-\\d\\d"));
        ImageView battery = main.findViewById(R.id.imgBattery);
        assertEquals(R.drawable.img_battery_3, shadowOf(battery.getDrawable()).getCreatedFromResId());
        View charging = main.findViewById(R.id.imgBatteryStatus);
        assertEquals(View.GONE, charging.getVisibility());
        // The charging icon starts hidden, and only a power-connected broadcast shows it.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle(1000);
        assertEquals(View.VISIBLE, charging.getVisibility());
        assertEquals("3.0G", text(main, R.id.tvSdStorgeNum));
        // No removable volume was registered, so the USB panel stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.clUsbStorageContains).getVisibility());

        View left = main.findViewById(R.id.clLeftMenuContain);
        View right = main.findViewById(R.id.clRightMenuContain);
        View preview = main.findViewById(R.id.clPreviewContain);
        // The tap lands in the centre of the preview, away from both side bars.
        float x = preview.getLeft() + preview.getWidth() / 2f, y = preview.getTop() + preview.getHeight() / 2f;
        tap(main, x, y);
        idle(1500);
        // A hidden bar is slid out by its own width: the left one to -width, the right one to
        // +width; 0.5 px allows for float rounding.
        assertEquals(-left.getWidth(), left.getTranslationX(), 0.5f);
        assertEquals(right.getWidth(), right.getTranslationX(), 0.5f);
        Thread.sleep(1000); // a tap while the bars slide (by the wall clock) is dropped
        tap(main, x, y);
        idle(1500);
        // The second tap, sent after the slide, brings both bars back to translation 0.
        assertEquals(0, left.getTranslationX(), 0.5f);
        assertEquals(0, right.getTranslationX(), 0.5f);
    }

    @Test
    public void powerLongPressAsksForShutdownAndF7TurnsTheScreenNight() throws Exception {
        MainActivity main = start();
        // Clears the intents queued during launch, so the next one read is the one the long press
        // sends.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.img2btnPower).performLongClick();
        Intent shutdown = shadowOf(app).getNextStartedActivity();
        // A held power button asks the system to shut down, and KEY_CONFIRM true asks for a
        // confirmation first.
        assertEquals("com.android.internal.intent.action.REQUEST_SHUTDOWN", shutdown.getAction());
        assertTrue(shutdown.getBooleanExtra("android.intent.extra.KEY_CONFIRM", false));

        // The panel colour under the day theme, kept to compare with the colour after the switch.
        int dayPanel = ((ColorDrawable) main.findViewById(R.id.clLeftMenuContain).getBackground()).getColor();
        key(main, KeyEvent.KEYCODE_F7);
        // F7 stores night mode; the restart it causes is checked through the MainActivity intent
        // it queues.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SharePreferenceUtils.loadThemeMode());
        Intent again = startedMain();
        assertNotNull(again);
        // setup runs create, start and resume, so the new screen is drawn with the stored night
        // theme.
        ActivityController<MainActivity> night = Robolectric.buildActivity(MainActivity.class, again).setup();
        int nightPanel = ((ColorDrawable) night.get().findViewById(R.id.clLeftMenuContain).getBackground()).getColor();
        assertNotEquals(dayPanel, nightPanel);
        // The clock's text colour must differ from the night panel colour, so the clock stays
        // readable.
        assertNotEquals(nightPanel, ((TextView) night.get().findViewById(R.id.tvTime)).getCurrentTextColor());
        // Tears down the second activity so that it doesn't outlive the test.
        night.pause().stop().destroy();
    }

    @Test
    public void functionKeysDriveTheirButtons() throws Exception {
        MainActivity main = start();
        // Shared singleton whose light level the F1 key changes.
        MiniPushControlHelper base = MiniPushControlHelper.Companion.getInstance();
        // The provider is scoped to main, so this is the same ViewModel instance the activity
        // uses.
        MainAcCameraViewModel camera = new ViewModelProvider(main).get(MainAcCameraViewModel.class);

        int light = base.getMCurLightPower();
        key(main, KeyEvent.KEYCODE_F1);
        // F1 steps the light, so any change from the starting level counts.
        assertNotEquals(light, base.getMCurLightPower());
        key(main, KeyEvent.KEYCODE_F2);
        // F2 picks a sonde frequency, shown as 512Hz.
        assertEquals("512Hz", text(main, R.id.tvSonde2));
        key(main, KeyEvent.KEYCODE_F3);
        // F3 starts recording and F4 stops it.
        assertTrue(main.getMIsRecording());
        key(main, KeyEvent.KEYCODE_F4);
        assertEquals(false, main.getMIsRecording());
        key(main, KeyEvent.KEYCODE_F5);
        // F5 takes a snapshot and publishes its path through the capture LiveData.
        assertTrue(camera.getMCapturePathLiveData().getValue().endsWith(".jpg"));
        shadowOf(app).clearNextStartedActivities();
        key(main, KeyEvent.KEYCODE_F6);
        assertEquals(VideoFileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        key(main, KeyEvent.KEYCODE_F8);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_setting_container) instanceof SettingsFragment);

        // Held F1/F2 open their popups and leave the light and the sonde as they were.
        light = base.getMCurLightPower();
        // longKey sends a second ACTION_DOWN flagged FLAG_LONG_PRESS, so these presses take the
        // held path instead of the click path.
        longKey(main, KeyEvent.KEYCODE_F1);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals(light, base.getMCurLightPower());
        longKey(main, KeyEvent.KEYCODE_F2);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals("512Hz", text(main, R.id.tvSonde2));
    }

    @Test
    public void dayNightSettingsAndPlaybackAreRefusedWhileRecording() throws Exception {
        MainActivity main = start();
        // Recording starts first; F7, F8 and F6 must each be refused while it runs.
        key(main, KeyEvent.KEYCODE_F3);
        assertTrue(main.getMIsRecording());
        shadowOf(app).clearNextStartedActivities();

        key(main, KeyEvent.KEYCODE_F7);
        key(main, KeyEvent.KEYCODE_F8);
        key(main, KeyEvent.KEYCODE_F6);
        // The theme mode stays -1, not the MODE_NIGHT_YES that F7 stores otherwise.
        assertEquals(-1, SharePreferenceUtils.loadThemeMode());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_setting_container));
        Toast toast = ShadowToast.getLatestToast();
        // The refusal is a toast with a custom view whose text is the recording string.
        assertEquals(main.getString(R.string.recording), ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
    }

    @Test
    public void removedUsbDriveLeavesThePanel() throws Exception {
        File sd = volume("primary", Environment.getExternalStorageDirectory(), false);
        // A removable volume in a sibling folder of the internal storage.
        File usb = volume("usb", new File(sd.getParentFile(), "usbotg"), true);
        // 524,288 blocks × 4096 bytes = 2,147,483,648 bytes, shown as "2.0G".
        ShadowStatFs.registerStats(usb, 2_000_000, 1_000_000, 524_288); // 2 GiB available
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.clUsbStorageContains).getVisibility());
        assertEquals("2.0G", text(main, R.id.tvUsbStorgeNum));
        // The app keeps the mounted drive's path with a trailing slash.
        assertEquals(usb.getPath() + "/", PathConstants.USBPath);

        // Drops every volume and adds back only the internal one, so the drive is absent when the
        // screen queries storage after the broadcast.
        shadowOf(app.getSystemService(StorageManager.class)).resetStorageVolumeList();
        volume("primary", sd, false);
        // The removal broadcast names the drive by its file URI.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.fromFile(usb)));
        idle(500);
        assertEquals(View.GONE, main.findViewById(R.id.clUsbStorageContains).getVisibility());
        assertEquals("", PathConstants.USBPath);
        // The recording path falls back to the internal storage once the drive is gone.
        assertEquals(PathConstants.BasePath + PathConstants.RecordPath, PathConstants.MiniPushRecordPath);
    }

    /**
     * Runs the launch chain with a 9 s limit; the last activity in the chain is the main screen.
     */
    private MainActivity start() throws Exception {
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(9));
        return (MainActivity) chain.get(chain.size() - 1);
    }

    /**
     * Registers a mounted volume for the current user, primary and emulated when it is not
     * removable, and returns its folder; the folder is created first so that StatFs stats and
     * listings have a real path.
     */
    private File volume(String id, File dir, boolean removable) {
        dir.mkdirs();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                id, dir, id, Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(!removable).setIsRemovable(removable).setIsEmulated(!removable).build());
        return dir;
    }

    /**
     * Reads the queued started intents in order and returns the first one aimed at MainActivity,
     * or null once the queue is empty; any intent read before it is dropped.
     */
    private Intent startedMain() {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * One down/up pair 50 ms apart at the same point.
     */
    private static void tap(Activity a, float x, float y) {
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void key(Activity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle(300);
    }

    /**
     * The middle event repeats ACTION_DOWN with repeat count 1 and FLAG_LONG_PRESS, as the system
     * does for a held key, before the release.
     */
    private static void longKey(Activity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(KeyEvent.changeFlags(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 1), KeyEvent.FLAG_LONG_PRESS));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle(300);
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
