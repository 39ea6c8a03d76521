/*
 * Binds the system_brightness_pop_view layout, a LinearLayout root holding one SeekBar, and
 * exposes that SeekBar as brightnessSeekbar. inflate creates the tree, optionally attaches it to
 * parent, and passes the root to bind.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class SystemBrightnessPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar brightnessSeekbar;

  private SystemBrightnessPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar brightnessSeekbar) {
    this.rootView = rootView;
    this.brightnessSeekbar = brightnessSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemBrightnessPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemBrightnessPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, so bind
    // receives the view it expects. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.system_brightness_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemBrightnessPopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.brightness_seekbar;
      // The result is assigned to a SeekBar, so a view of another type under this id fails with
      // ClassCastException before reaching the null check.
      SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SystemBrightnessPopViewBinding((LinearLayout) rootView, brightnessSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
