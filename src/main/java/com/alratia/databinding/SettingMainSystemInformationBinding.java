/*
 * Holds typed references to the views of the setting_main_system_information layout: a title text
 * view plus five nested bindings, one for each section's child view. inflate builds the layout and
 * hands its root to bind, and bind can also be called directly on an existing view tree. bind
 * looks up each required child by id in a fixed order and binds each nested section as soon as it
 * is found. It fails with a NullPointerException naming the first id it cannot find.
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

public final class SettingMainSystemInformationBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this instance, and bind casts the root to LinearLayout
   * without checking its type first.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each nested binding is bound against its own section view, so it resolves ids only inside that
   * section; the app, firmware and version sections can each hold a check_for_updates button
   * without clashing.
   */
  @NonNull
  public final SettingSystemAppBinding settingSystemApp;

  @NonNull
  public final SettingSystemConnectionBinding settingSystemConnection;

  @NonNull
  public final SettingSystemDeviceBinding settingSystemDevice;

  @NonNull
  public final SettingSystemFirmwareBinding settingSystemFirmware;

  @NonNull
  public final SettingSystemVersionBinding settingSystemVersion;

  @NonNull
  public final TextView tvMainSystem;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private SettingMainSystemInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SettingSystemAppBinding settingSystemApp,
      @NonNull SettingSystemConnectionBinding settingSystemConnection,
      @NonNull SettingSystemDeviceBinding settingSystemDevice,
      @NonNull SettingSystemFirmwareBinding settingSystemFirmware,
      @NonNull SettingSystemVersionBinding settingSystemVersion, @NonNull TextView tvMainSystem) {
    this.rootView = rootView;
    this.settingSystemApp = settingSystemApp;
    this.settingSystemConnection = settingSystemConnection;
    this.settingSystemDevice = settingSystemDevice;
    this.settingSystemFirmware = settingSystemFirmware;
    this.settingSystemVersion = settingSystemVersion;
    this.tvMainSystem = tvMainSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMainSystemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainSystemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, if any, still supplies LayoutParams;
    // attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_main_system_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMainSystemInformationBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after any break it still names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.setting_system_app;
      View settingSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemApp == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the app section throws from there
      // before any later id here is checked.
      SettingSystemAppBinding binding_settingSystemApp = SettingSystemAppBinding.bind(settingSystemApp);
      id = R.id.setting_system_connection;
      View settingSystemConnection = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemConnection == null) {
        break missingId;
      }
      SettingSystemConnectionBinding binding_settingSystemConnection = SettingSystemConnectionBinding.bind(settingSystemConnection);
      id = R.id.setting_system_device;
      View settingSystemDevice = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemDevice == null) {
        break missingId;
      }
      SettingSystemDeviceBinding binding_settingSystemDevice = SettingSystemDeviceBinding.bind(settingSystemDevice);
      id = R.id.setting_system_firmware;
      View settingSystemFirmware = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemFirmware == null) {
        break missingId;
      }
      SettingSystemFirmwareBinding binding_settingSystemFirmware = SettingSystemFirmwareBinding.bind(settingSystemFirmware);
      id = R.id.setting_system_version;
      View settingSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemVersion == null) {
        break missingId;
      }
      SettingSystemVersionBinding binding_settingSystemVersion = SettingSystemVersionBinding.bind(settingSystemVersion);
      id = R.id.tv_main_system;
      TextView tvMainSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSystem == null) {
        break missingId;
      }
      return new SettingMainSystemInformationBinding((LinearLayout) rootView,
          binding_settingSystemApp, binding_settingSystemConnection, binding_settingSystemDevice,
          binding_settingSystemFirmware, binding_settingSystemVersion, tvMainSystem);
    }
    // Example: if setting_system_connection is absent, id still equals
    // R.id.setting_system_connection here, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
