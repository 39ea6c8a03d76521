package com.cylavik.interface_;

/**
 * Player and pusher events as EventHandlePlayerV2 translates them from the SDK's event ids.
 */
public interface OnPlayStateListener {

    void connState(int connType);

    void playFailed(int state);

    void capture(String path);

    void startRecord(String path);

    void stopRecord(String path);

    void getVideoResolution(int width, int height);

    void errorCode(long error);

    /**
     * @param speed download speed in kbit/s
     */
    void downloadSpeed(long speed);
}
