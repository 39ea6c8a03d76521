/*
 * Callbacks through which a camera or player component reports recording and capture progress,
 * playback success or failure, H.264 frames, restart requests and playback speed to its host.
 */
package com.alratia.robot.ui.fragments;

public interface OnRecordOrCaptureListener {
    void onRecordDone();
    void onRecordBegin(String message);
    void onCaptureDone(String message);
    void recordContinue();
    void reStartCamera();
    void onPlaySuccess(int screenLeft,int screenTop);
    void onPlayFail(int errorType);

    void onGetingH264(byte[] h264,int h264Len);

    void playSpeed(int speed);
}
