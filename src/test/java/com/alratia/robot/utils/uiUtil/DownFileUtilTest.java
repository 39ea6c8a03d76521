package com.alratia.robot.utils.uiUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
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

@RunWith(RobolectricTestRunner.class)
public class DownFileUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final byte[] apk = new byte[200_000];
    private UpdateServer server;
    private File save;
    private File partial;

    /** The server offers the apk as new.apk; a download cut after 70000 bytes left the rest. */
    @Before
    public void serveTheApk() throws Exception {
        new Random(3).nextBytes(apk);
        File served = tmp.newFile("new.apk");
        Files.write(served.toPath(), apk);
        server = new UpdateServer(0);
        server.add("One_AIO_NSP3CT", "V1.3.2", served, "");
        save = tmp.newFolder("save");
        partial = new File(save, "MiniPush_V1.3.2");
        Files.write(partial.toPath(), Arrays.copyOf(apk, 70_000));
    }

    @After
    public void stopTheServer() {
        server.stop();
    }

    @Test
    public void cutDownloadResumesWhereItStopped() throws Exception {
        BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        new DownFileUtil(save.getPath() + "/", "MiniPush_V1.3.2", new DownFileUtil.OnFileDownListener() {
            public void setFileMax(long max) { events.add(max); }
            public void onDownloading(int progress) {}
            public void onSuccess(String filePath) { events.add(filePath); }
            public void onFailed() { events.add("failed"); }
        }).downloadDate("http://" + server.address() + "/AppVersion/apk/new.apk");
        // the server was asked for the rest only: offset + its length is the whole apk
        assertEquals((long) apk.length, events.poll(10, TimeUnit.SECONDS));
        assertEquals(save.getPath() + "/MiniPush_V1.3.2", events.poll(10, TimeUnit.SECONDS));
        assertArrayEquals(apk, Files.readAllBytes(partial.toPath()));
    }

    @Test
    public void aMissingApkFailsAndAFinishedOneStaysFinished() throws Exception {
        // no such apk on the server (404): the partial file is no finished download
        assertEquals("failed", download("http://" + server.address() + "/AppVersion/apk/gone.apk"));
        // the whole apk is already here: the server can serve no more of it (416)
        Files.write(partial.toPath(), apk);
        assertEquals(partial.getPath(), download("http://" + server.address() + "/AppVersion/apk/new.apk"));
        assertArrayEquals(apk, Files.readAllBytes(partial.toPath()));
    }

    /** What the download of the update into save reports last: the file's path, or "failed". */
    private Object download(String url) throws InterruptedException {
        BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        new DownFileUtil(save.getPath() + "/", "MiniPush_V1.3.2", new DownFileUtil.OnFileDownListener() {
            public void setFileMax(long max) {}
            public void onDownloading(int progress) {}
            public void onSuccess(String filePath) { events.add(filePath); }
            public void onFailed() { events.add("failed"); }
        }).downloadDate(url);
        return events.poll(10, TimeUnit.SECONDS);
    }
}
