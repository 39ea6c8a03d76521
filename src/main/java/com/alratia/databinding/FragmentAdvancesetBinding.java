/*
 * Binds the views of the fragment_advanceset layout to typed, final public fields, so callers
 * reach each FrameLayout, Switch, TextView and the plain View without their own findViewById
 * calls. Either inflate overload builds the view tree and hands it to bind. bind looks up every
 * child id in a fixed order and only then calls the private constructor, so an instance exists
 * only when all twenty-eight children were found. A missing child stops the lookup at that id and
 * throws a NullPointerException naming the resource. Instances hold no state beyond the view
 * references they were given.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class FragmentAdvancesetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eight FrameLayout children start here, each found by its own R.id in bind; the public fields
   * are final and set once by the constructor, so callers can read them but never rebind them.
   */
  @NonNull
  public final FrameLayout flContaineHangChaWaring;

  @NonNull
  public final FrameLayout flContaineHighSpeed;

  @NonNull
  public final FrameLayout flContaineWireSpeedPreset;

  @NonNull
  public final FrameLayout flDistanceOffset;

  @NonNull
  public final FrameLayout flPtzSet;

  @NonNull
  public final FrameLayout flRecodeSet;

  @NonNull
  public final FrameLayout flShowAlarmContain;

  @NonNull
  public final FrameLayout flWireAutoPut;

  /**
   * Eight Switch children; only the references are held, and no checked state is read or set in
   * this class.
   */
  @NonNull
  public final Switch swHangChaWarning;

  @NonNull
  public final Switch swHighSpeed;

  @NonNull
  public final Switch swMinorVideo;

  @NonNull
  public final Switch swPtzAutoSpeed;

  @NonNull
  public final Switch swShowAlarm;

  @NonNull
  public final Switch swWifiAutoConnect;

  @NonNull
  public final Switch swWireAutoPut;

  @NonNull
  public final Switch swWireSpeedPreset;

  /**
   * Eleven TextView children, looked up in bind in the same order as they are declared here.
   */
  @NonNull
  public final TextView tv2BtnDistancOffset;

  @NonNull
  public final TextView tv2BtnOsdSet;

  @NonNull
  public final TextView tv2BtnRecordSet;

  @NonNull
  public final TextView tvDistancOffset;

  @NonNull
  public final TextView tvHangChaWarning;

  @NonNull
  public final TextView tvHighSpeed;

  @NonNull
  public final TextView tvPtzSet;

  @NonNull
  public final TextView tvRecordSet;

  @NonNull
  public final TextView tvShowAlarm;

  @NonNull
  public final TextView tvWireAutoPut;

  @NonNull
  public final TextView tvWireSpeedPreset;

  /**
   * Declared as a plain View, so whatever view type carries R.id.view_center satisfies the lookup
   * without a narrowing cast.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor itself does no checks and just stores each reference.
   */
  private FragmentAdvancesetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContaineHangChaWaring, @NonNull FrameLayout flContaineHighSpeed,
      @NonNull FrameLayout flContaineWireSpeedPreset, @NonNull FrameLayout flDistanceOffset,
      @NonNull FrameLayout flPtzSet, @NonNull FrameLayout flRecodeSet,
      @NonNull FrameLayout flShowAlarmContain, @NonNull FrameLayout flWireAutoPut,
      @NonNull Switch swHangChaWarning, @NonNull Switch swHighSpeed, @NonNull Switch swMinorVideo,
      @NonNull Switch swPtzAutoSpeed, @NonNull Switch swShowAlarm,
      @NonNull Switch swWifiAutoConnect, @NonNull Switch swWireAutoPut,
      @NonNull Switch swWireSpeedPreset, @NonNull TextView tv2BtnDistancOffset,
      @NonNull TextView tv2BtnOsdSet, @NonNull TextView tv2BtnRecordSet,
      @NonNull TextView tvDistancOffset, @NonNull TextView tvHangChaWarning,
      @NonNull TextView tvHighSpeed, @NonNull TextView tvPtzSet, @NonNull TextView tvRecordSet,
      @NonNull TextView tvShowAlarm, @NonNull TextView tvWireAutoPut,
      @NonNull TextView tvWireSpeedPreset, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.flContaineHangChaWaring = flContaineHangChaWaring;
    this.flContaineHighSpeed = flContaineHighSpeed;
    this.flContaineWireSpeedPreset = flContaineWireSpeedPreset;
    this.flDistanceOffset = flDistanceOffset;
    this.flPtzSet = flPtzSet;
    this.flRecodeSet = flRecodeSet;
    this.flShowAlarmContain = flShowAlarmContain;
    this.flWireAutoPut = flWireAutoPut;
    this.swHangChaWarning = swHangChaWarning;
    this.swHighSpeed = swHighSpeed;
    this.swMinorVideo = swMinorVideo;
    this.swPtzAutoSpeed = swPtzAutoSpeed;
    this.swShowAlarm = swShowAlarm;
    this.swWifiAutoConnect = swWifiAutoConnect;
    this.swWireAutoPut = swWireAutoPut;
    this.swWireSpeedPreset = swWireSpeedPreset;
    this.tv2BtnDistancOffset = tv2BtnDistancOffset;
    this.tv2BtnOsdSet = tv2BtnOsdSet;
    this.tv2BtnRecordSet = tv2BtnRecordSet;
    this.tvDistancOffset = tvDistancOffset;
    this.tvHangChaWarning = tvHangChaWarning;
    this.tvHighSpeed = tvHighSpeed;
    this.tvPtzSet = tvPtzSet;
    this.tvRecordSet = tvRecordSet;
    this.tvShowAlarm = tvShowAlarm;
    this.tvWireAutoPut = tvWireAutoPut;
    this.tvWireSpeedPreset = tvWireSpeedPreset;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the LinearLayout handed in by bind, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to generate layout params from, so the root's
   * layout_ attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static FragmentAdvancesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it is then dereferenced to add
   * the root.
   */
  @NonNull
  public static FragmentAdvancesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params are generated from it, but attachToRoot is always false so
    // the returned view is the layout's own root rather than parent; bind needs that root for its
    // cast.
    View root = inflater.inflate(R.layout.fragment_advanceset, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so a bind that throws still leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view tree, not only one from inflate here. Each lookup result is assigned
   * to its declared field type, so a child with the right id but another class fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentAdvancesetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // For example, if only sw_highSpeed and tv_ptzSet were absent, the first nine lookups
      // succeed, id ends as R.id.sw_highSpeed, and tv_ptzSet is never reached, so only the first
      // missing id is reported.
      id = R.id.flContaine_hangChaWaring;
      FrameLayout flContaineHangChaWaring = ViewBindings.findChildViewById(rootView, id);
      if (flContaineHangChaWaring == null) {
        break missingId;
      }

      id = R.id.flContaine_highSpeed;
      FrameLayout flContaineHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (flContaineHighSpeed == null) {
        break missingId;
      }

      id = R.id.flContaine_wireSpeedPreset;
      FrameLayout flContaineWireSpeedPreset = ViewBindings.findChildViewById(rootView, id);
      if (flContaineWireSpeedPreset == null) {
        break missingId;
      }

      id = R.id.flDistanceOffset;
      FrameLayout flDistanceOffset = ViewBindings.findChildViewById(rootView, id);
      if (flDistanceOffset == null) {
        break missingId;
      }

      id = R.id.fl_ptzSet;
      FrameLayout flPtzSet = ViewBindings.findChildViewById(rootView, id);
      if (flPtzSet == null) {
        break missingId;
      }

      id = R.id.fl_recodeSet;
      FrameLayout flRecodeSet = ViewBindings.findChildViewById(rootView, id);
      if (flRecodeSet == null) {
        break missingId;
      }

      id = R.id.fl_showAlarmContain;
      FrameLayout flShowAlarmContain = ViewBindings.findChildViewById(rootView, id);
      if (flShowAlarmContain == null) {
        break missingId;
      }

      id = R.id.fl_wireAutoPut;
      FrameLayout flWireAutoPut = ViewBindings.findChildViewById(rootView, id);
      if (flWireAutoPut == null) {
        break missingId;
      }

      id = R.id.sw_hangChaWarning;
      Switch swHangChaWarning = ViewBindings.findChildViewById(rootView, id);
      if (swHangChaWarning == null) {
        break missingId;
      }

      id = R.id.sw_highSpeed;
      Switch swHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swHighSpeed == null) {
        break missingId;
      }

      id = R.id.sw_minorVideo;
      Switch swMinorVideo = ViewBindings.findChildViewById(rootView, id);
      if (swMinorVideo == null) {
        break missingId;
      }

      id = R.id.sw_ptzAutoSpeed;
      Switch swPtzAutoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swPtzAutoSpeed == null) {
        break missingId;
      }

      id = R.id.sw_showAlarm;
      Switch swShowAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swShowAlarm == null) {
        break missingId;
      }

      id = R.id.sw_wifiAutoConnect;
      Switch swWifiAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (swWifiAutoConnect == null) {
        break missingId;
      }

      id = R.id.sw_wireAutoPut;
      Switch swWireAutoPut = ViewBindings.findChildViewById(rootView, id);
      if (swWireAutoPut == null) {
        break missingId;
      }

      id = R.id.sw_wireSpeedPreset;
      Switch swWireSpeedPreset = ViewBindings.findChildViewById(rootView, id);
      if (swWireSpeedPreset == null) {
        break missingId;
      }

      id = R.id.tv2BtnDistancOffset;
      TextView tv2BtnDistancOffset = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnDistancOffset == null) {
        break missingId;
      }

      id = R.id.tv2Btn_osdSet;
      TextView tv2BtnOsdSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnOsdSet == null) {
        break missingId;
      }

      id = R.id.tv2Btn_recordSet;
      TextView tv2BtnRecordSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnRecordSet == null) {
        break missingId;
      }

      id = R.id.tvDistancOffset;
      TextView tvDistancOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvDistancOffset == null) {
        break missingId;
      }

      id = R.id.tv_hangChaWarning;
      TextView tvHangChaWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvHangChaWarning == null) {
        break missingId;
      }

      id = R.id.tv_highSpeed;
      TextView tvHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSpeed == null) {
        break missingId;
      }

      id = R.id.tv_ptzSet;
      TextView tvPtzSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzSet == null) {
        break missingId;
      }

      id = R.id.tv_recordSet;
      TextView tvRecordSet = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSet == null) {
        break missingId;
      }

      id = R.id.tv_showAlarm;
      TextView tvShowAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAlarm == null) {
        break missingId;
      }

      id = R.id.tv_wireAutoPut;
      TextView tvWireAutoPut = ViewBindings.findChildViewById(rootView, id);
      if (tvWireAutoPut == null) {
        break missingId;
      }

      id = R.id.tv_wireSpeedPreset;
      TextView tvWireSpeedPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvWireSpeedPreset == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned views; the cast needs the root itself
      // to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentAdvancesetBinding((LinearLayout) rootView, flContaineHangChaWaring,
          flContaineHighSpeed, flContaineWireSpeedPreset, flDistanceOffset, flPtzSet, flRecodeSet,
          flShowAlarmContain, flWireAutoPut, swHangChaWarning, swHighSpeed, swMinorVideo,
          swPtzAutoSpeed, swShowAlarm, swWifiAutoConnect, swWireAutoPut, swWireSpeedPreset,
          tv2BtnDistancOffset, tv2BtnOsdSet, tv2BtnRecordSet, tvDistancOffset, tvHangChaWarning,
          tvHighSpeed, tvPtzSet, tvRecordSet, tvShowAlarm, tvWireAutoPut, tvWireSpeedPreset,
          viewCenter);
    }
    // Only reached via break, so id holds the failing lookup's R.id; getResourceName turns it into
    // the package:type/entry form for the message, and itself throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull result of bind always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
