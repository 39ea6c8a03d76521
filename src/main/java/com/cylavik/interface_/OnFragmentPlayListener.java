package com.cylavik.interface_;

/**
 * Events of a player fragment (DnPlayOnlyFragment, DnPullPlayFragment) to the code that shows it.
 */
public interface OnFragmentPlayListener {

    void onClick();

    void connState(int connType);

    void playFailed(int state);

    void getVideoResolution(int width, int height);

    void errorCode(long error);

    void capture(String path);

    void startRecord(String path);

    void stopRecord(String path);

    /**
     * @param speed download speed in kbit/s
     */
    void downloadSpeed(long speed);

    void getH264(byte[] buffer, int length);
}
