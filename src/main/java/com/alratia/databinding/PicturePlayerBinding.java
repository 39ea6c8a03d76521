/*
 * Binds the picture_player layout, a RelativeLayout root holding a PhotoView, a RecyclerView, two
 * LinearLayouts, an inner RelativeLayout and a TextView. inflate creates the tree and calls bind.
 * bind reuses the root itself as the containerPicturePlayer field, looks up the other six children
 * by id, and throws for the first one absent.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Built only through bind; every field is final.
 */
public final class PicturePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a separate child, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout containerPicturePlayer;

  @NonNull
  public final LinearLayout llContainerQuexianShow;

  /**
   * A PhotoView from the uk.co.senab.photoview library, found by id like any other child.
   */
  @NonNull
  public final PhotoView photoViewPic;

  @NonNull
  public final LinearLayout picShowBottomContainer;

  /**
   * Held as a plain RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rcyQuexianDetailShow;

  @NonNull
  public final RelativeLayout scrollQuexianContainer;

  @NonNull
  public final TextView tvTitlePicQuexian;

  private PicturePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerPicturePlayer,
      @NonNull LinearLayout llContainerQuexianShow, @NonNull PhotoView photoViewPic,
      @NonNull LinearLayout picShowBottomContainer, @NonNull RecyclerView rcyQuexianDetailShow,
      @NonNull RelativeLayout scrollQuexianContainer, @NonNull TextView tvTitlePicQuexian) {
    this.rootView = rootView;
    this.containerPicturePlayer = containerPicturePlayer;
    this.llContainerQuexianShow = llContainerQuexianShow;
    this.photoViewPic = photoViewPic;
    this.picShowBottomContainer = picShowBottomContainer;
    this.rcyQuexianDetailShow = rcyQuexianDetailShow;
    this.scrollQuexianContainer = scrollQuexianContainer;
    this.tvTitlePicQuexian = tvTitlePicQuexian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static PicturePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which then receives parent.addView.
   */
  @NonNull
  public static PicturePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done below.
    View root = inflater.inflate(R.layout.picture_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, so a root that is not a RelativeLayout fails with ClassCastException
   * before any lookup; the six id lookups follow.
   */
  @NonNull
  public static PicturePlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The root serves as its own container field, so no lookup is done for it and it can never
      // be reported missing.
      RelativeLayout containerPicturePlayer = (RelativeLayout) rootView;

      id = R.id.ll_container_quexianShow;
      LinearLayout llContainerQuexianShow = ViewBindings.findChildViewById(rootView, id);
      if (llContainerQuexianShow == null) {
        break missingId;
      }

      id = R.id.photoView_pic;
      PhotoView photoViewPic = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPic == null) {
        break missingId;
      }

      id = R.id.pic_show_bottom_container;
      LinearLayout picShowBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (picShowBottomContainer == null) {
        break missingId;
      }

      id = R.id.rcy_quexianDetailShow;
      RecyclerView rcyQuexianDetailShow = ViewBindings.findChildViewById(rootView, id);
      if (rcyQuexianDetailShow == null) {
        break missingId;
      }

      id = R.id.scrollQuexianContainer;
      RelativeLayout scrollQuexianContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollQuexianContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_picQuexian;
      TextView tvTitlePicQuexian = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePicQuexian == null) {
        break missingId;
      }

      return new PicturePlayerBinding((RelativeLayout) rootView, containerPicturePlayer,
          llContainerQuexianShow, photoViewPic, picShowBottomContainer, rcyQuexianDetailShow,
          scrollQuexianContainer, tvTitlePicQuexian);
    }
    // For example, if the four lookups before scrollQuexianContainer succeed and that one fails,
    // id holds R.id.scrollQuexianContainer and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
