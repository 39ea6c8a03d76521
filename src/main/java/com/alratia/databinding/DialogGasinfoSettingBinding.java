/*
 * Binds the view tree of R.layout.dialog_gasinfo_setting to typed fields: a RelativeLayout root,
 * two TextViews, eight EditTexts, one ImageView and three LinearLayouts. The inflate overloads
 * create the tree and hand it to bind, which searches for the fourteen required children one by
 * one in declaration order. If every lookup succeeds, the private constructor captures them.
 * Otherwise the first absent id is turned into its resource name and thrown inside a
 * NullPointerException, so a layout lacking any of these ids can never produce a binding.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogGasinfoSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGasInfoSetCancel;

  @NonNull
  public final TextView btnGasInfoSetEnter;

  /**
   * Eight EditText fields follow; CO, H2s and O2 each have a Max and a Min field, while Ch4 and
   * Co2 have only a Max field.
   */
  @NonNull
  public final EditText etCOMaxSetting;

  @NonNull
  public final EditText etCOMinSetting;

  @NonNull
  public final EditText etCh4MaxSetting;

  @NonNull
  public final EditText etCo2MaxSetting;

  @NonNull
  public final EditText etH2sMaxSetting;

  @NonNull
  public final EditText etH2sMinSetting;

  @NonNull
  public final EditText etO2MaxSetting;

  @NonNull
  public final EditText etO2MinSetting;

  @NonNull
  public final ImageView imgCancelGasInfoSetting;

  /**
   * The three LinearLayout fields are exposed as containers; nothing in this class reads or
   * changes them.
   */
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llGasinfoSetting;

  @NonNull
  public final LinearLayout llTitleContainerSetting;

  /**
   * Only bind calls this constructor, so every argument has already been checked for null by the
   * time it is stored.
   */
  private DialogGasinfoSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGasInfoSetCancel, @NonNull TextView btnGasInfoSetEnter,
      @NonNull EditText etCOMaxSetting, @NonNull EditText etCOMinSetting,
      @NonNull EditText etCh4MaxSetting, @NonNull EditText etCo2MaxSetting,
      @NonNull EditText etH2sMaxSetting, @NonNull EditText etH2sMinSetting,
      @NonNull EditText etO2MaxSetting, @NonNull EditText etO2MinSetting,
      @NonNull ImageView imgCancelGasInfoSetting, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llGasinfoSetting,
      @NonNull LinearLayout llTitleContainerSetting) {
    this.rootView = rootView;
    this.btnGasInfoSetCancel = btnGasInfoSetCancel;
    this.btnGasInfoSetEnter = btnGasInfoSetEnter;
    this.etCOMaxSetting = etCOMaxSetting;
    this.etCOMinSetting = etCOMinSetting;
    this.etCh4MaxSetting = etCh4MaxSetting;
    this.etCo2MaxSetting = etCo2MaxSetting;
    this.etH2sMaxSetting = etH2sMaxSetting;
    this.etH2sMinSetting = etH2sMinSetting;
    this.etO2MaxSetting = etO2MaxSetting;
    this.etO2MinSetting = etO2MinSetting;
    this.imgCancelGasInfoSetting = imgCancelGasInfoSetting;
    this.llBtn = llBtn;
    this.llGasinfoSetting = llGasinfoSetting;
    this.llTitleContainerSetting = llTitleContainerSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static DialogGasinfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGasinfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false so it returns the layout's root, which bind
    // then casts; passing true would return parent instead. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gasinfo_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGasinfoSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the same order as the constructor parameters, and one failure skips all the
    // rest.
    missingId: {
      id = R.id.btn_gasInfo_set_cancel;
      TextView btnGasInfoSetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnGasInfoSetCancel == null) {
        break missingId;
      }

      id = R.id.btn_gasInfo_set_enter;
      TextView btnGasInfoSetEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnGasInfoSetEnter == null) {
        break missingId;
      }

      id = R.id.et_CO_max_setting;
      EditText etCOMaxSetting = ViewBindings.findChildViewById(rootView, id);
      if (etCOMaxSetting == null) {
        break missingId;
      }

      id = R.id.et_CO_min_setting;
      EditText etCOMinSetting = ViewBindings.findChildViewById(rootView, id);
      if (etCOMinSetting == null) {
        break missingId;
      }

      id = R.id.et_ch4_max_setting;
      EditText etCh4MaxSetting = ViewBindings.findChildViewById(rootView, id);
      if (etCh4MaxSetting == null) {
        break missingId;
      }

      id = R.id.et_co2_max_setting;
      EditText etCo2MaxSetting = ViewBindings.findChildViewById(rootView, id);
      if (etCo2MaxSetting == null) {
        break missingId;
      }

      id = R.id.et_h2s_max_setting;
      EditText etH2sMaxSetting = ViewBindings.findChildViewById(rootView, id);
      if (etH2sMaxSetting == null) {
        break missingId;
      }

      id = R.id.et_h2s_min_setting;
      EditText etH2sMinSetting = ViewBindings.findChildViewById(rootView, id);
      if (etH2sMinSetting == null) {
        break missingId;
      }

      id = R.id.et_o2_max_setting;
      EditText etO2MaxSetting = ViewBindings.findChildViewById(rootView, id);
      if (etO2MaxSetting == null) {
        break missingId;
      }

      id = R.id.et_o2_min_setting;
      EditText etO2MinSetting = ViewBindings.findChildViewById(rootView, id);
      if (etO2MinSetting == null) {
        break missingId;
      }

      id = R.id.img_cancel_gasInfo_setting;
      ImageView imgCancelGasInfoSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelGasInfoSetting == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_gasinfo_setting;
      LinearLayout llGasinfoSetting = ViewBindings.findChildViewById(rootView, id);
      if (llGasinfoSetting == null) {
        break missingId;
      }

      id = R.id.ll_titleContainer_setting;
      LinearLayout llTitleContainerSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainerSetting == null) {
        break missingId;
      }

      // Only reached when all fourteen locals are non-null; the cast throws ClassCastException if
      // the root view is not a RelativeLayout.
      return new DialogGasinfoSettingBinding((RelativeLayout) rootView, btnGasInfoSetCancel,
          btnGasInfoSetEnter, etCOMaxSetting, etCOMinSetting, etCh4MaxSetting, etCo2MaxSetting,
          etH2sMaxSetting, etH2sMinSetting, etO2MaxSetting, etO2MinSetting,
          imgCancelGasInfoSetting, llBtn, llGasinfoSetting, llTitleContainerSetting);
    }
    // Example: with et_h2s_min_setting absent, the eighth lookup breaks out, id holds
    // R.id.et_h2s_min_setting, and the six lookups after it are never tried. getResourceName turns
    // the id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a dedicated exception type, is what callers of bind must catch
    // if they want to handle a layout without these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
