/*
 * Stand-in for the MiniPush base board, a device that is not rebuilt here. It sits on the other
 * end of a pseudo-terminal pair made by socat (Debian package "socat"): the app's end is
 * <dir>/ttyBase, which the app's serial probe finds when its setting
 * SharePreferenceUtils.KEY_SERIAL_DEV_DIR names <dir>. The board keeps its state, applies the
 * commands the app sends (FA AF frames: group 0x01 power/light/frequency, group 0x03 the upgrade
 * request) and reports a status message every 200 ms with the groups 0x15 (power, light,
 * frequency, buttons), 0x16 (meter counter), 0x17 (current, camera id) and 0x18 (upgrade flag,
 * firmware version). In upgrade mode it takes FB BF blocks (group 0x03: offset, data), answers each
 * with an FB BF frame and keeps the firmware; an empty block ends the upgrade. Frames with a wrong
 * XOR are dropped. setFrequency(n) chooses a sonde frequency on the board itself. The counter
 * advances from its input: push(counts), or numbers typed on stdin when run as a program:
 * java -cp target/classes baseboard.BaseBoard /tmp/minipush-serial
 */
package baseboard;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Scanner;

public class BaseBoard implements Closeable {
    public static final String PORT_NAME = "ttyBase";
    private static final byte[] STATUS_HEADER = {(byte) 0xFA, (byte) 0xAF, 0x00, 0x10, 0x00, 0x01};
    private static final byte[] UPGRADE_HEADER = {(byte) 0xFB, (byte) 0xBF, 0x00, 0x10, 0x00, 0x01};

    private final Process socat;
    private final RandomAccessFile port;
    private volatile boolean stopped;

    private int power;
    private int light;
    private int frequency;
    private int counter;
    private int cameraId = 1;
    private final int[] version = {1, 0, 3};
    private boolean upgrading;
    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    private byte[] lastFirmware = new byte[0];

    private BaseBoard(Process socat, File boardEnd) throws IOException {
        this.socat = socat;
        this.port = new RandomAccessFile(boardEnd, "rw");
        Thread reader = new Thread(this::readLoop, "BaseBoard-rx");
        reader.setDaemon(true);
        reader.start();
        Thread reporter = new Thread(this::reportLoop, "BaseBoard-tx");
        reporter.setDaemon(true);
        reporter.start();
    }

    /** Makes the pseudo-terminal pair in dir (dir/ttyBase for the app) and starts the board. */
    public static BaseBoard start(File dir) throws IOException, InterruptedException {
        dir.mkdirs();
        File appEnd = new File(dir, PORT_NAME);
        File boardEnd = new File(dir, "board");
        appEnd.delete();
        boardEnd.delete();
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + appEnd.getAbsolutePath(),
                "pty,raw,echo=0,link=" + boardEnd.getAbsolutePath()).inheritIO().start();
        for (int i = 0; i < 50 && !(appEnd.exists() && boardEnd.exists()); i++) {
            Thread.sleep(50);
        }
        if (!boardEnd.exists()) {
            socat.destroy();
            throw new IOException("socat made no pseudo-terminal in " + dir);
        }
        return new BaseBoard(socat, boardEnd);
    }

    public synchronized void push(int counts) {
        counter += counts;
    }

    public synchronized void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /** A sonde frequency chosen on the board itself, which its reports carry from then on. */
    public synchronized void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public synchronized int light() {
        return light;
    }

    public synchronized int frequency() {
        return frequency;
    }

    /** The firmware of the last finished upgrade. */
    public synchronized byte[] firmware() {
        return lastFirmware.clone();
    }

    @Override
    public void close() {
        stopped = true;
        socat.destroy();
        try {
            port.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void readLoop() {
        byte[] buffer = new byte[4096];
        byte[] pending = new byte[0];
        while (!stopped) {
            int n;
            try {
                n = port.read(buffer);
            } catch (IOException e) {
                return;
            }
            if (n < 0) {
                return;
            }
            byte[] all = Arrays.copyOf(pending, pending.length + n);
            System.arraycopy(buffer, 0, all, pending.length, n);
            pending = takeFrames(all);
        }
    }

    /** Applies every whole frame in data and returns the bytes of an unfinished one. */
    private byte[] takeFrames(byte[] data) {
        int i = 0;
        while (i + 7 <= data.length) {
            boolean status = startsWith(data, i, STATUS_HEADER);
            if (!status && !startsWith(data, i, UPGRADE_HEADER)) {
                i++;
                continue;
            }
            int length = data[i + 6] & 0xFF;
            if (length < 3) {
                i++;
                continue;
            }
            if (i + 6 + length > data.length) {
                break;
            }
            byte[] command = Arrays.copyOfRange(data, i + 6, i + 6 + length);
            if (xor(command, length - 1) == command[length - 1]) {
                apply(status, command);
            }
            i += 6 + length;
        }
        return Arrays.copyOfRange(data, i, data.length);
    }

    private synchronized void apply(boolean status, byte[] c) {
        int group = c[1] & 0xFF;
        if (status && group == 0x01 && c.length >= 6 && !upgrading) {
            power = c[2] & 0xFF;
            light = c[3] & 0xFF;
            frequency = c[4] & 0xFF;
        } else if (status && group == 0x03 && c.length >= 4 && c[2] == 1) {
            upgrading = true;
            firmware.reset();
            send(statusMessage());
        } else if (!status && group == 0x03 && c.length >= 7 && upgrading) {
            int offset = ((c[2] & 0xFF) << 24) | ((c[3] & 0xFF) << 16) | ((c[4] & 0xFF) << 8) | (c[5] & 0xFF);
            int dataLength = c.length - 7;
            if (offset == firmware.size()) {
                firmware.write(c, 6, dataLength);
            }
            if (dataLength == 0) {
                lastFirmware = firmware.toByteArray();
                upgrading = false;
            }
            send(frame(UPGRADE_HEADER, new byte[][]{{0x03, c[2], c[3], c[4], c[5]}}));
        }
    }

    private void reportLoop() {
        while (!stopped) {
            byte[] message;
            synchronized (this) {
                message = upgrading ? null : statusMessage();
            }
            if (message != null) {
                send(message);
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private byte[] statusMessage() {
        int current = 120; // mA
        return frame(STATUS_HEADER, new byte[][]{
                {0x15, (byte) power, (byte) light, (byte) frequency, 0, 0, 0, 0, 0, 0},
                {0x16, (byte) (counter >> 24), (byte) (counter >> 16), (byte) (counter >> 8), (byte) counter},
                {0x17, (byte) (current >> 24), (byte) (current >> 16), (byte) (current >> 8), (byte) current,
                        (byte) cameraId},
                {0x18, (byte) (upgrading ? 1 : 0), (byte) version[0], (byte) version[1], (byte) version[2]}});
    }

    /** header, then per group: length (counting itself and the XOR), group, payload, XOR. */
    private static byte[] frame(byte[] header, byte[][] groups) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header, 0, header.length);
        for (byte[] g : groups) {
            byte[] command = new byte[g.length + 2];
            command[0] = (byte) command.length;
            System.arraycopy(g, 0, command, 1, g.length);
            command[command.length - 1] = xor(command, command.length - 1);
            out.write(command, 0, command.length);
        }
        return out.toByteArray();
    }

    private static byte xor(byte[] b, int length) {
        byte x = 0;
        for (int i = 0; i < length; i++) {
            x ^= b[i];
        }
        return x;
    }

    private static boolean startsWith(byte[] data, int at, byte[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (data[at + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private void send(byte[] message) {
        synchronized (port) {
            try {
                port.write(message);
            } catch (IOException e) {
                stopped = true;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "/tmp/minipush-serial");
        BaseBoard board = start(dir);
        Runtime.getRuntime().addShutdownHook(new Thread(board::close));
        System.out.println("base board on " + new File(dir, PORT_NAME) + "; type a count to push the cable");
        Scanner in = new Scanner(System.in);
        while (in.hasNextInt()) {
            board.push(in.nextInt());
        }
        Thread.currentThread().join(); // no more input: the board runs until the process is stopped
    }
}
