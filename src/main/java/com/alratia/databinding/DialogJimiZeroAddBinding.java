/*
 * Binds R.layout.dialog_jimi_zero_add, rooted in a RelativeLayout, to five TextViews. Both inflate
 * overloads hand the inflated tree to bind, which checks each id in turn. On success it returns a
 * binding whose fields all hold views; on the first absent id it throws a NullPointerException
 * with that id's resource name.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogJimiZeroAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv2BtnAddOffset;

  @NonNull
  public final TextView tv2BtnCandelRemind;

  @NonNull
  public final TextView tv2BtnSureRemind;

  @NonNull
  public final TextView tvRemindMessage;

  @NonNull
  public final TextView tvRemindTitle;

  /**
   * Private constructor: instances exist only after bind has found all five views, and the final
   * fields never change afterwards.
   */
  private DialogJimiZeroAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv2BtnAddOffset, @NonNull TextView tv2BtnCandelRemind,
      @NonNull TextView tv2BtnSureRemind, @NonNull TextView tvRemindMessage,
      @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.tv2BtnAddOffset = tv2BtnAddOffset;
    this.tv2BtnCandelRemind = tv2BtnCandelRemind;
    this.tv2BtnSureRemind = tv2BtnSureRemind;
    this.tvRemindMessage = tvRemindMessage;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJimiZeroAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJimiZeroAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value the layout's root, which bind relies
    // on; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_jimi_zero_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJimiZeroAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv2Btn_addOffset;
      TextView tv2BtnAddOffset = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnAddOffset == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogJimiZeroAddBinding((RelativeLayout) rootView, tv2BtnAddOffset,
          tv2BtnCandelRemind, tv2BtnSureRemind, tvRemindMessage, tvRemindTitle);
    }
    // Example: in a tree missing tv_remindMessage, the fourth lookup breaks out, so id is
    // R.id.tv_remindMessage and tv_remindTitle is never looked up. getResourceName turns the id
    // into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
