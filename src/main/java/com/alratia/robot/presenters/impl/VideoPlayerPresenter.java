/*
 * Declares what an implementing video presenter supplies: playback state and time queries,
 * starting, stopping and restarting playback, a float play place, a path, an edit mode flag,
 * screen capture and release.
 */
package com.alratia.robot.presenters.impl;

public interface VideoPlayerPresenter {

    /************************************** 视频播放相关方法 ************************************************/

    String getPlayedTimeEx();
    boolean isPlaying();
    long getAllTime();

    boolean isStartPlay();

    void release();
    void startPlayVideo();

    //返回软件时停止播放
    void playStop();

    //重新开始播放,再从头播放
    void playStart();

    //开始截屏
    void playCutPicture();

    void setVideoViewAlpha0();

    void setPlayPlace(float place);

    void setPlayPath(String path);

    void setEditModel(boolean editModel);

}
