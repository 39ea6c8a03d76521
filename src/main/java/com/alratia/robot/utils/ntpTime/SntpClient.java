package com.alratia.robot.utils.ntpTime;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * One-shot SNTP (RFC 4330) client over UDP. After a successful requestTime, getNtpTime() is the
 * server's time in epoch milliseconds at the moment getNtpTimeReference() (elapsedRealtime) was
 * taken, so the current time is getNtpTime() + elapsedRealtime() - getNtpTimeReference().
 */
public class SntpClient {
    private static final String TAG = "SntpClient";
    public static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_VERSION = 3;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_MODE_SERVER = 4;
    private static final int NTP_MODE_BROADCAST = 5;
    private static final int NTP_LEAP_NOSYNC = 3;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /** Seconds from 1900-01-01 (NTP epoch) to 1970-01-01 (Unix epoch): 70 years, 17 leap days. */
    private static final long OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L;

    private long mNtpTime;
    private long mNtpTimeReference;

    /**
     * Asks host for the time and waits at most timeout ms for the answer. host is a name or
     * address, optionally followed by ":port" (default 123). Returns false on any failure,
     * leaving the previous result in place.
     */
    public boolean requestTime(String host, int timeout) {
        int port = NTP_PORT;
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            try {
                port = Integer.parseInt(host.substring(colon + 1));
            } catch (NumberFormatException e) {
                Log.w(TAG, "bad port in " + host + ": " + e);
                return false;
            }
            host = host.substring(0, colon);
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            InetAddress address = InetAddress.getByName(host);
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            byte[] sentTimeStamp = Arrays.copyOfRange(buffer, TRANSMIT_TIME_OFFSET, TRANSMIT_TIME_OFFSET + 8);
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));

            DatagramPacket response = new DatagramPacket(new byte[NTP_PACKET_SIZE], NTP_PACKET_SIZE);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);
            byte[] reply = response.getData();
            if (response.getLength() < NTP_PACKET_SIZE) {
                throw new IllegalStateException("short reply: " + response.getLength() + " bytes");
            }
            int leap = (reply[0] >> 6) & 0x3;
            int mode = reply[0] & 0x7;
            int stratum = reply[1] & 0xff;
            if (leap == NTP_LEAP_NOSYNC || (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST)
                    || stratum < 1 || stratum > 15) {
                throw new IllegalStateException("untrusted reply: leap " + leap + ", mode " + mode + ", stratum " + stratum);
            }
            // The server copies our transmit time into its originate field; anything else is
            // not an answer to this request.
            if (!Arrays.equals(sentTimeStamp, Arrays.copyOfRange(reply, ORIGINATE_TIME_OFFSET, ORIGINATE_TIME_OFFSET + 8))) {
                throw new IllegalStateException("reply does not answer this request");
            }
            long originateTime = readTimeStamp(reply, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(reply, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(reply, TRANSMIT_TIME_OFFSET);
            if (transmitTime == -OFFSET_1900_TO_1970 * 1000) {
                throw new IllegalStateException("zero transmit time");
            }
            // offset = ((T2 - T1) + (T3 - T4)) / 2
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            mNtpTime = responseTime + clockOffset;
            mNtpTimeReference = responseTicks;
            return true;
        } catch (Exception e) {
            Log.w(TAG, "request to " + host + ":" + port + " failed: " + e);
            return false;
        }
    }

    /** Server time in epoch milliseconds, valid at getNtpTimeReference(). */
    public long getNtpTime() {
        return mNtpTime;
    }

    /** SystemClock.elapsedRealtime() when the reply arrived. */
    public long getNtpTimeReference() {
        return mNtpTimeReference;
    }

    /** Reads the 64-bit NTP time stamp at offset (seconds since 1900, 32-bit fraction) as epoch ms. */
    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    /** Writes epoch ms as a 64-bit NTP time stamp at offset. */
    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + OFFSET_1900_TO_1970;
        long fraction = (time % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
