/*
 * Binds the spinner_item_pipe layout: a RelativeLayout root with two TextViews, spinner_itemName
 * and spinner_pipeFit. bind finds them in that order and stops at the first one that is absent. So
 * a failure reports only one id, even when both are absent.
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

public final class SpinnerItemPipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spinnerItemName;

  @NonNull
  public final TextView spinnerPipeFit;

  private SpinnerItemPipeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView spinnerItemName, @NonNull TextView spinnerPipeFit) {
    this.rootView = rootView;
    this.spinnerItemName = spinnerItemName;
    this.spinnerPipeFit = spinnerPipeFit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemPipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. parent, if given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.spinner_item_pipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemPipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.spinner_itemName;
      TextView spinnerItemName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemName == null) {
        break missingId;
      }

      // Overwriting id before this lookup is what lets the error name spinner_pipeFit rather than
      // spinner_itemName when only the second view is absent.
      id = R.id.spinner_pipeFit;
      TextView spinnerPipeFit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPipeFit == null) {
        break missingId;
      }

      return new SpinnerItemPipeBinding((RelativeLayout) rootView, spinnerItemName, spinnerPipeFit);
    }
    // Reached only through a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
