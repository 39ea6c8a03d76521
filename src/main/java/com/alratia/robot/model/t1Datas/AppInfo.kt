package com.alratia.robot.model.t1Datas

/**
 * Every field starts at -1 or null until the app sets it.
 */
data class AppInfo(
    var mCameraKind: Int = -1,//0 可见光；1 热成像； 2合成； 3 画中画
    var mPlayState: Int = -1,//0 暂停；1播放；2 全屏播放
    var mRecordState: Int = -1, //拍照、录像状态
    var mRecordName: String? = null  //拍照、录像文件名
)
