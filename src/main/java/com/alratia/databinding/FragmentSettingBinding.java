/*
 * Binds the settings screen layout by inflating it, or taking a root that is already inflated, and
 * resolving its children: two image views, a plain view, and six included sections, each wrapped
 * in its own binding object. Both inflate overloads end in bind. bind looks the children up one at
 * a time and either builds a holder of final references or throws an exception that names the
 * first child it could not find. Callers reach the top-level ConstraintLayout through getRoot and
 * every child through the public final fields.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * Setting 主页面布局绑定类
 */
@SuppressWarnings("all")
public final class FragmentSettingBinding implements ViewBinding {

  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, the one method the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View constraint;

  @NonNull
  public final ImageView img2btnGoBack;

  @NonNull
  public final ImageView img2btnPower;

  /**
   * Each of the six section fields holds a nested binding built from an included sub-layout, not
   * the raw view, so that section's children are reached through it.
   */
  @NonNull
  public final SettingMainBluetoothBinding settingMainBluetooth;

  @NonNull
  public final SettingMainMenuBinding settingMainMenu;

  @NonNull
  public final SettingMainSystemInformationBinding settingMainSystem;

  @NonNull
  public final SettingMainWifiBinding settingMainWifi;

  @NonNull
  public final SettingMainWifiConnectAppBinding settingMainWifiConnectApp;

  @NonNull
  public final SettingVideoOverlayBinding settingVideoOverlay;

  /**
   * The constructor is private, so instances come only from bind, and bind passes only references
   * it actually found in the tree.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View constraint,
      @NonNull ImageView img2btnGoBack, @NonNull ImageView img2btnPower,
      @NonNull SettingMainBluetoothBinding settingMainBluetooth,
      @NonNull SettingMainMenuBinding settingMainMenu,
      @NonNull SettingMainSystemInformationBinding settingMainSystem,
      @NonNull SettingMainWifiBinding settingMainWifi,
      @NonNull SettingMainWifiConnectAppBinding settingMainWifiConnectApp,
      @NonNull SettingVideoOverlayBinding settingVideoOverlay) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.img2btnGoBack = img2btnGoBack;
    this.img2btnPower = img2btnPower;
    this.settingMainBluetooth = settingMainBluetooth;
    this.settingMainMenu = settingMainMenu;
    this.settingMainSystem = settingMainSystem;
    this.settingMainWifi = settingMainWifi;
    this.settingMainWifiConnectApp = settingMainWifiConnectApp;
    this.settingVideoOverlay = settingVideoOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not become layout params; the caller
    // must supply them when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block reports exactly that view. For example, if img2btnPower is absent,
    // constraint and img2btnGoBack were found, id equals R.id.img2btnPower, and the six section
    // ids are never searched.
    missingId: {
      id = R.id.constraint;
      View constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.img2btnGoBack;
      ImageView img2btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (img2btnGoBack == null) {
        break missingId;
      }

      id = R.id.img2btnPower;
      ImageView img2btnPower = ViewBindings.findChildViewById(rootView, id);
      if (img2btnPower == null) {
        break missingId;
      }

      id = R.id.setting_main_bluetooth;
      View settingMainBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (settingMainBluetooth == null) {
        break missingId;
      }
      // The include root is passed to the section's own bind as soon as it is found, before the
      // next id is tried, so the field exposes that sub-layout's children.
      SettingMainBluetoothBinding binding_settingMainBluetooth = SettingMainBluetoothBinding.bind(settingMainBluetooth);

      id = R.id.setting_main_menu;
      View settingMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingMainMenu == null) {
        break missingId;
      }
      SettingMainMenuBinding binding_settingMainMenu = SettingMainMenuBinding.bind(settingMainMenu);

      id = R.id.setting_main_system;
      View settingMainSystem = ViewBindings.findChildViewById(rootView, id);
      if (settingMainSystem == null) {
        break missingId;
      }
      SettingMainSystemInformationBinding binding_settingMainSystem = SettingMainSystemInformationBinding.bind(settingMainSystem);

      id = R.id.setting_main_wifi;
      View settingMainWifi = ViewBindings.findChildViewById(rootView, id);
      if (settingMainWifi == null) {
        break missingId;
      }
      SettingMainWifiBinding binding_settingMainWifi = SettingMainWifiBinding.bind(settingMainWifi);

      id = R.id.setting_main_wifi_connect_app;
      View settingMainWifiConnectApp = ViewBindings.findChildViewById(rootView, id);
      if (settingMainWifiConnectApp == null) {
        break missingId;
      }
      SettingMainWifiConnectAppBinding binding_settingMainWifiConnectApp = SettingMainWifiConnectAppBinding.bind(settingMainWifiConnectApp);

      id = R.id.setting_video_overlay;
      View settingVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (settingVideoOverlay == null) {
        break missingId;
      }
      SettingVideoOverlayBinding binding_settingVideoOverlay = SettingVideoOverlayBinding.bind(settingVideoOverlay);

      // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, constraint, img2btnGoBack,
          img2btnPower, binding_settingMainBluetooth, binding_settingMainMenu,
          binding_settingMainSystem, binding_settingMainWifi, binding_settingMainWifiConnectApp,
          binding_settingVideoOverlay);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
