/*
 * Binds the video_player_new layout's ConstraintLayout root and four children (an image, a plain
 * View, a VideoPlayerIJK surface and a speed TextView) to final fields, so callers avoid repeated
 * lookups. Both inflate overloads build the tree without attaching it, optionally add it to the
 * parent, then pass the root to bind. bind finds every child and only then calls the private
 * constructor, so any instance holds all four views.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.VideoPlayerIJK;

public final class VideoPlayerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final View onViewClickHide;

  @NonNull
  public final VideoPlayerIJK playerSurface;

  @NonNull
  public final TextView tvVideoPlaySpeed;

  private VideoPlayerNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPlayer,
      @NonNull View onViewClickHide, @NonNull VideoPlayerIJK playerSurface,
      @NonNull TextView tvVideoPlaySpeed) {
    this.rootView = rootView;
    this.imgPlayer = imgPlayer;
    this.onViewClickHide = onViewClickHide;
    this.playerSurface = playerSurface;
    this.tvVideoPlaySpeed = tvVideoPlaySpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from the parent
    // while leaving attachment to the explicit addView below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.video_player_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order written, so when several views are absent only the first one,
    // starting with the image, is named in the exception.
    missingId: {
      id = R.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.onViewClickHide;
      View onViewClickHide = ViewBindings.findChildViewById(rootView, id);
      if (onViewClickHide == null) {
        break missingId;
      }

      id = R.id.player_surface;
      VideoPlayerIJK playerSurface = ViewBindings.findChildViewById(rootView, id);
      if (playerSurface == null) {
        break missingId;
      }

      id = R.id.tvVideoPlaySpeed;
      TextView tvVideoPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlaySpeed == null) {
        break missingId;
      }

      // If the view handed to bind is not a ConstraintLayout, this cast throws ClassCastException
      // after all four lookups have succeeded.
      return new VideoPlayerNewBinding((ConstraintLayout) rootView, imgPlayer, onViewClickHide,
          playerSurface, tvVideoPlaySpeed);
    }
    // The numeric id is turned into its full resource name for the message, which ends in
    // id/player_surface when the surface is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
