/*
 * Wraps a DnPullPlayFragment behind the OsdBaseFragment interface, passing in buffering, optional
 * RTSP-server, H264-callback, fps and full-screen settings. Commands go to the player, and its
 * events go to one OnRecordOrCaptureListener. It differs from the play-only wrapper in three ways:
 * stopRecord ends both MP4 and AVI recording, release frees the player, and getFragment may return
 * null. Listener registration and the downloadSpeed stall watchdog work as in the play-only
 * wrapper. The player and its callbacks are set up in init.
 */
package com.alratia.robot.ui.fragments.playFragment

import android.graphics.Bitmap
import android.util.Log
import androidx.fragment.app.Fragment
import com.alratia.robot.ui.fragments.OnRecordOrCaptureListener
import com.cylavik.DnPullPlayFragment
import com.cylavik.interface_.OnFragmentPlayListener
import java.io.File

/**
 * cylavik 拉流播放器封装
 */
class DaPlayPullFragmentHelper(url: String, openRtspServ: Boolean, needH264: Boolean, rtspPort: Int, fps: Int, bufTime: Int, isFull: Boolean) :
    OsdBaseFragment {
    private var mListener: OnRecordOrCaptureListener? = null // 外部传入的回调
    /**
     * Millisecond time of the last downloadSpeed callback; 0 until the first one arrives.
     */
    private var lasFrameGetTime: Long = 0
    var playFragment: DnPullPlayFragment? = null
    override fun setOnRecordOrCaptureListener(listener: OnRecordOrCaptureListener) {
        mListener = listener
    }

    /**
     * A non-null path starts MP4 recording in its parent directory under its last path segment;
     * null stops it. Logs before and after, and always returns true.
     */
    override fun recordAction(path: String?, isReback: Boolean): Boolean {
        Log.e("recordByMp4", "recordByMp4: +++++++++++++++++++++")
        if (path != null) {
            val file = File(path)
            val dir = file.parentFile.absolutePath
            val rePath = path.substring(path.lastIndexOf("/") + 1)
            playFragment?.startRecordMp4(dir, rePath)
        } else {
            playFragment?.stopRecordMp4()
        }
        Log.e("recordByMp4", "recordByMp4: ++++++++++++--------------+")
        return true
    }

    override fun recordPause() {
    }

    override fun recordResume() {
    }

    /**
     * Stops both formats, so this ends recording begun through either recordAction or recordByAvi.
     */
    override fun stopRecord() {
        playFragment?.stopRecordMp4()
        playFragment?.stopRecordAvi()
    }

    override fun isRecordStartSet(): Boolean =
        playFragment?.isRecording ?: false

    override fun setRecordStartSet(set: Boolean) {
    }

    override fun getIsRecording(): Boolean =
        playFragment?.isRecording ?: false

    override fun isReocrdPause(): Boolean {
        return playFragment?.isPauseRecording ?: false
    }

    override fun takePicture(path: String) {
        playFragment?.capture(path)
    }

    /**
     * Returns null once playFragment is cleared, unlike the play-only wrapper, which asserts
     * non-null.
     */
    override fun getFragment(): Fragment? {
        return playFragment
    }

    /**
     * Only forwards to the player; the reference is kept afterwards, so later calls still reach
     * the released player.
     */
    fun release() {
        playFragment?.release()
    }

    override fun getPicture(): Bitmap? = null
    override fun setMyOnShow(isShow: Boolean) {
    }

    init {
        // openRtspServ fills two slots: once negated and once as-is. The two flags therefore
        // always hold opposite values.
        playFragment = DnPullPlayFragment(
            url,  // 播放流地址
            true,
            false,
            false,
            bufTime,  // 缓冲时间
            true,
            false,
            !openRtspServ,
            1,
            openRtspServ, // 是否开启rtsp服务
            rtspPort, // rtsp服务端口
            needH264, // 是否回调H264数据
            fps,
            isFull
        )
        // The !! here cannot fail because playFragment was assigned on the line before.
        playFragment!!.setOnFragmentListener(object : OnFragmentPlayListener {
            override fun onClick() {
            }

            override fun connState(connType: Int) {
            }

            //播放失败
            override fun playFailed(state: Int) {
                mListener?.onPlayFail(state)
            }

            //获取分辨率
            override fun getVideoResolution(w: Int, h: Int) {
                mListener?.onPlaySuccess(w, h)
            }

            //错误码
            override fun errorCode(error: Long) {}

            //截图成功
            override fun capture(path: String?) {
                mListener?.onCaptureDone(path)
            }

            //录像开始
            override fun startRecord(path: String?) {
                mListener?.onRecordBegin(path)
            }

            override fun stopRecord(path: String?) {
                mListener?.onRecordDone()
            }

            override fun downloadSpeed(speed: Long) {
                // 两次回调间隔超过8秒则重启相机
                if (lasFrameGetTime != 0L && System.currentTimeMillis() - lasFrameGetTime > 8000) {
                    mListener?.reStartCamera()
                }
                lasFrameGetTime = System.currentTimeMillis()
                mListener?.playSpeed(speed.toInt())
            }

            override fun getH264(buffer: ByteArray?, length: Int) {
                mListener?.onGetingH264(buffer, length)
            }
        })
    }

    /**
     * 录制avi
     * @param path 文件路径
     */
    fun recordByAvi(path: String) {
        // For "/data/v/x.avi" this records to directory "/data/v" with file name "x.avi".
        // stopRecord ends this recording.
        val file = File(path)
        val dir = file.parentFile.absolutePath
        val rePath = path.substring(path.lastIndexOf("/") + 1)
        playFragment?.startRecordAvi(dir, rePath) //开始录像
    }

    fun recordPauseByAvi() {
    }

    fun recordResumeByAvi() {
    }
}
