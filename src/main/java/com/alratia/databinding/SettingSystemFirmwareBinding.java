/*
 * Binds the setting_system_firmware layout, a LinearLayout root holding a check_for_updates button
 * and a firmware text view. The main system information binding calls bind on its firmware section
 * view. The lookups therefore stay inside that section, even though the app and version sections
 * use the same button id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class SettingSystemFirmwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkForUpdates;

  @NonNull
  public final TextView tvFirmware;

  private SettingSystemFirmwareBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkForUpdates, @NonNull TextView tvFirmware) {
    this.rootView = rootView;
    this.checkForUpdates = checkForUpdates;
    this.tvFirmware = tvFirmware;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSystemFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSystemFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_system_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSystemFirmwareBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw below can name whichever view was not found.
    missingId: {
      id = R.id.check_for_updates;
      Button checkForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (checkForUpdates == null) {
        break missingId;
      }
      id = R.id.tv_firmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }
      // The cast requires the bound root to be a LinearLayout.
      return new SettingSystemFirmwareBinding((LinearLayout) rootView, checkForUpdates, tvFirmware);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
