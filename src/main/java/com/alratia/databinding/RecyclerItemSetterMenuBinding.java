/*
 * Wraps the recycler_item_setter_menu layout. Either inflate overload builds the view tree and
 * hands it to bind, which finds the image and text children under the root by id and passes them
 * to the private constructor. A caller that already holds an inflated tree can call bind directly,
 * and every path returns a complete binding or throws.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class RecyclerItemSetterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final ConstraintLayout clFileItemContain;

  @NonNull
  public final ImageView ivMainMenuImg;

  @NonNull
  public final TextView tvMainMenuName;

  private RecyclerItemSetterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFileItemContain, @NonNull ImageView ivMainMenuImg,
      @NonNull TextView tvMainMenuName) {
    this.rootView = rootView;
    this.clFileItemContain = clFileItemContain;
    this.ivMainMenuImg = ivMainMenuImg;
    this.tvMainMenuName = tvMainMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSetterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSetterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.recycler_item_setter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSetterMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view message.
      ConstraintLayout clFileItemContain = (ConstraintLayout) rootView;

      id = R.id.iv_main_menuImg;
      ImageView ivMainMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuImg == null) {
        break missingId;
      }

      id = R.id.tv_main_menuName;
      TextView tvMainMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuName == null) {
        break missingId;
      }

      return new RecyclerItemSetterMenuBinding((ConstraintLayout) rootView, clFileItemContain,
          ivMainMenuImg, tvMainMenuName);
    }
    // id holds the last id tried, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
