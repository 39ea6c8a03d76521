/*
 * Stand-in for ijkplayer's player interface (tv.danmaku.ijk.media.player), which no registry
 * serves: the player's size and length queries and the listener interfaces that the app's video
 * views implement. The app's own VideoPlayerIJK supplies the player behind it.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    /** Length of the media in ms. */
    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
