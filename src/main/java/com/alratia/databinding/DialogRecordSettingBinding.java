/*
 * Binds the views of the dialog_record_setting layout, whose root is a LinearLayout, to typed,
 * non-null fields. There are thirteen children: an ImageView, three Spinners, a nested
 * RelativeLayout, five Switches, two TextViews and one plain View. Both inflate overloads lead to
 * bind, which resolves each child by resource id in a fixed order. The first id not found ends
 * binding with a NullPointerException that names it.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

public final class DialogRecordSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a layout with a
   * different top element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancelOsdSet;

  /**
   * A plain android.widget.Spinner, like the other two msp fields.
   */
  @NonNull
  public final Spinner mspDefaultFileName;

  @NonNull
  public final Spinner mspRecordFileFormat;

  @NonNull
  public final Spinner mspSubFileDirNameType;

  /**
   * A nested container that is not the root, so bind finds it by id like any leaf view.
   */
  @NonNull
  public final RelativeLayout rlRecordSet;

  /**
   * Each sw field is android.widget.Switch, so the layout must declare that class or a subclass of
   * it for the typed assignment in bind to pass.
   */
  @NonNull
  public final Switch swMinorVideo;

  @NonNull
  public final Switch swPtzAutoSpeed;

  @NonNull
  public final Switch swRecordPause;

  @NonNull
  public final Switch swShowHeadFirstName;

  @NonNull
  public final Switch swXmlSave;

  @NonNull
  public final TextView tv2BtnRecordRenameRule;

  @NonNull
  public final TextView tvLanguageSetTitle;

  /**
   * Typed only as View, so any widget class declared under view_center satisfies the assignment in
   * bind.
   */
  @NonNull
  public final View viewCenter;

  private DialogRecordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancelOsdSet, @NonNull Spinner mspDefaultFileName,
      @NonNull Spinner mspRecordFileFormat, @NonNull Spinner mspSubFileDirNameType,
      @NonNull RelativeLayout rlRecordSet, @NonNull Switch swMinorVideo,
      @NonNull Switch swPtzAutoSpeed, @NonNull Switch swRecordPause,
      @NonNull Switch swShowHeadFirstName, @NonNull Switch swXmlSave,
      @NonNull TextView tv2BtnRecordRenameRule, @NonNull TextView tvLanguageSetTitle,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.imgCancelOsdSet = imgCancelOsdSet;
    this.mspDefaultFileName = mspDefaultFileName;
    this.mspRecordFileFormat = mspRecordFileFormat;
    this.mspSubFileDirNameType = mspSubFileDirNameType;
    this.rlRecordSet = rlRecordSet;
    this.swMinorVideo = swMinorVideo;
    this.swPtzAutoSpeed = swPtzAutoSpeed;
    this.swRecordPause = swRecordPause;
    this.swShowHeadFirstName = swShowHeadFirstName;
    this.swXmlSave = swXmlSave;
    this.tv2BtnRecordRenameRule = tv2BtnRecordRenameRule;
    this.tvLanguageSetTitle = tvLanguageSetTitle;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the root here; whether the view is added to parent is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.dialog_record_setting, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordSettingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the last lookup attempted, so after a break it holds the missing
    // view's id for the message below.
    missingId: {
      id = R.id.img_cancelOsdSet;
      ImageView imgCancelOsdSet = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelOsdSet == null) {
        break missingId;
      }

      id = R.id.msp_defaultFileName;
      Spinner mspDefaultFileName = ViewBindings.findChildViewById(rootView, id);
      if (mspDefaultFileName == null) {
        break missingId;
      }

      id = R.id.msp_recordFileFormat;
      Spinner mspRecordFileFormat = ViewBindings.findChildViewById(rootView, id);
      if (mspRecordFileFormat == null) {
        break missingId;
      }

      id = R.id.mspSubFileDirNameType;
      Spinner mspSubFileDirNameType = ViewBindings.findChildViewById(rootView, id);
      if (mspSubFileDirNameType == null) {
        break missingId;
      }

      id = R.id.rlRecordSet;
      RelativeLayout rlRecordSet = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordSet == null) {
        break missingId;
      }

      id = R.id.sw_minorVideo;
      Switch swMinorVideo = ViewBindings.findChildViewById(rootView, id);
      if (swMinorVideo == null) {
        break missingId;
      }

      id = R.id.sw_ptzAutoSpeed;
      Switch swPtzAutoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swPtzAutoSpeed == null) {
        break missingId;
      }

      id = R.id.sw_recordPause;
      Switch swRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (swRecordPause == null) {
        break missingId;
      }

      id = R.id.sw_showHeadFirstName;
      Switch swShowHeadFirstName = ViewBindings.findChildViewById(rootView, id);
      if (swShowHeadFirstName == null) {
        break missingId;
      }

      id = R.id.sw_xmlSave;
      Switch swXmlSave = ViewBindings.findChildViewById(rootView, id);
      if (swXmlSave == null) {
        break missingId;
      }

      id = R.id.tv2Btn_recordRenameRule;
      TextView tv2BtnRecordRenameRule = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnRecordRenameRule == null) {
        break missingId;
      }

      id = R.id.tv_languageSetTitle;
      TextView tvLanguageSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSetTitle == null) {
        break missingId;
      }

      // Checked last, so a layout that lacks both view_center and an earlier id reports the
      // earlier one.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new DialogRecordSettingBinding((LinearLayout) rootView, imgCancelOsdSet,
          mspDefaultFileName, mspRecordFileFormat, mspSubFileDirNameType, rlRecordSet, swMinorVideo,
          swPtzAutoSpeed, swRecordPause, swShowHeadFirstName, swXmlSave, tv2BtnRecordRenameRule,
          tvLanguageSetTitle, viewCenter);
    }
    // getResourceName maps the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
