/*
 * Binds the activity_main_easy layout under a RelativeLayout root. bind looks up its eleven
 * required children by id in a fixed order; these include buttons, a Spinner, a TextureView, two
 * TextViews and a StatusInfoView from an imported library. The first id not found ends the search
 * and is reported in a NullPointerException. Otherwise the binding is returned with every field
 * non-null.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

import org.jalrinix.easyipcamera.view.StatusInfoView;

public final class ActivityMainEasyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOrientation;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final Button btnSwitchCamera;

  /**
   * findChildViewById returns its result through an unchecked generic cast. If the view with this
   * id is some other class, the assignment in bind throws ClassCastException instead of reporting
   * a missing id.
   */
  @NonNull
  public final StatusInfoView dbgStatusInfo;

  @NonNull
  public final LinearLayout optionBarContainer;

  @NonNull
  public final Button pushScreen;

  @NonNull
  public final Spinner spnResolution;

  @NonNull
  public final TextureView svSurfaceview;

  @NonNull
  public final TextView txtRes;

  @NonNull
  public final TextView txtStreamAddress;

  private ActivityMainEasyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOrientation,
      @NonNull Button btnSetting, @NonNull Button btnSwitch, @NonNull Button btnSwitchCamera,
      @NonNull StatusInfoView dbgStatusInfo, @NonNull LinearLayout optionBarContainer,
      @NonNull Button pushScreen, @NonNull Spinner spnResolution, @NonNull TextureView svSurfaceview,
      @NonNull TextView txtRes, @NonNull TextView txtStreamAddress) {
    this.rootView = rootView;
    this.btnOrientation = btnOrientation;
    this.btnSetting = btnSetting;
    this.btnSwitch = btnSwitch;
    this.btnSwitchCamera = btnSwitchCamera;
    this.dbgStatusInfo = dbgStatusInfo;
    this.optionBarContainer = optionBarContainer;
    this.pushScreen = pushScreen;
    this.spnResolution = spnResolution;
    this.svSurfaceview = svSurfaceview;
    this.txtRes = txtRes;
    this.txtStreamAddress = txtStreamAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainEasyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot stays false so that bind receives this layout's own
    // RelativeLayout. Attaching to the parent happens on the next lines.
    View root = inflater.inflate(R.layout.activity_main_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainEasyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step pairs an id with the variable it fills. Changing the order only changes which
      // missing id is reported first, not the result when all are present.
      id = R.id.btn_orientation;
      Button btnOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnOrientation == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_switchCamera;
      Button btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.dbg_status_info;
      StatusInfoView dbgStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (dbgStatusInfo == null) {
        break missingId;
      }

      id = R.id.option_bar_container;
      LinearLayout optionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionBarContainer == null) {
        break missingId;
      }

      id = R.id.push_screen;
      Button pushScreen = ViewBindings.findChildViewById(rootView, id);
      if (pushScreen == null) {
        break missingId;
      }

      id = R.id.spn_resolution;
      Spinner spnResolution = ViewBindings.findChildViewById(rootView, id);
      if (spnResolution == null) {
        break missingId;
      }

      id = R.id.sv_surfaceview;
      // The declared type must match the layout: a view with this id that is not a TextureView
      // fails at this assignment, not at the null check.
      TextureView svSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (svSurfaceview == null) {
        break missingId;
      }

      id = R.id.txt_res;
      TextView txtRes = ViewBindings.findChildViewById(rootView, id);
      if (txtRes == null) {
        break missingId;
      }

      id = R.id.txt_stream_address;
      TextView txtStreamAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamAddress == null) {
        break missingId;
      }

      // Succeeds only when the layout's root element is a RelativeLayout.
      return new ActivityMainEasyBinding((RelativeLayout) rootView, btnOrientation, btnSetting,
          btnSwitch, btnSwitchCamera, dbgStatusInfo, optionBarContainer, pushScreen, spnResolution,
          svSurfaceview, txtRes, txtStreamAddress);
    }
    // id still holds the value set by the step that broke out. If only txt_res is absent, the
    // message ends with txt_res.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
