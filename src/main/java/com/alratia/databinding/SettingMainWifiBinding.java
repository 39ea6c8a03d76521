/*
 * Binds the setting_main_wifi layout, whose ConstraintLayout root holds a single required
 * RecyclerView. inflate builds the layout and passes its root to bind, which looks up the
 * RecyclerView by id and throws a NullPointerException naming that id if it is absent.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class SettingMainWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingMenuRecyclerView;

  private SettingMainWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingMenuRecyclerView) {
    this.rootView = rootView;
    this.settingMenuRecyclerView = settingMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMainWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies LayoutParams; when
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.setting_main_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMainWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingMenu_recyclerView;
      RecyclerView settingMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuRecyclerView == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SettingMainWifiBinding((ConstraintLayout) rootView, settingMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
