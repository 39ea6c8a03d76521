/*
 * Binds R.layout.dialog_input, whose root is a RelativeLayout, to an EditText, an ImageView and
 * three TextViews. The inflate overloads create the view tree and delegate to bind, which checks
 * each of the five ids in turn. It throws a NullPointerException naming the first missing one, so
 * a returned binding always has all five views.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtRemindMessage;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final TextView tv2BtnCandelRemind;

  @NonNull
  public final TextView tv2BtnSureRemind;

  @NonNull
  public final TextView tvRemindTitle;

  /**
   * Private, so bind is the only way to get an instance and the fields are set once from its
   * lookups.
   */
  private DialogInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtRemindMessage, @NonNull ImageView imgScan,
      @NonNull TextView tv2BtnCandelRemind, @NonNull TextView tv2BtnSureRemind,
      @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.edtRemindMessage = edtRemindMessage;
    this.imgScan = imgScan;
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
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; attachment
    // is done afterwards by addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_remindMessage;
      EditText edtRemindMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtRemindMessage == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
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

      // The cast throws ClassCastException when rootView is not a RelativeLayout, for example if
      // bind is handed a view from another layout that has the same ids.
      return new DialogInputBinding((RelativeLayout) rootView, edtRemindMessage, imgScan,
          tv2BtnCandelRemind, tv2BtnSureRemind, tvRemindTitle);
    }
    // Example: a tree lacking img_scan fails on the second lookup, so id is R.id.img_scan and the
    // three TextView lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
