/*
 * Binds the record_bantou_pipe_type2stock2dimeter layout to typed fields under a LinearLayout
 * root: four EditTexts, two MySpinner views and three Switches. Inflation always goes through
 * bind, which checks each of the nine ids in turn and throws on the first absent one, so a
 * returned binding holds no null field. The fields are final, and the class keeps no state beyond
 * these view references.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.MySpinner;

public final class RecordBantouPipeType2stock2dimeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPipeKind;

  @NonNull
  public final EditText edtPipeMeterials;

  @NonNull
  public final EditText edtPipeRadius;

  @NonNull
  public final MySpinner mSpPipeKind;

  @NonNull
  public final MySpinner mSpPipeMeterials;

  @NonNull
  public final EditText pipeLength;

  @NonNull
  public final Switch swPipeKind;

  @NonNull
  public final Switch swPipeMeterials;

  @NonNull
  public final Switch swPipeRadius;

  private RecordBantouPipeType2stock2dimeterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPipeKind, @NonNull EditText edtPipeMeterials,
      @NonNull EditText edtPipeRadius, @NonNull MySpinner mSpPipeKind,
      @NonNull MySpinner mSpPipeMeterials, @NonNull EditText pipeLength, @NonNull Switch swPipeKind,
      @NonNull Switch swPipeMeterials, @NonNull Switch swPipeRadius) {
    this.rootView = rootView;
    this.edtPipeKind = edtPipeKind;
    this.edtPipeMeterials = edtPipeMeterials;
    this.edtPipeRadius = edtPipeRadius;
    this.mSpPipeKind = mSpPipeKind;
    this.mSpPipeMeterials = mSpPipeMeterials;
    this.pipeLength = pipeLength;
    this.swPipeKind = swPipeKind;
    this.swPipeMeterials = swPipeMeterials;
    this.swPipeRadius = swPipeRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouPipeType2stock2dimeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent layout params. The caller is responsible for
    // placing getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouPipeType2stock2dimeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. Otherwise it would return
    // parent, and bind would then search and cast the wrong view. Attaching is done separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_bantou_pipe_type2stock2dimeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouPipeType2stock2dimeterBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id still set.
    int id;
    missingId: {
      // Checked in the order the constructor takes its arguments. id is reassigned before each
      // lookup so that a break leaves the failing id behind. For example, a layout lacking
      // pipeLength gets through edt_pipeKind to mSp_pipeMeterials and then reports pipeLength.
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

      // findChildViewById is generic, so its result is typed by the MySpinner variable. A view of
      // another class under this id fails at the assignment with ClassCastException.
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

      id = R.id.pipeLength;
      EditText pipeLength = ViewBindings.findChildViewById(rootView, id);
      if (pipeLength == null) {
        break missingId;
      }

      id = R.id.sw_pipeKind;
      Switch swPipeKind = ViewBindings.findChildViewById(rootView, id);
      if (swPipeKind == null) {
        break missingId;
      }

      id = R.id.sw_pipeMeterials;
      Switch swPipeMeterials = ViewBindings.findChildViewById(rootView, id);
      if (swPipeMeterials == null) {
        break missingId;
      }

      id = R.id.sw_pipeRadius;
      Switch swPipeRadius = ViewBindings.findChildViewById(rootView, id);
      if (swPipeRadius == null) {
        break missingId;
      }

      return new RecordBantouPipeType2stock2dimeterBinding((LinearLayout) rootView, edtPipeKind,
          edtPipeMeterials, edtPipeRadius, mSpPipeKind, mSpPipeMeterials, pipeLength, swPipeKind,
          swPipeMeterials, swPipeRadius);
    }
    // Only reached through a break. The resource name makes the NullPointerException message
    // identify which of the nine views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
