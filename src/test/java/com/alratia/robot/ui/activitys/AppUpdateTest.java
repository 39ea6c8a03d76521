/*
 * Runs an update server on a free port that offers a 300,000-byte random package under a version.
 * The test points the app's update server setting at it and launches the app to its first screen.
 * One test taps update now and waits for the install intent, then checks the saved file and its
 * content URI. The other taps cancel right after and checks that the download still finishes but
 * no view intent starts. The saved name is built from the app name and the offered version.
 */
package com.alratia.robot.ui.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.helpers.HttpHelper;
import com.alratia.robot.utils.FileUtil;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Random contents, so a cut or reordered download fails the byte comparison.
     */
    private final byte[] apk = new byte[300_000];
    private UpdateServer server;

    @Before
    public void serveTheApk() throws Exception {
        new Random(1).nextBytes(apk);
        File served = tmp.newFile("minipush-V1.3.2.apk");
        Files.write(served.toPath(), apk);
        // Port 0 picks a free port; address() later supplies host and port for the setting.
        server = new UpdateServer(0);
        // Offers the file under a product key and version, with a note.
        server.add("One_AIO_NSP3CT", "V1.3.2", served, "faster start");
    }

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void newerVersionOnTheServerIsDownloadedAndInstalled() throws Exception {
        Activity first = updateScreen();
        first.findViewById(R.id.tv2btnUpdateNow).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent install = null;
        // Polls up to 200 times at 50 ms, about 10 s, and idles the main looper each time so the
        // download's posted callbacks run, until an activity start is recorded.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no install asked for", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Save folder plus the app name plus "_V" and the offered version.
        File saved = new File(FileUtil.getFileSavePath() + first.getString(R.string.app_name) + "_V1.3.2.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // The install goes through the app's file provider authority, not a raw file URI.
        assertEquals("com.alratia.minipush.fileProvider", install.getData().getAuthority());
        assertEquals(saved.getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void aCancelledUpdateKeepsTheApkButInstallsNothing() throws Exception {
        Activity first = updateScreen();
        first.findViewById(R.id.tv2btnUpdateNow).performClick();
        // Cancel is tapped while the download is still running.
        first.findViewById(R.id.tv2btnCancelUpdate).performClick();
        File saved = new File(FileUtil.getFileSavePath() + first.getString(R.string.app_name) + "_V1.3.2.apk");
        // Waits for the file, then idles 500 ms so any install that would follow has time to be
        // started.
        LaunchApp.until("the finished download", saved::exists);
        LaunchApp.idle(500);
        Application app = RuntimeEnvironment.getApplication();
        // Drains every recorded start; any view intent among them fails the test.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals("an install after the cancel", Intent.ACTION_VIEW, started.getAction());
        }
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    /** Starts the app with the server offering V1.3.2, and returns the update screen it reaches. */
    private Activity updateScreen() throws Exception {
        // commit writes synchronously, so the address is set before the app checks for updates.
        BaseApplication.getSharedPreferences().edit()
                .putString(SharePreferenceUtils.KEY_UPDATE_SERVER, server.address()).commit();
        // loads OkHttp as a warm app has it, so the check's real thread keeps pace with the
        // start screen's fast-run clock
        HttpHelper.getInstance().Get("http://" + server.address() + "/AppVersion/versionServlet.do", null);

        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(2));
        Activity first = chain.get(chain.size() - 1);
        // The update buttons live on FirstActivity, so the chain must stop there.
        assertEquals(FirstActivity.class, first.getClass());
        return first;
    }
}
