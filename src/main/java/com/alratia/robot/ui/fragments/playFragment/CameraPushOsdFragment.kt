/*
 * Shows the camera preview on a TextureView, streams it through MediaStream and draws an OSD
 * bitmap on top of it. Once the surface is ready, initCamera builds and starts the stream and then
 * starts a main-looper loop. Every 5 s that loop broadcasts the device IP over UDP and restarts
 * the channel when the IP changes. A separate thread refreshes the OSD bitmap every 200 ms.
 * Capture and record commands arrive through LiveData on the activity-scoped
 * MainAcCameraViewModel, which also receives the recording state and elapsed time. onDestroyView
 * ends the OSD thread, the broadcast loop and the channel.
 */
package com.alratia.robot.ui.fragments.playFragment

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.alratia.robot.utils.yuvOsd.MediaCodecManager
import com.alratia.robot.utils.yuvOsd.MediaStream
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jalrinix.easyipcamera.activity.EasyApplication
import org.jalrinix.easyipcamera.util.Util

class CameraPushOsdFragment : Fragment() {
    /**
     * Volatile because the OSD thread reads this flag in its loop while onDestroyView sets it on
     * the main thread.
     */
    @Volatile
    var isStop = false
    private var _fragmentCameraPlayBinding: FragmentCameraPlayBinding? = null
    private var mMediaStream: MediaStream? = null
    private var isRecording = false
    private var isPaused = false
    @Volatile
    private var recordSession = 0
    private var mViewModel: MainAcCameraViewModel? = null
    /**
     * Counts 200 ms ticks, not milliseconds: 15 ticks are posted as 15 * 200 = 3000.
     */
    private var mRecordTime = 0L
    var audioManager: AudioManager? = null
    val TAG = "CameraPushOsdFragment"


    companion object {
        /**
         * Shared by every instance; passed to updateResolution and used as the OSD bitmap size,
         * and the OSD loop skips its work while either value is 0 or less.
         */
        var mWidth = 1920
        var mHeight = 1080
    }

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
        // Registers the ViewModel observers against viewLifecycleOwner, which is only valid from
        // onViewCreated onward.
        startBackgroundThread()
        viewLifecycleOwner.lifecycleScope.launch {
            // The camera is only set up from onSurfaceTextureAvailable, so the stream never starts
            // before the TextureView has a surface to draw on.
            _fragmentCameraPlayBinding?.textureView?.setSurfaceTextureListener(object :
                TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    Log.e(TAG, "openCamera surface加载完成: width = $width, height = $height")
                    initCamera()
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            })
        }

        // Starts the OSD refresh loop straight away, without waiting for the camera.
        upTimeNum()
    }

    fun initCamera() {
        // The codec manager gets its context before any MediaStream is built.
        MediaCodecManager.getInstance().initContext(activity)

        mMediaStream = MediaStream()
        // Resolution and the setDgree value are applied before createCamera, then preview, then
        // the stream, in that order.
        mMediaStream?.apply {
            initMediaStream(activity?.applicationContext, _fragmentCameraPlayBinding?.textureView)
            updateResolution(mWidth, mHeight)
            setDgree(270)
            createCamera()
            startPreview()
            reStartStream()
        }
        //启动
        initBroadcastSender()

        // Only the File overload of onPictureTaken reacts; a non-null file goes to imageSaved for
        // the thumbnail and the media scan.
        mMediaStream?.setCallback(object : MediaStream.Callback {
            override fun onPictureTaken(file: File?) {
                Log.e(TAG, "onPictureTaken: 拍照成功")
                file?.also {
                    imageSaved(it)
                }
            }

            override fun onPictureTaken(data: ByteArray?) {}

            override fun onError(message: String?) {
                Log.e(TAG, "onError: 拍照出错")
            }
        })
    }

    //locationIp 广播端口号
    private val BROADCAST_PORT = 8555
    private val BROADCAST_INTERVAL = 5000L // 广播间隔时间 (ms)
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    private fun initBroadcastSender() {
        try {

            // Captured by the runnable and kept across ticks; because it starts as null, the first
            // valid IP always triggers a channel start.
            var lastIpAddress: String? = null
            handler = Handler(Looper.getMainLooper())

            // Each tick broadcasts, logs the RTSP address, restarts the channel if the IP changed,
            // then schedules the next tick.
            runnable = Runnable {
                val ipAddress = Util.getLocalIpAddress()
                // 每次循环发送一次广播
                Thread { ipAddress?.let { sendBroadcast(it, BROADCAST_PORT) } }.start()

                Log.v(TAG, "initBroadcastSender:  RTSPAddr = ${getRTSPAddr()}")

                if (ipAddress != null && isValidIpAddress(ipAddress)) {
                    // 监控IP地址变化，如果有变化进行重连
                    if (ipAddress != lastIpAddress) {
                        lastIpAddress = ipAddress
                        val port = EasyApplication.getEasyApplication()
                            .getPort()
                        val id = EasyApplication.getEasyApplication()
                            .getId()
                        // Stop first if open, then re-check isOpen, so the new channel to the new
                        // IP is started only once the old one is closed.
                        activity?.runOnUiThread {
                            if (mMediaStream != null && mMediaStream!!.isOpen()) {
                                //先断开
                                mMediaStream!!.stopChannel()
                            }
                            if (mMediaStream != null && !mMediaStream!!.isOpen()) {
                                //发起推流
                                mMediaStream!!.startChannel(ipAddress, port, id)
                            }
                        }
                    }
                }
                // 继续循环发送
                runnable?.let { handler?.postDelayed(it, BROADCAST_INTERVAL) }
            }

            // The first tick runs at once rather than after 5 s.
            handler?.post(runnable!!)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "初始化广播发送失败", e)
        }
    }

    fun sendBroadcast(ipAddress: String, port: Int) {
        try {
            Log.v(TAG, "发送广播: ipAddress = $ipAddress")
            val socket = DatagramSocket()
            socket.setBroadcast(true)

            val message = ipAddress
            val sendData = message.toByteArray(Charsets.UTF_8)

            // 获取本地 IP 地址的网络部分
            val localIp = ipAddress.substring(0, ipAddress.lastIndexOf(".") + 1)
            // 构造广播地址
            val broadcastIp = localIp + "255"

            // 创建数据包
            val packet = DatagramPacket(
                sendData,
                sendData.size,
                InetAddress.getByName(broadcastIp),
                port
            )

            // The socket is closed even if send throws; the outer catch then logs the failure.
            try {
                socket.send(packet)
            } finally {
                socket.close()
            }
            Log.v(TAG, "发送广播: $ipAddress")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "发送广播失败", e)
        }
    }

    fun isValidIpAddress(ipAddress: String): Boolean {
        val regex =
            "^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$".toRegex()
        return ipAddress.matches(regex)
    }

    /**
     * Used only for the log line in the broadcast loop.
     */
    private fun getRTSPAddr(): String {
        return String.format(
            "rtsp://%s:%s/%s",
            *arrayOf(
                Util.getLocalIpAddress(), EasyApplication.getEasyApplication()
                    .getPort(), EasyApplication.getEasyApplication()
                    .getId()
            )
        )
    }

    /**
     * Each 200 ms pass fetches the bitmap, shows or clears the overlay by the stored mode (0
     * shows), posts the bitmap to osdImage on the UI thread, then calls setBitmapBytes to add the
     * overlay to the data; a null bitmap skips that pass.
     */
    private fun upTimeNum() {
        isStop = false
        Thread {
            while (!isStop) {
                Thread.sleep(200)
                if (mWidth > 0 && mHeight > 0)
                    BitmapOsdUtil.getInstance()?.getBitmap(mWidth, mHeight)?.let { bitmap ->

                        if (SharePreferenceUtils.getVideoOverlay_ModeON_OFF() == 0) {
                            BitmapOsdUtil.getInstance()?.showVideoOverlay()
                        } else {
                            BitmapOsdUtil.getInstance()?.clearVideoOverlay()
                        }

                        activity?.runOnUiThread {
                            _fragmentCameraPlayBinding?.osdImage?.setImageBitmap(bitmap)
                        }
                        //数据增加OSD叠加
                        BitmapOsdUtil.getInstance()?.setBitmapBytes(mWidth, mHeight)
                    }
            }
        }.start()
    }

    /**
     * The emitted Int is ignored; any emission takes a picture to the path currently held in
     * mCapturePathLiveData, and a null path does nothing.
     */
    private val mCaptureActionObserve = Observer<Int?> { i ->

        val file = mViewModel?.mCapturePathLiveData?.value
        file?.also {
            takePicture(File(it))
        }
    }

    /**
     * A start request with a null or empty path is ignored; the other actions are guarded inside
     * their own methods.
     */
    private val mRecordActionObserve = Observer<Int?> { i ->
        if (i == MainAcCameraViewModel.Companion.key_Action_StartRecord) {
            mViewModel?.mRecordPathLiveData?.value?.let { currentPath ->
                if (!TextUtils.isEmpty(currentPath)) {
                    startRecording(File(currentPath))
                }
            }
        } else if (i == MainAcCameraViewModel.Companion.key_Action_StopRecord) {
            stopRecording()

        } else if (i == MainAcCameraViewModel.Companion.key_Action_PauseRecord) {
            pauseRecording()

        } else if (i == MainAcCameraViewModel.Companion.key_Action_ResumeRecord) {
            resumeRecording()

        }
    }

    private fun startBackgroundThread() {
        // ViewModel初始化
        mViewModel =
            ViewModelProvider(requireActivity()).get(MainAcCameraViewModel::class.java)
        // 注册观察者
        mViewModel?.mCaptureActionLiveData?.observe(viewLifecycleOwner, mCaptureActionObserve)
        // 注册录像
        mViewModel?.mRecordActionLiveData?.observe(viewLifecycleOwner, mRecordActionObserve)

        mViewModel?.apply {
            mPreviewStateLiveData?.observe(viewLifecycleOwner, {
                if (it == MainAcCameraViewModel.Companion.key_State_Preview_Start) {
                    _fragmentCameraPlayBinding?.tvSondeChange?.visibility = View.GONE
                } else if (it == MainAcCameraViewModel.Companion.key_State_Preview_Stop) {
                    _fragmentCameraPlayBinding?.tvSondeChange?.visibility = View.VISIBLE
                }
            })

            // On PushStop the state is set back to PushPreview first, so the same stop is not
            // handled again; the channel, preview and camera are then closed only if the stream is
            // open.
            mPushStateLiveData?.observe(viewLifecycleOwner, {
                if (it != MainAcCameraViewModel.Companion.key_State_PushPreview) {
                    if (it == MainAcCameraViewModel.Companion.key_State_PushStop) {
                        //停止推流
                        mViewModel?.mPushStateLiveData?.postValue(
                            MainAcCameraViewModel.Companion.key_State_PushPreview)
                            activity?.runOnUiThread{
                                if (mMediaStream != null && mMediaStream!!.isOpen()) {
                                    mMediaStream!!.stopChannel()
                                    mMediaStream!!.stopPreview()
                                    mMediaStream!!.destroyCamera()
                                }
                            }
                    }
                }
            })
        }


    }

    /**
     * destroyChannel is posted to the UI thread; isStop ends the OSD loop within one 200 ms sleep,
     * and removing the runnable ends the broadcast loop.
     */
    override fun onDestroyView() {
        activity?.runOnUiThread {
            mMediaStream?.destroyChannel()
        }
        super.onDestroyView()
        isStop = true
        runnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * 拍照
     */
    private fun takePicture(file: File?) {

        if (file == null) {
            return
        }
        mMediaStream?.takePicture(file)
    }

    /**
     * 录像
     */
    private fun startRecording(file: File?) {

        if (file == null) {
            return
        }
        // A second start while recording is ignored, so only one recording and one timer run.
        if (isRecording)
            return
        // Routes audio through Bluetooth SCO in communication mode before MediaStream starts
        // recording.
        audioManager = (activity?.getSystemService(Context.AUDIO_SERVICE)) as AudioManager?
        audioManager?.apply {
            mode = AudioManager.MODE_IN_COMMUNICATION
            isBluetoothScoOn = true //打开SCO
            startBluetoothSco() //蓝牙SCO连接建立
        }

        Log.e(TAG, "startRecording:AudioTest  audioManager = $audioManager")
        Log.e(
            TAG,
            "startRecording:AudioTest  isBluetoothScoOn = ${audioManager?.isBluetoothScoOn}")

        mMediaStream?.startRecording(file.absolutePath)

        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
        // Set before the timer is launched, because the timer loop exits at once while this is
        // false.
        isRecording = true
        viewLifecycleOwner.lifecycleScope.launch {
            startRecordTimeCount()
        }
    }

    private fun stopRecording() {

        if (!isRecording) {
            //没有录像不执行
            return
        }
        //恢复参数
        mRecordTime = 0L

        isRecording = false
        isPaused = false

        mMediaStream?.stopRecording()
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_UnRecord)
    }

    private fun pauseRecording() {

        // Pausing twice, or pausing with no recording, changes nothing and posts nothing.
        if (!isRecording || isPaused) {
            //没录像或者暂停状态不执行
            return
        }

        mMediaStream?.pauseRecording()
        isPaused = true

        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_RecordPause)
    }

    private fun resumeRecording() {
        // Resume only acts on a recording that is currently paused.
        if (!isRecording || !isPaused) {
            //没录像或者不是暂停状态不执行
            return
        }
        mMediaStream?.resumeRecording()
        isPaused = false

        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
    }


    private suspend fun startRecordTimeCount() {
        // Takes the new session number, so any earlier timer loop sees a mismatch and ends.
        val session = ++recordSession
        withContext(Dispatchers.IO) {
            // Ends when recording stops, a newer session starts or the binding is gone; while
            // paused the count stays the same but is still posted every 200 ms.
            while (isRecording && session == recordSession && _fragmentCameraPlayBinding != null) {
                if (!isPaused) {
                    mRecordTime++
                }
                mViewModel?.mRecordTimeLiveData?.postValue(mRecordTime * 200)
                Thread.sleep(200)
            }
        }
    }

    /**
     * Shows a round thumbnail, then scans the file so the media store lists it.
     */
    private fun imageSaved(photoFile: File) {
        val savedUri = Uri.fromFile(photoFile)
        Log.d(TAG, "Photo capture succeeded: $savedUri")
        setGalleryThumbnail(savedUri)
        // If the folder selected is an external media directory, this is
        // unnecessary but otherwise other apps will not be able to access our
        // images unless we scan them using [MediaScannerConnection]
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
     * 创建圆形缩略图并加载
     * @param uri photo uri
     */
    private fun setGalleryThumbnail(uri: Uri) {
        // Both posts are queued at the same moment, so the thumbnail is shown at once and hidden
        // about 2000 ms after this call; nothing happens if the view is null.
        _fragmentCameraPlayBinding?.imgCaptureShow?.let { thumbnail ->

            // Run the operations in the view's thread
            thumbnail.post {

                // 加载图片预览到悬浮图标
                _fragmentCameraPlayBinding?.imgCaptureShow?.visibility = View.VISIBLE
                Glide.with(thumbnail)
                    .load(uri)
                    .apply(RequestOptions.circleCropTransform())
                    .into(thumbnail)
            }

            thumbnail.postDelayed({
                // 两秒后隐藏缩略图
                _fragmentCameraPlayBinding?.imgCaptureShow?.visibility = View.GONE
            }, 2000)

        }
    }


}
