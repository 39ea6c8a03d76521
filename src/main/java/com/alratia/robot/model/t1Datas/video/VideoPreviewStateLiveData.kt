/*
 * Shares one VideoPreviewStateInfo among observers through a lazily created singleton LiveData.
 * Each setter reads the singleton's current value, changes one field in place and posts that same
 * object back, so observers always receive the whole state on the main thread.
 */
package com.alratia.robot.model.t1Datas.video

import androidx.lifecycle.MutableLiveData

import com.alratia.robot.model.VideoInfo

class VideoPreviewStateLiveData private constructor() : MutableLiveData<VideoPreviewStateInfo>() {
    companion object {
        @Volatile
        private var instance: VideoPreviewStateLiveData? = null

        fun getInstance(): VideoPreviewStateLiveData {
            // Double-checked locking on the volatile field creates at most one instance, which
            // gets a default VideoPreviewStateInfo so the setters start from a non-null value.
            return instance ?: synchronized(this) {
                instance ?: VideoPreviewStateLiveData().also {
                    instance = it
                    instance?.value = VideoPreviewStateInfo()
                }
            }
        }
    }


    /**
     * 设置正在预览的摄像头类型
     */
    fun setVideoKind(cameraKind: Int) {
        val value = instance?.value
        value?.cameraKind = cameraKind
        instance?.postValue(value)
    }

    /**
     * 设置录制状态是否发生改变
     *
     */
    fun setRecordStateChange(state: Int) {
        val value = instance?.value
        // Any record state change also resets the elapsed seconds, so pausing at 42 posts
        // recordTimeNum 0.
        value?.recordState = state
        //录制时间清零
        value?.recordTimeNum = 0
        instance?.postValue(value)
    }

    /**
     * 播放状态是否发生改变
     *  0：播放成功
     *  1：播放失败
     *
     */
    fun setPlayStateChange(state: Int) {
        val value = instance?.value
        value?.playState = state
        instance?.postValue(value)
    }

    /**
     * 录制时间改变
     *
     */
    fun setRecordTimeChange(recordTime: Long) {
        val value = instance?.value
        value?.recordTimeNum = recordTime
        instance?.postValue(value)
    }

    /**
     * 设置录制视频文件头信息
     *
     */
    fun setRecordHeadData(mVideoInfo: VideoInfo?) {
        val value = instance?.value
        value?.videoInfo = mVideoInfo
        instance?.postValue(value)
    }
}
