/*
 * Wraps the view tree inflated from R.layout.dialog_edit_normal and exposes its LinearLayout root
 * plus one EditText and three TextViews as typed final fields. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order. It either builds the binding or
 * throws, naming the first id that was not found. Instances can only come from bind, since the
 * constructor is private.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogEditNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final TextView normalDialogCancel;

  @NonNull
  public final TextView normalDialogSure;

  @NonNull
  public final TextView tvTitle;

  private DialogEditNormalBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMessage,
      @NonNull TextView normalDialogCancel, @NonNull TextView normalDialogSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.normalDialogCancel = normalDialogCancel;
    this.normalDialogSure = normalDialogSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // attaching then happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNormalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.normal_dialog_cancel;
      TextView normalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogCancel == null) {
        break missingId;
      }

      id = R.id.normal_dialog_sure;
      TextView normalDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogEditNormalBinding((LinearLayout) rootView, edtMessage, normalDialogCancel,
          normalDialogSure, tvTitle);
    }
    // Example: if edt_message is found but normal_dialog_cancel is not, id still holds
    // R.id.normal_dialog_cancel here and the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
