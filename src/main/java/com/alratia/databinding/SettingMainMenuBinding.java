/*
 * Wraps the setting_main_menu layout, holding a RecyclerView and a TextView under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which looks up both children
 * and throws naming the first missing one.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class SettingMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this RecyclerView; no adapter is set here.
   */
  @NonNull
  public final RecyclerView settingMenuRecyclerView;

  @NonNull
  public final TextView tvMainMenu;

  private SettingMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingMenuRecyclerView, @NonNull TextView tvMainMenu) {
    this.rootView = rootView;
    this.settingMenuRecyclerView = settingMenuRecyclerView;
    this.tvMainMenu = tvMainMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the view is added below only if attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Searched first, so with both children missing this id is reported.
      id = R.id.settingMenu_recyclerView;
      RecyclerView settingMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_main_menu;
      TextView tvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenu == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new SettingMainMenuBinding((ConstraintLayout) rootView, settingMenuRecyclerView,
          tvMainMenu);
    }
    // Reached only by break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
