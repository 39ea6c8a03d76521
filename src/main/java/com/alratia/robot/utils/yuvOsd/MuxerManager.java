package com.alratia.robot.utils.yuvOsd;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Records the camera frames into an MP4 file. The camera hands every frame to
 * addVideoFrameData; between reStartMuxer and stopMuxer, and while not paused, each frame is
 * H.264-encoded by MediaCodecManager and written to the file. Time spent paused is left out of
 * the timestamps, so the file plays on without a gap.
 */
public class MuxerManager {

    private static final String TAG = "MuxerManager";

    private static MuxerManager mInstance;

    private MediaMuxer mMuxer;
    private String mPath;
    private int mTrackIndex = -1;
    private boolean mMuxerStarted;
    private boolean mPaused;
    private long mStartNs;
    private long mPauseStartNs;
    private long mPausedNs;
    private long mLastPtsUs = -1;

    public static synchronized MuxerManager getInstance() {
        if (mInstance == null) {
            mInstance = new MuxerManager();
        }
        return mInstance;
    }

    /**
     * Ends the file being written, if any, and starts a new one at path.
     */
    public synchronized void reStartMuxer(String path) {
        stopMuxer();
        MediaCodecManager codec = MediaCodecManager.getInstance();
        if (!codec.startCodec()) {
            return;
        }
        try {
            mMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mMuxer.setOrientationHint(codec.getRotation());
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "reStartMuxer: " + path + " " + e);
            codec.stopCodec();
            mMuxer = null;
            return;
        }
        mPath = path;
        mTrackIndex = -1;
        mMuxerStarted = false;
        mPaused = false;
        mPausedNs = 0;
        mLastPtsUs = -1;
        mStartNs = System.nanoTime();
    }

    public synchronized void addVideoFrameData(byte[] data) {
        if (mMuxer == null || mPaused) {
            return;
        }
        long ptsUs = (System.nanoTime() - mStartNs - mPausedNs) / 1000;
        if (ptsUs <= mLastPtsUs) {
            ptsUs = mLastPtsUs + 1;
        }
        mLastPtsUs = ptsUs;
        MediaCodecManager.getInstance().encodeFrame(data, ptsUs, this);
    }

    public synchronized void pauseMuxer() {
        if (mMuxer != null && !mPaused) {
            mPaused = true;
            mPauseStartNs = System.nanoTime();
        }
    }

    public synchronized void resumeMuxer() {
        if (mMuxer != null && mPaused) {
            mPausedNs += System.nanoTime() - mPauseStartNs;
            mPaused = false;
        }
    }

    /**
     * Closes the file and announces it to the media library. A file that never got a frame is
     * deleted, since it would not play.
     */
    public synchronized void stopMuxer() {
        if (mMuxer == null) {
            return;
        }
        MediaCodecManager codec = MediaCodecManager.getInstance();
        codec.finishCodec(this);
        boolean written = mMuxerStarted;
        try {
            if (mMuxerStarted) {
                mMuxer.stop();
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "stopMuxer: " + e);
            written = false;
        }
        mMuxer.release();
        mMuxer = null;
        mMuxerStarted = false;
        File file = new File(mPath);
        if (!written) {
            file.delete();
            return;
        }
        Context context = codec.getContext();
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
    }

    /**
     * Called when the camera goes: ends the file being written, which also stops the encoder.
     */
    public synchronized void releaseManager() {
        stopMuxer();
    }

    void onOutputFormat(MediaFormat format) {
        if (mMuxer == null || mMuxerStarted) {
            return;
        }
        mTrackIndex = mMuxer.addTrack(format);
        mMuxer.start();
        mMuxerStarted = true;
    }

    void writeSample(ByteBuffer data, MediaCodec.BufferInfo info) {
        if (mMuxerStarted) {
            mMuxer.writeSampleData(mTrackIndex, data, info);
        }
    }
}
