/*
 * Wraps the view tree of the dialog_app_update_remind layout: a RelativeLayout root with two
 * TextViews, tv2Btn_candelRemind and tv2Btn_sureRemind. Both inflate overloads end in bind. bind
 * looks up each child by id and passes them to the private constructor, so a built binding never
 * has a null field. A layout that lacks either id makes bind throw rather than return a partial
 * binding.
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

/**
 * 是否应用更新提醒
 */
public final class DialogAppUpdateRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv2BtnCandelRemind;

  @NonNull
  public final TextView tv2BtnSureRemind;

  private DialogAppUpdateRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv2BtnCandelRemind, @NonNull TextView tv2BtnSureRemind) {
    this.rootView = rootView;
    this.tv2BtnCandelRemind = tv2BtnCandelRemind;
    this.tv2BtnSureRemind = tv2BtnSureRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so one path serves both modes. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_app_update_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      return new DialogAppUpdateRemindBinding((RelativeLayout) rootView, tv2BtnCandelRemind,
          tv2BtnSureRemind);
    }
    // id still holds the lookup that failed, because each step overwrites it just before
    // searching. getResourceName turns that int into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
