/*
 * Binds the dialog_remind_choose layout to its RelativeLayout root and four TextViews: two acting
 * as buttons, plus a message and a title. Both inflate overloads end in bind, which resolves each
 * view by id in a fixed order and builds the binding only when all four exist. The first missing
 * id aborts binding with a NullPointerException that names it.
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

public final class DialogRemindChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field name mirrors the layout id tv2Btn_candelRemind with the underscore removed and the next
   * letter capitalised.
   */
  @NonNull
  public final TextView tv2BtnCandelRemind;

  @NonNull
  public final TextView tv2BtnSureRemind;

  @NonNull
  public final TextView tvRemindMessage;

  @NonNull
  public final TextView tvRemindTitle;

  private DialogRemindChooseBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the root; it must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_remind_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in a fixed order and the first null breaks out, so id then holds the earliest
      // missing view.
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

      // The same id name appears in dialog_remind; lookups are limited to the children of this
      // rootView, so each binding finds only its own view.
      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a RelativeLayout root.
      return new DialogRemindChooseBinding((RelativeLayout) rootView, tv2BtnCandelRemind,
          tv2BtnSureRemind, tvRemindMessage, tvRemindTitle);
    }
    // getResourceName converts the id to its package:id/entry form, so the thrown message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
