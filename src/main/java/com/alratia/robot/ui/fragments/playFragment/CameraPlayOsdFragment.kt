/*
 * Shows a camera preview on a TextureView, draws a timestamp OSD bitmap over it, and carries out
 * the photo and video commands that an activity-scoped MainAcCameraViewModel sends. onViewCreated
 * creates the CameraWrapper, registers the ViewModel observers and the wrapper callback, and sets
 * the surface listener, whose first available surface stores the size and opens the camera. A
 * background thread then reads mWidth and mHeight every 200 ms, renders the OSD bitmap, posts it
 * to osdImage and passes the same size to BitmapOsdUtil. Recording is tracked by isRecording and
 * isPaused, and a session counter keeps only the newest timer loop alive. onDestroyView stops the
 * OSD loop and any recording and drops the binding, which also ends the timer loop.
 */
package com.alratia.robot.ui.fragments.playFragment

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alratia.databinding.FragmentCameraPlayBinding
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcCameraViewModel
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.yuvOsd.BitmapOsdUtil
import com.alratia.robot.utils.yuvOsd.CameraWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraPlayOsdFragment : Fragment() {
    private var _fragmentCameraPlayBinding: FragmentCameraPlayBinding? = null


    private var cameraOpen = false
    var cameraWrapper: CameraWrapper? = null

    private var isPaused: Boolean = false //视频是否暂停
    @Volatile
    private var recordSession = 0
    private var isRecording: Boolean = false //视频是否在录制
    private var mRecordTime: Long = 0L//录制计时

    val TAG = "CameraPlayOsdFragment"

    private var mViewModel: MainAcCameraViewModel? = null

    var audioManager: AudioManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _fragmentCameraPlayBinding = FragmentCameraPlayBinding.inflate(inflater, container, false)

        return _fragmentCameraPlayBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wrapper must exist before startBackgroundThread, because that method registers the
        // wrapper callback through a safe call that would silently do nothing on null.
        cameraWrapper = CameraWrapper()
        startBackgroundThread()
        viewLifecycleOwner.lifecycleScope.launch {
            _fragmentCameraPlayBinding?.textureView?.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        Log.e(TAG, "openCamera surface加载完成: width = $width, height = $height")
                        mWidth = width
                        mHeight = height
                        // The surface size is stored first so the OSD loop can start drawing, then
                        // initCamera may replace it with the preview size.
                        initCamera(false)
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                    }

                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // the camera is released.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        cameraWrapper?.releaseCamera()
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }
                }

        }
        // Reset because onDestroyView sets isStop to true, and a view created again on the same
        // fragment would otherwise end its OSD loop on the first check.
        isStop = false
        upTimeNum()

    }


    fun initCamera(flip: Boolean) {
        // The size given here replaces the surface size, so later OSD bitmaps are rendered at this
        // width and height.
        cameraWrapper?.setPreviewSize { width, height ->

            mWidth = width
            mHeight = height

        }

        cameraWrapper?.setScreenPort(flip)
        cameraWrapper?.setCameraId(0)
        // This is true only when doOpenCamera returns a non-null wrapper and its initCamera
        // returns true; a null wrapper or a failed open leaves the preview unstarted.
        val cameraOpen = cameraWrapper?.doOpenCamera(
            _fragmentCameraPlayBinding?.textureView
        )
            ?.initCamera() == true
        if (cameraOpen) {
            cameraWrapper?.pausePreview()
            cameraWrapper?.startPreview()
        }
    }

    //启动线程不断更新时间
    @Volatile
    var isStop = false
    var mWidth = 0
    var mHeight = 0
    /**
     * Each loop sleeps 200 ms before working, so the first bitmap appears about 200 ms after
     * start. isStop is volatile so the write from onDestroyView is seen here, but an iteration
     * already past the check still finishes.
     */
    private fun upTimeNum() {
        Thread {
            while (true) {


                if (isStop)
                    break

                Thread.sleep(200)

                // Nothing is rendered until both sizes are positive, that is, after the surface or
                // preview size has been reported.
                if (mWidth > 0 && mHeight > 0) {

                    // 生成带时间戳的位图
                    val timeBitmap =
                        BitmapOsdUtil.getInstance()?.getBitmap(width = mWidth, height = mHeight)

                    if (timeBitmap != null) {

                        // A stored mode of 0 shows the overlay, and any other value clears it.
                        if (SharePreferenceUtils.getVideoOverlay_ModeON_OFF() == 0) {
                            BitmapOsdUtil.getInstance()?.showVideoOverlay()
                        } else {
                            BitmapOsdUtil.getInstance()?.clearVideoOverlay()
                        }

                        // 在主线程更新 UI（确保 ImageView 更新显示）
                        activity?.runOnUiThread {
                            _fragmentCameraPlayBinding?.osdImage?.setImageBitmap(timeBitmap)
                        }


                        BitmapOsdUtil.getInstance()?.setBitmapBytes(mWidth, mHeight)

                    }

                }
            }
        }.start()
    }

    private fun startBackgroundThread() {
        // Scoping the ViewModel to the activity lets other parts of that activity send capture and
        // record actions here.
        mViewModel = ViewModelProvider(requireActivity()).get(MainAcCameraViewModel::class.java)
        // The emitted value is ignored, and the current capture path is read instead, so a null
        // path takes no picture.
        mViewModel?.mCaptureActionLiveData?.observe(viewLifecycleOwner, Observer {

            mViewModel?.mCapturePathLiveData?.value?.apply {
                takePicture(File(this))
            }

        })
        mViewModel?.mRecordActionLiveData?.observe(viewLifecycleOwner, Observer {
            when (it) {
                MainAcCameraViewModel.key_Action_StartRecord -> {
                    // A null or empty record path leaves recording off.
                    mViewModel?.mRecordPathLiveData?.value?.apply {

                        if (!TextUtils.isEmpty(this))
                            startRecording(File(this))

                    }
                }

                MainAcCameraViewModel.key_Action_StopRecord -> {
                    stopRecording()
                }

                MainAcCameraViewModel.key_Action_PauseRecord -> {
                    pauseRecording()
                }

                MainAcCameraViewModel.key_Action_ResumeRecord -> {
                    resumeRecording()
                }

                else -> {}
            }
        })
        mViewModel?.mPreviewStateLiveData?.observe(
            viewLifecycleOwner, Observer {
                // Values other than the two preview states leave tvSondeChange as it is.
                if (it == MainAcCameraViewModel.key_State_Preview_Start) {
                    _fragmentCameraPlayBinding?.tvSondeChange?.visibility = View.GONE

                } else if (it == MainAcCameraViewModel.key_State_Preview_Stop) {
                    _fragmentCameraPlayBinding?.tvSondeChange?.visibility = View.VISIBLE

                }
            }
        )


        cameraWrapper?.setCallback(object : CameraWrapper.Callback {
            override fun onPictureTaken(file: File?) {
                Log.e(TAG, "onPictureTaken: 拍照成功")
                // A null file ends here, so no thumbnail or media scan follows.
                imageSaved(file ?: return)

            }

            override fun onPictureTaken(data: ByteArray?) {
            }

            override fun onError(message: String?) {
                Log.e(TAG, "onError: 拍照出错")
            }

        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The OSD loop exits at its next check.
        isStop = true
        if (isRecording) {
            stopRecording()
            // The last action is still StartRecord; it is reset so the next view is not handed it
            // again and does not record over the same file.
            mViewModel?.mRecordActionLiveData?.value = MainAcCameraViewModel.key_Action_StopRecord
        }
        // A null binding is one of the exit conditions of the record timer loop.
        _fragmentCameraPlayBinding = null
    }

    private fun takePicture(file: File?) {
        file ?: return
        cameraWrapper?.takePicture(file)
    }

    /**
     * A second start while recording is ignored, so the first file and timer stay in use.
     */
    private fun startRecording(file: File?) {
        file ?: return
        if (isRecording)
            return
        // Audio is routed to Bluetooth SCO before the wrapper starts recording, and stopRecording
        // undoes this.
        audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.apply {
            // 设置蓝牙连接模式
            mode = AudioManager.MODE_IN_COMMUNICATION
            startBluetoothSco()
            setBluetoothScoOn(true)
        }
        Log.e(TAG, "startRecording:AudioTest  audioManager = " + audioManager.toString())
        Log.e(
            TAG,
            "startRecording:AudioTest  isBluetoothScoOn = " + audioManager?.isBluetoothScoOn.toString()
        )
        cameraWrapper?.startRecording(file.absolutePath)
        // postValue hands the state over asynchronously, so observers see Recording after this
        // method returns.
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
        isRecording = true
        viewLifecycleOwner.lifecycleScope.launch {
            startRecordTimeCount()
        }
    }

    /**
     * Doing nothing unless recording makes a repeated stop, or the stop in onDestroyView,
     * harmless.
     */
    private fun stopRecording() {
        if (!isRecording)
            return
        audioManager?.apply {
            stopBluetoothSco()
            setBluetoothScoOn(false)
        }


        mRecordTime = 0
        // Clearing isRecording ends the timer loop at its next check.
        isRecording = false
        isPaused = false


        cameraWrapper?.stopRecording()


        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_UnRecord)
    }

    private fun pauseRecording() {
        // Pause only applies to a running, unpaused recording, so a repeated pause posts no second
        // state.
        if (isRecording && !isPaused) {
            cameraWrapper?.pauseRecording()
            isPaused = true
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_RecordPause)
        }

    }

    private fun resumeRecording() {
        // Resume only applies while paused, mirroring pauseRecording.
        if (isRecording && isPaused) {
            cameraWrapper?.resumeRecording()
            isPaused = false
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
        }
    }

    private suspend fun startRecordTimeCount() {
        // Each start takes a new session number, so a loop left over from a quick stop and start
        // sees the mismatch and exits instead of counting twice.
        val session = ++recordSession
        withContext(Dispatchers.IO) {
            // The loop also stops once the binding is gone, so a destroyed view ends counting even
            // without a stop action.
            while (isRecording && session == recordSession && null != _fragmentCameraPlayBinding) {
                if (!isPaused) {
                    // The counter counts 200 ms ticks. After 15 unpaused ticks it is 15, and 3000
                    // ms is posted; paused ticks repost the same value. Time spent outside sleep
                    // makes the real time drift slightly above this.
                    mRecordTime++
                }
                mViewModel?.mRecordTimeLiveData?.postValue(mRecordTime * 200)
                Thread.sleep(200)
            }
        }
    }

    private fun imageSaved(photoFile: File) {
        val savedUri = Uri.fromFile(photoFile)
        Log.d(TAG, "Photo capture succeeded: $savedUri")

        // Update the gallery thumbnail with latest picture taken
        setGalleryThumbnail(savedUri)

        // Scan the saved image into the media store
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(savedUri.toFile().extension)
        MediaScannerConnection.scanFile(
            context,
            arrayOf(savedUri.toFile().absolutePath),
            arrayOf(mimeType)
        ) { _, uri ->
            Log.d(TAG, "Image capture scanned into media store: $uri")
        }

    }

    /**
     * Sets the gallery thumbnail from URI.
     */
    private fun setGalleryThumbnail(uri: Uri) {
        // View.post lets this run from any thread. The thumbnail is shown at once and hidden 2000
        // ms later by the postDelayed below.
        _fragmentCameraPlayBinding?.imgCaptureShow?.let {
            it.post {
                _fragmentCameraPlayBinding?.imgCaptureShow?.visibility = View.VISIBLE
                Glide.with(it)
                    .load(uri)
                    .apply(RequestOptions.circleCropTransform())
                    .into(it)
            }

            it.postDelayed(
                {
                    _fragmentCameraPlayBinding?.imgCaptureShow?.visibility = View.GONE

                }, 2000
            )


        }
    }
}
