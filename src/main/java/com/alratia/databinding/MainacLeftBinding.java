/*
 * Binds the mainac_left layout: a ConstraintLayout root with nineteen required children. These are
 * four containers, two ImageViews, one plain View, ten TextViews and two MyCircleProgressView
 * instances, each kept in a final field. inflate builds the tree and passes it to bind. bind looks
 * up every child by id in declaration order, stops at the first missing one and throws with its
 * resource name; otherwise it passes all nineteen to the private constructor with the root.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.MyCircleProgressView;

public final class MainacLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout although the other three cl fields are ConstraintLayouts. The layout's
   * element must match, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clBatteryContains;

  @NonNull
  public final ConstraintLayout clSdStorageContains;

  @NonNull
  public final ConstraintLayout clTimeContains;

  @NonNull
  public final ConstraintLayout clUsbStorageContains;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgBatteryStatus;

  /**
   * Typed as plain View, so bind accepts any view type carrying the left_vv id.
   */
  @NonNull
  public final View leftVv;

  @NonNull
  public final TextView tvEeeYmd;

  @NonNull
  public final TextView tvSdStorageTitle1;

  @NonNull
  public final TextView tvSdStorageTitle2;

  @NonNull
  public final TextView tvSdStorgeNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleBattery;

  @NonNull
  public final TextView tvTitleCameraID;

  @NonNull
  public final TextView tvUsbStorageTitle1;

  @NonNull
  public final TextView tvUsbStorageTitle2;

  @NonNull
  public final TextView tvUsbStorgeNum;

  /**
   * Holds the app's MyCircleProgressView. As with every field, a layout element of another class
   * under this id fails the assignment in bind.
   */
  @NonNull
  public final MyCircleProgressView viewSdStorge;

  @NonNull
  public final MyCircleProgressView viewUsbStorge;

  /**
   * Every argument is positional and many share the TextView type. Swapping two in the call from
   * bind would compile yet wire the wrong views to the wrong fields.
   */
  private MainacLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBatteryContains, @NonNull ConstraintLayout clSdStorageContains,
      @NonNull ConstraintLayout clTimeContains, @NonNull ConstraintLayout clUsbStorageContains,
      @NonNull ImageView imgBattery, @NonNull ImageView imgBatteryStatus, @NonNull View leftVv,
      @NonNull TextView tvEeeYmd, @NonNull TextView tvSdStorageTitle1,
      @NonNull TextView tvSdStorageTitle2, @NonNull TextView tvSdStorgeNum, @NonNull TextView tvTime,
      @NonNull TextView tvTitleBattery, @NonNull TextView tvTitleCameraID,
      @NonNull TextView tvUsbStorageTitle1, @NonNull TextView tvUsbStorageTitle2,
      @NonNull TextView tvUsbStorgeNum, @NonNull MyCircleProgressView viewSdStorge,
      @NonNull MyCircleProgressView viewUsbStorge) {
    this.rootView = rootView;
    this.clBatteryContains = clBatteryContains;
    this.clSdStorageContains = clSdStorageContains;
    this.clTimeContains = clTimeContains;
    this.clUsbStorageContains = clUsbStorageContains;
    this.imgBattery = imgBattery;
    this.imgBatteryStatus = imgBatteryStatus;
    this.leftVv = leftVv;
    this.tvEeeYmd = tvEeeYmd;
    this.tvSdStorageTitle1 = tvSdStorageTitle1;
    this.tvSdStorageTitle2 = tvSdStorageTitle2;
    this.tvSdStorgeNum = tvSdStorgeNum;
    this.tvTime = tvTime;
    this.tvTitleBattery = tvTitleBattery;
    this.tvTitleCameraID = tvTitleCameraID;
    this.tvUsbStorageTitle1 = tvUsbStorageTitle1;
    this.tvUsbStorageTitle2 = tvUsbStorageTitle2;
    this.tvUsbStorgeNum = tvUsbStorgeNum;
    this.viewSdStorge = viewSdStorge;
    this.viewUsbStorge = viewUsbStorge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainacLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainacLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent gives layout params, attaching is left to
    // addView below, and that throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.mainac_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainacLeftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so a break leaves `id` naming the missing view. For
    // example, if both tvTime and viewUsbStorge are absent, tvTime is reported because it is
    // checked first.
    missingId: {
      id = R.id.clBatteryContains;
      LinearLayout clBatteryContains = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryContains == null) {
        break missingId;
      }

      id = R.id.clSdStorageContains;
      ConstraintLayout clSdStorageContains = ViewBindings.findChildViewById(rootView, id);
      if (clSdStorageContains == null) {
        break missingId;
      }

      id = R.id.clTimeContains;
      ConstraintLayout clTimeContains = ViewBindings.findChildViewById(rootView, id);
      if (clTimeContains == null) {
        break missingId;
      }

      id = R.id.clUsbStorageContains;
      ConstraintLayout clUsbStorageContains = ViewBindings.findChildViewById(rootView, id);
      if (clUsbStorageContains == null) {
        break missingId;
      }

      id = R.id.imgBattery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.imgBatteryStatus;
      ImageView imgBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryStatus == null) {
        break missingId;
      }

      id = R.id.left_vv;
      // Looked up as a View, so this step fails only when no view has the id at all.
      View leftVv = ViewBindings.findChildViewById(rootView, id);
      if (leftVv == null) {
        break missingId;
      }

      id = R.id.tvEeeYmd;
      TextView tvEeeYmd = ViewBindings.findChildViewById(rootView, id);
      if (tvEeeYmd == null) {
        break missingId;
      }

      id = R.id.tvSdStorageTitle1;
      TextView tvSdStorageTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSdStorageTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSdStorageTitle2;
      TextView tvSdStorageTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSdStorageTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSdStorgeNum;
      TextView tvSdStorgeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSdStorgeNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleBattery;
      TextView tvTitleBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBattery == null) {
        break missingId;
      }

      id = R.id.tvTitleCameraID;
      TextView tvTitleCameraID = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCameraID == null) {
        break missingId;
      }

      id = R.id.tvUsbStorageTitle1;
      TextView tvUsbStorageTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbStorageTitle1 == null) {
        break missingId;
      }

      id = R.id.tvUsbStorageTitle2;
      TextView tvUsbStorageTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbStorageTitle2 == null) {
        break missingId;
      }

      id = R.id.tvUsbStorgeNum;
      TextView tvUsbStorgeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbStorgeNum == null) {
        break missingId;
      }

      // The two MyCircleProgressView lookups come last. A missing one is reported only after all
      // seventeen earlier children were found.
      id = R.id.viewSdStorge;
      MyCircleProgressView viewSdStorge = ViewBindings.findChildViewById(rootView, id);
      if (viewSdStorge == null) {
        break missingId;
      }

      id = R.id.viewUsbStorge;
      MyCircleProgressView viewUsbStorge = ViewBindings.findChildViewById(rootView, id);
      if (viewUsbStorge == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MainacLeftBinding((ConstraintLayout) rootView, clBatteryContains,
          clSdStorageContains, clTimeContains, clUsbStorageContains, imgBattery, imgBatteryStatus,
          leftVv, tvEeeYmd, tvSdStorageTitle1, tvSdStorageTitle2, tvSdStorgeNum, tvTime,
          tvTitleBattery, tvTitleCameraID, tvUsbStorageTitle1, tvUsbStorageTitle2, tvUsbStorgeNum,
          viewSdStorge, viewUsbStorge);
    }
    // Reached only through a break. getResourceName gives the full resource name of the first id
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
