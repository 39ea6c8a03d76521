/*
 * Drives the app's TCP channel as a companion client. Each test attaches BoardRig, launches the
 * app through to its last screen, and opens a socket to DeviceService.SERVER_PORT. Messages go out
 * as raw UTF-8 JSON with no separator. The tests watch the effects on the board, on the main
 * screen's views, or on shared OSD and preference state, and use until to wait for results that
 * arrive asynchronously. Status comes back as a stream of JSON objects read one after another.
 */
package com.alratia.robot.services;

import static com.alratia.LaunchApp.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alratia.BoardRig;
import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.common.OsdEngin;
import com.alratia.robot.control.SerialControl.MiniPushControlHelper;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The companion app's channel on TCP 12345, with the app on its main screen and the board attached. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BoardRig rig;
    private Activity main;
    private Socket client;

    @Before
    public void connect() throws Exception {
        rig = new BoardRig(tmp.newFolder("serial"));
        // start returns the activities it passed through; the last one is the main screen that the
        // view lookups use.
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        main = chain.get(chain.size() - 1);
        client = new Socket("127.0.0.1", DeviceService.SERVER_PORT);
        // A read waiting longer than 10 s throws, so a silent channel fails the test instead of
        // hanging it.
        client.setSoTimeout(10000);
    }

    @After
    public void disconnect() throws Exception {
        client.close();
        rig.close();
    }

    private void send(String json) throws Exception {
        OutputStream out = client.getOutputStream();
        out.write(json.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** A base command (group 0x01) that sets the light, framed as the companion app sends it raw. */
    private static String lightCommand(int light) {
        // Twelve bytes, all zero except group 0x01 at index 1 and the light level at index 3,
        // framed with the same header and checksum the helper uses for the board.
        byte[] command = new byte[12];
        command[1] = 0x01;
        command[3] = (byte) light;
        byte[] frame = MiniPushControlHelper.Companion.getInstance().sendCommandWithChecksum(
                command, new byte[]{(byte) 0xFA, (byte) 0xAF, 0x00, 0x10, 0x00, 0x01});
        // Arrays.toString gives a JSON array of signed bytes, so 0xFA is written as -6.
        return "{\"sendCommand\":" + Arrays.toString(frame) + "}";
    }

    @Test
    public void statusFramesArriveAsJson() throws Exception {
        // Camera id 2 marks a status sent after this point; earlier reports with another id are
        // skipped.
        rig.board.setCameraId(2);
        JsonReader in = new JsonReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        in.setLenient(true); // one JSON object after another
        // Reads at most 100 status objects before giving up.
        for (int i = 0; i < 100; i++) {
            JsonObject info = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("miniPushInfo");
            if (info.get("cameraID").getAsInt() == 2) {
                assertEquals("1.0.3", info.get("version").getAsString()); // 0x18
                assertEquals(0.12f, info.get("electric").getAsFloat(), 1e-6f); // 0x17: 120 mA
                return;
            }
        }
        throw new AssertionError("no status with the board's camera id");
    }

    @Test
    public void sendCommandReachesTheBaseAndTheRingFollowsItsReport() throws Exception {
        ImageView light = main.findViewById(R.id.img2btnLight);
        send(lightCommand(50));
        // First the board must hold the light; the ring on screen then follows the board's report,
        // not the sent command.
        until("light 50 on the board", () -> rig.board.light() == 50);
        until("the ring on", () -> shadowOf(light.getDrawable()).getCreatedFromResId() == R.drawable.icon_light_active);
    }

    @Test
    public void videoOverlaySetsTheOverlayAndItsText() throws Exception {
        // The head and normal strings go to OsdEngin, and the font size and first position go to
        // preferences.
        send("{\"videoOverlay\":{\"isShowOSD\":true,\"modeON_OFF\":1,\"sizeFont\":3,\"pos1\":5,"
                + "\"osdHeadStrArr\":[\"Pipe 7\",\"North St\"],\"osdNormalStrArr\":[\"DN300\"]}}");
        // Only the head text is waited for. The other fields are then checked at once, relying on
        // the one message having set them all.
        until("the head text", () -> Arrays.asList("Pipe 7", "North St").equals(OsdEngin.Companion.getOsdHeadStrArr()));
        assertEquals(List.of("DN300"), OsdEngin.Companion.getOsdNormalStrArr());
        assertEquals(3, SharePreferenceUtils.getVideoOverlay_FontSize());
        assertEquals(5, SharePreferenceUtils.getVideoOverlayPosition1());
    }

    @Test
    public void zeroRequestZeroesTheDistance() throws Exception {
        TextView position = main.findViewById(R.id.tvPosition);
        // The pushed distance must show first, so that the zero request can be seen to change it.
        rig.board.push(2000);
        until("1.57m shown", () -> "1.57m".contentEquals(position.getText()));
        send("{\"miniPushInfo\":{\"currentDistance\":0}}");
        until("0.0m shown", () -> "0.0m".contentEquals(position.getText()));
    }

    @Test
    public void aMalformedLineLeavesTheChannelWorking() throws Exception {
        send("{\"sendCommand\":[1,2}"); // closed, so read as a whole message
        // The pause keeps the bad message in a read of its own instead of joined to the good one.
        Thread.sleep(300);
        send(lightCommand(20));
        until("light 20 on the board", () -> rig.board.light() == 20);
    }

    @Test
    public void aMessageLongerThanOneReadAndSentInTwoPartsArrivesWhole() throws Exception {
        // 600 characters at three UTF-8 bytes each make 1800 bytes. The 52-byte prefix puts byte
        // 1001 one byte into a character: 1001 - 52 = 949 = 3·316 + 1.
        String pipe = "管道".repeat(300);
        byte[] json = ("{\"videoOverlay\":{\"isShowOSD\":true,\"osdHeadStrArr\":[\"" + pipe + "\"]}}")
                .getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(json, 0, 1001); // ends inside a character
        out.flush();
        // The pause lets the server read the first part alone, so it must hold the partial bytes
        // until the rest arrives.
        Thread.sleep(300);
        out.write(json, 1001, json.length - 1001);
        out.flush();
        until("the head text", () -> List.of(pipe).equals(OsdEngin.Companion.getOsdHeadStrArr()));
    }
}
