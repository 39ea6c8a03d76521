/*
 * Holds the views of the probe_set_pop_view layout: a LinearLayout root with three
 * ConstraintLayouts and three TextViews, numbered 1 to 3 and exposed as final fields. The inflate
 * overloads create the layout and hand its root to bind. bind resolves the six children by id, all
 * containers first and then all TextViews. On the first missing id it throws, and otherwise it
 * passes the views to the private constructor in the same order.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class ProbeSetPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each container and TextView is resolved independently from the root, so nothing in this class
   * ties a TextView to the container with the same number.
   */
  @NonNull
  public final ConstraintLayout clMenuView1;

  @NonNull
  public final ConstraintLayout clMenuView2;

  @NonNull
  public final ConstraintLayout clMenuView3;

  @NonNull
  public final TextView tvMenuMenuName1;

  @NonNull
  public final TextView tvMenuMenuName2;

  @NonNull
  public final TextView tvMenuMenuName3;

  /**
   * Parameters share types in groups of three, so the argument order in bind must match this list
   * exactly; swapping two would compile and bind the wrong view to a field.
   */
  private ProbeSetPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMenuView1, @NonNull ConstraintLayout clMenuView2,
      @NonNull ConstraintLayout clMenuView3, @NonNull TextView tvMenuMenuName1,
      @NonNull TextView tvMenuMenuName2, @NonNull TextView tvMenuMenuName3) {
    this.rootView = rootView;
    this.clMenuView1 = clMenuView1;
    this.clMenuView2 = clMenuView2;
    this.clMenuView3 = clMenuView3;
    this.tvMenuMenuName1 = tvMenuMenuName1;
    this.tvMenuMenuName2 = tvMenuMenuName2;
    this.tvMenuMenuName3 = tvMenuMenuName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProbeSetPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProbeSetPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, with parent, if any,
    // supplying its layout parameters.
    View root = inflater.inflate(R.layout.probe_set_pop_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProbeSetPopViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // All three containers are checked before any TextView, so when a container and a label are
      // both missing, the container's id is the one reported.
      id = R.id.cl_menuView1;
      ConstraintLayout clMenuView1 = ViewBindings.findChildViewById(rootView, id);
      if (clMenuView1 == null) {
        break missingId;
      }

      id = R.id.cl_menuView2;
      ConstraintLayout clMenuView2 = ViewBindings.findChildViewById(rootView, id);
      if (clMenuView2 == null) {
        break missingId;
      }

      id = R.id.cl_menuView3;
      ConstraintLayout clMenuView3 = ViewBindings.findChildViewById(rootView, id);
      if (clMenuView3 == null) {
        break missingId;
      }

      id = R.id.tv_menu_menuName1;
      TextView tvMenuMenuName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMenuName1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_menuName2;
      TextView tvMenuMenuName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMenuName2 == null) {
        break missingId;
      }

      id = R.id.tv_menu_menuName3;
      TextView tvMenuMenuName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMenuName3 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ProbeSetPopViewBinding((LinearLayout) rootView, clMenuView1, clMenuView2,
          clMenuView3, tvMenuMenuName1, tvMenuMenuName2, tvMenuMenuName3);
    }
    // Example: with only tv_menu_menuName2 absent, the first four lookups pass, id is left at
    // R.id.tv_menu_menuName2, and the message ends in id/tv_menu_menuName2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
