/*
 * Binds the dialog_sys_language layout to a RadioGroup, four RadioButtons and a title TextView
 * under a RelativeLayout root. inflate produces the view tree from the layout and hands its root
 * to bind. bind resolves each id in turn, then builds the holder. If any id cannot be found, bind
 * throws a NullPointerException naming the first missing one, and no holder is made.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * Only bind constructs this class, and only after all six lookups succeed, so each field is
 * non-null.
 */
public final class DialogSysLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.radio_groud; the field name follows that id exactly.
   */
  @NonNull
  public final RadioGroup radioGroud;

  /**
   * Each button is found from the root by its own id, not through radioGroud, so this code does
   * not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbtnDefault;

  @NonNull
  public final RadioButton rbtnEn;

  @NonNull
  public final RadioButton rbtnZh;

  @NonNull
  public final RadioButton rbtnZhRw;

  @NonNull
  public final TextView tvLanguageSetTitle;

  private DialogSysLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup radioGroud, @NonNull RadioButton rbtnDefault,
      @NonNull RadioButton rbtnEn, @NonNull RadioButton rbtnZh, @NonNull RadioButton rbtnZhRw,
      @NonNull TextView tvLanguageSetTitle) {
    this.rootView = rootView;
    this.radioGroud = radioGroud;
    this.rbtnDefault = rbtnDefault;
    this.rbtnEn = rbtnEn;
    this.rbtnZh = rbtnZh;
    this.rbtnZhRw = rbtnZhRw;
    this.tvLanguageSetTitle = tvLanguageSetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSysLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSysLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which bind needs. When attachToParent is
    // true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sys_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSysLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The first failed lookup exits this block with id naming that view. For example, a missing
    // rbtn_zh stops binding before rbtn_zhRw and tv_languageSetTitle are tried.
    missingId: {
      id = R.id.radio_groud;
      RadioGroup radioGroud = ViewBindings.findChildViewById(rootView, id);
      if (radioGroud == null) {
        break missingId;
      }

      id = R.id.rbtn_default;
      RadioButton rbtnDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDefault == null) {
        break missingId;
      }

      id = R.id.rbtn_en;
      RadioButton rbtnEn = ViewBindings.findChildViewById(rootView, id);
      if (rbtnEn == null) {
        break missingId;
      }

      id = R.id.rbtn_zh;
      RadioButton rbtnZh = ViewBindings.findChildViewById(rootView, id);
      if (rbtnZh == null) {
        break missingId;
      }

      id = R.id.rbtn_zhRw;
      RadioButton rbtnZhRw = ViewBindings.findChildViewById(rootView, id);
      if (rbtnZhRw == null) {
        break missingId;
      }

      id = R.id.tv_languageSetTitle;
      TextView tvLanguageSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSetTitle == null) {
        break missingId;
      }

      // The cast needs the passed view to be a RelativeLayout, or it throws ClassCastException.
      return new DialogSysLanguageBinding((RelativeLayout) rootView, radioGroud, rbtnDefault, rbtnEn,
          rbtnZh, rbtnZhRw, tvLanguageSetTitle);
    }
    // getResourceName gives the readable id name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
