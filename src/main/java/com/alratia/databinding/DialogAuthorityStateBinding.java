/*
 * Holds the dialog_authority_state layout: a RelativeLayout root and three ImageViews,
 * img_baseDevicAuthorityState, img_cancelOsd and img_deviceAuthorityState. inflate builds the view
 * tree and hands it to bind. bind resolves the three children in a fixed order and throws on the
 * first one that is absent. The fields are final and public, and callers read the views from them
 * directly.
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

/**
 * 权限检测
 */
public final class DialogAuthorityStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBaseDevicAuthorityState;

  @NonNull
  public final ImageView imgCancelOsd;

  @NonNull
  public final ImageView imgDeviceAuthorityState;

  private DialogAuthorityStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBaseDevicAuthorityState, @NonNull ImageView imgCancelOsd,
      @NonNull ImageView imgDeviceAuthorityState) {
    this.rootView = rootView;
    this.imgBaseDevicAuthorityState = imgBaseDevicAuthorityState;
    this.imgCancelOsd = imgCancelOsd;
    this.imgDeviceAuthorityState = imgDeviceAuthorityState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached but still gets layout params derived
    // from parent. That is why the single-argument overload passes a null parent.
    View root = inflater.inflate(R.layout.dialog_authority_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorityStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups run in this order. Suppose img_baseDevicAuthorityState is found but
      // img_cancelOsd is not: id now equals R.id.img_cancelOsd, the block is left, and the
      // exception names img_cancelOsd. The third lookup is never tried.
      id = R.id.img_baseDevicAuthorityState;
      ImageView imgBaseDevicAuthorityState = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseDevicAuthorityState == null) {
        break missingId;
      }

      id = R.id.img_cancelOsd;
      ImageView imgCancelOsd = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelOsd == null) {
        break missingId;
      }

      id = R.id.img_deviceAuthorityState;
      ImageView imgDeviceAuthorityState = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceAuthorityState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogAuthorityStateBinding((RelativeLayout) rootView, imgBaseDevicAuthorityState,
          imgCancelOsd, imgDeviceAuthorityState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
