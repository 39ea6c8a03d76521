/*
 * Binds the record_bantou_place_info layout to two EditTexts and two MySpinner views under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the four ids one by one.
 * If one is missing it throws a NullPointerException naming the first such id; otherwise it builds
 * an immutable binding whose fields are never null.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.MySpinner;

public final class RecordBantouPlaceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPlaceImportance;

  @NonNull
  public final EditText edtSoidInfluence;

  @NonNull
  public final MySpinner mSpPlaceImportance;

  @NonNull
  public final MySpinner mspSoidInfluence;

  private RecordBantouPlaceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPlaceImportance, @NonNull EditText edtSoidInfluence,
      @NonNull MySpinner mSpPlaceImportance, @NonNull MySpinner mspSoidInfluence) {
    this.rootView = rootView;
    this.edtPlaceImportance = edtPlaceImportance;
    this.edtSoidInfluence = edtSoidInfluence;
    this.mSpPlaceImportance = mSpPlaceImportance;
    this.mspSoidInfluence = mspSoidInfluence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouPlaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's LinearLayout, which is the view
    // bind expects. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.record_bantou_place_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouPlaceInfoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id still set.
    int id;
    missingId: {
      // The EditTexts are checked before the spinners. If msp_soidInfluence alone were absent, the
      // first three lookups would succeed and the break would leave id set to msp_soidInfluence.
      id = R.id.edt_placeImportance;
      EditText edtPlaceImportance = ViewBindings.findChildViewById(rootView, id);
      if (edtPlaceImportance == null) {
        break missingId;
      }

      id = R.id.edt_soidInfluence;
      EditText edtSoidInfluence = ViewBindings.findChildViewById(rootView, id);
      if (edtSoidInfluence == null) {
        break missingId;
      }

      id = R.id.mSp_placeImportance;
      MySpinner mSpPlaceImportance = ViewBindings.findChildViewById(rootView, id);
      if (mSpPlaceImportance == null) {
        break missingId;
      }

      id = R.id.msp_soidInfluence;
      MySpinner mspSoidInfluence = ViewBindings.findChildViewById(rootView, id);
      if (mspSoidInfluence == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here.
      return new RecordBantouPlaceInfoBinding((LinearLayout) rootView, edtPlaceImportance,
          edtSoidInfluence, mSpPlaceImportance, mspSoidInfluence);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows the id as used
    // in the layout rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
