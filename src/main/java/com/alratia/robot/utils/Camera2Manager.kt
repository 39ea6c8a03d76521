/*
 * Drives one camera through Camera2 for a screen hosted in a TextureView: YUV frames go to a
 * caller callback, still shots are saved as JPEG files in the cache directory, and video is
 * recorded with MediaRecorder. The texture listener installed at construction opens the camera
 * once the view's surface exists. The device callback then builds a capture session, whose
 * repeating request keeps frames flowing. cameraDevice and captureSession are shared by every
 * operation and stay null until their callbacks fire, so photo and recording calls do little
 * before the camera has opened. Starting a recording swaps in a second session, and stopping it
 * rebuilds the preview one.
 */
package com.alratia.robot.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.media.ImageReader.OnImageAvailableListener
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import java.io.File
import java.io.IOException

class Camera2Manager(private val context: Context, private val textureView: TextureView) {

    /**
     * Set in onOpened and cleared on disconnect, error or stopPreview; null means no camera is
     * open.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * Holds whichever session configured last, preview or recording; each newer session replaces
     * it in its onConfigured.
     */
    private var captureSession: CameraCaptureSession? = null
    val TAG = "Camera2Manager"

    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Guards the recording calls: set once the recorder has started, cleared in stopRecording.
     */
    private var isRecording = false
    /**
     * Kept after stopping so the saved-file toast can read its path; deleted when stop fails.
     */
    private var currentRecordingFile: File? = null

    /**
     * Read by the YUV reader at construction, by the photo reader when it is first built, and by
     * every getPreviewSurface call, so later changes reach only the preview surface's buffer size.
     */
    var mWidth:Int = 1920
    var mHeight:Int = 1080

    /**
     * Started at construction; frameHandler runs YUV frame callbacks on this thread instead of the
     * thread that opens the camera.
     */
    private var handlerThread: HandlerThread? = HandlerThread("FrameProcessingThread").apply {
        start()
    }
    private var frameHandler: Handler? = handlerThread?.looper?.let { Handler(it) }

    /**
     * Runs on frameHandler's thread. The image is passed on unclosed, so closing it is left to the
     * callback, and the reader holds at most 4 acquired images at once.
     */
    private val imageReaderCallback = OnImageAvailableListener { reader ->
        val image = reader.acquireNextImage()
        // 通过回调传递图像数据
        onPreviewFrameCallback?.invoke(image)
    }

    private var onPreviewFrameCallback: ((Image) -> Unit)? = null

    //添加拍照 输出文件
    private val photoImageReader: ImageReader by lazy {
        // Built when the first preview session is set up, so mWidth and mHeight are read then.
        // Later changes to them don't resize this reader.
        ImageReader.newInstance(mWidth, mHeight, ImageFormat.JPEG, 2).apply {
            // The null handler below makes this listener run on the looper of the thread that
            // first builds this reader.
            setOnImageAvailableListener({ reader ->
                val image = reader.acquireNextImage()
                // A JPEG image carries the whole encoded file in its single plane, so these bytes
                // are written out unchanged.
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                // save image to file
                val imgFile = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
                imgFile.writeBytes(bytes)
                // Closing frees one of the reader's two slots for the next capture.
                image.close()
            }, null)
        }
    }

    private var imageReader: ImageReader? = null

    /**
     * Returns a new Surface on each call, or null while the view has no texture; the default
     * buffer size asks for mWidth by mHeight frames.
     */
    private fun getPreviewSurface(): Surface? {
        return if (textureView.isAvailable) {
            val surfaceTexture = textureView.surfaceTexture
            surfaceTexture?.setDefaultBufferSize(mWidth, mHeight)  // Set preview size
            surfaceTexture?.let { Surface(it) }
        } else null
    }

    fun getSurfaceTextureListener(): TextureView.SurfaceTextureListener {
        return object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                // do nothing
            }

            /**
             * Returning true lets the view release the SurfaceTexture itself, after the session
             * and camera have been closed.
             */
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                stopPreview()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                // do nothing
            }
        }
    }

    fun setOnPreviewFrameCallback(callback: (Image) -> Unit) {
        onPreviewFrameCallback = callback
    }
    /**
     * Returns silently when the texture is not ready or CAMERA permission is missing; the surface
     * listener or startPreview must call it again later.
     */
    private fun openCamera() {
        if (!textureView.isAvailable) return

        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            if ( ActivityCompat.checkSelfPermission( context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // An empty id list throws here and is caught below along with any camera access error.
            val cameraId = manager.cameraIdList[0]  // Choose appropriate camera based on your needs
            // The null handler runs cameraCallback on the calling thread's looper.
            manager.openCamera(cameraId, cameraCallback, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onOpened chains straight into building the preview session; disconnect and error close the
     * device and clear the field, so startPreview can reopen it.
     */
    private val cameraCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            createCameraPreviewSession()
        }

        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraDevice = null
        }
    }

    private fun createCameraPreviewSession() {
        // The preview surface only gates the session. Its outputs are the YUV reader, so frames
        // go to onPreviewFrameCallback, and the photo reader that takePhoto targets.
        getPreviewSurface() ?: return

        val surfaces = listOf(
            imageReader?.surface, photoImageReader.surface
        )

        cameraDevice?.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                // The repeating request targets only the YUV reader; the photo reader gets frames
                // only from takePhoto's single captures.
                previewRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)?.apply {
                    addTarget(imageReader?.surface!!)

                }


                try {
                    // A CameraAccessException here, such as from a device closed in the meantime,
                    // is printed and leaves the session without a repeating request.
                    captureSession?.setRepeatingRequest(previewRequestBuilder?.build()!!, null, null)
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                Log.e(TAG, "CameraCaptureSession configure failed.")
            }
        }, null)
    }



    private val sessionCallback = object : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            captureSession = session
            previewRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            getPreviewSurface()?.let { previewRequestBuilder?.addTarget(it) }
            val request = previewRequestBuilder?.build()
            if (request != null) {
                captureSession?.setRepeatingRequest(request, null, null)
            }
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            Toast.makeText(context, "配置失败", Toast.LENGTH_SHORT).show()
        }
    }

    init {
        // Set before any camera work, so the camera opens once the surface becomes available; if
        // the surface already exists, this listener is not called for it and startPreview must
        // open the camera.
        textureView.surfaceTextureListener = getSurfaceTextureListener()

        // Initialize ImageReader for YUV_420_888 format
        imageReader = ImageReader.newInstance(mWidth, mHeight, ImageFormat.YUV_420_888, 4)
        // The reader's size is fixed at the mWidth and mHeight values at construction.
        imageReader?.setOnImageAvailableListener(imageReaderCallback, frameHandler)
    }

    /**
     * Needed when the texture was already available before the listener was set, or after
     * stopPreview; openCamera still requires an available texture.
     */
    fun startPreview() {
        if (cameraDevice == null) {
            openCamera()
        }
    }
    /**
     * Closes the session before the device; a recording in progress is not stopped here.
     */
    fun stopPreview() {
        captureSession?.close()
        captureSession = null

        cameraDevice?.close()
        cameraDevice = null

    }

    /**
     * Sends one still capture on the current session, which works in both preview and recording
     * sessions because each lists the photo reader; does nothing without a device or session. The
     * JPEG arrives later in the photo reader's listener.
     */
    @Throws(CameraAccessException::class)
    fun takePhoto() {
        val captureRequest = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)?.apply {
            addTarget(photoImageReader.surface)
        }

        captureRequest?.let {
            captureSession?.capture(it.build(), null, null)
        }
    }

    @Throws(CameraAccessException::class, IOException::class)
    fun startRecording(outputFile: File) {
        // Repeated calls while recording return early.
        if (isRecording) return

        // MediaRecorder needs this order: sources, then output format, then encoders and their
        // settings, then output file, prepare and start. Video is encoded at 10,000,000 bit/s and
        // 30 fps.
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setVideoEncodingBitRate(10000000)
            setVideoFrameRate(30)
            setOutputFile(outputFile.absolutePath)
            prepare()
            start()
        }

        currentRecordingFile = outputFile
        // Set before the new session configures, so pause and stop are accepted even before the
        // camera feeds the recorder.
        isRecording = true


        // 获取MediaRecorder的输入表面
        val recorderSurface = mediaRecorder?.surface
        // 创建新的CaptureRequest，添加YUV预览帧和MediaRecorder的表面
        val recordRequest = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)?.apply {
            // The photo reader is not a target, so JPEGs are produced only when takePhoto asks for
            // them.
            addTarget(imageReader?.surface!!) // 预览帧的表面
            if (recorderSurface != null) {
                addTarget(recorderSurface) // MediaRecorder 的表面
            }
        }

        // A request may only target the session's outputs, so recording runs in a new session
        // that also holds the recorder's surface; stopRecording returns to the preview session.
        cameraDevice?.createCaptureSession(listOfNotNull(imageReader?.surface, photoImageReader.surface, recorderSurface),
            object : CameraCaptureSession.StateCallback() {
                // Creating this session closed the preview session, so captureSession is swapped
                // here once the new one is ready.
                override fun onConfigured(session: CameraCaptureSession) {
                    captureSession = session
                    recordRequest?.build()?.let { session.setRepeatingRequest(it, null, null) }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Log.e(TAG, "CameraCaptureSession configure failed.")
                }
            }, null)

    }

    /**
     * Pause and resume only pass through to the recorder; the repeating request keeps sending
     * frames to its surface.
     */
    fun pauseRecording() {
        if (!isRecording) return
        mediaRecorder?.pause()
    }

    fun resumeRecording() {
        if (!isRecording) return
        mediaRecorder?.resume()
    }

    fun stopRecording() {
        if (!isRecording) return
        // Stays true unless stop throws, and decides whether the saved-file toast is shown.
        var saved = true
        mediaRecorder?.apply {
            // If no valid data was recorded, stop throws a RuntimeException; the recorder is
            // released anyway and the unplayable file is deleted.
            try {
                stop()
            } catch (e: RuntimeException) {
                saved = false
                currentRecordingFile?.delete()
            }
            release()
        }
        mediaRecorder = null
        isRecording = false
        // Rebuilds the preview session, which replaces the recording session; without an available
        // texture or open device, preview stays stopped.
        createCameraPreviewSession()
        if (saved) {
            Toast.makeText(context, "视频已保存至 ${currentRecordingFile?.absolutePath}", Toast.LENGTH_LONG).show()
        }
    }
}
