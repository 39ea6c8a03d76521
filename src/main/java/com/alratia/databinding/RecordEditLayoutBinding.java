package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratia.R;

/**
 * Binding of R.layout.record_edit_layout, the layout RecordBantouInput2Binding includes under
 * R.id.inEditHeadRb. No code reads its child views through this binding, so it holds only the
 * LinearLayout root.
 */
public final class RecordEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecordEditLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordEditLayoutBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and casting null does not throw, so a null root is
    // refused here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the included layout's root is not a LinearLayout.
    return new RecordEditLayoutBinding((LinearLayout) rootView);
  }
}
