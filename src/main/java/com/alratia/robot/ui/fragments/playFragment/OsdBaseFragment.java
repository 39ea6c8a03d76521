/*
 * Contract for a camera or playback fragment: start, stop, pause and resume recording, take and
 * fetch pictures, track a record-start flag and a show flag, and register an
 * OnRecordOrCaptureListener for results. getFragment returns the Fragment that implements it.
 */
package com.alratia.robot.ui.fragments.playFragment;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.alratia.robot.ui.fragments.OnRecordOrCaptureListener;

public interface OsdBaseFragment {

    /**
     * Render-state codes: stopped is -1, started is 1, and video displayed is 2.
     */
    int RESULT_REND_STOPED = -1;
    int RESULT_REND_STARTED = 1;
    int RESULT_REND_VIDEO_DISPLAYED = 2;


    void setMyOnShow(boolean isShow);

    /**
     * 设置摄像头录像或者拍照回调结果
     */
    void setOnRecordOrCaptureListener(OnRecordOrCaptureListener onRecordOrCaptureListener);

    /**
     * Start/Stop recording
     *
     * @param recordName    //Video name
     * @param isRecordStart //是否录制
     * @return //Whether the recording was successfully started
     */
    boolean recordAction(String recordName, boolean isRecordStart);

    boolean getIsRecording();

    void recordResume();

    void recordPause();

    boolean isReocrdPause();

    void stopRecord();

    void takePicture(String picName);

    Bitmap getPicture();

    boolean isRecordStartSet();

    void setRecordStartSet(boolean isRecordStartSet);


    Fragment getFragment();
}
