package com.alratia.robot.ui.views;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * All player callbacks of VideoPlayerIJK in one type; users subclass it and override every
 * callback.
 */
public abstract class VideoPlayerListener implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {
}
