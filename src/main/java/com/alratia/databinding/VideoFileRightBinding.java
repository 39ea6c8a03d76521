/*
 * Binds the video_file_right layout: a LinearLayout root holding two containers, four ImageView
 * buttons, a thumbnail, two titles, a RecyclerView and a nested block bound through
 * VideoFileInformationBinding. inflate inflates the layout and hands the root to bind, which looks
 * up each child in a fixed order and stops at the first one absent. The nested block is found as a
 * plain View and then passed to VideoFileInformationBinding.bind, so its eight TextViews must also
 * be present for this bind to succeed.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class VideoFileRightBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerVideoFileRight;

  @NonNull
  public final ImageView img2btnDelete;

  @NonNull
  public final ImageView img2btnDownload;

  @NonNull
  public final ImageView img2btnGoBack;

  @NonNull
  public final ImageView img2btnPlayVideo;

  @NonNull
  public final LinearLayout llContainerVideoFileRight;

  @NonNull
  public final ImageView playerThumbnail;

  @NonNull
  public final TextView tvVideoTitle1;

  @NonNull
  public final TextView tvVideoTitle2;

  /**
   * Holds a complete binding of the included information block rather than its raw view; that
   * binding's getRoot returns the view found under video_file_information.
   */
  @NonNull
  public final VideoFileInformationBinding videoFileInformation;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * Arguments are positional and several share a type, so bind must pass them in this exact order;
   * swapping two ImageViews would still compile but would store the wrong views.
   */
  private VideoFileRightBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainerVideoFileRight, @NonNull ImageView img2btnDelete,
      @NonNull ImageView img2btnDownload, @NonNull ImageView img2btnGoBack,
      @NonNull ImageView img2btnPlayVideo, @NonNull LinearLayout llContainerVideoFileRight,
      @NonNull ImageView playerThumbnail, @NonNull TextView tvVideoTitle1,
      @NonNull TextView tvVideoTitle2, @NonNull VideoFileInformationBinding videoFileInformation,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.clContainerVideoFileRight = clContainerVideoFileRight;
    this.img2btnDelete = img2btnDelete;
    this.img2btnDownload = img2btnDownload;
    this.img2btnGoBack = img2btnGoBack;
    this.img2btnPlayVideo = img2btnPlayVideo;
    this.llContainerVideoFileRight = llContainerVideoFileRight;
    this.playerThumbnail = playerThumbnail;
    this.tvVideoTitle1 = tvVideoTitle1;
    this.tvVideoTitle2 = tvVideoTitle2;
    this.videoFileInformation = videoFileInformation;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFileRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment is handled separately so that
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.video_file_right, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFileRightBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_containerVideoFileRight;
      ConstraintLayout clContainerVideoFileRight = ViewBindings.findChildViewById(rootView, id);
      if (clContainerVideoFileRight == null) {
        break missingId;
      }

      id = R.id.img2btnDelete;
      ImageView img2btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (img2btnDelete == null) {
        break missingId;
      }

      id = R.id.img2btnDownload;
      ImageView img2btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (img2btnDownload == null) {
        break missingId;
      }

      id = R.id.img2btnGoBack;
      ImageView img2btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (img2btnGoBack == null) {
        break missingId;
      }

      id = R.id.img2btnPlayVideo;
      ImageView img2btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (img2btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.ll_containerVideoFileRight;
      LinearLayout llContainerVideoFileRight = ViewBindings.findChildViewById(rootView, id);
      if (llContainerVideoFileRight == null) {
        break missingId;
      }

      id = R.id.player_thumbnail;
      ImageView playerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (playerThumbnail == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle1;
      TextView tvVideoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle1 == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle2;
      TextView tvVideoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle2 == null) {
        break missingId;
      }

      id = R.id.video_file_information;
      // Fetched as a plain View because only its presence is checked here; the nested bind then
      // casts it to LinearLayout and resolves its children.
      View videoFileInformation = ViewBindings.findChildViewById(rootView, id);
      if (videoFileInformation == null) {
        break missingId;
      }
      // If a TextView inside the included block is missing, the nested bind throws with that
      // block's ID in the message, and video_recyclerView is never checked.
      VideoFileInformationBinding binding_videoFileInformation = VideoFileInformationBinding.bind(videoFileInformation);

      // Checked last, after the nested block, so it is reported missing only when everything
      // before it, including the nested TextViews, was found.
      id = R.id.video_recyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with a ClassCastException, even
      // after every child was found.
      return new VideoFileRightBinding((LinearLayout) rootView, clContainerVideoFileRight,
          img2btnDelete, img2btnDownload, img2btnGoBack, img2btnPlayVideo, llContainerVideoFileRight,
          playerThumbnail, tvVideoTitle1, tvVideoTitle2, binding_videoFileInformation,
          videoRecyclerView);
    }
    // Example: if player_thumbnail is missing, the six earlier lookups pass, id holds
    // R.id.player_thumbnail, and the message names it; neither the titles nor the nested block are
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
