/*
 * Wraps the dialogfragment_biaoding layout in an object whose final fields hold six buttons, two
 * switches and two LinearLayouts, each found once by id. inflate produces the view tree and passes
 * its root to bind. bind checks all ten ids in order and constructs the binding only if none is
 * missing; otherwise it throws, naming the first absent id. The root must be a LinearLayout, which
 * getRoot returns typed as such.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogfragmentBiaodingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; unlike the other fields it is private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button liftBiaodingMax;

  @NonNull
  public final Button liftBiaodingMin;

  @NonNull
  public final Switch liftBiaodingSwitch;

  @NonNull
  public final LinearLayout llPtzbiaodingContain1;

  @NonNull
  public final LinearLayout llPtzbiaodingContain2;

  @NonNull
  public final Switch ptzBiaodingSwitch;

  @NonNull
  public final Button ptzPitchMax;

  @NonNull
  public final Button ptzPitchMin;

  @NonNull
  public final Button ptzPitchZero;

  @NonNull
  public final Button ptzRotateZero;

  /**
   * Reached only from bind, after each of the ten lookups has returned a view.
   */
  private DialogfragmentBiaodingBinding(@NonNull LinearLayout rootView,
      @NonNull Button liftBiaodingMax, @NonNull Button liftBiaodingMin,
      @NonNull Switch liftBiaodingSwitch, @NonNull LinearLayout llPtzbiaodingContain1,
      @NonNull LinearLayout llPtzbiaodingContain2, @NonNull Switch ptzBiaodingSwitch,
      @NonNull Button ptzPitchMax, @NonNull Button ptzPitchMin, @NonNull Button ptzPitchZero,
      @NonNull Button ptzRotateZero) {
    this.rootView = rootView;
    this.liftBiaodingMax = liftBiaodingMax;
    this.liftBiaodingMin = liftBiaodingMin;
    this.liftBiaodingSwitch = liftBiaodingSwitch;
    this.llPtzbiaodingContain1 = llPtzbiaodingContain1;
    this.llPtzbiaodingContain2 = llPtzbiaodingContain2;
    this.ptzBiaodingSwitch = ptzBiaodingSwitch;
    this.ptzPitchMax = ptzPitchMax;
    this.ptzPitchMin = ptzPitchMin;
    this.ptzPitchZero = ptzPitchZero;
    this.ptzRotateZero = ptzRotateZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root carries no parent-generated
   * layout params.
   */
  @NonNull
  public static DialogfragmentBiaodingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with NullPointerException.
   */
  @NonNull
  public static DialogfragmentBiaodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout's root, not parent; addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.dialogfragment_biaoding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as every one of the ten ids exists below
   * rootView.
   */
  @NonNull
  public static DialogfragmentBiaodingBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup came back null, because each step assigns id
    // before it searches.
    int id;
    missingId: {
      id = R.id.lift_biaoding_max;
      Button liftBiaodingMax = ViewBindings.findChildViewById(rootView, id);
      if (liftBiaodingMax == null) {
        break missingId;
      }

      id = R.id.lift_biaoding_min;
      Button liftBiaodingMin = ViewBindings.findChildViewById(rootView, id);
      if (liftBiaodingMin == null) {
        break missingId;
      }

      // The lookup is generic, so the assignment to Switch casts the result; a view of another
      // type under this id throws ClassCastException rather than breaking out.
      id = R.id.lift_biaoding_switch;
      Switch liftBiaodingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liftBiaodingSwitch == null) {
        break missingId;
      }

      id = R.id.ll_ptzbiaodingContain1;
      LinearLayout llPtzbiaodingContain1 = ViewBindings.findChildViewById(rootView, id);
      if (llPtzbiaodingContain1 == null) {
        break missingId;
      }

      id = R.id.ll_ptzbiaodingContain2;
      LinearLayout llPtzbiaodingContain2 = ViewBindings.findChildViewById(rootView, id);
      if (llPtzbiaodingContain2 == null) {
        break missingId;
      }

      id = R.id.ptz_biaoding_switch;
      Switch ptzBiaodingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ptzBiaodingSwitch == null) {
        break missingId;
      }

      id = R.id.ptz_pitch_max;
      Button ptzPitchMax = ViewBindings.findChildViewById(rootView, id);
      if (ptzPitchMax == null) {
        break missingId;
      }

      id = R.id.ptz_pitch_min;
      Button ptzPitchMin = ViewBindings.findChildViewById(rootView, id);
      if (ptzPitchMin == null) {
        break missingId;
      }

      id = R.id.ptz_pitch_zero;
      Button ptzPitchZero = ViewBindings.findChildViewById(rootView, id);
      if (ptzPitchZero == null) {
        break missingId;
      }

      id = R.id.ptz_rotate_zero;
      Button ptzRotateZero = ViewBindings.findChildViewById(rootView, id);
      if (ptzRotateZero == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is some
      // other type.
      return new DialogfragmentBiaodingBinding((LinearLayout) rootView, liftBiaodingMax,
          liftBiaodingMin, liftBiaodingSwitch, llPtzbiaodingContain1, llPtzbiaodingContain2,
          ptzBiaodingSwitch, ptzPitchMax, ptzPitchMin, ptzPitchZero, ptzRotateZero);
    }
    // Only reached when a lookup returned null. A layout lacking ptz_rotate_zero, for example,
    // fails with NullPointerException whose message ends in "com.alratia:id/ptz_rotate_zero".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
