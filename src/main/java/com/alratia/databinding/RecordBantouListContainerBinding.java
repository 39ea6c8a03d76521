/*
 * Binds the record_bantou_list_container layout to typed fields. Its root LinearLayout also serves
 * as the list container and holds a RecyclerView. Both inflate overloads end in bind, which looks
 * up the one required child. It then either builds the immutable binding or throws an exception
 * naming the missing id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class RecordBantouListContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecordListContainer;

  @NonNull
  public final RecyclerView recycleViewRBantou;

  private RecordBantouListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecordListContainer, @NonNull RecyclerView recycleViewRBantou) {
    this.rootView = rootView;
    this.llRecordListContainer = llRecordListContainer;
    this.recycleViewRBantou = recycleViewRBantou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the layout's own root for bind. Attaching is done by hand afterwards. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.record_bantou_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouListContainerBinding bind(@NonNull View rootView) {
    // The root view itself is the list container.
    LinearLayout llRecordListContainer = (LinearLayout) rootView;

    // A missing required child breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.recycleView_rBantou;
      RecyclerView recycleViewRBantou = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewRBantou == null) {
        break missingId;
      }

      return new RecordBantouListContainerBinding((LinearLayout) rootView, llRecordListContainer,
          recycleViewRBantou);
    }
    // Reached only through the break, so id holds recycleView_rBantou. getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
