/*
 * Binds the dialog_sys_timeset layout to a DatePicker, a TimePicker and four TextViews under a
 * RelativeLayout root. inflate creates the view tree from the layout resource, optionally attaches
 * it, and passes the root to bind. bind looks up each view by id in a fixed order, then builds the
 * holder. If a view is missing, bind stops and throws a NullPointerException naming that view's
 * id. The pickers are bound as they are; this code reads and sets no date or time.
 */
package com.alratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratia.R;

/**
 * Only bind calls the constructor, and only after all six views are found, so no field of an
 * instance is null.
 */
public final class DialogSysTimesetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker newActDatePicker;

  @NonNull
  public final TimePicker newActTimePicker;

  @NonNull
  public final TextView tv2BtnCandelTimeSet;

  @NonNull
  public final TextView tv2BtnSureTimeSet;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Four arguments share the TextView type, so the order used in bind decides which view lands in
   * which field.
   */
  private DialogSysTimesetBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePicker newActDatePicker, @NonNull TimePicker newActTimePicker,
      @NonNull TextView tv2BtnCandelTimeSet, @NonNull TextView tv2BtnSureTimeSet,
      @NonNull TextView tvChooseTime, @NonNull TextView tvCurrentTime) {
    this.rootView = rootView;
    this.newActDatePicker = newActDatePicker;
    this.newActTimePicker = newActTimePicker;
    this.tv2BtnCandelTimeSet = tv2BtnCandelTimeSet;
    this.tv2BtnSureTimeSet = tv2BtnSureTimeSet;
    this.tvChooseTime = tvChooseTime;
    this.tvCurrentTime = tvCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSysTimesetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSysTimesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than parent, which is what bind
    // receives. A true attachToParent requires a non-null parent, because the root is then added
    // with addView.
    View root = inflater.inflate(R.layout.dialog_sys_timeset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSysTimesetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still set to the view just tried. For example, if
    // tv2Btn_sureTimeSet is absent, the message names it, and tv_chooseTime and tv_currentTime are
    // not checked.
    missingId: {
      id = R.id.new_act_date_picker;
      DatePicker newActDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (newActDatePicker == null) {
        break missingId;
      }

      id = R.id.new_act_time_picker;
      TimePicker newActTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (newActTimePicker == null) {
        break missingId;
      }

      id = R.id.tv2Btn_candelTimeSet;
      TextView tv2BtnCandelTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCandelTimeSet == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sureTimeSet;
      TextView tv2BtnSureTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSureTimeSet == null) {
        break missingId;
      }

      id = R.id.tv_chooseTime;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, or ClassCastException is thrown.
      return new DialogSysTimesetBinding((RelativeLayout) rootView, newActDatePicker,
          newActTimePicker, tv2BtnCandelTimeSet, tv2BtnSureTimeSet, tvChooseTime, tvCurrentTime);
    }
    // getResourceName supplies the readable id name for the message, and throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
