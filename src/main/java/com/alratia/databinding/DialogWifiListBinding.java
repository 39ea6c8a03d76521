/*
 * Binds the views of the dialog_wifi_list layout to typed final fields, so callers reach each one
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up fourteen child ids in a fixed order and only then calls the private constructor.
 * Callers that already hold an inflated tree can call bind directly. A binding is built only when
 * every lookup succeeds, so none of its fields is null. The root must be a RelativeLayout for the
 * cast in bind to pass.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogWifiListBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot; every public field below is a view
   * found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancelOsd;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgPictures;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final RecyclerView recyWifiList;

  @NonNull
  public final RelativeLayout rlWifiListContainer;

  @NonNull
  public final TextView tv2BtnConnect;

  @NonNull
  public final TextView tv2BtnRefersh;

  @NonNull
  public final TextView tvNoDevice;

  /**
   * Private, so instances come only from bind after all fourteen lookups returned non-null views;
   * it stores the references and checks nothing itself.
   */
  private DialogWifiListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancelOsd, @NonNull ImageView imgExit, @NonNull ImageView imgMain,
      @NonNull ImageView imgPictures, @NonNull ImageView imgReport, @NonNull ImageView imgVideo,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTitleContainer, @NonNull RecyclerView recyWifiList,
      @NonNull RelativeLayout rlWifiListContainer, @NonNull TextView tv2BtnConnect,
      @NonNull TextView tv2BtnRefersh, @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.imgCancelOsd = imgCancelOsd;
    this.imgExit = imgExit;
    this.imgMain = imgMain;
    this.imgPictures = imgPictures;
    this.imgReport = imgReport;
    this.imgVideo = imgVideo;
    this.llBtnContainer = llBtnContainer;
    this.llContainer = llContainer;
    this.llTitleContainer = llTitleContainer;
    this.recyWifiList = recyWifiList;
    this.rlWifiListContainer = rlWifiListContainer;
    this.tv2BtnConnect = tv2BtnConnect;
    this.tv2BtnRefersh = tv2BtnRefersh;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
   * one and stays detached until the caller adds it.
   */
  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is attached with
   * parent.addView.
   */
  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is the view bind expects; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiListBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so after a break id names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and the first null ends the search, e.g. with both img_report
    // and tv_noDevice absent only img_report is reported; the block ends in a return, so code
    // after it runs only on a break.
    missingId: {
      id = R.id.img_cancelOsd;
      ImageView imgCancelOsd = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelOsd == null) {
        break missingId;
      }

      id = R.id.img_exit;
      ImageView imgExit = ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_pictures;
      ImageView imgPictures = ViewBindings.findChildViewById(rootView, id);
      if (imgPictures == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.ll_btnContainer;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_titleContainer;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.recy_wifiList;
      RecyclerView recyWifiList = ViewBindings.findChildViewById(rootView, id);
      if (recyWifiList == null) {
        break missingId;
      }

      id = R.id.rl_wifiListContainer;
      RelativeLayout rlWifiListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiListContainer == null) {
        break missingId;
      }

      id = R.id.tv2Btn_connect;
      TextView tv2BtnConnect = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnConnect == null) {
        break missingId;
      }

      id = R.id.tv2Btn_refersh;
      TextView tv2BtnRefersh = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnRefersh == null) {
        break missingId;
      }

      id = R.id.tv_noDevice;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // every child was found.
      return new DialogWifiListBinding((RelativeLayout) rootView, imgCancelOsd, imgExit, imgMain,
          imgPictures, imgReport, imgVideo, llBtnContainer, llContainer, llTitleContainer,
          recyWifiList, rlWifiListContainer, tv2BtnConnect, tv2BtnRefersh, tvNoDevice);
    }
    // Reached only through a break. The numeric id becomes its resource name in the
    // "package:id/entry" form, e.g. "com.alratia:id/tv_noDevice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
