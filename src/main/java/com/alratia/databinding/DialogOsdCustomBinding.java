/*
 * Wraps an inflated view tree in final, typed view references. Both inflate overloads inflate the
 * layout and pass the result to bind. bind is the only path to the private constructor: it
 * resolves each view by id in a fixed order and builds the binding only when every lookup
 * succeeds, otherwise it throws and names the first missing id. The fields never change after
 * construction, and getRoot returns the tree's root.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;
import com.alratia.robot.ui.views.MySpinner;

/**
 * Typed handles for R.layout.dialog_osd_custom, the custom OSD editor of OsdCustomDialog. It holds
 * the views that dialog reads; the root is a ConstraintLayout and is also bgMainConatinDoc1. The
 * player container flVideoContainDoc1 is reached by id through the fragment manager, not here.
 */
public final class DialogOsdCustomBinding implements ViewBinding {
  /**
   * Holds the same view as bgMainConatinDoc1; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout bgMainConatinDoc1;
  @NonNull
  public final ConstraintLayout clContainRightDoc1;
  @NonNull
  public final MultiAutoCompleteTextView edtTextContentDoc1;
  @NonNull
  public final EditText edtTextTitleDoc1;
  @NonNull
  public final ImageView img2btnSetting;
  @NonNull
  public final ImageView imgVideoContainDoc1;
  @NonNull
  public final LinearLayout lledtContainDoc3;
  @NonNull
  public final RecyclerView recyListDataDoc1;
  @NonNull
  public final RelativeLayout rlTitleDoc1;
  @NonNull
  public final SeekBar sbTextAlphaDoc1;
  @NonNull
  public final SeekBar sbTextSizeDoc1;
  @NonNull
  public final SeekBar sbXplaceDoc1;
  @NonNull
  public final SeekBar sbYplaceDoc1;
  @NonNull
  public final MySpinner spOsdShowPlaceDoc1;
  @NonNull
  public final MySpinner spbtTextTypeDoc1;
  @NonNull
  public final Switch swBgColorDoc1;
  @NonNull
  public final Switch swTextIsShow;
  @NonNull
  public final TextView tv2BgColorDoc1;
  @NonNull
  public final TextView tv2TextColorDoc1;
  @NonNull
  public final TextView tv2btnAddDoc1;
  @NonNull
  public final TextView tv2btnCancelDol1;
  @NonNull
  public final TextView tv2btnClearDoc1;
  @NonNull
  public final TextView tv2btnResetDoc1;
  @NonNull
  public final TextView tv2btnSaveDoc1;
  @NonNull
  public final TextView tv2btnSureRecordDol1;
  @NonNull
  public final TextView tvEdtListNumDoc1;
  @NonNull
  public final TextView tvOsdShowPlaceTitleDoc1;
  @NonNull
  public final TextView tvTextAlphaDoc1;
  @NonNull
  public final TextView tvTextSizeDoc1;
  @NonNull
  public final TextView tvXplaceDoc1;
  @NonNull
  public final TextView tvYplaceDoc1;
  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private DialogOsdCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgMainConatinDoc1, @NonNull ConstraintLayout clContainRightDoc1,
      @NonNull MultiAutoCompleteTextView edtTextContentDoc1, @NonNull EditText edtTextTitleDoc1,
      @NonNull ImageView img2btnSetting, @NonNull ImageView imgVideoContainDoc1,
      @NonNull LinearLayout lledtContainDoc3, @NonNull RecyclerView recyListDataDoc1,
      @NonNull RelativeLayout rlTitleDoc1, @NonNull SeekBar sbTextAlphaDoc1,
      @NonNull SeekBar sbTextSizeDoc1, @NonNull SeekBar sbXplaceDoc1, @NonNull SeekBar sbYplaceDoc1,
      @NonNull MySpinner spOsdShowPlaceDoc1, @NonNull MySpinner spbtTextTypeDoc1,
      @NonNull Switch swBgColorDoc1, @NonNull Switch swTextIsShow, @NonNull TextView tv2BgColorDoc1,
      @NonNull TextView tv2TextColorDoc1, @NonNull TextView tv2btnAddDoc1,
      @NonNull TextView tv2btnCancelDol1, @NonNull TextView tv2btnClearDoc1,
      @NonNull TextView tv2btnResetDoc1, @NonNull TextView tv2btnSaveDoc1,
      @NonNull TextView tv2btnSureRecordDol1, @NonNull TextView tvEdtListNumDoc1,
      @NonNull TextView tvOsdShowPlaceTitleDoc1, @NonNull TextView tvTextAlphaDoc1,
      @NonNull TextView tvTextSizeDoc1, @NonNull TextView tvXplaceDoc1,
      @NonNull TextView tvYplaceDoc1) {
    this.rootView = rootView;
    this.bgMainConatinDoc1 = bgMainConatinDoc1;
    this.clContainRightDoc1 = clContainRightDoc1;
    this.edtTextContentDoc1 = edtTextContentDoc1;
    this.edtTextTitleDoc1 = edtTextTitleDoc1;
    this.img2btnSetting = img2btnSetting;
    this.imgVideoContainDoc1 = imgVideoContainDoc1;
    this.lledtContainDoc3 = lledtContainDoc3;
    this.recyListDataDoc1 = recyListDataDoc1;
    this.rlTitleDoc1 = rlTitleDoc1;
    this.sbTextAlphaDoc1 = sbTextAlphaDoc1;
    this.sbTextSizeDoc1 = sbTextSizeDoc1;
    this.sbXplaceDoc1 = sbXplaceDoc1;
    this.sbYplaceDoc1 = sbYplaceDoc1;
    this.spOsdShowPlaceDoc1 = spOsdShowPlaceDoc1;
    this.spbtTextTypeDoc1 = spbtTextTypeDoc1;
    this.swBgColorDoc1 = swBgColorDoc1;
    this.swTextIsShow = swTextIsShow;
    this.tv2BgColorDoc1 = tv2BgColorDoc1;
    this.tv2TextColorDoc1 = tv2TextColorDoc1;
    this.tv2btnAddDoc1 = tv2btnAddDoc1;
    this.tv2btnCancelDol1 = tv2btnCancelDol1;
    this.tv2btnClearDoc1 = tv2btnClearDoc1;
    this.tv2btnResetDoc1 = tv2btnResetDoc1;
    this.tv2btnSaveDoc1 = tv2btnSaveDoc1;
    this.tv2btnSureRecordDol1 = tv2btnSureRecordDol1;
    this.tvEdtListNumDoc1 = tvEdtListNumDoc1;
    this.tvOsdShowPlaceTitleDoc1 = tvOsdShowPlaceTitleDoc1;
    this.tvTextAlphaDoc1 = tvTextAlphaDoc1;
    this.tvTextSizeDoc1 = tvTextSizeDoc1;
    this.tvXplaceDoc1 = tvXplaceDoc1;
    this.tvYplaceDoc1 = tvYplaceDoc1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static DialogOsdCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies LayoutParams and the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOsdCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root instead
    // of parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_osd_custom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogOsdCustomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Each absent view breaks out of this labelled block with id set, skipping the constructor
    // call at its end.
    missingId: {
      // This field is the root itself, so the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      ConstraintLayout bgMainConatinDoc1 = (ConstraintLayout) rootView;

      id = R.id.clContainRightDoc1;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // which is why the root is cast rather than looked up. Its generic result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException rather
      // than returning null.
      ConstraintLayout clContainRightDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (clContainRightDoc1 == null) {
        break missingId;
      }

      id = R.id.edtTextContentDoc1;
      // Must be a MultiAutoCompleteTextView or a subclass of it in the layout for this typed
      // assignment to succeed.
      MultiAutoCompleteTextView edtTextContentDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextContentDoc1 == null) {
        break missingId;
      }

      id = R.id.edtTextTitleDoc1;
      EditText edtTextTitleDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextTitleDoc1 == null) {
        break missingId;
      }

      id = R.id.img2btnSetting;
      ImageView img2btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (img2btnSetting == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported. When several views are absent,
      // only the earliest in this sequence is named.
      id = R.id.imgVideoContainDoc1;
      ImageView imgVideoContainDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoContainDoc1 == null) {
        break missingId;
      }

      id = R.id.lledtContainDoc3;
      LinearLayout lledtContainDoc3 = ViewBindings.findChildViewById(rootView, id);
      if (lledtContainDoc3 == null) {
        break missingId;
      }

      id = R.id.recyListDataDoc1;
      // Must be a RecyclerView in the layout; the typed assignment casts the found view.
      RecyclerView recyListDataDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (recyListDataDoc1 == null) {
        break missingId;
      }

      id = R.id.rlTitleDoc1;
      RelativeLayout rlTitleDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleDoc1 == null) {
        break missingId;
      }

      id = R.id.sbTextAlphaDoc1;
      SeekBar sbTextAlphaDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (sbTextAlphaDoc1 == null) {
        break missingId;
      }

      id = R.id.sbTextSizeDoc1;
      SeekBar sbTextSizeDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSizeDoc1 == null) {
        break missingId;
      }

      id = R.id.sbXplaceDoc1;
      SeekBar sbXplaceDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (sbXplaceDoc1 == null) {
        break missingId;
      }

      id = R.id.sbYplaceDoc1;
      SeekBar sbYplaceDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (sbYplaceDoc1 == null) {
        break missingId;
      }

      id = R.id.spOsdShowPlaceDoc1;
      // A view of any class other than MySpinner or its subclasses under this id fails the cast at
      // this assignment. The same holds for spbtTextTypeDoc1 below.
      MySpinner spOsdShowPlaceDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (spOsdShowPlaceDoc1 == null) {
        break missingId;
      }

      id = R.id.spbtTextTypeDoc1;
      MySpinner spbtTextTypeDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (spbtTextTypeDoc1 == null) {
        break missingId;
      }

      id = R.id.swBgColorDoc1;
      // Declared as the framework Switch class, so the layout must use that widget or a subclass
      // of it.
      Switch swBgColorDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (swBgColorDoc1 == null) {
        break missingId;
      }

      id = R.id.swTextIsShow;
      Switch swTextIsShow = ViewBindings.findChildViewById(rootView, id);
      if (swTextIsShow == null) {
        break missingId;
      }

      id = R.id.tv2BgColorDoc1;
      // The TextView lookups from here down accept any TextView subclass, such as a Button, since
      // the assignment only casts to TextView.
      TextView tv2BgColorDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2BgColorDoc1 == null) {
        break missingId;
      }

      id = R.id.tv2TextColorDoc1;
      TextView tv2TextColorDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2TextColorDoc1 == null) {
        break missingId;
      }

      id = R.id.tv2btnAddDoc1;
      TextView tv2btnAddDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnAddDoc1 == null) {
        break missingId;
      }

      id = R.id.tv2btnCancelDol1;
      TextView tv2btnCancelDol1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnCancelDol1 == null) {
        break missingId;
      }

      id = R.id.tv2btnClearDoc1;
      TextView tv2btnClearDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnClearDoc1 == null) {
        break missingId;
      }

      id = R.id.tv2btnResetDoc1;
      TextView tv2btnResetDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnResetDoc1 == null) {
        break missingId;
      }

      id = R.id.tv2btnSaveDoc1;
      TextView tv2btnSaveDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnSaveDoc1 == null) {
        break missingId;
      }

      id = R.id.tv2btnSureRecordDol1;
      TextView tv2btnSureRecordDol1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnSureRecordDol1 == null) {
        break missingId;
      }

      id = R.id.tvEdtListNumDoc1;
      TextView tvEdtListNumDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtListNumDoc1 == null) {
        break missingId;
      }

      id = R.id.tvOsdShowPlaceTitleDoc1;
      TextView tvOsdShowPlaceTitleDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOsdShowPlaceTitleDoc1 == null) {
        break missingId;
      }

      id = R.id.tvTextAlphaDoc1;
      TextView tvTextAlphaDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAlphaDoc1 == null) {
        break missingId;
      }

      id = R.id.tvTextSizeDoc1;
      TextView tvTextSizeDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSizeDoc1 == null) {
        break missingId;
      }

      id = R.id.tvXplaceDoc1;
      TextView tvXplaceDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvXplaceDoc1 == null) {
        break missingId;
      }

      id = R.id.tvYplaceDoc1;
      // Last lookup. Reaching the return below means every field is non-null.
      TextView tvYplaceDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYplaceDoc1 == null) {
        break missingId;
      }

      // The root is cast again to match the constructor's rootView parameter. The same cast
      // already succeeded at the top of the block, so it cannot fail here.
      return new DialogOsdCustomBinding((ConstraintLayout) rootView, bgMainConatinDoc1,
          clContainRightDoc1, edtTextContentDoc1, edtTextTitleDoc1, img2btnSetting,
          imgVideoContainDoc1, lledtContainDoc3, recyListDataDoc1, rlTitleDoc1, sbTextAlphaDoc1,
          sbTextSizeDoc1, sbXplaceDoc1, sbYplaceDoc1, spOsdShowPlaceDoc1, spbtTextTypeDoc1,
          swBgColorDoc1, swTextIsShow, tv2BgColorDoc1, tv2TextColorDoc1, tv2btnAddDoc1,
          tv2btnCancelDol1, tv2btnClearDoc1, tv2btnResetDoc1, tv2btnSaveDoc1, tv2btnSureRecordDol1,
          tvEdtListNumDoc1, tvOsdShowPlaceTitleDoc1, tvTextAlphaDoc1, tvTextSizeDoc1, tvXplaceDoc1,
          tvYplaceDoc1);
    }
    // Reached only through a break, so id holds the first constant whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with every view present except tvYplaceDoc1, id still holds R.id.tvYplaceDoc1, and
    // the message ends with that id's full resource name of package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
