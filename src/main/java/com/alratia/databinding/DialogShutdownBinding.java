/*
 * Binds the dialog_shutdown layout to typed view fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up the
 * four TextViews by id under that root. Only when all four are found does it build an immutable
 * holder, whose fields and getRoot give callers direct access without repeated lookups. A missing
 * view aborts binding with a NullPointerException that names the resource id.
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

/**
 * Instances are created only by bind, which calls the constructor after every lookup has
 * succeeded, so each field of an existing instance is non-null.
 */
public final class DialogShutdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv2BtnCandelRemind;

  @NonNull
  public final TextView tv2BtnSureRemind;

  @NonNull
  public final TextView tvRemindMessage;

  @NonNull
  public final TextView tvRemindTitle;

  private DialogShutdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv2BtnCandelRemind, @NonNull TextView tv2BtnSureRemind,
      @NonNull TextView tvRemindMessage, @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.tv2BtnCandelRemind = tv2BtnCandelRemind;
    this.tv2BtnSureRemind = tv2BtnSureRemind;
    this.tvRemindMessage = tvRemindMessage;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching manually lets the inflater apply the parent's layout params.
    // With false, the inflater returns the layout root itself, which bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShutdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it tried, and the
    // constructor is skipped. For example, if the second lookup fails, the message names
    // R.id.tv2Btn_sureRemind and the last two ids are never checked.
    missingId: {
      id = R.id.tv2Btn_candelRemind;
      TextView tv2BtnCandelRemind = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCandelRemind == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sureRemind;
      TextView tv2BtnSureRemind = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSureRemind == null) {
        break missingId;
      }

      id = R.id.tv_remindMessage;
      TextView tvRemindMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMessage == null) {
        break missingId;
      }

      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new DialogShutdownBinding((ConstraintLayout) rootView, tv2BtnCandelRemind,
          tv2BtnSureRemind, tvRemindMessage, tvRemindTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
