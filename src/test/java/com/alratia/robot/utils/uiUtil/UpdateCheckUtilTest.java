/*
 * Tests the start-up update check against a local update server, one test per outcome: a newer
 * release, no newer release, and an unreachable server. Before each test the server's address is
 * stored as the update-server setting, which the check then uses, as the download URL in the first
 * test shows. Listener callbacks go into a blocking queue. check() waits on that queue for the
 * first outcome.
 */
package com.alratia.robot.utils.uiUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alratia.robot.ConstantEnum.DeviceNameEmun;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.model.AppUpdateInfo;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import updateserver.UpdateServer;

/** The start's update check against the stand-in server: its three outcomes. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private UpdateServer server;
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Before
    public void serve() throws Exception {
        server = new UpdateServer(0);
        // commit() writes synchronously, so the address is stored before any check reads the
        // setting.
        BaseApplication.getSharedPreferences().edit()
                .putString(SharePreferenceUtils.KEY_UPDATE_SERVER, server.address()).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Checks as WelcomeActivity does and returns what the listener heard last. */
    private Object check(String current) throws InterruptedException {
        new UpdateCheckUtil(DeviceNameEmun.getONE_AIO(), current, new UpdateCheckUtil.OnUpdateCheckListener() {
            // netOk records nothing, so only the three outcomes below count as an answer.
            public void netOk() {}
            public void netFailed() { events.add("netFailed"); }
            public void noUpdate() { events.add("noUpdate"); }
            public void hasUpdate(AppUpdateInfo info) { events.add(info); }
        });
        // Waits at most 10 seconds; a null result means no listener call came, and the next line
        // fails the test.
        Object event = events.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer", event != null);
        return event;
    }

    @Test
    public void newerVersionIsReportedWithItsDownloadOnTheSetServer() throws Exception {
        server.add(DeviceNameEmun.getONE_AIO(), "V1.3.2", tmp.newFile("app.apk"), "fixes");
        AppUpdateInfo info = (AppUpdateInfo) check("V1.3.1-RC.1");
        assertEquals("V1.3.2", info.getData().getNum());
        assertEquals("http://" + server.address() + "/AppVersion/apk/app.apk", info.getData().getTransurl());
    }

    @Test
    public void equalOlderOrNoReleaseIsNoUpdate() throws Exception {
        // With no release, an equal version, and an older Beta.4 against the current RC.1, each
        // check gets noUpdate.
        assertEquals("noUpdate", check("V1.3.1-RC.1"));
        File apk = tmp.newFile("app.apk");
        server.add(DeviceNameEmun.getONE_AIO(), "V1.3.1-RC.1", apk, "");
        assertEquals("noUpdate", check("V1.3.1-RC.1"));
        server.add(DeviceNameEmun.getONE_AIO(), "V1.3.1-Beta.4", apk, "");
        assertEquals("noUpdate", check("V1.3.1-RC.1"));
    }

    @Test
    public void serverDownIsNetFailed() throws Exception {
        // Stopping the server before the check makes the request fail.
        server.stop();
        assertEquals("netFailed", check("V1.3.1-RC.1"));
    }
}
