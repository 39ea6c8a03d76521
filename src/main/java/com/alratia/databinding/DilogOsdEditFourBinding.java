/*
 * Binds the dilog_osd_edit_four layout, which exposes no child views by id, so the binding holds
 * only its LinearLayout root; inflate creates the tree and bind wraps it.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratia.R;

public final class DilogOsdEditFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DilogOsdEditFourBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilogOsdEditFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilogOsdEditFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dilog_osd_edit_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilogOsdEditFourBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time; without this check the cast would accept null and
    // getRoot would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DilogOsdEditFourBinding((LinearLayout) rootView);
  }
}
