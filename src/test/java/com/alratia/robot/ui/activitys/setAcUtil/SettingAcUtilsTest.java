/*
 * Opens the settings through SettingsPages on a fixed screen, changes settings through their menu
 * popups and checks each effect outside the popup. The effects checked are the next recording's
 * path, files on internal storage and a USB drive, the restarted screen's language, the
 * status-panel clock, the system clock after a network time sync, the window brightness, the night
 * mode and the side bars. record starts a recording and reads its path from the activity's camera
 * ViewModel. plugUsb registers an internal and a USB volume with Robolectric's StorageManager
 * before the screen opens, and confirm taps the sure button of the reminder dialog.
 */
package com.alratia.robot.ui.activitys.setAcUtil;

import static com.alratia.robot.ui.fragments.SettingsPages.idle;
import static com.alratia.robot.ui.fragments.SettingsPages.menu;
import static com.alratia.robot.ui.fragments.SettingsPages.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.ui.activitys.MainActivity;
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcCameraViewModel;
import com.alratia.robot.ui.fragments.SettingsFragment;
import com.alratia.robot.ui.fragments.SettingsPages;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.alratia.robot.utils.ntpTime.NetworkTimeSyncService;
import com.alratia.robot.utils.ntpTime.SntpResponder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SettingsPages.SCREEN)
public class SettingAcUtilsTest {

    /** Storage → file prefix: the next recording is named with it. */
    @Test
    public void filePrefixNamesTheNextRecording() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.SPEICHER);
        pick(R.id.cl_menuView6);
        // The prefix dialog is looked up by its fragment tag.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("filePrefixDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.ed_prefixValue)).setText("well7_");
        dialog.getDialog().findViewById(R.id.btn_sure).performClick();
        idle();
        main.findViewById(R.id.img2btnGoBack).performClick();
        idle();

        String path = record(main);
        assertTrue(path, path.startsWith(PathConstants.BasePath + PathConstants.RecordPath + "well7_"));
    }

    /** Storage → USB as primary: recordings go to the drive. */
    @Test
    public void usbAsPrimaryStorageTakesTheRecordings() throws Exception {
        // The volumes are registered before the screen opens; the mount broadcast below then
        // announces the drive's root to the running app.
        File usb = plugUsb();
        MainActivity main = SettingsPages.open();
        main.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb)));
        idle();
        menu(main, R.string.SPEICHER);
        pick(R.id.cl_menuView4);
        main.findViewById(R.id.img2btnGoBack).performClick();
        idle();

        String path = record(main);
        // Recordings on the drive go under its root plus USBRecordPath, not under BasePath.
        assertTrue(path, path.startsWith(usb + "/" + PathConstants.USBRecordPath));
    }

    /** USB chosen as primary but no drive plugged: the recording falls back to internal storage. */
    @Test
    public void missingUsbDriveFallsBackToInternalStorage() throws Exception {
        // The stored choice is set before start, and no volume is registered through plugUsb, so
        // the app finds no drive when it records.
        SharePreferenceUtils.setStorageSet(3);
        MainActivity main = SettingsPages.start();

        String path = record(main);
        // Recording without the drive resets the stored choice to 0 and writes under the internal
        // record path.
        assertEquals(0, SharePreferenceUtils.getStorageSet());
        assertTrue(path, path.startsWith(PathConstants.BasePath + PathConstants.RecordPath));
    }

    /** Storage → format SD card / USB drive, confirmed: the record folder and the drive are emptied. */
    @Test
    public void formatEmptiesTheRecordFolderAndTheUsbDrive() throws Exception {
        File usb = plugUsb();
        File record = new File(PathConstants.BasePath + PathConstants.RecordPath);
        MainActivity main = SettingsPages.open();
        main.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb)));
        idle();
        // Three files are written: a video and a file in a subfolder, both inside the internal
        // record folder, and a video on the drive.
        File video = write(new File(PathConstants.MiniPushRecordPath, "a.mp4"));
        File inFolder = write(new File(PathConstants.MiniPushRecordPath, "Report/r.doc"));
        File onUsb = write(new File(usb, "NSP3CT/ONE/AIO/b.mp4"));

        menu(main, R.string.SPEICHER);
        pick(R.id.cl_menuView3);
        confirm(main);
        assertFalse(video.exists());
        // The first format removes the Report subfolder itself, not only its file, and leaves the
        // drive untouched.
        assertFalse(inFolder.getParentFile().exists());
        assertTrue(onUsb.exists());

        // The storage popup is dismissed so menu can open it afresh for the second format.
        SettingsFragment.Companion.getPopView().dismiss();
        menu(main, R.string.SPEICHER);
        pick(R.id.cl_menuView5);
        confirm(main);
        // The second format empties the drive's root but keeps the root folder, since list() must
        // return an empty array rather than null.
        assertEquals(0, usb.list().length);
    }

    /** Language → Deutsch: the screen restarts and shows German texts. */
    @Test
    public void languageRestartsTheScreenInTheChosenLanguage() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.LANGUAGE);
        RecyclerView list = SettingsPages.popup().getContentView().findViewById(R.id.settingMenu_recyclerView);
        SettingsPages.row(main, list, "Deutsch").performClick();
        idle();

        // Choosing a language starts a new MainActivity; building it from that intent gives the
        // screen the app restarts into.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity german = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        german.findViewById(R.id.img2btnSetting).performClick();
        idle();
        // The restarted screen's settings list is searched for the German title of the storage
        // menu.
        SettingsPages.row(german, german.findViewById(R.id.settingMenu_recyclerView), "Speicher");
        // The old screen is finished rather than kept behind the new one.
        assertTrue(main.isFinishing());
    }

    /** Date and time → 12-hour clock: the clock of the status panel turns to 12 h at its next tick. */
    @Test
    public void twelveHourClockShowsOnTheMainScreen() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.DATUM_UHRZEIT);
        pick(R.id.cl_menuView2);
        TextView clock = main.findViewById(R.id.tvTime);
        // Polls for up to 150 × 100 ms, 15 s of real time, because the clock changes only at its
        // next tick. Each turn idles the main looper so that tick can run.
        for (int i = 0; i < 150 && !clock.getText().toString().matches("\\d\\d:\\d\\d(AM|PM)"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("\\d\\d:\\d\\d(AM|PM)"));
    }

    /** Date and time → NTP: the clock is set from the time server the setting names, here one on this machine. */
    @Test
    public void networkTimeSetsTheClockFromTheServer() throws Exception {
        // The device's clock: what System.currentTimeMillis() gives the app under Robolectric.
        long server = ShadowSystem.currentTimeMillis() + 24 * 3_600_000L;
        // The responder answers with a time 24 hours ahead, so a successful sync moves the clock
        // far beyond any drift during the test.
        try (SntpResponder responder = new SntpResponder(server)) {
            MainActivity main = SettingsPages.open();
            // The server address is stored before the setting is switched on, so the sync the
            // switch starts asks the local responder.
            BaseApplication.getSharedPreferences().edit().putString(NetworkTimeSyncService.KEY_NTP_SERVER, responder.address()).commit();
            menu(main, R.string.DATUM_UHRZEIT);
            pick(R.id.cl_menuView4);
            // Waits up to 50 × 100 ms for the clock to come within a minute of the server time;
            // the assert allows the same 60 s tolerance.
            for (int i = 0; i < 50 && ShadowSystem.currentTimeMillis() < server - 60_000; i++) Thread.sleep(100);
            assertEquals(server, ShadowSystem.currentTimeMillis(), 60_000);
            assertTrue(SharePreferenceUtils.getAutoTimeSyncEnabled());
        } finally {
            // Runs even when an assert fails, so the sync service held on BaseApplication stops
            // auto-syncing once the test ends.
            BaseApplication.networkTimeSyncService.disableAutoSync();
        }
    }

    /** System → brightness: the window takes the slider's value, and the value at release is kept. */
    @Test
    public void brightnessSliderSetsAndSavesTheWindowBrightness() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.SYSTEM);
        SeekBar slider = SettingsPages.popup().getContentView().findViewById(R.id.brightness_seekbar);
        slider.setProgress(30);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // to act as the finger's release.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);

        // Progress 30 gives a window brightness of 0.3, and 30 is the value saved.
        assertEquals(0.3f, main.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(30, SharePreferenceUtils.getBrightnessSeekBar());
    }

    /**
     * Screen mode → light, then dark, from the unset mode: each is applied and kept, and the
     * screen restarts in it.
     */
    @Test
    public void lightAndDarkModeAreAppliedAndKept() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.BILDSCHIRM_MODUS);
        // Not idled: AppCompat's own recreate of the old screen is not what is checked here.
        SettingsPages.popup().getContentView().findViewById(R.id.cl_menuView2).performClick();
        // Each choice is checked in both AppCompat's default mode and the saved preference.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, SharePreferenceUtils.loadThemeMode());
        SettingsPages.popup().getContentView().findViewById(R.id.cl_menuView1).performClick();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SharePreferenceUtils.loadThemeMode());
        // Switching to dark queues a new MainActivity start, checked here by its class name.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sidebars → always on top: a tap on the picture no longer slides the side bars out. */
    @Test
    public void sidebarsAlwaysOnTopStayOnATap() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.SIDEBARS);
        // This choice stores sidebar type 1, checked at the end.
        pick(R.id.cl_menuView2);
        main.findViewById(R.id.img2btnGoBack).performClick();
        idle();

        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap on the picture.
        main.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 400, 0));
        main.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 600, 400, 0));
        // Two seconds of looper time let any delayed slide of the side bars run before the
        // translation is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A translation of 0 means the left bar stayed in place.
        assertEquals(0f, main.findViewById(R.id.clLeftMenuContain).getTranslationX(), 0f);
        assertEquals(1, SharePreferenceUtils.getSidebarType());
    }

    /**
     * Both format entries are confirmed through the same dialog tag, so one helper serves either.
     * Idling lets the formatting finish before the files are checked.
     */
    private static void confirm(MainActivity main) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RemindChooseDialog");
        dialog.getDialog().findViewById(R.id.tv2Btn_sureRemind).performClick();
        idle();
    }

    /**
     * Creates missing parent folders first, so nested paths like Report/r.doc can be written.
     */
    private static File write(File file) throws Exception {
        Files.createDirectories(file.getParentFile().toPath());
        Files.writeString(file.toPath(), "data");
        return file;
    }

    /**
     * Reads the path from the MainAcCameraViewModel that ViewModelProvider(main) returns for this
     * screen. The value is whatever its LiveData holds after the record click and idle.
     */
    private static String record(MainActivity main) {
        main.findViewById(R.id.img2btnRecord).performClick();
        idle();
        return new ViewModelProvider(main).get(MainAcCameraViewModel.class).getMRecordPathLiveData().getValue();
    }

    /** The device's storage as StorageManager reports it: the internal volume and a USB drive. */
    private static File plugUsb() throws Exception {
        // The drive's folder sits beside the external storage directory. It is registered after
        // the internal volume as a mounted, removable volume.
        File usb = new File(Environment.getExternalStorageDirectory().getParentFile(), "usb_drive");
        Files.createDirectories(usb.toPath());
        storage().addStorageVolume(internal());
        storage().addStorageVolume(new StorageVolumeBuilder("public:8,1", usb, "USB drive",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        return usb;
    }

    /**
     * A primary, emulated, mounted volume at the external storage directory.
     */
    private static StorageVolume internal() {
        return new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(), "Internal storage",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build();
    }

    private static ShadowStorageManager storage() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class));
    }
}
