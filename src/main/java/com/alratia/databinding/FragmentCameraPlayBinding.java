/*
 * Binds the fragment_camera_play layout's six required children to final public fields, among them
 * a UVCCameraTextureView from the serenegiant widget library and a platform TextureView. inflate
 * produces the tree and passes it to bind. bind looks up each id in order and builds the binding
 * only when all six are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.serenegiant.widget.UVCCameraTextureView;

public final class FragmentCameraPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCaptureShow;

  @NonNull
  public final ImageView osdImage;

  /**
   * Typed as the library class, so the view under R.id.svCameraViewMain must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final UVCCameraTextureView svCameraViewMain;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvSondeChange;

  @NonNull
  public final TextView txtStreamAddress;

  private FragmentCameraPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCaptureShow, @NonNull ImageView osdImage,
      @NonNull UVCCameraTextureView svCameraViewMain, @NonNull TextureView textureView,
      @NonNull TextView tvSondeChange, @NonNull TextView txtStreamAddress) {
    this.rootView = rootView;
    this.imgCaptureShow = imgCaptureShow;
    this.osdImage = osdImage;
    this.svCameraViewMain = svCameraViewMain;
    this.textureView = textureView;
    this.tvSondeChange = tvSondeChange;
    this.txtStreamAddress = txtStreamAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back for bind to cast, not parent;
    // attaching, if asked for, is done explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For instance, if only textureView is absent, the three lookups before it succeed and id is
    // left at R.id.textureView for the message below.
    missingId: {
      id = R.id.imgCaptureShow;
      ImageView imgCaptureShow = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureShow == null) {
        break missingId;
      }

      id = R.id.osdImage;
      ImageView osdImage = ViewBindings.findChildViewById(rootView, id);
      if (osdImage == null) {
        break missingId;
      }

      id = R.id.svCameraViewMain;
      UVCCameraTextureView svCameraViewMain = ViewBindings.findChildViewById(rootView, id);
      if (svCameraViewMain == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvSondeChange;
      TextView tvSondeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSondeChange == null) {
        break missingId;
      }

      id = R.id.txt_stream_address;
      TextView txtStreamAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamAddress == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentCameraPlayBinding((ConstraintLayout) rootView, imgCaptureShow, osdImage,
          svCameraViewMain, textureView, tvSondeChange, txtStreamAddress);
    }
    // id still holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
