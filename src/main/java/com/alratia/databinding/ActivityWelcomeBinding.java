/*
 * Holds typed references to the activity_welcome layout, whose root also serves as firstContainer.
 * inflate builds the tree and passes it to bind. bind casts the root, finds the three required
 * children by id in order and builds the holder; the first child not found ends it with an
 * exception naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view; no separate lookup is done for it.
   */
  @NonNull
  public final RelativeLayout firstContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llCheckingContain;

  @NonNull
  public final TextView tvUpdateCheck;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstContainer, @NonNull ImageView imageView,
      @NonNull LinearLayout llCheckingContain, @NonNull TextView tvUpdateCheck) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.imageView = imageView;
    this.llCheckingContain = llCheckingContain;
    this.tvUpdateCheck = tvUpdateCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation never attaches; the addView below does it only when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Throws ClassCastException right away if the root is not a RelativeLayout.
      RelativeLayout firstContainer = (RelativeLayout) rootView;

      // id is updated before every lookup so the message after a break names the missing view, for
      // example tv_updateCheck when only that one is absent.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llCheckingContain;
      LinearLayout llCheckingContain = ViewBindings.findChildViewById(rootView, id);
      if (llCheckingContain == null) {
        break missingId;
      }

      id = R.id.tv_updateCheck;
      TextView tvUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCheck == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, firstContainer, imageView,
          llCheckingContain, tvUpdateCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
