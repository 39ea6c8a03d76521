/*
 * Binds R.layout.dialog_jimi_reset, whose root is a LinearLayout, to two EditTexts and three
 * TextViews. Both inflate overloads produce the tree and pass it to bind, which resolves the five
 * ids in order. It either returns a binding with all of them set or throws a NullPointerException
 * carrying the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogJimiResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRealDistance;

  @NonNull
  public final EditText edtTestDistance;

  @NonNull
  public final TextView tv2btnCancelDisOffset;

  @NonNull
  public final TextView tv2btnSureDisOffset;

  @NonNull
  public final TextView tvDistanceOffset;

  /**
   * Called only from bind after every lookup returned a view, so no argument is null.
   */
  private DialogJimiResetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtRealDistance, @NonNull EditText edtTestDistance,
      @NonNull TextView tv2btnCancelDisOffset, @NonNull TextView tv2btnSureDisOffset,
      @NonNull TextView tvDistanceOffset) {
    this.rootView = rootView;
    this.edtRealDistance = edtRealDistance;
    this.edtTestDistance = edtTestDistance;
    this.tv2btnCancelDisOffset = tv2btnCancelDisOffset;
    this.tv2btnSureDisOffset = tv2btnSureDisOffset;
    this.tvDistanceOffset = tvDistanceOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJimiResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and any layout params it declares for a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJimiResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_jimi_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJimiResetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edtRealDistance;
      EditText edtRealDistance = ViewBindings.findChildViewById(rootView, id);
      if (edtRealDistance == null) {
        break missingId;
      }

      id = R.id.edtTestDistance;
      EditText edtTestDistance = ViewBindings.findChildViewById(rootView, id);
      if (edtTestDistance == null) {
        break missingId;
      }

      id = R.id.tv2btnCancelDisOffset;
      TextView tv2btnCancelDisOffset = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnCancelDisOffset == null) {
        break missingId;
      }

      id = R.id.tv2btnSureDisOffset;
      TextView tv2btnSureDisOffset = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnSureDisOffset == null) {
        break missingId;
      }

      id = R.id.tvDistanceOffset;
      TextView tvDistanceOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceOffset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogJimiResetBinding((LinearLayout) rootView, edtRealDistance, edtTestDistance,
          tv2btnCancelDisOffset, tv2btnSureDisOffset, tvDistanceOffset);
    }
    // Example: if edtRealDistance and edtTestDistance exist but tv2btnCancelDisOffset does not, id
    // holds R.id.tv2btnCancelDisOffset and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
