package com.alratia.robot.services;

import android.content.Context;
import android.util.Log;

import com.alratia.robot.control.SerialControl.MiniPushControlHelper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends a firmware file to the base board over the serial link of MiniPushControlHelper.
 * MiniPushControlHelper.startUpgrade() asks the base to enter upgrade mode and moves the port to
 * 115200 baud; from then on only upgrade frames go out. Each block is framed like the base
 * commands (length, group, payload, XOR), with the upgrade header FB BF and the upgrade group
 * 0x03: [len, 0x03, offset (4 bytes, big-endian), data]. The next block goes out once the base
 * answers with an FB BF frame; a block is sent up to three times. A last frame whose offset is the
 * file size and which carries no data ends the transfer.
 */
public class UpgradeBaseSend {

    private static final String TAG = "UpgradeBaseSend";
    private static final byte[] UPGRADE_HEADER = {(byte) 0xFB, (byte) 0xBF, 0x00, 0x10, 0x00, 0x01};
    private static final byte UPGRADE_GROUP = 0x03;
    private static final int BLOCK_SIZE = 128;
    private static final int SEND_TIMES = 3;
    private static final long REPLY_TIMEOUT_MS = 1000;

    private final LinkedBlockingQueue<byte[]> mReplies = new LinkedBlockingQueue<>();
    private UpgradeProgress mUpgradeProgress;
    private Thread mSendThread;
    private volatile boolean mIsStop;

    public void setUpgradeProgress(UpgradeProgress upgradeProgress) {
        mUpgradeProgress = upgradeProgress;
    }

    /**
     * Routes the base's FB BF replies to this sender.
     */
    public void initUdpSocket() {
        mReplies.clear();
        MiniPushControlHelper.Companion.getInstance().setUpgradeReceive((isUpgrade, receiveCommand) -> {
            if (!mIsStop) {
                mReplies.offer(receiveCommand);
            }
        });
    }

    /**
     * Starts the transfer on its own thread, after stopping one that is still running.
     *
     * @param offset the byte of the file to start from; 0 sends the whole file
     */
    public void startUpgrade(Context context, String path, int offset) throws InterruptedException {
        if (mSendThread != null) {
            mIsStop = true;
            mSendThread.interrupt();
            mSendThread.join();
        }
        mIsStop = false;
        mSendThread = new Thread(() -> {
            try {
                sendFile(path, offset);
            } catch (InterruptedException e) {
                Log.e(TAG, "upgrade stopped");
            }
        });
        mSendThread.start();
    }

    public void release() {
        mIsStop = true;
        if (mSendThread != null && mSendThread != Thread.currentThread()) {
            mSendThread.interrupt();
        }
    }

    private void sendFile(String path, int offset) throws InterruptedException {
        byte[] firmware;
        File file = new File(path);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            firmware = new byte[(int) file.length()];
            in.readFully(firmware);
        } catch (IOException e) {
            Log.e(TAG, "read " + path + ": " + e);
            return;
        }
        MiniPushControlHelper helper = MiniPushControlHelper.Companion.getInstance();
        if (!helper.isUpgrade()) {
            helper.startUpgrade();
        }
        // startUpgrade switches after 1 s; the port is reopened at 115200 right after the flag.
        for (int i = 0; i < 50 && !helper.isUpgrade(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        int position = offset;
        while (!mIsStop) {
            int length = Math.max(0, Math.min(BLOCK_SIZE, firmware.length - position));
            if (!sendBlock(helper, firmware, position, length)) {
                Log.e(TAG, "no reply from the base at offset " + position);
                helper.setUpgradeComplete();
                return;
            }
            if (length == 0) {
                break;
            }
            position += length;
            if (mUpgradeProgress != null) {
                mUpgradeProgress.progress(position, firmware.length);
            }
        }
        if (!mIsStop && mUpgradeProgress != null) {
            mUpgradeProgress.successful(offset == 0);
        }
    }

    private boolean sendBlock(MiniPushControlHelper helper, byte[] firmware, int position, int length)
            throws InterruptedException {
        byte[] command = new byte[6 + length];
        command[1] = UPGRADE_GROUP;
        command[2] = (byte) (position >> 24);
        command[3] = (byte) (position >> 16);
        command[4] = (byte) (position >> 8);
        command[5] = (byte) position;
        System.arraycopy(firmware, position, command, 6, length);
        // Fills in the length byte and appends the XOR checksum.
        byte[] frame = helper.sendCommandWithChecksum(command, UPGRADE_HEADER);
        for (int i = 0; i < SEND_TIMES && !mIsStop; i++) {
            mReplies.clear();
            helper.sendUpgradeCommand(frame);
            if (mReplies.poll(REPLY_TIMEOUT_MS, TimeUnit.MILLISECONDS) != null) {
                return true;
            }
        }
        return false;
    }

    public interface UpgradeProgress {
        /**
         * @param offset bytes of the file the base has taken
         * @param all    size of the file
         */
        void progress(int offset, int all);

        /**
         * @param isWholePlate true when the whole file was sent, false when it was resumed at an
         *                     offset
         */
        void successful(boolean isWholePlate);
    }
}
