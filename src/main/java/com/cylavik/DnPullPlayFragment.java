/*
 * Plain stand-in for the pull player fragment of the native player SDK, which can't be had here:
 * DnPlayOnlyFragment plus the options of the RTSP server that would relay the pulled stream. No
 * server is started.
 */
package com.cylavik;

public class DnPullPlayFragment extends DnPlayOnlyFragment {

    /**
     * @param openRtspServ whether the pulled stream is served again over RTSP, on rtspPort
     * @param needH264     whether the H.264 frames are handed to the listener
     */
    public DnPullPlayFragment(String url, boolean flag1, boolean flag2, boolean flag3, int bufferTime,
                              boolean flag4, boolean flag5, boolean render, int option,
                              boolean openRtspServ, int rtspPort, boolean needH264, int fps,
                              boolean isFull) {
        super(url, flag1, flag2, flag3, bufferTime, flag4, flag5, render, isFull);
    }

    public void stopRecordAvi() {
        stopRecordMp4();
    }

    public void release() {
        stopRecordMp4();
        mListener = null;
    }
}
