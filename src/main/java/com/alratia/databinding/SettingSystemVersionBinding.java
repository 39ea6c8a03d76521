/*
 * Binds the setting_system_version layout: a LinearLayout root with a check_for_updates button and
 * a system-version text view. As with the firmware and app sections, the main system information
 * binding binds this class against its own section view. The shared button id is therefore
 * resolved only within this section.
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

public final class SettingSystemVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkForUpdates;

  @NonNull
  public final TextView tvSystemVersion;

  private SettingSystemVersionBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkForUpdates, @NonNull TextView tvSystemVersion) {
    this.rootView = rootView;
    this.checkForUpdates = checkForUpdates;
    this.tvSystemVersion = tvSystemVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSystemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSystemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only provides LayoutParams; the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_system_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSystemVersionBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the text view, so if both are missing the message names
    // check_for_updates.
    missingId: {
      id = R.id.check_for_updates;
      Button checkForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (checkForUpdates == null) {
        break missingId;
      }
      id = R.id.tv_systemVersion;
      TextView tvSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersion == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new SettingSystemVersionBinding((LinearLayout) rootView, checkForUpdates, tvSystemVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
