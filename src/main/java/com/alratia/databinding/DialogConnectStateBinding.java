/*
 * Binds the dialog_connect_state layout: a RelativeLayout root holding six ImageViews and three
 * LinearLayouts, ll_far_light, ll_lift and ll_ptz. inflate always routes through bind. bind
 * resolves all nine children in a fixed order before calling the private constructor. The first
 * absent id ends the lookup with an exception that names it. All nine views are required, so a
 * binding exists only when the layout has every one of them.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * 连接状态
 */
public final class DialogConnectStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 底座是否连接
   */
  @NonNull
  public final ImageView imgBaseDevicConnectState;

  /**
   * Found under the id img_cancelOsd. The id dialog_authority_state uses carries the same name,
   * but each binding searches only its own root.
   */
  @NonNull
  public final ImageView imgCancelOsd;

  /**
   * 设备车是否连接
   */
  @NonNull
  public final ImageView imgDeviceCarConnectState;

  /**
   * ll_far_light, ll_lift and ll_ptz are required like the image views. However they are shown or
   * hidden later, the views themselves must exist in the layout.
   */
  @NonNull
  public final ImageView imgFarLightConnectState;

  @NonNull
  public final ImageView imgLiftConnectState;

  @NonNull
  public final ImageView imgPtzConnectState;

  @NonNull
  public final LinearLayout llFarLight;

  @NonNull
  public final LinearLayout llLift;

  @NonNull
  public final LinearLayout llPtz;

  private DialogConnectStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBaseDevicConnectState, @NonNull ImageView imgCancelOsd,
      @NonNull ImageView imgDeviceCarConnectState, @NonNull ImageView imgFarLightConnectState,
      @NonNull ImageView imgLiftConnectState, @NonNull ImageView imgPtzConnectState,
      @NonNull LinearLayout llFarLight, @NonNull LinearLayout llLift, @NonNull LinearLayout llPtz) {
    this.rootView = rootView;
    this.imgBaseDevicConnectState = imgBaseDevicConnectState;
    this.imgCancelOsd = imgCancelOsd;
    this.imgDeviceCarConnectState = imgDeviceCarConnectState;
    this.imgFarLightConnectState = imgFarLightConnectState;
    this.imgLiftConnectState = imgLiftConnectState;
    this.imgPtzConnectState = imgPtzConnectState;
    this.llFarLight = llFarLight;
    this.llLift = llLift;
    this.llPtz = llPtz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connect_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Nine lookups follow, each overwriting id before it searches. For example, if everything up
      // to img_liftConnectState exists but img_ptzConnectState does not, id holds
      // R.id.img_ptzConnectState at the break. The three LinearLayouts are then never searched.
      id = R.id.img_baseDevicConnectState;
      ImageView imgBaseDevicConnectState = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseDevicConnectState == null) {
        break missingId;
      }

      id = R.id.img_cancelOsd;
      ImageView imgCancelOsd = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelOsd == null) {
        break missingId;
      }

      id = R.id.img_deviceCarConnectState;
      ImageView imgDeviceCarConnectState = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceCarConnectState == null) {
        break missingId;
      }

      id = R.id.img_farLightConnectState;
      ImageView imgFarLightConnectState = ViewBindings.findChildViewById(rootView, id);
      if (imgFarLightConnectState == null) {
        break missingId;
      }

      id = R.id.img_liftConnectState;
      ImageView imgLiftConnectState = ViewBindings.findChildViewById(rootView, id);
      if (imgLiftConnectState == null) {
        break missingId;
      }

      id = R.id.img_ptzConnectState;
      ImageView imgPtzConnectState = ViewBindings.findChildViewById(rootView, id);
      if (imgPtzConnectState == null) {
        break missingId;
      }

      id = R.id.ll_far_light;
      LinearLayout llFarLight = ViewBindings.findChildViewById(rootView, id);
      if (llFarLight == null) {
        break missingId;
      }

      id = R.id.ll_lift;
      LinearLayout llLift = ViewBindings.findChildViewById(rootView, id);
      if (llLift == null) {
        break missingId;
      }

      id = R.id.ll_ptz;
      LinearLayout llPtz = ViewBindings.findChildViewById(rootView, id);
      if (llPtz == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list exactly. Six ImageView
      // parameters sit side by side, so swapping two of them would compile but bind the wrong
      // views.
      return new DialogConnectStateBinding((RelativeLayout) rootView, imgBaseDevicConnectState,
          imgCancelOsd, imgDeviceCarConnectState, imgFarLightConnectState, imgLiftConnectState,
          imgPtzConnectState, llFarLight, llLift, llPtz);
    }
    // The labeled block is left only through a break, so this line runs only on a failed lookup,
    // with id set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
