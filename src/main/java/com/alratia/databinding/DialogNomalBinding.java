/*
 * Inflates or wraps the dialog_nomal layout and exposes its RelativeLayout root plus five child
 * views: one ImageView and four TextViews. The inflate methods create the view tree and pass it to
 * bind. bind checks that every view is present and only then builds the instance, so all five
 * fields are set whenever a binding exists.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogNomalBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img2BtnCancelNormalDialog;

  @NonNull
  public final TextView normalDialogCancel;

  @NonNull
  public final TextView normalDialogMessage;

  @NonNull
  public final TextView normalDialogSure;

  @NonNull
  public final TextView normalDialogTitle;

  /**
   * Reachable only from bind, so every argument has already been found in the same view tree.
   */
  private DialogNomalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img2BtnCancelNormalDialog, @NonNull TextView normalDialogCancel,
      @NonNull TextView normalDialogMessage, @NonNull TextView normalDialogSure,
      @NonNull TextView normalDialogTitle) {
    this.rootView = rootView;
    this.img2BtnCancelNormalDialog = img2BtnCancelNormalDialog;
    this.normalDialogCancel = normalDialogCancel;
    this.normalDialogMessage = normalDialogMessage;
    this.normalDialogSure = normalDialogSure;
    this.normalDialogTitle = normalDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNomalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which keeps the return value the layout's root
    // instead of the parent.
    View root = inflater.inflate(R.layout.dialog_nomal, parent, false);
    // Needs a non-null parent when true; passing null with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNomalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss; id is assigned before each search,
    // so it names the view that was not found.
    missingId: {
      id = R.id.img2Btn_cancel_normalDialog;
      // Searches below rootView; it yields null if no view has this ID or rootView has no children
      // to search.
      ImageView img2BtnCancelNormalDialog = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnCancelNormalDialog == null) {
        break missingId;
      }

      id = R.id.normal_dialog_cancel;
      TextView normalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogCancel == null) {
        break missingId;
      }

      id = R.id.normal_dialog_message;
      TextView normalDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogMessage == null) {
        break missingId;
      }

      id = R.id.normal_dialog_sure;
      TextView normalDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogSure == null) {
        break missingId;
      }

      id = R.id.normal_dialog_title;
      TextView normalDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogTitle == null) {
        break missingId;
      }

      // Expects the root of dialog_nomal to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogNomalBinding((RelativeLayout) rootView, img2BtnCancelNormalDialog,
          normalDialogCancel, normalDialogMessage, normalDialogSure, normalDialogTitle);
    }
    // Runs only after a break. The numeric ID becomes a readable resource name for the message,
    // e.g. com.alratia:id/normal_dialog_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
