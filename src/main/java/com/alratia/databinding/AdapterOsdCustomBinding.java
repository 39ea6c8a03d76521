/*
 * Holds typed references to the adapter_osd_custom layout: a ConstraintLayout root, also exposed
 * as clMainAoc1, and seven TextView children. inflate creates the tree from the layout and gives
 * its root to bind, which can also wrap a tree inflated elsewhere. bind casts the root, finds each
 * TextView by id in a fixed order, and builds the immutable holder only when all seven are
 * present. Otherwise it throws, naming the first id that was not found.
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

public final class AdapterOsdCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clMainAoc1;

  @NonNull
  public final TextView tv2btnDeleteAoc1;

  @NonNull
  public final TextView tv2btnItemEditAoc1;

  @NonNull
  public final TextView tvItemContentAoc1;

  @NonNull
  public final TextView tvItemIdAoc1;

  @NonNull
  public final TextView tvItemPlayPosAoc1;

  @NonNull
  public final TextView tvItemXyAoc1;

  @NonNull
  public final TextView viewEmpty;

  /**
   * Private so that the only way to get an instance is through bind.
   */
  private AdapterOsdCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainAoc1, @NonNull TextView tv2btnDeleteAoc1,
      @NonNull TextView tv2btnItemEditAoc1, @NonNull TextView tvItemContentAoc1,
      @NonNull TextView tvItemIdAoc1, @NonNull TextView tvItemPlayPosAoc1,
      @NonNull TextView tvItemXyAoc1, @NonNull TextView viewEmpty) {
    this.rootView = rootView;
    this.clMainAoc1 = clMainAoc1;
    this.tv2btnDeleteAoc1 = tv2btnDeleteAoc1;
    this.tv2btnItemEditAoc1 = tv2btnItemEditAoc1;
    this.tvItemContentAoc1 = tvItemContentAoc1;
    this.tvItemIdAoc1 = tvItemIdAoc1;
    this.tvItemPlayPosAoc1 = tvItemPlayPosAoc1;
    this.tvItemXyAoc1 = tvItemXyAoc1;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOsdCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ parameters of the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOsdCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false still lets the inflater give the root layout
    // parameters for that parent, while the root stays unattached.
    View root = inflater.inflate(R.layout.adapter_osd_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOsdCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any child is checked.
      ConstraintLayout clMainAoc1 = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: if both tv2btnDeleteAoc1 and viewEmpty are
      // absent, the message names tv2btnDeleteAoc1.
      id = R.id.tv2btnDeleteAoc1;
      TextView tv2btnDeleteAoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnDeleteAoc1 == null) {
        break missingId;
      }

      id = R.id.tv2btnItemEditAoc1;
      TextView tv2btnItemEditAoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnItemEditAoc1 == null) {
        break missingId;
      }

      id = R.id.tvItemContentAoc1;
      TextView tvItemContentAoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentAoc1 == null) {
        break missingId;
      }

      id = R.id.tvItemIdAoc1;
      TextView tvItemIdAoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIdAoc1 == null) {
        break missingId;
      }

      id = R.id.tvItemPlayPosAoc1;
      TextView tvItemPlayPosAoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlayPosAoc1 == null) {
        break missingId;
      }

      id = R.id.tvItemXyAoc1;
      TextView tvItemXyAoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemXyAoc1 == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      TextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new AdapterOsdCustomBinding((ConstraintLayout) rootView, clMainAoc1, tv2btnDeleteAoc1,
          tv2btnItemEditAoc1, tvItemContentAoc1, tvItemIdAoc1, tvItemPlayPosAoc1, tvItemXyAoc1,
          viewEmpty);
    }
    // id still holds the id whose lookup failed, since each lookup sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
