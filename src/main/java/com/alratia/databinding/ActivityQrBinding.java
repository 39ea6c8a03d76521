/*
 * Binds the activity_qr layout, which has two required children: a DecoratedBarcodeView from the
 * journeyapps barcode scanner library and an ImageView. bind returns the binding only when both
 * ids are found under a RelativeLayout root, and otherwise throws NullPointerException naming the
 * missing id.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView dbv;

  @NonNull
  public final ImageView selectPhoto;

  private ActivityQrBinding(@NonNull RelativeLayout rootView, @NonNull DecoratedBarcodeView dbv,
      @NonNull ImageView selectPhoto) {
    this.rootView = rootView;
    this.dbv = dbv;
    this.selectPhoto = selectPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dbv;
      // Checked first, so if both views are missing only dbv is named in the exception.
      DecoratedBarcodeView dbv = ViewBindings.findChildViewById(rootView, id);
      if (dbv == null) {
        break missingId;
      }

      id = R.id.select_photo;
      ImageView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityQrBinding((RelativeLayout) rootView, dbv, selectPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
