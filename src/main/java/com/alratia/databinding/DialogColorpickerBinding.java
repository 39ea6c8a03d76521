/*
 * Binds the dialog_colorpicker layout: a RelativeLayout root, an inner RelativeLayout
 * colorContain, and a ColorPickerView from the top.defaults.colorpicker library. inflate feeds the
 * inflated tree to bind. bind resolves colorContain and then colorPicker, and throws naming the
 * first one it cannot find.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogColorpickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorContain;

  @NonNull
  public final ColorPickerView colorPicker;

  private DialogColorpickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorContain, @NonNull ColorPickerView colorPicker) {
    this.rootView = rootView;
    this.colorContain = colorContain;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_colorpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorpickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // colorContain is looked up before colorPicker. If only colorPicker is absent, id has
      // already moved to R.id.colorPicker when the block exits.
      id = R.id.colorContain;
      RelativeLayout colorContain = ViewBindings.findChildViewById(rootView, id);
      if (colorContain == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      // The generic findChildViewById returns the view typed as ColorPickerView. A view under this
      // id of another class fails with ClassCastException at this assignment rather than returning
      // null.
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The root cast assumes dialog_colorpicker's top element is a RelativeLayout, the same type
      // getRoot declares.
      return new DialogColorpickerBinding((RelativeLayout) rootView, colorContain, colorPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
