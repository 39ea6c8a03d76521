/*
 * Binds the views of the dialog_quexian_add layout to typed, non-null fields: three MySpinner
 * pickers, four EditText inputs, one ImageView and fourteen TextViews under a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up every child by resource id in a fixed order
 * and builds an instance only when all of them exist. One missing id stops binding with a
 * NullPointerException that names that id, so this class and the layout file must list the same
 * views. An instance holds only these view references and keeps no other state.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.MySpinner;

public final class DialogQuexianAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be a RelativeLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed MySpinner to match the view under ect_quexian_grade. If the layout declared a different
   * widget class, the typed assignment in bind would throw ClassCastException rather than return
   * null.
   */
  @NonNull
  public final MySpinner ectQuexianGrade;

  @NonNull
  public final EditText edtQuexianClock;

  @NonNull
  public final EditText edtQuexianDescription;

  @NonNull
  public final EditText edtQuexianDistance;

  @NonNull
  public final EditText edtQuexianLength;

  /**
   * A MySpinner, not an EditText, even though it shares the edt prefix with the text inputs;
   * edtQuexianStyle is the same.
   */
  @NonNull
  public final MySpinner edtQuexianName;

  @NonNull
  public final MySpinner edtQuexianStyle;

  @NonNull
  public final ImageView img2BtnCloseQuexianEdit;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised, so
   * tv2Btn_candelQuexianEdit becomes tv2BtnCandelQuexianEdit. Renaming the id in the layout
   * therefore renames this field.
   */
  @NonNull
  public final TextView tv2BtnCandelQuexianEdit;

  @NonNull
  public final TextView tv2BtnClockExample;

  @NonNull
  public final TextView tv2BtnSureQuexianEdit;

  @NonNull
  public final TextView tv2imgQuexianDistance;

  @NonNull
  public final TextView tv2imgQuexianGrade;

  @NonNull
  public final TextView tv2imgQuexianName;

  @NonNull
  public final TextView tv2imgQuexianStyle;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvGradeTitle;

  @NonNull
  public final TextView tvLengthTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvStyleTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private DialogQuexianAddBinding(@NonNull RelativeLayout rootView,
      @NonNull MySpinner ectQuexianGrade, @NonNull EditText edtQuexianClock,
      @NonNull EditText edtQuexianDescription, @NonNull EditText edtQuexianDistance,
      @NonNull EditText edtQuexianLength, @NonNull MySpinner edtQuexianName,
      @NonNull MySpinner edtQuexianStyle, @NonNull ImageView img2BtnCloseQuexianEdit,
      @NonNull TextView tv2BtnCandelQuexianEdit, @NonNull TextView tv2BtnClockExample,
      @NonNull TextView tv2BtnSureQuexianEdit, @NonNull TextView tv2imgQuexianDistance,
      @NonNull TextView tv2imgQuexianGrade, @NonNull TextView tv2imgQuexianName,
      @NonNull TextView tv2imgQuexianStyle, @NonNull TextView tvClockTitle,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvDistanceTitle,
      @NonNull TextView tvGradeTitle, @NonNull TextView tvLengthTitle,
      @NonNull TextView tvNameTitle, @NonNull TextView tvStyleTitle) {
    this.rootView = rootView;
    this.ectQuexianGrade = ectQuexianGrade;
    this.edtQuexianClock = edtQuexianClock;
    this.edtQuexianDescription = edtQuexianDescription;
    this.edtQuexianDistance = edtQuexianDistance;
    this.edtQuexianLength = edtQuexianLength;
    this.edtQuexianName = edtQuexianName;
    this.edtQuexianStyle = edtQuexianStyle;
    this.img2BtnCloseQuexianEdit = img2BtnCloseQuexianEdit;
    this.tv2BtnCandelQuexianEdit = tv2BtnCandelQuexianEdit;
    this.tv2BtnClockExample = tv2BtnClockExample;
    this.tv2BtnSureQuexianEdit = tv2BtnSureQuexianEdit;
    this.tv2imgQuexianDistance = tv2imgQuexianDistance;
    this.tv2imgQuexianGrade = tv2imgQuexianGrade;
    this.tv2imgQuexianName = tv2imgQuexianName;
    this.tv2imgQuexianStyle = tv2imgQuexianStyle;
    this.tvClockTitle = tvClockTitle;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvGradeTitle = tvGradeTitle;
    this.tvLengthTitle = tvLengthTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvStyleTitle = tvStyleTitle;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout rather than the plain View the
   * ViewBinding interface promises.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes produce no LayoutParams until the
   * caller adds the view to a container.
   */
  @NonNull
  public static DialogQuexianAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuexianAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams of the parent's type; attachToRoot is
    // always false, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_quexian_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogQuexianAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // view that was not found.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so when several views are absent
    // only the earliest missing id is reported.
    missingId: {
      id = R.id.ect_quexian_grade;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child matches the id.
      MySpinner ectQuexianGrade = ViewBindings.findChildViewById(rootView, id);
      if (ectQuexianGrade == null) {
        break missingId;
      }

      id = R.id.edt_quexian_clock;
      EditText edtQuexianClock = ViewBindings.findChildViewById(rootView, id);
      if (edtQuexianClock == null) {
        break missingId;
      }

      id = R.id.edt_quexian_description;
      EditText edtQuexianDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtQuexianDescription == null) {
        break missingId;
      }

      id = R.id.edt_quexian_distance;
      EditText edtQuexianDistance = ViewBindings.findChildViewById(rootView, id);
      if (edtQuexianDistance == null) {
        break missingId;
      }

      id = R.id.edt_quexian_length;
      EditText edtQuexianLength = ViewBindings.findChildViewById(rootView, id);
      if (edtQuexianLength == null) {
        break missingId;
      }

      id = R.id.edt_quexian_name;
      MySpinner edtQuexianName = ViewBindings.findChildViewById(rootView, id);
      if (edtQuexianName == null) {
        break missingId;
      }

      id = R.id.edt_quexian_style;
      MySpinner edtQuexianStyle = ViewBindings.findChildViewById(rootView, id);
      if (edtQuexianStyle == null) {
        break missingId;
      }

      id = R.id.img2Btn_closeQuexianEdit;
      ImageView img2BtnCloseQuexianEdit = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnCloseQuexianEdit == null) {
        break missingId;
      }

      id = R.id.tv2Btn_candelQuexianEdit;
      TextView tv2BtnCandelQuexianEdit = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCandelQuexianEdit == null) {
        break missingId;
      }

      id = R.id.tv2Btn_clockExample;
      TextView tv2BtnClockExample = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnClockExample == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sureQuexianEdit;
      TextView tv2BtnSureQuexianEdit = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSureQuexianEdit == null) {
        break missingId;
      }

      id = R.id.tv2img_quexianDistance;
      TextView tv2imgQuexianDistance = ViewBindings.findChildViewById(rootView, id);
      if (tv2imgQuexianDistance == null) {
        break missingId;
      }

      id = R.id.tv2img_quexianGrade;
      TextView tv2imgQuexianGrade = ViewBindings.findChildViewById(rootView, id);
      if (tv2imgQuexianGrade == null) {
        break missingId;
      }

      id = R.id.tv2img_quexianName;
      TextView tv2imgQuexianName = ViewBindings.findChildViewById(rootView, id);
      if (tv2imgQuexianName == null) {
        break missingId;
      }

      id = R.id.tv2img_quexianStyle;
      TextView tv2imgQuexianStyle = ViewBindings.findChildViewById(rootView, id);
      if (tv2imgQuexianStyle == null) {
        break missingId;
      }

      id = R.id.tvClockTitle;
      TextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvGradeTitle;
      TextView tvGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tvLengthTitle;
      TextView tvLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTitle == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvStyleTitle;
      TextView tvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTitle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast requires the layout's top element to
      // be a RelativeLayout.
      return new DialogQuexianAddBinding((RelativeLayout) rootView, ectQuexianGrade,
          edtQuexianClock, edtQuexianDescription, edtQuexianDistance, edtQuexianLength,
          edtQuexianName, edtQuexianStyle, img2BtnCloseQuexianEdit, tv2BtnCandelQuexianEdit,
          tv2BtnClockExample, tv2BtnSureQuexianEdit, tv2imgQuexianDistance, tv2imgQuexianGrade,
          tv2imgQuexianName, tv2imgQuexianStyle, tvClockTitle, tvDescriptionTitle, tvDistanceTitle,
          tvGradeTitle, tvLengthTitle, tvNameTitle, tvStyleTitle);
    }
    // getResourceName turns the numeric id into a string of the form package:id/entry, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: a layout that lacks any required view yields this exception,
    // never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
