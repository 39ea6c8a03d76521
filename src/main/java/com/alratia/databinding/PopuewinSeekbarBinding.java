/*
 * Holds the views of the popuewin_seekbar layout: a ConstraintLayout root, a Vertical_seekbar and
 * three TextViews. Both inflate overloads build the layout and pass its root to bind. bind
 * resolves the four children by id in a fixed order and either constructs the holder or throws
 * naming the first absent id. Callers reach the children through the public final fields and the
 * root through getRoot.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.Vertical_seekbar;

public final class PopuewinSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Vertical_seekbar sbLight;

  @NonNull
  public final TextView tvMaxNum;

  @NonNull
  public final TextView tvMidNum;

  @NonNull
  public final TextView tvMinNum;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null for the
   * holder's lifetime.
   */
  private PopuewinSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Vertical_seekbar sbLight, @NonNull TextView tvMaxNum, @NonNull TextView tvMidNum,
      @NonNull TextView tvMinNum) {
    this.rootView = rootView;
    this.sbLight = sbLight;
    this.tvMaxNum = tvMaxNum;
    this.tvMidNum = tvMidNum;
    this.tvMinNum = tvMinNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuewinSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuewinSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the layout's own root as the result while
    // parent supplies its layout parameters.
    View root = inflater.inflate(R.layout.popuewin_seekbar, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuewinSeekbarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sbLight;
      // The target type is inferred from the assignment, so a view with this id of another class
      // fails with ClassCastException here, not with the missing-view error.
      Vertical_seekbar sbLight = ViewBindings.findChildViewById(rootView, id);
      if (sbLight == null) {
        break missingId;
      }

      id = R.id.tvMaxNum;
      TextView tvMaxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNum == null) {
        break missingId;
      }

      id = R.id.tvMidNum;
      TextView tvMidNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMidNum == null) {
        break missingId;
      }

      id = R.id.tvMinNum;
      TextView tvMinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinNum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException only after all four children were found.
      return new PopuewinSeekbarBinding((ConstraintLayout) rootView, sbLight, tvMaxNum, tvMidNum,
          tvMinNum);
    }
    // Example: with tvMidNum missing, sbLight and tvMaxNum pass, id is left at R.id.tvMidNum, and
    // the message ends in id/tvMidNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
