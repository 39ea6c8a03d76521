/*
 * Maps the dialog_capture_tishi layout to typed fields: a LinearLayout root with cancel and
 * confirm TextViews, an ImageView and a title TextView. inflate produces the view tree and bind
 * turns it into an instance. bind walks the four ids in declaration order and stops on the first
 * absent view. Each field is assigned once in the private constructor and is never reassigned.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * 截屏请求的弹框
 */
public final class DialogCaptureTishiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消
   */
  @NonNull
  public final TextView dialogCaptureTishiCancel;

  /**
   * Found under the id dialog_captureTishi_image; bind requires it to be present.
   */
  @NonNull
  public final ImageView dialogCaptureTishiImage;

  /**
   * 确定
   */
  @NonNull
  public final TextView dialogCaptureTishiSure;

  /**
   * Found under the id dialog_captureTishi_title; bind requires it to be present, like the other
   * three views.
   */
  @NonNull
  public final TextView dialogCaptureTishiTitle;

  private DialogCaptureTishiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCaptureTishiCancel, @NonNull ImageView dialogCaptureTishiImage,
      @NonNull TextView dialogCaptureTishiSure, @NonNull TextView dialogCaptureTishiTitle) {
    this.rootView = rootView;
    this.dialogCaptureTishiCancel = dialogCaptureTishiCancel;
    this.dialogCaptureTishiImage = dialogCaptureTishiImage;
    this.dialogCaptureTishiSure = dialogCaptureTishiSure;
    this.dialogCaptureTishiTitle = dialogCaptureTishiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptureTishiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptureTishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params for the root come from parent when it is given. With a null parent, as in
    // the one-argument overload, the root has no params from a parent.
    View root = inflater.inflate(R.layout.dialog_capture_tishi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptureTishiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order decides which name appears in a failure. If both the image and the title are
      // missing, the message names dialog_captureTishi_image, because that lookup comes first.
      id = R.id.dialog_captureTishi_cancel;
      TextView dialogCaptureTishiCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureTishiCancel == null) {
        break missingId;
      }

      id = R.id.dialog_captureTishi_image;
      ImageView dialogCaptureTishiImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureTishiImage == null) {
        break missingId;
      }

      id = R.id.dialog_captureTishi_sure;
      TextView dialogCaptureTishiSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureTishiSure == null) {
        break missingId;
      }

      id = R.id.dialog_captureTishi_title;
      TextView dialogCaptureTishiTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureTishiTitle == null) {
        break missingId;
      }

      // Every child was found by this point, so the constructor is handed four non-null views and
      // the root cast to LinearLayout.
      return new DialogCaptureTishiBinding((LinearLayout) rootView, dialogCaptureTishiCancel,
          dialogCaptureTishiImage, dialogCaptureTishiSure, dialogCaptureTishiTitle);
    }
    // getResourceName throws its own exception if id is not a known resource. That cannot occur
    // here, since id always comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
