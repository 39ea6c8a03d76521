/*
 * Gets a thumbnail Bitmap from a video path by reading a frame near its start, reusing one shared
 * MediaMetadataRetriever. The retriever is created on first use and released by a background task
 * once no frame has been requested for more than five seconds. Both frame methods and the release
 * task run under the same lock, so a release cannot happen while a frame is being read. Callers
 * get the single instance through getInstance, and shutdown stops the release timer.
 */
package com.alratia.robot.ui.activitys.videoFileAcUtil

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class VideoThumbnailUtil {
    private var retriever: MediaMetadataRetriever? = null
    /**
     * Starts at 0, so the first timer check after construction sees a long idle gap; with no
     * retriever yet, the safe call releases nothing.
     */
    private var lastUsedTime: Long = 0
    private val inactivityThresholdMillis = 5000L // 5 seconds
    private val lock = Any() // Lock object for synchronization
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    init {
        // 定时任务：每 5 秒检查一次是否需要释放资源
        scheduler.scheduleAtFixedRate(
            {
                synchronized(lock) {
                    // The timer checks every 5 s, so a retriever can live up to about 10 s after
                    // its last use. For example, with the last use at 5.5 s, the check at 10 s
                    // sees a 4.5 s gap and keeps it, and the check at 15 s sees 9.5 s and releases
                    // it.
                    if (System.currentTimeMillis() - lastUsedTime > inactivityThresholdMillis) {
                        retriever?.release()
                        retriever = null
                    }
                }
            },
            inactivityThresholdMillis,
            inactivityThresholdMillis,
            TimeUnit.MILLISECONDS
        )
    }

    fun getVideoFrame(videoPath: String): Bitmap? {
        // This is the same lock the scheduled task takes, so the retriever cannot be cleared
        // between reading it and using it.
        synchronized(lock) {
            lastUsedTime = System.currentTimeMillis()

            // Reuses the cached retriever, or creates one and stores it so the next call and the
            // release task both see it.
            val retriever = this.retriever ?: MediaMetadataRetriever().also { this.retriever = it }

            return try {
                retriever.setDataSource(videoPath)
                // OPTION_CLOSEST_SYNC at time 0 returns the sync (key) frame closest to the start
                // of the video.
                val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                if (bitmap == null) {
                    Log.e("VideoFrame", "No frames available in the video")
                }
                bitmap
            } catch (e: Exception) {
                // Any failure, such as an unreadable path or unsupported format, is logged and
                // returns null, and the retriever stays cached for the next call.
                Log.e("VideoFrame", "Error retrieving frame: ${e.message}")
                null
            }
        }
    }

    /**
     * Runs the same steps as getVideoFrame under the same lock.
     */
    fun getVideoFrameView(videoPath: String): Bitmap? {
        synchronized(lock) {
            lastUsedTime = System.currentTimeMillis()

            val retriever = this.retriever ?: MediaMetadataRetriever().also { this.retriever = it }

            return try {
                retriever.setDataSource(videoPath)
                val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                if (bitmap == null) {
                    Log.e("VideoFrame", "No frames available in the video")
                }
                bitmap
            } catch (e: Exception) {
                Log.e("VideoFrame", "Error retrieving frame: ${e.message}")
                null
            }
        }
    }

    // 停止定时任务调度器
    fun shutdown() {
        scheduler.shutdown()
    }

    companion object {
        @Volatile
        private var instance: VideoThumbnailUtil? = null

        // 获取单例实例
        fun getInstance(): VideoThumbnailUtil {
            // Double-checked locking: the @Volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: VideoThumbnailUtil().also { instance = it }
            }
        }
    }
}
