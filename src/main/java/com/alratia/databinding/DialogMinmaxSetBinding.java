/*
 * Inflates or wraps the dialog_minmax_set layout and gives typed access to its RelativeLayout root
 * and six child views: two EditTexts, one ImageView and three TextViews. Both inflate methods end
 * in bind, which resolves every view by ID before the private constructor stores them. So any
 * instance holds all six views, or none is made.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogMinmaxSetBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a RelativeLayout for callers that need the whole tree, for
   * example to set it as a dialog's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtMaxValue;

  @NonNull
  public final EditText edtMinValue;

  @NonNull
  public final ImageView imgCancelValueSet;

  @NonNull
  public final TextView tv2BtnMinMaxValueSet;

  @NonNull
  public final TextView tvTitleValueSet;

  @NonNull
  public final TextView tvUnitOfvalue;

  /**
   * Only bind calls this, after all six lookups returned views; no null checks are repeated here.
   */
  private DialogMinmaxSetBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtMaxValue,
      @NonNull EditText edtMinValue, @NonNull ImageView imgCancelValueSet,
      @NonNull TextView tv2BtnMinMaxValueSet, @NonNull TextView tvTitleValueSet,
      @NonNull TextView tvUnitOfvalue) {
    this.rootView = rootView;
    this.edtMaxValue = edtMaxValue;
    this.edtMinValue = edtMinValue;
    this.imgCancelValueSet = imgCancelValueSet;
    this.tv2BtnMinMaxValueSet = tv2BtnMinMaxValueSet;
    this.tvTitleValueSet = tvTitleValueSet;
    this.tvUnitOfvalue = tvUnitOfvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinmaxSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinmaxSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflate returns the inflated root itself. Attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.dialog_minmax_set, parent, false);
    // This branch needs a non-null parent; with a null parent and true it fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinmaxSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from inside this block skips the constructor call. id then holds the ID that was
    // being looked up, and the lines after the block use it for the error.
    missingId: {
      id = R.id.edt_maxValue;
      EditText edtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxValue == null) {
        break missingId;
      }

      id = R.id.edt_minValue;
      EditText edtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (edtMinValue == null) {
        break missingId;
      }

      id = R.id.img_cancelValueSet;
      // The result is cast to the type of the variable. A view that has this ID but is not an
      // ImageView throws ClassCastException at this line rather than causing a break.
      ImageView imgCancelValueSet = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelValueSet == null) {
        break missingId;
      }

      id = R.id.tv2Btn_minMaxValueSet;
      TextView tv2BtnMinMaxValueSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnMinMaxValueSet == null) {
        break missingId;
      }

      id = R.id.tv_titleValueSet;
      TextView tvTitleValueSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValueSet == null) {
        break missingId;
      }

      id = R.id.tv_unitOfvalue;
      TextView tvUnitOfvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOfvalue == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout, even when all six IDs
      // were found.
      return new DialogMinmaxSetBinding((RelativeLayout) rootView, edtMaxValue, edtMinValue,
          imgCancelValueSet, tv2BtnMinMaxValueSet, tvTitleValueSet, tvUnitOfvalue);
    }
    // Only the first missing ID is reported: e.g. if both edt_minValue and tv_unitOfvalue are
    // absent, the message names edt_minValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
