/*
 * Binds the setting_system_app layout: a LinearLayout root holding a check_for_updates button and
 * an app-version text view. It can be bound on its own, or through bind as the nested app section
 * of the main system information binding, where it searches only inside its own section view.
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

public final class SettingSystemAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkForUpdates;

  @NonNull
  public final TextView tvAppVersion;

  private SettingSystemAppBinding(@NonNull LinearLayout rootView, @NonNull Button checkForUpdates,
                                  @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.checkForUpdates = checkForUpdates;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSystemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSystemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so parent only supplies LayoutParams; attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.setting_system_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSystemAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and id keeps the last one tried, so the exception below names the
    // first missing view.
    missingId: {
      id = R.id.check_for_updates;
      Button checkForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (checkForUpdates == null) {
        break missingId;
      }
      id = R.id.tv_appVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new SettingSystemAppBinding((LinearLayout) rootView, checkForUpdates, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
