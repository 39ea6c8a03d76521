/*
 * Binds R.layout.dialog_input_deposition_design, rooted in a ConstraintLayout, to two EditTexts,
 * two LinearLayouts and two TextViews. Creating the tree through either inflate overload ends in
 * bind, which finds each of the six required children by id and builds the binding only if none is
 * missing. A missing id stops the search at once and is reported by resource name in a
 * NullPointerException.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogInputDepositionDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtDesignErrorNum;

  @NonNull
  public final EditText edtDesignNum;

  /**
   * llContainer and llContainer2 are held as plain references; this class does not touch their
   * contents.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv2BtnSure;

  private DialogInputDepositionDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtDesignErrorNum, @NonNull EditText edtDesignNum,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llContainer2,
      @NonNull TextView title, @NonNull TextView tv2BtnSure) {
    this.rootView = rootView;
    this.edtDesignErrorNum = edtDesignErrorNum;
    this.edtDesignNum = edtDesignNum;
    this.llContainer = llContainer;
    this.llContainer2 = llContainer2;
    this.title = title;
    this.tv2BtnSure = tv2BtnSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDepositionDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDepositionDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's root rather than parent; the manual
    // addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_deposition_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDepositionDesignBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The order of lookups decides which id is reported when several are missing:
    // edt_designErrorNum is checked first, tv2Btn_sure last.
    missingId: {
      id = R.id.edt_designErrorNum;
      EditText edtDesignErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (edtDesignErrorNum == null) {
        break missingId;
      }

      id = R.id.edt_designNum;
      EditText edtDesignNum = ViewBindings.findChildViewById(rootView, id);
      if (edtDesignNum == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_container2;
      LinearLayout llContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sure;
      TextView tv2BtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogInputDepositionDesignBinding((ConstraintLayout) rootView, edtDesignErrorNum,
          edtDesignNum, llContainer, llContainer2, title, tv2BtnSure);
    }
    // Example: if only title and tv2Btn_sure are absent, the fifth lookup fails first, so the
    // message names title alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
