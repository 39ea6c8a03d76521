/*
 * Binds the dialog_recordhead_only layout, whose ConstraintLayout root also serves as the main
 * container, to two LinearLayouts and two TextViews. inflate leads to bind, which takes the
 * container from the root directly and looks up the other four views by id in a fixed order. The
 * first one not found stops binding with a NullPointerException naming its id.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogRecordheadOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both; changing one field's
   * view changes the other.
   */
  @NonNull
  public final ConstraintLayout clContainerRBantouMain;

  @NonNull
  public final LinearLayout llBottomBtn;

  /**
   * Field spelling follows the layout id ll_InputConainerForScroll as it stands.
   */
  @NonNull
  public final LinearLayout llInputConainerForScroll;

  @NonNull
  public final TextView tv2BtnCancel;

  @NonNull
  public final TextView tv2BtnSure;

  private DialogRecordheadOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerRBantouMain, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llInputConainerForScroll, @NonNull TextView tv2BtnCancel,
      @NonNull TextView tv2BtnSure) {
    this.rootView = rootView;
    this.clContainerRBantouMain = clContainerRBantouMain;
    this.llBottomBtn = llBottomBtn;
    this.llInputConainerForScroll = llInputConainerForScroll;
    this.tv2BtnCancel = tv2BtnCancel;
    this.tv2BtnSure = tv2BtnSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordheadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordheadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view is added to parent only through the check below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recordhead_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordheadOnlyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The root view itself is the main container
      ConstraintLayout clContainerRBantouMain = (ConstraintLayout) rootView;

      // The container is never looked up by id, so a missing id on the root cannot appear in the
      // error; a root of the wrong class fails at the cast instead.
      id = R.id.llBottomBtn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_InputConainerForScroll;
      LinearLayout llInputConainerForScroll = ViewBindings.findChildViewById(rootView, id);
      if (llInputConainerForScroll == null) {
        break missingId;
      }

      id = R.id.tv2Btn_cancel;
      TextView tv2BtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCancel == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sure;
      TextView tv2BtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSure == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is passed twice, as rootView and as
      // clContainerRBantouMain.
      return new DialogRecordheadOnlyBinding((ConstraintLayout) rootView, clContainerRBantouMain,
          llBottomBtn, llInputConainerForScroll, tv2BtnCancel, tv2BtnSure);
    }
    // getResourceName gives the package:id/entry form of the id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
