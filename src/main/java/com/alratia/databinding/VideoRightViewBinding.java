/*
 * Holds typed references into the video_right_view layout: its ConstraintLayout root, three
 * ConstraintLayout containers and three TextViews. inflate creates the tree from the layout, adds
 * it to the parent only when asked, and passes the root to bind. bind looks up the six children by
 * id and returns a binding, or throws an exception naming the first id it could not find. Calling
 * bind directly on an already inflated view yields the same kind of object without inflating
 * again.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class VideoRightViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAbstandContain;

  @NonNull
  public final ConstraintLayout clAufnahmeContain;

  @NonNull
  public final ConstraintLayout clPositionContain;

  @NonNull
  public final TextView tvAbstand;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRecordTimeHms;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument was found.
   */
  private VideoRightViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbstandContain, @NonNull ConstraintLayout clAufnahmeContain,
      @NonNull ConstraintLayout clPositionContain, @NonNull TextView tvAbstand,
      @NonNull TextView tvPosition, @NonNull TextView tvRecordTimeHms) {
    this.rootView = rootView;
    this.clAbstandContain = clAbstandContain;
    this.clAufnahmeContain = clAufnahmeContain;
    this.clPositionContain = clPositionContain;
    this.tvAbstand = tvAbstand;
    this.tvPosition = tvPosition;
    this.tvRecordTimeHms = tvRecordTimeHms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as inflating with no parent: the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so the returned root is the
    // layout itself and addView below is the only place it joins the parent.
    View root = inflater.inflate(R.layout.video_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRightViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in fixed order, from clAbstandContain to tvRecordTimeHms, and stop at
    // the first absent one, so a layout missing both tvAbstand and tvPosition reports only
    // tvAbstand.
    missingId: {
      id = R.id.clAbstandContain;
      ConstraintLayout clAbstandContain = ViewBindings.findChildViewById(rootView, id);
      if (clAbstandContain == null) {
        break missingId;
      }

      id = R.id.clAufnahmeContain;
      ConstraintLayout clAufnahmeContain = ViewBindings.findChildViewById(rootView, id);
      if (clAufnahmeContain == null) {
        break missingId;
      }

      id = R.id.clPositionContain;
      ConstraintLayout clPositionContain = ViewBindings.findChildViewById(rootView, id);
      if (clPositionContain == null) {
        break missingId;
      }

      id = R.id.tvAbstand;
      TextView tvAbstand = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstand == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeHms;
      TextView tvRecordTimeHms = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeHms == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new VideoRightViewBinding((ConstraintLayout) rootView, clAbstandContain,
          clAufnahmeContain, clPositionContain, tvAbstand, tvPosition, tvRecordTimeHms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
