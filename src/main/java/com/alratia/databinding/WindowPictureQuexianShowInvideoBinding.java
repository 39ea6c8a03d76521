/*
 * Wraps the window_picture_quexian_show_invideo layout: a RelativeLayout root holding a cancel
 * ImageView, a zoomable PhotoView, two LinearLayouts, a RecyclerView and two TextViews. Callers
 * either inflate, which creates the tree, optionally attaches it and then delegates to bind, or
 * call bind on an existing view. bind resolves all seven children before constructing, so an
 * instance exists only when every view is present. Otherwise it throws, naming the first missing
 * id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

import uk.co.senab.photoview.PhotoView;

public final class WindowPictureQuexianShowInvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancleInVisible;

  /**
   * PhotoView is an ImageView subclass from the uk.co.senab photoview library that adds pinch zoom
   * and panning to the displayed picture.
   */
  @NonNull
  public final PhotoView imgQuexianPicInVideo;

  @NonNull
  public final LinearLayout llBottomQuexianMenu;

  @NonNull
  public final LinearLayout llContainerQuexianShow;

  /**
   * The RecyclerView shows nothing until the caller gives it a layout manager and an adapter; the
   * binding only hands over the reference.
   */
  @NonNull
  public final RecyclerView recyPicQuexianShowInVideo;

  @NonNull
  public final TextView tvQuexianShowInvideo;

  @NonNull
  public final TextView tvTitleQuexianDetail;

  private WindowPictureQuexianShowInvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancleInVisible, @NonNull PhotoView imgQuexianPicInVideo,
      @NonNull LinearLayout llBottomQuexianMenu, @NonNull LinearLayout llContainerQuexianShow,
      @NonNull RecyclerView recyPicQuexianShowInVideo, @NonNull TextView tvQuexianShowInvideo,
      @NonNull TextView tvTitleQuexianDetail) {
    this.rootView = rootView;
    this.imgCancleInVisible = imgCancleInVisible;
    this.imgQuexianPicInVideo = imgQuexianPicInVideo;
    this.llBottomQuexianMenu = llBottomQuexianMenu;
    this.llContainerQuexianShow = llContainerQuexianShow;
    this.recyPicQuexianShowInVideo = recyPicQuexianShowInVideo;
    this.tvQuexianShowInvideo = tvQuexianShowInvideo;
    this.tvTitleQuexianDetail = tvTitleQuexianDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPictureQuexianShowInvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated here has no parent layout params, so width and height values declared on
    // the layout root are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPictureQuexianShowInvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call below, so
    // the view passed to bind is the RelativeLayout from the layout.
    View root = inflater.inflate(R.layout.window_picture_quexian_show_invideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPictureQuexianShowInvideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in field order, from img_cancle_inVisible to tv_title_QuexianDetail; if,
    // for example, both the RecyclerView and the title are absent, only recy_picQuexianShowInVideo
    // appears in the exception.
    missingId: {
      id = R.id.img_cancle_inVisible;
      ImageView imgCancleInVisible = ViewBindings.findChildViewById(rootView, id);
      if (imgCancleInVisible == null) {
        break missingId;
      }

      id = R.id.img_quexianPicInVideo;
      PhotoView imgQuexianPicInVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgQuexianPicInVideo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_quexian_menu;
      LinearLayout llBottomQuexianMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomQuexianMenu == null) {
        break missingId;
      }

      id = R.id.ll_container_quexianShow;
      LinearLayout llContainerQuexianShow = ViewBindings.findChildViewById(rootView, id);
      if (llContainerQuexianShow == null) {
        break missingId;
      }

      id = R.id.recy_picQuexianShowInVideo;
      RecyclerView recyPicQuexianShowInVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyPicQuexianShowInVideo == null) {
        break missingId;
      }

      id = R.id.tv_quexian_show_invideo;
      TextView tvQuexianShowInvideo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuexianShowInvideo == null) {
        break missingId;
      }

      id = R.id.tv_title_QuexianDetail;
      TextView tvTitleQuexianDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuexianDetail == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven views are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing view error.
      return new WindowPictureQuexianShowInvideoBinding((RelativeLayout) rootView,
          imgCancleInVisible, imgQuexianPicInVideo, llBottomQuexianMenu, llContainerQuexianShow,
          recyPicQuexianShowInVideo, tvQuexianShowInvideo, tvTitleQuexianDetail);
    }
    // getResourceName gives the readable package:id/name form of the failing id, so the message
    // points to the exact missing entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
