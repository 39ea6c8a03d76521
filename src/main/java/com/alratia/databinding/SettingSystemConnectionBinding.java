/*
 * Binds the setting_system_connection layout, a LinearLayout root with four required text views.
 * inflate builds the tree and hands it to bind. bind, which the main system information binding
 * also calls for its connection section, resolves the four ids in order and fails on the first one
 * that is absent.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class SettingSystemConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFtpAddress;

  @NonNull
  public final TextView tvWifiAddress;

  @NonNull
  public final TextView tvWifiMode;

  @NonNull
  public final TextView tvWifiSSid;

  /**
   * Private; bind is the only caller and passes views already checked to be non-null.
   */
  private SettingSystemConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFtpAddress, @NonNull TextView tvWifiAddress,
      @NonNull TextView tvWifiMode, @NonNull TextView tvWifiSSid) {
    this.rootView = rootView;
    this.tvFtpAddress = tvFtpAddress;
    this.tvWifiAddress = tvWifiAddress;
    this.tvWifiMode = tvWifiMode;
    this.tvWifiSSid = tvWifiSSid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSystemConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSystemConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only lends LayoutParams; adding to parent happens below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.setting_system_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSystemConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips construction; id then still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.tv_ftpAddress;
      TextView tvFtpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpAddress == null) {
        break missingId;
      }
      id = R.id.tv_wifiAddress;
      TextView tvWifiAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiAddress == null) {
        break missingId;
      }
      id = R.id.tv_wifiMode;
      TextView tvWifiMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMode == null) {
        break missingId;
      }
      id = R.id.tv_wifiSSid;
      TextView tvWifiSSid = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSSid == null) {
        break missingId;
      }
      // Example: if tv_wifiMode is missing, the first two lookups succeed, the third breaks, and
      // this line is never reached.
      return new SettingSystemConnectionBinding((LinearLayout) rootView, tvFtpAddress,
          tvWifiAddress, tvWifiMode, tvWifiSSid);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
