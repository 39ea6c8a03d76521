/*
 * Binds the popupwindwo_edt layout: inflate builds its RelativeLayout root, and bind resolves the
 * single EditText edtPopupWindow, throwing with its resource name if it is absent.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class PopupwindwoEdtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPopupWindow;

  private PopupwindwoEdtBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPopupWindow) {
    this.rootView = rootView;
    this.edtPopupWindow = edtPopupWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindwoEdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindwoEdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.popupwindwo_edt, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindwoEdtBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // With only one required child, the thrown message can only ever name edt_popupWindow.
      id = R.id.edt_popupWindow;
      EditText edtPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (edtPopupWindow == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new PopupwindwoEdtBinding((RelativeLayout) rootView, edtPopupWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
