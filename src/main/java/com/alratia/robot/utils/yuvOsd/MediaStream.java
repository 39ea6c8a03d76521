package com.alratia.robot.utils.yuvOsd;

import android.content.Context;
import android.view.TextureView;

import com.alratia.robot.smartpublisher.SmartMediaStream;

/**
 * Camera push/record stream of CameraPushOsdFragment: SmartMediaStream under the name this
 * fragment uses (preview, RTSP server on the channel, recording and pictures are all
 * SmartMediaStream's), plus the channel calls the fragment makes.
 */
public class MediaStream extends SmartMediaStream {

    protected Context mContext;

    @Override
    public void initMediaStream(Context context, TextureView mSurfaceView) {
        super.initMediaStream(context, mSurfaceView);
        mContext = context;
    }

    /**
     * Readies the publisher that the channel streams through; it stays ready once that succeeded.
     */
    public void reStartStream() {
        initRtspServer(mContext);
    }

    public void stopChannel() {
        stopRtspService();
    }

    /**
     * Ends everything the stream holds: recording, channel, preview and camera.
     */
    public void destroyChannel() {
        stopRecording();
        stopChannel();
        stopPreview();
        destroyCamera();
    }

    public interface Callback extends SmartMediaStream.Callback {
    }
}
