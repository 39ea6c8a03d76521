/*
 * Runs one legacy Android camera for on-screen preview, overlaid video recording and still photos,
 * all through a single shared instance. The caller sets the camera id (and optionally a
 * PreviewSize listener), then calls doOpenCamera with a TextureView, initCamera, and startPreview,
 * in that order. Each NV21 preview frame has bytes from BitmapOsdUtil blended in by YuvOsdUtils
 * and is passed to MuxerManager; the recording methods only switch startRecordingFlag, the overlay
 * mode and the muxer state. The static SRC_VIDEO_WIDTH and SRC_VIDEO_HEIGHT are set by initCamera
 * and read by the frame callback. takePicture merges an overlay bitmap into the JPEG and writes it
 * to a file.
 */
package com.alratia.robot.utils.yuvOsd;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.Log;
import android.view.TextureView;

import com.alratia.jniOsd.YuvOsdUtils;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class CameraWrapper {

    private static final String TAG = "CameraWrapper";
    private static final boolean DEBUG = true;
    private static CameraWrapper mCameraWrapper;
    /**
     * Before initCamera these are the preferred preview size, 1920x1080. Afterwards they hold the
     * size the camera actually uses, which the frame callback passes to the overlay as the frame
     * dimensions.
     */
    public static int SRC_VIDEO_HEIGHT = 1080;
    public static int SRC_VIDEO_WIDTH = 1920;
    private Camera mCamera;
    /**
     * Lets startPreview and pausePreview skip repeated calls. stopRecording and releaseCamera also
     * clear it.
     */
    private boolean mIsPreviewing = false;
    private PreviewSize mPreviewSize;//预览size
    /**
     * A single callback instance, so its output buffer and frame counters last across frames and
     * across preview restarts.
     */
    private CameraPreviewCallback mCameraPreviewCallback = new CameraPreviewCallback();


    /**
     * -1 means no camera was chosen, and doOpenCamera throws in that case.
     */
    private int openCameraId = -1;
    private Camera.Parameters mCameraParamters;//相机参数
    boolean startRecordingFlag = false;
    /**
     * Set only when initCamera succeeds and cleared by releaseCamera. startPreview, pausePreview
     * and takePicture do nothing until it is true.
     */
    boolean mIsInitSuccess = false;

    private boolean isPort; // 是否竖屏

    /**
     * Double-checked lazy creation, so every caller shares one wrapper and one camera.
     */
    public static CameraWrapper getInstance() {
        if (mCameraWrapper == null) {
            synchronized (CameraWrapper.class) {
                if (mCameraWrapper == null) {
                    mCameraWrapper = new CameraWrapper();
                }
            }
        }
        return mCameraWrapper;
    }


    /**
     * Only stored and returned by isPort; nothing else in this class reads it.
     */
    public void setScreenPort(boolean isPort) {
        this.isPort = isPort;
    }

    public boolean isPort() {
        return isPort;
    }

    public void setCameraId(int cameraId) {
        openCameraId = cameraId;
    }


    /**
     * When set, initCamera reports the chosen preview size to it and also initializes
     * MediaCodecManager at that size.
     */
    public void setPreviewSize(PreviewSize previewSize) {
        mPreviewSize = previewSize;
    }

    /***
     * 打开摄像头
     *
     * @param textureView 预览控件
     * @return 当前实例
     */
    public CameraWrapper doOpenCamera(TextureView textureView) {
        Logger1.i(TAG, "Camera open.... openCameraId=%s", openCameraId);
        if (openCameraId == -1) {
            throw new RuntimeException("openCameraId is -1");
        }
        try {
            mCamera = Camera.open(openCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger1.i(TAG, "doOpenCamera: open fail %s %s", openCameraId, e);
            // If Camera.open fails, mCamera stays null and the instance is still returned, so a
            // following initCamera returns false.
            return this;
        }
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();//判断前后摄像头

            Log.e(TAG, "doOpenCamera: 判断前后摄像头 cameraInfo.facing = " + cameraInfo.facing);


            // Fills cameraInfo for the chosen id, so the log above shows the unfilled default
            // value and this one shows the real facing.
            Camera.getCameraInfo(openCameraId, cameraInfo);

            Log.e(TAG, "doOpenCamera: 判断前后摄像头 cameraInfo.facing = " + cameraInfo.facing);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Matrix mtx = new Matrix();
                // Scaling x by -1 around the view's centre mirrors the front camera. With a width
                // of 1080 the pivot is 540, and x=0 maps to 1080. The pivot comes from the view's
                // current size, so the view should already be laid out.
                mtx.postScale(-1, 1, textureView.getWidth() / 2f, textureView.getHeight() / 2f);//镜像
                textureView.setTransform(mtx);
            }
            mCamera.setPreviewTexture(textureView.getSurfaceTexture());

        } catch (IOException e) {
            e.printStackTrace();
            // Releases the just-opened camera if the surface can't be attached, leaving mCamera
            // null as in the open-failure case.
            mCamera.release();
            mCamera = null;
            return this;
        }

        // Camera errors are only logged; the camera is not released or reopened here.
        mCamera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera camera) {
                Logger1.e(TAG, "onError: %s", error);
            }
        });
        Logger1.i(TAG, "Camera open over....");
        return this;
    }

    /**
     * 开启预览
     */
    public void startPreview() {
        if (!mIsInitSuccess) {
            Logger1.e(TAG, "camera InitSuccess is false");
            return;
        }
        if (!mIsPreviewing) {
            // The buffered callback is registered on every start, so frames go to
            // mCameraPreviewCallback and use the buffer queued in initCamera.
            mCamera.setPreviewCallbackWithBuffer(mCameraPreviewCallback);
            mCamera.startPreview();
            mIsPreviewing = true;
            Logger1.d(TAG, "camera startPreview");
        } else {
            Logger1.e(TAG, "camera mIsPreviewing is true");
        }
    }

    /**
     * 停止预览
     */
    public void pausePreview() {
        if (!mIsInitSuccess) {
            Logger1.e(TAG, "camera InitSuccess is false");
            return;
        }
        if (mIsPreviewing) {
            // stopRecording stops the preview, finishes the muxer and starts the preview again
            // when recording is active. The stopPreview below then stops it for good.
            stopRecording();
            mCamera.stopPreview();
            mIsPreviewing = false;
            Logger1.d(TAG, "camera stopPreview");
        } else {
            Logger1.d(TAG, "camera mIsPreviewing is false");
        }
    }

    /**
     * 预览帧数据回调
     */
    class CameraPreviewCallback implements Camera.PreviewCallback {
        /**
         * Allocated once, sized to the first frame, and reused for every later frame as the
         * overlay output.
         */
        byte[] outData;
        long lastTime = 0;
        int ftp = 0;
        long ftpLastTime = 0;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (outData == null) {
                outData = new byte[data.length];
            }
            long bytesStartTime = System.currentTimeMillis();

            // When no overlay bytes are available, the frame is neither overlaid nor sent to the
            // muxer, but its buffer is still returned below.
            byte[] bytes = BitmapOsdUtil.getInstance().getBitmapBytes();

            long bytesEndTime = System.currentTimeMillis();

            long startTime = System.currentTimeMillis();
            if (bytes != null) {
                // Blends the overlay into a copy of the frame in outData, which goes to
                // MuxerManager on every frame regardless of startRecordingFlag.
                YuvOsdUtils.overlayNV12OnYUV(data, outData, bytes, SRC_VIDEO_WIDTH, SRC_VIDEO_HEIGHT);
                MuxerManager.getInstance().addVideoFrameData(outData);
            }

            long endTime = System.currentTimeMillis();

            ftp++;
            // Counts frames per window of at least one second. Because ftpLastTime starts at 0,
            // the first frame logs a count of 1. At 25 frames per second each later window logs
            // 25. The two timings logged are for the current frame only.
            if (System.currentTimeMillis() - ftpLastTime >= 1000) {
                ftpLastTime = System.currentTimeMillis();
                Log.i(TAG, "CameraWrapper 帧率（ftp/s）= " + ftp);
                Log.i(TAG, "onPreviewFrame：获取图片n12Data帧耗时 " + (bytesEndTime - bytesStartTime));
                Log.i(TAG, "CameraWrapper 叠加字符耗时（ms）= " + (endTime - startTime));
                ftp = 0;
            }

            // Hands the buffer back to the camera queue once the frame has been used. With
            // setPreviewCallbackWithBuffer, frames arrive only while a queued buffer exists, and
            // initCamera queues a single one, so skipping this would stop the callbacks after the
            // first frame.
            camera.addCallbackBuffer(data);
        }
    }

    /**
     * Receives the final preview width and height from initCamera.
     */
    public interface PreviewSize {
        void size(int w, int h);
    }

    public boolean isPreview() {
        return mIsPreviewing;
    }

    /**
     * 关闭摄像头
     */
    public void releaseCamera() {
        Logger1.i(TAG, "doStopCamera");
        if (null != mCamera) {
            // Runs while mCamera is still non-null, because stopRecording calls stopPreview on it.
            // The muxer is then released before the camera.
            stopRecording();
            MuxerManager.getInstance().releaseManager();
            // Clears the callback that startPreview may have registered again inside
            // stopRecording, before the camera is released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mIsPreviewing = false;
            mCamera.release();
            mCamera = null;
            startRecordingFlag = false;
            // Resets the flags so a reopened camera must go through initCamera again before
            // previewing.
            mIsInitSuccess = false;
        }
    }

    /**
     * 初始化摄像头参数
     */
    public boolean initCamera() {
        if (null != mCamera) {
            mCameraParamters = this.mCamera.getParameters();
            //获取当前系统支持的所有预览大小
            Size psize = null;
            List<Camera.Size> supportedPreviewSizes = mCameraParamters.getSupportedPreviewSizes();
            // Falls back to the first supported size unless one exactly matches SRC_VIDEO_WIDTH x
            // SRC_VIDEO_HEIGHT. Since those fields are overwritten below, a later call prefers the
            // size chosen before.
            psize = supportedPreviewSizes.get(0);
            for (Size size : supportedPreviewSizes) {
                Logger1.d(TAG, "support preview width=" + size.width + "," + size.height);
                //按宽高一致的尺寸获取预览大小，否则使用第一个
                if (size.width == SRC_VIDEO_WIDTH && size.height == SRC_VIDEO_HEIGHT) {
                    psize = size;
                    break;
                }
            }

            mCameraParamters.setPreviewFormat(ImageFormat.NV21);
            mCameraParamters.setPreviewSize(psize.width, psize.height);
            // Camera.Size compares width and height, so the picture size follows the preview size
            // only when the camera lists that exact size.
            if (mCameraParamters.getSupportedPictureSizes().contains(psize)) {
                mCameraParamters.setPictureSize(psize.width, psize.height);
            }
            mCamera.setParameters(mCameraParamters);
            Camera.Parameters parameters = mCamera.getParameters();

            // 获取所有支持的帧率范围
            List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();

            for (int[] range : fpsRanges) {
                // 打印每个支持的帧率范围
                Log.e(TAG, "initCamera: 摄像头帧率范围 = [" + range[0] + "," + range[1] + "]");
            }

            int[] desiredFpsRange = null;
            double minDiff30fps = Double.MAX_VALUE;

            // 查找接近60fps的范围
            for (int[] range : fpsRanges) {
                // Ranges are in frames per second times 1000, and the midpoint uses integer
                // division. For [15000,30000] the midpoint is 22500, 37500 away from 60000, so
                // [30000,30000] (distance 30000) wins over it.
                int fps = (range[0] + range[1]) / 2; // 取平均值作为帧率
                double diff = Math.abs(fps - 60000);
                // On equal distance the range with the higher midpoint is kept. When nothing is
                // chosen yet, the first test alone decides, because any distance is below
                // Double.MAX_VALUE.
                if (diff < minDiff30fps || (diff == minDiff30fps && fps > (desiredFpsRange == null ? fps : (desiredFpsRange[0]+ desiredFpsRange[1]) /2))) {
                    minDiff30fps = diff;
                    desiredFpsRange = range;
                }
            }
            // The loop above picks a range whenever fpsRanges has at least one entry.
            if (desiredFpsRange != null){
                Log.e(TAG, "initCamera: 选择60fps相关的范围 desiredFpsRange = [" + desiredFpsRange[0] + "," + desiredFpsRange[1] + "]");
            }else {

                // 如果60fps不可用，查找接近30fps的范围
                minDiff30fps = Double.MAX_VALUE;
                for (int[] range : fpsRanges) {
                    int fps = (range[0] + range[1]) / 2; // 取平均值作为帧率
                    double diff = Math.abs(fps - 30000);
                    if (diff < minDiff30fps || (diff == minDiff30fps && fps > (desiredFpsRange == null ?fps : (desiredFpsRange[0]+ desiredFpsRange[1]) /2))) {
                        desiredFpsRange = range;
                        minDiff30fps = diff;
                    }
                }
                if (desiredFpsRange != null){
                    Log.e(TAG, "initCamera: 选择30fps相关的范围 = [" + desiredFpsRange[0] + "," + desiredFpsRange[1] + "]");
                }else {
                    Log.e(TAG, "initCamera: 选择默认的范围 [" + fpsRanges.get(0)[0] + "," + fpsRanges.get(0)[1] + "]" );
                    desiredFpsRange = fpsRanges.get(0);
                }
            }
            parameters.setPreviewFpsRange(desiredFpsRange[0], desiredFpsRange[1]);
            mCamera.setParameters(parameters);

            // Reads back the size the camera accepted. That size becomes the overlay frame size
            // and sets the callback buffer length.
            Size cameraSize = parameters.getPreviewSize();
            Logger1.i(TAG, "camera width : " + cameraSize.width + "  height  : " + cameraSize.height);
            SRC_VIDEO_WIDTH = cameraSize.width;

            SRC_VIDEO_HEIGHT = cameraSize.height;

            // The codec is initialized only when a PreviewSize listener was set.
            if(mPreviewSize != null){
                mPreviewSize.size(SRC_VIDEO_WIDTH, SRC_VIDEO_HEIGHT);
                MediaCodecManager.getInstance().initCodecManager(SRC_VIDEO_WIDTH,SRC_VIDEO_HEIGHT,0);
            }


            //NV21的数据长度为宽*高*3/2
            int bufferLength = cameraSize.width * cameraSize.height * 3 / 2;
            //给缓冲区设置一个字节数组用于回调数据
            mCamera.addCallbackBuffer(new byte[bufferLength]);


            // mCameraParamters was fetched before the frame rate range was applied, so the range
            // logged from it below comes from that earlier snapshot.
            Logger1.d(TAG, "getMaxNumDetectedFaces =" + mCameraParamters.getSupportedVideoSizes());
            Logger1.d(TAG, "getMaxNumDetectedFaces =" + mCameraParamters.getMaxNumDetectedFaces());
            Logger1.d(TAG, "getMaxNumFocusAreas =" + mCameraParamters.getMaxNumFocusAreas());
            Logger1.d(TAG, "getMaxNumMeteringAreas =" + mCameraParamters.getMaxNumMeteringAreas());
            int[] range = new int[2];
            mCameraParamters.getPreviewFpsRange(range);
            Logger1.d(TAG, "getPreviewFpsRange =" + Arrays.toString(range));
            List<int[]> fps = mCameraParamters.getSupportedPreviewFpsRange();
            if (fps != null){
                for (int[] fp : fps) {
                    Logger1.i(TAG, "initCamera: fps %s", Arrays.toString(fp));
                }
            }

            Logger1.d(TAG, "getSupportedPreviewFormats =" + mCameraParamters.getSupportedPreviewFormats());
            Logger1.d(TAG, "getSupportedSceneModes =" + mCameraParamters.getSupportedSceneModes());

            mIsInitSuccess = true;
            return true;
        }
        // Returns false when no camera is open, for example after doOpenCamera failed.
        return false;
    }

    public void startRecording(String mMuxerFilePath) {
        startRecordingFlag = true;

        Logger1.i(TAG, "startRecording: %s %s", true, mMuxerFilePath);

        // Restarts the muxer with the new output path, then switches the overlay via
        // setShowHeadOsd.
        MuxerManager.getInstance().reStartMuxer(mMuxerFilePath);

        BitmapOsdUtil instance = BitmapOsdUtil.getInstance();
        if (instance != null){
            instance.setShowHeadOsd();
        }
    }

    public void pauseRecording() {

        // Only the flag and the muxer change; preview frames keep reaching MuxerManager.
        startRecordingFlag = false;

        MuxerManager.getInstance().pauseMuxer();
    }


    public void resumeRecording() {

        startRecordingFlag = true;

        MuxerManager.getInstance().resumeMuxer();
    }

    public void stopRecording() {
        // The overlay switches to setNonRecordOsd on every call, even when nothing is being
        // recorded.
        BitmapOsdUtil instance = BitmapOsdUtil.getInstance();
        if (instance != null){
            instance.setNonRecordOsd();
        }

        if (!startRecordingFlag) {
            Log.e(TAG, "Camera is not Recording");
            return;
        }
        startRecordingFlag = false;
        // Stops the preview around stopMuxer. startPreview then registers the buffered callback
        // again and resumes, provided initCamera succeeded.
        mCamera.stopPreview();
        mIsPreviewing = false;
        Logger1.i(TAG, "stopRecording: %s", startRecordingFlag);
        Log.e(TAG, " CameraWrapper0 stopRecording: 结束线程 releaseMuxer ====== ");
        MuxerManager.getInstance().stopMuxer();
        startPreview();
    }


    /**
     * Remembers whether this capture turned the flash on, so the picture callback knows to turn it
     * off.
     */
    private boolean FLASH_MODE_ON = false;

    /**
     * 拍照
     *
     * @param file 保存照片的文件
     */
    public void takePicture(final File file) {
        // The flash is forced on before every capture whenever the device and the open camera
        // report flash support.
        if (!mIsInitSuccess || mCamera == null) {
            Log.e(TAG, "Camera is not initialized");
            return;
        }
        // Ensure flash is available
        List<String> supportedFlashModes = mCamera.getParameters().getSupportedFlashModes();
        if (BaseApplication.context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                && supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
            Log.i(TAG, "Flash is supported");

            // Set flash mode to on
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            mCamera.setParameters(parameters);

            Log.i(TAG, "Flash mode set to: " + mCamera.getParameters().getFlashMode());
            FLASH_MODE_ON = true;
        } else {
            Log.e(TAG, "Flash is not supported on this device");
            FLASH_MODE_ON = false;
        }

        // A new callback is built for each capture and captures the target file.
        mPictureCallback = (bytes, camera) -> {
            if (bytes == null) {
                Log.e(TAG, "Picture data is null");
                if (mCallback != null) {
                    mCallback.onError("Picture data is null");
                }
                return;
            }
            Log.i(TAG, "Flash mode during picture: " + camera.getParameters().getFlashMode());

            // Disable flash
            if (FLASH_MODE_ON) {
                Camera.Parameters parameters1 = camera.getParameters();
                parameters1.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters1);
            }
            // The overlay bitmap is merged onto the decoded JPEG, and the merged image is saved at
            // JPEG quality 100. Callers still receive the camera's original bytes.
            Bitmap bitmapOSD = BitmapOsdUtil.getInstance().getNonLLBitmap();
            Bitmap bitmapPic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap bitmapOSDPic = BitmapUtils.mergeBitmap(bitmapPic, bitmapOSD);

            boolean saved = true;
            // With a null file nothing is written and saved stays true.
            if (file != null) {
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmapOSDPic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } catch (IOException e) {
                    Log.e(TAG, "Failed to save image", e);
                    saved = false;
                    if (mCallback != null) {
                        mCallback.onError("Failed to save image");
                    }
                }
            }

            // Unless the save failed, both overloads are called. The file one receives the file
            // even when it is null.
            if (mCallback != null && saved) {
                mCallback.onPictureTaken(bytes);
                mCallback.onPictureTaken(file);
            }
            // Start preview again
            mCamera.startPreview();
        };

        // Only the JPEG callback is given; shutter and raw callbacks are null.
        mCamera.takePicture(null, null, mPictureCallback);
    }


    /**
     * Set through setCallback. onError is sent when the picture data is null or the file write
     * fails.
     */
    public interface Callback {
        void onPictureTaken(byte[] data);

        void onPictureTaken(File file);

        void onError(String errorMsg);
    }

    /**
     * Holds the callback of the latest takePicture call.
     */
    private Camera.PictureCallback mPictureCallback = null;


    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
