/*
 * Binds the views of the dialog_pic_edit layout to typed public fields. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up eleven required children by id, in a
 * fixed order, and constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id that was not found. The root is exposed as a
 * LinearLayout through getRoot.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogPicEditBinding implements ViewBinding {
  /**
   * Root of the tree; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eleven public view fields follow, all final and non-null once bind returns.
   */
  @NonNull
  public final EditText edtPipeId;

  @NonNull
  public final ImageView img2BtnClockHelp;

  @NonNull
  public final ImageView img2BtnClosePicEdit;

  @NonNull
  public final ImageView imgBgClockEdit;

  @NonNull
  public final ImageView imgPicEdit;

  /**
   * Held as a RecyclerView so callers can attach an adapter and layout manager directly, without a
   * cast.
   */
  @NonNull
  public final RecyclerView recycleViewPicEdit;

  @NonNull
  public final TextView tv2BtnAddPicEdit;

  @NonNull
  public final TextView tv2BtnChangePicEdit;

  @NonNull
  public final TextView tv2BtnCommitPidEdit;

  @NonNull
  public final TextView tv2BtnDeletePicEdit;

  @NonNull
  public final TextView tvPicEditTitle;

  /**
   * Reached only from bind, after all eleven lookups have succeeded. The argument order there must
   * match this parameter list exactly, because several neighbours share a type.
   */
  private DialogPicEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPipeId,
      @NonNull ImageView img2BtnClockHelp, @NonNull ImageView img2BtnClosePicEdit,
      @NonNull ImageView imgBgClockEdit, @NonNull ImageView imgPicEdit,
      @NonNull RecyclerView recycleViewPicEdit, @NonNull TextView tv2BtnAddPicEdit,
      @NonNull TextView tv2BtnChangePicEdit, @NonNull TextView tv2BtnCommitPidEdit,
      @NonNull TextView tv2BtnDeletePicEdit, @NonNull TextView tvPicEditTitle) {
    this.rootView = rootView;
    this.edtPipeId = edtPipeId;
    this.img2BtnClockHelp = img2BtnClockHelp;
    this.img2BtnClosePicEdit = img2BtnClosePicEdit;
    this.imgBgClockEdit = imgBgClockEdit;
    this.imgPicEdit = imgPicEdit;
    this.recycleViewPicEdit = recycleViewPicEdit;
    this.tv2BtnAddPicEdit = tv2BtnAddPicEdit;
    this.tv2BtnChangePicEdit = tv2BtnChangePicEdit;
    this.tv2BtnCommitPidEdit = tv2BtnCommitPidEdit;
    this.tv2BtnDeletePicEdit = tv2BtnDeletePicEdit;
    this.tvPicEditTitle = tvPicEditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, so the returned root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. Adding the view is done
    // by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing resource. For
    // example, if img_picEdit and tv_picEditTitle were both absent, the message would name only
    // img_picEdit, because it is checked first.
    missingId: {
      id = R.id.edt_pipeId;
      EditText edtPipeId = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeId == null) {
        break missingId;
      }

      id = R.id.img2Btn_clockHelp;
      ImageView img2BtnClockHelp = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnClockHelp == null) {
        break missingId;
      }

      id = R.id.img2Btn_closePicEdit;
      ImageView img2BtnClosePicEdit = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnClosePicEdit == null) {
        break missingId;
      }

      id = R.id.imgBgClockEdit;
      ImageView imgBgClockEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgBgClockEdit == null) {
        break missingId;
      }

      id = R.id.img_picEdit;
      ImageView imgPicEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgPicEdit == null) {
        break missingId;
      }

      // A view under this id that is not a RecyclerView fails this assignment with a
      // ClassCastException, not the missing-view exception.
      id = R.id.recycleView_picEdit;
      RecyclerView recycleViewPicEdit = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewPicEdit == null) {
        break missingId;
      }

      id = R.id.tv2Btn_add_picEdit;
      TextView tv2BtnAddPicEdit = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnAddPicEdit == null) {
        break missingId;
      }

      id = R.id.tv2Btn_change_picEdit;
      TextView tv2BtnChangePicEdit = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnChangePicEdit == null) {
        break missingId;
      }

      id = R.id.tv2Btn_commit_pidEdit;
      TextView tv2BtnCommitPidEdit = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCommitPidEdit == null) {
        break missingId;
      }

      id = R.id.tv2Btn_delete_picEdit;
      TextView tv2BtnDeletePicEdit = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnDeletePicEdit == null) {
        break missingId;
      }

      id = R.id.tv_picEditTitle;
      TextView tvPicEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicEditTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new DialogPicEditBinding((LinearLayout) rootView, edtPipeId, img2BtnClockHelp,
          img2BtnClosePicEdit, imgBgClockEdit, imgPicEdit, recycleViewPicEdit, tv2BtnAddPicEdit,
          tv2BtnChangePicEdit, tv2BtnCommitPidEdit, tv2BtnDeletePicEdit, tvPicEditTitle);
    }
    // Reached only after a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
