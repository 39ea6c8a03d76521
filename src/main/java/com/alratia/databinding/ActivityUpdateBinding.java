/*
 * Keeps typed references to the views of the activity_update layout so callers can reach them
 * without their own id lookups. Both inflate overloads build the tree from that layout and pass
 * its root to bind, which can also wrap a tree inflated elsewhere. bind checks the six required
 * children one by one and builds the immutable holder only when all are found. The first absent
 * child stops it with an exception naming that id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind reuses the cast root rather than searching for it by id.
   */
  @NonNull
  public final RelativeLayout activityUpdate;

  @NonNull
  public final RelativeLayout scUpdateActivityContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView updateActivityCancel;

  @NonNull
  public final TextView updateActivityContent;

  @NonNull
  public final Button updateActivityReCheck;

  @NonNull
  public final ProgressBar updateProgressBar;

  /**
   * Private so that instances come only from bind, which has already checked that no field is
   * null.
   */
  private ActivityUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityUpdate, @NonNull RelativeLayout scUpdateActivityContent,
      @NonNull TextView tvTitle, @NonNull ImageView updateActivityCancel,
      @NonNull TextView updateActivityContent, @NonNull Button updateActivityReCheck,
      @NonNull ProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.activityUpdate = activityUpdate;
    this.scUpdateActivityContent = scUpdateActivityContent;
    this.tvTitle = tvTitle;
    this.updateActivityCancel = updateActivityCancel;
    this.updateActivityContent = updateActivityContent;
    this.updateActivityReCheck = updateActivityReCheck;
    this.updateProgressBar = updateProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ parameters of the root in the XML are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching happens below, so the same root reaches bind in
    // both cases.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException before any
      // lookup.
      RelativeLayout activityUpdate = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.sc_updateActivity_content;
      RelativeLayout scUpdateActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (scUpdateActivityContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.updateActivity_cancel;
      ImageView updateActivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateActivityCancel == null) {
        break missingId;
      }

      id = R.id.updateActivity_content;
      TextView updateActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (updateActivityContent == null) {
        break missingId;
      }

      id = R.id.updateActivity_reCheck;
      Button updateActivityReCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateActivityReCheck == null) {
        break missingId;
      }

      id = R.id.update_progressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      return new ActivityUpdateBinding((RelativeLayout) rootView, activityUpdate,
          scUpdateActivityContent, tvTitle, updateActivityCancel, updateActivityContent,
          updateActivityReCheck, updateProgressBar);
    }
    // getResourceName gives the full name in the form package:type/name, for example ending in
    // id/tv_title, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
