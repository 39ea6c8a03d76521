/*
 * Keeps a TCP link to one ip:port alive on a background thread and, when a local UDP port is set,
 * receives datagrams on a second thread, handing all data to the listener. runTcp reconnects after
 * each drop, waiting TIMEOUT between tries, until stopConnect sets mIsStop. sendData writes
 * through the output stream that runTcp publishes while connected. mWaitResult links the two: a
 * send with needResult arms it, and the reader clears it on data or reports one timeout. initTcp
 * and initUdp must come before connectSocket, since each thread reads its size and port when it
 * starts.
 */
package com.torvatec.socketlibrary;

import android.util.Log;

import com.torvatec.socketlibrary.impl.OnSocketUsageResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Socket link to one device at ip:port. connectSocket() opens the TCP connection on its own
 * thread and opens it again 3 s after it drops; if initUdp was called it also listens for UDP on
 * the given local port. sendData writes to the TCP connection; with needResult set, a reply that
 * does not come within 3 s is reported as tcpGetDataOutofTime.
 */
public class SocketSimpleUsage {

    private static final String TAG = "SocketSimpleUsage";
    /**
     * Used as the connect timeout, the read timeout and the pause before reconnecting, all in ms.
     */
    private static final int TIMEOUT = 3000;

    private final String mIp;
    private final int mPort;
    /**
     * Read buffer size when initTcp is never called.
     */
    private int mTcpResultCount = 1024;
    private int mUdpResultCount;
    /**
     * A value of -1 means no UDP thread: connectSocket starts runUdp only for a port of 0 or more.
     */
    private int mUdpLocalPort = -1;
    /**
     * The fields from here are volatile because the caller's thread and the two socket threads
     * read and write them.
     */
    private volatile boolean mIsStop;
    private volatile boolean mWaitResult;
    private volatile Socket mTcpSocket;
    private volatile OutputStream mOutputStream;
    private volatile DatagramSocket mUdpSocket;
    private volatile OnSocketUsageResultListener mListener;

    public SocketSimpleUsage(String ip, int port) {
        mIp = ip;
        mPort = port;
    }

    public void setOnSocketUsageResultListener(OnSocketUsageResultListener listener) {
        mListener = listener;
    }

    /**
     * @param resultCount the most bytes read from the TCP connection at once
     */
    public void initTcp(int resultCount) {
        mTcpResultCount = resultCount;
    }

    /**
     * @param resultCount the largest UDP datagram accepted
     * @param localPort   the port the datagrams arrive on
     */
    public void initUdp(int resultCount, int localPort) {
        mUdpResultCount = resultCount;
        mUdpLocalPort = localPort;
    }

    public void connectSocket() {
        mIsStop = false;
        new Thread(this::runTcp).start();
        if (mUdpLocalPort >= 0) {
            new Thread(this::runUdp).start();
        }
    }

    /**
     * Synchronized so sends from several callers do not interleave their bytes. mWaitResult is
     * armed before the write, so a fast reply always finds it set and clears it, rather than
     * leaving it armed for a false timeout.
     */
    public synchronized void sendData(byte[] data, boolean needResult) {
        OutputStream outputStream = mOutputStream;
        OnSocketUsageResultListener listener = mListener;
        try {
            // Null before the first connect and between reconnects, which is reported as a send
            // failure.
            if (outputStream == null) {
                throw new IOException("not connected");
            }
            mWaitResult = needResult;
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            Log.e(TAG, "sendData " + mIp + ":" + mPort + " " + e);
            if (listener != null) {
                listener.tcpSendDataException();
            }
        }
    }

    public void stopConnect() {
        mIsStop = true;
        close(mTcpSocket);
        if (mUdpSocket != null) {
            mUdpSocket.close();
        }
    }

    private void runTcp() {
        // Allocated once per thread, so a later initTcp does not resize a running reader.
        byte[] buffer = new byte[mTcpResultCount];
        while (!mIsStop) {
            Socket socket = new Socket();
            // Kept so stopConnect can close it, which makes a blocked connect or read throw and
            // ends the loop.
            mTcpSocket = socket;
            try {
                socket.connect(new InetSocketAddress(mIp, mPort), TIMEOUT);
                // Makes read return every 3 s so mIsStop is checked again; a needResult send with
                // no reply in that time raises one tcpGetDataOutofTime.
                socket.setSoTimeout(TIMEOUT);
                mOutputStream = socket.getOutputStream();
                InputStream inputStream = socket.getInputStream();
                if (mListener != null) {
                    mListener.tcpConnectSuccess();
                }
                while (!mIsStop) {
                    int size;
                    try {
                        size = inputStream.read(buffer);
                    } catch (SocketTimeoutException e) {
                        if (mWaitResult) {
                            mWaitResult = false;
                            if (mListener != null) {
                                mListener.tcpGetDataOutofTime();
                            }
                        }
                        continue;
                    }
                    // A negative size means the peer closed the connection; the outer loop then
                    // reconnects.
                    if (size < 0) {
                        break;
                    }
                    mWaitResult = false;
                    if (mListener != null) {
                        // Only the bytes read are copied, since buffer is reused by the next read.
                        mListener.tcpGetData(Arrays.copyOf(buffer, size));
                    }
                }
            } catch (IOException e) {
                // After stopConnect the closed socket throws here as expected, so that case is not
                // logged.
                if (!mIsStop) {
                    Log.e(TAG, "tcp " + mIp + ":" + mPort + " " + e);
                }
            }
            // Cleared before the close so sendData fails as not connected instead of writing to a
            // closed socket.
            mOutputStream = null;
            close(socket);
            if (!mIsStop) {
                try {
                    Thread.sleep(TIMEOUT);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void runUdp() {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket(mUdpLocalPort);
            mUdpSocket = socket;
            byte[] buffer = new byte[mUdpResultCount];
            while (!mIsStop) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                // Blocks until a datagram arrives; any error, including the close from
                // stopConnect, ends this thread, because UDP has no retry loop.
                socket.receive(packet);
                if (mListener != null) {
                    mListener.udpGetData(Arrays.copyOf(buffer, packet.getLength()));
                }
            }
        } catch (IOException e) {
            if (!mIsStop) {
                Log.e(TAG, "udp " + mUdpLocalPort + " " + e);
            }
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    private static void close(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
