/*
 * Tests the offline app update. A .apk in the external storage root is listed in the upgrade
 * dialog, and confirming it starts the install screen, first the unknown-sources screen when
 * installs are not allowed, or, for a FLAG_SYSTEM app, a PackageInstaller session. The session's
 * reply is a broadcast addressed to InstallResultReceiver. confirmListedApk walks the UI from the
 * main screen to the remind dialog's confirm button. The tests then read started activities and
 * sent broadcasts from Robolectric's application shadow.
 */
package com.alratia.robot.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.services.InstallResultReceiver;
import com.alratia.robot.ui.activitys.MainActivity;
import com.alratia.robot.ui.activitys.StartActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offline update: Settings -> STATUS -> app "check for updates" -> an .apk of the storage root. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAppDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final byte[] apk = "PK apk bytes".getBytes();
    private MainActivity main;

    @Before
    public void placeApk() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        Files.write(new File(root, "MiniPush_V1.3.2.apk").toPath(), apk);
        // notes.txt holds the same bytes, so only its name keeps it off the list; the count of 1
        // checked later depends on that.
        Files.write(new File(root, "notes.txt").toPath(), apk);
    }

    private static void idle() {
        // Runs the main looper tasks that fall due within the next 600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void confirmListedApk() throws Exception {
        confirmListedApk(() -> null);
    }

    /** Starts the app, opens the offline update and confirms the listed apk, running beforeSure first. */
    private void confirmListedApk(Callable<?> beforeSure) throws Exception {
        // The last activity in the started chain is the main screen.
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(9));
        main = (MainActivity) chain.get(chain.size() - 1);
        main.findViewById(R.id.img2btnSetting).performClick();
        idle();
        RecyclerView menu = main.findViewById(R.id.settingMenu_recyclerView);
        // Status is the menu's last entry. It is scrolled to first because
        // findViewHolderForAdapterPosition returns null for a position that is not bound.
        int status = menu.getAdapter().getItemCount() - 1;
        menu.scrollToPosition(status);
        idle();
        menu.findViewHolderForAdapterPosition(status).itemView.findViewById(R.id.clFileItemContain).performClick();
        idle();
        main.findViewById(R.id.setting_system_app).findViewById(R.id.check_for_updates).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("upgradeAppDialog");
        RecyclerView files = dialog.requireDialog().findViewById(R.id.rv_files);
        // The extra idle lets the file list fill before its items are counted.
        idle();
        assertEquals(1, files.getAdapter().getItemCount());
        TextView name = files.getChildAt(0).findViewById(R.id.file_name);
        assertEquals("MiniPush_V1.3.2.apk", name.getText().toString());
        files.getChildAt(0).findViewById(R.id.upgrade_button).performClick();
        idle();
        DialogFragment remind = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("remindDialog");
        // Runs while the remind dialog is shown but before its confirm click, so a test can
        // replace the apk at exactly that point.
        beforeSure.call();
        remind.requireDialog().findViewById(R.id.tv2Btn_sureRemind).performClick();
        idle();
    }

    private static void assertInstallIntent(Intent install) {
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The install URI must come from the app's FileProvider authority, with the apk name as
        // its last segment.
        assertEquals("com.alratia.minipush.fileprovider", install.getData().getAuthority());
        assertEquals("MiniPush_V1.3.2.apk", install.getData().getLastPathSegment());
    }

    @Test
    public void apkInStorageRootIsListedAndConfirmingInstallsIt() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        confirmListedApk();
        assertInstallIntent(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void closingTheDialogAfterTheInstallStartsStopsItsInstallReceiver() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        confirmListedApk();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("upgradeAppDialog");
        // Closes the upgrade dialog after the install screen has been started.
        dialog.requireDialog().findViewById(R.id.tv_btnGoBack).performClick();
        idle();
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        // Closing must leave no receiver registered for this package's replacement. The broadcast
        // is then sent anyway; the test passes if delivering it throws nothing.
        assertTrue("still listening", shadowOf(app).getReceiversForIntent(replaced).isEmpty());
        app.sendBroadcast(replaced);
        idle();
    }

    @Test
    public void withoutUnknownSourcesTheSettingsScreenComesFirstThenTheInstall() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        confirmListedApk();
        // Without permission, the first activity started is the unknown-sources screen. Granting
        // it and returning RESULT_OK to the main screen must then start the install.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, screen.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(screen, Activity.RESULT_OK, null);
        idle();
        assertInstallIntent(shadowOf(app).getNextStartedActivity());
    }

    private void makeSystemApp() {
        // Marks this app as a system app in the package info Robolectric holds, which leads the
        // confirm to the session route these tests expect.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
    }

    /** The committed session's reply, which goes to InstallResultReceiver; it carries no success. */
    private Intent sessionReply() throws Exception {
        // The one-element array lets the lambda hand back its find. The loop keeps the last
        // matching broadcast, and the wait ends once one exists.
        Intent[] reply = new Intent[1];
        LaunchApp.until("the session's result sent to InstallResultReceiver", () -> {
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ("com.alratia.minipush.INSTALL_COMPLETE".equals(sent.getAction())) reply[0] = sent;
            }
            return reply[0] != null;
        });
        return reply[0];
    }

    @Test
    public void systemAppInstallsThroughASessionAndOnlyItsOwnSuccessRelaunches() throws Exception {
        makeSystemApp();
        confirmListedApk();
        Intent reply = sessionReply();
        // A null here means no install screen was started as a fallback.
        assertNull("fell back to the install screen", shadowOf(app).getNextStartedActivity());
        assertEquals(InstallResultReceiver.class.getName(), reply.getComponent().getClassName());

        // A success for another package must start nothing.
        app.sendBroadcast(new Intent(reply).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
                .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, "other.app"));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Only a success naming this package relaunches StartActivity.
        app.sendBroadcast(new Intent(reply).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
                .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, app.getPackageName()));
        idle();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), relaunch.getComponent().getClassName());
        // Masks the flags so that only the new-task and clear-task bits are compared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                relaunch.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** A large apk is slow to read; here the apk is a pipe that is filled only once the confirm click has returned. */
    @Test
    public void aSystemInstallCopiesTheApkWithoutHoldingUpTheScreen() throws Exception {
        makeSystemApp();
        // The listed apk is swapped for a FIFO inside beforeSure, just before the confirm click.
        File apkFile = new File(Environment.getExternalStorageDirectory(), "MiniPush_V1.3.2.apk");
        AtomicBoolean clicked = new AtomicBoolean();
        AtomicBoolean filledAfterClick = new AtomicBoolean();
        confirmListedApk(() -> {
            assertTrue(apkFile.delete());
            // With mkfifo, a reader blocks until a writer opens the pipe; this needs mkfifo on the
            // host.
            new ProcessBuilder("mkfifo", apkFile.getPath()).start().waitFor();
            new Thread(() -> {
                try {
                    // Waits up to 50 steps of 100 ms (about 5 s) for the click to return. If the
                    // confirm read the apk on the main thread, the click could not return, clicked
                    // would stay false, and after 5 s the write would unblock it with
                    // filledAfterClick false.
                    for (int i = 0; i < 50 && !clicked.get(); i++) Thread.sleep(100);
                    filledAfterClick.set(clicked.get());
                    Files.write(apkFile.toPath(), apk);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();
            return null;
        });
        // Set only after confirmListedApk returns, that is, after the confirm click and its idle.
        clicked.set(true);
        sessionReply();
        assertTrue("the confirm click waited for the apk's copy", filledAfterClick.get());
    }
}
