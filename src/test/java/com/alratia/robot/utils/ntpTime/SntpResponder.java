package com.alratia.robot.utils.ntpTime;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

/** Test helper: an SNTP server on this machine that answers each request with a given time. */
public class SntpResponder implements AutoCloseable {
    private static final long OFFSET_1900_TO_1970 = 2208988800L;
    private final DatagramSocket socket;
    private volatile long serverTime;
    private volatile boolean answer = true;
    private volatile int mode = 4;

    public SntpResponder(long serverTime) throws Exception {
        this.serverTime = serverTime;
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "sntp-responder");
        t.setDaemon(true);
        t.start();
    }

    /** "127.0.0.1:port", the form the ntp_server setting takes. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    /** Stays silent, like a server that is down. */
    public void silent() {
        answer = false;
    }

    /** Answers in another mode than a server's (4). */
    public void mode(int mode) {
        this.mode = mode;
    }

    private void serve() {
        try {
            while (true) {
                DatagramPacket request = new DatagramPacket(new byte[48], 48);
                socket.receive(request);
                if (!answer) continue;
                ByteBuffer reply = ByteBuffer.allocate(48);
                reply.put(0, (byte) (4 << 3 | mode)); // no leap warning, version 4
                reply.put(1, (byte) 1); // stratum 1
                reply.put(24, request.getData(), 40, 8); // originate = the client's transmit time
                stamp(reply, 32);
                stamp(reply, 40);
                socket.send(new DatagramPacket(reply.array(), 48, request.getSocketAddress()));
            }
        } catch (Exception closed) {
            // socket closed
        }
    }

    private void stamp(ByteBuffer b, int at) {
        b.putInt(at, (int) (serverTime / 1000 + OFFSET_1900_TO_1970));
        b.putInt(at + 4, (int) ((serverTime % 1000) * 0x100000000L / 1000));
    }

    @Override
    public void close() {
        socket.close();
    }
}
