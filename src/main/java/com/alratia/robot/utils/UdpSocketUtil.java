/*
 * Each instance keeps one UDP socket. socketLogin binds the local port and starts a thread that
 * blocks in receive, sendCommands writes through that same socket, and release stops both. Calls
 * must go socketLogin, then any sends, then release; sends before login or after release are
 * dropped. The stop flag is never cleared, so a released instance stays stopped. Errors from
 * binding are only logged, while errors from receiving or sending also reach the listener.
 */
package com.alratia.robot.utils;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * UDP command link to one device: commands go to ip:port from the local port myPort, and every
 * datagram that arrives on myPort (at most resultCount bytes) is handed to the listener with the
 * sender's address.
 */
public class UdpSocketUtil {

    private static final String TAG = "UdpSocketUtil";
    private DatagramSocket mSocket;
    private String mIp;
    private int mPort;
    /**
     * Volatile because release sets it on the caller's thread while the receive thread reads it.
     */
    private volatile boolean mIsStop;
    private volatile OnCommandResultListener mListener;

    public void setOnCommandResultListener(OnCommandResultListener listener) {
        mListener = listener;
    }

    public void socketLogin(String ip, int port, int resultCount, int myPort) {
        mIp = ip;
        mPort = port;
        try {
            mSocket = new DatagramSocket(myPort);
        } catch (IOException e) {
            Log.e(TAG, "socketLogin: " + e);
            return;
        }
        final DatagramSocket socket = mSocket;
        new Thread(() -> {
            // One buffer is reused for every datagram, and a longer datagram is cut to resultCount
            // bytes.
            byte[] buffer = new byte[resultCount];
            while (!mIsStop) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (IOException e) {
                    // release sets the flag before closing, so the exception that close raises in
                    // receive ends the loop without a report.
                    if (!mIsStop) {
                        onException(e);
                    }
                    break;
                }
                OnCommandResultListener listener = mListener;
                if (listener != null) {
                    // Copied to the packet's length so the listener keeps its own bytes after the
                    // buffer is refilled.
                    listener.result(Arrays.copyOf(buffer, packet.getLength()), packet.getAddress().getHostAddress());
                }
            }
        }).start();
    }

    public void sendCommands(byte[] commands) {
        DatagramSocket socket = mSocket;
        if (socket == null || mIsStop) {
            return;
        }
        try {
            socket.send(new DatagramPacket(commands, commands.length, InetAddress.getByName(mIp), mPort));
        } catch (IOException e) {
            onException(e);
        }
    }

    public void release() {
        mIsStop = true;
        if (mSocket != null) {
            mSocket.close();
        }
    }

    private void onException(IOException e) {
        Log.e(TAG, mIp + ":" + mPort + " " + e);
        OnCommandResultListener listener = mListener;
        if (listener != null) {
            listener.connectException(e.toString());
        }
    }

    public interface OnCommandResultListener {
        /**
         * @param result the datagram's bytes
         * @param ip     address of the sender
         */
        void result(byte[] result, String ip);

        void connectException(String e);
    }
}
