/*
 * Checks the FTP server the app starts with its main screen, using a small client that sends
 * commands on the control socket and moves data over passive connections. The first test puts a
 * recording under a temporary record path, launches the app, then lists, downloads and uploads as
 * anonymous. The second changes the record path after launch and feeds a new Wi-Fi address to the
 * main screen's model, expecting the server to serve the new folder. PathConstants are static, so
 * each test sets them before the step that reads them.
 */
package com.alratia.robot.services.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.alratia.LaunchApp;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.model.WifiInfo;
import com.alratia.robot.ui.activitys.MainActivity;
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FTP server on 2024 that MainActivity binds, rooted at the record path. */
@RunWith(RobolectricTestRunner.class)
public class FtpServerManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anonymousListsDownloadsAndUploadsRecordings() throws Exception {
        // the storage the app's record path is made from, so that a restart on a Wi-Fi address keeps it
        String base = PathConstants.BasePath;
        // The record path is rebuilt from the new base before launch, so the server roots at the
        // temporary folder.
        PathConstants.BasePath = tmp.getRoot() + "/";
        PathConstants.MiniPushRecordPath = PathConstants.BasePath + PathConstants.RecordPath;
        File records = new File(PathConstants.MiniPushRecordPath);
        records.mkdirs();
        byte[] video = new byte[70000];
        // A fixed seed gives the same 70000 bytes each run, enough to span more than one socket
        // read.
        new Random(7).nextBytes(video);
        Files.write(new File(records, "rec1.mp4").toPath(), video);
        LaunchApp.start(Duration.ofSeconds(12));
        // BasePath is put back after launch; MiniPushRecordPath keeps the temporary folder.
        PathConstants.BasePath = base;

        try (Ftp ftp = new Ftp()) {
            ftp.command("USER anonymous", "331");
            // Anonymous login takes an empty password.
            ftp.command("PASS ", "230");
            // The client sees the record folder as "/".
            assertTrue(ftp.command("PWD", "257").contains("\"/\""));
            // Binary mode, so the download must match the file byte for byte.
            ftp.command("TYPE I", "200");
            assertTrue(new String(ftp.transfer("LIST", null), StandardCharsets.UTF_8).contains("rec1.mp4"));
            assertArrayEquals(video, ftp.transfer("RETR rec1.mp4", null));
            ftp.transfer("STOR notes.txt", "pipe 7".getBytes(StandardCharsets.UTF_8));
        }
        // The upload lands in the record folder.
        assertEquals("pipe 7", Files.readString(new File(records, "notes.txt").toPath()));
    }

    @Test
    public void aNewWifiAddressRestartsTheServerOnTheCurrentRecordPath() throws Exception {
        PathConstants.MiniPushRecordPath = tmp.newFolder("first").getPath() + "/";
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        MainActivity main = (MainActivity) chain.get(chain.size() - 1);
        File usb = tmp.newFolder("usb");
        Files.write(new File(usb, "rec2.mp4").toPath(), new byte[]{1, 2, 3});
        // Changed after launch, so the new folder shows only if the server restarts.
        PathConstants.MiniPushRecordPath = usb.getPath() + "/";

        WifiInfo wifi = new WifiInfo();
        wifi.setIpAddress("192.0.2.10");
        // Posting an address to the model's Wi-Fi live data, then idling the main looper, runs the
        // observer before the client connects.
        new ViewModelProvider(main).get(MainAcModel.class).getMWifiStateLive().setValue(wifi);
        shadowOf(main.getMainLooper()).idle();

        try (Ftp ftp = new Ftp()) {
            ftp.command("USER anonymous", "331");
            ftp.command("PASS ", "230");
            assertTrue(new String(ftp.transfer("LIST", null), StandardCharsets.UTF_8).contains("rec2.mp4"));
        }
    }

    /** A plain FTP client on 127.0.0.1:2024: commands and passive-mode transfers. */
    private static final class Ftp implements AutoCloseable {
        private final Socket control = new Socket("127.0.0.1", FtpServerManager.Companion.getPORT());
        private final BufferedReader replies = new BufferedReader(new InputStreamReader(control.getInputStream(), StandardCharsets.US_ASCII));

        Ftp() throws Exception {
            control.setSoTimeout(10000);
            // The server greets with 220 on connect.
            reply("220");
        }

        private String reply(String code) throws Exception {
            String line = replies.readLine();
            while (line.length() < 4 || line.charAt(3) == '-') line = replies.readLine();
            assertTrue("expected " + code + ": " + line, line.startsWith(code));
            return line;
        }

        String command(String command, String code) throws Exception {
            OutputStream out = control.getOutputStream();
            out.write((command + "\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            return reply(code);
        }

        /** Runs command over a passive data connection; uploads upload, or returns what came down. */
        byte[] transfer(String command, byte[] upload) throws Exception {
            // The reply ends "(h1,h2,h3,h4,p1,p2)"; the port is p1·256 + p2, so 4,1 gives 1025.
            // The host part is ignored.
            String pasv = command("PASV", "227");
            String[] n = pasv.substring(pasv.indexOf('(') + 1, pasv.indexOf(')')).split(",");
            try (Socket data = new Socket("127.0.0.1", Integer.parseInt(n[4]) * 256 + Integer.parseInt(n[5]))) {
                // The data socket is opened before the command is sent, and the server answers 150
                // before transferring.
                command(command, "150");
                byte[] got = null;
                if (upload != null) {
                    data.getOutputStream().write(upload);
                } else {
                    got = data.getInputStream().readAllBytes();
                }
                // Closing the data socket ends an upload; downloads have already read to end of
                // stream. The server then confirms with 226.
                data.close();
                reply("226");
                return got;
            }
        }

        @Override
        public void close() throws Exception {
            control.close();
        }
    }
}
