/*
 * Runs a minimal HTTP listener on a free local port, points the camera host setting at it, and
 * checks the requests that CgiHelper, ShHelper and AjHelper send. The listener thread reads each
 * request line, headers and body, URL-decodes them into one line and queues it. Tests take lines
 * in arrival order with next() and split form bodies with form(). Replies are picked by content,
 * so AjHelper's uid lookup and title query get answers it can parse. The queue is the only state
 * the listener thread and the tests share.
 */
package com.alratia.robot.helpers.ptzHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.model.osdRoom.OsdText;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CGI requests the IP-camera helpers build, as a camera on this machine receives them (the
 * camera host setting points the code's fixed address here). The camera takes '|' and '[' raw in
 * a query, so it is a plain socket, not the JDK's strict HttpServer.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraCgiTest {

    /**
     * Filled by the listener thread and drained by the tests; a blocking queue lets next() wait
     * for a request instead of spinning.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private ServerSocket camera;

    @Before
    public void startCamera() throws Exception {
        // Port 0 lets the system pick a free port, bound to loopback only; the chosen port then
        // goes into the camera host setting.
        camera = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // commit writes synchronously, so the host is in place before any helper reads it.
        BaseApplication.getSharedPreferences().edit()
                .putString(SharePreferenceUtils.KEY_CAMERA_HOST, "127.0.0.1:" + camera.getLocalPort()).commit();
        // Each connection carries one request and is closed after the reply. The loop ends once
        // stopCamera closes the socket: accept then throws and the catch swallows it.
        new Thread(() -> {
            while (!camera.isClosed()) {
                try (Socket s = camera.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    String request = in.readLine();
                    int length = 0;
                    // Headers end at the empty line. Only Content-Length is kept, so a GET with no
                    // such header leaves an empty body.
                    for (String h = in.readLine(); !h.isEmpty(); h = in.readLine()) {
                        if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
                    }
                    char[] body = new char[length];
                    // A read may return fewer chars than asked, so this loops until the whole body
                    // is in.
                    for (int n = 0; n < length; ) n += in.read(body, n, length - n);
                    // Drops the HTTP version after the last space and appends the body. A POST
                    // reads as "POST /form/presetSet? presetNum=4&…". A GET keeps only its request
                    // line, because trim removes the trailing space. Decoding lets asserts compare
                    // plain text, such as the OSD characters.
                    String line = URLDecoder.decode(request.substring(0, request.lastIndexOf(' ')) + " " + new String(body), "UTF-8").trim();
                    requests.add(line);
                    // A getuid request gets a uid inside tags, and the query for title slot 2
                    // reports that slot enabled. Everything else gets "ok".
                    String reply = line.contains("getuid") ? "<uid>ab12</uid>" : line.contains("title_index=2&uid") ? "enable=\"1\"" : "ok";
                    OutputStream out = s.getOutputStream();
                    // Content-Length uses the char count, which equals the byte count because
                    // every reply here is ASCII. Connection: close tells the client not to reuse
                    // the socket.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + reply.length() + "\r\nConnection: close\r\n\r\n" + reply).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (Exception e) {
                    // closed
                }
            }
        }).start();
    }

    @After
    public void stopCamera() throws Exception {
        // Closing the socket ends the listener loop.
        camera.close();
    }

    /** Preset n goes to the form 0-based after the colour switch; an OSD text is cut to 72 GB2312 bytes. */
    @Test
    public void cgiHelperPresetAndOsdForm() throws Exception {
        // release sits in finally, so a failed assert still releases the helper before the next
        // test.
        CgiHelper cgi = new CgiHelper(true, true);
        try {
            // The exposure ICR request comes before the preset form, so the two next() calls take
            // them in that order; preset 5 arrives as presetNum 4.
            cgi.setPresetNum(5);
            assertEquals("GET /cgi/camera_set?Channel=1&Group=ExposureInfo&ICRSwitch=2", next());
            String preset = next();
            assertTrue(preset, preset.startsWith("POST /form/presetSet?") && form(preset).get("presetNum").equals("4"));

            // 60 characters at two GB2312 bytes each make 120 bytes. Cutting to 72 bytes keeps 36
            // characters.
            String text = "管道".repeat(30);
            cgi.sendOsdShowByPost(List.of(new OsdText(text, 1, 10, 20, 3)), null, null);
            Map<String, String> osd = form(next());
            assertEquals(text.substring(0, 36), osd.get("OSD1Str"));
            assertEquals("0", osd.get("DTimeOSDEnable"));
            assertEquals("0", osd.get("Text2OSDEnable"));
        } finally {
            cgi.release();
        }
    }

    /** Titles join with '|' into one CustomTitle; the entry at (2,95), the distance, goes to ChannelTitle. */
    @Test
    public void shHelperSendsDistanceApartFromTheTitles() throws Exception {
        ShHelper sh = new ShHelper(true, true);
        try {
            sh.sendOsdShowByPost(List.of(new OsdText("A", 1, 5, 5, 3), new OsdText("12.5m", 1, 2, 95, 3),
                    new OsdText("B", 1, 5, 10, 3)), null, null);
            // The two requests may arrive in either order, so they are matched by content and not
            // by position.
            List<String> got = List.of(next(), next());
            assertTrue(got.toString(), got.contains("GET /cgi-bin/configManager.cgi?action=setConfig&ChannelTitle[0].Name=12.5m"));
            // Picks whichever of the two carries CustomTitle.
            String titles = got.get(got.get(0).contains("CustomTitle") ? 0 : 1);
            assertTrue(titles, titles.contains(".CustomTitle[1].Text=A|B|") && !titles.contains("12.5m"));
        } finally {
            sh.release();
        }
    }

    /** The camera's clock is set through cgi-bin's configManager, with the date and the time apart. */
    @Test
    public void shHelperSetsTheCameraTime() throws Exception {
        ShHelper sh = new ShHelper(true, true);
        try {
            sh.setCameraTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-18 09:30:05").getTime());
            assertEquals("GET /cgi-bin/configManager.cgi?action=setCurrentTime&time=2026-12-18 09:30:05", next());
        } finally {
            sh.release();
        }
    }

    /** The uid is taken from between the tags, and only the title slots the camera reports on are turned off. */
    @Test
    public void ajHelperTurnsOffOnlyEnabledTitlesWithTheUid() throws Exception {
        // The queue is copied right after these calls without waiting, so the test relies on both
        // calls having sent all their requests before returning.
        AjHelper.getInstance().clearUid();
        AjHelper.getInstance().clearOsd();
        List<String> got = new ArrayList<>(requests);
        // The uid lookup comes first, and every later request carries the uid taken from its
        // reply.
        assertTrue(got.get(0), got.get(0).startsWith("GET /cgi-bin/getuid?username=admin"));
        List<String> off = new ArrayList<>();
        for (String r : got.subList(1, got.size())) {
            assertTrue(r, r.endsWith("uid=ab12"));
            if (r.contains("title_index") && r.contains("enable=0")) off.add(r);
        }
        // Only slot 2, the one the listener reports as enabled, is switched off.
        assertEquals(List.of("GET /cgi-bin/userosd?title_index=2&enable=0&uid=ab12"), off);
        assertFalse(got.toString(), got.stream().anyMatch(r -> r.startsWith("GET /cgi-bin/osd?enable=0")));
    }

    private String next() throws InterruptedException {
        // Waits up to five seconds; null means the helper sent nothing and fails with "no
        // request".
        String request = requests.poll(5, TimeUnit.SECONDS);
        assertNotNull("no request", request);
        return request;
    }

    private static Map<String, String> form(String request) {
        Map<String, String> form = new HashMap<>();
        // Searching for a space from index 5 skips the one after "POST " and finds the one before
        // the body. Pairs split at the first '=' only, and a key without '=' maps to "".
        for (String pair : request.substring(request.indexOf(' ', 5) + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return form;
    }
}
