/*
 * Gives typed access to the eight TextViews of the video_file_information layout and to its
 * LinearLayout root. Instances come from inflate, which inflates and then binds, or from bind on
 * an existing view. VideoFileRightBinding calls bind on a child of its own layout, so a failure
 * here also surfaces through that class's bind. Lookups run in field order and stop at the first
 * view that is missing.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class VideoFileInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the supplied view, so any view bound here,
   * including the block inside VideoFileRightBinding's layout, must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoAUDIO;

  @NonNull
  public final TextView tvVideoDATE;

  @NonNull
  public final TextView tvVideoDURATION;

  @NonNull
  public final TextView tvVideoMARKERS;

  @NonNull
  public final TextView tvVideoNAME;

  @NonNull
  public final TextView tvVideoQUALITY;

  @NonNull
  public final TextView tvVideoTIME;

  @NonNull
  public final TextView tvVideoTYP;

  private VideoFileInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVideoAUDIO, @NonNull TextView tvVideoDATE,
      @NonNull TextView tvVideoDURATION, @NonNull TextView tvVideoMARKERS,
      @NonNull TextView tvVideoNAME, @NonNull TextView tvVideoQUALITY,
      @NonNull TextView tvVideoTIME, @NonNull TextView tvVideoTYP) {
    this.rootView = rootView;
    this.tvVideoAUDIO = tvVideoAUDIO;
    this.tvVideoDATE = tvVideoDATE;
    this.tvVideoDURATION = tvVideoDURATION;
    this.tvVideoMARKERS = tvVideoMARKERS;
    this.tvVideoNAME = tvVideoNAME;
    this.tvVideoQUALITY = tvVideoQUALITY;
    this.tvVideoTIME = tvVideoTIME;
    this.tvVideoTYP = tvVideoTYP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFileInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFileInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent only lets the inflater derive layout parameters; passing false keeps
    // the returned view as the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.video_file_information, parent, false);
    // If attachToParent is true and parent is null, addView throws; the one-argument overload
    // never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFileInformationBinding bind(@NonNull View rootView) {
    // Reassigned before each search, so when the block is left early it names the failing view.
    int id;
    missingId: {
      id = R.id.tvVideoAUDIO;
      TextView tvVideoAUDIO = ViewBindings.findChildViewById(rootView, id);
      // The early break skips every remaining lookup, so only the first missing view is reported,
      // even when several are absent.
      if (tvVideoAUDIO == null) {
        break missingId;
      }

      id = R.id.tvVideoDATE;
      TextView tvVideoDATE = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDATE == null) {
        break missingId;
      }

      id = R.id.tvVideoDURATION;
      TextView tvVideoDURATION = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDURATION == null) {
        break missingId;
      }

      id = R.id.tvVideoMARKERS;
      TextView tvVideoMARKERS = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMARKERS == null) {
        break missingId;
      }

      id = R.id.tvVideoNAME;
      TextView tvVideoNAME = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNAME == null) {
        break missingId;
      }

      id = R.id.tvVideoQUALITY;
      TextView tvVideoQUALITY = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQUALITY == null) {
        break missingId;
      }

      id = R.id.tvVideoTIME;
      TextView tvVideoTIME = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTIME == null) {
        break missingId;
      }

      id = R.id.tvVideoTYP;
      TextView tvVideoTYP = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTYP == null) {
        break missingId;
      }

      // Reached only after all eight TextViews were found, which is what allows the constructor's
      // parameters to be non-null.
      return new VideoFileInformationBinding((LinearLayout) rootView, tvVideoAUDIO, tvVideoDATE,
          tvVideoDURATION, tvVideoMARKERS, tvVideoNAME, tvVideoQUALITY, tvVideoTIME, tvVideoTYP);
    }
    // A NullPointerException carries the resource name of the missing view; for example, a layout
    // without tvVideoTIME passes the first six lookups, leaves id at R.id.tvVideoTIME, and the
    // exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
