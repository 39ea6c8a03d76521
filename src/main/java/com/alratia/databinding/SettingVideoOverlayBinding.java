/*
 * Gives typed access to the views of the setting_video_overlay layout, whose root must be a
 * ConstraintLayout holding two RecyclerViews and a TextView. Both inflate overloads end in bind.
 * bind looks up each child by id in turn and either builds the binding or throws naming the first
 * id it could not find.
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

public final class SettingVideoOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingVideoRecyclerView1;

  @NonNull
  public final RecyclerView settingVideoRecyclerView2;

  @NonNull
  public final TextView tvMainMenu;

  private SettingVideoOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingVideoRecyclerView1,
      @NonNull RecyclerView settingVideoRecyclerView2, @NonNull TextView tvMainMenu) {
    this.rootView = rootView;
    this.settingVideoRecyclerView1 = settingVideoRecyclerView1;
    this.settingVideoRecyclerView2 = settingVideoRecyclerView2;
    this.tvMainMenu = tvMainMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingVideoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingVideoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent.
    // parent only lends layout params here, and attaching, when asked for, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.setting_video_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingVideoOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the first absent id. For
      // example, if recyclerView1 is present but recyclerView2 is absent, the message names
      // settingVideo_recyclerView2.
      id = R.id.settingVideo_recyclerView1;
      RecyclerView settingVideoRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (settingVideoRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.settingVideo_recyclerView2;
      RecyclerView settingVideoRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (settingVideoRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_main_menu;
      TextView tvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenu == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new SettingVideoOverlayBinding((ConstraintLayout) rootView, settingVideoRecyclerView1,
          settingVideoRecyclerView2, tvMainMenu);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
