/*
 * Binds the top_menu_device_state layout, a LinearLayout root with four ImageViews and three
 * TextViews, and exposes each as a final field. bind checks all seven ids in a fixed order, the
 * images first and then the TextViews. The binding is built only once every view is found; the
 * first absent id ends the search and is named in the thrown exception.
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

public final class TopMenuDeviceStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAuthority;

  @NonNull
  public final ImageView imgConnectedState;

  @NonNull
  public final ImageView imgConnectedWarning;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final TextView tvDeviceBattery;

  @NonNull
  public final TextView tvTerminalBattery;

  @NonNull
  public final TextView tvTitleDeviceBattery;

  private TopMenuDeviceStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAuthority, @NonNull ImageView imgConnectedState,
      @NonNull ImageView imgConnectedWarning, @NonNull ImageView imgExit,
      @NonNull TextView tvDeviceBattery, @NonNull TextView tvTerminalBattery,
      @NonNull TextView tvTitleDeviceBattery) {
    this.rootView = rootView;
    this.imgAuthority = imgAuthority;
    this.imgConnectedState = imgConnectedState;
    this.imgConnectedWarning = imgConnectedWarning;
    this.imgExit = imgExit;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvTerminalBattery = tvTerminalBattery;
    this.tvTitleDeviceBattery = tvTitleDeviceBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMenuDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMenuDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind casts to
    // LinearLayout. Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.top_menu_device_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMenuDeviceStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress. If the three image lookups before img_exit succeed and
      // img_exit is absent, the exception names img_exit and the three TextViews are never
      // searched.
      id = R.id.img_authority;
      ImageView imgAuthority = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthority == null) {
        break missingId;
      }

      id = R.id.img_connectedState;
      ImageView imgConnectedState = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectedState == null) {
        break missingId;
      }

      id = R.id.img_connectedWarning;
      ImageView imgConnectedWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectedWarning == null) {
        break missingId;
      }

      id = R.id.img_exit;
      ImageView imgExit = ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.tv_deviceBattery;
      TextView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_terminalBattery;
      TextView tvTerminalBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalBattery == null) {
        break missingId;
      }

      id = R.id.tv_titleDeviceBattery;
      TextView tvTitleDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeviceBattery == null) {
        break missingId;
      }

      // All seven views are non-null here; the cast still requires the root to be a LinearLayout.
      return new TopMenuDeviceStateBinding((LinearLayout) rootView, imgAuthority, imgConnectedState,
          imgConnectedWarning, imgExit, tvDeviceBattery, tvTerminalBattery, tvTitleDeviceBattery);
    }
    // Reached only through a break, with id holding the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
