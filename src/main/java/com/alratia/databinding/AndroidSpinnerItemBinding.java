/*
 * Wraps the android_spinner_item layout, whose root is a single TextView exposed as textView32.
 * inflate builds it and passes the root to bind, which checks for null, casts it and builds the
 * holder. There are no children to look up.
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

public final class AndroidSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView32;

  private AndroidSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView textView32) {
    this.rootView = rootView;
    this.textView32 = textView32;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AndroidSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndroidSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.android_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndroidSpinnerItemBinding bind(@NonNull View rootView) {
    // This is the only guard: a null root would pass the cast below unchanged and yield a holder
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of another type throws ClassCastException.
    TextView textView32 = (TextView) rootView;

    return new AndroidSpinnerItemBinding((TextView) rootView, textView32);
  }
}
