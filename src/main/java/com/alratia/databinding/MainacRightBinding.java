/*
 * Wraps the views of the mainac_right layout in one object, so callers reach each child through a
 * typed field instead of separate findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind, or a caller passes an already inflated root to bind directly. bind
 * looks up all twenty-five required children by id and stops at the first one that is absent by
 * throwing. Otherwise it passes the root and every child to the private constructor. The resulting
 * references stay fixed to the views found at bind time, even if the tree changes later.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and is
 * assigned exactly once there.
 */
public final class MainacRightBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the incoming
   * view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten ConstraintLayout fields from here on are container groups found by id under the root;
   * each is non-null once bind returns.
   */
  @NonNull
  public final ConstraintLayout clAbstandContain;

  @NonNull
  public final ConstraintLayout clAufnahmeContain;

  @NonNull
  public final ConstraintLayout clBtContain;

  @NonNull
  public final ConstraintLayout clLightContain;

  @NonNull
  public final ConstraintLayout clLightSondeContain;

  @NonNull
  public final ConstraintLayout clLogoContain;

  @NonNull
  public final ConstraintLayout clPositionContain;

  @NonNull
  public final ConstraintLayout clSondeContain;

  @NonNull
  public final ConstraintLayout clWifiBtContain;

  @NonNull
  public final ConstraintLayout clWifiContain;

  /**
   * Icon views; the binding only holds the references and sets no image itself.
   */
  @NonNull
  public final ImageView imgBluetooth;

  @NonNull
  public final ImageView imgHotspot;

  @NonNull
  public final ImageView imgLight2;

  @NonNull
  public final ImageView imgSonde2;

  @NonNull
  public final ImageView imgWifi;

  /**
   * Held as a plain View, so only View-level methods are available without a cast; its layout id
   * is left_vv, not leftVv.
   */
  @NonNull
  public final View leftVv;

  @NonNull
  public final TextView tvAbstand;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvLight2;

  @NonNull
  public final TextView tvPosition;

  /**
   * Three separate TextViews rather than one, so callers must update each of them on its own.
   */
  @NonNull
  public final TextView tvRecordTimeHH;

  @NonNull
  public final TextView tvRecordTimeMM;

  @NonNull
  public final TextView tvRecordTimeS;

  @NonNull
  public final TextView tvSonde2;

  @NonNull
  public final TextView tvWifi;

  /**
   * Only stores the references and does no lookup or check, so every non-null guarantee comes from
   * bind.
   */
  private MainacRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbstandContain, @NonNull ConstraintLayout clAufnahmeContain,
      @NonNull ConstraintLayout clBtContain, @NonNull ConstraintLayout clLightContain,
      @NonNull ConstraintLayout clLightSondeContain, @NonNull ConstraintLayout clLogoContain,
      @NonNull ConstraintLayout clPositionContain, @NonNull ConstraintLayout clSondeContain,
      @NonNull ConstraintLayout clWifiBtContain, @NonNull ConstraintLayout clWifiContain,
      @NonNull ImageView imgBluetooth, @NonNull ImageView imgHotspot, @NonNull ImageView imgLight2,
      @NonNull ImageView imgSonde2, @NonNull ImageView imgWifi, @NonNull View leftVv,
      @NonNull TextView tvAbstand, @NonNull TextView tvBluetooth, @NonNull TextView tvLight2,
      @NonNull TextView tvPosition, @NonNull TextView tvRecordTimeHH,
      @NonNull TextView tvRecordTimeMM, @NonNull TextView tvRecordTimeS, @NonNull TextView tvSonde2,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.clAbstandContain = clAbstandContain;
    this.clAufnahmeContain = clAufnahmeContain;
    this.clBtContain = clBtContain;
    this.clLightContain = clLightContain;
    this.clLightSondeContain = clLightSondeContain;
    this.clLogoContain = clLogoContain;
    this.clPositionContain = clPositionContain;
    this.clSondeContain = clSondeContain;
    this.clWifiBtContain = clWifiBtContain;
    this.clWifiContain = clWifiContain;
    this.imgBluetooth = imgBluetooth;
    this.imgHotspot = imgHotspot;
    this.imgLight2 = imgLight2;
    this.imgSonde2 = imgSonde2;
    this.imgWifi = imgWifi;
    this.leftVv = leftVv;
    this.tvAbstand = tvAbstand;
    this.tvBluetooth = tvBluetooth;
    this.tvLight2 = tvLight2;
    this.tvPosition = tvPosition;
    this.tvRecordTimeHH = tvRecordTimeHH;
    this.tvRecordTimeMM = tvRecordTimeMM;
    this.tvRecordTimeS = tvRecordTimeS;
    this.tvSonde2 = tvSonde2;
    this.tvWifi = tvWifi;
  }

  /**
   * Returns the same ConstraintLayout that was cast in bind, the view a caller attaches to a
   * window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MainacRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static MainacRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without attaching it; attaching is the separate step below.
    View root = inflater.inflate(R.layout.mainac_right, parent, false);
    // Adds the root as the last child of parent; with false the root stays detached and the caller
    // decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout; a missing child gives NullPointerException,
   * and a root that is not a ConstraintLayout gives ClassCastException, but only once all lookups
   * have passed.
   */
  @NonNull
  public static MainacRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw, and a full pass leaves it
    // only through the return, so the throw runs only on failure.
    missingId: {
      id = R.id.clAbstandContain;
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      ConstraintLayout clAbstandContain = ViewBindings.findChildViewById(rootView, id);
      if (clAbstandContain == null) {
        break missingId;
      }

      id = R.id.clAufnahmeContain;
      ConstraintLayout clAufnahmeContain = ViewBindings.findChildViewById(rootView, id);
      if (clAufnahmeContain == null) {
        break missingId;
      }

      id = R.id.clBtContain;
      ConstraintLayout clBtContain = ViewBindings.findChildViewById(rootView, id);
      if (clBtContain == null) {
        break missingId;
      }

      id = R.id.clLightContain;
      ConstraintLayout clLightContain = ViewBindings.findChildViewById(rootView, id);
      if (clLightContain == null) {
        break missingId;
      }

      id = R.id.clLightSondeContain;
      ConstraintLayout clLightSondeContain = ViewBindings.findChildViewById(rootView, id);
      if (clLightSondeContain == null) {
        break missingId;
      }

      id = R.id.clLogoContain;
      ConstraintLayout clLogoContain = ViewBindings.findChildViewById(rootView, id);
      if (clLogoContain == null) {
        break missingId;
      }

      id = R.id.clPositionContain;
      ConstraintLayout clPositionContain = ViewBindings.findChildViewById(rootView, id);
      if (clPositionContain == null) {
        break missingId;
      }

      id = R.id.clSondeContain;
      ConstraintLayout clSondeContain = ViewBindings.findChildViewById(rootView, id);
      if (clSondeContain == null) {
        break missingId;
      }

      id = R.id.clWifiBtContain;
      ConstraintLayout clWifiBtContain = ViewBindings.findChildViewById(rootView, id);
      if (clWifiBtContain == null) {
        break missingId;
      }

      id = R.id.clWifiContain;
      ConstraintLayout clWifiContain = ViewBindings.findChildViewById(rootView, id);
      if (clWifiContain == null) {
        break missingId;
      }

      id = R.id.imgBluetooth;
      ImageView imgBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgBluetooth == null) {
        break missingId;
      }

      id = R.id.imgHotspot;
      ImageView imgHotspot = ViewBindings.findChildViewById(rootView, id);
      if (imgHotspot == null) {
        break missingId;
      }

      id = R.id.imgLight2;
      ImageView imgLight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLight2 == null) {
        break missingId;
      }

      id = R.id.imgSonde2;
      ImageView imgSonde2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSonde2 == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      // The resource id is left_vv while the field is leftVv, so searching the layout for the
      // field name will not find it.
      id = R.id.left_vv;
      View leftVv = ViewBindings.findChildViewById(rootView, id);
      if (leftVv == null) {
        break missingId;
      }

      id = R.id.tvAbstand;
      TextView tvAbstand = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstand == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tvLight2;
      TextView tvLight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight2 == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeHH;
      TextView tvRecordTimeHH = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeHH == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeMM;
      TextView tvRecordTimeMM = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeMM == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeS;
      TextView tvRecordTimeS = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeS == null) {
        break missingId;
      }

      id = R.id.tvSonde2;
      TextView tvSonde2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSonde2 == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type that also lacks a child
      // reports the missing child first.
      return new MainacRightBinding((ConstraintLayout) rootView, clAbstandContain,
          clAufnahmeContain, clBtContain, clLightContain, clLightSondeContain, clLogoContain,
          clPositionContain, clSondeContain, clWifiBtContain, clWifiContain, imgBluetooth, imgHotspot,
          imgLight2, imgSonde2, imgWifi, leftVv, tvAbstand, tvBluetooth, tvLight2, tvPosition,
          tvRecordTimeHH, tvRecordTimeMM, tvRecordTimeS, tvSonde2, tvWifi);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // clAbstandContain is found but clAufnahmeContain is not, id still holds
    // R.id.clAufnahmeContain and that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that handle
    // this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
