/*
 * Holds the views of the popuewin_frequency layout, whose top-level RadioGroup contains three
 * RadioButtons exposed as final fields. Both inflate overloads build the layout and pass its root
 * to bind. bind finds each button by id, throws naming the first one that is absent, and otherwise
 * builds the holder through the private constructor. getRoot and rgPpwFre both return the same
 * RadioGroup.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class PopuewinFrequencyBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbPpwFre33Hz;

  @NonNull
  public final RadioButton rbPpwFre512Hz;

  @NonNull
  public final RadioButton rbPpwFre640Hz;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child group.
   */
  @NonNull
  public final RadioGroup rgPpwFre;

  private PopuewinFrequencyBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbPpwFre33Hz,
      @NonNull RadioButton rbPpwFre512Hz, @NonNull RadioButton rbPpwFre640Hz,
      @NonNull RadioGroup rgPpwFre) {
    this.rootView = rootView;
    this.rbPpwFre33Hz = rbPpwFre33Hz;
    this.rbPpwFre512Hz = rbPpwFre512Hz;
    this.rbPpwFre640Hz = rbPpwFre640Hz;
    this.rgPpwFre = rgPpwFre;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuewinFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuewinFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root rather than the parent,
    // while parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.popuewin_frequency, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuewinFrequencyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rbPpwFre33Hz;
      RadioButton rbPpwFre33Hz = ViewBindings.findChildViewById(rootView, id);
      if (rbPpwFre33Hz == null) {
        break missingId;
      }

      id = R.id.rbPpwFre512Hz;
      RadioButton rbPpwFre512Hz = ViewBindings.findChildViewById(rootView, id);
      if (rbPpwFre512Hz == null) {
        break missingId;
      }

      id = R.id.rbPpwFre640Hz;
      RadioButton rbPpwFre640Hz = ViewBindings.findChildViewById(rootView, id);
      if (rbPpwFre640Hz == null) {
        break missingId;
      }

      // No lookup happens here: a root that is not a RadioGroup throws ClassCastException rather
      // than the missing-view error.
      RadioGroup rgPpwFre = (RadioGroup) rootView;

      return new PopuewinFrequencyBinding((RadioGroup) rootView, rbPpwFre33Hz, rbPpwFre512Hz,
          rbPpwFre640Hz, rgPpwFre);
    }
    // This line runs only after a break, so id holds the first id whose lookup returned null. For
    // example, with both rbPpwFre512Hz and rbPpwFre640Hz absent, the message ends in
    // id/rbPpwFre512Hz only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
