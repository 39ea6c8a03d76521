/*
 * Binds the activity_first layout, whose root is a RelativeLayout, to one final field per required
 * child view. The inflate methods build the view tree and pass it to bind. bind looks up each
 * child in a fixed order and either returns a complete binding or throws for the first missing ID.
 * A caller that already holds an inflated root may call bind directly.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind hands the cast root to the constructor for both parameters.
   */
  @NonNull
  public final RelativeLayout firstContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llUpdateRemindContain;

  @NonNull
  public final LinearLayout llUpdatingContain;

  @NonNull
  public final TextView tv2btnCancelUpdate;

  @NonNull
  public final TextView tv2btnNotUpdate;

  @NonNull
  public final TextView tv2btnUpdateNow;

  @NonNull
  public final TextView tvNewAppMsg;

  @NonNull
  public final TextView tvNewAppVersion;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvUpdatePresent;

  @NonNull
  public final TextView tvUpdateingVersion;

  @NonNull
  public final ProgressBar updateProgressBar;

  /**
   * Private and called only from bind after every lookup returned non-null, so no field of a built
   * binding is null.
   */
  private ActivityFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstContainer, @NonNull ImageView imageView,
      @NonNull LinearLayout llUpdateRemindContain, @NonNull LinearLayout llUpdatingContain,
      @NonNull TextView tv2btnCancelUpdate, @NonNull TextView tv2btnNotUpdate,
      @NonNull TextView tv2btnUpdateNow, @NonNull TextView tvNewAppMsg,
      @NonNull TextView tvNewAppVersion, @NonNull TextView tvSpeed,
      @NonNull TextView tvUpdatePresent, @NonNull TextView tvUpdateingVersion,
      @NonNull ProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.imageView = imageView;
    this.llUpdateRemindContain = llUpdateRemindContain;
    this.llUpdatingContain = llUpdatingContain;
    this.tv2btnCancelUpdate = tv2btnCancelUpdate;
    this.tv2btnNotUpdate = tv2btnNotUpdate;
    this.tv2btnUpdateNow = tv2btnUpdateNow;
    this.tvNewAppMsg = tvNewAppMsg;
    this.tvNewAppVersion = tvNewAppVersion;
    this.tvSpeed = tvSpeed;
    this.tvUpdatePresent = tvUpdatePresent;
    this.tvUpdateingVersion = tvUpdateingVersion;
    this.updateProgressBar = updateProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout_* attributes on the root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With true it would return the parent instead of the
    // layout root, and the cast in bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Throws ClassCastException when rootView is not a RelativeLayout, before any lookup runs.
      RelativeLayout firstContainer = (RelativeLayout) rootView;

      // Each lookup sets id first, so a later break leaves id naming that lookup.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llUpdateRemindContain;
      LinearLayout llUpdateRemindContain = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateRemindContain == null) {
        break missingId;
      }

      id = R.id.llUpdatingContain;
      LinearLayout llUpdatingContain = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatingContain == null) {
        break missingId;
      }

      id = R.id.tv2btnCancelUpdate;
      TextView tv2btnCancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnCancelUpdate == null) {
        break missingId;
      }

      id = R.id.tv2btnNotUpdate;
      TextView tv2btnNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnNotUpdate == null) {
        break missingId;
      }

      id = R.id.tv2btnUpdateNow;
      TextView tv2btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.tvNewAppMsg;
      TextView tvNewAppMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAppMsg == null) {
        break missingId;
      }

      id = R.id.tvNewAppVersion;
      TextView tvNewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAppVersion == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvUpdatePresent;
      TextView tvUpdatePresent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePresent == null) {
        break missingId;
      }

      id = R.id.tvUpdateingVersion;
      TextView tvUpdateingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateingVersion == null) {
        break missingId;
      }

      // Last of twelve lookups. If both tvSpeed and update_progressBar were absent, the break at
      // tvSpeed ends the search and only tvSpeed is reported.
      id = R.id.update_progressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      return new ActivityFirstBinding((RelativeLayout) rootView, firstContainer, imageView,
          llUpdateRemindContain, llUpdatingContain, tv2btnCancelUpdate, tv2btnNotUpdate,
          tv2btnUpdateNow, tvNewAppMsg, tvNewAppVersion, tvSpeed, tvUpdatePresent,
          tvUpdateingVersion, updateProgressBar);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    // getResourceName renders it as package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
