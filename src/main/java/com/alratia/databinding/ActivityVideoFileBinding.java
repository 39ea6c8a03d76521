/*
 * Holds typed references to the activity_video_file layout, where two of the three children are
 * included sub-layouts wrapped in their own binding classes. inflate builds the tree and passes it
 * to bind. bind finds each child by id, wraps the two sub-layouts with MainacLeftBinding.bind and
 * VideoFileRightBinding.bind, and then builds the holder. The first missing child ends bind with
 * an exception naming its id.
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

public final class ActivityVideoFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainacLeftBinding clLeftMenuContain;

  @NonNull
  public final ImageView img2btnPower;

  @NonNull
  public final VideoFileRightBinding videoFileRight;

  private ActivityVideoFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainacLeftBinding clLeftMenuContain, @NonNull ImageView img2btnPower,
      @NonNull VideoFileRightBinding videoFileRight) {
    this.rootView = rootView;
    this.clLeftMenuContain = clLeftMenuContain;
    this.img2btnPower = img2btnPower;
    this.videoFileRight = videoFileRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; the explicit addView below does it when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The left menu is found and bound before img2btnPower is looked up, so an exception from
      // its own bind surfaces first and is not turned into this method's message.
      id = R.id.clLeftMenuContain;
      View clLeftMenuContain = ViewBindings.findChildViewById(rootView, id);
      if (clLeftMenuContain == null) {
        break missingId;
      }
      MainacLeftBinding binding_clLeftMenuContain = MainacLeftBinding.bind(clLeftMenuContain);

      id = R.id.img2btnPower;
      ImageView img2btnPower = ViewBindings.findChildViewById(rootView, id);
      if (img2btnPower == null) {
        break missingId;
      }

      id = R.id.video_file_right;
      View videoFileRight = ViewBindings.findChildViewById(rootView, id);
      if (videoFileRight == null) {
        break missingId;
      }
      VideoFileRightBinding binding_videoFileRight = VideoFileRightBinding.bind(videoFileRight);

      // The ConstraintLayout cast runs only after every lookup, so a root of another type fails
      // here with ClassCastException.
      return new ActivityVideoFileBinding((ConstraintLayout) rootView,
          binding_clLeftMenuContain, img2btnPower, binding_videoFileRight);
    }
    // Reached only through a break; id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
