package com.alratia.robot.utils.yuvOsd;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * H.264 hardware encoder of the recorded camera frames. initCodecManager gives the frame size and
 * rotation; MuxerManager starts the encoder for each file, hands it the NV21 preview frames and
 * receives the encoded output. The context set by initContext is used to announce finished files
 * to the media library.
 */
public class MediaCodecManager {

    private static final String TAG = "MediaCodecManager";
    private static final int FRAME_RATE = 30;
    private static final int I_FRAME_INTERVAL = 1;
    private static final long TIMEOUT_US = 10000;

    private static MediaCodecManager mInstance;

    private Context mContext;
    private int mWidth;
    private int mHeight;
    private int mRotation;
    private MediaCodec mEncoder;
    private byte[] mNv12;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

    public static synchronized MediaCodecManager getInstance() {
        if (mInstance == null) {
            mInstance = new MediaCodecManager();
        }
        return mInstance;
    }

    public void initContext(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    Context getContext() {
        return mContext;
    }

    /**
     * @param rotation clockwise rotation of the picture in degrees (0, 90, 180 or 270), written
     *                 into the recorded file for the player
     */
    public synchronized void initCodecManager(int width, int height, int rotation) {
        mWidth = width;
        mHeight = height;
        mRotation = rotation;
        mNv12 = new byte[width * height * 3 / 2];
    }

    int getRotation() {
        return mRotation;
    }

    /**
     * Starts a fresh encoder, so the first frame of every file is a key frame. Returns false when
     * no frame size was given or the device has no H.264 encoder for it.
     */
    synchronized boolean startCodec() {
        stopCodec();
        if (mWidth <= 0 || mHeight <= 0) {
            Log.e(TAG, "startCodec: initCodecManager has not given a frame size");
            return false;
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mWidth * mHeight * 3);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        try {
            mEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mEncoder.start();
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startCodec: " + e);
            stopCodec();
            return false;
        }
    }

    synchronized void stopCodec() {
        if (mEncoder == null) {
            return;
        }
        try {
            mEncoder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stopCodec: " + e);
        }
        mEncoder.release();
        mEncoder = null;
    }

    /**
     * Encodes one NV21 frame of the size given to initCodecManager and passes everything the
     * encoder has ready to the muxer. A frame of another size, or one for which the encoder has no
     * free input buffer in time, is dropped.
     */
    synchronized void encodeFrame(byte[] nv21, long ptsUs, MuxerManager muxer) {
        if (mEncoder == null || nv21 == null || nv21.length < mNv12.length) {
            return;
        }
        int lumaSize = mWidth * mHeight;
        // The encoder takes NV12: the same planes as NV21 with U and V swapped in each pair.
        System.arraycopy(nv21, 0, mNv12, 0, lumaSize);
        for (int i = lumaSize; i + 1 < mNv12.length; i += 2) {
            mNv12[i] = nv21[i + 1];
            mNv12[i + 1] = nv21[i];
        }
        int inIndex = mEncoder.dequeueInputBuffer(TIMEOUT_US);
        if (inIndex >= 0) {
            ByteBuffer input = mEncoder.getInputBuffer(inIndex);
            input.clear();
            input.put(mNv12);
            mEncoder.queueInputBuffer(inIndex, 0, mNv12.length, ptsUs, 0);
        }
        drain(muxer, false);
    }

    /**
     * Ends the stream: passes the frames still inside the encoder to the muxer, then stops it.
     */
    synchronized void finishCodec(MuxerManager muxer) {
        if (mEncoder == null) {
            return;
        }
        int inIndex = mEncoder.dequeueInputBuffer(TIMEOUT_US);
        if (inIndex >= 0) {
            mEncoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drain(muxer, true);
        }
        stopCodec();
    }

    /**
     * Hands the encoder's ready output to the muxer; toEnd waits (up to a second) for the end of
     * the stream instead of stopping at the first empty poll.
     */
    private void drain(MuxerManager muxer, boolean toEnd) {
        int waits = 0;
        while (true) {
            int outIndex = mEncoder.dequeueOutputBuffer(mBufferInfo, toEnd ? TIMEOUT_US : 0);
            if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                muxer.onOutputFormat(mEncoder.getOutputFormat());
            } else if (outIndex >= 0) {
                // Codec config (SPS/PPS) already travels in the output format.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && mBufferInfo.size > 0) {
                    muxer.writeSample(mEncoder.getOutputBuffer(outIndex), mBufferInfo);
                }
                mEncoder.releaseOutputBuffer(outIndex, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            } else if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER && (!toEnd || ++waits >= 100)) {
                break;
            }
        }
    }
}
