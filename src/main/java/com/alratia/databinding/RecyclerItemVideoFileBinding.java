/*
 * Wraps the recycler_item_video_file layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, six image views and two text views, several of them in plain and 2-suffixed
 * pairs. inflate builds the tree and hands it to bind, which resolves each child by id. bind
 * constructs the binding only when none is missing; otherwise the id that failed goes into a
 * NullPointerException.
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

public final class RecyclerItemVideoFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind supplies the root for both, so this field is not looked up by
   * id.
   */
  @NonNull
  public final ConstraintLayout clFileItemContain;

  /**
   * A nested ConstraintLayout found under the root by id, distinct from the root-level
   * clFileItemContain.
   */
  @NonNull
  public final ConstraintLayout clFileItemImage;

  @NonNull
  public final ConstraintLayout clFileItemSelectName;

  @NonNull
  public final ImageView ivIsDownload;

  @NonNull
  public final ImageView ivIsDownload2;

  @NonNull
  public final ImageView ivVideoAndImageIcn;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final ImageView ivVideoImage2;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoName2;

  /**
   * Called only from bind after every child has been found, so all twelve stored references are
   * non-null.
   */
  private RecyclerItemVideoFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFileItemContain, @NonNull ConstraintLayout clFileItemImage,
      @NonNull ConstraintLayout clFileItemSelectName, @NonNull ImageView ivIsDownload,
      @NonNull ImageView ivIsDownload2, @NonNull ImageView ivVideoAndImageIcn,
      @NonNull ImageView ivVideoIcon, @NonNull ImageView ivVideoImage,
      @NonNull ImageView ivVideoImage2, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoName2) {
    this.rootView = rootView;
    this.clFileItemContain = clFileItemContain;
    this.clFileItemImage = clFileItemImage;
    this.clFileItemSelectName = clFileItemSelectName;
    this.ivIsDownload = ivIsDownload;
    this.ivIsDownload2 = ivIsDownload2;
    this.ivVideoAndImageIcn = ivVideoAndImageIcn;
    this.ivVideoIcon = ivVideoIcon;
    this.ivVideoImage = ivVideoImage;
    this.ivVideoImage2 = ivVideoImage2;
    this.tvVideoName = tvVideoName;
    this.tvVideoName2 = tvVideoName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is attached only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root cast happens first, so a layout whose root is another type throws
      // ClassCastException before the children are searched.
      ConstraintLayout clFileItemContain = (ConstraintLayout) rootView;

      // findChildViewById searches below the root, not the root itself, which is why the root is
      // taken by cast rather than looked up.
      id = R.id.clFileItemImage;
      ConstraintLayout clFileItemImage = ViewBindings.findChildViewById(rootView, id);
      if (clFileItemImage == null) {
        break missingId;
      }

      id = R.id.clFileItemSelectName;
      ConstraintLayout clFileItemSelectName = ViewBindings.findChildViewById(rootView, id);
      if (clFileItemSelectName == null) {
        break missingId;
      }

      id = R.id.iv_isDownload;
      ImageView ivIsDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDownload == null) {
        break missingId;
      }

      id = R.id.iv_isDownload2;
      ImageView ivIsDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDownload2 == null) {
        break missingId;
      }

      id = R.id.iv_videoAndImage_icn;
      ImageView ivVideoAndImageIcn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAndImageIcn == null) {
        break missingId;
      }

      id = R.id.iv_videoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_videoImage;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      // Each 2-suffixed view is checked right after its plain counterpart. With iv_videoImage
      // present and iv_videoImage2 missing, the reported id is iv_videoImage2.
      id = R.id.iv_videoImage2;
      ImageView ivVideoImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage2 == null) {
        break missingId;
      }

      id = R.id.tv_videoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_videoName2;
      TextView tvVideoName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName2 == null) {
        break missingId;
      }

      return new RecyclerItemVideoFileBinding((ConstraintLayout) rootView, clFileItemContain,
          clFileItemImage, clFileItemSelectName, ivIsDownload, ivIsDownload2, ivVideoAndImageIcn,
          ivVideoIcon, ivVideoImage, ivVideoImage2, tvVideoName, tvVideoName2);
    }
    // Only reached through break, when id holds the failed lookup; for example, R.id.tv_videoName2
    // if every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
