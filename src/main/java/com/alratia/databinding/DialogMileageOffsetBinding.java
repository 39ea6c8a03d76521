/*
 * Inflates or wraps the dialog_mileage_offset layout and keeps direct, typed references to its
 * RelativeLayout root and ten child views: four EditTexts, three Switches and three TextViews.
 * Callers use one of the two inflate methods, or bind on a view that is already inflated. Both
 * inflate paths end in bind, which looks up every view by ID and only then calls the private
 * constructor. An instance is therefore never built with a view missing, and its final fields tie
 * it to the one view tree it came from.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogMileageOffsetBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtBaseDevideLength;

  @NonNull
  public final EditText edtOffsetNum;

  @NonNull
  public final EditText edtPipeRadius;

  @NonNull
  public final EditText edtVisualSense;

  @NonNull
  public final Switch swJimiclear;

  @NonNull
  public final Switch switchMakeUp;

  @NonNull
  public final Switch switchOffset;

  @NonNull
  public final TextView tv2BtnMiLeagePreSet;

  @NonNull
  public final TextView tvOffsetF;

  @NonNull
  public final TextView tvOffsetS;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; it just
   * stores the references and does no checks of its own.
   */
  private DialogMileageOffsetBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtBaseDevideLength, @NonNull EditText edtOffsetNum,
      @NonNull EditText edtPipeRadius, @NonNull EditText edtVisualSense,
      @NonNull Switch swJimiclear, @NonNull Switch switchMakeUp, @NonNull Switch switchOffset,
      @NonNull TextView tv2BtnMiLeagePreSet, @NonNull TextView tvOffsetF,
      @NonNull TextView tvOffsetS) {
    this.rootView = rootView;
    this.edtBaseDevideLength = edtBaseDevideLength;
    this.edtOffsetNum = edtOffsetNum;
    this.edtPipeRadius = edtPipeRadius;
    this.edtVisualSense = edtVisualSense;
    this.swJimiclear = swJimiclear;
    this.switchMakeUp = switchMakeUp;
    this.switchOffset = switchOffset;
    this.tv2BtnMiLeagePreSet = tv2BtnMiLeagePreSet;
    this.tvOffsetF = tvOffsetF;
    this.tvOffsetS = tvOffsetS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMileageOffsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMileageOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent. The parent is still used to build layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_mileage_offset, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMileageOffsetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found, in the order listed below; views after it are not checked.
    missingId: {
      id = R.id.edt_baseDevideLength;
      // findChildViewById searches the views below rootView and yields null when no view has this
      // ID or rootView is not a ViewGroup.
      EditText edtBaseDevideLength = ViewBindings.findChildViewById(rootView, id);
      if (edtBaseDevideLength == null) {
        break missingId;
      }

      id = R.id.edt_offsetNum;
      EditText edtOffsetNum = ViewBindings.findChildViewById(rootView, id);
      if (edtOffsetNum == null) {
        break missingId;
      }

      id = R.id.edt_pipeRadius;
      EditText edtPipeRadius = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeRadius == null) {
        break missingId;
      }

      id = R.id.edt_visualSense;
      EditText edtVisualSense = ViewBindings.findChildViewById(rootView, id);
      if (edtVisualSense == null) {
        break missingId;
      }

      id = R.id.sw_jimiclear;
      Switch swJimiclear = ViewBindings.findChildViewById(rootView, id);
      if (swJimiclear == null) {
        break missingId;
      }

      id = R.id.switch_makeUp;
      Switch switchMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (switchMakeUp == null) {
        break missingId;
      }

      id = R.id.switch_offset;
      Switch switchOffset = ViewBindings.findChildViewById(rootView, id);
      if (switchOffset == null) {
        break missingId;
      }

      id = R.id.tv2Btn_miLeagePreSet;
      TextView tv2BtnMiLeagePreSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnMiLeagePreSet == null) {
        break missingId;
      }

      id = R.id.tvOffsetF;
      TextView tvOffsetF = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetF == null) {
        break missingId;
      }

      id = R.id.tvOffsetS;
      TextView tvOffsetS = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetS == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a view of any other kind that
      // still holds all ten IDs ends in ClassCastException here.
      return new DialogMileageOffsetBinding((RelativeLayout) rootView, edtBaseDevideLength,
          edtOffsetNum, edtPipeRadius, edtVisualSense, swJimiclear, switchMakeUp, switchOffset,
          tv2BtnMiLeagePreSet, tvOffsetF, tvOffsetS);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, e.g.
    // com.alratia:id/edt_offsetNum when that view was the first missing, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract: callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
