/*
 * Shows a Camera2 preview on a TextureView, logs its frame rate, and overlays an OSD bitmap
 * refreshed every 200 ms by a background thread. Recording, pause, resume and capture are driven
 * by LiveData actions on an activity-scoped MainAcCameraViewModel, and state changes and elapsed
 * time are posted back to the same ViewModel. onViewCreated registers the observers first, then
 * creates the camera manager and starts the OSD loop; onResume and onPause start and stop the
 * preview. The flags isRecording, isPaused and recordSession are shared between the observer
 * callbacks and the timer coroutine on an IO thread. A UDP sender can announce the device IP every
 * five seconds, and onDestroyView stops both it and the OSD loop.
 */
package com.alratia.robot.ui.fragments.playFragment

import android.content.Context
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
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
import com.alratia.robot.utils.Camera2Manager
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.yuvOsd.BitmapOsdUtil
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

/**
 * Assumes the ViewModel is shared with the host activity, since it is obtained from
 * requireActivity().
 */
class Camera2PushOsdFragment : Fragment() {
    val TAG = Camera2PushOsdFragment::class.java.simpleName
    private var mViewModel: MainAcCameraViewModel? = null;

    private var _fragmentCameraPlayBinding: FragmentCameraPlayBinding? = null

    //录像相关
    private var mRecordTime: Long = 0L
    var audioManager: AudioManager? = null
    private var isRecording = false;
    private var isPaused = false
    /**
     * Incremented by each start so that an older timer loop sees a different value and exits;
     * volatile because the loop reads it on an IO thread.
     */
    @Volatile
    private var recordSession = 0

    // Camera2 管理类
    private var camera2Manager: Camera2Manager? =
        null

    /**
     * Frames counted since the last log; ftpLastTime starts at 0, so the first frame logs at once
     * with a count of 1.
     */
    var ftp = 0
    var ftpLastTime: Long = 0

    //OSD
    @Volatile
    var isStop: Boolean = false
    /**
     * OSD bitmap size passed to BitmapOsdUtil; the OSD loop skips every tick unless both are
     * positive.
     */
    var mWidth: Int = 1920
    var mHeight: Int = 1080

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private val BROADCAST_PORT = 8555
    private val BROADCAST_INTERVAL = 5000L // 5秒

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _fragmentCameraPlayBinding = FragmentCameraPlayBinding.inflate(inflater, container, false)
        return _fragmentCameraPlayBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // 如果已经有预览尺寸，直接打开 Camera
        if (_fragmentCameraPlayBinding?.textureView?.isAvailable == true) {
            camera2Manager?.startPreview()
        } else {
            // 否则监听 SurfaceTexture
            _fragmentCameraPlayBinding?.textureView?.surfaceTextureListener =
                camera2Manager?.getSurfaceTextureListener()
        }
    }

    override fun onPause() {
        super.onPause()
        camera2Manager?.let {
            it.stopPreview()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the camera is created, and they are bound to
        // viewLifecycleOwner, so they are removed with the view.
        startBackgroundThread()
        viewLifecycleOwner.lifecycleScope.launch {
            initCamera()
        }
        //时间过去 用于OSD
        upTimeNum()
    }

    private fun initCamera() {
        // 创建封装后的管理类
        camera2Manager =
            Camera2Manager(requireContext(), _fragmentCameraPlayBinding!!.textureView)

        // 统计预览帧率，处理完即释放图像
        camera2Manager?.setOnPreviewFrameCallback { image ->
            ftp++;
            val currentTime = System.currentTimeMillis()
            // For example, 28 frames arriving within one second log "28", then the counter
            // restarts from the current time.
            if (currentTime - ftpLastTime >= 1000) {
                Log.i(TAG, "ftp CameraWrapper 帧率（ftp/s）= $ftp")
                ftp = 0
                ftpLastTime = currentTime
            }
            // Each frame is closed right after it is counted, so the callback holds no images.
            image.close()
        }
        camera2Manager?.startPreview()
    }

    /**
     * 初始化广播发送功能
     */
    private fun initBroadcastSender() {
        try {
            var lastIpAddress: String? = null

            // 初始化Handler
            handler = Handler(Looper.getMainLooper())

            // 初始化Runnable
            runnable = object : Runnable {
                override fun run() {

                    // 获取当前IP地址
                    val ipAddress: String? = Util.getLocalIpAddress()

                    // 在子线程中发送广播，避免阻塞主线程
                    Thread {
                        // A new thread is created for every tick, and nothing is sent while the IP
                        // is null.
                        ipAddress?.let { sendBroadcast(it, BROADCAST_PORT) }
                    }.start()

                    // lastIpAddress is captured by the runnable, so this branch runs only when the
                    // address changes between ticks.
                    if (ipAddress != null && isValidIpAddress(ipAddress)) {
                        if (ipAddress != lastIpAddress) {
                            lastIpAddress = ipAddress

                            EasyApplication.getEasyApplication().getPort()
                            EasyApplication.getEasyApplication().getId()
                        }
                    }

                    // 继续调度下一次广播
                    runnable?.let {
                        handler?.postDelayed(it, BROADCAST_INTERVAL)
                    }
                }
            }

            // 立即执行第一次
            runnable?.let {
                handler?.post(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "初始化广播发送失败", e)
        }
    }

    /**
     * 发送广播
     */
    fun sendBroadcast(ipAddress: String, port: Int) {
        try {
            Log.d(TAG, "发送广播: ipAddress = $ipAddress")

            val socket = DatagramSocket()
            socket.broadcast = true

            // The payload is the IP string itself, encoded by toByteArray as UTF-8.
            val message = ipAddress
            val sendData = message.toByteArray()

            // 广播目标地址为同网段的 .255
            val currentIp: String = ipAddress.substring(0, ipAddress.lastIndexOf(".") + 1)
            val packet = DatagramPacket(
                sendData, sendData.size,
                InetAddress.getByName(currentIp + "255"), port
            )

            socket.send(packet)
            socket.close()

            Log.d(TAG, "发送广播: " + ipAddress)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "发送广播失败", e)
        }
    }

    /**
     * 检查IP地址是否有效
     */
    fun isValidIpAddress(ipAddress: String): Boolean {
        // 正则表达式验证IP地址格式
        val regex =
            "^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$"
        return ipAddress.matches(regex.toRegex())
    }

    //录像区域
    /**
     * 显示时间 OSD
     */
    private fun upTimeNum() {
        isStop = false
        Thread {
            while (!isStop) {
                // Sleeping before the null check means continue still waits 200 ms and never
                // spins.
                Thread.sleep(200)
                if (mWidth > 0 && mHeight > 0) {
                    val bitmap = BitmapOsdUtil.getInstance()?.getBitmap(mWidth, mHeight) ?: continue
                    // Mode 0 shows the overlay; any other value clears it.
                    if (SharePreferenceUtils.getVideoOverlay_ModeON_OFF() == 0) {
                        BitmapOsdUtil.getInstance()?.showVideoOverlay()
                    } else {
                        BitmapOsdUtil.getInstance()?.clearVideoOverlay()
                    }
                    // The view can only be touched on the UI thread; if the fragment is detached,
                    // activity is null and the frame is dropped.
                    activity ?.runOnUiThread {
                        _fragmentCameraPlayBinding?.osdImage?.setImageBitmap(
                            bitmap
                        )
                    }

                    BitmapOsdUtil.getInstance()?.setBitmapBytes(mWidth, mHeight)
                }
            }
        }.start()
    }

    /// 以下是录像逻辑
    private suspend fun startRecordTimeCount() {
        // Claims a new session so that any loop left from an earlier start exits on its next
        // check.
        val session = ++recordSession
        withContext(Dispatchers.IO) {
            while (isRecording && session == recordSession && _fragmentCameraPlayBinding !== null) {
                if (!isPaused) {
                    mRecordTime++
                }
                // mRecordTime counts 200 ms ticks, so 15 ticks post 3000 ms; while paused, the
                // same value is reposted without advancing.
                mViewModel?.mRecordTimeLiveData?.postValue(mRecordTime * 200)
                // Blocks the IO thread for each tick, which withContext(Dispatchers.IO) permits.
                Thread.sleep(200)
            }
        }
    }

    private fun startBackgroundThread() {
        mViewModel =
            ViewModelProvider(requireActivity()).get(MainAcCameraViewModel::class.java)
        mViewModel?.let {
            it.mCaptureActionLiveData?.observe(viewLifecycleOwner, Observer {
                // The value emitted by the action is ignored; the path comes from the current
                // value of mCapturePathLiveData at that moment.
                var path = mViewModel?.mCapturePathLiveData?.value;
                path?.let {
                    takePicture(File(it))
                }
            })

            it.mRecordActionLiveData?.observe(viewLifecycleOwner, Observer {
                //开始录像
                if (it == MainAcCameraViewModel.key_Action_StartRecord) {
                    // Recording starts only when a non-empty path is present; otherwise the action
                    // is dropped silently.
                    var path = mViewModel?.mRecordPathLiveData?.value;
                    path?.let {
                        if (!it.isNullOrEmpty()) {
                            startRecording(File(it))
                        }
                    }

                } else if (it == MainAcCameraViewModel.key_Action_StopRecord) {
                    stopRecording()
                } else if (it == MainAcCameraViewModel.key_Action_PauseRecord) {
                    pauseRecording()
                } else if (it == MainAcCameraViewModel.key_Action_ResumeRecord) {
                    resumeRecording()
                }

            })


            it.mPreviewStateLiveData?.observe(viewLifecycleOwner, Observer {
                if (it == MainAcCameraViewModel.key_State_Preview_Start) {
                    _fragmentCameraPlayBinding?.tvSondeChange?.visibility = View.GONE
                } else if (it == MainAcCameraViewModel.key_State_Preview_Stop) {
                    _fragmentCameraPlayBinding?.tvSondeChange?.visibility = View.VISIBLE
                }
            })

            it.mPushStateLiveData?.observe(viewLifecycleOwner, Observer {
                // 推流停止后切回推流预览状态
                if (it != MainAcCameraViewModel.key_State_PushPreview
                    && it == MainAcCameraViewModel.key_State_PushStop
                ) {
                    mViewModel?.mPushStateLiveData?.postValue(MainAcCameraViewModel.key_State_PushPreview)
                }
            })


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 停止时间OSD的读写
        isStop = true

        // Removing the pending callback breaks the self-reposting broadcast chain.
        runnable?.let {
            handler?.removeCallbacks(it)
        }
    }


    private fun startRecording(outputFile: File?) {
        if (outputFile == null) return
        audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.apply {
            // Communication mode together with Bluetooth SCO routes audio through a Bluetooth
            // headset, if one is connected.
            mode = AudioManager.MODE_IN_COMMUNICATION
            //蓝牙声道测试
            startBluetoothSco()
            isBluetoothScoOn = true
            //蓝牙声道测试end

        }
        Log.e(TAG, "startRecording:AudioTest  audioManager = $audioManager")
        Log.e(TAG, "startRecording:AudioTest  isBluetoothScoOn = ${audioManager?.isBluetoothScoOn}")

        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
        // The flag must be set before the timer is launched, because the loop condition checks it
        // first.
        isRecording = true;
        // The timer is launched in viewLifecycleOwner's scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            startRecordTimeCount()
        }

    }

    /** 停止录像 */
    private fun stopRecording() {
        // Guards against a repeated stop, which would otherwise stop SCO twice and post the state
        // again.
        if (!isRecording) return
        //蓝牙声道测试
        audioManager?.apply {
            stopBluetoothSco()
            isBluetoothScoOn = false
        }
        // Resetting the tick count here means the next recording's time starts from zero.
        mRecordTime = 0
        isRecording = false;
        isPaused = false;
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_UnRecord)
    }

    private fun pauseRecording() {
        // Pause applies only to an active, unpaused recording; resume below needs the opposite
        // isPaused state.
        if (!isRecording || isPaused) return
        isPaused = true;
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_RecordPause)
    }

    private fun resumeRecording() {
        if (!isRecording || !isPaused) return
        isPaused = false;
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
    }

    private fun takePicture(file: File?) {
        // TODO: 可通过 ImageReader 实现拍照逻辑
    }

    private fun imageSaved(photoFile: File) {
        val savedUri = Uri.fromFile(photoFile)
        Log.d(TAG, "Photo capture succeeded: $savedUri")
        setGalleryThumbnail(savedUri)

        // 更新媒体库，这样图库App就能立即看到这张图片
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(savedUri.toFile().extension)
        // Scanning the file registers it with the media store, so gallery apps list it without a
        // rescan.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(savedUri.toFile().absolutePath),
            arrayOf(mimeType)
        ) { _, uri ->
            Log.d(TAG, "Image capture scanned into media store: $uri")
        }
    }

    private fun setGalleryThumbnail(uri: Uri) {
        _fragmentCameraPlayBinding?.also {
            it.imgCaptureShow?.apply {
                // post runs the Glide load on the UI thread; Glide.with(this) ties the request to
                // the ImageView.
                post {
                    _fragmentCameraPlayBinding?.imgCaptureShow?.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(uri)
                        .apply(RequestOptions.circleCropTransform())
                        .into(this)
                }
                // Hides the thumbnail 2000 ms after this call, whether or not the image has
                // finished loading.
                postDelayed({
                    _fragmentCameraPlayBinding?.imgCaptureShow?.visibility = View.GONE
                }, 2000L)

            }
        }
    }


}
