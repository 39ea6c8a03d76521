/*
 * Binds the spinner_item2 layout: a RelativeLayout root with one TextView found under the
 * spinner_itemName id. inflate only creates the view tree and, if asked, attaches it. bind then
 * does the lookup and builds the binding.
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

public final class SpinnerItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spinnerItemName;

  private SpinnerItem2Binding(@NonNull RelativeLayout rootView, @NonNull TextView spinnerItemName) {
    this.rootView = rootView;
    this.spinnerItemName = spinnerItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which is what bind
    // needs. Attaching to parent is left to the addView below.
    View root = inflater.inflate(R.layout.spinner_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.spinner_itemName;
      // If no view with this id exists under rootView, control jumps past the return to the throw
      // at the end.
      TextView spinnerItemName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new SpinnerItem2Binding((RelativeLayout) rootView, spinnerItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
