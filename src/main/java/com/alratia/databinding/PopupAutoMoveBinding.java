/*
 * Binds the popup_auto_move layout, whose RelativeLayout root contains two ImageViews exposed as
 * imgAutoMoveCancel and imgAutoMoveRight. The inflate overloads create the view tree and delegate
 * to bind. bind checks each image by id, throws on the first one that is absent, and otherwise
 * wraps the cast root and both images.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class PopupAutoMoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAutoMoveCancel;

  @NonNull
  public final ImageView imgAutoMoveRight;

  private PopupAutoMoveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAutoMoveCancel, @NonNull ImageView imgAutoMoveRight) {
    this.rootView = rootView;
    this.imgAutoMoveCancel = imgAutoMoveCancel;
    this.imgAutoMoveRight = imgAutoMoveRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAutoMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAutoMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a non-null parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.popup_auto_move, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAutoMoveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cancel is checked before right, so if both are missing only img_autoMoveCancel is
      // reported.
      id = R.id.img_autoMoveCancel;
      ImageView imgAutoMoveCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoMoveCancel == null) {
        break missingId;
      }

      id = R.id.img_autoMoveRight;
      ImageView imgAutoMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoMoveRight == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both images were
      // found.
      return new PopupAutoMoveBinding((RelativeLayout) rootView, imgAutoMoveCancel,
          imgAutoMoveRight);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
