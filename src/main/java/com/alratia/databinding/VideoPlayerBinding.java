/*
 * Binds the video_player layout, whose RelativeLayout root holds a control container, seven
 * ImageView playback buttons, a SeekBar, a CustomPotSeekBar, a VideoPlayerIJK surface and five
 * TextViews. inflate builds the view tree and passes its root to bind, which resolves the children
 * in a fixed order and builds the object only when all of them are found. The root view is exposed
 * twice, through getRoot and through containerVideoPlayer.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.CustomPotSeekBar;
import com.alratia.robot.ui.views.VideoPlayerIJK;

public final class VideoPlayerBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerControlVideoPlayer;

  @NonNull
  public final RelativeLayout containerVideoPlayer;

  @NonNull
  public final CustomPotSeekBar cpsbPicPot;

  @NonNull
  public final ImageView playCut;

  @NonNull
  public final ImageView playFast;

  @NonNull
  public final ImageView playLast;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playSlow;

  @NonNull
  public final ImageView playStart;

  @NonNull
  public final ImageView playStop;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final VideoPlayerIJK playerSurface;

  @NonNull
  public final TextView tvVideoAllTime;

  @NonNull
  public final TextView tvVideoCurrentTime;

  @NonNull
  public final TextView tvVideoPlaySpeed;

  @NonNull
  public final TextView tvVideoTimeXiangan;

  @NonNull
  public final TextView tvVideoTitlePlaySpeed;

  /**
   * Eighteen positional arguments, seven of them ImageViews and five TextViews, so reordering them
   * in bind's call would compile yet bind buttons and labels to the wrong fields.
   */
  private VideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerControlVideoPlayer,
      @NonNull RelativeLayout containerVideoPlayer, @NonNull CustomPotSeekBar cpsbPicPot,
      @NonNull ImageView playCut, @NonNull ImageView playFast, @NonNull ImageView playLast,
      @NonNull ImageView playNext, @NonNull ImageView playSlow, @NonNull ImageView playStart,
      @NonNull ImageView playStop, @NonNull SeekBar playerSeekbar,
      @NonNull VideoPlayerIJK playerSurface, @NonNull TextView tvVideoAllTime,
      @NonNull TextView tvVideoCurrentTime, @NonNull TextView tvVideoPlaySpeed,
      @NonNull TextView tvVideoTimeXiangan, @NonNull TextView tvVideoTitlePlaySpeed) {
    this.rootView = rootView;
    this.containerControlVideoPlayer = containerControlVideoPlayer;
    this.containerVideoPlayer = containerVideoPlayer;
    this.cpsbPicPot = cpsbPicPot;
    this.playCut = playCut;
    this.playFast = playFast;
    this.playLast = playLast;
    this.playNext = playNext;
    this.playSlow = playSlow;
    this.playStart = playStart;
    this.playStop = playStop;
    this.playerSeekbar = playerSeekbar;
    this.playerSurface = playerSurface;
    this.tvVideoAllTime = tvVideoAllTime;
    this.tvVideoCurrentTime = tvVideoCurrentTime;
    this.tvVideoPlaySpeed = tvVideoPlaySpeed;
    this.tvVideoTimeXiangan = tvVideoTimeXiangan;
    this.tvVideoTitlePlaySpeed = tvVideoTitlePlaySpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout parameters, while false keeps the
    // returned view as the layout root that bind needs; attaching happens below.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was absent.
    int id;
    missingId: {
      // Runs before the root cast below, so a missing control container is reported before the
      // root's type is checked.
      id = R.id.container_control_videoPlayer;
      RelativeLayout containerControlVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (containerControlVideoPlayer == null) {
        break missingId;
      }

      // No search is done for this field; the cast fails with a ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout containerVideoPlayer = (RelativeLayout) rootView;

      id = R.id.cpsb_picPot;
      // The lookup's result is cast to the declared type on assignment, so a view of a different
      // class under this ID fails with a ClassCastException rather than the missing-view message.
      CustomPotSeekBar cpsbPicPot = ViewBindings.findChildViewById(rootView, id);
      if (cpsbPicPot == null) {
        break missingId;
      }

      id = R.id.play_cut;
      ImageView playCut = ViewBindings.findChildViewById(rootView, id);
      if (playCut == null) {
        break missingId;
      }

      id = R.id.play_fast;
      ImageView playFast = ViewBindings.findChildViewById(rootView, id);
      if (playFast == null) {
        break missingId;
      }

      id = R.id.play_last;
      ImageView playLast = ViewBindings.findChildViewById(rootView, id);
      if (playLast == null) {
        break missingId;
      }

      id = R.id.play_next;
      ImageView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.play_slow;
      ImageView playSlow = ViewBindings.findChildViewById(rootView, id);
      if (playSlow == null) {
        break missingId;
      }

      id = R.id.play_start;
      ImageView playStart = ViewBindings.findChildViewById(rootView, id);
      if (playStart == null) {
        break missingId;
      }

      id = R.id.play_stop;
      ImageView playStop = ViewBindings.findChildViewById(rootView, id);
      if (playStop == null) {
        break missingId;
      }

      id = R.id.player_seekbar;
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.player_surface;
      // As with the custom seek bar, a view under player_surface that is not a VideoPlayerIJK
      // fails at this assignment with a ClassCastException, not with the missing-ID error.
      VideoPlayerIJK playerSurface = ViewBindings.findChildViewById(rootView, id);
      if (playerSurface == null) {
        break missingId;
      }

      id = R.id.tv_video_allTime;
      TextView tvVideoAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAllTime == null) {
        break missingId;
      }

      id = R.id.tv_video_currentTime;
      TextView tvVideoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_video_playSpeed;
      TextView tvVideoPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_timeXiangan;
      TextView tvVideoTimeXiangan = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeXiangan == null) {
        break missingId;
      }

      id = R.id.tv_video_title_playSpeed;
      TextView tvVideoTitlePlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitlePlaySpeed == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; containerVideoPlayer is the
      // root cast a second time.
      return new VideoPlayerBinding((RelativeLayout) rootView, containerControlVideoPlayer,
          containerVideoPlayer, cpsbPicPot, playCut, playFast, playLast, playNext, playSlow,
          playStart, playStop, playerSeekbar, playerSurface, tvVideoAllTime, tvVideoCurrentTime,
          tvVideoPlaySpeed, tvVideoTimeXiangan, tvVideoTitlePlaySpeed);
    }
    // Example: if tv_video_playSpeed is absent, the thirteen earlier lookups succeed, id holds
    // R.id.tv_video_playSpeed, and the NullPointerException message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
