/*
 * Binds list_pop_view, whose ConstraintLayout root must contain a RecyclerView with id
 * settingMenu_recyclerView. Both are kept for callers. inflate creates the tree and passes it to
 * bind, which throws if the RecyclerView cannot be found.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class ListPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingMenuRecyclerView;

  private ListPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingMenuRecyclerView) {
    this.rootView = rootView;
    this.settingMenuRecyclerView = settingMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent provide layout params. addView then
    // attaches when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.list_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopViewBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report it by its resource name.
    int id;
    missingId: {
      id = R.id.settingMenu_recyclerView;
      RecyclerView settingMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new ListPopViewBinding((ConstraintLayout) rootView, settingMenuRecyclerView);
    }
    // Only reached when the single lookup returned null. The int id becomes its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
