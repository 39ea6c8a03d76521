/*
 * Stand-in for SmartPublisherJniV2, the JNI facade of a native RTSP publisher/recorder SDK that
 * can't be had (libSmartPublisher). A native media engine is not rebuilt: this plain stand-in
 * keeps the calls' shapes and the state the caller checks, so SmartMediaStream runs. It encodes,
 * serves, pushes and records nothing.
 * Return codes as SmartMediaStream reads them: handles are non-zero, 0 is "failed"; int calls give
 * 0 for success and non-zero for failure (3 = "try again" for the recorder pause); InitRtspServer
 * gives non-zero once the server part is ready. Calls on an unknown or closed handle fail.
 * The SDK licence key is not checked here: SmartPublisherSetSDKClientKey always refuses it.
 */
package com.cylavik.smartpublisher;

import android.content.Context;

import com.eventhandle.NTSmartEventCallbackV2;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class SmartPublisherJniV2 {
    private static final int OK = 0;
    private static final int ERROR = 1;

    private static final AtomicLong nextHandle = new AtomicLong(1);

    /** Open publisher handles and whether each one is recording. */
    private final Map<Long, Boolean> publishers = new HashMap<>();
    /** Open RTSP server handles and their ports (0 = not set). */
    private final Map<Long, Integer> rtspServers = new HashMap<>();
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
        publishers.put(handle, false);
        return handle;
    }

    public synchronized int SmartPublisherClose(long handle) {
        return publishers.remove(handle) != null ? OK : ERROR;
    }

    public int SetSmartPublisherEventCallbackV2(long handle, NTSmartEventCallbackV2 callback) {
        return check(handle);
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

    public int SmartPublisherOnCaptureVideoData(long handle, byte[] data, int len, int cameraType, int orientation) {
        return check(handle);
    }

    public int PostLayerImageNV21ByteArray(long handle, int index, int left, int top, byte[] yPlane,
                                           int yOffset, int yStride, byte[] vuPlane, int vuOffset, int vuStride,
                                           int width, int height, int isVerticalFlip, int isHorizontalFlip,
                                           int scaleWidth, int scaleHeight, int scaleFilterMode, int rotationDegree) {
        return check(handle);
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

    public int SmartPublisherOnPCMData(long handle, ByteBuffer pcm, int size, int sampleRate, int channels,
                                       int perChannelSamples) {
        return check(handle);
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

    public int SmartPublisherSetRecorderDirectory(long handle, String dir) {
        return check(handle) == OK && dir != null && new File(dir).isDirectory() ? OK : ERROR;
    }

    public int SmartPublisherSetRecorderFileMaxSize(long handle, int maxSizeMb) {
        return maxSizeMb > 0 ? check(handle) : ERROR;
    }

    public synchronized int SmartPublisherStartRecorder(long handle) {
        if (check(handle) != OK) {
            return ERROR;
        }
        publishers.put(handle, true);
        return OK;
    }

    public synchronized int SmartPublisherPauseRecorder(long handle, int pause) {
        return Boolean.TRUE.equals(publishers.get(handle)) ? OK : ERROR;
    }

    public synchronized int SmartPublisherStopRecorder(long handle) {
        if (check(handle) != OK) {
            return ERROR;
        }
        publishers.put(handle, false);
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

    public synchronized int StartRtspServer(long rtspHandle, int reserve) {
        Integer port = rtspServers.get(rtspHandle);
        return port != null && port != 0 ? OK : ERROR;
    }

    public synchronized int StopRtspServer(long rtspHandle) {
        return rtspServers.containsKey(rtspHandle) ? OK : ERROR;
    }

    public synchronized int CloseRtspServer(long rtspHandle) {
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
}
