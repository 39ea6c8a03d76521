/*
 * Plays an RTSP stream through the inherited overlay player and forwards playback, capture and
 * recording events to a single OnRecordOrCaptureListener. Recording takes one of two paths, chosen
 * each time by SharePreferenceUtils.getRecordFileFormat(). When it returns 1, raw H.264 frames
 * from H264Listener are written through the AVIUtil singleton, starting at a frame that isIFrame
 * accepts. Otherwise the renderer's own startRecord, pauseRecord, resumeRecord and stopRecord are
 * used. Both paths and the frame callback share recordStartSet, mIsRecordPause and
 * mLastRecordPauseSetState, and no recording starts until playSuccessDone has set mIsPlaySuccess.
 */
package com.alratia.robot.ui.fragments.playFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alratia.robot.ui.fragments.OnRecordOrCaptureListener;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.FileUtil;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.ymh.AVIUtil;

import org.jalrinix.ui.OverlayPlayFragment;
import org.jalrinix.video.EasyPlayerClientOverlay;

public class OverlayPlayBmwFragment extends OverlayPlayFragment implements OsdBaseFragment {

    /**
     * True from a successful start until a stop; getIsRecording and isRecordStartSet return it,
     * and recordingByAvi writes frames only while it is set.
     */
    private boolean recordStartSet;
    /**
     * Set by playSuccessDone and never cleared in this class; while it is false, recordAction and
     * recordByAvi log and return false.
     */
    private boolean mIsPlaySuccess;
    private boolean mIsRecordPause;
    /**
     * When true, AVI writing waits for the next frame accepted by isIFrame; it is set on resume
     * and after a frame gap of more than 8 seconds, and cleared once such a frame is written.
     */
    private boolean mLastRecordPauseSetState = true;//最后一次录像状态
    /**
     * Wall-clock time of the last frame seen by listenCodeH264; it stays zero until the first
     * frame, so that frame is never treated as a gap.
     */
    private long lasFrameGetTime;
    private OnRecordOrCaptureListener onRecordOrCaptureListener;
    private String mRecordPath;
    private H264Listener h264Listener;

    /**
     * Packs the stream URL, transport mode, decoder option and bitmap receiver into the argument
     * Bundle under fixed keys.
     */
    public static OverlayPlayBmwFragment newInstance(String rtspUrl, int transportModule,
                                                     int fourceDecoderModule,
                                                     ResultReceiver resultBitmapReceiver) {
        OverlayPlayBmwFragment fragment = new OverlayPlayBmwFragment();
        Bundle args = new Bundle();
        args.putString("rtsp_url", rtspUrl);
        args.putInt("ARG_TRANSPORT_MODE", transportModule);
        args.putInt("ARG_SEND_OPTION", fourceDecoderModule);
        args.putParcelable("param3", resultBitmapReceiver);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setOnRecordOrCaptureListener(OnRecordOrCaptureListener onRecordOrCaptureListener) {
        this.onRecordOrCaptureListener = onRecordOrCaptureListener;
        // Passing null also stops the stream renderer, if one exists.
        if (this.onRecordOrCaptureListener == null && mStreamRender != null) {
            mStreamRender.stop();
        }
    }

    @Override
    public void captureDone(String path) {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onCaptureDone(path);
        }
    }

    @Override
    public void playErrorDone(int mError) {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onPlayFail(mError);
        }
    }

    @Override
    public void recordStartDone() {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onRecordBegin(mRecordPath);
        }
    }

    @Override
    public void recordEndDone() {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onRecordDone();
        }
    }

    @Override
    public void playSuccessDone() {
        this.mIsPlaySuccess = true;
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onPlaySuccess(mWidth, mHeight);
        }

        // The YUV model flag is read from preferences again and applied on every successful play,
        // after the size has been reported.
        boolean yuv19ToModel6 = SharePreferenceUtils.getEasyPlayerYuv19ToModel6();
        setYuvModel6(yuv19ToModel6);
    }

    /**
     * Turns audio off and installs one lazily created H264Listener, reused for every renderer, so
     * all frames go through listenCodeH264 and the AVI writer.
     */
    @Override
    protected void addStreamRenderSet(EasyPlayerClientOverlay mStreamRender) {
        super.addStreamRenderSet(mStreamRender);
        mStreamRender.setAudioEnable(false);

        if (h264Listener == null) {
            h264Listener = new H264Listener();
        }
        mStreamRender.setOnH264DataListener(h264Listener);
    }

    @Override
    protected EasyPlayerClientOverlay.OnH264DataListener setH264Listener() {
        return new H264Listener();
    }

    @Override
    public void stopRecord() {
        // In AVI mode the file is closed and onRecordDone fires only if a recording had been
        // started.
        if (SharePreferenceUtils.getRecordFileFormat() == 1 && recordStartSet) {
            AVIUtil.getInstance().closeF();
            AVIUtil.getInstance().setRecordStartSet(false);
            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.onRecordDone();
            }
        }
        // A renderer recording that is active is stopped, and its file is passed to
        // FileUtil.updateSystemLibFile.
        if (mStreamRender != null) {
            if (mStreamRender.isRecording()) {
                mStreamRender.stopRecord();
                if (mRecordPath != null) {
                    FileUtil.updateSystemLibFile(mRecordPath);
                }
            }
        }

        // All three flags end false whichever path ran.
        recordStartSet = false;
        mIsRecordPause = false;
        mLastRecordPauseSetState = false;
    }

    @Override
    public boolean getIsRecording() {
        return recordStartSet;
    }

    @Override
    public boolean isReocrdPause() {
        return mIsRecordPause;
    }

    private void recordingByAvi(byte[] buf, int length) {
        if (recordStartSet && !(mIsRecordPause)) {//录像设置状态
            // Example: after a resume the flag is true, so incoming frames are dropped. The first
            // frame starting 00 00 00 01 67 is written, the flag turns false and AVIUtil's write
            // flag turns true. After that every frame is written while ismIsWriteData stays true.
            if (!mLastRecordPauseSetState && (AVIUtil.getInstance().ismIsWriteData())) {//断流前状态  && 还实际正在录像
                AVIUtil.getInstance().writeVideo(buf, length, 0);
            } else if (isIFrame(buf, length)) {
                AVIUtil.getInstance().writeVideo(buf, length, 0);
                mLastRecordPauseSetState = false;
                AVIUtil.getInstance().setmIsWriteData(true);
            }
        }
    }

    private class H264Listener implements EasyPlayerClientOverlay.OnH264DataListener {
        @Override
        public void h264Data(byte[] bFrame, int length) {
            // The frame goes to the listener and the gap check before it is written to the AVI.
            listenCodeH264(bFrame, length);
            if (SharePreferenceUtils.getRecordFileFormat() == 1) {
                recordingByAvi(bFrame, length);
            }
        }
    }

    private void listenCodeH264(byte[] bFrame, int length) {
        long currentTimeMillis = System.currentTimeMillis();
        long subtractTime = currentTimeMillis - lasFrameGetTime;
        // Example: a previous frame at 1000 ms and this one at 9500 ms give 8500, which is more
        // than 8000. The AVI path is then set to wait for a key frame, and the listener is asked
        // to restart the camera.
        if ((subtractTime > 300) && (lasFrameGetTime != 0) && (subtractTime > (8000))) {//8s时间
            this.mLastRecordPauseSetState = true;
            //重启相机预览
            if (this.onRecordOrCaptureListener != null) {
                this.onRecordOrCaptureListener.reStartCamera();
            }
        }

        // The timestamp is updated after the gap check, so the next frame is measured against this
        // one.
        lasFrameGetTime = System.currentTimeMillis();
        // Every frame is forwarded to the listener, together with a playSpeed of 0 and a
        // recordContinue call.
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onGetingH264(bFrame, length);
            onRecordOrCaptureListener.playSpeed(0);
        }

        OnRecordOrCaptureListener listener = onRecordOrCaptureListener;
        if (listener != null) {
            listener.recordContinue();
        }
    }

    //判断是不是i帧
    private boolean isIFrame(byte[] bFrame, int length) {
        boolean isIFrame = false;
        if (length < 5) {
            return isIFrame;
        }
        //0 0 0 1 103
        if (
                (bFrame[0] & 0xff) == 0x00
                        &&
                        ((bFrame[1]) & 0xff) == 0x00
                        &&
                        ((bFrame[2]) & 0xff) == 0x00
                        &&
                        ((bFrame[3]) & 0xff) == 0x01
                        &&
                        ((bFrame[4]) & 0xff) == 0x67
        ) {//判断视频帧 i帧
            isIFrame = true;
            Log.e("yyyyy", "isIFrame: " + true);
        }

        return isIFrame;
    }

    /**
     * In AVI mode the whole call goes to recordByAvi. Otherwise a non-null path starts the
     * renderer recording and returns true, and a null path stops it and returns false. mRecordPath
     * is stored before the play check, and stopRecord later uses it for the media update.
     */
    @Override
    public boolean recordAction(String path, boolean isNeedRecordAsAvi) {
        if (SharePreferenceUtils.getRecordFileFormat() == 1) {
            return recordByAvi(path);
        }

        this.mRecordPath = path;
        Debug.e("yyyyy 开始或结束录像！");
        if (!mIsPlaySuccess) {
            Debug.e("录像失败！ mIsPlaySuccess = " + mIsPlaySuccess);
            return false;
        }

        if (path != null) {
            if (path == null) {
                Debug.e("录像错误，路径未空！！！");
                return false;
            }
            if (null != mStreamRender) {
                mStreamRender.startRecord(path);
            }

            mIsRecordPause = false;
            recordStartSet = true;
            Debug.d("hh开始录像！");
            return true;
        } else {
            if (null != mStreamRender) {
                if (mStreamRender.isRecording()) {
                    mStreamRender.stopRecord();
                }
            }

            recordStartSet = false;
            mLastRecordPauseSetState = false;
            mIsRecordPause = false;
            Debug.d("hh结束录像！");
        }
        return false;
    }

    @Override
    public void recordPause() {
        // The AVI path only flips the pause flag.
        if (SharePreferenceUtils.getRecordFileFormat() == 1) {
            recordPauseByAvi();
            return;
        }
        //暂停录像
        if (mStreamRender != null && tvSupportPhone != null) {
            tvSupportPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStreamRender.pauseRecord();
                }
            }, 500);
        }
        mIsRecordPause = true;
    }

    @Override
    public void recordResume() {
        if (SharePreferenceUtils.getRecordFileFormat() == 1) {
            recordResumeByAvi();
            return;
        }

        // The renderer resume is likewise delayed by 500 ms while the flags change at once.
        if (mStreamRender != null && tvSupportPhone != null) {
            tvSupportPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStreamRender.resumeRecord();
                }
            }, 500);
        }
        // Setting this makes any AVI writing resume only at the next accepted key frame.
        mLastRecordPauseSetState = true;
        recordStartSet = true;
        mIsRecordPause = false;
    }

    /**
     * 开始录像    或者  结束录像
     *
     * @param imsi 录像路径，为 null 时结束录像
     * @return 是否开始录像
     */
    public boolean recordByAvi(String imsi) {
        this.mRecordPath = imsi;
        Debug.e("yyyyy 开始或结束录像！");
        if (!mIsPlaySuccess) {
            Debug.e("录像失败！ mIsPlaySuccess = " + mIsPlaySuccess);
            return false;
        }

        if (imsi != null) {
            if (null == imsi) {
                Debug.e("示例录像错误，路径未空！！！");
                return false;
            }

            // Swaps an .mp4 or .MP4 extension for .avi, replacing every occurrence; for example,
            // "clip.mp4" becomes "clip.avi".
            if (imsi.contains(".mp4")) {
                imsi = imsi.replace(".mp4", ".avi");
            } else if (imsi.contains(".MP4")) {
                imsi = imsi.replace(".MP4", ".avi");
            }

            // Uses the stream's width, height and frame rate, or falls back to 1920x1080 at 25
            // when any of them is zero.
            if (mWidth != 0 && mHeight != 0 && mFps != 0) {
                AVIUtil.getInstance().initF(imsi, mWidth, mHeight, mFps);
            } else {
                AVIUtil.getInstance().initF(imsi, 1920, 1080, 25);
            }

            AVIUtil.getInstance().setRecordStartSet(true);

            mIsRecordPause = false;
            recordStartSet = true;
            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.onRecordBegin(imsi);
            }

            return true;
        } else {
            // A null path clears the flags, closes the AVI file, clears AVIUtil's start flag and
            // reports onRecordDone.
            recordStartSet = false;
            mLastRecordPauseSetState = false;
            mIsRecordPause = false;

            AVIUtil.getInstance().closeF();
            AVIUtil.getInstance().setRecordStartSet(false);
            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.onRecordDone();
            }
        }
        return false;
    }


    /**
     * Only sets the flag; recordingByAvi then skips every frame until a resume.
     */
    public void recordPauseByAvi() {
        mIsRecordPause = true;
    }

    /**
     * Resumes AVI writing, which starts again only at the next frame isIFrame accepts.
     */
    public void recordResumeByAvi() {
        mLastRecordPauseSetState = true;
        recordStartSet = true;
        mIsRecordPause = false;
    }

    @Override
    public boolean isRecordStartSet() {
        return recordStartSet;
    }

    @Override
    public void setRecordStartSet(boolean set) {
        this.recordStartSet = set;
    }

    /**
     * Calls the parent's onDestroy directly, outside the fragment lifecycle callbacks.
     */
    public void release() {
        super.onDestroy();
    }

    /**
     * Matches the surface view's size to the container's current size.
     */
    public void resetSize() {
        if (mSurfaceView != null && flMainContainer != null) {
            // Posting defers the size read until the container has been laid out. A zero width or
            // height leaves the surface unchanged.
            flMainContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (flMainContainer.getWidth() == 0 || flMainContainer.getHeight() == 0) {
                        return;
                    }
                    ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
                    lp.width = flMainContainer.getWidth();
                    lp.height = flMainContainer.getHeight();
                    mSurfaceView.setLayoutParams(lp);
                }
            });
        }
    }

    @Override
    public void setMyOnShow(boolean isShow) {
        if (isShow) {
            reStartEncode();
        } else {
            stopVc();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the view shown on each resume and hidden on each stop.
        setOnShow(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setOnShow(false);
    }

    /**
     * Returns null while the stream size is unknown. Otherwise it copies the current surface into
     * a new ARGB_8888 bitmap sized to the stream.
     */
    @Override
    public Bitmap getPicture() {
        if (mWidth <= 0 || mHeight <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mSurfaceView.getBitmap(bitmap);
        return bitmap;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
