/*
 * Gives direct access to the RelativeLayout root and seven TextViews of the item_specialist_model
 * layout, so callers skip repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds every child by id and builds an instance only when all seven are
 * present; it can also be called on a tree inflated elsewhere. All fields are final and set once
 * in the private constructor, so an instance always refers to one view tree.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class ItemSpecialistModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCurrentValueSpecialist;

  @NonNull
  public final TextView tvDeviceSpecialist;

  @NonNull
  public final TextView tvMaxSpecialist;

  @NonNull
  public final TextView tvMinSpecialist;

  @NonNull
  public final TextView tvSetMaxMinSpecialist;

  @NonNull
  public final TextView tvStateSpecialist;

  @NonNull
  public final TextView tvValueStyleSpecialist;

  /**
   * Private, so bind is the only way to get an instance, and that happens only after every child
   * lookup has succeeded.
   */
  private ItemSpecialistModelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCurrentValueSpecialist, @NonNull TextView tvDeviceSpecialist,
      @NonNull TextView tvMaxSpecialist, @NonNull TextView tvMinSpecialist,
      @NonNull TextView tvSetMaxMinSpecialist, @NonNull TextView tvStateSpecialist,
      @NonNull TextView tvValueStyleSpecialist) {
    this.rootView = rootView;
    this.tvCurrentValueSpecialist = tvCurrentValueSpecialist;
    this.tvDeviceSpecialist = tvDeviceSpecialist;
    this.tvMaxSpecialist = tvMaxSpecialist;
    this.tvMinSpecialist = tvMinSpecialist;
    this.tvSetMaxMinSpecialist = tvSetMaxMinSpecialist;
    this.tvStateSpecialist = tvStateSpecialist;
    this.tvValueStyleSpecialist = tvValueStyleSpecialist;
  }

  /**
   * Returns the same view that bind received, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static ItemSpecialistModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialistModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params, and
    // attaching is done by the addView below. If attachToParent is true while parent is null, that
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_specialist_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialistModelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so after a break `id` still names the view that
    // was missing. For example, if tv_max_Specialist is absent, the first two lookups succeed,
    // `id` holds R.id.tv_max_Specialist, and that name goes into the exception.
    missingId: {
      id = R.id.tv_currentValue_Specialist;
      TextView tvCurrentValueSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValueSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_device_Specialist;
      TextView tvDeviceSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_max_Specialist;
      TextView tvMaxSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_min_Specialist;
      TextView tvMinSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_setMaxMin_Specialist;
      TextView tvSetMaxMinSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMaxMinSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_state_Specialist;
      TextView tvStateSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_valueStyle_Specialist;
      TextView tvValueStyleSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvValueStyleSpecialist == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when all children were found.
      return new ItemSpecialistModelBinding((RelativeLayout) rootView, tvCurrentValueSpecialist,
          tvDeviceSpecialist, tvMaxSpecialist, tvMinSpecialist, tvSetMaxMinSpecialist,
          tvStateSpecialist, tvValueStyleSpecialist);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
