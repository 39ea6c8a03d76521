/*
 * Wraps the item_wifi_list layout: a FrameLayout root holding one ImageView, one LinearLayout, two
 * TextViews and one RelativeLayout, each exposed as a final field. inflate builds the tree and
 * hands it to bind. bind resolves the five children by id in a fixed order and throws on the first
 * one that is absent, naming its resource.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class ItemWifiListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgWifiSignal;

  /**
   * Despite its tv prefix this field holds a LinearLayout. bind assigns the lookup to a
   * LinearLayout, so a view of another type with this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvSignWifiLisItem;

  @NonNull
  public final TextView tvSsidWifiLisItem;

  @NonNull
  public final TextView tvStateWifiLisItem;

  @NonNull
  public final RelativeLayout wifiItemContainer;

  private ItemWifiListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgWifiSignal,
      @NonNull LinearLayout tvSignWifiLisItem, @NonNull TextView tvSsidWifiLisItem,
      @NonNull TextView tvStateWifiLisItem, @NonNull RelativeLayout wifiItemContainer) {
    this.rootView = rootView;
    this.imgWifiSignal = imgWifiSignal;
    this.tvSignWifiLisItem = tvSignWifiLisItem;
    this.tvSsidWifiLisItem = tvSsidWifiLisItem;
    this.tvStateWifiLisItem = tvStateWifiLisItem;
    this.wifiItemContainer = wifiItemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params. Attaching happens in the
    // addView below, and that throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order from img_wifiSignal to wifiItem_container. If several are
    // missing, only the first one checked is reported.
    missingId: {
      id = R.id.img_wifiSignal;
      ImageView imgWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiSignal == null) {
        break missingId;
      }

      id = R.id.tv_sign_wifiLisItem;
      LinearLayout tvSignWifiLisItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSignWifiLisItem == null) {
        break missingId;
      }

      id = R.id.tv_ssid_wifiLisItem;
      TextView tvSsidWifiLisItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSsidWifiLisItem == null) {
        break missingId;
      }

      id = R.id.tv_state_wifiLisItem;
      TextView tvStateWifiLisItem = ViewBindings.findChildViewById(rootView, id);
      if (tvStateWifiLisItem == null) {
        break missingId;
      }

      id = R.id.wifiItem_container;
      RelativeLayout wifiItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiItemContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemWifiListBinding((FrameLayout) rootView, imgWifiSignal, tvSignWifiLisItem,
          tvSsidWifiLisItem, tvStateWifiLisItem, wifiItemContainer);
    }
    // Runs only after a break, with `id` still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
