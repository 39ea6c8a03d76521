/*
 * Binds the fragment_devicestate layout's RecyclerView and Switch to final fields. bind fails with
 * a NullPointerException if either id is absent, and with a ClassCastException if the root is not
 * a LinearLayout.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class FragmentDevicestateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch switchOffset;

  private FragmentDevicestateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Switch switchOffset) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.switchOffset = switchOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicestateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicestateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; parent only supplies layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_devicestate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicestateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // recyclerView is checked first, so when both children are missing the message names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_offset;
      Switch switchOffset = ViewBindings.findChildViewById(rootView, id);
      if (switchOffset == null) {
        break missingId;
      }

      return new FragmentDevicestateBinding((LinearLayout) rootView, recyclerView, switchOffset);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
