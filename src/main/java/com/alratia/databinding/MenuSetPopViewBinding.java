/*
 * Gives typed access to the menu_set_pop_view layout, a LinearLayout root holding six
 * ConstraintLayout entries and six TextViews numbered 1 to 6. inflate builds the tree and calls
 * bind, or a caller calls bind on a root it already has. bind looks up the twelve children in a
 * fixed order and throws on the first missing one. Otherwise it hands all of them to the private
 * constructor.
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

/**
 * Entries are separate numbered fields, not an array, so code that treats them alike must name
 * each field.
 */
public final class MenuSetPopViewBinding implements ViewBinding {
  /**
   * Root view, cast from the view given to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMenuView1;

  @NonNull
  public final ConstraintLayout clMenuView2;

  @NonNull
  public final ConstraintLayout clMenuView3;

  @NonNull
  public final ConstraintLayout clMenuView4;

  @NonNull
  public final ConstraintLayout clMenuView5;

  @NonNull
  public final ConstraintLayout clMenuView6;

  @NonNull
  public final TextView tvMenuMenuName1;

  @NonNull
  public final TextView tvMenuMenuName2;

  @NonNull
  public final TextView tvMenuMenuName3;

  @NonNull
  public final TextView tvMenuMenuName4;

  @NonNull
  public final TextView tvMenuMenuName5;

  @NonNull
  public final TextView tvMenuMenuName6;

  /**
   * Stores references only; the null checks live in bind.
   */
  private MenuSetPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMenuView1, @NonNull ConstraintLayout clMenuView2,
      @NonNull ConstraintLayout clMenuView3, @NonNull ConstraintLayout clMenuView4,
      @NonNull ConstraintLayout clMenuView5, @NonNull ConstraintLayout clMenuView6,
      @NonNull TextView tvMenuMenuName1, @NonNull TextView tvMenuMenuName2,
      @NonNull TextView tvMenuMenuName3, @NonNull TextView tvMenuMenuName4,
      @NonNull TextView tvMenuMenuName5, @NonNull TextView tvMenuMenuName6) {
    this.rootView = rootView;
    this.clMenuView1 = clMenuView1;
    this.clMenuView2 = clMenuView2;
    this.clMenuView3 = clMenuView3;
    this.clMenuView4 = clMenuView4;
    this.clMenuView5 = clMenuView5;
    this.clMenuView6 = clMenuView6;
    this.tvMenuMenuName1 = tvMenuMenuName1;
    this.tvMenuMenuName2 = tvMenuMenuName2;
    this.tvMenuMenuName3 = tvMenuMenuName3;
    this.tvMenuMenuName4 = tvMenuMenuName4;
    this.tvMenuMenuName5 = tvMenuMenuName5;
    this.tvMenuMenuName6 = tvMenuMenuName6;
  }

  /**
   * Returns the LinearLayout root, the view to place in a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and stays detached.
   */
  @NonNull
  public static MenuSetPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static MenuSetPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater uses parent only for layout
    // params; the add happens in the next step.
    View root = inflater.inflate(R.layout.menu_set_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Lookups run in declared order, cl_menuView1 to 6 and then tv_menu_menuName1 to 6; the cast to
   * LinearLayout happens only after all twelve are found.
   */
  @NonNull
  public static MenuSetPopViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Breaking from this label skips the return and reaches the throw; the block can finish
    // normally only through the return.
    missingId: {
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

      id = R.id.cl_menuView4;
      ConstraintLayout clMenuView4 = ViewBindings.findChildViewById(rootView, id);
      if (clMenuView4 == null) {
        break missingId;
      }

      id = R.id.cl_menuView5;
      ConstraintLayout clMenuView5 = ViewBindings.findChildViewById(rootView, id);
      if (clMenuView5 == null) {
        break missingId;
      }

      id = R.id.cl_menuView6;
      ConstraintLayout clMenuView6 = ViewBindings.findChildViewById(rootView, id);
      if (clMenuView6 == null) {
        break missingId;
      }

      // Resource ids mix underscores and camel case, as in tv_menu_menuName1, while the field
      // names drop the underscores.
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

      id = R.id.tv_menu_menuName4;
      TextView tvMenuMenuName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMenuName4 == null) {
        break missingId;
      }

      id = R.id.tv_menu_menuName5;
      TextView tvMenuMenuName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMenuName5 == null) {
        break missingId;
      }

      id = R.id.tv_menu_menuName6;
      TextView tvMenuMenuName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMenuName6 == null) {
        break missingId;
      }

      return new MenuSetPopViewBinding((LinearLayout) rootView, clMenuView1, clMenuView2,
          clMenuView3, clMenuView4, clMenuView5, clMenuView6, tvMenuMenuName1, tvMenuMenuName2,
          tvMenuMenuName3, tvMenuMenuName4, tvMenuMenuName5, tvMenuMenuName6);
    }
    // For example, if cl_menuView1 to cl_menuView5 are found and cl_menuView6 is not, id still
    // holds R.id.cl_menuView6 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
