/*
 * Gives typed, non-null references to the fourteen required views of the
 * setting_main_wifi_connect_app layout, under a ConstraintLayout root: two buttons, two edit
 * texts, three image views, one switch, three text views and three container layouts. inflate
 * creates the view tree and delegates to bind, which resolves each id in a fixed order and stops
 * at the first one not found. All fields are final and set once in the private constructor, so a
 * binding stays tied to the tree it was made from.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class SettingMainWifiConnectAppBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clLetBox;

  @NonNull
  public final ConstraintLayout clRightBox;

  @NonNull
  public final EditText edPasswordValue;

  @NonNull
  public final EditText edSSidValue;

  @NonNull
  public final ImageView img2btnDefault;

  @NonNull
  public final ImageView img2btnStandard;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final LinearLayout llConnectTitleView;

  @NonNull
  public final TextView tvMainWifi;

  @NonNull
  public final TextView tvPasswordName;

  /**
   * Typed as android.widget.Switch, so the layout's view with id wlan_ON_OFF must be that class or
   * a subclass, or the generic lookup in bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final Switch wlanONOFF;

  @NonNull
  public final TextView wrapContent;

  /**
   * Private; the only caller is bind, after every argument has been found non-null.
   */
  private SettingMainWifiConnectAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull ConstraintLayout clLetBox,
      @NonNull ConstraintLayout clRightBox, @NonNull EditText edPasswordValue,
      @NonNull EditText edSSidValue, @NonNull ImageView img2btnDefault,
      @NonNull ImageView img2btnStandard, @NonNull ImageView imgQRCode,
      @NonNull LinearLayout llConnectTitleView, @NonNull TextView tvMainWifi,
      @NonNull TextView tvPasswordName, @NonNull Switch wlanONOFF, @NonNull TextView wrapContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.clLetBox = clLetBox;
    this.clRightBox = clRightBox;
    this.edPasswordValue = edPasswordValue;
    this.edSSidValue = edSSidValue;
    this.img2btnDefault = img2btnDefault;
    this.img2btnStandard = img2btnStandard;
    this.imgQRCode = imgQRCode;
    this.llConnectTitleView = llConnectTitleView;
    this.tvMainWifi = tvMainWifi;
    this.tvPasswordName = tvPasswordName;
    this.wlanONOFF = wlanONOFF;
    this.wrapContent = wrapContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMainWifiConnectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainWifiConnectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutParams come from parent while attaching stays
    // under this method's control; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.setting_main_wifi_connect_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMainWifiConnectAppBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it holds the id of the view that
    // was missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw after the
    // block.
    missingId: {
      id = R.id.btn_cancel;
      // Each lookup searches only below rootView; the inferred generic type casts the result to
      // the field's widget type.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }
      id = R.id.cl_letBox;
      ConstraintLayout clLetBox = ViewBindings.findChildViewById(rootView, id);
      if (clLetBox == null) {
        break missingId;
      }
      id = R.id.cl_rightBox;
      ConstraintLayout clRightBox = ViewBindings.findChildViewById(rootView, id);
      if (clRightBox == null) {
        break missingId;
      }
      id = R.id.ed_PasswordValue;
      EditText edPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordValue == null) {
        break missingId;
      }
      id = R.id.ed_SSidValue;
      EditText edSSidValue = ViewBindings.findChildViewById(rootView, id);
      if (edSSidValue == null) {
        break missingId;
      }
      id = R.id.img2btnDefault;
      ImageView img2btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (img2btnDefault == null) {
        break missingId;
      }
      id = R.id.img2btnStandard;
      ImageView img2btnStandard = ViewBindings.findChildViewById(rootView, id);
      if (img2btnStandard == null) {
        break missingId;
      }
      id = R.id.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }
      id = R.id.ll_connectTitleView;
      LinearLayout llConnectTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llConnectTitleView == null) {
        break missingId;
      }
      id = R.id.tv_main_wifi;
      TextView tvMainWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWifi == null) {
        break missingId;
      }
      id = R.id.tv_PasswordName;
      TextView tvPasswordName = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordName == null) {
        break missingId;
      }
      id = R.id.wlan_ON_OFF;
      Switch wlanONOFF = ViewBindings.findChildViewById(rootView, id);
      if (wlanONOFF == null) {
        break missingId;
      }
      id = R.id.wrap_content;
      TextView wrapContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapContent == null) {
        break missingId;
      }
      // Reached only if all fourteen lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SettingMainWifiConnectAppBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          clLetBox, clRightBox, edPasswordValue, edSSidValue, img2btnDefault, img2btnStandard,
          imgQRCode, llConnectTitleView, tvMainWifi, tvPasswordName, wlanONOFF, wrapContent);
    }
    // Example: with every view present except img2btnStandard, id equals R.id.img2btnStandard, and
    // the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
