/*
 * Binds the dialog_deletefile_find layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, an ImageView, a RecyclerView and two TextViews. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up the five children in sequence and builds the
 * binding only once all five are present. The first absent id ends bind with an exception naming
 * it. The RecyclerView field is only the view; this binding sets no adapter or layout manager on
 * it.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogDeletefileFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView even though both are ConstraintLayouts: it is a descendant found under
   * the id clTopContrainDelDialog.
   */
  @NonNull
  public final ConstraintLayout clTopContrainDelDialog;

  @NonNull
  public final ImageView imgTitleDelDialog;

  @NonNull
  public final RecyclerView recyDelDialog;

  @NonNull
  public final TextView tvRemindDelDialog;

  @NonNull
  public final TextView tvTitleDelDialog;

  private DialogDeletefileFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopContrainDelDialog,
      @NonNull ImageView imgTitleDelDialog, @NonNull RecyclerView recyDelDialog,
      @NonNull TextView tvRemindDelDialog, @NonNull TextView tvTitleDelDialog) {
    this.rootView = rootView;
    this.clTopContrainDelDialog = clTopContrainDelDialog;
    this.imgTitleDelDialog = imgTitleDelDialog;
    this.recyDelDialog = recyDelDialog;
    this.tvRemindDelDialog = tvRemindDelDialog;
    this.tvTitleDelDialog = tvTitleDelDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletefileFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletefileFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the root itself.
    // Attachment is left to the addView call, which runs only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.dialog_deletefile_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletefileFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById searches rootView's children and their subtrees, never rootView itself.
      // The root therefore cannot satisfy this lookup even though it is also a ConstraintLayout.
      id = R.id.clTopContrainDelDialog;
      ConstraintLayout clTopContrainDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (clTopContrainDelDialog == null) {
        break missingId;
      }

      id = R.id.imgTitleDelDialog;
      ImageView imgTitleDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleDelDialog == null) {
        break missingId;
      }

      id = R.id.recyDelDialog;
      // The RecyclerView comes back typed from the generic lookup. A view of another class under
      // recyDelDialog fails with ClassCastException at this assignment.
      RecyclerView recyDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (recyDelDialog == null) {
        break missingId;
      }

      id = R.id.tvRemindDelDialog;
      TextView tvRemindDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDelDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleDelDialog;
      TextView tvTitleDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelDialog == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The casted root becomes the value getRoot
      // returns, and the five children become the public fields.
      return new DialogDeletefileFindBinding((ConstraintLayout) rootView, clTopContrainDelDialog,
          imgTitleDelDialog, recyDelDialog, tvRemindDelDialog, tvTitleDelDialog);
    }
    // id holds whichever of the five lookups failed first. For example, a layout missing only
    // tvTitleDelDialog passes four checks, and the message then names tvTitleDelDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
