/*
 * Wraps the views of the record_bantou layout in typed final fields so callers reach them without
 * their own lookups. Both inflate overloads end in bind, which resolves each required child by ID
 * and either builds the binding or throws, naming the first missing view. The root must be a
 * RelativeLayout, and the binding holds only view references, assigned once in the private
 * constructor.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.CompositeImageText;

public final class RecordBantouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompositeImageText cmtBackGo;

  @NonNull
  public final RelativeLayout rlContainerRBantouMain;

  @NonNull
  public final RelativeLayout rlContainerTopNoAdd;

  @NonNull
  public final TextView tvTitleNoAdd;

  private RecordBantouBinding(@NonNull RelativeLayout rootView,
      @NonNull CompositeImageText cmtBackGo, @NonNull RelativeLayout rlContainerRBantouMain,
      @NonNull RelativeLayout rlContainerTopNoAdd, @NonNull TextView tvTitleNoAdd) {
    this.rootView = rootView;
    this.cmtBackGo = cmtBackGo;
    this.rlContainerRBantouMain = rlContainerRBantouMain;
    this.rlContainerTopNoAdd = rlContainerTopNoAdd;
    this.tvTitleNoAdd = tvTitleNoAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets layout parameters suited to it, while
    // attaching is left to the explicit addView below; with false, inflate returns the layout root
    // itself, which bind expects.
    View root = inflater.inflate(R.layout.record_bantou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cmt_backGo;
      CompositeImageText cmtBackGo = ViewBindings.findChildViewById(rootView, id);
      if (cmtBackGo == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, so it and getRoot return the
      // same object; a root that is not a RelativeLayout fails here with ClassCastException before
      // the remaining lookups run.
      RelativeLayout rlContainerRBantouMain = (RelativeLayout) rootView;

      id = R.id.rl_containerTopNoAdd;
      RelativeLayout rlContainerTopNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerTopNoAdd == null) {
        break missingId;
      }

      id = R.id.tv_titleNoAdd;
      TextView tvTitleNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoAdd == null) {
        break missingId;
      }

      return new RecordBantouBinding((RelativeLayout) rootView, cmtBackGo, rlContainerRBantouMain,
          rlContainerTopNoAdd, tvTitleNoAdd);
    }
    // Reached only through a break, with id holding the lookup that failed: if cmt_backGo is found
    // but rl_containerTopNoAdd is absent, the message names rl_containerTopNoAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
