/*
 * Hosts a camera preview that is pushed as an RTSP stream, and runs photo capture and recording
 * from an activity-scoped view model. When the texture surface becomes available, the fragment
 * sets up the shared SmartMediaStream and starts preview. It then begins a main-looper loop that
 * every five seconds broadcasts the device's IPv4 address over UDP and restarts the RTSP channel
 * whenever that address changes. View-model LiveData actions call the capture, record, pause,
 * resume and stop methods, which post state and elapsed time back to the same view model. A
 * separate thread refreshes the OSD overlay image every 200 ms until onDestroyView sets isStop,
 * which also removes the broadcast ticks.
 */
package com.alratia.robot.ui.fragments.playFragment

import android.content.Context
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.alratia.databinding.FragmentCameraPlayBinding
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.common.AppEngin
import com.alratia.robot.smartpublisher.SmartMediaStream
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcCameraViewModel
import com.alratia.robot.utils.FileUtil
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.yuvOsd.BitmapOsdUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jalrinix.easyipcamera.activity.EasyApplication
import org.jalrinix.easyipcamera.util.Util

class CameraDnPushFragment : Fragment() {
    private var _fragmentCameraPlayBinding: FragmentCameraPlayBinding? = null
    val TAG = "CameraDnPushFragment"
    private var mMediaStream: SmartMediaStream? = null
    /**
     * True from a completed startRecording call until stopRecording. The record methods use it as
     * a guard, so repeated start or stop actions do nothing.
     */
    private var isRecording = false
    /**
     * Count of unpaused 200 ms ticks in the current recording. stopRecording resets it to 0.
     */
    private var mRecordTime = 0L
    private var mViewModel: MainAcCameraViewModel? = null
    private var isPaused = false // 是否处于暂停状态
    /**
     * Bumped by each startRecordTimeCount call. A timer loop exits once it sees a newer value, so
     * only the latest recording's loop keeps counting. It is volatile because the loop reads it on
     * an IO thread.
     */
    @Volatile
    private var recordSession = 0

    /**
     * Shared by all instances and read by the OSD thread. While either value stays 0, no overlay
     * is drawn.
     */
    companion object {
        //相机分辨率
        var mWidth: Int = 0
        var mHeight: Int = 0
    }

    // 广播相关常量
    private val BROADCAST_PORT = 8555 // 广播端口

    // 广播间隔，单位毫秒
    private val BROADCAST_INTERVAL = 5000L
    /**
     * Volatile so the OSD thread sees the true written by onDestroyView. upTimeNum resets it to
     * false when it starts a new thread.
     */
    @Volatile
    var isStop = false

    private var handler: Handler? = null // 用于发送广播的Handler
    private var runnable: Runnable? = null // 发送广播的任务
    var audioManager: AudioManager? = null
    /**
     * Address the RTSP channel was last started for. It is null until the first valid address
     * arrives, so the first valid reading starts the channel.
     */
    var lastIpAddress: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _fragmentCameraPlayBinding = FragmentCameraPlayBinding.inflate(inflater, container, false)
        return _fragmentCameraPlayBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated: rtsp =======================================")
        // Registers the view-model observers against viewLifecycleOwner, so they are dropped with
        // this view and registered again for each new view.
        startBackgroundThread()
        // A view made again after onDestroyView resumes the broadcast ticks that it removed.
        runnable?.let { handler?.post(it) }
        _fragmentCameraPlayBinding?.textureView?.setSurfaceTextureListener(object :
            TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                Log.e(TAG, "openCamera surface加载完成: width = $width, height = $height")
                // Fires each time a surface becomes available, but initCamera does its work only
                // once per fragment instance.
                initCamera()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        })
        // Starts an OSD thread for this view; onDestroyView stops it through isStop.
        upTimeNum()
    }

    /**
     * Set on the first initCamera call and never cleared here, so later surfaces reuse the stream
     * already set up.
     */
    var lastOpenCamera = false

    private var lastClickTime = 0L
    /**
     * takePicture ignores requests that come less than this many milliseconds after the last
     * accepted one.
     */
    private val MIN_CLICK_INTERVAL = 200L
    private fun initCamera() {
        if (lastOpenCamera) {
            return
        }
        lastOpenCamera = true
        Log.e(TAG, "initCamera: rtsp =======================================")
        // Binds the shared stream to the texture view, then sets 1920x1080, 270 degrees and the
        // RTSP server before the camera is created and preview starts. The channel itself is
        // started later by the broadcast loop, once a valid address is known.
        mMediaStream = SmartMediaStream.getInstance()
        mMediaStream?.initMediaStream(
            BaseApplication.context(),
            _fragmentCameraPlayBinding?.textureView
        )
        mMediaStream?.updateResolution(1920, 1080)
        mMediaStream?.setDgree(270)
        mMediaStream?.initRtspServer(requireActivity())
        mMediaStream?.createCamera()
        mMediaStream?.startPreview()
        initBroadcastSender()

        // Capture results arrive here. Only the File overload acts, handing the saved file to
        // imageSaved.
        mMediaStream?.setCallback(object : SmartMediaStream.Callback {
            override fun onPictureTaken(data: ByteArray?) {
            }

            override fun onPictureTaken(file: File?) {
                Log.e(TAG, "onPictureTaken: 拍照成功")
                file?.let { imageSaved(it) }
            }

            override fun onError(message: String?) {
                Log.e(TAG, "onError: 拍照出错")
            }
        })
    }

    // 广播相关方法
    /**
     * 初始化广播发送器
     * 使用广播IP发送本机IP地址，帮助客户端发现服务器
     */
    private fun initBroadcastSender() {
        try {
            handler = Handler(Looper.getMainLooper())
            // Runs on the main looper, first right away and then every BROADCAST_INTERVAL (5000
            // ms) until onDestroyView removes it; onViewCreated posts it again for a new view.
            runnable = Runnable {
                // Reads the address on the main looper, then sends the UDP packet on a fresh
                // thread so the socket work stays off the main looper.
                val ipAddress = Util.getLocalIpAddress()
                Thread {
                    if (ipAddress != null) {
                        sendBroadcast(ipAddress, BROADCAST_PORT)
                    }
                }.start()

                // With no address the engine falls back to loopback, but lastIpAddress keeps its
                // value. The stream is then restarted only when a valid address differs from it.
                if (ipAddress == null) {
                    AppEngin.mIpAddress = "127.0.0.1"
                }
                Log.v(TAG, "initBroadcastSender:  RTSPAddr = $RTSPAddr")

                if (ipAddress != null && isValidIpAddress(ipAddress)) {

                    if (lastIpAddress != ipAddress) {
                        // 如果 IP 地址发生变化，停止并重启流媒体服务
                        if (mMediaStream?.isRTSPServiceRunning == true) {
                            stopRtspServiceCompletely()
                        }
                        AppEngin.mIpAddress = ipAddress
                        lastIpAddress = ipAddress

                        // 重新启动流媒体服务
                        startRtspService(ipAddress, "8554", "1234")
                    }
                }
                // Rescheduling at the end keeps one tick pending, which onDestroyView cancels with
                // removeCallbacks.
                runnable?.let { handler?.postDelayed(it, BROADCAST_INTERVAL) }
            }
            handler?.post(runnable!!)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "初始化广播发送失败", e)
        }
    }

    private fun stopRtspServiceCompletely() {
        try {
            // Exceptions are swallowed, so the caller still goes on to record the new address and
            // start the channel.
            mMediaStream?.stopRtspService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 检查端口是否被占用
    private fun checkPortAvailability(port: Int): Boolean {
        return try {
            val socket = ServerSocket()
            socket.reuseAddress = true
            socket.bind(InetSocketAddress(port))
            socket.close()
            true
        } catch (e: IOException) {
            Log.w(TAG, "端口 $port 被占用: ${e.message}")
            false
        }
    }

    // 启动 RTSP 服务的方法
    private fun startRtspService(ipAddress: String, port: String, id: String): Boolean {
        return try {
            // 检查 mMediaStream 是否已经在运行
            if (mMediaStream != null && mMediaStream?.isRTSPServiceRunning == false) {
                mMediaStream?.startChannel(ipAddress, port, id)
            }

            mMediaStream?.isRTSPServiceRunning == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 发送广播，将本机IP地址发送到所在网段的广播地址和指定端口
     * @param ipAddress 要广播的IP地址
     * @param port 广播端口
     */
    fun sendBroadcast(ipAddress: String, port: Int) {
        try {
            Log.v(TAG, "发送广播: ipAddress = $ipAddress")
            val datagramSocket = DatagramSocket().apply {
                broadcast = true
            }
            // The payload is just the address text, encoded as UTF-8 by Kotlin's default.
            val data = ipAddress.toByteArray()
            var broadcastIp = ipAddress.substring(0, ipAddress.lastIndexOf(".") + 1)
            broadcastIp += "255" // 广播IP地址
            broadcastIp = EasyApplication.getEasyApplication().getBroadcastIp(broadcastIp)

            val packet =
                DatagramPacket(data, data.size, InetAddress.getByName(broadcastIp), port)
            // The socket is closed in finally, so a failed send does not leave it open; the outer
            // catch only logs.
            try {
                datagramSocket.send(packet)
            } finally {
                datagramSocket.close()
            }
            Log.v(TAG, "发送广播: $ipAddress")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "发送广播失败", e)
        }
    }

    /**
     * 验证IP地址格式是否正确
     */
    fun isValidIpAddress(ipAddress: String): Boolean {
        return Regex("^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$")
            .matches(ipAddress)
    }

    //获取RTSPAddr地址
    private val RTSPAddr: String
        get() {
            val rtspAddr = String.format(
                "rtsp://%s:%s/%s",
                Util.getLocalIpAddress(),
                EasyApplication.getEasyApplication().getPort(),
                EasyApplication.getEasyApplication().getId()
            )
            return rtspAddr
        }

    /**
     * 后台线程每隔200毫秒更新一次OSD叠加图像
     */
    private fun upTimeNum() {
        isStop = false
        val thread = Thread {
            // Checks isStop once per 200 ms sleep, so the thread can run up to one more tick after
            // the view is destroyed.
            while (!isStop) {
                val sleepTime = 200
                Thread.sleep(sleepTime.toLong())
                if (mWidth > 0 && mHeight > 0) {
                    val bitmap = BitmapOsdUtil.getInstance()?.getBitmap(mWidth, mHeight)
                    if (bitmap != null) {
                        // A preference value of 0 shows the overlay and any other value clears it.
                        // The bitmap is posted to the view either way.
                        if (SharePreferenceUtils.getVideoOverlay_ModeON_OFF() == 0)
                            BitmapOsdUtil.getInstance()?.showVideoOverlay()
                        else {
                            BitmapOsdUtil.getInstance()?.clearVideoOverlay()
                        }
                        // Runs only while an activity is attached. The image view is updated on
                        // the UI thread, while setBitmapBytes runs on this thread right after the
                        // post.
                        activity?.runOnUiThread {
                            _fragmentCameraPlayBinding?.osdImage?.setImageBitmap(bitmap)
                        }
                        BitmapOsdUtil.getInstance()?.setBitmapBytes(mWidth, mHeight)
                    }

                }

            }
        }
        thread.start()
    }

    private fun startBackgroundThread() {
        // 获取ViewModel
        mViewModel = ViewModelProvider(requireActivity()).get(MainAcCameraViewModel::class.java)
        //拍照
        mViewModel?.mCaptureActionLiveData?.observe(viewLifecycleOwner, Observer {
            // The action value itself is ignored. The path is read from a separate LiveData at the
            // moment the action arrives, and an empty or missing path drops the request.
            val path = mViewModel?.mCapturePathLiveData?.value
            if (!path.isNullOrEmpty()) {
                val file = File(path)
                takePicture(file)
            }
        })
        //录像
        mViewModel?.mRecordActionLiveData?.observe(viewLifecycleOwner, Observer {
            // Any action value other than the four record keys is ignored.
            if (it == MainAcCameraViewModel.key_Action_StartRecord) {
                val path = mViewModel?.mRecordPathLiveData?.value
                if (!path.isNullOrEmpty()) {
                    val file = File(path)
                    startRecording(file)
                }
            } else if (it == MainAcCameraViewModel.key_Action_StopRecord) {
                stopRecording()
            } else if (it == MainAcCameraViewModel.key_Action_PauseRecord) {
                pauseRecording()
            } else if (it == MainAcCameraViewModel.key_Action_ResumeRecord) {
                resumeRecording()
            }
        })
        //加载状态
        mViewModel?.mPreviewStateLiveData?.observe(viewLifecycleOwner, Observer {
            if (it == MainAcCameraViewModel.key_State_Preview_Start) {
                _fragmentCameraPlayBinding?.tvSondeChange?.visibility = View.GONE
            } else if (it == MainAcCameraViewModel.key_State_Preview_Stop) {
                _fragmentCameraPlayBinding?.tvSondeChange?.visibility = View.VISIBLE
            }
        })

        //推流状态：停止时关闭录像、预览、相机和 RTSP 服务
        mViewModel?.mPushStateLiveData?.observe(viewLifecycleOwner, Observer {
            if (it == MainAcCameraViewModel.key_State_PushPreview) {
                // 预览状态无需处理
            } else if (it == MainAcCameraViewModel.key_State_PushStop) {
                // Resetting the state to preview keeps the stop from being handled again, since
                // LiveData hands its latest value to observers attached later, such as those of a
                // new view.
                mViewModel?.mPushStateLiveData?.postValue(MainAcCameraViewModel.key_State_PushPreview)
                activity?.runOnUiThread {
                    stopRecording()
                    // The preview, camera and RTSP service are torn down only when the stream
                    // reports open. The recording stop runs regardless and returns early when
                    // nothing is recording.
                    if (mMediaStream?.isOpen == true) {
                        mMediaStream?.stopPreview()
                        mMediaStream?.destroyCamera()
                        mMediaStream?.stopRtspService()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the OSD loop and the broadcast ticks; the camera and stream are left as they are.
        isStop = true
        runnable?.let {
            handler?.removeCallbacks(it)
        }
    }

    private fun takePicture(photoFile: File?) {
        if (photoFile == null) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // Example: with the last request accepted at 1000 ms, one at 1150 gives 150, which lies
        // within 0 until 200, so it is dropped. One at 1200 gives 200 and is taken. A negative
        // difference is outside the range, so it is taken too.
        if (currentTime - lastClickTime in 0L until MIN_CLICK_INTERVAL) {
            return // 防抖
        } else {
            lastClickTime = currentTime
        }
        mMediaStream?.takePicture(photoFile)
    }

    private fun Int.dpToPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    private fun startRecording(recordFile: File?) {
        if (recordFile == null) {
            return
        }
        if (isRecording)
            return
        val parentDir = recordFile.parentFile
        // A missing parent directory is created first. If that fails, nothing is started and no
        // state changes.
        if (parentDir != null && !parentDir.exists()) {
            if (!parentDir.mkdirs()) {
                Log.e(TAG, "Failed to create directory: ${parentDir.absolutePath}")
                return
            }
        }


        // Puts audio in communication mode routed through Bluetooth SCO before the stream starts
        // recording.
        audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.apply {
            mode = AudioManager.MODE_IN_COMMUNICATION
            isBluetoothScoOn = true // 强制使用蓝牙 SCO 通道
            startBluetoothSco()      // 启动 SCO 连接
        }
        Log.e(TAG, "startRecording:AudioTest  audioManager = $audioManager")
        Log.e(TAG, "startRecording:AudioTest  isBluetoothScoOn = ${audioManager?.isBluetoothScoOn}")


        mMediaStream?.startRecording(recordFile.absolutePath)

        // 设置页面显示状态
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
        isRecording = true

        // The timer runs in the view's lifecycle scope and starts a new session, which ends any
        // earlier timer loop.
        viewLifecycleOwner.lifecycleScope.launch {
            startRecordTimeCount()
        }
    }

    private fun stopRecording() {
        if (!isRecording) {
            return
        }
        // Clears the counters before stopping. The next recording then counts from zero, and the
        // old timer loop exits on its next check of isRecording.
        mRecordTime = 0
        isRecording = false
        isPaused = false
        // 停止录像
        mMediaStream?.stopRecording()

        // 设置页面显示状态
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_UnRecord)
    }

    private fun pauseRecording() {
        // Pause and resume each act only in the matching state, so repeated or out-of-order
        // actions are ignored.
        if (isRecording && !isPaused) {
            mMediaStream?.pauseRecording()
            isPaused = true
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_RecordPause)
        }
    }

    private fun resumeRecording() {
        if (isRecording && isPaused) {
            mMediaStream?.resumeRecording()
            isPaused = false
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
        }
    }

    private suspend fun startRecordTimeCount() {
        val session = ++recordSession
        withContext(Dispatchers.IO) {
            // Each pass sleeps 200 ms, and mRecordTime counts only unpaused passes, so the posted
            // value is milliseconds recorded: 15 unpaused ticks post 3000. While paused, the same
            // value is posted on every tick.
            while (isRecording && session == recordSession && _fragmentCameraPlayBinding != null) {
                if (!isPaused) { // 如果没有暂停，计时
                    mRecordTime++
                }
                mViewModel?.mRecordTimeLiveData?.postValue(mRecordTime * 200)
                Thread.sleep(200)
            }
        }
    }

    // Image Save Success
    private fun imageSaved(photoFile: File) {
        // Reached from the stream callback on whatever thread that uses; the thumbnail work itself
        // is posted to the view.
        FileUtil.updateSystemLibFile(photoFile.absolutePath)
        val savedUri = Uri.fromFile(photoFile)
        val msg = "Photo capture succeeded: $savedUri"
        Log.d(TAG, msg)
        setGalleryThumbnail(savedUri)
    }

    // Gallery Thumbnail
    private fun setGalleryThumbnail(savedUri: Uri) {
        // Does nothing once the binding is gone. The image is shown circle-cropped and hidden 2000
        // ms after this call by a separately posted task.
        _fragmentCameraPlayBinding?.imgCaptureShow?.let { imgShow ->
            imgShow.post {
                _fragmentCameraPlayBinding?.imgCaptureShow?.visibility = View.VISIBLE
                Glide.with(imgShow).load(savedUri).apply(RequestOptions.circleCropTransform())
                    .into(imgShow)
            }
            // 2 秒后隐藏缩略图
            imgShow.postDelayed(
                {
                    _fragmentCameraPlayBinding?.imgCaptureShow?.visibility = View.GONE
                }, 2000
            )
        }
    }
}
