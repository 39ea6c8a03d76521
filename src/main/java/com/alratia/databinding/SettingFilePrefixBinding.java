/*
 * Wraps the setting_file_prefix layout, exposing two buttons, an EditText, two text views and a
 * nested ConstraintLayout alongside the ConstraintLayout root. inflate creates the tree and calls
 * bind, which looks up all six children in order. Only then does bind cast the root and build the
 * binding; the first id not found is reported in a NullPointerException.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class SettingFilePrefixBinding implements ViewBinding {
  /**
   * Unlike the child fields, the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText edPrefixValue;

  @NonNull
  public final TextView tvPrefixTitle;

  @NonNull
  public final TextView tvPrefixValue;

  private SettingFilePrefixBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull ConstraintLayout clBottom, @NonNull EditText edPrefixValue,
      @NonNull TextView tvPrefixTitle, @NonNull TextView tvPrefixValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.clBottom = clBottom;
    this.edPrefixValue = edPrefixValue;
    this.tvPrefixTitle = tvPrefixTitle;
    this.tvPrefixValue = tvPrefixValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFilePrefixBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFilePrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.setting_file_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFilePrefixBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before the first lookup, so even the earliest break carries a valid id to
      // report.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ed_prefixValue;
      EditText edPrefixValue = ViewBindings.findChildViewById(rootView, id);
      if (edPrefixValue == null) {
        break missingId;
      }

      id = R.id.tv_prefixTitle;
      TextView tvPrefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixTitle == null) {
        break missingId;
      }

      id = R.id.tv_prefixValue;
      TextView tvPrefixValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixValue == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a wrong root type surfaces as a
      // ClassCastException only when every child exists.
      return new SettingFilePrefixBinding((ConstraintLayout) rootView, btnCancel, btnSure, clBottom,
          edPrefixValue, tvPrefixTitle, tvPrefixValue);
    }
    // With btn_cancel and ed_prefixValue both missing, btn_cancel is named, because the block
    // breaks at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
