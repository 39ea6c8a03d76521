/*
 * Wraps the android_spinner_style layout, whose root is one TextView, also exposed as
 * textView3333. inflate builds it and hands the root to bind, which rejects null, casts it and
 * returns the holder without any child lookups.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratia.R;

public final class AndroidSpinnerStyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView3333;

  private AndroidSpinnerStyleBinding(@NonNull TextView rootView, @NonNull TextView textView3333) {
    this.rootView = rootView;
    this.textView3333 = textView3333;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AndroidSpinnerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndroidSpinnerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.android_spinner_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndroidSpinnerStyleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a holder whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView3333 = (TextView) rootView;

    return new AndroidSpinnerStyleBinding((TextView) rootView, textView3333);
  }
}
