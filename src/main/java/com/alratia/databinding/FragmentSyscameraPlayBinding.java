/*
 * Binds the system camera preview layout: a ConstraintLayout root holding an image view and a
 * CameraX PreviewView. Both inflate overloads end in bind, which either returns a holder with both
 * references or throws an exception naming the first child it could not find.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * 系统相机预览布局绑定类
 */
@SuppressWarnings("all")
public final class FragmentSyscameraPlayBinding implements ViewBinding {

  /**
   * Private root, returned only by getRoot; the two public fields point at its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCaptureShow;

  @NonNull
  public final PreviewView previewView;

  private FragmentSyscameraPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCaptureShow, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.imgCaptureShow = imgCaptureShow;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyscameraPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyscameraPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the layout root and not the parent. The
    // manual attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_syscamera_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyscameraPlayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // A failed lookup exits the block with id on the failing view. For example, if imgCaptureShow
    // is absent, previewView is never searched and R.id.imgCaptureShow is the id reported.
    missingId: {
      id = R.id.imgCaptureShow;
      ImageView imgCaptureShow = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureShow == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Only reached when both children exist. A root that is not a ConstraintLayout fails this
      // cast.
      return new FragmentSyscameraPlayBinding((ConstraintLayout) rootView, imgCaptureShow,
          previewView);
    }
    // Converts the id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
