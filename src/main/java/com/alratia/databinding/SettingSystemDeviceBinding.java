/*
 * Binds the setting_system_device layout: a LinearLayout root with four required text views. bind
 * resolves tv_configuration, tv_daysUntieDue, tv_deviceUsage and tv_serialNumber in that order. It
 * throws a NullPointerException naming the first one that is missing. inflate builds the tree and
 * then calls bind, and the main system information binding uses this class for its device section.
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

public final class SettingSystemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfiguration;

  @NonNull
  public final TextView tvDaysUntieDue;

  @NonNull
  public final TextView tvDeviceUsage;

  @NonNull
  public final TextView tvSerialNumber;

  private SettingSystemDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfiguration, @NonNull TextView tvDaysUntieDue,
      @NonNull TextView tvDeviceUsage, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.tvConfiguration = tvConfiguration;
    this.tvDaysUntieDue = tvDaysUntieDue;
    this.tvDeviceUsage = tvDeviceUsage;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSystemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSystemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent, when given, only supplies LayoutParams; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.setting_system_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSystemDeviceBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path after the block reports the exact missing
    // id.
    int id;
    missingId: {
      id = R.id.tv_configuration;
      TextView tvConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (tvConfiguration == null) {
        break missingId;
      }
      id = R.id.tv_daysUntieDue;
      TextView tvDaysUntieDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysUntieDue == null) {
        break missingId;
      }
      id = R.id.tv_deviceUsage;
      TextView tvDeviceUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUsage == null) {
        break missingId;
      }
      id = R.id.tv_serialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }
      // Only reached when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SettingSystemDeviceBinding((LinearLayout) rootView, tvConfiguration, tvDaysUntieDue,
          tvDeviceUsage, tvSerialNumber);
    }
    // Example: a layout lacking tv_serialNumber passes three lookups, breaks on the fourth, and
    // the message names tv_serialNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
