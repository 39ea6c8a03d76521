/*
 * Wraps a DnPlayOnlyFragment built from a stream URL behind the OsdBaseFragment interface.
 * Recording, capture and state queries go to the player, and player events come back through one
 * OnRecordOrCaptureListener. The player and its callback object are created in init, so the
 * wrapper is usable as soon as it is constructed. Events that arrive before
 * setOnRecordOrCaptureListener is called are dropped by the safe calls on mListener. The
 * downloadSpeed callback also acts as a stall watchdog, using lasFrameGetTime as state shared
 * between calls.
 */
package com.alratia.robot.ui.fragments.playFragment

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.alratia.robot.ui.fragments.OnRecordOrCaptureListener
import com.cylavik.DnPlayOnlyFragment
import com.cylavik.interface_.OnFragmentPlayListener
import java.io.File

/**
 * cylavik 播放器封装
 */
class DaPlayOnlyFragmentHelper(url: String) : OsdBaseFragment {
    /**
     * Holds the single receiver for relayed events; a later call to the setter replaces the
     * earlier listener.
     */
    private var mListener: OnRecordOrCaptureListener? = null // 外部传入的回调
    /**
     * Time in milliseconds of the last downloadSpeed callback; 0 means none has arrived yet.
     */
    private var lasFrameGetTime: Long = 0
    var playFragment: DnPlayOnlyFragment? = null
    override fun setOnRecordOrCaptureListener(listener: OnRecordOrCaptureListener) {
        mListener = listener
    }

    /**
     * A non-null path starts MP4 recording and null stops it. For example, "/sdcard/rec/a.mp4"
     * gives directory "/sdcard/rec" and name "a.mp4". The method returns true whatever the player
     * does.
     */
    override fun recordAction(path: String?, isReback: Boolean): Boolean {
        if (path != null) {
            val file = File(path)
            val dir = file.parentFile.absolutePath
            val rePath = path.substring(path.lastIndexOf("/") + 1)
            playFragment?.startRecordMp4(dir, rePath)
        } else {
            playFragment?.stopRecordMp4()
        }
        return true
    }

    override fun recordPause() {
    }

    override fun recordResume() {
    }

    override fun stopRecord() {
    }

    /**
     * Both this and getIsRecording report the player's isRecording flag, and are false when there
     * is no player.
     */
    override fun isRecordStartSet(): Boolean =
        playFragment?.isRecording ?: false

    override fun setRecordStartSet(set: Boolean) {
    }

    override fun getIsRecording(): Boolean =
        playFragment?.isRecording ?: false

    override fun isReocrdPause(): Boolean =
        playFragment?.isPauseRecording ?: false

    override fun takePicture(path: String) {
        playFragment?.capture(path)
    }

    override fun getFragment(): Fragment {
        // The !! throws if playFragment has been set to null.
        return playFragment!!
    }

    override fun getPicture(): Bitmap? = null
    override fun setMyOnShow(isShow: Boolean) {
    }

    init {
        playFragment = DnPlayOnlyFragment(
            url,  // 播放流地址
            true,
            false,
            false,
            0,
            true,
            false,
            true,
            true
        )
        // Each callback forwards to mListener; errorCode, connState and onClick forward nothing.
        playFragment?.setOnFragmentListener(object : OnFragmentPlayListener {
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
                // The path the player reports is not passed on to the listener.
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
        // Splits the path the same way as recordAction, but starts AVI recording.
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
