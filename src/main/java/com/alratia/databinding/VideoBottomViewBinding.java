/*
 * Wraps an inflated video_bottom_view layout so callers get typed references to its
 * ConstraintLayout root and nine ImageView children without repeated lookups. Both inflate
 * overloads end in bind, which finds each child by ID in a fixed order and either builds the
 * object or throws an exception naming the first ID it could not find. Every reference is final,
 * so the object holds the views that existed when bind ran.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class VideoBottomViewBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept so getRoot can return it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img2btnBackward;

  @NonNull
  public final ImageView img2btnDelete;

  @NonNull
  public final ImageView img2btnForward;

  @NonNull
  public final ImageView img2btnGoBack;

  @NonNull
  public final ImageView img2btnJumpToEnd;

  @NonNull
  public final ImageView img2btnJumpToStart;

  @NonNull
  public final ImageView img2btnPlayVideo;

  @NonNull
  public final ImageView img2btnPower;

  @NonNull
  public final ImageView img2btnVideo;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * here.
   */
  private VideoBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img2btnBackward, @NonNull ImageView img2btnDelete,
      @NonNull ImageView img2btnForward, @NonNull ImageView img2btnGoBack,
      @NonNull ImageView img2btnJumpToEnd, @NonNull ImageView img2btnJumpToStart,
      @NonNull ImageView img2btnPlayVideo, @NonNull ImageView img2btnPower,
      @NonNull ImageView img2btnVideo) {
    this.rootView = rootView;
    this.img2btnBackward = img2btnBackward;
    this.img2btnDelete = img2btnDelete;
    this.img2btnForward = img2btnForward;
    this.img2btnGoBack = img2btnGoBack;
    this.img2btnJumpToEnd = img2btnJumpToEnd;
    this.img2btnJumpToStart = img2btnJumpToStart;
    this.img2btnPlayVideo = img2btnPlayVideo;
    this.img2btnPower = img2btnPower;
    this.img2btnVideo = img2btnVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is forced off so inflate returns the layout root itself rather than the parent; attaching is
    // done by hand below when requested.
    View root = inflater.inflate(R.layout.video_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBottomViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before every lookup, so after a break it still
    // holds the ID whose view was not found.
    int id;
    // Breaking out of this block is the only way to reach the throw below; when every lookup
    // succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.img2btnBackward;
      ImageView img2btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (img2btnBackward == null) {
        break missingId;
      }

      id = R.id.img2btnDelete;
      ImageView img2btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (img2btnDelete == null) {
        break missingId;
      }

      id = R.id.img2btnForward;
      ImageView img2btnForward = ViewBindings.findChildViewById(rootView, id);
      if (img2btnForward == null) {
        break missingId;
      }

      id = R.id.img2btnGoBack;
      ImageView img2btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (img2btnGoBack == null) {
        break missingId;
      }

      id = R.id.img2btnJumpToEnd;
      ImageView img2btnJumpToEnd = ViewBindings.findChildViewById(rootView, id);
      if (img2btnJumpToEnd == null) {
        break missingId;
      }

      id = R.id.img2btnJumpToStart;
      ImageView img2btnJumpToStart = ViewBindings.findChildViewById(rootView, id);
      if (img2btnJumpToStart == null) {
        break missingId;
      }

      id = R.id.img2btnPlayVideo;
      ImageView img2btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (img2btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.img2btnPower;
      ImageView img2btnPower = ViewBindings.findChildViewById(rootView, id);
      if (img2btnPower == null) {
        break missingId;
      }

      id = R.id.img2btnVideo;
      ImageView img2btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (img2btnVideo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new VideoBottomViewBinding((ConstraintLayout) rootView, img2btnBackward,
          img2btnDelete, img2btnForward, img2btnGoBack, img2btnJumpToEnd, img2btnJumpToStart,
          img2btnPlayVideo, img2btnPower, img2btnVideo);
    }
    // Turns the numeric ID into its resource name for the message; for example, if img2btnGoBack
    // is absent, the first three lookups succeed, id holds R.id.img2btnGoBack, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
