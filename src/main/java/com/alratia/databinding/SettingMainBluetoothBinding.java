/*
 * Wraps the setting_main_bluetooth layout, binding a Switch, a RecyclerView, a ProgressBar and two
 * text views beneath a LinearLayout root. Both inflate overloads finish in bind, which looks up
 * the five children by id in a fixed order. It builds the binding only when all five exist, and
 * otherwise throws with the name of the first missing id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class SettingMainBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the platform Switch class, so bind requires the view with this id to be that type or a
   * subclass.
   */
  @NonNull
  public final Switch bluetoothONOFF;

  /**
   * Only the view reference is held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView bluetoothRecyclerView;

  @NonNull
  public final TextView img2btnStartScan;

  @NonNull
  public final ProgressBar progressScan;

  @NonNull
  public final TextView tvMainBluetooth;

  private SettingMainBluetoothBinding(@NonNull LinearLayout rootView,
      @NonNull Switch bluetoothONOFF, @NonNull RecyclerView bluetoothRecyclerView,
      @NonNull TextView img2btnStartScan, @NonNull ProgressBar progressScan,
      @NonNull TextView tvMainBluetooth) {
    this.rootView = rootView;
    this.bluetoothONOFF = bluetoothONOFF;
    this.bluetoothRecyclerView = bluetoothRecyclerView;
    this.img2btnStartScan = img2btnStartScan;
    this.progressScan = progressScan;
    this.tvMainBluetooth = tvMainBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMainBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does when attachToParent is true, and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.setting_main_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMainBluetoothBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are found by id below the root, while the root itself is taken by cast at
      // construction.
      id = R.id.bluetooth_ON_OFF;
      Switch bluetoothONOFF = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothONOFF == null) {
        break missingId;
      }

      id = R.id.bluetooth_recyclerView;
      RecyclerView bluetoothRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothRecyclerView == null) {
        break missingId;
      }

      id = R.id.img2btnStartScan;
      TextView img2btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (img2btnStartScan == null) {
        break missingId;
      }

      id = R.id.progress_scan;
      ProgressBar progressScan = ViewBindings.findChildViewById(rootView, id);
      if (progressScan == null) {
        break missingId;
      }

      id = R.id.tv_main_bluetooth;
      TextView tvMainBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBluetooth == null) {
        break missingId;
      }

      // The LinearLayout cast sits here, after the lookups, so a root of another type is detected
      // only when all five children were found.
      return new SettingMainBluetoothBinding((LinearLayout) rootView, bluetoothONOFF,
          bluetoothRecyclerView, img2btnStartScan, progressScan, tvMainBluetooth);
    }
    // For example, a layout lacking progress_scan but holding the three earlier views reports
    // progress_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
