/*
 * Plays a video stream through the inherited PlayFragment and forwards its playback, capture and
 * recording events to an OnRecordOrCaptureListener. Recording takes one of two paths, chosen by
 * SharePreferenceUtils.getRecordFileFormat(). When it returns 1, raw H.264 frames arriving in
 * H264Listener are written to an AVI file through the AVIUtil singleton; otherwise the inherited
 * mStreamRender records. Both paths share three flags: recordStartSet marks an active recording,
 * and mIsRecordPause pauses or drops writes. The third, mLastRecordPauseSetState, makes the AVI
 * path wait for a frame that passes isIFrame before it writes again. Recording can only start
 * after playSuccessDone has set mIsPlaySuccess.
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

import org.jalrinix.ui.PlayFragment;
import org.jalrinix.video.EasyPlayerClientOld;

public class PlayBmwFragment extends PlayFragment implements OsdBaseFragment {
    private OnRecordOrCaptureListener onRecordOrCaptureListener;
    private boolean mIsPlaySuccess;
    private boolean mIsRecordPause;
    /**
     * Starts true, so the first AVI write after startup waits for a frame that passes isIFrame.
     * Stall detection and resume set it true again, and stopping sets it false.
     */
    private boolean mLastRecordPauseSetState = true;
    /**
     * Wall-clock time in milliseconds of the last H.264 frame. It stays 0 until the first frame
     * arrives, which keeps stall detection off for that frame.
     */
    private long lasFrameGetTime;
    private boolean recordStartSet;
    /**
     * Both recording paths set this before the AVI path rewrites the extension, so it can still
     * end in .mp4 while the AVI file ends in .avi.
     */
    private String mRecordPath;

    public static PlayBmwFragment newInstance(String url, int transmissionMode, int sendOption, ResultReceiver receiver) {
        PlayBmwFragment fragmentSecond = new PlayBmwFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param1", url);
        arguments.putInt("ARG_TRANSPORT_MODE", transmissionMode);
        arguments.putInt("ARG_SEND_OPTION", sendOption);
        arguments.putParcelable("param3", receiver);
        fragmentSecond.setArguments(arguments);
        return fragmentSecond;
    }

    @Override
    public void setOnRecordOrCaptureListener(OnRecordOrCaptureListener onRecordOrCaptureListener) {
        this.onRecordOrCaptureListener = onRecordOrCaptureListener;
        // Clearing the listener also stops the inherited renderer, so passing null ends rendering
        // as well as event delivery.
        if (onRecordOrCaptureListener == null && mStreamRender != null) {
            mStreamRender.stop();
        }
    }

    @Override
    public void captureDone(String filePath) {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onCaptureDone(filePath);
        }
    }

    @Override
    public void playErrorDone(int errCode) {
        Log.e("PlayFragment", "playErrorDone: " + errCode);
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onPlayFail(errCode);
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
        // This flag gates both recordAction and recordByAvi; until playback succeeds, both return
        // false without starting anything.
        mIsPlaySuccess = true;
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onPlaySuccess(mWidth, mHeight);
        }
    }

    private H264Listener h264Listener;

    @Override
    protected EasyPlayerClientOld.OnH264DataListener setH264Listener() {
        return new H264Listener();
    }

    private class H264Listener implements EasyPlayerClientOld.OnH264DataListener {

        @Override
        public void h264Data(byte[] data, int len) {
            // Every frame runs stall detection first. The format setting is read again on each
            // frame, so a changed setting takes effect on the next frame.
            listenCodeH264(data, len);
            if (SharePreferenceUtils.getRecordFileFormat() == 1) {
                PlayBmwFragment.this.recordingByAvi(data, len);
            }
        }
    }

    @Override
    public void stopRecord() {
        // The AVI file is closed only when a recording was marked as started. The renderer
        // recording is stopped separately below whenever it reports recording, so one call can end
        // both.
        if (SharePreferenceUtils.getRecordFileFormat() == 1 && recordStartSet) {
            AVIUtil.getInstance().closeF();
            AVIUtil.getInstance().setRecordStartSet(false);
            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.onRecordDone();
            }
        }
        if (mStreamRender != null && mStreamRender.isRecording()) {
            mStreamRender.stopRecord();
            if (mRecordPath != null) {
                FileUtil.updateSystemLibFile(mRecordPath);
            }
        }
        // The flags are reset unconditionally, so calling this with nothing recording still leaves
        // the idle state.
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

    private void recordingByAvi(byte[] data, int len) {
        // Frames are dropped while no recording is active or while it is paused.
        if (!recordStartSet || mIsRecordPause) {
            return;
        }
        // After a start, pause, resume or stall, or when AVIUtil reports it is not writing, frames
        // are skipped until one passes isIFrame. That frame is written and clears both conditions,
        // and from then on every frame is written directly.
        if (mLastRecordPauseSetState || !AVIUtil.getInstance().ismIsWriteData()) {
            if (isIFrame(data, len)) {
                // 暂停后从I帧开始恢复写入
                AVIUtil.getInstance().writeVideo(data, len, 0);
                mLastRecordPauseSetState = false;
                AVIUtil.getInstance().setmIsWriteData(true);
            }
        } else {
            AVIUtil.getInstance().writeVideo(data, len, 0);
        }
    }

    /**
     * 监听H264数据变化，判断画面是否卡顿
     */
    private void listenCodeH264(byte[] data, int len) {
        // Example: a previous frame at 1000 ms and this one at 9500 ms gives 8500 ms, which is
        // above 8000. The AVI path is then held until the next isIFrame match, and the listener is
        // asked to restart the camera.
        long l = System.currentTimeMillis() - lasFrameGetTime;
        if (l > 300 && lasFrameGetTime != 0 && l > 8000) {
            // 画面卡住，超出8秒没有刷新H264的画面
            // 播放卡住时 暂时也把AVI 标记暂停状态
            mLastRecordPauseSetState = true;
            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.reStartCamera();
            }
        }
        // Updated after the check, so the gap is always measured between consecutive frames.
        lasFrameGetTime = System.currentTimeMillis();
        // The listener gets each frame, a playSpeed of 0 and recordContinue on every frame,
        // whether or not a recording is active.
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onGetingH264(data, len);
            onRecordOrCaptureListener.playSpeed(0);
        }
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.recordContinue();
        }
    }

    private boolean isIFrame(byte[] data, int len) {
        // Returns true only for a buffer of at least five bytes that starts with the start code 00
        // 00 00 01 followed by 0x67. Shorter buffers and any other leading bytes return false.
        if (len < 5 || ((data[0] & 0xFF) != 0x00 || (data[1] & 0xFF) != 0x00 || (data[2] & 0xFF) != 0x00 || (data[3] & 0xFF) != 0x01 || (data[4] & 0xFF) != 0x67)) {
            return false;
        }
        Log.e("yyyyy", "isIFrame: true");
        return true;
    }

    @Override
    public boolean recordAction(String recordPath, boolean isReback) {
        // A non-null path starts a recording and returns true, and a null path stops it and
        // returns false. False is also returned, with nothing changed, while playback has not
        // succeeded.
        int format = SharePreferenceUtils.getRecordFileFormat();
        if (format == 1) {
            return recordByAvi(recordPath);
        } else {
            //录像保存的路径
            mRecordPath = recordPath;
            Debug.e("yyyyy 开始或结束录像！");
            if (!mIsPlaySuccess) {
                Debug.e("录像失败！ mIsPlaySuccess = " + mIsPlaySuccess);
                return false;
            }
            if (recordPath != null) {
                //开始录像
                if (recordPath == null) {
                    Debug.e("录像错误，路径未空！！！");
                    return false;
                }
                if (mStreamRender != null) {
                    // If mStreamRender is null, the flags below still mark the recording as
                    // started.
                    mStreamRender.startRecord(recordPath);
                }
                mIsRecordPause = false;
                recordStartSet = true;
                Debug.d("hh开始录像！");
                return true;
            } else {
                //结束录像
                if (mStreamRender != null && mStreamRender.isRecording()) {
                    mStreamRender.stopRecord();
                }
                recordStartSet = false;
                mLastRecordPauseSetState = false;
                mIsRecordPause = false;
                Debug.d("hh结束录像！");
                return false;
            }
        }
    }

    @Override
    public void recordPause() {
        int format = SharePreferenceUtils.getRecordFileFormat();
        if (format == 1) {
            recordPauseByAvi();
        } else {
            //暂停录像
            if (mStreamRender != null && tvSupportPhone != null) {
                // The renderer is paused 500 ms later on the view's message queue, but
                // mIsRecordPause is set at once, so isReocrdPause reports true before the renderer
                // actually pauses. If either view is null, only the flag changes.
                tvSupportPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mStreamRender.pauseRecord();
                    }
                }, 500);
            }

            mIsRecordPause = true;
        }
    }

    @Override
    public void recordResume() {
        int format = SharePreferenceUtils.getRecordFileFormat();
        if (format == 1) {
            recordResumeByAvi();
        } else {
            //恢复录像
            if (mStreamRender != null && tvSupportPhone != null) {
                // As with pause, the renderer resumes 500 ms later while the flags below change
                // immediately.
                tvSupportPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mStreamRender.resumeRecord();
                    }
                }, 500);
            }

            // In this file mLastRecordPauseSetState is read only by recordingByAvi, so for
            // renderer recording this has no effect until a stop resets it.
            mLastRecordPauseSetState = true;
            recordStartSet = true;
            mIsRecordPause = false;
        }
    }

    public boolean recordByAvi(String recordPath) {
        //录像保存的路径
        mRecordPath = recordPath;
        Debug.e("yyyyy 开始或结束录像！" + mIsPlaySuccess + " " + recordPath);
        if (!mIsPlaySuccess) {
            Debug.e("录像失败！ mIsPlaySuccess = " + mIsPlaySuccess);
            return false;
        }
        if (recordPath != null) {
            // Example: "clip.mp4" becomes "clip.avi". A path containing neither ".mp4" nor ".MP4"
            // is used unchanged, and the listener receives this rewritten path.
            if (recordPath.contains(".mp4")) {
                recordPath = recordPath.replace(".mp4", ".avi");
            } else if (recordPath.contains(".MP4")) {
                recordPath = recordPath.replace(".MP4", ".avi");
            }
            // If the width, height or frame rate is still 0, the file is created as 1920 by 1080
            // at 25 frames per second.
            if (mWidth != 0 && mHeight != 0 && mFps != 0) {
                AVIUtil.getInstance().initF(recordPath, mWidth, mHeight, mFps);
            } else {
                AVIUtil.getInstance().initF(recordPath, 1920, 1080, 25);
            }
            AVIUtil.getInstance().setRecordStartSet(true);
            mIsRecordPause = false;
            recordStartSet = true;
            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.onRecordBegin(recordPath);
            }
            return true;
        } else {
            //结束录像
            recordStartSet = false;
            mLastRecordPauseSetState = false;
            mIsRecordPause = false;
            AVIUtil.getInstance().closeF();
            AVIUtil.getInstance().setRecordStartSet(false);

            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.onRecordDone();
            }
            return false;
        }
    }

    public void recordPauseByAvi() {
        // Only the flag changes: the AVI file stays open, and recordingByAvi drops frames until
        // resume.
        mIsRecordPause = true;
    }

    public void recordResumeByAvi() {
        // Resuming forces the next write to wait for a frame that passes isIFrame, so the file
        // continues from such a frame.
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
        // Only the local flag changes; AVIUtil's own start flag is left as it is.
        recordStartSet = set;
    }

    public void release() {
        super.onDestroy();
    }

    public void resetSize() {
        if (mSurfaceView == null || flMainContainer == null) {
            return;
        }
        // Posted so the resize runs after the container's pending layout. A container still
        // measured at zero width or height leaves the surface size unchanged.
        flMainContainer.post(new Runnable() {
            @Override
            public void run() {
                if (flMainContainer.getWidth() == 0 || flMainContainer.getHeight() == 0) {
                    return;
                }

                ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
                layoutParams.width = flMainContainer.getWidth();
                layoutParams.height = flMainContainer.getHeight();
                mSurfaceView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public Bitmap getPicture() {
        // Returns null until the stream size is known. Otherwise it fills a new ARGB_8888 bitmap
        // of the stream's width and height from mSurfaceView.
        if (mWidth > 0 && mHeight > 0) {
            Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            mSurfaceView.getBitmap(mBitmap);
            return mBitmap;
        }
        return null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setMyOnShow(boolean isOnShow) {
    }
}
