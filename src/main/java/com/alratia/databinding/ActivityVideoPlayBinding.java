/*
 * Holds typed references to the activity_video_play layout: a PhotoView, a SeekBar, a plain view
 * and three included sub-layouts, each wrapped by its own binding class. inflate builds the tree
 * from the layout and hands its root to bind. bind looks the six children up in a fixed order,
 * binds each sub-layout as soon as it is found, and then builds the immutable holder. Lookups stop
 * at the first absent child, and its id is reported in the thrown exception.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

import uk.co.senab.photoview.PhotoView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoViewPic;

  @NonNull
  public final SeekBar playerSeekbar;

  /**
   * A plain View under id v_video_bottomView, separate from the bound sub-layout videoBottomView
   * found under video_bottom_view.
   */
  @NonNull
  public final View vVideoBottomView;

  @NonNull
  public final VideoBottomViewBinding videoBottomView;

  @NonNull
  public final VideoPlayerNewBinding videoPlayerNew;

  @NonNull
  public final VideoRightViewBinding videoRightView;

  /**
   * Private so instances come only from bind, after every field has been found.
   */
  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoViewPic, @NonNull SeekBar playerSeekbar,
      @NonNull View vVideoBottomView, @NonNull VideoBottomViewBinding videoBottomView,
      @NonNull VideoPlayerNewBinding videoPlayerNew,
      @NonNull VideoRightViewBinding videoRightView) {
    this.rootView = rootView;
    this.photoViewPic = photoViewPic;
    this.playerSeekbar = playerSeekbar;
    this.vVideoBottomView = vVideoBottomView;
    this.videoBottomView = videoBottomView;
    this.videoPlayerNew = videoPlayerNew;
    this.videoRightView = videoRightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attachToParent controls the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.photoView_pic;
      PhotoView photoViewPic = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPic == null) {
        break missingId;
      }

      id = R.id.player_seekbar;
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.v_video_bottomView;
      View vVideoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (vVideoBottomView == null) {
        break missingId;
      }

      id = R.id.video_bottom_view;
      View videoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomView == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method unchanged, before the remaining
      // children are looked up.
      VideoBottomViewBinding binding_videoBottomView = VideoBottomViewBinding.bind(videoBottomView);

      id = R.id.video_player_new;
      View videoPlayerNew = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerNew == null) {
        break missingId;
      }
      VideoPlayerNewBinding binding_videoPlayerNew = VideoPlayerNewBinding.bind(videoPlayerNew);

      id = R.id.video_right_view;
      View videoRightView = ViewBindings.findChildViewById(rootView, id);
      if (videoRightView == null) {
        break missingId;
      }
      VideoRightViewBinding binding_videoRightView = VideoRightViewBinding.bind(videoRightView);

      // The root is cast only here; if rootView is not a ConstraintLayout this throws
      // ClassCastException even though all children were found.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, photoViewPic, playerSeekbar,
          vVideoBottomView, binding_videoBottomView, binding_videoPlayerNew,
          binding_videoRightView);
    }
    // For example, if video_player_new is absent, id still holds it and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
