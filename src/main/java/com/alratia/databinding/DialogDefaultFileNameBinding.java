/*
 * Binds the dialog_default_file_name layout: a RelativeLayout root with an EditText
 * edt_remindMessage, cancel and confirm TextViews, and a title TextView tv_remindTitle. inflate
 * creates the tree and bind returns a new instance. bind looks up the four children one by one and
 * stops at the first missing id. The two button ids match the names used by
 * dialog_app_update_remind, and each binding resolves them under its own root.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * 默认还是修改文件名的弹框
 */
public final class DialogDefaultFileNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtRemindMessage;

  @NonNull
  public final TextView tv2BtnCandelRemind;

  @NonNull
  public final TextView tv2BtnSureRemind;

  @NonNull
  public final TextView tvRemindTitle;

  private DialogDefaultFileNameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtRemindMessage, @NonNull TextView tv2BtnCandelRemind,
      @NonNull TextView tv2BtnSureRemind, @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.edtRemindMessage = edtRemindMessage;
    this.tv2BtnCandelRemind = tv2BtnCandelRemind;
    this.tv2BtnSureRemind = tv2BtnSureRemind;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater compute the root's layout params
    // without adding it. The caller's flag then decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_default_file_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultFileNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The EditText is resolved first. If edt_remindMessage and tv_remindTitle are both missing,
      // the message reports edt_remindMessage.
      id = R.id.edt_remindMessage;
      EditText edtRemindMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtRemindMessage == null) {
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

      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor receives four non-null children. The root is
      // cast to RelativeLayout, and a root of another type throws ClassCastException.
      return new DialogDefaultFileNameBinding((RelativeLayout) rootView, edtRemindMessage,
          tv2BtnCandelRemind, tv2BtnSureRemind, tvRemindTitle);
    }
    // The message combines the fixed prefix with the resource name of the failing id, which tells
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
