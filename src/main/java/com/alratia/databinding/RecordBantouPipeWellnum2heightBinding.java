/*
 * Binds the record_bantou_pipe_wellnum2height layout to two EditTexts and two Switches under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind looks
 * up the four ids in turn and throws on the first one missing, so a returned binding has every
 * field set.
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

public final class RecordBantouPipeWellnum2heightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtStartWell;

  @NonNull
  public final EditText endWell;

  @NonNull
  public final Switch swEndWell;

  @NonNull
  public final Switch swStartWell;

  /**
   * Private. bind is the only caller, and it passes only views it has checked against null.
   */
  private RecordBantouPipeWellnum2heightBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtStartWell, @NonNull EditText endWell, @NonNull Switch swEndWell,
      @NonNull Switch swStartWell) {
    this.rootView = rootView;
    this.edtStartWell = edtStartWell;
    this.endWell = endWell;
    this.swEndWell = swEndWell;
    this.swStartWell = swStartWell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouPipeWellnum2heightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouPipeWellnum2heightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached afterwards if asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.record_bantou_pipe_wellnum2height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouPipeWellnum2heightBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id still set.
    int id;
    missingId: {
      // The start-well text is looked up first, then the end-well text, then the switches in end,
      // start order. The first null leaves its id for the message below.
      id = R.id.edt_startWell;
      EditText edtStartWell = ViewBindings.findChildViewById(rootView, id);
      if (edtStartWell == null) {
        break missingId;
      }

      id = R.id.endWell;
      EditText endWell = ViewBindings.findChildViewById(rootView, id);
      if (endWell == null) {
        break missingId;
      }

      id = R.id.sw_endWell;
      Switch swEndWell = ViewBindings.findChildViewById(rootView, id);
      if (swEndWell == null) {
        break missingId;
      }

      id = R.id.sw_startWell;
      Switch swStartWell = ViewBindings.findChildViewById(rootView, id);
      if (swStartWell == null) {
        break missingId;
      }

      return new RecordBantouPipeWellnum2heightBinding((LinearLayout) rootView, edtStartWell,
          endWell, swEndWell, swStartWell);
    }
    // id still holds the last value assigned before the break, e.g. sw_endWell if only that switch
    // is missing. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
