/*
 * Binds the dialog_biaoji layout, whose LinearLayout root holds three TextViews (biaoji_cancel,
 * biaoji_clear, biaoji_sure) and one EditText (biaoji_editext). Either inflate overload inflates
 * the layout and returns bind's result. bind checks all four ids in sequence, and the first
 * missing one stops it with an exception that names it. The constructor is private, so bind is the
 * only way to get an instance.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogBiaojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biaojiCancel;

  @NonNull
  public final TextView biaojiClear;

  @NonNull
  public final EditText biaojiEditext;

  @NonNull
  public final TextView biaojiSure;

  private DialogBiaojiBinding(@NonNull LinearLayout rootView, @NonNull TextView biaojiCancel,
      @NonNull TextView biaojiClear, @NonNull EditText biaojiEditext,
      @NonNull TextView biaojiSure) {
    this.rootView = rootView;
    this.biaojiCancel = biaojiCancel;
    this.biaojiClear = biaojiClear;
    this.biaojiEditext = biaojiEditext;
    this.biaojiSure = biaojiSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiaojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiaojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to size the root, and false stops it from attaching.
    // The optional addView below does the attach, after which bind runs on the same root.
    View root = inflater.inflate(R.layout.dialog_biaoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiaojiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, not rootView itself. A root whose own id
      // matched would not count, and a root that is not a ViewGroup finds nothing, so bind fails
      // at this first id.
      id = R.id.biaoji_cancel;
      TextView biaojiCancel = ViewBindings.findChildViewById(rootView, id);
      if (biaojiCancel == null) {
        break missingId;
      }

      id = R.id.biaoji_clear;
      TextView biaojiClear = ViewBindings.findChildViewById(rootView, id);
      if (biaojiClear == null) {
        break missingId;
      }

      id = R.id.biaoji_editext;
      EditText biaojiEditext = ViewBindings.findChildViewById(rootView, id);
      if (biaojiEditext == null) {
        break missingId;
      }

      id = R.id.biaoji_sure;
      TextView biaojiSure = ViewBindings.findChildViewById(rootView, id);
      if (biaojiSure == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root is cast to LinearLayout to
      // match getRoot's declared type.
      return new DialogBiaojiBinding((LinearLayout) rootView, biaojiCancel, biaojiClear,
          biaojiEditext, biaojiSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
