/*
 * Holds the preview screen's play state, record state, elapsed record seconds, video header and
 * selected camera kind, with named integer codes for the play and record states.
 */
package com.alratia.robot.model.t1Datas.video

import com.alratia.robot.model.VideoInfo

data class VideoPreviewStateInfo(
        var playState: Int = -1,//播放状态
        var recordState: Int = RecordArgs.recordEnd,//录制状态
        var recordTimeNum: Long = 0L,//录制秒数统计
        var videoInfo: VideoInfo? = null,//视频文件头信息
        var cameraKind: Int = -1//当前选中的相机类型
) {
    class PlayStateArgs {
        companion object {
            val playSuccess: Int = 0
            val playFailed: Int = 1
        }
    }

    /**
     * Record state codes; a new state object starts at recordEnd.
     */
    class RecordArgs {
        companion object {
            val recording:Int = 0
            val recordEnd:Int = 1
            val recordPause:Int = 2
        }
    }
}
