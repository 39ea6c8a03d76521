/*
 * Drives a camera-to-network pipeline around a native publisher. The legacy Camera API fills a
 * small pool of reused buffers with NV21 preview frames, and each frame goes to the publisher
 * handle while an RTSP publish, an RTSP push or a local recording is active. Microphone PCM
 * arrives through an audio-record callback and goes to the same handle. A background thread
 * periodically posts an RGBA overlay bitmap as a layer on top of the video. The three sessions
 * share one publisher handle, one audio recorder and one overlay thread: the session that starts
 * first calls InitAndSetConfig, and a stop method frees a shared piece only when its checks find
 * no other session still needing it. A typical order is initRtspServer, initMediaStream,
 * createCamera and startPreview, then startChannel, PushRtspListener or startRecording.
 */
package com.alratia.robot.smartpublisher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.TextureView;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.ui.fragments.playFragment.CameraDnPushFragment;
import com.alratia.robot.utils.BitmapUtils;
import com.alratia.robot.utils.yuvOsd.BitmapOsdUtil;
import com.alratia.robot.utils.yuvOsd.MuxerManager;
import com.cylavik.smartpublisher.SmartPublisherJniV2;
import com.cylavik.util.DnUtil;
import com.eventhandle.NTSmartEventCallbackV2;
import com.voiceengine.NTAudioRecordV2;
import com.voiceengine.NTAudioRecordV2Callback;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jalrinix.easyipcamera.sw.X264Encoder;
import org.jalrinix.easyipcamera.util.Util;

public class SmartMediaStream {
    static final String TAG = "SmartMediaStream";
    private static SmartMediaStream instance = null;
    TextureView mSurfaceHolder;
    private Context myContext;
    private Callback mCallback;

    static {
        // The native library is loaded when this class is first used, before any
        // SmartPublisherJniV2 call made by its methods.
        System.loadLibrary("SmartPublisher");
    }

    public SmartMediaStream() {
        handlerThread = new HandlerThread("frameHandler_Thread");
        handlerThread.start();
    }

    /**
     * Created in initRtspServer; InitAndSetConfig and RtspServiceListener call it directly, so
     * initRtspServer has to run before any session is started.
     */
    private SmartPublisherJniV2 libPublisher = null;
    /**
     * Shared by RTSP publish, RTSP push and recording; the session that opens the publisher handle
     * creates it through CheckInitAudioRecorder, and the stop paths set it back to null when no
     * remaining session needs it.
     */
    NTAudioRecordV2 audioRecord_ = null;
    NTAudioRecordV2Callback audioRecordCallback_ = null;
    // video encode type, 1: h264(hw) ; 2: h265(hw)
    private int videoEncodeType = 1;
    // 0: rtmp, 1: rtsp(udp), 2: rtsp(tcp)
    private int pushType = 0;
    // 0: only picture
    // 1: picture + text
    // 2: only text
    private int watemarkType = 0;
    // software encoder profile
    private int sw_video_encoder_profile = 1;
    /**
     * Selects how preview frames reach the publisher: 1 passes the raw NV21 frame with camera id
     * and orientation, and 3 posts it as layer 0 and allows the overlay thread. InitAndSetConfig
     * resets it to 3, or to 0 for pushType 1, and with 0 onPreviewFrame sends no video at all.
     */
    int video_opt_ = 3;
    /**
     * Zero means no open publisher. InitAndSetConfig opens it; it is closed and zeroed by a stop
     * path whose checks find no other session using it, or by a start method that opened it and
     * then failed.
     */
    private long publisherHandle = 0;
    /**
     * Handle of the local RTSP server from RtspServiceListener; RtspPublisherListener attaches the
     * publisher stream to it, and stopRtspService stops, closes and zeroes it.
     */
    private long rtsp_handle_ = 0;
    private boolean is_sw_vbr_mode = true; // set vbr mode for software encoder..
    private boolean is_noise_suppression = true; // 是否启用噪声抑制功能
    private boolean is_agc = false; // 是否启用自动增益补偿功能
    private boolean is_speex = false; // 是否启用Speex音频编码
    private boolean is_mute = false; //是否静音
    private float in_audio_volume_ = 1.0f; // 麦克风音量增益
    private boolean is_mirror = false; //是否镜像
    private int sw_video_encoder_speed = 3; // software encoder speed
    private boolean isRecording = false;
    /**
     * True while a recording runs unpaused: startRecording sets it true, a successful
     * pauseRecording clears it and a successful resumeRecording sets it again.
     */
    private boolean isPauseRecording = true;
    private boolean isRTSPServiceRunning = false;
    private boolean isRTSPPublisherRunning = false;
    private boolean isPushingRtsp = false;
    /**
     * Passed to the publisher with each raw frame and to the overlay thread; PORTRAIT (1) makes
     * startPost swap width and height and enables the 640x480 crop in onPreviewFrame.
     */
    private int currentOrigentation = PORTRAIT;
    private String publishURL;
    private String recDir = "/sdcard/cylavik/rec"; // 录像目录..
    private final String baseURL = "rtmp://localhost:1935/hls/stream";
    private String inputPushURL = "";
    private String printText = "推流URL:";
    Thread pushThread;
    private X264Encoder x264;
    private HandlerThread handlerThread;

    public boolean isRTSPServiceRunning() {
        return isRTSPServiceRunning;
    }

    private static final int PUBLISHER_EVENT_MSG = 1;
    private static final int PORTRAIT = 1;
    private static final int LANDSCAPE_LEFT_HOME_KEY = 3;
    /**
     * Handler() without a Looper argument binds to the Looper of the thread that constructs this
     * object, so the first getInstance call has to come from a thread that has one, such as the
     * main thread. Event text sent here by EventHandeV2 is only logged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case PUBLISHER_EVENT_MSG:
                    String msgstr = (String) message.obj;

                    String cur_event = "Event: " + msgstr;

                    Log.v(TAG, "handleMessage: cur_event = " + cur_event);

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns one shared instance; the constructor runs on the first call only.
     */
    public static SmartMediaStream getInstance() {
        if (instance == null) {
            instance = new SmartMediaStream();
        }
        return instance;
    }

    /**
     * Only stores the TextureView; createCamera later uses its SurfaceTexture as the preview
     * target and its size for front-camera mirroring, so this has to be called before
     * createCamera.
     */
    public void initMediaStream(Context context, TextureView mSurfaceView) {
        mSurfaceHolder = mSurfaceView;
    }

    /**
     * Result of InitRtspServer; while it stays 0 each call to initRtspServer builds a new
     * publisher object and tries again, and once it is nonzero later calls do nothing.
     */
    private int initRtsp = 0;

    /**
     * Creates the publisher library object, registers the client key and initializes the library's
     * RTSP server support, keeping the context that InitAndSetConfig and the audio recorder need
     * later.
     */
    public void initRtspServer(Context context) {
        if (initRtsp == 0) {
            myContext = context;

            libPublisher = new SmartPublisherJniV2();

            // set sdk key...
            String sdk_key = "YOUR_SDK_CLIENT_KEY";
            String key = "YOUR_SDK_SECRET_KEY";
            libPublisher.SmartPublisherSetSDKClientKey(sdk_key, key, 0);

            // The date format is created once here; rename_image_file_name skips renaming
            // snapshots while it is null.
            initRtsp = libPublisher.InitRtspServer(myContext);
            if (capture_image_date_format_ == null) {
                capture_image_date_format_ = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            }
        }
    }

    /**
     * Opens a publisher handle for the current videoWidth and videoHeight and configures the video
     * encoder, audio codec, noise suppression, gain, input volume, software encoder, GOP and frame
     * rate. When the open fails it returns early with publisherHandle left at 0, which
     * RtspPublisherListener tests afterwards. Because it reads videoWidth and videoHeight,
     * createCamera should have settled the preview size before any session starts.
     */
    private void InitAndSetConfig() {
        Log.i(TAG, "videoWidth: " + videoWidth + " videoHeight: " + videoHeight + " pushType:" + pushType);
        video_opt_ = 3;
        int videoCodecType = 1;
        // pushType 0 keeps video_opt_ 3 with codec type 1, pushType 1 switches video_opt_ to 0,
        // and pushType 2 keeps video_opt_ 3 with codec type 0.
        if (pushType == 1) { // RTSP_U -> udp
            video_opt_ = 0;
            videoCodecType = 1;
        } else if (pushType == 2) { // RTSP_T -> tcp
            videoCodecType = 0;
        }
        publisherHandle = libPublisher.SmartPublisherOpen(myContext, videoCodecType, video_opt_, videoWidth, videoHeight);
        if (publisherHandle == 0) {
            Log.e(TAG, "sdk open failed!");
            return;
        } else {
            Log.i(TAG, "publisherHandle=" + publisherHandle);
        }

        if (videoEncodeType == 1) {
            // Multiplying by 25 and dividing by 25 leaves the integer unchanged, so for 1920x1080
            // the rate stays 4000. The follow-up bitrate mode, quality, profile and level settings
            // are applied only when the library accepts the hardware encoder by returning 0.
            int h264HWKbps = setHardwareEncoderKbps(true, videoWidth, videoHeight) * 25 / 25;
            Log.i(TAG, "h264HWKbps: " + h264HWKbps);
            if (0 == libPublisher.SetSmartPublisherVideoHWEncoder(publisherHandle, h264HWKbps)) {
                libPublisher.SetNativeMediaNDK(publisherHandle, 0);
                libPublisher.SetVideoHWEncoderBitrateMode(publisherHandle, 1);
                libPublisher.SetVideoHWEncoderQuality(publisherHandle, 39);
                libPublisher.SetAVCHWEncoderProfile(publisherHandle, 8);
                libPublisher.SetAVCHWEncoderLevel(publisherHandle, 0x1000);
                Log.i(TAG, "Great, it supports h.264 hardware encoder!");
            }
        } else if (videoEncodeType == 2) {
            int hevcHWKbps = setHardwareEncoderKbps(false, videoWidth, videoHeight) * 25 / 25;
            Log.i(TAG, "hevcHWKbps: " + hevcHWKbps);
            if (0 == libPublisher.SetSmartPublisherVideoHevcHWEncoder(publisherHandle, hevcHWKbps)) {
                libPublisher.SetNativeMediaNDK(publisherHandle, 0);

                libPublisher.SetVideoHWEncoderBitrateMode(publisherHandle, 0);
                libPublisher.SetVideoHWEncoderQuality(publisherHandle, 39);
                Log.i(TAG, "Great, it supports hevc hardware encoder!");
            }
        }
        // Software VBR is configured whether or not a hardware encoder was accepted; for 1920x1080
        // the quality is 29 and the peak rate 3000 kb/s.
        if (is_sw_vbr_mode) {
            int quality = CalVideoQuality(videoWidth, videoHeight, true); // h264
            int bitrate_kbps = CalVbrMaxKBitRate(videoWidth, videoHeight) * 25 / 25;
            libPublisher.SmartPublisherSetSwVBRMode(publisherHandle, 1, quality, bitrate_kbps);

        }

        // Events for this handle arrive in EventHandeV2, which also performs the recording-file
        // and snapshot renames.
        libPublisher.SetSmartPublisherEventCallbackV2(publisherHandle, new EventHandeV2());

        if (1 == video_opt_) {
            if (watemarkType == 0 || watemarkType == 1 || watemarkType == 2) {
            } else {
                Log.i(TAG, "no watermark settings..");
            }
        }

        // Audio codec type 1 by default; with is_speex set, type 2 with encoder quality 8.
        if (!is_speex) {
            libPublisher.SmartPublisherSetAudioCodecType(publisherHandle, 1);
        } else { // speex
            libPublisher.SmartPublisherSetAudioCodecType(publisherHandle, 2);
            libPublisher.SmartPublisherSetSpeexEncoderQuality(publisherHandle, 8);
        }

        //Set enable noise suppression or not ..
        libPublisher.SmartPublisherSetNoiseSuppression(publisherHandle, is_noise_suppression ? 1 : 0);

        //Set enable agc or not ..
        libPublisher.SmartPublisherSetAGC(publisherHandle, is_agc ? 1 : 0);

        libPublisher.SmartPublisherSetInputAudioVolume(publisherHandle, 0, in_audio_volume_);

        libPublisher.SmartPublisherSetSWVideoEncoderProfile(publisherHandle, sw_video_encoder_profile);

        libPublisher.SmartPublisherSetSWVideoEncoderSpeed(publisherHandle, sw_video_encoder_speed);

        //set gop..
        libPublisher.SmartPublisherSetGopInterval(publisherHandle, 25);

        libPublisher.SmartPublisherSetFPS(publisherHandle, 25);

        // A user-data queue size of 3; a nonzero return is only logged and configuration is
        // otherwise complete.
        if (0 != libPublisher.SmartPublisherSetPostUserDataQueueMaxSize(publisherHandle, 3, 0)) {
            Log.e(TAG, "Failed to SetPostUserDataQueueMaxSize..");
        }
    }

    /**
     * Only stores the size; it takes effect at the next createCamera, which may replace it with a
     * supported preview size, and at the next InitAndSetConfig.
     */
    public void updateResolution(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * Picks the range with the highest upper bound and, among equal upper bounds, the highest
     * lower bound: from [15000,30000] and [30000,30000] the second wins. An empty list returns
     * {0,0}. Values are in the Camera API's thousandths of a frame per second.
     */
    public static int[] determineMaximumSupportedFramerate(Camera.Parameters parameters) {
        int[] maxFps = new int[]{0, 0};
        List<int[]> supportedFpsRanges = parameters.getSupportedPreviewFpsRange();
        for (Iterator<int[]> it = supportedFpsRanges.iterator(); it
                .hasNext(); ) {
            int[] interval = it.next();
            if (interval[1] > maxFps[1]
                    || (interval[0] > maxFps[0] && interval[1] == maxFps[1])) {
                maxFps = interval;
            }
        }
        return maxFps;
    }
    /**
     * Receives native publisher events, builds a status string for each known id and sends it to
     * handler, which logs it; an unknown id still sends an empty string.
     */
    class EventHandeV2 implements NTSmartEventCallbackV2 {
        @Override
        public void onNTSmartEventCallbackV2(long handle, int id, long param1, long param2, String param3, String param4, Object param5) {
            Log.i(TAG, "EventHandeV2: handle=" + handle + " id:" + id);
            String result = "";

            switch (id) {
                case 0x02000001:
                    result = "开始..";
                    break;
                case 0x02000002:
                    result = "连接中..";
                    break;
                case 0x02000003:
                    result = "连接失败..";
                    break;
                case 0x02000004:
                    result = "连接成功..";
                    break;
                case 0x02000005:
                    result = "连接断开..";
                    break;
                case 0x02000006:
                    result = "关闭..";
                    break;
                case 0x02000007:
                    result = "开始一个新的录像文件 : " + param3;
                    break;
                case 0x02000008:
                    // Renames the finished recording from the library's path in param3 to the path
                    // given to startRecording, then asks DnUtil to register the renamed file.
                    // mRecordFile has to be set, which startRecording does before starting the
                    // recorder.
                    String newRecFileNmae = mRecordFile.getAbsolutePath();
                    result = "已生成一个录像文件 : " + param3 + "\n -> 文件重命名为 ：" + newRecFileNmae;
                    DnUtil.Companion.renameFile(param3, newRecFileNmae);
                    DnUtil.Companion.updateSystemLibFile(mRecordFile.getAbsolutePath(), myContext);

                    break;
                case 0x02000009:
                    result = "发送时延: " + param1 + " 帧数:" + param2;
                    break;
                case 0x0200000A:
                    result = "快照: " + param1 + " 路径：" + param3;
                    // param1 of 0 marks a successful snapshot; param2 is then used as the capture
                    // time in milliseconds to rename the file.
                    if (0 == param1) {
                        rename_image_file_name(param3, param2);
                        result += "截取快照成功.., 用户数据:" + param4;
                    } else {
                        result += "截取快照失败..";
                    }
                    break;
                case 0x0200000B:
                    result = "RTSP服务URL: " + param3;
                    break;
                case 0x0200000C:
                    result = "RTSP status code received, codeID: " + param1 + ", RTSP URL: " + param3;
                    break;
                case 0x0200000D:
                    result = "服务器不支持RTSP推送, 推送的RTSP URL: " + param3;
                    break;

                default:
                    break;
            }

            Log.i(TAG, "当前回调状态：" + result);
            Message message = new Message();
            message.what = PUBLISHER_EVENT_MSG;
            message.obj = result;
            handler.sendMessage(message);
        }
    }

    private SimpleDateFormat capture_image_date_format_;

    /**
     * Renames a snapshot to its capture time formatted as yyyyMMddHHmmssSSS, keeping its directory
     * and extension. It does nothing for a null or empty name, a time below 1, a missing date
     * format, or a file that is absent, not a regular file, unreadable or empty. Failures are
     * logged, not thrown.
     */
    private void rename_image_file_name(String file_name, long file_date_time_ms) {
        if (file_name == null || file_name.isEmpty()) {
            return;
        }
        if (file_date_time_ms >= 1 && capture_image_date_format_ != null) {
            try {
                File image_file = new File(file_name);
                if (!image_file.exists() || !image_file.isFile() || !image_file.canRead() || image_file.length() < 1) {
                    return;
                }

                // The extension is everything after the last dot anywhere in the path; a path
                // without a dot gets a new name with no extension.
                String image_ext = null;
                int pos = file_name.lastIndexOf('.');
                if (pos > -1) {
                    image_ext = file_name.substring(pos + 1);
                }

                Date datetime_s = new Date(file_date_time_ms);

                String newfile_name = capture_image_date_format_.format(datetime_s);
                if (image_ext != null && !image_ext.isEmpty()) {
                    newfile_name += ".";
                    newfile_name += image_ext;
                }

                // The new file stays in the original directory; renameTo reports failure through
                // its return value, which only selects the log line.
                File newfile = new File(image_file.getParent(), newfile_name);
                if (image_file.renameTo(newfile)) {
                    Log.i(TAG, "rename image file name ok, file_name:" + file_name + ", new:" + newfile_name);
                } else {
                    Log.e(TAG, "rename image file name failed, file_name:" + file_name);
                }

            } catch (Exception ex) {
                Log.e(TAG, "rename_image_file_name Exception:", ex);
            }
        }
    }

    private static final int BACK = 2;
    private static final int FRONT = 1;
    private int mDgree;
    Camera mCamera;
    /**
     * Requested preview size and nominal frame rate. createCamera replaces width and height with a
     * supported size when the request is not available, and the encoder, crop logic, overlay and
     * picture size all read the resulting values.
     */
    int videoWidth = 1920, videoHeight = 1080, framerate = 30;
    int mCameraId = 0;
    int bitrate;
    private int frameCount = 0;
    private boolean isCameraBack = true;
    boolean mChannelOpen = false;
    private boolean mSWCodec;
    private boolean mPortraitScreen = true;
    /**
     * Base rotation in degrees, before createCamera adds the front-camera offset and subtracts
     * mDgree.
     */
    private int orientation = 270;

    public void setDgree(int dgree) {
        mDgree = dgree;
    }

    /**
     * Opens camera mCameraId and sets rotation, preview format, frame-rate range, exposure,
     * preview size and display orientation, then binds the camera to the TextureView from
     * initMediaStream. It does not start the preview; startPreview does that and installs the
     * frame callback. Any exception releases the camera and returns false.
     */
    public boolean createCamera() {
        try {
            mCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mCamera.getParameters();

            int[] maxFps = determineMaximumSupportedFramerate(parameters);
            Log.e(TAG, "initCamera: 摄像头最大帧率范围 [" + maxFps[0] + "," + maxFps[1] + "]");

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, cameraInfo);
            //旋转角度
            int degrees = orientation;
            if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                degrees += 180;
            }
            // With orientation 270 and mDgree 90, a back camera gets (270 + 360 - 90) % 360 = 180,
            // and a front camera, with 180 added, gets (450 + 360 - 90) % 360 = 0. The front
            // offset applies when mCameraId equals CAMERA_FACING_FRONT.
            parameters.setRotation((degrees + 360 - this.mDgree) % 360);

            mSWCodec = false;

            // NV21 is the layout onPreviewFrame hands to the publisher: a full-size Y plane
            // followed by interleaved V/U samples at half resolution, 12 bits per pixel in total.
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<int[]> fpsRangeslist = parameters.getSupportedPreviewFpsRange();

            Iterator it = fpsRangeslist.iterator();


            int[] desiredFpsRange = null;
            while (it.hasNext()) {
                int[] k = (int[]) it.next();
                Log.d(TAG, "initCamera: 摄像头帧率范围 = [" + k[0] + "," + k[1] + "]");
                // Keeps the last range in list order whose upper bound is at most 30000, that is
                // 30 fps; the first listed range is the fallback when every range is faster.
                if (k[1] <= 30000) {
                    desiredFpsRange = k;
                }
            }

            if (desiredFpsRange != null) {
                Log.e(TAG, "initCamera: 选择相关的范围 desiredFpsRange = [" + desiredFpsRange[0] + "," + desiredFpsRange[1] + "]");
                parameters.setPreviewFpsRange(desiredFpsRange[0], desiredFpsRange[1]);
            } else {
                Log.e(TAG, "initCamera: 选择相关的范围 desiredFpsRange = [" + fpsRangeslist.get(0)[0] + "," + fpsRangeslist.get(0)[1] + "]");
                parameters.setPreviewFpsRange(fpsRangeslist.get(0)[0], fpsRangeslist.get(0)[1]);
            }
            // This first apply covers format, rotation and frame-rate range; the exposure and
            // preview size set below take effect only with the second setParameters.
            mCamera.setParameters(parameters);

            // 设置Camera自动曝光...
            int minexp = parameters.getMinExposureCompensation();
            int maxexp = parameters.getMaxExposureCompensation();
            int exposure = 0;
            // Uses the midpoint of the compensation range: -12..12 gives 0 and -2..4 gives 1. When
            // both bounds are 0 the device offers no compensation and nothing is set.
            if (minexp != 0 || maxexp != 0) {
                exposure = (minexp + maxexp) / 2;
                parameters.setExposureCompensation(exposure);
            }

            boolean is_size_found = false;
            List<Camera.Size> cameraSizes = parameters.getSupportedPreviewSizes();
            for (Iterator<Camera.Size> itsize = cameraSizes.iterator(); itsize.hasNext(); ) {
                Camera.Size k = itsize.next();
                Log.d(TAG, "initCamera: 摄像支持头分辨率 = [" + k.width + "," + k.height + "]");
                if (videoWidth == k.width && videoHeight == k.height) {
                    is_size_found = true;
                }
            }
            // Without an exact match the last size in the supported list is used and written back
            // into videoWidth and videoHeight, so encoding, cropping and the overlay match what
            // the camera delivers. The fragment's size fields are updated in both cases.
            if (is_size_found) {
                Log.d(TAG, "initCamera: 摄像选择分辨率 = [" + videoWidth + "," + videoHeight + "]");
                parameters.setPreviewSize(videoWidth, videoHeight);
            } else {
                Log.d(TAG, "initCamera: 摄像选择分辨率 = [" + cameraSizes.get(cameraSizes.size() - 1).width + "," + cameraSizes.get(cameraSizes.size() - 1).height + "]");
                videoWidth = cameraSizes.get(cameraSizes.size() - 1).width;
                videoHeight = cameraSizes.get(cameraSizes.size() - 1).height;
                parameters.setPreviewSize(videoWidth, videoHeight);
            }
            CameraDnPushFragment.Companion.setMWidth(videoWidth);
            CameraDnPushFragment.Companion.setMHeight(videoHeight);
            mCamera.setParameters(parameters);

            // Same angle as the rotation above, with the terms in a different order.
            mCamera.setDisplayOrientation((degrees - this.mDgree + 360) % 360); // 设置Camera显示方向
            //判断是不是前置摄像头 设置镜像
            Camera.CameraInfo cameras = new Camera.CameraInfo();
            Log.e(TAG, "initCamera: 判断前后摄像头 cameraInfo.facing = " + cameras.facing);
            Camera.getCameraInfo(mCameraId, cameras);
            // Front-facing cameras get a horizontal flip of the TextureView about its centre; the
            // centre comes from the view's current size, so a view not yet laid out (size 0) is
            // flipped about point (0,0).
            if (cameras.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Matrix matrix = new Matrix();
                matrix.postScale(-1, 1, mSurfaceHolder.getWidth() / 2f, mSurfaceHolder.getHeight() / 2f);
                mSurfaceHolder.setTransform(matrix);
            }

            mCamera.setPreviewTexture(mSurfaceHolder.getSurfaceTexture());
        } catch (Exception e) {
            // On failure the camera is released through destroyCamera so that a later createCamera
            // can open it again.
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String log = writer.toString();
            destroyCamera();
            e.printStackTrace();
            Util.showDbgMsg("Warn", "Create camera failed!");
            return false;
        }

        return true;
    }

    /**
     * ftp counts frames in the current one-second window, sun counts elapsed windows and
     * ftpLastTime marks the window start; only insertFrame updates them.
     */
    int ftp = 0, sun = 0;
    long ftpLastTime = 0;

    //回调帧
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Synchronizes on the anonymous callback object, so it serializes overlapping calls of
            // this callback only, not other methods of the outer class. Every 3000 frames it
            // requests a garbage collection and restarts the count.
            synchronized (this) {
                frameCount++;
                if (frameCount >= 3000) {
                    Log.i("OnPre", "gc+");
                    System.gc();
                    Log.i("OnPre", "gc-");
                    frameCount = 0;
                }
                // A null frame still queues a replacement buffer so the pool does not shrink. The
                // size rounds the width up to the next multiple of 32 strictly above it: 1920x1080
                // NV21 gives 1952 * 1080 * 12 / 8 = 3,162,240 bytes.
                if (null == data || null == camera) {
                    if (null != camera) {
                        Camera.Parameters params = camera.getParameters();
                        Camera.Size size = params.getPreviewSize();
                        int format = params.getPreviewFormat();
                        byte[] buf = new byte[(((size.width | 0x1f) + 1) * size.height * ImageFormat.getBitsPerPixel(format) / 8)];
                        camera.addCallbackBuffer(buf);
                    }
                    return;
                }
                // Frames reach the publisher only while some session is active; otherwise they are
                // just counted and handed back to the camera.
                if (isRTSPPublisherRunning || isRecording || isPushingRtsp) {
                    if (1 == video_opt_) {
                        int dataLen = data.length;
                        // data is input NV21
                        libPublisher.SmartPublisherOnCaptureVideoData(publisherHandle, data, dataLen, mCameraId, currentOrigentation);
                    } else if (3 == video_opt_) {
                        // Mirroring applies only when is_mirror is set and the camera id equals
                        // the front-facing constant: portrait flips up-down, other orientations
                        // flip left-right.
                        int pic_width = videoWidth;
                        int pic_height = videoHeight;

                        int mirror_ud = 0;
                        int mirror_lr = 0;

                        if (!is_mirror) {
                            mirror_ud = 0;
                            mirror_lr = 0;
                        } else {
                            if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) { // 前置摄像头，镜像翻转
                                if (PORTRAIT == currentOrigentation) {
                                    mirror_ud = 1;
                                    mirror_lr = 0;
                                } else {
                                    mirror_ud = 0;
                                    mirror_lr = 1;
                                }
                            }
                        }

                        // Both planes are addressed inside the same array: Y starts at offset and
                        // the interleaved VU plane at width * height, each with a stride of the
                        // frame width.
                        int y_stride = videoWidth;
                        int u_stride = videoWidth;

                        int offset = 0;
                        int offset_u = videoWidth * videoHeight;

                        // 640x480 portrait posts only the middle 368 rows: Y skips 56 rows (640 *
                        // 56 = 35,840 bytes) and VU skips 28 rows because that plane has half as
                        // many, so 56 + 368 + 56 = 480. LayerPostThread.startPost uses the same
                        // 368 as its layer width.
                        if (640 == videoWidth && 480 == videoHeight && PORTRAIT == currentOrigentation) {
                            offset = videoWidth * 56;
                            offset_u += videoWidth * 28;
                            pic_height = 368;
                        }

                        libPublisher.PostLayerImageNV21ByteArray(publisherHandle, 0, 0, 0,
                                data, offset, y_stride, data, offset_u, u_stride,
                                pic_width, pic_height, mirror_ud, mirror_lr, 0, 0, 0, 0);
                    }
                }

                // The buffer has to be returned with addCallbackBuffer after use: with
                // setPreviewCallbackWithBuffer the camera only fills queued buffers, so frames
                // would stop once the four initial buffers were consumed.
                insertFrame();
                camera.addCallbackBuffer(data);
            }

        }

    };

    /**
     * Starts the preview, tries autofocus once, queues four frame buffers and installs the
     * callback; it does nothing without a camera. At 1920x1080 NV21 each buffer holds 1920 * 1080
     * * 12 / 8 = 3,110,400 bytes. An autofocus exception is logged and shown but does not stop the
     * preview.
     */
    public synchronized void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
            try {
                mCamera.autoFocus(null);
            } catch (Exception e) {
                Log.i(TAG, "auto foucus fail");
                Util.showDbgMsg("Warn", "Camera auto foucus failed!");
            }
            int previewFormat = mCamera.getParameters().getPreviewFormat();
            Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
            int size = previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(previewFormat) / 8;
            for (int i = 0; i < 4; i++) {
                mCamera.addCallbackBuffer(new byte[size]);
            }
            mCamera.setPreviewCallbackWithBuffer(previewCallback);
        }
    }

    /**
     * Counts frames per one-second window and logs the count once every fifth window; the first
     * call, with ftpLastTime still 0, closes a window immediately.
     */
    private void insertFrame() {
        ftp += 1;
        long ntp = System.currentTimeMillis();
        if (ntp - ftpLastTime >= 1000) {
            sun++;
            if (sun >= 5) {
                Log.v(TAG, "ftp PreviewFrame 帧率（ftp/s）= " + ftp);
                sun = 0;
            }
            ftp = 0;
            ftpLastTime = ntp;
        }
    }

    /**
     * Stops frame delivery and removes the callback; the camera stays open until destroyCamera.
     */
    public synchronized void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallbackWithBuffer(null);
        }
    }

    public Camera getCamera() {
        return mCamera;
    }

    /**
     * Chooses the next camera by facing: when mCameraId equals the front-facing constant it takes
     * the first back-facing camera, otherwise the first front-facing one. The old camera is
     * released before createCamera opens the new id, and the preview is restarted with fresh
     * buffers. If no camera matches, nothing is reopened.
     */
    public void switchCamera() {
        isCameraBack = !isCameraBack;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    mCameraId = i;
                    createCamera();
                    startPreview();
                    return;
                }
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
                mCameraId = i;
                createCamera();
                startPreview();
                return;
            }
        }
    }

    /**
     * Also releases the shared MuxerManager; an exception from release is ignored and mCamera
     * becomes null either way.
     */
    public synchronized void destroyCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            MuxerManager.getInstance().releaseManager();
            try {
                mCamera.release();
            } catch (Exception e) {
            }
            mCamera = null;
        }
    }

    /**
     * Reports the same flag as isRTSPServiceRunning: true only after RtspServiceListener started
     * the server and until stopRtspService.
     */
    public boolean isOpen() {
        return isRTSPServiceRunning;
    }

    /**
     * Creates the shared recorder when needed, registers a new PCM callback and starts capture at
     * 44100 Hz mono after probing that configuration. When the probe fails the recorder object
     * remains but is neither started nor given the callback, so no audio reaches the publisher;
     * the stop paths still call Stop on it and set it to null.
     */
    void CheckInitAudioRecorder() {
        if (audioRecord_ == null) {
            audioRecord_ = new NTAudioRecordV2(myContext);
        }

        if (audioRecord_ != null) {
            Log.i(TAG, "CheckInitAudioRecorder call audioRecord_.start()+++...");
            audioRecordCallback_ = new NTAudioRecordV2CallbackImpl();
            // 检查指定的采样率是否被支持
            int sampleRate = 44100;
            int channelConfig = AudioFormat.CHANNEL_IN_MONO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

            boolean isSampleRateSupported = isSampleRateSupported(sampleRate, channelConfig, audioFormat);

            if (isSampleRateSupported) {
                audioRecord_.AddCallback(audioRecordCallback_);
                audioRecord_.Start(sampleRate, 1);
            } else {
                // 处理不支持的情况，例如提示用户或使用默认值
                Log.e("AudioRecord", "处理不支持的情况，例如提示用户或使用默认值 Sample rate " + sampleRate + " Hz is not supported on this device.");
            }
            Log.i(TAG, "CheckInitAudioRecorder call audioRecord_.start()---...");
        }
    }


    /**
     * 检查指定的采样率是否被支持..
     */
    public boolean isSampleRateSupported(int sampleRate, int channelConfig, int audioFormat) {
        // Probes a capture configuration: getMinBufferSize returns ERROR_BAD_VALUE for parameters
        // it rejects, and otherwise a temporary AudioRecord has to reach STATE_INITIALIZED. The
        // probe object is released at once, and an exception from its constructor yields false.
        boolean isSupported = false;

        // 获取最小缓冲大小
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        if (minBufferSize != AudioRecord.ERROR_BAD_VALUE) {
            // 尝试创建AudioRecord实例以检查是否支持
            try {
                AudioRecord tempRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, minBufferSize);
                // 如果能创建实例，说明采样率被支持
                if (tempRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    isSupported = true;
                }
                // 释放资源
                tempRecord.release();
            } catch (Exception e) {
                isSupported = false;
            }
        }
        return isSupported;
    }


    /**
     * Points the library's recorder at recDir and sets a file size limit of 1024 * 6 in the
     * library's units. It returns silently without a handle or a directory and stops at the first
     * failing call. It has to run after InitAndSetConfig and before SmartPublisherStartRecorder.
     */
    void ConfigRecorderParam() {
        if (null == libPublisher || publisherHandle == 0) {
            return;
        }

        if (null == recDir || recDir.isEmpty()) {
            return;
        }

        int ret = libPublisher.SmartPublisherCreateFileDirectory(recDir);
        if (ret == 0) {
            ret = libPublisher.SmartPublisherSetRecorderDirectory(publisherHandle, recDir);
            if (ret != 0) {
                Log.e(TAG, "Set record dir failed , path:" + recDir);
                return;
            }
            Log.e(TAG, "配置开始 SmartPublisherSetRecorderFileMaxSize failed." + "========= 1024 * 6");
            ret = libPublisher.SmartPublisherSetRecorderFileMaxSize(publisherHandle, 1024 * 6);
            if (ret != 0) {
                Log.e(TAG, "SmartPublisherSetRecorderFileMaxSize failed.");
                return;
            }
            Log.e(TAG, "配置成功 SmartPublisherSetRecorderFileMaxSize failed." + "========= 1024 * 6");

        } else {
            Log.e(TAG, "Create record dir failed, path:" + recDir);
        }
    }

    /**
     * watemarkType 1 or 2 means text layers and 0 or 1 means a picture layer, so type 1 has both.
     */
    private boolean isHasTextWatermark() {
        if (1 == watemarkType || 2 == watemarkType) {
            return true;
        }
        return false;
    }

    private boolean isHasPictureWatermark() {
        if (1 == watemarkType || 0 == watemarkType) {
            return true;
        }
        return false;
    }

    private LayerPostThread layer_post_thread_ = null;

    /**
     * At most one overlay thread exists, and only in video_opt_ 3 mode, where video is posted as
     * layers; the second and third sessions to start find it running and leave it alone.
     */
    private void startLayerPostThread() {
        if (3 == video_opt_ && layer_post_thread_ == null) {
            layer_post_thread_ = new LayerPostThread();
            layer_post_thread_.startPost(publisherHandle, videoWidth, videoHeight, currentOrigentation,
                    isHasTextWatermark(), isHasPictureWatermark());
        }
    }

    private void stopLayerPostThread() {
        if (layer_post_thread_ != null) {
            layer_post_thread_.stopPost();
            layer_post_thread_ = null;
        }
    }

    /**
     * Stops the push, then the publish, then the server. stopPushRtsp runs while
     * isRTSPPublisherRunning is still true, so it leaves the handle open and stopRtspPublisher
     * closes it; afterwards all three RTSP flags are cleared.
     */
    public void stopRtspService() {
        Log.e(TAG, "stopRtspService: 开始停止rtsp服务 rtsp =======================================");
        stopPushRtsp();
        stopRtspPublisher();
        if (libPublisher != null) {
            libPublisher.StopRtspServer(rtsp_handle_);
            libPublisher.CloseRtspServer(rtsp_handle_);
            rtsp_handle_ = 0;
        }
        isPushingRtsp = false;
        isRTSPPublisherRunning = false;
        isRTSPServiceRunning = false;
    }

    /**
     * Stops the RTSP stream; the overlay thread, the audio recorder and the publisher handle are
     * released only when no recording still needs them.
     */
    private void stopRtspPublisher() {
        if (!isRecording) {
            stopLayerPostThread();
        }

        if (!isRecording && audioRecord_ != null) {
            Log.i(TAG, "stopRtspPublisher, call audioRecord_.StopRecording..");
            audioRecord_.Stop();
            if (audioRecordCallback_ != null) {
                audioRecord_.RemoveCallback(audioRecordCallback_);
                audioRecordCallback_ = null;
            }
            audioRecord_ = null;
        }

        if (libPublisher != null) {
            libPublisher.StopRtspStream(publisherHandle);
        }

        if (!isRecording && publisherHandle != 0) {
            if (libPublisher != null) {
                libPublisher.SmartPublisherClose(publisherHandle);
                publisherHandle = 0;
            }
        }
    }

    /**
     * Stops the RTSP push; the handle is closed only when neither a recording nor an RTSP publish
     * is active.
     */
    private void stopPushRtsp() {
        if (!isRecording) {
            stopLayerPostThread();
        }

        if (!isRecording && audioRecord_ != null) {
            Log.i(TAG, "stopPushRtsp, call audioRecord_.StopRecording..");
            audioRecord_.Stop();
            if (audioRecordCallback_ != null) {
                audioRecord_.RemoveCallback(audioRecordCallback_);
                audioRecordCallback_ = null;
            }
            audioRecord_ = null;
        }

        if (libPublisher != null) {
            libPublisher.StopPushRtsp(publisherHandle);
        }

        if (!isRecording && !isRTSPPublisherRunning && publisherHandle != 0) {
            if (libPublisher != null) {
                libPublisher.SmartPublisherClose(publisherHandle);
                publisherHandle = 0;
            }
        }
    }

    /**
     * Reposts the overlay picture as layer 4 about every 400 ms until stopPost; width_ and height_
     * are the layer canvas size after orientation handling. The run loop calls only
     * postPictureLayer and, when flagged, RemoveLayer for the rectangle.
     */
    class LayerPostThread extends Thread {
        private final int update_interval = 400;
        /**
         * The volatile flags are written by caller threads in startPost, stopPost, enableText and
         * enablePicture and read by the loop, so changes become visible without locking.
         */
        private volatile boolean is_exit_ = false;
        private long handle_ = 0;
        private int width_ = 0;
        private int height_ = 0;
        private volatile boolean is_text_ = false;
        private volatile boolean is_picture_ = false;
        private volatile boolean clear_flag_ = false;

        /**
         * Overlay layer indices on the publisher; index 0 is the camera image that onPreviewFrame
         * posts.
         */
        private final int timestamp_index_ = 1;
        private final int text1_index_ = 2;
        private final int text2_index_ = 3;
        private final int picture_index_ = 4;
        private final int rectangle_index_ = 5;

        /**
         * Direct buffers reused between posts and replaced when a larger bitmap arrives; they are
         * cleared when the thread starts and ends.
         */
        ByteBuffer text_timestamp_buffer_ = null;
        ByteBuffer rectangle_buffer_ = null;

        @Override
        public void run() {
            text_timestamp_buffer_ = null;
            rectangle_buffer_ = null;

            // startPost sets handle_ before start(), so a zero handle means nothing to post and
            // the thread ends at once.
            if (0 == handle_) {
                return;
            }

            while (!is_exit_) {
                long start_ts = SystemClock.elapsedRealtime();

                // enableText or enablePicture sets clear_flag_; the next pass removes the
                // rectangle layer when text or picture is now off.
                if (clear_flag_) {
                    clear_flag_ = false;
                    if (!is_text_ || !is_picture_) {
                        libPublisher.RemoveLayer(handle_, rectangle_index_);
                    }
                }

                postPictureLayer(picture_index_, 0, 8);

                long stop_ts = SystemClock.elapsedRealtime();

                int cost_ts = (int) (stop_ts - start_ts);

                // The time spent posting is subtracted so each pass begins about 400 ms after the
                // previous one began.
                waitSleep(cost_ts);
            }

            text_timestamp_buffer_ = null;
            rectangle_buffer_ = null;
        }

        /**
         * Sleeps the rest of the 400 ms interval in 50 ms steps so that stopPost is noticed within
         * about 50 ms. With sleep_time 130 the remaining 270 ms become five 50 ms sleeps and a
         * final 20 ms; a pass that took 400 ms or more skips sleeping. An interrupt ends the wait
         * early.
         */
        private void waitSleep(int sleep_time) {
            try {
                if (is_exit_) {
                    return;
                }

                if (sleep_time >= update_interval) {
                    return;
                }

                long left_time = (update_interval - sleep_time);

                int sleep_count = 50;
                int loop_count = (int) (left_time / sleep_count);
                int loop_reserve = (int) (left_time % sleep_count);

                for (int loop = 0; loop < loop_count; ++loop) {
                    Thread.sleep(sleep_count); // 50 ms
                    if (is_exit_) {
                        break;
                    }
                }

                if (!is_exit_ && loop_reserve > 0) {
                    Thread.sleep(loop_reserve);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Font size by layer width: 1080 or more gives 64, 720 gives 50, 480 gives 30, 360 gives
         * 26, 240 gives 20 and anything narrower 18.
         */
        private float getFontSize() {
            if (width_ >= 1080) {
                return 64;
            } else if (width_ >= 720) {
                return 50;
            } else if (width_ >= 480) {
                return 30;
            } else if (width_ >= 360) {
                return 26;
            } else if (width_ >= 240) {
                return 20;
            } else {
                return 18;
            }
        }

        /**
         * A new formatter per call, with one-second resolution.
         */
        private String makeTimestampString() {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.format(date);
        }

        /**
         * Renders one line of text into a transparent ARGB_8888 bitmap sized to the text; returns
         * null for null or empty text and clamps the size to 8..500. With is_stroke the outline is
         * drawn first in stroke_color and the fill is drawn over it in font_color.
         */
        private Bitmap makeTextBitmap(String text_str, float font_size, int font_color, boolean is_stroke, int stroke_color, boolean is_bold) {
            if (null == text_str || text_str.isEmpty()) {
                return null;
            }

            if (font_size < 8) {
                font_size = 8;
            }

            if (font_size > 500) {
                font_size = 500;
            }

            Paint paint = new Paint();//建立画笔
            paint.setTextSize(font_size);//字体大小
            if (is_bold) {
                paint.setFakeBoldText(true);//设置是否为粗体文字
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            paint.setAntiAlias(true);//设置画笔的锯齿效果

            if (is_stroke) {
                paint.setStyle(Paint.Style.STROKE);

                int stroke_width = 2;
                paint.setStrokeWidth(stroke_width);
            }

            paint.setSubpixelText(true);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));


            // Width and height are padded, truncated to int and rounded up to even: a 72 px font
            // gives height (int)(2 + 72 + 2 + 0.5) = 76, already even, and 78 with stroke.
            int text_width = align((int) (2.f + paint.measureText(text_str) + 0.5f), 2);
            int text_height = align((int) (2.f + font_size + 2.f + 0.5f), 2);

            if (is_stroke) {
                text_height += 2;
            }

            Bitmap bitmap = Bitmap.createBitmap(text_width, text_height, Bitmap.Config.ARGB_8888);

            bitmap.eraseColor(Color.argb(0, 0, 0, 0));


            Canvas canvas = new Canvas(bitmap);//建立画布

            float text_left = 1.f;
            // The baseline sits at 0.75 of the font size plus 4 px, and 3 px lower with stroke: 58
            // for a 72 px font, or 61 with stroke.
            float text_top = font_size * 0.75f + 4.f;

            if (is_stroke) {
                text_top += 3.f;
            }

            if (is_stroke) {
                paint.setColor(stroke_color);
                canvas.drawText(text_str, text_left, text_top, paint);
            }

            // Resets stroke width and style so the second draw fills the glyphs instead of
            // outlining them again.
            paint.setStrokeWidth(0);
            paint.setColor(font_color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text_str, text_left, text_top, paint);

            return bitmap; // 返回创建的bitmap
        }

        /**
         * Posts the bitmap from BitmapOsdUtil.createBitmapList as an RGBA layer at left/top and
         * returns its height so a caller can stack the next layer below it; 0 means nothing was
         * posted.
         */
        private int postTimestampLayer(int layer_index, int left, int top) {
            Bitmap text_bitmap = BitmapOsdUtil.Companion.getInstance().createBitmapList();
            if (null == text_bitmap) {
                return 0;
            }

            int bw = text_bitmap.getWidth();
            int bh = text_bitmap.getHeight();

            // copyPixelsToBuffer advances the position, so the buffer is rewound before reuse, and
            // replaced when it is smaller than the new bitmap.
            if (text_timestamp_buffer_ != null) {
                text_timestamp_buffer_.rewind();
                if (text_timestamp_buffer_.remaining() < text_bitmap.getByteCount()) {
                    text_timestamp_buffer_ = null;
                }
            }

            if (null == text_timestamp_buffer_) {
                text_timestamp_buffer_ = ByteBuffer.allocateDirect(text_bitmap.getByteCount());
            }

            text_bitmap.copyPixelsToBuffer(text_timestamp_buffer_);

            int rowBytes = text_bitmap.getRowBytes();

            libPublisher.PostLayerImageRGBA8888ByteBuffer(handle_, layer_index, left, top,
                    text_timestamp_buffer_, 0, rowBytes, bw, bh, 0, 0, 0, 0, 0, 0);

            // The bitmap is recycled after posting, so the provider has to hand out a fresh bitmap
            // on each call.
            text_bitmap.recycle();

            return bh;
        }

        /**
         * Renders a fixed label 8 px larger than getFontSize in colour (200, 250, 0), posts it at
         * left/top and returns its height; a new direct buffer is allocated on each call.
         */
        private int postText1Layer(int layer_index, int left, int top) {
            final int white_color = Color.argb(255, 200, 250, 000);

            float font_size = 8 + getFontSize();

            boolean is_stroke = false;
            Bitmap text_bitmap = makeTextBitmap("文本水印一", font_size, white_color, is_stroke, 0, false);
            if (null == text_bitmap) {
                return 0;
            }

            int bw = text_bitmap.getWidth();
            int bh = text_bitmap.getHeight();

            ByteBuffer camera_byte_buffer = ByteBuffer.allocateDirect(text_bitmap.getByteCount());

            text_bitmap.copyPixelsToBuffer(camera_byte_buffer);

            int rowBytes = text_bitmap.getRowBytes();

            libPublisher.PostLayerImageRGBA8888ByteBuffer(handle_, layer_index, left, top,
                    camera_byte_buffer, 0, rowBytes, bw, bh, 0, 0, 0, 0, 0, 0);

            text_bitmap.recycle();

            return bh;
        }

        /**
         * Places a bold white label with a black outline flush with the bottom-right corner: left
         * = width_ - bw and top = height_ - bh, so a 1080-wide canvas and a 300 px bitmap give
         * left 780.
         */
        private void postText2Layer(int layer_index) {
            final int white_color = Color.argb(255, 255, 255, 255); //0xFFFFFFFF;
            final int black_color = Color.argb(255, 0, 0, 0);

            float font_size = 12 + getFontSize();

            boolean is_stroke = true;
            boolean is_bold = true;
            Bitmap text_bitmap = makeTextBitmap("文本水印二", font_size, white_color, is_stroke, black_color, is_bold);
            if (null == text_bitmap) {
                return;
            }

            int bw = text_bitmap.getWidth();
            int bh = text_bitmap.getHeight();

            ByteBuffer camera_byte_buffer = ByteBuffer.allocateDirect(text_bitmap.getByteCount());
            text_bitmap.copyPixelsToBuffer(camera_byte_buffer);

            int rowBytes = text_bitmap.getRowBytes();

            int left = width_ - bw;
            int top = height_ - bh;

            libPublisher.PostLayerImageRGBA8888ByteBuffer(handle_, layer_index, left, top,
                    camera_byte_buffer, 0, rowBytes, bw, bh, 0, 0, 0, 0, 0, 0);

            text_bitmap.recycle();
        }

        /**
         * Exceptions from the OSD provider are printed and become null, which postPictureLayer
         * treats as nothing to post.
         */
        private Bitmap getAssetsBitmap() {
            Bitmap bmp = null;
            try {
                bmp = BitmapOsdUtil.Companion.getInstance().getBitmap();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bmp;
        }

        /**
         * Posts the current OSD bitmap at left/top and returns its height, or 0 when there is no
         * bitmap or it is smaller than 2x2. Unlike the text layers the bitmap is not recycled
         * here, and a new direct buffer is allocated on each pass.
         */
        private int postPictureLayer(int layer_index, int left, int top) {
            Bitmap bitmap = getAssetsBitmap();
            if (null == bitmap) {
                Log.e(TAG, "postPitcureLayer getAssetsBitmap is null");
                return 0;
            }

            ByteBuffer camera_byte_buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());

            bitmap.copyPixelsToBuffer(camera_byte_buffer);

            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();

            if (bw < 2 || bh < 2) {
                return 0;
            }

            int rowBytes = bitmap.getRowBytes();

            libPublisher.PostLayerImageRGBA8888ByteBuffer(handle_, layer_index, left, top,
                    camera_byte_buffer, 0, rowBytes, bw, bh, 0, 0, 0, 0, 0, 0);
            return bitmap.getHeight();
        }

        /**
         * Posts a solid red block with the given alpha in the bottom-left corner. Each side is one
         * sixteenth of a canvas dimension, rounded up to a multiple of 16 and capped at 80: a
         * 1080-high canvas gives 67, rounded to 80, and a 1920-wide one gives 120, rounded to 128
         * and capped to 80.
         */
        private void postRGBRectangle(int layer_index, int alpha) {
            int hb = height_ >> 4;
            int wb = width_ >> 4;
            int mid = 16;

            hb = align(hb, mid);
            wb = align(wb, mid);

            // limit size
            hb = hb > 80 ? 80 : hb;
            wb = wb > 80 ? 80 : wb;

            // createBitmap takes width first, so hb, derived from height_, is the block width and
            // wb its height; the post call passes them in the same order, and top = height_ - wb
            // puts the block's bottom edge on the canvas edge.
            Bitmap bitmap = Bitmap.createBitmap(hb, wb, Bitmap.Config.ARGB_8888);

            bitmap.eraseColor(Color.argb(alpha, 255, 0, 0));

            ByteBuffer camera_byte_buffer = null;
            if (rectangle_buffer_ != null) {
                rectangle_buffer_.rewind();
                if (rectangle_buffer_.remaining() < bitmap.getByteCount()) {
                    rectangle_buffer_ = null;
                }
            }
            if (null == rectangle_buffer_) {
                rectangle_buffer_ = ByteBuffer.allocateDirect(bitmap.getByteCount()); //设置需要的内存大小
            }
            camera_byte_buffer = rectangle_buffer_;

            bitmap.copyPixelsToBuffer(camera_byte_buffer);

            int left = 0;
            int top = height_ - wb;
            int row_padding = bitmap.getRowBytes();

            libPublisher.PostLayerImageRGBA8888ByteBuffer(handle_, layer_index, left, top,
                    camera_byte_buffer, 0,
                    row_padding, hb, wb, 0, 0, 0, 0, 0, 0);

            bitmap.recycle();
        }

        /**
         * Can start a given thread object only once, since Thread.start throws on a second call;
         * that exception is caught and printed. In portrait (orient 1) width and height swap, and
         * 640x480 portrait uses width 368, matching the rows onPreviewFrame posts.
         */
        public void startPost(long handle, int width, int height, int orient, boolean is_text, boolean is_pitcure) {
            is_exit_ = false;
            handle_ = handle;

            if (1 == orient) { // 竖屏
                width_ = height;
                height_ = width;

                if (480 == height && 640 == width) {
                    width_ = 368; // 特殊处理，分辨率为 480 * 640时，竖屏模式下， layer宽度为 368
                }
            } else { // 横屏
                width_ = width;
                height_ = height;
            }

            is_text_ = is_text;
            is_picture_ = is_pitcure;
            Log.i(TAG, "LayerPostThread.startPost w:" + width_ + ", h:" + height_ + ", is_text:" + is_text_ + ", is_pitcure:" + is_picture_);
            try {
                start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Turns the timestamp and both text layers on or off in the publisher immediately and
         * flags the loop to recheck the rectangle layer.
         */
        public void enableText(boolean is_text) {
            is_text_ = is_text;
            clear_flag_ = true;
            if (handle_ != 0) {
                libPublisher.EnableLayer(handle_, timestamp_index_, is_text_ ? 1 : 0);
                libPublisher.EnableLayer(handle_, text1_index_, is_text_ ? 1 : 0);
                libPublisher.EnableLayer(handle_, text2_index_, is_text_ ? 1 : 0);
            }
        }

        /**
         * The same for the picture layer, index 4.
         */
        public void enablePicture(boolean is_pitcure) {
            is_picture_ = is_pitcure;
            clear_flag_ = true;
            if (handle_ != 0) {
                libPublisher.EnableLayer(handle_, picture_index_, is_picture_ ? 1 : 0);
            }
        }

        /**
         * Signals the loop and waits up to one second for it to end; handle_ is zeroed even if the
         * thread is still running, which keeps later enableText and enablePicture calls from
         * reaching the publisher.
         */
        public void stopPost() {
            is_exit_ = true;
            try {
                join(1000); // 1s
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            handle_ = 0;
        }
    }

    // 计算编码质量
    private int CalVideoQuality(int videoWidth, int videoHeight, boolean use_h264_sw_encoder) {
        // Maps pixel count to a quality value, with a separate, higher value when the flag is
        // false. 1280x720 = 921,600 pixels falls in the 1280*720 band, giving 27 for H.264 and 29
        // otherwise; anything above 1920x1080 gives 30 or 32.
        int quality;
        int resolution = videoWidth * videoHeight;
        if (resolution <= 240 * 320) {
            quality = use_h264_sw_encoder ? 23 : 27;
        } else if (resolution <= 480 * 480) {
            quality = use_h264_sw_encoder ? 25 : 28;
        } else if (resolution <= 640 * 480) {
            quality = use_h264_sw_encoder ? 26 : 28;
        } else if (resolution <= 960 * 600) {
            quality = use_h264_sw_encoder ? 26 : 28;
        } else if (resolution <= 1280 * 720) {
            quality = use_h264_sw_encoder ? 27 : 29;
        } else if (resolution <= 1600 * 900) {
            quality = use_h264_sw_encoder ? 28 : 30;
        } else if (resolution <= 1920 * 1080) {
            quality = use_h264_sw_encoder ? 29 : 31;
        } else {
            quality = use_h264_sw_encoder ? 30 : 32;
        }

        return quality;
    }

    /**
     * 根据分辨率计算VBR最大峰值码率 (kb/s)
     */
    private int CalVbrMaxKBitRate(int videoWidth, int videoHeight) {
        // Peak VBR rate in kb/s by pixel count. Bands include their upper bound, so 1280x720 =
        // 921,600 equals 1024*900 and returns 1800; 1920x1080 returns 3000 and larger frames 3500.
        int resolution = videoWidth * videoHeight;

        if (resolution <= 240 * 400) {
            return 320;
        } else if (resolution <= 288 * 400) {
            return 400;
        } else if (resolution <= 360 * 640) {
            return 650;
        } else if (resolution <= 480 * 640) {
            return 800;
        } else if (resolution <= 800 * 600) {
            return 900;
        } else if (resolution <= 840 * 750) {
            return 1100;
        } else if (resolution <= 1024 * 900) {
            return 1800;
        } else if (resolution <= 1049088) {
            return 2000;
        } else if (resolution <= 1600 * 900) {
            return 2600;
        } else if (resolution <= 1680 * 1000) {
            return 2800;
        } else if (resolution <= 1920 * 1080) {
            return 3000;
        } else {
            return 3500;
        }
    }

    // rounds width up to a multiple of mid (mid must be a power of two)
    private static int align(int width, int mid) {
        // Adds mid - 1, then clears the low bits: align(67, 16) = (67 + 15) & ~15 = 80, while
        // align(80, 16) stays 80.
        return (width + (mid - 1)) & (~(mid - 1));
    }

    public void forceCleanPort(int port) {
        try {
            Process process = Runtime.getRuntime().exec("");

            DataOutputStream res = new DataOutputStream(process.getOutputStream());
            res.writeBytes("fuser -k " + port + "/tcp\n");
            res.writeBytes("exit\n");
            res.flush();
            process.waitFor();

            Log.i(TAG, "强制清理端口: " + port);
        } catch (Exception e) {
            Log.e(TAG, "清理端口失败: " + e.getMessage());
        }
    }

    /**
     * 创建rtsp服务
     */
    public void RtspServiceListener() {
        // Opens an RTSP server instance, binds it to port 8554 and starts it. On a port or start
        // failure the instance is closed and rtsp_handle_ reset to 0, so isRTSPServiceRunning
        // becomes true only for a running server.
        Log.i(TAG, "onClick start rtsp service..");

        //Start rtsp server
        rtsp_handle_ = libPublisher.OpenRtspServer(0);
        if (rtsp_handle_ == 0) {
            Log.e(TAG, "创建rtsp server实例失败! 请检查SDK有效性");
        } else {
            int port = 8554;
            if (0 != libPublisher.SetRtspServerPort(rtsp_handle_, port)) {
                libPublisher.CloseRtspServer(rtsp_handle_);
                rtsp_handle_ = 0;
                Log.e(TAG, "创建rtsp server端口失败! 请检查端口是否重复或者端口不在范围内!");
                return;
            }

            if (0 == libPublisher.StartRtspServer(rtsp_handle_, 0)) {
                Log.i(TAG, "启动rtsp server 成功!");
                isRTSPServiceRunning = true;
            } else {
                libPublisher.CloseRtspServer(rtsp_handle_);
                rtsp_handle_ = 0;
                isRTSPServiceRunning = false;
                Log.e(TAG, "启动rtsp server失败! 请检查设置的端口是否被占用!");
            }
        }
    }

    /**
     * 开启rtsp服务
     */
    public void RtspPublisherListener() {
        // Starts publishing the stream named streamId on the server from RtspServiceListener. It
        // opens and configures a publisher handle only when no recording or push already holds
        // one, and on a start failure closes the handle only in that case, leaving another
        // session's handle open.
        Log.i(TAG, "onClick start rtsp publisher..");

        boolean isRtspStartAudioRecorder = false;
        if (!isRecording && !isPushingRtsp) {
            isRtspStartAudioRecorder = true;
            InitAndSetConfig();
        }
        if (publisherHandle == 0) {
            Log.e(TAG, "Start rtsp publisher, publisherHandle is null..");
            return;
        }
        // streamId is set by startChannel; before any startChannel call it is null.
        String rtsp_stream_name = streamId;
        libPublisher.SetRtspStreamName(publisherHandle, rtsp_stream_name);

        //Clear previous rtsp server settings..
        libPublisher.ClearRtspStreamServer(publisherHandle);
        //Set rtsp stream server
        libPublisher.AddRtspStreamServer(publisherHandle, rtsp_handle_, 0);

        //Start rtsp stream
        if (0 != libPublisher.StartRtspStream(publisherHandle, 0)) {
            Log.e(TAG, "调用发布rtsp流接口失败!");
            if (isRtspStartAudioRecorder) {
                libPublisher.SmartPublisherClose(publisherHandle);
                publisherHandle = 0;
            }
            return;
        }
        // Only the session that opened the handle starts the microphone, and only for pushType 0
        // or 1; with pushType 2 this class sends no microphone PCM.
        if (isRtspStartAudioRecorder) {
            int pushType = this.pushType;
            if (pushType == 0 || pushType == 1) { // RTMP or RTSP_U use common settings of audio
                CheckInitAudioRecorder();
            }
        }
        // The running flag is set last, so a failed start leaves isRTSPPublisherRunning false and
        // the other sessions' stop checks unaffected.
        startLayerPostThread();
        isRTSPPublisherRunning = true;
    }

    /**
     * 推流服务
     */
    public void PushRtspListener() {
        Log.i(TAG, "onClick start push rtsp..");
        if (null == libPublisher) {
            return;
        }

        boolean isRtmpStartAudioRecorder = false;
        if (!isRecording && !isRTSPPublisherRunning) {
            isRtmpStartAudioRecorder = true;
            InitAndSetConfig();
        }

        // rtsp push
        publishURL = "rtsp://" + ip + ":" + port + "/" + streamId;
        // A failed SetPushRtspURL is only logged; the start call below decides whether the push
        // runs.
        printText = "推流URL:" + publishURL;
        Log.i(TAG, "" + printText);
        if (0 != libPublisher.SetPushRtspURL(publisherHandle, publishURL)) {
            Log.e(TAG, "Failed to set rtsp publish stream URL..");
        }

        // Transport protocol value 1 is set regardless of pushType.
        libPublisher.SetPushRtspTransportProtocol(publisherHandle, 1);

        //Start RTSP push publish
        if (0 != libPublisher.StartPushRtsp(publisherHandle, 0)) {
            isPushingRtsp = false;
            Log.e(TAG, "Failed to start push rtsp stream..");
            return;
        }
        // As in the publish path, only the session that opened the handle starts the microphone.
        if (isRtmpStartAudioRecorder) {
            int pushType = this.pushType;
            if (pushType == 0 || pushType == 1) { // RTMP or RTSP_U use common settings of audio
                CheckInitAudioRecorder();
            }
        }
        startLayerPostThread();
        isPushingRtsp = true;
    }

    /**
     * Set only by startChannel; RtspPublisherListener and PushRtspListener read them.
     */
    private String ip, port, streamId;
    /**
     * Saves the push target and stream name, then starts the local RTSP server before the
     * publisher, because RtspPublisherListener attaches to the rtsp_handle_ that the server step
     * creates.
     */
    public void startChannel(String ip, String port, String streamId) {
        this.ip = ip;
        this.port = port;
        this.streamId = streamId;

        Log.e(TAG, "startChannel: 开始初始化 rtsp =======================================");
        RtspServiceListener();
        RtspPublisherListener();
    }


    // define audio callback
    class NTAudioRecordV2CallbackImpl implements NTAudioRecordV2Callback {
        @Override
        public void onNTAudioRecordV2Frame(ByteBuffer buffer, int size, int sample_rate, int channel_number, int per_channel_sample_number) {
            // PCM is dropped while no handle is open, so frames arriving after a stop has zeroed
            // publisherHandle are not sent.
            if (publisherHandle != 0) {
                libPublisher.SmartPublisherOnPCMData(publisherHandle, buffer, size, sample_rate, channel_number, per_channel_sample_number);
            }
        }
    }

    /**
     * Target path of the current recording; EventHandeV2 renames each finished library file to it.
     */
    private File mRecordFile;

    public boolean getStartRecordingFlag() {
        return startRecordingFlag;
    }

    /**
     * Set on entry to startRecording and cleared by pauseRecording and stopRecording;
     * getStartRecordingFlag exposes it.
     */
    boolean startRecordingFlag = false;

    /**
     * Records into the directory of str. It opens the handle itself only when no RTSP publish or
     * push is active, and closes it again if the recorder fails to start. str needs a parent
     * directory: a bare file name makes getParentFile return null and the next line throw.
     */
    public void startRecording(String str) {
        startRecordingFlag = true;
        Log.i(TAG, "onClick start recorder..");

        if (null == libPublisher) {
            return;
        }

        boolean isRecorderStartAudioRecorder = false;
        if (!isRTSPPublisherRunning && !isPushingRtsp) {
            isRecorderStartAudioRecorder = true;
            InitAndSetConfig();
        }


        File file = new File(str);
        String filePath =file.getParentFile().getAbsolutePath();
        String name = str.substring(str.lastIndexOf("/")+1);
        recDir = filePath;
        mRecordFile = file;

        // ConfigRecorderParam needs the open handle, so it runs after InitAndSetConfig; its
        // failures are only logged and the recorder start is still attempted.
        ConfigRecorderParam();


        //Start Recorder
        if (0 != libPublisher.SmartPublisherStartRecorder(publisherHandle)) {
            isRecording = false;
            Log.e(TAG, "Failed to start recorder.");
            if (isRecorderStartAudioRecorder) {
                libPublisher.SmartPublisherClose(publisherHandle);
                publisherHandle = 0;
            }
            return;
        }

        if (isRecorderStartAudioRecorder) {
            int pushType = this.pushType;
            if (pushType == 0 || pushType == 1) { // RTMP or RTSP_U use common settings of audio
                CheckInitAudioRecorder();
            }
        }

        startLayerPostThread();

        // isPauseRecording true means running and unpaused, which lets pauseRecording act next.
        isRecording = true;
        isPauseRecording = true;

    }

    /**
     * Pauses only a running, unpaused recording. A return of 3 is logged as worth retrying and any
     * other nonzero value as a failure; both leave the state unchanged.
     */
    public void pauseRecording() {
        this.startRecordingFlag = false;
        if (isRecording && isPauseRecording) {
            int pause_flag = 1;
            int ret = libPublisher.SmartPublisherPauseRecorder(publisherHandle, pause_flag);
            if (ret == 0) {
                isPauseRecording = false;
            } else if (ret == 3) {
                Log.e(TAG, "Pause recorder failed, please re-try again..");
            } else {
                Log.e(TAG, "Pause recorder failed..");
            }
        }
    }

    /**
     * Resumes only a paused recording, passing pause flag 0; return codes are handled as in
     * pauseRecording.
     */
    public void resumeRecording() {
        if (isRecording && !isPauseRecording) {
            int pause_flag = 0;
            int ret = libPublisher.SmartPublisherPauseRecorder(publisherHandle, pause_flag);
            if (ret == 0) {
                isPauseRecording = true;
            } else if (ret == 3) {
                Log.e(TAG, "Resume recorder failed, please re-try again..");
            } else {
                Log.e(TAG, "Resume recorder failed..");
            }
        }
    }

    /**
     * Resets the OSD to its non-recording state and clears startRecordingFlag even when no
     * recording runs. The overlay thread, audio and handle are released only when no RTSP publish
     * or push is active, and the recorder is stopped before the handle is closed.
     */
    public void stopRecording() {
        BitmapOsdUtil osdUtil = BitmapOsdUtil.getInstance();
        if (osdUtil != null) {
            osdUtil.setNonRecordOsd();
        }
        this.startRecordingFlag = false;
        if (!isRecording) {
            return;
        }
        isRecording = false;

        // isRecording is already false here, so a later stopPushRtsp or stopRtspPublisher can
        // close the handle.
        if (!isRTSPPublisherRunning && !isPushingRtsp) {
            stopLayerPostThread();
        }

        if (!isRTSPPublisherRunning && !isPushingRtsp) { // 如果不是RTSP推送，并且不是RTMP循环推流，才在同一地方停止采集音频
            if (audioRecord_ != null) {
                Log.i(TAG, "stopRecorder, call audioRecord_.StopRecording..");
                audioRecord_.Stop();
                if (audioRecordCallback_ != null) {
                    audioRecord_.RemoveCallback(audioRecordCallback_);
                    audioRecordCallback_ = null;
                }
                audioRecord_ = null;
            }
        }

        if (null != libPublisher) {
            //Stop Recorder
            libPublisher.SmartPublisherStopRecorder(publisherHandle);
        }
        if (!isRTSPPublisherRunning && !isPushingRtsp) {
            if (publisherHandle != 0) {
                if (libPublisher != null) {
                    libPublisher.SmartPublisherClose(publisherHandle);
                    publisherHandle = 0;
                }
            }
        }
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Records whether takePicture switched the flash on, so the picture callback switches it off
     * again.
     */
    boolean FLASH_MODE_ON=false;

    private Camera.PictureCallback mPictureCallback = null;
    /**
     * volatile so that the busy check in takePicture sees the reset made in the picture callback's
     * finally block.
     */
    private volatile boolean isTakingPicture = false;

    /**
     * Captures a still at the video size, merges the OSD bitmap into it and saves it as JPEG at
     * quality 100 when a file is given, then reports the raw bytes and the file. Only one capture
     * runs at a time: a call while busy reports onError and returns. Without a camera it returns
     * silently.
     */
    public void takePicture(final File file) {
        if (isTakingPicture) {
            Log.w(TAG, "Picture is already being taken, please wait");
            if (mCallback != null) {
                mCallback.onError("Please wait for previous picture to complete");
            }
            return;
        }
        if (mCamera == null) {
            Log.e(TAG, "Camera is not initialized");
            return;
        }
        // A null file skips directory creation and saving; the callback then reports the data and
        // a null file.
        if (file != null) {

            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                if (!parentDir.mkdirs()) {
                    Log.e(TAG, "Failed to create directory: " + parentDir.getAbsolutePath());
                    if (mCallback != null) {
                        mCallback.onError("Failed to create directory");
                    }
                    return;
                }
            }
        }
        isTakingPicture = true;

        //========== Flash 相关 ==========
        PackageManager pm = BaseApplication.context().getPackageManager();
        // Flash is switched on only when the device reports a flash feature and the camera lists
        // FLASH_MODE_ON.
        List<String> supportedFlashModes = mCamera.getParameters().getSupportedFlashModes();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                && supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
            // 此设备支持闪光灯，获取相机参数设置闪光灯模式为开启
            Log.i(TAG, "Flash is supported");
            Camera.Parameters clameraParameters = mCamera.getParameters();
            clameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            mCamera.setParameters(clameraParameters);

            Log.i(TAG, "Flash mode set to: " + mCamera.getParameters().getFlashMode());
            FLASH_MODE_ON=true;
        }else{
            Log.e(TAG, "Flash is not supported on this device");
            FLASH_MODE_ON=false;
        }
        //========== Flash 相关 ==========
        mPictureCallback = (data, camera) -> {
            // Any exception in the callback is reported through onError, and finally clears
            // isTakingPicture so the next capture can start.
            try {
                if (data != null) {
                    Log.i(TAG, "Flash mode during picture: " + camera.getParameters().getFlashMode());
                    //========== Flash 相关 ==========
                    if(FLASH_MODE_ON){
                        // 拍照完成后立即关闭flash
                        Camera.Parameters clameraParameters = camera.getParameters();

                        clameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(clameraParameters);
                    }
                    //========== Flash 相关 ==========
                    Bitmap assetsBitmap = BitmapOsdUtil.getInstance().getNonLLBitmap();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                    Bitmap mergedBitmap = BitmapUtils.mergeBitmap(bitmap, assetsBitmap);
                    Log.i(TAG, "mergedBitmap  picture 分辨率: " + mergedBitmap.getWidth() + "/" + mergedBitmap.getHeight());
                    Log.i(TAG, "mergedBitmap  file 分辨率 路径: " + (file != null ? file.getAbsolutePath() : null));
                    // When saving fails, onError is called and the success callbacks are skipped;
                    // the preview is restarted in every non-null-data case, since takePicture
                    // stops it.
                    boolean saved = true;
                    if (file != null) {
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            // 将bitmap压缩保存为文件
                            mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();

                        } catch (IOException e) {
                            Log.e(TAG, "Failed to save image", e);
                            saved = false;
                            if (mCallback != null) {
                                mCallback.onError("Failed to save image");
                            }

                        }
                    }
                    // 回调图片数据或文件路径
                    if (mCallback != null && saved) {
                        // Both overloads are called, bytes first; data is the camera's own JPEG,
                        // not the merged image.
                        mCallback.onPictureTaken(data);
                        mCallback.onPictureTaken(file);
                    }
                    // 重新开始预览
                    mCamera.startPreview();
                } else {
                    Log.e(TAG, "Picture data is null");
                    if (mCallback != null) {
                        mCallback.onError("Picture data is null");
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Error in picture callback", e);
                if (mCallback != null) {
                    mCallback.onError("Error in picture callback");
                }

            }finally {
                isTakingPicture = false;
            }
        };
        try {
            // 设置图片大小
            Camera.Parameters parameters = mCamera.getParameters();
            // The picture size is set to the preview size; a size the camera does not support can
            // make setParameters throw, and the catch below turns that into onError and resets the
            // busy flag.
            parameters.setPictureSize(videoWidth, videoHeight);
            mCamera.setParameters(parameters);

            mCamera.takePicture(null, null, mPictureCallback);


        } catch (Exception e) {
            Log.e(TAG, "takePicture failed", e);
            isTakingPicture = false;
            if (mCallback != null) {
                mCallback.onError("Take picture failed: " + e.getMessage());
            }

        }
    }

    /**
     * 设置硬件编码比特率
     *
     * @param is_h264     是否使用H.264 编解码器
     * @param videoWidth  输入视频的宽度
     * @param videoHeight 输入视频的高度
     * @return 设置的硬件编码比特率 kb/s
     */
    private int setHardwareEncoderKbps(boolean is_h264, int videoWidth, int videoHeight) {
        // Hardware bitrate in kb/s by pixel count, lower for HEVC. 1280x720 = 921,600 falls in the
        // 1024*900 band, giving 2000 for H.264 and 1600 for HEVC; 1920x1080 gives 4000 or 2800.
        int resolution = videoWidth * videoHeight;
        if (resolution <= 240 * 400) { // 9.6W
            return is_h264 ? 350 : 280;
        } else if (resolution <= 296 * 400) { // 11.84W
            return is_h264 ? 470 : 400;
        } else if (resolution <= 360 * 640) { // 23W
            return is_h264 ? 850 : 650;
        } else if (resolution <= 480 * 640) { // 30W
            return is_h264 ? 1000 : 800;
        } else if (resolution <= 800 * 600) { // 48W
            return is_h264 ? 1050 : 950;
        } else if (resolution <= 840 * 750) { // 63W
            return is_h264 ? 1450 : 1100;
        } else if (resolution <= 1024 * 900) { // 92W
            return is_h264 ? 2000 : 1600;
        } else if (resolution <= 1049088) { // 105W
            return is_h264 ? 2200 : 1900;
        } else if (resolution <= 1600 * 900) { // 144W
            return is_h264 ? 2700 : 2300;
        } else if (resolution <= 1680 * 1000) { // 168W
            return is_h264 ? 3000 : 2500;
        } else if (resolution <= 1920 * 1080) { // 207W
            return is_h264 ? 4000 : 2800;
        } else {
            return is_h264 ? 4000 : 3000;
        }
    }

    /**
     * Receives takePicture results: onError for each failure, or both onPictureTaken overloads
     * after a successful capture and save.
     */
    public interface Callback {
        void onError(String message);

        void onPictureTaken(File file);

        void onPictureTaken(byte[] data);
    }
}
