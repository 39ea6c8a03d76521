/*
 * Shows a UVC camera preview with a bitmap overlay, streams the camera to an RTSP address built
 * from the device's local IP, and handles photo, recording and push commands that arrive through a
 * ViewModel shared with the activity. onViewCreated registers the ViewModel observers, builds the
 * camera stream in initCamera and starts the overlay thread; initCamera then starts a main-thread
 * loop that runs every 5 s. Each pass of that loop sends the IP as a UDP broadcast and restarts
 * the stream whenever the IP changes. The isRecording and isPaused flags guard the start, stop,
 * pause and resume calls, and recordSession keeps only the newest timer loop counting.
 * onDestroyView ends the overlay thread and the broadcast loop through isStop and removeCallbacks.
 */
package com.alratia.robot.ui.fragments.playFragment

import android.content.Context
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.alratia.databinding.FragmentCameraPlayBinding
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcCameraViewModel
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.UVCCameraStream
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

class UVCPushOsdFragment : Fragment() {
    val TAG = UVCPushOsdFragment::class.java.simpleName
    private var isRecording = false
    private var isPaused = false
    @Volatile
    private var recordSession = 0
    /**
     * Counts 200 ms ticks, not milliseconds; 15 ticks are posted as 3000.
     */
    private var mRecordTime: Long = 0
    private var mViewModel: MainAcCameraViewModel? = null

    var audioManager: AudioManager?=null
    /**
     * 分辨率
     */
    var mWidth = 1920
    /**
     * Used both as the stream resolution and as the overlay bitmap size; the overlay loop skips
     * any pass where either is 0 or less.
     */
    var mHeight = 1080
    @Volatile
    var isStop: Boolean = false
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private val BROADCAST_PORT = 8555
    /**
     * Also sets how often the loop checks for an IP change.
     */
    private val BROADCAST_INTERVAL = 5000L // 广播间隔时间，单位：毫秒


    /**
     * Stays null until initCamera runs; every call on it is a safe call, so nothing happens before
     * that.
     */
    private  var uvcCameraStream: UVCCameraStream? = null
    private var _fragmentCameraPlayBinding: FragmentCameraPlayBinding? = null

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
        // 注册 ViewModel 观察者
        startBackgroundThread()
        // initCamera is not a suspend function, so it runs straight through in this coroutine.
        lifecycleScope.launch { initCamera() }
        isStop = false

            // Starts the overlay thread; it keeps running until isStop is set.
            upTimeNum()


    }

    override fun onStart() {
        super.onStart()
        uvcCameraStream?.initCameraHelper()
         // 開始檢測攝像頭插拔

    }


    override fun onStop() {
        super.onStop()
        uvcCameraStream?.clearCameraHelper()
         // 取消攝像頭檢測
    }



    /**
     * 初始化数据
     */
    private fun initCamera() {
        _fragmentCameraPlayBinding?.textureView?.setVisibility(View.VISIBLE)
        _fragmentCameraPlayBinding?.svCameraViewMain?.setVisibility(View.VISIBLE)
        uvcCameraStream  = UVCCameraStream()
        uvcCameraStream?.initMediaStream(this@UVCPushOsdFragment.activity?.applicationContext,
            _fragmentCameraPlayBinding?.svCameraViewMain)
        uvcCameraStream?.updateResolution(mWidth, mHeight)
        uvcCameraStream?.setDgree(270)
        uvcCameraStream?.createCamera()
        // Started after the stream object exists, because the loop calls reStartStream and
        // startChannel on it.
        initBroadcastSender()

            // Only the File callback acts; a null file is ignored and errors are only logged.
            uvcCameraStream?.setCallback(object : UVCCameraStream.Callback {
                override fun onPictureTaken(i420: ByteArray?) {

                }

                override fun onPictureTaken(file: File?) {
                    Log.e(TAG, "onPictureTaken: 拍照成功")
                    if(file!=null){
                        imageSaved(file)
                    }
                }

                override fun onError(error: String?) {
                    Log.e(TAG, "onError: 拍照出错")
                }
            })



    }

    private fun initBroadcastSender() {
        try {
            // The handler is on the main looper, so the runnable runs on the UI thread and the
            // socket send goes to a new thread on each pass, because Android forbids network I/O
            // on the main thread.
            handler = Handler(Looper.getMainLooper())
            var lastIpAddress: String? = null
            runnable = Runnable {
                val localIp = Util.getLocalIpAddress()
                Thread {
                    if (localIp != null) {
                        // 发送局域网广播
                        sendBroadcast(localIp, BROADCAST_PORT)
                    }
                }.start()
                Log.v(TAG, "initBroadcastSender:  RTSPAddr = ${getRTSPAddr()}")

                if (localIp != null && isValidIpAddress(localIp)) {
                    if (localIp != lastIpAddress) {
                        lastIpAddress = localIp
                        // 启动推流 venc
                        uvcCameraStream?.reStartStream()
                        // 启动推流 easyPusher
                        val port = EasyApplication.getEasyApplication().port
                        val id = EasyApplication.getEasyApplication().id
                        activity?.runOnUiThread {
                            // The second check reads isOpen again after stopChannel, so
                            // startChannel runs only once the channel reports closed.
                            if (uvcCameraStream?.isOpen == true) {
                                uvcCameraStream?.stopChannel()
                            }
                            if (uvcCameraStream?.isOpen == false) {
                                kotlin.run {

                                    // 启动推流 easyPusher
                                    uvcCameraStream?.startChannel(localIp, port, id)
                                }
                            }
                        }
                    }
                }
                // The runnable reschedules itself; the chain ends only when onDestroyView removes
                // it.
                runnable?.let {
                    handler?.postDelayed(it, BROADCAST_INTERVAL)
                }
            }
            handler?.post(runnable!!)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "初始化广播发送失败", e)
        }
    }

    fun sendBroadcast(ipAddress: String, port: Int) {
        try {
            Log.d(TAG, "发送广播: ipAddress = $ipAddress")
            // A new socket is opened on each call and closed in finally, even if send throws.
            val socket = DatagramSocket().apply {
                broadcast = true
            }
            try {
            val message = ipAddress.toByteArray()
            val broadcastAddress = ipAddress.substring(0, ipAddress.lastIndexOf(".") + 1) + "255"
            val packet = DatagramPacket(message, message.size, InetAddress.getByName(broadcastAddress), port)
            socket.send(packet)
            } finally {
                socket.close()
            }
            Log.d(TAG, "发送广播: $ipAddress")
        } catch (e: Exception) {
            // The error is logged but not rethrown, so a failed send does not stop later passes.
            e.printStackTrace()
            Log.e(TAG, "发送广播失败", e)
        }
    }

    fun isValidIpAddress(ipAddress: String): Boolean {
        val regex = Regex("^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$")
        return regex.matches(ipAddress)
    }

    /**
     * Used only for logging; a null local IP is formatted as the text null.
     */
    private fun getRTSPAddr(): String {
        return String.format(
            "rtsp://%s:%s/%s",
            *arrayOf(Util.getLocalIpAddress(), EasyApplication.getEasyApplication().port, EasyApplication.getEasyApplication().id)
        )
    }

    private fun upTimeNum() {
        // Every 200 ms this fetches the overlay bitmap, shows or clears the overlay according to
        // the saved mode (0 means show), posts the bitmap to the image view and passes its bytes
        // on. runOnUiThread is skipped when the fragment has no activity.
        Thread {
            while (!isStop) {
                Thread.sleep(200)
                if (mWidth > 0 && mHeight > 0) {
                    val bitmap = BitmapOsdUtil.getInstance()?.getBitmap(mWidth, mHeight)
                    if(bitmap!=null){
                       if(SharePreferenceUtils.getVideoOverlay_ModeON_OFF()==0){
                           BitmapOsdUtil.getInstance()?.showVideoOverlay()
                       }else{
                           BitmapOsdUtil.getInstance()?.clearVideoOverlay()
                       }
                        activity?.runOnUiThread {
                            _fragmentCameraPlayBinding?.osdImage?.setImageBitmap(bitmap)
                        }
                   //传I420给底层 原始数据
                        BitmapOsdUtil.getInstance()?.setBitmapBytes(mWidth, mHeight)
                    }
                }
            }
        }.start()



    }













    private fun startBackgroundThread() {
        // Scoped to the activity, so actions posted by other parts of the activity reach this
        // fragment.
        mViewModel = ViewModelProvider(requireActivity()).get(MainAcCameraViewModel::class.java)
        // The emitted value is ignored and the path is read from its own LiveData; LiveData also
        // delivers the latest value to a new observer, so a recreated view can trigger a capture
        // again.
        mViewModel?.mCaptureActionLiveData?.observe(viewLifecycleOwner) {
            mViewModel?.mCapturePathLiveData?.value?.let { path ->
                val pic = File(path)
                takePicture(pic)
            }
        }
        // A start action with a null or empty path is ignored.
        mViewModel?.mRecordActionLiveData?.observe(viewLifecycleOwner) { action ->
            if (action == MainAcCameraViewModel.key_Action_StartRecord) {
                val path = mViewModel?.mRecordPathLiveData?.value
                if (path != null) {
                    if (!TextUtils.isEmpty(path)) {
                        val file = File(path)
                        startRecording(file)
                    }
                }
            } else if (action == MainAcCameraViewModel.key_Action_StopRecord) {
                stopRecording()

            } else if (action == MainAcCameraViewModel.key_Action_PauseRecord) {
                pauseRecording()
            } else if (action == MainAcCameraViewModel.key_Action_ResumeRecord) {
                resumeRecording()
            }
        }
        mViewModel?.mPreviewStateLiveData?.observe(viewLifecycleOwner) { state: Int? ->
            if (state == MainAcCameraViewModel.key_State_Preview_Start) {
                _fragmentCameraPlayBinding?.tvSondeChange?.setVisibility(View.GONE)

            } else if (state == MainAcCameraViewModel.key_State_Preview_Stop) {
                _fragmentCameraPlayBinding?.tvSondeChange?.setVisibility(View.VISIBLE)
            }
        }

        mViewModel?.mPushStateLiveData?.observe(viewLifecycleOwner) { state: Int? ->

            if (state == MainAcCameraViewModel.key_State_PushPreview) {

            } else if (state == MainAcCameraViewModel.key_State_PushStop) {
                // The state is reset to PushPreview first; teardown runs only if the camera
                // reports itself open.
                mViewModel?.mPushStateLiveData?.postValue(MainAcCameraViewModel.key_State_PushPreview)
                activity?.runOnUiThread {  // 确保在UI线程执行
                    uvcCameraStream?.let { camera ->
                        if (camera.isOpen()) {
                            camera.stopChannel()
                            camera.clearCameraHelper()
                            camera.destroyCamera()
                        }
                    }
                }
            }
        }
    }



    override fun onDestroyView() {
        // destroyChannel is posted to the UI thread; setting isStop and removing callbacks stop
        // future passes, but threads already started finish their current pass.
        activity?.runOnUiThread {
            uvcCameraStream?.destroyChannel()
        }
        super.onDestroyView()
        isStop = true
        runnable?.let { handler?.removeCallbacks(it) }

    }

    private fun takePicture(file: File?) {
        if (file == null) return
        uvcCameraStream?.takePicture(file)
    }


    /**
     * Does nothing for a null file or while already recording. The Bluetooth SCO audio route is
     * set up before recording starts, then the state is posted and the timer is launched.
     */
    private fun startRecording(file: File?) {
        if(file==null) return
        if (isRecording) return
        audioManager=this.activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (audioManager != null) {
            audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager?.startBluetoothSco()
            audioManager?.isBluetoothScoOn = true
        }
        Log.e(TAG, "startRecording:AudioTest  audioManager = $audioManager")
        Log.e(TAG, "startRecording:AudioTest  isBluetoothScoOn = ${audioManager?.isBluetoothScoOn}")
        uvcCameraStream?.startRecording(file.absolutePath)
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
        isRecording = true
        lifecycleScope.launch { startRecordTimeCount() }
    }

    private fun stopRecording() {
        // Reverses the SCO setup, resets the tick count and both flags, and clearing isRecording
        // ends the timer loop.
        if (!isRecording) return
        if (audioManager != null) {
            if (audioManager != null) {
                audioManager?.stopBluetoothSco()
                audioManager?.isBluetoothScoOn = false
            }
        }
        mRecordTime = 0
        isRecording = false
        isPaused = false
        uvcCameraStream?.stopRecording()

        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_UnRecord)
    }


    private fun pauseRecording() {
        if(!isRecording) return
        // A repeated pause is a no-op, so the stream is paused and the state posted only once.
        if(!isPaused) {
            uvcCameraStream?.pauseRecording()
            isPaused = true
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_RecordPause)

        }


    }

    private fun resumeRecording() {
        if(!isRecording) return
        // Only a paused recording resumes; resume while running does nothing.
        if(isPaused) {
            uvcCameraStream?.resumeRecording()
            isPaused = false
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)

        }
    }


    // 录像计时：每 200 毫秒计数一次
    private suspend fun startRecordTimeCount() {
        val session = ++recordSession
        withContext(Dispatchers.IO) {
            // The loop ends when recording stops, when a newer session starts, or when the binding
            // is null.
            while (isRecording && session == recordSession && _fragmentCameraPlayBinding != null) {
                if (!isPaused) {
                    // While paused, the same time is still posted every tick, so the UI value
                    // holds steady.
                    mRecordTime++
                }
                // Converts ticks to milliseconds: 25 ticks post 5000.
                mViewModel?.mRecordTimeLiveData?.postValue(mRecordTime * 200)
                Thread.sleep(200)
            }
        }
    }



    private fun imageSaved(photoFile: File) {
        // Shows a thumbnail, finds the MIME type from the file extension (jpg gives image/jpeg)
        // and scans the file so it appears in the media store.
        val savedUri = Uri.fromFile(photoFile)
        val msg = "Photo capture succeeded: $savedUri"
        Log.d(TAG, msg)
        setGalleryThumbnail(savedUri)
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(savedUri.toFile().extension)
        MediaScannerConnection.scanFile(
            context,
            arrayOf(savedUri.toFile().absolutePath),
            arrayOf(mimeType)
        ) { path, uri -> Log.d(TAG, "Image capture scanned into media store: $uri") }
    }

    private fun setGalleryThumbnail(uri: Uri) {
        val thumbnail = _fragmentCameraPlayBinding?.imgCaptureShow
        // Both tasks are posted to the view, so this can be called from a camera callback thread;
        // the thumbnail is cropped to a circle and hidden after 2000 ms.
        thumbnail?.post {
            _fragmentCameraPlayBinding?.imgCaptureShow?.setVisibility(View.VISIBLE)
            Glide.with(thumbnail)
                .load(uri)
                .apply(RequestOptions.circleCropTransform())
                .into(thumbnail)
        }
        thumbnail?.postDelayed( { _fragmentCameraPlayBinding?.imgCaptureShow?.setVisibility(View.GONE) }, 2000)
    }


}
