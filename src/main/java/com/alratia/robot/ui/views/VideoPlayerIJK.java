/*
 * Keeps one MediaPlayer and one Surface, which may arrive in either order: a path opens a player
 * and attaches any existing surface, while a new texture is attached to the current player or, if
 * there is none, reopens the stored path. Calls made before preparation finishes are handled by
 * flags: start() is remembered and run in the prepared callback, pause() cancels it, and seekTo is
 * ignored. Every player callback goes to the VideoPlayerListener together with the shared
 * PlayerInfo. stop and release both tear the player down, and the surface lives until the texture
 * is destroyed.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one local video file on a TextureView, with android.media.MediaPlayer doing the decoding.
 * The file is opened as soon as a path is set; the picture goes to the texture once it is available.
 * The callbacks reach the VideoPlayerListener with an IMediaPlayer view of the player.
 */
public class VideoPlayerIJK extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "VideoPlayerIJK";

    private final TextureView mTextureView;
    /**
     * One object serves every callback; it reads mMediaPlayer on each call, so it always refers to
     * whichever player is current.
     */
    private final IMediaPlayer mPlayerInfo = new PlayerInfo();
    /**
     * volatile so that readers on other threads see the newest player or null.
     */
    private volatile MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private VideoPlayerListener mListener;
    private String mPath;
    private volatile boolean mPrepared;
    // start() called while the file is still being prepared
    private boolean mStartWhenPrepared;

    public VideoPlayerIJK(Context context) {
        this(context, null);
    }

    public VideoPlayerIJK(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerIJK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setListener(VideoPlayerListener listener) {
        mListener = listener;
    }

    public void setVideoPath(String path) {
        mPath = path;
        openVideo();
    }

    private void openVideo() {
        if (mPath == null) {
            return;
        }
        // The release also clears mPrepared and any pending start, so start() only takes effect
        // once it is called after setVideoPath.
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        mp.setOnPreparedListener(player -> {
            // The flag is set before the listener runs, so onPrepared may call start() or seekTo()
            // and have them act at once.
            mPrepared = true;
            if (mListener != null) {
                mListener.onPrepared(mPlayerInfo);
            }
            // A pending start is used once and then cleared.
            if (mStartWhenPrepared) {
                mStartWhenPrepared = false;
                player.start();
            }
        });
        mp.setOnCompletionListener(player -> {
            if (mListener != null) {
                mListener.onCompletion(mPlayerInfo);
            }
        });
        mp.setOnBufferingUpdateListener((player, percent) -> {
            if (mListener != null) {
                mListener.onBufferingUpdate(mPlayerInfo, percent);
            }
        });
        mp.setOnSeekCompleteListener(player -> {
            if (mListener != null) {
                mListener.onSeekComplete(mPlayerInfo);
            }
        });
        mp.setOnVideoSizeChangedListener((player, width, height) -> {
            if (mListener != null) {
                // The framework callback gives only width and height, so the listener's two
                // further arguments are fixed at 1.
                mListener.onVideoSizeChanged(mPlayerInfo, width, height, 1, 1);
            }
        });
        mp.setOnErrorListener((player, what, extra) -> {
            Log.e(TAG, "onError: " + what + " " + extra);
            // A failed player counts as unprepared, so start, seekTo and the getters stop using
            // it; returning false makes MediaPlayer also fire onCompletion.
            mPrepared = false;
            return mListener != null && mListener.onError(mPlayerInfo, what, extra);
        });
        mp.setOnInfoListener((player, what, extra) -> mListener != null && mListener.onInfo(mPlayerInfo, what, extra));
        try {
            mp.setDataSource(mPath);
            // With no surface yet, onSurfaceTextureAvailable attaches one later.
            if (mSurface != null) {
                mp.setSurface(mSurface);
            }
            mp.setScreenOnWhilePlaying(true);
            // Returns at once; the prepared or error listener reports the outcome.
            mp.prepareAsync();
        } catch (Exception e) {
            // A bad path or state ends up in the same listener error path as a playback failure,
            // with MEDIA_ERROR_UNKNOWN and extra 0.
            Log.e(TAG, "openVideo: " + mPath, e);
            releasePlayer();
            if (mListener != null) {
                mListener.onError(mPlayerInfo, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        } else {
            // Kept until preparation finishes, pause() is called or the player is released.
            mStartWhenPrepared = true;
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Ends playback and frees the decoder; setVideoPath opens the file again.
     */
    public void stop() {
        releasePlayer();
    }

    public void release() {
        releasePlayer();
    }

    public void seekTo(long msec) {
        if (mMediaPlayer != null && mPrepared) {
            // MediaPlayer takes milliseconds as an int, so the long is narrowed.
            mMediaPlayer.seekTo((int) msec);
        }
    }

    public boolean isPlaying() {
        // A local copy means the null check and the call both use the same player, even if another
        // thread clears the field in between.
        MediaPlayer mp = mMediaPlayer;
        try {
            return mp != null && mPrepared && mp.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Position in ms; 0 while no file is prepared. Safe to call from a worker thread.
     */
    public long getCurrentPosition() {
        MediaPlayer mp = mMediaPlayer;
        try {
            return mp != null && mPrepared ? mp.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    private void releasePlayer() {
        mStartWhenPrepared = false;
        mPrepared = false;
        MediaPlayer mp = mMediaPlayer;
        // The field is cleared before the player is torn down, so concurrent readers stop picking
        // it up.
        mMediaPlayer = null;
        if (mp != null) {
            mp.reset();
            mp.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        // With no player, for example after stop() or a failed open, the stored path is opened
        // again.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        } else {
            openVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            // The player is detached first, so it never renders into the released surface.
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // true hands the SurfaceTexture back to TextureView to be released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * What the callbacks may read of the player: duration and video size.
     */
    private class PlayerInfo implements IMediaPlayer {
        @Override
        public long getDuration() {
            MediaPlayer mp = mMediaPlayer;
            // Duration is 0 until preparation finishes; the video size is read without that check.
            return mp != null && mPrepared ? mp.getDuration() : 0;
        }

        @Override
        public int getVideoWidth() {
            MediaPlayer mp = mMediaPlayer;
            return mp != null ? mp.getVideoWidth() : 0;
        }

        @Override
        public int getVideoHeight() {
            MediaPlayer mp = mMediaPlayer;
            return mp != null ? mp.getVideoHeight() : 0;
        }
    }
}
