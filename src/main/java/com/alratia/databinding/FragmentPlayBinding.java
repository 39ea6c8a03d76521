/*
 * Binds the fragment_play layout to final fields, including an AngleView from the app's ui.views
 * package, a TextureView, a ProgressBar and several ImageViews and TextViews. bind differs from
 * the sibling bindings in one respect: flPlayFragmentContainer is not looked up but is the root
 * FrameLayout itself, so it and getRoot give the same object. Every other child is looked up in
 * order, and the first missing one ends bind with a NullPointerException naming its id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.AngleView;

public final class FragmentPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it gets no null check because bind already requires a non-null root.
   */
  @NonNull
  public final FrameLayout flPlayFragmentContainer;

  @NonNull
  public final ImageView imgBackPic;

  @NonNull
  public final ImageView liveVideoSnapThumb;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView quitFullscreen;

  @NonNull
  public final AngleView renderAngleView;

  @NonNull
  public final ImageView surfaceCover;

  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final TextView tvPlaySupportPhone;

  private FragmentPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPlayFragmentContainer, @NonNull ImageView imgBackPic,
      @NonNull ImageView liveVideoSnapThumb, @NonNull ProgressBar progress,
      @NonNull TextView quitFullscreen, @NonNull AngleView renderAngleView,
      @NonNull ImageView surfaceCover, @NonNull TextureView surfaceView,
      @NonNull TextView tvPlaySupportPhone) {
    this.rootView = rootView;
    this.flPlayFragmentContainer = flPlayFragmentContainer;
    this.imgBackPic = imgBackPic;
    this.liveVideoSnapThumb = liveVideoSnapThumb;
    this.progress = progress;
    this.quitFullscreen = quitFullscreen;
    this.renderAngleView = renderAngleView;
    this.surfaceCover = surfaceCover;
    this.surfaceView = surfaceView;
    this.tvPlaySupportPhone = tvPlaySupportPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout root, not parent, since attachToRoot is false; bind needs that root
    // both for its cast and as flPlayFragmentContainer.
    View root = inflater.inflate(R.layout.fragment_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root is taken directly here; a root
      // that is not a FrameLayout fails this cast with a ClassCastException before any lookup
      // runs.
      FrameLayout flPlayFragmentContainer = (FrameLayout) rootView;

      id = R.id.img_backPic;
      ImageView imgBackPic = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPic == null) {
        break missingId;
      }

      id = R.id.live_video_snap_thumb;
      ImageView liveVideoSnapThumb = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoSnapThumb == null) {
        break missingId;
      }

      // Uses the platform id android.R.id.progress, not an app id, so the layout must declare the
      // ProgressBar with @android:id/progress.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quit_fullscreen;
      TextView quitFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (quitFullscreen == null) {
        break missingId;
      }

      // The view under render_angle_view must be an AngleView or a subclass for this assignment to
      // succeed.
      id = R.id.render_angle_view;
      AngleView renderAngleView = ViewBindings.findChildViewById(rootView, id);
      if (renderAngleView == null) {
        break missingId;
      }

      id = R.id.surface_cover;
      ImageView surfaceCover = ViewBindings.findChildViewById(rootView, id);
      if (surfaceCover == null) {
        break missingId;
      }

      id = R.id.surface_view;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvPlaySupportPhone;
      TextView tvPlaySupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySupportPhone == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once, already cast, as
      // flPlayFragmentContainer.
      return new FragmentPlayBinding((FrameLayout) rootView, flPlayFragmentContainer, imgBackPic,
          liveVideoSnapThumb, progress, quitFullscreen, renderAngleView, surfaceCover, surfaceView,
          tvPlaySupportPhone);
    }
    // If img_backPic is the only missing child, id stays R.id.img_backPic and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
