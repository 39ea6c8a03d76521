/*
 * Exposes the views of the record_bantou_edtcontainer layout as final fields: a form of EditText
 * fields and MySpinner controls under a LinearLayout root. The inflate overloads inflate the
 * layout and pass the result to bind, and bind can also be called on a view inflated elsewhere.
 * bind resolves twenty-one child IDs in a fixed sequence, stopping at the first absence, and only
 * then calls the private constructor. A missing view produces a NullPointerException naming its
 * ID, so a partly matching layout never yields a binding.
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

public final class RecordBantouEdtcontainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInspector;

  @NonNull
  public final EditText edtLoadPower;

  @NonNull
  public final EditText edtPipeHeight;

  @NonNull
  public final EditText edtPipeKind;

  @NonNull
  public final EditText edtPipeMeterials;

  @NonNull
  public final EditText edtPipeRadius;

  @NonNull
  public final EditText edtPlaceImportance;

  @NonNull
  public final EditText edtSoidInfluence;

  @NonNull
  public final EditText edtStartWell;

  @NonNull
  public final EditText edtTaskDirection;

  @NonNull
  public final EditText edtTaskName;

  @NonNull
  public final EditText edtTaskNum;

  @NonNull
  public final EditText edtTaskPlace;

  @NonNull
  public final EditText edtTaskUnit;

  /**
   * Unlike the neighbouring EditText fields, its ID carries no edt_ prefix; bind looks it up under
   * R.id.endWell, so renaming the view in the layout means changing that reference too.
   */
  @NonNull
  public final EditText endWell;

  /**
   * Set from the root itself rather than from a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llBantouEdtContiner;

  /**
   * The five MySpinner fields are bound by exact type: bind assigns the generic result of
   * findChildViewById to a MySpinner variable, so a view of another class under one of these IDs
   * fails with ClassCastException.
   */
  @NonNull
  public final MySpinner mSpPipeKind;

  @NonNull
  public final MySpinner mSpPipeMeterials;

  @NonNull
  public final MySpinner mSpPlaceImportance;

  @NonNull
  public final MySpinner mSpTaskDerection;

  @NonNull
  public final MySpinner mspSoidInfluence;

  @NonNull
  public final EditText pipeLength;

  /**
   * Parameter order must match the argument list in bind exactly; most parameters share the
   * EditText type, so a swapped pair would still compile and silently attach the wrong view to a
   * field.
   */
  private RecordBantouEdtcontainerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInspector, @NonNull EditText edtLoadPower,
      @NonNull EditText edtPipeHeight, @NonNull EditText edtPipeKind,
      @NonNull EditText edtPipeMeterials, @NonNull EditText edtPipeRadius,
      @NonNull EditText edtPlaceImportance, @NonNull EditText edtSoidInfluence,
      @NonNull EditText edtStartWell, @NonNull EditText edtTaskDirection,
      @NonNull EditText edtTaskName, @NonNull EditText edtTaskNum, @NonNull EditText edtTaskPlace,
      @NonNull EditText edtTaskUnit, @NonNull EditText endWell,
      @NonNull LinearLayout llBantouEdtContiner, @NonNull MySpinner mSpPipeKind,
      @NonNull MySpinner mSpPipeMeterials, @NonNull MySpinner mSpPlaceImportance,
      @NonNull MySpinner mSpTaskDerection, @NonNull MySpinner mspSoidInfluence,
      @NonNull EditText pipeLength) {
    this.rootView = rootView;
    this.edtInspector = edtInspector;
    this.edtLoadPower = edtLoadPower;
    this.edtPipeHeight = edtPipeHeight;
    this.edtPipeKind = edtPipeKind;
    this.edtPipeMeterials = edtPipeMeterials;
    this.edtPipeRadius = edtPipeRadius;
    this.edtPlaceImportance = edtPlaceImportance;
    this.edtSoidInfluence = edtSoidInfluence;
    this.edtStartWell = edtStartWell;
    this.edtTaskDirection = edtTaskDirection;
    this.edtTaskName = edtTaskName;
    this.edtTaskNum = edtTaskNum;
    this.edtTaskPlace = edtTaskPlace;
    this.edtTaskUnit = edtTaskUnit;
    this.endWell = endWell;
    this.llBantouEdtContiner = llBantouEdtContiner;
    this.mSpPipeKind = mSpPipeKind;
    this.mSpPipeMeterials = mSpPipeMeterials;
    this.mSpPlaceImportance = mSpPlaceImportance;
    this.mSpTaskDerection = mSpTaskDerection;
    this.mspSoidInfluence = mspSoidInfluence;
    this.pipeLength = pipeLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouEdtcontainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouEdtcontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself, which bind requires; attaching, when
    // asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.record_bantou_edtcontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouEdtcontainerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing, because each
      // null breaks out immediately with id still pointing at it.
      id = R.id.edt_inspector;
      EditText edtInspector = ViewBindings.findChildViewById(rootView, id);
      if (edtInspector == null) {
        break missingId;
      }

      id = R.id.edt_loadPower;
      EditText edtLoadPower = ViewBindings.findChildViewById(rootView, id);
      if (edtLoadPower == null) {
        break missingId;
      }

      id = R.id.edt_pipeHeight;
      EditText edtPipeHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeHeight == null) {
        break missingId;
      }

      id = R.id.edt_pipeKind;
      EditText edtPipeKind = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeKind == null) {
        break missingId;
      }

      id = R.id.edt_pipeMeterials;
      EditText edtPipeMeterials = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeMeterials == null) {
        break missingId;
      }

      id = R.id.edt_pipeRadius;
      EditText edtPipeRadius = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeRadius == null) {
        break missingId;
      }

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

      id = R.id.edt_startWell;
      EditText edtStartWell = ViewBindings.findChildViewById(rootView, id);
      if (edtStartWell == null) {
        break missingId;
      }

      id = R.id.edt_taskDirection;
      EditText edtTaskDirection = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskDirection == null) {
        break missingId;
      }

      id = R.id.edt_taskName;
      EditText edtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskName == null) {
        break missingId;
      }

      id = R.id.edt_taskNum;
      EditText edtTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskNum == null) {
        break missingId;
      }

      id = R.id.edt_taskPlace;
      EditText edtTaskPlace = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskPlace == null) {
        break missingId;
      }

      id = R.id.edt_taskUnit;
      EditText edtTaskUnit = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskUnit == null) {
        break missingId;
      }

      id = R.id.endWell;
      EditText endWell = ViewBindings.findChildViewById(rootView, id);
      if (endWell == null) {
        break missingId;
      }

      // The root cast sits midway through the lookups, so a root that is not a LinearLayout is
      // detected only after the fifteen preceding views were found; earlier misses are reported as
      // missing IDs instead.
      LinearLayout llBantouEdtContiner = (LinearLayout) rootView;

      id = R.id.mSp_pipeKind;
      MySpinner mSpPipeKind = ViewBindings.findChildViewById(rootView, id);
      if (mSpPipeKind == null) {
        break missingId;
      }

      id = R.id.mSp_pipeMeterials;
      MySpinner mSpPipeMeterials = ViewBindings.findChildViewById(rootView, id);
      if (mSpPipeMeterials == null) {
        break missingId;
      }

      id = R.id.mSp_placeImportance;
      MySpinner mSpPlaceImportance = ViewBindings.findChildViewById(rootView, id);
      if (mSpPlaceImportance == null) {
        break missingId;
      }

      id = R.id.mSp_taskDerection;
      MySpinner mSpTaskDerection = ViewBindings.findChildViewById(rootView, id);
      if (mSpTaskDerection == null) {
        break missingId;
      }

      id = R.id.msp_soidInfluence;
      MySpinner mspSoidInfluence = ViewBindings.findChildViewById(rootView, id);
      if (mspSoidInfluence == null) {
        break missingId;
      }

      // pipeLength is the last lookup, so reaching the constructor call means all twenty-one
      // children were found.
      id = R.id.pipeLength;
      EditText pipeLength = ViewBindings.findChildViewById(rootView, id);
      if (pipeLength == null) {
        break missingId;
      }

      return new RecordBantouEdtcontainerBinding((LinearLayout) rootView, edtInspector, edtLoadPower,
          edtPipeHeight, edtPipeKind, edtPipeMeterials, edtPipeRadius, edtPlaceImportance,
          edtSoidInfluence, edtStartWell, edtTaskDirection, edtTaskName, edtTaskNum, edtTaskPlace,
          edtTaskUnit, endWell, llBantouEdtContiner, mSpPipeKind, mSpPipeMeterials,
          mSpPlaceImportance, mSpTaskDerection, mspSoidInfluence, pipeLength);
    }
    // Example: with edt_taskName absent, id was set to R.id.edt_taskName just before the break, so
    // the message names that resource even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
