/*
 * Drives the app's main camera screen under Robolectric with real background threads, then checks
 * what reaches the camera, the on-screen overlay bitmap, the files written to storage and the
 * network. openMainScreen runs before each test: it points the static storage paths at a temporary
 * folder, installs a paced fake microphone, binds the announce socket, launches the app and hands
 * the TextureView a surface. Tests press buttons through click, which lets real time pass via run,
 * and push preview frames with feed. The static paths are shared with the app and with other
 * tests, so close puts them back.
 */
package com.alratia.robot.ui.fragments.playFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.smartpublisher.SmartMediaStream;
import com.alratia.robot.ui.activitys.MainActivity;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jalrinix.easyipcamera.util.Util;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;

/**
 * The camera jobs from the main screen: live view, OSD overlay, record with audio, capture, LAN
 * announce and RTSP server. Camera 0 is LaunchApp's CameraHead, the microphone delivers PCM in
 * real time, the test feeds the preview frames. The announce needs a non-loopback IPv4 interface.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraDnPushFragmentTest {
    /**
     * Fill byte of every fake microphone sample; it differs from the frame fill values 0x51 to
     * 0x53, so a run of it in the video can only come from audio.
     */
    private static final byte MIC = 0x21;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Receives the app's LAN announce on loopback port 8555.
     */
    private DatagramSocket announce;
    private MainActivity main;
    private File recordDir;
    /** The app's storage paths, which later tests in this sandbox get back. */
    private final String[] paths = {PathConstants.BasePath, PathConstants.MiniPushRecordPath, PathConstants.USBPath};

    @Before
    public void openMainScreen() throws Exception {
        // The app reads these statics when it writes, so they must be set before launch;
        // MiniPushRecordPath is built from the new BasePath, so the order of these two lines
        // matters.
        PathConstants.BasePath = tmp.getRoot() + "/";
        PathConstants.MiniPushRecordPath = PathConstants.BasePath + PathConstants.RecordPath;
        recordDir = new File(PathConstants.MiniPushRecordPath);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, MIC);
                // Paces reads at 44100 two-byte samples per second, so 4410 bytes take 4410 * 1000
                // / 88200 = 50 ms, as a real microphone would.
                sleep(sizeInBytes * 1000L / (44100 * 2));
                return sizeInBytes;
            }
        });
        // Bound before the app launches, so announces sent from launch on reach it; the 5 s
        // timeout makes receive fail rather than hang.
        announce = new DatagramSocket(new InetSocketAddress("127.0.0.1", 8555));
        announce.setSoTimeout(5000);
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(9));
        // The last activity of the launch chain is the main screen.
        main = (MainActivity) chain.get(chain.size() - 1);
        // the hardware renderer gives the TextureView its surface
        TextureView view = main.findViewById(R.id.textureView);
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        // No renderer runs here, so the listener is called by hand with a 640x480 size to start
        // the preview path, and run(400) lets it settle.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
        run(400);
    }

    @After
    public void close() {
        // Restoring USBPath matters because recordingNeedsStorage sets it to an empty string.
        announce.close();
        PathConstants.BasePath = paths[0];
        PathConstants.MiniPushRecordPath = paths[1];
        PathConstants.USBPath = paths[2];
    }

    @Test
    public void liveViewShowsCameraZeroAndKeepsItsFramesFlowing() {
        Camera camera = SmartMediaStream.getInstance().getCamera();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(ImageFormat.NV21, camera.getParameters().getPreviewFormat());
        // The count of queued callback buffers before one frame is fed.
        int queued = shadowOf(camera).getAddedCallbackBuffers().size();
        feed(0);
        // One fed frame adds one buffer, which shows the preview callback hands its buffer back.
        assertEquals("the frame's buffer goes back to the camera", queued + 1, shadowOf(camera).getAddedCallbackBuffers().size());
    }

    @Test
    public void overlayFollowsTheOverlaySettings() {
        SharePreferenceUtils.setVideoOverlayPosition1(3);
        SharePreferenceUtils.setVideoOverlayPosition2(4);
        SharePreferenceUtils.setVideoOverlayPosition3(5);
        SharePreferenceUtils.setVideoOverlay_FontColor(1);
        SharePreferenceUtils.setVideoOverlay_TextHighLighting(1);
        ImageView osd = main.findViewById(R.id.osdImage);
        int[] counts = null;
        // Polls up to 20 times at 200 ms, 4 s in all; it stops once black pixels exist and the
        // upper half is empty, and counts starts null so the first pass always runs.
        for (int i = 0; i < 20 && (counts == null || counts[1] == 0 || counts[0] != 0); i++) {
            run(200);
            counts = osdPixels(((BitmapDrawable) osd.getDrawable()).getBitmap());
        }
        assertEquals("text drawn in the upper half", 0, counts[0]);
        assertTrue("black text with white outline below", counts[1] > 50 && counts[2] > 50);
    }

    @Test
    public void recordPauseResumeStopLeavesTheVideoAndItsDistanceSamples() throws Exception {
        click(R.id.img2btnRecord);
        feed(0x51);
        run(1200);
        // Moves the main looper's clock a minute ahead so the timed write fires without a real
        // minute passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the minute write
        run(400);
        click(R.id.img2btnRecord); // pause
        feed(0x52);
        click(R.id.img2btnRecord); // resume
        feed(0x53);
        click(R.id.img2btnRecordStop);

        File[] videos = videos();
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().matches("\\d{13}\\.mp4"));
        byte[] video = Files.readAllBytes(videos[0].toPath());
        // 640 equal bytes in a row are needed, so a few stray matching bytes in headers do not
        // count as a frame.
        assertTrue(hasRun(video, (byte) 0x51, 640));
        assertFalse("frames while paused", hasRun(video, (byte) 0x52, 640));
        assertTrue(hasRun(video, (byte) 0x53, 640));
        assertTrue("microphone", hasRun(video, MIC, 441));
        File distance = new File(recordDir, videos[0].getName().replace(".mp4", "_distance.xml"));
        String xml = Files.readString(distance.toPath());
        // Splitting on the opening tag gives more than three pieces only when there are at least
        // three samples.
        assertTrue(xml, xml.split("<recordData>").length > 3);
        assertEquals("samples from the start", "0", firstSampleTime(videos[0]));

        click(R.id.img2btnRecordStop); // while not recording: the samples stay
        // a tick after the stop's write may add one late sample, which changes the indent before </recordList>
        String samples = xml.substring(0, xml.lastIndexOf("</recordData>", xml.indexOf("</recordList>")));
        assertTrue(Files.readString(distance.toPath()).startsWith(samples));
    }

    @Test
    public void captureSavesTheCameraPictureWithTheOverlayMerged() throws Exception {
        // Gives the overlay time to draw before the capture.
        run(600);
        click(R.id.img2btnCapture);
        File[] pictures = recordDir.listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, pictures.length);
        byte[] jpeg = Files.readAllBytes(pictures[0].toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int text = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                // Color.GRAY has red 136, so a pixel counts when its red is below 56 or above 216,
                // which the overlay's dark or light text gives.
                if (Math.abs(Color.red(picture.getPixel(x, y)) - Color.red(Color.GRAY)) > 80) text++;
            }
        }
        assertTrue("overlay pixels: " + text, text > 100);
    }

    @Test
    public void localIpIsAnnouncedAndTheRtspPortAcceptsClients() throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[64], 64);
        // Blocks until an announce arrives or the 5 s timeout throws.
        announce.receive(packet);
        assertEquals(Util.getLocalIpAddress(), new String(packet.getData(), 0, packet.getLength()));
        // Port 8554 is where the RTSP server listens; connecting on loopback proves it accepts
        // clients.
        try (Socket client = new Socket("127.0.0.1", 8554)) {
            assertTrue(client.isConnected());
        }
    }

    @Test
    public void stopWhilePausedEndsTheRecordingAndTheNextRecordStartsAnew() throws Exception {
        click(R.id.img2btnRecord);
        click(R.id.img2btnRecord); // pause
        click(R.id.img2btnRecordStop);
        // After the stop the stop button is disabled.
        assertFalse(main.findViewById(R.id.img2btnRecordStop).isEnabled());
        assertEquals(1, videos().length);

        click(R.id.img2btnRecord);
        assertTrue(main.getMIsRecording());
        run(400);
        click(R.id.img2btnRecordStop);
        File[] videos = videos();
        assertEquals(2, videos.length);
        // The names are all the same length of digits in one folder, so sorting by path puts them
        // in creation order.
        Arrays.sort(videos);
        assertEquals("the new recording's own time", "0", firstSampleTime(videos[1]));
    }

    @Test
    public void aRecordingStartedRightAfterAStopCountsItsTimeOnce() {
        click(R.id.img2btnRecord);
        // Clicked without run(), so only the main looper is idled and the next record starts
        // within one timer tick.
        main.findViewById(R.id.img2btnRecordStop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long start = System.currentTimeMillis();
        main.findViewById(R.id.img2btnRecord).performClick(); // within the record timer's 200 ms tick
        run(2000);
        long elapsed = System.currentTimeMillis() - start;
        String shown = ((TextView) main.findViewById(R.id.tvRecordTimeS)).getText().toString();
        // One second of slack covers rounding: after 2100 ms up to 3 s may show, while time
        // counted twice would show about 4.
        assertTrue(shown + " s shown after " + elapsed + " ms", Integer.parseInt(shown) * 1000L <= elapsed + 1000);
    }

    @Test
    public void recordingNeedsStorage() throws Exception {
        // USB chosen but not plugged in: the recording goes to the internal record dir
        SharePreferenceUtils.setStorageSet(3);
        // An empty USB path stands for no USB storage plugged in.
        PathConstants.USBPath = "";
        click(R.id.img2btnRecord);
        click(R.id.img2btnRecordStop);
        // The storage setting falls back to 0 once the USB is found missing.
        assertEquals(0, SharePreferenceUtils.getStorageSet());
        assertEquals(1, videos().length);

        // no record dir can be made: nothing is recorded
        PathConstants.MiniPushRecordPath = tmp.newFile("not-a-dir") + "/Videos/";
        click(R.id.img2btnRecord);
        assertFalse(main.getMIsRecording());
        assertFalse(SmartMediaStream.getInstance().getStartRecordingFlag());
    }

    /** The time of the first distance sample recorded with the video. */
    private String firstSampleTime(File video) throws Exception {
        String xml = Files.readString(new File(recordDir, video.getName().replace(".mp4", "_distance.xml")).toPath());
        Matcher first = Pattern.compile("<mRecordTime>(\\d+)<").matcher(xml);
        // Without a match the whole XML is returned, so a failing assertion prints the file.
        return first.find() ? first.group(1) : xml;
    }

    private File[] videos() {
        return recordDir.listFiles((d, n) -> n.endsWith(".mp4"));
    }

    private void click(int id) {
        // Each click is followed by 400 ms of real time so the app's threads finish what the click
        // started.
        main.findViewById(id).performClick();
        run(400);
    }

    /** A preview frame of one value, as the camera delivers it. */
    private void feed(int value) {
        Camera camera = SmartMediaStream.getInstance().getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 needs width * height * 3 / 2 bytes; 640x480 gives 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) value);
        // Goes to the preview callback the app registered, as a frame from the camera would.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Lets ms of real time pass for the app's threads while the main looper runs what they post. */
    private static void run(long ms) {
        // Works in 20 ms steps and rounds up, so run(30) sleeps 40 ms.
        for (long t = 0; t < ms; t += 20) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    private static boolean hasRun(byte[] data, byte value, int length) {
        int run = 0;
        for (byte b : data) {
            // Any other byte resets the count; for {5, 5, 1, 5} with value 5 and length 2 it
            // returns true at the second byte.
            run = b == value ? run + 1 : 0;
            if (run >= length) return true;
        }
        return false;
    }

    /**
     * Drawn pixels in the upper half, and black and white ones in the lower half. The pixels are
     * copied at once: the OSD loop redraws its bitmaps in turn, and a slow read could meet a redraw.
     */
    private static int[] osdPixels(Bitmap osd) {
        // Index 0 is opaque pixels in the upper half, index 1 dark pixels (red below 64) in the
        // lower half and index 2 light ones (red above 192); mid tones count in neither.
        int[] counts = new int[3];
        int[] pixels = new int[osd.getWidth() * osd.getHeight()];
        osd.getPixels(pixels, 0, osd.getWidth(), 0, 0, osd.getWidth(), osd.getHeight());
        for (int y = 0; y < osd.getHeight(); y++) {
            for (int x = 0; x < osd.getWidth(); x++) {
                int c = pixels[y * osd.getWidth() + x];
                // Pixels mostly transparent are background, not drawn text.
                if (Color.alpha(c) < 128) continue;
                if (y < osd.getHeight() / 2) counts[0]++;
                else if (Color.red(c) < 64) counts[1]++;
                else if (Color.red(c) > 192) counts[2]++;
            }
        }
        return counts;
    }
}
