/*
 * Binds the dialog_upgrade layout to a ProgressBar, a RecyclerView, an ImageView and two TextViews
 * under a ConstraintLayout root. inflate creates the tree from the layout and passes its root to
 * bind. bind resolves each id in order and builds the holder once all are present; otherwise it
 * throws a NullPointerException naming the first missing id. The code only finds the views: it
 * sets no adapter or layout manager on rvFiles and no progress value on pbProgress.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * Instances come only from bind after every lookup succeeds, so each field is non-null.
 */
public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvFiles;

  /**
   * Typed as an ImageView, the type bind looks up for R.id.tv_btnGoBack; callers must use it as an
   * ImageView.
   */
  @NonNull
  public final ImageView tvBtnGoBack;

  @NonNull
  public final TextView tvRemindTitle;

  @NonNull
  public final TextView tvUpdateOn;

  private DialogUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvFiles,
      @NonNull ImageView tvBtnGoBack, @NonNull TextView tvRemindTitle,
      @NonNull TextView tvUpdateOn) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rvFiles = rvFiles;
    this.tvBtnGoBack = tvBtnGoBack;
    this.tvRemindTitle = tvRemindTitle;
    this.tvUpdateOn = tvUpdateOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root, which bind needs. When attachToParent is
    // true, the root is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups stop at the first missing view, with id holding its id. For example, an absent
    // rv_files is reported before tv_btnGoBack, tv_remindTitle and tv_update_on are tried.
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_btnGoBack;
      ImageView tvBtnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGoBack == null) {
        break missingId;
      }

      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_on;
      TextView tvUpdateOn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateOn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new DialogUpgradeBinding((ConstraintLayout) rootView, pbProgress, rvFiles, tvBtnGoBack,
          tvRemindTitle, tvUpdateOn);
    }
    // getResourceName turns the int id into a readable name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
