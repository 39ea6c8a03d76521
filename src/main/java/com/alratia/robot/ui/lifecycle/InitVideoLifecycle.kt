/*
 * Holds a video path, a player view and a listener, and loads the video only when initVideo is
 * called. The lifecycle callbacks just log, except ON_RESUME, which pauses the player.
 */
package com.alratia.robot.ui.lifecycle

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alratia.robot.ui.views.VideoPlayerIJK
import com.alratia.robot.ui.views.VideoPlayerListener
import com.alratia.robot.utils.FileTypeUtils

import java.io.File

class InitVideoLifecycle(path: String, vView: VideoPlayerIJK?, listener: VideoPlayerListener) :
    LifecycleObserver {

    private val TAG = "InitVideoLifecycle"


    private var videoView: VideoPlayerIJK? = null
    private var videoListener: VideoPlayerListener

    private var mPath: String? = null

    init {
        videoListener = listener
        videoView = vView
        mPath = path
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public fun onCreate() {

        Log.e(TAG, "onCreate: ")
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public fun onResume() {
        Log.e(TAG, "onResume: ")
        // Runs on every resume, the first one included; with a null view this does nothing.
        videoView?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public fun onPause() {

        Log.e(TAG, "onPause: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun onStop() {

        Log.e(TAG, "onStop: ")
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun ondestroy() {

        Log.e(TAG, "ondestroy: ")
    }


    /**
     * Returns without touching the view when the path is null, when FileTypeUtils does not
     * classify the file as VIDEO by its extension, or when the file does not exist. Otherwise it
     * sets the path and listener and makes the view fully opaque.
     */
    fun initVideo() {
        var path: String? = mPath
        if (path == null) {
            return
        }
        var mFile = File(path)
        if (FileTypeUtils.getFileTypeByExtension(mFile) == "VIDEO") {
            //  视频逻辑
            if (mFile?.exists() == true) {
                videoView?.setVideoPath(path)
                videoView?.setListener(videoListener)
                videoView?.setAlpha(1f)
            }
        }
    }


}
