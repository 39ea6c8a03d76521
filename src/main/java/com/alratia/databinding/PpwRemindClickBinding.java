/*
 * Binds the ppw_remind_click layout, which has no child views to resolve, so bind only checks the
 * root and casts it to FrameLayout.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratia.R;

public final class PpwRemindClickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PpwRemindClickBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwRemindClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwRemindClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the layout root as the result while applying
    // the parent's layout parameters.
    View root = inflater.inflate(R.layout.ppw_remind_click, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwRemindClickBinding bind(@NonNull View rootView) {
    // There are no child lookups to touch rootView, and casting null succeeds in Java, so without
    // this check a null root would produce a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PpwRemindClickBinding((FrameLayout) rootView);
  }
}
