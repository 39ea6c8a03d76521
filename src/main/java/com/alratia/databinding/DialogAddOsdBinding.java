/*
 * Binds the dialog_add_osd layout: inflate builds the tree under a RelativeLayout root, and bind
 * resolves fourteen required children by id before calling the private constructor. The children
 * are four EditText fields, an ImageView, five layout containers, one Spinner and three TextViews.
 * The binding holds references only; text, listeners and visibility are all set by the code that
 * uses it.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogAddOsdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four EditText fields are bound in order, from edt_osd1 to edt_osd4; the binding reads and
   * writes none of their text.
   */
  @NonNull
  public final EditText edtOsd1;

  @NonNull
  public final EditText edtOsd2;

  @NonNull
  public final EditText edtOsd3;

  @NonNull
  public final EditText edtOsd4;

  @NonNull
  public final ImageView imgCancelOsd;

  /**
   * Container layouts are bound like leaf widgets: each id is required, and a missing one fails
   * the whole bind.
   */
  @NonNull
  public final LinearLayout ll2BtnStayTime;

  @NonNull
  public final LinearLayout llContainNoAdd;

  @NonNull
  public final LinearLayout llContainTitle3;

  @NonNull
  public final LinearLayout llContainTitle4;

  /**
   * The only Spinner in this binding; no adapter or selection is set here.
   */
  @NonNull
  public final Spinner mSpStayTime;

  /**
   * Found by id and distinct from the root, which is also a RelativeLayout; getRoot returns the
   * root, not this container.
   */
  @NonNull
  public final RelativeLayout rlBtnContainer;

  @NonNull
  public final TextView tvCancelOsd;

  @NonNull
  public final TextView tvClearOsd;

  @NonNull
  public final TextView tvSureOsd;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private DialogAddOsdBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtOsd1,
      @NonNull EditText edtOsd2, @NonNull EditText edtOsd3, @NonNull EditText edtOsd4,
      @NonNull ImageView imgCancelOsd, @NonNull LinearLayout ll2BtnStayTime,
      @NonNull LinearLayout llContainNoAdd, @NonNull LinearLayout llContainTitle3,
      @NonNull LinearLayout llContainTitle4, @NonNull Spinner mSpStayTime,
      @NonNull RelativeLayout rlBtnContainer, @NonNull TextView tvCancelOsd,
      @NonNull TextView tvClearOsd, @NonNull TextView tvSureOsd) {
    this.rootView = rootView;
    this.edtOsd1 = edtOsd1;
    this.edtOsd2 = edtOsd2;
    this.edtOsd3 = edtOsd3;
    this.edtOsd4 = edtOsd4;
    this.imgCancelOsd = imgCancelOsd;
    this.ll2BtnStayTime = ll2BtnStayTime;
    this.llContainNoAdd = llContainNoAdd;
    this.llContainTitle3 = llContainTitle3;
    this.llContainTitle4 = llContainTitle4;
    this.mSpStayTime = mSpStayTime;
    this.rlBtnContainer = rlBtnContainer;
    this.tvCancelOsd = tvCancelOsd;
    this.tvClearOsd = tvClearOsd;
    this.tvSureOsd = tvSureOsd;
  }

  /**
   * Returns the view bind received, cast to RelativeLayout; this is the view a caller shows or
   * attaches.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root carries no container layout
   * params.
   */
  @NonNull
  public static DialogAddOsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static DialogAddOsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's own top view,
    // even when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_add_osd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold all fourteen ids; the view itself must be a
   * RelativeLayout, checked only at construction.
   */
  @NonNull
  public static DialogAddOsdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below; only a full pass reaches the
    // return inside it.
    missingId: {
      // findChildViewById searches descendants only and yields null on no match; the first null
      // ends the pass.
      id = R.id.edt_osd1;
      EditText edtOsd1 = ViewBindings.findChildViewById(rootView, id);
      if (edtOsd1 == null) {
        break missingId;
      }

      id = R.id.edt_osd2;
      EditText edtOsd2 = ViewBindings.findChildViewById(rootView, id);
      if (edtOsd2 == null) {
        break missingId;
      }

      id = R.id.edt_osd3;
      EditText edtOsd3 = ViewBindings.findChildViewById(rootView, id);
      if (edtOsd3 == null) {
        break missingId;
      }

      id = R.id.edt_osd4;
      EditText edtOsd4 = ViewBindings.findChildViewById(rootView, id);
      if (edtOsd4 == null) {
        break missingId;
      }

      id = R.id.img_cancelOsd;
      ImageView imgCancelOsd = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelOsd == null) {
        break missingId;
      }

      // Example: if all four EditTexts and img_cancelOsd are found but ll2Btn_stayTime is not, id
      // holds this id at the break and the message names it.
      id = R.id.ll2Btn_stayTime;
      LinearLayout ll2BtnStayTime = ViewBindings.findChildViewById(rootView, id);
      if (ll2BtnStayTime == null) {
        break missingId;
      }

      id = R.id.ll_containNoAdd;
      LinearLayout llContainNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llContainNoAdd == null) {
        break missingId;
      }

      id = R.id.ll_contain_title3;
      LinearLayout llContainTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (llContainTitle3 == null) {
        break missingId;
      }

      id = R.id.ll_contain_title4;
      LinearLayout llContainTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (llContainTitle4 == null) {
        break missingId;
      }

      id = R.id.mSp_stayTime;
      Spinner mSpStayTime = ViewBindings.findChildViewById(rootView, id);
      if (mSpStayTime == null) {
        break missingId;
      }

      // A view with this id but not of type RelativeLayout fails the implicit cast with
      // ClassCastException rather than breaking.
      id = R.id.rl_btnContainer;
      RelativeLayout rlBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancelOsd;
      TextView tvCancelOsd = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOsd == null) {
        break missingId;
      }

      id = R.id.tv_clearOsd;
      TextView tvClearOsd = ViewBindings.findChildViewById(rootView, id);
      if (tvClearOsd == null) {
        break missingId;
      }

      id = R.id.tv_sureOsd;
      TextView tvSureOsd = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOsd == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast here rejects a root of
      // another type with ClassCastException.
      return new DialogAddOsdBinding((RelativeLayout) rootView, edtOsd1, edtOsd2, edtOsd3, edtOsd4,
          imgCancelOsd, ll2BtnStayTime, llContainNoAdd, llContainTitle3, llContainTitle4, mSpStayTime,
          rlBtnContainer, tvCancelOsd, tvClearOsd, tvSureOsd);
    }
    // id still holds the failed lookup's id, which getResourceName resolves to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
