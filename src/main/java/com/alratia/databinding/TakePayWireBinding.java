/*
 * Binds the take_pay_wire layout, whose root is a LinearLayout holding a LinearLayout, a Spinner,
 * a RelativeLayout and two TextViews. bind looks up those five children by id in order and stops
 * at the first absent one. The sixth field, rlContainerTakeAndPayWire, is not looked up: it is the
 * root view itself, so it and getRoot() return the same object.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class TakePayWireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainWireSet;

  @NonNull
  public final Spinner myspinnerMainWireWheel;

  @NonNull
  public final RelativeLayout rlContainWireSpeedContainer;

  /**
   * Same object as rootView; it is set from the root, not found by id.
   */
  @NonNull
  public final LinearLayout rlContainerTakeAndPayWire;

  @NonNull
  public final TextView tvSperatorWireSpeed;

  @NonNull
  public final TextView tvTitleWireSpeed;

  private TakePayWireBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainWireSet,
      @NonNull Spinner myspinnerMainWireWheel,
      @NonNull RelativeLayout rlContainWireSpeedContainer,
      @NonNull LinearLayout rlContainerTakeAndPayWire, @NonNull TextView tvSperatorWireSpeed,
      @NonNull TextView tvTitleWireSpeed) {
    this.rootView = rootView;
    this.llContainWireSet = llContainWireSet;
    this.myspinnerMainWireWheel = myspinnerMainWireWheel;
    this.rlContainWireSpeedContainer = rlContainWireSpeedContainer;
    this.rlContainerTakeAndPayWire = rlContainerTakeAndPayWire;
    this.tvSperatorWireSpeed = tvSperatorWireSpeed;
    this.tvTitleWireSpeed = tvTitleWireSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePayWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePayWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts to
    // LinearLayout. Returning parent instead would break that cast.
    View root = inflater.inflate(R.layout.take_pay_wire, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePayWireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so after a break id names the first missing
      // view. For example, if the first three lookups and the root cast succeed and
      // tv_speratorWireSpeed is absent, that id is reported.
      id = R.id.llContainWireSet;
      LinearLayout llContainWireSet = ViewBindings.findChildViewById(rootView, id);
      if (llContainWireSet == null) {
        break missingId;
      }

      id = R.id.myspinner_mainWireWheel;
      Spinner myspinnerMainWireWheel = ViewBindings.findChildViewById(rootView, id);
      if (myspinnerMainWireWheel == null) {
        break missingId;
      }

      id = R.id.rl_contain_wireSpeedContainer;
      RelativeLayout rlContainWireSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainWireSpeedContainer == null) {
        break missingId;
      }

      // There is no lookup and no id change here: the root is cast directly, so this step cannot
      // break out. A root that is not a LinearLayout throws ClassCastException instead of the
      // missing-id error.
      LinearLayout rlContainerTakeAndPayWire = (LinearLayout) rootView;

      id = R.id.tv_speratorWireSpeed;
      TextView tvSperatorWireSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSperatorWireSpeed == null) {
        break missingId;
      }

      id = R.id.tv_titleWireSpeed;
      TextView tvTitleWireSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWireSpeed == null) {
        break missingId;
      }

      return new TakePayWireBinding((LinearLayout) rootView, llContainWireSet, myspinnerMainWireWheel,
          rlContainWireSpeedContainer, rlContainerTakeAndPayWire, tvSperatorWireSpeed,
          tvTitleWireSpeed);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
