/*
 * Binds the activity_set_frame_callback layout: two Buttons, two FrameLayouts, an ImageView and an
 * AspectRatioSurfaceView from the serenegiant widget package, all under a ConstraintLayout root.
 * inflate builds the tree without attaching it, adds it to the parent if asked, and then calls
 * bind. bind resolves the six ids in order and throws NullPointerException naming the first one
 * not found.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.serenegiant.widget.AspectRatioSurfaceView;

public final class ActivitySetFrameCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCloseCamera;

  @NonNull
  public final Button btnOpenCamera;

  @NonNull
  public final FrameLayout flCameraViewMain;

  @NonNull
  public final FrameLayout flCameraViewSecond;

  @NonNull
  public final ImageView ivFrameCallbackPreview;

  /**
   * The view declared with this id must be an AspectRatioSurfaceView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AspectRatioSurfaceView svCameraViewMain;

  private ActivitySetFrameCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCloseCamera, @NonNull Button btnOpenCamera,
      @NonNull FrameLayout flCameraViewMain, @NonNull FrameLayout flCameraViewSecond,
      @NonNull ImageView ivFrameCallbackPreview, @NonNull AspectRatioSurfaceView svCameraViewMain) {
    this.rootView = rootView;
    this.btnCloseCamera = btnCloseCamera;
    this.btnOpenCamera = btnOpenCamera;
    this.flCameraViewMain = flCameraViewMain;
    this.flCameraViewSecond = flCameraViewSecond;
    this.ivFrameCallbackPreview = ivFrameCallbackPreview;
    this.svCameraViewMain = svCameraViewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetFrameCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFrameCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_frame_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetFrameCallbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids match the field names exactly, so a missing view's message ends in, for example,
      // id/btnCloseCamera.
      id = R.id.btnCloseCamera;
      Button btnCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCamera == null) {
        break missingId;
      }

      id = R.id.btnOpenCamera;
      Button btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.flCameraViewMain;
      FrameLayout flCameraViewMain = ViewBindings.findChildViewById(rootView, id);
      if (flCameraViewMain == null) {
        break missingId;
      }

      id = R.id.flCameraViewSecond;
      FrameLayout flCameraViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (flCameraViewSecond == null) {
        break missingId;
      }

      id = R.id.ivFrameCallbackPreview;
      ImageView ivFrameCallbackPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameCallbackPreview == null) {
        break missingId;
      }

      id = R.id.svCameraViewMain;
      // This is the last lookup; reaching the constructor call means all six views were found.
      AspectRatioSurfaceView svCameraViewMain = ViewBindings.findChildViewById(rootView, id);
      if (svCameraViewMain == null) {
        break missingId;
      }

      return new ActivitySetFrameCallbackBinding((ConstraintLayout) rootView, btnCloseCamera,
          btnOpenCamera, flCameraViewMain, flCameraViewSecond, ivFrameCallbackPreview,
          svCameraViewMain);
    }
    // id holds the value from the step that broke out, so this resolves the name of the failing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
