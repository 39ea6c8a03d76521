/*
 * Stand-in for SmartPublisherJniV2, the JNI facade of a native RTSP publisher/recorder SDK that
 * can't be had (libSmartPublisher). A native media engine is not rebuilt: this plain stand-in
 * keeps the calls' shapes and the state the caller checks, so SmartMediaStream runs. It encodes,
 * streams and pushes nothing. While a recorder runs and is not paused, it writes the camera frames
 * (NV21 as posted) and the PCM it is given, raw and in arrival order, into its own file in the
 * recorder directory; it raises 0x02000007 with that path when the file begins and 0x02000008 when
 * it is finished. Overlay layers are taken, not drawn. While an RTSP server runs, its port accepts
 * TCP connections and closes them at once.
 * Return codes as SmartMediaStream reads them: handles are non-zero, 0 is "failed"; int calls give
 * 0 for success and non-zero for failure (3 = "try again" for the recorder pause); InitRtspServer
 * gives non-zero once the server part is ready. Calls on an unknown or closed handle fail.
 * The SDK licence key is not checked here: SmartPublisherSetSDKClientKey always refuses it.
 */
package com.cylavik.smartpublisher;

import android.content.Context;

import com.eventhandle.NTSmartEventCallbackV2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class SmartPublisherJniV2 {
    private static final int OK = 0;
    private static final int ERROR = 1;

    private static final AtomicLong nextHandle = new AtomicLong(1);

    private static final int EVENT_RECORDER_FILE_STARTED = 0x02000007;
    private static final int EVENT_RECORDER_FILE_FINISHED = 0x02000008;

    /** State of one publisher handle. */
    private static class Publisher {
        NTSmartEventCallbackV2 callback;
        String recorderDir;
        OutputStream recorderOut; // non-null while recording
        String recorderFile;
        boolean paused;
    }

    /** Open publisher handles. */
    private final Map<Long, Publisher> publishers = new HashMap<>();
    /** Open RTSP server handles and their ports (0 = not set). */
    private final Map<Long, Integer> rtspServers = new HashMap<>();
    /** Listening sockets of the RTSP servers that run, and their accept threads. */
    private final Map<Long, ServerSocket> rtspSockets = new HashMap<>();
    private final Map<Long, Thread> rtspAcceptors = new HashMap<>();
    private boolean rtspInited;

    public int SmartPublisherSetSDKClientKey(String clientKey, String secretKey, long reserved) {
        return ERROR;
    }

    public synchronized int InitRtspServer(Context context) {
        rtspInited = true;
        return 1;
    }

    public synchronized long SmartPublisherOpen(Context context, int videoCodecType, int videoOpt, int width, int height) {
        if (width <= 0 || height <= 0) {
            return 0;
        }
        long handle = nextHandle.getAndIncrement();
        publishers.put(handle, new Publisher());
        return handle;
    }

    public synchronized int SmartPublisherClose(long handle) {
        SmartPublisherStopRecorder(handle);
        return publishers.remove(handle) != null ? OK : ERROR;
    }

    public synchronized int SetSmartPublisherEventCallbackV2(long handle, NTSmartEventCallbackV2 callback) {
        Publisher p = publishers.get(handle);
        if (p == null) {
            return ERROR;
        }
        p.callback = callback;
        return OK;
    }

    // ---- encoder and audio settings ----

    public int SetSmartPublisherVideoHWEncoder(long handle, int kbps) {
        return check(handle);
    }

    public int SetSmartPublisherVideoHevcHWEncoder(long handle, int kbps) {
        return check(handle);
    }

    public int SetNativeMediaNDK(long handle, int isUse) {
        return check(handle);
    }

    public int SetVideoHWEncoderBitrateMode(long handle, int mode) {
        return check(handle);
    }

    public int SetVideoHWEncoderQuality(long handle, int quality) {
        return check(handle);
    }

    public int SetAVCHWEncoderProfile(long handle, int profile) {
        return check(handle);
    }

    public int SetAVCHWEncoderLevel(long handle, int level) {
        return check(handle);
    }

    public int SmartPublisherSetSwVBRMode(long handle, int isEnable, int quality, int maxKbps) {
        return check(handle);
    }

    public int SmartPublisherSetAudioCodecType(long handle, int type) {
        return check(handle);
    }

    public int SmartPublisherSetSpeexEncoderQuality(long handle, int quality) {
        return check(handle);
    }

    public int SmartPublisherSetNoiseSuppression(long handle, int isEnable) {
        return check(handle);
    }

    public int SmartPublisherSetAGC(long handle, int isEnable) {
        return check(handle);
    }

    public int SmartPublisherSetInputAudioVolume(long handle, int index, float volume) {
        return check(handle);
    }

    public int SmartPublisherSetSWVideoEncoderProfile(long handle, int profile) {
        return check(handle);
    }

    public int SmartPublisherSetSWVideoEncoderSpeed(long handle, int speed) {
        return check(handle);
    }

    public int SmartPublisherSetGopInterval(long handle, int gop) {
        return check(handle);
    }

    public int SmartPublisherSetFPS(long handle, int fps) {
        return check(handle);
    }

    public int SmartPublisherSetPostUserDataQueueMaxSize(long handle, int maxSize, int reserve) {
        return check(handle);
    }

    // ---- input: camera frames, layers, PCM ----

    public synchronized int SmartPublisherOnCaptureVideoData(long handle, byte[] data, int len, int cameraType, int orientation) {
        return check(handle) == OK ? record(publishers.get(handle), data, 0, len) : ERROR;
    }

    /** Layer 0 is the camera picture, which goes into the recording; other layers are overlays. */
    public synchronized int PostLayerImageNV21ByteArray(long handle, int index, int left, int top, byte[] yPlane,
                                           int yOffset, int yStride, byte[] vuPlane, int vuOffset, int vuStride,
                                           int width, int height, int isVerticalFlip, int isHorizontalFlip,
                                           int scaleWidth, int scaleHeight, int scaleFilterMode, int rotationDegree) {
        if (check(handle) != OK || index != 0) {
            return check(handle);
        }
        Publisher p = publishers.get(handle);
        for (int row = 0; row < height; row++) {
            record(p, yPlane, yOffset + row * yStride, width);
        }
        for (int row = 0; row < height / 2; row++) {
            record(p, vuPlane, vuOffset + row * vuStride, width);
        }
        return OK;
    }

    public int PostLayerImageRGBA8888ByteBuffer(long handle, int index, int left, int top, ByteBuffer rgbaPlane,
                                                int offset, int rowStride, int width, int height,
                                                int isVerticalFlip, int isHorizontalFlip, int scaleWidth,
                                                int scaleHeight, int scaleFilterMode, int rotationDegree) {
        return check(handle);
    }

    public int EnableLayer(long handle, int index, int enable) {
        return check(handle);
    }

    public int RemoveLayer(long handle, int index) {
        return check(handle);
    }

    public synchronized int SmartPublisherOnPCMData(long handle, ByteBuffer pcm, int size, int sampleRate, int channels,
                                       int perChannelSamples) {
        if (check(handle) != OK) {
            return ERROR;
        }
        byte[] bytes = new byte[size];
        pcm.duplicate().get(bytes);
        return record(publishers.get(handle), bytes, 0, size);
    }

    // ---- recorder ----

    /** Makes dir and its parents; 0 when it exists afterwards. */
    public int SmartPublisherCreateFileDirectory(String dir) {
        if (dir == null || dir.isEmpty()) {
            return ERROR;
        }
        File f = new File(dir);
        return f.isDirectory() || f.mkdirs() ? OK : ERROR;
    }

    public synchronized int SmartPublisherSetRecorderDirectory(long handle, String dir) {
        if (check(handle) != OK || dir == null || !new File(dir).isDirectory()) {
            return ERROR;
        }
        publishers.get(handle).recorderDir = dir;
        return OK;
    }

    public int SmartPublisherSetRecorderFileMaxSize(long handle, int maxSizeMb) {
        return maxSizeMb > 0 ? check(handle) : ERROR;
    }

    /** Fails without a recorder directory, or when already recording or the file can't be made. */
    public synchronized int SmartPublisherStartRecorder(long handle) {
        Publisher p = publishers.get(handle);
        if (p == null || p.recorderDir == null || p.recorderOut != null) {
            return ERROR;
        }
        File file = new File(p.recorderDir, "rec_" + handle + "_" + System.currentTimeMillis() + ".mp4");
        try {
            p.recorderOut = new BufferedOutputStream(new FileOutputStream(file));
        } catch (IOException e) {
            return ERROR;
        }
        p.recorderFile = file.getAbsolutePath();
        p.paused = false;
        raise(handle, p, EVENT_RECORDER_FILE_STARTED, p.recorderFile);
        return OK;
    }

    /** pause 1 pauses, 0 resumes; fails when not recording. */
    public synchronized int SmartPublisherPauseRecorder(long handle, int pause) {
        Publisher p = publishers.get(handle);
        if (p == null || p.recorderOut == null) {
            return ERROR;
        }
        p.paused = pause == 1;
        return OK;
    }

    public synchronized int SmartPublisherStopRecorder(long handle) {
        Publisher p = publishers.get(handle);
        if (p == null) {
            return ERROR;
        }
        if (p.recorderOut != null) {
            try {
                p.recorderOut.close();
            } catch (IOException e) {
                // the file keeps what was written
            }
            p.recorderOut = null;
            raise(handle, p, EVENT_RECORDER_FILE_FINISHED, p.recorderFile);
        }
        return OK;
    }

    // ---- RTSP server and stream ----

    public synchronized long OpenRtspServer(int reserve) {
        if (!rtspInited) {
            return 0;
        }
        long handle = nextHandle.getAndIncrement();
        rtspServers.put(handle, 0);
        return handle;
    }

    public synchronized int SetRtspServerPort(long rtspHandle, int port) {
        if (!rtspServers.containsKey(rtspHandle) || port < 1 || port > 65535) {
            return ERROR;
        }
        rtspServers.put(rtspHandle, port);
        return OK;
    }

    /** Listens on the port on all interfaces; fails when the port is taken. */
    public synchronized int StartRtspServer(long rtspHandle, int reserve) {
        Integer port = rtspServers.get(rtspHandle);
        if (port == null || port == 0 || rtspSockets.containsKey(rtspHandle)) {
            return ERROR;
        }
        final ServerSocket socket;
        try {
            socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(port));
        } catch (IOException e) {
            return ERROR;
        }
        rtspSockets.put(rtspHandle, socket);
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    // no stream is served
                } catch (IOException e) {
                    // closed by StopRtspServer
                }
            }
        }, "RtspServer:" + port);
        acceptor.setDaemon(true);
        acceptor.start();
        rtspAcceptors.put(rtspHandle, acceptor);
        return OK;
    }

    /** Returns once the port is free: the socket is released when its accept thread has left. */
    public synchronized int StopRtspServer(long rtspHandle) {
        if (!rtspServers.containsKey(rtspHandle)) {
            return ERROR;
        }
        ServerSocket socket = rtspSockets.remove(rtspHandle);
        if (socket != null) {
            try {
                socket.close();
                rtspAcceptors.remove(rtspHandle).join(1000);
            } catch (IOException | InterruptedException e) {
                // already closed
            }
        }
        return OK;
    }

    public synchronized int CloseRtspServer(long rtspHandle) {
        StopRtspServer(rtspHandle);
        return rtspServers.remove(rtspHandle) != null ? OK : ERROR;
    }

    public int SetRtspStreamName(long handle, String name) {
        return name == null || name.isEmpty() ? ERROR : check(handle);
    }

    public int ClearRtspStreamServer(long handle) {
        return check(handle);
    }

    public synchronized int AddRtspStreamServer(long handle, long rtspHandle, int reserve) {
        return rtspServers.containsKey(rtspHandle) ? check(handle) : ERROR;
    }

    public int StartRtspStream(long handle, int reserve) {
        return check(handle);
    }

    public int StopRtspStream(long handle) {
        return check(handle);
    }

    // ---- RTSP push ----

    public int SetPushRtspURL(long handle, String url) {
        return url != null && url.startsWith("rtsp://") ? check(handle) : ERROR;
    }

    public int SetPushRtspTransportProtocol(long handle, int protocol) {
        return check(handle);
    }

    public int StartPushRtsp(long handle, int reserve) {
        return check(handle);
    }

    public int StopPushRtsp(long handle) {
        return check(handle);
    }

    private synchronized int check(long handle) {
        return publishers.containsKey(handle) ? OK : ERROR;
    }

    /** Appends to the recording while the recorder runs and is not paused. */
    private static int record(Publisher p, byte[] data, int offset, int length) {
        if (p.recorderOut == null || p.paused) {
            return OK;
        }
        try {
            p.recorderOut.write(data, offset, length);
            return OK;
        } catch (IOException e) {
            return ERROR;
        }
    }

    private static void raise(long handle, Publisher p, int id, String path) {
        if (p.callback != null) {
            p.callback.onNTSmartEventCallbackV2(handle, id, 0, 0, path, null, null);
        }
    }
}
