/*
 * Plain stand-in for the RTSP player client (stream receiver, decoder and renderer) of the
 * player engine, which can't be had here. It receives, decodes, draws and records nothing and so
 * never calls its H.264 listener; it only keeps the recording state that its callers set and
 * read.
 */
package org.jalrinix.video;

public class EasyPlayerClientOld {

    private boolean mRecording;

    public void setOnH264DataListener(OnH264DataListener listener) {
    }

    public void start() {
    }

    /**
     * Stops playing, and with it a recording.
     */
    public void stop() {
        stopRecord();
    }

    public void startRecord(String path) {
        mRecording = true;
    }

    public void stopRecord() {
        mRecording = false;
    }

    public void pauseRecord() {
    }

    public void resumeRecord() {
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * Receives every H.264 frame of the stream, start code included.
     */
    public interface OnH264DataListener {
        void h264Data(byte[] frame, int length);
    }
}
